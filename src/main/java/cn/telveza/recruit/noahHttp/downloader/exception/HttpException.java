/*
 * Unchecked exception for HTTP request failures that carries only a message, so throwing methods
 * need no throws clause.
 */
package cn.telveza.recruit.noahHttp.downloader.exception;

/**
 * Description：HTTP请求异常类
 */
public class HttpException extends RuntimeException {

    public HttpException(String detailMessage) {
        super(detailMessage);
    }
}
