/*
 * Carries the pieces of one share action: title, text, link, image reference, a luckDraw string
 * and an int flag for whether the title gets the text appended.
 */
package cn.telveza.recruit.bean;

import java.io.Serializable;

public class ShareDataBean implements Serializable{
    private String share_title;
    private String share_text;
    private String share_url;
    private String luckDraw;
    private String share_img;

    public int getIsTitleAppendText() {
        return isTitleAppendText;
    }

    public void setIsTitleAppendText(int isTitleAppendText) {
        this.isTitleAppendText = isTitleAppendText;
    }

    /**
     * This is an int rather than a boolean, so it defaults to 0 and accepts any integer. Nothing
     * here limits it to two values, so readers decide which numbers count as set.
     */
    private int isTitleAppendText;


    public String getShare_title() {
        return share_title;
    }

    public void setShare_title(String share_title) {
        this.share_title = share_title;
    }

    public String getShare_text() {
        return share_text;
    }

    public void setShare_text(String share_text) {
        this.share_text = share_text;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public String getLuckDraw() {
        return luckDraw;
    }

    public void setLuckDraw(String luckDraw) {
        this.luckDraw = luckDraw;
    }

    public String getShare_img() {
        return share_img;
    }

    public void setShare_img(String share_img) {
        this.share_img = share_img;
    }
}
