/*
 * Shows a category's children in a grid whose column count comes from the constructor (the
 * activity passes 2). Each cell is checked when its id is in clickPositionList, which holds
 * profession ids despite its name. Because checking goes by id, a pick stays checked after a
 * category switch and when its cell is recycled.
 */
package cn.telveza.recruit.filter.industry;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.bean.job.IndustryBean;
import cn.telveza.recruit.ui.comm.usercv.BaseGridRecycleView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class FilterIndustryRightRcView extends BaseGridRecycleView<IndustryBean.DataBean.ChildrenBean> {

    public FilterIndustryRightRcView(Context context, RecyclerView rc, int spanCount) {
        super(context, rc, spanCount);
    }

    @Override
    protected BaseQuickAdapter<IndustryBean.DataBean.ChildrenBean, BaseViewHolder> getBaseQuickAdapter() {
        return new InnerAdapter(dataList);
    }

    private class InnerAdapter extends BaseQuickAdapter<IndustryBean.DataBean.ChildrenBean, BaseViewHolder> {

        public InnerAdapter(@Nullable List<IndustryBean.DataBean.ChildrenBean> data) {
            super(R.layout.layout_filter_industry_right_item, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, IndustryBean.DataBean.ChildrenBean item) {
            helper.setText(R.id.itemCtv, item.getProfessionName());

            helper.getLayoutPosition();

            // Linear search over the selected ids: with ids "12" and "40", a cell with id "40" is
            // checked and one with "7" is not.
            boolean isChecked = false;
            for (int idx = 0; idx < clickPositionList.size(); idx++) {
                if (TextUtils.equals(clickPositionList.get(idx), item.getProfessionID())) {
                    isChecked = true;
                    break;
                }
            }

            helper.setChecked(R.id.itemCtv, isChecked);
        }
    }
}
