/*
 * Passes praise results on the hot-topic list back to its activity. Failures are shown through
 * onRequestFail, and successes make the activity update the praised row using the adapter given at
 * construction.
 */
package cn.telveza.recruit.ui.circle;

import com.chad.library.adapter.base.BaseQuickAdapter;

class CircleHotTopicPraiseListener implements CircleFragHelper.PraiseCircleListener {
    final CircleHotTopicListActivity activity;
    final BaseQuickAdapter adapter;

    CircleHotTopicPraiseListener(CircleHotTopicListActivity activity, BaseQuickAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void circlePraiseFailed(String errCode, String msg, int position) {
        activity.onRequestFail(errCode, msg);

    }

    @Override
    public void circlePraiseSuc(int position, Object bean) {
        // The response bean is ignored; only the adapter and the position are passed on.
        activity.praiseCircleComment(adapter, position);
    }
}
