/*
 * Holds one item's detail as a tree: the outer bean adds a single DataBean to what BaseBean gives,
 * and the DataBean keeps the item's int, string and boolean fields beside an AnonymousBean, a
 * PublishConsumerBean, a CircleContentBean and a top-level list of MediaBeanX. Media entries
 * appear at two levels with separate classes: CircleContentBean.MediaBean inside the content and
 * MediaBeanX on the DataBean, each with its own MediaExpand child. Every accessor stores or
 * returns the given reference unchanged, so callers share lists and child objects with the bean,
 * and unset fields read as 0, false or null.
 */
package cn.telveza.recruit.bean.circle;

import cn.telveza.recruit.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class CircleNormalDetailBean extends BaseBean{

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean implements Serializable {

        /**
         * Typed AnonymousBean with HeadPortrait and Name, whereas the like-named field in
         * CircleMineCommentBean's rows is a plain Object.
         */
        private AnonymousBean Anonymous;
        private int CircleType;
        private String CreateTime;
        private String Description;
        private boolean IsPraise;
        private String PK_CID;
        private int PraiseNumber;
        /**
         * The simple name resolves to a type in this package, not to the nested
         * CircleMineCommentBean.DataBean.RowsBean.PublishConsumerBean, which would need its
         * qualified name, so the two are distinct types and cannot be assigned to each other.
         */
        private PublishConsumerBean PublishConsumer;
        private int PublishType;
        private String PublishUserID;
        /**
         * AnonymousStatus and Anonymous are separate fields with no link in this code; setting one
         * neither fills nor clears the other.
         */
        private int AnonymousStatus;
        private int ShareNumber;
        private int CommentNumber;
        /**
         * Null until set. Its Author, Content, Title and Media are kept apart from the Description
         * and Media fields on this DataBean.
         */
        private CircleContentBean CircleContent;
        /**
         * Holds MediaBeanX, not CircleContentBean.MediaBean. The two classes have the same three
         * fields but are unrelated types, so a list of one cannot be assigned to the other, and
         * moving entries means copying each field.
         */
        private List<MediaBeanX> Media;
        private List<String> Subject;

        public AnonymousBean getAnonymous() {
            return Anonymous;
        }

        public void setAnonymous(AnonymousBean anonymous) {
            Anonymous = anonymous;
        }

        public int getCircleType() {
            return CircleType;
        }

        public void setCircleType(int CircleType) {
            this.CircleType = CircleType;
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
         * The getter is named isIsPraise for the property IsPraise, matching the pair in
         * CircleMineCommentBean's rows.
         */
        public boolean isIsPraise() {
            return IsPraise;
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

        public int getAnonymousStatus() {
            return AnonymousStatus;
        }

        public void setAnonymousStatus(int AnonymousStatus) {
            this.AnonymousStatus = AnonymousStatus;
        }

        public int getShareNumber() {
            return ShareNumber;
        }

        public void setShareNumber(int ShareNumber) {
            this.ShareNumber = ShareNumber;
        }

        public int getCommentNumber() {
            return CommentNumber;
        }

        public void setCommentNumber(int CommentNumber) {
            this.CommentNumber = CommentNumber;
        }

        public CircleContentBean getCircleContent() {
            return CircleContent;
        }

        public void setCircleContent(CircleContentBean CircleContent) {
            this.CircleContent = CircleContent;
        }

        public List<MediaBeanX> getMedia() {
            return Media;
        }

        public void setMedia(List<MediaBeanX> Media) {
            this.Media = Media;
        }

        public List<String> getSubject() {
            return Subject;
        }

        public void setSubject(List<String> Subject) {
            this.Subject = Subject;
        }

        /**
         * These nested classes implement Serializable with no serialVersionUID, so the runtime
         * derives the id from each class's fields; changing a field breaks reading instances
         * serialized before the change.
         */
        public static class AnonymousBean implements Serializable {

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
         * Groups the content fields apart from the DataBean's own; its Media list uses the nested
         * MediaBean type declared below.
         */
        public static class CircleContentBean implements Serializable{

            private String Author;
            private String Content;
            private String Title;
            private List<MediaBean> Media;

            public String getAuthor() {
                return Author;
            }

            public void setAuthor(String author) {
                Author = author;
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

            public void setTitle(String title) {
                Title = title;
            }

            public List<MediaBean> getMedia() {
                return Media;
            }

            /**
             * Stores the caller's list reference, so later edits the caller makes to that list
             * show up here.
             */
            public void setMedia(List<MediaBean> Media) {
                this.Media = Media;
            }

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
                 * MediaSize and MediaTimeLength are int, so each holds at most 2147483647 and
                 * reads 0 when never set; this code attaches no unit to either.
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

        /**
         * Has the same three fields and accessors as CircleContentBean.MediaBean, and
         * MediaExpandBeanX mirrors MediaExpandBean. Neither class extends the other and this file
         * converts between them nowhere, so a change to one shape has to be made in both by hand.
         */
        public static class MediaBeanX implements Serializable{

            private MediaExpandBeanX MediaExpand;
            private int MediaType;
            private String MediaUrl;

            public MediaExpandBeanX getMediaExpand() {
                return MediaExpand;
            }

            public void setMediaExpand(MediaExpandBeanX MediaExpand) {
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
             * Has the same int ranges and 0 defaults as MediaExpandBean.
             */
            public static class MediaExpandBeanX implements Serializable{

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
