/*
 * Shows value filter options as plain name rows, with the selection styling of each row left to
 * setChooseItem. Unlike PersonFilterCompanyValueMenu it takes no stored index and never calls
 * setMaxChoose, so nothing is preselected here.
 */
package cn.telveza.recruit.wigt.job.company;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.bean.company.CompanyPersonFillterBean;
import cn.telveza.recruit.wigt.job.BaseMenuRecycleView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PersonCompanyValueMenu extends BaseMenuRecycleView<CompanyPersonFillterBean.DataBean.ValueBean> {
    public PersonCompanyValueMenu(Context context, RecyclerView rc) {
        super(context, rc);
    }

    @Override
    protected BaseQuickAdapter<CompanyPersonFillterBean.DataBean.ValueBean, BaseViewHolder> getBaseQuickAdapter() {
        // The adapter is built over the inherited data field and uses the shared filter row
        // layout.
        return new JobFilterAdapter(R.layout.item_rc_choose_jobfillter_item, data);
    }

    public class JobFilterAdapter extends BaseQuickAdapter<CompanyPersonFillterBean.DataBean.ValueBean, BaseViewHolder> {
        public JobFilterAdapter(int layoutResId, @Nullable List<CompanyPersonFillterBean.DataBean.ValueBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, CompanyPersonFillterBean.DataBean.ValueBean item) {
            helper.setText(R.id.tv_item_name, item.getName());
            // Runs after the text is set, on every bind, so a recycled row always takes the
            // selection state of its new item.
            setChooseItem(helper);
        }
    }


}
