// Stand-in for the RTC SDK's missing classes (the SDK is not served here): written from this app's callers, only the members they use.
package cn.rongcloud.rtc.sniffer;

/** Told on the main thread how sniffing ended. */
public interface SnifferUIListener {
    void onUISuccess(SnifferInfo snifferInfo);

    void onUIFailed();
}
