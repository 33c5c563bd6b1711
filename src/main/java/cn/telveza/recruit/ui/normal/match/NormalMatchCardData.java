/*
 * Holds one page of smart-match job results as plain Java beans: NormalMatchCardData wraps a
 * DataBean, whose Rows list carries one RowsBean per job posting, and each RowsBean can point to
 * an Enterprise describing the company. The classes only store and return values through getters
 * and setters. No method checks, converts or copies anything, so fields left unset stay null for
 * objects and lists and 0 for ints. The nested beans implement Serializable, so their field names
 * and types make up their serialized form.
 */
package cn.telveza.recruit.ui.normal.match;

import cn.telveza.recruit.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Adds a single Data payload on top of BaseBean.
 */
public class NormalMatchCardData extends BaseBean {
    /**
     * Null until setData is called, so callers reading getData().getRows() must handle a missing
     * payload.
     */
    private  DataBean Data;
    public DataBean getData() {
        return Data;
    }
    public void setData(DataBean data) {
        Data = data;
    }

    /**
     * Paging block of the result. PageSize and Total are stored exactly as given, and nothing here
     * relates them to the size of Rows.
     */
    public static class DataBean implements Serializable {
        private int PageSize;
        private int Total;
        /**
         * Can be null or empty. getRows hands back this same list object, so a change a caller
         * makes to it is seen by every other holder of this bean.
         */
        private List<RowsBean> Rows;
        public int getPageSize() {
            return PageSize;
        }
        public void setPageSize(int pageSize) {
            PageSize = pageSize;
        }
        public int getTotal() {
            return Total;
        }
        public void setTotal(int total) {
            Total = total;
        }
        public List<RowsBean> getRows() {
            return Rows;
        }
        public void setRows(List<RowsBean> rows) {
            Rows = rows;
        }
    }

    /**
     * One matched job posting. Several values come in pairs, such as DegreeLevel with DegreeName,
     * Status with StatusText, and MinSalary and MaxSalary next to the Salary string. Each setter
     * writes only its own field, so whoever fills the bean must keep each pair consistent.
     */
    public static class RowsBean implements Serializable{
        /**
         * String identifier of the posting; no format is enforced here.
         */
        private String PK_WPID;
        /**
         * Times are kept as untouched strings, so any parsing or formatting happens outside this
         * class.
         */
        private String PublishTime;
        private String RefreshTime;
        private String EnterpriseID;
        private String EnterpriseName;
        private int DegreeLevel;
        private String DegreeName;
        private int Status;
        private String StatusText;
        private String WorkPositionName;
        private String DistrictName;
        private String CityName;
        private String WorkTime;
        private String Salary;
        /**
         * Plain ints that default to 0, so a stored 0 cannot be told apart from a value that was
         * never set.
         */
        private int MinSalary;
        private int MaxSalary;
        private int SalaryType;
        /**
         * Stored as given, with no range check.
         */
        private int Score;
        /**
         * Welfare and LabelList are string lists returned by reference, and either is null when
         * never set.
         */
        private List<String> Welfare;
        private List<String> LabelList;
        /**
         * May be null even when EnterpriseName and EnterpriseID are set, since the row and its
         * Enterprise are filled independently.
         */
        private Enterprise Enterprise;

        public String getPK_WPID() {
            return PK_WPID;
        }

        public void setPK_WPID(String PK_WPID) {
            this.PK_WPID = PK_WPID;
        }

        public String getPublishTime() {
            return PublishTime;
        }

        public void setPublishTime(String publishTime) {
            PublishTime = publishTime;
        }

        public String getRefreshTime() {
            return RefreshTime;
        }

        public void setRefreshTime(String refreshTime) {
            RefreshTime = refreshTime;
        }

        public String getEnterpriseID() {
            return EnterpriseID;
        }

        public void setEnterpriseID(String enterpriseID) {
            EnterpriseID = enterpriseID;
        }

        public String getEnterpriseName() {
            return EnterpriseName;
        }

        public void setEnterpriseName(String enterpriseName) {
            EnterpriseName = enterpriseName;
        }

        public int getDegreeLevel() {
            return DegreeLevel;
        }

        public void setDegreeLevel(int degreeLevel) {
            DegreeLevel = degreeLevel;
        }

        public String getDegreeName() {
            return DegreeName;
        }

        public void setDegreeName(String degreeName) {
            DegreeName = degreeName;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int status) {
            Status = status;
        }

        public String getStatusText() {
            return StatusText;
        }

        public void setStatusText(String statusText) {
            StatusText = statusText;
        }

        public String getWorkPositionName() {
            return WorkPositionName;
        }

        public void setWorkPositionName(String workPositionName) {
            WorkPositionName = workPositionName;
        }

        public String getDistrictName() {
            return DistrictName;
        }

        public void setDistrictName(String districtName) {
            DistrictName = districtName;
        }

        public String getCityName() {
            return CityName;
        }

        public void setCityName(String cityName) {
            CityName = cityName;
        }

        public String getWorkTime() {
            return WorkTime;
        }

        public void setWorkTime(String workTime) {
            WorkTime = workTime;
        }

        public String getSalary() {
            return Salary;
        }

        public void setSalary(String salary) {
            Salary = salary;
        }

        public int getMinSalary() {
            return MinSalary;
        }

        public void setMinSalary(int minSalary) {
            MinSalary = minSalary;
        }

        public int getMaxSalary() {
            return MaxSalary;
        }

        public void setMaxSalary(int maxSalary) {
            MaxSalary = maxSalary;
        }

        public int getSalaryType() {
            return SalaryType;
        }

        public void setSalaryType(int salaryType) {
            SalaryType = salaryType;
        }

        public int getScore() {
            return Score;
        }

        public void setScore(int score) {
            Score = score;
        }

        public List<String> getWelfare() {
            return Welfare;
        }

        public void setWelfare(List<String> welfare) {
            Welfare = welfare;
        }

        public List<String> getLabelList() {
            return LabelList;
        }

        public void setLabelList(List<String> labelList) {
            LabelList = labelList;
        }

        public Enterprise getEnterprise() {
            return Enterprise;
        }

        public void setEnterprise(Enterprise enterprise) {
            Enterprise = enterprise;
        }
    }
    /**
     * Company details shown with a posting. Nature and Scale are strings kept next to NatureText
     * and ScaleText, and nothing links the codes to their texts.
     */
    public static class Enterprise implements Serializable{
        /**
         * Stored as a raw string; nothing here checks that it is a valid URL.
         */
        private String LogoUrl;
        private String Name;
        private String Nature;
        private String NatureText;
        private String Scale;
        private String ScaleText;
        /**
         * getEnvironmentImage returns this list itself and may return null.
         */
        private List<String> EnvironmentImage;

        public String getLogoUrl() {
            return LogoUrl;
        }

        public void setLogoUrl(String logoUrl) {
            LogoUrl = logoUrl;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public String getNature() {
            return Nature;
        }

        public void setNature(String nature) {
            Nature = nature;
        }

        public String getNatureText() {
            return NatureText;
        }

        public void setNatureText(String natureText) {
            NatureText = natureText;
        }

        public String getScale() {
            return Scale;
        }

        public void setScale(String scale) {
            Scale = scale;
        }

        public String getScaleText() {
            return ScaleText;
        }

        public void setScaleText(String scaleText) {
            ScaleText = scaleText;
        }

        public List<String> getEnvironmentImage() {
            return EnvironmentImage;
        }

        public void setEnvironmentImage(List<String> environmentImage) {
            EnvironmentImage = environmentImage;
        }
    }
}
