/*
 * Applies the search screen's filter menu to IndexSearchJobActivity's filterMap and decides which
 * fragment is shown. Salary and more-filter choices edit the map and refresh jobSearchFragment,
 * and address open and close switch between the city picker and the result view.
 */
package cn.telveza.recruit.ui.index.normalindex;

import cn.telveza.recruit.bean.job.JobFilterConditionBean;
import cn.telveza.recruit.complexmenu.choosejob.SelectJobMenuView;

import java.util.HashMap;

class SearchJobMenuListener implements SelectJobMenuView.OnMenuSelectDataChangedListener {
    final IndexSearchJobActivity activity;

    SearchJobMenuListener(IndexSearchJobActivity activity) {
        this.activity = activity;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSalaryChoose(Object value) {
        //筛选薪资点击确定按钮
        if (value == null) {
            // null clears the range; both keys leave together because this listener writes them as
            // a pair.
            if (activity.filterMap.containsKey("MinSalary")) {
                activity.filterMap.remove("MinSalary");
                activity.filterMap.remove("MaxSalary");
            }
        } else if (activity.filterMap.size() == 0) {
            // Any non-null value must be a SalaryBean; its min and max overwrite an earlier range.
            JobFilterConditionBean.DataBean.SalaryBean temp = (JobFilterConditionBean.DataBean.SalaryBean) value;
            activity.filterMap.put("MinSalary", temp.getValue().getMinSalary());
            activity.filterMap.put("MaxSalary", temp.getValue().getMaxSalary());
        } else {
            JobFilterConditionBean.DataBean.SalaryBean temp = (JobFilterConditionBean.DataBean.SalaryBean) value;
            activity.filterMap.put("MinSalary", temp.getValue().getMinSalary());
            activity.filterMap.put("MaxSalary", temp.getValue().getMaxSalary());
        }

        //薪资在选择后直接显示出结果。不需要点击搜索按钮
        activity.jobSearchFragment.refreshFragment(activity.filterMap);
        // Switching to the result view also reveals the drop menu through showFragment.
        activity.showFragment(IndexSearchJobActivity.FRAGMENT_TYPE_RESULT);
    }

    @Override
    public void selectAddress() {
        activity.showFragment(IndexSearchJobActivity.FRAGMENT_TYPE_CITY);
    }

    @Override
    public void unSelectAddress() {
        activity.showFragment(IndexSearchJobActivity.FRAGMENT_TYPE_RESULT);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onMoreChoose(Object value) {
        //更多选择点击确定按钮
        if (value instanceof HashMap) {
            // A value that is not a HashMap is ignored, with no refresh. Because the old keys are
            // cleared, a new map that leaves one out drops it: a degree chosen earlier followed by
            // a map holding only WorkTime leaves no degree filter.
            HashMap hashMap = (HashMap) value;
            //先移除旧的学历、工作年限条件，再放入新选择的值
            activity.filterMap.remove("DegreeLevel");
            activity.filterMap.remove("WorkTime");
            activity.filterMap.putAll(hashMap);

            activity.jobSearchFragment.refreshFragment(activity.filterMap);
        }
    }

    @Override
    public void selectAddressDismiss() {
        //地址选择从显示到隐藏
        activity.showFragment(IndexSearchJobActivity.FRAGMENT_TYPE_RESULT);
    }
}
