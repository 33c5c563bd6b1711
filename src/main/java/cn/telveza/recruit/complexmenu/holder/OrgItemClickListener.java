/*
 * Handles a first-list click on a GplvOrgHolder: records the row, moves the white highlight from
 * the previous row to this one and shows that org entry's sub-list in the second list.
 */
package cn.telveza.recruit.complexmenu.holder;

import android.view.View;
import android.widget.AdapterView;

import cn.telveza.recruit.R;

final class OrgItemClickListener implements AdapterView.OnItemClickListener {
	final GplvOrgHolder holder;


	OrgItemClickListener(GplvOrgHolder gplvOrgHolder) {
		super();
		holder = gplvOrgHolder;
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
        // Unlike the city lists there is no offset: row i reads orgList.get(i).
        holder.secondAdapter.updateData(holder.orgList.get(i).getLIST(), holder.secondPos);
        holder.secondAdapter.notifyDataSetChanged();
	}

}
