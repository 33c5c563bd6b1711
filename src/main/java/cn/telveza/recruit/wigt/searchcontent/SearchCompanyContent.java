/*
 * Lists the company results of a search. Each row shows the company logo and the name, with the
 * search text highlighted. A row tap opens the company detail page with the row's id. Load-more
 * asks the hosting SearchCircleActivity for the page held in pageIndex, which is changed only
 * through setPageIndex. The item adapter reads the search text from its own context, so that
 * context must also be the activity.
 */
package cn.telveza.recruit.wigt.searchcontent;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.telveza.recruit.R;
import cn.telveza.recruit.bean.circle.SearchCircleBean;
import cn.telveza.recruit.ui.circle.CircleCompanyDetailActivity;
import cn.telveza.recruit.ui.circle.SearchCircleActivity;
import cn.telveza.recruit.util.Glide.GlideTools;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.Locale;

public class SearchCompanyContent extends BaseSearchCircleContentView<SearchCircleBean.DataBean.EnterpriseBean.RowsBean> {

    private int pageIndex = 1;
    Context context;
    public SearchCompanyContent(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected BaseQuickAdapter<SearchCircleBean.DataBean.EnterpriseBean.RowsBean, BaseViewHolder> getBaseQuickAdapter() {
        return new CompanyItemAdapter(R.layout.item_rc_search_circle_company, datas);
    }

    public int getPageIndex() {
        return pageIndex;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        CircleCompanyDetailActivity.gotoCircleCompanyDetailActivity(context, datas.get(position).getPK_EID());
    }

    /**
     * A context that is not SearchCircleActivity makes the cast fail; the exception is printed and
     * no page is requested.
     */
    @Override
    protected void onLoadMoreOnclick() {
        try {
            ((SearchCircleActivity) context).loadMoreReqGetCircleEnterprise(pageIndex);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    private static class CompanyItemAdapter extends BaseQuickAdapter<SearchCircleBean.DataBean.EnterpriseBean.RowsBean, BaseViewHolder> {


        public CompanyItemAdapter(int layoutResId, @Nullable List<SearchCircleBean.DataBean.EnterpriseBean.RowsBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, SearchCircleBean.DataBean.EnterpriseBean.RowsBean item) {
            // Read on every bind, so rows bound after the search text changes use the new text.
            String curSearchText = ((SearchCircleActivity) mContext).getCurSearchText();
            String spanSearch = mContext.getString(R.string.circle_search_span_str);

            String name = item.getName() == null ? "" : item.getName();
            // A null name is treated as empty; an empty name skips highlighting and goes to Html.fromHtml as is.
            if (!TextUtils.isEmpty(name)) {
                // Every occurrence is wrapped by the resource pattern, e.g. name "Star Tech" with
                // search "Tech" keeps "Star " and replaces "Tech" with the formatted span, which
                // Html.fromHtml then renders.
                name = name.replace(curSearchText, String.format(Locale.getDefault(),spanSearch, curSearchText));
            }

            helper.setText(R.id.tv_company, Html.fromHtml(name));

            GlideTools.loadRoundImageOveride(mContext, item.getLogoUrl(), (ImageView) helper.getView(R.id.iv_company_logo),6,150,150);
        }
    }
}
