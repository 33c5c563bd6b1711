/*
 * Dismiss listener for JobDetailSharingDialog that finishes ShareDialogActivity when the dialog's
 * cancel is clicked, unless it is already finishing; a plain dismissal leaves the activity open.
 */
package cn.telveza.recruit.wigt.activity;

import cn.telveza.recruit.wigt.dialog.JobDetailSharingDialog;

/**
 * <pre>
 *     PackageName  : cn.telveza.recruit.wigt.activity
 *     Description  : 取消点击监听
 * </pre>
 */
class ShareDismissListener implements JobDetailSharingDialog.SharingDialogDismissListener {

    final ShareDialogActivity activity;


    ShareDismissListener(ShareDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void cancelClick() {
        if (activity.isFinishing()) return;
        activity.finish();
    }
}
