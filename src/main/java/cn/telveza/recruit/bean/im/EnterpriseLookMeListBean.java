/*
 * Carries one page of person records. The BaseBean subclass wraps a DataBean with PageSize, Total
 * and a RowsBean list, and each row holds flat profile fields plus education, work and purpose
 * beans. The row shape closely follows TopTalenListBean's RowsBean, but it has PK_WPBID where that
 * one has PK_WPDID and lacks several of its fields. All nested classes here are separate types
 * from those in TopTalenListBean. Nothing converts or checks values: getters return what was last
 * set, primitives default to 0 and objects to null.
 */
package cn.telveza.recruit.bean.im;

import cn.telveza.recruit.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class EnterpriseLookMeListBean extends BaseBean {

    /**
     * Null until setData runs; getData returns that same instance.
     */
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * No serialVersionUID is declared, so Java serialization derives one from the class shape. Any
     * field change then breaks reading objects serialized earlier.
     */
    public static class DataBean  implements Serializable{

        /**
         * PageSize and Total read as 0 when never set, which cannot be told apart from a real
         * zero.
         */
        private int PageSize;
        /**
         * Null until setRows runs. The getter returns the stored list itself, so callers that
         * modify it modify this page.
         */
        private List<RowsBean> Rows;
        private int Total;

        public int getPageSize() {
            return PageSize;
        }

        public void setPageSize(int PageSize) {
            this.PageSize = PageSize;
        }

        public List<RowsBean> getRows() {
            return Rows;
        }

        public void setRows(List<RowsBean> Rows) {
            this.Rows = Rows;
        }

        public int getTotal() {
            return Total;
        }

        public void setTotal(int Total) {
            this.Total = Total;
        }

        /**
         * Each row keeps codes next to their text (Sex with SexText, ApplyStatus with
         * ApplyStatusText) as separate fields, and the class never checks them against each other.
         */
        public static class RowsBean implements Serializable {

            private int Sex;
            private String SexText;
            private String CityName;
            private String Age;
            private EducationExperienceBean EducationExperience;
            private WorkExperienceBean WorkExperience;
            private PurposeExperienceBean PurposeExperience;
            /**
             * Separate from EducationExperience's own DegreeName. The two are set independently
             * and may differ.
             */
            private String DegreeName;
            /**
             * The Salary text and the SalaryMin and SalaryMax ints are set separately, and no
             * relationship between them is enforced here.
             */
            private String Salary;
            private int WorkEmpirical;
            private String PK_WPID;
            /**
             * Held as an unparsed String; no format is checked.
             */
            private String UpdateTime;
            private int SalaryMin;
            private int SalaryMax;
            private String PK_WPBID;
            private String HeadPortrait;
            private String Name;
            private String PK_UID;

            public String getName() {
                return Name;
            }

            public void setName(String name) {
                Name = name;
            }

            public String getPK_UID() {
                return PK_UID;
            }

            public void setPK_UID(String PK_UID) {
                this.PK_UID = PK_UID;
            }

            /**
             * Declared between accessors but behaves like any other field. It reads as 0 until
             * set, the same as an explicit 0 code.
             */
            private int ApplyStatus;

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

            /**
             * Declared after the accessors that use it; Java method bodies may refer to a field
             * declared later in the class.
             */
            private String ApplyStatusText;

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

            public void setCityName(String CityName) {
                this.CityName = CityName;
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

            public void setPurposeExperience(PurposeExperienceBean PurposeExperience) {
                this.PurposeExperience = PurposeExperience;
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

            public String getPK_WPBID() {
                return PK_WPBID;
            }

            public void setPK_WPBID(String PK_WPBID) {
                this.PK_WPBID = PK_WPBID;
            }

            public String getHeadPortrait() {
                return HeadPortrait;
            }

            public void setHeadPortrait(String HeadPortrait) {
                this.HeadPortrait = HeadPortrait;
            }

            /**
             * Same shape as TopTalenListBean's EducationExperienceBean but a distinct type, so an
             * instance of one cannot be passed where the other is expected.
             */
            public static class EducationExperienceBean implements Serializable {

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
             * Holds one company and one position per row, not a list.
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
             * Its PositionName is independent of WorkExperienceBean's field of the same name.
             */
            public static class PurposeExperienceBean  implements Serializable{

                private String PositionName;

                public String getPositionName() {
                    return PositionName;
                }

                public void setPositionName(String PositionName) {
                    this.PositionName = PositionName;
                }
            }
        }
    }
}
