/*
 * Carries a status code with its display text and a list of rows, each row describing a place, a
 * position, a profession and a salary range. The place is held as name/number string pairs at
 * three levels (province, city, district), and position and profession each as an ID plus a name.
 * All types are plain holders: setters store input unchecked and getters return the stored values,
 * lists included.
 */
package cn.telveza.recruit.bean.job;

import cn.telveza.recruit.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class JobIntentBean extends BaseBean {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean implements Serializable{

        /**
         * ApplyStatus and ApplyStatusText are set separately; nothing here keeps the text in step
         * with the code, and an unset ApplyStatus reads 0.
         */
        private int ApplyStatus;
        private String ApplyStatusText;

        public int getApplyStatus() {
            return ApplyStatus;
        }

        public String getApplyStatusText() {
            return ApplyStatusText;
        }

        /**
         * Rows is null until setRows is called, so readers must allow for that as well as for an
         * empty list.
         */
        private List<RowsBean> Rows;

        public List<RowsBean> getRows() {
            return Rows;
        }

        public void setApplyStatus(int ApplyStatus) {
            this.ApplyStatus = ApplyStatus;
        }

        public void setApplyStatusText(String ApplyStatusText) {
            this.ApplyStatusText = ApplyStatusText;
        }

        public void setRows(List<RowsBean> Rows) {
            this.Rows = Rows;
        }

        /**
         * Has the same fields as JobIntentDetailBean.DataBean but is an unrelated type, so moving
         * a row into that type means copying each field.
         */
        public static class RowsBean implements Serializable{

            /**
             * Each place level comes as a display name plus a separate number string; the two are
             * set independently and never checked against each other.
             */
            private String CityName;
            private String CityNo;
            private String DistrictName;
            private String DistrictNo;
            /**
             * PK_PEID, PositionID and ProfessionID are kept as strings; nothing here parses or
             * validates them.
             */
            private String PK_PEID;
            private String PositionID;
            private String PositionName;
            private String ProfessionID;
            private String ProfessionName;
            private String ProvinceName;
            private String ProvinceNo;
            /**
             * Salary bounds are ints defaulting to 0, and no setter checks that SalaryMin is at
             * most SalaryMax; a 0 here cannot be told apart from a bound that was never set.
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
}
