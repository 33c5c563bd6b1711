/*
 * Holds global configuration from a response. Data groups six String values, named as pages or
 * wallets, plus one SkinBean. The strings are kept exactly as set with no validation, and Skin is
 * a reference to a separately defined type that reads null until set.
 */
package cn.telveza.recruit.bean;

import java.io.Serializable;

public class GlobalConfigBean extends BaseBean {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean data) {
        Data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * There are six String fields with no defaults, so each reads null until set.
         */
        private String UserWallet;
        private String EnterpriseWallet;
        private String EnterpriseMaterialPage;
        private String PositionPage;
        private String CirclePage;
        private String UserActivityPage;

        /**
         * The only field of DataBean that is not a String. getSkin() returns the stored object
         * itself, so any change made through it is seen by everything that holds this DataBean.
         */
        private SkinBean Skin;

        public String getCirclePage() {
            return CirclePage;
        }

        public String getEnterpriseMaterialPage() {
            return EnterpriseMaterialPage;
        }

        public String getEnterpriseWallet() {
            return EnterpriseWallet;
        }

        public String getPositionPage() {
            return PositionPage;
        }

        public SkinBean getSkin() {
            return Skin;
        }

        public String getUserActivityPage() {
            return UserActivityPage;
        }

        public String getUserWallet() {
            return UserWallet;
        }

        public void setCirclePage(String circlePage) {
            CirclePage = circlePage;
        }

        public void setEnterpriseMaterialPage(String enterpriseMaterialPage) {
            EnterpriseMaterialPage = enterpriseMaterialPage;
        }

        public void setEnterpriseWallet(String enterpriseWallet) {
            EnterpriseWallet = enterpriseWallet;
        }

        public void setPositionPage(String positionPage) {
            PositionPage = positionPage;
        }

        public void setSkin(SkinBean skin) {
            Skin = skin;
        }

        public void setUserActivityPage(String userActivityPage) {
            UserActivityPage = userActivityPage;
        }

        public void setUserWallet(String userWallet) {
            UserWallet = userWallet;
        }
    }
}
