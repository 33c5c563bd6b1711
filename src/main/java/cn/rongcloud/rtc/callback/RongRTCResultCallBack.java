package cn.rongcloud.rtc.callback;

import cn.rongcloud.rtc.RTCErrorCode;

/**
 * 结果返回
 */
public interface RongRTCResultCallBack {

    /**
     * api 成功返回
     */
    void onSuccess();

    /**
     * api 失败返回
     * @param code 错误码
     */
    void onFailed(RTCErrorCode code);
}
