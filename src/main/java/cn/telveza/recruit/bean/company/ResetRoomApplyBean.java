/*
 * Holds a reply whose Data is a DataBean with PkRid, an IsReset flag, and a Status code with its
 * StatusText, each stored and returned as is.
 */
package cn.telveza.recruit.bean.company;

import cn.telveza.recruit.bean.BaseBean;

import java.io.Serializable;

public class ResetRoomApplyBean extends BaseBean {


    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean implements Serializable{

        private String PkRid;
        /**
         * The boolean accessors isReset and setReset drop the field's Is prefix; under name-based
         * mapping the JSON key is still IsReset, and a missing key leaves false.
         */
        private boolean IsReset;
        private int Status;
        private String StatusText;

        public String getPkRid() {
            return PkRid;
        }

        public boolean isReset() {
            return IsReset;
        }

        public int getStatus() {
            return Status;
        }

        public String getStatusText() {
            return StatusText;
        }

        public void setPkRid(String PkRid) {
            this.PkRid = PkRid;
        }

        public void setReset(boolean Reset) {
            IsReset = Reset;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        public void setStatusText(String StatusText) {
            this.StatusText = StatusText;
        }
    }
}
