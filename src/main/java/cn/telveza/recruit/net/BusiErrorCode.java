/*
 * Pairs each business status code from the server with a message; NetworkHelper compares a
 * request's error code against these code values and toasts the matching messages.
 */
package cn.telveza.recruit.net;

/**
 * 错误码
 */
public enum BusiErrorCode {

    OPTION_SUCCESS(200, "操作成功"),
    OPTION_FAIL(201, "操作失败"),
    PAGE_REDIRECTED(302, "页面跳转"),
    TOKEN_INVALID(401, "凭证无效"),
    NO_PERMISSION(403, "没有权限"),
    BUSI_ERR(404, "系统异常");

    public int code;
    public String message;

    BusiErrorCode(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
