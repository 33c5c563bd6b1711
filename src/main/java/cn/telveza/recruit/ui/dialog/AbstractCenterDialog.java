/*
 * A base DialogFragment that shows a dialog centered on screen, sized to a fraction of the screen
 * width with height fitted to content. Subclasses build the Dialog in createMyDialog, can block
 * showing by overriding checkCondition, and can change customWidthRate after onCreate sets its
 * default.
 */
package cn.telveza.recruit.ui.dialog;

import android.app.Dialog;
import android.graphics.Point;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import cn.telveza.recruit.R;

public abstract class AbstractCenterDialog extends DialogFragment {

    protected float customWidthRate;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // onCreate runs before onCreateDialog, so a subclass should set its own rate after calling
        // super.onCreate.
        customWidthRate = 0.71f;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        if (!checkCondition()) {

            // Turning off showsDialog and dismissing keeps the fragment from trying to show a
            // dialog when the condition fails.
            setShowsDialog(false);
            dismiss();
            return null;
        }

        Dialog dialog = createMyDialog(savedInstanceState, R.style.CenterDialogStyle);

        Window window = dialog.getWindow();

        if (window != null) {

            // Clearing the decor padding lets the content fill the computed width.
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            Point screenSize = new Point();
            window.getWindowManager().getDefaultDisplay().getSize(screenSize);

            // Truncates toward zero; on a 1080-pixel-wide screen, 1080 × 0.71 = 766.8 gives 766.
            lp.width = (int) (screenSize.x * customWidthRate);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.CENTER;
            window.setAttributes(lp);
        }

        return dialog;
    }

    @NonNull
    protected abstract Dialog createMyDialog(Bundle savedInstanceState, int style);

    public boolean isShowing() {

        // False until the fragment is attached and its dialog is created and visible.
        return isAdded() && getDialog() != null && getDialog().isShowing();
    }

    protected boolean checkCondition() {

        return true;
    }
}
