/*
 * Handles the server time response for the live room. The server timestamp and the device's
 * monotonic clock are saved as a pair on the activity. If a red packet begin time was given, the
 * packet's first frame is then shown with a FirstFrameCallback, which uses the corrected time to
 * start the countdown.
 */
package cn.telveza.recruit.live.ui.room;

import android.os.SystemClock;
import android.text.TextUtils;

import cn.telveza.recruit.live.ui.room.bean.LiveMsgGroupBean;
import cn.telveza.recruit.live.ui.room.bean.ServerTimeStampBean;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.util.LogUtil;

import java.util.Locale;

class ServerTimeCallback implements RequestApi.HttpCallback {
    final LiveRoomActivity liveRoomActivity;
    final String beginTs;
    final LiveMsgGroupBean msgGroup;

    /**
     * beginTs and msgGroup are kept for FirstFrameCallback, which reads them through this object.
     */
    ServerTimeCallback(final LiveRoomActivity liveRoomActivity, final String beginTs, final LiveMsgGroupBean msgGroup) {
        this.liveRoomActivity = liveRoomActivity;
        this.beginTs = beginTs;
        this.msgGroup = msgGroup;
    }

    @Override
    public void onSuccess(Object object, String tag) {
        ServerTimeStampBean serverBean = (ServerTimeStampBean) object;
        // A missing body or data part ends the callback quietly, with no clock correction and no
        // red packet.
        if (serverBean == null || serverBean.getData() == null) {
            return;
        }
        String t = serverBean.getData().getT();
        if (!TextUtils.isEmpty(t)) {
            LogUtil.showDebug("AppLive", String.format(Locale.CHINA, "手机开机时间打点___第二次：%d", SystemClock.elapsedRealtime()));
            // Both values are taken together, so the server time at any later moment can be found
            // from the base plus the elapsedRealtime passed since. parseLong throws on a
            // non-numeric t.
            liveRoomActivity.elapsedBaseMs = Long.parseLong(t);
            liveRoomActivity.startElapsedMs = SystemClock.elapsedRealtime();
            // 服务器时间校正成功
            if (!TextUtils.isEmpty(beginTs)) {
                //倒计时显示待拆开封面
                liveRoomActivity.redPacketLayout.showFirstFrame(new FirstFrameCallback(ServerTimeCallback.this));
            }
        }
    }

    @Override
    public void onFail(int errorCode, String errorMsg, boolean unifiedHandled) {
    }
}
