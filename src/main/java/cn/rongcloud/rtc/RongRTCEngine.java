/*
 * Public entry point of the RTC SDK: a lazily created singleton whose methods each forward their
 * arguments unchanged to CenterManager.getInstance() and return its result where there is one. It
 * keeps no state of its own, so room, live-stream and view behaviour, including when callbacks
 * fire, is decided by CenterManager.
 */
package cn.rongcloud.rtc;

import android.content.Context;

import cn.rongcloud.rtc.callback.JoinLiveUICallBack;
import cn.rongcloud.rtc.callback.JoinRoomUICallBack;
import cn.rongcloud.rtc.callback.RongRTCResultUICallBack;
import cn.rongcloud.rtc.engine.view.RongRTCVideoView;
import cn.rongcloud.rtc.room.RongRTCRoomConfig;

/**
 * RongRTC 函数接口入口
 *
 */
public class RongRTCEngine implements EngineInterface {

    /**
     * The JVM initializes SingleHolder, and so creates the instance, only on the first
     * getInstance() call, and class initialization is thread-safe, so no locking is needed.
     */
    private static class SingleHolder {
        static RongRTCEngine instance = new RongRTCEngine();
    }

    public static RongRTCEngine getInstance() {
        return SingleHolder.instance;
    }

    @Override
    public void quitRoom(String roomId, RongRTCResultUICallBack uiCallBack) {
        CenterManager.getInstance().quitRoom(roomId, uiCallBack);
    }

    @Override
    public void setMediaServerUrl(String mediaUrl) {
        CenterManager.getInstance().setMediaServerUrl(mediaUrl);
    }

    @Override
    public void subscribeLiveAVStream(String roomId, RongRTCRoomConfig.LiveType liveType, JoinLiveUICallBack uiCallBack) {
        CenterManager.getInstance().subscribeLiveAVStream(roomId, liveType, uiCallBack);
    }

    @Override
    public void unsubscribeLiveAVStream(String roomId, RongRTCResultUICallBack uiCallBack) {
        CenterManager.getInstance().unsubscribeLiveAVStream(roomId, uiCallBack);
    }

    @Override
    public void joinRoom(String roomId, JoinRoomUICallBack joinRoomUICallBack) {
        CenterManager.getInstance().joinRoom(roomId, joinRoomUICallBack);
    }

    public void joinRoom(String roomId, RongRTCRoomConfig config, JoinRoomUICallBack joinRoomUICallBack) {
        CenterManager.getInstance().joinRoom(roomId, config, joinRoomUICallBack);
    }

    @Override
    public RongRTCVideoView createVideoView(Context context) {
        return CenterManager.getInstance().createVideoView(context);
    }

    public String getClientId(){
        return CenterManager.getInstance().getClientId();
    }
}
