// Stand-in for the RTC SDK's missing classes (the SDK is not served here): written from this app's callers, only the members they use.
package cn.rongcloud.rtc.room;

import android.text.TextUtils;

import cn.rongcloud.rtc.CenterManager;
import cn.rongcloud.rtc.core.VideoTrack;
import cn.rongcloud.rtc.events.RongRTCStatusReportListener;
import cn.rongcloud.rtc.stream.MediaType;
import cn.rongcloud.rtc.stream.remote.RongRTCAVInputStream;
import cn.rongcloud.rtc.user.RongRTCLocalUser;
import cn.rongcloud.rtc.user.RongRTCRemoteUser;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** A joined room: its id and session, the local user and the remote users keyed by user id. */
public class RongRTCRoom {
    private final String roomId;
    private final String sessionId;
    private RongRTCLocalUser localUser;
    private final Map<String, RongRTCRemoteUser> remoteUsers = new ConcurrentHashMap<>();

    public RongRTCRoom(String roomId, RongRTCLocalUser localUser, Map<String, RongRTCRemoteUser> remoteUsers, String sessionId) {
        this.roomId = roomId;
        this.localUser = localUser;
        this.sessionId = sessionId;
        if (remoteUsers != null) {
            this.remoteUsers.putAll(remoteUsers);
        }
    }

    public String getRoomId() {
        return roomId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public RongRTCLocalUser getLocalUser() {
        return localUser;
    }

    public Map<String, RongRTCRemoteUser> getRemoteUsers() {
        return remoteUsers;
    }

    public RongRTCRemoteUser getRemoteUser(String userId) {
        return userId == null ? null : remoteUsers.get(userId);
    }

    public void addRemoteUser(RongRTCRemoteUser user) {
        if (user != null && user.getUserId() != null) {
            remoteUsers.put(user.getUserId(), user);
        }
    }

    public void removeRemoteUser(String userId) {
        if (userId != null) {
            remoteUsers.remove(userId);
        }
    }

    /** Hands a received video track to the remote user's stream of that type and tag. */
    public void addRemoteVideo(String userId, String tag, MediaType mediaType, VideoTrack videoTrack) {
        RongRTCRemoteUser user = getRemoteUser(userId);
        if (user == null) {
            return;
        }
        for (RongRTCAVInputStream stream : user.getRemoteAVStreams()) {
            if (stream.getMediaType() == mediaType && TextUtils.equals(stream.getTag(), tag)) {
                stream.setRongRTCVideoTrack(videoTrack);
                return;
            }
        }
    }

    public void registerStatusReportListener(RongRTCStatusReportListener listener) {
        CenterManager.getInstance().registerStatusReportListener(listener);
    }

    public void unregisterStatusReportListener(RongRTCStatusReportListener listener) {
        CenterManager.getInstance().unRegisterStatusReportListener(listener);
    }

    public void release() {
        for (RongRTCRemoteUser user : remoteUsers.values()) {
            user.release();
        }
        remoteUsers.clear();
        localUser = null;
    }
}
