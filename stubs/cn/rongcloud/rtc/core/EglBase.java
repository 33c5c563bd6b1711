// Stand-in for the RTC SDK's WebRTC core (a renderer and a device, not served here): only the members this app calls; no media.
package cn.rongcloud.rtc.core;

/** No GL here: the context is only a token views and factories share. */
public class EglBase {
    public interface Context {
    }

    private Context context = new Context() {
    };

    public static EglBase create() {
        return new EglBase();
    }

    public Context getEglBaseContext() {
        return context;
    }

    public void detachCurrent() {
    }

    public void release() {
        context = null;
    }
}
