/*
 * Adapts the praise listener callbacks onto a CircleNormalDetailFragment: a failure passes its tag
 * and error message on to onRequestFail and drops the type, and a success passes the position and
 * payload to onCommentPraised.
 */
package cn.telveza.recruit.fragment.circle;

import cn.telveza.recruit.ui.circle.CircleFragHelper;

/**
 * 把点赞回调转发给 {@link CircleNormalDetailFragment}。
 */
class CirclePraiseForwarder implements CircleFragHelper.PraiseCircleListener {

    final CircleNormalDetailFragment fragment;

    CirclePraiseForwarder(CircleNormalDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void circlePraiseFailed(String tag, String errorMsg, int type) {
        fragment.onRequestFail(tag, errorMsg);
    }

    @Override
    public void circlePraiseSuc(int position, Object o) {
        fragment.onCommentPraised(position, o);
    }
}
