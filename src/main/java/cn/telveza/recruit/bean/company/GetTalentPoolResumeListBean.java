/*
 * Models a list of person rows: a BaseBean subclass wraps a DataBean holding two int counters,
 * PageSize and Total, and a list of RowsBean entries. Each RowsBean is a flat set of strings and
 * ints. Several are paired as a code and its text, such as Sex with SexText and ApplyStatus with
 * ApplyStatusText. No method computes anything from these values, so any arithmetic on the
 * counters or matching of codes to texts happens in callers, if anywhere.
 */
package cn.telveza.recruit.bean.company;

import cn.telveza.recruit.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class GetTalentPoolResumeListBean extends BaseBean {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean implements Serializable{

        /**
         * PageSize and Total are plain ints with no link to Rows; nothing checks Total against
         * Rows.size(), so callers cannot assume they agree.
         */
        private int PageSize;
        private int Total;
        /**
         * Null unless set; neither the setter nor the getter copies, so the list object and its
         * RowsBean elements are shared with whoever set or read them.
         */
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

        /**
         * Static and Serializable without a serialVersionUID, so the serial ID is derived from the
         * fields, and adding or renaming one stops previously serialized rows from loading.
         */
        public static class RowsBean implements Serializable{

            /**
             * Age, ApplyStatus, Sex and WorkEmpirical are primitive ints, so a value never set
             * reads 0, indistinguishable from a real 0.
             */
            private int Age;
            private int ApplyStatus;
            private String ApplyStatusText;
            private String CityName;
            private String DegreeName;
            private String HeadPortrait;
            /**
             * ID and UserID are separate strings, and no relation between them is enforced here.
             */
            private String ID;
            private String Label;
            private String PurposeExperiencePositionName;
            /**
             * Sex and SexText, like ApplyStatus and ApplyStatusText, are stored independently;
             * setting the code does not update the text, so both must be set together to stay
             * consistent.
             */
            private int Sex;
            private String SexText;
            private String UpdateTime;
            private String UserID;
            private String UserName;
            private int WorkEmpirical;
            private String WorkExperiencePositionName;

            public int getAge() {
                return Age;
            }

            public int getApplyStatus() {
                return ApplyStatus;
            }

            public String getApplyStatusText() {
                return ApplyStatusText;
            }

            public String getCityName() {
                return CityName;
            }

            public String getDegreeName() {
                return DegreeName;
            }

            public String getHeadPortrait() {
                return HeadPortrait;
            }

            public String getID() {
                return ID;
            }

            public String getLabel() {
                return Label;
            }

            public String getPurposeExperiencePositionName() {
                return PurposeExperiencePositionName;
            }

            public int getSex() {
                return Sex;
            }

            public String getSexText() {
                return SexText;
            }

            public String getUpdateTime() {
                return UpdateTime;
            }

            public String getUserID() {
                return UserID;
            }

            public String getUserName() {
                return UserName;
            }

            public int getWorkEmpirical() {
                return WorkEmpirical;
            }

            public String getWorkExperiencePositionName() {
                return WorkExperiencePositionName;
            }

            public void setAge(int Age) {
                this.Age = Age;
            }

            public void setApplyStatus(int ApplyStatus) {
                this.ApplyStatus = ApplyStatus;
            }

            public void setApplyStatusText(String ApplyStatusText) {
                this.ApplyStatusText = ApplyStatusText;
            }

            public void setCityName(String CityName) {
                this.CityName = CityName;
            }

            public void setDegreeName(String DegreeName) {
                this.DegreeName = DegreeName;
            }

            public void setHeadPortrait(String HeadPortrait) {
                this.HeadPortrait = HeadPortrait;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public void setLabel(String Label) {
                this.Label = Label;
            }

            public void setPurposeExperiencePositionName(String PurposeExperiencePositionName) {
                this.PurposeExperiencePositionName = PurposeExperiencePositionName;
            }

            public void setSex(int Sex) {
                this.Sex = Sex;
            }

            public void setSexText(String SexText) {
                this.SexText = SexText;
            }

            public void setUpdateTime(String UpdateTime) {
                this.UpdateTime = UpdateTime;
            }

            public void setUserID(String UserID) {
                this.UserID = UserID;
            }

            public void setUserName(String UserName) {
                this.UserName = UserName;
            }

            public void setWorkEmpirical(int WorkEmpirical) {
                this.WorkEmpirical = WorkEmpirical;
            }

            public void setWorkExperiencePositionName(String WorkExperiencePositionName) {
                this.WorkExperiencePositionName = WorkExperiencePositionName;
            }
        }
    }
}
