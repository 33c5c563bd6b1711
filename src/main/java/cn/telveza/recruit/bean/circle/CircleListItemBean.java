/*
 * Models one page of circle posts. The outer class adds a Data slot to BaseBean; DataBean carries
 * PageSize, Total and the Rows list. Each RowsBean is a single post with its counters, publisher,
 * anonymous identity, media items, subjects and an activity link object. RowsBean implements
 * MultiItemEntity from the BaseRecyclerViewAdapterHelper library, whose multi-type adapters call
 * getItemType to pick a layout for each row; here that type is the post's CircleType. Each media
 * item may nest a MediaExpandBean with a size and a time length.
 */
package cn.telveza.recruit.bean.circle;

import cn.telveza.recruit.bean.BaseBean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class CircleListItemBean extends BaseBean {

    /**
     * Null until setData runs; getData on an unfilled wrapper returns null.
     */
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean implements Serializable{

        /**
         * PageSize and Total are kept exactly as set and are not checked against Rows.size().
         */
        private int PageSize;
        private int Total;
        /**
         * Held by reference; setRows keeps the caller's list and getRows returns it, so appending
         * to the returned list changes this page.
         */
        private List<RowsBean> Rows;

        public int getPageSize() {
            return PageSize;
        }

        public void setPageSize(int PageSize) {
            this.PageSize = PageSize;
        }

        public int getTotal() {
            return Total;
        }

        public void setTotal(int Total) {
            this.Total = Total;
        }

        public List<RowsBean> getRows() {
            return Rows;
        }

        public void setRows(List<RowsBean> Rows) {
            this.Rows = Rows;
        }

        /**
         * One post in the list; static, so it can be built without a DataBean, and as a
         * Serializable type it serializes only when every object in its fields is serializable
         * too.
         */
        public static class RowsBean implements MultiItemEntity,Serializable {
            /**
             * These match the values getItemType can report through CircleType; since CircleType
             * starts at 0, a row whose type was never set reports CIRCLE_TYPE_ARTICLE.
             */
            public static final int CIRCLE_TYPE_ARTICLE = 0;//文章类型
            public static final int CIRCLE_TYPE_NORMAL = 1;//圈子普通类型

            /**
             * Null until set; AnonymousStatus is a separate int and nothing here keeps the two in
             * step.
             */
            private AnonymousBean Anonymous;
            private int AnonymousStatus;
            private int CommentNumber;
            private String CreateTime;
            private String Description;
            private boolean IsPraise;
            private String PK_CID;
            private int PraiseNumber;
            private PublishConsumerBean PublishConsumer;
            private int PublishType;
            private String PublishUserID;
            private int ShareNumber;
            /**
             * A list of MediaBean items, kept by reference like Rows; null when unset, so code
             * counting media should check it before calling size().
             */
            private List<MediaBean> Media;
            private List<String> Subject;
            private int CircleType;//圈子类型
            /**
             * Has no access modifier, so any class in this package can read or write it directly
             * without the accessors. It shares its type's name; inside RowsBean the bare name in
             * an expression means this field, which is why setCircleActivityObject can assign it
             * without this.
             */
            CircleActivityObject CircleActivityObject;


            public CircleActivityObject getCircleActivityObject() {
                return CircleActivityObject;
            }

            public void setCircleActivityObject(CircleActivityObject circleActivityObject) {
                CircleActivityObject = circleActivityObject;
            }


            /**
             * Carries two strings, LinkInfo and LinkUrl, each null until set; nothing here checks
             * that LinkUrl is a well-formed address.
             */
            public static class CircleActivityObject implements Serializable{

                private String LinkInfo;
                private String LinkUrl;

                public String getLinkInfo() {
                    return LinkInfo;
                }

                public void setLinkInfo(String linkInfo) {
                    LinkInfo = linkInfo;
                }

                public String getLinkUrl() {
                    return LinkUrl;
                }

                public void setLinkUrl(String linkUrl) {
                    LinkUrl = linkUrl;
                }
            }


            public int getCircleType() {
                return CircleType;
            }

            public void setCircleType(int circleType) {
                CircleType = circleType;
            }

            public AnonymousBean getAnonymous() {
                return Anonymous;
            }

            public void setAnonymous(AnonymousBean Anonymous) {
                this.Anonymous = Anonymous;
            }

            public int getAnonymousStatus() {
                return AnonymousStatus;
            }

            public void setAnonymousStatus(int AnonymousStatus) {
                this.AnonymousStatus = AnonymousStatus;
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

            /**
             * isPraise and setPraise read and write the same IsPraise field as isIsPraise and
             * setIsPraise; after setIsPraise(true), isPraise also returns true.
             */
            public boolean isPraise() {
                return IsPraise;
            }

            public void setPraise(boolean praise) {
                IsPraise = praise;
            }

            public void setIsPraise(boolean IsPraise) {
                this.IsPraise = IsPraise;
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

            public List<MediaBean> getMedia() {
                return Media;
            }

            public void setMedia(List<MediaBean> Media) {
                this.Media = Media;
            }

            public List<String> getSubject() {
                return Subject;
            }

            public void setSubject(List<String> Subject) {
                this.Subject = Subject;
            }

            /**
             * Returns CircleType unchanged, so a value of 1 gives CIRCLE_TYPE_NORMAL and 0 gives
             * CIRCLE_TYPE_ARTICLE; any other number passes through as is, since nothing here maps
             * or limits it.
             */
            @Override
            public int getItemType() {
                return CircleType;
            }

            /**
             * HeadPortrait and Name strings, both null until set.
             */
            public static class AnonymousBean implements Serializable{

                private String HeadPortrait;
                private String Name;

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
            }

            /**
             * One media item: MediaType is an int that reads 0 when unset, MediaUrl a string, and
             * MediaExpand stays null until set, so reading size or time length needs a null check
             * first.
             */
            public static class MediaBean implements Serializable{

                private MediaExpandBean MediaExpand;
                private int MediaType;
                private String MediaUrl;

                public MediaExpandBean getMediaExpand() {
                    return MediaExpand;
                }

                public void setMediaExpand(MediaExpandBean MediaExpand) {
                    this.MediaExpand = MediaExpand;
                }

                public int getMediaType() {
                    return MediaType;
                }

                public void setMediaType(int MediaType) {
                    this.MediaType = MediaType;
                }

                public String getMediaUrl() {
                    return MediaUrl;
                }

                public void setMediaUrl(String MediaUrl) {
                    this.MediaUrl = MediaUrl;
                }

                /**
                 * Two int values, both 0 when unset; nothing here fixes their units.
                 */
                public static class MediaExpandBean implements Serializable{

                    private int MediaSize;
                    private int MediaTimeLength;

                    public int getMediaSize() {
                        return MediaSize;
                    }

                    public void setMediaSize(int MediaSize) {
                        this.MediaSize = MediaSize;
                    }

                    public int getMediaTimeLength() {
                        return MediaTimeLength;
                    }

                    public void setMediaTimeLength(int MediaTimeLength) {
                        this.MediaTimeLength = MediaTimeLength;
                    }
                }
            }
        }
    }
}
