/*
 * Replays a finished live recruitment room. launchActivity passes the room id as an intent extra.
 * onCreate reads it, and initUi sizes the player to 16:9 and requests the room detail. A
 * successful detail response starts playback, fills the header and requests the work positions.
 * That second response builds the two pager tabs and, after a short delay, gives the PPT fragment
 * its images. finish and onDestroy both stop and release the player and null the field, so the
 * release happens once and later callbacks skip playback.
 */
package cn.telveza.recruit.live.ui.room;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.ijk.widget.VideoHolder;
import androidx.ijk.widget.VideoView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.live.ui.room.bean.UserRoomInfoBaen;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.ui.comm.share.ShareDialogActivity;
import cn.telveza.recruit.util.ConvertUtils;
import cn.telveza.recruit.util.LogUtil;
import cn.telveza.recruit.util.ScreenUtil;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.wigt.indicator.CustomMagicIndicatorTitleView;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * 直播回放
 */
public class LiveReviewActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Read from the "roomId" extra in onCreate and sent as pkRid in both requests, so it is null
     * if the extra was missing.
     */
    public String roomId = "";
    private static final String TAG = "LiveReviewActivity";
    @BindView(R.id.back_iv)
    ImageView back_iv;

    @BindView(R.id.more_iv)
    ImageView more_iv;

    @BindView(R.id.room_title)
    TextView room_title;

   @BindView(R.id.video_view)
    VideoView video_view;

   @BindView(R.id.anchor_user)
    TextView anchor_user;

   @BindView(R.id.room_title2)
    TextView room_title2;

   @BindView(R.id.user_num_tv)
    TextView user_num_tv;

    @BindView(R.id.anchor_logo)
    QMUIRadiusImageView anchor_logo_user;

    @BindView(R.id.room_view_page)
    ViewPager room_view_page;

    @BindView(R.id.room_tab)
    MagicIndicator room_tab;

    @BindView(R.id.video_view_rl)
    RelativeLayout video_view_rl;

    /**
     * titles and fragments are parallel lists: titles.get(i) labels fragments.get(i). initTabs
     * clears and refills both.
     */
    List<String> titles = new ArrayList<>();
    List<Fragment> fragments = new ArrayList<>();

    /* -----------fragment------------*/
    private RoomPPTFragment pptFragment;
    private RoomReviewMsgFragment reviewMsgFragment;

    /**
     * Null until the detail request succeeds. After that it holds the detail data, with the
     * work-position rows merged in later.
     */
    private UserRoomInfoBaen roomInfo;

    private void loadRoomDetail() {
        Map<String, Object> param = new HashMap<>();
        param.put("pkRid", roomId);
        // The response is parsed as UserRoomInfoBaen and the callback runs on the activity, so the
        // bound views are touched directly.
        requestData("NoahActivity/OpenService/V1/Live/Detail", param, UserRoomInfoBaen.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object object, String tag) {
                Log.d("dev", tag);
                roomInfo = (UserRoomInfoBaen) object;

                // 200 in errCode is this server's success code. Any other code only shows errMsg,
                // and work positions are never requested.
                if (roomInfo.getErrCode() == 200) {

                    // Playback starts only while the player view is still held; finish() and
                    // onDestroy() set it to null.
                    if (null != video_view) {
                        initPlayback();
                    }
                    // room_title stands in for all header views: they are bound and unbound
                    // together, so one null check covers them all.
                    if (null != room_title) {
                        room_title.setText(roomInfo.getData().getTitle());
                        room_title2.setText(roomInfo.getData().getTitle());
                       List<UserRoomInfoBaen.Data.Anchors> anchors= roomInfo.getData().getAnchors();

                        // Only the first anchor is shown. A null or empty list leaves the name and
                        // avatar views as the layout sets them.
                        if(null!= anchors && !anchors.isEmpty()) {
                            anchor_user.setText("宣讲人："+anchors.get(0).getName()+" · "+anchors.get(0).getPositionName());
                            Glide.with(LiveReviewActivity.this).
                                    load(roomInfo.getData().getAnchors().get(0).getHeadPortrait()).
                                    into(anchor_logo_user);
                        }
                        user_num_tv.setText(roomInfo.getData().getAudience() + "人围观");
                    }
                    // Chained here so the positions response always finds roomInfo set.
                    loadWorkPositions();
                }else {
                    ToastUtils.showToastShort(roomInfo.getErrMsg());
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg, boolean unifiedHandled) {
                ToastUtils.showToastShort(errorMsg);
            }
        });
    }

    /**
     * Builds a two-page pager, a PPT page and a positions page, plus a line-indicator tab strip
     * bound to it. It runs on every work-positions response and replaces earlier fragments.
     */
    private void initTabs() {

        titles.clear();
        titles.add("PPT");
        titles.add("岗位");

        fragments.clear();
        this.reviewMsgFragment = RoomReviewMsgFragment.newInstance();
        this.pptFragment = RoomPPTFragment.newInstance();

        fragments.add(this.pptFragment);
        RoomJobFragment jobFragment = RoomJobFragment.newInstance();
        fragments.add(jobFragment);
        // The adapter gets these same list instances, so clearing them above changes what an older
        // adapter would see.
        TabsPagerAdapter pagerAdapter = new TabsPagerAdapter(getSupportFragmentManager(), titles, fragments);

        room_view_page.setAdapter(pagerAdapter);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        // A pivot of 0.5 keeps the selected title near the centre while scrolling. With adjust
        // mode off, titles keep their own width instead of sharing the strip equally.
        commonNavigator.setScrollPivotX(0.5f);
        commonNavigator.setAdjustMode(false);
        CommonNavigatorAdapter adapter = new CommonNavigatorAdapter() {


            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                Resources res = getResources();
                // Converts 5dp to pixels for the margin on each side of a title.
                int lrPadding = ConvertUtils.dp2px(5f);
                CustomMagicIndicatorTitleView simplePagerTitleView = new CustomMagicIndicatorTitleView(context);
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        res.getDimensionPixelSize(R.dimen.font_size_15));

                simplePagerTitleView.setMinScale(1f);
                simplePagerTitleView.setMarginEnd(lrPadding);
                simplePagerTitleView.setMarginStart(lrPadding);
                simplePagerTitleView.setNormalColor(Color.parseColor("#666666"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#ffffff"));
                // A tap only moves the pager. The indicator follows through the ViewPagerHelper
                // binding below.
                simplePagerTitleView.setOnClickListener(v -> selectTab(index,v));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // In exact mode the line is always 15dp wide, whatever the width of the title.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 15));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                // An accelerating start and a decelerating end make the line stretch, then catch
                // up, as it moves between tabs.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#FF5058"));
                return indicator;
            }

            private void selectTab(int index, View v) {
                room_view_page.setCurrentItem(index);
            }

        };

        commonNavigator.setAdapter(adapter);
        room_tab.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);

        // A ColorDrawable with no color set is transparent, so this divider only adds 20dp of
        // space between titles.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return UIUtil.dip2px(LiveReviewActivity.this,20);
            }
        });
        // Binds the strip to the pager so that swipes update the indicator as well as the tabs.
        ViewPagerHelper.bind(room_tab, room_view_page);
    }

    /**
     * 初始化回放
     */
    private void initPlayback() {
        // Called only when roomInfo is set and video_view is still held.
        String playback = roomInfo.getData().getPlayback();
        LogUtil.i("dev", "-------回放地址------：" + playback);
        VideoHolder holder = video_view.getVideoHolder();
        // An empty playback URL hides the play button and shows a notice in place of the video.
        if (TextUtils.isEmpty(playback)) {
            holder.getPlayView().setVisibility(View.GONE);
        }
        // The full-screen switch is hidden in every case, so the player stays in its 16:9 box.
        holder.getScreenSwitchView().setVisibility(View.GONE);
        if (!TextUtils.isEmpty(playback)) {
            video_view.setDataSource(playback);
            video_view.start();
        } else {
            ToastUtils.showToastShort("回放生成中。。。");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_review;
    }

    @Override
    protected void onRequestSuccess(Object response, String url) {

    }

    /**
     * 加载岗位
     */
    private void loadWorkPositions() {
        // Uses the same pkRid and bean type as the detail request, but only the rows are taken
        // from this response.
        Map<String, Object> param = new HashMap<>();
        param.put("pkRid", roomId);
        requestData("NoahActivity/OpenService/V1/Live/GetWorkPositions", param, UserRoomInfoBaen.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object object, String tag) {
                Log.d("dev", tag);
                UserRoomInfoBaen roomInfoBaen = (UserRoomInfoBaen) object;

                // On a non-200 code the rows stay as they were and the tabs are still built.
                // onFail does nothing, so a failed request leaves the pager empty.
                if (roomInfoBaen.getErrCode() == 200) {
                    if (null != roomInfo) {
                        roomInfo.getData().setRows(roomInfoBaen.getData().getRows());
                    }
                }
                initTabs();
                // pptFragment was just set by initTabs. The images are posted through the decor
                // view's handler and delivered 800ms later.
                if (null!=pptFragment) {
                    getWindow().getDecorView().postDelayed(() -> setPptData(), 800);
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg, boolean unifiedHandled) {

            }

            private void setPptData() {
                // The images come from the detail response stored in roomInfo, not from this
                // response.
                pptFragment.setPptList(roomInfo.getData().getMaterialImages());
            }
        });
    }
    /**
     * The request code is annotated to lie between -1 and Short.MAX_VALUE. The "roomId" key must
     * match the one onCreate reads.
     */
    public static void launchActivity(Activity activity, @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode, String roomId) {
        Intent intent = new Intent(activity, LiveReviewActivity.class);
        intent.putExtra("roomId", roomId);
        activity.startActivityForResult(intent, requestCode);
    }


    @Override
    public void finish() {
        // The player is released right away, not when onDestroy runs. Nulling the field makes
        // later detail responses skip playback and makes onDestroy skip a second release.
        super.finish();
        if (null != video_view) {
            video_view.stop();
            video_view.destroy();
            video_view = null;
        }
    }

    @Override
    protected void onCreate( @Nullable Bundle savedInstanceState) {
        // Read before super.onCreate, so the id is set before initUi sends the first request.
        roomId = getIntent().getStringExtra("roomId");

        // On API 23 and above, content is laid out under a transparent status bar.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initUi() {
        super.initUi(false);
        more_iv.setOnClickListener(this);
        back_iv.setOnClickListener(this);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) video_view_rl.getLayoutParams();
        params.width = ScreenUtil.getScreenWidth();
        // Integer division comes first. For example, a width of 1080 gives 1080/16 = 67, then 67*9
        // = 603 px.
        params.height = ScreenUtil.getScreenWidth() / 16 * 9;
        video_view_rl.setLayoutParams(params);
        loadRoomDetail();
    }

    /**
     * 获取userListDate
     */
    public List<UserRoomInfoBaen.Data.WorkPositions> getUserListDate() {
        // Returns null while the detail has not arrived or no rows were merged. getData() is
        // assumed non-null once roomInfo is set.
        if(null!= roomInfo && null!= roomInfo.getData().getRows())
            return roomInfo.getData().getRows();
        else
            return null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Goes through finish, which also releases the player.
            case R.id.back_iv:
                    finish();
                break;
            case R.id.more_iv:
                // room details not loaded yet
                if (roomInfo == null || roomInfo.getData() == null) {
                    break;
                }
                String title = roomInfo.getData().getTitle();
                String shareUrl =   roomInfo.getData().getShareUrl();
                // Request code 11 identifies this share dialog's result. The room id, title, a
                // fixed subtitle, the share URL and a logo URL are passed in order.
                ShareDialogActivity.launchActivity(LiveReviewActivity.this,11,roomId,title,"玩赚直播招聘，解锁求职新姿势",shareUrl,"https://resources.jobapp.example/appfiles/logo05.png","false",0);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player only if finish has not already done so.
        if (null != video_view) {
            video_view.stop();
            video_view.destroy();
            video_view = null;
        }
    }
}
