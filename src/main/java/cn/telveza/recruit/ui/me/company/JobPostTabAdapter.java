/*
 * Builds the tab strip for the job post manager: one text title per entry in the activity's
 * titleList and a single sliding line indicator. Tapping a title moves the activity's indexVp
 * pager to that index. The strip reads titleList on every call, so the list must be filled before
 * the navigator asks for its count.
 */
package cn.telveza.recruit.ui.me.company;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

class JobPostTabAdapter extends CommonNavigatorAdapter {
    final MineCompanyJobPostManagerActivity activity;

    JobPostTabAdapter(MineCompanyJobPostManagerActivity mineCompanyJobPostManagerActivity) {
        this.activity = mineCompanyJobPostManagerActivity;
    }

    @Override
    public int getCount() {
        // A null list reports zero tabs, so no title view is requested before the list exists.
        return this.activity.titleList == null ? 0 : this.activity.titleList.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        SimplePagerTitleView finalPattern = new SimplePagerTitleView(context);
        // Titles come from toString, so any element type works; setMaxEms(7) caps each title at
        // about seven characters wide.
        finalPattern.setText(this.activity.titleList.get(index).toString());
        finalPattern.setTextSize(14.0f);
        finalPattern.setMaxEms(7);
        // Normal and selected colors are the same, so the selected tab is marked only by the
        // indicator line.
        finalPattern.setNormalColor(Color.parseColor("#333333"));
        finalPattern.setSelectedColor(Color.parseColor("#333333"));
        finalPattern.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // index is final and captured per title, so each tab selects its own page.
                JobPostTabAdapter.this.activity.indexVp.setCurrentItem(index);
            }
        });
        return finalPattern;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // Mode 2 is LinePagerIndicator.MODE_EXACTLY, in which the line keeps the fixed 30dp width
        // set below instead of matching the title.
        indicator.setMode(2);
        indicator.setLineHeight(UIUtil.dip2px(context, 3.0d));
        indicator.setLineWidth(UIUtil.dip2px(context, 30.0d));
        indicator.setRoundRadius(UIUtil.dip2px(context, 2.0d));
        // The accelerating start and decelerating end interpolators move the line's two edges at
        // different rates while the pager scrolls.
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
        indicator.setColors(Color.parseColor("#FD4A4B"));
        return indicator;
    }
}
