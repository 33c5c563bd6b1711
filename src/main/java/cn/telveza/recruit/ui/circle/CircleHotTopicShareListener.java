/*
 * Reacts to the end of a share of one hot-topic list item, picked by the list and position
 * captured when the listener is created. Only a completed share does anything: the activity
 * records a refresh for the item's PK_CID, then a CircleShareEvent with the same id is posted on
 * the default EventBus so subscribers elsewhere can update.
 */
package cn.telveza.recruit.ui.circle;

import cn.telveza.recruit.bean.circle.CircleListItemBean;
import cn.telveza.recruit.event.CircleShareEvent;
import cn.telveza.recruit.share.internal.PlatformType;
import cn.telveza.recruit.share.listener.ShareListenerAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

class CircleHotTopicShareListener extends ShareListenerAdapter {
    final CircleHotTopicListActivity activity;
    final List list;
    final int position;

    CircleHotTopicShareListener(CircleHotTopicListActivity activity, List list, int position) {
        this.activity = activity;
        this.list = list;
        this.position = position;
    }

    @Override
    public void onShareComplete(PlatformType platformType) {
        // The row is read from the list at completion time, so that index must still hold the
        // shared item when the share finishes.
        activity.recordRefresh(((CircleListItemBean.DataBean.RowsBean) list.get(position)).getPK_CID());
        EventBus.getDefault().post(new CircleShareEvent(((CircleListItemBean.DataBean.RowsBean) list.get(position)).getPK_CID()));
    }

    /**
     * Cancel and error leave both the activity and the list unchanged.
     */
    @Override
    public void onShareCancel(PlatformType platformType) {
    }

    @Override
    public void onShareError(PlatformType platformType, String msg) {
    }

}
