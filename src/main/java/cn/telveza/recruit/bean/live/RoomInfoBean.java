/*
 * Wraps a live room's details in a nested Data object. Its public fields, including the live user,
 * the anchor list and several playback and push address strings, are read and written directly,
 * with no accessors or checks.
 */
package cn.telveza.recruit.bean.live;

import cn.telveza.recruit.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class RoomInfoBean extends BaseBean{

    /**
     * The field shares its name with the nested type, so outside code names the types as
     * RoomInfoBean.Data, RoomInfoBean.Data.Anchors and so on.
     */
    public Data Data;

    public static class Data implements Serializable{

        public int AccountType;
        public String BeginTime;
        public String ConnectStatus;
        public String ConnectStatusText;
        public String Cover;
        public String Description;
        public String ImGroupId;
        public LiveUserDTO LiveUser;
        public String MessageStatus;
        public String MessageStatusText;
        public String Notice;
        public String PkRid;
        public String PlayRtmp;
        public String PlayTrtc;
        public String PlayWebRtc;
        public String Push;
        public String ShareUrl;
        /**
         * Status is a primitive int next to its StatusText string, so an absent value reads as 0.
         */
        public int Status;
        public String StatusText;
        public String StreamId;
        public String Title;
        public String UserSig;
        public String WorkPositionsCount;
        public String Audience;
        public List<Anchors> Anchors;

        public static class LiveUserDTO implements Serializable{

            public String HeadPortrait;
            public String Name;
            public String PkUid;

        }

        public static class Anchors implements Serializable{

            public String HeadPortrait;
            public String Name;
            public String PositionName;

        }
    }
}
