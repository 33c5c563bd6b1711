/*
 * Glide target that puts a loaded task icon into the iv_task image of one coin-task list row,
 * reached through that row's view holder.
 */
package cn.telveza.recruit.ui.me.company;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.telveza.recruit.R;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseViewHolder;

class CompanyCoinTaskIconTarget extends CustomTarget<Drawable> {
    final CompanyCoinTaskActivity.CoinTaskAdapter adapter;
    final BaseViewHolder holder;

    CompanyCoinTaskIconTarget(CompanyCoinTaskActivity.CoinTaskAdapter adapter, BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
        // The drawable is set only when loading succeeds; if loading fails, iv_task keeps whatever
        // it showed before.
        holder.setImageDrawable(R.id.iv_task, resource);
    }

    /**
     * Nothing is done here, so when Glide clears the request the row keeps showing the last icon
     * set rather than the placeholder.
     */
    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {

    }
}
