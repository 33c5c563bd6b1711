/*
 * Search-result section for circle articles. Each row shows the item's description as its title,
 * and tapping a row opens the article detail by its PK_CID through CircleFragHelper. Load-more
 * taps are forwarded to the hosting SearchCircleActivity with the current pageIndex, which callers
 * adjust through setPageIndex.
 */
package cn.telveza.recruit.wigt.searchcontent;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.telveza.recruit.R;
import cn.telveza.recruit.bean.circle.SearchCircleBean;
import cn.telveza.recruit.ui.circle.CircleFragHelper;
import cn.telveza.recruit.ui.circle.SearchCircleActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SearchArticleContent extends BaseSearchCircleContentView<SearchCircleBean.DataBean.RowsBean> {
    /**
     * Assigned only after the base constructor returns, so it is still null while the adapter is
     * built; it is first read later, when rows bind or load more is tapped.
     */
    Context context;
    public SearchArticleContent(Context context) {
        super(context);
        this.context=context;
    }

    @Override
    protected BaseQuickAdapter<SearchCircleBean.DataBean.RowsBean, BaseViewHolder> getBaseQuickAdapter() {
        return new ArticleAdapter(R.layout.item_circle_rc_article,datas);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    public interface OnVideoItemClick {
        void onVideoClick(int position);

        void onMenuClick(int position);
    }

    private class ArticleAdapter extends BaseQuickAdapter<SearchCircleBean.DataBean.RowsBean, BaseViewHolder>{

        public ArticleAdapter(int layoutResId, @Nullable List<SearchCircleBean.DataBean.RowsBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, SearchCircleBean.DataBean.RowsBean item) {
             bindArticle(helper,item);
        }
    }
    private void bindArticle(BaseViewHolder helper, SearchCircleBean.DataBean.RowsBean item){
        helper.setText(R.id.tv_article_title,item.getDescription());
        // The listener captures this row's item, so a recycled view gets a new listener for its
        // new item on every bind.
        helper.getView(R.id.rl_dyItem).setOnClickListener(v-> CircleFragHelper.getInstance().openCircleArticleDetail(context,item.getPK_CID()));
    }
    /**
     * Starts at 1 and changes only through setPageIndex.
     */
    private int pageIndex=1;

    public int getPageIndex() {
        return pageIndex;
    }
    @Override
    protected void onLoadMoreOnclick() {
        // Assumes the view was created with the activity as its context; any other context makes
        // the cast fail, and the exception is printed and the tap ignored.
        try {
            ((SearchCircleActivity)context).loadMoreReqGetArticle(pageIndex);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }
}
