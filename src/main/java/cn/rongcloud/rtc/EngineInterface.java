/*
 * Declares what an RTC engine offers callers: joining and quitting a room by id, creating a video
 * view from a Context, subscribing to and unsubscribing from a room's live audio/video stream, and
 * setting the media server URL, with results reported through UI callbacks.
 */
package cn.rongcloud.rtc;

import android.content.Context;

import cn.rongcloud.rtc.callback.JoinLiveUICallBack;
import cn.rongcloud.rtc.callback.JoinRoomUICallBack;
import cn.rongcloud.rtc.callback.RongRTCResultUICallBack;
import cn.rongcloud.rtc.engine.view.RongRTCVideoView;
import cn.rongcloud.rtc.room.RongRTCRoomConfig;

public interface EngineInterface {
    void joinRoom(String roomId, JoinRoomUICallBack callBack);

    void quitRoom(String roomId, RongRTCResultUICallBack callBack);

    RongRTCVideoView createVideoView(Context context);

    void unsubscribeLiveAVStream(String roomId,final RongRTCResultUICallBack callBack);

    void subscribeLiveAVStream(String roomId, RongRTCRoomConfig.LiveType liveType,final JoinLiveUICallBack callBack);

    void setMediaServerUrl(String url);
}
