/*
 * Reacts to MineTaskDialog buttons for a reward result: share opens the reward bean's openUrl in
 * WebViewDetailActivity, started from MineTaskActivity, and close does nothing.
 */
package cn.telveza.recruit.ui.me.normal;

import android.text.TextUtils;

import cn.telveza.recruit.bean.job.GetTaskRewardBean;
import cn.telveza.recruit.ui.circle.dialog.MineTaskDialog;
import cn.telveza.recruit.ui.other.WebViewDetailActivity;

class TaskRewardDialogListener implements MineTaskDialog.DialogListener {

  final MineTaskActivity activity;

  final GetTaskRewardBean bean;

  TaskRewardDialogListener(MineTaskActivity activity, GetTaskRewardBean bean) {
    this.activity = activity;
    this.bean = bean;
  }

  @Override
  public void share() {
    // With a null or empty openUrl nothing opens; bean.getData() must be non-null or this call
    // throws.
    if (!TextUtils.isEmpty(bean.getData().getOpenUrl())) {
      String str = bean.getData().getOpenUrl();
      if (!TextUtils.isEmpty(str)) {
        if (str.contains("?")) {
          // Whether or not the URL has a query string, the same arguments are passed to
          // launchActivity.
          WebViewDetailActivity.launchActivity(activity, 0, str, "", "", true);
        } else {
          WebViewDetailActivity.launchActivity(activity, 0, str, "", "", true);
        }
      }
    }
  }

  @Override
  public void close() {

  }
}
