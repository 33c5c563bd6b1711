package cn.telveza.recruit.ui.comm;

import android.os.Handler;
import android.os.Looper;
import android.widget.CompoundButton;

/**
 * Report option check box: redraws the option list after the change (posted, as the list may be
 * laying out when the box changes).
 */
class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final ReportActivity.ReportAdapter adapter;

    CheckedChangeListener(ReportActivity.ReportAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        new Handler(Looper.getMainLooper()).post(adapter::notifyDataSetChanged);
    }
}
