/*
 * Shows, hides and toggles the soft keyboard through InputMethodManager, and infers whether it is
 * open from how far the window's visible display frame stops short of the view's bottom.
 * Differences up to BAR_HEIGHT_LIMIT pixels are treated as system bars and reported as 0.
 * registerSoftInputChangedListener passes the window, a box holding the starting height and the
 * caller's listener to a global layout listener that runs after each layout pass.
 */
package cn.telveza.recruit.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import cn.telveza.recruit.base.NZPApplication;

/**
 * Soft keyboard helpers.
 */
public class KeyboardUtils {

    /**
     * Heights up to this are navigation or status bars, not the keyboard.
     */
    private static final int BAR_HEIGHT_LIMIT = 200;

    public interface OnSoftInputChangedListener {
        void onSoftInputChanged(int height);
    }

    private static InputMethodManager imm(Context context) {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static void showSoftInput(View view) {
        InputMethodManager imm = imm(view.getContext());
        if (imm == null) {
            return;
        }
        // The view is made focusable and given focus first, because the input method is shown only
        // for the focused view.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        // The result receiver's Handler is on the main looper, so its callback runs on the main
        // thread.
        imm.showSoftInput(view, 0, new SoftInputResultReceiver(new Handler(Looper.getMainLooper())));
    }

    public static void showSoftInput(Activity activity) {
        // Toggling only when the keyboard looks hidden keeps this call from closing a keyboard
        // that is already open.
        if (!isSoftInputVisible(activity)) {
            toggleSoftInput();
        }
    }

    public static void hideSoftInput(View view) {
        InputMethodManager imm = imm(view.getContext());
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void hideSoftInput(Activity activity) {
        View view = activity.getCurrentFocus();
        // With nothing focused, the decor view's window token still identifies the window to hide
        // the keyboard from.
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        hideSoftInput(view);
    }

    public static void toggleSoftInput() {
        // Uses the application context, since toggling does not need a view.
        InputMethodManager imm = imm(NZPApplication.getInstance());
        if (imm != null) {
            imm.toggleSoftInput(0, 0);
        }
    }

    public static boolean isSoftInputVisible(Activity activity) {
        return getDecorViewInvisibleHeight(activity.getWindow()) > 0;
    }

    /**
     * Height of the window covered by the keyboard, 0 when it is hidden.
     */
    public static int getDecorViewInvisibleHeight(Window window) {
        View decorView = window.getDecorView();
        Rect rect = new Rect();
        decorView.getWindowVisibleDisplayFrame(rect);
        // For example, a decor bottom of 2340 with the visible frame ending at 1500 gives 840,
        // which counts as a keyboard. A 130-pixel navigation bar gives 130, which is under the
        // limit, so the result is 0.
        int delta = Math.abs(decorView.getBottom() - rect.bottom);
        return delta <= BAR_HEIGHT_LIMIT ? 0 : delta;
    }

    /**
     * Like getDecorViewInvisibleHeight, measured from the content view.
     */
    public static int getContentViewInvisibleHeight(Window window) {
        View contentView = window.findViewById(android.R.id.content);
        if (contentView == null) {
            return 0;
        }
        Rect rect = new Rect();
        contentView.getWindowVisibleDisplayFrame(rect);
        // Measured against the root view's height instead of the decor view's bottom, with the
        // same 200-pixel threshold.
        int delta = Math.abs(contentView.getRootView().getHeight() - rect.bottom);
        return delta <= BAR_HEIGHT_LIMIT ? 0 : delta;
    }

    /**
     * Calls the listener with the keyboard height each time it changes.
     */
    public static void registerSoftInputChangedListener(Activity activity, OnSoftInputChangedListener listener) {
        Window window = activity.getWindow();
        // A one-element array gives the layout listener a mutable box holding the last height,
        // starting from the current value.
        int[] lastInvisibleHeight = {getDecorViewInvisibleHeight(window)};
        window.getDecorView().getViewTreeObserver()
                .addOnGlobalLayoutListener(new SoftInputLayoutListener(window, lastInvisibleHeight, listener));
    }
}
