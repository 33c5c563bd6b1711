/*
 * Holds a response whose Data has two int statuses, OpenStatus and PresentOpenStatus, both
 * read-only and zero until set.
 */
package cn.telveza.recruit.bean;

import java.io.Serializable;

public class SetPrivacyBean extends BaseBean {
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean implements Serializable {
        private int OpenStatus;
        private int PresentOpenStatus;

        public int getOpenStatus() {
            return OpenStatus;
        }

        public int getPresentOpenStatus() {
            return PresentOpenStatus;
        }
    }
}
