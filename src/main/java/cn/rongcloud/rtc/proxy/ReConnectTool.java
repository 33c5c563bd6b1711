/*
 * Re-publishes the local user's media to the IM room data after a reconnect. mediaServerHasChanged
 * exchanges SDP through the connection client and hands the server's resource list to
 * sendSourceMessage. sendSourceMessage sends an unpublish followed by a publish when a returned
 * URI differs from the matching local stream's URL; otherwise it publishes only when asked, or
 * simply reports success. Publishing first copies the server's ids, URIs and mute-derived states
 * into the local streams, then stores the serialized list with rtcPutInnerDatum. All state is read
 * from the CenterManager singleton: the room, the local user's current streams, and an older
 * stream snapshot that differStream and modifyResource compare against and that is replaced once
 * the remote side is in sync.
 */
package cn.rongcloud.rtc.proxy;

import android.text.TextUtils;

import cn.rongcloud.rtc.CenterManager;
import cn.rongcloud.rtc.RTCErrorCode;
import cn.rongcloud.rtc.callback.RongRTCResultCallBack;
import cn.rongcloud.rtc.callback.RongRTCResultUICallBack;
import cn.rongcloud.rtc.media.RongRTCConnectionClient;
import cn.rongcloud.rtc.proxy.message.PublishResourceMessage;
import cn.rongcloud.rtc.proxy.message.UnPublishResourceMessage;
import cn.rongcloud.rtc.proxy.message.messagebeans.MediaResourceInfo;
import cn.rongcloud.rtc.room.RongRTCRoom;
import cn.rongcloud.rtc.stream.MediaType;
import cn.rongcloud.rtc.stream.ResourceState;
import cn.rongcloud.rtc.stream.RongRTCPubSubClient;
import cn.rongcloud.rtc.stream.RongRTCStream;
import cn.rongcloud.rtc.stream.local.RongRTCAVOutputStream;
import cn.rongcloud.rtc.stream.local.RongRTCCapture;
import cn.rongcloud.rtc.utils.FinLog;

import io.rong.imlib.IMLibRTCClient;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.RTCUser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * 断线重连逻辑
 */
public class ReConnectTool {

    /**
     * Marker strings that differStream returns; in this class only NEED_MODIFY_RESOURCE is acted
     * on, by reJoinRoomPublishLocalResource.
     */
    public static final String NEED_UNPUBLISH = "need_unPublish";
    public static final String NEED_PUBLISH = "need_Publish";
    public static final String NEED_MODIFY_RESOURCE = "need_modify_Resource";
    private static final String TAG = "ReConnectTool";

    /**
     * Returns null when there is no room or local user, otherwise a list of distinct markers
     * (empty when nothing differs). Streams are matched against the snapshot with indexOf, so
     * RongRTCAVOutputStream.equals decides which streams count as the same one.
     */
    public static List<String> differStream() {
        List<String> differentList = null;
        RongRTCRoom rongRTCRoom = CenterManager.getInstance().getRongRTCRoom();
        if (rongRTCRoom == null || rongRTCRoom.getLocalUser() == null) {
            return null;
        }
        List<RongRTCAVOutputStream> oldLocalAvStreams = CenterManager.getInstance().getOldLocalAvStreams();
        List<RongRTCAVOutputStream> localAvStreams = rongRTCRoom.getLocalUser().getLocalAVStreams();
        FinLog.i(TAG,
                "localAvStreams size ：" + localAvStreams.size() + ",  oldLocalAvStreams :" + oldLocalAvStreams.size());
        differentList = new ArrayList<>();
        // Only the counts are compared here, so it is not known which stream went missing.
        if (localAvStreams.size() < oldLocalAvStreams.size()) {
            //取消过发布,需要补发
            if (!differentList.contains(NEED_UNPUBLISH)) {
                differentList.add(NEED_UNPUBLISH);
            }
        }
        if (localAvStreams.size() > oldLocalAvStreams.size()) {
            //新增流,需要重新发布
            if (!differentList.contains(NEED_PUBLISH)) {
                differentList.add(NEED_PUBLISH);
            }
        }
        // Example: snapshot {A, B}, current {A, C} with equal sizes. C is not found, which adds
        // NEED_PUBLISH only, and A's state is then compared with its snapshot entry.
        for (RongRTCAVOutputStream stream : localAvStreams) {
            int index = oldLocalAvStreams.indexOf(stream);
            if (index < 0) {
                //新增流,需要重新发布
                if (!differentList.contains(NEED_PUBLISH)) {
                    differentList.add(NEED_PUBLISH);
                }
                //未找到当前流,继续遍历
                continue;
            }
            RongRTCAVOutputStream oldStream = oldLocalAvStreams.get(index);
            if (stream.getResourceState() != oldStream.getResourceState()) {
                if (!differentList.contains(NEED_MODIFY_RESOURCE)) {
                    differentList.add(NEED_MODIFY_RESOURCE);
                }
            }
        }
        if (differentList.size() > 0) {
            for (int i = 0; i < differentList.size(); i++) {
                FinLog.e(TAG, "resource status difference : " + differentList.get(i));
            }
        }
        return differentList;
    }

    /**
     * Exchanges the SDP again without publishing, then syncs the remote user data.
     */
    public static void exchangeRemoteSDPAndSyncUserData() {
        // Passing false means no publish is sent unless a server URI differs from a local one, in
        // which case unpublish and publish still go out. If the connection client is missing,
        // neither callback runs, so getRTCUserData is never reached.
        mediaServerHasChanged(false, new RongRTCResultUICallBack() {
            @Override
            public void onUiFailed(RTCErrorCode errorCode) {
                FinLog.v(TAG, "exchangeRemoteSDPAndSyncUserData. onUiFailed  errorCode:" + errorCode);
            }

            @Override
            public void onUiSuccess() {
                FinLog.v(TAG, "exchangeRemoteSDPAndSyncUserData. onSuccess.");
                getRTCUserData();
            }
        });
    }

    // 拉取 IM 中存储的 Stream 信息
    public static void getRTCUserData() {
        // Returns silently when there is no room or the room id is empty, so no user data is
        // requested.
        RongRTCRoom rongRTCRoom = CenterManager.getInstance().getRongRTCRoom();
        if (rongRTCRoom == null) {
            return;
        }
        final String roomId = rongRTCRoom.getRoomId();
        if (TextUtils.isEmpty(roomId)) {
            return;
        }
        // roomId is captured before the asynchronous call, so diffUsers is given the room that was
        // active when the request was made.
        IMLibRTCClient.getInstance().getRTCUserData(roomId, 1, new IRongCallback.IRTCDataCallback() {
            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                FinLog.e(TAG, "Reconnection. getRTCUserData->onError :" + errorCode);
            }

            @Override
            public void onSuccess(List<RTCUser> rtcUsers) {
                FinLog.v(TAG, "Reconnection. getRTCUserData->onSuccess. rtcUsers :" + rtcUsers.size());
                CenterManager.getInstance().diffUsers(roomId, rtcUsers);
            }
        });
    }

    /**
     * 标示是否允许断线重连机制
     */
    public static boolean isEnableAutoReconnect() {
        // With no config set, reconnection is treated as enabled.
        if (CenterManager.getInstance().getCenterConfig() != null) {
            return CenterManager.getInstance().getCenterConfig().isEnableAutoReconnect();
        } else {
            return true;
        }
    }

    /**
     * server is not same node,need sendSDP again.
     */
    public static void mediaServerHasChanged(final boolean publish, final RongRTCResultUICallBack callBack) {
        FinLog.i(TAG, "Whether to publish resources :" + publish);
        // On this path only a log is written and callBack is never called.
        if (RongRTCPubSubClient.getInstance().getRongRTCConnectionClient() == null) {
            FinLog.e(TAG, "mediaServerHasChanged . exchangeRemoteSDP. RongRTCConnectionClien is empty.");
            return;
        }
        // exchangeRemoteSDP always receives true, whatever publish is. The publish flag only
        // affects what sendSourceMessage does with the returned resource list.
        RongRTCPubSubClient.getInstance().getRongRTCConnectionClient().exchangeRemoteSDP(true,
                new RongRTCConnectionClient.ExchangeSDPCallBack() {
                    @Override
                    public void onFailed(RTCErrorCode errorCode) {
                        FinLog.e(TAG, "mediaServerHasChanged . exchangeRemoteSDP. errorCode :" + errorCode.getValue());
                        if (callBack != null) {
                            callBack.onFailed(errorCode);
                        }
                    }

                    @Override
                    public void onSuccess(List<MediaResourceInfo> mediaResourceInfoList, Object object) {
                        FinLog.v(TAG, "mediaServerHasChanged . exchangeRemoteSDP. onSuccess.");
                        sendSourceMessage(publish, mediaResourceInfoList, callBack);
                    }
                });
    }

    /**
     * 向服务端同步本地资源状态的变化
     */

    public static void modifyResource() {
        // resourceInfoList collects every stream found in both the current list and the snapshot,
        // while modifyResourceList keeps only those whose state changed. Streams missing from the
        // snapshot are skipped. Example: current {A normal, B disabled} and snapshot {A normal, B
        // normal} give [A, B] and [B].
        List<MediaResourceInfo> resourceInfoList = new ArrayList<>();
        final List<MediaResourceInfo> modifyResourceList = new ArrayList<>();
        List<RongRTCAVOutputStream> oldLocalStreamList = CenterManager.getInstance().getOldLocalAvStreams();
        if (oldLocalStreamList == null || CenterManager.getInstance().getLocalUser() == null) {
            return;
        }
        List<RongRTCAVOutputStream> localStreamList = CenterManager.getInstance().getLocalUser().getLocalAVStreams();
        if (localStreamList == null) {
            return;
        }
        for (RongRTCAVOutputStream stream : localStreamList) {
            int index = oldLocalStreamList.indexOf(stream);

            if (index >= 0) {
                RongRTCStream rongRTCStream = oldLocalStreamList.get(index);
                MediaResourceInfo resourceInfo = new MediaResourceInfo(stream);
                if (stream.getResourceState() != rongRTCStream.getResourceState()) {
                    modifyResourceList.add(resourceInfo);
                }
                resourceInfoList.add(resourceInfo);
            }
        }
        FinLog.i(TAG, "modifyResourceList size :" + modifyResourceList.size());
        // No request is made when no state changed, and in that case the snapshot is left as it
        // is.
        if (modifyResourceList.size() > 0) {

            RongRTCPubSubClient.getInstance().modifyResource(resourceInfoList, modifyResourceList,
                    new RongRTCResultCallBack() {
                        @Override
                        public void onFailed(RTCErrorCode errorCode) {
                            FinLog.e(TAG, "Reconnection modifyResource. errorCode = " + errorCode.getValue());
                        }

                        @Override
                        public void onSuccess() {
                            // The snapshot is replaced only on success, so after a failure the
                            // next differStream still reports the state difference.
                            FinLog.d(TAG, "Reconnection modifyResource. success ");
                            if (CenterManager.getInstance().getLocalUser() != null) {
                                CenterManager.getInstance().changeOldLocalAvStreams(
                                        CenterManager.getInstance().getLocalUser().getLocalAVStreams());
                            }
                        }
                    });
        }
    }

    /**
     * A null list gives an empty string and an empty list gives "[]". Each element contributes its
     * getJsonObject to one JSONArray.
     */
    private static String parsePublishData(List<MediaResourceInfo> publishData) {
        String publish = "";
        if (publishData != null) {
            JSONArray jsonArray = new JSONArray();
            for (MediaResourceInfo mediaResourceInfo : publishData) {
                jsonArray.put(mediaResourceInfo.getJsonObject());
            }
            publish = jsonArray.toString();
        }
        return publish;
    }

    /**
     * 断线重连以后，重新发布以前的资源
     */
    public static void reJoinRoomPublishLocalResource() {
        // Publishes with true, so the local streams have already been rewritten by
        // updateLocalUserMedia when onUiSuccess runs. A mute toggled while disconnected therefore
        // shows up in differStream as NEED_MODIFY_RESOURCE.
        mediaServerHasChanged(true, new RongRTCResultUICallBack() {
            @Override
            public void onUiFailed(RTCErrorCode errorCode) {
                FinLog.e(TAG, "Publish resources after rejoining the room. onUiFailed :" + errorCode);
            }

            @Override
            public void onUiSuccess() {
                FinLog.v(TAG, "Publish resources after rejoining the room. onUiSuccess");
                // When no state differs, or differStream returned null, the snapshot is set to the
                // current streams right away. Otherwise modifyResource updates the snapshot once
                // its request succeeds.
                List<String> strList = differStream();
                if (strList != null && strList.contains(NEED_MODIFY_RESOURCE)) {
                    modifyResource();
                } else {
                    if (CenterManager.getInstance().getLocalUser() != null) {
                        CenterManager.getInstance().changeOldLocalAvStreams(
                                CenterManager.getInstance().getLocalUser().getLocalAVStreams());
                    }
                }
            }
        });
    }

    /**
     * Returns without calling callBack when there is no room, no local user, or no stream list, so
     * the caller gets neither success nor failure.
     */
    private static void sendSourceMessage(final boolean publish, final List<MediaResourceInfo> mediaResourceInfoList,
            final RongRTCResultUICallBack callBack) {
        if (CenterManager.getInstance().getRongRTCRoom() == null
                || CenterManager.getInstance().getRongRTCRoom().getLocalUser() == null) {
            return;
        }
        List<RongRTCAVOutputStream> localStreamList =
                CenterManager.getInstance().getRongRTCRoom().getLocalUser().getLocalAVStreams();

        if (localStreamList == null) {
            return;
        }

        boolean needUnPublish = false;
        // A server resource is paired with a local stream by equal media type and tag
        // (TextUtils.equals tolerates null tags). The first pair whose URI and local URL differ
        // ends both loops. Example: server audio tagged "RongCloudRTC" with URI X and a local
        // audio stream with the same tag and URL Y set needUnPublish. Resources that match no
        // local stream never trigger it.
        for (MediaResourceInfo resourceInfo : mediaResourceInfoList) {
            for (RongRTCAVOutputStream stream : localStreamList) {
                String mediaResourceUri = resourceInfo.getUri();
                String localMediaResourceUri = stream.getMediaUrl();
                if (stream.getMediaType() == resourceInfo.getType()
                        && TextUtils.equals(stream.getTag(), resourceInfo.getTag())) {
                    if (!mediaResourceUri.equals(localMediaResourceUri)) {
                        needUnPublish = true;
                        FinLog.e(TAG, "mediaResourceUri      : " + mediaResourceUri);
                        FinLog.e(TAG, "localMediaResourceUri : " + localMediaResourceUri);
                        break;
                    }
                }
            }
            if (needUnPublish) {
                break;
            }
        }
        FinLog.i(TAG, "need unpublish : " + needUnPublish);

        if (needUnPublish) {
            // If the unpublish fails, publish is not sent and callBack reports the failure.
            sendUnpublishResourceMessage(new RongIMClient.OperationCallback() {
                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    FinLog.e(TAG, "sendUnpublishResourceMessage. onError :" + errorCode.getValue());
                    if (callBack != null) {
                        callBack.onFailed(RTCErrorCode.valueOf(errorCode.getValue()));
                    }
                }

                @Override
                public void onSuccess() {
                    FinLog.i(TAG, "sendUnpublishResourceMessage. onSuccess.");
                    sendpublishResourceMessage(mediaResourceInfoList, callBack);
                }
            });
        } else {
            // No URI changed, so the publish flag alone decides whether a publish message is sent.
            if (publish) {
                sendpublishResourceMessage(mediaResourceInfoList, callBack);
            } else {
                if (callBack != null) {
                    callBack.onSuccess();
                }
            }
        }
    }

    /**
     * Returns without invoking callback when the room or local user is missing, which leaves the
     * callBack passed to sendSourceMessage uncalled as well.
     */
    private static void sendUnpublishResourceMessage(final RongIMClient.OperationCallback callback) {
        if (CenterManager.getInstance().getRongRTCRoom() == null || CenterManager.getInstance().getLocalUser() == null) {
            return;
        }
        // Every current local stream is listed, not only the ones whose URI changed.
        List<MediaResourceInfo> publishData = new ArrayList<>();
        if (CenterManager.getInstance().getLocalUser() != null
                && CenterManager.getInstance().getLocalUser().getLocalAVStreams() != null) {
            List<RongRTCAVOutputStream> localAVStream =
                    CenterManager.getInstance().getLocalUser().getLocalAVStreams();
            for (RongRTCAVOutputStream stream : localAVStream) {
                publishData.add(new MediaResourceInfo(stream));
            }
            String publish = parsePublishData(publishData);
            // The message body and the stored data are built from the same list. The data goes
            // under PUBLISH_RESOURCE_DATA_KEY and the message type is "RCRTC:UnpublishResource".
            final String message = new String(new UnPublishResourceMessage(publishData).encode());
            if (CenterManager.getInstance().getRongRTCRoom() == null) {
                return;
            }
            FinLog.d(TAG, "sendUnpublishResourceMessage()-> publish : " + publish);
            IMLibRTCClient.getInstance().rtcPutInnerDatum(CenterManager.getInstance().getRongRTCRoom().getRoomId(),
                    2, RongRTCPubSubClient.PUBLISH_RESOURCE_DATA_KEY, publish,
                    "RCRTC:UnpublishResource", message, callback);
        }
    }

    private static void sendpublishResourceMessage(final List<MediaResourceInfo> publishData,
            final RongRTCResultUICallBack callBack) {
        // The local streams are rewritten even when the room check below then fails and nothing is
        // sent.
        updateLocalUserMedia(publishData);
        final String publish = parsePublishData(publishData);
        // Both strings are built after updateLocalUserMedia runs, so the resource states it sets
        // are in the data and message that are sent.
        final String message = new String(new PublishResourceMessage(publishData).encode());
        FinLog.d(TAG, "sendpublishResourceMessage()-> publish : " + publish);
        if (CenterManager.getInstance().getRongRTCRoom() == null) {
            FinLog.e(TAG, "sendpublishResourceMessage error: RongRTCRoom is null !");
            return;
        }
        // Same key as the unpublish, so this call stores the new resource list under
        // PUBLISH_RESOURCE_DATA_KEY together with a "RCRTC:PublishResource" message.
        IMLibRTCClient.getInstance().rtcPutInnerDatum(CenterManager.getInstance().getRongRTCRoom().getRoomId(),
                2, RongRTCPubSubClient.PUBLISH_RESOURCE_DATA_KEY, publish,
                "RCRTC:PublishResource", message, new RongIMClient.OperationCallback() {
                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        FinLog.i(TAG, "sendpublishResourceMessage.errorCode : " + errorCode.getValue());
                        if (callBack != null) {
                            // The IM error code's numeric value is mapped through
                            // RTCErrorCode.valueOf before being reported.
                            callBack.onFailed(RTCErrorCode.valueOf(errorCode.getValue()));
                        }
                    }

                    @Override
                    public void onSuccess() {
                        FinLog.i(TAG, "sendpublishResourceMessage.onSuccess");
                        if (callBack != null) {
                            callBack.onSuccess();
                        }
                    }
                });
    }

    // 更新本地所有资源的 URI
    private static void updateLocalUserMedia(List<MediaResourceInfo> publishData) {
        // Each server resource updates every local stream with the same type and tag, copying its
        // stream id, type and URI. The local user and stream list are checked again on each pass,
        // and the method stops once either is gone.
        for (MediaResourceInfo mediaResourceInfo : publishData) {
            if (CenterManager.getInstance().getLocalUser() == null
                    || CenterManager.getInstance().getLocalUser().getLocalAVStreams() == null) {
                return;
            }
            for (RongRTCAVOutputStream stream : CenterManager.getInstance().getLocalUser().getLocalAVStreams()) {
                if (mediaResourceInfo.getType() == stream.getMediaType()
                        && mediaResourceInfo.getTag().equals(stream.getTag())) {
                    stream.setMediaId(mediaResourceInfo.getStreamId());
                    stream.setMediaType(mediaResourceInfo.getType());
                    stream.setMediaUrl(mediaResourceInfo.getUri());
                    // Only video tagged "RongCloudRTC" takes its state from the capture's video
                    // mute flag. Video with any other tag keeps the state it already had.
                    if (mediaResourceInfo.getType().equals(MediaType.VIDEO) && TextUtils.equals(mediaResourceInfo.getTag(),
                            "RongCloudRTC")) {
                        if (RongRTCCapture.getInstance().isMuteVideo()) {
                            // The state is written to both the info object and the stream, so the
                            // JSON that is sent agrees with the local stream objects.
                            mediaResourceInfo.setResourceState(ResourceState.DISABLED);
                            stream.setResourceState(ResourceState.DISABLED);
                        } else {
                            mediaResourceInfo.setResourceState(ResourceState.NORMAL);
                            stream.setResourceState(ResourceState.NORMAL);
                        }
                    }
                    // Audio takes its state from the capture's audio mute flag, whatever its tag.
                    if (mediaResourceInfo.getType().equals(MediaType.AUDIO)) {
                        if (RongRTCCapture.getInstance().isMuteAudio()) {
                            mediaResourceInfo.setResourceState(ResourceState.DISABLED);
                            stream.setResourceState(ResourceState.DISABLED);
                        } else {
                            mediaResourceInfo.setResourceState(ResourceState.NORMAL);
                            stream.setResourceState(ResourceState.NORMAL);
                        }
                    }
                }
            }
        }
    }
}
