package cn.telveza.recruit.ui.dialog;

import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import cn.telveza.recruit.base.RequestUrl;
import cn.telveza.recruit.ui.other.WebViewDetailActivity;

import java.util.Locale;

/**
 * Link span for the privacy policy. It reads the activity from the dialog at tap time.
 */
class PrivacyLinkSpan extends ClickableSpan {
    final FirstLaunchDialogImpl dialog;

    PrivacyLinkSpan(FirstLaunchDialogImpl protocolDialog) {
        this.dialog = protocolDialog;
    }

    @Override
    public void onClick(@NonNull View widget) {
        // Opens the privacy policy page in the in-app web view, hosted by the dialog's activity.
        WebViewDetailActivity.launchActivity(dialog.getActivity(), 0, String.format(Locale.CHINA, RequestUrl.USER_PRIVACY_PROTOCOL_URL, RequestUrl.getInstance().getWebPageHost()), "", "", true);
    }
}
