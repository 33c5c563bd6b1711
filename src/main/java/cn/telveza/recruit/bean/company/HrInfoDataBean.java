/*
 * Models a reply about the current HR user: Data holds a DataBean that pairs an Account (user
 * name, head portrait, position name, receive mailbox) with an Enterprise (name and PK_EID). No
 * annotations are used, so under name-based mapping such as Gson's, each private field name,
 * capitals included, is the JSON key it is filled from.
 */
package cn.telveza.recruit.bean.company;

import cn.telveza.recruit.bean.BaseBean;

import java.io.Serializable;

public class HrInfoDataBean extends BaseBean {


    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean implements Serializable {


        /**
         * Each of these fields shares its name with its type; inside the getters a bare Account or
         * Enterprise resolves to the field, because Java lets a variable name obscure a type name
         * in an expression.
         */
        private Account Account;
        private Enterprise Enterprise;

        public Account getAccount() {
            return Account;
        }

        public Enterprise getEnterprise() {
            return Enterprise;
        }

        public void setAccount(Account Account) {
            this.Account = Account;
        }

        public void setEnterprise(Enterprise Enterprise) {
            this.Enterprise = Enterprise;
        }


    }

    /**
     * Enterprise and Account are nested directly in HrInfoDataBean, not in DataBean, so outside
     * code refers to them as HrInfoDataBean.Enterprise and HrInfoDataBean.Account.
     */
    public static class Enterprise implements Serializable {

        private String Name;
        private String PK_EID;

        public String getName() {
            return Name;
        }

        public String getPK_EID() {
            return PK_EID;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setPK_EID(String PK_EID) {
            this.PK_EID = PK_EID;
        }
    }

    public static class Account implements Serializable {

        private String UserName;
        private String HeadPortrait;
        private String PositionName;
        private String ReceiveMailbox;

        public String getUserName() {
            return UserName;
        }

        public String getHeadPortrait() {
            return HeadPortrait;
        }

        public String getPositionName() {
            return PositionName;
        }

        public String getReceiveMailbox() {
            return ReceiveMailbox;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }

        public void setHeadPortrait(String HeadPortrait) {
            this.HeadPortrait = HeadPortrait;
        }

        public void setPositionName(String PositionName) {
            this.PositionName = PositionName;
        }

        public void setReceiveMailbox(String ReceiveMailbox) {
            this.ReceiveMailbox = ReceiveMailbox;
        }
    }
}
