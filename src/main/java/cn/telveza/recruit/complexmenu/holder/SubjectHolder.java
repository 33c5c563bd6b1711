/*
 * Two-column menu built from a list of string lists: groups.get(0) holds the left-column labels
 * and groups.get(k + 1) the right-column entries for left row k. refreshData fills both columns
 * and must follow initView, which creates the list views and attaches SubjectItemClickListener and
 * SubjectRightItemClickListener. Those listeners write the package-private position fields and
 * selected views directly, and the adapters read them when binding rows. A check mark appears on
 * the right only while the left row being viewed is the one where the pick was made.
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

import java.util.List;

/**
 * 学科专业
 */
public class SubjectHolder extends BaseWidgetHolder<List<List<String>>> {
	List<List<String>> groups;
	private ListView leftListView;
	private ListView rightListView;
	private SubjectLeftAdapter leftAdapter;
	SubjectRightAdapter rightAdapter;
	OnRightListViewItemSelectedListener rightItemListener;
	/**
	 * Left row currently shown; set by refreshData, by the left adapter's constructor and by left
	 * clicks.
	 */
	int leftPosition = 0;
	/**
	 * Right row that carries the check mark; the right adapter's constructor and updateData also
	 * overwrite it.
	 */
	int rightPosition = 0;
	/**
	 * Left row the checked right entry belongs to; initialised from leftPosition, so 0.
	 */
	int selectedLeftPosition = leftPosition;
	private int selectedRightPosition = rightPosition;
	/**
	 * Row view painted white by the last left click, reset to the bg color on the next one.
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

	public SubjectHolder(Context context) {
		super(context);
	}

	@Override
	public View initView() {
		View view = View.inflate(mContext, R.layout.layout_holder_subject, null);
		leftListView = (ListView) view.findViewById(R.id.listView1);
		rightListView = (ListView) view.findViewById(R.id.listView2);
		leftListView
		.setOnItemClickListener(new SubjectItemClickListener(this));
		rightListView
		.setOnItemClickListener(new SubjectRightItemClickListener(
				this));
		return view;
	}

	/**
	 * The cast throws ClassCastException for any listener that is not an
	 * OnRightListViewItemSelectedListener.
	 */
	@Override
	public void onMenuItemClick(HolderOnclickListener clickListener) {
		this.rightItemListener = (OnRightListViewItemSelectedListener) clickListener;
	}

	public void setOnRightListViewItemSelectedListener(
			OnRightListViewItemSelectedListener listener) {
		this.rightItemListener = listener;
	}

	/**
	 * type1 is the left row and type2 the right row to restore. Example: type1 = 2, type2 = 0
	 * shows groups.get(0) with row 2 white and groups.get(3) with entry 0 checked; data needs at
	 * least type1 + 2 lists.
	 */
	@Override
	public void refreshData(List<List<String>> data,int type1,int type2) {
		groups = data;

		leftPosition = type1;
		rightPosition = type2;
		selectedLeftPosition = leftPosition;
		selectedRightPosition = rightPosition;

		leftAdapter = new SubjectLeftAdapter(data.get(0),leftPosition);
		// The right list starts with groups.get(leftPosition + 1), the entries of the restored
		// left row.
		rightAdapter = new SubjectRightAdapter(data.get(leftPosition + 1), type2);
		leftListView.setAdapter(leftAdapter);
		rightListView.setAdapter(rightAdapter);
	}

	@Override
	public void refreshView(List<List<String>> data) {
	}

	public void clearSelectedInfo() {
	}

	class SubjectRightAdapter extends BaseAdapter {
		private List<String> data;

		public SubjectRightAdapter(List<String> data, int defaultSelectedPosition) {
			this.data = data;
			rightPosition = defaultSelectedPosition;
		}

		/**
		 * Does not notify; callers follow it with notifyDataSetChanged.
		 */
		public void updateData(List<String> data, int defaultSelectedPosition) {
			this.data = data;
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
			SubjectChildViewHolder holder = null;
			if (convertView == null) {
				holder = new SubjectChildViewHolder();
				convertView = View.inflate(mContext,
						R.layout.layout_child_menu_item, null);
				holder.childTitle = (TextView) convertView
						.findViewById(R.id.child_textView);
				holder.childArrow = (ImageView) convertView
						.findViewById(R.id.list2_right);
				// 初始化布局中子对象数据
				convertView.setTag(holder);
			} else {
				holder = (SubjectChildViewHolder) convertView.getTag();
			}
			holder.childTitle.setText(data.get(position));
			// Example: a pick at left 1, right 3 sets selectedLeftPosition to 1; browsing left row
			// 2 makes leftPosition 2, so row 3 there shows no check.
			if (rightPosition == position
					&& leftPosition == selectedLeftPosition) {
				holder.childArrow.setVisibility(View.VISIBLE);
				rightSelectedIcon = holder.childArrow;
			} else {
				holder.childArrow.setVisibility(View.INVISIBLE);
			}
			return convertView;
		}

	}

	private static class SubjectGroupViewHolder {
		TextView groupTitle;
		View groupBackground;
	}

	private static class SubjectChildViewHolder {
		TextView childTitle;
		ImageView childArrow;
	}

	private class SubjectLeftAdapter extends BaseAdapter {
		private List<String> data;

		public SubjectLeftAdapter(List<String> data,int defaultSelectedPosition) {
			this.data = data;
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
			SubjectGroupViewHolder holder = null;
			if (convertView == null) {
				holder = new SubjectGroupViewHolder();
				convertView = View.inflate(mContext,
						R.layout.layout_normal_menu_item, null);
				holder.groupTitle = (TextView) convertView
						.findViewById(R.id.group_textView);

				holder.groupBackground = convertView.findViewById(R.id.ll_main);
				// 初始化布局中组对象数据
				convertView.setTag(holder);
			} else {
				holder = (SubjectGroupViewHolder) convertView.getTag();
			}

			holder.groupTitle.setText(data.get(position));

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
