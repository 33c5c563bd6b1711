/*
 * Grid menu of work-experience options, with one choice by default. The adapter's convert passes
 * each row to convertView. On its first call, convertView preselects initialPosition and reports
 * it to oldDataListener, then styles the row.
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

public class JobExperienceMenu extends BaseMenuRecycleView<JobFilterConditionBean.DataBean.WorkTimeBean> {

    /**
     * Becomes true after the first bind, so the restored choice is applied only once.
     */
    private boolean initialized;

    /**
     * An adapter position to preselect. -1 means no earlier choice.
     */
    private int initialPosition;

    private IndexFilterHelper.OldDataListener oldDataListener;

    public JobExperienceMenu(Context context, RecyclerView recyclerView, int initialPosition, IndexFilterHelper.OldDataListener oldDataListener) {
        super(context, recyclerView);
        this.initialPosition = initialPosition;
        this.oldDataListener = oldDataListener;
    }


    @Override
    protected BaseQuickAdapter<JobFilterConditionBean.DataBean.WorkTimeBean, BaseViewHolder> getBaseQuickAdapter() {
        return new JobFliterAdapter(R.layout.item_rc_choose_jobfillter_item, data);


    }


    public class JobFliterAdapter extends BaseQuickAdapter<JobFilterConditionBean.DataBean.WorkTimeBean, BaseViewHolder> {
        public JobFliterAdapter(int layoutResId, @Nullable List<JobFilterConditionBean.DataBean.WorkTimeBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder baseViewHolder, JobFilterConditionBean.DataBean.WorkTimeBean s) {
            convertView(baseViewHolder, s);

        }

    }

    /**
     * Public, so it can be called from outside the adapter. The first call runs the one-time
     * restore. If initialPosition is -1, addItemSelected stores nothing and the listener is not
     * told. The row is styled after the restore, so the row being bound already reflects it.
     */
    public void convertView(@NonNull BaseViewHolder baseViewHolder, JobFilterConditionBean.DataBean.WorkTimeBean s) {
        if (!initialized) {
            int position = initialPosition;
            addItemSelected(position);
            if (oldDataListener != null && position != -1)

                oldDataListener.onOldDataExist(position);
            initialized = true;
        }
        baseViewHolder.setText(R.id.tv_item_name, s.getName());
        setChooseItem(baseViewHolder);
    }

}
