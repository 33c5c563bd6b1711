package cn.telveza.recruit.ui.comm.login;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import java.lang.reflect.Field;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import cn.telveza.recruit.AppTestBase;
import cn.telveza.recruit.util.SystemWrapperUtil;

/** Drives the log-in and registration screens as a person would, against the stand-in server. */
public abstract class LoginJobTestBase extends AppTestBase {
    /** Runs the main looper for about ms of real time while OkHttp answers on its own threads. */
    protected static void settle(long ms) {
        long end = System.currentTimeMillis() + ms;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            sleep(20);
        } while (System.currentTimeMillis() < end);
        awaitRequests();
    }

    /** The next screen the app starts (within 10 s), created and shown. */
    protected static Activity next() {
        long end = System.currentTimeMillis() + 10000;
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) == null
                && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            sleep(20);
        }
        assertNotNull("no screen was started", intent);
        try {
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The class name of the next screen the app starts (within 10 s), left uncreated (a main screen ends a job). */
    protected static String nextStarted() {
        long end = System.currentTimeMillis() + 10000;
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) == null
                && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            sleep(20);
        }
        assertNotNull("no screen was started", intent);
        return intent.getComponent().getClassName();
    }

    /** The next started screen that is of class c, skipping others the app starts on the way. */
    protected static <T extends Activity> T nextOf(Class<T> c) {
        for (int i = 0; i < 6; i++) {
            Activity a = next();
            if (c.isInstance(a)) return c.cast(a);
        }
        throw new AssertionError("not reached: " + c.getName());
    }

    /** A tap after the pause a person leaves between taps (the screens drop taps closer than 0.8 s). */
    protected static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    protected static void tap(View v) {
        assertNotNull(v);
        forgetLastTap();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A new process remembers no earlier tap: the next test's first tap is not dropped. */
    @org.junit.After
    public void forgetTaps() {
        forgetLastTap();
    }

    private static void forgetLastTap() {
        try {
            Field f = SystemWrapperUtil.class.getDeclaredField("lastClickTime");
            f.setAccessible(true);
            f.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    protected static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays a list out on a phone-sized screen (as a frame would) and returns the row at pos. */
    protected static View row(androidx.recyclerview.widget.RecyclerView list, int pos) {
        layout(list);
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    protected static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    /** Hands a finished screen's result back to the screen that started it for one. */
    protected static void returnTo(Activity parent, Activity child) {
        assertTrue(child.isFinishing());
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view under root that shows exactly this text. */
    protected static View withText(View root, String text) {
        if (root instanceof android.widget.TextView && text.equals(((android.widget.TextView) root).getText().toString())) return root;
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View v = withText(((android.view.ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }
}
