/*
 * An unchecked exception for server error answers. It carries both a numeric code and a separate
 * business code string, kept alongside the message and cause. Neither code is checked or changed.
 */
package cn.telveza.recruit.noahHttp.lchttp2rx.exception;

/**
 * The server answered with a business error code.
 */
public class BusinessException extends RuntimeException {
    private final int code;
    private final String busiCode;

    public BusinessException(String message, Exception cause, int code, String busiCode) {
        super(message, cause);
        this.code = code;
        this.busiCode = busiCode;
    }

    public int getCode() {
        return code;
    }

    public String getBusiCode() {
        return busiCode;
    }
}
