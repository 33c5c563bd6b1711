/*
 * Holds a response whose Data has two flags, IsConnectBlack and IsPositionBlack, each read through
 * its own getter and false until set.
 */
package cn.telveza.recruit.bean;

import java.io.Serializable;

public class UserCheckBlackExistsBean extends BaseBean {
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean implements Serializable {
        private boolean IsConnectBlack;
        private boolean IsPositionBlack;

        public boolean isConnectBlack() {
            return IsConnectBlack;
        }

        public boolean isPositionBlack() {
            return IsPositionBlack;
        }
    }
}
