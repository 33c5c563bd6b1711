/*
 * Drives the welfare filter menu, where several welfare options can be selected at once. At first,
 * every row whose welfare ID is in matcherIdList is selected as it binds; after the first tap, or
 * a call to falseIsInit, selection changes only through taps. Taps toggle a position in
 * choosePosQueue. Outside the initial phase, each bind removes one queued position once the queue
 * grows past chooseTotalSize, then paints the row's selected or plain background.
 */
package cn.telveza.recruit.ui.normal.index;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.bean.company.CompanyWelfareBean;
import cn.telveza.recruit.ui.base.BaseMenuRecycleView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 福利选择的菜单
 */
public class JobWelfareContentView extends BaseMenuRecycleView<CompanyWelfareBean.DataBean> {

    /**
     * IDs to preselect; null means nothing is preselected.
     */
    private List<String> matcherIdList;
    /**
     * True until the first tap or falseIsInit; while true, binding may add matches and the queue
     * is never trimmed.
     */
    private boolean isInit = true;

    public JobWelfareContentView(Context context, RecyclerView rc) {
        super(context, rc);
    }

    public class JobFilterAdapter extends BaseQuickAdapter<CompanyWelfareBean.DataBean, BaseViewHolder> {
        public JobFilterAdapter(int layoutResId, @Nullable List<CompanyWelfareBean.DataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, CompanyWelfareBean.DataBean item) {
            // Matching rows are selected only during the initial phase. After a click or
            // falseIsInit, rebinding never re-adds a match the user has since deselected. A match
            // already selected is not added again (its own refresh rebinds it).
            if (isInit && matcherIdList != null && matcherIdList.contains(item.getWelfareID())
                    && !choosePosQueue.contains(helper.getAdapterPosition())) {
                addItemSelected(helper.getAdapterPosition());
            }
            helper.setText(R.id.tv_item_name, item.getWelfareName());
            updateItemStyle(helper, isInit);
        }
    }


    @Override
    protected BaseQuickAdapter<CompanyWelfareBean.DataBean, BaseViewHolder> getBaseQuickAdapter() {
        return new JobFilterAdapter(R.layout.item_rc_choose_jobfillter_item, data);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        // Ending the initial phase here means later rebinds neither re-add matches the user turned
        // off nor skip the size limit.
        toggleSelected(position);
        isInit = false;
    }

    /**
     * 单独处理高亮
     */
    private void updateItemStyle(BaseViewHolder helper, boolean isInit) {
        // Only one entry is polled per bind, even if the queue is more than one over. For example,
        // with chooseTotalSize 3, a fourth toggle makes the size 4, and the next bind polls the
        // head to bring it back to 3.
        if (!isInit && choosePosQueue.size() > chooseTotalSize) {
            choosePosQueue.poll();
        }
        RelativeLayout rlLayout = helper.getView(R.id.rl_job);
        if (choosePosQueue.contains(helper.getAdapterPosition())) {
            rlLayout .setBackground(ContextCompat.getDrawable(mContext, R.drawable.item_selected_bg));
        } else {
            rlLayout .setBackground(ContextCompat.getDrawable(mContext, R.drawable.item_not_selected_bg));
        }
        // The text color is the same whether or not the row is selected; only the background shows
        // the state.
        helper.setTextColor(R.id.tv_item_name, ContextCompat.getColor(mContext, R.color.common_dark_text_color));
    }

    /**
     * To take effect this must be called before the rows bind while isInit is still true; rows
     * already bound are not rechecked until they rebind.
     */
    public void setMatcherIdList(List<String> welfaresList) {
        this.matcherIdList = welfaresList;
    }

    /**
     * Ends the initial phase without a tap, so later binds stop preselecting matches and begin
     * enforcing the size limit.
     */
    public void falseIsInit() {
        isInit = false;
    }
}
