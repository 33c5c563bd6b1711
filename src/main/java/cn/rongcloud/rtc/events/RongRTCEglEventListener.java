/*
 * Reports a failed EGL context creation for one user and stream tag.
 */
package cn.rongcloud.rtc.events;

public interface RongRTCEglEventListener {

    void onCreateEglFailed(final String userId, final String tag, Exception e);
}
