// Stand-in for the RTC SDK's missing classes (the SDK is not served here): written from this app's callers, only the members they use.
package cn.rongcloud.rtc.config;

/** One setting: the app's local value wins over the server's, which wins over the default. */
public class RongConfigField<T> {
    private final T defaultValue;
    private T serverValue;
    private T localValue;

    private RongConfigField(T defaultValue) {
        this.defaultValue = defaultValue;
    }

    public static <T> RongConfigField<T> create(T defaultValue) {
        return new RongConfigField<>(defaultValue);
    }

    public T getValue() {
        return localValue != null ? localValue : serverValue != null ? serverValue : defaultValue;
    }

    public void setServerValue(T value) {
        serverValue = value;
    }

    public void setLocalValue(T value) {
        localValue = value;
    }
}
