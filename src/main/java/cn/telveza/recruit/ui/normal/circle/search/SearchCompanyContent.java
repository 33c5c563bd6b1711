/*
 * Shows company search results, each row holding the company name with the query highlighted and a
 * rounded logo. Rows come from the inherited dataList. The host context must be a
 * SearchCircleActivity, which supplies the search text and serves enterprise load-more requests
 * with pageIndex. Tapping a row opens the company detail page for that row's enterprise id.
 */
package cn.telveza.recruit.ui.normal.circle.search;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.telveza.recruit.R;
import cn.telveza.recruit.bean.circle.SearchCircleBean;
import cn.telveza.recruit.ui.normal.circle.CircleCompanyDetailActivity;
import cn.telveza.recruit.util.Glide.GlideTools;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.Locale;

/**
 * 圈子 - 搜索详情-企业
 *
 */

public class SearchCompanyContent extends SearchContentLayout<SearchCircleBean.DataBean.EnterpriseBean.RowsBean> {
    /**
     * Sent with the enterprise load-more request; it changes only through setPageIndex.
     */
    private int pageIndex = 1;

    Context context;

    public SearchCompanyContent(Context context) {
        super(context);
        this.context = context;
    }

    /// -----------------------------------------------------------------------------------------------------------------

    /**
     * 适配器
     */
    private class CircleCompanyAdapter extends BaseQuickAdapter<SearchCircleBean.DataBean.EnterpriseBean.RowsBean, BaseViewHolder> {

        public CircleCompanyAdapter(int layoutResId, @Nullable List<SearchCircleBean.DataBean.EnterpriseBean.RowsBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, SearchCircleBean.DataBean.EnterpriseBean.RowsBean item) {
            // mContext is the adapter's context, cast so the activity's current search text can be
            // read.
            String searchString = ((SearchCircleActivity) mContext).getCurSearchText();
            String name = item.getName();

            if (!TextUtils.isEmpty(name)) {
                // The name is not HTML-escaped before matching, and every exact, case-sensitive
                // match is wrapped. For example, searching 科技 in ABC科技 wraps only its last two
                // characters.
                name = name.replace(searchString, String.format(Locale.getDefault(), mCircleSearchSpanStr, searchString));
            }

            // A null name is shown as empty text.
            helper.setText(R.id.tv_company, Html.fromHtml(name == null ? "" : name));
            //公司图片
            GlideTools.loadRoundImageOveride(mContext, item.getLogoUrl(), (ImageView) helper.getView(R.id.iv_company_logo), 6, 150, 150);


        }
    }

    @NonNull
    @Override
    protected BaseQuickAdapter<SearchCircleBean.DataBean.EnterpriseBean.RowsBean, BaseViewHolder> getBaseQuickAdapter() {
        return new CircleCompanyAdapter(R.layout.item_rc_search_circle_company, dataList);
    }

    public int getPageIndex() {
        return pageIndex;
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Opens the company page for the enterprise id of the row at position.
        CircleCompanyDetailActivity.launchActivity(context, dataList.get(position).getPK_EID());

    }

    @Override
    protected void onLoadMoreOnclick() {
        // A failing cast or request is caught and printed.
        try {
            //加载更多。。。
            ((SearchCircleActivity) context).loadMoreReqGetCircleEnterprise(pageIndex);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }


}
