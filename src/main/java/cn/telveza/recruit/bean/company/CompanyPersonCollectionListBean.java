/*
 * Holds one page of collected person rows. The outer bean extends BaseBean and wraps a DataBean
 * with PageSize, Total and a List of RowsBean, one entry per person. Total and Rows are
 * independent fields, so the number of rows in a page need not equal Total, and any paging logic
 * lives with the caller. For example, with PageSize 10 and Total 23, a caller using integer
 * division gets (23 + 10 - 1) / 10 = 3 pages. PageSize is 0 when unset, so that division would
 * then throw. Every field keeps its Java default until set.
 */
package cn.telveza.recruit.bean.company;

import cn.telveza.recruit.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class CompanyPersonCollectionListBean extends BaseBean {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean implements Serializable {
        private int PageSize;
        /**
         * Returned as the stored reference, not a copy. A null Rows means the field was never set,
         * which is distinct from an empty page.
         */
        private List<RowsBean> Rows;
        private int Total;

        public int getPageSize() {
            return PageSize;
        }

        public List<RowsBean> getRows() {
            return Rows;
        }

        public int getTotal() {
            return Total;
        }

        public void setPageSize(int PageSize) {
            this.PageSize = PageSize;
        }

        public void setRows(List<RowsBean> Rows) {
            this.Rows = Rows;
        }

        public void setTotal(int Total) {
            this.Total = Total;
        }

        /**
         * One person entry, in which every field is independent. The int codes sit beside String
         * texts, ApplyStatus with ApplyStatusText and Sex with SexText, and no mapping between
         * them appears here.
         */
        public static class RowsBean implements Serializable {
            private int ApplyStatus;
            private String ApplyStatusText;
            private String CityName;
            private String DegreeName;
            private String HeadPortrait;
            /**
             * ID and UserID are separate strings that this class neither links nor compares. Code
             * that needs a key for a person must choose one of them explicitly.
             */
            private String ID;
            private String Label;
            private String PurposeExperiencePositionName;
            private int Sex;
            private String SexText;
            /**
             * UpdateTime is kept as a String, not a date type, so the caller must parse it before
             * any ordering or date arithmetic.
             */
            private String UpdateTime;
            private String UserID;
            private String UserName;
            /**
             * WorkEmpirical is a primitive int, so an unset value reads 0 and cannot be told apart
             * from a real 0.
             */
            private int WorkEmpirical;
            private String WorkExperiencePositionName;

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
