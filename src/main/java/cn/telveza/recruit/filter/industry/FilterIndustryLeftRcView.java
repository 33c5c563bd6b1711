/*
 * Shows the top-level categories as a vertical list whose rows are built by the inner adapter over
 * the base class's dataList. The row whose layout position equals clickPosition is drawn as
 * selected, with larger bold text and item_count_tv toggled. Every other row uses the smaller
 * normal-weight size. The activity listens for row taps to switch the right-hand grid.
 */
package cn.telveza.recruit.filter.industry;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.bean.job.IndustryBean;
import cn.telveza.recruit.ui.comm.usercv.BaseCvRecycleView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 一级行业列表
 */
public class FilterIndustryLeftRcView extends BaseCvRecycleView<IndustryBean.DataBean> {

    public FilterIndustryLeftRcView(Context context, RecyclerView rc) {
        super(context, rc);
    }

    @Override
    protected BaseQuickAdapter<IndustryBean.DataBean, BaseViewHolder> getBaseQuickAdapter() {
        return new CertificateAdapter(dataList);
    }

    private class CertificateAdapter extends BaseQuickAdapter<IndustryBean.DataBean, BaseViewHolder> {

        public CertificateAdapter(@Nullable List<IndustryBean.DataBean> data) {
            super(R.layout.layout_filter_industry_left_item, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, IndustryBean.DataBean item) {
            TextView itemTitle = helper.getView(R.id.tv_job_name);
            // Selection is compared by adapter position, so it refers to a row index, not a
            // category id.
            int itemPosition = helper.getLayoutPosition();

            boolean isSelected = clickPosition == itemPosition;

            if (itemTitle != null) {
                itemTitle.setText(item.getProfessionName());

                // Selected rows use font_size_14 and all others font_size_13, both read in pixels.
                itemTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, isSelected ? mContext.getResources().getDimensionPixelSize(R.dimen.font_size_14) :
                        mContext.getResources().getDimensionPixelSize(R.dimen.font_size_13));
                // Builds on the row's current typeface, so only the weight changes between bold
                // and normal.
                itemTitle.setTypeface(Typeface.create(itemTitle.getTypeface(), isSelected ? Typeface.BOLD : Typeface.NORMAL));
            }

            helper.setGone(R.id.item_count_tv, isSelected);
        }
    }
}
