/*
 * Shows a centered dialog inflated from dialog_home_activity, with an optional background image
 * loaded by Glide from the share_dialog_bg_url argument. A tap on the image dismisses the dialog
 * and calls share, and a tap on the close icon dismisses it and calls close; each call reaches a
 * listener only if one was set. Outside touches are ignored.
 */
package cn.telveza.recruit.ui.circle.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.ui.dialog.AbstractCenterDialog;

import com.bumptech.glide.Glide;

public class HomeActivityDialog extends AbstractCenterDialog {

    private HomeActivityListener listener;

    @NonNull
    @Override
    protected Dialog createMyDialog(Bundle savedInstanceState, int style) {
        customWidthRate = 0.8f;
        String url = null;
        // The url is null without arguments and defaults to empty when the key is missing;
        // TextUtils.isEmpty treats both the same and skips Glide.
        if (getArguments() != null) {
            url = getArguments().getString("share_dialog_bg_url", "");
        }
        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), style);
        View view = View.inflate(getActivity(), R.layout.dialog_home_activity, null);
        AppCompatImageView bg_iv = view.findViewById(R.id.circle_publish_bg_iv);
        AppCompatImageView close_iv = view.findViewById(R.id.circle_publish_dialog_close_iv);
        if (!TextUtils.isEmpty(url)) {
            Glide.with(getContext()).load(url).into(bg_iv);
        }

        bg_iv.setOnClickListener(v -> {
            dismissAllowingStateLoss();
            if (listener != null) {
                listener.share();
            }
        });

        close_iv.setOnClickListener(v -> {
            dismissAllowingStateLoss();
            if (listener != null) {
                listener.close();
            }
        });
        builder.setView(view);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        // Pressing back ends the host activity, not just the dialog. Returning true consumes the
        // key-down event, and the key-up falls through with false.
        dialog.setOnKeyListener((dialogInterface, i, keyEvent) -> {
            if (i == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                if (getActivity() != null) {
                    getActivity().finish();
                }
                return true;
            }
            return false;
        });
        return dialog;
    }

    public void setCirclePublishListener(HomeActivityListener listener) {
        this.listener = listener;
    }

    public interface HomeActivityListener {

        void share();

        void close();
    }
}
