/*
 * Glide target that, once a drawable has loaded, sets it as the background of the hot-topic
 * activity's circleTopLl.
 */
package cn.telveza.recruit.ui.circle;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

class CircleTopBackgroundTarget extends SimpleTarget<Drawable> {
    final CircleHotTopicListActivity activity;

    CircleTopBackgroundTarget(CircleHotTopicListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
        // Any exception raised while setting the background, such as a null circleTopLl, is caught
        // and printed so the load callback does not crash the app.
        try {
            activity.circleTopLl.setBackground(resource);
        } catch (
                Exception e)

        {
            e.printStackTrace();
        }
    }
}
