/*
 * Mutable holder for sharing a mini program: its ID, a title, a description, a page path, a cover
 * Bitmap, a fallback web page URL and a program type. The setters store values without checks, and
 * the strings and the Bitmap are null until set.
 */
package cn.telveza.recruit.share.media;

import android.graphics.Bitmap;

/**
 * 本类用于：分享小程序的实体。
 */

public class ShareMiniProgramMedia extends BaseShareMedia {

    // 小程序ID
    private String userName;
    // 标题
    private String title;
    // 描述内容
    private String description;
    // 页面路径
    private String path;
    // 封面图
    private Bitmap thumb;
    // 兼容开发
    private String webPageUrl;
    // 小程序分类，正式、测试、体验
    private int miniProgramType;

    public String getDescription() {
        return description;
    }

    /**
     * Returns 0 if the type was never set, because the field is a primitive int.
     */
    public int getMiniProgramType() {
        return miniProgramType;
    }

    public String getPath() {
        return path;
    }

    public Bitmap getThumb() {
        return thumb;
    }

    public String getTitle() {
        return title;
    }

    public String getUserName() {
        return userName;
    }

    public String getWebPageUrl() {
        return webPageUrl;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Stores any int as given; nothing checks it against the release, test and preview categories
     * named on the field.
     */
    public void setMiniProgramType(int miniProgramType) {
        this.miniProgramType = miniProgramType;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setThumb(Bitmap thumb) {
        this.thumb = thumb;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setWebPageUrl(String webPageUrl) {
        this.webPageUrl = webPageUrl;
    }
}
