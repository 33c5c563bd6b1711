/*
 * Holds the detail of one job for display. DataBean combines the enterprise, HR and work position
 * records with four relationship flags and a second enterprise summary, ROEnterpriseBean, whose
 * fields are all strings. The types store values only, and readers go through getData() and then
 * the DataBean accessors. None of the types fill or validate anything themselves.
 */
package cn.telveza.recruit.bean.job;

import cn.telveza.recruit.bean.BaseBean;

import java.io.Serializable;

public class JobDetail2Bean extends BaseBean {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class ROEnterpriseBean implements Serializable {

        /**
         * Every field, Capital and Scale included, is a String, so any numeric use needs parsing
         * by the caller, and a value that is never set is null rather than 0.
         */
        private String Capital;
        private String CityName;
        private String DistrictName;
        private String ID;
        private String Logo;
        private String Name;
        private String Profession;
        private String ProvinceName;
        private String Recommend;
        private String Scale;

        public String getCapital() {
            return Capital;
        }

        public String getCityName() {
            return CityName;
        }

        public String getDistrictName() {
            return DistrictName;
        }

        public String getID() {
            return ID;
        }

        public String getLogo() {
            return Logo;
        }

        public String getName() {
            return Name;
        }

        public String getProfession() {
            return Profession;
        }

        public String getProvinceName() {
            return ProvinceName;
        }

        public String getRecommend() {
            return Recommend;
        }

        public String getScale() {
            return Scale;
        }

        public void setCapital(String Capital) {
            this.Capital = Capital;
        }

        public void setCityName(String CityName) {
            this.CityName = CityName;
        }

        public void setDistrictName(String DistrictName) {
            this.DistrictName = DistrictName;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setLogo(String Logo) {
            this.Logo = Logo;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setProfession(String Profession) {
            this.Profession = Profession;
        }

        public void setProvinceName(String ProvinceName) {
            this.ProvinceName = ProvinceName;
        }

        public void setRecommend(String Recommend) {
            this.Recommend = Recommend;
        }

        public void setScale(String Scale) {
            this.Scale = Scale;
        }
    }

    public static class DataBean implements Serializable {

        private EnterpriseDTO Enterprise;
        private HRDTO HR;
        /**
         * The flag fields keep the Is prefix while their accessors drop it. For example,
         * isConnected() and setConnected(boolean) form a JavaBeans property named connected, so
         * bean-property tools and tools that map by field name see different names for the same
         * value.
         */
        private boolean IsConnected;
        private boolean IsDelivered;
        private boolean IsFollowed;
        /**
         * All four flags are primitive booleans, so a value that is never set reads as false and
         * cannot be told apart from an explicit false.
         */
        private boolean IsMarked;
        /**
         * Held separately from Enterprise; the two are set independently, and nothing here keeps
         * their contents in step.
         */
        private ROEnterpriseBean ROEnterprise;
        private WorkPositionDTO WorkPosition;

        public EnterpriseDTO getEnterprise() {
            return Enterprise;
        }

        public HRDTO getHR() {
            return HR;
        }

        public ROEnterpriseBean getROEnterprise() {
            return ROEnterprise;
        }

        public WorkPositionDTO getWorkPosition() {
            return WorkPosition;
        }

        public boolean isConnected() {
            return IsConnected;
        }

        public boolean isDelivered() {
            return IsDelivered;
        }

        public boolean isFollowed() {
            return IsFollowed;
        }

        public boolean isMarked() {
            return IsMarked;
        }

        public void setConnected(boolean Connected) {
            IsConnected = Connected;
        }

        public void setDelivered(boolean Delivered) {
            IsDelivered = Delivered;
        }

        public void setEnterprise(EnterpriseDTO Enterprise) {
            this.Enterprise = Enterprise;
        }

        public void setFollowed(boolean Followed) {
            IsFollowed = Followed;
        }

        public void setHR(HRDTO HR) {
            this.HR = HR;
        }

        public void setMarked(boolean Marked) {
            IsMarked = Marked;
        }

        public void setROEnterprise(ROEnterpriseBean ROEnterprise) {
            this.ROEnterprise = ROEnterprise;
        }

        public void setWorkPosition(WorkPositionDTO WorkPosition) {
            this.WorkPosition = WorkPosition;
        }


    }
}
