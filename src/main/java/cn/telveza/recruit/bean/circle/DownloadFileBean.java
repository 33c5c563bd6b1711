package cn.telveza.recruit.bean.circle;

import java.io.Serializable;

/**
 * A download asked for by a web page: type "img" or "file", and its url.
 */
public class DownloadFileBean implements Serializable {
    private String url;
    private String type;

    public String getUrl() {
        return url;
    }

    public String getType() {
        return type;
    }
}
