/*
 * Holds one page of person records as plain data: the outer bean extends BaseBean and wraps a
 * DataBean, which carries PageSize, Total and a list of RowsBean entries. Each RowsBean describes
 * one person with flat fields (name, sex, city, age, salary, identifiers, status) plus three
 * nested beans for education, work and purpose details. Every class is a set of fields with direct
 * getters and setters. Nothing validates, converts or derives values, so a caller reads exactly
 * what was last set. The nested classes implement Serializable, so a DataBean and everything under
 * it can pass through Java serialization as one object graph.
 */
package cn.telveza.recruit.bean.company;

import cn.telveza.recruit.bean.BaseBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TopTalenListBean extends BaseBean {

    /**
     * Null until setData is called. getData then returns the same DataBean instance, not a copy,
     * so changes made through it are seen by every holder of this bean.
     */
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Declares no serialVersionUID, so Java serialization computes one from the class shape.
     * Adding, removing or renaming a field changes that value, and objects serialized before the
     * change will then fail to deserialize.
     */
    public static class DataBean implements Serializable{

        /**
         * PageSize and Total are primitives, so a value that was never set reads as 0 rather than
         * null, and a caller cannot tell an absent count from a real zero.
         */
        private int PageSize;
        private int Total;
        /**
         * Stays null until setRows runs. The getter hands back the stored list itself, so callers
         * that add or remove rows edit this bean's page directly.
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
         * Each row keeps codes next to their display text (ApplyStatus with ApplyStatusText, Sex
         * with SexText). The two halves of each pair are stored separately, and the class never
         * checks that they agree.
         */
        public static class RowsBean implements Serializable {

            /**
             * The meaning of each code is not defined in this class. An unset value reads as 0,
             * the same as an explicit 0 code.
             */
            private int ApplyStatus;
            private String ApplyStatusText;
            private String Name;
            private int Sex;
            private String SexText;
            private String CityName;
            private String Age;
            /**
             * The three nested beans are distinct types declared below. Each of these fields stays
             * null until set, so readers must check for null before calling their getters.
             */
            private EducationExperienceBean EducationExperience;
            private WorkExperienceBean WorkExperience;
            private PurposeExperienceBean PurposeExperience;
            private String WorkExperiencePositionName;
            /**
             * Independent of EducationExperience's own DegreeName. Setting one leaves the other
             * untouched, so the two can differ.
             */
            private String DegreeName;
            /**
             * Salary is kept as text while SalaryMin and SalaryMax are ints. The three are set
             * separately, and the class neither keeps them consistent nor orders SalaryMin below
             * SalaryMax.
             */
            private String Salary;
            private String WorkPositionName;
            private int WorkEmpirical;
            private String PK_WPID;
            /**
             * Kept as an unparsed String; no date format is imposed or checked here.
             */
            private String UpdateTime;
            private int SalaryMin;
            private int SalaryMax;
            private String PK_UID;
            private String PK_WPDID;
            private String HeadPortrait;
            private String HeadBadgeUrl;
            /**
             * Held as a String and stored exactly as given, with no numeric parsing.
             */
            private String markerresumecount;
            /**
             * Public and typed as ArrayList rather than List. Code can therefore read or replace
             * it without going through the accessors, and setExpectpositionname accepts only an
             * ArrayList. The getter returns the stored list itself.
             */
            public  ArrayList<String>expectpositionname;
            private String UserName;

            public String getUserName() {
                return UserName;
            }

            public void setUserName(String userName) {
                UserName = userName;
            }

            /**
             * Reads UserID, which is declared further down. Inside method bodies Java resolves
             * fields regardless of where they appear in the class.
             */
            public String getUserID() {
                return UserID;
            }

            public void setUserID(String userID) {
                UserID = userID;
            }

            /**
             * Declared after its accessors; that position has no effect on how it is read, written
             * or serialized.
             */
            private String UserID;

            public String getMarkerresumecount() {
                return markerresumecount;
            }

            public void setMarkerresumecount(String markerresumecount) {
                this.markerresumecount = markerresumecount;
            }

            public int getApplyStatus() {
                return ApplyStatus;
            }

            public void setApplyStatus(int ApplyStatus) {
                this.ApplyStatus = ApplyStatus;
            }

            public String getApplyStatusText() {
                return ApplyStatusText;
            }

            public void setApplyStatusText(String ApplyStatusText) {
                this.ApplyStatusText = ApplyStatusText;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public int getSex() {
                return Sex;
            }

            public void setSex(int Sex) {
                this.Sex = Sex;
            }

            public String getSexText() {
                return SexText;
            }

            public void setSexText(String SexText) {
                this.SexText = SexText;
            }

            public String getCityName() {
                return CityName;
            }

            public void setCityName(String cityName) {
                CityName = cityName;
            }

            public String getAge() {
                return Age;
            }

            public void setAge(String Age) {
                this.Age = Age;
            }

            public EducationExperienceBean getEducationExperience() {
                return EducationExperience;
            }

            public void setEducationExperience(EducationExperienceBean EducationExperience) {
                this.EducationExperience = EducationExperience;
            }

            public WorkExperienceBean getWorkExperience() {
                return WorkExperience;
            }

            public void setWorkExperience(WorkExperienceBean WorkExperience) {
                this.WorkExperience = WorkExperience;
            }

            public PurposeExperienceBean getPurposeExperience() {
                return PurposeExperience;
            }

            public void setPurposeExperience(PurposeExperienceBean purposeExperience) {
                PurposeExperience = purposeExperience;
            }

            public String getWorkExperiencePositionName() {
                return WorkExperiencePositionName;
            }

            public void setWorkExperiencePositionName(String workExperiencePositionName) {
                WorkExperiencePositionName = workExperiencePositionName;
            }

            public String getDegreeName() {
                return DegreeName;
            }

            public void setDegreeName(String DegreeName) {
                this.DegreeName = DegreeName;
            }

            public String getSalary() {
                return Salary;
            }

            public void setSalary(String Salary) {
                this.Salary = Salary;
            }

            public ArrayList<String> getExpectpositionname() {
                return expectpositionname;
            }

            public void setExpectpositionname(ArrayList<String> expectpositionname) {
                this.expectpositionname = expectpositionname;
            }

            public String getWorkPositionName() {
                return WorkPositionName;
            }

            public void setWorkPositionName(String workPositionName) {
                WorkPositionName = workPositionName;
            }

            public int getWorkEmpirical() {
                return WorkEmpirical;
            }

            public void setWorkEmpirical(int WorkEmpirical) {
                this.WorkEmpirical = WorkEmpirical;
            }

            public String getPK_WPID() {
                return PK_WPID;
            }

            public void setPK_WPID(String PK_WPID) {
                this.PK_WPID = PK_WPID;
            }

            public String getUpdateTime() {
                return UpdateTime;
            }

            public void setUpdateTime(String UpdateTime) {
                this.UpdateTime = UpdateTime;
            }

            public int getSalaryMin() {
                return SalaryMin;
            }

            public void setSalaryMin(int SalaryMin) {
                this.SalaryMin = SalaryMin;
            }

            public int getSalaryMax() {
                return SalaryMax;
            }

            public void setSalaryMax(int SalaryMax) {
                this.SalaryMax = SalaryMax;
            }

            public String getPK_UID() {
                return PK_UID;
            }

            public void setPK_UID(String PK_UID) {
                this.PK_UID = PK_UID;
            }

            public String getPK_WPDID() {
                return PK_WPDID;
            }

            public void setPK_WPDID(String PK_WPDID) {
                this.PK_WPDID = PK_WPDID;
            }

            public String getHeadPortrait() {
                return HeadPortrait;
            }

            public void setHeadPortrait(String HeadPortrait) {
                this.HeadPortrait = HeadPortrait;
            }

            public String getHeadBadgeUrl() {
                return HeadBadgeUrl;
            }

            public void setHeadBadgeUrl(String headBadgeUrl) {
                HeadBadgeUrl = headBadgeUrl;
            }

            /**
             * Has the same shape as the like-named class in EnterpriseLookMeListBean, but the two
             * are separate types and cannot be assigned to each other.
             */
            public static class EducationExperienceBean  implements Serializable{

                private String SchoolName;
                private String DegreeName;
                private String SpecialityName;

                public String getSchoolName() {
                    return SchoolName;
                }

                public void setSchoolName(String SchoolName) {
                    this.SchoolName = SchoolName;
                }

                public String getDegreeName() {
                    return DegreeName;
                }

                public void setDegreeName(String DegreeName) {
                    this.DegreeName = DegreeName;
                }

                public String getSpecialityName() {
                    return SpecialityName;
                }

                public void setSpecialityName(String SpecialityName) {
                    this.SpecialityName = SpecialityName;
                }
            }

            /**
             * Holds a single company and position per row, not a list.
             */
            public static class WorkExperienceBean implements Serializable {

                private String CompanyName;
                private String PositionName;

                public String getCompanyName() {
                    return CompanyName;
                }

                public void setCompanyName(String CompanyName) {
                    this.CompanyName = CompanyName;
                }

                public String getPositionName() {
                    return PositionName;
                }

                public void setPositionName(String PositionName) {
                    this.PositionName = PositionName;
                }
            }
            /**
             * Holds only a PositionName. It is independent of WorkExperienceBean's field of the
             * same name and of the row's WorkPositionName.
             */
            public static class PurposeExperienceBean implements Serializable{

                private String PositionName;

                public String getPositionName() {
                    return PositionName;
                }

                public void setPositionName(String positionName) {
                    PositionName = positionName;
                }
            }
        }
    }
}
