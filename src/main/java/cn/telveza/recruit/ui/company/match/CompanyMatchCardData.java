/*
 * Holds one page of candidate match cards as plain getter/setter beans. The outer object carries a
 * DataBean, whose Rows list holds one RowsBean per candidate. Each RowsBean points to at most one
 * EducationExperience, one WorkExperience and one PurposeExperience. No method computes or
 * validates anything, so unset int fields read 0 and unset object fields read null. The nested
 * types implement Serializable, so a DataBean can be written with Java serialization only if the
 * List stored in Rows is itself a serializable implementation.
 */
package cn.telveza.recruit.ui.company.match;

import cn.telveza.recruit.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class CompanyMatchCardData extends BaseBean {

    /**
     * Single payload object; it stays null until setData is called, so callers must check it
     * before reaching getData().getRows().
     */
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Paging wrapper: PageSize and Total are stored apart from Rows, so nothing checks that
     * Rows.size() agrees with either, and Total may exceed the number of rows held here.
     */
    public static class DataBean implements Serializable{

        private int PageSize;
        private int Total;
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

        /**
         * Returns the stored list itself rather than a copy, so edits made through it change this
         * bean; null if never set.
         */
        public List<RowsBean> getRows() {
            return Rows;
        }

        public void setRows(List<RowsBean> Rows) {
            this.Rows = Rows;
        }

    }

    /**
     * One candidate card. Several facts come as a numeric field plus a text field: Sex with
     * SexText, ApplyStatus with ApplyStatusText, and SalaryMin/SalaryMax with Salary. Each setter
     * writes only its own field, so a pair stays consistent only if whoever fills the bean sets
     * both halves.
     */
    public static class RowsBean implements Serializable{

        private String PK_UID;
        private String Name;
        private String CityName;
        /**
         * Stored as an int, while Age below is a String; neither is converted or compared anywhere
         * here.
         */
        private int WorkEmpirical;
        /**
         * Independent of EducationExperience.DegreeName; setting one never updates the other.
         */
        private String DegreeName;
        private int Sex;
        private String SexText;
        private String Age;
        private int SalaryMin;
        private int SalaryMax;
        private String Salary;
        private String HeadPortrait;
        private String UpdateTime;
        private int ApplyStatus;
        private String ApplyStatusText;
        /**
         * These three fields use fully qualified names that resolve to the static classes declared
         * later in this file; each stays null until its setter is called.
         */
        private cn.telveza.recruit.ui.company.match.CompanyMatchCardData.EducationExperience EducationExperience;
        private cn.telveza.recruit.ui.company.match.CompanyMatchCardData.WorkExperience WorkExperience;
        private cn.telveza.recruit.ui.company.match.CompanyMatchCardData.PurposeExperience PurposeExperience;

        public String getPK_UID() {
            return PK_UID;
        }

        public void setPK_UID(String PK_UID) {
            this.PK_UID = PK_UID;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getCityName() {
            return CityName;
        }

        public void setCityName(String CityName) {
            this.CityName = CityName;
        }

        public int getWorkEmpirical() {
            return WorkEmpirical;
        }

        public void setWorkEmpirical(int WorkEmpirical) {
            this.WorkEmpirical = WorkEmpirical;
        }

        public String getDegreeName() {
            return DegreeName;
        }

        public void setDegreeName(String DegreeName) {
            this.DegreeName = DegreeName;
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

        public String getAge() {
            return Age;
        }

        public void setAge(String Age) {
            this.Age = Age;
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

        public String getSalary() {
            return Salary;
        }

        public void setSalary(String Salary) {
            this.Salary = Salary;
        }

        public String getHeadPortrait() {
            return HeadPortrait;
        }

        public void setHeadPortrait(String HeadPortrait) {
            this.HeadPortrait = HeadPortrait;
        }

        public String getUpdateTime() {
            return UpdateTime;
        }

        public void setUpdateTime(String UpdateTime) {
            this.UpdateTime = UpdateTime;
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

        public cn.telveza.recruit.ui.company.match.CompanyMatchCardData.EducationExperience getEducationExperience() {
            return EducationExperience;
        }

        public void setEducationExperience(cn.telveza.recruit.ui.company.match.CompanyMatchCardData.EducationExperience EducationExperience) {
            this.EducationExperience = EducationExperience;
        }

        public cn.telveza.recruit.ui.company.match.CompanyMatchCardData.WorkExperience getWorkExperience() {
            return WorkExperience;
        }

        public void setWorkExperience(cn.telveza.recruit.ui.company.match.CompanyMatchCardData.WorkExperience WorkExperience) {
            this.WorkExperience = WorkExperience;
        }

        public cn.telveza.recruit.ui.company.match.CompanyMatchCardData.PurposeExperience getPurposeExperience() {
            return PurposeExperience;
        }

        public void setPurposeExperience(cn.telveza.recruit.ui.company.match.CompanyMatchCardData.PurposeExperience PurposeExperience) {
            this.PurposeExperience = PurposeExperience;
        }

    }

    /**
     * Education entry for one candidate: school, degree and speciality names, all free strings
     * with no format checks.
     */
    public static class EducationExperience implements Serializable{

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
     * Work entry holding a company name and a position name.
     */
    public static class WorkExperience implements Serializable{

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
     * Holds only a position name; it is a separate type from WorkExperience even though both have
     * a PositionName field, so neither value is derived from the other.
     */
    public static class PurposeExperience implements Serializable{

        private String PositionName;

        public String getPositionName() {
            return PositionName;
        }

        public void setPositionName(String PositionName) {
            this.PositionName = PositionName;
        }
    }
}
