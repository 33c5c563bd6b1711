// Stand-in for RongCloud's IM kit (not served here), written from this app's callers: only the members they use.
package io.rong.rongcall;

/** One captured video frame handed to an ICallEngineVideoFrameListener: a texture or pixel data. */
public class CallVideoFrame {
    private boolean texture;
    private int oesTextureId;
    private byte[] data;
    private long timestamp;
    private int rotation;
    private int width;
    private int height;

    /** True when the frame is carried by its texture id, false when by its data. */
    public boolean getCurrentCaptureDataType() {
        return texture;
    }

    public int getOesTextureId() {
        return oesTextureId;
    }

    public void setOesTextureId(int oesTextureId) {
        this.oesTextureId = oesTextureId;
        texture = true;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
        texture = false;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getRotation() {
        return rotation;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
