/*
 * Passes praise results from CircleFragHelper to a MyPublicCircleFragment. A success toggles that
 * item through praiseCircleComment with its position, and a failure goes to the fragment's
 * onRequestFail.
 */
package cn.telveza.recruit.ui.index.normal;

import cn.telveza.recruit.ui.circle.CircleFragHelper;

class PraiseCircleForwarder implements CircleFragHelper.PraiseCircleListener{
    final  MyPublicCircleFragment fragment;
    PraiseCircleForwarder(MyPublicCircleFragment fragment){
        this.fragment=fragment;
    }
    @Override
    public void circlePraiseSuc(int pos, Object object) {
        fragment. praiseCircleComment(pos);
    }

    @Override
    public void circlePraiseFailed(String errorMsg, String requestUrl, int pos) {
        fragment.onRequestFail(errorMsg,requestUrl);
    }
}
