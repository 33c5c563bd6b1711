package cn.telveza.recruit.noahHttp.lchttp2rx.exception;

/**
 * The request was broken off on purpose; subscribers should not treat it as a failure to show.
 */
public class RequestBreakException extends RuntimeException {
}
