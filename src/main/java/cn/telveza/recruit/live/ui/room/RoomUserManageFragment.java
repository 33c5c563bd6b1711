/*
 * Builds a two-tab room member screen: a MagicIndicator tab strip sits above a ViewPager, and each
 * page is a RoomUserFragment for the same room. newInstance puts the room id into the arguments
 * and initIntentData reads it back. initView binds the views and then calls setupTabs, which needs
 * both the id and the views. Tab clicks move the pager, and pager callbacks are forwarded to the
 * indicator, so the two stay in step whichever one the user touches.
 */
package cn.telveza.recruit.live.ui.room;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseFragment;
import cn.telveza.recruit.util.ConvertUtils;
import cn.telveza.recruit.wigt.indicator.CustomMagicIndicatorTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * 房间管理
 */
public class RoomUserManageFragment extends BaseFragment {
    /**
     * Stays empty when the fragment was created without arguments; Bundle.getString returns null
     * if the arguments exist but lack the key.
     */
    private String roomId = "";
    private ImageView backView;
    private ViewPager viewPager;
    private MagicIndicator roomTab;
    /**
     * titles and fragments are parallel lists: the title at index i labels the page at index i, so
     * both must be filled in the same order and to the same length.
     */
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    public static RoomUserManageFragment newInstance(String roomId) {
        RoomUserManageFragment fragment = new RoomUserManageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("roomId", roomId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Clears both lists first, so a second call rebuilds the tabs instead of appending duplicates.
     * The two pages share roomId and differ only in the second argument passed to
     * RoomUserFragment.newInstance.
     */
    private void setupTabs() {
        titles.clear();
        titles.add("全部");
        titles.add("禁言");
        fragments.clear();
        fragments.add(RoomUserFragment.newInstance(roomId, "0"));
        fragments.add(RoomUserFragment.newInstance(roomId, "12"));

        //viewpage 设置页面适配器
        TabsPagerAdapter pagerAdapter = new TabsPagerAdapter(getChildFragmentManager(), titles, fragments);
        // The child fragment manager scopes the pages to this fragment rather than to the host
        // activity.
        viewPager.setAdapter(pagerAdapter);

        CommonNavigator navigator = new CommonNavigator(getContext());
        navigator.setScrollPivotX(0.5f);
        // Adjust mode spreads the titles evenly over the strip width instead of letting them
        // scroll.
        navigator.setAdjustMode(true);


        navigator.setAdapter(new CommonNavigatorAdapter() {

            private void onTabClick(int index, View tabView) {
                // 设置点击事件
                viewPager.setCurrentItem(index);
            }

            @Override
            public int getCount() {
                // The tab count follows titles, not fragments, which is why the two lists must
                // match in size.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // 设置指示器
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed width set below, 15dp, rather than
                // matching each title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));// 这里调节指示器的高度
                indicator.setLineWidth(UIUtil.dip2px(context, 15));// 这里调节指示器长度
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#333333"));// 这里设置指示器的颜色
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CustomMagicIndicatorTitleView commonPagerTitleView = new CustomMagicIndicatorTitleView(context);
                commonPagerTitleView.setText(titles.get(index));//设置文字
                commonPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_size_16));//设置字体大小
                commonPagerTitleView.setMinScale(1.0f);
                commonPagerTitleView.setNormalColor(Color.parseColor("#999999"));//未选中时文字颜色
                commonPagerTitleView.setSelectedColor(Color.parseColor("#333333"));//选中时文字颜色
                commonPagerTitleView.setMargin(ConvertUtils.dp2px(5.0f), 0, ConvertUtils.dp2px(5.0f), ConvertUtils.dp2px(20.0f));//文字左右上下间距
                // index is captured per title view, so a click on the second tab selects pager
                // page 1.
                commonPagerTitleView.setOnClickListener(view -> onTabClick(index, view));
                return commonPagerTitleView;
            }
        });

        roomTab.setNavigator(navigator);

        LinearLayout titleContainer = navigator.getTitleContainer(); // must after setNavigator
        // Middle dividers appear only between titles, not before the first or after the last, so
        // with two tabs there is exactly one gap.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // A ColorDrawable with no colour set is transparent, so the divider only adds its 20dp
        // intrinsic width as spacing.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return UIUtil.dip2px(getContext(), 20);//tab 之间的间距
            }
        });

        // Forwards every pager event to the indicator so the underline follows finger swipes;
        // onTabClick covers the other direction, driving the pager from the indicator.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                roomTab.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                roomTab.onPageScrolled(position, positionOffset, positionOffsetPixels);

            }

            @Override
            public void onPageSelected(int position) {
                roomTab.onPageSelected(position);
                fragments.get(position).onResume();
            }
        });
    }

    @Override
    protected int getBaseView() {
        return R.layout.fragment_room_user_manage;
    }

    @Override
    protected void initIntentData() {
        super.initIntentData();
        if (getArguments() != null) {
            roomId = getArguments().getString("roomId");
        }
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        backView = view.findViewById(R.id.back);
        roomTab = view.findViewById(R.id.room_tab);
        viewPager = view.findViewById(R.id.user_viewpage);
        // The back view is handed to LiveRoomActivity.onClick, so that activity decides what back
        // does; in any other host activity the click is ignored.
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() instanceof LiveRoomActivity) {
                    ((LiveRoomActivity) getActivity()).onClick(v);
                }
            }
        });
        // Must come after the findViewById calls above, because setupTabs uses viewPager and
        // roomTab.
        setupTabs();
    }

    @Override
    protected void onRequestSuccess(Object result, String urlTag) {

    }

}
