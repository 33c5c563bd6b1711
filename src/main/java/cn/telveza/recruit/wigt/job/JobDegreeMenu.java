/*
 * Grid menu of degree options, with one choice by default. The first time a row is bound, it
 * preselects initialPosition and reports it to oldDataListener. Every bind then styles the row
 * through the base selection queue.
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

public class JobDegreeMenu extends BaseMenuRecycleView<JobFilterConditionBean.DataBean.DegreeListBean> {

    /**
     * Set after the first bind, so the initial choice is applied only once per instance, even
     * across reloads.
     */
    private boolean initialized;
    private int initialPosition;
    private IndexFilterHelper.OldDataListener oldDataListener;

    public JobDegreeMenu(Context context, RecyclerView recyclerView, int initialPosition, IndexFilterHelper.OldDataListener oldDataListener) {
        super(context, recyclerView);
        this.initialPosition = initialPosition;
        this.oldDataListener = oldDataListener;
    }

    @Override
    protected BaseQuickAdapter getBaseQuickAdapter() {
        return new JobFliterAdapter(R.layout.item_rc_choose_jobfillter_item, data);
    }

    public class JobFliterAdapter extends BaseQuickAdapter<JobFilterConditionBean.DataBean.DegreeListBean, BaseViewHolder> {
        public JobFliterAdapter(int layoutResId, @Nullable List<JobFilterConditionBean.DataBean.DegreeListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder baseViewHolder, final JobFilterConditionBean.DataBean.DegreeListBean s) {
            // This runs inside convert, not the constructor, because the constructor assigns
            // initialPosition only after the adapter already exists. A value of -1 selects nothing
            // and skips the callback.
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
}
