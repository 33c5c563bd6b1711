/*
 * Carries the data for a face check: id strings, sign and nonce, plus an error flag, message and
 * int status code. Callers can compare that status code against the two constants declared here.
 */
package cn.telveza.recruit.bean;

import java.io.Serializable;

public class FacingInfoBean extends BaseBean {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean data) {
        Data = data;
    }

    /**
     * Both constants are plain ints, and nothing in this class ties them to StatusCode, so any
     * comparison happens in whatever code reads the bean.
     */
    public static final int ERROR_RE_VERIFY = 1;    //异常处理-需要重新实名认证
    public static final int ERROR_HAS_BOUND = 2;    //异常处理-已被绑定

    public static class DataBean implements Serializable {

        private String OrderNo;
        private String FaceId;
        private String Sign;
        private String Nonce;
        private String UserId;
        /**
         * The accessors are isError and setError, so getter-based tools see a property named
         * error, while field-based mapping sees IsError.
         */
        private boolean IsError;
        private String ErrorMsg;
        /**
         * A primitive, so it is 0 when never set, which matches neither constant above.
         */
        private int StatusCode;

        public String getOrderNo() {
            return OrderNo;
        }

        public String getFaceId() {
            return FaceId;
        }

        public String getSign() {
            return Sign;
        }

        public String getNonce() {
            return Nonce;
        }

        public String getUserId() {
            return UserId;
        }

        public boolean isError() {
            return IsError;
        }

        public String getErrorMsg() {
            return ErrorMsg;
        }

        public int getStatusCode() {
            return StatusCode;
        }

        public void setOrderNo(String orderNo) {
            OrderNo = orderNo;
        }

        public void setFaceId(String faceId) {
            FaceId = faceId;
        }

        public void setSign(String sign) {
            Sign = sign;
        }

        public void setNonce(String nonce) {
            Nonce = nonce;
        }

        public void setUserId(String userId) {
            UserId = userId;
        }

        public void setError(boolean error) {
            IsError = error;
        }

        public void setErrorMsg(String errorMsg) {
            ErrorMsg = errorMsg;
        }

        public void setStatusCode(int statusCode) {
            StatusCode = statusCode;
        }
    }
}
