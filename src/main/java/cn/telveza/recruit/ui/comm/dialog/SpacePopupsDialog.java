/*
 * Builds a dialog that shows a personal-space promotion: a background image loaded from a URL, an
 * optional line of text and a close icon. The image URL and the text come from the fragment
 * arguments. Tapping the image reports onClick and tapping the close icon reports onClose, each
 * after dismissing. Outside taps do not close it, and the back key closes it without calling
 * either listener method.
 */
package cn.telveza.recruit.ui.comm.dialog;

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

import com.bumptech.glide.Glide;

/**
 * 描述：个人空间弹层
 */
public class SpacePopupsDialog extends AbstractCenterDialog {

    /**
     * Optional; with none set, both taps still close the dialog.
     */
    private SpacePopupsListener listener;

    @NonNull
    @Override
    protected Dialog createMyDialog(Bundle savedInstanceState, int themeResId) {
        customWidthRate = 0.80f;
        String shareDialogBgUrl = null;
        String text = null;
        // Without arguments both values stay null, which TextUtils.isEmpty treats like the empty
        // default, so no image is loaded and the text line is hidden.
        if (getArguments() != null) {
            shareDialogBgUrl = getArguments().getString("share_dialog_bg_url", "");
            text = getArguments().getString("text", "");
        }
        AlertDialog.Builder alerBuilder = new AlertDialog.Builder(getContext(), themeResId);
        View view = View.inflate(getActivity(), R.layout.dialog_space_popups, null);
        TextView textTv = view.findViewById(R.id.textTv);
        AppCompatImageView backgroundIv = view.findViewById(R.id.backgroundIv);
        AppCompatImageView closeIv = view.findViewById(R.id.closeIv);
        if (!TextUtils.isEmpty(shareDialogBgUrl)) {
            Glide.with(getContext())
                    .load(shareDialogBgUrl)
                    .into(backgroundIv);
        }
        if (!TextUtils.isEmpty(text)) {
            textTv.setVisibility(View.VISIBLE);
            textTv.setText(text);
        } else {
            // GONE rather than INVISIBLE, so a missing text takes no space in the layout.
            textTv.setVisibility(View.GONE);
        }
        backgroundIv.setOnClickListener(v -> onConfirmClick(v));
        closeIv.setOnClickListener(v -> onCloseClick(v));
        alerBuilder.setView(view);
        AlertDialog dialog = alerBuilder.create();
        dialog.setCanceledOnTouchOutside(false);
        // Back is consumed: the dialog closes directly and true stops further handling, so neither
        // onClick nor onClose runs. Other keys return false and keep their normal handling.
        dialog.setOnKeyListener((dialog1, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                return true;
            } else {
                return false;
            }
        });
        return dialog;
    }

    /**
     * 点击确认
     */
    private void onConfirmClick(View view) {
        // Dismissed before the listener runs; the state-loss variant avoids an exception when the
        // host's state has already been saved.
        dismissAllowingStateLoss();
        if (listener != null) {
            listener.onClick();
        }
    }

    /**
     * 点击关闭
     */
    private void onCloseClick(View view) {
        dismissAllowingStateLoss();
        if (listener != null) {
            listener.onClose();
        }
    }

    /**
     * Read at tap time rather than when the dialog is built, so it only has to be set before the
     * user taps.
     */
    public void setCirclePublishListener(SpacePopupsListener listener) {
        this.listener = listener;
    }

    public interface SpacePopupsListener {
        void onClick();

        void onClose();
    }
}
