/*
 * Shows circle-article search results in a second row layout. Each row shows the description
 * formatted through mCircleSearchSpanStr, plus a line of comment and like counts. Tapping a row
 * opens the article detail by the item's PK_CID, and loading more asks the host
 * SearchCircleActivity for the page in pageIndex.
 */
package cn.telveza.recruit.ui.normal.circle.search;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.telveza.recruit.R;
import cn.telveza.recruit.bean.circle.SearchCircleBean;
import cn.telveza.recruit.ui.normal.circle.CircleFragHelper;
import cn.telveza.recruit.util.StringBuilderUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.Locale;

public class SearchArticleContent2 extends SearchContentLayout<SearchCircleBean.DataBean.RowsBean> {
	Context context;
	
	/**
	 * One builder is shared by all rows, and convert clears it first so text from the previously
	 * bound row does not carry over.
	 */
	private final StringBuilderUtil infoBuilder = new StringBuilderUtil();
	
	public SearchArticleContent2(Context context) {
		super(context);
		this.context = context;
	}
	
	private int pageIndex = 1;
	
	public int getPageIndex() {
		return pageIndex;
	}
	
	public void setPageIndex(int pageIndex) {
		this.pageIndex = pageIndex;
	}
	
	@Override
	public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
		// The position indexes dataList, which is the same list the adapter was built on.
		CircleFragHelper.getInstance().openCircleArticleDetail(context, dataList.get(position).getPK_CID());
	}
	
	@Override
	protected BaseQuickAdapter<SearchCircleBean.DataBean.RowsBean, BaseViewHolder> getBaseQuickAdapter() {
		return new ArticleAdapter(R.layout.item_circle_rc_article2, dataList);
	}
	
	private class ArticleAdapter extends BaseQuickAdapter<SearchCircleBean.DataBean.RowsBean, BaseViewHolder> {
		
		public ArticleAdapter(int layoutResId, @Nullable List<SearchCircleBean.DataBean.RowsBean> data) {
			super(layoutResId, data);
		}
		
		@Override
		protected void convert(@NonNull BaseViewHolder helper, SearchCircleBean.DataBean.RowsBean item) {
			// The format string comes from the base layout, and the description is its only
			// argument.
			helper.setText(
					R.id.search_article_tv,
					String.format(Locale.getDefault(), mCircleSearchSpanStr, item.getDescription()));
			infoBuilder.clearContent();
			// A count is given text only when it is above zero. For example, 3 comments and 0
			// likes give "3评论" and "" here, each followed by the " · " tail. cutTail is then
			// called with that same separator.
			infoBuilder.appendWithTail(item.getCommentNumber() > 0 ? item.getCommentNumber() + "评论" : "", " · ");
			infoBuilder.appendWithTail(item.getPraiseNumber() > 0 ? item.getPraiseNumber() + "点赞" : "", " · ");
			infoBuilder.cutTail(" · ");
			helper.setText(
					R.id.share_article_star_tv,
					infoBuilder.toString());
		}
	}
	
	@Override
	protected void onLoadMoreOnclick() {
		// The cast requires the host to be SearchCircleActivity. Any exception is printed and
		// swallowed.
		try {
			((SearchCircleActivity) context).loadMoreReqGetArticle(pageIndex);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
