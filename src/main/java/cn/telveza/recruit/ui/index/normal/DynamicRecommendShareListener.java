/*
 * Handles the end of a share started from DynamicRecommendFragment for the row at a fixed
 * position. A completed share refreshes that circle's record and posts a CircleShareEvent with the
 * same id on the default EventBus. Cancel and error do nothing.
 */
package cn.telveza.recruit.ui.index.normal;

import cn.telveza.recruit.event.CircleShareEvent;
import cn.telveza.recruit.share.internal.PlatformType;
import cn.telveza.recruit.share.listener.ShareListenerAdapter;

import org.greenrobot.eventbus.EventBus;

class DynamicRecommendShareListener extends ShareListenerAdapter {
    final DynamicRecommendFragment fragment;
    final int position;

    DynamicRecommendShareListener(DynamicRecommendFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onShareComplete(PlatformType platformType) {
        // The circle id is read from dataList when the share completes, not when it began.
        fragment.recordRefresh(fragment.dataList.get(position).getPK_CID());
        EventBus.getDefault().post(new CircleShareEvent(fragment.dataList.get(position).getPK_CID()));
    }

    @Override
    public void onShareCancel(PlatformType platformType) {

    }

    @Override
    public void onShareError(PlatformType platformType, String error) {

    }
}
