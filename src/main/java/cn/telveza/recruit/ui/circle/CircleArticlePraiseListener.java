/*
 * Turns praise results on the article detail screen into calls on the activity: failures go to
 * onRequestFail, and successes toggle the praise state of the given row.
 */
package cn.telveza.recruit.ui.circle;

import cn.telveza.recruit.bean.circle.CircleNormalDetailBean;

class CircleArticlePraiseListener implements CircleFragHelper.PraiseCircleListener {
    final CircleArticleDetailActivity activity;

    CircleArticlePraiseListener(CircleArticleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void circlePraiseFailed(String errCode, String msg, int position) {
        // The position is not used on failure; only the error code and message reach the activity.
        activity.onRequestFail(errCode, msg);

    }

    @Override
    public void circlePraiseSuc(int position, Object bean) {
        // The bean arrives as Object and is cast here, so the request behind this listener must
        // yield a CircleNormalDetailBean or a ClassCastException is thrown.
        activity.togglePraise(position, (CircleNormalDetailBean) bean);
    }
}
