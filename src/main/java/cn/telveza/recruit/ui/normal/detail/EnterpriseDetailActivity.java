/*
 * Shows one enterprise's profile screen: header, photo/video banner, recruiting positions,
 * registry info and a map marker. launchActivity puts the enterprise key and name in the intent,
 * and initUi binds views and builds the scroll title and banner before initData starts the detail,
 * recruiting-list and SkyEye requests, each only when its extra is non-empty. Responses can arrive
 * in any order, so the detail is kept in enterpriseDetail and read later by the scroll title, the
 * recruiting adapter and initMap. The map is only built after TencentMapConfirm returns positive,
 * so whichever of map setup and detail arrival comes second places the marker. BannerAdapter
 * tracks the videos it starts so a page change can stop them, and FirstFrameTask grabs a preview
 * frame off the UI thread.
 */
package cn.telveza.recruit.ui.normal.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.BuglyHelper;
import cn.telveza.recruit.bean.job.EnterpriseDetailBean;
import cn.telveza.recruit.bean.job.RecruitingListBean;
import cn.telveza.recruit.bean.job.SkyEye2Bean;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.IndexFragHelper;
import cn.telveza.recruit.ui.comm.dialog.TencentMapConfirm;
import cn.telveza.recruit.ui2.normal.detail.JobDetail2Activity;
import cn.telveza.recruit.util.Glide.GlideTools;
import cn.telveza.recruit.util.LogUtil;
import cn.telveza.recruit.util.StringBuilderUtil;
import cn.telveza.recruit.util.StringUtil;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.util.imageloader.ImageLoaderHelper;
import cn.telveza.recruit.viewslib.view.excotextview.ExCoTextView;
import cn.telveza.recruit.wigt.FlowLayout;
import cn.telveza.recruit.wigt.ListenedScrollView;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdate;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.UiSettings;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

@Deprecated
public class EnterpriseDetailActivity extends BaseActivity {

    /**
     * Views below are filled by ButterKnife.bind in initUi and are null before that call, so
     * nothing may touch them earlier.
     */
    @BindView(R.id.enterprise_pic_iv)
    ImageView enterprisePicIv;
    @BindView(R.id.enterprise_name_tv)
    TextView enterpriseNameTv;
    @BindView(R.id.enterprise_desc_tv)
    TextView enterpriseDescTv;
    @BindView(R.id.map_view)
    MapView mapView;
    /**
     * Set only in initMap, after the user answers positively in TencentMapConfirm; updateMap
     * checks it for null, so detail that arrives first just waits for initMap.
     */
    private TencentMap tencentMap;
    @BindView(R.id.enterprise_banner_vp)
    ViewPager enterpriseBannerVp;
    /**
     * Created in initBanner during initView, which runs before any request is sent, so
     * bindEnterpriseDetail can always call setData on it.
     */
    private BannerAdapter bannerAdapter;
    /**
     * Set in initView and used by BannerAdapter.instantiateItem to inflate each banner page.
     */
    private LayoutInflater layoutInflater;
    @BindView(R.id.tab_and_vp_ll)
    LinearLayout tabAndVpLl;
    @BindView(R.id.tab_left_tv)
    TextView tabLeftTv;
    @BindView(R.id.tab_right_tv)
    TextView tabRightTv;
    @BindView(R.id.tab_left_interview_tv)
    View tabLeftInterviewTv;
    @BindView(R.id.tab_right_interview_tv)
    View tabRightInterviewTv;
    @BindView(R.id.tab_right_rl)
    RelativeLayout tabRightRl;
    @BindView(R.id.tab_left_rl)
    RelativeLayout tabLeftRl;
    /**
     * Labels for the left tab (positions being recruited) and the right tab (enterprise
     * certification info), applied in showRecruitingList.
     */
    private String[] tabTitles = new String[]{"在招职位", "企业认证信息"};
    @BindView(R.id.enterprise_detail_tv)
    ExCoTextView enterpriseDetailTv;
    @BindView(R.id.enterprise_profile_ll)
    LinearLayout enterpriseProfileLl;
    @BindView(R.id.enterprise_recruiting_rv)
    RecyclerView enterpriseRecruitingRv;

    @BindView(R.id.enterprise_info_ll)
    LinearLayout enterpriseInfoLl;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.content_scroll_view)
    ListenedScrollView contentScrollView;
    /**
     * Last successful detail response; null until loadEnterpriseDetail succeeds, which is why the
     * title updater, initMap and showRecruitingList all check it.
     */
    private EnterpriseDetailBean enterpriseDetail;
    /**
     * One builder shared by every RecruitListAdapter.convert call; each call clears it first so a
     * row never carries text left from the previous row.
     */
    private final StringBuilderUtil descBuilder = new StringBuilderUtil();

    /**
     * Requests the enterprise detail by its key; on success it stores the response and fills the
     * header, banner and map. On failure a short toast appears only when the request layer reports
     * the error as not already handled.
     */
    private void loadEnterpriseDetail(String PK_EID) {
        Map map = RequestMapData.singleMap();
        map.put("PK_EID", PK_EID);
        requestData("NoahAccredit/OpenService/v1/General/GetEnterprise", map, EnterpriseDetailBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object object, String tag) {
                // Stored before binding so callbacks that fire later read the same object.
                enterpriseDetail = (EnterpriseDetailBean) object;
                if (null != enterpriseDetail) {
                    bindEnterpriseDetail(enterpriseDetail);
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg, boolean isUnifiedHandled) {
                if (!isUnifiedHandled) {
                    ToastUtils.showToastShort("获取信息失败");
                }
            }
        });
    }

    /**
     * Builds one TextView listing seven registry fields, one per line, and adds it to
     * enterpriseInfoLl; loadSkyEyeInfo clears that layout first, so a repeated response replaces
     * the text instead of stacking a second block.
     */
    private void showSkyEyeInfo(SkyEye2Bean.DataBean data, EnterpriseDetailBean enterpriseDetail) {
        TextView textView = new TextView(this);
        textView.setTextColor(Color.parseColor("#333333"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        StringBuilder builder = new StringBuilder();
        // With data, each field except the start date is passed to StringUtil.emptyOther with "暂无"
        // (none yet) as the alternative; without data every label still appears, followed by that
        // placeholder.
        if (null != data) {

            builder.append("统一社会信用代码：").append(StringUtil.emptyOther(data.getOrgNumber(), "暂无")).append("\n");
            builder.append("成立日期：").append(data.getStartDate()).append("\n");
            builder.append("组织机构代码：").append(StringUtil.emptyOther(data.getOrgNumber(), "暂无")).append("\n");
            builder.append("经营状态：").append(StringUtil.emptyOther(data.getOpenStatus(), "暂无")).append("\n");
            builder.append("注册地址：").append(StringUtil.emptyOther(data.getRegAddr(), "暂无")).append("\n");
            builder.append("注册资本：").append(StringUtil.emptyOther(data.getRegCapital(), "暂无")).append("\n");
            builder.append("经营范围：").append(StringUtil.emptyOther(data.getScope(), "暂无")).append("\n");

        } else {
            builder.append("统一社会信用代码：").append("暂无").append("\n");
            builder.append("成立日期：").append("暂无").append("\n");
            builder.append("组织机构代码：").append("暂无").append("\n");
            builder.append("经营状态：").append("暂无").append("\n");
            builder.append("注册地址：").append("暂无").append("\n");
            builder.append("注册资本：").append("暂无").append("\n");
            builder.append("经营范围：").append("暂无").append("\n");
        }
        textView.setText(builder.toString());
        // Adds 10 px of extra spacing per line while keeping the TextView's current spacing
        // multiplier.
        textView.setLineSpacing(10, textView.getLineSpacingMultiplier());
        enterpriseInfoLl.addView(textView);
    }

    /**
     * Left empty; every request on this screen handles its result in its own callback.
     */
    @Override
    protected void onRequestSuccess(Object object, String tag) {

    }

    /**
     * Reads the extras written by launchActivity. The detail and recruiting requests need PK_EID
     * and the SkyEye lookup needs the name, so an empty value skips those requests and their
     * sections stay hidden or empty.
     */
    private void initData() {
        String PK_EID = getIntent().getStringExtra("PK_EID");
        String name = getIntent().getStringExtra("name");
        if (!TextUtils.isEmpty(PK_EID)) {
            loadEnterpriseDetail(PK_EID);
            loadRecruitingList(PK_EID);
        }
        if (!TextUtils.isEmpty(name)) {
            loadSkyEyeInfo(name);
        }

        // A negative answer closes the screen; a positive one builds the map, whatever the flag
        // passed to onPositive.
        TencentMapConfirm.tencentMapCheck(this, new TencentMapConfirm.Listener() {
            @Override
            public void onNegative() {
                finish();
            }

            @Override
            public void onPositive(boolean isManagerPromise) {
                initMap();
            }
        });
    }

    /**
     * Looks up registry info by enterprise name. On success it clears enterpriseInfoLl and
     * rebuilds it; any exception while rendering is printed and passed to BuglyHelper instead of
     * crashing the screen. Failures are silent and the info tab stays empty.
     */
    private void loadSkyEyeInfo(String name) {
        Map map = RequestMapData.singleMap();
        map.put("Name", name);
        requestData("NoahMetadata/OpenService/V1/General/GetSkyEyesEnterprise", map, SkyEye2Bean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object object, String tag) {
                SkyEye2Bean skyEyeBean = (SkyEye2Bean) object;
                if (null != skyEyeBean) {
                    enterpriseInfoLl.removeAllViews();
                    try {
                        showSkyEyeInfo(skyEyeBean.getData(), enterpriseDetail);
                    } catch (Exception e) {
                        e.printStackTrace();
                        BuglyHelper.postException(e);


                    }
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg, boolean isUnifiedHandled) {

            }
        });
    }

    private void initView() {
        // The tab block stays hidden until a recruiting-list response arrives and
        // showRecruitingList shows it.
        tabAndVpLl.setVisibility(View.GONE);
        layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The scroll listener is attached on the first global layout because
        // enterprisePicIv.getBottom() is 0 until the view has been laid out; the listener then
        // removes itself so this runs once.
        contentScrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                contentScrollView.setOnScrollViewListener(this::updateTitle, enterprisePicIv.getBottom());
                contentScrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }

            // Shows the enterprise name only when asked and the detail has loaded; otherwise the
            // title is cleared, so it stays blank before the response arrives.
            private void updateTitle(boolean show) {
                if (show && null != enterpriseDetail) {
                    tvTitle.setText(enterpriseDetail.getData().getName());
                } else {
                    tvTitle.setText("");
                }
            }
        });
        initBanner();
    }

    /**
     * Sets the map up as a fixed preview with gestures and the scale view off. If the detail
     * arrived before the user confirmed, the marker is placed here; otherwise bindEnterpriseDetail
     * places it later through updateMap. The map-loaded callback does nothing.
     */
    private void initMap() {
        tencentMap = mapView.getMap();
        UiSettings uiSettings = tencentMap.getUiSettings();
        uiSettings.setLogoPosition(1);
        uiSettings.setAllGesturesEnabled(false);
        uiSettings.setScaleViewEnabled(false);
        tencentMap.setMapType(1000);
        if (null != enterpriseDetail) {
            updateMap(enterpriseDetail);
        }
        tencentMap.addOnMapLoadedCallback(new TencentMap.OnMapLoadedCallback() {

            @Override
            public void onMapLoaded() {

            }
        });
    }


    private void initBanner() {
        bannerAdapter = new BannerAdapter();
        enterpriseBannerVp.setAdapter(bannerAdapter);
        enterpriseBannerVp.setPageMargin(getResources().getDimensionPixelOffset(R.dimen.dimen_10_dp));
        // Keeps up to three pages on each side of the current one alive, so nearby video pages are
        // not destroyed and rebuilt while swiping.
        enterpriseBannerVp.setOffscreenPageLimit(3);
        enterpriseBannerVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Any page change stops every video started from the play button, so a video does not
            // keep playing on a page that has scrolled away.
            @Override
            public void onPageSelected(int position) {
                if (enterpriseBannerVp.getAdapter() != null) {
                    ((BannerAdapter) enterpriseBannerVp.getAdapter()).pauseVideos();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });
    }

    /**
     * When visitorGoLogin returns true the caller is sent to log in and no screen opens. A
     * requestCode of -1 means startActivityForResult expects no result, like a plain start.
     */
    public static void launchActivity(Activity activity, @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode, String PK_EID, String name) {
        if (visitorGoLogin(activity)) {
            return;
        }
        Intent intent = new Intent(activity, EnterpriseDetailActivity.class);
        intent.putExtra("PK_EID", PK_EID);
        intent.putExtra("name", name);
        activity.startActivityForResult(intent, requestCode);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.enterprise_detail_layout;
    }

    /**
     * Order matters: views must be bound before initView uses them, and initView must create
     * bannerAdapter before initData sends the detail request that fills it.
     */
    @Override
    protected void initUi() {
        ButterKnife.bind(this);
        setTitleAndBack("");
        setStatusBarWhite();
        initView();
        initData();
    }


    /**
     * Builds one page per URL: a URL ending in .MOV, .mov or .mp4 becomes a video page with a play
     * button and a first-frame overlay, and any other URL is loaded as an image through
     * GlideTools. playingVideos holds each VideoView started by a play tap until pauseVideos
     * empties it.
     */
    class BannerAdapter extends PagerAdapter {

        private List<String> banners;

        private final Set<VideoView> playingVideos = new HashSet<>();

        @Override
        public int getCount() {
            // A null list gives zero pages, so the pager can be attached in initBanner before any
            // data exists.
            return null != banners ? banners.size() : 0;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The object is the page root that instantiateItem returned, so it can be removed
            // directly; isViewFromObject relies on that same identity.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Inflated without a parent and added to the container by hand below, after its
            // listeners are set.
            View bannerParent = layoutInflater.inflate(R.layout.enterprise_banner_layout, null, false);
            ImageView bannerPlayIv = bannerParent.findViewById(R.id.banner_play_iv);
            ImageView bannerPicIv = bannerParent.findViewById(R.id.banner_pic_iv);
            ImageView firstFrameIv = bannerParent.findViewById(R.id.first_frame_iv);
            VideoView bannerVideoVv = bannerParent.findViewById(R.id.banner_video_vv);
            // An empty URL skips both branches and leaves the page with its layout's default
            // visibility; the listeners below are still attached.
            if (!TextUtils.isEmpty(banners.get(position))) {

                // The suffix check is case-sensitive: "a.MOV" and "a.mov" become videos, but
                // "a.MP4" falls to the image branch because only lower-case ".mp4" is listed.
                if (banners.get(position).endsWith(".MOV") || banners.get(position).endsWith(".mov") || banners.get(position).endsWith(".mp4")) {
                    bannerPicIv.setVisibility(View.GONE);
                    bannerVideoVv.setVisibility(View.VISIBLE);
                    bannerVideoVv.setVideoURI(Uri.parse(banners.get(position)));
                    bannerPlayIv.setVisibility(View.VISIBLE);
                    firstFrameIv.setVisibility(View.VISIBLE);
                    loadFirstFrame(firstFrameIv, banners.get(position));
                    bannerVideoVv.setOnClickListener(v -> {

                    });
                    // The URL is kept as the tag so pauseVideos can set the source again after
                    // stopping playback.
                    bannerVideoVv.setTag(banners.get(position));
                } else {
                    bannerPicIv.setVisibility(View.VISIBLE);
                    bannerVideoVv.setVisibility(View.GONE);
                    GlideTools.glideLoad(EnterpriseDetailActivity.this, banners.get(position), bannerPicIv, new RequestOptions());
                }

            }
            bannerPlayIv.setOnClickListener(v -> onPlayClick(bannerVideoVv, bannerPlayIv, firstFrameIv, v));
            // Once the video is prepared the play button and the first-frame overlay are shown
            // again over it.
            bannerVideoVv.setOnPreparedListener(mp -> {
                bannerPlayIv.setVisibility(View.VISIBLE);
                firstFrameIv.setVisibility(View.VISIBLE);
            });
            // On completion the player is reset and the same URL is set again, so the next play
            // tap starts from the beginning, and both overlays come back.
            bannerVideoVv.setOnCompletionListener(mp -> onVideoCompletion(bannerVideoVv, position, bannerPlayIv, firstFrameIv, mp));

            // Puts the video surface above the window so it is not hidden behind the page's other
            // views.
            bannerVideoVv.setZOrderOnTop(true);

            container.addView(bannerParent);
            return bannerParent;
        }

        /**
         * Starts playback, records the view so a page change can stop it, and hides the overlays
         * so the video is visible.
         */
        private void onPlayClick(VideoView bannerVideoVv, ImageView bannerPlayIv, ImageView firstFrameIv, View v) {
            bannerVideoVv.start();
            playingVideos.add(bannerVideoVv);
            bannerPlayIv.setVisibility(View.GONE);
            firstFrameIv.setVisibility(View.GONE);
        }

        private void onVideoCompletion(VideoView bannerVideoVv, int position, ImageView bannerPlayIv, ImageView firstFrameIv, MediaPlayer mp) {
            mp.reset();
            bannerVideoVv.setVideoURI(Uri.parse(banners.get(position)));
            bannerPlayIv.setVisibility(View.VISIBLE);
            firstFrameIv.setVisibility(View.VISIBLE);
        }

        /**
         * For each tracked view that is playing: seek to 0, stop, and set the URL from its tag
         * again so it can be replayed. Each entry is removed whether or not it was playing, so the
         * set is empty afterwards.
         */
        public void pauseVideos() {
            if (!playingVideos.isEmpty()) {
                Iterator<VideoView> iterator = playingVideos.iterator();
                while (iterator.hasNext()) {
                    VideoView next = iterator.next();
                    if (next.isPlaying()) {
                        next.seekTo(0);
                        next.stopPlayback();
                        next.setVideoURI(Uri.parse((String) next.getTag()));
                    }
                    // Removing through the iterator avoids a ConcurrentModificationException while
                    // looping over the set.
                    iterator.remove();
                }
            }

        }


        /**
         * Replaces the list and tells the pager to rebuild its pages.
         */
        public void setData(List<String> list) {
            this.banners = list;
            notifyDataSetChanged();
        }
    }

    /**
     * Left tab: shows the position list, hides the registry info and moves the indicator to the
     * left; the clicked view is not used.
     */
    private void showRecruitingTab(View view) {
        enterpriseRecruitingRv.setVisibility(View.VISIBLE);
        enterpriseInfoLl.setVisibility(View.GONE);
        tabLeftInterviewTv.setVisibility(View.VISIBLE);
        tabRightInterviewTv.setVisibility(View.GONE);
    }

    /**
     * Right tab: the reverse of showRecruitingTab, showing the registry info instead of the list.
     */
    private void showInfoTab(View view) {
        enterpriseRecruitingRv.setVisibility(View.GONE);
        enterpriseInfoLl.setVisibility(View.VISIBLE);
        tabLeftInterviewTv.setVisibility(View.GONE);
        tabRightInterviewTv.setVisibility(View.VISIBLE);
    }

    /**
     * Fetches the first page of at most five positions for the enterprise.
     */
    private void loadRecruitingList(String EnterpriseID) {
        Map map = RequestMapData.singleMap();
        map.put("EnterpriseID", EnterpriseID);
        map.put("PageIndex", 1);
        map.put("PageSize", 5);
        requestData("NoahRecruit/OpenService/V1/WorkPosition/RecruitingList", map, RecruitingListBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object object, String tag) {
                RecruitingListBean bean = (RecruitingListBean) object;
                if (null != bean) {
                    showRecruitingList(bean);
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg, boolean isUnifiedHandled) {

            }
        });
    }

    private void showRecruitingList(RecruitingListBean bean) {
        // The tabs appear only once a recruiting response exists, even if it holds no rows.
        tabAndVpLl.setVisibility(View.VISIBLE);
        tabLeftTv.setText(tabTitles[0]);
        tabRightTv.setText(tabTitles[1]);
        enterpriseRecruitingRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        enterpriseRecruitingRv.setHasFixedSize(true);
        // Nested scrolling is off so the list moves with the outer ListenedScrollView instead of
        // scrolling on its own.
        enterpriseRecruitingRv.setNestedScrollingEnabled(false);
        // Uses the enterprise logo if the detail has already arrived, else an empty string.
        RecruitListAdapter recruitListAdapter = new RecruitListAdapter(R.layout.job_recommend_item_layout, bean.getData().getRows(), null != enterpriseDetail ? enterpriseDetail.getData().getLogoUrl() : "");
        enterpriseRecruitingRv.setAdapter(recruitListAdapter);
        enterpriseInfoLl.setVisibility(View.GONE);
        tabLeftRl.setOnClickListener(this::showRecruitingTab);

        tabRightRl.setOnClickListener(this::showInfoTab);
        // Simulates a tap so the screen opens on the recruiting tab with the indicators set.
        tabLeftRl.performClick();

    }

    /**
     * Binds one row per recruiting position and opens its job detail on tap; recruitingCount is
     * fixed at construction and used to find the last row.
     */
    class RecruitListAdapter extends BaseQuickAdapter<RecruitingListBean.RecruitingBean, BaseViewHolder> {

        private int recruitingCount;
        private String logoUrl;

        public RecruitListAdapter(int layoutResId, @Nullable List<RecruitingListBean.RecruitingBean> data, String logoUrl) {
            super(layoutResId, data);
            // A null list counts as zero rows, so no separator line is hidden.
            this.recruitingCount = null != data ? data.size() : 0;
            this.logoUrl = logoUrl;
        }

        private void openJobDetail(RecruitingListBean.RecruitingBean item, View view) {
            JobDetail2Activity.launchActivity(EnterpriseDetailActivity.this, -1, item.getPK_WPID(), false, false);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, RecruitingListBean.RecruitingBean item) {
            ImageLoaderHelper.loadEnterpriseLogo(EnterpriseDetailActivity.this, helper.getView(R.id.recommend_company_pic_iv), item.getEnterprise().getLogoUrl());
            helper.setText(R.id.recommend_job_name_tv, item.getWorkPositionName());
            descBuilder.clearContent();
            descBuilder.appendWithTail(item.getCityName(), " · ")
                    .appendWithTail(item.getWorkTime(), " · ")
                    .appendWithTail(item.getDegreeName(), "");
            descBuilder.cutTail(" · ");
            helper.setText(R.id.recommend_job_desc_tv, descBuilder.toString());
            helper.setText(R.id.recommend_company_tv, item.getEnterpriseName());
            helper.setText(R.id.recommend_job_salary_tv, item.getSalary());
            FlowLayout flowLayout = helper.getView(R.id.welfare_flow_layout);
            IndexFragHelper.getInstance().addFlowItem(mContext, flowLayout, item.getWelfare());
            // Hides the separator under the last row only; with 5 rows, recruitingCount is 5 and
            // the row at layout position 4 loses its line.
            if (helper.getLayoutPosition() == recruitingCount - 1) {
                helper.setVisible(R.id.recommend_interval_line, false);
            }
            // Opens JobDetail2Activity for the position's key with requestCode -1, so no result
            // comes back.
            helper.setOnClickListener(R.id.recommend_company_root_ll, v -> openJobDetail(item, v));
        }
    }

    /**
     * Does nothing until the map exists. Otherwise it shows the map, centres the camera at zoom 16
     * on the enterprise's coordinates and adds a marker whose info window shows the name as its
     * snippet under an empty title.
     */
    private void updateMap(EnterpriseDetailBean detail) {
        if (null != tencentMap) {
            mapView.setVisibility(View.VISIBLE);
            CameraUpdate update = CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(detail.getData().getLat(), detail.getData().getLng()), 16, 0, 0));
            tencentMap.moveCamera(update);
            LatLng latLng = new LatLng(detail.getData().getLat(), detail.getData().getLng());
            MarkerOptions markerOptions = new MarkerOptions(latLng);
            markerOptions.infoWindowEnable(true);
            markerOptions.title("").snippet(detail.getData().getName()).icon(BitmapDescriptorFactory.fromResource(R.mipmap.post_position));
            Marker marker = tencentMap.addMarker(markerOptions);
            if (null != marker) {
                marker.showInfoWindow();
            }

        }

    }

    /**
     * Fills the header, the banner and the map from a detail response; the tail passed to the last
     * appendWithTail in the chain and to cutTail is the same " · " separator.
     */
    private void bindEnterpriseDetail(EnterpriseDetailBean detail) {
        ImageLoaderHelper.loadEnterpriseLogo(this, enterprisePicIv, detail.getData().getLogoUrl());
        enterpriseNameTv.setText(detail.getData().getName());
        StringBuilderUtil builder = new StringBuilderUtil();
        builder.appendWithTail(detail.getData().getCityName(), " · ")
                .appendWithTail(detail.getData().getNatureText(), " · ")
                .appendWithTail(detail.getData().getScale(), " · ");
        if (null != detail.getData().getProfession() && !detail.getData().getProfession().isEmpty()) {
            for (int i = 0; i < detail.getData().getProfession().size(); i++) {
                builder.appendWithTail(detail.getData().getProfession().get(i).getProfessionName(), " · ");
            }
        }
        builder.cutTail(" · ");
        enterpriseDescTv.setText(builder.toString());
        // Any exception while setting the recommendation text shows "数据异常！" (data error) in its
        // place.
        try {
            enterpriseDetailTv.setText(detail.getData().getRecommend());
        } catch (Exception e) {
            enterpriseDetailTv.setText("数据异常！");
        }
        // Videos are added before images, so they lead the banner; an empty list hides the whole
        // profile section.
        List<String> list = new ArrayList<>();
        if (null != detail.getData()) {
            if (null != detail.getData().getEnvironmentVideo() && !detail.getData().getEnvironmentVideo().isEmpty()) {
                list.addAll(detail.getData().getEnvironmentVideo());
            }
            if (null != detail.getData().getEnvironmentImage() && !detail.getData().getEnvironmentImage().isEmpty()) {
                list.addAll(detail.getData().getEnvironmentImage());
            }
        }
        if (!list.isEmpty()) {
            enterpriseProfileLl.setVisibility(View.VISIBLE);
            bannerAdapter.setData(list);
        } else {
            enterpriseProfileLl.setVisibility(View.GONE);
        }
        updateMap(detail);
    }

    /**
     * The frame is read on a background thread so decoding a remote video does not block the UI.
     */
    private void loadFirstFrame(final ImageView view, String filePath) {
        new FirstFrameTask(view).execute(filePath);
    }

    /**
     * Holds the ImageView weakly so an unfinished task does not keep the view and its activity
     * alive after the screen closes.
     */
    static class FirstFrameTask extends AsyncTask<String, String, Bitmap> {

        private final WeakReference<ImageView> imageViewRef;

        public FirstFrameTask(ImageView imageView) {
            this.imageViewRef = new WeakReference<>(imageView);
        }

        @Override
        protected Bitmap doInBackground(String... filePath) {
            MediaMetadataRetriever retriever = null;
            try {
                retriever = new MediaMetadataRetriever();
                // The overload with a header map is the one MediaMetadataRetriever uses for
                // network URLs; an empty map sends no extra headers.
                retriever.setDataSource(filePath[0], new HashMap<String, String>());
            } catch (Exception ex) {
                LogUtil.showDebug("解析视频第一帧异常");
                releaseQuietly(retriever);
                return null;
            }
            try {
                // The time is in microseconds, so this asks for a frame 100 µs into the video; the
                // retriever is released even if this throws.
                return retriever.getFrameAtTime(100);
            } finally {
                releaseQuietly(retriever);
            }
        }

        /**
         * Errors from release are swallowed so they cannot replace the frame result or the null
         * return.
         */
        private static void releaseQuietly(MediaMetadataRetriever retriever) {
            if (null == retriever) {
                return;
            }
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            // The bitmap is set only if the view still exists, its context is an Activity that is
            // not finishing, and a frame was decoded.
            ImageView imageView = imageViewRef.get();
            if (null != imageView) {
                if (imageView.getContext() instanceof Activity) {
                    if (!((Activity) imageView.getContext()).isFinishing()) {
                        if (bitmap != null) {
                            imageView.setImageBitmap(bitmap);
                        }
                    }
                }

            }
        }
    }


    /**
     * MapView needs these lifecycle calls forwarded from its activity to pause, resume and free
     * its resources.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }
}
