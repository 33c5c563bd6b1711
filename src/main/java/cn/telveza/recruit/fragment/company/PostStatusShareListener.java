/*
 * Answers the two callbacks of ResumePerfectDialog's publish listener for the post status
 * fragment. close does nothing, and share opens SchemeFilterActivity from the fragment's activity
 * with a fixed hybrid jump URI.
 */
package cn.telveza.recruit.fragment.company;

import android.net.Uri;

import cn.telveza.recruit.base.SchemeFilterActivity;
import cn.telveza.recruit.ui.circle.dialog.ResumePerfectDialog;

class PostStatusShareListener implements ResumePerfectDialog.CirclePublishListener {
    final MineCompanyPersonPostStatusFragment fragment;

    PostStatusShareListener(MineCompanyPersonPostStatusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void close() {

    }

    @Override
    public void share() {
        SchemeFilterActivity.launchActivity(fragment.getActivity(), 0, Uri.parse("noahhybrid://APPJumpProtocol?data={\"protocolString\":\"" + "noah://wallet?data={}" + "\"}&__callBack__=callbackname"));
    }
}
