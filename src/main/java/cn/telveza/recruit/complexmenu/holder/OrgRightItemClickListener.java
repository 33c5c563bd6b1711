/*
 * Handles a second-list click on a GplvOrgHolder: stores the pick with its first-list row, moves
 * the check icon to the clicked row and, if a listener is set, reports the positions and the
 * picked entry's getORG_ZHH_NAME value.
 */
package cn.telveza.recruit.complexmenu.holder;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import cn.telveza.recruit.R;

final class OrgRightItemClickListener implements AdapterView.OnItemClickListener {
	final GplvOrgHolder holder;


	OrgRightItemClickListener(GplvOrgHolder gplvOrgHolder) {
		super();
		holder = gplvOrgHolder;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		holder.secondPos = position;
		holder.selectedFirstPos = holder.firstPos;

		ImageView right = (ImageView)view.findViewById(R.id.list2_right);

		// selectedIcon is null before the first pick.
		if(holder.selectedIcon != null) {
            holder.selectedIcon.setVisibility(View.INVISIBLE);
        }
		right.setVisibility(View.VISIBLE);
		holder.selectedIcon = right;
        if(holder.listener != null) {
            String title = holder.orgList.get(holder.firstPos).getLIST().get(holder.secondPos).getORG_ZHH_NAME();
            holder.listener.OnRightListViewItemSelected(holder.firstPos, holder.secondPos, title);
        }

	}
}
