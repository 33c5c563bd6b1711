/*
 * Holds one feedback entry: an int type and a ContentBean that wraps the text and a list of
 * MediaBean items.
 */
package cn.telveza.recruit.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Unlike the response beans beside it, this class implements Serializable itself instead of
 * extending BaseBean.
 */
public class FeedbackBean implements Serializable {
    /**
     * FeedBackType : 1
     */
    private int FeedBackType;
    /**
     * The wrapper and its text share the name Content, so the text is read with
     * getContent().getContent(), and the outer call returns null until the wrapper is set.
     */
    private ContentBean Content;

    public int getFeedBackType() {
        return FeedBackType;
    }

    public void setFeedBackType(int FeedBackType) {
        this.FeedBackType = FeedBackType;
    }

    public ContentBean getContent() {
        return Content;
    }

    public void setContent(ContentBean Content) {
        this.Content = Content;
    }

    public static class ContentBean implements Serializable {
        /**
         * Content : 反馈内容
         */

        private String Content;
        private List<MediaBean> Media;

        public String getContent() {
            return Content;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public List<MediaBean> getMedia() {
            return Media;
        }

        public void setMedia(List<MediaBean> Media) {
            this.Media = Media;
        }
    }
}
