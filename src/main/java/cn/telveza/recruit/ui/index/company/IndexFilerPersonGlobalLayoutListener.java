/*
 * Runs restoreSalaryFilter on the activity after a layout pass. It then removes itself from the
 * salary seek bar's observer, so later layout passes do not restore the filter again.
 */
package cn.telveza.recruit.ui.index.company;

import android.view.ViewTreeObserver;

class IndexFilerPersonGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final IndexFilerPersonActivity activity;

    IndexFilerPersonGlobalLayoutListener(IndexFilerPersonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        activity.restoreSalaryFilter();
        activity.salaryDsb.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
