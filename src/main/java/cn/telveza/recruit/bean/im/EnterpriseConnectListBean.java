/*
 * Wraps one page of connection rows. The BaseBean subclass holds a DataBean with PageSize, Total
 * and a list of RowsBean, and each row is a flat set of String fields naming a person, a position
 * and the time of the last contact. All members are plain fields with direct accessors and no
 * validation. The nested classes implement Serializable without a serialVersionUID, so changing
 * their fields changes their serialized form.
 */
package cn.telveza.recruit.bean.im;

import cn.telveza.recruit.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class EnterpriseConnectListBean extends BaseBean {
    /**
     * Null until setData runs; the getter returns the stored DataBean itself.
     */
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean  implements Serializable{

        private int PageSize;
        private int Total;
        /**
         * Null until set. getRows returns the stored list, so edits made through it change this
         * page.
         */
        private List<RowsBean> Rows;

        public int getPageSize() {
            return PageSize;
        }

        public void setPageSize(int PageSize) {
            this.PageSize = PageSize;
        }

        public int getTotal() {
            return Total;
        }

        public void setTotal(int Total) {
            this.Total = Total;
        }

        public List<RowsBean> getRows() {
            return Rows;
        }

        public void setRows(List<RowsBean> Rows) {
            this.Rows = Rows;
        }

        /**
         * Every field is a String, so an unset value reads as null rather than as a default.
         */
        public static class RowsBean implements Serializable {

            private String Name;
            private String PK_WPID;
            private String PK_WPCID;
            private String WorkPositionName;
            private String HeadPortrait;
            /**
             * The date and time of the last contact are kept as two separate unparsed Strings.
             * Nothing here combines them or checks their format.
             */
            private String LastConnectDate;
            private String LastConnectTime;
            /**
             * UserID and UserAccountID are separate fields set independently, and the class does
             * not relate them.
             */
            private String UserID;
            private String UserAccountID;

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public String getPK_WPID() {
                return PK_WPID;
            }

            public void setPK_WPID(String PK_WPID) {
                this.PK_WPID = PK_WPID;
            }

            public String getPK_WPCID() {
                return PK_WPCID;
            }

            public void setPK_WPCID(String PK_WPCID) {
                this.PK_WPCID = PK_WPCID;
            }

            public String getWorkPositionName() {
                return WorkPositionName;
            }

            public void setWorkPositionName(String workPositionName) {
                WorkPositionName = workPositionName;
            }

            public String getHeadPortrait() {
                return HeadPortrait;
            }

            public void setHeadPortrait(String headPortrait) {
                HeadPortrait = headPortrait;
            }

            public String getLastConnectDate() {
                return LastConnectDate;
            }

            public void setLastConnectDate(String lastConnectDate) {
                LastConnectDate = lastConnectDate;
            }

            public String getLastConnectTime() {
                return LastConnectTime;
            }

            public void setLastConnectTime(String lastConnectTime) {
                LastConnectTime = lastConnectTime;
            }

            public String getUserID() {
                return UserID;
            }

            public void setUserID(String UserID) {
                this.UserID = UserID;
            }

            public String getUserAccountID() {
                return UserAccountID;
            }

            public void setUserAccountID(String UserAccountID) {
                this.UserAccountID = UserAccountID;
            }
        }
    }
}
