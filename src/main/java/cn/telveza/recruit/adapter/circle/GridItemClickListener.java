/*
 * Reports a tap on a thumbnail to GridImageAdapter's item listener, passing the clicked view and
 * the holder's adapter position. The position is read at tap time, so earlier deletes are already
 * reflected.
 */
package cn.telveza.recruit.adapter.circle;

import android.view.View;

class GridItemClickListener implements View.OnClickListener {
    final GridImageAdapter adapter;

    final GridImageAdapter.ViewHolder holder;

    GridItemClickListener(GridImageAdapter gridImageAdapter, GridImageAdapter.ViewHolder viewHolder) {
        this.adapter = gridImageAdapter;
        this.holder = viewHolder;
    }

    @Override
    public void onClick(View v) {
        int adapterPosition = this.holder.getAdapterPosition();

        this.adapter.mItemClickListener.onItemClick(adapterPosition, v);
    }
}
