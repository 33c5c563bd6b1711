/*
 * Waits for the first layout pass of the enterprise detail screen, then installs a scroll listener
 * that shows the enterprise name in the title bar when asked. It then removes itself so it runs
 * once.
 */
package cn.telveza.recruit.ui.index.normal;

import android.view.ViewTreeObserver;

class EnterpriseDetailLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final EnterpriseDetailActivity activity;

    EnterpriseDetailLayoutListener(EnterpriseDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        // The picture's bottom edge is passed along and only has its real value after layout.
        // Before the detail loads, the title stays blank.
        activity.contentScrollView.setOnScrollViewListener((showTitle) -> {
            if (showTitle && activity.enterpriseDetail != null) {
                activity.tvTitle.setText(activity.enterpriseDetail.getData().getName());
            } else {
                activity.tvTitle.setText("");
            }
        }, activity.enterprisePicIv.getBottom());
        activity.contentScrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
