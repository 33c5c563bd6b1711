/*
 * Handles a click in the SubjectHolder right column: stores the pick with its left row, moves the
 * check icon to the clicked row and, if a listener is set, reports both positions and the entry's
 * text.
 */
package cn.telveza.recruit.complexmenu.holder;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import cn.telveza.recruit.R;

/**
 *
 * 专业列表的 点击事件
 *
 */
final class SubjectRightItemClickListener implements AdapterView.OnItemClickListener {
	final SubjectHolder holder;


	SubjectRightItemClickListener(SubjectHolder subjectHolder) {
		super();
		holder = subjectHolder;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		holder.rightPosition = position;
		// Lets the right adapter show the check only while this left row is viewed.
		holder.selectedLeftPosition = holder.leftPosition;

		ImageView right = (ImageView)view.findViewById(R.id.list2_right);

		if(holder.rightSelectedIcon != null) {
			holder.rightSelectedIcon.setVisibility(View.INVISIBLE);
		}
		right.setVisibility(View.VISIBLE);
		holder.rightSelectedIcon = right;
		if(holder.rightItemListener != null) {
			String title = holder.groups.get(holder.leftPosition+ 1).get(holder.rightPosition);
			holder.rightItemListener.OnRightListViewItemSelected(holder.leftPosition, holder.rightPosition, title);
		}
	}
}
