/*
 * Applies selections from the job filter menu to IndexActivityJobActivity. Address events add,
 * hide or remove the activity's cityPickerFragment in the job container. Salary and more-filter
 * choices are written into the activity's requestMap, which is then handed to jobSearchFragment to
 * reload. The map persists between calls, so each choice adds to or overrides earlier filters
 * rather than replacing the whole set.
 */
package cn.telveza.recruit.ui.index.normalindex;

import cn.telveza.recruit.R;
import cn.telveza.recruit.bean.job.JobFilterConditionBean;
import cn.telveza.recruit.complexmenu.choosejob.SelectJobMenuView;

import java.util.HashMap;

class IndexActivityMenuListener implements SelectJobMenuView.OnMenuSelectDataChangedListener {
    final IndexActivityJobActivity activity;

    IndexActivityMenuListener(IndexActivityJobActivity activity) {
        this.activity = activity;
    }

    @Override
    public void selectAddressDismiss() {
        //地址选择从显示到隐藏
        //返回之前的地址切换界面
        if (activity.cityPickerFragment.isAdded()) {
            // The isAdded check skips the transaction when the picker is not attached; remove
            // detaches it, whereas unSelectAddress only hides it.
            activity.getSupportFragmentManager().beginTransaction().
                    remove(activity.cityPickerFragment).commitAllowingStateLoss();
        }
    }

    @Override
    public void unSelectAddress() {
        //地址选择界面取消
        //返回之前的地址切换界面
        if (activity.cityPickerFragment.isAdded()) {
            activity.getSupportFragmentManager().beginTransaction().
                    hide(activity.cityPickerFragment).commitAllowingStateLoss();
        }

    }

    /**
     * Unlike the other two address callbacks this has no isAdded check: replace swaps the picker
     * into fragment_job_container whether or not it was attached before.
     */
    @Override
    public void selectAddress() {
        //地址选择切换到显示
        //切换至地址选择界面
        activity.getSupportFragmentManager().beginTransaction().
                replace(R.id.fragment_job_container, activity.cityPickerFragment).
                commitAllowingStateLoss();
    }

    @Override
    public void onSalaryChoose(Object value) {
        //筛选薪资点击确定按钮
        if (value == null) {
            // A null value clears the salary range; both keys are removed together because this
            // listener always writes them as a pair.
            if (activity.requestMap.containsKey("MinSalary")) {
                activity.requestMap.remove("MinSalary");
                activity.requestMap.remove("MaxSalary");
            }
        } else if (activity.requestMap.size() == 0) {
            // A non-null value must be a SalaryBean; its min and max overwrite any earlier range
            // under the same two keys.
            JobFilterConditionBean.DataBean.SalaryBean temp = (JobFilterConditionBean.DataBean.SalaryBean) value;
            activity.requestMap.put("MinSalary", temp.getValue().getMinSalary());
            activity.requestMap.put("MaxSalary", temp.getValue().getMaxSalary());
        } else {
            JobFilterConditionBean.DataBean.SalaryBean temp = (JobFilterConditionBean.DataBean.SalaryBean) value;
            activity.requestMap.put("MinSalary", temp.getValue().getMinSalary());
            activity.requestMap.put("MaxSalary", temp.getValue().getMaxSalary());
        }

        // Runs after every salary choice, including a clear, so the results follow the current
        // map.
        activity.jobSearchFragment.refreshFragment(activity.requestMap);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onMoreChoose(Object value) {
        //更多的确定后得到的值
        HashMap hashMap = (HashMap) value;
        // putAll merges: keys in the chosen map overwrite matching entries, while keys absent from
        // it keep their old values.
        activity.requestMap.putAll(hashMap);
        activity.jobSearchFragment.refreshFragment(activity.requestMap);
    }
}
