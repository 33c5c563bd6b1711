/*
 * Helpers for circle tests that run the app's screens under Robolectric. until drives the main
 * looper with short sleeps so that posted callbacks and network answers get delivered, and
 * findText, waitText and scrollToText find views by their visible text on top of it. rowOf and tap
 * turn a found text into a tap on its list row, and startNext builds whichever screen was started
 * last. postJson waits for the app's own request client to answer, and send submits a comment box
 * through its keyboard action.
 */
package cn.telveza.recruit.ui2.circle2;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import cn.telveza.recruit.AppTestBase;
import cn.telveza.recruit.R;

/** Circle tests: run the main looper while the stand-in server answers, find views by their text. */
public abstract class CircleTestBase extends AppTestBase {
    /** Idles the main looper until the condition holds (at most 10 s). */
    protected static void until(BooleanSupplier condition) {
        // The loop ends when the condition holds or after 10 000 ms. A timeout does not fail, so
        // callers assert afterwards, as waitText does.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            // idle runs the work queued on the main thread, where callbacks from other threads
            // arrive; the 20 ms sleep gives those threads time to progress.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        // A last idle runs work queued during the final pass, and also runs when the condition
        // already held on entry.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first shown TextView under root whose text contains the given text, else null. */
    protected static TextView findText(View root, String text) {
        // The search is depth-first, so the first match in child order wins. isShown leaves out
        // texts in hidden branches of the tree.
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text) && root.isShown()) {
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

    protected static TextView waitText(Activity activity, String text) {
        // Because until never fails, the search is repeated and asserted here. The failure message
        // lists every text in the window, so it shows what was on screen instead.
        until(() -> findText(activity.getWindow().getDecorView(), text) != null);
        TextView found = findText(activity.getWindow().getDecorView(), text);
        assertNotNull("shown: " + text + " in " + texts(activity.getWindow().getDecorView(), new StringBuilder()), found);
        return found;
    }

    private static StringBuilder texts(View root, StringBuilder out) {
        if (root instanceof TextView) {
            // A shown text is written as [id:textClass] and a hidden one opens with { instead of
            // [. The id's entry name is added only for views with a positive id.
            out.append(root.isShown() ? "[" : "{").append(root.getId() > 0 ? root.getResources().getResourceEntryName(root.getId()) + ":" : "")
                    .append(((TextView) root).getText()).append(root.getClass().getSimpleName()).append(']');
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                texts(((ViewGroup) root).getChildAt(i), out);
            }
        }
        return out;
    }

    /** Scrolls the shown lists row by row, as a person would, until the text shows. */
    protected static TextView scrollToText(Activity activity, String text) {
        long end = System.currentTimeMillis() + 10000;
        // Each pass collects the lists again, because a page may add or replace its lists after
        // loading.
        while (System.currentTimeMillis() < end) {
            java.util.List<androidx.recyclerview.widget.RecyclerView> lists = new java.util.ArrayList<>();
            collect(activity.getWindow().getDecorView(), lists);
            for (androidx.recyclerview.widget.RecyclerView rv : lists) {
                for (int i = 0; rv.getAdapter() != null && i < rv.getAdapter().getItemCount(); i++) {
                    // A RecyclerView lays out only the rows in view, so scrolling one position at
                    // a time binds each row and brings its text into the tree.
                    rv.scrollToPosition(i);
                    shadowOf(Looper.getMainLooper()).idle();
                    TextView found = findText(activity.getWindow().getDecorView(), text);
                    if (found != null) {
                        return found;
                    }
                }
            }
            // Between passes this waits until the text shows or the clock falls in the first 30 ms
            // of a 500 ms slot, so the lists are scanned again about every half second while data
            // loads.
            until(() -> findText(activity.getWindow().getDecorView(), text) != null || System.currentTimeMillis() % 500 < 30);
        }
        // After 10 s the plain wait makes one last search and fails with the listing of texts.
        return waitText(activity, text);
    }

    /** The list row holding the view. */
    protected static View rowOf(View view) {
        View v = view;
        // The view must sit inside a RecyclerView. Otherwise the climb reaches the window root,
        // whose parent is not a View, and the cast throws.
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    private static void collect(View root, java.util.List<androidx.recyclerview.widget.RecyclerView> out) {
        if (root instanceof androidx.recyclerview.widget.RecyclerView && root.isShown()) {
            out.add((androidx.recyclerview.widget.RecyclerView) root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                collect(((ViewGroup) root).getChildAt(i), out);
            }
        }
    }

    /** Taps the view, or the nearest of its parents that handles taps. */
    protected static void tap(View view) {
        View v = view;
        // Texts seldom carry the listener themselves, so the climb stops at the first row or
        // button that does. If none has one, the topmost view is clicked.
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        // The idle runs the click's follow-up work, such as starting a screen or queueing a
        // request, before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Posts a JSON body through the app's RequestApi, as the publish screen does; the parsed answer, null on failure. */
    protected static Object postJson(String path, String json, Class<? extends cn.telveza.recruit.bean.BaseBean> clazz) {
        // Slot 0 holds the parsed answer and slot 1 whether any callback has fired. An array lets
        // the anonymous callback write both.
        Object[] answer = {null, false};
        cn.telveza.recruit.net.RequestApi.getInstance().postJsonRequest(path, json, new cn.telveza.recruit.net.RequestApi.CallbackData() {
            @Override
            public void success(Object obj, String tag) {
                answer[0] = obj;
                answer[1] = true;
            }

            @Override
            public void fail(int errCode, String errMsg, String tag) {
                // A failure only marks completion, so the method returns null and the caller meets
                // the failure when it uses the answer.
                answer[1] = true;
            }

            @Override
            public void refreshTokenSuccess() {
                answer[1] = true;
            }

            @Override
            public void refreshTokenFailed() {
                answer[1] = true;
            }
        }, clazz, path);
        // If no callback fires within 10 s, the method returns the null still in slot 0.
        until(() -> (Boolean) answer[1]);
        return answer[0];
    }

    /** Starts the activity the app started last, with its intent, as the system would. */
    protected static Activity startNext() throws Exception {
        // getNextStartedActivity removes the intent it returns, so each started screen can be
        // fetched only once.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("a screen was started", next);
        // The class is loaded by the intent's component name and built with that same intent, so
        // its extras reach the screen's onCreate.
        return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                .setup().get();
    }

    /** Types the text into the page's comment box and sends it with the keyboard's action key (the action the box asks for). */
    protected static void send(Activity page, String text) {
        EditText input = page.findViewById(R.id.submit_inputted_et);
        input.setText(text);
        // onCreateInputConnection fills the EditorInfo with the box's imeOptions. The mask keeps
        // only the action bits, so the action the box is set up for is performed, just as the
        // keyboard's action key would.
        EditorInfo keyboard = new EditorInfo();
        input.onCreateInputConnection(keyboard).performEditorAction(keyboard.imeOptions & EditorInfo.IME_MASK_ACTION);
    }
}
