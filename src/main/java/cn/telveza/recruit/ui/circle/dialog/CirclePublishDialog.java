/*
 * Builds a centered alert dialog whose background image comes from the share_dialog_bg_url
 * argument. Tapping the image dismisses the dialog and calls share on the listener; tapping the
 * close icon dismisses it and calls close. Outside touches do not cancel it, and the back key
 * finishes the whole host activity rather than only the dialog. The listener is set through
 * setCirclePublishListener and may be absent, in which case taps only dismiss.
 */
package cn.telveza.recruit.ui.circle.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.ui.dialog.AbstractCenterDialog;

import com.bumptech.glide.Glide;

public class CirclePublishDialog extends AbstractCenterDialog {
    private CirclePublishListener listener;

    @NonNull
    @Override
    protected Dialog createMyDialog(Bundle bundle, int i) {
        String str;
        this.customWidthRate = 0.8f;
        // Without arguments the URL stays null, and with arguments but no key it is empty. Both
        // cases skip the Glide load and leave the image view as inflated.
        if (getArguments() != null) {
            str = getArguments().getString("share_dialog_bg_url", "");
        } else {
            str = null;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), i);
        View inflate = View.inflate(getActivity(), R.layout.dialog_circle_publish_success, null);
        ImageView imageView = (AppCompatImageView) inflate.findViewById(R.id.circle_publish_bg_iv);
        ImageView imageView2 = (AppCompatImageView) inflate.findViewById(R.id.circle_publish_dialog_close_iv);
        if (!TextUtils.isEmpty(str)) {
            Glide.with(getContext()).load(str).into(imageView);
        }
        imageView.setOnClickListener(view -> {
            dismissAllowingStateLoss();
            CirclePublishListener circlePublishListener = CirclePublishDialog.this.listener;
            if (circlePublishListener != null) {
                circlePublishListener.share();
            }
        });
        imageView2.setOnClickListener(view -> {
            dismissAllowingStateLoss();
            CirclePublishListener circlePublishListener = CirclePublishDialog.this.listener;
            if (circlePublishListener != null) {
                circlePublishListener.close();
            }
        });
        builder.setView(inflate);
        AlertDialog create = builder.create();
        create.setCanceledOnTouchOutside(false);
        create.setOnKeyListener((dialogInterface, i2, keyEvent) -> {
            // The raw codes are the platform's KEYCODE_BACK (4) and ACTION_DOWN (0). Only the back
            // press itself finishes the activity and is consumed; the matching key-up and every
            // other key return false.
            if (i2 != 4 || keyEvent.getAction() != 0) {
                return false;
            }
            if (CirclePublishDialog.this.getActivity() != null) {
                CirclePublishDialog.this.getActivity().finish();
            }
            return true;
        });
        return create;
    }

    public void setCirclePublishListener(CirclePublishListener circlePublishListener) {
        this.listener = circlePublishListener;
    }

    public interface CirclePublishListener {
        void close();

        void share();
    }
}
