/*
 * Mutable holder for one video frame passed to frame listeners. It carries either a GL texture (id
 * plus OES or RGB type) or a raw byte buffer, along with width, height, rotation and capture
 * timestamp. Each constructor fills only its own form, and the other form keeps its defaults. A
 * texture frame therefore has null data, while a byte frame has texture id 0 and a null texture
 * type. The getters and setters read and write fields directly, and the deprecated OES accessors
 * delegate to the general texture id methods.
 */
package cn.rongcloud.rtc.events;

import cn.rongcloud.rtc.core.rongRTC.DevicesUtils;

/**
 * RTC视频帧
 */
@SuppressWarnings("WeakerAccess")
public class RTCVideoFrame {

    public RTCVideoFrame() {

    }

    /**
     * 构造方法，用于封装一个纹理宽高等信息.
     */
    public RTCVideoFrame(int width, int height, int rotation, long timestamp, int textureId, Type textureType) {
        this.textureId = textureId;
        this.textureType = textureType;
        this.width = width;
        this.height = height;
        this.rotation = rotation;
        this.timestamp = timestamp;
    }

    /**
     * 构造方法，用于封装一帧数据的宽、高、角度等信息.
     */
    public RTCVideoFrame(int width, int height, int rotation, long timestamp, byte[] data) {
        // textureId stays 0 and textureType stays null here, so a byte frame is told apart by its
        // non-null data.
        this.width = width;
        this.height = height;
        this.data = data;
        this.rotation = rotation;
        this.timestamp = timestamp;
    }

    /**
     * 视频源数据类型，TEXTURE、RGB
     * @return true 为TEXTURE， false为RGB
     */
    public boolean getCurrentCaptureDataType() {
        // Answers from DevicesUtils rather than from this frame's own fields, so it says nothing
        // about which constructor built this object.
        return DevicesUtils.isTexture();
    }

    public enum Type {
        /**
         * TEXTURE_OES
         */
        OES,
        /**
         * TEXTURE_RGB
         */
        RGB
    }


    /**
     * texture id
     */
    private int textureId;

    /**
     * texture type, rgb or oes
     */
    private Type textureType;

    /**
     * 数据的宽度
     */
    private int width;

    /**
     * 数据的高度
     */
    private int height;

    /**
     * yuv数据
     */
    private byte[] data = null;

    /**
     * 视频帧角度 {0, 90, 180, 270}.
     */
    private int rotation;

    /**
     *  视频采集时间
     */
    private long timestamp;

    /**
     * 获取 Texture ID
     * @return texture ID
     */
    public int getTextureId() {
        return textureId;
    }

    /**
     * 获取 Texture 类型
     * @return texture 类型
     */
    public Type getTextureType() {
        return textureType;
    }

    /**
     * 获取宽
     * @return 宽
     */
    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    /**
     * 获取高
     * @return 高
     */
    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * 获取数据
     * @return 数据
     */
    public byte[] getData() {
        return data;
    }

    /**
     * Stores the array reference as given, without copying it.
     */
    public void setData(byte[] data) {
        this.data = data;
    }


    public void setTextureId(int textureId) {
        this.textureId = textureId;
    }

    public void setTextureType(Type textureType) {
        this.textureType = textureType;
    }

    public int getRotation() {
        return rotation;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * @deprecated
     * use {@link RTCVideoFrame#setTextureId(int)}
     * @param textureId texture id
     */
    @Deprecated
    public void setOesTextureId(int textureId) {
        setTextureId(textureId);
    }

    /**
     * @deprecated
     * use {@link RTCVideoFrame#getTextureId()}
     * @return texture id
     */
    @Deprecated
    public int getOesTextureId() {
        return getTextureId();
    }
}
