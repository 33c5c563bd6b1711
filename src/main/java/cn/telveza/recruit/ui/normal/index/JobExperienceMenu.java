/*
 * Shows the work-experience options of the home filter as a selectable RecyclerView menu built on
 * BaseMenuRecycleView. Row binding lives in convertView, which the inner adapter calls for each
 * row. On the first bound row, convertView applies the stored selection key once through
 * addItemSelected and tells the OldDataListener about it when the key is not -1.
 */
package cn.telveza.recruit.ui.normal.index;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.bean.job.JobFilterConditionBean;
import cn.telveza.recruit.ui.IndexFilterHelper;
import cn.telveza.recruit.ui.base.BaseMenuRecycleView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 主页工作经验列表
 */
public class JobExperienceMenu extends BaseMenuRecycleView<JobFilterConditionBean.DataBean.WorkTimeBean> {

    //条目被选中标识
    private boolean oldDataApplied;
    private int spKey;
    private IndexFilterHelper.OldDataListener oldDataListener;

    /**
     * 引入上下文
     * @param context
     * @param recycleView
     */
    public JobExperienceMenu(final Context context, RecyclerView recycleView,int spKey, IndexFilterHelper.OldDataListener oldDataListener) {
        super(context, recycleView);
        this.spKey = spKey;
        this.oldDataListener = oldDataListener;
    }

    /**
     * Called from JobFilterAdapter.convert for every row; the first call also restores the saved
     * selection.
     */
    public void convertView(@NonNull final BaseViewHolder helper, JobFilterConditionBean.DataBean.WorkTimeBean item){
        // oldDataApplied stays true for the life of the menu, so a data set bound later does not
        // restore spKey again.
        if(!oldDataApplied) {
            int key = spKey;
            addItemSelected(key);
            // A key of -1 is still handed to addItemSelected but is never reported to the
            // listener.
            if (null != oldDataListener && key != -1) oldDataListener.onOldDataExist(key);
            oldDataApplied = true;
        }
        helper.setText(R.id.tv_item_name,item.getName());
        setChooseItem1(helper);
    }

    @Override
    protected BaseQuickAdapter<JobFilterConditionBean.DataBean.WorkTimeBean, BaseViewHolder> getBaseQuickAdapter() {
        return new JobFilterAdapter(R.layout.item_rc_choose_jobfillter_item,data);
    }

    public class JobFilterAdapter extends BaseQuickAdapter<JobFilterConditionBean.DataBean.WorkTimeBean, BaseViewHolder>{

        public JobFilterAdapter(int layoutResId, @Nullable List<JobFilterConditionBean.DataBean.WorkTimeBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull final BaseViewHolder helper, JobFilterConditionBean.DataBean.WorkTimeBean item) {
            convertView(helper,item);
        }
    }
}
