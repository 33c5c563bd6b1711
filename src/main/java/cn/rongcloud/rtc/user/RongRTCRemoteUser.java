/*
 * Represents a remote participant and keeps the audio and video input streams that participant
 * publishes. parseRemoteUsers builds a user from a JSON array of resource descriptions and passes
 * each non-APPLICATION entry to addAVStream. addAVStream skips a stream already held with the same
 * media type and media id, and records the user in CenterManager's version2UserIDs map when the
 * stream has no tag. The subscribe, unsubscribe and normal/tiny switch methods first check the IM
 * connection status; when the network is unavailable they report RongRTCCodeNetworkUnavailable to
 * the callback, and otherwise they pass the streams to RongRTCPubSubClient.
 */
package cn.rongcloud.rtc.user;

import android.text.TextUtils;

import cn.rongcloud.rtc.CenterManager;
import cn.rongcloud.rtc.RTCErrorCode;
import cn.rongcloud.rtc.callback.RongRTCResultUICallBack;
import cn.rongcloud.rtc.proxy.message.messagebeans.MediaResourceInfo;
import cn.rongcloud.rtc.stream.MediaType;
import cn.rongcloud.rtc.stream.ResourceState;
import cn.rongcloud.rtc.stream.RongRTCPubSubClient;
import cn.rongcloud.rtc.stream.remote.RongRTCAVInputStream;
import cn.rongcloud.rtc.utils.FinLog;

import io.rong.imlib.RongIMClient;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * RTC incoming user 类, 详细介绍请查看 {@link RongRTCUser}
 */
public class RongRTCRemoteUser extends RongRTCUser {

    private static final String TAG = "RongRTCRemoteUser";

    /**
     * Starts as an empty list. The three-argument constructor stores the caller's list itself, so
     * adds and removes made here change that same list.
     */
    private List<RongRTCAVInputStream> remoteAVStreams = new ArrayList<>();


    public RongRTCRemoteUser(String id, String extra) {
        super(id, extra);
    }

    public RongRTCRemoteUser(String id, String extra, List<RongRTCAVInputStream> remoteAVStreams) {
        super(id, extra);
        this.remoteAVStreams = remoteAVStreams;
    }

    /**
     * Each element must have msid, mediaType, uri and state; tag is optional and defaults to "". A
     * JSONException stops the loop, but streams added before it stay and the user is still
     * returned. A null or empty string gives a user with no streams, and the extra is always null.
     */
    public static RongRTCRemoteUser parseRemoteUsers(String id, String mediaResources) {
        RongRTCRemoteUser remoteUser = new RongRTCRemoteUser(id, null);
        if (!TextUtils.isEmpty(mediaResources)) {
            JSONArray resources;
            try {
                resources = new JSONArray(mediaResources);
                for (int i = 0; i < resources.length(); i++) {
                    JSONObject resourceInfo = (JSONObject) resources.get(i);
                    String msid = resourceInfo.getString("msid");
                    int mediaType = resourceInfo.getInt("mediaType");
                    String streamUrl = resourceInfo.getString("uri");
                    String tag = "";
                    if (resourceInfo.has("tag")) {
                        tag = resourceInfo.getString("tag");
                    }
                    ResourceState resourceState = ResourceState.valueOf(resourceInfo.getInt("state"));
                    MediaType mediaType1 = MediaType.getMediaType(mediaType);
                    // Resources of type APPLICATION are dropped, so the list holds only media
                    // streams.
                    if (mediaType1 != MediaType.APPLICATION) {
                        RongRTCAVInputStream avInputStream = new RongRTCAVInputStream(msid, mediaType1, streamUrl, tag, id, resourceState);
                        remoteUser.addAVStream(avInputStream);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        return remoteUser;
    }

    public void addAVStream(RongRTCAVInputStream avInputStream) {
        // A stream with an empty tag marks the whole user in the shared map, keyed by user id with
        // an empty value. This happens even when the stream is a duplicate and is not added below.
        if (TextUtils.isEmpty(avInputStream.getTag())) {
            //tag 为空代表是2.0的流，记录对应的 userID
            CenterManager.getInstance().version2UserIDs.put(getUserId(), "");
            FinLog.d(TAG, "2.0 version's user :: " + getUserId());
        }

        if (!containsAVInputStream(avInputStream)) {
            remoteAVStreams.add(avInputStream);
        }
    }

    public void clearAVInputStreams() {
        if (remoteAVStreams != null) {
            remoteAVStreams.clear();
        }
    }


    /**
     * Two streams match when their media type and media id are equal; url and tag are not
     * compared, so the same id and type with a different tag still counts as present. If the list
     * is null, the result is false.
     */
    public boolean containsAVInputStream(RongRTCAVInputStream avInputStream) {
        if (remoteAVStreams != null) {
            for (RongRTCAVInputStream stream : remoteAVStreams) {
                if (stream.getMediaType() == avInputStream.getMediaType()
                        && stream.getMediaId().equals(avInputStream.getMediaId())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 判断 user 对象是否相等，目前是用 user id 是否相同来判断，这里对 userId 做判空处理
     *
     * @param obj {@link Object} 类对象
     * @return boolean {@code true or false, 相等为true不相等为false}
     */
    @Override
    public boolean equals(Object obj) {
        // RongRTCUser does not override equals, so super.equals is an identity check. Otherwise a
        // RongRTCRemoteUser with the same user id is equal, and TextUtils.equals treats two null
        // ids as equal.
        boolean result = super.equals(obj);
        if (!result && obj instanceof RongRTCRemoteUser) {
            RongRTCRemoteUser user = (RongRTCRemoteUser) obj;
            return TextUtils.equals(getUserId(), user.getUserId());
        }
        return result;
    }

    /**
     * 切换普通流
     *
     * @param callback 结果的回调
     */
    public void exchangeStreamToNormalStream(RongRTCResultUICallBack callback) {
        FinLog.i(TAG, "exchangeStreamToNormalStream, userId = " + getUserId());
        if (RongIMClient.getInstance()
                .getCurrentConnectionStatus() == RongIMClient.ConnectionStatusListener.ConnectionStatus.NETWORK_UNAVAILABLE) {
            if (callback != null) {
                callback.onFailed(RTCErrorCode.RongRTCCodeNetworkUnavailable);
            }
            FinLog.e(TAG, "exchangeStreamToNormalStream NETWORK_UNAVAILABLE");
            return;
        }
        // "1" is set on video streams to select the normal stream. Afterwards every held stream,
        // audio included, is subscribed again in one call.
        for (RongRTCAVInputStream inputStream : remoteAVStreams) {
            if (inputStream.getMediaType() == MediaType.VIDEO) {
                inputStream.setSimulcast("1");
            }

        }
        RongRTCPubSubClient.getInstance().subscribeResources(remoteAVStreams, callback);
    }


    /**
     * 切换小流
     *
     * @param callback 结果的回调
     */
    public void exchangeStreamToTinyStream(RongRTCResultUICallBack callback) {
        FinLog.i(TAG, "exchangeStreamToTinyStream, userId = " + getUserId());
        if (RongIMClient.getInstance()
                .getCurrentConnectionStatus() == RongIMClient.ConnectionStatusListener.ConnectionStatus.NETWORK_UNAVAILABLE) {
            if (callback != null) {
                callback.onFailed(RTCErrorCode.RongRTCCodeNetworkUnavailable);
            }
            FinLog.e(TAG, "exchangeStreamToTinyStream NETWORK_UNAVAILABLE");
            return;
        }
        // "2" selects the tiny stream. The rest of the flow matches exchangeStreamToNormalStream.
        for (RongRTCAVInputStream inputStream : remoteAVStreams) {
            if (inputStream.getMediaType() == MediaType.VIDEO) {
                inputStream.setSimulcast("2");
            }
        }
        RongRTCPubSubClient.getInstance().subscribeResources(remoteAVStreams, callback);
    }


    /**
     * 获取指定的流
     *
     * @param url 流的地址
     * @return RongRTCAVInputStream 流
     */
    public RongRTCAVInputStream getInputStream(String url) {
        // A null or empty url returns null without scanning. Otherwise the first stream with an
        // exactly equal media url is returned.
        if (remoteAVStreams != null && !TextUtils.isEmpty(url)) {
            for (RongRTCAVInputStream avInputStream : remoteAVStreams) {
                if (url.equals(avInputStream.getMediaUrl())) {
                    return avInputStream;
                }
            }
        }
        return null;
    }

    public RongRTCAVInputStream getInputStream(MediaResourceInfo mediaResourceInfo) {

        if (mediaResourceInfo == null) {
            return null;
        }

        RongRTCAVInputStream rongRTCAVInputStream = null;
        if (remoteAVStreams != null) {

            for (RongRTCAVInputStream avInputStream : remoteAVStreams) {
                // Media id, media type and tag must all match. This is stricter than
                // containsAVInputStream, which ignores the tag. If nothing matches, the method
                // returns null.
                if (avInputStream.getMediaId().equals(mediaResourceInfo.getStreamId()) && avInputStream.getMediaType().equals(mediaResourceInfo.getType()) && avInputStream.getTag().equals(mediaResourceInfo.getTag())) {
                    rongRTCAVInputStream = avInputStream;
                    break;
                }
            }
        }

        return rongRTCAVInputStream;
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    /**
     * Returns the live list, not a copy, so a caller's changes alter this user's streams.
     */
    public List<RongRTCAVInputStream> getRemoteAVStreams() {
        return remoteAVStreams;
    }

    /**
     * 释放资源
     */
    @Override
    public void release() {
        // Each stream is released but stays in the list; clearAVInputStreams empties it.
        for (RongRTCAVInputStream stream : remoteAVStreams) {
            stream.release();
        }
    }

    public void removeAVStream(RongRTCAVInputStream avInputStream) {
        // The check matches on type and media id, but List.remove finds the element through
        // RongRTCAVInputStream's own equals.
        if (containsAVInputStream(avInputStream)) {
            remoteAVStreams.remove(avInputStream);
        }
    }

    /**
     * 订阅收到的流，需要关注这部分的结果，所以把结果 callback 传回
     *
     * @param avInputStreams 要订阅的 inputStream 集合
     * @param callback       订阅流的结果回调
     */
    public void subscribeAVStream(List<RongRTCAVInputStream> avInputStreams, RongRTCResultUICallBack callback) {

        if (RongIMClient.getInstance()
                .getCurrentConnectionStatus() == RongIMClient.ConnectionStatusListener.ConnectionStatus.NETWORK_UNAVAILABLE) {
            if (callback != null) {
                callback.onFailed(RTCErrorCode.RongRTCCodeNetworkUnavailable);
            }
            FinLog.e(TAG, "subscribeAVStream NETWORK_UNAVAILABLE");
            return;
        }
        FinLog.i(TAG, "subscribeAVStream()");
        // Subscribes only the given list; it is not merged into remoteAVStreams.
        RongRTCPubSubClient.getInstance().subscribeResources(avInputStreams, callback);
    }

    public void subscribeAvStream(List<RongRTCAVInputStream> avInputStreams,
                                  RongRTCResultUICallBack callback) {

        if (RongIMClient.getInstance()
                .getCurrentConnectionStatus() == RongIMClient.ConnectionStatusListener.ConnectionStatus.NETWORK_UNAVAILABLE) {
            if (callback != null) {
                callback.onFailed(RTCErrorCode.RongRTCCodeNetworkUnavailable);
            }
            FinLog.e(TAG, "subscribeAVStream NETWORK_UNAVAILABLE");
            return;
        }
        FinLog.i(TAG, "subscribeAVStream()");
        // The network check above runs again inside subscribeAVStream, so on success both log
        // lines appear. When the network is down, the callback fires once, from this method's own
        // check.
        subscribeAVStream(avInputStreams, callback);
    }

    /**
     * 取消订阅收到的流，需要关注这部分的结果，所以把结果 callback 传回
     *
     * @param avInputStreams 取消订阅的 inputStream 集合
     * @param callback       取消订阅流的结果回调
     */

    public void unSubscribeAVStream(List<RongRTCAVInputStream> avInputStreams, RongRTCResultUICallBack callback) {
        if (RongIMClient.getInstance()
                .getCurrentConnectionStatus() == RongIMClient.ConnectionStatusListener.ConnectionStatus.NETWORK_UNAVAILABLE) {
            if (callback != null) {
                callback.onFailed(RTCErrorCode.RongRTCCodeNetworkUnavailable);
            }
            FinLog.e(TAG, "unsubscribeAVStream NETWORK_UNAVAILABLE");
            return;
        }
        FinLog.i(TAG, "unsubscribeAVStream");
        // Delegates to unsubscribeAVStream, which repeats the same network check before sending.
        unsubscribeAVStream(avInputStreams, callback);
    }


    public void unsubscribeAVStream(List<RongRTCAVInputStream> avInputStreams, RongRTCResultUICallBack callback) {
        if (RongIMClient.getInstance()
                .getCurrentConnectionStatus() == RongIMClient.ConnectionStatusListener.ConnectionStatus.NETWORK_UNAVAILABLE) {
            if (callback != null) {
                callback.onFailed(RTCErrorCode.RongRTCCodeNetworkUnavailable);
            }
            FinLog.e(TAG, "unsubscribeAVStream NETWORK_UNAVAILABLE");
            return;
        }
        FinLog.i(TAG, "unsubscribeAVStream");
        // The streams are unsubscribed on the server side only; they stay in remoteAVStreams until
        // removeAVStream or clearAVInputStreams is called.
        RongRTCPubSubClient.getInstance().unSubscribeResources(avInputStreams, callback);
    }

}
