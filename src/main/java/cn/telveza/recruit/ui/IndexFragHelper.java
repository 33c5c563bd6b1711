/*
 * Centralizes the home-screen UI wiring: tab strips built on MagicIndicator, a fragment pager that
 * is resized in place when the tab list changes, tag and label rows, a flipping news ticker, and
 * image or ad banners sized by where they appear. updateTab mutates the caller's fragment and
 * title lists and hands them to the ViewPager adapter, using DataProvider callbacks to create,
 * refresh and name pages. The bannerProcess overloads validate ad material, collect image URLs,
 * and only then call a private setup method that sizes and starts the Banner. The single shared
 * instance holds no state, so each call works only on the views and lists passed in.
 */
package cn.telveza.recruit.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import cn.zalretro.adsuyi.ad.data.ADSuyiNativeAdInfo;
import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.BuglyHelper;
import cn.telveza.recruit.base.NZPApplication;
import cn.telveza.recruit.base.RequestUrl;
import cn.telveza.recruit.base.SchemeFilterActivity;
import cn.telveza.recruit.bean.ADsBean;
import cn.telveza.recruit.bean.NewsBean;
import cn.telveza.recruit.bean.bannerBean.BannerDataBean;
import cn.telveza.recruit.ui.adapter.DynamicFragAdapter;
import cn.telveza.recruit.ui.adapter.banner.ImageNetAdapter;
import cn.telveza.recruit.ui.adapter.banner.MultipleTypesAdapter;
import cn.telveza.recruit.ui.comm.WebViewDetailActivity;
import cn.telveza.recruit.util.ConvertUtils;
import cn.telveza.recruit.util.StringBuilderUtil;
import cn.telveza.recruit.util.imageloader.ImageLoaderHelper;
import cn.telveza.recruit.viewslib.utils.DisplayUtil;
import cn.telveza.recruit.wigt.CustomLableLayout;
import cn.telveza.recruit.wigt.FlowLayout;
import cn.telveza.recruit.wigt.RightTopNumberIndicatorTitleView;
import cn.telveza.recruit.wigt.ScaleTransitionPagerTitleView;
import cn.telveza.recruit.wigt.indicator.CustomMagicIndicatorTitleView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.util.BannerUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class IndexFragHelper {
    /**
     * Source codes for the banner methods: setupImageBanner and setupMixedBanner pick width and
     * height from these, and any other value leaves the banner's layout params untouched.
     * FROM_MINE needs the banner inside a LinearLayout, the other three inside a FrameLayout,
     * because the layout params are cast to those types.
     */
    public static final int FROM_INDEX_BOTTOM = 1;
    public static final int FROM_CIRCLE_TOP = 2;
    public static final int FROM_MINE = 3;
    public static final int FROM_INDEX_TOP = 0;


    /**
     * Lazily created by getInstance; the helper keeps no fields of its own, so one instance serves
     * every caller.
     */
    private static IndexFragHelper instance;

    /**
     * Private so that getInstance is the only way to obtain the helper.
     */
    private IndexFragHelper() {
    }

    /**
     * 利用双重检测锁，实例化对象
     */
    public static IndexFragHelper getInstance() {

        // The unlocked check skips synchronization on every call after the first one has created
        // the instance.
        if (instance == null) {
            // 实例化唯一的对象
            synchronized (IndexFragHelper.class) {
                // Checked again under the lock because two threads may both have seen null above;
                // only the first to enter creates the object.
                if (instance == null) {
                    instance = new IndexFragHelper();
                }
            }
        }

        return instance;
    }

    /**
     * Callbacks that updateTab drives while it rebuilds the pager; the implementation owns the
     * actual fragments and the indicator.
     */
    public interface DataProvider {

        /**
         * Called for positions that have no fragment yet, with hasData true, or once with position
         * 0 and hasData false to create the placeholder page when there is no data.
         */
        Fragment newFragment(int position, boolean hasData);

        /**
         * Called for fragments that are kept, so they reload in place instead of being replaced;
         * position 0 with hasData false turns the first page into the placeholder.
         */
        void refreshFragmentData(int position, boolean hasData);

        /**
         * Called only once the adapter has just been created, with false when the pager starts out
         * showing only the placeholder.
         */
        void initIndicator(boolean isTrulyData);

        /**
         * Supplies the tab title for each position; updateTab rebuilds the whole title list from
         * it on each update.
         */
        String name(int position);

        String id(int position);

        /**
         * 刷新指示器
         */
        void refreshIndicator();

        /**
         * Called at the end of every update that reaches the pager, with true when there is data
         * and false when only the placeholder remains.
         */
        void toggleIndicator(boolean isTrulyData);

    }

    /**
     * Resizes the pager to match indexTopList without recreating kept fragments: existing pages
     * are refreshed, surplus pages removed and missing ones added through the provider. The same
     * fragments and titleList objects are given to the adapter, so the caller must keep passing
     * those lists. Nothing happens if either list is null; indexTopList is used only for its size.
     */
    public <T> void updateTab(FragmentManager fm, ViewPager vp, List<Fragment> fragments, List<CharSequence> titleList,
                              List<T> indexTopList, DataProvider provider) {
        if (fragments != null && titleList != null) {
            // Read before the lists change so the selection can be pulled back if the new list is
            // shorter.
            int currentItem = vp.getCurrentItem();
            if (indexTopList != null && !indexTopList.isEmpty()) {
                int size = indexTopList.size();
                int size2 = fragments.size();
                // 更新选项卡
                titleList.clear();
                // Titles always come from the provider, so titleList ends up exactly size entries
                // long.
                for (int i = 0; i < size; i++) {
                    titleList.add(provider.name(i));
                }
                // Example: 3 existing fragments and 5 new items refresh positions 0 to 2 and
                // append new fragments for 3 and 4; equal sizes only refresh.
                if (size >= size2) {
                    // 新的更多一些时，刷新已有的页面并补齐新增的页面
                    int i = 0;
                    for (; i < size; i++) {
                        if (i < size2) {
                            provider.refreshFragmentData(i, true);
                        } else {
                            fragments.add(provider.newFragment(i, true));
                        }
                    }
                } else {
                    // 新的变少一些时，刷新保留的页面
                    int i = 0;
                    // An iterator is used so surplus fragments can be removed while walking the
                    // list; example: 5 fragments and 3 items refresh 0 to 2 and remove 3 and 4.
                    Iterator<Fragment> iterator = fragments.iterator();
                    //noinspection DuplicateExpressions
                    while (iterator.hasNext()) {
                        Fragment next = iterator.next();
                        if (i < size) {
                            provider.refreshFragmentData(i, true);
                        } else {// 把多余的fragment page删除
                            iterator.remove();
                        }
                        i++;
                    }
                }
                // The first call creates the adapter and indicator; later calls reuse the adapter
                // and only push the changed list into it.
                if (vp.getAdapter() == null) {
                    DynamicFragAdapter adapterDateFragment = new DynamicFragAdapter(fm, fragments);
                    adapterDateFragment.setTitleList(titleList);
                    vp.setAdapter(adapterDateFragment);
                    provider.initIndicator(true);
                } else {// 更新Fragment
                    ((DynamicFragAdapter) vp.getAdapter()).updateData(fragments);
                    // Makes the ViewPager query the adapter again for count and pages after the
                    // list changed in place.
                    vp.getAdapter().notifyDataSetChanged();
                    provider.refreshIndicator();
                }
                // Runs in both the first-time and the update path, after the indicator was
                // initialised or refreshed.
                provider.toggleIndicator(true);
                // Example: item 4 selected and the new list has 3 entries, so item 2 is selected
                // 100 ms later on the pager's message queue.
                if (currentItem >= size) {// 已选项大于新集合大小时
                    vp.postDelayed(() -> vp.setCurrentItem(size - 1), 100);
                }
            } else {
                // No items: titles are emptied, so the single remaining page has no tab title.
                titleList.clear();
                if (vp.getAdapter() == null) {// 只保留一个占位的 Fragment
                    fragments.clear();
                    fragments.add(provider.newFragment(0, false));
                    DynamicFragAdapter adapterDateFragment = new DynamicFragAdapter(fm, fragments);
                    adapterDateFragment.setTitleList(titleList);
                    vp.setAdapter(adapterDateFragment);
                    provider.initIndicator(false);
                } else {
                    // 没有数据时，只保留第一个fragment并刷新为占位数据
                    int i = 0;
                    // Keeps the first fragment and removes the rest; if the fragment list is
                    // already empty nothing is refreshed and the adapter gets an empty list.
                    Iterator<Fragment> iterator = fragments.iterator();
                    //noinspection DuplicateExpressions
                    while (iterator.hasNext()) {
                        Fragment next = iterator.next();
                        if (i < 1) {
                            // Position 0 with hasData false asks the provider to show placeholder
                            // content in the kept page.
                            provider.refreshFragmentData(0, false);
                        } else {
                            iterator.remove();
                        }
                        i++;
                    }
                    ((DynamicFragAdapter) vp.getAdapter()).updateData(fragments);
                    vp.getAdapter().notifyDataSetChanged();
                    provider.refreshIndicator();
                }
                // Tells the provider the pager now holds only the placeholder state.
                provider.toggleIndicator(false);
            }
        }
    }

    private void scheduleRoll(ViewPager vp, long timeOutLong) {
    }


    /**
     * Receives the banner page position that was tapped, counting from 0 in the order the pages
     * were built, not the clicked data.
     */
    public interface BannerListener {
        void onClick(int pos);
    }

    /**
     * 带下划线指示器的选项卡，点击时只通知指示器和监听器
     */
    public void initMagicBIndicator(Activity activity, MagicIndicator magicIndicator, List<? extends CharSequence> mDataList,
                                    @ColorInt int normalColor, @ColorInt int selectedColor, ItemSelectionListener itemSelectListener) {
        // Builds a scrollable tab strip that is not bound to a pager: clicks move the highlight
        // themselves and the listener decides what content to show.
        CommonNavigator commonNavigator1 = new CommonNavigator(activity);
        // A pivot of 0.5 scrolls the strip so the selected title sits near the horizontal centre;
        // adjust mode off lets titles keep their natural width and scroll when they overflow.
        commonNavigator1.setScrollPivotX(0.5f);
        commonNavigator1.setAdjustMode(false);
        CommonNavigatorAdapter adapter1 = new CommonNavigatorAdapter() {

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CustomMagicIndicatorTitleView simplePagerTitleView = new
                        CustomMagicIndicatorTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().
                        getDimensionPixelSize(R.dimen.font_size_14));
                simplePagerTitleView.setMinScale(0.875f);
                simplePagerTitleView.setNormalColor(normalColor);
                simplePagerTitleView.setSelectedColor(selectedColor);
                // Without a bound pager, onPageSelected is what moves the indicator line and title
                // colours to the tapped tab; the listener may be null.
                simplePagerTitleView.setOnClickListener(v -> {
                    magicIndicator.onPageSelected(index);
                    if (itemSelectListener != null) {
                        itemSelectListener.onItemSelect(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public int getCount() {
                // No null check here, so mDataList must not be null for this strip.
                return mDataList.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws a line of the fixed 17dp width centred under the title
                // instead of spanning the whole title.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 2.5));
                indicator.setLineWidth(UIUtil.dip2px(context, 17));
                indicator.setRoundRadius(UIUtil.dip2px(context, 1.25));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#3476FE"));
                return indicator;
            }
        };
        commonNavigator1.setAdapter(adapter1);
        magicIndicator.setNavigator(commonNavigator1);
        // 标题之间用透明分隔符留出间距
        LinearLayout titleContainer = commonNavigator1.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // A ColorDrawable with no colour set draws nothing, so only its 17dp intrinsic width
        // shows, as a gap placed between titles and not at either end.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return activity != null ? UIUtil.dip2px(activity, 17) : 0;
            }
        });

        magicIndicator.setNavigator(commonNavigator1);
    }

    /**
     * 无指示灯的切换
     *
     * @param host
     * @param magicIndicator
     * @param mDataList
     * @param mPager
     * @param itemSelectListener
     */
    public void initMagicBNoIndicator(Activity host, MagicIndicator magicIndicator, List<? extends CharSequence> mDataList, ViewPager mPager
            , ItemSelectionListener itemSelectListener) {
        // Variant for a classic ViewPager: no underline, larger grey-to-dark titles, 15dp gaps,
        // and clicks that switch the pager.
        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator1 = new CommonNavigator(host);
        commonNavigator1.setScrollPivotX(0.5f);
        commonNavigator1.setAdjustMode(false);
        CommonNavigatorAdapter adapter1 = new CommonNavigatorAdapter() {

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CustomMagicIndicatorTitleView simplePagerTitleView = new
                        CustomMagicIndicatorTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) context.getResources().
                        getDimension(R.dimen.font_size_19));
                simplePagerTitleView.setMinScale(0.8421f);
                simplePagerTitleView.setNormalColor(Color.parseColor("#999999"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#050505"));
                // The pager is switched first, then the optional listener is told which index was
                // chosen.
                simplePagerTitleView.setOnClickListener(v -> {
                    mPager.setCurrentItem(index);
                    if (itemSelectListener != null) {
                        itemSelectListener.onItemSelect(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public int getCount() {
                // A null list yields an empty strip here, but getTitleView still reads mDataList
                // for each counted title.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null means no indicator is drawn; selection shows only through title
                // colour and scale.
                return null;
            }
        };
        commonNavigator1.setAdapter(adapter1);
        magicIndicator.setNavigator(commonNavigator1);
        LinearLayout titleContainer = commonNavigator1.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return host != null ? UIUtil.dip2px(host, 15) : 0;
            }
        });
        // Forwards the pager's scroll and selection events to the strip so swiping pages moves the
        // titles as well.
        ViewPagerHelper.bind(magicIndicator, mPager);
    }

    /**
     * 带下划线指示器的选项卡，点击时切换ViewPager
     *
     * @param activity
     * @param magicIndicator
     * @param mDataList
     * @param normalColor
     * @param selectedColor
     * @param mPager
     */
    public void initMagicBSosoIndicator(Activity activity, MagicIndicator magicIndicator, List<? extends CharSequence> mDataList,
                                        @ColorInt int normalColor, @ColorInt int selectedColor, ViewPager mPager) {
        // Underlined strip bound to a ViewPager; unlike initMagicBIndicator it has no listener,
        // and a click only changes the pager page.
        CommonNavigator commonNavigator1 = new CommonNavigator(activity);
        commonNavigator1.setScrollPivotX(0.5f);
        commonNavigator1.setAdjustMode(false);
        CommonNavigatorAdapter adapter1 = new CommonNavigatorAdapter() {

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CustomMagicIndicatorTitleView simplePagerTitleView = new CustomMagicIndicatorTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().
                        getDimensionPixelSize(R.dimen.font_size_16));
                simplePagerTitleView.setMinScale(0.875f);
                simplePagerTitleView.setNormalColor(normalColor);
                simplePagerTitleView.setSelectedColor(selectedColor);
                // Only the pager is switched here; the indicator follows through the bind call at
                // the end of the method.
                simplePagerTitleView.setOnClickListener(v -> {
                    mPager.setCurrentItem(index);
                });
                return simplePagerTitleView;
            }

            @Override
            public int getCount() {
                return mDataList.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 2.5));
                indicator.setLineWidth(UIUtil.dip2px(context, 17));
                indicator.setRoundRadius(UIUtil.dip2px(context, 1.25));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#3476FE"));
                return indicator;
            }
        };
        commonNavigator1.setAdapter(adapter1);
        magicIndicator.setNavigator(commonNavigator1);
        // 标题之间用透明分隔符留出间距
        LinearLayout titleContainer = commonNavigator1.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return activity != null ? UIUtil.dip2px(activity, 17) : 0;
            }
        });

        // Binding is what moves the underline as the user swipes between pages.
        ViewPagerHelper.bind(magicIndicator, mPager);
    }

    /**
     * 无指示灯的切换（ViewPager2）
     *
     * @param activity
     * @param magicIndicator
     * @param mDataList
     * @param mPager
     * @param itemSelectListener
     */
    public void initMagicBNoIndicator(Activity activity, MagicIndicator magicIndicator, List<? extends CharSequence> mDataList, ViewPager2 mPager,
                                      ItemSelectionListener itemSelectListener) {
        // Same look as the ViewPager variant but on a transparent background, so whatever lies
        // behind the strip shows through.
        magicIndicator.setBackgroundColor(Color.TRANSPARENT);

        CommonNavigator commonNavigator1 = new CommonNavigator(activity);
        commonNavigator1.setScrollPivotX(0.5f);
        commonNavigator1.setAdjustMode(false);

        CommonNavigatorAdapter adapter1 = new CommonNavigatorAdapter() {

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CustomMagicIndicatorTitleView simplePagerTitleView = new CustomMagicIndicatorTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) context.getResources().getDimension(R.dimen.font_size_19));
                simplePagerTitleView.setMinScale(0.8421f);
                simplePagerTitleView.setNormalColor(Color.parseColor("#999999"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#050505"));
                simplePagerTitleView.setOnClickListener(v -> {
                    mPager.setCurrentItem(index);
                    if (itemSelectListener != null) {
                        itemSelectListener.onItemSelect(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return null;
            }
        };
        commonNavigator1.setAdapter(adapter1);

        magicIndicator.setNavigator(commonNavigator1);
        LinearLayout titleContainer = commonNavigator1.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return activity != null ? UIUtil.dip2px(activity, 15) : 0;
            }
        });

        // The strip follows the ViewPager2 page changes through this bind call.
        ViewPagerHelper.bind(magicIndicator, mPager);
    }

    /**
     * 白底、带下划线指示器的选项卡
     */
    public void initMagicIndicator1(Activity host, MagicIndicator magicIndicator, List<? extends CharSequence> mDataList, ViewPager mPager) {
        // White strip with 20-size titles, a fixed 15dp underline and 15dp gaps; clicks only
        // switch the pager.
        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(host);
        commonNavigator.setScrollPivotX(0.5f);
        commonNavigator.setAdjustMode(false);
        CommonNavigatorAdapter commonNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CustomMagicIndicatorTitleView simplePagerTitleView = new
                        CustomMagicIndicatorTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) context.getResources().
                        getDimension(R.dimen.font_size_20));
                // Passed to CustomMagicIndicatorTitleView, whose handling of the value lives in
                // that class.
                simplePagerTitleView.setMinScale(0.73f);
                simplePagerTitleView.setNormalColor(Color.parseColor("#666666"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#0F0F0F"));
                simplePagerTitleView.setOnClickListener(v -> {
                    mPager.setCurrentItem(index);
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 15));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#3476FE"));
                return indicator;
            }

        };
        // The adapter must be set before the title container is read below, because the navigator
        // creates that container.
        commonNavigator.setAdapter(commonNavigatorAdapter);
        magicIndicator.setNavigator(commonNavigator);

        final LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return host != null ? UIUtil.dip2px(host, 15) : 0;
            }
        });

        ViewPagerHelper.bind(magicIndicator, mPager);
    }

    /**
     * 圆角背景指示器
     */
    public void initMagicIndicator2(Activity activity, MagicIndicator magicIndicator, List<? extends CharSequence> mDataList, ViewPager mPager) {
        // Pill-style strip: titles sit on a rounded background that slides to the selected tab
        // instead of an underline.
        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(activity);
        commonNavigator.setScrollPivotX(0.5f);
        commonNavigator.setAdjustMode(false);
        CommonNavigatorAdapter commonNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Uses the plain library title view, which only changes colour, with no custom
                // scaling.
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                // The single float overload of setTextSize takes scaled pixels, so this is 13sp;
                // setMaxEms caps each title at about seven characters wide.
                simplePagerTitleView.setTextSize(13f);
                simplePagerTitleView.setMaxEms(7);
                simplePagerTitleView.setNormalColor(Color.parseColor("#DDDDDD"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#3476FE"));
                simplePagerTitleView.setOnClickListener(v -> {
                    mPager.setCurrentItem(index);
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The 27dp-high line spans the whole title. With a 14dp radius it forms a pill
                // background behind the selected title.
                indicator.setMode(LinePagerIndicator.MODE_MATCH_EDGE);
                indicator.setLineHeight(UIUtil.dip2px(context, 27));
                indicator.setRoundRadius(UIUtil.dip2px(context, 14));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#E6ECFF"));
                return indicator;
            }
        };
        commonNavigator.setAdapter(commonNavigatorAdapter);
        magicIndicator.setNavigator(commonNavigator);

        ViewPagerHelper.bind(magicIndicator, mPager);
    }

    /**
     * 缩放标题、无可见指示线的选项卡
     */
    public void initMagicIndicator3(Activity context, MagicIndicator magicIndicator, List<? extends CharSequence> mDataList, ViewPager mPager) {
        // Strip whose selection shows only through the title view's colour change and scaling.
        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setScrollPivotX(0.5f);
        commonNavigator.setAdjustMode(false);
        CommonNavigatorAdapter commonNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // ScaleTransitionPagerTitleView is this project's class; the selection change is
                // handled inside it.
                ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(17);
                simplePagerTitleView.setMaxEms(7);
                simplePagerTitleView.setNormalColor(Color.parseColor("#DDDDDD"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#3476FE"));
                simplePagerTitleView.setOnClickListener(v -> {
                    mPager.setCurrentItem(index);
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_MATCH_EDGE);
                // Zero height and width make the indicator line invisible while the navigator
                // still has an indicator object.
                indicator.setLineHeight(UIUtil.dip2px(context, 0));
                indicator.setLineWidth(UIUtil.dip2px(context, 0));
                indicator.setRoundRadius(UIUtil.dip2px(context, 14));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                return indicator;
            }
        };
        commonNavigator.setAdapter(commonNavigatorAdapter);
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, mPager);
    }


    /**
     * 标题右上角带数字的选项卡
     */
    public void initMagicIndicator4(Activity activity, MagicIndicator magicIndicator, List<? extends CharSequence> mDataList, List<Integer> mDataNumList, ViewPager mPager) {
        // Tab strip with a number badge on each title; the numbers come from a list parallel to
        // the titles.
        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(activity);
        commonNavigator.setScrollPivotX(0.5f);
        // Adjust mode on spreads the titles evenly across the full width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        CommonNavigatorAdapter commonNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // mDataNumList must hold at least as many entries as mDataList, since the badge
                // value is read at the same index.
                RightTopNumberIndicatorTitleView simplePagerTitleView = new RightTopNumberIndicatorTitleView(context, mDataNumList.get(index));
                simplePagerTitleView.setText(mDataList.get(index));
                // Uses the activity's resources rather than the given context, so activity must
                // not be null.
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimensionPixelSize(R.dimen.font_size_17));
                simplePagerTitleView.setMinScale(1.0f);
                simplePagerTitleView.setNormalColor(Color.parseColor("#333333"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#0F0F0F"));
                simplePagerTitleView.setOnClickListener(v -> {
                    mPager.setCurrentItem(index);
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 4));
                indicator.setLineWidth(UIUtil.dip2px(context, 60));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#FD7240"));
                return indicator;
            }
        };


        commonNavigator.setAdapter(commonNavigatorAdapter);

        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, mPager);

    }

    /**
     * Evenly spread strip for a ViewPager2 where clicks are reported to the caller instead of
     * switching pages here.
     */
    public void initMagicIndicator5(Activity activity, MagicIndicator magicIndicator, List<? extends CharSequence> mDataList,
                                    ViewPager2 vp, IndicatorClickListener clickListener) {
        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(activity);
        commonNavigator.setScrollPivotX(0.5f);
        // Adjust mode on divides the width equally among the titles.
        commonNavigator.setAdjustMode(true);

        CommonNavigatorAdapter commonNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CustomMagicIndicatorTitleView simplePagerTitleView = new CustomMagicIndicatorTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                simplePagerTitleView.setMinScale(1.0f);
                simplePagerTitleView.setNormalColor(Color.parseColor("#333330"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#333333"));
                // No null check, so clickListener is required; the caller is expected to change
                // the page itself.
                simplePagerTitleView.setOnClickListener(v -> {
                    clickListener.onIndicatorClick(index);
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 15));
                indicator.setRoundRadius(UIUtil.dip2px(context, 1));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#333333"));
                return indicator;
            }
        };


        commonNavigator.setAdapter(commonNavigatorAdapter);
        magicIndicator.setNavigator(commonNavigator);
        // Page changes made by the caller or by swiping reach the strip through this bind.
        ViewPagerHelper.bind(magicIndicator, vp);
    }

    /**
     * Receives the tapped title index from initMagicIndicator5.
     */
    public interface IndicatorClickListener {
        void onIndicatorClick(int pos);
    }

    /**
     * 无指示器、无动画版
     */
    public void initMagicNoIndicator(Activity activity, MagicIndicator magicIndicator, List<? extends CharSequence> mDataList,
                                     @ColorInt int normalColor, @ColorInt int selectedColor, ItemSelectionListener itemSelectionListener) {
        // Unbound strip with no indicator line: spacing comes from a 25dp end margin on each title
        // rather than a divider.
        CommonNavigator commonNavigator = new CommonNavigator(activity);
        commonNavigator.setScrollPivotX(0.5f);
        commonNavigator.setAdjustMode(false);
        CommonNavigatorAdapter adapter = new CommonNavigatorAdapter() {
            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CustomMagicIndicatorTitleView simplePagerTitleView = new
                        CustomMagicIndicatorTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().
                        getDimensionPixelSize(R.dimen.font_size_13));
                simplePagerTitleView.setMinScale(1.0f);
                // The margin is added after every title, including the last one, unlike the
                // middle-only dividers used elsewhere.
                simplePagerTitleView.setMarginEnd(ConvertUtils.dp2px(25f));
                simplePagerTitleView.setNormalColor(normalColor);
                simplePagerTitleView.setSelectedColor(selectedColor);
                // As in initMagicBIndicator, onPageSelected moves the selected colour because no
                // pager is bound.
                simplePagerTitleView.setOnClickListener(v -> {
                    magicIndicator.onPageSelected(index);
                    if (itemSelectionListener != null) {
                        itemSelectionListener.onItemSelect(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public int getCount() {
                return mDataList.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator object, so only title colours mark the selected tab.
                return null;
            }
        };
        commonNavigator.setAdapter(adapter);
        magicIndicator.setNavigator(commonNavigator);
    }

    /**
     * 创建横向标签集合，最多显示三个，其余以省略号表示
     */
    public void addFlowItem(Context context, FlowLayout flowLayout, List<String> tags) {
        // Old labels are cleared first so repeated calls on a recycled layout do not stack labels.
        flowLayout.removeAllViews();
        if (tags != null && !tags.isEmpty()) {
            flowLayout.setVisibility(View.VISIBLE);
            flowLayout.setHorizontalSpacing(0);
            flowLayout.setVerticalSpacing(0);
            // The 10dp spacing is applied as each label's right margin, since the layout's own
            // spacing is set to 0.
            int sp10Len = context.getResources().getDimensionPixelOffset(R.dimen.dimen_10_dp);
            for (int i = 0; i < tags.size(); i++) {
                CustomLableLayout customLableLayout = new CustomLableLayout(context);
                // Example: five tags give three labels and then one ellipsis label, and the loop
                // stops; exactly three tags give no ellipsis.
                if (i >= 3) {
                    customLableLayout.setLabName("…");
                    customLableLayout.setItemMargin(0, 0, sp10Len, 0);
                    flowLayout.addView(customLableLayout);
                    break;
                } else {
                    customLableLayout.setLabName(tags.get(i));
                    customLableLayout.setItemMargin(0, 0, sp10Len, 0);
                    flowLayout.addView(customLableLayout);
                }
            }
        } else {
            flowLayout.setVisibility(View.GONE);
        }
    }

    /**
     * For list rows: non-empty text is set and the flag passed to setGone is true; for null or
     * empty text the flag is false and the text is left unchanged.
     */
    public void setTextEmptyGone(@NonNull BaseViewHolder helper, int viewId, String text) {
        if (!TextUtils.isEmpty(text)) {
            helper.setGone(viewId, true);
            helper.setText(viewId, text);
        } else {
            helper.setGone(viewId, false);
        }
    }

    /**
     * Rebuilds a row of status tags in a list item; the row is emptied first, and a null or empty
     * list leaves it empty.
     */
    public void addJobLabel(Context context, LinearLayout statusIconLl, List<String> lableName) {
        statusIconLl.removeAllViews();
        if (lableName == null || lableName.isEmpty()) {
            return;
        }
        for (int i = 0; i < lableName.size(); i++) {
            String tagText = lableName.get(i);
            TextView textView = new TextView(context);
            textView.setText(tagText);
            // Padding and margins are raw pixel values, not dp.
            textView.setPadding(10, 3, 10, 3);
            ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, 10, 0);
            textView.setLayoutParams(params);
            textView.setTextSize(DisplayUtil.px2dip(30));
            // Only the two exact strings "置顶" and "加急" get a colour and background drawable; any
            // other tag keeps the TextView defaults.
            if (TextUtils.equals(tagText, "置顶")) {
                textView.setTextColor(Color.parseColor("#ec5942"));
                textView.setBackground(context.getResources().getDrawable(R.drawable.zhiding_drawable));
            } else if (TextUtils.equals(tagText, "加急")) {
                textView.setTextColor(Color.parseColor("#f98d44"));
                textView.setBackground(context.getResources().getDrawable(R.drawable.jiaji_drawable));
            }
            statusIconLl.addView(textView);
        }
    }

    /**
     * 左上角推广标签显示
     *
     * @param context
     * @param tv
     * @param lableName
     */
    public void pinLeftTopLabel(Context context, AppCompatTextView tv, List<String> lableName) {
        // The label is shown unconditionally, so lableName must not be null.
        tv.setVisibility(View.VISIBLE);
        StringBuilderUtil sb = new StringBuilderUtil();
        // Tags are appended with "/" through StringBuilderUtil, and cutTail is then applied with
        // the same separator.
        for (int i = 0; i < lableName.size(); i++) {
            String tagText = lableName.get(i);
            sb.appendWithTail(tagText, "/");
        }
        sb.cutTail("/");
        tv.setText(sb.toString());

        // Each branch sets the same pin_top_icon drawable, whether there is one tag or several.
        if (lableName.size() == 1) {
            if (TextUtils.equals(lableName.get(0), "置顶")) {
                tv.setBackgroundDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.pin_top_icon, context.getTheme()));
            } else {
                tv.setBackgroundDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.pin_top_icon, context.getTheme()));
            }
        } else {
            tv.setBackgroundDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.pin_top_icon, context.getTheme()));
        }


    }

    /**
     * Receives the title index chosen in strips that report selection to the caller.
     */
    public interface ItemSelectionListener {
        void onItemSelect(int pos);
    }

    /**
     * Fills the news ticker: one child view per news item, flipping only when more than one
     * exists, and hides the whole area when there is no news.
     */
    public void todayNewsProcess(Activity activity, RelativeLayout miFlipperRl, ViewFlipper viewFlipper, NewsBean newsBean) {

        // Any missing level of the bean hides the container, so the ticker never shows empty.
        if (newsBean == null || newsBean.getData() == null || newsBean.getData().isEmpty()) {
            miFlipperRl.setVisibility(View.GONE);
            return;
        }
        miFlipperRl.setVisibility(View.VISIBLE);
        List<NewsBean.DataBean> dataList = newsBean.getData();
        // Flipping is stopped and old children removed before rebuilding, so an earlier run does
        // not keep cycling through stale views.
        viewFlipper.removeAllViews();
        viewFlipper.stopFlipping();
        for (NewsBean.DataBean data : dataList) {
            viewFlipper.addView(buildHornView(activity, data));
        }
        // With a single item there is nothing to flip to, so auto flipping starts only when two or
        // more children exist.
        if (viewFlipper.getChildCount() > 1) {
            viewFlipper.startFlipping();
        }
        // Taps on the container are forwarded to the title TextView of the item currently shown,
        // so each item's own click handler opens its article.
        miFlipperRl.setOnClickListener(v -> {
            // 转发给当前显示条目的点击事件
            try {
                // getCurrentView or findViewById can return null, which the catch turns into a
                // logged exception instead of a crash.
                viewFlipper.getCurrentView().findViewById(R.id.tv_horn_content).performClick();
            } catch (Exception e) {
                e.printStackTrace();
                BuglyHelper.postException(e);
            }
        });
    }

    /**
     * 建造新闻走马灯的封装View
     */
    private View buildHornView(Activity activity, NewsBean.DataBean data) {

        // Inflated with a null root, so the ViewFlipper supplies the layout params when the view
        // is added.
        View inflateView = LayoutInflater.from(activity).inflate(R.layout.layout_item_horn, null);
        TextView tvHornContent = inflateView.findViewById(R.id.tv_horn_content);

        // From Android N, the two-argument fromHtml is used; the one-argument form remains for
        // older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            tvHornContent.setText(Html.fromHtml(data.getTitle(), Html.FROM_HTML_MODE_LEGACY));
        } else {
            tvHornContent.setText(Html.fromHtml(data.getTitle()));
        }
        tvHornContent.setOnClickListener(v -> {
            // The article link is the configured base address followed by the item's PK_AID, e.g.
            // a PK_AID of 12 ends the URL with "?PK_AID=12".
            String url = String.format(Locale.getDefault(), "%s#/homeArtical/index?PK_AID=%s",
                    RequestUrl.getInstance().getBaseNzpNoahM(), data.getPK_AID());
            WebViewDetailActivity.launchActivity(activity, -1, url, true);
        });

        return inflateView;
    }

    /**
     * Image-only banner: every failing check hides both the optional card and the banner, and only
     * a non-empty URL list shows them and starts the carousel.
     */
    public void bannerProcess(Activity activity, int modFrom, ADsBean.DataBean adContent, CardView parent, Banner bannerImageVi, int minPosition,
                              BannerListener bannerListener) {

        // parent may be null, so it is checked before each visibility change, while bannerImageVi
        // is always required.
        if (adContent == null || adContent.getMaterial() == null ||
                adContent.getMaterial().getContent() == null) {

            if (parent != null) {
                parent.setVisibility(View.GONE);
            }
            bannerImageVi.setVisibility(View.GONE);
            return;
        }

        List<ADsBean.DataBean.MaterialBeanX.ContentBean.MaterialBean> material1 =
                adContent.getMaterial().getContent().getMaterial();
        if (material1 == null || material1.isEmpty()) {

            if (parent != null) {
                parent.setVisibility(View.GONE);
            }
            bannerImageVi.setVisibility(View.GONE);
            return;
        }
        List<String> allImageUrl = new ArrayList<>();
        // Null entries, entries without media and empty URLs are skipped, so the list may end up
        // empty even when material is not.
        for (ADsBean.DataBean.MaterialBeanX.ContentBean.MaterialBean materialBean : material1) {
            if (materialBean == null || materialBean.getMedia() == null) continue;
            String mediaUrl = materialBean.getMedia().getMediaUrl();
            if (!TextUtils.isEmpty(mediaUrl)) {
                allImageUrl.add(mediaUrl);
            }
        }
        // If nothing usable remains, the banner is hidden as in the earlier checks.
        if (allImageUrl.isEmpty()) {
            if (parent != null) {
                parent.setVisibility(View.GONE);
            }
            bannerImageVi.setVisibility(View.GONE);
            return;
        }

        // Views are made visible only after a usable URL is known to exist.
        if (parent != null) {
            parent.setVisibility(View.VISIBLE);
        }
        bannerImageVi.setVisibility(View.VISIBLE);

        // The caller's minPosition becomes the indicator gravity in the setup step.
        setupImageBanner(activity, modFrom, bannerImageVi,
                minPosition, allImageUrl, bannerListener);
    }

    /**
     * 按来源设置广告条尺寸，并配置纯图片轮播
     */
    private void setupImageBanner(Activity activity, int modFrom, Banner bannerImageVi, int minPosition, List<String> images_l, BannerListener bannerListener) {

        // Sizes the banner from the screen width by source, then attaches an image adapter with a
        // circle indicator and click forwarding.
        if (modFrom == FROM_INDEX_TOP) {
            FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) bannerImageVi.getLayoutParams();
            // Example for a 1080px wide screen at density 3: 1080 - 75 = 1005px wide and 1005 /
            // 690 * 300 ≈ 436px high after truncation.
            layoutParams1.width = (int) (NZPApplication.SCREEN_WIDTH - NZPApplication.SCREEN_DENSITY * 25);
            // Same 1005px width gives 430px for FROM_CIRCLE_TOP and 287px for FROM_INDEX_BOTTOM
            // from their 350-based ratios.
            layoutParams1.height = (int) (layoutParams1.width / 690f * 300);
        } else if (modFrom == FROM_CIRCLE_TOP) {
            FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) bannerImageVi.getLayoutParams();
            layoutParams1.width = (int) (NZPApplication.SCREEN_WIDTH - NZPApplication.SCREEN_DENSITY * 25);
            layoutParams1.height =
                    (int) (layoutParams1.width / 350f * 150);
        } else if (modFrom == FROM_INDEX_BOTTOM) {
            FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) bannerImageVi.getLayoutParams();
            layoutParams1.width = (int) (NZPApplication.SCREEN_WIDTH - NZPApplication.SCREEN_DENSITY * 25);
            layoutParams1.height =
                    (int) (layoutParams1.width / 350f * 100);
        } else if (FROM_MINE == modFrom) {// full
            // Full screen width here; on the same 1080px screen the height is 1080 * 0.293333333 ≈
            // 316px.
            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) bannerImageVi.getLayoutParams();
            layoutParams1.width = NZPApplication.SCREEN_WIDTH;
            layoutParams1.height = (int) (layoutParams1.width * 0.293333333f);
        }

        // The true flag asks the banner library to loop pages infinitely.
        bannerImageVi.setAdapter(new ImageNetAdapter(toBannerBeans(images_l)), true);
        bannerImageVi.setIndicator(new CircleIndicator(activity));
        // Unlike the mixed banner, the gravity comes straight from the caller.
        bannerImageVi.setIndicatorGravity(minPosition);
        // Margins are left, top, right and bottom, so the dots sit 10dp in from both sides and
        // above the bottom edge.
        bannerImageVi.setIndicatorMargins(new IndicatorConfig.Margins(BannerUtils.dp2px(10f), 0,
                BannerUtils.dp2px(10f), BannerUtils.dp2px(10f)));
        bannerImageVi.setIndicatorNormalWidth(BannerUtils.dp2px(6f));
        bannerImageVi.setIndicatorSelectedWidth(BannerUtils.dp2px(6f));
        // 3500 ms between automatic page changes and a 1000 ms slide animation.
        bannerImageVi.setLoopTime(3500);
        bannerImageVi.setScrollTime(1000);
        // Only the position is forwarded; the tapped data object is ignored, so callers map
        // position back to their own list.
        bannerImageVi.setOnBannerListener((data, position) -> {
            if (bannerListener != null) {
                bannerListener.onClick(position);
            }
        });
        bannerImageVi.start();

    }

    /**
     * Wraps each URL in a bean of view type 1, the same type toMixedBannerBeans gives to image
     * entries.
     */
    private List<BannerDataBean> toBannerBeans(List<String> images_l) {

        List<BannerDataBean> banners = new ArrayList<>();
        for (int i = 0; i < images_l.size(); i++) {
            BannerDataBean dataBean = new BannerDataBean();
            dataBean.setImageUrl(images_l.get(i));
            // Type 1 marks a plain image entry for the adapter.
            dataBean.setViewType(1);
            banners.add(dataBean);
        }

        return banners;
    }

    /**
     * 推广位处理，图片后追加广告
     *
     * @param activity
     * @param modFrom
     * @param adsBean
     * @param adSuyiNativeAdInfos
     * @param parent
     * @param bannerImageVi
     * @param bannerListener
     */
    public void bannerProcess(Activity activity, int modFrom, ADsBean.DataBean adsBean,
                              List<Object> adSuyiNativeAdInfos,
                              CardView parent, Banner bannerImageVi, BannerListener bannerListener) {

        // Mixed overload: validates and collects image URLs exactly like the image-only version,
        // then appends the given ad objects after them.
        if (adsBean == null || adsBean.getMaterial() == null ||
                adsBean.getMaterial().getContent() == null) {

            if (parent != null) {
                parent.setVisibility(View.GONE);
            }
            bannerImageVi.setVisibility(View.GONE);
            return;
        }

        List<ADsBean.DataBean.MaterialBeanX.ContentBean.MaterialBean> material1 =
                adsBean.getMaterial().getContent().getMaterial();
        if (material1 == null || material1.isEmpty()) {

            if (parent != null) {
                parent.setVisibility(View.GONE);
            }
            bannerImageVi.setVisibility(View.GONE);
            return;
        }
        // Held as List<Object> so ad objects can join the URL strings in a single list.
        List<Object> allImageUrl = new ArrayList<>();
        for (ADsBean.DataBean.MaterialBeanX.ContentBean.MaterialBean materialBean : material1) {
            if (materialBean == null || materialBean.getMedia() == null) continue;
            String mediaUrl = materialBean.getMedia().getMediaUrl();
            if (!TextUtils.isEmpty(mediaUrl)) {
                allImageUrl.add(mediaUrl);
            }
        }
        if (allImageUrl.isEmpty()) {
            if (parent != null) {
                parent.setVisibility(View.GONE);
            }
            bannerImageVi.setVisibility(View.GONE);
            return;
        }

        if (parent != null) {
            parent.setVisibility(View.VISIBLE);
        }
        bannerImageVi.setVisibility(View.VISIBLE);

        // Ads are appended only after the image checks pass, so without a usable image no ads are
        // shown; adSuyiNativeAdInfos must not be null. Example: two URLs and one ad give the ad
        // position 2.
        if (adSuyiNativeAdInfos.size() > 0) {
            allImageUrl.addAll(adSuyiNativeAdInfos);
        }
        setupMixedBanner(activity, modFrom, bannerImageVi, allImageUrl, bannerListener);
    }

    /**
     * 推广视图
     */
    public void bannerProcess(Activity activity, int modFrom, ADsBean.DataBean adsBean, CardView parent, Banner bannerImageVi, BannerListener bannerListener) {

        // Same validation as the other overloads but with no ads, yet it still uses the mixed
        // adapter and its fixed indicator placement.
        if (adsBean == null || adsBean.getMaterial() == null ||
                adsBean.getMaterial().getContent() == null) {

            if (parent != null) {
                parent.setVisibility(View.GONE);
            }
            bannerImageVi.setVisibility(View.GONE);
            return;
        }

        List<ADsBean.DataBean.MaterialBeanX.ContentBean.MaterialBean> material1 =
                adsBean.getMaterial().getContent().getMaterial();
        if (material1 == null || material1.isEmpty()) {

            if (parent != null) {
                parent.setVisibility(View.GONE);
            }
            bannerImageVi.setVisibility(View.GONE);
            return;
        }
        List<Object> allImageUrl = new ArrayList<>();
        for (ADsBean.DataBean.MaterialBeanX.ContentBean.MaterialBean materialBean : material1) {
            if (materialBean == null || materialBean.getMedia() == null) continue;
            String mediaUrl = materialBean.getMedia().getMediaUrl();
            if (!TextUtils.isEmpty(mediaUrl)) {
                allImageUrl.add(mediaUrl);
            }
        }
        if (allImageUrl.isEmpty()) {
            if (parent != null) {
                parent.setVisibility(View.GONE);
            }
            bannerImageVi.setVisibility(View.GONE);
            return;
        }

        if (parent != null) {
            parent.setVisibility(View.VISIBLE);
        }
        bannerImageVi.setVisibility(View.VISIBLE);
        // Shares the mixed setup, so image pages here get view type 1 just as in the image-only
        // banner.
        setupMixedBanner(activity, modFrom, bannerImageVi, allImageUrl, bannerListener);
    }

    /**
     * 按来源设置广告条尺寸，并配置图片与广告混合轮播
     */
    private void setupMixedBanner(Activity activity, int modFrom, Banner bannerImageVi, List<Object> allImageUrl, BannerListener bannerListener) {

        // Same size rules as setupImageBanner, but with the mixed-type adapter and a fixed
        // indicator placement.
        if (modFrom == FROM_INDEX_TOP) {
            FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) bannerImageVi.getLayoutParams();
            layoutParams1.width = (int) (NZPApplication.SCREEN_WIDTH - NZPApplication.SCREEN_DENSITY * 25);
            layoutParams1.height = (int) (layoutParams1.width / 690f * 300);
        } else if (modFrom == FROM_CIRCLE_TOP) {
            FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) bannerImageVi.getLayoutParams();
            layoutParams1.width = (int) (NZPApplication.SCREEN_WIDTH - NZPApplication.SCREEN_DENSITY * 25);
            layoutParams1.height =
                    (int) (layoutParams1.width / 350f * 150);
        } else if (modFrom == FROM_INDEX_BOTTOM) {
            FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) bannerImageVi.getLayoutParams();
            layoutParams1.width = (int) (NZPApplication.SCREEN_WIDTH - NZPApplication.SCREEN_DENSITY * 25);
            layoutParams1.height =
                    (int) (layoutParams1.width / 350f * 100);
        } else if (FROM_MINE == modFrom) {// full
            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) bannerImageVi.getLayoutParams();
            layoutParams1.width = NZPApplication.SCREEN_WIDTH;
            layoutParams1.height = (int) (layoutParams1.width * 0.293333333f);
        }

        // Looping is enabled here too, with ad pages placed after the image pages.
        bannerImageVi.setAdapter(new MultipleTypesAdapter(toMixedBannerBeans(allImageUrl)), true);
        bannerImageVi.setIndicator(new CircleIndicator(activity));
        // The gravity is the fixed value 2 instead of a caller-supplied one.
        bannerImageVi.setIndicatorGravity(2);
        // A left margin of 0, where the image banner uses 10dp; right and bottom stay 10dp.
        bannerImageVi.setIndicatorMargins(new IndicatorConfig.Margins(0, 0,
                BannerUtils.dp2px(10f), BannerUtils.dp2px(10f)));
        bannerImageVi.setIndicatorNormalWidth(BannerUtils.dp2px(6f));
        bannerImageVi.setIndicatorSelectedWidth(BannerUtils.dp2px(6f));
        bannerImageVi.setLoopTime(3500);
        bannerImageVi.setScrollTime(1000);
        bannerImageVi.setOnBannerListener((data, position) -> {
            if (bannerListener != null) {
                bannerListener.onClick(position);
            }
        });
        bannerImageVi.start();

    }

    /**
     * Converts the mixed list in order, so banner positions match list indexes.
     */
    private List<BannerDataBean> toMixedBannerBeans(List<Object> images_l) {
        List<BannerDataBean> banners = new ArrayList<>();
        for (int i = 0; i < images_l.size(); i++) {
            BannerDataBean dataBean = new BannerDataBean();
            Object o = images_l.get(i);
            // Strings become image entries of type 1; any other element is cast to
            // ADSuyiNativeAdInfo and becomes type 2.
            if (o instanceof String) {
                dataBean.setImageUrl((String) images_l.get(i));
                dataBean.setViewType(1);
            } else {
                // Elements must be String or ADSuyiNativeAdInfo; any other type fails here with a
                // ClassCastException.
                dataBean.setAdSuyiNativeAdInfo((ADSuyiNativeAdInfo) o);
                dataBean.setViewType(2);
            }
            banners.add(dataBean);
        }
        return banners;
    }

    /**
     * Opens a banner link through SchemeFilterActivity unless the visitor check below handles the
     * tap first; an empty link does nothing.
     */
    public static void bannerClicked(Activity activity, String linkUrl) {
        // A true result from visitorGoLogin ends the tap here; the check is skipped when activity
        // is null or finishing.
        if (activity != null && !activity.isFinishing() && BaseActivity.visitorGoLogin(activity)) {
            return;
        }
        if (!TextUtils.isEmpty(linkUrl)) {
            Uri uri1 = Uri.parse(linkUrl);
            String scheme = uri1.getScheme();
            // Links with the scheme "noahhybrid" or "noah" are passed as a parsed Uri; anything
            // else is passed as the raw string.
            if (TextUtils.equals(scheme, "noahhybrid") || TextUtils.equals(scheme, "noah")) {
                SchemeFilterActivity.launchActivity(activity, -1,
                        uri1);
            } else {
                SchemeFilterActivity.launchActivity(activity, -1,
                        linkUrl);
            }
        }
    }

    /**
     * Builds up to four tappable icon items in a row, separated by flexible spaces; a null or
     * empty list hides the row.
     */
    public void indexTop4Ad(Activity activityContext, LinearLayout contentLl, List<ADsBean.DataBean.MaterialBeanX.ContentBean.MaterialBean> materialBeanList) {
        // Old items are removed before adding, so reusing the row does not duplicate entries.
        if (materialBeanList != null && materialBeanList.size() > 0) {
            contentLl.setVisibility(View.VISIBLE);
            contentLl.removeAllViews();
            LayoutInflater inflate = LayoutInflater.from(activityContext);

            for (int i = 0; i < materialBeanList.size(); i++) {
                // Only indexes 0 to 3 are shown, even if the list is longer.
                if (i >= 4) {
                    break;
                }
                ADsBean.DataBean.MaterialBeanX.ContentBean.MaterialBean adBean = materialBeanList.get(i);
                // Null entries produce neither an item nor the space after it.
                if (adBean == null) continue;


                // The item layout's root must be a RelativeLayout because of this cast.
                RelativeLayout layout = (RelativeLayout) inflate.inflate(R.layout.fragment_main_index_acts_item, null);
                if (adBean.getMedia() != null) {
                    final ImageView iconIv = layout.findViewById(R.id.index_acts_icon_iv);
                    ImageLoaderHelper.loadUrlImage(
                            activityContext,
                            iconIv,
                            adBean.getMedia().getMediaUrl()
                    );
                }
                ((TextView) layout.findViewById(R.id.index_acts_tv)).setText(adBean.getTitle());
                final View titleTv = layout.findViewById(R.id.index_acts_tv);

                // Taps with an empty link do nothing; others parse the link and go through
                // SchemeFilterActivity.
                layout.setOnClickListener(v -> {

                    if (TextUtils.isEmpty(adBean.getLinkUrl())) {
                        return;
                    }
                    SchemeFilterActivity.launchActivity(activityContext, -1, Uri.parse(adBean.getLinkUrl()));
                });
                contentLl.addView(layout);
                // A Space of weight 1 after each item except the list's last shares the leftover
                // width; three items give item, space, item, space, item.
                if (i < materialBeanList.size() - 1) {
                    Space layout1 = new Space(activityContext);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0,
                            ViewGroup.LayoutParams.WRAP_CONTENT, 1);
                    layout1.setLayoutParams(layoutParams);
                    contentLl.addView(layout1);
                }
            }
        } else {
            contentLl.setVisibility(View.GONE);
        }
    }


}
