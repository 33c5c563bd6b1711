/*
 * Holds a list of region records on top of whatever BaseBean carries. Each record has its own
 * code, ID, name, numeric type and parent ID. The outer class only stores and returns the list,
 * and the nested records only store and return their five values.
 */
package cn.telveza.recruit.bean;

import java.io.Serializable;
import java.util.List;

public class CityCodeConvertRegionBean extends BaseBean {

    /**
     * Starts null until setData is called. The getter returns this same list reference, so changes
     * made by a caller show up here.
     */
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean implements Serializable{

        private String ParentID;
        private String RegionCode;
        private String RegionID;
        private String RegionName;
        private int RegionType;

        public String getParentID() {
            return ParentID;
        }

        public void setParentID(String ParentID) {
            this.ParentID = ParentID;
        }

        public String getRegionCode() {
            return RegionCode;
        }

        public void setRegionCode(String RegionCode) {
            this.RegionCode = RegionCode;
        }

        public String getRegionID() {
            return RegionID;
        }

        public void setRegionID(String RegionID) {
            this.RegionID = RegionID;
        }

        public String getRegionName() {
            return RegionName;
        }

        public void setRegionName(String RegionName) {
            this.RegionName = RegionName;
        }

        public int getRegionType() {
            return RegionType;
        }

        public void setRegionType(int RegionType) {
            this.RegionType = RegionType;
        }
    }
}
