/*
 * Holds a reply whose Data is a DataBean with two flags, IsCreate and IsJoin, plus an enterprise's
 * PK_EID and EnterpriseName strings; the getters and setters only copy values.
 */
package cn.telveza.recruit.bean.company;

import cn.telveza.recruit.bean.BaseBean;

import java.io.Serializable;

public class SaveEnterpriseAccountBaseAppBean extends BaseBean {


    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean implements Serializable{

        /**
         * Both flags default to false when their keys are absent, so a reply missing them reads
         * the same as one sending false; the accessors isCreate, isJoin, setCreate and setJoin
         * leave out the field's Is prefix.
         */
        private boolean IsCreate;
        private boolean IsJoin;
        private String PK_EID;
        private String EnterpriseName;

        public boolean isCreate() {
            return IsCreate;
        }

        public boolean isJoin() {
            return IsJoin;
        }

        public String getPK_EID() {
            return PK_EID;
        }

        public String getEnterpriseName() {
            return EnterpriseName;
        }

        public void setCreate(boolean Create) {
            IsCreate = Create;
        }

        public void setJoin(boolean Join) {
            IsJoin = Join;
        }

        public void setPK_EID(String PK_EID) {
            this.PK_EID = PK_EID;
        }

        public void setEnterpriseName(String EnterpriseName) {
            this.EnterpriseName = EnterpriseName;
        }
    }
}
