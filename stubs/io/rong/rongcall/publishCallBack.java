// Stand-in for RongCloud's IM kit (not served here), written from this app's callers: only the members they use.
package io.rong.rongcall;

/**
 * Result of publishing a custom video stream: the engine's output stream and its render view, or
 * the engine's error. The types are the engine's own (S stream, V view, E error).
 */
public interface publishCallBack<S, V, E> {
    void onSuccess(S outputStream, V videoView);

    void onFailed(E errorCode);
}
