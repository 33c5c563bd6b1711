/*
 * Enumerates RTC error conditions, each pairing a readable reason with an integer code for client,
 * server and local media failures. valueOf(int) maps a raw code back to its constant by scanning
 * the constants in declaration order. A code that matches none is reported through UnknownError
 * after that code is written into it. Because setValue changes the constant itself, the new value
 * is seen through every reference to that constant in the process.
 */
package cn.rongcloud.rtc;

public enum RTCErrorCode {
    /**
     * The -1 here is only the starting value, because valueOf(int) overwrites it with each
     * unmatched code it receives.
     */
    UnknownError("unknown error, please check the error code", -1),
    RongRTCTokenError("token error", 0), RongRTCCodeIMError("IM error", 1), RongRTCCodeHttpError("http error", 2),
    RongRTCCodeVoIPNotAvailable("VoIP not available", 3),

    RongRTCCodeJoinRoomError("join room error", 4000),

    RongRTCCodeNotInRoom("user not in room", 40001), RongRTCCodeInternalError("server internal Error", 40002),
    RongRTCCodeNoMatchedRoom("no matched room", 40003), RongRTCCodeInvalidUserId("id invalid", 40004),
    RongRTCCodeJoinRepeatedRoom("join same rooms", 40005), // 加入房间重复
    /**
     * Shares code 40005 with RongRTCCodeJoinRepeatedRoom, which is declared just before it and so
     * is checked first; valueOf(40005) returns that constant instead of this one.
     */
    RongRTCCodeJoinPermissionDeny("join permission deny", 40005), ServerJsonError(
    "server json error",
    40009), // json 格式错误
    ServerVoIPNotAvailable("server not open VoIP service error",
            40010), //服务器VoIP音频服务未开通或不可用
    ServerRoomTypeError("room type is not created roomType error",
            40011), //房间类型不正确
    ServerNoAuthUser("The User have no auth", 40012),
    /**
     * 10000 is a success result rather than an error, yet it is looked up through valueOf like any
     * other code.
     */
    RongRTCCodeServerOK("success", 10000),
    RongRTCCodeTokenInvalid("Token invalid", 41001), RongRTCCodeJsonFormatError("json format error", 41002),
    RongRTCCodeSdpFormatError("sdp format error", 41003), RongRTCCodeUdpChannelError(
    "channel error",
    41004), // 信道错误
    RongRTCCodeHeaderMissing("Header  App-Key / Token / RoomId / AuthHost is  missing",
            41005), //请求 header 缺少必要参数
    RongRTCCodeNotFound("uri not found", 41006), RongRTCCodeAuthHostError(
    "AuthHost  error",
    41007), //AuthHost 地址错误
    RongRTCCodeUndefined("Internal error", 41008), // 服务器内部错误
    RongRTCCodeAppKeyInvalid("Appkey  invalid", 41009),

    RongRTCCodeTokenExpired("token expired", 42002), RongRTCCodeTokenNotInRoom(
    "token not in the room",
    42003),  // User 拥有的 token 未包含 JoinedRoomId  信息

    RongRTCCodeSignalServerNotConnect(
            "init error, IM server not connected",
            50000), // 初始化错误，IM server 未连接
    RongRTCCodeParameterError("parameter error", 50001),//参数错误
    RongRTCCodeJoinToSameRoom("join same room error", 50002), // 加入相同房间
    RongRTCCodeRoomNumberTooLong("room number too long", 50003), // 房间号太长
    RongRTCCodeRoomNumberHasIllegalCharacter("room number contains illegal character",
            5004), // 房间号包含非法字符

    RongRTCCodeHttpTimeoutError("http request timeout ", 50010), // 网络请求超时
    RongRTCCodeHttpResponseError("http response error",
            50011), //网络请求响应错误
    RongRTCCodeHasSubscribedResourceError(
            "already has subscribed resource error",
            50012), // 重复订阅资源的错误
    RongRTCCodeUnsubscribeNotExistResourceError(
            "unsubscribe not exist resource",
            50013), // 解除订阅的资源并不存在的错误
    RongRTCCodePublishDuplicateResources("publish duplicate resource",
            50020), // 发布重复的资源
    RongRTCCodeSessionNegotiateOfferError("set local sdp error",
            50021), // 设置本端 sdp 出错
    RongRTCCodeSessionNegotiateSetRemoteError("set remote sdp error",
            50022), // 设置 remote sdp 出错
    RongRTCCodePublishStreamsHasReachedMaxCount("publish stream reached max count",
            50023), //发布流达到最大数量
    RongRTCCodeUnpublishNotExistStream("unpublish not exist stream",
            50024), // 取消发布不存在的流

    RongRTCCodeSubscribeNotExistResources("subscribe not exist resource",
            50030), // 订阅不存在的资源
    RongRTCCodeSubscribeDuplicateResources("subscribe duplicate resource",
            50031), // 订阅流失败,流重复
    RongRTCCodeUnsubscribeNotExistResources("unsubscribe not exist resource",
            50032), // 取消订阅不存在的流

    RongRTCCodeHttpRequestError("http request error", 50033), RongRTCCodeSignalRequestError(
    "signal request error",
    50034), // 信令请求错误
    RongRTCCodeSignalServerDisconnect("signal server disconnect",
            50035), // 与信令服务端连接已经断开
    RongRTCCodeNetworkUnavailable("net work unavailable", 50036), RongRTCCodeNoStreams(
    "no available stream",
    50037), // 没有可用的流
    RongRTCCodeCameraAccessError("camera access error", 50060), // 摄像头访问错误
    RongRTCCodeGetCameraCharacteristicsError("get camera characteristics error",
            50061), // 摄像头参数获取失败
    RongRTCCodeAudioRecordInitError("audio record init error",
            50062), // 音频初始化失败
    RongRTCCodeAudioRecordStartError("audio record start error",
            50063), // 音频启动失败
    RongRTCCodeAudioRecordError("audio record error", 50064), // 音频失败

    RongRTCCodeRTCConnectionIsNull("RTC connection is null",
            50065), //RTC 连接对象为空
    PublishMediaStreamIsNull("PublishMediaStreamIsNull", 50066), //发布的 mediaStream 为空
    SDPRemoteSetError("SDPRemoteSetError",
            50067), //远端 sdp 设置错误
            SDPLocalSetError(
            "SDPLocalSetError",
            50068), //本端 sdp 设置错误
    JsonParseError("parse json data error", 50069),
    LiveInfoIsNull("Live Info is Null", 50070);

    private String reason;
    /**
     * Not final, so setValue can replace it at run time, and valueOf relies on that for
     * UnknownError.
     */
    private int value;

    RTCErrorCode(String reason, int value) {
        this.reason = reason;
        this.value = value;
    }

    public String gerReason() {
        return reason;
    }

    public int getValue() {
        return value;
    }

    /**
     * Mutates the shared enum constant, so the new value is what getValue, toString and later
     * valueOf scans see for it.
     */
    public void setValue(int value) {
        this.value = value;
    }

    @Override
    public String toString() {
        // For example, UnknownError before any lookup prints RTCErrorCode{code: -1, reason:
        // 'unknown error, please check the error code'}.
        return "RTCErrorCode{" + "code: " + value + ", reason: '" + reason + '\'' + '}';
    }

    /**
     * Overloads the generated valueOf(String) by parameter type, so both lookups coexist; this one
     * matches on the numeric code.
     */
    public static RTCErrorCode valueOf(int value) {
        // The first constant whose value equals the argument wins, and UnknownError takes part in
        // the scan with whatever value it last received.
        for (RTCErrorCode rtcErrorCode : RTCErrorCode.values()) {
            if (rtcErrorCode.getValue() == value) {
                return rtcErrorCode;
            }
        }
        // Trace: valueOf(12345) finds no match, sets UnknownError's value to 12345 and returns it;
        // a later valueOf(12345) then matches UnknownError inside the loop, while valueOf(-1)
        // reaches this line again and resets the value to -1.
        UnknownError.setValue(value);
        return UnknownError;
    }
}
