/*
 * Renders talent-library entries as rows, each with its own child entries listed in a collapsible
 * block underneath. convert rebuilds the child views on every bind and wires three click paths. A
 * tap on a parent row or on a child row reports that entry's id to the single registered
 * InnerItemClickListener. A tap on the openLibFl area only toggles the child block and swaps the
 * arrow icon. Nothing is reported while no listener is set.
 */
package cn.telveza.recruit.ui.adapter.job;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.telveza.recruit.R;
import cn.telveza.recruit.bean.company.TalentLibListBean2;
import cn.telveza.recruit.util.ConvertUtils;
import cn.telveza.recruit.viewslib.viewgroup.ExCoLinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.Locale;

public class ChoosePersonLibraryAdapter extends BaseQuickAdapter<TalentLibListBean2.DataBean, BaseViewHolder> {

	private ChoosePersonLibraryAdapter.InnerItemClickListener innerItemClickListener;

	public ChoosePersonLibraryAdapter(@Nullable List<TalentLibListBean2.DataBean> data) {
		super(R.layout.rc_item_choose_library, data);
	}

	/**
	 * Passes only the id of the tapped parent entry to the listener; the view argument is not
	 * used.
	 */
	private void dispatchItemClick(TalentLibListBean2.DataBean item, View view) {
		if (innerItemClickListener != null) {
			innerItemClickListener.onItemClick(item.getId());
		}
	}

	/**
	 * Receives the child entry bound to the tapped sub-row, so the listener gets the child's id
	 * rather than the parent's.
	 */
	private void dispatchChildItemClick(TalentLibListBean2.DataBean item, View view) {
		if (innerItemClickListener != null) {
			innerItemClickListener.onItemClick(item.getId());
		}
	}

	public void setInnerItemClickListener(ChoosePersonLibraryAdapter.InnerItemClickListener onItemClickListener) {
		innerItemClickListener = onItemClickListener;
	}

	@Override
	protected void convert(BaseViewHolder helper, TalentLibListBean2.DataBean item) {
		// The arrow starts hidden and is shown again below, after the entry's label, count and row
		// click have been bound.
		helper.getView(R.id.iv_libraryChoose).setVisibility(View.INVISIBLE);
		helper.setText(R.id.tv_libraryName, item.getLabel());
		helper.itemView.setOnClickListener(v -> dispatchItemClick(item, v));
		// The count is wrapped in parentheses with a fixed locale, so a total of 12 shows as
		// "(12)".
		helper.setText(R.id.libCountTv, String.format(Locale.CHINA, "(%d)", item.getTotal()));
		//判断是否是二级列表
		helper.setVisible(R.id.iv_libraryChoose, true);
		final ExCoLinearLayout subChildLl = helper.getView(R.id.subChildLl);
		// Recycled holders still hold the sub-rows of their previous entry, so they are cleared
		// before this entry's children are inflated.
		subChildLl.removeAllViews();
		// The expand control appears only when the entry has at least one child.
		helper.setVisible(R.id.openLibFl, item.getChildren().size() > 0);
		for (int i = 0; i < item.getChildren().size(); i++) {
			final TalentLibListBean2.DataBean dataBean = item.getChildren().get(i);
			View view = View.inflate(helper.itemView.getContext(), R.layout.rc_item_choose_library_sub, null);
			TextView nameTv = view.findViewById(R.id.tv_libraryName);
			TextView countTv = view.findViewById(R.id.libCountTv);
			nameTv.setText(dataBean.getLabel());
			countTv.setText(String.format(Locale.CHINA, "(%d)", dataBean.getTotal()));
			view.setOnClickListener(v -> dispatchChildItemClick(dataBean, v));
			// Each sub-row is full width and 60 dp tall, converted to pixels for the current
			// screen density.
			subChildLl.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ConvertUtils.dp2px(60)));
		}
		// Every bind resets the block to expanded with the down arrow, so a collapse does not
		// survive when the holder is rebound.
		subChildLl.setIsExpand(true);
		helper.setImageResource(R.id.iv_libraryChoose, R.mipmap.new_arrow_down);
		subChildLl.setLimitHeight(0);
		helper.getView(R.id.openLibFl).setOnClickListener(v -> {
			// Flips the expanded flag and chooses the icon from the new state: the down arrow when
			// expanded, the up arrow when collapsed.
			subChildLl.setIsExpand(!subChildLl.isIsExpand());
			helper.setImageResource(R.id.iv_libraryChoose, subChildLl.isIsExpand() ? R.mipmap.new_arrow_down : R.mipmap.new_arrow_up);
		});
	}


	public interface InnerItemClickListener {
		void onItemClick(String pkWPID);
	}
}
