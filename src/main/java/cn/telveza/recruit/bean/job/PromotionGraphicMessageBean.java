/*
 * Holds the text, image and link fields of one promotional message as a Serializable value object.
 * Each accessor reads or writes one field directly, with no validation, and unset fields read as
 * null, or as 0 for LinkType.
 */
package cn.telveza.recruit.bean.job;

import java.io.Serializable;

public class PromotionGraphicMessageBean implements Serializable {

    private String BannerImg;
    private String Content;
    /**
     * An int, so a message that never had its link type set reads 0, which cannot be told apart
     * from an explicit 0.
     */
    private int LinkType;
    private String LinkUrl;
    /**
     * Kept separate from LinkUrl; nothing here falls back from one to the other when either is
     * null or empty.
     */
    private String LinkUrlAndroid;
    private String OpenTip;
    private String Title;

    public String getBannerImg() {
        return BannerImg;
    }

    public String getContent() {
        return Content;
    }

    public int getLinkType() {
        return LinkType;
    }

    public String getLinkUrl() {
        return LinkUrl;
    }

    public String getLinkUrlAndroid() {
        return LinkUrlAndroid;
    }

    public String getOpenTip() {
        return OpenTip;
    }

    public String getTitle() {
        return Title;
    }

    public void setBannerImg(String BannerImg) {
        this.BannerImg = BannerImg;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public void setLinkType(int LinkType) {
        this.LinkType = LinkType;
    }

    public void setLinkUrl(String LinkUrl) {
        this.LinkUrl = LinkUrl;
    }

    public void setLinkUrlAndroid(String LinkUrlAndroid) {
        this.LinkUrlAndroid = LinkUrlAndroid;
    }

    public void setOpenTip(String OpenTip) {
        this.OpenTip = OpenTip;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }
}
