/*
 * Holds one RecyclerView row and caches its head-portrait ImageView so the lookup by id runs once
 * per holder.
 */
package cn.telveza.recruit.ui.comm.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.telveza.recruit.R;

class DialogUtil$1HeadPortraitViewHolder extends RecyclerView.ViewHolder {
        final ImageView headPortraitIv;

        public DialogUtil$1HeadPortraitViewHolder(@NonNull View itemView) {
            super(itemView);
            // The view is null if the item layout lacks this id.
            headPortraitIv = itemView.findViewById(R.id.head_portrait_iv);
        }
    }
