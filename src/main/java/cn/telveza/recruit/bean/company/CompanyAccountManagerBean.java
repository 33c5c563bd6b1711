/*
 * Holds a list of company accounts as plain data. Unlike the single-object wrappers nearby, Data
 * here is a List of DataBean, with one entry per account. Each entry carries ids, names, login and
 * mailbox, a creation time, and three code-and-text pairs for account type, sex and status.
 * Getters and setters only store and return fields, and nothing derives a text from its code or
 * checks either one.
 */
package cn.telveza.recruit.bean.company;

import cn.telveza.recruit.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class CompanyAccountManagerBean extends BaseBean {

    /**
     * Null until setData runs, and the list is kept by reference, so edits made through getData()
     * change this bean's list directly. An empty list and a null list are different states, and
     * callers must handle both.
     */
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean implements Serializable {

        /**
         * AccountType and AccountTypeText are stored independently, and setting one does not
         * update the other. A caller changing the code must also set the matching text, or the two
         * will disagree.
         */
        private int AccountType;
        private String AccountTypeText;
        /**
         * CreateTime stays as text exactly as set, and no date parsing or formatting happens in
         * this class.
         */
        private String CreateTime;
        private String HeadPortrait;
        private String InviteCode;
        private String LoginName;
        private String Name;
        private String PK_EAID;
        private String PK_EID;
        private String PositionName;
        private String ReceiveMailbox;
        /**
         * Sex and Status follow the same pattern as AccountType: int codes that default to 0
         * beside texts that default to null, with no link kept between them.
         */
        private int Sex;
        private String SexText;
        private int Status;
        private String StatusText;

        public int getAccountType() {
            return AccountType;
        }

        public void setAccountType(int AccountType) {
            this.AccountType = AccountType;
        }

        public String getAccountTypeText() {
            return AccountTypeText;
        }

        public void setAccountTypeText(String AccountTypeText) {
            this.AccountTypeText = AccountTypeText;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getHeadPortrait() {
            return HeadPortrait;
        }

        public void setHeadPortrait(String HeadPortrait) {
            this.HeadPortrait = HeadPortrait;
        }

        public String getInviteCode() {
            return InviteCode;
        }

        public void setInviteCode(String InviteCode) {
            this.InviteCode = InviteCode;
        }

        public String getLoginName() {
            return LoginName;
        }

        public void setLoginName(String LoginName) {
            this.LoginName = LoginName;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getPK_EAID() {
            return PK_EAID;
        }

        public void setPK_EAID(String PK_EAID) {
            this.PK_EAID = PK_EAID;
        }

        public String getPK_EID() {
            return PK_EID;
        }

        public void setPK_EID(String PK_EID) {
            this.PK_EID = PK_EID;
        }

        public String getPositionName() {
            return PositionName;
        }

        public void setPositionName(String PositionName) {
            this.PositionName = PositionName;
        }

        public String getReceiveMailbox() {
            return ReceiveMailbox;
        }

        public void setReceiveMailbox(String ReceiveMailbox) {
            this.ReceiveMailbox = ReceiveMailbox;
        }

        public int getSex() {
            return Sex;
        }

        public void setSex(int Sex) {
            this.Sex = Sex;
        }

        public String getSexText() {
            return SexText;
        }

        public void setSexText(String SexText) {
            this.SexText = SexText;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        public String getStatusText() {
            return StatusText;
        }

        public void setStatusText(String StatusText) {
            this.StatusText = StatusText;
        }
    }
}
