package cn.rongcloud.rtc.events;

/**
 * 本地音频 buffer 回调
 */
public interface ILocalAudioPCMBufferListener {
    /**
     * 返回需要播放的数据
     * 
     * @param frame
     *            buffer数据
     */
    byte[] onLocalBuffer(RTCAudioFrame frame);
}
