/*
 * Holds a nested tree of plain values: the outer bean adds one DataBean to what it inherits from
 * BaseBean, the DataBean holds PageSize, Total and a list of RowsBean, and each RowsBean may link
 * to one PublishConsumerBean. Every field sits behind a get/set pair that stores or returns the
 * reference as is, with no checks, copies or computed values, so setters can be called in any
 * order. Unset fields keep Java defaults: 0 for int, false for boolean, and null for Data, Rows,
 * PublishConsumer and the strings.
 */
package cn.telveza.recruit.bean.circle;

import cn.telveza.recruit.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class CircleMineCommentBean extends BaseBean{

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * The nested classes implement Serializable but declare no serialVersionUID, so the runtime
     * derives one from each class's shape; adding, removing or retyping a field makes instances
     * written before the change fail to read back.
     */
    public static class DataBean implements Serializable {

        private int PageSize;
        /**
         * Total and PageSize are stored as given, and nothing here ties them to Rows.size(). A
         * page count derived from them, such as (45 + 10 - 1) / 10 = 5 for Total 45 and PageSize
         * 10, has to handle the default PageSize of 0.
         */
        private int Total;
        private List<RowsBean> Rows;

        public int getPageSize() {
            return PageSize;
        }

        /**
         * Returns the stored list itself, so adding to or removing from the result changes this
         * bean's rows.
         */
        public List<RowsBean> getRows() {
            return Rows;
        }

        public int getTotal() {
            return Total;
        }

        public void setPageSize(int PageSize) {
            this.PageSize = PageSize;
        }

        public void setRows(List<RowsBean> Rows) {
            this.Rows = Rows;
        }

        public void setTotal(int Total) {
            this.Total = Total;
        }

        public static class RowsBean implements Serializable {
            private int AnonymousStatus;
            /**
             * Typed Object rather than a bean class, so readers must cast it. Java serialization
             * of a RowsBean succeeds only if the object stored here is itself Serializable.
             */
            private Object Anonymous;

            public int getAnonymousStatus() {
                return AnonymousStatus;
            }

            public void setAnonymousStatus(int anonymousStatus) {
                AnonymousStatus = anonymousStatus;
            }

            public Object getAnonymous() {
                return Anonymous;
            }

            public void setAnonymous(Object anonymous) {
                Anonymous = anonymous;
            }

            private int CircleType;
            private String Comment;
            private int CommentNumber;
            private String CreateTime;
            private String Description;
            private String PK_CID;
            private int PraiseNumber;
            private PublishConsumerBean PublishConsumer;
            private int PublishType;
            private String PublishUserID;
            private int ShareNumber;
            private boolean IsPraise;
            /**
             * Also typed Object, with the same cast and Serializable rule as Anonymous; in
             * CircleNormalDetailBean the field of the same name is a List of MediaBeanX.
             */
            private Object Media;
            private List<String> Subject;

            public int getCircleType() {
                return CircleType;
            }

            public void setCircleType(int CircleType) {
                this.CircleType = CircleType;
            }

            public String getComment() {
                return Comment;
            }

            public void setComment(String comment) {
                Comment = comment;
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

            /**
             * The boolean property IsPraise gets the is-prefixed accessor name isIsPraise, so a
             * tool that goes by bean naming sees a property called isPraise.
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

            public List<String> getSubject() {
                return Subject;
            }

            public void setSubject(List<String> Subject) {
                this.Subject = Subject;
            }

            /**
             * Carries only HeadPortrait, Name and PK_PAID. setPublishConsumer stores this object
             * by reference, so later setter calls on it show through the RowsBean that holds it.
             */
            public static class PublishConsumerBean implements Serializable {

                private String HeadPortrait;
                private String Name;
                private String PK_PAID;

                public String getHeadPortrait() {
                    return HeadPortrait;
                }

                public void setHeadPortrait(String HeadPortrait) {
                    this.HeadPortrait = HeadPortrait;
                }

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
}
