/*
 * Mutable holder for sharing a web page: a title, a description, a cover Bitmap and the URL that
 * opens on tap. The fields are independent and unchecked, so nothing here stops a share from
 * lacking a URL or a thumbnail.
 */
package cn.telveza.recruit.share.media;

import android.graphics.Bitmap;

/**
 * 本类用于：分享网页实体。
 */

public class ShareWebMedia extends BaseShareMedia{

    // 标题
    private String title;
    // 描述内容
    private String description;
    // 封面图
    private Bitmap thumb;
    // 点击后打开的网页地址
    private String webPageUrl;

    public String getDescription() {
        return description;
    }

    public Bitmap getThumb() {
        return thumb;
    }

    public String getTitle() {
        return title;
    }

    public String getWebPageUrl() {
        return webPageUrl;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Keeps the reference that is passed in; the Bitmap is neither copied nor scaled here.
     */
    public void setThumb(Bitmap thumb) {
        this.thumb = thumb;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWebPageUrl(String webPageUrl) {
        this.webPageUrl = webPageUrl;
    }
}
