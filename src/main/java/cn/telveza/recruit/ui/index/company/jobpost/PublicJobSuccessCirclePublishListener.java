/*
 * Handles the ResumePerfectDialog callbacks for PublicJobSuccessActivity. A share request opens a
 * fixed deep link through SchemeFilterActivity, and close does nothing.
 */
package cn.telveza.recruit.ui.index.company.jobpost;

import android.net.Uri;

import cn.telveza.recruit.base.SchemeFilterActivity;
import cn.telveza.recruit.ui.circle.dialog.ResumePerfectDialog;

class PublicJobSuccessCirclePublishListener implements ResumePerfectDialog.CirclePublishListener {
  final PublicJobSuccessActivity activity;

  PublicJobSuccessCirclePublishListener(PublicJobSuccessActivity activity) {
    this.activity = activity;
  }

  @Override
  public void share() {
    // The link is a constant, so every share opens the same target regardless of the posted job.
    Uri deepLink = Uri.parse("noahhybrid://APPJumpProtocol?data={\"protocolString\":\"noah://wallet?data={}\"}&__callBack__=callbackname");
    SchemeFilterActivity.launchActivity(this.activity, 0, deepLink);
  }

  @Override
  public void close() {}
}
