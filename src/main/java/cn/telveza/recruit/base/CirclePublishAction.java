/*
 * Handles the two buttons of the dialog that follows a successful circle post. Close dismisses the
 * dialog; share sends the post's id, a title of at most 25 characters, a fixed prompt and the
 * success URL to the share helper, whose results go to ShareCallback. Share does nothing when the
 * post content is null or empty.
 */
package cn.telveza.recruit.base;

import android.text.TextUtils;

import cn.telveza.recruit.ui.normal.circle.dialog.CirclePublishDialog;
import cn.telveza.recruit.ui.normal.circle.model.PublishCircleBean;

class CirclePublishAction implements CirclePublishDialog.CirclePublishListener {
    final BaseActivity activity;
    final CirclePublishDialog dialog;
    final PublishCircleBean.DataBean data;

    CirclePublishAction(BaseActivity activity, CirclePublishDialog dialog, PublishCircleBean.DataBean data) {
        this.activity = activity;
        this.dialog = dialog;
        this.data = data;
    }

    @Override
    public void close() {
        dialog.dismiss();
    }

    @Override
    public void share() {
        if (TextUtils.isEmpty(data.getPublishContent())) {
            return;
        }
        ShareFragHelper.getInstance()
                .circleContentShare(activity, data.getPK_CID(),
                        data.getPublishContent().length() > 25 ? data.getPublishContent().substring(0, 25) : data.getPublishContent(),
                        "快来给我助力吧", data.getSuccessUrl(),
                        new ShareCallback(CirclePublishAction.this));
    }
}
