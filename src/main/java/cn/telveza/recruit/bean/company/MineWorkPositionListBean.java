/*
 * Holds one page of the user's own job positions. Data wraps a DataBean with PageSize, Total and a
 * list of RowsBean, each row carrying a position's id, name, city, salary, degree, time strings,
 * several int counters and boolean flags. Besides the fields named in the capitalized style, each
 * row has isChoose, a lowercase flag with its own accessors. The private field names serve as JSON
 * keys under name-based mapping, so their exact spelling and capitals matter.
 */
package cn.telveza.recruit.bean.company;

import cn.telveza.recruit.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class MineWorkPositionListBean extends BaseBean {


    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }


    /**
     * PageSize and Total are ints that default to 0; Rows stays null, not empty, when the reply
     * has no such key.
     */
    public static class DataBean implements Serializable {

        private int PageSize;
        private int Total;
        private List<RowsBean> Rows;

        public int getPageSize() {
            return PageSize;
        }

        public int getTotal() {
            return Total;
        }

        public List<RowsBean> getRows() {
            return Rows;
        }

        public void setPageSize(int PageSize) {
            this.PageSize = PageSize;
        }

        public void setTotal(int Total) {
            this.Total = Total;
        }

        public void setRows(List<RowsBean> Rows) {
            this.Rows = Rows;
        }

        public static class RowsBean implements Serializable {

            private String CityName;
            /**
             * ConnectNumber, DeliverNumber, NoSuitableNumber and PendingNumber are ints, so a
             * missing key reads as 0, the same as a real zero.
             */
            private int ConnectNumber;
            private String CreateTime;
            private String DegreeName;
            private int DeliverNumber;
            /**
             * IsClickRefresh has two getters (isClickRefresh, isIsClickRefresh) and two setters
             * (setClickRefresh, setIsClickRefresh), all touching this one field, so the two pairs
             * always agree.
             */
            private boolean IsClickRefresh;
            private boolean IsTop;
            private boolean IsUrgent;
            private int NoSuitableNumber;
            private String PK_WPID;
            private int PendingNumber;
            private String RefreshTime;
            private String Salary;
            private String WorkPositionName;
            private String WorkTimeVerify;
            /**
             * Unlike the other fields this one starts in lower case, so under name-based mapping
             * only a key spelled "isChoose" fills it; otherwise it starts false and changes
             * through setChoose.
             */
            private boolean isChoose;

            /**
             * setBrowseNumber assigns this field without this. because its parameter name differs
             * from the field only in case.
             */
            private int BrowseNumber;

            public int getBrowseNumber() {
                return BrowseNumber;
            }

            public void setBrowseNumber(int browseNumber) {
                BrowseNumber = browseNumber;
            }

            public String getCityName() {
                return CityName;
            }

            public int getConnectNumber() {
                return ConnectNumber;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public String getDegreeName() {
                return DegreeName;
            }

            public int getDeliverNumber() {
                return DeliverNumber;
            }

            public boolean isClickRefresh() {
                return IsClickRefresh;
            }

            public boolean isIsClickRefresh() {
                return IsClickRefresh;
            }

            public boolean isTop() {
                return IsTop;
            }

            public boolean isUrgent() {
                return IsUrgent;
            }

            public int getNoSuitableNumber() {
                return NoSuitableNumber;
            }

            public String getPK_WPID() {
                return PK_WPID;
            }

            public int getPendingNumber() {
                return PendingNumber;
            }

            public String getRefreshTime() {
                return RefreshTime;
            }

            public String getSalary() {
                return Salary;
            }

            public String getWorkPositionName() {
                return WorkPositionName;
            }

            public String getWorkTimeVerify() {
                return WorkTimeVerify;
            }

            /**
             * The method and the field share the name isChoose; Java keeps methods and fields in
             * separate namespaces, so the two names do not clash.
             */
            public boolean isChoose() {
                return isChoose;
            }

            public void setCityName(String CityName) {
                this.CityName = CityName;
            }

            public void setConnectNumber(int ConnectNumber) {
                this.ConnectNumber = ConnectNumber;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public void setDegreeName(String DegreeName) {
                this.DegreeName = DegreeName;
            }

            public void setDeliverNumber(int DeliverNumber) {
                this.DeliverNumber = DeliverNumber;
            }

            public void setClickRefresh(boolean clickRefresh) {
                IsClickRefresh = clickRefresh;
            }

            public void setIsClickRefresh(boolean IsClickRefresh) {
                this.IsClickRefresh = IsClickRefresh;
            }

            public void setTop(boolean top) {
                IsTop = top;
            }

            public void setUrgent(boolean urgent) {
                IsUrgent = urgent;
            }

            public void setNoSuitableNumber(int NoSuitableNumber) {
                this.NoSuitableNumber = NoSuitableNumber;
            }

            public void setPK_WPID(String PK_WPID) {
                this.PK_WPID = PK_WPID;
            }

            public void setPendingNumber(int PendingNumber) {
                this.PendingNumber = PendingNumber;
            }

            public void setRefreshTime(String RefreshTime) {
                this.RefreshTime = RefreshTime;
            }

            public void setSalary(String Salary) {
                this.Salary = Salary;
            }

            public void setWorkPositionName(String WorkPositionName) {
                this.WorkPositionName = WorkPositionName;
            }

            public void setWorkTimeVerify(String WorkTimeVerify) {
                this.WorkTimeVerify = WorkTimeVerify;
            }

            /**
             * Assigns without this. because the parameter choose differs from the field name; the
             * flag keeps its value until it is set again.
             */
            public void setChoose(boolean choose) {
                isChoose = choose;
            }
        }
    }
}
