/*
 * Models a response whose Data carries an ExtendType string and an ExtendData string. A separate
 * ExtendData class holds a double RedPacket and a boolean IsWinning.
 */
package cn.telveza.recruit.bean;

import java.io.Serializable;

public class AccessoryResumeBean extends BaseBean {


    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * The accessors drop the Is prefix, so bean-style tools see the flag as the property winning.
     */
    public static class ExtendData implements Serializable {
        private double RedPacket;
        private boolean IsWinning;

        public double getRedPacket() {
            return RedPacket;
        }

        public boolean isWinning() {
            return IsWinning;
        }

        public void setRedPacket(double redPacket) {
            RedPacket = redPacket;
        }

        public void setWinning(boolean winning) {
            IsWinning = winning;
        }
    }

    public static class DataBean implements Serializable {

        /**
         * A String field, not the ExtendData class above; the two only share a name.
         */
        private String ExtendData;
        private String ExtendType;

        public String getExtendData() {
            return ExtendData;
        }

        public String getExtendType() {
            return ExtendType;
        }

        public void setExtendData(String ExtendData) {
            this.ExtendData = ExtendData;
        }

        public void setExtendType(String ExtendType) {
            this.ExtendType = ExtendType;
        }

    }
}
