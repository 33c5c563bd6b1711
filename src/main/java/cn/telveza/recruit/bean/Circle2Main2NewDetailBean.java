/*
 * A news detail reply. Data holds the news item, its hot comments, and whether it is praised. The
 * news item is read-only. The item's praised flag and each hot comment's praised flag can be set
 * in place.
 */
package cn.telveza.recruit.bean;

import java.io.Serializable;
import java.util.List;

public class Circle2Main2NewDetailBean extends BaseBean {
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    /**
     * IsPraised here refers to the news item, while each hot comment keeps its own flag.
     */
    public static class DataBean implements Serializable {
        private NewsBean News;
        private List<HotCommentsBean> HotComments;
        private boolean IsPraised;

        public NewsBean getNews() {
            return News;
        }

        public List<HotCommentsBean> getHotComments() {
            return HotComments;
        }

        public boolean isPraised() {
            return IsPraised;
        }

        public void setPraised(boolean praised) {
            this.IsPraised = praised;
        }
    }

    /**
     * Title, page URL, media source, referer and publish time, plus comment, browse and praise
     * counts. Nothing here has a setter.
     */
    public static class NewsBean implements Serializable {
        private String Title;
        private String PageUrl;
        private String MediaSource;
        private int Referer;
        private String PublishTime;
        private int Comment;
        private int Browse;
        private int Praise;

        public String getTitle() {
            return Title;
        }

        public String getPageUrl() {
            return PageUrl;
        }

        public String getMediaSource() {
            return MediaSource;
        }

        public int getReferer() {
            return Referer;
        }

        public String getPublishTime() {
            return PublishTime;
        }

        public int getComment() {
            return Comment;
        }

        public int getBrowse() {
            return Browse;
        }

        public int getPraise() {
            return Praise;
        }
    }

    /**
     * A comment with its PK_NCID, text, author and its own praised flag, which can be toggled
     * after a praise.
     */
    public static class HotCommentsBean implements Serializable {
        private String PK_NCID;
        private String Content;
        private boolean IsPraised;
        private ConsumerBean Consumer;

        public String getPK_NCID() {
            return PK_NCID;
        }

        public String getContent() {
            return Content;
        }

        public boolean isPraised() {
            return IsPraised;
        }

        public void setPraised(boolean praised) {
            this.IsPraised = praised;
        }

        public ConsumerBean getConsumer() {
            return Consumer;
        }
    }
}
