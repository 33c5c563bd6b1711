/*
 * Reacts to the red packet's first-frame animation. When it ends, a countdown is computed from the
 * server-corrected clock and the begin timestamp carried by the ServerTimeCallback. A tap on the
 * floating view opens the packet for the same message group.
 */
package cn.telveza.recruit.live.ui.room;

import cn.telveza.recruit.util.LogUtil;

class FirstFrameCallback implements LiveRedPacketLayout.FirstFrameListener {
    final ServerTimeCallback callback;

    FirstFrameCallback(final ServerTimeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFirstFrameAnimCompleted() {
        long calcCurServerTs = callback.liveRoomActivity.getServerTimestamp();
        if (calcCurServerTs > 0) {
            // For example, with beginTs "1000" and a server time of 940, the countdown is 60.
            // beginTs is parsed here, so text that is not a number throws NumberFormatException.
            long countDownSeconds = Long.parseLong(callback.beginTs) - calcCurServerTs;
            callback.liveRoomActivity.startRedPacketCountDown(countDownSeconds, callback.msgGroup);
        } else {
            // A value of zero or below means the server time has not been corrected yet, so no
            // countdown starts.
            LogUtil.info("AppLive", "算了当前的服务器时间，结果是负数或0，(lll￢ω￢)！！！calcCurServerTs = " + calcCurServerTs);
        }
    }

    @Override
    public void onFloatingViewClick() {
        callback.liveRoomActivity.showRedPacket(callback.msgGroup);
    }
}
