/*
 * Reacts to a completed share of one company entry in the circle detail fragment by refreshing
 * that entry's record and posting its ID on the default EventBus, while cancelled or failed shares
 * are ignored.
 */
package cn.telveza.recruit.ui.index.normal;

import cn.telveza.recruit.event.CircleShareEvent;
import cn.telveza.recruit.share.internal.PlatformType;
import cn.telveza.recruit.share.listener.ShareListenerAdapter;

import org.greenrobot.eventbus.EventBus;

class CircleCompanyShareListener extends ShareListenerAdapter {

    final CircleCompanyDetailFragment fragment;
    /**
     * Indexes fragment.dataList, which is read only when the share completes, so the entry must
     * still exist then.
     */
    final int position;

    CircleCompanyShareListener(CircleCompanyDetailFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onShareComplete(PlatformType platformType) {
        // The ID comes from the list as it stands at completion, not when the listener was
        // created.
        fragment.recordRefresh(fragment.dataList.get(position).getPK_CID());
        EventBus.getDefault().post(new CircleShareEvent(fragment.dataList.get(position).getPK_CID()));
    }

    @Override
    public void onShareCancel(PlatformType platformType) {

    }

    @Override
    public void onShareError(PlatformType platformType, String t) {

    }

}
