/*
 * Backs the salary tab: clicks on one list record the chosen salary item and its position, confirm
 * reports that item to the choose listener, and reset clears the position and list choice and
 * calls onReset. The base constructor runs initView first, so salaryMenu exists when the
 * constructor loads the list data.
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
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.wigt.job.JobSalaryMenu;

import java.util.List;

public class SelectJobSalaryMenu extends BaseChooseTabMenu {

    RecyclerView recyclerSalary;
    JobSalaryMenu salaryMenu;
    List<JobFilterConditionBean.DataBean.SalaryBean> salaryList;
    /**
     * -1 means no position is picked; the initializer runs after super, which leaves it as is
     * since initView only installs the click handler.
     */
    private int selectedPosition = -1;

    public SelectJobSalaryMenu(Context ctx, List<JobFilterConditionBean.DataBean.SalaryBean> salaryListBean) {
        super(ctx);
        salaryList = salaryListBean;
        salaryMenu.onLoadData(salaryList);
    }


    /**
     * Set by list clicks and never cleared by reset, so it remains non-null once any item was
     * picked.
     */
    JobFilterConditionBean.DataBean.SalaryBean selectedSalary ;

    @Override
    public View initView() {
        View mRootView = LayoutInflater.from(mContext).inflate(R.layout.layout_menu_choose_salary, null, false);
        recyclerSalary = (RecyclerView) mRootView.findViewById(R.id.rc_salary);
        salaryMenu = new JobSalaryMenu(mContext, recyclerSalary, -1, o -> {
        });
        salaryMenu.addItemClickListener((o, position) -> {
            selectedSalary = salaryMenu.getData().get(position);
            selectedPosition = position;
        });

        mRootView.findViewById(R.id.btn_ok).setOnClickListener(v -> {
            // Only reached before any item was ever clicked; a toast prompts for a choice and
            // nothing is reported.
            if (selectedSalary == null) {
                ToastUtils.showToastLong("请选择");
                return;
            }
            // Example: pick position 2, press reset, press confirm: selectedSalary is still set
            // but selectedPosition is -1, so the listener receives null.
            if (selectedPosition >= 0) {
                // Re-reads the item at the stored position from the list's current data.
                selectedSalary = salaryMenu.getData().get(selectedPosition);

                if (mOnChooseDataLister != null) {
                    mOnChooseDataLister.onChooseData(selectedSalary);
                }

            } else {
                if (mOnChooseDataLister != null) {
                    mOnChooseDataLister.onChooseData(null);
                }
            }
        });
        mRootView.findViewById(R.id.btn_reset).setOnClickListener(v -> {
            selectedPosition = -1;
            salaryMenu.clearChoose();
            if (mOnChooseDataLister != null) {
                mOnChooseDataLister.onReset();
            }
        });

        return mRootView;
    }

    @Override
    public void onMenuItemClick(HolderOnclickListener holder) {

    }
}
