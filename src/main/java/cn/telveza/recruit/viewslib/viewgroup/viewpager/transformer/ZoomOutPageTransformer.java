package cn.telveza.recruit.viewslib.viewgroup.viewpager.transformer;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * Scales and fades pages as they leave the centre. The centred page is full size and opaque; pages
 * one slot away are at 90% size and 50% alpha.
 */
public class ZoomOutPageTransformer implements ViewPager.PageTransformer {

    private final float maxScale = 1f;
    private final float minScale = 0.9f;
    private final float minAlpha = 0.5f;

    @Override
    public void transformPage(@NonNull View view, float position) {
        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.  当页面显示到左边极限时，缩放比例和透明度保持不变
            view.setScaleX(minScale);
            view.setScaleY(minScale);
        } else if (position <= 1) { // [-1,1]
            // Goes linearly from 1.0 at position 0 to 0.9 at position ±1. For example, position
            // 0.5 gives 0.9 + 0.1 × 0.5 = 0.95.
            float scaleFactor = minScale + (maxScale - minScale) * (1 - Math.abs(position));
            // Goes from 1.0 at position 0 to 0.5 at ±1. Position 0.5 gives 0.75.
            float alphaFactor = minAlpha + (1 - minAlpha) * (1 - Math.abs(position));// 透明度变化
            // Modify the default slide transition to shrink the page as well
            // 需要被移除屏幕的item，越往左偏移，图片越小
            if (position > 0) {
                // Shifts the page by only about 1.8 to 2 pixels, pulling it toward the centre.
                view.setTranslationX(-scaleFactor * 2);
            } else if (position < 0) {
                view.setTranslationX(scaleFactor * 2);
            }
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);
            view.setAlpha(alphaFactor);
        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            view.setScaleX(minScale);
            view.setScaleY(minScale);
            view.setAlpha(minAlpha);
        }
    }

}
