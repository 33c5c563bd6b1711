/*
 * Pager title that adds scaling to the parent's colour transition. It grows from 70% to full size
 * and turns bold as it enters, then shrinks back and turns regular as it leaves. The selected and
 * deselected callbacks are overridden with empty bodies, so the parent's handling there does not
 * run.
 */
package cn.telveza.recruit.wigt;

import android.content.Context;
import android.graphics.Typeface;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class ScaleTransitionPagerTitleView extends ColorTransitionPagerTitleView {

    private float scale = 0.7f;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onSelected(int index, int totalCount) {

    }
    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

        super.onEnter(index, totalCount, enterPercent, leftToRight);
        // Linear from scale to 1: an enterPercent of 0.5 gives 0.7 + 0.3 × 0.5 = 0.85.
        setScaleX(scale + (1.0f - scale) * enterPercent);
        setScaleY(scale  + (1.0f - scale) * enterPercent);
        setTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

        super.onLeave(index, totalCount, leavePercent, leftToRight);
        // Mirror of onEnter: a leavePercent of 0.5 gives 1 − 0.3 × 0.5 = 0.85, and a leavePercent
        // of 1 reaches 0.7.
        setScaleX(1.0f + (scale - 1.0f) * leavePercent);
        setScaleY(1.0f + (scale - 1.0f) * leavePercent);
        setTypeface(Typeface.DEFAULT);
    }

    @Override
    public void onDeselected(int index, int totalCount) {

    }

}
