/*
 * Shows the degree options of the home filter as a selectable RecyclerView menu built on
 * BaseMenuRecycleView. The constructor receives a stored selection key. The first time any row is
 * bound, that key is passed to addItemSelected and, unless it is -1, reported to the
 * OldDataListener, so a previously saved degree shows as chosen.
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
 * 主页筛选学历导航条目
 */
public class JobDegreeMenu extends BaseMenuRecycleView<JobFilterConditionBean.DataBean.DegreeListBean>{

    //条目被选中标识
    private boolean oldDataApplied;
    private int spKey;
    private IndexFilterHelper.OldDataListener oldDataListener;

    /**
     * 引入上下文
     * @param context
     * @param recycleView
     */
    public JobDegreeMenu(final Context context, RecyclerView recycleView, int spKey, IndexFilterHelper.OldDataListener oldDataListener) {
        super(context, recycleView);
        this.spKey = spKey;
        this.oldDataListener = oldDataListener;
    }

    @Override
    protected BaseQuickAdapter getBaseQuickAdapter() {
        return new JobFliterAdapter(R.layout.item_rc_choose_jobfillter_item,data);
    }

    public class JobFliterAdapter extends BaseQuickAdapter<JobFilterConditionBean.DataBean.DegreeListBean, BaseViewHolder> {



        public JobFliterAdapter(int layoutResId, @Nullable List<JobFilterConditionBean.DataBean.DegreeListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull final BaseViewHolder helper, JobFilterConditionBean.DataBean.DegreeListBean item) {
            // Runs once per menu instance, on whichever row is bound first; later rebinds,
            // including after the data changes, do not reapply spKey.
            if(!oldDataApplied) {
                int key = spKey;
                addItemSelected(key);
                // addItemSelected still receives -1 above; only the listener call is skipped for
                // that value.
                if (null != oldDataListener && key != -1) oldDataListener.onOldDataExist(key);
                oldDataApplied = true;
            }

            helper.setText(R.id.tv_item_name,item.getName());
            setChooseItem1(helper);
        }
    }
}
