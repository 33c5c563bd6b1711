package cn.rongcloud.rtc.media;

import cn.rongcloud.rtc.RTCErrorCode;
import cn.rongcloud.rtc.core.SessionDescription;
import cn.rongcloud.rtc.proxy.message.messagebeans.MediaResourceInfo;

import java.util.List;

/**
 * 发送SDP信息回调
 */
public interface ExchangeSDPCallback {

    /**
     * Exchange sdp 成功响应
     * @param sdp 封装sdp
     * @param list MCU响应的远端用户信息
     * @param stateCode 集成mcu状态码
     */
    void onSuccess(SessionDescription sdp, List<MediaResourceInfo> list, Object stateCode);

    /**
     * Exchange sdp失败响应
     * @param result 错误码信息
     */
    void onFailed(RTCErrorCode result);
}
