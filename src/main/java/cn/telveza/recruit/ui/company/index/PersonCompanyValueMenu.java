/*
 * A filter list of value options that binds each option's name and leaves how a selection looks to
 * setChooseItem1. Unlike the age and filter-value menus, it calls no setMaxChoose and applies no
 * preselected index, so the choice limit is whatever BaseMenuRecycleView uses.
 */
package cn.telveza.recruit.ui.company.index;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.bean.company.CompanyPersonFillterBean;
import cn.telveza.recruit.ui.base.BaseMenuRecycleView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PersonCompanyValueMenu extends BaseMenuRecycleView<CompanyPersonFillterBean.DataBean.ValueBean> {

    public PersonCompanyValueMenu(Context context, RecyclerView rc) {
        super(context, rc);
    }

    @Override
    protected BaseQuickAdapter<CompanyPersonFillterBean.DataBean.ValueBean, BaseViewHolder> getBaseQuickAdapter() {
        return new JobFilterAdapter(R.layout.item_rc_choose_jobfillter_item, data);
    }

    /**
     * An inner class, so convert can call the outer menu's setChooseItem1.
     */
    public class JobFilterAdapter extends BaseQuickAdapter<CompanyPersonFillterBean.DataBean.ValueBean, BaseViewHolder> {

        public JobFilterAdapter(int layoutResId, @Nullable List<CompanyPersonFillterBean.DataBean.ValueBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, CompanyPersonFillterBean.DataBean.ValueBean item) {
            helper.setText(R.id.tv_item_name, item.getName());
            setChooseItem1(helper);
        }
    }

}
