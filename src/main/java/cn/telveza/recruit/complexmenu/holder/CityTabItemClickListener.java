/*
 * Handles a first-list click on a ChooseCityTabHolder where two lists follow: records the row,
 * moves the white highlight to it and refills both the third and the second adapter.
 */
package cn.telveza.recruit.complexmenu.holder;

import android.view.View;
import android.widget.AdapterView;

import cn.telveza.recruit.R;

final class CityTabItemClickListener implements AdapterView.OnItemClickListener {
	final ChooseCityTabHolder holder;

	CityTabItemClickListener(ChooseCityTabHolder chooseCityTabHolder) {
		super();
		holder = chooseCityTabHolder;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		holder.firstPos = position;
        if (holder.selectedView != null) {
            holder.selectedView.setBackgroundResource(R.color.bg);
        }

        view.setBackgroundResource(R.color.white);
        holder.selectedView = view;
        // Both adapters get the same list, cityList.get(position + 1), and the unchanged
        // secondPos; each is notified so it redraws.
        holder.thirdAdapter.updateData(holder.cityList.get(position + 1), holder.secondPos);
        holder.thirdAdapter.notifyDataSetChanged();
        holder.secondAdapter.updateData(holder.cityList.get(position + 1), holder.secondPos);
        holder.secondAdapter.notifyDataSetChanged();
	}
}
