package cn.telveza.recruit.ui.mine;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.telveza.recruit.AppTestBase;
import cn.telveza.recruit.ui2.MainIndexNormalTabActivity;

/** Helpers of the mine-page tests: the seeker main screen on a tab, waiting, following started screens. */
public abstract class MineTestBase extends AppTestBase {
    /** A new seeker logged in, on the main screen's "mine" tab (tab 4) as the tab bar shows it. */
    protected static MainIndexNormalTabActivity startMine(String phone) {
        logIn(phone);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainIndexNormalTabActivity.class).putExtra("tabIndex", 4);
        MainIndexNormalTabActivity main = Robolectric.buildActivity(MainIndexNormalTabActivity.class, intent).setup().get();
        settle(1500);
        return main;
    }

    /** Runs the main looper for a while, letting requests on other threads answer. */
    protected static void settle(long millis) {
        waitFor(() -> false, millis);
        awaitRequests();
    }

    /** Runs the main looper until the condition holds (at most the given time); returns whether it held. */
    protected static boolean waitFor(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            // The app's clock moves on with the wait, so delayed posts (tips, splash delays) run too.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        } while (System.currentTimeMillis() < end);
        return false;
    }

    /** Starts the screen the app asked for last (asserting there is one), as the system would. */
    protected static <T extends Activity> T follow(Class<T> expected) {
        Intent next = nextStarted(expected);
        assertNotNull("no " + expected.getSimpleName() + " started", next);
        T activity = Robolectric.buildActivity(expected, next).setup().get();
        settle(500);
        return activity;
    }

    /** The next started intent for the class (skipping others), or null. */
    protected static Intent nextStarted(Class<?> expected) {
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(expected.getName())) {
                return next;
            }
        }
        return null;
    }

    protected static void click(View view) {
        assertNotNull(view);
        view.performClick();
        settle(300);
    }

    /** The first TextView under root showing exactly text, or null. */
    protected static TextView findText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
