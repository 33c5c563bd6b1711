/*
 * Share callback for the live-task list adapter; its complete, cancel and error hooks all have
 * empty bodies, so a finished, cancelled or failed share shows no feedback from this listener.
 */
package cn.telveza.recruit.ui.me.company;

import cn.telveza.recruit.share.internal.PlatformType;
import cn.telveza.recruit.share.listener.ShareListenerAdapter;

class CompanyLiveListShareListener extends ShareListenerAdapter {
    final CompanyLiveListTaskActivity.LiveTaskAdapter handler;

    CompanyLiveListShareListener(CompanyLiveListTaskActivity.LiveTaskAdapter handler) {
        this.handler = handler;
    }

    @Override
    public void onShareComplete(PlatformType shareType) {

    }

    @Override
    public void onShareCancel(PlatformType shareType) {

    }

    @Override
    public void onShareError(PlatformType shareType, String errMsg) {

    }
}
