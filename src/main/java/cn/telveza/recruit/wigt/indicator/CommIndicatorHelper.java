/*
 * Builds a scrollable strip of text titles on a MagicIndicator and ties it to a ViewPager2.
 * commStyle1 gives a CommonNavigator an adapter that makes one CustomMagicIndicatorTitleView per
 * title. It then binds indicator and pager, so pager scrolls drive each title's selection and
 * scale callbacks. Tapping a title selects it in the indicator, moves the pager to that page with
 * animation, and then notifies the optional listener.
 */
package cn.telveza.recruit.wigt.indicator;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;

import androidx.viewpager2.widget.ViewPager2;

import cn.telveza.recruit.R;
import cn.telveza.recruit.ui.IndexFragHelper;
import cn.telveza.recruit.util.ConvertUtils;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class CommIndicatorHelper {


    /**
     * The adapter reads titles on every getCount and getTitleView, and titles.get(i) labels page
     * i. normalColor and selectColor apply to every title, and activity serves only as the
     * navigator's context.
     */
    public static void commStyle1(Activity activity, ViewPager2 viewPager, MagicIndicator indicator, final List<? extends CharSequence> titles, int normalColor, int selectColor, final IndexFragHelper.ItemSelectionListener listener) {
        CommonNavigator commonNavigator = new CommonNavigator(activity);
        // A pivot of 0.5 keeps the selected title centred when the strip scrolls. With adjust mode
        // off, titles keep their own width instead of sharing the strip evenly, so a long list
        // scrolls.
        commonNavigator.setScrollPivotX(0.5f);
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {


            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CustomMagicIndicatorTitleView titleView = new CustomMagicIndicatorTitleView(context);
                titleView.setText(titles.get(index));
                // Pixel units match getDimensionPixelSize.
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.font_size_16));
                // Unselected titles shrink to 82% of their size. Halfway through entering, the
                // scale is 0.82 + 0.18 × 0.5 = 0.91.
                titleView.setMinScale(0.82f);
                // Adds a 25 dp gap after each title. The cast inside setMarginEnd relies on
                // setContentView having given the content root FrameLayout params.
                titleView.setMarginEnd(ConvertUtils.dp2px(25));
                titleView.setNormalColor(normalColor);
                titleView.setSelectedColor(selectColor);
                titleView.setOnClickListener(v -> {
                    // Updates the strip at once, without waiting for the pager's scroll callbacks
                    // to reach the indicator.
                    indicator.onPageSelected(index);
                    viewPager.setCurrentItem(index, true);
                    if (listener != null) {
                        listener.onItemSelect(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator is drawn, so selection shows only through title colour, boldness
                // and scale.
                return null;
            }
        });
        indicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and page-selection events to the indicator, which passes
        // them to the title views.
        ViewPagerHelper.bind(indicator, viewPager);
    }

}
