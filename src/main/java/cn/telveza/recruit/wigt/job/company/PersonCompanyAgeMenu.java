/*
 * Drives a single-choice age filter list: the constructor caps selection at one and stores a
 * previously chosen index, and the adapter renders each AgeBean's name into the shared filter row
 * layout. The stored index is applied once, during the first row bind, and then setChooseItem
 * styles each row. The listener hears about the restored index only when it is not -1.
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

public class PersonCompanyAgeMenu extends BaseMenuRecycleView<CompanyPersonFillterBean.DataBean.AgeBean> {
    /**
     * Set after the first convert call, so the stored index is applied once per menu rather than
     * on every rebind or scroll.
     */
    private boolean oldDataApplied;
    private int oldDataIndex;
    private final IndexFilterHelper.OldDataListener oldDataListener;

    public PersonCompanyAgeMenu(Context context, RecyclerView rc, int oldDataIndex, IndexFilterHelper.OldDataListener listener) {
        super(context, rc);
        this.oldDataIndex = oldDataIndex;
        setMaxChoose(1);
        this.oldDataListener = listener;
    }

    @Override
    protected BaseQuickAdapter<CompanyPersonFillterBean.DataBean.AgeBean, BaseViewHolder> getBaseQuickAdapter() {
        return new JobFilterAdapter(R.layout.item_rc_choose_jobfillter_item, data);
    }

    public class JobFilterAdapter extends BaseQuickAdapter<CompanyPersonFillterBean.DataBean.AgeBean, BaseViewHolder> {
        public JobFilterAdapter(int layoutResId, @Nullable List<CompanyPersonFillterBean.DataBean.AgeBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, CompanyPersonFillterBean.DataBean.AgeBean item) {
            // Runs on whichever row binds first, not on the row at oldDataIndex, so the restore
            // waits until the list is first drawn.
            if (!oldDataApplied) {
                int index = oldDataIndex;
                addItemSelected(index);
                // A -1 index still goes to addItemSelected, but the listener is told only about a
                // real position.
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
