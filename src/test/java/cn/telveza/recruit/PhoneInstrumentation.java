package cn.telveza.recruit;

import android.animation.ValueAnimator;
import android.app.Instrumentation;
import android.content.ComponentName;
import android.os.IBinder;

import java.lang.reflect.Method;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowInstrumentation;

/**
 * A phone with this app's manifest: a bind to a service it doesn't declare fails (bindService answers
 * false, nothing connects). The push SDK binds its own services, which the manifest (no library manifest
 * merged) doesn't hold; the app binds none. Robolectric otherwise "connects" every bind with no component.
 * Set when the instrumentation is made, before the Application starts, so a bind from the SDK's threads
 * during start is refused too (robolectric.properties names this shadow).
 * <p>Animations are off, as on a test phone (animator duration scale 0): each animator ends at its first
 * frame. Robolectric's main looper runs every message that is due, and each frame asked for moves its
 * clock on 15 ms and is due at once, so an animation that goes on (or delayed messages falling due while
 * it runs and starting new ones) would keep one idle call from ever returning. Set here for every test
 * and the start command, before the Application starts (Robolectric puts the scale back after a test).
 */
@Implements(Instrumentation.class)
public class PhoneInstrumentation extends ShadowInstrumentation {
    public PhoneInstrumentation() {
        ValueAnimator.setDurationScale(0f);
        // every bind that names no set-up service gets this component, which is unbindable
        ComponentName none = new ComponentName("cn.telveza.recruit", "(no such service)");
        try {
            Method component = ShadowInstrumentation.class.getDeclaredMethod(
                    "setComponentNameAndServiceForBindService", ComponentName.class, IBinder.class);
            component.setAccessible(true);
            component.invoke(this, none, null);
            Method unbindable = ShadowInstrumentation.class.getDeclaredMethod("declareComponentUnbindable", ComponentName.class);
            unbindable.setAccessible(true);
            unbindable.invoke(this, none);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
