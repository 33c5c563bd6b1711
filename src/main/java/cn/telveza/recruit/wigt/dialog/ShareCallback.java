/*
 * Routes the background-image request result to JobDetailSharingDialog: success goes to
 * onShareImagesLoaded, and failure shows the error message as a short toast via the dialog's
 * activity.
 */
package cn.telveza.recruit.wigt.dialog;

import android.widget.Toast;

import cn.telveza.recruit.net.RequestApi;

class ShareCallback extends RequestApi.CallbackData {
    final JobDetailSharingDialog dialog;

    ShareCallback(JobDetailSharingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void fail(String errorMsg, String url) {
        Toast.makeText(dialog.activity, errorMsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void success(Object response, String url) {
        dialog.onShareImagesLoaded(response);
    }

    @Override
    public void refreshTokenFailed() {
    }

    @Override
    public void refreshTokenSuccess() {
    }
}
