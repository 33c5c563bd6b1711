/*
 * Holds a user's base profile response in a wrapper. Its Data carries name, login name, head
 * portrait, an IM token, the PK_UID key, a UMengID, a parent invite code and three boolean flags.
 * Values are kept exactly as set, and no getter checks or converts anything.
 */
package cn.telveza.recruit.bean;

import java.io.Serializable;

public class UserBaseInfo extends BaseBean {

    private DataBean Data;


    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * The three boolean flags default to false when never set, so false cannot be told apart from
     * a missing value. The string fields read as null in the same case.
     */
    public static class DataBean implements Serializable {

        private String HeadPortrait;
        private String IMToken;
        private String LoginName;
        private String Name;
        private String PK_UID;
        private String UMengID;
        private boolean IsGridMember;
        private boolean IsGridMemberComplete;
        private boolean UserPerfect;
        private String ParentInviteCode;

        public String getHeadPortrait() {
            return HeadPortrait;
        }

        public void setHeadPortrait(String HeadPortrait) {
            this.HeadPortrait = HeadPortrait;
        }

        public String getIMToken() {
            return IMToken;
        }

        public void setIMToken(String IMToken) {
            this.IMToken = IMToken;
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

        public String getPK_UID() {
            return PK_UID;
        }

        public void setPK_UID(String PK_UID) {
            this.PK_UID = PK_UID;
        }

        public String getUMengID() {
            return UMengID;
        }

        public void setUMengID(String UMengID) {
            this.UMengID = UMengID;
        }

        /**
         * The accessor names follow the boolean is/set form without the Is prefix. By JavaBeans
         * rules the property is therefore gridMember while the field is IsGridMember, so mapping
         * by field name and mapping by accessor name see different names. The same holds for
         * IsGridMemberComplete.
         */
        public boolean isGridMember() {
            return IsGridMember;
        }

        public void setGridMember(boolean GridMember) {
            IsGridMember = GridMember;
        }

        public boolean isGridMemberComplete() {
            return IsGridMemberComplete;
        }

        public void setGridMemberComplete(boolean GridMemberComplete) {
            IsGridMemberComplete = GridMemberComplete;
        }

        public boolean isUserPerfect() {
            return UserPerfect;
        }

        public void setUserPerfect(boolean UserPerfect) {
            this.UserPerfect = UserPerfect;
        }

        public String getParentInviteCode() {
            return ParentInviteCode;
        }

        public void setParentInviteCode(String ParentInviteCode) {
            this.ParentInviteCode = ParentInviteCode;
        }
    }
}
