/*
 * Holds one audit-result record: a BaseBean subclass wrapping a DataBean with an ID string, an int
 * status, its text and two more strings. Every method just stores or returns a field.
 */
package cn.telveza.recruit.bean.company;

import cn.telveza.recruit.bean.BaseBean;

import java.io.Serializable;

public class GetAuditResultBean extends BaseBean {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean implements Serializable {

        private String PkRid;
        /**
         * Status is a primitive int that reads 0 when unset, and StatusText is a separate string;
         * nothing here keeps the two consistent.
         */
        private int Status;
        private String StatusText;
        private String AuditRecordResult;
        private String AuditRecordTime;

        public String getPkRid() {
            return PkRid;
        }

        public int getStatus() {
            return Status;
        }

        public String getStatusText() {
            return StatusText;
        }

        public String getAuditRecordResult() {
            return AuditRecordResult;
        }

        public String getAuditRecordTime() {
            return AuditRecordTime;
        }

        public void setPkRid(String PkRid) {
            this.PkRid = PkRid;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        public void setStatusText(String StatusText) {
            this.StatusText = StatusText;
        }

        public void setAuditRecordResult(String AuditRecordResult) {
            this.AuditRecordResult = AuditRecordResult;
        }

        public void setAuditRecordTime(String AuditRecordTime) {
            this.AuditRecordTime = AuditRecordTime;
        }
    }
}
