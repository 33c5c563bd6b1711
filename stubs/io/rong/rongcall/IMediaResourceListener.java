// Stand-in for RongCloud's IM kit (not served here), written from this app's callers: only the members they use.
package io.rong.rongcall;

/** Result of publishing or unpublishing the call's media. */
public interface IMediaResourceListener {
    void onUiSuccess();

    void onUiFailed(String reason);
}
