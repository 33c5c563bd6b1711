/*
 * Supplies a menu list of work position items by extending BaseMenuRecycleView over
 * WorkPositionListBean and giving it the adapter it needs. The inner adapter writes each item's
 * work position name into one row layout, then calls the inherited setChooseItem1 with that row's
 * holder so the base menu can apply its choose styling.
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

public class PersonWorkPositionMenu extends BaseMenuRecycleView<CompanyPersonFillterBean.DataBean.WorkPositionListBean> {

    public PersonWorkPositionMenu(Context context, RecyclerView rc) {
        super(context, rc);
    }

    @Override
    protected BaseQuickAdapter getBaseQuickAdapter() {

        // Hands the inherited data list to the adapter as its item source, so the rows come from
        // whatever the base class keeps in data.
        return new JobFliterAdapter(R.layout.item_rc_choose_jobfillter_item, data);
    }

    public class JobFliterAdapter extends BaseQuickAdapter<CompanyPersonFillterBean.DataBean.WorkPositionListBean, BaseViewHolder> {

        public JobFliterAdapter(int layoutResId, @Nullable List<CompanyPersonFillterBean.DataBean.WorkPositionListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, CompanyPersonFillterBean.DataBean.WorkPositionListBean item) {
            helper.setText(R.id.tv_item_name, item.getWorkPositionName());
            setChooseItem1(helper);
        }
    }

}
