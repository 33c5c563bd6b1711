/*
 * Public-field response bean listing per-user stream entries. Each entry holds a user id, a stream
 * id, push and play strings, and flags for pushing and for anchor.
 */
package cn.telveza.recruit.live.ui.room.bean;

import cn.telveza.recruit.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class RoomAllPushBean extends BaseBean {

    public List<Data> Data;

    public static class Data implements Serializable{
        public String PkUid;
        public String StreamId;
        public String PushTrtc;
        public String PlayRtmp;
        public boolean IsPush;
        public String PlayTrtc;
        public boolean IsAnchor;
    }
}
