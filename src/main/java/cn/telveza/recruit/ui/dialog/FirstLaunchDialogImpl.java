/*
 * Builds a modal consent dialog shown at first launch. It holds a message whose two bracketed
 * titles are clickable links to web pages, plus agree and disagree buttons. Button taps go to an
 * OnDialogListener set by the caller, which decides what happens next; the dialog itself neither
 * dismisses nor records the choice. Back finishes the host activity and outside taps are ignored,
 * so the user can only answer or leave.
 */
package cn.telveza.recruit.ui.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import cn.telveza.recruit.R;
import cn.telveza.recruit.ui.base.dialog.AbstractCenterDialog;
import cn.telveza.recruit.util.SystemWrapperUtil;

public class FirstLaunchDialogImpl extends AbstractCenterDialog implements View.OnClickListener {
    private TextView agreeTv, dontAgreeTv;
    private OnDialogListener listener;
    private TextView userProtocolTv;

    @NonNull
    @Override
    protected Dialog createMyDialog(Bundle savedInstanceState, int style) {
        customWidthRate = 0.8f;
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), style);
        View rootView = View.inflate(getActivity(), R.layout.splash_first_launch_dialog, null);
        userProtocolTv = rootView.findViewById(R.id.user_protocol_tv);
        // Span offsets are tied to this exact text: 20 to 26 covers the first bracketed title
        // including its brackets, and 27 to the end covers the second, so changing the text means
        // recomputing them.
        SpannableString spannableString = new SpannableString("为了让您更好地使用优才，请充分阅读并理解《用户协议》和《隐私政策》");
        ProtocolLinkSpan protocolLinkSpan = new ProtocolLinkSpan(this);
        PrivacyLinkSpan privacyLinkSpan = new PrivacyLinkSpan(this);
        spannableString.setSpan(protocolLinkSpan, 20, 26, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(privacyLinkSpan, 27, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#123456")), 20, 26, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#123456")), 27, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what lets the ClickableSpans receive taps; without it the titles
        // would only be colored.
        userProtocolTv.setMovementMethod(LinkMovementMethod.getInstance());
        userProtocolTv.setText(spannableString);
        userProtocolTv.setClickable(true);
        agreeTv = rootView.findViewById(R.id.agree_tv);
        dontAgreeTv = rootView.findViewById(R.id.dont_agree_tv);
        agreeTv.setOnClickListener(this);
        dontAgreeTv.setOnClickListener(this);
        builder.setView(rootView);
        Dialog MyDialog = builder.create();
        MyDialog.setCanceledOnTouchOutside(false);
        // Back on key-down finishes the host activity and is consumed, so back leaves the screen
        // instead of just closing the dialog; other keys fall through to default handling.
        MyDialog.setOnKeyListener((dialogInterface, i, keyEvent) -> {
            if (i == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                if (getActivity() != null) {
                    getActivity().finish();
                }
                return true;
            }
            return false;
        });
        return MyDialog;
    }

    @Override
    protected int resetHeight(int customHeight) {
        // Height is 70% of the base value, truncated: 1000 gives 700.
        return (int) (customHeight * .7f);
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps are dropped so a callback can't fire twice; with no listener set, taps
        // do nothing.
        if (SystemWrapperUtil.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.agree_tv:
                if (listener != null) {
                    listener.onConsent();
                }
                break;
            case R.id.dont_agree_tv:
                if (listener != null) {
                    listener.onDisagree();
                }
                break;
        }
    }

    public void setOnDialogListener(OnDialogListener listener) {
        this.listener = listener;
    }

    public interface OnDialogListener {
        void onConsent();

        void onDisagree();
    }
}
