/*
 * Drives a single-choice value filter list that can restore an earlier pick. The constructor
 * stores the chosen index and caps selection at one. On the first row bind the adapter applies
 * that index once and reports it to the listener. Every bind then writes the ValueBean's name and
 * lets setChooseItem style the row.
 */
package cn.telveza.recruit.wigt.job.company;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.bean.company.CompanyPersonFillterBean;
import cn.telveza.recruit.ui.IndexFilterHelper;
import cn.telveza.recruit.wigt.job.BaseMenuRecycleView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PersonFilterCompanyValueMenu extends BaseMenuRecycleView<CompanyPersonFillterBean.DataBean.ValueBean> {
    /**
     * Becomes true after the first convert call, so scrolling or rebinding never reapplies the
     * stored index and never resets a choice the user made later.
     */
    private boolean oldDataApplied;
    private int oldDataIndex;
    private final IndexFilterHelper.OldDataListener oldDataListener;
    public PersonFilterCompanyValueMenu(Context context, RecyclerView rc, int oldDataIndex, IndexFilterHelper.OldDataListener listener) {
        super(context, rc);
        this.oldDataIndex = oldDataIndex;
        setMaxChoose(1);
        this.oldDataListener = listener;
    }

    @Override
    protected BaseQuickAdapter<CompanyPersonFillterBean.DataBean.ValueBean, BaseViewHolder> getBaseQuickAdapter() {
        return new JobFilterAdapter(R.layout.item_rc_choose_jobfillter_item, data);
    }

    public class JobFilterAdapter extends BaseQuickAdapter<CompanyPersonFillterBean.DataBean.ValueBean, BaseViewHolder> {
        public JobFilterAdapter(int layoutResId, @Nullable List<CompanyPersonFillterBean.DataBean.ValueBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, CompanyPersonFillterBean.DataBean.ValueBean item) {
            // Triggered by whichever row binds first, so the restore happens lazily when the list
            // first renders, not in the constructor.
            if (!oldDataApplied) {
                int index = oldDataIndex;
                addItemSelected(index);
                // A -1 index still reaches addItemSelected, but the listener is notified only for
                // a real position.
                if (oldDataListener != null && index != -1) {
                    oldDataListener.onOldDataExist(index);
                }
                oldDataApplied = true;
            }
            helper.setText(R.id.tv_item_name, item.getName());
            setChooseItem(helper);
        }
    }


}
