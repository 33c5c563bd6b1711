/*
 * Wraps a DataBean that holds two String identifiers. Both identifiers, and the outer Data
 * reference, stay null until their setters run.
 */
package cn.telveza.recruit.bean;

import java.io.Serializable;

public class IsExistTalentBean extends BaseBean {
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean data) {
        Data = data;
    }

    /**
     * Holds only String fields, so Java serialization of this class needs nothing further.
     */
    public static class DataBean implements Serializable {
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
