/*
 * Gives subclasses a centred dialog whose width is a share of the screen width and whose height is
 * capped. A subclass builds the Dialog in createMyDialog with the style passed in and may change
 * customWidthRate there or override resetHeight. Each onStart measures the content at the chosen
 * width and then applies width, height and centre gravity to the window.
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
import androidx.fragment.app.FragmentManager;

import cn.telveza.recruit.R;

/**
 * DialogFragment shown centred, customWidthRate of the screen wide (set it in createMyDialog) and
 * no taller than resetHeight(screen height).
 */
public abstract class AbstractCenterDialog extends DialogFragment {

    /**
     * Share of the screen width, read in each onStart; the default gives about 71 % of it.
     */
    protected float customWidthRate = 0.71f;

    @NonNull
    protected abstract Dialog createMyDialog(Bundle savedInstanceState, int style);

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return createMyDialog(savedInstanceState, R.style.CenterDialogStyle);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        if (window == null) {
            return;
        }
        // Without the decor padding the measured height and the set width describe only the
        // content.
        window.getDecorView().setPadding(0, 0, 0, 0);
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // With the default resetHeight this is the full screen height.
        int maxHeight = resetHeight(getResources().getDisplayMetrics().heightPixels);
        WindowManager.LayoutParams lp = window.getAttributes();
        // E.g. 1080 px × 0.71 = 766.8, truncated to 766 px.
        lp.width = (int) (screenWidth * customWidthRate);
        // Measures the decor at exactly the chosen width with no height limit, to learn how tall
        // the content wants to be before deciding the height.
        window.getDecorView().measure(
                android.view.View.MeasureSpec.makeMeasureSpec(lp.width, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(0, android.view.View.MeasureSpec.UNSPECIFIED));
        // Tall content is clamped: on a 2340 px screen, content measuring 2500 px gets 2340 px,
        // while 800 px content keeps WRAP_CONTENT.
        lp.height = window.getDecorView().getMeasuredHeight() > maxHeight ? maxHeight : WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
    }

    /** Largest height the dialog may take, given the screen height; the whole screen by default. */
    protected int resetHeight(int height) {
        return height;
    }

    public void showMe(FragmentManager manager, String tag) {
        // commitAllowingStateLoss lets the dialog be added even after the host has saved its
        // state, where commit would throw; such an add can be lost if the state is restored.
        manager.beginTransaction().add(this, tag).commitAllowingStateLoss();
    }

    public boolean isShowing() {
        return isAdded() && getDialog() != null && getDialog().isShowing();
    }
}
