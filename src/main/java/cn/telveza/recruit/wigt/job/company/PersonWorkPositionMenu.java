/*
 * Lists work position options for the person filter. Each WorkPositionListBean is shown by its
 * position name in the shared filter row layout, with selection styling done by setChooseItem on
 * every bind. No choice limit or restored index is set here.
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

public class PersonWorkPositionMenu extends BaseMenuRecycleView<CompanyPersonFillterBean.DataBean.WorkPositionListBean> {
    public PersonWorkPositionMenu(Context context, RecyclerView rc) {
        super(context, rc);
    }

    @Override
    protected BaseQuickAdapter getBaseQuickAdapter() {
        return new JobFliterAdapter(R.layout.item_rc_choose_jobfillter_item,data);
    }

    public class JobFliterAdapter extends BaseQuickAdapter<CompanyPersonFillterBean.DataBean.WorkPositionListBean, BaseViewHolder> {

        public JobFliterAdapter(int layoutResId, @Nullable List<CompanyPersonFillterBean.DataBean.WorkPositionListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, CompanyPersonFillterBean.DataBean.WorkPositionListBean dataItemsBean) {
            helper.setText(R.id.tv_item_name,dataItemsBean.getWorkPositionName());
            // Applied on each bind so a recycled row reflects the selection of the item now bound
            // to it.
            setChooseItem(helper);
        }
    }
}
