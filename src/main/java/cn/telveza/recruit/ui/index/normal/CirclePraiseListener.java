/*
 * Passes the company detail fragment's circle praise results back to it. A failure goes to the
 * fragment's request-failure handler without the request code. A success updates the praised item
 * by position, and the returned bean is ignored.
 */
package cn.telveza.recruit.ui.index.normal;

import cn.telveza.recruit.ui.circle.CircleFragHelper;

class CirclePraiseListener implements CircleFragHelper.PraiseCircleListener {
    final CircleCompanyDetailFragment fragment;

    CirclePraiseListener(CircleCompanyDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void circlePraiseFailed(String netCode, String message, int requestCode) {
        fragment.onRequestFail(netCode, message);
    }

    @Override
    public void circlePraiseSuc(int position, Object bean) {
        fragment.praiseCircleComment(position);
    }
}
