/*
 * Grid menu of salary ranges, with one choice by default. It shares the base click and selection
 * logic. On the first bind it preselects initialPosition and passes it to oldDataListener.
 */
package cn.telveza.recruit.wigt.job;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.bean.job.JobFilterConditionBean;
import cn.telveza.recruit.ui.IndexFilterHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class JobSalaryMenu extends BaseMenuRecycleView<JobFilterConditionBean.DataBean.SalaryBean> {

    /**
     * Guards the one-time restore. The restore is not repeated after onLoadData.
     */
    private boolean initialized;
    private int initialPosition;
    private IndexFilterHelper.OldDataListener oldDataListener;

    public JobSalaryMenu(Context context, RecyclerView recyclerView, int initialPosition, IndexFilterHelper.OldDataListener oldDataListener) {
        super(context, recyclerView);
        this.initialPosition = initialPosition;
        this.oldDataListener = oldDataListener;
    }

    @Override
    protected BaseQuickAdapter<JobFilterConditionBean.DataBean.SalaryBean, BaseViewHolder> getBaseQuickAdapter() {
        return new JobFliterAdapter(R.layout.item_rc_choose_jobfillter_item, data);
    }

    public class JobFliterAdapter extends BaseQuickAdapter<JobFilterConditionBean.DataBean.SalaryBean, BaseViewHolder> {
        public JobFliterAdapter(int layoutResId, @Nullable List<JobFilterConditionBean.DataBean.SalaryBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder baseViewHolder, final JobFilterConditionBean.DataBean.SalaryBean s) {
            // This must happen during binding, because initialPosition is still unset while the
            // base constructor creates the adapter. -1 leaves the menu with nothing chosen.
            if (!initialized) {
                int position = initialPosition;
                addItemSelected(position);
                if (oldDataListener != null && position != -1)

                    oldDataListener.onOldDataExist(position);
                initialized = true;
            }
            // Styling comes after the restore, so the first bound row already shows the
            // preselected state.
            baseViewHolder.setText(R.id.tv_item_name, s.getName());
            setChooseItem(baseViewHolder);
        }
    }
}
