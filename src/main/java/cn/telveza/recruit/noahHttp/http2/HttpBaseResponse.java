/*
 * Serializable envelope for a server reply. It offers two sets of fields: lower-case code, msg and
 * content, and capitalized ErrCode, ErrMsg and Data, each payload typed T. For serialization to
 * succeed, T's runtime value must itself be Serializable. The requestBreak flag is a plain boolean
 * that defaults to false.
 */
package cn.telveza.recruit.noahHttp.http2;

import java.io.Serializable;

public class HttpBaseResponse<T> implements Serializable {
    private String busiCode;
    private int code;
    /**
     * Payload slot read through getContent, separate from Data even though both share type T.
     */
    private T content;
    private String msg;
    private String status;
    private String uid;
    private String version;
    private boolean requestBreak;
    /**
     * The capitalized fields are reached through getErrCode, getErrMsg and getData, whose names
     * differ from the field names by case.
     */
    private int ErrCode;
    private String ErrMsg;
    private T Data;


    public String getBusiCode() {
        return busiCode;
    }

    public int getCode() {
        return code;
    }

    public T getContent() {
        return content;
    }

    public T getData() {
        return Data;
    }

    public int getErrCode() {
        return ErrCode;
    }

    public String getErrMsg() {
        return ErrMsg;
    }

    public String getMsg() {
        return msg;
    }

    public String getStatus() {
        return status;
    }

    public String getUid() {
        return uid;
    }

    public String getVersion() {
        return version;
    }

    public boolean isRequestBreak() {
        return requestBreak;
    }

    public void setBusiCode(String busiCode) {
        this.busiCode = busiCode;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setContent(T content) {
        this.content = content;
    }

    /**
     * This assigns the field Data, so a value given to setData is read back with getData and never
     * with getContent.
     */
    public void setData(T data) {
        Data = data;
    }

    public void setErrCode(int errCode) {
        ErrCode = errCode;
    }

    public void setErrMsg(String errMsg) {
        ErrMsg = errMsg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRequestBreak(boolean requestBreak) {
        this.requestBreak = requestBreak;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public String toString() {
        // Only the lower-case fields are printed; ErrCode, ErrMsg and Data are left out, and
        // content goes through its own toString.
        return "HttpBaseResponse{" +
                "busiCode='" + busiCode + '\'' +
                ", code=" + code +
                ", content=" + content +
                ", msg='" + msg + '\'' +
                ", status='" + status + '\'' +
                ", uid='" + uid + '\'' +
                ", version='" + version + '\'' +
                ", requestBreak=" + requestBreak +
                '}';
    }
}
