/*
 * Person section of the circle search results. It binds PublishConsumerBean rows with name,
 * company, position and avatar, and highlights the current search text in each text field. Tapping
 * a row opens that person's detail screen, and load more asks the hosting SearchCircleActivity for
 * the page held in pageIndex. The context must be that activity for the highlight, the load-more
 * cast and the Activity cast on item clicks.
 */
package cn.telveza.recruit.ui.normal.circle.search;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.telveza.recruit.R;
import cn.telveza.recruit.bean.circle.PublishConsumerBean;
import cn.telveza.recruit.ui.normal.circle.CirclePersonDetailActivity2;
import cn.telveza.recruit.util.ConvertUtils;
import cn.telveza.recruit.util.imageloader.ImageLoaderHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.Locale;

public class SearchPersonContent extends SearchContentLayout<PublishConsumerBean> {
	/**
	 * Page requested on load more, starting at 1; in this class only setPageIndex changes it, so
	 * the caller must advance it after each page.
	 */
	private int pageIndex = 1;

	/**
	 * Set after the base constructor returns, so it is still null while getBaseQuickAdapter runs.
	 */
	Context context;

	public SearchPersonContent(Context context)
	{
		super(context);
		this.context = context;
	}

	@Override
	protected BaseQuickAdapter<PublishConsumerBean, BaseViewHolder> getBaseQuickAdapter()
	{
		return new CircleCompanyAdapter(R.layout.item_rc_search_circle_person, dataList);
	}

	public int getPageIndex()
	{
		return pageIndex;
	}

	@Override
	public void onItemClick(BaseQuickAdapter adapter, View view, int position)
	{
		PublishConsumerBean consumer = dataList.get(position);
		CirclePersonDetailActivity2.launchActivity((Activity) context, -1, consumer.getPK_UID());
	}

	@Override
	protected void onLoadMoreOnclick()
	{
		// A context that is not SearchCircleActivity throws ClassCastException here, which is
		// caught and printed, so the click does nothing.
		try {
			((SearchCircleActivity) context).loadMoreReqGetCircleUser(pageIndex);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setPageIndex(int pageIndex)
	{
		this.pageIndex = pageIndex;
	}

	private class CircleCompanyAdapter extends BaseQuickAdapter<PublishConsumerBean, BaseViewHolder> {

		public CircleCompanyAdapter(@LayoutRes int layoutResId, @Nullable List<PublishConsumerBean> data)
		{
			super(layoutResId, data);
		}

		@Override
		protected void convert(@NonNull BaseViewHolder helper, PublishConsumerBean item)
		{
			String searchText = ((SearchCircleActivity) mContext).getCurSearchText();

			String personNameStr = item.getName();
			// Each non-empty field has every case-sensitive occurrence of the search text wrapped
			// via the format string; with search 'an', 'Anna Han' changes only the 'an' in 'Han'.
			String personName = !TextUtils.isEmpty(personNameStr) ? personNameStr.replace(searchText, String.format(Locale.getDefault(), mCircleSearchSpanStr, searchText)) : personNameStr;

			String companyNameStr = item.getWorkCompanyName();
			String companyName = !TextUtils.isEmpty(companyNameStr) ? companyNameStr.replace(searchText, String.format(Locale.getDefault(), mCircleSearchSpanStr, searchText)) : companyNameStr;

			String postNameStr = item.getWorkPositionName();
			String postName = !TextUtils.isEmpty(postNameStr) ? postNameStr.replace(searchText, String.format(Locale.getDefault(), mCircleSearchSpanStr, searchText)) : postNameStr;

			// Null fields become empty text, and the result is parsed as HTML so the inserted
			// markup renders.
			helper.setText(R.id.tv_userName, Html.fromHtml(personName == null ? "" : personName));
			helper.setText(R.id.tv_company, Html.fromHtml(companyName == null ? "" : companyName));
			helper.setText(R.id.tv_post, Html.fromHtml(postName == null ? "" : postName));

			int imageSize = ConvertUtils.dp2px(45);
			ImageLoaderHelper.loadPersonPortrait(mContext, helper.getView(R.id.iv_user_avatar), item.getHeadPortrait(), new int[]{imageSize, imageSize});
		}
	}
}
