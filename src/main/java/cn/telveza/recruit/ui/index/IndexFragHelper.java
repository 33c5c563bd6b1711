/*
 * Holds UI helpers for the index, circle and mine screens, reached through a lazily created
 * singleton. They fill a flow layout with capped labels, build job tags, and show a looping ad
 * banner sized per source screen, routing its taps through a login check to a scheme launcher.
 * They also rotate a news headline flipper and sync a ViewPager's fragments and titles with a data
 * list through DataProvider callbacks. The helper keeps no data of its own; each method works on
 * the views and lists passed in, so callers own that state.
 */
package cn.telveza.recruit.ui.index;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import cn.telveza.recruit.R;
import cn.telveza.recruit.adapter.FragAdapter;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.BuglyHelper;
import cn.telveza.recruit.base.NZPApplication;
import cn.telveza.recruit.base.SchemeFilterActivity;
import cn.telveza.recruit.bean.ADsBean;
import cn.telveza.recruit.bean.NewsBean;
import cn.telveza.recruit.ui.other.WebViewDetailActivity;
import cn.telveza.recruit.util.Glide.GlideImageLoader;
import cn.telveza.recruit.viewslib.utils.DisplayUtil;
import cn.telveza.recruit.wigt.CustomLableLayout;
import cn.telveza.recruit.wigt.FlowLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class IndexFragHelper {
    /**
     * Source screen codes read by setupBanner to choose the banner size; FROM_INDEX_TOP and
     * FROM_CIRCLE_TOP yield the same size.
     */
    public static final int FROM_INDEX_TOP = 0;
    public static final int FROM_INDEX_BOTTOM = 1;
    public static final int FROM_CIRCLE_TOP = 2;
    public static final int FROM_MINE = 3;
    private static IndexFragHelper instance;

    private IndexFragHelper() {

    }

    /**
     * Creates the instance on first call, with a second null check inside the class lock so two
     * threads that both pass the first check still create only one.
     */
    public static IndexFragHelper getInstance() {
        if (null == instance) {
            synchronized (IndexFragHelper.class) {
                if (null == instance) {
                    instance = new IndexFragHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 添加流布局 item
     * @param context c
     * @param flowLayout 流式布局
     * @param labels  标签
     */
    public void addFlowItem(Context context, FlowLayout flowLayout, List<String> labels) {
        // Old children are removed first so repeated calls on a recycled view don't stack labels;
        // null or empty input then hides the layout.
        flowLayout.removeAllViews();
        if (labels == null || labels.isEmpty()) {
            flowLayout.setVisibility(View.GONE);
            return;
        }
        flowLayout.setVisibility(View.VISIBLE);
        flowLayout.setHorizontalSpacing(0);
        flowLayout.setVerticalSpacing(0);
        int itemPadding = context.getResources().getDimensionPixelOffset(R.dimen.dimen_10_dp);
        for (int i = 0; i < labels.size(); i++) {
            CustomLableLayout customLableLayout = new CustomLableLayout(context);
            // At most four labels are shown; the fifth slot becomes an ellipsis item and the loop
            // stops. Six labels give four labels plus "…", five views; exactly five labels also
            // end with the ellipsis in place of the fifth; four or fewer show as they are.
            if (i < 4) {
                customLableLayout.setLabName(labels.get(i));
                customLableLayout.setItemMargin(0, 0, itemPadding, 0);
                flowLayout.addView(customLableLayout);

            } else {
                customLableLayout.setLabName("…");
                customLableLayout.setItemMargin(0, 0, itemPadding, 0);
                flowLayout.addView(customLableLayout);
                break;
            }
        }
    }

    /**
     * 岗位标签设置
     * @param context c
     * @param layout 标签容器
     * @param labels 标签列表
     */
    public void addJobLabel(Context context, LinearLayout layout, List<String> labels) {
        // Cleared first so a reused row shows only the current labels; null or empty input leaves
        // the container empty.
        layout.removeAllViews();
        if (labels == null || labels.isEmpty()){
            return ;
        }
        for (int i = 0; i < labels.size(); i++) {
            String label = labels.get(i);
            TextView textView = new TextView(context);
            textView.setText(label);
            // Padding and the right margin are raw pixel values, not dp, so their visual size
            // varies with screen density.
            textView.setPadding(10, 3, 10, 3);
            ViewGroup.MarginLayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 0, 10, 0);
            textView.setLayoutParams(layoutParams);
            textView.setTextSize(DisplayUtil.px2dip(30.0f));
            // Only the two recognized label strings get their own text color and background
            // drawable; any other label keeps the TextView's default look.
            if (TextUtils.equals(label, "置顶")) {
                textView.setTextColor(Color.parseColor("#ec5942"));
                textView.setBackground(context.getResources().getDrawable(R.drawable.zhiding_drawable));
            } else if (TextUtils.equals(label, "加急")) {
                textView.setTextColor(Color.parseColor("#f98d44"));
                textView.setBackground(context.getResources().getDrawable(R.drawable.jiaji_drawable));
            }
            layout.addView(textView);
        }
    }

    /**
     * banner 点击处理
     * @param activity a
     * @param linkUrl url
     */
    public void bannerClicked(Activity activity, String linkUrl) {
        // The login redirect check runs only for a live activity; when visitorGoLogin returns true
        // the tap is consumed and no link opens.
        if (activity != null && !activity.isFinishing()) {
            if (BaseActivity.visitorGoLogin(activity)) {
                return;
            }
        }
        // Empty or null links do nothing. Links with either of the two custom schemes are passed
        // on as a parsed Uri, anything else as the raw string, so SchemeFilterActivity receives a
        // different argument type depending on the scheme.
        if (!TextUtils.isEmpty(linkUrl)) {
            Uri uri = Uri.parse(linkUrl);
            String scheme = uri.getScheme();
            if (TextUtils.equals(scheme, "noahhybrid") || TextUtils.equals(scheme, "noah")) {
                SchemeFilterActivity.launchActivity(activity, 0, uri);
            } else {
                SchemeFilterActivity.launchActivity(activity, 0, linkUrl);
            }
        }
    }

    /**
     * banner 处理
     * @param activity a
     * @param typefrom 从哪个页面来
     * @param bannerBeans 数据bean
     * @param cvBanner 卡片容器
     * @param banner banner
     * @param imageList 图片 url 集合
     */
    public void bannerProcess(Activity activity, int typefrom, ADsBean.DataBean bannerBeans, CardView cvBanner, Banner banner, ArrayList<String> imageList) {
        // A missing level anywhere in the ad bean hides both the card and the banner; cvBanner may
        // be null, banner may not.
        if (bannerBeans == null || bannerBeans.getMaterial() == null || bannerBeans.getMaterial().getContent() == null) {
            if (cvBanner != null) {
                cvBanner.setVisibility(View.GONE);
            }
            banner.setVisibility(View.GONE);
        }else {
            List<ADsBean.DataBean.MaterialBeanX.ContentBean.MaterialBean> materialBeans = bannerBeans.getMaterial().getContent().getMaterial();
            if (materialBeans != null && !materialBeans.isEmpty()) {
                // imageList is cleared and refilled in place because the same list object is then
                // handed to the banner adapter. Entries without media or with an empty URL are
                // skipped, so three materials whose middle one has no media yield two URLs.
                imageList.clear();
                for (ADsBean.DataBean.MaterialBeanX.ContentBean.MaterialBean materialBean : materialBeans) {
                    if (materialBean == null || materialBean.getMedia() == null) {
                        continue;
                    }
                    String mediaUrl = materialBean.getMedia().getMediaUrl();
                    if (!TextUtils.isEmpty(mediaUrl)) {
                        imageList.add(mediaUrl);
                    }
                }
                // If every entry was skipped, the banner is hidden rather than started with no
                // pages.
                if (imageList.isEmpty()) {
                    if (cvBanner != null) {
                        cvBanner.setVisibility(View.GONE);
                    }
                    banner.setVisibility(View.GONE);
                } else {
                    if (cvBanner != null) {
                        cvBanner.setVisibility(View.VISIBLE);
                    }
                    banner.setVisibility(View.VISIBLE);
                    //初始化banner宽高
                    setupBanner(activity, typefrom, materialBeans, banner, imageList);
                }
            } else {
                if (cvBanner != null) {
                    cvBanner.setVisibility(View.GONE);
                }
                banner.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 如果数据为空，则 text view 隐藏，否则显示并 set 数据
     * @param baseViewHolder h
     * @param id viewId
     * @param msg str
     */
    public void setTextEmptyGone(@NonNull BaseViewHolder baseViewHolder, int id, String msg) {
        if (!TextUtils.isEmpty(msg)) {
            baseViewHolder.setGone(id, true);
            baseViewHolder.setText(id, msg);
        } else {
            baseViewHolder.setGone(id, false);
        }
    }

    /**
     * 当日新闻解析及滚动实现
     * @param activity a
     * @param rlMainNewsbar rl 父级容器
     * @param vfMainNews viewFilpper
     * @param newsBean 数据 bean
     */
    public void todayNewsProcess(Activity activity, RelativeLayout rlMainNewsbar, ViewFlipper vfMainNews, NewsBean newsBean) {
        if (newsBean == null || newsBean.getData() == null || newsBean.getData().isEmpty()) {
            rlMainNewsbar.setVisibility(View.GONE);
            return;
        }
        rlMainNewsbar.setVisibility(View.VISIBLE);
        List<NewsBean.DataBean> dataBeans = newsBean.getData();
        // The flipper is emptied and stopped before rebuilding, so repeated calls neither append
        // duplicate headlines nor leave an old flip cycle running.
        vfMainNews.removeAllViews();
        vfMainNews.stopFlipping();
        for (NewsBean.DataBean bean : dataBeans) {
            View hornItemView = createHornView(activity, bean);
            vfMainNews.addView(hornItemView);
        }
        // Auto-flipping starts only with two or more headlines; a single headline stays still.
        if (vfMainNews.getChildCount() > 1) {
            vfMainNews.startFlipping();
        }
        // A tap anywhere on the bar is forwarded to the headline currently shown, reusing its
        // click handler; any exception is printed and reported through BuglyHelper instead of
        // crashing.
        rlMainNewsbar.setOnClickListener(v -> {
            try {
                vfMainNews.getCurrentView().findViewById(R.id.tv_horn_content).performClick();
            } catch (Exception e) {
                e.printStackTrace();
                BuglyHelper.postException(e);
            }
        });
    }

    /**
     * tab 更新
     * @param fm fm
     * @param viewPager viewPager
     * @param fragments fragments data
     * @param titles titles data
     * @param listData tab data
     * @param provider data provider
     * @param <T> T
     */
    public <T> void updateTab(FragmentManager fm, ViewPager viewPager, List<Fragment> fragments, List<CharSequence> titles, List<T> listData, DataProvider provider) {
        // With a null fragment or title list nothing happens. Both lists are edited in place, and
        // the adapter is then notified through notifyDataSetChanged.
        if (fragments == null || titles == null) {
            return;
        }
        // With no tab data the titles are cleared and the pager keeps a single fragment with
        // isSelect false, so it never shows empty; the indicator is then told there is no data.
        if (listData == null || listData.isEmpty()) {
            titles.clear();
            // The first call builds one placeholder fragment and the adapter; later calls keep the
            // first existing fragment, refresh it and drop the rest.
            if (viewPager.getAdapter() == null) {
                fragments.clear();
                fragments.add(provider.newFragment(0, false));
                FragAdapter mFragAdapter = new FragAdapter(fm, fragments);
                mFragAdapter.setTitleList(titles);
                viewPager.setAdapter(mFragAdapter);
                provider.initIndicator();
            } else {
                // Removal goes through the iterator so the list can shrink during the walk without
                // a ConcurrentModificationException.
                Iterator<Fragment> iterator = fragments.iterator();
                int fragmentIndex = 0;
                while (iterator.hasNext()) {
                    iterator.next();
                    if (fragmentIndex < 1) {
                        provider.refreshFragmentData(0, false);
                    } else {
                        iterator.remove();
                    }
                    fragmentIndex++;
                }
                viewPager.getAdapter().notifyDataSetChanged();
                provider.refreshIndicator();
            }
            scheduleTabRefresh(viewPager, 100);
            provider.toggleIndicator(false);
        } else {
            int site = 0;
            int listSize = listData.size();
            int fmSize = fragments.size();

            // region 赋值到tablayout
            titles.clear();
            for (int i = 0; i < listSize; i++) {
                titles.add(provider.name(i));
            }
            // endregion

            // region 给tabpage赋值
            if (listSize >= fmSize) {
                // Existing fragments are reused by position and missing ones appended: with 2
                // fragments and 4 items, positions 0 and 1 are refreshed and 2 and 3 are created.
                for (int i = 0; i < listSize; i++) {
                    if (i < fmSize) {
                        provider.refreshFragmentData(i, true);
                    } else {
                        fragments.add(provider.newFragment(i, true));
                    }
                }
            } else {
                // With more fragments than items, the first listSize are refreshed and the rest
                // removed, so 5 fragments and 3 items leave positions 0 to 2.
                Iterator<Fragment> iterator = fragments.iterator();
                while (iterator.hasNext()) {
                    iterator.next();
                    if (site < listSize) {
                        provider.refreshFragmentData(site, true);
                    } else {
                        iterator.remove();
                    }
                    site++;
                }
            }
            // The adapter and indicator are created only once; on later calls the adapter is
            // notified and the indicator refreshed.
            if (viewPager.getAdapter() == null) {
                FragAdapter mFragAdapter = new FragAdapter(fm, fragments);
                mFragAdapter.setTitleList(titles);
                viewPager.setAdapter(mFragAdapter);
                provider.initIndicator();
            } else {
                viewPager.getAdapter().notifyDataSetChanged();
                provider.refreshIndicator();
            }
            scheduleTabRefresh(viewPager, 100);
            provider.toggleIndicator(true);
            // endregion
        }
    }

    private void scheduleTabRefresh(ViewPager vpDisplay, long postDelay) {
    }

    /**
     * 创建顶部导航当日新闻
     * @param activity a
     * @param bean bean
     * @return View
     */
    private View createHornView(Activity activity, NewsBean.DataBean bean) {
        // Inflated without a parent, so the root's XML layout params are dropped and the flipper
        // supplies default ones when the view is added.
        View hornItemView = LayoutInflater.from(activity).inflate(R.layout.layout_item_horn, null);
        TextView hornTv = hornItemView.findViewById(R.id.tv_horn_content);
        // Titles are parsed as HTML: API 24 and up use the flag-taking overload in legacy mode,
        // older versions use the single-argument one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            hornTv.setText(Html.fromHtml(bean.getTitle(), Html.FROM_HTML_MODE_LEGACY));
        } else {
            hornTv.setText(Html.fromHtml(bean.getTitle()));
        }
        // The article page address is built by appending the bean's PK_AID to a fixed base, then
        // opened in the in-app web view with the activity as host.
        hornTv.setOnClickListener(v -> {
            String url = "https://m.recruit.example/#/homeArtical/index?PK_AID=" + bean.getPK_AID();
            WebViewDetailActivity.launchActivity(activity, 0, url, "", "", true);
        });
        return hornItemView;
    }

    /**
     * 设置 banner
     *
     * @param activity        c
     * @param typefrom        from type
     * @param materialBeans   素材数据集合
     * @param banner          banner
     * @param imageUrlList    图片 url 集合
     */
    private void setupBanner(Activity activity, int typefrom, List<ADsBean.DataBean.MaterialBeanX.ContentBean.MaterialBean> materialBeans, Banner banner, ArrayList<String> imageUrlList) {
        // Pages advance every 5000 ms.
        banner.setLoopTime(5000);
        switch (typefrom) {
            case FROM_INDEX_TOP:
                // Top and circle banners span the screen width less 25 density units, at a 350:150
                // ratio. On a 1080 px screen at density 3 the width is 1005 and the height 1005 /
                // 350 × 150 = 430.7, truncated to 430. These cases cast to FrameLayout params, so
                // the banner's parent must supply them or the cast throws.
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) banner.getLayoutParams();
                layoutParams.width = (int) (NZPApplication.SCREEN_WIDTH - NZPApplication.SCREEN_DENSITY * 25);
                layoutParams.height = (int) (layoutParams.width / 350.0f * 150f);
                break;
            case FROM_CIRCLE_TOP:
                layoutParams = (FrameLayout.LayoutParams) banner.getLayoutParams();
                layoutParams.width = (int) (NZPApplication.SCREEN_WIDTH - NZPApplication.SCREEN_DENSITY * 25);
                layoutParams.height = (int) (layoutParams.width / 350.0f * 150f);
                break;
            // The bottom banner uses the same width at a 350:100 ratio, so a width of 1005 gives a
            // height of 287.
            case FROM_INDEX_BOTTOM:
                FrameLayout.LayoutParams baf = (FrameLayout.LayoutParams) banner.getLayoutParams();
                baf.width = (int) (NZPApplication.SCREEN_WIDTH - NZPApplication.SCREEN_DENSITY * 25);
                baf.height = (int) (baf.width / 350.0f * 100f);
                break;
            // The mine banner takes the full screen width with LinearLayout params: 1080 ×
            // 0.29333332 = 316.8, truncated to 316. Any other typefrom value leaves the size
            // untouched.
            case FROM_MINE:
                LinearLayout.LayoutParams aLayoutParams = (LinearLayout.LayoutParams) banner.getLayoutParams();
                aLayoutParams.width = NZPApplication.SCREEN_WIDTH;
                aLayoutParams.height = (int) (aLayoutParams.width * 0.29333332f);
                break;
        }
        banner.setIndicatorGravity(7);
        // The tap position counts only materialBeans entries that have an image, matching imageUrlList.
        banner.setOnBannerListener((data, position) -> {
            // index starts at -1 and rises only for entries with an image, so for [no image, B, C]
            // position 1 opens C's link; a position past the last image opens nothing.
            int index = -1;
            for (ADsBean.DataBean.MaterialBeanX.ContentBean.MaterialBean materialBean : materialBeans) {
                if (materialBean == null || materialBean.getMedia() == null || TextUtils.isEmpty(materialBean.getMedia().getMediaUrl())) {
                    continue;
                }
                if (++index == position) {
                    String linkUrl = materialBean.getLinkUrl();
                    bannerClicked(activity, linkUrl);
                    return;
                }
            }
        });
        banner.setAdapter(new BannerImageAdapter<String>(imageUrlList) {
            // One image loader is created with the adapter and reused for every bound page.
            final GlideImageLoader loader = new GlideImageLoader(false);

            @Override
            public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                loader.displayImage(holder.itemView.getContext(), data, holder.imageView);
            }
        });
        banner.start();
    }

    /**
     * Callbacks that updateTab uses to name tabs and to create or refresh fragments. i is a
     * position in the tab data list, or 0 for the placeholder; isSelect is true when tab data
     * exists and false for the placeholder, and toggleIndicator gets the same distinction.
     */
    public interface DataProvider {
        String name(int i);
        String id(int i);
        Fragment newFragment(int i, boolean isSelect);
        void refreshFragmentData(int i, boolean isSelect);
        void initIndicator();
        void refreshIndicator();
        void toggleIndicator(boolean hasData);
    }
}
