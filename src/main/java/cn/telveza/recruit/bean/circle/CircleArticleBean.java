/*
 * Holds a single circle article record under one Data slot added on top of BaseBean. DataBean
 * keeps the article's counters, creation time, flags and publisher. It nests CircleContentBean for
 * the author, title and body text, and PublishConsumerBean for the publisher's name and key. Every
 * method here only stores or returns a field, so values come back exactly as set and nothing is
 * checked, computed or copied.
 */
package cn.telveza.recruit.bean.circle;

import cn.telveza.recruit.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class CircleArticleBean extends BaseBean {

    /**
     * Null until setData runs; a wrapper built without a payload returns null from getData, so
     * readers must check it before going deeper.
     */
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Static and Serializable, so it can be created without an outer instance and handed on by
     * itself; Java serialization of it succeeds only if every object held in its fields, including
     * the two Object-typed ones, is itself serializable.
     */
    public static class DataBean implements Serializable{

        /**
         * Declared as Object, so any value fits; readers have to test and cast it at run time, and
         * nothing here fixes which type arrives.
         */
        private Object Anonymous;
        /**
         * The int fields start at 0 and IsPraise at false, so a record that was never filled looks
         * the same as one with real zero counts.
         */
        private int AnonymousStatus;
        private CircleContentBean CircleContent;
        private int CircleType;
        private int CommentNumber;
        private String CreateTime;
        private String Description;
        private boolean IsPraise;
        /**
         * Also typed Object; the same run-time check and cast applies before use.
         */
        private Object Media;
        private String PK_CID;
        private int PraiseNumber;
        private PublishConsumerBean PublishConsumer;
        private int PublishType;
        private String PublishUserID;
        private int ShareNumber;
        /**
         * Kept by reference: setSubject stores the caller's list and getSubject hands that same
         * list back, so edits on either side are shared.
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

        /**
         * Named isIsPraise, keeping the field's own name after the is prefix; there is no isPraise
         * here, so callers must use this exact name.
         */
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
         * Author, Content and Title are plain strings, each null until its setter is called.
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
         * Name and PK_PAID are both null until set; getPK_PAID returns the stored string
         * unchanged.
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
