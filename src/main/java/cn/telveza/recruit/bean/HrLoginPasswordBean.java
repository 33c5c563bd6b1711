/*
 * Holds the result of an HR password login. Data carries the account name and status values, an
 * OpenId, and an access token with its type, scope, refresh token and both expiry times. The class
 * only stores these values; nothing here compares the expiry times to a clock. Because DataBean is
 * Serializable and holds the tokens as plain strings, any serialized copy contains them.
 */
package cn.telveza.recruit.bean;

import java.io.Serializable;

public class HrLoginPasswordBean extends BaseBean {


    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean implements Serializable {

        private String Name;
        /**
         * AuthStatus, FromType and LoginType are bare ints with no constants in this class, and an
         * unset value reads as 0.
         */
        private int AuthStatus;
        private int FromType;
        /**
         * Both booleans read false when not set and are accessed through isAccountPerfect() and
         * isFaceIdVerify().
         */
        private boolean AccountPerfect;
        private int LoginType;
        private String OpenId;
        private boolean FaceIdVerify;
        /**
         * AccessToken and TokenType are separate strings, so combining them into one value is up
         * to the caller.
         */
        private String AccessToken;
        private String TokenType;
        private String Scope;
        private String RefreshToken;
        /**
         * Both expiry values are long, so values beyond the int range are not truncated. No unit
         * is recorded here, so compare them only with values in the same unit.
         */
        private long TokenExpiresTime;
        private long RefreshTokenExpiresTime;

        public String getAccessToken() {
            return AccessToken;
        }

        public int getAuthStatus() {
            return AuthStatus;
        }

        public int getFromType() {
            return FromType;
        }

        public int getLoginType() {
            return LoginType;
        }

        public String getName() {
            return Name;
        }

        public String getOpenId() {
            return OpenId;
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

        public void setAccessToken(String accessToken) {
            AccessToken = accessToken;
        }

        public void setAccountPerfect(boolean accountPerfect) {
            AccountPerfect = accountPerfect;
        }

        public void setAuthStatus(int authStatus) {
            AuthStatus = authStatus;
        }

        public void setFaceIdVerify(boolean faceIdVerify) {
            FaceIdVerify = faceIdVerify;
        }

        public void setFromType(int fromType) {
            FromType = fromType;
        }

        public void setLoginType(int loginType) {
            LoginType = loginType;
        }

        public void setName(String name) {
            Name = name;
        }

        public void setOpenId(String openId) {
            OpenId = openId;
        }

        public void setRefreshToken(String refreshToken) {
            RefreshToken = refreshToken;
        }

        public void setRefreshTokenExpiresTime(long refreshTokenExpiresTime) {
            RefreshTokenExpiresTime = refreshTokenExpiresTime;
        }

        public void setScope(String scope) {
            Scope = scope;
        }

        public void setTokenExpiresTime(long tokenExpiresTime) {
            TokenExpiresTime = tokenExpiresTime;
        }

        public void setTokenType(String tokenType) {
            TokenType = tokenType;
        }
    }
}
