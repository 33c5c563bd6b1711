/*
 * Adapts CircleFragHelper's praise callback for CircleCommentFragment: failures go to the
 * fragment's onRequestFail, and successes pass the row position and the result, cast to
 * CircleCommentPraiseBean, to applyPraiseResult.
 */
package cn.telveza.recruit.fragment.circle;

import cn.telveza.recruit.bean.circle.CircleCommentPraiseBean;
import cn.telveza.recruit.ui.circle.CircleFragHelper;

class CommentPraiseListener implements CircleFragHelper.PraiseCircleListener {
    final CircleCommentFragment fragment;

    CommentPraiseListener(CircleCommentFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void circlePraiseFailed(String error, String flag, int position) {
        fragment.onRequestFail(error, flag);
    }

    @Override
    public void circlePraiseSuc(int position, Object data) {
        fragment.applyPraiseResult(position, (CircleCommentPraiseBean) data);
    }
}
