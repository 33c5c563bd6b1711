/*
 * A reply listing regions, each with a region ID, a parent ID and a region code, all kept as
 * strings.
 */
package cn.telveza.recruit.bean;

import java.io.Serializable;
import java.util.List;

public class CodeConvertRegionBean extends BaseBean {
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean implements Serializable {
        private String RegionID;
        private String ParentID;
        private String RegionCode;

        public String getRegionID() {
            return RegionID;
        }

        public String getParentID() {
            return ParentID;
        }

        public String getRegionCode() {
            return RegionCode;
        }
    }
}
