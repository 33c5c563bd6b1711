/*
 * Wraps a single settings record rather than a list: a login name, a service phone number, a bound
 * flag and two int statuses. The outer class only stores and returns that record, which stays null
 * until setData is called.
 */
package cn.telveza.recruit.bean;

import java.io.Serializable;

public class UserSetDataBean extends BaseBean{

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean implements Serializable{
        /**
         * The boolean getter is named isBoundTrigonal, and the flag reads false when it is never
         * set.
         */
        private boolean BoundTrigonal;
        private String LoginName;
        /**
         * OpenStatus and PresentOpenStatus are separate ints with no range check here, and both
         * read 0 when never set.
         */
        private int OpenStatus;
        private int PresentOpenStatus;
        private String ServicePhoneNumber;

        public boolean isBoundTrigonal() {
            return BoundTrigonal;
        }

        public void setBoundTrigonal(boolean BoundTrigonal) {
            this.BoundTrigonal = BoundTrigonal;
        }

        public String getLoginName() {
            return LoginName;
        }

        public void setLoginName(String LoginName) {
            this.LoginName = LoginName;
        }

        public int getOpenStatus() {
            return OpenStatus;
        }

        public void setOpenStatus(int OpenStatus) {
            this.OpenStatus = OpenStatus;
        }

        public int getPresentOpenStatus() {
            return PresentOpenStatus;
        }

        public void setPresentOpenStatus(int PresentOpenStatus) {
            this.PresentOpenStatus = PresentOpenStatus;
        }

        public String getServicePhoneNumber() {
            return ServicePhoneNumber;
        }

        public void setServicePhoneNumber(String ServicePhoneNumber) {
            this.ServicePhoneNumber = ServicePhoneNumber;
        }
    }
}
