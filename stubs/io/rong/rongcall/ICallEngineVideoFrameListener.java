// Stand-in for RongCloud's IM kit (not served here), written from this app's callers: only the members they use.
package io.rong.rongcall;

/** Sees each captured frame and returns the frame to use (null keeps the original). */
public interface ICallEngineVideoFrameListener {
    CallVideoFrame processVideoFrame(CallVideoFrame frame);
}
