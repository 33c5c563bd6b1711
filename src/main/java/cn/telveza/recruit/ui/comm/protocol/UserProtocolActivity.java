/*
 * Shows the user agreement and the privacy policy as two tabs over a swipeable pager, under a
 * title bar. launchActivity passes the page to open as the "type" extra. initUi sets the title,
 * builds the tab strip with initMagicIndicator and fills the pager with one UserProtocolFragment
 * per tab. It then jumps to the requested page. Tabs and pages stay in step two ways: tapping a
 * title moves the pager, and ViewPagerHelper.bind makes pager movement drive the tab strip.
 */
package cn.telveza.recruit.ui.comm.protocol;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import androidx.annotation.IntRange;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.ui.adapter.FragAdapter;
import cn.telveza.recruit.wigt.indicator.CustomMagicIndicatorTitleView;

import com.qmuiteam.qmui.widget.QMUIViewPager;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class UserProtocolActivity extends BaseActivity  {

    /**
     * Opens the screen for a result. type is the index of the page shown first, 0 for the
     * agreement and 1 for the privacy policy, as read back in initUi. requestCode must lie between
     * -1 and Short.MAX_VALUE, as annotated.
     */
    public static void launchActivity(Activity activity, @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode,int type) {
        Intent intent = new Intent(activity, UserProtocolActivity.class);
        intent.putExtra("type",type);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * These fields are filled by UserProtocolActivity_ViewBinding from the layout ids. They are
     * null before binding and again after unbind.
     */
    @BindView(R.id.noah_title_bar_layout)
    NoahTitleBarLayout noah_title_bar_layout;

    @BindView(R.id.magic_indicator)
    MagicIndicator magic_indicator;
    @BindView(R.id.protocol_view_pager)
    QMUIViewPager protocol_view_pager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_protocol_layout;
    }

    @Override
    protected void initUi() {
        super.initUi();
        //设置提供者 用来监听action事件
        noah_title_bar_layout.setActionProvider(this, new NoahTitleBarLayout.CommonProvider() {
            @Override
            protected String getTitle() {
                return "诺聘用户协议";
            }
        });

        // The order of the titles must match the order of the fragments below, because tapping the
        // tab at index i selects pager page i.
        List<String> stringList = new ArrayList<>();



        stringList.add("用户协议");
        stringList.add("隐私政策");

        initMagicIndicator(this,magic_indicator,stringList,protocol_view_pager);

        // Page 0 is the agreement and page 1 the privacy policy. These indexes are also the values
        // the "type" extra is expected to carry.
        List fragments = new ArrayList<>();
        fragments.add(UserProtocolFragment.newInstance(0,""));
        fragments.add(UserProtocolFragment.newInstance(1,""));
        FragAdapter fragAdapter =new FragAdapter(getSupportFragmentManager() , fragments);
        protocol_view_pager.setAdapter(fragAdapter);
        // A missing extra falls back to 0, so the agreement page is shown. The jump is animated
        // because smooth scrolling is passed as true.
        int type = getIntent().getIntExtra("type",0);
        protocol_view_pager.setCurrentItem(type,true);

    }


    /**
     * Builds the tab strip from titles rather than from the pager's adapter, so it can run before
     * the adapter is set. A null titles list gives zero tabs. getTitleView only reads
     * titles.get(index) for indexes below that count.
     */
    public void initMagicIndicator(Activity activity , MagicIndicator magic_indicator, List<? extends CharSequence> titles, ViewPager view_pager) {
        magic_indicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(activity);
        // A pivot of 0.5 keeps the selected title centred when the strip scrolls. Adjust mode
        // spreads the titles evenly across the full width.
        commonNavigator.setScrollPivotX(0.5f);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY gives the underline the fixed 15dp width set below, whatever the
                // width of the title text.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 15));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                // Different interpolators for the line's start and end edges make it stretch and
                // then shrink as it slides between tabs.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#3476FE"));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CustomMagicIndicatorTitleView simplePagerTitleView = new CustomMagicIndicatorTitleView(context);
                simplePagerTitleView.setText(titles.get(index));
                // getDimension already returns pixels, so the size is applied with the PX unit.
                // The int cast drops any fraction.
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) context.getResources().getDimension(R.dimen.font_size_19));
                simplePagerTitleView.setMinScale(0.69f);
                simplePagerTitleView.setNormalColor(Color.parseColor("#666666"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#0F0F0F"));
                simplePagerTitleView.setOnClickListener(v -> view_pager.setCurrentItem(index));
                return simplePagerTitleView;
            }
        });
        // setNavigator attaches the navigator and creates its title container, so
        // getTitleContainer below must come after this call.
        magic_indicator.setNavigator(commonNavigator);

        LinearLayout titleContainer;

        titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);

        // A ColorDrawable with no color set is transparent. Its 15dp intrinsic width therefore
        // acts only as an invisible gap between adjacent titles.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return activity != null ? UIUtil.dip2px(activity, 15) : 0;
            }


        });

        ViewPagerHelper.bind(magic_indicator, view_pager);
    }


    /**
     * This screen makes no requests, so there is no response to handle.
     */
    @Override
    protected void onRequestSuccess(Object responseObj, String requestCode) {

    }
}
