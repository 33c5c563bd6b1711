/*
 * Receives a background drawable loaded by Glide and passes it to the dialog's showBackground,
 * which makes the card visible.
 */
package cn.telveza.recruit.wigt.dialog;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

class ShareImageTarget extends CustomTarget<Drawable> {
    final JobDetailSharingDialog dialog;

    ShareImageTarget(JobDetailSharingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
        dialog.showBackground(resource);
    }

    /**
     * Nothing is done when the load is cleared, so the view keeps what it last showed.
     */
    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }
}
