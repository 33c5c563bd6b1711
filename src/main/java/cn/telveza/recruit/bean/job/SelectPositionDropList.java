/*
 * Wraps a list of work position entries on top of BaseBean, each entry holding an identifier
 * string and a position name; the list is set and read as a whole through setData and getData.
 */
package cn.telveza.recruit.bean.job;

import cn.telveza.recruit.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class SelectPositionDropList extends BaseBean {

    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * Static and Serializable, so entries can be created and serialized without an enclosing list
     * object.
     */
    public static class DataBean implements Serializable {

        private String PK_WPID;
        private String WorkPositionName;

        public String getPK_WPID() {
            return PK_WPID;
        }

        public void setPK_WPID(String PK_WPID) {
            this.PK_WPID = PK_WPID;
        }

        public String getWorkPositionName() {
            return WorkPositionName;
        }

        public void setWorkPositionName(String WorkPositionName) {
            this.WorkPositionName = WorkPositionName;
        }
    }
}
