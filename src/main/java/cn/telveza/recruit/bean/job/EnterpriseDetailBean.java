/*
 * Carries an enterprise's detail as plain data. The outer bean extends BaseBean and holds one
 * DataBean, which keeps location, logo, name, nature and status codes with their texts, the
 * EnvironmentImage and EnvironmentVideo string lists, and a list of ProfessionBean entries.
 * Nothing here computes or checks values: setters store what they are given and getters return it,
 * so the data is only as consistent as whatever fills it.
 */
package cn.telveza.recruit.bean.job;

import cn.telveza.recruit.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class EnterpriseDetailBean extends BaseBean {

    /**
     * Null until setData runs, so getData can return null.
     */
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean implements Serializable {

        private String           CityName;
        /**
         * Lat and Lng read 0.0 until set, which looks like a real coordinate.
         */
        private double           Lat;
        private double           Lng;
        private String           LogoUrl;
        private String           Name;
        /**
         * Nature with NatureText, and Status with StatusText, are independent pairs; setting a
         * code never updates its text.
         */
        private int              Nature;
        private String           NatureText;
        private String           PK_EID;
        private String           Recommend;
        private String           Scale;
        private int              Status;
        private String           StatusText;
        /**
         * The lists stay null until set and are stored by reference, so later changes to a list
         * passed in show through the getters.
         */
        private List<String>     EnvironmentImage;
        private List<String>     EnvironmentVideo;
        private List<ProfessionBean> Profession;

        public String getCityName() {
            return CityName;
        }

        public List<String> getEnvironmentImage() {
            return EnvironmentImage;
        }

        public List<String> getEnvironmentVideo() {
            return EnvironmentVideo;
        }

        public double getLat() {
            return Lat;
        }

        public double getLng() {
            return Lng;
        }

        public String getLogoUrl() {
            return LogoUrl;
        }

        public String getName() {
            return Name;
        }

        public int getNature() {
            return Nature;
        }

        public String getNatureText() {
            return NatureText;
        }

        public String getPK_EID() {
            return PK_EID;
        }

        public List<ProfessionBean> getProfession() {
            return Profession;
        }

        public String getRecommend() {
            return Recommend;
        }

        public String getScale() {
            return Scale;
        }

        public int getStatus() {
            return Status;
        }

        public String getStatusText() {
            return StatusText;
        }

        public void setCityName(String CityName) {
            this.CityName = CityName;
        }

        public void setEnvironmentImage(List<String> EnvironmentImage) {
            this.EnvironmentImage = EnvironmentImage;
        }

        public void setEnvironmentVideo(List<String> EnvironmentVideo) {
            this.EnvironmentVideo = EnvironmentVideo;
        }

        public void setLat(double Lat) {
            this.Lat = Lat;
        }

        public void setLng(double Lng) {
            this.Lng = Lng;
        }

        public void setLogoUrl(String LogoUrl) {
            this.LogoUrl = LogoUrl;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setNature(int Nature) {
            this.Nature = Nature;
        }

        public void setNatureText(String NatureText) {
            this.NatureText = NatureText;
        }

        public void setPK_EID(String PK_EID) {
            this.PK_EID = PK_EID;
        }

        /**
         * Stores the given list itself, not a copy; null clears it.
         */
        public void setProfession(List<ProfessionBean> Profession) {
            this.Profession = Profession;
        }

        public void setRecommend(String Recommend) {
            this.Recommend = Recommend;
        }

        public void setScale(String Scale) {
            this.Scale = Scale;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        public void setStatusText(String StatusText) {
            this.StatusText = StatusText;
        }

        /**
         * Static and Serializable, so each entry in the Profession list is written when a DataBean
         * is serialized. ProfessionID and ProfessionName are set separately and not checked
         * against each other.
         */
        public static class ProfessionBean implements Serializable {

            private String ProfessionID;
            private String ProfessionName;

            public String getProfessionID() {
                return ProfessionID;
            }

            public String getProfessionName() {
                return ProfessionName;
            }

            public void setProfessionID(String ProfessionID) {
                this.ProfessionID = ProfessionID;
            }

            public void setProfessionName(String ProfessionName) {
                this.ProfessionName = ProfessionName;
            }
        }
    }
}
