/*
 * Share callback for one post. On completion it calls the fragment's recordRefresh with the post
 * id and posts a CircleShareEvent; onCircleShareSuccess in CircleNormalDetailFragment, and any
 * other subscriber, uses that event to raise the share count. Errors and cancels do nothing.
 */
package cn.telveza.recruit.fragment.circle;

import cn.telveza.recruit.bean.circle.CircleNormalDetailBean;
import cn.telveza.recruit.event.CircleShareEvent;
import cn.telveza.recruit.share.internal.PlatformType;
import cn.telveza.recruit.share.listener.ShareListenerAdapter;

import org.greenrobot.eventbus.EventBus;

class CircleShareListener extends ShareListenerAdapter {
    final CircleNormalDetailFragment fragment;
    /**
     * Captured when the share starts, so the reported id is the post that was shared.
     */
    final CircleNormalDetailBean.DataBean shareData;

    CircleShareListener(CircleNormalDetailFragment fragment, CircleNormalDetailBean.DataBean shareData) {
        this.fragment = fragment;
        this.shareData = shareData;
    }

    @Override
    public void onShareComplete(PlatformType platformType) {
        fragment.recordRefresh(shareData.getPK_CID());
        EventBus.getDefault().post(new CircleShareEvent(shareData.getPK_CID()));
    }

    @Override
    public void onShareError(PlatformType platformType, String error) {
    }

    @Override
    public void onShareCancel(PlatformType platformType) {
    }
}
