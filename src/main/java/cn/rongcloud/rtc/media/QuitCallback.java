/*
 * Result callback for quitting: success, or failure with an RTCErrorCode.
 */
package cn.rongcloud.rtc.media;

import cn.rongcloud.rtc.RTCErrorCode;

public interface QuitCallback {
    void onSuccess();
    void onFailed(RTCErrorCode errorCode);
}
