/*
 * Response model for the company-list request. The fragment passes this class to requestData and
 * reads the parsed result through getData. DataBean carries one page's rows and the total count.
 * Each RowsBean is one company, whose fields feed the list item and the detail screen. The
 * fragment's callback checks Data and Rows for null before using them.
 */
package cn.telveza.recruit.ui2.normal.store;

import cn.telveza.recruit.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class EntStoreListBean extends BaseBean {

    /**
     * Null when the response carried no data block. The fragment then keeps its previous total and
     * loads an empty page.
     */
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean implements Serializable {
        /**
         * Total is copied into the fragment's curTotal on each successful page.
         */
        private int Total;

        public int getPageSize() {
            return PageSize;
        }

        public void setPageSize(int pageSize) {
            PageSize = pageSize;
        }

        public List<RowsBean> getRows() {
            return Rows;
        }

        public void setRows(List<RowsBean> rows) {
            Rows = rows;
        }

        public int getTotal() {
            return Total;
        }

        public void setTotal(int total) {
            Total = total;
        }

        private int PageSize;
        /**
         * May be null; the fragment substitutes an empty list so that onLoadDataResult still runs.
         */
        private List<RowsBean> Rows;

    }

    /**
     * One company in the list. The adapter in EntStoreListFragment binds its values as text, and
     * PK_EID identifies the company when the detail screen opens.
     */
    public static class RowsBean implements Serializable {

        private String Address;
        private String Capital;
        private String City;
        /**
         * Decides whether the intro row is shown: an empty or null Label hides it.
         */
        public String Label;
        private String Latitude;
        private String PK_EID;
        private String Profession;
        private String District;
        private String Name;
        /**
         * Passed unchanged to ImageLoaderHelper.loadEnterpriseLogo as the logo source.
         */
        private String Logo;
        private String EnvImage;
        private String Nature;
        private String Recommend;
        private String Abbreviation;
        private String Longitude;
        private String Scale;
        private String Province;
        private List<String> EnvImages;
        private List<String> EnvVideos;
        /**
         * Only the first three entries become labels, and a null or empty list hides the label
         * strip.
         */
        private List<String> Welfare;

        /**
         * Passed to EnterpriseDetail2Activity when the row is tapped.
         */
        public String getPK_EID() {
            return PK_EID;
        }

        public void setPK_EID(String PK_EID) {
            this.PK_EID = PK_EID;
        }

        public String getCapital() {
            return Capital;
        }

        public void setCapital(String capital) {
            Capital = capital;
        }

        public String getProfession() {
            return Profession;
        }

        public void setProfession(String profession) {
            Profession = profession;
        }

        public String getScale() {
            return Scale;
        }

        public void setScale(String scale) {
            Scale = scale;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public String getLogo() {
            return Logo;
        }

        public void setLogo(String logo) {
            Logo = logo;
        }

        public String getCity() {
            return City;
        }

        public void setCity(String city) {
            City = city;
        }

        public String getLabel() {
            return Label;
        }

        public void setLabel(String label) {
            Label = label;
        }

        public String getNature() {
            return Nature;
        }

        public void setNature(String nature) {
            Nature = nature;
        }

        public List<String> getEnvImages() {
            return EnvImages;
        }

        public void setEnvImages(List<String> envImages) {
            EnvImages = envImages;
        }

        public List<String> getEnvVideos() {
            return EnvVideos;
        }

        public void setEnvVideos(List<String> envVideos) {
            EnvVideos = envVideos;
        }

        public String getEnvImage() {
            return EnvImage;
        }

        public void setEnvImage(String envImage) {
            EnvImage = envImage;
        }

        public String getProvince() {
            return Province;
        }

        public void setProvince(String province) {
            Province = province;
        }

        public String getDistrict() {
            return District;
        }

        public void setDistrict(String district) {
            District = district;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String address) {
            Address = address;
        }

        public String getRecommend() {
            return Recommend;
        }

        public void setRecommend(String recommend) {
            Recommend = recommend;
        }

        public List<String> getWelfare() {
            return Welfare;
        }

        public void setWelfare(List<String> welfare) {
            Welfare = welfare;
        }

        public String getAbbreviation() {
            return Abbreviation;
        }

        public void setAbbreviation(String abbreviation) {
            Abbreviation = abbreviation;
        }

        public String getLatitude() {
            return Latitude;
        }

        public void setLatitude(String latitude) {
            Latitude = latitude;
        }

        public String getLongitude() {
            return Longitude;
        }

        public void setLongitude(String longitude) {
            Longitude = longitude;
        }

        public int getWorkPositionNumber() {
            return WorkPositionNumber;
        }

        public void setWorkPositionNumber(int workPositionNumber) {
            WorkPositionNumber = workPositionNumber;
        }

        public String getFirstWorkPositionName() {
            return FirstWorkPositionName;
        }

        public void setFirstWorkPositionName(String firstWorkPositionName) {
            FirstWorkPositionName = firstWorkPositionName;
        }

        /**
         * The hot-hiring line needs both values: a count above zero and a non-empty first name.
         * For example, a count of 5 with name X renders as 热招：X等5个职位.
         */
        public int WorkPositionNumber;
        public String FirstWorkPositionName;
    }
}
