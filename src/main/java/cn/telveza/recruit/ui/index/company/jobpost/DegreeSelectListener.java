/*
 * Confirm handler for the degree picker dialog: shows the chosen text and stores the matching
 * entry as the activity's degreeBean.
 */
package cn.telveza.recruit.ui.index.company.jobpost;

import cn.telveza.recruit.bean.company.PublicJobPostChooseBean;
import cn.telveza.recruit.datepicker.OnConfirmeListener;

import java.util.List;

class DegreeSelectListener implements OnConfirmeListener {
    final PublicJobPostInfoActivity activity;
    final List list;

    DegreeSelectListener(PublicJobPostInfoActivity activity, List list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public void result(String timeStr) {
        activity.tvDegree.setText(timeStr);
        // The wheel's selected index is looked up in list, so list must be the degree list that
        // filled the dialog, in the same order, holding DegreeListBean entries.
        activity.degreeBean = (PublicJobPostChooseBean.DataBean.DegreeListBean) list
                .get(activity.degreeDialog.getYearView().getSelectedItem());
    }
}
