/*
 * Backs the "more filters" tab: a work-time list and a degree list each store the picked item's
 * value in a shared map under WorkTime and DegreeLevel. The confirm button passes that map to the
 * choose listener, and reset clears the map and both lists' selections. Views and list widgets are
 * built in initView, which the base constructor calls, so the constructor can load the list data
 * right after super returns.
 */
package cn.telveza.recruit.complexmenu.choosejob;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.bean.job.JobFilterConditionBean;
import cn.telveza.recruit.complexmenu.BaseChooseTabMenu;
import cn.telveza.recruit.complexmenu.holder.HolderOnclickListener;
import cn.telveza.recruit.wigt.job.JobDegreeMenu;
import cn.telveza.recruit.wigt.job.JobExperienceMenu;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectJobOtherMenu extends BaseChooseTabMenu {

    /**
     * These fields have no initializers, so the values initView stores during the base constructor
     * are not overwritten afterwards.
     */
    RecyclerView recyclerEducation, recyclerWork;
    List<JobFilterConditionBean.DataBean.DegreeListBean> degreeList;
    List<JobFilterConditionBean.DataBean.WorkTimeBean> workTimeList;
    /**
     * Holds at most one value per key; picking a second degree overwrites DegreeLevel with the
     * later item's value.
     */
    Map<String, Object> selectedParams;
    JobDegreeMenu degreeMenu;
    JobExperienceMenu experienceMenu;

    public SelectJobOtherMenu(Context ctx, List<JobFilterConditionBean.DataBean.WorkTimeBean> salaryListBean,
                              List<JobFilterConditionBean.DataBean.DegreeListBean> degreeListBean) {
        super(ctx);
        workTimeList = salaryListBean;
        degreeList = degreeListBean;
        // Works only because initView has already created degreeMenu and experienceMenu during
        // super.
        degreeMenu.onLoadData(degreeList);
        experienceMenu.onLoadData(workTimeList);
    }

    @Override
    public View initView() {
        View mRootView = LayoutInflater.from(mContext).inflate(R.layout.layout_menu_choose_other, null, false);
        selectedParams = new HashMap<>();
        recyclerWork = (RecyclerView) mRootView.findViewById(R.id.rc_work);
        recyclerEducation = (RecyclerView) mRootView.findViewById(R.id.rc_education);

        experienceMenu = new JobExperienceMenu(mContext, recyclerWork, -1, o -> {
        });
        degreeMenu = new JobDegreeMenu(mContext, recyclerEducation, -1, o -> {
        });
        degreeMenu.addItemClickListener((o, position) -> {
            JobFilterConditionBean.DataBean.DegreeListBean bean = degreeMenu.getData().get(position);
            selectedParams.put("DegreeLevel", bean.getValue());
        });

        experienceMenu.addItemClickListener((o, position) -> {
            JobFilterConditionBean.DataBean.WorkTimeBean bean = experienceMenu.getData().get(position);
            selectedParams.put("WorkTime", bean.getValue());
        });
        mRootView.findViewById(R.id.btn_ok).setOnClickListener(v -> {

            if (mOnChooseDataLister != null) {
                // The same map instance is sent each time, so a later reset also empties a map the
                // listener kept.
                mOnChooseDataLister.onChooseData(selectedParams);
            }
        });
        mRootView.findViewById(R.id.btn_reset).setOnClickListener(v -> {

            // No callback fires here; the host sees the cleared state only on the next confirm,
            // which sends an empty map.
            selectedParams.clear();
            experienceMenu.clearChoose();
            degreeMenu.clearChoose();
        });

        return mRootView;
    }

    @Override
    public void onMenuItemClick(HolderOnclickListener holder) {

    }
}
