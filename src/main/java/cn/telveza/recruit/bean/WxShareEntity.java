/*
 * Serializable set of four strings for a share, each stored and returned unchanged by its setter
 * and getter.
 */
package cn.telveza.recruit.bean;

import java.io.Serializable;

/**
 * What a share shows: title, description, link and image.
 */
public class WxShareEntity implements Serializable {
    /**
     * Fields stay null until set, and nothing here checks that the link or image are valid URLs.
     */
    private String Title;
    private String Desc;
    private String Url;
    private String ImgUrl;

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        this.Title = title;
    }

    public String getDesc() {
        return Desc;
    }

    public void setDesc(String desc) {
        this.Desc = desc;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        this.Url = url;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.ImgUrl = imgUrl;
    }
}
