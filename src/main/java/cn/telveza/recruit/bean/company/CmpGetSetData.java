/*
 * Holds one account's profile as plain data: a DataBean with head portrait, invite codes, login
 * and display names, position, a receiving mailbox and a ShowReconmendHome int. Each field is
 * reached through a getter and a setter that store or return it unchanged. The outer object wraps
 * a single DataBean, which stays null until setData runs.
 */
package cn.telveza.recruit.bean.company;

import cn.telveza.recruit.bean.BaseBean;

import java.io.Serializable;

public class CmpGetSetData extends BaseBean {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean implements Serializable {
        private String HeadPortrait;
        private String InviteCode;
        private String LoginName;
        private String Name;
        private String PositionName;
        private String ReceiveMailbox;
        private String ParentInviteCode;
        /**
         * Stored as an int that is 0 when unset. No values for it are defined or checked in this
         * class.
         */
        private int ShowReconmendHome;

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

        public String getParentInviteCode() {
            return ParentInviteCode;
        }




        public String getPositionName() {
            return PositionName;
        }


        public String getReceiveMailbox() {
            return ReceiveMailbox;
        }

        public int getShowReconmendHome() {
            return ShowReconmendHome;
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

        /**
         * Assigns without this. because the parameter is spelled with a lower-case p and Java
         * names are case-sensitive. Renaming the parameter to ParentInviteCode would turn this
         * line into a self-assignment that leaves the field null; the same holds for
         * setShowReconmendHome.
         */
        public void setParentInviteCode(String parentInviteCode) {
            ParentInviteCode = parentInviteCode;
        }

        public void setPositionName(String PositionName) {
            this.PositionName = PositionName;
        }


        public void setReceiveMailbox(String ReceiveMailbox) {
            this.ReceiveMailbox = ReceiveMailbox;
        }

        public void setShowReconmendHome(int showReconmendHome) {
            ShowReconmendHome = showReconmendHome;
        }
    }
}
