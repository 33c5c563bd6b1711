/*
 * Fills a row of a saved-positions list from a WorkPositionListBean. convert sets the enterprise
 * logo, an optional top label, the job name, the company name, up to three welfare tags and a
 * summary line. It ends with the salary. The summary is assembled in one StringBuilderUtil that
 * all rows share, so it is cleared at the start of each bind.
 */
package cn.telveza.recruit.ui.adapter.job;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.bean.EnterpriseInfoBean;
import cn.telveza.recruit.bean.job.WorkPositionListBean;
import cn.telveza.recruit.ui.IndexFragHelper;
import cn.telveza.recruit.util.StringBuilderUtil;
import cn.telveza.recruit.util.imageloader.ImageLoaderHelper;
import cn.telveza.recruit.wigt.CustomLableLayout;
import cn.telveza.recruit.wigt.FlowLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Binds saved positions. Views are created with the context passed to the three-argument
 * constructor, otherwise with the row view's.
 */
public class JobMineCollectAdapter extends BaseQuickAdapter<WorkPositionListBean, BaseViewHolder> {

    /**
     * Stays null after the two-argument constructor until the first bind, which takes the row
     * view's context and keeps it for all later rows.
     */
    private Context context;
    /**
     * Shared by every bind and reused rather than allocated per row; convert clears it before
     * building each row's summary.
     */
    private final StringBuilderUtil contentBuilder = new StringBuilderUtil();

    public JobMineCollectAdapter(int layoutResId, @Nullable List<WorkPositionListBean> data) {
        super(layoutResId, data);
    }

    public JobMineCollectAdapter(Context context, int layoutResId, @Nullable List<WorkPositionListBean> data) {
        super(layoutResId, data);
        this.context = context;

    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, WorkPositionListBean item) {
        // Filled lazily, so each later bind reuses the context of the first bound row.
        if (context == null) context = helper.itemView.getContext();
        String logoUrl;
        EnterpriseInfoBean enterprise = item.getEnterprise();
        if (enterprise != null) {
            logoUrl = enterprise.getLogoUrl();
        } else {
            // With no enterprise object the loader is given an empty URL instead of null.
            logoUrl = "";
        }
        ImageLoaderHelper.loadEnterpriseLogo(context, (ImageView) helper.getView(R.id.work_position_iv), logoUrl);
        // A null or empty label list hides the top label; otherwise IndexFragHelper fills the text
        // view from the labels.
        if (item.getLabelList() == null || item.getLabelList().isEmpty()) {
            helper.setGone(R.id.pin_top_tv, false);
        } else {
            helper.setGone(R.id.pin_top_tv, true);
            IndexFragHelper.getInstance().pinLeftTopLabel(context, (AppCompatTextView) helper.getView(R.id.pin_top_tv),item.getLabelList());
        }

        helper.setText(R.id.tv_job_name, item.getWorkPositionName());
        if (!TextUtils.isEmpty(item.getEnterpriseName())) {
            // In this holder library, setGone with true shows the view and with false sets it to
            // GONE.
            helper.setGone(R.id.tv_company, true);
            helper.setText(R.id.tv_company, item.getEnterpriseName());
        } else {
            helper.setGone(R.id.tv_company, false);
            // The text is also reset, so a recycled row does not keep the previous company name.
            helper.setText(R.id.tv_company, "");
        }
        FlowLayout flowLayout = helper.getView(R.id.welfare_fl);
        // The FlowLayout keeps the tags of the row it was last bound to, so it is emptied before
        // new tags are added.
        flowLayout.removeAllViews();
        List<String> welfareName = item.getWelfare();
        if (welfareName != null && !welfareName.isEmpty()) {
            flowLayout.setVisibility(View.VISIBLE);
            // At most three tags are shown, each capped at four ems of text.
            for (int i = 0; i < Math.min(welfareName.size(), 3); i++) {
                CustomLableLayout customLab = new CustomLableLayout(context);
                customLab.setLabName(welfareName.get(i));
                customLab.setTextMaxEms(4);
                flowLayout.addView(customLab);
            }
            // Any further tags are collapsed into one "…" tag. Five benefits give three tags plus
            // "…"; exactly three give three tags and no ellipsis.
            if (welfareName.size() > 3) {
                CustomLableLayout customLab = new CustomLableLayout(context);
                customLab.setLabName("…");
                flowLayout.addView(customLab);
            }

        } else {
            flowLayout.setVisibility(View.GONE);
        }

        contentBuilder.clearContent();
        // An id containing "nkp" adds the 委托 marker after the degree, with " · " as the separator
        // before it.
        if (item.getPK_WPID().contains("nkp")) {
            contentBuilder.appendWithTail(item.getCityName(), " · ")
                          .appendWithTail(item.getDistrictName(), " · ")
                          .appendWithTail(item.getWorkTime(), " · ")
                          .appendWithTail(item.getDegreeName(), " · ")
                          .appendWithTail("委托", "");
        } else {
            contentBuilder.appendWithTail(item.getCityName(), " · ")
                          .appendWithTail(item.getDistrictName(), " · ")
                          .appendWithTail(item.getWorkTime(), " · ")
                          .appendWithTail(item.getDegreeName(), "");
        }
        // Called after all the appends and before the builder is read, so the summary is read only
        // after cutTail has handled any trailing " · ".
        contentBuilder.cutTail(" · ");
        String need = contentBuilder.toString();
        // An empty summary hides the line and blanks its text, so a recycled row shows no stale
        // text.
        if (!TextUtils.isEmpty(need)) {
            helper.setGone(R.id.tv_job_need, true);
            helper.setText(R.id.tv_job_need, need);
        } else {
            helper.setGone(R.id.tv_job_need, false);
            helper.setText(R.id.tv_job_need, "");
        }

        helper.setText(R.id.tv_money, item.getSalary());
    }


}
