/*
 * Handles the end of a share of one circle item. On success it asks the owning fragment to refresh
 * that item's record. It also posts a CircleShareEvent with the same PK_CID on the default
 * EventBus, so other subscribers can react. Share errors and cancellations do nothing.
 */
package cn.telveza.recruit.ui.index.normal;

import cn.telveza.recruit.bean.circle.CircleListItemBean;
import cn.telveza.recruit.event.CircleShareEvent;
import cn.telveza.recruit.share.internal.PlatformType;
import cn.telveza.recruit.share.listener.ShareListenerAdapter;

import org.greenrobot.eventbus.EventBus;

class CircleShareListener extends ShareListenerAdapter {
    final MyPublicCircleFragment fragment;
    final CircleListItemBean.DataBean.RowsBean bean;

    CircleShareListener(MyPublicCircleFragment fragment, CircleListItemBean.DataBean.RowsBean bean) {
        this.fragment = fragment;
        this.bean = bean;
    }


    @Override
    public void onShareComplete(PlatformType platformType) {
        // Both steps key on the PK_CID of the bean captured at construction, so the item refreshed
        // is the one the share started from.
        fragment.recordRefresh(bean.getPK_CID());
        EventBus.getDefault().post(new CircleShareEvent(bean.getPK_CID()));
    }

    @Override
    public void onShareError(PlatformType platformType, String error) {

    }

    @Override
    public void onShareCancel(PlatformType platformType) {

    }
}
