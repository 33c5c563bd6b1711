/*
 * Handles a first-list click on a GplvTongyeHolder: records the row, moves the white highlight
 * from the previous row to it and shows that item's sub-list in the second list.
 */
package cn.telveza.recruit.complexmenu.holder;

import android.view.View;
import android.widget.AdapterView;

import cn.telveza.recruit.R;

final class TongyeItemClickListener implements AdapterView.OnItemClickListener {
	final GplvTongyeHolder holder;


	TongyeItemClickListener(GplvTongyeHolder gplvTongyeHolder) {
		super();
		holder = gplvTongyeHolder;
	}

	@Override
	public void onItemClick(android.widget.AdapterView<?> adapterview, View view, int i,
			long l)
	{
		holder.firstPos = i;
        if(holder.selectedView != null) {
            holder.selectedView.setBackgroundResource(R.color.bg);
        }
        view.setBackgroundResource(R.color.white);
        holder.selectedView = view;
        // Row i reads itemList.get(i) directly, with no offset; secondPos is passed along
        // unchanged.
        holder.secondAdapter.updateData(holder.itemList.get(holder.firstPos).getLIST(), holder.secondPos);
        holder.secondAdapter.notifyDataSetChanged();
	}

}
