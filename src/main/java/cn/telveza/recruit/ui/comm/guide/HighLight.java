/*
 * Pairs a hole view with the id of the floating view placed over it, plus an optional callback
 * that runs on each placement.
 */
package cn.telveza.recruit.ui.comm.guide;

import android.view.View;

public class HighLight {
    private View hole;
    private int flowViewId;
    private HightViewCallBack callBack;

    /**
     * Leaves callBack null, so Controller skips the callback for this highlight.
     */
    public HighLight(View mHole, int flowViewId) {
        this.hole = mHole;
        this.flowViewId = flowViewId;
    }

    public int getFlowViewId() {
        return flowViewId;
    }
    public HightViewCallBack getHightViewCallBack() {
        return callBack;
    }
    public View getHole() {
        return this.hole;
    }
    public HighLight(View mHole, int flowViewId, HightViewCallBack callBack) {
        this.hole = mHole;
        this.flowViewId = flowViewId;
        this.callBack = callBack;
    }
}
