/*
 * Handles a first-list click on a ChooseCityTabHolder: records the row, moves the white highlight
 * to it and refills the second list.
 */
package cn.telveza.recruit.complexmenu.holder;

import android.view.View;
import android.widget.AdapterView;

import cn.telveza.recruit.R;

final class CityItemClickListener implements AdapterView.OnItemClickListener {
	final ChooseCityTabHolder holder;

	CityItemClickListener(ChooseCityTabHolder chooseCityTabHolder) {
		super();
		holder = chooseCityTabHolder;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterview, View view, int i,
			long l) {
		holder.firstPos = i;
        if (holder.selectedView != null) {
            holder.selectedView.setBackgroundResource(R.color.bg);
        }

        view.setBackgroundResource(R.color.white);
        holder.selectedView = view;
        // Row i reads cityList.get(i + 1), so cityList needs at least i + 2 entries; secondPos is
        // passed along unchanged.
        holder.secondAdapter.updateData(holder.cityList.get(i+1), holder.secondPos);
        holder.secondAdapter.notifyDataSetChanged();
	}
}
