/*
 * Mutable holder for shared text: a title, a body text and an action URL, all null until set.
 */
package cn.telveza.recruit.share.media;

/**
 * 本类用于：分享的文本内容实体。
 */

public class ShareTextMedia extends BaseShareMedia {

    private String title;
    private String text;
    private String actionUrl;

    public String getActionUrl() {
        return actionUrl;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Stores the value unchanged; nothing here checks that it is a well-formed URL.
     */
    public void setActionUrl(String actionUrl) {
        this.actionUrl = actionUrl;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
