/*
 * Builds the MagicIndicator tab strips used across the app. Each title style goes through
 * titleStrip with three settings: a pixel text size, whether the tabs share the strip's width
 * (adjust), and whether an underline is drawn (line). titleStrip makes a CommonNavigator whose
 * adapter creates one title view per title, then binds the indicator to the ViewPager so that
 * swiping moves the selection. roundBallMagicIndicator uses a CircleNavigator of dots in the same
 * way.
 */
package cn.telveza.recruit.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;

import androidx.viewpager.widget.ViewPager;

import cn.telveza.recruit.R;
import cn.telveza.recruit.wigt.indicator.CustomMagicIndicatorTitleView;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.circlenavigator.CircleNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import java.util.List;

/**
 * The app's tab strips over a ViewPager. Titles are dark and grow when selected; some styles add
 * a short blue line under the selected title. Tapping a title selects its page.
 */
public class MagicIndicatorStyle {

    /**
     * Unselected titles are the lighter grey and the selected title the darker one.
     */
    private static final int NORMAL_COLOR = Color.parseColor("#999999");
    private static final int SELECTED_COLOR = Color.parseColor("#333333");

    /**
     * The only style that takes its text size directly in pixels; the others read it from a dimen
     * resource.
     */
    public static void jobFairMagicIndicator(Context context, MagicIndicator indicator, List<String> titles, ViewPager viewPager, int textSizePx) {
        titleStrip(context, indicator, titles, null, viewPager, null, textSizePx, false, false);
    }

    public static void liveHomeMagicIndicator(Context context, MagicIndicator indicator, List<String> titles, ViewPager viewPager) {
        titleStrip(context, indicator, titles, null, viewPager, null, px(context, R.dimen.font_size_16), false, false);
    }

    public static void circleTopMagicIndicator(Context context, MagicIndicator indicator, List<String> titles, ViewPager viewPager) {
        titleStrip(context, indicator, titles, null, viewPager, null, px(context, R.dimen.font_size_17), false, false);
    }

    public static void circle2SubjectMagicIndicator(Context context, MagicIndicator indicator, List<String> titles, ViewPager viewPager) {
        // Adjusted and underlined, as are commSearch and entSub; the styles above scroll and have
        // no line.
        titleStrip(context, indicator, titles, null, viewPager, null, px(context, R.dimen.font_size_15), true, true);
    }

    public static void normalHomeMagicIndicator(Context context, MagicIndicator indicator, List<String> titles, ViewPager viewPager) {
        titleStrip(context, indicator, titles, null, viewPager, null, px(context, R.dimen.font_size_16), false, false);
    }

    public static void commSearchMagicIndicator(Context context, MagicIndicator indicator, List<String> titles, ViewPager viewPager) {
        titleStrip(context, indicator, titles, null, viewPager, null, px(context, R.dimen.font_size_15), true, true);
    }

    /** Titles followed by their counts, e.g. "关注公司(3)"; refresh with the navigator's notifyDataSetChanged. */
    public static void entSubMagicIndicator(Context context, MagicIndicator indicator, List<String> titles, List<Integer> counts, ViewPager viewPager) {
        titleStrip(context, indicator, titles, counts, viewPager, null, px(context, R.dimen.font_size_15), true, true);
    }

    /**
     * One tab per brand; selecting one also moves topViewPager. icons are the brands' logos,
     * listed in the same order as titles.
     */
    public static void findDetailMagicIndicator(Context context, MagicIndicator indicator, List<String> titles, List<String> icons,
                                                ViewPager viewPager, ViewPager topViewPager) {
        // topViewPager becomes titleStrip's alsoSelect. The underline is shown, but tabs keep
        // their own widths and margins because adjust is false.
        titleStrip(context, indicator, titles, null, viewPager, topViewPager, px(context, R.dimen.font_size_15), false, true);
    }

    /** count dots, the current page's dot filled. */
    public static void roundBallMagicIndicator(Activity activity, MagicIndicator indicator, int count, ViewPager viewPager) {
        CircleNavigator navigator = new CircleNavigator(activity);
        navigator.setCircleCount(count);
        navigator.setCircleColor(activity.getResources().getColor(R.color.main_blue_color));
        // A tap on dot i moves the pager to page i.
        navigator.setCircleClickListener(viewPager::setCurrentItem);
        indicator.setNavigator(navigator);
        // Binding makes the pager's scrolling move the filled dot.
        ViewPagerHelper.bind(indicator, viewPager);
    }

    private static int px(Context context, int dimen) {
        // getDimensionPixelSize rounds the dimen to whole pixels for the current density.
        return context.getResources().getDimensionPixelSize(dimen);
    }

    private static void titleStrip(Context context, MagicIndicator indicator, List<String> titles, List<Integer> counts,
                                   ViewPager viewPager, ViewPager alsoSelect, int textSizePx, boolean adjust, boolean line) {
        CommonNavigator navigator = new CommonNavigator(context);
        // With adjust on, the titles split the strip's width and it does not scroll. With adjust
        // off, titles take their own width and the strip scrolls.
        navigator.setAdjustMode(adjust);
        // A pivot of 0.5 keeps the selected title near the middle while a scrolling strip follows
        // the pager.
        navigator.setScrollPivotX(0.5f);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Null titles give zero tabs, so getTitleView is never asked for an index.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                CustomMagicIndicatorTitleView titleView = new CustomMagicIndicatorTitleView(context);
                String text = titles.get(index);
                // A counts list shorter than titles leaves the later titles bare: titles [A, B]
                // with counts [3] show "A(3)" and "B".
                if (counts != null && index < counts.size()) {
                    text += "(" + counts.get(index) + ")";
                }
                titleView.setText(text);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx);
                titleView.setMinScale(0.85f);
                titleView.setNormalColor(NORMAL_COLOR);
                titleView.setSelectedColor(SELECTED_COLOR);
                // An adjusted strip shares the width out among its tabs; margins there, or the title layout's side
                // padding, would leave a tab's title no room (six tabs in 360 dp: 招聘会 read 招聘).
                int margin = adjust ? 0 : (int) (12 * context.getResources().getDisplayMetrics().density);
                titleView.setMarginStart(margin);
                titleView.setMarginEnd(margin);
                if (adjust) {
                    titleView.getChildAt(0).setPadding(0, 0, 0, 0);
                }
                titleView.setOnClickListener(v -> {
                    // Both pagers move to the same index, so alsoSelect needs at least as many
                    // pages as there are titles.
                    viewPager.setCurrentItem(index, true);
                    if (alsoSelect != null) {
                        alsoSelect.setCurrentItem(index, true);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                if (!line) {
                    // A null indicator means the navigator draws no line at all.
                    return null;
                }
                float density = context.getResources().getDisplayMetrics().density;
                LinePagerIndicator lineIndicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws a fixed 16 dp line whatever the title's width. Its 1.5 dp
                // radius is half the 3 dp height, so the ends are fully round.
                lineIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                lineIndicator.setLineWidth(16 * density);
                lineIndicator.setLineHeight(3 * density);
                lineIndicator.setRoundRadius(1.5f * density);
                lineIndicator.setColors(context.getResources().getColor(R.color.main_blue_color));
                return lineIndicator;
            }
        });
        indicator.setNavigator(navigator);
        // The navigator must be set before binding; bind forwards the pager's scroll and selection
        // to it.
        ViewPagerHelper.bind(indicator, viewPager);
    }
}
