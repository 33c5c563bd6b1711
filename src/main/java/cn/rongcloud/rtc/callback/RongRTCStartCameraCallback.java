/*
 * Reports whether the camera started, as a flag or an integer error.
 */
package cn.rongcloud.rtc.callback;

public interface RongRTCStartCameraCallback {

    /**
     * 启动成功回调
     */
    public void onDone(boolean isSucess);

    /**
     * 启动异常回调
     */
    public void onError(int error);
}
