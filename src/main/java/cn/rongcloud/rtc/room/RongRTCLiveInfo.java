/*
 * Holds bypass live-stream details for a room (user id, room id, live URL and layout-config URL)
 * and posts a mix layout to the server. setMixConfig checks the current room and its session, the
 * local user and the config in turn, and any failed check stops with a parameter error. It then
 * serializes the config with Gson and POSTs it to the config URL plus "/server/mcu/config", with
 * room, user, app key, session and token headers. The HTTP outcome is mapped onto the callback's
 * success or failure.
 */
package cn.rongcloud.rtc.room;

import android.text.TextUtils;
import android.util.Log;

import cn.rongcloud.rtc.CenterManager;
import cn.rongcloud.rtc.RTCErrorCode;
import cn.rongcloud.rtc.callback.RongRTCResultUICallBack;
import cn.rongcloud.rtc.media.RongMediaSignalClient;
import cn.rongcloud.rtc.media.http.HttpClient;
import cn.rongcloud.rtc.media.http.Request;
import cn.rongcloud.rtc.user.RongRTCUser;

import com.google.gson.Gson;

import io.rong.common.RLog;

import java.io.IOException;

/**
 * RTC 旁路直播；
 */
public class RongRTCLiveInfo {
    private static final String TAG = "RongRTCLiveInfo";
    /**
     * 用户 id
     */
    private String userId;
    /**
     * 房间 id
     */
    private String roomId;
    /**
     * 直播 url
     */
    private String liveUrl;
    /**
     * 旁路直播布局控制 url
     */
    private String configUrl;

    /**
     * 获取旁路直播布局控制 url ，缺少协议头时补上 http://
     *
     * @return 布局控制 url
     */
    public String getConfigUrl() {
        if (!TextUtils.isEmpty(configUrl) && !configUrl.startsWith("http")) {
            return "http://" + configUrl;
        }
        return configUrl;
    }

    /**
     * 获取主播直播 Url。
     *
     * @return 直播 Url。
     */
    public String getLiveUrl() {
        return liveUrl;
    }

    /**
     * 获取配置所关联的房间 id。
     *
     * @return 房间 id。
     */
    public String getRoomId() {
        return roomId;
    }

    /**
     * 获取主播所关联的用户 id。
     *
     * @return 用户 id。
     */
    public String getUserId() {
        return userId;
    }

    public void setConfigUrl(String configUrl) {
        this.configUrl = configUrl;
    }

    public void setLiveUrl(String liveUrl) {
        this.liveUrl = liveUrl;
    }

    /**
     * 设置旁路直播布局配置；
     *
     * @param mixConfig 布局配置
     * @param rsCb      是否设置成功
     */
    public void setMixConfig(RongRTCMixConfig mixConfig, final RongRTCResultUICallBack rsCb) {
        RongRTCRoom rtcRoom = CenterManager.getInstance().getRongRTCRoom();
        // Every guard failure reports RongRTCCodeParameterError, and because rsCb may be null,
        // each callback call is null-checked.
        if (mixConfig == null || rtcRoom == null || TextUtils.isEmpty(rtcRoom.getSessionId())) {
            RLog.e(TAG, "setMixConfig mixConfig or rtcRoom or rtcRoom.getSessionId() is Null");
            if (rsCb != null) {
                rsCb.onFailed(RTCErrorCode.RongRTCCodeParameterError);
            }
            return;
        }
        RongRTCUser user = rtcRoom.getLocalUser();
        if (user == null) {
            RLog.e(TAG, "setMixConfig localUser is Null");
            if (rsCb != null) {
                rsCb.onFailed(RTCErrorCode.RongRTCCodeParameterError);
            }
            return;
        }
        // Only the host user id and the output media config are checked; custom layouts may be
        // absent.
        if (TextUtils.isEmpty(mixConfig.getHostUserId()) || mixConfig.getMediaConfig() == null) {
            RLog.e(TAG, "MixConfig Parameter Error");
            if (rsCb != null) {
                rsCb.onFailed(RTCErrorCode.RongRTCCodeParameterError);
            }
            return;
        }

        Gson gson = new Gson();
        // Gson uses the @SerializedName keys of RongRTCMixConfig ("output", "input",
        // "host_user_id") plus "version" and "mode", and leaves out null fields.
        String jsonStr = gson.toJson(mixConfig);
        Log.d(TAG, "MixConfig= " + jsonStr);
        // The RoomId header comes from this object's roomId field, so setRoomId must have been
        // called before this request.
        Request request = new Request.Builder()
                .url(getConfigUrl() + "/server/mcu/config")
                .method("POST")
                .addHeader("RoomId", getRoomId())
                .addHeader("UserId", user.getUserId())
                .addHeader("AppKey", CenterManager.getInstance().getAppKey())
                .addHeader("SessionId", rtcRoom.getSessionId())
                .addHeader("Token", RongMediaSignalClient.getInstance().getRtcToken())
                .body(jsonStr)
                .build();
        HttpClient.getDefault().request(request, new HttpClient.ResultCallback() {
            @Override
            public void onError(IOException e) {
                if (rsCb != null) {
                    rsCb.onFailed(RTCErrorCode.RongRTCCodeHttpTimeoutError);
                }
            }

            @Override
            public void onResponse(String content) {
                if (rsCb != null) {
                    rsCb.onSuccess();
                }
            }

            @Override
            public void onFailure(int code) {
                // The HTTP failure code is passed to RTCErrorCode.valueOf to pick the reported
                // error.
                if (rsCb != null) {
                    rsCb.onFailed(RTCErrorCode.valueOf(code));
                }
            }
        });
    }

    /**
     * 配置指定的房间 id；
     *
     * @param roomId 房间 id；
     */
    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    /**
     * 配置指定的用户 id
     *
     * @param userId 用户 id
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }
}
