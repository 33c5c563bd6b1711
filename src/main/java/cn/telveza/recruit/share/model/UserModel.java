/*
 * Plain mutable holder for three strings, code, state and openId, with a getter and setter each
 * and no validation; unset fields stay null.
 */
package cn.telveza.recruit.share.model;

public class UserModel {

    private String code;
    private String state;
    private String openId;

    public String getCode() {
        return code;
    }

    public String getOpenId() {
        return openId;
    }

    public String getState() {
        return state;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setState(String state) {
        this.state = state;
    }
}
