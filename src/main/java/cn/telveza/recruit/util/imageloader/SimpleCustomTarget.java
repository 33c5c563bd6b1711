/*
 * Adapts Glide's CustomTarget so a subclass implements one success method for a ready drawable.
 * Failures reach onLoadFailed if a subclass overrides it, and clearing a load does nothing here.
 */
package cn.telveza.recruit.util.imageloader;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public abstract class SimpleCustomTarget extends CustomTarget<Drawable> {
    @Override
    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
        // The transition is dropped, so no animation runs.
        onResultSuc(resource);
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }

    public abstract void onResultSuc(@NonNull Drawable resource);
}
