/*
 * Confirms a salary range from the activity's picker: the year column's selected index picks the
 * minimum from the shared list and the month column's the maximum, and the range is stored and
 * shown only when maximum exceeds minimum.
 */
package cn.telveza.recruit.ui.me.userinfo;

import cn.telveza.recruit.datepicker.OnConfirmeListener;
import cn.telveza.recruit.util.ToastUtils;

import java.util.List;

class SalaryRangePickListener implements OnConfirmeListener {
    final AddJobIntensionInfoActivity activity;
    final List list;

    SalaryRangePickListener(AddJobIntensionInfoActivity activity, List list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public void result(String result) {
        String spinner1 = (String) list.get(activity.salaryPicker.getYearView().getSelectedItem());
        String spinner2 = (String) list.get(activity.salaryPicker.getMonthView().getSelectedItem());

        // Both values must parse as integers; equal ones are rejected too, e.g. 5 and 5 toast the
        // error while 5 and 8 set the text "5-8".
        int s1 = Integer.parseInt(spinner1), s2 = Integer.parseInt(spinner2);
        if (s2 <= s1) {
            ToastUtils.showToastLong("期望薪资范围错误，最大值应大于最小值");
            return;
        }

        activity.salaryMin = (String) list.get(activity.salaryPicker.getYearView().getSelectedItem());
        activity.salaryMax = (String) list.get(activity.salaryPicker.getMonthView().getSelectedItem());

        activity.tvSalary.setText(activity.salaryMin + "-" + activity.salaryMax);
    }
}
