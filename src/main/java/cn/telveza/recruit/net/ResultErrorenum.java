/*
 * Maps numeric error codes to user-facing messages, each constant pairing one code with its text.
 */
package cn.telveza.recruit.net;

public enum  ResultErrorenum {

    USERNOTEXIT(101, "账户不存在或密码错误"),
    COUNTNOTEXIT(102, "无记录"),
    VARCODEERROR(103, "验证码错误"),
    DEVICENOTEXIT(104, "设备不存在"),
    PARAMERROR(141, "参数错误"),
    IDCARDERROR(106, "身份证号码错误"),
    SERVERERROR(181, "服务器错误"),
    notpassToken(109, "未传token，请重新登录"),
    loginout(110, "请重新登录"),
    payoverlevel(108, "当月购买流量已达上限");

    private int code;
    private String errorMsg;

    ResultErrorenum(int code, String errorMsg) {
        this.code = code;
        this.errorMsg = errorMsg;
    }

    public int getCode() {
        return code;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    /**
     * Each constant is a single shared instance, so changing its code or message here changes it
     * for every caller for the rest of the process.
     */
    public void setCode(int code) {
        this.code = code;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

}
