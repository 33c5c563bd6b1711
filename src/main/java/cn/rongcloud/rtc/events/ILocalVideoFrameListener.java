package cn.rongcloud.rtc.events;

/**
 * 本地视频采集帧回调
 */
public interface ILocalVideoFrameListener {

    /**
     * 返回视频数据
     * @param videoFrame 本地采集视频帧
     * @return 发送给服务端的视频帧数据
     */
    RTCVideoFrame processVideoFrame(RTCVideoFrame videoFrame);
}
