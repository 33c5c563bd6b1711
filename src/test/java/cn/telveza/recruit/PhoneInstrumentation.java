package cn.telveza.recruit;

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
 */
@Implements(Instrumentation.class)
public class PhoneInstrumentation extends ShadowInstrumentation {
    public PhoneInstrumentation() {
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
