/*
 * Answers the home activity dialog. Share hands the stored circle data to the activity's
 * openHomeActivityUrl.
 */
package cn.telveza.recruit.base;

import cn.telveza.recruit.ui.circle.dialog.HomeActivityDialog;
import cn.telveza.recruit.ui.circle.model.HomeActivityCircleBean;

class HomeActivityShareListener implements HomeActivityDialog.HomeActivityListener {

  final BaseActivity activity;

  final HomeActivityCircleBean.DataBean dataBean;

  HomeActivityShareListener(BaseActivity activity, HomeActivityCircleBean.DataBean dataBean) {
    this.activity = activity;
    this.dataBean = dataBean;
  }

  @Override
  public void share() {

    activity.openHomeActivityUrl(dataBean);
  }

  /**
   * Close takes no action, and the activity is not told.
   */
  @Override
  public void close() {

  }
}
