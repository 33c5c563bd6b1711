/*
 * Handles taps on the left list of a two-level picker: it stores the tapped row, moves the white
 * highlight from the last tapped row to this one, and reloads the right list with that row's
 * children.
 */
package cn.telveza.recruit.complexmenu.holder;

import android.view.View;
import android.widget.AdapterView;

import cn.telveza.recruit.R;

/**
 * Item click listener for the left (level-one) list in {@link TongyeHolder}.
 */
class TongyeLevelOneClickListener implements AdapterView.OnItemClickListener {
    final TongyeHolder holder;

    TongyeLevelOneClickListener(TongyeHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        holder.leftPosition = position;
        if (holder.leftSelectedView != null) {
            holder.leftSelectedView.setBackgroundResource(R.color.bg);
        }
        view.setBackgroundResource(R.color.white);
        holder.leftSelectedView = view;
        // The right adapter also gets the stored rightPosition, so the index of the last
        // right-side pick is carried over to the new child list.
        holder.rightAdapter.updateData(
                holder.oneLevelItems.get(position).getLIST(),
                holder.rightPosition);
        holder.rightAdapter.notifyDataSetChanged();
    }
}
