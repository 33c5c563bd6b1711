/*
 * Builds the "more" filter panel, with a salary list and an education list. On confirm it turns
 * the chosen rows into MinSalary, MaxSalary and DegreeLevel params for the chooser listener. The
 * last confirmed positions are remembered and restored each time the panel is attached. Detaching
 * drops unconfirmed picks, and reset clears everything and reports onReset.
 */
package cn.telveza.recruit.ui.normal.searchjob;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.bean.job.JobFilterConditionBean;
import cn.telveza.recruit.ui.base.BaseChooseTabMenu;
import cn.telveza.recruit.ui.comm.complexmenu.holder.HolderOnclickListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NormalSearchMoreTab extends BaseChooseTabMenu {

    RecyclerView rcSalary;
    RecyclerView rcEducation;

    NormalSearchSalaryMenu normalMenu;
    NormalSearchDegreeMenu normalDegreeMenu;

    /**
     * These fields have no initializer, so values set by initView during the super constructor are
     * not overwritten afterwards; the constructor relies on that for the two menus.
     */
    Map<String, Object> chosenParams;
    /**
     * -1 means nothing confirmed; values of 0 or more are restored when the panel is attached.
     */
    private int mOldSelectSalaryPos = -1;
    private int mOldSelectDegreePos = -1;
    List<JobFilterConditionBean.DataBean.SalaryBean> salaryBeans;
    List<JobFilterConditionBean.DataBean.DegreeListBean> degreeBeans;

    /**
     * super(context) must already have run initView, the only place the menus are created;
     * otherwise the loadNewData calls below hit null.
     */
    public NormalSearchMoreTab(Context context, List<JobFilterConditionBean.DataBean.SalaryBean> salaryBeans, List<JobFilterConditionBean.DataBean.DegreeListBean> degreeListBean) {
        super(context);
        this.salaryBeans = salaryBeans;
        this.degreeBeans = degreeListBean;

        normalDegreeMenu.loadNewData(degreeBeans);
        normalMenu.loadNewData(this.salaryBeans);
    }

    @Override
    public void onMenuItemClick(HolderOnclickListener onclickLister) {

    }

    @Override
    public View initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_menu_choose_other, null, false);
        chosenParams = new HashMap<>();

        rcSalary = view.findViewById(R.id.rc_salary);
        rcEducation = view.findViewById(R.id.rc_education);


        normalMenu = new NormalSearchSalaryMenu(mContext, rcSalary, -1);
        normalDegreeMenu = new NormalSearchDegreeMenu(mContext, rcEducation, -1);

        // The item listeners do nothing; the menus track their own selection, and onConfirmClick
        // reads it.
        normalMenu.addItemClickListener((adapter, position) -> {
        });
        normalDegreeMenu.addItemClickListener((adapter, position) -> {
        });
        view.findViewById(R.id.btn_ok).setOnClickListener(view1 -> onConfirmClick(view1));
        view.findViewById(R.id.btn_reset).setOnClickListener(view1 -> onResetClick(view1));
        // Attaching restores the last confirmed rows. Detaching clears the current selection and
        // params, so closing without confirming discards changes and reopening shows the last
        // confirmed choice.
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {

                if (normalMenu != null && mOldSelectSalaryPos >= 0) {
                    normalMenu.attachOldSelectedPos(mOldSelectSalaryPos);
                }
                if (normalDegreeMenu != null && mOldSelectDegreePos >= 0) {
                    normalDegreeMenu.attachOldSelectedPos(mOldSelectDegreePos);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {

                if (normalMenu != null) {
                    normalMenu.resetChoose();
                }
                if (normalDegreeMenu != null) {
                    normalDegreeMenu.resetChoose();
                }
                chosenParams.clear();
            }
        });

        return view;
    }

    /**
     * Only the first chosen position of each list is used. For example, salary row 2 puts that
     * row's min and max into MinSalary and MaxSalary. A list with no choice leaves its keys out
     * and keeps its previously remembered position.
     */
    private void onConfirmClick(View view1) {
        chosenParams.clear();
        List<Integer> chosenPositions = normalMenu.getChoosePosition();
        if (chosenPositions != null && !chosenPositions.isEmpty()) {
            int pos = chosenPositions.get(0);
            if (normalMenu.getData() != null
                    && !normalMenu.getData().isEmpty()) {
                JobFilterConditionBean.DataBean.SalaryBean data
                        = normalMenu.getData().get(pos);
                chosenParams.put("MinSalary", data.getValue().getMinSalary());
                chosenParams.put("MaxSalary", data.getValue().getMaxSalary());
            }
            mOldSelectSalaryPos = pos;
        }
        List<Integer> chosenPositions2 = normalDegreeMenu.getChoosePosition();

        if (chosenPositions2 != null && !chosenPositions2.isEmpty()) {
            int pos = chosenPositions2.get(0);
            if (normalDegreeMenu.getData() != null
                    && !normalDegreeMenu.getData().isEmpty()) {
                JobFilterConditionBean.DataBean.DegreeListBean data
                        = normalDegreeMenu.getData().get(pos);
                chosenParams.put("DegreeLevel", data.getValue());
            }
            mOldSelectDegreePos = pos;
        }
        if (mOnChooseDataLister != null) {
            mOnChooseDataLister.onChooseData(chosenParams);
        }
    }

    /**
     * Clears both remembered positions and the visible choices, then reports onReset instead of
     * onChooseData.
     */
    private void onResetClick(View view) {
        mOldSelectSalaryPos = -1;
        mOldSelectDegreePos = -1;
        chosenParams.clear();
        normalMenu.resetChoose();
        normalDegreeMenu.resetChoose();
        if (mOnChooseDataLister != null) {
            mOnChooseDataLister.onReset();
        }

    }

    @Override
    public void closeDirectly() {

    }

}
