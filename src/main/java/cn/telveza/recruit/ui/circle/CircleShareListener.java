/*
 * Reacts to the outcome of sharing one circle post from CirclePersonDetailActivity2, keeping the
 * post bean and its list position from creation time. On completion it asks the activity to
 * refresh that post's record and posts a CircleShareEvent on the default EventBus. Cancel and
 * error are ignored.
 */
package cn.telveza.recruit.ui.circle;

import cn.telveza.recruit.bean.circle.CircleListItemBean;
import cn.telveza.recruit.event.CircleShareEvent;
import cn.telveza.recruit.share.internal.PlatformType;
import cn.telveza.recruit.share.listener.ShareListenerAdapter;

import org.greenrobot.eventbus.EventBus;

class CircleShareListener extends ShareListenerAdapter {

    private final CirclePersonDetailActivity2 activity;
    private final CircleListItemBean.DataBean.RowsBean bean;
    private final int position;

    CircleShareListener(CirclePersonDetailActivity2 activity, CircleListItemBean.DataBean.RowsBean bean, int position) {
        this.activity = activity;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public void onShareComplete(PlatformType platform) {
        activity.recordRefresh(bean.getPK_CID());
        // The event's id is read from dataList at the stored position, not from bean, so the list
        // is expected to be unchanged since this listener was created.
        EventBus.getDefault().post(new CircleShareEvent(activity.dataList.get(position).getPK_CID()));
    }

    @Override
    public void onShareCancel(PlatformType platform) {

    }

    @Override
    public void onShareError(PlatformType platform, String error) {

    }
}
