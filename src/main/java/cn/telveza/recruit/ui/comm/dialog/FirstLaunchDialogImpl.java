/*
 * Shows a centred first-launch consent dialog. Its text is an HTML string resource with four
 * clickable agreement links, added at fixed character offsets. Each link opens one of two
 * agreement pages in WebViewDetailActivity. The dialog can't be closed by the back key or an
 * outside touch, so only the agree and disagree buttons close it. Each button reports to the
 * optional OnDialogListener and then dismisses.
 */
package cn.telveza.recruit.ui.comm.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.RequestUrl;
import cn.telveza.recruit.ui.base.dialog.AbstractCenterDialog;
import cn.telveza.recruit.ui.comm.WebViewDetailActivity;
import cn.telveza.recruit.util.SystemWrapperUtil;
import cn.telveza.recruit.wigt.NoUnderlineClickableSpan;

import java.util.Locale;

public class FirstLaunchDialogImpl extends AbstractCenterDialog implements View.OnClickListener {

    private OnDialogListener dialogListener;

    /**
     * Adds a clickable span and a colour span over characters start (inclusive) to end
     * (exclusive). isUserAgreement chooses between the type=1 and type=2 agreement pages on the
     * web page host.
     */
    private void addAgreementLink(SpannableString ss, final int startIndex, final int endIndex, final boolean isUserAgreement) {
        NoUnderlineClickableSpan clickableSpan = new NoUnderlineClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if(isUserAgreement){
                    String url = String.format(Locale.getDefault(), "%s#/agreement?type=1",
                            RequestUrl.getInstance().getWebPageHost());
                    WebViewDetailActivity.launchActivity(getActivity(), -1, url, false);
                }else{
                    String url = String.format(Locale.getDefault(), "%s#/agreement?type=2",
                            RequestUrl.getInstance().getWebPageHost());
                    WebViewDetailActivity.launchActivity(getActivity(), -1, url, false);
                }
            }
        };
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#3476FE"));
        // With INCLUSIVE_EXCLUSIVE, text inserted at the start offset joins the span and text
        // inserted at the end does not.
        ss.setSpan(clickableSpan, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(colorSpan, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    }

    @Override
    @NonNull
    protected Dialog createMyDialog(Bundle savedInstanceState, int style) {
        customWidthRate = 0.8f;
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), style);
        View view = View.inflate(getActivity(), R.layout.splash_first_launch_dialog, null);
        TextView contentTextView = view.findViewById(R.id.contentTv);
        // Html.fromHtml strips the markup, so the offsets below count characters in the rendered
        // text, not in the raw resource.
        SpannableString spannableString = new SpannableString(Html.fromHtml(getString(R.string.first_launch_dialog_tip4)));
        // The offsets must match the rendered text. If the string changes, the links cover the
        // wrong characters, or setSpan throws when an offset runs past the text's length.
        addAgreementLink(spannableString, 52, 58, true);
        addAgreementLink(spannableString, 59, 65, false);

        // The second pair has the same layout as the first: two 6-character links separated by one
        // character, for example 289 to 295 and then 296 to 302.
        addAgreementLink(spannableString, 289, 295, true);
        addAgreementLink(spannableString, 296, 302, false);

        contentTextView.setText(spannableString);
        contentTextView.setClickable(true);
        // LinkMovementMethod routes touches to the ClickableSpans; without it the links are not
        // clickable.
        contentTextView.setMovementMethod(LinkMovementMethod.getInstance());
        TextView agreeTv = view.findViewById(R.id.agree_tv);
        TextView unAgreeTv = view.findViewById(R.id.un_agree_tv);
        agreeTv.setOnClickListener(this);
        unAgreeTv.setOnClickListener(this);
        builder.setView(view);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        // Returning true for back consumes it without dismissing, so the dialog stays open.
        dialog.setOnKeyListener((dialogInterface, keyCode, keyEvent) -> {
            return keyCode == KeyEvent.KEYCODE_BACK;
        });
        return dialog;
    }

    @Override
    public void onClick(View v) {
        // A rapid repeat tap is ignored entirely, so it neither fires a callback nor dismisses the
        // dialog.
        if (SystemWrapperUtil.isFastClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.agree_tv) {
            if (dialogListener != null) {
                dialogListener.onConsent();
            }
        } else if (id == R.id.un_agree_tv) {
            if (dialogListener != null) {
                dialogListener.onDisagree();
            }
        }
        // The dialog dismisses after either button, whether or not a listener is set. Allowing
        // state loss avoids an exception if the host's state is already saved.
        dismissAllowingStateLoss();
    }

    public void setOnDialogListener(OnDialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }


    @Override
    protected int resetHeight(int height) {
        // Scales the base height to 70%, truncating; for example, 1001 becomes 700.
        return (int) (height * 0.7f);
    }

    public interface OnDialogListener {
        void onConsent();

        void onDisagree();
    }

}
