/*
 * Displays the dialog_mine_task layout as a centered alert dialog, loading an optional background
 * image from the "bg_url" argument with Glide. Tapping the image dismisses the dialog and calls
 * DialogListener.share(), and tapping the close icon dismisses it and calls close(). Outside
 * touches cannot close the dialog, and the back key closes it without notifying the listener.
 */
package cn.telveza.recruit.ui.normal.circle.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.ui.base.dialog.AbstractCenterDialog;

import com.bumptech.glide.Glide;

public class MineTaskDialog extends AbstractCenterDialog {

    /**
     * Set via setDialogListener; each callback checks it for null, so showing the dialog without a
     * listener is allowed.
     */
    private DialogListener listener;


    @NonNull
    @Override
    protected Dialog createMyDialog(Bundle savedInstanceState, int theme) {
        customWidthRate = 0.8f;
        // The key here is "bg_url", not the "share_dialog_bg_url" used by the publish and home
        // dialogs; a URL stored under the other key is ignored and the image is not loaded.
        String url = null;
        if (getArguments() != null) {
            url = getArguments().getString("bg_url", "");
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), theme);
        View root = View.inflate(getActivity(), R.layout.dialog_mine_task, null);
        AppCompatImageView bgIv = root.findViewById(R.id.circle_publish_bg_iv);
        AppCompatImageView closeIv = root.findViewById(R.id.circle_publish_dialog_close_iv);
        if (!TextUtils.isEmpty(url)) {
            Glide.with(getContext()).load(url).into(bgIv);
        }
        bgIv.setOnClickListener(v -> onShareClicked(v));
        closeIv.setOnClickListener(v -> onCloseClicked(v));
        builder.setView(root);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        // Any key other than back returns false and gets default handling; back is always consumed
        // and dismisses the dialog through Dialog.dismiss rather than the fragment dismissal that
        // the click handlers use.
        dialog.setOnKeyListener((dialog1, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                return true;
            }
            return false;
        });
        return dialog;
    }

    private void onShareClicked(View v) {
        // The dialog is dismissed even when no listener is set; the callback only follows.
        dismissAllowingStateLoss();
        if (listener != null) {
            listener.share();
        }
    }

    private void onCloseClicked(View v) {
        dismissAllowingStateLoss();
        if (listener != null) {
            listener.close();
        }
    }

    public void setDialogListener(DialogListener listener) {
        this.listener = listener;
    }

    public interface DialogListener {
        void share();
        void close();
    }
}
