/*
 * Fills rows for collected job positions with the job name, company, salary, welfare labels, a
 * joined location, work-time and degree line, and status icons. convert runs for each bound row
 * and clears the welfare and status containers before filling them again, because a recycled row
 * view still holds the children added for an earlier item. The status icons themselves are built
 * by the shared IndexFragHelper.
 */
package cn.telveza.recruit.adapter.job;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.telveza.recruit.R;
import cn.telveza.recruit.bean.job.WorkPositionListBean;
import cn.telveza.recruit.ui.index.IndexFragHelper;
import cn.telveza.recruit.util.StringBuilderUtil;
import cn.telveza.recruit.wigt.CustomLableLayout;
import cn.telveza.recruit.wigt.FlowLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class JobMineCollectAdapter extends BaseQuickAdapter<WorkPositionListBean, BaseViewHolder> {
    /**
     * Set by the three-argument constructor, otherwise taken from the row view in convert.
     * convert passes it to new label views and to IndexFragHelper.
     */
    Context mContext;

    public JobMineCollectAdapter(int layoutResId, @Nullable List<WorkPositionListBean> data) {
        super(layoutResId, data);
    }

    public JobMineCollectAdapter(Context context, int layoutResId, @Nullable List<WorkPositionListBean> data) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, WorkPositionListBean item) {
        // With the two-argument constructor, the context comes from the first bound row and is
        // then reused for later rows.
        if (mContext == null) mContext = helper.itemView.getContext();
        helper.setText(R.id.tv_job_name, item.getWorkPositionName());
        helper.setText(R.id.tv_company, item.getEnterpriseName());
        FlowLayout welfare_fl = helper.getView(R.id.welfare_fl);
        // Without this, a recycled row would keep the previous item's welfare labels and add the
        // new ones after them.
        welfare_fl.removeAllViews();
        List<String> welfareLists = item.getWelfare();
        for (int i = 0; i < welfareLists.size(); i++) {
            CustomLableLayout customLableLayout = new CustomLableLayout(mContext);
            customLableLayout.setLabName(welfareLists.get(i));
            welfare_fl.addView(customLableLayout);
        }
        StringBuilderUtil builderUtil = new StringBuilderUtil();
        // Each of the first three fields gets " | " as its tail and the degree gets an empty tail.
        // cutTail is then given the same separator, so the line is built with " | " between
        // fields.
        builderUtil.appendWithTail(item.getCityName(), " | ")
                .appendWithTail(item.getDistrictName(), " | ")
                .appendWithTail(item.getWorkTime(), " | ")
                .appendWithTail(item.getDegreeName(), "");
        builderUtil.cutTail(" | ");
        helper.setText(R.id.tv_job_need, builderUtil.toString());
        helper.setText(R.id.tv_money, item.getSalary());
        // A null or empty label list clears the container instead. Otherwise a recycled row would
        // keep the icons of the item it showed before.
        if (null != item.getLabelList() && !item.getLabelList().isEmpty()) {
            IndexFragHelper.getInstance().addJobLabel(mContext, helper.getView(R.id.status_icon_ll), item.getLabelList());
        } else {
            LinearLayout status_icon_ll = helper.getView(R.id.status_icon_ll);
            status_icon_ll.removeAllViews();
        }
    }
}
