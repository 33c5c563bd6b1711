/*
 * Holds one user's registration settings in a single Data object: login name, head image URL,
 * nickname, service phone number and several status values. Each status comes as a value with its
 * own ready-made text field, so a screen can show the text without mapping the value itself. Data
 * is null until set, and the nested fields start at false, 0 or null.
 */
package cn.telveza.recruit.bean;

import java.io.Serializable;

/**
 * 描述：个人注册获取设置情况
 */
public class NorGetSetData extends BaseBean {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean implements Serializable {

        /**
         * BoundTrigonal is a boolean whose display text sits apart in BoundTrigonalText; the two
         * are set separately, so nothing here keeps them in step.
         */
        private boolean BoundTrigonal;
        private String BoundTrigonalText;
        private String HeadImgUrl;
        private String LoginName;
        /**
         * OpenStatus and PresentOpenStatus are int codes, each paired with its own text field;
         * this class holds no mapping from code to text.
         */
        private int OpenStatus;
        private String OpenStatusText;
        private int PresentOpenStatus;
        private String PresentOpenStatusText;
        private String ServicePhoneNumber;
        /**
         * ShowReconmendFind and ShowReconmendHome are ints rather than booleans, so an unset field
         * reads as 0.
         */
        private int ShowReconmendFind;
        private int ShowReconmendHome;
        private String WeChatNickName;

        /**
         * Named isBoundTrigonal rather than getBoundTrigonal, as Java bean rules allow for a
         * boolean field.
         */
        public boolean isBoundTrigonal() {
            return BoundTrigonal;
        }

        public void setBoundTrigonal(boolean BoundTrigonal) {
            this.BoundTrigonal = BoundTrigonal;
        }

        public String getBoundTrigonalText() {
            return BoundTrigonalText;
        }

        public void setBoundTrigonalText(String BoundTrigonalText) {
            this.BoundTrigonalText = BoundTrigonalText;
        }

        public String getHeadImgUrl() {
            return HeadImgUrl;
        }

        public void setHeadImgUrl(String HeadImgUrl) {
            this.HeadImgUrl = HeadImgUrl;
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

        public String getOpenStatusText() {
            return OpenStatusText;
        }

        public void setOpenStatusText(String OpenStatusText) {
            this.OpenStatusText = OpenStatusText;
        }

        public int getPresentOpenStatus() {
            return PresentOpenStatus;
        }

        public void setPresentOpenStatus(int PresentOpenStatus) {
            this.PresentOpenStatus = PresentOpenStatus;
        }

        public String getPresentOpenStatusText() {
            return PresentOpenStatusText;
        }

        public void setPresentOpenStatusText(String PresentOpenStatusText) {
            this.PresentOpenStatusText = PresentOpenStatusText;
        }

        public String getServicePhoneNumber() {
            return ServicePhoneNumber;
        }

        public void setServicePhoneNumber(String ServicePhoneNumber) {
            this.ServicePhoneNumber = ServicePhoneNumber;
        }

        public int getShowReconmendFind() {
            return ShowReconmendFind;
        }

        public void setShowReconmendFind(int ShowReconmendFind) {
            this.ShowReconmendFind = ShowReconmendFind;
        }

        public int getShowReconmendHome() {
            return ShowReconmendHome;
        }

        public void setShowReconmendHome(int ShowReconmendHome) {
            this.ShowReconmendHome = ShowReconmendHome;
        }

        public String getWeChatNickName() {
            return WeChatNickName;
        }

        public void setWeChatNickName(String WeChatNickName) {
            this.WeChatNickName = WeChatNickName;
        }
    }
}
