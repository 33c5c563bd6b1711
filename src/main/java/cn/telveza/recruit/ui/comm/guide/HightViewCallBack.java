/*
 * Receives the floating view each time Controller positions it over its hole.
 */
package cn.telveza.recruit.ui.comm.guide;

import android.view.View;

public interface HightViewCallBack {
    /**
     * 流浪提示的View布局回调
     * @param hightView 流浪提示框的View
     */
    public void viewShowedCallBack(View hightView);
}
