package cn.telveza.recruit.ui.resume;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import cn.telveza.recruit.AppTestBase;
import cn.telveza.recruit.R;

/** Drives the resume screens as a seeker would: starts screens the way their callers do, taps, hands results back. */
public abstract class ResumeTestBase extends AppTestBase {
    /** Turns the open date picker's year wheel to the given year. */
    protected static void turnYear(Activity a, int year) {
        cn.telveza.recruit.datepicker.LoopView.LoopView wheel = a.getWindow().getDecorView().findViewById(R.id.year);
        wheel.setInitPosition(wheel.getItems().indexOf(year + "年"));
    }

    /** Runs the main looper until the condition holds (requests answer on OkHttp's threads). */
    protected static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            // frames (layout of lists) come with the clock, so it moves on a little each turn
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            if (done.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new AssertionError("timed out");
    }

    /** Lets pending requests answer for a moment. */
    protected static void settle() {
        long end = System.currentTimeMillis() + 600;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        awaitRequests();
    }

    /** A logged-in seeker with the photo permissions a phone would grant. */
    protected static void seeker(String phone) {
        logIn(phone);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, "android.permission.READ_MEDIA_IMAGES");
    }

    private static final java.util.Map<Activity, ActivityController<? extends Activity>> SCREENS = new java.util.HashMap<>();

    @org.junit.After
    public void forgetScreens() {
        SCREENS.clear();
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        SCREENS.put(c.get(), c);
        return c.get();
    }

    /** The screen the given one started last (its Intent is kept for handing the result back). */
    protected static Activity next(Activity from) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        try {
            // the screen below goes to the background while the new one is on top
            SCREENS.get(from).pause().stop();
            return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Hands a finished screen's result back to the screen that started it, as the system does. */
    protected static void back(Activity child, Activity parent) {
        waitFor(child::isFinishing);
        SCREENS.remove(child).pause().stop().destroy();
        ActivityController<? extends Activity> c = SCREENS.get(parent).restart();
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        c.resume();
        settle();
    }

    protected static void tap(Activity a, int id) {
        View v = a.getWindow().getDecorView().findViewById(id);
        assertNotNull("no view " + a.getResources().getResourceEntryName(id), v);
        assertTrue(v.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The first view on screen showing exactly this text. */
    protected static View withText(View root, String s) {
        if (root instanceof TextView && s.equals(((TextView) root).getText().toString()) && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), s);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** Taps the row or button showing this text (the nearest view that takes clicks). */
    protected static void tapText(Activity a, String s) {
        View v = withText(a.getWindow().getDecorView(), s);
        assertNotNull("nothing shows " + s, v);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        assertTrue(v.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper's delayed work (pickers that open the next one after a pause). */
    protected static void later(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    /** Taps a view of the dialog on top (ids of the dialog's own layout). */
    protected static void tapDialog(int id) {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", d);
        assertTrue(d.findViewById(id).performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void tapDialogType(int id, String text) {
        ((EditText) org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(id)).setText(text);
    }

    protected static boolean dialogShows(String s) {
        return withText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), s) != null;
    }

    protected static void tapDialogText(String s) {
        View v = withText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), s);
        assertNotNull("dialog shows no " + s, v);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        assertTrue(v.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static boolean shows(Activity a, String s) {
        return withText(a.getWindow().getDecorView(), s) != null;
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
