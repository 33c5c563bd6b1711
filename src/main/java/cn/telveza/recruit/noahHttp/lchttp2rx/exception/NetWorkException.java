package cn.telveza.recruit.noahHttp.lchttp2rx.exception;

/**
 * Transport or HTTP failure, with the failure code.
 */
public class NetWorkException extends RuntimeException {
    private final int code;

    public NetWorkException(String message, Throwable cause, int code) {
        super(message, cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
