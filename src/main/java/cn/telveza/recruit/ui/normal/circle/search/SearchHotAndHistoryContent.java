/*
 * Shows hot and history search terms as clickable labels over a list of strings, each drawn with a
 * leading '#'. A tapped term goes to the ItemClickListener, and the adapter is built over dataList
 * in getBaseQuickAdapter.
 */
package cn.telveza.recruit.ui.normal.circle.search;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.ui.base.BaseSearchRecycleView;
import cn.telveza.recruit.util.ConvertUtils;
import cn.telveza.recruit.wigt.CustomLableLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SearchHotAndHistoryContent extends BaseSearchRecycleView<String> {

	private ItemClickListener itemClickListener;

	public SearchHotAndHistoryContent(Context context, RecyclerView rc, ItemClickListener itemClickListener)
	{
		super(context, rc);
		setItemClickListener(itemClickListener);
	}

	public void clearData()
	{
		// Empties the list and notifies the adapter so every label disappears at once.
		dataList.clear();
		baseQuickAdapter.notifyDataSetChanged();
	}

	@Override
	protected BaseQuickAdapter<String, BaseViewHolder> getBaseQuickAdapter()
	{
		return new CircleCompanyAdapter(R.layout.item_search_hot_history_lable, dataList);
	}

	@Override
	public void onItemClick(BaseQuickAdapter adapter, View view, int position)
	{
		String lableStr = dataList.get(position);
		// Empty or null terms are ignored, and nothing is called while no listener is set.
		if (TextUtils.isEmpty(lableStr)) return;
		if (itemClickListener != null) itemClickListener.clickItem(lableStr);
	}

	public void setItemClickListener(ItemClickListener itemClickListener)
	{
		this.itemClickListener = itemClickListener;
	}

	public interface ItemClickListener {
		void clickItem(String lable);
	}

	/**
	 * Static, so it reaches a context only through the adapter's mContext; it binds each string to
	 * one rounded label.
	 */
	private static class CircleCompanyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

		public CircleCompanyAdapter(@LayoutRes int layoutResId, @Nullable List<String> data)
		{
			super(layoutResId, data);
		}

		@Override
		protected void convert(@NonNull BaseViewHolder helper, String item)
		{
			CustomLableLayout customLab = helper.getView(R.id.custom_lable);
			customLab.setLabelBackground(R.drawable.both_ends_round_circle);

			customLab.setTextSize(mContext, mContext.getResources().getDimensionPixelOffset(R.dimen.font_size_13));
			customLab.setTextColor(mContext, R.color.common_deep_gray_text_color);
			// Padding is 10 dp horizontally and 6 dp vertically around the text.
			customLab.setInnerTextPadding(ConvertUtils.dp2px(10), ConvertUtils.dp2px(6), ConvertUtils.dp2px(10), ConvertUtils.dp2px(6));
			customLab.setItemMargin(0, ConvertUtils.dp2px(10), ConvertUtils.dp2px(10), 0);
			// The '#' prefix is for display only; clicks still report the raw term from dataList.
			customLab.setLabName("#" + item);
		}
	}
}
