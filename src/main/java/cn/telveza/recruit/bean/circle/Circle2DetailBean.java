/*
 * Models one circle item and its status. Data holds three parts: a CircleBean with account, text,
 * location, media and counters; a separate CircleStatusBean with its own copies of the Attitude
 * and Praise counters; and an IsFollowed flag. MediaBean and MediaExpandBean describe each
 * attachment, and ToUserBean is shared with Circle2DetailCommentBean and Circle2NewsCommentBean
 * for their ToUser field. Setters store the argument as is and getters return the stored value or
 * reference, with null, 0, 0.0 or false for anything never set.
 */
package cn.telveza.recruit.bean.circle;

import cn.telveza.recruit.bean.BaseBean;
import cn.telveza.recruit.bean.ConsumerBean;
import cn.telveza.recruit.bean.ShareUrlBean;

import java.io.Serializable;
import java.util.List;

public class Circle2DetailBean extends BaseBean {

    /**
     * Null until setData runs, so callers reading getData().getCircle() must guard each level.
     */
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean implements Serializable {

        private CircleBean Circle;
        private CircleStatusBean CircleStatus;
        /**
         * Exposed through isFollowed and setFollowed, so JavaBeans introspection names this
         * property followed even though the field is IsFollowed; tools matching by field name and
         * by accessor name see different keys.
         */
        private boolean IsFollowed;

        public CircleBean getCircle() {
            return Circle;
        }

        public CircleStatusBean getCircleStatus() {
            return CircleStatus;
        }

        public boolean isFollowed() {
            return IsFollowed;
        }

        public void setCircle(CircleBean Circle) {
            this.Circle = Circle;
        }

        public void setCircleStatus(CircleStatusBean CircleStatus) {
            this.CircleStatus = CircleStatus;
        }

        public void setFollowed(boolean IsFollowed) {
            this.IsFollowed = IsFollowed;
        }

    }

    /**
     * CircleStatusBean keeps its own Attitude, Attitude1 to Attitude6 and Praise values, apart
     * from the fields of the same names in CircleBean; nothing here copies one set to the other,
     * so updating a count in one object leaves the other unchanged.
     */
    public static class CircleStatusBean implements Serializable {

        /**
         * All counters are int, so each holds values up to 2,147,483,647 and reads 0 when never
         * set.
         */
        private int Attitude;
        private int Attitude1;
        private int Attitude2;
        private int Attitude3;
        private int Attitude4;
        private int Attitude5;
        private int Attitude6;
        private int Praise;

        public int getAttitude() {
            return Attitude;
        }

        public int getAttitude1() {
            return Attitude1;
        }

        public int getAttitude2() {
            return Attitude2;
        }

        public int getAttitude3() {
            return Attitude3;
        }

        public int getAttitude4() {
            return Attitude4;
        }

        public int getAttitude5() {
            return Attitude5;
        }

        public int getAttitude6() {
            return Attitude6;
        }

        public int getPraise() {
            return Praise;
        }

        public void setAttitude(int Attitude) {
            this.Attitude = Attitude;
        }

        public void setAttitude1(int Attitude1) {
            this.Attitude1 = Attitude1;
        }

        public void setAttitude2(int Attitude2) {
            this.Attitude2 = Attitude2;
        }

        public void setAttitude3(int Attitude3) {
            this.Attitude3 = Attitude3;
        }

        public void setAttitude4(int Attitude4) {
            this.Attitude4 = Attitude4;
        }

        public void setAttitude5(int Attitude5) {
            this.Attitude5 = Attitude5;
        }

        public void setAttitude6(int Attitude6) {
            this.Attitude6 = Attitude6;
        }

        public void setPraise(int Praise) {
            this.Praise = Praise;
        }
    }

    /**
     * Mixes strings, int counters, two doubles, nested beans and two lists; because it is
     * Serializable, Java serialization also writes Consumer, ShareUrl and each MediaBean, so those
     * types must be serializable too.
     */
    public static class CircleBean implements Serializable {

        private String AccountNo;
        private int AccountType;
        /**
         * Attitude and Attitude1 through Attitude6 are seven independent ints; no method here
         * relates them, and no total is computed from the six numbered ones.
         */
        private int Attitude;
        private int Attitude1;
        private int Attitude2;
        private int Attitude3;
        private int Attitude4;
        private int Attitude5;
        private int Attitude6;
        private String CityName;
        /**
         * Comment is a plain int; no method here updates it when comments are added or removed.
         */
        private int Comment;
        private ConsumerBean Consumer;
        private String Content;
        private String Location;
        private String OnlineStatus;
        private String PK_CID;
        private int Praise;
        /**
         * PublishTime is kept as text with no parsing or format check, so any ordering by time
         * needs the caller to parse it first.
         */
        private String PublishTime;
        private ShareUrlBean ShareUrl;
        /**
         * Lat and Lng default to 0.0, so an item with no coordinates reads the same as one placed
         * at latitude 0, longitude 0.
         */
        private double Lat;
        private double Lng;

        public int getItemType() {
            return ItemType;
        }

        public void setItemType(int itemType) {
            ItemType = itemType;
        }

        /**
         * Declared apart from the other fields but an ordinary int that defaults to 0; its
         * position has no effect on the accessors.
         */
        private int ItemType;

        public double getLat() {
            return Lat;
        }

        public void setLat(double lat) {
            Lat = lat;
        }

        public double getLng() {
            return Lng;
        }

        public void setLng(double lng) {
            Lng = lng;
        }

        /**
         * Media and Subject are null until set; getMedia and getSubject return the stored list
         * itself, so a caller's edits change this bean's contents.
         */
        private List<MediaBean> Media;
        private List<String> Subject;


        public String getAccountNo() {
            return AccountNo;
        }

        public int getAccountType() {
            return AccountType;
        }

        public int getAttitude() {
            return Attitude;
        }

        public int getAttitude1() {
            return Attitude1;
        }

        public int getAttitude2() {
            return Attitude2;
        }

        public int getAttitude3() {
            return Attitude3;
        }

        public int getAttitude4() {
            return Attitude4;
        }

        public int getAttitude5() {
            return Attitude5;
        }

        public int getAttitude6() {
            return Attitude6;
        }

        public String getCityName() {
            return CityName;
        }

        public int getComment() {
            return Comment;
        }

        public ConsumerBean getConsumer() {
            return Consumer;
        }

        public String getContent() {
            return Content;
        }

        public String getLocation() {
            return Location;
        }

        public List<MediaBean> getMedia() {
            return Media;
        }

        public String getOnlineStatus() {
            return OnlineStatus;
        }

        public String getPK_CID() {
            return PK_CID;
        }

        public int getPraise() {
            return Praise;
        }

        public String getPublishTime() {
            return PublishTime;
        }

        public ShareUrlBean getShareUrl() {
            return ShareUrl;
        }

        public List<String> getSubject() {
            return Subject;
        }

        public void setAccountNo(String AccountNo) {
            this.AccountNo = AccountNo;
        }

        public void setAccountType(int AccountType) {
            this.AccountType = AccountType;
        }

        public void setAttitude(int Attitude) {
            this.Attitude = Attitude;
        }

        public void setAttitude1(int Attitude1) {
            this.Attitude1 = Attitude1;
        }

        public void setAttitude2(int Attitude2) {
            this.Attitude2 = Attitude2;
        }

        public void setAttitude3(int Attitude3) {
            this.Attitude3 = Attitude3;
        }

        public void setAttitude4(int Attitude4) {
            this.Attitude4 = Attitude4;
        }

        public void setAttitude5(int Attitude5) {
            this.Attitude5 = Attitude5;
        }

        public void setAttitude6(int Attitude6) {
            this.Attitude6 = Attitude6;
        }

        public void setCityName(String CityName) {
            this.CityName = CityName;
        }

        public void setComment(int Comment) {
            this.Comment = Comment;
        }

        public void setConsumer(ConsumerBean Consumer) {
            this.Consumer = Consumer;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public void setLocation(String Location) {
            this.Location = Location;
        }

        public void setMedia(List<MediaBean> Media) {
            this.Media = Media;
        }

        public void setOnlineStatus(String OnlineStatus) {
            this.OnlineStatus = OnlineStatus;
        }

        public void setPK_CID(String PK_CID) {
            this.PK_CID = PK_CID;
        }

        public void setPraise(int Praise) {
            this.Praise = Praise;
        }

        public void setPublishTime(String PublishTime) {
            this.PublishTime = PublishTime;
        }

        public void setShareUrl(ShareUrlBean ShareUrl) {
            this.ShareUrl = ShareUrl;
        }

        public void setSubject(List<String> Subject) {
            this.Subject = Subject;
        }

    }

    /**
     * This MediaBean and MediaExpandBean pair is distinct from Circle2MediaBean.MediaBean, whose
     * expand type also has BestFrameUrl, so objects of one cannot be assigned to the other.
     */
    public static class MediaBean implements Serializable{

        private MediaExpandBean MediaExpand;
        /**
         * Stored as given; nothing here checks which MediaType values are allowed.
         */
        private int MediaType;
        private String MediaUrl;

        public MediaExpandBean getMediaExpand() {
            return MediaExpand;
        }

        public int getMediaType() {
            return MediaType;
        }

        public String getMediaUrl() {
            return MediaUrl;
        }

        public void setMediaExpand(MediaExpandBean MediaExpand) {
            this.MediaExpand = MediaExpand;
        }

        public void setMediaType(int MediaType) {
            this.MediaType = MediaType;
        }

        public void setMediaUrl(String MediaUrl) {
            this.MediaUrl = MediaUrl;
        }
    }

    /**
     * All four sizes are ints defaulting to 0, so a missing MediaWidth or MediaHeight reads as 0,
     * and callers computing width / height must handle that case.
     */
    public static class MediaExpandBean implements Serializable {

        private int MediaHeight;
        private int MediaSize;
        private int MediaTimeLength;
        private int MediaWidth;

        public int getMediaHeight() {
            return MediaHeight;
        }

        public int getMediaSize() {
            return MediaSize;
        }

        public int getMediaTimeLength() {
            return MediaTimeLength;
        }

        public int getMediaWidth() {
            return MediaWidth;
        }

        public void setMediaHeight(int MediaHeight) {
            this.MediaHeight = MediaHeight;
        }

        public void setMediaSize(int MediaSize) {
            this.MediaSize = MediaSize;
        }

        public void setMediaTimeLength(int MediaTimeLength) {
            this.MediaTimeLength = MediaTimeLength;
        }

        public void setMediaWidth(int MediaWidth) {
            this.MediaWidth = MediaWidth;
        }
    }

    /**
     * Referenced by Circle2DetailCommentBean.CommentListBean and
     * Circle2NewsCommentBean.CommentListBean through their ToUser field, so changing it changes
     * both comment shapes.
     */
    public static class ToUserBean implements Serializable {
        private String AccountNo;
        private int AccountType;

        public ConsumerBean getConsumer() {
            return Consumer;
        }

        public void setConsumer(ConsumerBean consumer) {
            Consumer = consumer;
        }

        /**
         * Declared after its accessors; like the other reference fields, it starts null until
         * setConsumer runs.
         */
        private ConsumerBean Consumer;

        public String getAccountNo() {
            return AccountNo;
        }

        public int getAccountType() {
            return AccountType;
        }

        public void setAccountNo(String accountNo) {
            AccountNo = accountNo;
        }

        public void setAccountType(int accountType) {
            AccountType = accountType;
        }
    }
}
