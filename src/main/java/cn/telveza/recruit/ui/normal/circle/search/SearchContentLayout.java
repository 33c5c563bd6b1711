/*
 * Base view for one section of the circle search results. It inflates a shadowed card holding a
 * title, a vertical RecyclerView and a load-more label, then adds that card to itself with
 * margins. Subclasses supply the adapter and the load-more action; the adapter is created during
 * construction and bound to the shared dataList. Callers append each page through onLoadData,
 * which refreshes the adapter and decides whether load more stays visible.
 */
package cn.telveza.recruit.ui.normal.circle.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.util.ConvertUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * content layout
 */
abstract class SearchContentLayout<T> extends LinearLayout implements BaseQuickAdapter.OnItemClickListener {

	private QMUIFrameLayout shadowLayout;
	private TextView titleView;
	protected TextView tvLoadMore;

	protected RecyclerView mRecyclerView;

	protected BaseQuickAdapter<T, BaseViewHolder> baseQuickAdapter;

	/**
	 * Shared backing list: the adapter is built over it and onLoadData appends to it; this class
	 * only ever appends.
	 */
	protected List<T> dataList = new ArrayList<>();
	protected final String mCircleSearchSpanStr;

	public SearchContentLayout(Context context)
	{
		this(context, null);
	}

	public SearchContentLayout(Context context, @Nullable AttributeSet attrs)
	{
		this(context, attrs, 0);
	}

	public SearchContentLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);

        // Read before initView so the adapters can format highlight markup from it when they bind
        // rows.
        mCircleSearchSpanStr = context.getString(R.string.circle_search_span_str);
		initView(context);
	}

	/**
	 * Called from the constructor, so overrides may use dataList, which is already initialized,
	 * but not fields the subclass assigns in its own constructor.
	 */
	protected abstract BaseQuickAdapter<T, BaseViewHolder> getBaseQuickAdapter();

	private void initView(Context context)
	{
		View contentLayout = LayoutInflater.from(context).inflate(R.layout.layout_search_content, this, false);

		shadowLayout = contentLayout.findViewById(R.id.shadow_fl);
		shadowLayout.setRadiusAndShadow(ConvertUtils.dp2px(5), getContext().getResources().getColor(R.color.common_gray_shadow_color), 0.3f);
		shadowLayout.setShadowElevation(ConvertUtils.dp2px(5));

		titleView = contentLayout.findViewById(R.id.tv_search_content_title);
		tvLoadMore = contentLayout.findViewById(R.id.tv_loadMore);

		mRecyclerView = contentLayout.findViewById(R.id.rc_search_content);
		mRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
		mRecyclerView.setHasFixedSize(true);
		// Nested scrolling is off, so the list does not act as a nested scrolling child of a
		// scrolling parent.
		mRecyclerView.setNestedScrollingEnabled(false);

		baseQuickAdapter = getBaseQuickAdapter();
		baseQuickAdapter.setOnItemClickListener(this);
		mRecyclerView.setAdapter(baseQuickAdapter);

		tvLoadMore.setOnClickListener(v -> onLoadMoreClick(v));

		// The inflated card was not attached, so its margins come from these params: 15 dp left
		// and right, 7.5 dp top and bottom.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		int marginHorizontal = ConvertUtils.dp2px(15);
		int marginVertical = ConvertUtils.dp2px(7.5f);
		lp.setMargins(marginHorizontal, marginVertical, marginHorizontal, marginVertical);

		this.addView(contentLayout, lp);
	}

	private void onLoadMoreClick(View view)
	{
		onLoadMoreOnclick();
	}

	protected abstract void onLoadMoreOnclick();

	public List<T> getLoadData()
	{
		return dataList;
	}

	/**
	 * Appends the page and shows load more only while fewer items than totalCount are held and the
	 * page was not empty. With totalCount 25, pages of 10, 10 and 5 leave it visible, visible,
	 * then gone at 25, and an empty page hides it at any size.
	 */
	public void onLoadData(int totalCount, List<T> resultData, int firstPageSize)
	{
		dataList.addAll(resultData);

		baseQuickAdapter.setNewData(dataList);

		if (dataList.size() < totalCount && !resultData.isEmpty()) {
			setTvLoadMoreVisible();
		} else {
			setTvLoadMoreGone();
		}
	}

	public void setSearchContentTitle(String contentTitle)
	{
		titleView.setText(contentTitle);
	}

	public void setTvLoadMoreGone()
	{
		tvLoadMore.setVisibility(GONE);
	}

	public void setTvLoadMoreVisible()
	{
		tvLoadMore.setVisibility(VISIBLE);
	}
}
