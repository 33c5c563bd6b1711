package cn.rongcloud.rtc.media;

/**
 * The enum  Net state.
 */
public enum NetState {
    /**
     * None net state.
     */
    NONE,
    /**
     * Wifi net state.
     */
    WIFI,
    /**
     * Mobile net state.
     */
    MOBILE
}
