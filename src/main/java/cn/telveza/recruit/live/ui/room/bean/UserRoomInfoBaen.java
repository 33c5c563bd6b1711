/*
 * Models the details of one live room, wrapped in a BaseBean subclass. Data holds the room's begin
 * time, cover and text, enterprise info, play addresses for several protocols, and status codes
 * with their display texts. It also holds the IM group id and UserSig, subscription and follow
 * flags, materials, anchors and a list of work positions. The nested LiveUser, Anchors and
 * WorkPositions types hold the host, each anchor and each position. Every accessor reads or writes
 * one field with no checks or conversions, so values come out exactly as they went in, including
 * null.
 */
package cn.telveza.recruit.live.ui.room.bean;

import cn.telveza.recruit.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class UserRoomInfoBaen extends BaseBean {

    /**
     * The field has the same name as its nested type. Java tells the field and the type apart by
     * whether the name is used as a value or as a type.
     */
    private Data Data;

    public Data getData() {
        return Data;
    }

    public void setData(Data data) {
        this.Data = data;
    }
    /**
     * Because Data implements Serializable, Java serialization of it also needs every object it
     * reaches to be serializable. That includes the list instances and whatever Video holds.
     */
    public static class Data implements Serializable {

        /**
         * Kept as a string; nothing here parses or checks it as a time.
         */
        private String BeginTime;

        /**
         * ConnectStatus and MessageStatus are strings while Status is an int. Each has a matching
         * text field that is set separately, so a code and its text can disagree if only one is
         * updated.
         */
        private String ConnectStatus;

        private String ConnectStatusText;

        private String Cover;

        private String Description;

        /**
         * The room's enterprise id, logo and name are stored apart from those on each
         * WorkPositions entry, and nothing here keeps them consistent.
         */
        private String EnterpriseId;

        private String EnterpriseLogo;

        private String EnterpriseName;

        /**
         * An int, so it reads 0 when never set, the same as a real count of zero.
         */
        private int Audience;

        private String ImGroupId;

        private boolean IsFollowed;

        private boolean IsSubscribed;

        private LiveUser LiveUser;

        private String Notice;

        private String PkRid;

        /**
         * Play addresses for different protocols are separate fields. Nothing here chooses among
         * them or checks that any one is set.
         */
        private String PlayRtmp;

        private String PlayTrtc;

        private String PlayWebRtc;

        private String Playback;

        /**
         * Share and playback addresses are plain strings, returned unchanged.
         */
        private String ShareUrl;

        /**
         * Reads 0 when never set, so an unset status and a status of 0 look the same.
         */
        private int Status;

        private String StatusText;

        private String StreamId;

        /**
         * Subscribe is an int kept apart from the boolean IsSubscribed. Setting one leaves the
         * other unchanged.
         */
        private int Subscribe;

        private String SubscribeText;

        private String Title;

        /**
         * Stored and returned as given, with no format or expiry check.
         */
        private String UserSig;

        /**
         * Typed Object, so callers must cast what getVideo returns. A wrong cast fails at run time
         * with ClassCastException.
         */
        private Object Video;

        /**
         * A separate count that nothing here keeps equal to the size of Rows. For example, three
         * positions in Rows with WorkPositionsCount left at 0 is allowed.
         */
        private int WorkPositionsCount;

        private String MessageStatus;

        private String MessageStatusText;

        private String Material;

        /**
         * Holds image strings beside the single Material string, and the two are set
         * independently.
         */
        private List<String> MaterialImages;

        private List<Anchors> Anchors;

        /**
         * Named Rows although it holds WorkPositions. The getter returns this same list rather
         * than a copy, so edits through it change the bean.
         */
        private List<WorkPositions> Rows;

        public List<WorkPositions> getRows() {
            return Rows;
        }

        public void setRows(List<WorkPositions> rows) {
            Rows = rows;
        }

        public List<Anchors> getAnchors() {
            return Anchors;
        }

        /**
         * Stores the given list reference as is, so a later change to the caller's list shows
         * through getAnchors.
         */
        public void setAnchors(List<Anchors> anchors) {
            Anchors = anchors;
        }

        public int getAudience() {
            return Audience;
        }

        public void setAudience(int audience) {
            Audience = audience;
        }

        public String getBeginTime() {
            return BeginTime;
        }

        public void setBeginTime(String beginTime) {
            this.BeginTime = beginTime;
        }

        public String getConnectStatus() {
            return ConnectStatus;
        }

        public void setConnectStatus(String connectStatus) {
            this.ConnectStatus = connectStatus;
        }

        public String getConnectStatusText() {
            return ConnectStatusText;
        }

        public void setConnectStatusText(String connectStatusText) {
            this.ConnectStatusText = connectStatusText;
        }

        public String getCover() {
            return Cover;
        }

        public void setCover(String cover) {
            this.Cover = cover;
        }

        public String getDescription() {
            return Description;
        }

        public void setDescription(String description) {
            this.Description = description;
        }

        public String getEnterpriseId() {
            return EnterpriseId;
        }

        public void setEnterpriseId(String enterpriseId) {
            this.EnterpriseId = enterpriseId;
        }

        public String getEnterpriseLogo() {
            return EnterpriseLogo;
        }

        public void setEnterpriseLogo(String enterpriseLogo) {
            this.EnterpriseLogo = enterpriseLogo;
        }

        public String getEnterpriseName() {
            return EnterpriseName;
        }

        public void setEnterpriseName(String enterpriseName) {
            this.EnterpriseName = enterpriseName;
        }

        public String getImGroupId() {
            return ImGroupId;
        }

        public void setImGroupId(String imGroupId) {
            this.ImGroupId = imGroupId;
        }

        public LiveUser getLiveUser() {
            return LiveUser;
        }

        public void setLiveUser(LiveUser liveUser) {
            this.LiveUser = liveUser;
        }

        public String getNotice() {
            return Notice;
        }

        public void setNotice(String notice) {
            this.Notice = notice;
        }

        public String getPkRid() {
            return PkRid;
        }

        public void setPkRid(String pkRid) {
            this.PkRid = pkRid;
        }

        public String getPlayRtmp() {
            return PlayRtmp;
        }

        public void setPlayRtmp(String playRtmp) {
            this.PlayRtmp = playRtmp;
        }

        public String getPlayTrtc() {
            return PlayTrtc;
        }

        public void setPlayTrtc(String playTrtc) {
            this.PlayTrtc = playTrtc;
        }

        public String getPlayWebRtc() {
            return PlayWebRtc;
        }

        public void setPlayWebRtc(String playWebRtc) {
            this.PlayWebRtc = playWebRtc;
        }

        public String getPlayback() {
            return Playback;
        }

        public void setPlayback(String playback) {
            this.Playback = playback;
        }

        public String getShareUrl() {
            return ShareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.ShareUrl = shareUrl;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int status) {
            this.Status = status;
        }

        public String getStatusText() {
            return StatusText;
        }

        public void setStatusText(String statusText) {
            this.StatusText = statusText;
        }

        public String getStreamId() {
            return StreamId;
        }

        public void setStreamId(String streamId) {
            this.StreamId = streamId;
        }

        public int getSubscribe() {
            return Subscribe;
        }

        public void setSubscribe(int subscribe) {
            this.Subscribe = subscribe;
        }

        public String getSubscribeText() {
            return SubscribeText;
        }

        public void setSubscribeText(String subscribeText) {
            this.SubscribeText = subscribeText;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String title) {
            this.Title = title;
        }

        public String getUserSig() {
            return UserSig;
        }

        public void setUserSig(String userSig) {
            this.UserSig = userSig;
        }

        public Object getVideo() {
            return Video;
        }

        public void setVideo(Object video) {
            this.Video = video;
        }

        public int getWorkPositionsCount() {
            return WorkPositionsCount;
        }

        public void setWorkPositionsCount(int workPositionsCount) {
            this.WorkPositionsCount = workPositionsCount;
        }

        /**
         * isIsFollowed and isFollowed both read IsFollowed, and setIsFollowed and setFollowed both
         * write it. So setFollowed(true) also makes isIsFollowed() return true.
         */
        public boolean isIsFollowed() {
            return IsFollowed;
        }

        public void setIsFollowed(boolean followed) {
            this.IsFollowed = followed;
        }

        /**
         * Works like the follow flag: isIsSubscribed, isSubscribed and both setters share the one
         * IsSubscribed field.
         */
        public boolean isIsSubscribed() {
            return IsSubscribed;
        }

        public void setIsSubscribed(boolean subscribed) {
            this.IsSubscribed = subscribed;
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

        public String getMessageStatus() {
            return MessageStatus;
        }

        public void setMessageStatus(String messageStatus) {
            MessageStatus = messageStatus;
        }

        public String getMessageStatusText() {
            return MessageStatusText;
        }

        public void setMessageStatusText(String messageStatusText) {
            MessageStatusText = messageStatusText;
        }

        public String getMaterial() {
            return Material;
        }

        public void setMaterial(String material) {
            Material = material;
        }

        public List<String> getMaterialImages() {
            return MaterialImages;
        }

        /**
         * Stores the caller's list reference, so the bean and the caller share one list
         * afterwards.
         */
        public void setMaterialImages(List<String> materialImages) {
            MaterialImages = materialImages;
        }

        /**
         * Describes the room's host with portrait, name and user key. getLiveUser returns it, and
         * it is null until set.
         */
        public static class LiveUser implements Serializable {

            private String HeadPortrait;

            private String Name;

            private String PkUid;

            public String getHeadPortrait() {
                return HeadPortrait;
            }

            public void setHeadPortrait(String headPortrait) {
                this.HeadPortrait = headPortrait;
            }

            public String getName() {
                return Name;
            }

            public void setName(String name) {
                this.Name = name;
            }

            public String getPkUid() {
                return PkUid;
            }

            public void setPkUid(String pkUid) {
                this.PkUid = pkUid;
            }

        }

        /**
         * One entry of the Anchors list, holding portrait, name and position name as plain stored
         * values.
         */
        public static class Anchors implements Serializable {
            private String HeadPortrait;
            private String Name;
            private String PositionName;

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

            public String getPositionName() {
                return PositionName;
            }

            public void setPositionName(String positionName) {
                PositionName = positionName;
            }
        }

        /**
         * One entry of Rows, describing a position with location names, enterprise details, salary
         * and work time strings, and coordinates.
         */
        public static class WorkPositions implements Serializable {

            private String CityName;
            private String DegreeName;
            private String DistrictName;
            private String EnterpriseLogo;
            private String EnterpriseName;
            /**
             * Scale, salary and work time are strings, kept exactly as given with no numeric
             * parsing.
             */
            private String EnterpriseScale;
            private String PkWpid;
            private String Salary;
            /**
             * Latitude and longitude are doubles that read 0.0 when never set. Since 0.0, 0.0 is
             * also a real coordinate, an unset position cannot be told apart from one placed
             * there.
             */
            private double WorkLat;
            private double WorkLng;
            private String WorkPositionName;
            private String WorkTime;

            public String getCityName() {
                return CityName;
            }

            public void setCityName(String cityName) {
                this.CityName = cityName;
            }

            public String getDegreeName() {
                return DegreeName;
            }

            public void setDegreeName(String degreeName) {
                this.DegreeName = degreeName;
            }

            public String getDistrictName() {
                return DistrictName;
            }

            public void setDistrictName(String districtName) {
                this.DistrictName = districtName;
            }

            public String getEnterpriseLogo() {
                return EnterpriseLogo;
            }

            public void setEnterpriseLogo(String enterpriseLogo) {
                this.EnterpriseLogo = enterpriseLogo;
            }

            public String getEnterpriseName() {
                return EnterpriseName;
            }

            public void setEnterpriseName(String enterpriseName) {
                this.EnterpriseName = enterpriseName;
            }

            public String getEnterpriseScale() {
                return EnterpriseScale;
            }

            public void setEnterpriseScale(String enterpriseScale) {
                this.EnterpriseScale = enterpriseScale;
            }

            public String getPkWpid() {
                return PkWpid;
            }

            public void setPkWpid(String pkWpid) {
                this.PkWpid = pkWpid;
            }

            public String getSalary() {
                return Salary;
            }

            public void setSalary(String salary) {
                this.Salary = salary;
            }

            public double getWorkLat() {
                return WorkLat;
            }

            public void setWorkLat(double workLat) {
                this.WorkLat = workLat;
            }

            public double getWorkLng() {
                return WorkLng;
            }

            public void setWorkLng(double workLng) {
                this.WorkLng = workLng;
            }

            public String getWorkPositionName() {
                return WorkPositionName;
            }

            public void setWorkPositionName(String workPositionName) {
                this.WorkPositionName = workPositionName;
            }

            public String getWorkTime() {
                return WorkTime;
            }

            public void setWorkTime(String workTime) {
                this.WorkTime = workTime;
            }

        }
    }
}
