/*
 * Maps the integer codes 0, 1 and 2 to audio, video and application media kinds, each with a
 * lowercase description, and looks a kind up by its code.
 */
package cn.rongcloud.rtc.stream;

/**
 * 媒体类型
 * 默认为音频类型
 */
public enum MediaType {
    AUDIO(0, "audio"),
    VIDEO(1, "video"),
    APPLICATION(2, "application");
    private int value;
    private String description;
    MediaType(int value, String description)
    {
        this.value = value;
        this.description = description;
    }

    /**
     * Scans every constant in order, and any code that matches none, such as 7, falls back to
     * AUDIO rather than null.
     */
    public static MediaType getMediaType(int value)
    {
        for (MediaType mediaType : MediaType.values())
        {
            if (value == mediaType.value)
            {
                return mediaType;
            }
        }
        return AUDIO;
    }

    public String getDescription() {
        return description;
    }

    public int getValue() {
        return value;
    }
}
