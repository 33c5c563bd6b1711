/*
 * Holds one record under getData(): a place given as name/number pairs for province, city and
 * district, a position and a profession each as an ID plus a name, a PK_PEID string and a salary
 * range. Its fields match those of JobIntentBean.DataBean.RowsBean field for field, yet the two
 * types are unrelated, so neither can stand in for the other.
 */
package cn.telveza.recruit.bean.job;

import cn.telveza.recruit.bean.BaseBean;

import java.io.Serializable;

public class JobIntentDetailBean extends BaseBean {

    /**
     * Null until setData is called; every read through getData() must allow for that.
     */
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean implements Serializable{

        /**
         * The name and number strings for each place level are set independently; nothing checks
         * that a name matches its number.
         */
        private String CityName;
        private String CityNo;
        private String DistrictName;
        private String DistrictNo;
        private String PK_PEID;
        private String PositionID;
        private String PositionName;
        private String ProfessionID;
        private String ProfessionName;
        private String ProvinceName;
        private String ProvinceNo;
        /**
         * Both salary bounds default to 0 and are stored as given, so SalaryMin may exceed
         * SalaryMax if a caller supplies values that way.
         */
        private int SalaryMax;
        private int SalaryMin;

        public String getCityName() {
            return CityName;
        }

        public String getCityNo() {
            return CityNo;
        }

        public String getDistrictName() {
            return DistrictName;
        }

        public String getDistrictNo() {
            return DistrictNo;
        }

        public String getPK_PEID() {
            return PK_PEID;
        }

        public String getPositionID() {
            return PositionID;
        }

        public String getPositionName() {
            return PositionName;
        }

        public String getProfessionID() {
            return ProfessionID;
        }

        public String getProfessionName() {
            return ProfessionName;
        }

        public String getProvinceName() {
            return ProvinceName;
        }

        public String getProvinceNo() {
            return ProvinceNo;
        }

        public int getSalaryMax() {
            return SalaryMax;
        }

        public int getSalaryMin() {
            return SalaryMin;
        }

        public void setCityName(String CityName) {
            this.CityName = CityName;
        }

        public void setCityNo(String CityNo) {
            this.CityNo = CityNo;
        }

        public void setDistrictName(String DistrictName) {
            this.DistrictName = DistrictName;
        }

        public void setDistrictNo(String DistrictNo) {
            this.DistrictNo = DistrictNo;
        }

        public void setPK_PEID(String PK_PEID) {
            this.PK_PEID = PK_PEID;
        }

        public void setPositionID(String PositionID) {
            this.PositionID = PositionID;
        }

        public void setPositionName(String PositionName) {
            this.PositionName = PositionName;
        }

        public void setProfessionID(String ProfessionID) {
            this.ProfessionID = ProfessionID;
        }

        public void setProfessionName(String ProfessionName) {
            this.ProfessionName = ProfessionName;
        }

        public void setProvinceName(String ProvinceName) {
            this.ProvinceName = ProvinceName;
        }

        public void setProvinceNo(String ProvinceNo) {
            this.ProvinceNo = ProvinceNo;
        }

        public void setSalaryMax(int SalaryMax) {
            this.SalaryMax = SalaryMax;
        }

        public void setSalaryMin(int SalaryMin) {
            this.SalaryMin = SalaryMin;
        }
    }
}
