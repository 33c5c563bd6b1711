/*
 * Handles the close and share actions of a CirclePublishDialog for one published circle item.
 * Close dismisses the dialog, and share starts a content share through ShareFragHelper. A
 * CircleShareCompleteListener built from this object later reads its activity and dataBean fields.
 */
package cn.telveza.recruit.base;

import android.text.TextUtils;

import cn.telveza.recruit.ui.circle.dialog.CirclePublishDialog;
import cn.telveza.recruit.ui.normal.circle.model.PublishCircleBean;

class CirclePublishCallback implements CirclePublishDialog.CirclePublishListener {

  final BaseActivity activity;

  final CirclePublishDialog dialog;

  final PublishCircleBean.DataBean dataBean;

  CirclePublishCallback(BaseActivity activity, CirclePublishDialog dialog, PublishCircleBean.DataBean dataBean) {
    this.activity = activity;
    this.dialog = dialog;
    this.dataBean = dataBean;
  }

  @Override
  public void close() {

    dialog.dismiss();
  }

  @Override
  public void share() {

    if (!TextUtils.isEmpty(dataBean.getPublishContent())) {
      // The share title is the content cut to its first 25 characters: 40 characters give 25, and
      // exactly 25 are passed whole. Empty or null content skips sharing.
      ShareFragHelper.getInstance().circleContentShare(activity, dataBean.getPK_CID(),
              dataBean.getPublishContent().length() > 25 ? dataBean.getPublishContent().substring(0, 25) : dataBean.getPublishContent(),
              "快来给我助力吧", dataBean.getSuccessUrl(), new CircleShareCompleteListener(this));
    }
  }
}
