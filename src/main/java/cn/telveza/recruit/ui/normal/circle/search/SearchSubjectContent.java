/*
 * Topic section of the circle search results. It binds subject rows with the search text
 * highlighted in the subject name, plus a heat count. Tapping a row opens the topic list for that
 * subject. Load more asks the hosting SearchCircleActivity for the page held in pageIndex.
 */
package cn.telveza.recruit.ui.normal.circle.search;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BuglyHelper;
import cn.telveza.recruit.bean.circle.SearchCircleBean;
import cn.telveza.recruit.ui.normal.circle.CircleHotTopicListActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.Locale;

public class SearchSubjectContent extends SearchContentLayout<SearchCircleBean.DataBean.SubjectDetailBean> {
	/**
	 * Starts at 1 and is only changed through setPageIndex.
	 */
	private int pageIndex = 1;
	Context context;

	public SearchSubjectContent(Context context)
	{
		super(context);
		this.context = context;
	}

	@Override
	protected BaseQuickAdapter<SearchCircleBean.DataBean.SubjectDetailBean, BaseViewHolder> getBaseQuickAdapter()
	{
		return new CircleSubjectAdapter(R.layout.item_rc_search_circle_suject, dataList);
	}

	public int getPageIndex()
	{
		return pageIndex;
	}

	@Override
	public void onItemClick(BaseQuickAdapter adapter, View view, int position)
	{
		// Any exception while launching is printed and passed to BuglyHelper.postException instead
		// of leaving the click handler.
		try {
			CircleHotTopicListActivity.launchActivity(context, dataList.get(position).getSubject());
		} catch (Exception e) {
			e.printStackTrace();
			BuglyHelper.postException(e);
		}
	}

	@Override
	protected void onLoadMoreOnclick()
	{
		// Any exception, such as from a context that is not SearchCircleActivity, is printed and
		// swallowed.
		try {
			((SearchCircleActivity) context).loadMoreReqGetSubject(pageIndex);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setPageIndex(int pageIndex)
	{
		this.pageIndex = pageIndex;
	}

	private class CircleSubjectAdapter extends BaseQuickAdapter<SearchCircleBean.DataBean.SubjectDetailBean, BaseViewHolder> {

		public CircleSubjectAdapter(@LayoutRes int layoutResId, @Nullable List<SearchCircleBean.DataBean.SubjectDetailBean> data)
		{
			super(layoutResId, data);
		}

		@Override
		protected void convert(@NonNull BaseViewHolder helper, SearchCircleBean.DataBean.SubjectDetailBean item)
		{
			String searchText = ((SearchCircleActivity) mContext).getCurSearchText();
			// A null item still clears the subject text and shows a heat of 0, so a recycled row
			// never keeps the previous row's values.
			if (item != null) {
				String subjectStr = item.getSubject();
				if (!TextUtils.isEmpty(subjectStr)) {
					String subject = subjectStr.replace(searchText, String.format(Locale.getDefault(), mCircleSearchSpanStr, searchText));
					helper.setText(R.id.tv_sujectName, Html.fromHtml(subject));
				} else {
					helper.setText(R.id.tv_sujectName, "");
				}
				// Heat is formatted as a decimal count followed by the label suffix; heat 120
				// gives '120热度'.
				helper.setText(R.id.subject_hot_value_tv, String.format(Locale.getDefault(), "%d热度", item.getHeat()));
			} else {
				helper.setText(R.id.tv_sujectName, "");
				helper.setText(R.id.subject_hot_value_tv, String.format(Locale.getDefault(), "%d热度", 0));
			}
		}
	}
}
