package cn.telveza.recruit.ui.index.normal;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * After the first layout, the bottom of the job name row becomes the scroll threshold: past it
 * the title shows the job name, otherwise it is blank.
 */
class JobDetailScrollListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final JobDetailActivity activity;

    JobDetailScrollListener(JobDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        activity.contentScrollView.setOnScrollViewListener(showTitle ->
                activity.tvTitle.setText(showTitle && activity.jobDetail != null ? activity.jobDetail.getWorkPositionName() : ""),
                ((View) activity.jobNameTv.getParent()).getBottom());
        activity.contentScrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
