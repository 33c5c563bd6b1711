/*
 * Holds one company profile under a Data slot added to BaseBean: city name, logo URL, name,
 * nature, recommend text and scale as strings, plus a Profession list of strings, each only read
 * or written by its accessor.
 */
package cn.telveza.recruit.bean.circle;

import cn.telveza.recruit.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class CircleCompanyBean extends BaseBean {

    /**
     * Null until setData runs, so getData on an empty wrapper returns null.
     */
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Static and Serializable, so it can be created and passed on apart from the wrapper.
     */
    public static class DataBean implements Serializable{

        private String CityName;
        private String LogoUrl;
        private String Name;
        private String Nature;
        private String Recommend;
        private String Scale;
        /**
         * setProfession stores the caller's list itself, so later edits to it appear through
         * getProfession; it stays null if never set.
         */
        private List<String> Profession;

        public String getCityName() {
            return CityName;
        }

        public void setCityName(String CityName) {
            this.CityName = CityName;
        }

        public String getLogoUrl() {
            return LogoUrl;
        }

        public void setLogoUrl(String LogoUrl) {
            this.LogoUrl = LogoUrl;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getNature() {
            return Nature;
        }

        public void setNature(String Nature) {
            this.Nature = Nature;
        }

        public String getRecommend() {
            return Recommend;
        }

        public void setRecommend(String Recommend) {
            this.Recommend = Recommend;
        }

        public String getScale() {
            return Scale;
        }

        public void setScale(String Scale) {
            this.Scale = Scale;
        }

        public List<String> getProfession() {
            return Profession;
        }

        public void setProfession(List<String> Profession) {
            this.Profession = Profession;
        }
    }
}
