/*
 * Handles the circle publish dialog's buttons: share opens the item's link through the scheme
 * filter activity, and close does nothing.
 */
package cn.telveza.recruit.ui.index.normal;

import android.text.TextUtils;

import cn.telveza.recruit.base.SchemeFilterActivity;
import cn.telveza.recruit.bean.circle.CircleHomeActivityBean;
import cn.telveza.recruit.ui.circle.dialog.CirclePublishDialog;

class CirclePublishShareListener implements CirclePublishDialog.CirclePublishListener {
	final CircleNormalFragment			fragment;
	final CircleHomeActivityBean.DataBean dataBean;

	CirclePublishShareListener(CircleNormalFragment fragment, CircleHomeActivityBean.DataBean dataBean) {
		this.fragment = fragment;
		this.dataBean = dataBean;
	}

	@Override
	public void share() {
		// TextUtils.isEmpty is true for both null and empty strings, so share only launches when
		// the link has at least one character.
		if (!TextUtils.isEmpty(dataBean.getLinkUrl())) {
			SchemeFilterActivity.launchActivity(fragment.getActivity(), 0, dataBean.getLinkUrl());
		}
	}

	@Override
	public void close() { }
}
