/*
 * Models a response whose Data holds two string keys, PK_TPID and PK_TPRID, returned together in
 * one DataBean.
 */
package cn.telveza.recruit.bean;

import java.io.Serializable;

public class AddTalentBean extends BaseBean {

    private DataBean Data;
    public DataBean getData() {
        return Data;
    }
    public void setData(DataBean data) {
        Data = data;
    }
    /**
     * Both keys are null until set, and nothing here ties their values to each other.
     */
    public static class DataBean implements Serializable{

        private String PK_TPID;
        private String PK_TPRID;

        public String getPK_TPID() {
            return PK_TPID;
        }

        public String getPK_TPRID() {
            return PK_TPRID;
        }

        public void setPK_TPID(String PK_TPID) {
            this.PK_TPID = PK_TPID;
        }

        public void setPK_TPRID(String PK_TPRID) {
            this.PK_TPRID = PK_TPRID;
        }
    }
}
