/*
 * A single-choice age filter list on BaseMenuRecycleView that restores an earlier choice when its
 * first row binds. The stored index is passed to addItemSelected once, and the listener is told
 * about it only when the index is not -1. Every row shows its name, and setChooseItem1 styles it.
 */
package cn.telveza.recruit.ui.company.index;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.bean.company.CompanyPersonFillterBean;
import cn.telveza.recruit.ui.IndexFilterHelper;
import cn.telveza.recruit.ui.base.BaseMenuRecycleView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PersonCompanyAgeMenu extends BaseMenuRecycleView<CompanyPersonFillterBean.DataBean.AgeBean> {

    /**
     * The index to preselect. -1 still goes to addItemSelected but is never reported to
     * oldDataListener.
     */
    private int initialSelectedIndex;
    /**
     * Makes the preselection run on the first bind only, not again when rows rebind on scroll.
     */
    private boolean oldDataApplied;
    private final IndexFilterHelper.OldDataListener oldDataListener;

    public PersonCompanyAgeMenu(Context context, RecyclerView rc, int index, IndexFilterHelper.OldDataListener listener) {
        super(context, rc);
        initialSelectedIndex = index;
        setMaxChoose(1);
        oldDataListener = listener;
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
            // Runs inside convert, so the preselection happens only once rows exist to bind. An
            // empty list never applies it.
            if (!oldDataApplied) {
                int id = initialSelectedIndex;
                addItemSelected(id);
                if (oldDataListener != null && id != -1) {
                    oldDataListener.onOldDataExist(id);
                }
                oldDataApplied = true;
            }
            helper.setText(R.id.tv_item_name, item.getName());
            setChooseItem1(helper);
        }
    }

}
