/*
 * Praise callback for the post in CircleNormalDetailFragment: failure reuses onRequestFail, and
 * success ignores the response data and calls togglePraise, which flips the like state locally.
 */
package cn.telveza.recruit.fragment.circle;

import cn.telveza.recruit.ui.circle.CircleFragHelper;

class DetailPraiseListener implements CircleFragHelper.PraiseCircleListener {
    final CircleNormalDetailFragment fragment;

    DetailPraiseListener(CircleNormalDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void circlePraiseFailed(String error, String flag, int position) {
        fragment.onRequestFail(error, flag);
    }

    @Override
    public void circlePraiseSuc(int position, Object data) {
        fragment.togglePraise();
    }
}
