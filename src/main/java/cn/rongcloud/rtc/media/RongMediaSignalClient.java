/*
 * Sends the client's WebRTC signalling to a media server over HTTP POST: SDP exchange for
 * publishing, stream subscription, live-broadcast subscription, exit, and resolution change. Each
 * request targets a base URL from getMediaServer, which prefers a cluster list learned from an
 * exchange response, then an injected URL, then an ordered candidate list built from navigation
 * info and later extended by background host sniffing. When a request fails at the transport or
 * JSON level, the retry helpers resend it to the next candidate. An invalid or expired token is
 * refreshed once through IMLibRTCClient, using a retry counter shared by all request kinds. The
 * candidate list is built only after onIMConnectChanged sees a CONNECTED status, so signalling
 * calls depend on that having happened, and release clears the server and token state.
 */
package cn.rongcloud.rtc.media;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import cn.rongcloud.rtc.CenterManager;
import cn.rongcloud.rtc.RTCErrorCode;
import cn.rongcloud.rtc.core.SessionDescription;
import cn.rongcloud.rtc.media.http.HttpClient;
import cn.rongcloud.rtc.media.http.Request;
import cn.rongcloud.rtc.proxy.message.messagebeans.MediaResourceInfo;
import cn.rongcloud.rtc.room.RongRTCRoom;
import cn.rongcloud.rtc.sniffer.HostInfo;
import cn.rongcloud.rtc.sniffer.SnifferInfo;
import cn.rongcloud.rtc.sniffer.SnifferManager;
import cn.rongcloud.rtc.sniffer.SnifferUIListener;
import cn.rongcloud.rtc.stat.RongRtcStatMagr;
import cn.rongcloud.rtc.stream.MediaType;
import cn.rongcloud.rtc.stream.ResourceState;
import cn.rongcloud.rtc.stream.RongRTCAVInputStreamState;
import cn.rongcloud.rtc.stream.local.RongRTCAVOutputStream;
import cn.rongcloud.rtc.stream.local.RongRTCLocalSourceManager;
import cn.rongcloud.rtc.stream.remote.RongRTCAVInputStream;
import cn.rongcloud.rtc.user.RongRTCRemoteUser;
import cn.rongcloud.rtc.utils.FinLog;
import cn.rongcloud.rtc.utils.ReportUtil;

import io.rong.common.RLog;
import io.rong.imlib.IMLibRTCClient;
import io.rong.imlib.RongIMClient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RongMediaSignalClient {

    private final String SUBSCRIBE_SDP = "/subscribe";
    private final String SUBSCRIBE_LIVE_SDP = "/broadcast/subscribe ";
    private final String EXIT_LIVE ="/broadcast/exit ";
    private static String EXCHANGE_SDP = "/exchange";
    private static String EXIT = "/exit";
    private static String CHANGERESOLUTION = "/server/resolution/change";

    /**
     * Read only by parseVoIPInfo, which uses it as the media server when it contains "http".
     */
    private static String RONG_RTC_CONFIG_SERVER_URL = "MESERVER";
    private static String CLIENT_VERSION = "1";

    /**
     * Primary server address, taken from the injected URL, the config value or navigation.
     * onIMConnectChanged also uses it as the host to sniff, and sniffing is skipped while it is
     * empty.
     */
    private static String mediaServer;
    /**
     * Set through setMediaServerUrl. When non-empty it wins over navigation in parseVoIPInfo, and
     * getMediaServer returns it ahead of the ordered list. Only an active cluster list comes
     * before it.
     */
    private static String RONG_RTC_MEDIA_SERVER_URL = "";
    /**
     * Token for room requests (exchange, subscribe, quit, resolution). liveRtcToken is used
     * instead for live requests, selected by the live flag of getRequest.
     */
    private String rtcToken;
    private String liveRtcToken;
    private static RongMediaSignalClient instance = new RongMediaSignalClient();
    /**
     * Failover candidates in order, usually as https/http pairs per host. It stays null until
     * parseVoIPInfo fills it, and the retry helpers walk it by index.
     */
    private String[] mOrderedMediaServer;
    private Context context;
    /**
     * Filled from navigation. Zero means the field was never set, which getMaxStreamCount maps to
     * a default.
     */
    private int maxStreamCount;
    /**
     * Count of sniffed entries at the front of mOrderedMediaServer. The next sniff keeps only
     * entries from this index on, so older sniffed hosts are replaced rather than piled up.
     */
    private int mediaServerIndex;

    /**
     * clusterId, clusterIdMediaServer and clusterIdIndex are set together when an exchange
     * response names a new cluster. While clusterIdIndex is in range, that two-entry list
     * overrides every other server source.
     */
    private String clusterId;
    private String[] clusterIdMediaServer;
    private int clusterIdIndex = 0;
    /**
     * True from the start of a background sniff until its success or failure callback runs;
     * exposed through isSniffing().
     */
    private boolean isSniffing;

    private long lastSnifferTime = 0;
    /**
     * 2 * 60 * 60 * 1000 = 7,200,000 ms. A new sniff starts only when at least this long has
     * passed since lastSnifferTime.
     */
    private final int TWO_HOURS = 2 * 60 * 60 * 1000;

    private static final String RONG_RTC_MEDIA_PREFERENCE = "RongRTCMediaPreference";

    /**
     * engineType value that marks the callEngine entry parseVoIPInfo takes its servers from.
     */
    private static final int ENGINE_RTC = 4;

    private static String TAG = "RongMediaSignalClient";
    /**
     * Shared across sendSDPOffer, subscribe and subscribeLive. At 0 a token error triggers one
     * refresh and the counter becomes 1. At 1 the next token error is reported and the counter is
     * reset to 0, as it is when a token fetch fails.
     */
    private int retry = 0;

    /**
     * Static, so it can be set before the singleton is used. It takes effect on the next
     * getMediaServer call and on the next parseVoIPInfo run.
     */
    public static void setMediaServerUrl(String mediaServerUrl) {
        RONG_RTC_MEDIA_SERVER_URL = mediaServerUrl;
        FinLog.d(TAG, "setMediaServerUrl as:: " + mediaServerUrl);
    }


    private RongMediaSignalClient(){}

    public static RongMediaSignalClient getInstance(){
        return instance;
    }

    public void init(Context context) {
        this.context = context;
        context.getSharedPreferences(RONG_RTC_MEDIA_PREFERENCE, Context.MODE_PRIVATE);
    }

    /**
     * Produces a header value like "Android|<Build.MODEL>|<Build.VERSION.RELEASE>".
     */
    private String getClientType() {
        return "Android|" + Build.MODEL + "|" + Build.VERSION.RELEASE;
    }

    /**
     * Room variant: sends rtcToken and the user id.
     */
    private Request getRequest(String roomId, String path, String mediaServer, JSONObject jsonObject) {
        return getRequest(roomId, path, mediaServer, jsonObject, false);
    }

    private Request getRequest(String roomId, String path, String mediaServer, JSONObject jsonObject, boolean live) {
        return new Request.Builder()
                .url(mediaServer + path)
                .method("POST")
                .header("clientVersion", "3.2.0")
                .header("App-Key", CenterManager.getInstance().getAppKey())
                .header("Token", live ? getLiveRtcToken() : getRtcToken())
                .header("RoomId", roomId) //开发者需要提供给融云
                .header("clientType", getClientType())
                .header("RoomType", String.valueOf(CenterManager.getInstance().getRoomConfig().getRoomType().value())) //开发者选择room类型：厅聊、直播等
                .header("UserId", live ? CenterManager.getInstance().getClientId() : CenterManager.getInstance().getUserId())
                .body(jsonObject.toString())
                .build();
    }

    /**
     * Returns {"resolutionInfo":[...]} with one entry per local video stream in NORMAL state. A
     * stream with the built-in capturer tag adds its main track as simulcast "1" and, with tiny
     * stream enabled, the tiny track as simulcast "2". Other streams need a video profile and add
     * only the main track. Without a room or local user, the result is an empty object with no
     * resolutionInfo key.
     */
    private JSONObject getExtentInfo(){
        JSONObject jsonObject = new JSONObject();
        JSONArray array = new JSONArray();
        try {
            RongRTCRoom rongRTCRoom = CenterManager.getInstance().getRongRTCRoom();
            if (rongRTCRoom == null || rongRTCRoom.getLocalUser() == null) {
                return jsonObject;
            }
            List<RongRTCAVOutputStream> localUserAVStreams = rongRTCRoom.getLocalUser().getLocalAVStreams();
            if (localUserAVStreams != null){
                int size = localUserAVStreams.size();
                for (int i = 0; i < size; i++) {
                    RongRTCAVOutputStream rongRTCAVOutputStream = localUserAVStreams.get(i);
                    if (rongRTCAVOutputStream.getMediaType() == MediaType.VIDEO) {
                        if (rongRTCAVOutputStream.getResourceState() == ResourceState.NORMAL) {
                            // The tag comparison decides whether resolutions come from
                            // RongRTCLocalSourceManager or from the stream's own video profile.
                            if ("RongCloudRTC".equals(rongRTCAVOutputStream.getTag())) {
                                // 厂商提供的采集器
                                JSONObject resolution = new JSONObject();
                                resolution.put("trackId", rongRTCAVOutputStream.getVideoTrack().id());
                                resolution.put("simulcast", "1");
                                resolution.put("resolution", RongRTCLocalSourceManager.getInstance().getVideoResolutionInfo());
                                array.put(resolution);
                                if (CenterManager.getInstance().getCenterConfig().isEnableTinyStream()) {
                                    JSONObject tiny = new JSONObject();
                                    tiny.put("trackId", RongRTCLocalSourceManager.getInstance().getTinyVideoTrack().id());
                                    tiny.put("simulcast", "2");
                                    tiny.put("resolution", RongRTCLocalSourceManager.getInstance().getTinyVideoResolutionInfo());
                                    array.put(tiny);
                                }
                            } else if (rongRTCAVOutputStream.getVideoProfile() != null) {
                                // 非厂商提供的采集器
                                JSONObject resolution = new JSONObject();
                                resolution.put("trackId", rongRTCAVOutputStream.getVideoTrack().id());
                                resolution.put("simulcast", "1");
                                // Width and height are joined with a capital X, so a 640 by 360
                                // profile gives "640X360".
                                resolution.put("resolution", rongRTCAVOutputStream.getVideoProfile().getVideoWidth() + "X" + rongRTCAVOutputStream.getVideoProfile().getVideoHeight());
                                array.put(resolution);
                            }
                        }
                    }
                }
            }

            // The array is attached only after the loop, so an exception anywhere above leaves
            // resolutionInfo out of the returned object.
            jsonObject.put("resolutionInfo", array);
        }catch (Exception e){
            e.printStackTrace();
        }
        return jsonObject;
    }

    private static String parseMediaDomainName(String mediaServer) {
        if (TextUtils.isEmpty(mediaServer)) return mediaServer;
        if (mediaServer.endsWith("/")) {
            mediaServer = mediaServer.substring(0, mediaServer.length() - 1);
        }
        if (mediaServer.startsWith("http://")) {
            return mediaServer.substring(7);
        } else if (mediaServer.startsWith("https://")) {
            return mediaServer.substring(8);
        }
        return mediaServer;
    }
    /**
     * Uses the current server once, with no failover and no token refresh.
     */
    public void quit(final String roomId, final QuitCallback callback) {
        quit(roomId, getMediaServer(), false,callback);
    }

    /**
     * Success requires the response's resultCode string to equal "10000". Any other code or an
     * unparseable body reports RongRTCCodeHttpError, and a transport failure code is mapped
     * through RTCErrorCode.valueOf.
     */
    private void quit(String roomId, String mediaServer, boolean chainRequest, final QuitCallback callback){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", getRtcToken());
        } catch (JSONException e) {
            e.printStackTrace();
            if (callback != null) callback.onFailed(RTCErrorCode.RongRTCCodeParameterError);
        }
        Request request = getRequest(roomId, EXIT, mediaServer, jsonObject);
        HttpClient.getDefault().request(request, new HttpClient.ResultCallback() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject ret = new JSONObject(response);
                    String resultCode = ret.getString("resultCode");
                    if (resultCode.equals("10000")) {
                        if (callback != null) callback.onSuccess();
                    } else {
                        if (callback != null) callback.onFailed(RTCErrorCode.RongRTCCodeHttpError);
                    }
                } catch (JSONException e) {
                    if (callback != null) callback.onFailed(RTCErrorCode.RongRTCCodeHttpError);
                }
            }

            @Override
            public void onError(IOException e) {
                if (callback != null) callback.onFailed(RTCErrorCode.RongRTCCodeHttpError);
            }

            @Override
            public void onFailure(int errorCode) {
                if (callback != null) callback.onFailed(RTCErrorCode.valueOf(errorCode));
            }
        });
    }

    /**
     * Starts at the current server with backup index 0, or -1 in cluster mode (see
     * getBackupMediaServerIndex), and marks the request as not a retry.
     */
    public void sendSDPOffer(final RongRTCRoom rongRTCRoom, SessionDescription sessionDescription, final ExchangeSDPCallback callback) {
        sendSDPOffer(rongRTCRoom, sessionDescription, getMediaServer(), false, getBackupMediaServerIndex(), callback);
    }

    /**
     * Subscribes to the remote streams currently marked SUBSCRIBING or SUBSCRIBED, beginning at
     * the current server.
     */
    public void subscribeSDP(final RongRTCRoom rongRTCRoom, SubscribeSDPCallback callback) {
        subscribe(rongRTCRoom, getMediaServer(), getBackupMediaServerIndex(), callback, false);
    }

    /**
     * Without a live token, one is fetched first and the request continues from its callback. The
     * index -1 makes the first failover use mOrderedMediaServer[0].
     */
    public void subscribeLive(SessionDescription sessionDescription, String liveUrl, SubscribeSDPCallback callback) {
        if (TextUtils.isEmpty(getLiveRtcToken())){
            getTokenAndSubscribeLive(sessionDescription,liveUrl, callback);
        }else {
            subscribeLive(sessionDescription, liveUrl, false, getMediaServer(), -1, callback);
        }
    }

    public void setRtcToken(String rtcToken) {
        // Logs only whether a token is present, never its value.
        FinLog.i(TAG, "setRtcToken :: " + (rtcToken == null ? "null" : "<hidden>"));
        this.rtcToken = rtcToken;
    }

    public String getRtcToken() {
        return rtcToken;
    }

    public String getLiveRtcToken() {
        return liveRtcToken;
    }

    /**
     * A value of 0 means navigation did not supply maxStreamCount, and 30 is returned instead.
     */
    public int getMaxStreamCount() {
        //兼容NA未返回maxStreamCount字段
        return maxStreamCount == 0 ? 30 : maxStreamCount;
    }

    /**
     * Precedence: the active cluster entry, then the injected URL, then the first non-empty entry
     * of mOrderedMediaServer. It returns null when the list is missing or empty, and "" when every
     * entry is empty. It does not consult mediaServerIndex, so after a sniff the first sniffed
     * host is chosen.
     */
    private String getMediaServer() {
        String selectedMediaServer = "";

        // clusterIdMediaServer is non-null whenever clusterId is non-empty, because both are
        // assigned together in the exchange response and cleared together in release.
        if (!TextUtils.isEmpty(clusterId) && clusterIdIndex < clusterIdMediaServer.length) {
            return clusterIdMediaServer[clusterIdIndex];
        }

        //Use the server specific by injection firstly
        if (!TextUtils.isEmpty(RONG_RTC_MEDIA_SERVER_URL)) {
            selectedMediaServer = RONG_RTC_MEDIA_SERVER_URL;
            ReportUtil.libReport(
                    "BestMediaServerUrl",
                    "-T",
                    "url", RONG_RTC_MEDIA_SERVER_URL);
            return selectedMediaServer;
        }

        if (mOrderedMediaServer == null || mOrderedMediaServer.length == 0) {
            FinLog.i(TAG, "getMediaServer() return null !");
            return null;
        }

        // Pick the first non-empty server address
        for (int ii = 0; ii < mOrderedMediaServer.length; ii++) {
            if (!TextUtils.isEmpty(mOrderedMediaServer[ii])) {
                selectedMediaServer = mOrderedMediaServer[ii];
                break;
            }
        }
        FinLog.i(TAG, "Valid media server address :" + selectedMediaServer);
        return selectedMediaServer;
    }

    private int getBackupMediaServerIndex() {
        // If clusterId is authorized, then backup mediaServer will be ignored
        return (!TextUtils.isEmpty(clusterId) && clusterIdIndex < clusterIdMediaServer.length) ? -1 : 0; //0 means the index for backup mediaServer  -1 means not subscribe backup mediaServer
    }

    /**
     * Builds mOrderedMediaServer. An injected URL or a config value containing "http" becomes a
     * single entry used as is. Otherwise servers come from the navigation JSON as https/http
     * pairs. onIMConnectChanged calls it only while the list is null.
     */
    private void parseVoIPInfo() {
        if (!TextUtils.isEmpty(RONG_RTC_MEDIA_SERVER_URL)){
            mediaServer = RONG_RTC_MEDIA_SERVER_URL;
            FinLog.i(TAG, "Change mediaServer as set: " + mediaServer);
        }

        // Checked after the injected URL, so a config value containing "http" overrides it.
        if (RONG_RTC_CONFIG_SERVER_URL.contains("http")) {
            mediaServer = RONG_RTC_CONFIG_SERVER_URL;
            FinLog.i(TAG, "Change mediaServer as configured: " + mediaServer);
        }

        // mediaServer may also still hold a navigation value from an earlier run, since only
        // release clears it. Any non-empty value takes this one-entry path with no scheme pairing.
        if (!TextUtils.isEmpty(mediaServer)) {
            mOrderedMediaServer = new String[1];
            mOrderedMediaServer[0] = mediaServer;
            return;
        }

        try {
            // If the navigation string is empty, the method returns with the list left null, and
            // the next CONNECTED status tries again.
            String strVoipInfo = IMLibRTCClient.getInstance().getVoIPInfo();
            if (TextUtils.isEmpty(strVoipInfo)) {
                FinLog.e(TAG, "Can't get VoIP info: please check whether is VoIP service available!!");
                return;
            }
            FinLog.e(TAG, "VoipInfo :: " + strVoipInfo);

            JSONObject jsonVoIPInfo = new JSONObject(strVoipInfo);
            // getJSONArray throws when callEngine is missing. The catch below logs the error and
            // leaves the list unset.
            JSONArray callEngineArray = jsonVoIPInfo.getJSONArray("callEngine");

            int ii = 0;
            boolean isOfficialVoip = false;

            // Every entry with the matching engineType is processed, so if several match, the last
            // one's servers replace the earlier ones.
            while (ii < callEngineArray.length()) {
                JSONObject callEngine = (JSONObject) callEngineArray.get(ii++);
                if (callEngine.getInt("engineType") == ENGINE_RTC) {
                    mediaServer = callEngine.getString("mediaServer");
                    ReportUtil.libReport(
                            "MediaServerUrl",
                            "-T",
                            "url", mediaServer);

                    // Two slots, so the primary host is tried over https first and then http.
                    mOrderedMediaServer = new String[1 + 1];

                    // Each host is tried over https first, then http
                    String mediaServer = parseMediaDomainName(RongMediaSignalClient.mediaServer);
                    mOrderedMediaServer[0] = "https://" + mediaServer;
                    mOrderedMediaServer[1] = "http://" + mediaServer;
                    // maxStreamCount is required here: getInt throws when it is absent, which ends
                    // parsing with only the two primary entries in place.
                    maxStreamCount = callEngine.getInt("maxStreamCount");

                    // optJSONArray yields null when the key is absent, so the list stays at two
                    // entries.
                    JSONArray backupMediaServers = callEngine.optJSONArray("backupMediaServer");
                    FinLog.i(TAG, "backupMediaServers::" + backupMediaServers);
                    if (backupMediaServers != null) {
                        int backupMediaServerLen = backupMediaServers.length();
                        backupMediaServerLen *= 2;
                        int oldLen = mOrderedMediaServer.length;
                        String[] ordered = new String[backupMediaServerLen + oldLen];
                        for (int index = 0; index < oldLen; index++){
                            ordered[index] = mOrderedMediaServer[index];
                        }
                        // index advances by 2, so index / 2 is the backup's position in the JSON
                        // array. Entry index goes to https and index + 1 to http.
                        for (int index = 0; index < backupMediaServerLen; index += 2) {
                            mediaServer = parseMediaDomainName(backupMediaServers.optString(index / 2));
                            ordered[oldLen + index] = "https://" + mediaServer;
                            ordered[oldLen + index + 1] = "http://" + mediaServer;
                        }
                        mOrderedMediaServer = ordered;
                    }
                    printOrderedServer("nav parseVoIPInfo end ", mOrderedMediaServer);
                    isOfficialVoip = true;
                }
            }

            if (!isOfficialVoip) {
                FinLog.e(TAG, "Current selection is not RTC Engine. Please check navigation settings:: " + strVoipInfo);
            }
        } catch (Exception e) {
            FinLog.e(TAG, "parseVoIPInfo error: " + e.getMessage());
        }
    }

    /**
     * Joins the entries with ", " and cuts the final separator before logging.
     */
    private void printOrderedServer(String tag, String[] orderedServer) {
        if(orderedServer == null) {
            FinLog.i(TAG, "printOrderedServer orderedServer is null!");
            return;
        }
        StringBuilder string = new StringBuilder();
        for(int i = 0 ; i < orderedServer.length ; i++) {
            string.append(orderedServer[i]).append(", ");
        }
        String printString = string.substring(0, string.length() - 2);
        FinLog.i(TAG, tag + "printOrderedServer: " + printString);
    }


    /**
     * Returns null for a null array, otherwise a list that may be shorter than the input. Any
     * entry whose read or MediaResourceInfo construction throws JSONException is logged and
     * skipped.
     */
    private List<MediaResourceInfo> parsePublishList(JSONArray publishInfo) {
        List<MediaResourceInfo> avResourceInfos = null;
        if (publishInfo != null){
            avResourceInfos = new ArrayList<>();
            for (int i = 0; i < publishInfo.length(); i++) {
                try {
                    JSONObject jsonObject = (JSONObject) publishInfo.get(i);
                    MediaResourceInfo avResourceInfo = new MediaResourceInfo(jsonObject);
                    avResourceInfos.add(avResourceInfo);
                } catch (JSONException e) {
                    FinLog.v(TAG, "e.getMessage() = " + e.getMessage());
                }
            }
            FinLog.v(TAG, "parsePublishList size: " + avResourceInfos.size());
        }
        return avResourceInfos;
    }

    /**
     * Walks every remote user's streams but lists only those SUBSCRIBING or SUBSCRIBED. Each
     * listed stream gives {"uri":...}, and video streams also get a simulcast number. total counts
     * all streams, listed or not, for the log line.
     */
    private JSONArray parseSubscribeList(RongRTCRoom rongRTCRoom){
        JSONArray subscribeArray = new JSONArray();
        int total = 0;
        for (RongRTCRemoteUser user : rongRTCRoom.getRemoteUsers().values()) {
            for (RongRTCAVInputStream avInputStream : user.getRemoteAVStreams()) {
                total++;
                if (avInputStream.getAVInputStreamState().equals(RongRTCAVInputStreamState.SUBSCRIBING) || avInputStream.getAVInputStreamState().equals(RongRTCAVInputStreamState.SUBSCRIBED)) {
                    try {
                        JSONObject subscribeObj = new JSONObject();
                        subscribeObj.put("uri", avInputStream.getMediaUrl());
                        if (MediaType.VIDEO.equals(avInputStream.getMediaType())){
                            // A simulcast string of "1" maps to 1, and any other value maps to 2.
                            if (avInputStream.getSimulcast().equals("1")){
                                subscribeObj.put("simulcast", 1);
                            } else {
                                subscribeObj.put("simulcast", 2);
                            }
                        }
                        subscribeArray.put(subscribeObj);
                    } catch (JSONException e) {
                        // skip this stream
                    }
                }
            }
        }
        FinLog.i(TAG, "subscribe stream total:" + total + " / subscribed:" + subscribeArray.length());

        Log.i(TAG, "parseSubscribeList () SubscribeList : " + subscribeArray.toString());

        return subscribeArray;
    }

    /**
     * Requests a token for the client id with the room and live types. On success it stores
     * liveRtcToken and resends the live subscription to the current server with backup index -1.
     * On failure it resets retry and reports RongRTCTokenError.
     */
    private void getTokenAndSubscribeLive(final SessionDescription sessionDescription, final String liveUrl, final SubscribeSDPCallback callback) {
        FinLog.i(TAG, "getTokenAndSubscribeLive clientId = " + CenterManager.getInstance().getClientId());
        IMLibRTCClient.getInstance().getRTCToken(CenterManager.getInstance().getClientId(),
                CenterManager.getInstance().getRoomConfig().getRoomType().value(), CenterManager.getInstance().getRoomConfig().getLiveType().value(),
                new RongIMClient.ResultCallback<String>() {
                    @Override
                    public void onSuccess(String token) {
                        liveRtcToken = token;
                        FinLog.i(TAG, "re-get token success and subscribe again!  clientId = " + CenterManager.getInstance().getClientId());
                        subscribeLive(sessionDescription, liveUrl, false,
                                getMediaServer(), -1, callback);

                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        retry = 0;
                        FinLog.e(TAG, "getTokenAndSubscribeLive: " + errorCode);
                        if (callback != null)
                            callback.onFailed(RTCErrorCode.RongRTCTokenError);


                    }
                });
    }

    /**
     * The body carries subscribeList, resolutionInfo and rtcToken. The server's reply is handled
     * in three ways: success yields an SDP, an invalid token triggers one refresh, and any other
     * code fails directly. JSON or transport errors fall through to retrySubscribe, and other
     * exceptions fail without failover.
     */
    private void subscribe(final RongRTCRoom rongRTCRoom, String mediaServer, final int backupMediaServerIndex,
                           final SubscribeSDPCallback callback, boolean fromRetryRequest) {
        if (rongRTCRoom == null) {
            if (callback != null)
                callback.onFailed(RTCErrorCode.RongRTCCodeNotInRoom);
            return;
        }

        JSONObject jsonObject = new JSONObject();
        try {
            JSONArray subscribeArray = parseSubscribeList(rongRTCRoom);
            jsonObject.put("subscribeList", subscribeArray);
            JSONObject subscribeObj = RongRTCLocalSourceManager.getInstance().getResolutinInfo();
            jsonObject.put("resolutionInfo", subscribeObj);
            jsonObject.put("token", rtcToken);
            FinLog.i(TAG, "subscribe subscribeList: " + subscribeArray);
        } catch (JSONException e) {
            e.printStackTrace();
            if (callback != null) callback.onFailed(RTCErrorCode.RongRTCCodeParameterError);
        }
        Request request = getRequest(rongRTCRoom.getRoomId(), SUBSCRIBE_SDP, mediaServer, jsonObject);
        HttpClient.getDefault().request(request, new HttpClient.ResultCallback() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // resultCode arrives as a string and is parsed to an int before mapping. A
                    // non-numeric value throws NumberFormatException, which reaches the generic
                    // catch and so gets no failover.
                    RTCErrorCode resultCode = RTCErrorCode.valueOf(Integer.parseInt(jsonObject.getString("resultCode")));
                    if (resultCode == RTCErrorCode.RongRTCCodeServerOK) {
                        FinLog.d(TAG, "subscribe sdp success");
                        JSONObject sdp = jsonObject.getJSONObject("sdp");
                        String sdpStr = sdp.getString("sdp");
                        String strType = sdp.getString("type");
                        // ANSWER is kept when the type is empty or any string other than "answer"
                        // or "offer".
                        SessionDescription.Type type = SessionDescription.Type.ANSWER;//默认值
                        if (!TextUtils.isEmpty(strType)){
                            if (strType.equals("answer")){
                                type = SessionDescription.Type.ANSWER;
                            }else if (strType.equals("offer")){
                                type = SessionDescription.Type.OFFER;
                            }
                        }
                        FinLog.d(TAG, "subscribe sdp success:: " + type);
                        SessionDescription sessionDescription = new SessionDescription(type, sdpStr);
                        if (callback != null)
                            callback.onSuccess(sessionDescription);

                    } else if (resultCode == RTCErrorCode.RongRTCCodeTokenInvalid){
                        // retry > 0 means a refresh already happened in this sequence, so the
                        // error is reported and the counter is reset.
                        if (retry > 0) {
                            //Have been retry once, get token failed, what's ever the possibility, no more retries
                            if (callback != null) callback.onFailed(RTCErrorCode.RongRTCCodeTokenInvalid);
                            retry = 0;
                        } else {
                            retry++;
                            if (rongRTCRoom == null)
                                return;
                            IMLibRTCClient.getInstance().getRTCToken(rongRTCRoom.getRoomId(),
                                    CenterManager.getInstance().getRoomConfig().getRoomType().value(),
                                    CenterManager.getInstance().getRoomConfig().getLiveType().value(),
                                    new RongIMClient.ResultCallback<String>() {
                                        @Override
                                        public void onSuccess(String token) {
                                            rtcToken = token;
                                            FinLog.d(TAG, "re-get token success and subscribe again!");
                                            // The resend after a refresh targets the current
                                            // server with index -1 and fromRetryRequest false.
                                            subscribe(rongRTCRoom, getMediaServer(), -1, callback, false);
                                        }

                                        @Override
                                        public void onError(RongIMClient.ErrorCode errorCode) {
                                            retry = 0;
                                            FinLog.d(TAG, "getRTCToken: " + errorCode.getValue());
                                            if (callback != null)
                                                callback.onFailed(RTCErrorCode.valueOf(errorCode.getValue()));
                                        }
                                    });
                        }
                    } else {
                        FinLog.d(TAG, "subscribe sdp server errorCode: " + resultCode);
                        if (callback != null)
                            callback.onFailed(resultCode);
                    }
                } catch (JSONException e) {
                    FinLog.e(TAG, "subscribe JSONException exception: " + e);
                    // Malformed JSON, including a missing sdp field, counts as a server failure
                    // and moves to the next candidate. The callback is only reached once
                    // retrySubscribe runs out.
                    if (retrySubscribe(rongRTCRoom, backupMediaServerIndex, callback, fromRetryRequest))
                        return;
                    if (callback != null) callback.onFailed(RTCErrorCode.RongRTCCodeSignalRequestError);
                } catch (Exception e) {
                    FinLog.d(TAG, "subscribe exception: " + e);
                    if (callback != null)
                        callback.onFailed(RTCErrorCode.RongRTCCodeSignalRequestError);
                }
            }

            @Override
            public void onError(IOException e) {
                FinLog.e(TAG, "subscribe onError exception: " + e);
                if (retrySubscribe(rongRTCRoom, backupMediaServerIndex, callback, fromRetryRequest))
                    return;
                if (callback != null) callback.onFailed(RTCErrorCode.RongRTCCodeSignalRequestError);
            }

            @Override
            public void onFailure(int errorCode) {
                FinLog.e(TAG, "subscribe onFailure errorCode: " + errorCode);
                if (retrySubscribe(rongRTCRoom, backupMediaServerIndex, callback, fromRetryRequest))
                    return;
                if (callback != null) {
                    callback.onFailed(RTCErrorCode.valueOf(errorCode));
                }
            }
        });
    }

    /**
     * Picks the next server and resends, returning false when none is left. Cluster entries
     * advance clusterIdIndex in place, so later requests start there too. Backup entries advance
     * only the index passed along this retry chain. Running out resets clusterIdIndex to 0 for the
     * next request.
     */
    private boolean retrySubscribe(RongRTCRoom rongRTCRoom, int backupMediaServerIndex,
                                   final SubscribeSDPCallback callback, boolean fromRetryRequest) {
        // If clusterId is authorized, then backup mediaServer will be ignored
        final String mediaServer;

        // With a two-entry cluster list, index 0 allows one retry, to entry 1, and then falls
        // through to the backup list.
        if (!TextUtils.isEmpty(clusterId) && clusterIdIndex + 1 < clusterIdMediaServer.length) {
            //We got clusterId, then use it instead
            mediaServer = clusterIdMediaServer[++clusterIdIndex];
            FinLog.i(TAG, "subscribe retry with clusterId: " + mediaServer);
        } else if (mOrderedMediaServer != null && mOrderedMediaServer.length > backupMediaServerIndex + 1){
                //No clusterId found, then try backup mediaServer
            mediaServer = mOrderedMediaServer[backupMediaServerIndex + 1];
            // Changes only this local copy. The value travels to the next attempt through the
            // subscribe argument.
            backupMediaServerIndex = backupMediaServerIndex + 1;
            FinLog.i(TAG, "subscribe retry with mOrderedMediaServer: " + mediaServer);
        } else {
            clusterIdIndex = 0;
            return false;
        }

        subscribe(rongRTCRoom, mediaServer,backupMediaServerIndex, callback, true);
        return true;
    }

    /**
     * Same failover order as retrySubscribe, resending the live subscription with fromRetryRequest
     * set.
     */
    private boolean retrySubscribeLive(final SessionDescription sessionDescription, final String liveUrl, int backupMediaServerIndex,
                                       final SubscribeSDPCallback callback){
        // If clusterId is authorized, then backup mediaServer will be ignored
        final String mediaServer;

        if (!TextUtils.isEmpty(clusterId) && clusterIdIndex + 1 < clusterIdMediaServer.length) {
            //We got clusterId, then use it instead
            mediaServer = clusterIdMediaServer[++clusterIdIndex];
            FinLog.i(TAG, "subscribeLive retry with clusterId: " + mediaServer);
        } else if (mOrderedMediaServer != null && mOrderedMediaServer.length > backupMediaServerIndex + 1){
            //No clusterId found, then try backup mediaServer
            mediaServer = mOrderedMediaServer[backupMediaServerIndex + 1];
            backupMediaServerIndex = backupMediaServerIndex + 1;
            FinLog.i(TAG, "subscribeLive retry with mOrderedMediaServer: " + mediaServer);
        } else {
            clusterIdIndex = 0;
            return false;
        }

        subscribeLive(sessionDescription, liveUrl, true, mediaServer,backupMediaServerIndex, callback);
        return true;
    }

    /**
     * Same failover order as retrySubscribe, resending the SDP offer to the chosen server.
     */
    private boolean retrySendSDPOffer(RongRTCRoom rongRTCRoom, SessionDescription sessionDescription, int backupMediaServerIndex,
                                      final ExchangeSDPCallback callback) {
        final String mediaServer;

        if (!TextUtils.isEmpty(clusterId) && clusterIdIndex + 1 < clusterIdMediaServer.length) {
            //We got clusterId, then use it instead
            mediaServer = clusterIdMediaServer[++clusterIdIndex];
            FinLog.i(TAG, "sendSDPOffer retry with clusterId: " + mediaServer);
        } else if (mOrderedMediaServer != null && mOrderedMediaServer.length > backupMediaServerIndex + 1){
            //No clusterId found, then try backup mediaServer
            mediaServer = mOrderedMediaServer[backupMediaServerIndex + 1];
            backupMediaServerIndex = backupMediaServerIndex + 1;
            FinLog.i(TAG, "sendSDPOffer retry with mOrderedMediaServer: " + mediaServer);
        } else {
            clusterIdIndex = 0;
            return false;
        }
        sendSDPOffer(rongRTCRoom, sessionDescription, mediaServer, true, backupMediaServerIndex, callback);
        return true;
    }

    /**
     * The body holds the offer SDP, subscribeList, resolutionInfo, rtcToken and an extend object
     * from getExtentInfo. A successful reply supplies the answer SDP, the publish list and
     * optional urls, and it may also switch the client to a cluster server list.
     */
    private void sendSDPOffer(final RongRTCRoom rongRTCRoom, SessionDescription sessionDescription, final String mediaServer, boolean fromRetryRequest, final int backupMediaServerIndex,
                              final ExchangeSDPCallback callback) {
        if (rongRTCRoom == null) {
            if (callback != null)
                callback.onFailed(RTCErrorCode.RongRTCCodeNotInRoom);
            return;
        }
        JSONObject jsonObject = new JSONObject();

        try {
            JSONObject sdp = new JSONObject();
            JSONObject extentInfo = getExtentInfo();
            JSONArray subscribeArray = parseSubscribeList(rongRTCRoom);

            // The enum name is lower-cased, so Type.OFFER is sent as "offer".
            sdp.put("type", sessionDescription.type.name().toLowerCase());
            sdp.put("sdp", sessionDescription.description);
            jsonObject.put("sdp", sdp);
            jsonObject.put("subscribeList", subscribeArray);
            JSONObject subscribeObj = RongRTCLocalSourceManager.getInstance().getResolutinInfo();
            jsonObject.put("resolutionInfo", subscribeObj);
            jsonObject.put("token", rtcToken);
            jsonObject.put("extend", extentInfo);
            FinLog.i(TAG, "sendSDPOffer extend: " + extentInfo);
            FinLog.i(TAG, "sendSDPOffer subscribeList: " + subscribeArray);
        } catch (JSONException e) {
            e.printStackTrace();
            if (callback != null)
                callback.onFailed(RTCErrorCode.RongRTCCodeParameterError);
        }

        Request request = getRequest(rongRTCRoom.getRoomId(), EXCHANGE_SDP, mediaServer, jsonObject);
        HttpClient.getDefault().request(request, new HttpClient.ResultCallback() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    RTCErrorCode resultCode = RTCErrorCode.valueOf(Integer.parseInt(jsonObject.getString("resultCode")));
                    if (resultCode == RTCErrorCode.RongRTCCodeServerOK) {
                        String clusterId = jsonObject.optString("clusterId");
                        // The cluster list is rebuilt only for a new clusterId. Repeating the
                        // current one keeps clusterIdIndex, so a failover already made within the
                        // cluster is not undone.
                        if (!TextUtils.isEmpty(clusterId) && !clusterId.equals(RongMediaSignalClient.this.clusterId)) {
                            String mediaServer = parseMediaDomainName(clusterId);
                            RongMediaSignalClient.this.clusterId = clusterId;
                            clusterIdMediaServer = new String[2];
                            clusterIdMediaServer[0] = "https://" + mediaServer;
                            clusterIdMediaServer[1] = "http://" + mediaServer;
                            clusterIdIndex = 0;
                            FinLog.i(TAG, "Change media server to clusterId: " + RongMediaSignalClient.this.clusterId);
                        }

                        // sdp and publishList are required: getJSONObject and getJSONArray throw,
                        // which leads to failover. A cluster switch made above stays in effect
                        // even then.
                        JSONObject sdp = jsonObject.getJSONObject("sdp");
                        String sdpStr = sdp.getString("sdp");
                        String strType = sdp.getString("type");
                        SessionDescription.Type type = SessionDescription.Type.ANSWER;//默认值
                        if (!TextUtils.isEmpty(strType)){
                            if (strType.equals("answer")){
                                type = SessionDescription.Type.ANSWER;
                            }else if (strType.equals("offer")){
                                type = SessionDescription.Type.OFFER;
                            }
                        }
                        SessionDescription sessionDescription = new SessionDescription(type, sdpStr);


                        JSONArray publishList = jsonObject.getJSONArray("publishList");
                        FinLog.d(TAG, "sendSDPOffer success response = \n" + publishList.toString());

                        JSONObject urls = null;
                        // urls is optional and reaches the callback as null when absent.
                        if (jsonObject.has("urls")) {
                            urls = jsonObject.optJSONObject("urls");
                            FinLog.d(TAG, "urls: " + urls);
                        }

                        List<MediaResourceInfo> mediaResourceInfos = parsePublishList(publishList);

                        if (callback != null) callback.onSuccess(sessionDescription, mediaResourceInfos, urls);

                    } else if (resultCode == RTCErrorCode.RongRTCCodeTokenInvalid) {
                        if (retry > 0) {
                            //Have been retry once, get token failed, what's ever the possibility, no more retries
                            if (callback != null) callback.onFailed(RTCErrorCode.RongRTCCodeTokenInvalid);
                            retry = 0;
                        } else {
                            retry++;
                            if (rongRTCRoom == null)
                                return;
                            IMLibRTCClient.getInstance().getRTCToken(rongRTCRoom.getRoomId(),
                                    CenterManager.getInstance().getRoomConfig().getRoomType().value(),
                                    CenterManager.getInstance().getRoomConfig().getLiveType().value(),
                                    new RongIMClient.ResultCallback<String>() {
                                        @Override
                                        public void onSuccess(String token) {
                                            rtcToken = token;
                                            // After a refresh the public overload restarts from
                                            // the current server with a fresh backup index.
                                            sendSDPOffer(rongRTCRoom, sessionDescription, callback);
                                        }

                                        @Override
                                        public void onError(RongIMClient.ErrorCode errorCode) {
                                            retry = 0;
                                            FinLog.e(TAG, "getRTCToken: " + errorCode.getValue());
                                            if (callback != null)
                                                callback.onFailed(RTCErrorCode.valueOf(errorCode.getValue()));
                                        }
                                    });
                        }
                    } else {
                        FinLog.e(TAG, "sendSDPOffer server errorCode: " + resultCode);
                        if (callback != null) {
                            callback.onFailed(resultCode);
                        }
                    }
                } catch (JSONException e) {
                    FinLog.e(TAG, "sendSDPOffer JSONException exception: " + e);
                    // Malformed JSON moves to the next candidate, and the callback sees the
                    // failure only once candidates are exhausted.
                    if (retrySendSDPOffer(rongRTCRoom, sessionDescription, backupMediaServerIndex, callback)) return;
                    if (callback != null)
                        callback.onFailed(RTCErrorCode.RongRTCCodeSignalRequestError);
                } catch (Exception e) {
                    FinLog.e(TAG, "sendSDPOffer exception: " + e);
                    if (callback != null)
                        callback.onFailed(RTCErrorCode.RongRTCCodeSignalRequestError);
                }
            }

            @Override
            public void onError(IOException e) {
                FinLog.e(TAG, "sendSDPOffer onError exception: " + e);
                if (retrySendSDPOffer(rongRTCRoom, sessionDescription, backupMediaServerIndex, callback)) return;
                if (callback != null)
                    callback.onFailed(RTCErrorCode.RongRTCCodeSignalRequestError);
            }

            @Override
            public void onFailure(int errorCode) {
                FinLog.e(TAG, "sendSDPOffer onFailure errorCode: " + errorCode);
                if (retrySendSDPOffer(rongRTCRoom, sessionDescription, backupMediaServerIndex, callback)) return;
                if (callback != null) {
                    callback.onFailed(RTCErrorCode.valueOf(errorCode));
                }
            }
        });
    }

    /**
     * Sends the local SDP and liveUrl with live headers, where RoomId and UserId are both the
     * client id and the token is liveRtcToken. On success it records the response's roomId for
     * statistics before handing the answer SDP to the callback.
     */
    private void subscribeLive(final SessionDescription sessionDescription, final String liveUrl, boolean fromRetryRequest, final String mediaServer, final int backupMediaServerIndex,
                           final SubscribeSDPCallback callback) {

        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject sdp = new JSONObject();
            sdp.put("type", sessionDescription.type.name().toLowerCase());
            sdp.put("sdp", sessionDescription.description);
            jsonObject.put("sdp", sdp);
            jsonObject.put("liveUrl", liveUrl);
            FinLog.i(TAG, "subscribeLive sdpInfo: " + jsonObject + "   \nclientId:" + CenterManager.getInstance().getClientId());
        } catch (JSONException e) {
            e.printStackTrace();
            if (callback != null)
                callback.onFailed(RTCErrorCode.RongRTCCodeParameterError);
        }
        // live = true selects liveRtcToken and the client id for the headers.
        Request request = getRequest(CenterManager.getInstance().getClientId(), SUBSCRIBE_LIVE_SDP, mediaServer, jsonObject, true);
        HttpClient.getDefault().request(request, new HttpClient.ResultCallback() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    RTCErrorCode resultCode = RTCErrorCode.valueOf(Integer.parseInt(jsonObject.getString("resultCode")));
                    if (resultCode == RTCErrorCode.RongRTCCodeServerOK) {
                        FinLog.d(TAG, "subscribeLive SDP success");
                        JSONObject sdp = jsonObject.getJSONObject("sdp");
                        String sdpStr = sdp.getString("sdp");
                        String strType = sdp.getString("type");
                        SessionDescription.Type type = SessionDescription.Type.ANSWER;//默认值
                        if (!TextUtils.isEmpty(strType)){
                            if (strType.equals("answer")){
                                type = SessionDescription.Type.ANSWER;
                            }else if (strType.equals("offer")){
                                type = SessionDescription.Type.OFFER;
                            }
                        }
                        SessionDescription sessionDescription = new SessionDescription(type, sdpStr);
                        // optString yields "" when roomId is absent, so the statistics room id is
                        // then set to an empty string.
                        RongRtcStatMagr.instance.setRoomId(jsonObject.optString("roomId"));
                        if (callback != null)
                            callback.onSuccess(sessionDescription);
                    } else if (resultCode == RTCErrorCode.RongRTCCodeTokenNotInRoom || resultCode == RTCErrorCode.RongRTCCodeTokenExpired){

                        // Cleared first so a later public subscribeLive also fetches a new token
                        // if this refresh fails.
                        liveRtcToken = null;

                        if (retry > 0) {
                            //Have been retry once, get token failed, what's ever the possibility, no more retries
                            if (callback != null) callback.onFailed(RTCErrorCode.RongRTCCodeTokenInvalid);
                            retry = 0;
                        } else {
                            retry++;
                            // Resends through getTokenAndSubscribeLive, which restarts at the
                            // current server with index -1.
                            getTokenAndSubscribeLive(sessionDescription, liveUrl, callback);
                        }

                    }else {
                        FinLog.e(TAG, "subscribeLive server errorCode: " + resultCode);
                        if (callback != null)
                            callback.onFailed(resultCode);
                    }
                } catch (JSONException e) {
                    FinLog.e(TAG, "subscribeLive JSONException exception: " + e);
                    // Same failover as the other requests, walking cluster entries and then
                    // mOrderedMediaServer.
                    if (retrySubscribeLive(sessionDescription, liveUrl, backupMediaServerIndex, callback))
                        return;
                    if (callback != null) callback.onFailed(RTCErrorCode.RongRTCCodeSignalRequestError);
                } catch (Exception e) {
                    FinLog.e(TAG, "subscribeLive  exception: " + e);
                    if (callback != null)
                        callback.onFailed(RTCErrorCode.RongRTCCodeSignalRequestError);
                }
            }

            @Override
            public void onError(IOException e) {
                FinLog.e(TAG, "subscribeLive onError exception: " + e);
                if (retrySubscribeLive(sessionDescription, liveUrl, backupMediaServerIndex, callback))
                    return;
                if (callback != null) callback.onFailed(RTCErrorCode.RongRTCCodeSignalRequestError);
            }

            @Override
            public void onFailure(int errorCode) {
                FinLog.e(TAG, "subscribeLive onFailure errorCode: " + errorCode);
                if (retrySubscribeLive(sessionDescription, liveUrl, backupMediaServerIndex, callback))
                    return;
                if (callback != null) {
                    callback.onFailed(RTCErrorCode.valueOf(errorCode));
                }
            }
        });
    }


    /**
     * Clears tokens, servers and cluster state, so the next CONNECTED status rebuilds the list
     * through parseVoIPInfo. The injected URL, retry, lastSnifferTime and maxStreamCount are kept.
     */
    public void release() {
        rtcToken = null;
        liveRtcToken = null;
        mediaServer = null;
        mOrderedMediaServer = null;
        clusterId = null;
        clusterIdMediaServer = null;
        clusterIdIndex = 0;
        mediaServerIndex = 0;
    }

    /**
     * First builds the server list if it is missing and the status is CONNECTED. Then, at most
     * once per two hours, it sniffs mediaServer while connected, outside a room and with a known
     * server. lastSnifferTime starts at 0, so the first eligible call sniffs.
     */
    public void onIMConnectChanged(RongIMClient.ConnectionStatusListener.ConnectionStatus status) {
        RLog.i(TAG, "onIMConnectChanged status " + status);
        if (mOrderedMediaServer == null &&  status == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED){
            parseVoIPInfo();
        }
        // The time check comes before the status checks, but lastSnifferTime is updated only when
        // a sniff actually starts.
        boolean isToSniffer = (System.currentTimeMillis() - lastSnifferTime) >= TWO_HOURS;
        if (isToSniffer) {
            boolean isBackground = status == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED
                    && !CenterManager.getInstance().isInRoom()
                    && !TextUtils.isEmpty(mediaServer);
            if (isBackground){
                RLog.i(TAG, "onIMConnectChanged sniff ");
                isSniffing = true;
                // Stamped when the sniff starts rather than when it ends, so another status change
                // during the sniff cannot start a second one.
                lastSnifferTime = System.currentTimeMillis();
                SnifferManager.getInstance().snifferServer(mediaServer, new SnifferUIListener() {
                    @Override
                    public void onUISuccess(SnifferInfo snifferInfo) {
                        RLog.i(TAG, "sniff success() :");
                        printOrderedServer("before sniff host add ", mOrderedMediaServer);
                        int tempLen = mOrderedMediaServer.length - mediaServerIndex;
                        String tempMediaServers[] = new String[snifferInfo.getOrderedHosts().size() * 2 + tempLen];
                        List<String> hosts = snifferInfo.getOrderedHosts();
                        List<String> tempHost = new ArrayList<>();
                        for (String host : hosts) {
                            String mediaServer = parseMediaDomainName(host);
                            tempHost.add("https://" + mediaServer);
                            tempHost.add("http://" + mediaServer);
                        }
                        String[] ss = tempHost.toArray(new String[]{});
                        System.arraycopy(ss, 0, tempMediaServers, 0, ss.length);
                        // Copies only the entries from mediaServerIndex onward, which drops the
                        // previous round's sniffed hosts.
                        System.arraycopy(mOrderedMediaServer, mediaServerIndex, tempMediaServers, ss.length, tempLen);
                        mediaServerIndex = ss.length;
                        mOrderedMediaServer = tempMediaServers;
                        RongMediaSignalClient.this.reportIPList(snifferInfo);
                        printOrderedServer("after sniff host add ", mOrderedMediaServer);
                        isSniffing = false;
                        // CenterManager is notified on both success and failure, after isSniffing
                        // is cleared.
                        CenterManager.getInstance().onSnifferCompleted();
                    }

                    @Override
                    public void onUIFailed() {
                        isSniffing = false;
                        RLog.i(TAG, "sniff failed()");
                        CenterManager.getInstance().onSnifferCompleted();
                    }
                });
            }
        }
    }

    /**
     * Reports one "IP:<host>,time:<cost> " fragment per host, in the queue's iteration order.
     */
    private void reportIPList(SnifferInfo snifferInfo) {
        BlockingQueue<HostInfo> hostInfos = snifferInfo.getOrderedHostInfos();
        StringBuilder builder = new StringBuilder();
        for (HostInfo info : hostInfos) {
            builder.append("IP:").append(info.getHost()).append(",").append("time:").append(info.getCostTime()).append(" ");
        }
        ReportUtil.libReport(
                "HTTPDNSIPList",
                "-T",
                "IP list: ",
                builder.toString());

    }

    /**
     * Uses the current server once. There is no failover and no token refresh on this path.
     */
    private void changeResolution(String roomId, final HttpClient.ResultCallback callback) {
        changeResolution(roomId, getMediaServer(), false, callback);
    }

    private void changeResolution(String roomId, String mediaServer, boolean fromRetryRequest, final HttpClient.ResultCallback callback) {
        // The body carries only resolutionInfo. The token travels in the Token header.
        JSONObject resolution = RongRTCLocalSourceManager.getInstance().getResolutinInfo();

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("resolutionInfo", resolution);
            FinLog.i(TAG, "changeResolution:: " + jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Request request = getRequest(roomId, CHANGERESOLUTION, mediaServer, jsonObject);
        HttpClient.getDefault().request(request, callback);
    }

    /**
     * Fire-and-forget: outcomes are only logged, and a body without resultCode ends handling
     * silently.
     */
    public void onResolutionChanged(String roomId) {
        changeResolution(roomId, new HttpClient.ResultCallback() {
            @Override
            public void onResponse(String response) {
                String resultCode = null;
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    resultCode = jsonObject.getString("resultCode");
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
                // resultCode is parsed outside the try block, so a non-numeric value throws out of
                // onResponse.
                RTCErrorCode errorCode = RTCErrorCode.valueOf(Integer.parseInt(resultCode));
                if (errorCode == RTCErrorCode.RongRTCCodeServerOK) {
                    FinLog.v(TAG, "onResolutionChanged() success");
                } else {
                    FinLog.v(TAG, "onResolutionChanged() failed errorCode: " + errorCode);
                }
            }

            @Override
            public void onError(IOException e) {
                FinLog.v(TAG, "onResolutionChanged() onError() exception: " + e.toString());
            }

            @Override
            public void onFailure(int errorCode) {
                FinLog.v(TAG, "onResolutionChanged() onFailure() errorCode: " + errorCode);
            }
        });
    }

    /**
     * Uses live headers and the current server with no failover. Success requires resultCode
     * "10000", and anything else reports RongRTCCodeHttpError or the mapped transport code.
     */
    public void quitLive(String liveUrl, final QuitCallback callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("liveUrl", liveUrl);
        } catch (JSONException e) {
            e.printStackTrace();
            if (callback != null) callback.onFailed(RTCErrorCode.RongRTCCodeParameterError);
        }
        Request request = getRequest(CenterManager.getInstance().getClientId(), EXIT_LIVE, getMediaServer(), jsonObject, true);
        HttpClient.getDefault().request(request, new HttpClient.ResultCallback() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject ret = new JSONObject(response);
                    String resultCode = ret.getString("resultCode");
                    if (resultCode.equals("10000")) {
                        if (callback != null) callback.onSuccess();
                    } else {
                        if (callback != null) callback.onFailed(RTCErrorCode.RongRTCCodeHttpError);
                    }
                } catch (JSONException e) {
                    if (callback != null) callback.onFailed(RTCErrorCode.RongRTCCodeHttpError);
                }
            }

            @Override
            public void onError(IOException e) {
                if (callback != null) callback.onFailed(RTCErrorCode.RongRTCCodeHttpError);
            }

            @Override
            public void onFailure(int errorCode) {
                if (callback != null) callback.onFailed(RTCErrorCode.valueOf(errorCode));
            }
        });
    }

    /**
     * Lets callers check whether a background sniff is in progress. It turns false once either
     * sniff callback has run.
     */
    public boolean isSniffing() {
        return isSniffing;
    }
}
