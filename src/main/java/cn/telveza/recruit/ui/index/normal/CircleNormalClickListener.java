/*
 * Forwards each debounced click to the fragment's onViewClicked, so rapid repeat taps on a bound
 * view reach that handler once per debounce window.
 */
package cn.telveza.recruit.ui.index.normal;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CircleNormalClickListener extends DebouncingOnClickListener {
	final CircleNormalFragment_ViewBinding viewBinding;
	final CircleNormalFragment				fragment;

	CircleNormalClickListener(CircleNormalFragment_ViewBinding viewBinding, CircleNormalFragment fragment) {
		this.viewBinding = viewBinding;
		this.fragment = fragment;
	}

	@Override
	public void doClick(View v) {
		fragment.onViewClicked(v);
	}
}
