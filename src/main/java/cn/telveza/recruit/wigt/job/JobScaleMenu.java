/*
 * Grid menu of company-size options, with one choice by default. The first time a row is bound, it
 * restores initialPosition into the base selection queue and passes it to oldDataListener. After
 * that, each row is styled from that queue.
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

public class JobScaleMenu extends BaseMenuRecycleView<JobFilterConditionBean.DataBean.ScaleBean> {

    /**
     * Flips to true once the stored position has been applied, so later binds and reloads do not
     * apply it again.
     */
    private boolean initialized;
    private int initialPosition;
    private IndexFilterHelper.OldDataListener oldDataListener;

    public JobScaleMenu(Context context, RecyclerView recyclerView, int initialPosition, IndexFilterHelper.OldDataListener oldDataListener) {
        super(context, recyclerView);
        this.initialPosition = initialPosition;
        this.oldDataListener = oldDataListener;
    }

    @Override
    protected BaseQuickAdapter<JobFilterConditionBean.DataBean.ScaleBean, BaseViewHolder> getBaseQuickAdapter() {
        return new JobFilterAdapter(R.layout.item_rc_choose_jobfillter_item, data);
    }

    public class JobFilterAdapter extends BaseQuickAdapter<JobFilterConditionBean.DataBean.ScaleBean, BaseViewHolder> {

        public JobFilterAdapter(int layoutResId, @Nullable List<JobFilterConditionBean.DataBean.ScaleBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder baseViewHolder, final JobFilterConditionBean.DataBean.ScaleBean s) {
            // The restore is deferred to binding because initialPosition is assigned after the
            // base constructor has already built this adapter. -1 means nothing to restore, so
            // there is no callback.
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
