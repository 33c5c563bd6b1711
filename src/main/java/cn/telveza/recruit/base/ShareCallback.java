/*
 * Share results for a circle post: on completion it records the share on the server through the
 * activity's recordRefresh and posts a CircleShareEvent with the post id on the default EventBus.
 * Cancel and error do nothing.
 */
package cn.telveza.recruit.base;

import cn.telveza.recruit.event.CircleShareEvent;
import cn.telveza.recruit.share.internal.PlatformType;
import cn.telveza.recruit.share.listener.ShareListenerAdapter;

import org.greenrobot.eventbus.EventBus;

class ShareCallback extends ShareListenerAdapter {
    final CirclePublishAction publishAction;

    ShareCallback(CirclePublishAction publishAction) {
        this.publishAction = publishAction;
    }

    @Override
    public void onShareComplete(PlatformType platformType) {
        publishAction.activity.recordRefresh(publishAction.data.getPK_CID());
        EventBus.getDefault().post(new CircleShareEvent(publishAction.data.getPK_CID()));
    }

    @Override
    public void onShareCancel(PlatformType platformType) {

    }

    @Override
    public void onShareError(PlatformType platformType, String errMsg) {

    }
}
