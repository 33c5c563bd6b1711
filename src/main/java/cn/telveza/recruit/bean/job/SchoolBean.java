/*
 * Holds a list of school records inside a BaseBean subclass; unlike the paged beans, Data is the
 * list itself, with no PageSize or Total. Each DataBean carries names for province, city and
 * district along with a logo, an ID and the school name, all as Strings read and written directly.
 */
package cn.telveza.recruit.bean.job;

import cn.telveza.recruit.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class SchoolBean extends BaseBean {
    /**
     * Null when never set, which differs from an empty list, so code that iterates it must check
     * for null first.
     */
    private List<DataBean> Data;



    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * Serializable, and every field is a String, so a single record serializes without depending
     * on other types.
     */
    public static class DataBean implements Serializable {
        private String CityName;
        private String DistrictName;
        private String LogoUrl;
        private String ProvinceName;
        /**
         * An opaque String identifier; nothing here parses it or checks it against SchoolName.
         */
        private String SchoolID;
        private String SchoolName;

        public String getCityName() {
            return CityName;
        }

        public String getDistrictName() {
            return DistrictName;
        }

        public String getLogoUrl() {
            return LogoUrl;
        }

        public String getProvinceName() {
            return ProvinceName;
        }

        public String getSchoolID() {
            return SchoolID;
        }

        public String getSchoolName() {
            return SchoolName;
        }

        public void setCityName(String CityName) {
            this.CityName = CityName;
        }

        public void setDistrictName(String DistrictName) {
            this.DistrictName = DistrictName;
        }

        public void setLogoUrl(String LogoUrl) {
            this.LogoUrl = LogoUrl;
        }

        public void setProvinceName(String ProvinceName) {
            this.ProvinceName = ProvinceName;
        }

        public void setSchoolID(String SchoolID) {
            this.SchoolID = SchoolID;
        }

        public void setSchoolName(String SchoolName) {
            this.SchoolName = SchoolName;
        }

    }

}
