/*
 * Reacts to a checkbox toggle in the report list by posting an AdapterRefreshTask to a Handler on
 * the current thread's looper. notifyDataSetChanged then runs on a later message pass instead of
 * inside the checkbox callback.
 */
package cn.telveza.recruit.ui.other;

import android.os.Handler;
import android.widget.CompoundButton;

class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    CheckChangeListener(ReportActivity.ReportAdapter adapter) {
        this.adapter = adapter;
    }
    final ReportActivity.ReportAdapter adapter;
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        new Handler().post(new AdapterRefreshTask(this));

    }
}
