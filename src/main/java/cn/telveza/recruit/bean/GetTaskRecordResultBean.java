/*
 * Wraps the result of a task record request: Data gives two integer amounts, a HasValue flag, and
 * a status code with its text. Every field is a primitive or a String, so unset numbers read as 0
 * and the flag as false.
 */
package cn.telveza.recruit.bean;

import java.io.Serializable;

public class GetTaskRecordResultBean extends BaseBean {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean data) {
        Data = data;
    }

    public static class DataBean implements Serializable {
        private int Empirical;
        private int Integral;
        /**
         * HasValue is a separate flag. Empirical and Integral read 0 whether or not it is set, so
         * a 0 alone does not show that a value was sent.
         */
        private boolean HasValue;
        private int Status;
        private String StatusText;

        public int getEmpirical() {
            return Empirical;
        }

        public int getIntegral() {
            return Integral;
        }

        public int getStatus() {
            return Status;
        }

        public String getStatusText() {
            return StatusText;
        }

        public boolean isHasValue() {
            return HasValue;
        }

        public void setEmpirical(int empirical) {
            Empirical = empirical;
        }

        public void setHasValue(boolean hasValue) {
            HasValue = hasValue;
        }

        public void setIntegral(int integral) {
            Integral = integral;
        }

        public void setStatus(int status) {
            Status = status;
        }

        public void setStatusText(String statusText) {
            StatusText = statusText;
        }
    }
}
