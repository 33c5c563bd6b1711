/*
 * Holds a reward response: the outer bean carries one DataBean with the reward amount, its
 * description text and a flag for whether it has been received.
 */
package cn.telveza.recruit.bean;

import java.io.Serializable;

public class EnterpriseRewardBean extends BaseBean {

    /**
     * Null until set, so callers must check it before reading any nested field.
     */
    private DataBean Data;


    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean data) {
        Data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * Amount : 100
         * ReceiveStatus : false
         */

        private double Amount;
        private String Description;
        /**
         * A primitive, so it reads false when never set, the same as an explicit false.
         */
        private boolean ReceiveStatus;

        public double getAmount() {
            return Amount;
        }

        public String getDescription() {
            return Description;
        }

        public boolean isReceiveStatus() {
            return ReceiveStatus;
        }

        public void setAmount(double amount) {
            Amount = amount;
        }

        public void setDescription(String description) {
            Description = description;
        }

        public void setReceiveStatus(boolean receiveStatus) {
            ReceiveStatus = receiveStatus;
        }
    }
}
