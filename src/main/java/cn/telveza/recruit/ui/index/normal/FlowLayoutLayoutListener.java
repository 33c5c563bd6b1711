/*
 * Runs the fragment's top layout update once, after the flow layout's first completed layout pass,
 * when its children have been measured and placed.
 */
package cn.telveza.recruit.ui.index.normal;

import android.view.ViewTreeObserver;

import cn.telveza.recruit.wigt.FlowLayout;

class FlowLayoutLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final CircleNormalFragment		fragment;
	final FlowLayout flowLayout;

	FlowLayoutLayoutListener(CircleNormalFragment fragment, FlowLayout flowLayout) {
		this.fragment = fragment;
		this.flowLayout = flowLayout;
	}

	@Override
	public void onGlobalLayout() {
		fragment.updateTopLayoutState(flowLayout);
		// Removing itself here stops every later layout pass from calling the update again.
		flowLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
	}
}
