/*
 * Holds the result of a password login in a wrapper. Its Data carries an access token and a
 * refresh token with their two expiry times, plus token type, scope, login and source type codes,
 * an OpenId and a UserPerfect flag. The values are only stored and returned. Nothing here checks
 * expiry or refreshes a token, so callers must compare the expiry times themselves.
 */
package cn.telveza.recruit.bean;

import java.io.Serializable;

public class UserLoginPasswordBean extends BaseBean {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean implements Serializable {

        private String AccessToken;
        private String RefreshToken;
        /**
         * Both expiry times are longs that read as 0 when never set. Their unit and reference
         * point are not fixed here, so any comparison with a clock must match what the setter was
         * given.
         */
        private long TokenExpiresTime;
        private long RefreshTokenExpiresTime;
        private String TokenType;
        private String Scope;
        /**
         * LoginType and FromType are bare int codes defaulting to 0, and nothing here limits their
         * range.
         */
        private int LoginType;
        private int FromType;
        private String OpenId;
        /**
         * UserPerfect defaults to false when never set, the same as a real false.
         */
        private boolean UserPerfect;

        public String getAccessToken() {
            return AccessToken;
        }

        public void setAccessToken(String AccessToken) {
            this.AccessToken = AccessToken;
        }

        public String getRefreshToken() {
            return RefreshToken;
        }

        public void setRefreshToken(String RefreshToken) {
            this.RefreshToken = RefreshToken;
        }

        public long getTokenExpiresTime() {
            return TokenExpiresTime;
        }

        public void setTokenExpiresTime(long TokenExpiresTime) {
            this.TokenExpiresTime = TokenExpiresTime;
        }

        public long getRefreshTokenExpiresTime() {
            return RefreshTokenExpiresTime;
        }

        public void setRefreshTokenExpiresTime(long RefreshTokenExpiresTime) {
            this.RefreshTokenExpiresTime = RefreshTokenExpiresTime;
        }

        public String getTokenType() {
            return TokenType;
        }

        public void setTokenType(String TokenType) {
            this.TokenType = TokenType;
        }

        public String getScope() {
            return Scope;
        }

        public void setScope(String Scope) {
            this.Scope = Scope;
        }

        public int getLoginType() {
            return LoginType;
        }

        public void setLoginType(int LoginType) {
            this.LoginType = LoginType;
        }

        public int getFromType() {
            return FromType;
        }

        public void setFromType(int FromType) {
            this.FromType = FromType;
        }

        public String getOpenId() {
            return OpenId;
        }

        public void setOpenId(String OpenId) {
            this.OpenId = OpenId;
        }

        public boolean isUserPerfect() {
            return UserPerfect;
        }

        public void setUserPerfect(boolean UserPerfect) {
            this.UserPerfect = UserPerfect;
        }
    }
}
