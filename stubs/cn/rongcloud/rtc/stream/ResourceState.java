// Stand-in for the RTC SDK's missing classes (the SDK is not served here): written from this app's callers, only the members they use.
package cn.rongcloud.rtc.stream;

/** Whether a published resource is on (NORMAL) or muted (DISABLED). */
public enum ResourceState {
    NORMAL(0),
    DISABLED(1);

    private final int value;

    ResourceState(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** Unknown codes read as NORMAL. */
    public static ResourceState valueOf(int value) {
        return value == DISABLED.value ? DISABLED : NORMAL;
    }
}
