package cn.rongcloud.rtc.events;

/**
 * 远端音频 buffer 回调
 */
public interface IRemoteAudioPCMBufferListener {

    /**
     * 返回要播放的数据
     *
     * @param frame
     *            buffer数据
     */
    byte[] onRemoteBuffer(RTCAudioFrame frame);
}
