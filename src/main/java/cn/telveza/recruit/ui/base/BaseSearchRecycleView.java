/*
 * Lays out its items left to right in wrapping rows with a Flexbox layout manager and shows them
 * in a list supplied by a subclass adapter. The adapter comes from getBaseQuickAdapter while the
 * base constructor runs, before subclass field initializers. onLoadData copies incoming items into
 * dataList and rebinds the adapter to that list.
 */
package cn.telveza.recruit.ui.base;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseSearchRecycleView<T> implements BaseQuickAdapter.OnItemClickListener {
	RecyclerView          recyclerView;
	protected List<T>                dataList       = new ArrayList<>();
	protected int                    chooseTotalSize = 1; // 最多选择数量
	protected OnItemClickListener mOnItemClickListener;
	protected BaseQuickAdapter<T, BaseViewHolder> baseQuickAdapter;
	protected Context                mContext;

	public BaseSearchRecycleView(Context context, RecyclerView recyclerView) {
		this.recyclerView = recyclerView;
		this.mContext = context;
		initRecyclerView(context);
	}

	private void initRecyclerView(Context context) {
		FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(context);
		flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
		flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
		recyclerView.setLayoutManager(flexboxLayoutManager);
		// Flexbox keeps items at the start of each row, so a short row leaves empty space on the
		// right.
		recyclerView.setHasFixedSize(true);
		recyclerView.setNestedScrollingEnabled(false);
		baseQuickAdapter = getBaseQuickAdapter();
		// Taps reach onItemClick below, which does nothing in this class; a subclass has to
		// override it, and to call mOnItemClickListener, for a tap to have any effect.
		baseQuickAdapter.setOnItemClickListener(this);
		recyclerView.setAdapter(baseQuickAdapter);
	}

	protected abstract BaseQuickAdapter<T, BaseViewHolder> getBaseQuickAdapter();

	public void addItemClickListener(OnItemClickListener listener) {
		this.mOnItemClickListener = listener;
	}

	@Override
	public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

	}

	public List<T> getDataList() {
		return dataList;
	}

	/**
	 * Copies the items, so later changes to the caller's list do not reach the adapter.
	 */
	public void onLoadData(List<T> data) {
		this.dataList.clear();
		this.dataList.addAll(data);
		baseQuickAdapter.setNewData(this.dataList);
	}

	public interface OnItemClickListener {
		/**
		 * 列表点击事件
		 */
		void onItemClick(Object item, int position);


	}
}
