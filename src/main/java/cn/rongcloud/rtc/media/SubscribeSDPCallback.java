package cn.rongcloud.rtc.media;

import cn.rongcloud.rtc.RTCErrorCode;
import cn.rongcloud.rtc.core.SessionDescription;

/**
 * sdp交换回调
 */
public interface SubscribeSDPCallback {

    /**
     * 同步远端用户sdp失败响应
     * @param result 错误码
     */
    void onFailed(RTCErrorCode result);


    /**
     * 同步远端用户sdp成功响应
     * @param sdp 包被的sdp数据
     */
    void onSuccess(SessionDescription sdp);
}
