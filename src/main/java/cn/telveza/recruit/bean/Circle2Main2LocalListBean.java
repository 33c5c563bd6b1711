/*
 * A paged feed reply: Data holds a Total and a list of rows. Each row carries its ItemType, a
 * praised flag and slots for a post, a vote card, a subject card and a bring card. A row can also
 * carry a native ad attached in memory. Setters exist only for the values code may change in
 * place: row type, praised state, a post's type and praise count, vote participation, and option
 * percent and participant counts.
 */
package cn.telveza.recruit.bean;

import cn.zalretro.adsuyi.ad.data.ADSuyiNativeAdInfo;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.io.Serializable;
import java.util.List;

/**
 * Circle feed page: rows are posts (CircleBean), vote cards, topic cards, ad cards or native ads, told apart by ItemType.
 */
public class Circle2Main2LocalListBean extends BaseBean {
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    /**
     * Total arrives as its own value and is not derived from Rows.
     */
    public static class DataBean implements Serializable {
        private int Total;
        private List<RowsBean> Rows;

        public int getTotal() {
            return Total;
        }

        public List<RowsBean> getRows() {
            return Rows;
        }
    }

    /**
     * Implementing MultiItemEntity lets a multi-item adapter read getItemType to pick each row's
     * layout.
     */
    public static class RowsBean implements Serializable, MultiItemEntity {
        private int ItemType;
        private boolean IsPraised;
        private CircleBean Circle;
        private VoteCardBean VoteCard;
        private SubjectCardBean SubjectCard;
        private BringCardBean BringCard;
        /**
         * The ad is transient, so Java serialization drops it and a deserialized row has it null.
         */
        private transient ADSuyiNativeAdInfo nativeAdInfo;

        public int getItemType() {
            return ItemType;
        }

        /**
         * Lets code retype a row, for example one made to carry a native ad.
         */
        public void setItemType(int itemType) {
            this.ItemType = itemType;
        }

        public boolean isPraised() {
            return IsPraised;
        }

        /**
         * The praised flag can be updated in place, so the row reflects a praise without
         * reloading.
         */
        public void setPraised(boolean praised) {
            this.IsPraised = praised;
        }

        public CircleBean getCircle() {
            return Circle;
        }

        public void setCircle(CircleBean circle) {
            this.Circle = circle;
        }

        public VoteCardBean getVoteCard() {
            return VoteCard;
        }

        public SubjectCardBean getSubjectCard() {
            return SubjectCard;
        }

        public BringCardBean getBringCard() {
            return BringCard;
        }

        public ADSuyiNativeAdInfo getNativeAdInfo() {
            return nativeAdInfo;
        }

        public void setNativeAdInfo(ADSuyiNativeAdInfo nativeAdInfo) {
            this.nativeAdInfo = nativeAdInfo;
        }
    }

    /**
     * A single post: content, time and place, praise, comment and attitude counts, string lists,
     * media, author, share URL and account fields.
     */
    public static class CircleBean implements Serializable {
        private String PK_CID;
        /**
         * This ItemType belongs to the post and is separate from the row's ItemType.
         */
        private int ItemType;
        private String Content;
        private String PublishTime;
        private String CityName;
        private String Location;
        private int Praise;
        private int Comment;
        private int Attitude;
        private List<String> Atts;
        private List<String> Subject;
        private List<MediaBean> Media;
        private ConsumerBean Consumer;
        private ShareUrlBean ShareUrl;
        private int AccountType;
        private String AccountNo;
        private String PrincipalNo;

        public String getPK_CID() {
            return PK_CID;
        }

        public int getItemType() {
            return ItemType;
        }

        public void setItemType(int itemType) {
            this.ItemType = itemType;
        }

        public String getContent() {
            return Content;
        }

        public String getPublishTime() {
            return PublishTime;
        }

        public String getCityName() {
            return CityName;
        }

        public String getLocation() {
            return Location;
        }

        public int getPraise() {
            return Praise;
        }

        /**
         * Only Praise among the counts has a setter, so only it can be adjusted in place.
         */
        public void setPraise(int praise) {
            this.Praise = praise;
        }

        public int getComment() {
            return Comment;
        }

        public int getAttitude() {
            return Attitude;
        }

        public List<String> getAtts() {
            return Atts;
        }

        public List<String> getSubject() {
            return Subject;
        }

        public List<MediaBean> getMedia() {
            return Media;
        }

        public ConsumerBean getConsumer() {
            return Consumer;
        }

        public ShareUrlBean getShareUrl() {
            return ShareUrl;
        }

        public int getAccountType() {
            return AccountType;
        }

        public String getAccountNo() {
            return AccountNo;
        }

        public String getPrincipalNo() {
            return PrincipalNo;
        }
    }

    /**
     * A vote with a title, the participated flag and its options. Only the flag is settable at
     * this level.
     */
    public static class VoteCardBean implements Serializable {
        private String PK_CVID;
        private String Title;
        private boolean IsParticipated;
        private List<OptionsBean> Options;

        public String getPK_CVID() {
            return PK_CVID;
        }

        public String getTitle() {
            return Title;
        }

        public boolean isParticipated() {
            return IsParticipated;
        }

        public void setParticipated(boolean participated) {
            this.IsParticipated = participated;
        }

        public List<OptionsBean> getOptions() {
            return Options;
        }

        /**
         * Each option's Percent and Participate have setters, so a vote can be reflected in place.
         */
        public static class OptionsBean implements Serializable {
            private String PK_VOID;
            private String Title;
            private double Percent;
            private int Participate;

            public String getPK_VOID() {
                return PK_VOID;
            }

            public String getTitle() {
                return Title;
            }

            public double getPercent() {
                return Percent;
            }

            public void setPercent(double percent) {
                this.Percent = percent;
            }

            public int getParticipate() {
                return Participate;
            }

            public void setParticipate(int participate) {
                this.Participate = participate;
            }
        }
    }

    /**
     * A subject card is a title over a list of SubjectsBean.
     */
    public static class SubjectCardBean implements Serializable {
        private String Title;
        private List<SubjectsBean> Subjects;

        public String getTitle() {
            return Title;
        }

        public List<SubjectsBean> getSubjects() {
            return Subjects;
        }
    }

    /**
     * Declared beside SubjectCardBean rather than inside it. It holds a subject's name, cover
     * image and participant count.
     */
    public static class SubjectsBean implements Serializable {
        private String Subject;
        private String CoverImage;
        private int Participate;

        public String getSubject() {
            return Subject;
        }

        public String getCoverImage() {
            return CoverImage;
        }

        public int getParticipate() {
            return Participate;
        }
    }
}
