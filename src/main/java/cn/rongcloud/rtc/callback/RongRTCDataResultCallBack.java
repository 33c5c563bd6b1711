package cn.rongcloud.rtc.callback;

import cn.rongcloud.rtc.RTCErrorCode;

/**
 * @param <T> 需要返回结果的类型
 */
public interface RongRTCDataResultCallBack<T> {

    /**
     * api 成功返回
     * @param tResult 返回的对象
     */
     void onSuccess(T tResult);

    /**
     * api 失败返回
     * @param code 错误码
     */
     void onFailed(RTCErrorCode code);
}
