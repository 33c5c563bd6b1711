/*
 * Grid of welfare tags where clicks toggle entries on and off. While isInit is true, binding
 * selects each row whose ID is in matcherIdList. The first click or falseIsInit ends that phase,
 * and after that the base trim applies the chooseTotalSize cap.
 */
package cn.telveza.recruit.wigt.job;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.bean.company.CompanyWelfareBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class JobWelfareContentView extends BaseMenuRecycleView<CompanyWelfareBean.DataBean> {

    private List<String> matcherIdList;
    /**
     * Set after super(), before any row is bound.
     */
    private boolean isInit;

    public JobWelfareContentView(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
        isInit = true;
    }

    @Override
    protected BaseQuickAdapter<CompanyWelfareBean.DataBean, BaseViewHolder> getBaseQuickAdapter() {
        return new JobFilterAdapter(R.layout.item_rc_choose_jobfillter_item, data);
    }

    public class JobFilterAdapter extends BaseQuickAdapter<CompanyWelfareBean.DataBean, BaseViewHolder> {
        public JobFilterAdapter(int layoutResId, @Nullable List<CompanyWelfareBean.DataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder baseViewHolder, final CompanyWelfareBean.DataBean s) {
            // Preselection still goes through addItemSelected, so the cap applies here. With the
            // default cap of 1 and matching rows 0 and 2, only 2 stays chosen.
            if (isInit && matcherIdList != null) {
                if (matcherIdList.contains(s.getWelfareID())) {
                    addItemSelected(baseViewHolder.getAdapterPosition());
                }
            }
            baseViewHolder.setText(R.id.tv_item_name, s.getWelfareName());
            setChooseItemOnlyInWelfare(baseViewHolder, isInit);
        }
    }

    public void falseIsInit() {
        isInit = false;
    }

    public void setMatcherIdList(List<String> matcherIdList) {
        this.matcherIdList = matcherIdList;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        toggleSelected(position);
        isInit = false;
    }

}
