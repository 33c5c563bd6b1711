/*
 * Shows one enterprise's detail screen, built from an id and a name passed in the launching
 * Intent. Up to three network requests go out: enterprise detail, recruiting positions and
 * registration info. onRequestSuccess tells the replies apart by their request URL and binds each
 * one into its section: the header, banner and map; the job tab; and the info tab. Replies can
 * arrive in any order. The job adapter and the info filler read the shared enterpriseDetail field,
 * so either can run before that field is set. The banner pager mixes video and image pages, and a
 * background task loads each video's preview frame.
 */
package cn.telveza.recruit.ui.index.normal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import cn.telveza.recruit.bean.job.EnterpriseDetailBean;
import cn.telveza.recruit.bean.job.RecruitingListBean;
import cn.telveza.recruit.bean.job.SkyEyeBean;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.index.IndexFragHelper;
import cn.telveza.recruit.util.Glide.GlideTools;
import cn.telveza.recruit.util.LogUtil;
import cn.telveza.recruit.util.StringBuilderUtil;
import cn.telveza.recruit.util.StringUtil;
import cn.telveza.recruit.util.imageloader.ImageLoaderHelper;
import cn.telveza.recruit.viewslib.view.excotextview.ExCoTextView;
import cn.telveza.recruit.wigt.ListenedScrollView;
import cn.telveza.recruit.wigt.FlowLayout;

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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * 企业详情
 */
public class EnterpriseDetailActivity extends BaseActivity {

    @BindView(R.id.enterprise_pic_iv)
    ImageView enterprisePicIv;
    @BindView(R.id.enterprise_name_tv)
    TextView enterpriseNameTv;
    @BindView(R.id.enterprise_desc_tv)
    TextView enterpriseDescTv;
    @BindView(R.id.enterprise_detail_tv)
    ExCoTextView enterpriseDetailTv;
    /**
     * Pages come from BannerPagerAdapter, whose URL list is set once the detail reply is bound.
     */
    @BindView(R.id.enterprise_banner_vp)
    ViewPager          enterpriseBannerVp;
    @BindView(R.id.enterprise_profile_ll)
    LinearLayout       enterpriseProfileLl;
    @BindView(R.id.map_view)
    MapView            mapView;
    @BindView(R.id.content_scroll_view)
    ListenedScrollView contentScrollView;
    @BindView(R.id.tv_title)
    TextView           tvTitle;
    @BindView(R.id.enterprise_recruiting_rv)
    RecyclerView       enterpriseRecruitingRv;
    @BindView(R.id.tab_left_tv)
    TextView           tabLeftTv;
    /**
     * Underline marker for the left tab; only one of the two markers is visible at a time, as
     * toggled by the tab click listeners.
     */
    @BindView(R.id.tab_left_interview_tv)
    View               tabLeftInterviewTv;
    @BindView(R.id.tab_left_rl)
    RelativeLayout     tabLeftRl;
    @BindView(R.id.tab_right_tv)
    TextView           tabRightTv;
    @BindView(R.id.tab_right_interview_tv)
    View               tabRightInterviewTv;
    @BindView(R.id.tab_right_rl)
    RelativeLayout     tabRightRl;
    @BindView(R.id.tab_and_vp_ll)
    LinearLayout       tabAndVpLl;
    @BindView(R.id.enterprise_info_ll)
    LinearLayout       enterpriseInfoLl;
    /**
     * Obtained in initMap and left null until then; moveMapToEnterprise does nothing while it is
     * null.
     */
    private TencentMap tencentMap;

    private BannerPagerAdapter bannerAdapter;
    /**
     * Taken from the system service in initView and used by instantiateItem to inflate every
     * banner page, so it must be set before the banner adapter gets any URLs.
     */
    private LayoutInflater     layoutInflater;

    /**
     * Holds the latest detail reply; it is read when the job list and the registration info are
     * bound, and it may still be null at that time.
     */
    EnterpriseDetailBean            enterpriseDetail;
    /**
     * Index 0 labels the left (positions) tab and index 1 the right (registration info) tab.
     */
    private String[]                tabTitles           = {"在招职位", "企业认证信息"};
    /**
     * Shared by every row of RecruitingAdapter; convert clears it first, so one row's text cannot
     * carry into the next.
     */
    private final StringBuilderUtil stringBuilderUtil   = new StringBuilderUtil();

    private void requestRecruitingList(String eId) {
        Map<String,Object> singleMap = RequestMapData.singleMap();
        // The reply is matched in onRequestSuccess by this exact URL string, so the two copies
        // must stay identical.
        singleMap.put("EnterpriseID",eId);
        // Requests only the first page with a page size of five, so the tab is not a full listing.
        singleMap.put("PageIndex", 1);
        singleMap.put("PageSize", 5);
        requestData("https://openapi.recruit.example/RecruitService/OpenService/V1/WorkPosition/RecruitingList",singleMap,RecruitingListBean.class,"");
    }

    private void initData() {
        // Keys match the extras written by launchActivity; a missing extra reads as null and its
        // requests are skipped.
        String pkEid = getIntent().getStringExtra("PK_EID");
        String eName = getIntent().getStringExtra("name");
        // Both the detail and the job list need the id, while the registration lookup goes by name
        // alone. With an id but no name, the info tab is never filled.
        if (!TextUtils.isEmpty(pkEid)){
            requestEnterpriseDetail(pkEid);
            requestRecruitingList(pkEid);
        }
        if (!TextUtils.isEmpty(eName)){
            requestSkyEyeByName(eName);
        }

        // The map is set up after the requests are sent, but no reply is handled before initUi
        // returns on the main thread, so tencentMap exists before moveMapToEnterprise reads it.
        initMap();

    }



    private void initView() {

        // The tab block stays hidden until bindRecruitingList gets a reply.
        tabAndVpLl.setVisibility(View.GONE);

        layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // The listener gets this activity at construction time.
        contentScrollView.getViewTreeObserver().addOnGlobalLayoutListener(new EnterpriseDetailLayoutListener(this));

        // The adapter must be installed here, before initData sends the detail request, because
        // bindEnterpriseDetail calls setUrls on it.
        initBanner();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.enterprise_detail_layout;
    }

    @Override
    protected void initUi() {
        // Views must be bound before initView touches them, and initView must come before initData
        // so the inflater and banner adapter exist when replies come back.
        ButterKnife.bind(this);
        setTitleAndBack("");
        setStatusBarWhite();
        initView();
        initData();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The map view is given the activity's destroy, pause and resume calls so it follows the
        // screen's lifecycle.
        mapView.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onRequestFail(String message, String url) {
        super.onRequestFail(message, url);
    }

    @Override
    protected void onRequestSuccess(Object bean, String url) {

        // The request URL is the only thing that tells the three replies apart; an unmatched URL
        // is silently ignored.
        switch (url){
            case "https://openapi.recruit.example/AccreditService/OpenService/v1/General/GetEnterprise":
                enterpriseDetail = (EnterpriseDetailBean) bean;
                if (enterpriseDetail != null ) bindEnterpriseDetail(enterpriseDetail);
                break;
            case "https://openapi.recruit.example/RecruitService/OpenService/V1/WorkPosition/RecruitingList":
                RecruitingListBean recruitingListBean = (RecruitingListBean) bean;
                if (recruitingListBean != null) bindRecruitingList(recruitingListBean);
                break;
            case "https://openapi.recruit.example/MetadataService/OpenService/V1/General/GetSkyEyesEnterprise":
                SkyEyeBean skyEyeBean = (SkyEyeBean) bean;
                if (skyEyeBean != null) {
                    // Clears earlier content first, so a repeated reply replaces the info text
                    // instead of stacking a second TextView.
                    enterpriseInfoLl.removeAllViews();
                    fillEnterpriseInfo(skyEyeBean.getData(),enterpriseDetail);
                }
                break;
        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    private void initMap() {

        tencentMap = mapView.getMap();
        UiSettings    uiSettings = tencentMap.getUiSettings();
        uiSettings.setLogoPosition(1);
        // All gestures are turned off, so the map works as a fixed preview of the location and
        // cannot be dragged or zoomed.
        uiSettings.setAllGesturesEnabled(false);
        uiSettings.setScaleViewEnabled(false);
        tencentMap.setMapType(1000);

        // The map-loaded callback is registered with an empty body, so camera and marker work
        // happens only in moveMapToEnterprise.
        tencentMap.addOnMapLoadedCallback(() -> {

        });

    }

    /**
     * Inner class so it can use the activity's layoutInflater and context; it tracks the videos
     * the user has started so they can be stopped together.
     */
    class BannerPagerAdapter extends PagerAdapter {

        private List<String> urls;
        /**
         * Filled when the play button on a page is tapped and emptied by stopPlayingVideos.
         */
        private final Set<VideoView> playingVideoViews = new HashSet<>();

        public BannerPagerAdapter() {
        }

        public void setUrls(List<String> list) {
            // Keeps the caller's list itself, not a copy, and refreshes the pager.
            urls = list;
            notifyDataSetChanged();
        }


        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            // Each page's object is its root view, as returned by instantiateItem.
            return view == o;
        }

        @Override
        public int getCount() {
            return (urls != null ? urls.size() : 0);
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        @NonNull
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // A new page view is inflated for every position; destroyItem only detaches it, and no
            // views are reused.
            View view = layoutInflater.inflate(R.layout.enterprise_banner_layout, null, false);
            ImageView endFrameIv = view.findViewById(R.id.banner_play_iv);
            ImageView picIv = view.findViewById(R.id.banner_pic_iv);
            ImageView firstFrameIv = view.findViewById(R.id.first_frame_iv);
            VideoView vidioVv = view.findViewById(R.id.banner_video_vv);


            if (!TextUtils.isEmpty(urls.get(position))) {
                // Matched by exact suffix, so only these three spellings count as video; any other
                // non-empty URL is loaded as an image through Glide.
                if (urls.get(position).endsWith(".MOV") || urls.get(position).endsWith(".mov") || urls.get(position).endsWith(".mp4")) {//视频
                    picIv.setVisibility(View.GONE);
                    vidioVv.setVisibility(View.VISIBLE);
                    // The video is given its URI but not started; the first-frame image and the
                    // play button cover it until the user taps play.
                    vidioVv.setVideoURI(Uri.parse(urls.get(position)));
                    endFrameIv.setVisibility(View.VISIBLE);
                    firstFrameIv.setVisibility(View.VISIBLE);

                    loadVideoFrame(firstFrameIv, urls.get(position));

                    vidioVv.setOnClickListener(v -> {
                    });
                    // The URL is kept in the tag so that stopPlayingVideos can reload the same
                    // source after stopping playback.
                    vidioVv.setTag(urls.get(position));

                } else {
                    picIv.setVisibility(View.VISIBLE);
                    vidioVv.setVisibility(View.GONE);
                    GlideTools.glideLoad(EnterpriseDetailActivity.this,urls.get(position), picIv,new RequestOptions());
                }
            }

            // Tapping play starts the video, records it for stopPlayingVideos and hides both
            // overlay images so the video surface shows.
            endFrameIv.setOnClickListener(view12 -> {
                vidioVv.start();
                playingVideoViews.add(vidioVv);
                endFrameIv.setVisibility(View.GONE);
                firstFrameIv.setVisibility(View.GONE);
            });


            // After preparing, the overlays are shown again, so a freshly loaded video shows its
            // preview frame and play button rather than a blank surface.
            vidioVv.setOnPreparedListener(mediaPlayer -> {
                endFrameIv.setVisibility(View.VISIBLE);
                firstFrameIv.setVisibility(View.VISIBLE);
            });
            // When playback ends, the player is reset and the same URI is loaded again, which
            // triggers the prepared listener and brings back the overlays for another play.
            vidioVv.setOnCompletionListener(mediaPlayer -> {
                mediaPlayer.reset();
                vidioVv.setVideoURI(Uri.parse(urls.get(position)));
                endFrameIv.setVisibility(View.VISIBLE);
                firstFrameIv.setVisibility(View.VISIBLE);
            });
            // Places the video surface above the window so it renders over the rest of the page.
            vidioVv.setZOrderOnTop(true);

            container.addView(view);
            return view;
        }

        public void stopPlayingVideos() {
            // Each tracked view is stopped only if it is still playing; either way it is removed
            // from the set, so after the loop the set is always empty.
            if (playingVideoViews.isEmpty()) return;

            Iterator<VideoView> iterator = playingVideoViews.iterator();
            while (iterator.hasNext()) {
                VideoView v = iterator.next();
                if (v.isPlaying()){
                    // Rewinds, stops, and then reloads the URI from the tag so the view is ready
                    // to play again from the start.
                    v.seekTo(0);
                    v.stopPlayback();
                    v.setVideoURI(Uri.parse((String) v.getTag()));
                }
                iterator.remove();
            }
        }
    }

    private void initBanner(){
        // Three off-screen pages are kept on each side, so nearby banner pages, including their
        // video views, are not rebuilt while the user swipes.
        bannerAdapter = new BannerPagerAdapter();
        enterpriseBannerVp.setAdapter(bannerAdapter);
        enterpriseBannerVp.setPageMargin(getResources().getDimensionPixelOffset(R.dimen.dimen_10_dp));
        enterpriseBannerVp.setOffscreenPageLimit(3);
        enterpriseBannerVp.addOnPageChangeListener(new EnterpriseBannerPageListener(this));
    }




    /**
     * 获取视频第一帧图片
     */
    private void loadVideoFrame(ImageView firstFrameIv, String url) {

        // One task is started for each video page that is built, and each task runs on AsyncTask's
        // default executor.
        VideoFrameTask videoFrameTask = new VideoFrameTask(firstFrameIv);
        videoFrameTask.execute(url);

    }

    /**
     * Static so it holds no reference to the activity; the ImageView is held only weakly and may
     * be collected before the frame is ready.
     */
    static class VideoFrameTask extends AsyncTask<String, String, Bitmap>{

        private final WeakReference<ImageView> imageRef;

        public VideoFrameTask(ImageView imageView) {
            imageRef = new WeakReference<>(imageView);
        }

        @Override
        protected Bitmap doInBackground(String... strings) {
            MediaMetadataRetriever media = null;

            try {
                media=new MediaMetadataRetriever();
                // The overload with a header map reads the string as a network URL, here with no
                // extra headers. If this fails, the retriever is released and null is returned, so
                // the page keeps its overlay without an image.
                media.setDataSource(strings[0], new HashMap<>());
            } catch (Exception e) {
                LogUtil.showDebug("解析视频第一帧异常");
                if (media != null) releaseQuietly(media);
                return null;
            }
            try {
                //获取到的bitmap为视频获取的第一帧图片
                return media.getFrameAtTime(100);
            } finally {
                releaseQuietly(media);
            }
        }

        /**
         * Release errors are logged and swallowed so they cannot hide the frame result or end the
         * background work with an exception.
         */
        private static void releaseQuietly(MediaMetadataRetriever media) {
            try {
                media.release();
            } catch (Exception e) {
                LogUtil.showDebug("释放视频解析器异常");
            }
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            ImageView imageView = imageRef.get();
            // The bitmap is applied only if the view still exists and its activity is not
            // finishing; a null bitmap leaves the view as it is.
            if (imageView != null && imageView.getContext() instanceof Activity && !((Activity) imageView.getContext()).isFinishing()) {
                if (bitmap != null) imageView.setImageBitmap(bitmap);
            }
        }
    }

    /**
     * 填充企业认证信息
     * @param dataBean skyeye
     */
    private void fillEnterpriseInfo(SkyEyeBean.DataBean dataBean,EnterpriseDetailBean detailBean) {

        // All nine fields go into one TextView as lines ending with a newline, not one view per
        // field.
        TextView     item  = new TextView(this);
        item.setTextColor(Color.parseColor("#333333"));
        item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);

        StringBuilder stringBuilder = new StringBuilder();
        if (dataBean != null) {
            // getFromTime is taken as epoch milliseconds and formatted with single-digit month and
            // day where possible.
            Date dataCreate = new Date(dataBean.getFromTime());
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-M-d", Locale.CHINA);
            // Each value goes through StringUtil.emptyOther with 暂无 as the fallback, so a field
            // with no data still gets its labelled line.
            stringBuilder.append("统一社会信用代码：")
                    .append(StringUtil.emptyOther(dataBean.getTaxNumber(),"暂无"))
                    .append("\n")
                    .append("成立日期：")
                    .append(simpleDateFormat.format(dataCreate))
                    .append("\n")
                    .append("组织机构代码：")
                    .append(StringUtil.emptyOther(dataBean.getOrgNumber(),"暂无"))
                    .append("\n")
                    .append("企业类型：")
                    .append(StringUtil.emptyOther(dataBean.getIndustry(),"暂无"))
                    .append("\n")
                    .append("登记机关：")
                    .append(StringUtil.emptyOther(dataBean.getRegInstitute(),"暂无"))
                    .append("\n")
                    .append("经营状态：")
                    .append(StringUtil.emptyOther(dataBean.getRegStatus(),"暂无"))
                    .append("\n")
                    .append("注册地址：")
                    .append(StringUtil.emptyOther(dataBean.getRegLocation(),"暂无"))
                    .append("\n")
                    .append("注册资本：")
                    .append(StringUtil.emptyOther(dataBean.getRegCapital(),"暂无"))
                    .append("\n")
                    .append("经营范围：")
                    .append(StringUtil.emptyOther(dataBean.getBusinessScope(),"暂无"))
                    .append("\n");
        }else {
            // With no registration data, the same nine labels are written with 暂无 for every value,
            // including the founding date.
            stringBuilder.append("统一社会信用代码：")
                    .append("暂无")
                    .append("\n")
                    .append("成立日期：")
                    .append("暂无")
                    .append("\n")
                    .append("组织机构代码：")
                    .append("暂无")
                    .append("\n")
                    .append("企业类型：")
                    .append("暂无")
                    .append("\n")
                    .append("登记机关：")
                    .append("暂无")
                    .append("\n")
                    .append("经营状态：")
                    .append("暂无")
                    .append("\n")
                    .append("注册地址：")
                    .append("暂无")
                    .append("\n")
                    .append("注册资本：")
                    .append("暂无")
                    .append("\n")
                    .append("经营范围：")
                    .append("暂无")
                    .append("\n");
        }

        item.setText(stringBuilder.toString());
        // Adds 10 pixels of extra spacing between lines while keeping the view's current spacing
        // multiplier.
        item.setLineSpacing(10f,item.getLineSpacingMultiplier());
        enterpriseInfoLl.addView(item);

    }

    private void requestSkyEyeByName(String name){

        Map<String, Object> params = RequestMapData.singleMap();
        // Looked up by enterprise name, not by id, so this section depends on the name extra.
        params.put("Name",name);
        requestData("https://openapi.recruit.example/MetadataService/OpenService/V1/General/GetSkyEyesEnterprise",params,SkyEyeBean.class,"");

    }

    private void requestEnterpriseDetail(String pkEid) {

        Map<String, Object> singleMap = RequestMapData.singleMap();
        singleMap.put("PK_EID",pkEid);
        requestData("https://openapi.recruit.example/AccreditService/OpenService/v1/General/GetEnterprise",singleMap,EnterpriseDetailBean.class,"");

    }

    private void bindEnterpriseDetail(EnterpriseDetailBean data) {

        // The logo, name and description are read from data.getData() without a null check,
        // whereas the banner section further down does check it.
        ImageLoaderHelper.loadEnterpriseLogo(this, enterprisePicIv,
                data.getData().getLogoUrl());
        enterpriseNameTv.setText(data.getData().getName());


        StringBuilderUtil descBuilder = new StringBuilderUtil();
        // Builds the subtitle as city, nature, scale, then each profession name in list order,
        // each followed by " | ", before cutTail runs with the same separator.
        descBuilder.appendWithTail(data.getData().getCityName()," | ");
        descBuilder.appendWithTail(data.getData().getNatureText()," | ");
        descBuilder.appendWithTail(data.getData().getScale()," | ");


        if (data.getData().getProfession() != null && !data.getData().getProfession().isEmpty()) {
            for (int i = 0; i < data.getData().getProfession().size(); i++) {
                descBuilder.appendWithTail(data.getData().getProfession().get(i).getProfessionName(), " | ");
            }
        }

        descBuilder.cutTail(" | ");

        enterpriseDescTv.setText(descBuilder.toString());


        try {
            // If reading or setting the recommendation throws, the text falls back to 数据异常！ and
            // the rest of the binding still runs.
            enterpriseDetailTv.setText(data.getData().getRecommend());
        }catch (Exception e){
            enterpriseDetailTv.setText("数据异常！");
        }

        // Video URLs are added before image URLs, so any videos lead the banner.
        List<String> urls = new ArrayList<>();
        if (data.getData() != null) {
            if (data.getData().getEnvironmentVideo() != null && !data.getData().getEnvironmentVideo().isEmpty()) {
                urls.addAll(data.getData().getEnvironmentVideo());
            }

            if (data.getData().getEnvironmentImage() != null && !data.getData().getEnvironmentImage().isEmpty()) {
                urls.addAll(data.getData().getEnvironmentImage());
            }

        }

        // With no media, the whole profile section is hidden and the adapter keeps any list it
        // already had.
        if (!urls.isEmpty()){
            enterpriseProfileLl.setVisibility(View.VISIBLE);
            bannerAdapter.setUrls(urls);
        }else {
            enterpriseProfileLl.setVisibility(View.GONE);
        }

        // Called last, after the text and banner are bound, so the map's location and marker come
        // from the same reply.
        moveMapToEnterprise(data);


    }

    private void bindRecruitingList(RecruitingListBean listBean) {
        // Each reply makes a new adapter and new tab listeners, replacing the previous ones.
        tabAndVpLl.setVisibility(View.VISIBLE);

        tabLeftTv.setText(tabTitles[0]);
        tabRightTv.setText(tabTitles[1]);

        enterpriseRecruitingRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        enterpriseRecruitingRv.setHasFixedSize(true);
        enterpriseRecruitingRv.setNestedScrollingEnabled(false);
        // The logo URL is taken from enterpriseDetail only if the detail reply has already
        // arrived, otherwise an empty string is passed.
        enterpriseRecruitingRv.setAdapter(new RecruitingAdapter(R.layout.job_recommend_item_layout,listBean.getData().getRows(), enterpriseDetail != null ? enterpriseDetail.getData().getLogoUrl() : ""));

        enterpriseInfoLl.setVisibility(View.GONE);

        // The two tab listeners each swap which content view is visible and which underline shows.
        tabLeftRl.setOnClickListener(view -> {
            enterpriseRecruitingRv.setVisibility(View.VISIBLE);
            enterpriseInfoLl.setVisibility(View.GONE);
            tabLeftInterviewTv.setVisibility(View.VISIBLE);
            tabRightInterviewTv.setVisibility(View.GONE);
        });
        tabRightRl.setOnClickListener(view -> {
            enterpriseRecruitingRv.setVisibility(View.GONE);
            enterpriseInfoLl.setVisibility(View.VISIBLE);
            tabLeftInterviewTv.setVisibility(View.GONE);
            tabRightInterviewTv.setVisibility(View.VISIBLE);

        });


        // Simulates a tap on the left tab so the positions list is the tab shown first.
        tabLeftRl.performClick();

    }

    class RecruitingAdapter extends BaseQuickAdapter<RecruitingListBean.RecruitingBean, BaseViewHolder> {

        /**
         * The row count is captured once at construction and used to find the last row in convert.
         */
        private int count;
        private String logoUrl;

        public RecruitingAdapter(int layoutResId, @Nullable List<RecruitingListBean.RecruitingBean> data, String enterpriseLogoUrl) {
            super(layoutResId, data);
            count = data != null ? data.size() : 0;
            logoUrl = enterpriseLogoUrl;
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, RecruitingListBean.RecruitingBean item) {
            ImageLoaderHelper.loadEnterpriseLogo(
                    EnterpriseDetailActivity.this,
                    holder.getView(R.id.recommend_company_pic_iv),
                    item.getEnterprise().getLogoUrl());
            holder.setText(R.id.recommend_job_name_tv,item.getWorkPositionName());
            // Clearing first is required because the builder is the activity-wide field shared by
            // all rows. The degree is appended with an empty tail, then cutTail(" | ") is called.
            stringBuilderUtil.clearContent();
            stringBuilderUtil.appendWithTail(item.getCityName()," | ");
            stringBuilderUtil.appendWithTail(item.getWorkTime()," | ");
            stringBuilderUtil.appendWithTail(item.getDegreeName(),"");
            stringBuilderUtil.cutTail(" | ");
            holder.setText(R.id.recommend_job_desc_tv,stringBuilderUtil.toString());
            holder.setText(R.id.recommend_company_tv,item.getEnterpriseName());
            holder.setText(R.id.recommend_job_salary_tv,item.getSalary());
            FlowLayout flowLayout = holder.getView(R.id.welfare_flow_layout);
            // Welfare tags are added to the row's flow layout through IndexFragHelper's shared
            // instance.
            IndexFragHelper.getInstance().addFlowItem(mContext,flowLayout,item.getWelfare());
            //最后一项不显示分隔线
            if (holder.getLayoutPosition() == count - 1){
                holder.setVisible(R.id.recommend_interval_line, false);
            }
            // Tapping the row opens the job detail for this position's id, with request code 0.
            holder.setOnClickListener(R.id.recommend_company_root_ll, view -> {
                JobDetailActivity.launchActivity(EnterpriseDetailActivity.this,0,item.getPK_WPID(),false);
            });

        }
    }

    private void moveMapToEnterprise(EnterpriseDetailBean enterpriseDetailBean){
        if (tencentMap != null){
            mapView.setVisibility(View.VISIBLE);
            // Centres the camera at the enterprise's latitude and longitude with a 16.0f zoom and
            // the two remaining camera angles at zero; the coordinates are read again below for
            // the marker.
            CameraUpdate update = CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(enterpriseDetailBean.getData().getLat(), enterpriseDetailBean.getData().getLng()), 16.0f,0,0));
            tencentMap.moveCamera(update);
            LatLng latlng = new LatLng(enterpriseDetailBean.getData().getLat(), enterpriseDetailBean.getData().getLng());
            MarkerOptions markerOptions = new MarkerOptions(latlng);
            markerOptions.infoWindowEnable(true);
            // The marker's title is empty and its snippet holds the enterprise name, using the
            // app's position icon.
            markerOptions.title("").snippet(enterpriseDetailBean.getData().getName()).icon(BitmapDescriptorFactory.fromResource(R.mipmap.post_position));
            Marker marker = tencentMap.addMarker(markerOptions);
            // The info window is opened right away so the name shows without a tap; a null marker
            // is skipped.
            if (marker != null) marker.showInfoWindow();
        }
    }

    public static void launchActivity(Activity activity, @IntRange(from = 0L, to = 32767L) int requestCode, String PK_EID, String name) {

        // When visitorGoLogin returns true, nothing is launched and the method returns.
        if (BaseActivity.visitorGoLogin(activity))
            return;
        Intent intent = new Intent(activity, EnterpriseDetailActivity.class);
        intent.putExtra("PK_EID",PK_EID);
        intent.putExtra("name",name);
        // The requestCode must lie between 0 and 32767, as the annotation states; the two extras
        // use the keys that initData reads.
        activity.startActivityForResult(intent, requestCode);

    }

}
