/*
 * Two-column menu over one GplvMenuBean.PageList: the left column lists the entries of
 * data.getLIST() by getPRD_CPMC, and the right column lists the sub-entries of the viewed left
 * entry by getPRD_CPDM. It reuses the subject layout, and initView must run before refreshData,
 * which restores the given positions and attaches new adapters. The click listeners attached in
 * initView write the package-private position fields and selected views, and the adapters read
 * them when binding. The right column shows its check mark only while the viewed left row is the
 * one the pick was made in.
 */
package cn.telveza.recruit.complexmenu.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.bean.other.GplvMenuBean;

import java.util.List;

/**
 * 同业公司对应的holder
 */
public class TongyeHolder extends BaseWidgetHolder<GplvMenuBean.PageList> {
	/**
	 * Left-column entries; unlike SubjectHolder there is no label list at index 0, so left row k
	 * is oneLevelItems.get(k).
	 */
	List<GplvMenuBean.PageList.ItemOneLevel> oneLevelItems;
	private ListView leftListView;
	private ListView rightListView;
	private TongyeLeftAdapter leftAdapter;
	TongyeRightAdapter rightAdapter;
	OnRightListViewItemSelectedListener rightItemListener;
	/**
	 * Left row currently shown; also written by the left adapter's constructor.
	 */
	int leftPosition = 0;
	/**
	 * Right row carrying the check mark; the right adapter's constructor and updateData overwrite
	 * it.
	 */
	int rightPosition = 0;
	/**
	 * Left row the checked right entry belongs to, starting at 0.
	 */
	int selectedLeftPosition = leftPosition;
	private int selectedRightPosition = rightPosition;
	/**
	 * Row view last painted white, reset to the bg color when another left row is clicked.
	 */
	View leftSelectedView = null;
	/**
	 * Check icon last made visible, hidden when another right entry is picked.
	 */
	ImageView rightSelectedIcon = null;
	private boolean firstSelectionPending = true;  //是否需要默认选中
	private boolean defaultFlag = true;

	public interface OnRightListViewItemSelectedListener extends
			HolderOnclickListener {
		public void OnRightListViewItemSelected(int groupPosition,
				int childPosition, String title);
	}

	public TongyeHolder(Context context) {
		super(context);
	}

	@Override
	public View initView() {
		View view = View.inflate(mContext, R.layout.layout_holder_subject, null);
		leftListView = (ListView) view.findViewById(R.id.listView1);
		rightListView = (ListView) view.findViewById(R.id.listView2);
		leftListView
		.setOnItemClickListener(new TongyeLevelOneClickListener(this));
		rightListView
		.setOnItemClickListener(new TongyeLevelTwoClickListener(
				this));
		return view;
	}

	@Override
	public void onMenuItemClick(HolderOnclickListener clickListener) {
		// The cast throws ClassCastException for any listener that is not an
		// OnRightListViewItemSelectedListener.
		this.rightItemListener = (OnRightListViewItemSelectedListener) clickListener;
	}

	public void setOnRightListViewItemSelectedListener(
			OnRightListViewItemSelectedListener listener) {
		this.rightItemListener = listener;
	}

	/**
	 * type1 and type2 are the left and right rows to restore. Example: type1 = 1, type2 = 2
	 * highlights left row 1 and checks entry 2 of oneLevelItems.get(1).getLIST(); type1 must be
	 * below data.getLIST().size().
	 */
	@Override
	public void refreshData(GplvMenuBean.PageList data,int type1,int type2) {
		oneLevelItems = data.getLIST();

		leftPosition = type1;
		rightPosition = type2;
		selectedLeftPosition = leftPosition;
		selectedRightPosition = rightPosition;

		leftAdapter = new TongyeLeftAdapter(oneLevelItems,leftPosition);
		// data.getLIST() must be non-empty. The right list starts from the children of item leftPosition.
		rightAdapter = new TongyeRightAdapter(oneLevelItems.get(leftPosition).getLIST(), type2);
		leftListView.setAdapter(leftAdapter);
		rightListView.setAdapter(rightAdapter);
	}

	@Override
	public void refreshView(GplvMenuBean.PageList data) {
	}

	public void clearSelectedInfo() {
	}

	class TongyeRightAdapter extends BaseAdapter {

		private List<GplvMenuBean.PageList.ItemOneLevel.ItemSecondLevel> data;

		public TongyeRightAdapter(List<GplvMenuBean.PageList.ItemOneLevel.ItemSecondLevel> secondLevels, int defaultSelectedPosition) {
			this.data = secondLevels;
			rightPosition = defaultSelectedPosition;
		}

		/**
		 * Does not notify the list itself.
		 */
		public void updateData(List<GplvMenuBean.PageList.ItemOneLevel.ItemSecondLevel> secondLevels, int defaultSelectedPosition) {
			this.data = secondLevels;
			rightPosition = defaultSelectedPosition;
		}

		@Override
		public int getCount() {
			return data.size();
		}

		@Override
		public Object getItem(int position) {
			return data.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			TongyeChildViewHolder holder = null;
			if (convertView == null) {
				holder = new TongyeChildViewHolder();
				convertView = View.inflate(mContext,
						R.layout.layout_child_menu_item, null);
				holder.childTitle = (TextView) convertView
						.findViewById(R.id.child_textView);
				holder.childArrow = (ImageView) convertView
						.findViewById(R.id.list2_right);
				// 初始化布局中子对象数据
				convertView.setTag(holder);
			} else {
				holder = (TongyeChildViewHolder) convertView.getTag();
			}
			holder.childTitle.setText(data.get(position).getPRD_CPDM());
			// The check shows only for rightPosition in the left row where the pick was made;
			// browsing another left row hides it.
			if (rightPosition == position
					&& leftPosition == selectedLeftPosition) {
				holder.childArrow.setVisibility(View.VISIBLE);
				// Kept so a later right click can hide this icon.
				rightSelectedIcon = holder.childArrow;
			} else {
				holder.childArrow.setVisibility(View.INVISIBLE);
			}
			return convertView;
		}

	}

	private static class TongyeGroupViewHolder {
		TextView groupTitle;
		View groupBackground;
	}

	private static class TongyeChildViewHolder {
		TextView childTitle;
		ImageView childArrow;
	}

	private class TongyeLeftAdapter extends BaseAdapter {
		private List<GplvMenuBean.PageList.ItemOneLevel> data;

		public TongyeLeftAdapter(List<GplvMenuBean.PageList.ItemOneLevel> oneLevels, int defaultSelectedPosition) {
			data = oneLevels;
			leftPosition = defaultSelectedPosition;
		}

		@Override
		public int getCount() {
			return data.size();
		}

		@Override
		public Object getItem(int position) {
			return data.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			TongyeGroupViewHolder holder = null;
			if (convertView == null) {
				holder = new TongyeGroupViewHolder();
				convertView = View.inflate(mContext,
						R.layout.layout_normal_menu_item, null);
				holder.groupTitle = (TextView) convertView
						.findViewById(R.id.group_textView);

				holder.groupBackground = convertView.findViewById(R.id.ll_main);
				// 初始化布局中组对象数据
				convertView.setTag(holder);
			} else {
				holder = (TongyeGroupViewHolder) convertView.getTag();
			}

			holder.groupTitle.setText(data.get(position).getPRD_CPMC());

			if (leftPosition == position) {
				holder.groupBackground.setBackgroundResource(R.color.white);
				//默认选中第一个item
				if (position == 0 && firstSelectionPending) {
					firstSelectionPending = false;
					leftSelectedView = convertView;
				}
			} else {
				holder.groupBackground.setBackgroundResource(R.color.bg);
			}

			return convertView;

		}
	}

}
