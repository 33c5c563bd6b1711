/*
 * Handles the share and close callbacks of a ResumePerfectDialog: share opens the bean's openUrl
 * through SchemeFilterActivity, and close does nothing.
 */
package cn.telveza.recruit.ui.me.userinfo;

import android.net.Uri;
import android.text.TextUtils;

import cn.telveza.recruit.base.SchemeFilterActivity;
import cn.telveza.recruit.bean.job.GetResumePerfectBean;
import cn.telveza.recruit.ui.circle.dialog.ResumePerfectDialog;

class CvSharePublishListener implements ResumePerfectDialog.CirclePublishListener {
     final EditUseCVInfoActivity activity;
     final GetResumePerfectBean bean;

    CvSharePublishListener(EditUseCVInfoActivity activity, GetResumePerfectBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void share() {
        // TextUtils.isEmpty is true for both null and "", so a missing URL leaves share as a no-op
        // and Uri.parse is never reached.
        if (!TextUtils.isEmpty(bean.getData().getOpenUrl()))
            SchemeFilterActivity.launchActivity(activity, 0, Uri.parse(bean.getData().getOpenUrl()));
    }

    @Override
    public void close() {
    }
}
