/*
 * Carries a response whose Data is one settings record: a login name, a bound flag with its
 * display text, two numeric statuses each paired with a text, and a phone number. Each number or
 * flag has its own separate text field. Nothing here keeps a value and its text in step, so
 * whoever fills the record must set both.
 */
package cn.telveza.recruit.bean;

import java.io.Serializable;

public class GetSetDataBean extends BaseBean {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean data) {
        Data = data;
    }

    public static class DataBean implements Serializable {
        private String LoginName;
        /**
         * Read through isBoundTrigonal(), the JavaBean form for a boolean, so bean tools see the
         * property as boundTrigonal. It is false when never set.
         */
        private boolean BoundTrigonal;
        private String BoundTrigonalText;
        /**
         * OpenStatus and PresentOpenStatus are independent ints, each with its own text field, and
         * a missing value reads as 0.
         */
        private int OpenStatus;
        private String OpenStatusText;
        private int PresentOpenStatus;
        private String PresentOpenStatusText;
        /**
         * Kept as a String so that leading zeros or separators in the number are preserved.
         */
        private String ServicePhoneNumber;

        public String getBoundTrigonalText() {
            return BoundTrigonalText;
        }

        public String getLoginName() {
            return LoginName;
        }

        public int getOpenStatus() {
            return OpenStatus;
        }

        public String getOpenStatusText() {
            return OpenStatusText;
        }

        public int getPresentOpenStatus() {
            return PresentOpenStatus;
        }

        public String getPresentOpenStatusText() {
            return PresentOpenStatusText;
        }

        public String getServicePhoneNumber() {
            return ServicePhoneNumber;
        }

        public boolean isBoundTrigonal() {
            return BoundTrigonal;
        }

        public void setBoundTrigonal(boolean boundTrigonal) {
            BoundTrigonal = boundTrigonal;
        }

        public void setBoundTrigonalText(String boundTrigonalText) {
            BoundTrigonalText = boundTrigonalText;
        }

        public void setLoginName(String loginName) {
            LoginName = loginName;
        }

        public void setOpenStatus(int openStatus) {
            OpenStatus = openStatus;
        }

        public void setOpenStatusText(String openStatusText) {
            OpenStatusText = openStatusText;
        }

        public void setPresentOpenStatus(int presentOpenStatus) {
            PresentOpenStatus = presentOpenStatus;
        }

        public void setPresentOpenStatusText(String presentOpenStatusText) {
            PresentOpenStatusText = presentOpenStatusText;
        }

        public void setServicePhoneNumber(String servicePhoneNumber) {
            ServicePhoneNumber = servicePhoneNumber;
        }
    }
}
