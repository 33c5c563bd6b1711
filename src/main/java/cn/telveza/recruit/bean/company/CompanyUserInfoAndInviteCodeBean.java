/*
 * Carries a company user's profile strings together with an invite code. The outer bean adds one
 * Data field to BaseBean, and the nested serializable DataBean keeps six string fields, each with
 * a plain getter and setter. Nothing is checked or transformed, so each getter returns exactly
 * what its setter stored, or null if it was never set.
 */
package cn.telveza.recruit.bean.company;

import cn.telveza.recruit.bean.BaseBean;

import java.io.Serializable;

public class CompanyUserInfoAndInviteCodeBean extends BaseBean {

    /**
     * Stays null until setData is called, so a caller chaining getData().getName() must first
     * check for a missing payload.
     */
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean implements Serializable{

        /**
         * Kept as a raw string, with no format check on what is stored.
         */
        private String HeadPortrait;
        private String InviteCode;
        private String LoginName;
        private String Name;
        private String PositionName;
        private String ReceiveMailbox;

        public String getHeadPortrait() {
            return HeadPortrait;
        }

        public String getInviteCode() {
            return InviteCode;
        }

        public String getLoginName() {
            return LoginName;
        }

        public String getName() {
            return Name;
        }

        public String getPositionName() {
            return PositionName;
        }

        public String getReceiveMailbox() {
            return ReceiveMailbox;
        }

        public void setHeadPortrait(String HeadPortrait) {
            this.HeadPortrait = HeadPortrait;
        }

        public void setInviteCode(String InviteCode) {
            this.InviteCode = InviteCode;
        }

        public void setLoginName(String LoginName) {
            this.LoginName = LoginName;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setPositionName(String PositionName) {
            this.PositionName = PositionName;
        }

        public void setReceiveMailbox(String ReceiveMailbox) {
            this.ReceiveMailbox = ReceiveMailbox;
        }
    }
}
