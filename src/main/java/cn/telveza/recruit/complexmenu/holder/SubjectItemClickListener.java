/*
 * Handles a click in the SubjectHolder left column: records the row, moves the white highlight to
 * it and refills the right adapter.
 */
package cn.telveza.recruit.complexmenu.holder;

import android.view.View;
import android.widget.AdapterView;

import cn.telveza.recruit.R;

/**
 *
 * 左边列表的 点击事件
 *
 */
final class SubjectItemClickListener implements AdapterView.OnItemClickListener {
	final SubjectHolder holder;


	SubjectItemClickListener(SubjectHolder subjectHolder) {
		super();
		holder = subjectHolder;
	}

	@Override
	public void onItemClick(android.widget.AdapterView<?> adapterview, View view, int i,
			long l)
	{
		holder.leftPosition = i;
		if(holder.leftSelectedView != null) {
			holder.leftSelectedView.setBackgroundResource(R.color.bg);
		}
		view.setBackgroundResource(R.color.white);
		holder.leftSelectedView = view;
		// Left row i reads groups.get(i + 1), since groups.get(0) holds the left labels;
		// rightPosition is passed along unchanged.
		holder.rightAdapter.updateData(holder.groups.get(i + 1), holder.rightPosition);
		holder.rightAdapter.notifyDataSetChanged();
	}

}
