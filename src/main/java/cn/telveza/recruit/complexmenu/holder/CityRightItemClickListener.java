/*
 * Handles a second-list click on a ChooseCityTabHolder: stores the pick, moves the check icon to
 * the clicked row and, if a listener is set, reports both positions and the picked title.
 */
package cn.telveza.recruit.complexmenu.holder;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import cn.telveza.recruit.R;

final class CityRightItemClickListener implements AdapterView.OnItemClickListener {

	final ChooseCityTabHolder holder;

	CityRightItemClickListener(ChooseCityTabHolder chooseCityTabHolder) {
		super();
		holder = chooseCityTabHolder;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		holder.secondPos = position;
        // Ties the pick to the first-list row that was showing when it was made.
        holder.selectedFirstPos = holder.firstPos;
        ImageView right = (ImageView) view.findViewById(R.id.list2_right);
        if (holder.selectedIcon != null) {
            holder.selectedIcon.setVisibility(View.INVISIBLE);
        }
        right.setVisibility(View.VISIBLE);
        holder.selectedIcon = right;
        if (holder.listener != null) {
            // Same one-row offset as the first list: firstPos 0 reads cityList.get(1).
            String title = holder.cityList.get(holder.firstPos + 1).get(holder.secondPos);
            holder.listener.OnRightListViewItemSelected(holder.firstPos, holder.secondPos, title);
        }
	}
}
