/*
 * Handles taps on the right list of a two-level picker. It stores the tapped index and moves the
 * visible list2_right indicator from the last tapped row to this one. When a listener is set, it
 * also reports both indexes and the picked item's PRD_CPDM code.
 */
package cn.telveza.recruit.complexmenu.holder;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.bean.other.GplvMenuBean;

/**
 * Item click listener for the right (level-two) list in {@link TongyeHolder}.
 */
class TongyeLevelTwoClickListener implements AdapterView.OnItemClickListener {
    final TongyeHolder holder;

    TongyeLevelTwoClickListener(TongyeHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        holder.rightPosition = position;
        // The left row of this confirmed pick is copied into selectedLeftPosition because the
        // level-one listener overwrites leftPosition on every left tap.
        holder.selectedLeftPosition = holder.leftPosition;
        ImageView indicator = view.findViewById(R.id.list2_right);
        if (holder.rightSelectedIcon != null) {
            holder.rightSelectedIcon.setVisibility(View.INVISIBLE);
        }
        indicator.setVisibility(View.VISIBLE);
        holder.rightSelectedIcon = indicator;
        if (holder.rightItemListener != null) {
            // The item is resolved through leftPosition, so the right list must currently show
            // that left row's children.
            GplvMenuBean.PageList.ItemOneLevel.ItemSecondLevel selected =
                    holder.oneLevelItems.get(holder.leftPosition)
                            .getLIST()
                            .get(position);
            String prdCode = selected.getPRD_CPDM();
            holder.rightItemListener.OnRightListViewItemSelected(holder.leftPosition, holder.rightPosition, prdCode);
        }
    }
}
