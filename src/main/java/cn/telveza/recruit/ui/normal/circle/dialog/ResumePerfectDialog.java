/*
 * Shows a centered alert dialog from dialog_resume_success, with a text view that displays an
 * "amount" string taken from the fragment arguments. No image is loaded here; the image view
 * serves only as a share button. Tapping the image or the close icon dismisses the dialog and then
 * calls share() or close() on the listener. Outside touches are ignored, and the back key
 * dismisses without a callback.
 */
package cn.telveza.recruit.ui.normal.circle.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.ui.base.dialog.AbstractCenterDialog;

public class ResumePerfectDialog extends AbstractCenterDialog {

    /**
     * Its nested CirclePublishListener type is separate from the identically named interface in
     * CirclePublishDialog, so a listener written for one cannot be passed to the other.
     */
    private CirclePublishListener listener;

    @NonNull
    @Override
    protected Dialog createMyDialog(Bundle savedInstanceState, int theme) {

        customWidthRate = 0.8f;

        // Null without arguments and "" when the key is absent; in both cases amountTv keeps its
        // layout text, because isEmpty rejects both values.
        String amount=null;
        if(getArguments()!=null){
            amount=getArguments().getString("amount","");
            getArguments().getString("bg_url","");
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), theme);
        View root = View.inflate(getActivity(), R.layout.dialog_resume_success, null);
        TextView amountTv=root.findViewById(R.id.amount_tv);
        AppCompatImageView bgIv=root.findViewById(R.id.circle_publish_bg_iv);
        AppCompatImageView closeIv=root.findViewById(R.id.circle_publish_dialog_close_iv);
        if (!TextUtils.isEmpty(amount)) {
            // The string is shown as given, so any formatting or units must already be part of the
            // argument value.
            amountTv.setText(amount);
        }
        // The image view is still clickable, and a tap triggers the share path even though nothing
        // is loaded into it here.
        bgIv.setOnClickListener(v->onShareClicked(v));
        closeIv.setOnClickListener(v->onCloseClicked(v));

        builder.setView(root);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        // Back is consumed unconditionally, so the activity does not receive it while this dialog
        // is showing.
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

    public void setCirclePublishListener(CirclePublishListener listener){
        this.listener=listener;
    }

    public interface CirclePublishListener{
        void share();

        void close();
    }
}
