/*
 * Data holders for one detailed record read by Gson, whose SerializedName annotation appears on
 * one nested class. The outer object keeps a DataBean. That DataBean carries the scalar fields,
 * one LiveUserDTO, one MediaBean, and lists of AnchorsDTO, untyped material images and
 * WorkPositionsDTO. Gson matches JSON keys to field names, so the capitalised field names are the
 * keys read and written, except in AnchorsDTO, where annotations supply them. Accessors only store
 * or return references, and the boolean accessors are named for bean properties rather than after
 * their fields.
 */
package cn.telveza.recruit.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class LiveDetailBean extends BaseBean {

    /**
     * Null until setData is called or Gson fills it, so callers must check it before reading any
     * detail.
     */
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean data) {
        this.Data = data;
    }

    /**
     * Java serialization of this class also writes LiveUser, Video and every list element, so each
     * of those objects must be Serializable as well. LiveUserDTO, AnchorsDTO and WorkPositionsDTO
     * are; the others depend on their own classes and contents.
     */
    public static class DataBean implements Serializable {

        /**
         * Primitive ints such as this one read as 0 when the key is absent, so a missing value is
         * indistinguishable from a real 0.
         */
        private int AccountType;
        private int Audience;
        /**
         * Each numeric code here has its own text field: ConnectStatus/ConnectStatusText,
         * MessageStatus/MessageStatusText, Status/StatusText and Subscribe/SubscribeText. Nothing
         * keeps a code and its text in step, so a setter call on one leaves the other unchanged.
         */
        private int ConnectStatus;
        private String ConnectStatusText;
        private String Cover;
        private String Description;
        private String EnterpriseId;
        private String EnterpriseLogo;
        private String EnterpriseName;
        private String ImGroupId;
        /**
         * Gson reads and writes this field under its own name, IsFollowed. The accessors
         * isFollowed/setFollowed follow bean naming for a property called followed, and Gson does
         * not consult them. The same holds for IsSubscribed below, and for IsTop in
         * WorkPositionsDTO.
         */
        private boolean IsFollowed;
        private boolean IsSubscribed;
        /**
         * Null when the key is absent, so getLiveUser() callers must check it before reading any
         * user field.
         */
        private LiveUserDTO LiveUser;
        private String Material;
        private int MessageStatus;
        private String MessageStatusText;
        private String Notice;
        private String PkRid;
        /**
         * PlayRtmp, PlayTrtc, Playback and Push are kept as plain Strings; no format or scheme
         * check happens here.
         */
        private String PlayRtmp;
        private String PlayTrtc;
        private String Playback;
        private String Push;
        private int Status;
        private String StatusText;
        private String StreamId;
        private int Subscribe;
        private String SubscribeText;
        private String Title;
        private String UserSig;
        /**
         * Null until set; its contents depend entirely on MediaBean.
         */
        private MediaBean Video;
        /**
         * WorkPositionType is a primitive int and reads 0 when absent. WorkPositionsCount is a
         * boxed Integer and stays null instead, so int n = getWorkPositionsCount() throws
         * NullPointerException when the count was not sent. A value of 0 and a missing value are
         * therefore distinguishable only for the count.
         */
        private int WorkPositionType;
        private Integer WorkPositionsCount;
        private List<AnchorsDTO> Anchors;
        /**
         * The element type is left open, so Gson fills it with its default form of each JSON
         * value. For example, a JSON string becomes a String, a number becomes a Double and an
         * object becomes a Map. Callers must check element types before casting.
         */
        private List<?> MaterialImages;
        private List<WorkPositionsDTO> WorkPositions;
        /**
         * Kept as an unparsed String, so any date format is the caller's to interpret.
         */
        private String BeginTime;

        public int getAccountType() {
            return AccountType;
        }

        public void setAccountType(int accountType) {
            AccountType = accountType;
        }

        public int getAudience() {
            return Audience;
        }

        public void setAudience(int audience) {
            Audience = audience;
        }

        public int getConnectStatus() {
            return ConnectStatus;
        }

        public void setConnectStatus(int connectStatus) {
            ConnectStatus = connectStatus;
        }

        public String getConnectStatusText() {
            return ConnectStatusText;
        }

        public void setConnectStatusText(String connectStatusText) {
            ConnectStatusText = connectStatusText;
        }

        public String getCover() {
            return Cover;
        }

        public void setCover(String cover) {
            Cover = cover;
        }

        public String getDescription() {
            return Description;
        }

        public void setDescription(String description) {
            Description = description;
        }

        public String getEnterpriseId() {
            return EnterpriseId;
        }

        public void setEnterpriseId(String enterpriseId) {
            EnterpriseId = enterpriseId;
        }

        public String getEnterpriseLogo() {
            return EnterpriseLogo;
        }

        public void setEnterpriseLogo(String enterpriseLogo) {
            EnterpriseLogo = enterpriseLogo;
        }

        public String getEnterpriseName() {
            return EnterpriseName;
        }

        public void setEnterpriseName(String enterpriseName) {
            EnterpriseName = enterpriseName;
        }

        public String getImGroupId() {
            return ImGroupId;
        }

        public void setImGroupId(String imGroupId) {
            ImGroupId = imGroupId;
        }

        public boolean isFollowed() {
            return IsFollowed;
        }

        public void setFollowed(boolean followed) {
            this.IsFollowed = followed;
        }

        public boolean isSubscribed() {
            return IsSubscribed;
        }

        public void setSubscribed(boolean subscribed) {
            this.IsSubscribed = subscribed;
        }

        public LiveUserDTO getLiveUser() {
            return LiveUser;
        }

        public void setLiveUser(LiveUserDTO liveUser) {
            this.LiveUser = liveUser;
        }

        public String getMaterial() {
            return Material;
        }

        public void setMaterial(String material) {
            Material = material;
        }

        public int getMessageStatus() {
            return MessageStatus;
        }

        public void setMessageStatus(int messageStatus) {
            MessageStatus = messageStatus;
        }

        public String getMessageStatusText() {
            return MessageStatusText;
        }

        public void setMessageStatusText(String messageStatusText) {
            MessageStatusText = messageStatusText;
        }

        public String getNotice() {
            return Notice;
        }

        public void setNotice(String notice) {
            Notice = notice;
        }

        public String getPkRid() {
            return PkRid;
        }

        public void setPkRid(String pkRid) {
            PkRid = pkRid;
        }

        public String getPlayRtmp() {
            return PlayRtmp;
        }

        public void setPlayRtmp(String playRtmp) {
            PlayRtmp = playRtmp;
        }

        public String getPlayTrtc() {
            return PlayTrtc;
        }

        public void setPlayTrtc(String playTrtc) {
            PlayTrtc = playTrtc;
        }

        public String getPlayback() {
            return Playback;
        }

        public void setPlayback(String playback) {
            Playback = playback;
        }

        public String getPush() {
            return Push;
        }

        public void setPush(String push) {
            Push = push;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int status) {
            Status = status;
        }

        public String getStatusText() {
            return StatusText;
        }

        public void setStatusText(String statusText) {
            StatusText = statusText;
        }

        public String getStreamId() {
            return StreamId;
        }

        public void setStreamId(String streamId) {
            StreamId = streamId;
        }

        public int getSubscribe() {
            return Subscribe;
        }

        public void setSubscribe(int subscribe) {
            Subscribe = subscribe;
        }

        public String getSubscribeText() {
            return SubscribeText;
        }

        public void setSubscribeText(String subscribeText) {
            SubscribeText = subscribeText;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String title) {
            Title = title;
        }

        public String getUserSig() {
            return UserSig;
        }

        public void setUserSig(String userSig) {
            UserSig = userSig;
        }

        public MediaBean getVideo() {
            return Video;
        }

        public void setVideo(MediaBean video) {
            Video = video;
        }

        public int getWorkPositionType() {
            return WorkPositionType;
        }

        public void setWorkPositionType(int workPositionType) {
            WorkPositionType = workPositionType;
        }

        public Integer getWorkPositionsCount() {
            return WorkPositionsCount;
        }

        public void setWorkPositionsCount(Integer workPositionsCount) {
            WorkPositionsCount = workPositionsCount;
        }

        public List<AnchorsDTO> getAnchors() {
            return Anchors;
        }

        public void setAnchors(List<AnchorsDTO> anchors) {
            Anchors = anchors;
        }

        public List<?> getMaterialImages() {
            return MaterialImages;
        }

        public void setMaterialImages(List<?> materialImages) {
            MaterialImages = materialImages;
        }

        public List<WorkPositionsDTO> getWorkPositions() {
            return WorkPositions;
        }

        public void setWorkPositions(List<WorkPositionsDTO> workPositions) {
            WorkPositions = workPositions;
        }

        public String getBeginTime() {
            return BeginTime;
        }

        public void setBeginTime(String beginTime) {
            BeginTime = beginTime;
        }
    }

    /**
     * Gender is a primitive int, so an absent value reads as 0. The String fields read as null
     * when absent.
     */
    public static class LiveUserDTO implements Serializable {

        private int Gender;
        private String HeadPortrait;
        private String Name;
        private String PkUid;
        private String SchoolName;

        public int getGender() {
            return Gender;
        }

        public void setGender(int gender) {
            Gender = gender;
        }

        public String getHeadPortrait() {
            return HeadPortrait;
        }

        public void setHeadPortrait(String headPortrait) {
            HeadPortrait = headPortrait;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public String getPkUid() {
            return PkUid;
        }

        public void setPkUid(String pkUid) {
            PkUid = pkUid;
        }

        public String getSchoolName() {
            return SchoolName;
        }

        public void setSchoolName(String schoolName) {
            SchoolName = schoolName;
        }
    }

    public static class AnchorsDTO implements Serializable {
        @SerializedName("HeadPortrait")
        private String headPortrait;
        @SerializedName("Name")
        private String name;
        @SerializedName("PkUid")
        private String pkUid;
        @SerializedName("EnterpriseName")
        private String enterpriseName;
        @SerializedName("PositionName")
        private String positionName;

        public String getHeadPortrait() {
            return headPortrait;
        }

        public void setHeadPortrait(String headPortrait) {
            this.headPortrait = headPortrait;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPkUid() {
            return pkUid;
        }

        public void setPkUid(String pkUid) {
            this.pkUid = pkUid;
        }

        public String getEnterpriseName() {
            return enterpriseName;
        }

        public void setEnterpriseName(String enterpriseName) {
            this.enterpriseName = enterpriseName;
        }

        public String getPositionName() {
            return positionName;
        }

        public void setPositionName(String positionName) {
            this.positionName = positionName;
        }
    }

    /**
     * One position entry inside the detail. Its primitive fields fall back to 0, 0.0 or false when
     * the key is absent.
     */
    public static class WorkPositionsDTO implements Serializable {

        private String CityName;
        private String DegreeName;
        /**
         * Primitive int, so an entry whose Deliver key is missing reads as 0.
         */
        private int Deliver;
        private String DistrictName;
        private String EnterpriseLogo;
        private String EnterpriseName;
        private String EnterpriseScale;
        /**
         * Gson uses the field name IsTop; the accessors isTop/setTop describe a bean property
         * called top.
         */
        private boolean IsTop;
        private String PkWpid;
        private String Salary;
        /**
         * WorkLat and WorkLng are primitive doubles, so an absent coordinate reads as 0.0. That is
         * itself a valid latitude and longitude, so it cannot be told apart from a missing point,
         * unlike the boxed Double coordinates in JobIntentionBean.
         */
        private double WorkLat;
        private double WorkLng;
        private String WorkPositionName;
        private String WorkTime;

        public String getCityName() {
            return CityName;
        }

        public void setCityName(String cityName) {
            CityName = cityName;
        }

        public String getDegreeName() {
            return DegreeName;
        }

        public void setDegreeName(String degreeName) {
            DegreeName = degreeName;
        }

        public int getDeliver() {
            return Deliver;
        }

        public void setDeliver(int deliver) {
            Deliver = deliver;
        }

        public String getDistrictName() {
            return DistrictName;
        }

        public void setDistrictName(String districtName) {
            DistrictName = districtName;
        }

        public String getEnterpriseLogo() {
            return EnterpriseLogo;
        }

        public void setEnterpriseLogo(String enterpriseLogo) {
            EnterpriseLogo = enterpriseLogo;
        }

        public String getEnterpriseName() {
            return EnterpriseName;
        }

        public void setEnterpriseName(String enterpriseName) {
            EnterpriseName = enterpriseName;
        }

        public String getEnterpriseScale() {
            return EnterpriseScale;
        }

        public void setEnterpriseScale(String enterpriseScale) {
            EnterpriseScale = enterpriseScale;
        }

        public boolean isTop() {
            return IsTop;
        }

        public void setTop(boolean top) {
            this.IsTop = top;
        }

        public String getPkWpid() {
            return PkWpid;
        }

        public void setPkWpid(String pkWpid) {
            PkWpid = pkWpid;
        }

        public String getSalary() {
            return Salary;
        }

        public void setSalary(String salary) {
            Salary = salary;
        }

        public double getWorkLat() {
            return WorkLat;
        }

        public void setWorkLat(double workLat) {
            WorkLat = workLat;
        }

        public double getWorkLng() {
            return WorkLng;
        }

        public void setWorkLng(double workLng) {
            WorkLng = workLng;
        }

        public String getWorkPositionName() {
            return WorkPositionName;
        }

        public void setWorkPositionName(String workPositionName) {
            WorkPositionName = workPositionName;
        }

        public String getWorkTime() {
            return WorkTime;
        }

        public void setWorkTime(String workTime) {
            WorkTime = workTime;
        }
    }
}
