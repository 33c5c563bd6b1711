/*
 * Shows a centered dialog, 80% of the screen width, telling the user how many experience points
 * sharing earns, and reports the user's choice to a DialogListener. createMyDialog reads the
 * "share_text" string and the "integral" int from the fragment arguments and builds one line of
 * text with the number in bold orange. It wires the confirm text and the close icon to dismiss the
 * dialog and then call share() or close(). A listener must be set before the click to be told of
 * it; with none set, both controls only dismiss.
 */
package cn.telveza.recruit.ui.normal.detail;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import cn.telveza.recruit.R;
import cn.telveza.recruit.ui.base.dialog.AbstractCenterDialog;
import cn.telveza.recruit.util.EmptyCheckUtil;

public class ShareScoreDialog extends AbstractCenterDialog {
    private DialogListener dialogListener;

    /**
     * Dismisses first and then notifies. dismissAllowingStateLoss lets the dismiss go ahead even
     * after the host has saved its instance state.
     */
    private void onShareClicked(View clickedView) {
        dismissAllowingStateLoss();

        if (dialogListener != null) {
            dialogListener.share();
        }
    }

    private void onCloseClicked(View clickedView) {
        dismissAllowingStateLoss();

        if (dialogListener != null) {
            dialogListener.close();
        }
    }

    @Override
    @NonNull
    protected Dialog createMyDialog(Bundle savedInstanceState, int theme) {
        // Width fraction field of the base dialog class, set before the dialog is built.
        customWidthRate = 0.8f;
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), theme);
        View v = View.inflate(getActivity(), R.layout.dialog_share_score, null);
        TextView mShareScoreTv = v.findViewById(R.id.share_score_tv);

        Bundle arguments = getArguments();
        if (arguments != null) {
            String shareText = arguments.getString("share_text");
            // Bundle.getInt returns 0 when "integral" is absent, so the line then reads with 0
            // points.
            String scoreString = String.valueOf(arguments.getInt("integral"));

            // The highlighted range starts right after this prefix. Example: share_text "分享成功" (4
            // chars) plus "，获得" (3 chars) gives an offset of 7.
            String shareTextSingle = EmptyCheckUtil.emptyStandby(shareText, "") + "，获得";
            SpannableString scoreTextSpan = new SpannableString(shareTextSingle + scoreString + "经验值");
            ForegroundColorSpan colorSpanScore = new ForegroundColorSpan(Color.parseColor("#EF8134"));
            // Continuing the example, integral 5 gives targetLength 8, so both spans cover only
            // "5" at [7, 8).
            int targetLength = shareTextSingle.length() + scoreString.length();
            scoreTextSpan.setSpan(colorSpanScore, shareTextSingle.length(), targetLength, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            scoreTextSpan.setSpan(new StyleSpan(Typeface.BOLD), shareTextSingle.length(), targetLength, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            mShareScoreTv.setText(scoreTextSpan);
        }

        TextView mIKnownTv = v.findViewById(R.id.i_known_tv);
        ImageView mCloseIv = v.findViewById(R.id.close_iv);
        mIKnownTv.setOnClickListener(this::onShareClicked);
        mCloseIv.setOnClickListener(this::onCloseClicked);

        builder.setView(v);
        Dialog dialog = builder.create();
        // Outside touches don't close the dialog, so it can only be left through the two controls
        // or the back key.
        dialog.setCanceledOnTouchOutside(false);
        // The back key is consumed for both its down and up events. The isShowing check makes the
        // second event a no-op. Dismissing this way calls neither listener method.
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

    public interface DialogListener {
        void share();

        void close();
    }

    public void setDialogListener(DialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

}
