/*
 * Confirm-button handler for a two-button dialog on the job info screen; it asks the activity to
 * update the publish count for intentPkWpid, and does nothing when that id is null or empty.
 */
package cn.telveza.recruit.ui.index.company.jobpost;

import android.text.TextUtils;

import cn.telveza.recruit.ui.comm.dialog.TwoBtnDialogListener;

class PositiveConfirmListener extends TwoBtnDialogListener.Adapter {
    final PublicJobPostInfoActivity activity;

    PositiveConfirmListener(PublicJobPostInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void positive() {
        if (!TextUtils.isEmpty(activity.intentPkWpid)) {
            activity.updatePublishNum(activity.intentPkWpid);
        }
    }
}
