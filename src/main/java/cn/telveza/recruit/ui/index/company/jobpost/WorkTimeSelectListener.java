/*
 * Confirm handler for the work experience picker: shows the picked label and stores the matching
 * entry's value as the activity's workTime string.
 */
package cn.telveza.recruit.ui.index.company.jobpost;

import cn.telveza.recruit.bean.company.PublicJobPostChooseBean;
import cn.telveza.recruit.datepicker.OnConfirmeListener;

import java.util.List;

class WorkTimeSelectListener implements OnConfirmeListener {
    final PublicJobPostInfoActivity activity;
    final List list;

    WorkTimeSelectListener(PublicJobPostInfoActivity activity, List list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public void result(String timeStr) {
        activity.tvWorkExpren.setText(timeStr);
        // The dialog's selected index is looked up in list, which must hold WorkTimeBean entries
        // in wheel order; concatenating with "" turns the value into text, e.g. 3 becomes "3".
        activity.workTime = "" + ((PublicJobPostChooseBean.DataBean.WorkTimeBean) list.get(activity
                .experienceDialog.getYearView().getSelectedItem())).getValue();
    }
}
