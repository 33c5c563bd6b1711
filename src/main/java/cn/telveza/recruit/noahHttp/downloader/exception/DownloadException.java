/*
 * Unchecked exception for downloader failures that carries only a message, so callers need not
 * declare it.
 */
package cn.telveza.recruit.noahHttp.downloader.exception;

/**
 * Description：下载器异常类
 */
public class DownloadException extends RuntimeException {

    public DownloadException(String detailMessage) {
        super(detailMessage);
    }
}
