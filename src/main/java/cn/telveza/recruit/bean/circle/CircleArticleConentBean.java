/*
 * Models one circle article's full content inside a response: the outer class adds a Data slot to
 * BaseBean, and DataBean holds the comment, praise and share counts, the creation time string, the
 * publisher and the article body. The nested CircleContentBean groups author, title and content
 * text, while PublishConsumerBean groups the publisher's name and PK_PAID. Accessors are plain
 * reads and writes, so what a setter receives is exactly what the matching getter returns.
 */
package cn.telveza.recruit.bean.circle;

import cn.telveza.recruit.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class CircleArticleConentBean extends BaseBean {

    /**
     * getData returns null until a DataBean has been set, so code that walks into the article must
     * guard that first step.
     */
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * A static nested Serializable class, usable without an outer object; serializing it fails at
     * run time if any referenced field, such as Anonymous or Media, holds a non-serializable
     * object.
     */
    public static class DataBean implements Serializable{

        /**
         * Both Anonymous and Media are plain Object fields, so any value can be stored and readers
         * need an instanceof check before casting.
         */
        private Object Anonymous;
        /**
         * Unset int fields read as 0; for instance a fresh DataBean reports CommentNumber 0,
         * PraiseNumber 0 and ShareNumber 0 before any setter runs.
         */
        private int AnonymousStatus;
        private CircleContentBean CircleContent;
        private int CircleType;
        private int CommentNumber;
        private String CreateTime;
        private String Description;
        /**
         * Defaults to false, so an article whose praise state was never set reads as not praised
         * through isIsPraise.
         */
        private boolean IsPraise;
        private Object Media;
        private String PK_CID;
        private int PraiseNumber;
        private PublishConsumerBean PublishConsumer;
        private int PublishType;
        private String PublishUserID;
        private int ShareNumber;
        /**
         * setSubject keeps the given list itself rather than a copy, so changes made to it later
         * through any holder show through getSubject.
         */
        private List<String> Subject;

        public Object getAnonymous() {
            return Anonymous;
        }

        public void setAnonymous(Object Anonymous) {
            this.Anonymous = Anonymous;
        }

        public int getAnonymousStatus() {
            return AnonymousStatus;
        }

        public void setAnonymousStatus(int AnonymousStatus) {
            this.AnonymousStatus = AnonymousStatus;
        }

        public CircleContentBean getCircleContent() {
            return CircleContent;
        }

        public void setCircleContent(CircleContentBean CircleContent) {
            this.CircleContent = CircleContent;
        }

        public int getCircleType() {
            return CircleType;
        }

        public void setCircleType(int CircleType) {
            this.CircleType = CircleType;
        }

        public int getCommentNumber() {
            return CommentNumber;
        }

        public void setCommentNumber(int CommentNumber) {
            this.CommentNumber = CommentNumber;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getDescription() {
            return Description;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }

        public boolean isIsPraise() {
            return IsPraise;
        }

        public void setIsPraise(boolean IsPraise) {
            this.IsPraise = IsPraise;
        }

        public Object getMedia() {
            return Media;
        }

        public void setMedia(Object Media) {
            this.Media = Media;
        }

        public String getPK_CID() {
            return PK_CID;
        }

        public void setPK_CID(String PK_CID) {
            this.PK_CID = PK_CID;
        }

        public int getPraiseNumber() {
            return PraiseNumber;
        }

        public void setPraiseNumber(int PraiseNumber) {
            this.PraiseNumber = PraiseNumber;
        }

        public PublishConsumerBean getPublishConsumer() {
            return PublishConsumer;
        }

        public void setPublishConsumer(PublishConsumerBean PublishConsumer) {
            this.PublishConsumer = PublishConsumer;
        }

        public int getPublishType() {
            return PublishType;
        }

        public void setPublishType(int PublishType) {
            this.PublishType = PublishType;
        }

        public String getPublishUserID() {
            return PublishUserID;
        }

        public void setPublishUserID(String PublishUserID) {
            this.PublishUserID = PublishUserID;
        }

        public int getShareNumber() {
            return ShareNumber;
        }

        public void setShareNumber(int ShareNumber) {
            this.ShareNumber = ShareNumber;
        }

        public List<String> getSubject() {
            return Subject;
        }

        public void setSubject(List<String> Subject) {
            this.Subject = Subject;
        }

        /**
         * Three strings for the article body, author and title; each stays null until its setter
         * runs.
         */
        public static class CircleContentBean implements Serializable{

            private String Author;
            private String Content;
            private String Title;

            public String getAuthor() {
                return Author;
            }

            public void setAuthor(String Author) {
                this.Author = Author;
            }

            public String getContent() {
                return Content;
            }

            public void setContent(String Content) {
                this.Content = Content;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }
        }

        /**
         * Publisher's name and PK_PAID, held as strings and returned exactly as set, null before
         * that.
         */
        public static class PublishConsumerBean implements Serializable{

            private String Name;
            private String PK_PAID;

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public String getPK_PAID() {
                return PK_PAID;
            }

            public void setPK_PAID(String PK_PAID) {
                this.PK_PAID = PK_PAID;
            }
        }
    }
}
