/*
 * Opens a fixed registration-agreement web page in the in-app web view when the span is tapped,
 * hosted by the activity of the dialog it was built with.
 */
package cn.telveza.recruit.ui.dialog;

import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import cn.telveza.recruit.ui.other.WebViewDetailActivity;

class ProtocolLinkSpan extends ClickableSpan {
    final FirstLaunchDialogImpl dialog;

    ProtocolLinkSpan(FirstLaunchDialogImpl protocolDialog) {
        this.dialog = protocolDialog;
    }

    @Override
    public void onClick(@NonNull View widget) {
        WebViewDetailActivity.launchActivity(dialog.getActivity(), 0, "https://unit.recruit.example/Auth/RegistrationAgreement?AType=1", "", "", true);
    }
}
