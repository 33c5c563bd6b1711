package cn.rongcloud.rtc.events;

import cn.rongcloud.rtc.engine.report.StatusReport;

import java.util.HashMap;

/**
 * 各种状态回调
 */
public interface RongRTCStatusReportListener {

    /**
     * 连接状态的回调
     *
     * @param statusReport 包裹着各种状态的报告
     */
    void onConnectionStats(StatusReport statusReport);

    /**
     * 返回本地麦克声音大小
     *
     * @param volume 音量大小
     */
    void onAudioInputLevel(String volume);

    /**
     * 返回远端用户声音的大小
     *
     * @param volume 音量大小
     */
    void onAudioReceivedLevel(HashMap<String, String> volume);

}
