/*
 * Reacts to the end of a share started from DynamicPersonFragment. Only a completed share does
 * anything: the fragment refreshes its record for the circle, and a CircleShareEvent is posted on
 * the default EventBus for other subscribers. Cancel and error are ignored.
 */
package cn.telveza.recruit.ui.index.normal;

import cn.telveza.recruit.bean.circle.CircleListItemBean;
import cn.telveza.recruit.event.CircleShareEvent;
import cn.telveza.recruit.share.internal.PlatformType;
import cn.telveza.recruit.share.listener.ShareListenerAdapter;

import org.greenrobot.eventbus.EventBus;

class DynamicPersonShareListener extends ShareListenerAdapter {
    final DynamicPersonFragment fragment;
    /**
     * Row that was shared, captured when the share started; its id is the one recorded on
     * completion.
     */
    final CircleListItemBean.DataBean.RowsBean bean;
    final int position;

    DynamicPersonShareListener(DynamicPersonFragment fragment, CircleListItemBean.DataBean.RowsBean bean, int position) {
        this.fragment = fragment;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public void onShareComplete(PlatformType platformType) {
        fragment.recordRefresh(bean.getPK_CID());
        EventBus.getDefault().post(new CircleShareEvent(fragment.dataList.get(position).getPK_CID()));
    }

    @Override
    public void onShareCancel(PlatformType platformType) {

    }

    @Override
    public void onShareError(PlatformType platformType, String error) {

    }
}
