/*
 * Represents the local participant in a room: it owns the list of output streams to publish and
 * forwards publish, unpublish and room-attribute requests to the pub/sub and IM clients. The list
 * is built with a default video stream from RongRTCCapture and a new audio stream, and each time
 * it is built (construction and release) it is reported to CenterManager. Non-live publish and
 * unpublish calls check the IM connection status first and fail with a network-unavailable code
 * before touching the list. Attribute calls wrap the caller's callback so IM error codes become
 * RTC error codes.
 */
package cn.rongcloud.rtc.user;

import android.text.TextUtils;
import android.util.Log;

import cn.rongcloud.rtc.CenterManager;
import cn.rongcloud.rtc.RTCErrorCode;
import cn.rongcloud.rtc.callback.RongRTCDataResultCallBack;
import cn.rongcloud.rtc.callback.RongRTCResultCallBack;
import cn.rongcloud.rtc.callback.RongRTCResultUICallBack;
import cn.rongcloud.rtc.callback.RongRTCUsersResultCallBack;
import cn.rongcloud.rtc.room.RongRTCLiveInfo;
import cn.rongcloud.rtc.stream.MediaType;
import cn.rongcloud.rtc.stream.ResourceState;
import cn.rongcloud.rtc.stream.RongRTCPubSubClient;
import cn.rongcloud.rtc.stream.local.RongRTCAVOutputStream;
import cn.rongcloud.rtc.stream.local.RongRTCCapture;
import cn.rongcloud.rtc.utils.FinLog;

import io.rong.imlib.IMLibRTCClient;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.MessageTag;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RongRTCLocalUser extends RongRTCUser {

    private final static String TAG = "RongRTCLocalUser";
    private String roomId;
    private RongRTCAVOutputStream defaultVideoStream;
    private RongRTCAVOutputStream defaultAudioStream;
    /**
     * Streams this user publishes; the default publish and unpublish calls send this whole list,
     * while single-stream calls add to or remove from it.
     */
    private List<RongRTCAVOutputStream> localAvStreams;

    public RongRTCLocalUser(String roomId, String userId, String userName) {
        super(userId,userName);
        this.roomId = roomId;
        localAvStreams = new ArrayList<>();
        // The default video stream comes from RongRTCCapture.getInstance() rather than being
        // constructed, and its media type is set to VIDEO just below.
        defaultVideoStream = RongRTCCapture.getInstance();
        defaultAudioStream = new RongRTCAVOutputStream(MediaType.AUDIO, "RongCloudRTC");
        defaultVideoStream.setMediaType(MediaType.VIDEO);
        localAvStreams.add(defaultVideoStream);
        localAvStreams.add(defaultAudioStream);
        // Reports the freshly built list to CenterManager, as release does after rebuilding it.
        CenterManager.getInstance().changeOldLocalAvStreams(localAvStreams);
    }

    public RongRTCAVOutputStream getDefaultAudioStream() {
        return this.defaultAudioStream;
    }

    public RongRTCAVOutputStream getDefaultVideoStream() {
        return this.defaultVideoStream;
    }

    /**
     * Returns the field itself, not a copy, so a caller's changes alter what the default publish
     * and unpublish calls send.
     */
    public List<RongRTCAVOutputStream> getLocalAVStreams() {
        return this.localAvStreams;
    }

    /**
     * Same as getLocalAVStreams under a different capitalization.
     */
    public List<RongRTCAVOutputStream> getLocalAvStreams() {
        return getLocalAVStreams();
    }

    /**
     * Stores one key/value pair in the room's data through the IM client. When a message is given,
     * its MessageTag value and encoded body go along; otherwise both stay null. A null callback is
     * passed on as a null IM callback instead of being wrapped.
     */
    public void setAttributeValue(String key, String value, MessageContent message, final RongRTCResultCallBack callBack) {
        String objectName = null;
        String msgContent = null;
        if (null != message) {
            // The message class must carry a MessageTag annotation; getAnnotation returns null
            // without one and the value() call then throws.
            objectName = message.getClass().getAnnotation(MessageTag.class).value();
            // The encoded bytes become a String using the platform default charset.
            msgContent = new String(message.encode());
        }
        io.rong.imlib.RongIMClient.OperationCallback realCallBack = callBack == null ? null : new io.rong.imlib.RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                if (callBack != null) {
                    callBack.onSuccess();
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode ec) {
                if (callBack != null) {
                    // The IM error is mapped by its numeric value through RTCErrorCode.valueOf.
                    callBack.onFailed(RTCErrorCode.valueOf(ec.getValue()));
                }
            }
        };
        IMLibRTCClient.getInstance().rtcPutOuterDatum(roomId, 2, key, value, objectName, msgContent, realCallBack);
    }

    /**
     * Reads the values for the given keys; keyList must not be null since its size is read
     * directly. Unlike the write calls, the IM callback is always created, and a null caller
     * callback simply drops the result.
     */
    public void getAttributes(List<String> keyList, final RongRTCUsersResultCallBack<Map<String, String>> callBack) {
        String[] keys = new String[keyList.size()];
        keyList.toArray(keys);

        IMLibRTCClient.getInstance().rtcGetOuterData(roomId, 2, keys, new IRongCallback.IRtcIODataCallback() {
            @Override
            public void onSuccess(Map<String, String> stringStringMap) {
                if (callBack != null) {
                    callBack.onSuccess(stringStringMap);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode ec) {
                if (callBack != null) {
                    callBack.onFailed(RTCErrorCode.valueOf(ec.getValue()));
                }
            }
        });
    }

    /**
     * Handles the optional message the same way as setAttributeValue, then removes the listed
     * keys.
     */
    public void deleteAttributes(List<String> keyList, MessageContent message, final RongRTCResultCallBack callBack) {
        String objectName = null;
        String msgContent = null;
        if (null != message) {
            objectName = message.getClass().getAnnotation(MessageTag.class).value();
            msgContent = new String(message.encode());
        }
        String[] keys = new String[keyList.size()];
        keyList.toArray(keys);
        io.rong.imlib.RongIMClient.OperationCallback realCallBack = callBack == null ? null : new io.rong.imlib.RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                if (callBack != null) {
                    callBack.onSuccess();
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode ec) {
                if (callBack != null) {
                    callBack.onFailed(RTCErrorCode.valueOf(ec.getValue()));
                }
            }
        };
        IMLibRTCClient.getInstance().rtcDeleteOuterData(roomId, 2, keys, objectName, msgContent, realCallBack);
    }

    /**
     * Releases every listed stream, including both defaults, then rebuilds the list with only the
     * defaults so the user can publish again; the released defaults are reused, not recreated.
     */
    @Override
    public void release() {
        Log.i(TAG, "release()");
        for (RongRTCAVOutputStream stream : localAvStreams) {
            stream.release();
        }
        localAvStreams.clear();
        localAvStreams.add(defaultVideoStream);
        localAvStreams.add(defaultAudioStream);
        CenterManager.getInstance().changeOldLocalAvStreams(localAvStreams);
    }

    /**
     * Re-adds either default if unpublishAVStream removed it, then publishes the whole list, so
     * extra streams added earlier by publishAVStream are sent again as well.
     */
    public void publishDefaultAVStream(RongRTCResultUICallBack callBack) {
        RongIMClient.ConnectionStatusListener.ConnectionStatus connectionStatus = RongIMClient.getInstance().getCurrentConnectionStatus();
        if (connectionStatus == RongIMClient.ConnectionStatusListener.ConnectionStatus.NETWORK_UNAVAILABLE) {
            if (callBack != null) {
                callBack.onFailed(RTCErrorCode.RongRTCCodeNetworkUnavailable);
            }
            FinLog.e(TAG, "publishDefaultAVStream() NETWORK_UNAVAILABLE");
            return;
        }
        if (!localAvStreams.contains(defaultVideoStream)) {
            localAvStreams.add(defaultVideoStream);
        }
        if (!localAvStreams.contains(defaultAudioStream)) {
            localAvStreams.add(defaultAudioStream);
        }
        FinLog.i(TAG, "publishDefaultAVStream()");

        RongRTCPubSubClient.getInstance().publishResource(localAvStreams, callBack);
    }

    /**
     * Adds the stream to the list once (List.contains uses equals) but sends a one-element list,
     * so streams published before are not sent again.
     */
    public void publishAVStream(RongRTCAVOutputStream stream, RongRTCResultUICallBack callBack) {

        RongIMClient.ConnectionStatusListener.ConnectionStatus connectionStatus = RongIMClient.getInstance().getCurrentConnectionStatus();
        if (connectionStatus == RongIMClient.ConnectionStatusListener.ConnectionStatus.NETWORK_UNAVAILABLE) {
            if (callBack != null) {
                callBack.onFailed(RTCErrorCode.RongRTCCodeNetworkUnavailable);
            }
            FinLog.e(TAG, "publishAVStream NETWORK_UNAVAILABLE");
            return;
        }

        if (!localAvStreams.contains(stream)) {
            localAvStreams.add(stream);
        }
        List<RongRTCAVOutputStream> streams = new ArrayList<>();
        streams.add(stream);
        FinLog.i(TAG, "publishAVStream");
        RongRTCPubSubClient.getInstance().publishResource(streams, callBack);
    }

    /**
     * Unlike the non-live calls, this skips the connection check and reports through a data
     * callback.
     */
    public void publishLiveAVStream(RongRTCAVOutputStream stream, RongRTCDataResultCallBack callBack) {
        // The two defaults are never appended here. Any other stream is appended only if not
        // already listed.
        if (stream != defaultAudioStream && stream != defaultVideoStream && !localAvStreams.contains(stream)) {
            localAvStreams.add(stream);
        }
        List<RongRTCAVOutputStream> streams = new ArrayList<>();
        streams.add(stream);
        FinLog.i(TAG, "publishLiveAVStream");
        RongRTCPubSubClient.getInstance().publishLiveResource(streams, callBack);
    }

    /**
     * Publishes the whole list as a live resource with no connection check and without re-adding
     * defaults that were removed.
     */
    public void publishDefaultLiveAVStream(RongRTCDataResultCallBack<RongRTCLiveInfo> callBack) {
        FinLog.i(TAG, "publishDefaultLiveAVStream()");
        RongRTCPubSubClient.getInstance().publishLiveResource(localAvStreams, callBack);
    }

    /**
     * 取消发布本地流
     */
    public void unPublishDefaultAVStream(RongRTCResultUICallBack callBack) {
        // Same as unpublishDefaultAVStream under a different capitalization.
        unpublishDefaultAVStream(callBack);
    }

    public void unPublishAVStream(RongRTCAVOutputStream stream, RongRTCResultUICallBack callBack) {
        unpublishAVStream(stream, callBack);
    }

    /**
     * Unpublishes the whole list but leaves it unchanged, so a later publishDefaultAVStream sends
     * the same streams again.
     */
    public void unpublishDefaultAVStream(RongRTCResultUICallBack callBack) {
        RongIMClient.ConnectionStatusListener.ConnectionStatus connectionStatus = RongIMClient.getInstance().getCurrentConnectionStatus();
        if (connectionStatus == RongIMClient.ConnectionStatusListener.ConnectionStatus.NETWORK_UNAVAILABLE) {
            if (callBack != null) {
                callBack.onFailed(RTCErrorCode.RongRTCCodeNetworkUnavailable);
            }
            FinLog.e(TAG, "unPublishDefaultAVStream() NETWORK_UNAVAILABLE");
            return;
        }

        FinLog.i(TAG, "unPublishDefaultAVStream()");
        RongRTCPubSubClient.getInstance().unPublishResource(localAvStreams, callBack);
    }

    /**
     * The stream leaves the list before the server is asked, and nothing here puts it back if the
     * unpublish later fails. If a default is removed this way, publishDefaultAVStream adds it
     * back.
     */
    public void unpublishAVStream(RongRTCAVOutputStream stream, RongRTCResultUICallBack callBack) {

        RongIMClient.ConnectionStatusListener.ConnectionStatus connectionStatus = RongIMClient.getInstance().getCurrentConnectionStatus();
        if (connectionStatus == RongIMClient.ConnectionStatusListener.ConnectionStatus.NETWORK_UNAVAILABLE) {
            if (callBack != null) {
                callBack.onFailed(RTCErrorCode.RongRTCCodeNetworkUnavailable);
                FinLog.e(TAG, "unpublishAVStream NETWORK_UNAVAILABLE");
            }
            return;
        }

        localAvStreams.remove(stream);
        List<RongRTCAVOutputStream> streams = new ArrayList<>();
        streams.add(stream);
        FinLog.i(TAG, "unpublishAVStream");
        RongRTCPubSubClient.getInstance().unPublishResource(streams, callBack);
    }

    /**
     * Parses a JSON array of stream descriptions for one user. Each element needs msid, mediaType,
     * uri and state; tag is optional and defaults to empty. Null or empty input gives an empty
     * list. A JSONException ends parsing and returns what was built so far: if the third element
     * lacks uri, the first two streams are returned.
     */
    public static List<RongRTCAVOutputStream> parseOutputStreams(String userId, String streamStr) {

        List<RongRTCAVOutputStream> outputStreams = new ArrayList<>();
        if (TextUtils.isEmpty(streamStr)) {
            return outputStreams;
        }
        try {
            JSONArray data = new JSONArray(streamStr);
            for (int i = 0; i < data.length(); i++) {
                // An element that is not a JSON object throws ClassCastException, which the
                // JSONException catch below does not handle.
                JSONObject obj = (JSONObject) data.get(i);
                String mediaId = obj.getString("msid");
                int type = obj.getInt("mediaType");
                String mediaUri = obj.getString("uri");
                String tag = "";
                if (obj.has("tag")) {
                    tag = obj.getString("tag");
                }
                ResourceState state = ResourceState.valueOf(obj.getInt("state"));
                MediaType mediatype = MediaType.getMediaType(type);
                // Entries with the APPLICATION media type are dropped here, so they never appear
                // in the returned list.
                if (mediatype == MediaType.APPLICATION) {// APPLICATION (data) streams are not output streams
                    continue;
                }
                RongRTCAVOutputStream stream = new RongRTCAVOutputStream();
                stream.setMediaId(mediaId);
                stream.setMediaType(mediatype);
                stream.setMediaUrl(mediaUri);
                stream.setResourceState(state);
                stream.setTag(tag);
                stream.setUserId(userId);
                outputStreams.add(stream);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return outputStreams;
    }

    /**
     * Matches by media id rather than by equals, unlike the List.contains checks in the publish
     * calls. The argument's media id must be non-null, since equals is called on it.
     */
    public boolean contains(RongRTCAVOutputStream stream){
        for (RongRTCAVOutputStream outputStream : localAvStreams){
            String mediaID = outputStream.getMediaId();
            if(stream.getMediaId().equals(mediaID)){
                return true;
            }
        }
        return false;
    }
}
