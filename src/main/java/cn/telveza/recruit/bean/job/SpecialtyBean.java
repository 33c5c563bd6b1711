/*
 * Wraps a list of specialty entries on top of BaseBean, each entry pairing an identifier string
 * with a name; setData stores the caller's list reference and getData hands back that same list.
 */
package cn.telveza.recruit.bean.job;

import cn.telveza.recruit.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class SpecialtyBean extends BaseBean {

    /**
     * Null until setData runs, because no empty default list is created.
     */
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> data) {
        this.Data = data;
    }

    public static class DataBean implements Serializable{

        private String SpecialityID;
        private String SpecialityName;

        public String getSpecialityID() {
            return SpecialityID;
        }

        public void setSpecialityID(String SpecialityID) {
            this.SpecialityID = SpecialityID;
        }

        public String getSpecialityName() {
            return SpecialityName;
        }

        public void setSpecialityName(String SpecialityName) {
            this.SpecialityName = SpecialityName;
        }
    }
}
