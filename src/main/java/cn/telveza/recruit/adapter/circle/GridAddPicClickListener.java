/*
 * Forwards a tap on the grid's add tile to the add-picture callback that GridImageAdapter received
 * in its constructor.
 */
package cn.telveza.recruit.adapter.circle;

import android.view.View;

class GridAddPicClickListener implements View.OnClickListener {
    final GridImageAdapter adapter;

    GridAddPicClickListener(GridImageAdapter gridImageAdapter) {
        this.adapter = gridImageAdapter;
    }

    @Override
    public void onClick(View v) {
        this.adapter.addPicClickListener.onAddPicClick();
    }
}
