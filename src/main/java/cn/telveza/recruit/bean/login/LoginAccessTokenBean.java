/*
 * Holds a login token response through getters and setters. A private Data object carries the
 * access and refresh tokens, their expiry values, the token type and scope, and several account
 * status flags. No method computes anything, and nothing here compares the expiry values against a
 * clock. The fields have no @SerializedName annotations, so a Gson-style mapper matches JSON keys
 * to the exact field names.
 */
package cn.telveza.recruit.bean.login;

import cn.telveza.recruit.bean.BaseBean;

import java.io.Serializable;

public class LoginAccessTokenBean extends BaseBean{

    /**
     * Unlike the public Data fields of the other response beans, this one is private, so only the
     * getter and setter reach it.
     */
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean implements Serializable{

        private String AccessToken;
        private boolean AccountPerfect;
        private int AuthStatus;
        /**
         * createTime is the only lowercase field among capitalised ones, so under field-name
         * mapping its key is createTime, not CreateTime.
         */
        private long createTime;
        private boolean FaceIdVerify;
        private String RefreshToken;
        /**
         * The expiry and creation values are primitive longs, so an absent key reads as 0. Their
         * unit is not fixed anywhere in this class.
         */
        private long RefreshTokenExpiresTime;
        private String Scope;
        private long TokenExpiresTime;
        private String TokenType;
        private boolean UserPerfect;
        /**
         * This field itself is named isNormalUser, so isNormalUser() returns the field and the
         * setter is setNormalUser. A field-name mapper reads the JSON key isNormalUser, and the
         * same holds for isGridMember.
         */
        private boolean isNormalUser;
        private boolean isGridMember;

        public String getAccessToken() {
            return AccessToken;
        }

        public int getAuthStatus() {
            return AuthStatus;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getRefreshToken() {
            return RefreshToken;
        }

        public long getRefreshTokenExpiresTime() {
            return RefreshTokenExpiresTime;
        }

        public String getScope() {
            return Scope;
        }

        public long getTokenExpiresTime() {
            return TokenExpiresTime;
        }

        public String getTokenType() {
            return TokenType;
        }

        public boolean isAccountPerfect() {
            return AccountPerfect;
        }

        public boolean isFaceIdVerify() {
            return FaceIdVerify;
        }

        public boolean isGridMember() {
            return isGridMember;
        }

        public boolean isNormalUser() {
            return isNormalUser;
        }

        public boolean isUserPerfect() {
            return UserPerfect;
        }

        public void setAccessToken(String AccessToken) {
            this.AccessToken = AccessToken;
        }

        public void setAccountPerfect(boolean accountPerfect) {
            AccountPerfect = accountPerfect;
        }

        public void setAuthStatus(int authStatus) {
            AuthStatus = authStatus;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setFaceIdVerify(boolean faceIdVerify) {
            FaceIdVerify = faceIdVerify;
        }

        public void setGridMember(boolean gridMember) {
            isGridMember = gridMember;
        }

        public void setNormalUser(boolean normalUser) {
            isNormalUser = normalUser;
        }

        public void setRefreshToken(String RefreshToken) {
            this.RefreshToken = RefreshToken;
        }

        public void setRefreshTokenExpiresTime(long RefreshTokenExpiresTime) {
            this.RefreshTokenExpiresTime = RefreshTokenExpiresTime;
        }

        public void setScope(String Scope) {
            this.Scope = Scope;
        }

        public void setTokenExpiresTime(long TokenExpiresTime) {
            this.TokenExpiresTime = TokenExpiresTime;
        }

        public void setTokenType(String TokenType) {
            this.TokenType = TokenType;
        }

        public void setUserPerfect(boolean userPerfect) {
            UserPerfect = userPerfect;
        }
    }

}
