package cn.telveza.recruit;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Reports the row whose menu was tapped; adapter.itemClickListener must be set, as it is not
 * null-checked.
 */
class MenuClickListener implements View.OnClickListener{
    final DynamicPersonAdapter adapter;
    final BaseViewHolder holder;

    MenuClickListener(DynamicPersonAdapter adapter, BaseViewHolder holder){
        this.adapter=adapter;
        this.holder=holder;
    }

    @Override
    public void onClick(View v) {
        // The layout position is read at click time, not when the listener was created.
        adapter.itemClickListener.onMenuClick(holder.getLayoutPosition());
    }
}
