/*
 * Models a paged list of hot-hiring positions, per its own comment, inside a BaseBean subclass.
 * Data holds a DataBean whose Rows are RecruitingBean entries, and each entry may carry a nested
 * Enterprise with logo and company text. All nested types are Serializable and expose plain field
 * accessors, so the structure is passed through exactly as populated, with nulls for missing
 * objects and 0 for missing ints.
 */
package cn.telveza.recruit.bean.job;

import cn.telveza.recruit.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 热招职位数据
 */

public class RecruitingListBean extends BaseBean {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    @Override
    public String toString() {
        // String concatenation calls Data's toString, or appends the text null when Data is unset.
        // DataBean does not override toString, so the result shows its default identity string
        // rather than the rows.
        return "RecruitingListBean{" +
                "Data=" + Data +
                '}';
    }

    /**
     * One position row. Its salary appears both as text in Salary and as MinSalary, MaxSalary and
     * SalaryType, and nothing here keeps these in step, so a caller must choose which to display.
     */
    public static class RecruitingBean implements Serializable {

        private String CityName;
        private String DegreeName;
        private String DistrictName;
        /**
         * The field shares its name with the nested class Enterprise; in a type position Java
         * reads that name as the class, so this declaration and the matching accessor signatures
         * compile.
         */
        private Enterprise Enterprise;
        /**
         * Stored separately from Enterprise.getName; setting one does not update the other, and
         * either can be null while the other is filled.
         */
        private String EnterpriseName;
        /**
         * An int, so a row whose bound is missing reads 0 rather than null; a 0 here does not by
         * itself mean the salary is zero.
         */
        private int MaxSalary;
        private int MinSalary;
        private String PK_WPID;
        /**
         * Kept as raw text with no date parsing, so any formatting or sorting by time must parse
         * it first.
         */
        private String PublishTime;
        private String Salary;
        private int SalaryType;
        private String WorkPositionName;
        private String WorkTime;
        /**
         * getWelfare returns this same list reference, so a caller that changes it also changes
         * the row.
         */
        private List<String> Welfare;

        public String getCityName() {
            return CityName;
        }

        public String getDegreeName() {
            return DegreeName;
        }

        public String getDistrictName() {
            return DistrictName;
        }

        public Enterprise getEnterprise() {
            return Enterprise;
        }

        public String getEnterpriseName() {
            return EnterpriseName;
        }

        public int getMaxSalary() {
            return MaxSalary;
        }

        public int getMinSalary() {
            return MinSalary;
        }

        public String getPK_WPID() {
            return PK_WPID;
        }

        public String getPublishTime() {
            return PublishTime;
        }

        public String getSalary() {
            return Salary;
        }

        public int getSalaryType() {
            return SalaryType;
        }

        public List<String> getWelfare() {
            return Welfare;
        }

        public String getWorkPositionName() {
            return WorkPositionName;
        }

        public String getWorkTime() {
            return WorkTime;
        }

        public void setCityName(String CityName) {
            this.CityName = CityName;
        }

        public void setDegreeName(String DegreeName) {
            this.DegreeName = DegreeName;
        }

        public void setDistrictName(String DistrictName) {
            this.DistrictName = DistrictName;
        }

        public void setEnterprise(Enterprise Enterprise) {
            this.Enterprise = Enterprise;
        }

        public void setEnterpriseName(String EnterpriseName) {
            this.EnterpriseName = EnterpriseName;
        }

        public void setMaxSalary(int MaxSalary) {
            this.MaxSalary = MaxSalary;
        }

        public void setMinSalary(int MinSalary) {
            this.MinSalary = MinSalary;
        }

        public void setPK_WPID(String PK_WPID) {
            this.PK_WPID = PK_WPID;
        }

        public void setPublishTime(String PublishTime) {
            this.PublishTime = PublishTime;
        }

        public void setSalary(String Salary) {
            this.Salary = Salary;
        }

        public void setSalaryType(int SalaryType) {
            this.SalaryType = SalaryType;
        }

        public void setWelfare(List<String> Welfare) {
            this.Welfare = Welfare;
        }

        public void setWorkPositionName(String WorkPositionName) {
            this.WorkPositionName = WorkPositionName;
        }

        public void setWorkTime(String WorkTime) {
            this.WorkTime = WorkTime;
        }
    }

    /**
     * Company summary attached to a row. Serializing a RecruitingBean requires this object to be
     * serializable too, and every field here is a String.
     */
    public static class Enterprise  implements Serializable{

        private String LogoUrl;
        private String Name;
        private String NatureText;
        private String ScaleText;

        public String getLogoUrl() {
            return LogoUrl;
        }

        public String getName() {
            return Name;
        }

        public String getNatureText() {
            return NatureText;
        }

        public String getScaleText() {
            return ScaleText;
        }

        public void setLogoUrl(String LogoUrl) {
            this.LogoUrl = LogoUrl;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setNatureText(String NatureText) {
            this.NatureText = NatureText;
        }

        public void setScaleText(String ScaleText) {
            this.ScaleText = ScaleText;
        }
    }

    /**
     * Paging envelope. No page count is computed here; one derived from Total 45 and PageSize 20
     * would be ceil(45/20) = 3 pages, and PageSize reads 0 when it was never set.
     */
    public static class DataBean implements Serializable{

        private int PageSize;
        private int Total;
        /**
         * May be null when no rows were supplied, so an empty page and a missing list look
         * different to callers.
         */
        private List<RecruitingBean> Rows;


        public int getPageSize() {
            return PageSize;
        }

        public List<RecruitingBean> getRows() {
            return Rows;
        }

        public int getTotal() {
            return Total;
        }

        public void setPageSize(int PageSize) {
            this.PageSize = PageSize;
        }

        public void setRows(List<RecruitingBean> Rows) {
            this.Rows = Rows;
        }

        public void setTotal(int Total) {
            this.Total = Total;
        }


    }


}
