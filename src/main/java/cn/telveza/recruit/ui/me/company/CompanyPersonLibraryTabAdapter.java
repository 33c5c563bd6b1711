/*
 * Builds the tab strip for the person-library detail screen from the activity's titleList, pairing
 * each tab with the page at the same index in the activity's viewPager. The navigator asks
 * getCount for the tab count, then getTitleView once per index and getIndicator for the shared
 * underline. Because every call reads titleList afresh, the list must be filled before the
 * navigator is built or refreshed.
 */
package cn.telveza.recruit.ui.me.company;

import android.content.Context;
import android.graphics.Color;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import cn.telveza.recruit.wigt.ScaleTransitionPagerTitleView;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

class CompanyPersonLibraryTabAdapter extends CommonNavigatorAdapter {
    final MineCompanyPersonLibraryDetailActivity activity;

    CompanyPersonLibraryTabAdapter(MineCompanyPersonLibraryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null list counts as zero tabs, so the navigator builds no titles instead of throwing.
        return activity.titleList == null ? 0 : activity.titleList.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int i) {
        ScaleTransitionPagerTitleView scaleTransitionPagerTitleView = new ScaleTransitionPagerTitleView(context);
        // Index i runs from 0 to getCount() - 1; toString lets the list hold entries that are not
        // Strings.
        scaleTransitionPagerTitleView.setText(activity.titleList.get(i).toString());
        scaleTransitionPagerTitleView.setTextSize(16);
        // Caps the title width at about seven characters' worth so long titles do not crowd
        // neighbouring tabs.
        scaleTransitionPagerTitleView.setMaxEms(7);
        scaleTransitionPagerTitleView.setNormalColor(Color.parseColor("#666666"));
        scaleTransitionPagerTitleView.setSelectedColor(Color.parseColor("#FF333333"));
        // A tap pages viewPager to the same index, so tabs and pages stay in step only while
        // titleList order matches the pager's pages.
        scaleTransitionPagerTitleView.setOnClickListener(v -> activity.viewPager.setCurrentItem(i));
        return scaleTransitionPagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // MODE_EXACTLY keeps the underline at the fixed 20 dp set below instead of following the
        // title width; on a density-3.0 screen it is about 60 px wide and 9 px high.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineHeight(UIUtil.dip2px(context, 3d));
        indicator.setLineWidth(UIUtil.dip2px(context, 20d));
        indicator.setRoundRadius(UIUtil.dip2px(context, 2d));
        // Accelerating the start edge and decelerating the end edge by a factor of 2 makes the
        // line stretch and then catch up while the pager scrolls.
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
        indicator.setColors(Color.parseColor("#FD4A4B"));
        return indicator;
    }
}
