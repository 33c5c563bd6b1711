/*
 * Holds one page of circle post search results as plain data. The outer object wraps a single
 * DataBean, which pairs a list of RowsBean posts with a Total count and a More flag. Each post
 * nests two author holders, AnonymousBean and PublishConsumerBean, and a list of MediaBean
 * entries, each with a MediaExpandBean of size and length figures. No method computes anything:
 * every getter returns its field as stored and every setter overwrites it, so whoever fills the
 * object keeps its fields consistent.
 */
package cn.telveza.recruit.bean.circle;

import cn.telveza.recruit.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class SearchCircleRowsBean extends BaseBean {

    /**
     * Starts null and stays null until setData is called, so a caller reading getData().getRows()
     * must guard against a missing payload first.
     */
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean data) {
        Data = data;
    }

    /**
     * Static nested, so it can be created without an outer instance. Implementing Serializable
     * lets it go through Java serialization only if the list and the nested objects it holds at
     * that moment are serializable too.
     */
    public static class DataBean implements Serializable {

        /**
         * May be null when never set. The setter keeps the given list reference and the getter
         * hands that same reference back, so a caller that mutates the returned list changes this
         * bean's rows.
         */
        private List<RowsBean> Rows;
        /**
         * Total and More are stored apart from Rows and default to 0 and false. Nothing here
         * checks Total against Rows.size().
         */
        private int Total;
        private boolean More;

        public List<RowsBean> getRows() {
            return Rows;
        }

        public int getTotal() {
            return Total;
        }

        public boolean isMore() {
            return More;
        }

        public void setMore(boolean More) {
            this.More = More;
        }

        public void setRows(List<RowsBean> Rows) {
            this.Rows = Rows;
        }

        public void setTotal(int Total) {
            this.Total = Total;
        }

        /**
         * A post carries two author holders, Anonymous and PublishConsumer, beside an
         * AnonymousStatus int. This class does not link that int to either holder, so the code
         * reading a post must choose between them.
         */
        public static class RowsBean implements Serializable {

            private AnonymousBean Anonymous;
            /**
             * Int codes default to 0 when absent, so a stored 0 cannot be told apart from a value
             * that was never set.
             */
            private int AnonymousStatus;
            private int CircleType;
            /**
             * CommentNumber, PraiseNumber and ShareNumber are plain ints stored as given. Nothing
             * here keeps them in step with IsPraise or with later changes a caller makes.
             */
            private int CommentNumber;
            /**
             * Kept as raw text with no parsing or time zone handling, so callers must parse it
             * themselves.
             */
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
             * Media and Subject start null rather than empty, so check for null before iterating.
             */
            private List<MediaBean> Media;
            private List<String> Subject;

            public AnonymousBean getAnonymous() {
                return Anonymous;
            }

            public int getAnonymousStatus() {
                return AnonymousStatus;
            }

            public int getCircleType() {
                return CircleType;
            }

            public int getCommentNumber() {
                return CommentNumber;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public String getDescription() {
                return Description;
            }

            /**
             * The boolean accessor is named isIsPraise, so JavaBeans-style tools deriving names
             * from the getter and setIsPraise see a property called isPraise.
             */
            public boolean isIsPraise() {
                return IsPraise;
            }

            public String getPK_CID() {
                return PK_CID;
            }

            public int getPraiseNumber() {
                return PraiseNumber;
            }

            public PublishConsumerBean getPublishConsumer() {
                return PublishConsumer;
            }

            public int getPublishType() {
                return PublishType;
            }

            public String getPublishUserID() {
                return PublishUserID;
            }

            public int getShareNumber() {
                return ShareNumber;
            }

            public void setAnonymous(AnonymousBean Anonymous) {
                this.Anonymous = Anonymous;
            }

            public void setAnonymousStatus(int AnonymousStatus) {
                this.AnonymousStatus = AnonymousStatus;
            }

            public void setCircleType(int CircleType) {
                this.CircleType = CircleType;
            }

            public void setCommentNumber(int CommentNumber) {
                this.CommentNumber = CommentNumber;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public void setDescription(String Description) {
                this.Description = Description;
            }

            public void setIsPraise(boolean IsPraise) {
                this.IsPraise = IsPraise;
            }

            public void setPK_CID(String PK_CID) {
                this.PK_CID = PK_CID;
            }

            public void setPraiseNumber(int PraiseNumber) {
                this.PraiseNumber = PraiseNumber;
            }

            public void setPublishConsumer(PublishConsumerBean PublishConsumer) {
                this.PublishConsumer = PublishConsumer;
            }

            public void setPublishType(int PublishType) {
                this.PublishType = PublishType;
            }

            public void setPublishUserID(String PublishUserID) {
                this.PublishUserID = PublishUserID;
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
             * Carries only a head portrait and a name, a subset of PublishConsumerBean's fields.
             * The two classes share no common type, so code handling both must read each one
             * separately.
             */
            public static class AnonymousBean implements Serializable {

                private String HeadPortrait;
                private String Name;

                public String getHeadPortrait() {
                    return HeadPortrait;
                }

                public String getName() {
                    return Name;
                }

                public void setHeadPortrait(String HeadPortrait) {
                    this.HeadPortrait = HeadPortrait;
                }

                public void setName(String Name) {
                    this.Name = Name;
                }
            }

            /**
             * Adds company and position names to the head portrait and name that AnonymousBean
             * also carries.
             */
            public static class PublishConsumerBean implements Serializable {

                private String HeadPortrait;
                private String Name;
                private String WorkCompanyName;
                private String WorkPositionName;

                public String getHeadPortrait() {
                    return HeadPortrait;
                }

                public String getName() {
                    return Name;
                }

                public String getWorkCompanyName() {
                    return WorkCompanyName;
                }

                public String getWorkPositionName() {
                    return WorkPositionName;
                }

                public void setHeadPortrait(String HeadPortrait) {
                    this.HeadPortrait = HeadPortrait;
                }

                public void setName(String Name) {
                    this.Name = Name;
                }

                public void setWorkCompanyName(String WorkCompanyName) {
                    this.WorkCompanyName = WorkCompanyName;
                }

                public void setWorkPositionName(String WorkPositionName) {
                    this.WorkPositionName = WorkPositionName;
                }
            }

            public static class MediaBean implements Serializable {

                private MediaExpandBean MediaExpand;
                /**
                 * MediaType is a bare int, and this class defines no mapping for its values.
                 */
                private int MediaType;
                /**
                 * Declared as Object rather than String, so whatever the filler stored comes back
                 * untouched. Callers need an instanceof check before casting, and Java
                 * serialization of a MediaBean fails if this object is not serializable.
                 */
                private Object MediaUrl;

                public MediaExpandBean getMediaExpand() {
                    return MediaExpand;
                }

                public int getMediaType() {
                    return MediaType;
                }

                public Object getMediaUrl() {
                    return MediaUrl;
                }

                public void setMediaExpand(MediaExpandBean MediaExpand) {
                    this.MediaExpand = MediaExpand;
                }

                public void setMediaType(int MediaType) {
                    this.MediaType = MediaType;
                }

                public void setMediaUrl(Object MediaUrl) {
                    this.MediaUrl = MediaUrl;
                }

                /**
                 * MediaSize and MediaTimeLength are ints stored as given, with no unit recorded
                 * and 0 when unset. As ints, neither can hold a value above 2,147,483,647.
                 */
                public static class MediaExpandBean implements Serializable {

                    private int MediaSize;
                    private int MediaTimeLength;

                    public int getMediaSize() {
                        return MediaSize;
                    }

                    public int getMediaTimeLength() {
                        return MediaTimeLength;
                    }

                    public void setMediaSize(int MediaSize) {
                        this.MediaSize = MediaSize;
                    }

                    public void setMediaTimeLength(int MediaTimeLength) {
                        this.MediaTimeLength = MediaTimeLength;
                    }
                }
            }
        }
    }
}
