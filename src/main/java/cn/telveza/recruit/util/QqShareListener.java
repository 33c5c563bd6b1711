/*
 * Listener for the share SDK's UI callbacks that turns each result into a short toast showing the
 * raw callback text.
 */
package cn.telveza.recruit.util;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

class QqShareListener implements IUiListener {
    final ShareUtil shareUtil;

    QqShareListener(ShareUtil shareUtil) {
        this.shareUtil = shareUtil;
    }

    @Override
    public void onCancel() {
        ToastUtils.showToastShort("onCancel: ");
    }

    @Override
    public void onComplete(Object o) {
        ToastUtils.showToastShort("onComplete: " + o.toString());
    }

    @Override
    public void onError(UiError uiError) {
        // Only the error message is shown, not the error code.
        ToastUtils.showToastShort("onError: " + uiError.errorMessage);
    }
}
