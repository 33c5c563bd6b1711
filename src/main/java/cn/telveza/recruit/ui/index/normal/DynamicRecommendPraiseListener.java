/*
 * Relays the outcome of a circle praise request back to DynamicRecommendFragment. A failure goes
 * to its onRequestFail with the error text and endpoint. A success makes it update the row at the
 * given position.
 */
package cn.telveza.recruit.ui.index.normal;

import cn.telveza.recruit.ui.circle.CircleFragHelper;

class DynamicRecommendPraiseListener implements CircleFragHelper.PraiseCircleListener {
    final DynamicRecommendFragment fragment;

    DynamicRecommendPraiseListener(DynamicRecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void circlePraiseFailed(String error, String api, int position) {
        fragment.onRequestFail(error, api);
    }

    @Override
    public void circlePraiseSuc(int position, Object resultObj) {
        fragment.praiseCircleComment(position);
    }
}
