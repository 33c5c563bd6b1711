/*
 * Gives subclasses a dialog pinned to the bottom edge whose width is a share of the screen width.
 * A subclass builds the Dialog in createMyDialog with the style passed in and may change
 * customWidthRate there. onStart then applies the width, the content height and the bottom gravity
 * to the window each time the fragment starts.
 */
package cn.telveza.recruit.ui.base.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import cn.telveza.recruit.R;

/**
 * DialogFragment shown at the bottom of the screen, customWidthRate of the screen wide (set it in
 * createMyDialog).
 */
public abstract class AbstractBottomDialog extends DialogFragment {

    /**
     * Share of the screen width, read in each onStart; the default 1 spans the full width.
     */
    protected float customWidthRate = 1f;

    @NonNull
    protected abstract Dialog createMyDialog(Bundle savedInstanceState, int style);

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return createMyDialog(savedInstanceState, R.style.BottomDialogStyle);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        if (window == null) {
            return;
        }
        // Clears the window decor's padding so the width set below is the visible width and the
        // dialog can meet the screen edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Truncated to whole pixels, e.g. 1080 px × 1 = 1080 px.
        lp.width = (int) (getResources().getDisplayMetrics().widthPixels * customWidthRate);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
    }

    public boolean isShowing() {
        // isAdded is checked first, so a detached fragment reports false even if it still holds
        // its Dialog.
        return isAdded() && getDialog() != null && getDialog().isShowing();
    }
}
