// Stand-in for RongCloud's IM kit (not served here), written from this app's callers: only the members they use.
package io.rong.rongcall;

public interface StartCameraCallback {
    void onDone(boolean isSuccess);

    void onError(int statusCode);
}
