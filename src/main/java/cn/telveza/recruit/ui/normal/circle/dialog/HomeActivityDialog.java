/*
 * Shows a centered alert dialog built from dialog_home_activity; its image and close-icon ids
 * match the publish dialog. An image URL passed in the arguments under "share_dialog_bg_url" is
 * loaded into the image with Glide when it is non-empty. Each tap dismisses the dialog before
 * forwarding share() or close() to the HomeActivityListener. Outside touches are ignored, and the
 * back key dismisses silently.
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

public class HomeActivityDialog extends AbstractCenterDialog {

    /**
     * Registered through setCirclePublishListener; a null value is allowed and only suppresses the
     * callbacks.
     */
    private HomeActivityListener listener;

    @NonNull
    @Override
    protected Dialog createMyDialog(Bundle savedInstanceState, int theme) {

        customWidthRate = 0.8f;

        // Example: arguments holding "share_dialog_bg_url" = "" give url "", so no image request
        // is made; a non-empty string is handed straight to Glide.
        String url=null;
        if(getArguments()!=null){
            url=getArguments().getString("share_dialog_bg_url","");
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), theme);
        View root = View.inflate(getActivity(), R.layout.dialog_home_activity, null);
        AppCompatImageView bgIv=root.findViewById(R.id.circle_publish_bg_iv);
        AppCompatImageView closeIv=root.findViewById(R.id.circle_publish_dialog_close_iv);
        if (!TextUtils.isEmpty(url)) {
            Glide.with(getContext()).load(url).into(bgIv);
        }
        bgIv.setOnClickListener(v->onShareClicked(v));
        closeIv.setOnClickListener(v->onCloseClicked(v));

        builder.setView(root);
        Dialog dialog = builder.create();
        // Only the close icon, the image tap or the back key can close the dialog, so every close
        // except the back key reaches a listener method.
        dialog.setCanceledOnTouchOutside(false);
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
    private void onShareClicked(View v){
        // Dismissal comes before the callback, so the dialog is already being removed when share()
        // runs.
        dismissAllowingStateLoss();
        if(listener!=null){
            listener.share();
        }
    }
    private void onCloseClicked(View v){
        dismissAllowingStateLoss();
        if(listener!=null){
            listener.close();
        }
    }

    public void setCirclePublishListener(HomeActivityListener listener){
        this.listener=listener;
    }

    public interface HomeActivityListener{
        void share();

        void close();
    }
}
