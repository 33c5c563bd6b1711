/*
 * Forwards a tap on a post's menu icon to the adapter's OnVideoItemClick.onMenuClick. The row's
 * layout position is read at tap time, so it stays correct after rows shift; nothing happens when
 * no callback was given.
 */
package cn.telveza.recruit.adapter.circle;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

class CircleMenuClickListener implements View.OnClickListener {
    final CircleSeachAdapter adapter;

    final BaseViewHolder helper;

    CircleMenuClickListener(CircleSeachAdapter circleSeachAdapter, BaseViewHolder baseViewHolder) {
        this.adapter = circleSeachAdapter;
        this.helper = baseViewHolder;
    }

    @Override
    public void onClick(View v) {
        if (this.adapter.videoItemClickListener != null) {
            this.adapter.videoItemClickListener.onMenuClick(this.helper.getLayoutPosition());
        }
    }
}
