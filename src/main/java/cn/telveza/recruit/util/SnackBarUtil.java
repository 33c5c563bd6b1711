/*
 * Shows a custom Snackbar pinned to the top of the screen, just below the status bar, with a title
 * and link text from snack_bar_layout. The Snackbar's own view is made transparent and unpadded so
 * only the inflated layout is visible. It stays until hidden() dismisses it. hidden() also drops
 * the singleton, so the next getInstance builds a fresh object.
 */
package cn.telveza.recruit.util;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.telveza.recruit.R;

import com.google.android.material.snackbar.Snackbar;

import io.rong.imkit.utils.StatusBarUtil;

public class SnackBarUtil {
    private static SnackBarUtil instance;
    private Snackbar snackbar;

    /**
     * Double-checked locking: the lock is taken only while no instance exists yet.
     */
    public static SnackBarUtil getInstance() {
        if (instance == null) {
            synchronized (SnackBarUtil.class) {
                if (instance == null) {
                    instance = new SnackBarUtil();
                }
            }
        }
        return instance;
    }


    public void hidden() {
        if (snackbar != null) {
            snackbar.dismiss();
            snackbar = null;
        }
        // After this, getInstance creates a new object; a caller still holding the old reference
        // keeps its own, now empty, snackbar field.
        instance = null;
    }


    public void show(Activity activity, View parentView, String content,String linkText) {
        try {
            // The text is empty because the content comes from the inflated view.
            // LENGTH_INDEFINITE keeps the bar visible until hidden(). Each call replaces the
            // field, so hidden() dismisses only the latest bar.
            snackbar = Snackbar.make(parentView, "", Snackbar.LENGTH_INDEFINITE);
            // Elevation is set only on API 21 and later; the transparent background and zero
            // padding below remove the default bar styling.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                snackbar.getView().setElevation(0);
            snackbar.getView().setBackgroundColor(Color.TRANSPARENT);
            snackbar.getView().setPadding(0,0,0,0);
            // The cast assumes the default Snackbar view type; any exception in these steps is
            // caught, and then no bar is shown.
            Snackbar.SnackbarLayout layout = (Snackbar.SnackbarLayout) snackbar.getView();
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.TOP;
            // The top margin equals the status bar height, so the bar sits just under it instead
            // of behind it.
            params.topMargin =  StatusBarUtil.getStatusBarHeight(activity);
            layout.setLayoutParams(params);
            View view = LayoutInflater.from(activity).inflate(R.layout.snack_bar_layout, null);
            TextView title = (TextView) view.findViewById(R.id.snacl_bar_title);
            title.setText(content);
            TextView tip = (TextView) view.findViewById(R.id.snacl_bar_tip);
            tip.setText(linkText);
            layout.addView(view);
            snackbar.show();
        } catch (Exception e) {

        }
    }


}
