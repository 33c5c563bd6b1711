/*
 * Shows the details page for one live-stream room and routes the user elsewhere when the stream is
 * already live or over. initUi reads the room id from the intent, sets up the title bar and calls
 * loadLiveDetail. That request's callback either forwards to the live room or replay page and
 * finishes, or renders the page with bindLiveDetail and then checks how complete the user's resume
 * is. bindLiveDetail fills the trailer player, description, first anchor and job rows, and starts
 * the countdown. The countdown rewrites the bottom button label, which onSubscribeClick reads to
 * choose between entering the room and subscribing.
 */
package cn.telveza.recruit.live.ui.subscribe;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.NZPApplication;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.base.constant.AppConstants;
import cn.telveza.recruit.bean.BaseJsonBean;
import cn.telveza.recruit.bean.GetUserResumePerfectionBean;
import cn.telveza.recruit.bean.LiveDetailBean;
import cn.telveza.recruit.bean.MediaBean;
import cn.telveza.recruit.live.ui.room.LiveReviewActivity;
import cn.telveza.recruit.live.ui.room.LiveRoomActivity;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.comm.dialog.DialogUtil;
import cn.telveza.recruit.ui.comm.share.ShareDialogActivity;
import cn.telveza.recruit.ui.normal.usercv.EditUseCVInfoActivity;
import cn.telveza.recruit.ui.video.VideoPlayerHelper;
import cn.telveza.recruit.ui2.normal.detail.HRDetail2Activity;
import cn.telveza.recruit.ui2.normal.detail.JobDetail2Activity;
import cn.telveza.recruit.ui2.normal.store.EntStoreListBean;
import cn.telveza.recruit.util.ConvertUtils;
import cn.telveza.recruit.util.DateUtil;
import cn.telveza.recruit.util.GsonUtil;
import cn.telveza.recruit.util.StringUtil;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.util.imageloader.ImageLoaderHelper;
import cn.telveza.recruit.viewslib.view.excotextview.ExCoTextView;
import cn.telveza.recruit.wigt.CustomLableLayout;
import cn.telveza.recruit.wigt.FlowLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class LiveUserSubscribeActivity extends BaseActivity
{
    /**
     * List adapter over store rows whose convert binds nothing, so each row keeps its inflated
     * layout as is.
     */
    public static class InnerAdapter extends BaseQuickAdapter<EntStoreListBean.RowsBean, BaseViewHolder> {
        public InnerAdapter(int layoutResId, @Nullable List<EntStoreListBean.RowsBean> data)
        {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, EntStoreListBean.RowsBean item) {
        }
    }

    @BindView(R.id.noahTitleBarLayout)
    NoahTitleBarLayout noahTitleBarLayout;

    @BindView(R.id.liveVideoView)
    PlayerView liveVideoView;
    @BindView(R.id.emceeHSV)
    HorizontalScrollView emceeHSV;
    @BindView(R.id.emceeLl)
    LinearLayout emceeLl;
    @BindView(R.id.leftTimeTv)
    TextView leftTimeTv;
    @BindView(R.id.seeAllDescTv)
    TextView seeAllDescTv;
    @BindView(R.id.liveTitleTv)
    TextView liveTitleTv;
    @BindView(R.id.beginTimeTv)
    TextView beginTimeTv;
    @BindView(R.id.descExcoTv)
    ExCoTextView descExcoTv;
    @BindView(R.id.workPositionLl)
    LinearLayout workPositionLl;

    @BindView(R.id.bottomTimeTv)
    TextView bottomTimeTv;
    @BindView(R.id.bottomDialogFl)
    FrameLayout bottomDialogFl;
    @BindView(R.id.subscribeTv)
    TextView subscribeTv;
    @BindView(R.id.hotValueTv)
    TextView hotValueTv;
    @BindView(R.id.hotPointTv)
    TextView hotPointTv;

    @BindView(R.id.liveCoverIv)
    ImageView liveCoverIv;

    /**
     * Room primary key from the intent, sent as "pkRid" in the detail and subscribe requests and
     * passed on to the room and replay screens.
     */
    private String roomId;
    /**
     * When true, the page always renders details instead of routing by live status.
     */
    private boolean fromLiveRoom;
    /**
     * Created at most once by startCountDown and cancelled in onDestroy, so ticks stop writing to
     * views after the page is gone.
     */
    private CountDownTimer countDownTimer;
    /**
     * Last successful detail response, kept so shareLive can build its share content later; it is
     * null until the request succeeds.
     */
    private LiveDetailBean liveDetail;
    /**
     * Trailer player, set only when the detail has a video URL; the lifecycle methods pass it to
     * VideoPlayerHelper either way.
     */
    private SimpleExoPlayer player;
    /**
     * Toolbar title view, captured in the getToolbar callback and written with the live title in
     * bindLiveDetail.
     */
    TextView titleTv;

    @Override
    protected void initUi()
    {
        super.initUi();
        // "roomId" and "fromLiveRoom" are the same keys that launchActivity writes.
        roomId = getIntent().getStringExtra("roomId");
        fromLiveRoom = getIntent().getBooleanExtra("fromLiveRoom", false);
        // The provider returns no title text; the live title is set later through titleTv once the
        // detail has loaded.
        noahTitleBarLayout.setActionProvider(this, new NoahTitleBarLayout.CommonProvider()
        {
            @Override
            protected String getTitle() {
                return null;
            }

            @Override
            protected void addOptionMenus(ViewGroup optionLayout)
            {
                super.addOptionMenus(optionLayout);
                LinearLayout layout = (LinearLayout) optionLayout;
                // Clears the default option views so the single three-dots icon added below is the
                // only menu entry, and it opens the share dialog.
                layout.removeAllViews();

                ImageView optionIv = new ImageView(LiveUserSubscribeActivity.this);
                optionIv.setImageResource(R.mipmap.three_dots_black_icon);
                optionIv.setVisibility(View.VISIBLE);
                optionIv.setOnClickListener(LiveUserSubscribeActivity.this::onShareClick);

                layout.addView(optionIv);
            }

            @Override
            protected void getToolbar(Toolbar toolbar) {
                titleTv = toolbar.findViewById(R.id.title_tv);
            }
        });

        subscribeTv.setOnClickListener(this::onSubscribeClick);
        // The page stays unfilled until this request returns; every view binding happens in its
        // success callback.
        loadLiveDetail();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Releasing the player here frees the trailer's playback resources together with the page.
        VideoPlayerHelper.getInstance().releaseExoPlayer(player);
        if (countDownTimer!=null)
            countDownTimer.cancel();
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        // Paired with onResume so the trailer stops while the page is in the background and
        // continues when it returns.
        VideoPlayerHelper.getInstance().pauseExoPlayer(player);
    }

    @Override
    protected void onResume() {
        super.onResume();
        VideoPlayerHelper.getInstance().resumeExoPlayer(player);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_subscribe;
    }

    @Override
    protected void onRequestSuccess(Object result, String urlAction)
    {
    }

    /**
     * 显示倒计时
     * @param finishTimeStr YYYY-MM-dd HH:mm:ss 这种格式的日期
     */
    private void showCountdown(String finishTimeStr)
    {
        // Example: a begin time of 10:00:00 read at 09:58:30 gives a difference of 90,000 ms,
        // which becomes the countdown length.
        long finishTimeStamp = DateUtil.ymdHms2TimeStamp(finishTimeStr);
        long currentTimeStamp = System.currentTimeMillis();
        //开始时间已经确认才显示倒计时，未确定不显示开播倒计时
        if (finishTimeStamp > 0 && finishTimeStamp > currentTimeStamp)
        {
            // A positive time that is still in the future starts a countdown; a zero or negative
            // parse result changes neither label.
            startCountDown(finishTimeStamp - currentTimeStamp);
        } else if (finishTimeStamp > 0)
        {
            // The start time has already passed, so the button label switches straight to the
            // enter-room text that onSubscribeClick checks.
            leftTimeTv.setText("已到达直播时间");
            subscribeTv.setText("进入直播间");
        }
    }

    //显示倒计时
    private void startCountDown(long leftTimestamp)
    {
        // The guard means only the first call creates a timer; later calls do not restart or reset
        // it.
        if (countDownTimer==null)
        {
            // Ticks every 1000 ms. For 90,000 ms the first tick shows about 90,000 ms formatted by
            // millisTime2Hms, and onFinish runs after the last tick.
            countDownTimer = new CountDownTimer(leftTimestamp, 1000)
            {
                @Override
                public void onFinish() {
                    leftTimeTv.setText("已到达直播时间");
                    // Same label text as in showCountdown, so once the countdown ends the button
                    // enters the room instead of subscribing.
                    subscribeTv.setText("进入直播间");
                }

                @Override
                public void onTick(long millisUntilFinished) {
                    leftTimeTv.setText(String.format(Locale.getDefault(), "距直播开始%s", DateUtil.millisTime2Hms(millisUntilFinished)));
                }
            };
            countDownTimer.start();
        }
    }

    private void enterLiveRoom()
    {
        // Uses request code -1 and the fixed "0" argument, the same values loadLiveDetail passes
        // when it forwards to a running stream.
        LiveRoomActivity.launchActivity(this, -1, "0", roomId);
    }

    private void onSubscribeClick(View view)
    {
        // The button label serves as its state. The enter-room text set by showCountdown or
        // onFinish means the stream has started, and any other text means subscribe.
        String text = subscribeTv.getText().toString();

        if (TextUtils.equals("进入直播间", text))
        {
            // openLiveRoom receives two callbacks: enterLiveRoom launches the room, and finish
            // closes this page.
            LiveRoomActivity.openLiveRoom(this, this::enterLiveRoom, this::finish);
        }else
        {
            subscribeLive();
        }
    }

    private void onToggleDescClick(View view)
    {
        // The label is chosen from the state before clickSpan toggles it. An expanded text
        // collapses, so the label goes back to the see-all text, and a collapsed text expands and
        // shows the collapse text.
        seeAllDescTv.setText(descExcoTv.isExpand()?"查看全部":"点击收起");
        descExcoTv.clickSpan();
    }

    /**
     * A negative requestCode, such as -1, makes startActivityForResult behave like a plain start
     * with no result delivered.
     */
    public static void launchActivity(Activity context, @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode,
                                      String roomId, boolean fromLiveRoom)
    {
        Intent intent = new Intent(context, LiveUserSubscribeActivity.class);
        intent.putExtra("roomId", roomId);
        intent.putExtra("fromLiveRoom", fromLiveRoom);
        context.startActivityForResult(intent, requestCode);
    }

    private void onShareClick(View view)
    {
        shareLive();
    }

    private void openAnchor(LiveDetailBean.AnchorsDTO anchorsDTO, View view){
        String pkUid = anchorsDTO.getPkUid();
        // An anchor without an id is not clickable through to the HR detail page.
        if (!TextUtils.isEmpty(pkUid))
        {
            HRDetail2Activity.launchActivity(this, -1, "", pkUid);
        }
    }

    private void openWorkPosition(LiveDetailBean.WorkPositionsDTO workPositionsDTO, View view){
        String pkWpid = workPositionsDTO.getPkWpid();
        // Job rows without an id do nothing on tap.
        if (!TextUtils.isEmpty(pkWpid))
        {
            JobDetail2Activity.launchActivity(this, -1, pkWpid, false, false);
        }
    }

    //渲染直播详情数据
    private void bindLiveDetail(@Nullable LiveDetailBean liveDetailBean)
    {
        // Returns without changes when there is no data, leaving the views as inflated.
        if (liveDetailBean==null || liveDetailBean.getData()==null)
            return;
        LiveDetailBean.DataBean dataBean = liveDetailBean.getData();

        MediaBean mediaBean = dataBean.getVideo();
        // The video branch needs the media object and its expand part, plus at least one of the
        // video URL or the best-frame cover URL. Otherwise it falls back to the room's own cover
        // field.
        if (mediaBean!=null && mediaBean.getMediaExpand()!=null && (!TextUtils.isEmpty(mediaBean.getMediaUrl()) || !TextUtils.isEmpty(mediaBean.getMediaExpand().getBestFrameUrl())))
        {
            String mediaUrl = mediaBean.getMediaUrl();
            String coverUrl = mediaBean.getMediaExpand().getBestFrameUrl();
            //显示封面
            if (!TextUtils.isEmpty(coverUrl))
                ImageLoaderHelper.loadUrlImage(this, liveCoverIv, coverUrl);

            //直播预告视频
            if (!TextUtils.isEmpty(mediaUrl))
            {
                liveVideoView.setVisibility(View.VISIBLE);
                liveCoverIv.setVisibility(View.GONE);
                // The player is created for the trailer URL and starts playing at once; play() is
                // called right after prepare().
                player = VideoPlayerHelper.getInstance().loadWebResPlayer(this, true, mediaUrl);
                liveVideoView.setPlayer(player);
                liveVideoView.setUseController(true);
                player.prepare();
                player.play();

                // The cover image is shown whenever playback is not ready or buffering, for
                // example when idle or ended. It is hidden while the video can show frames.
                player.addListener(new Player.Listener() {
                    @Override
                    public void onPlaybackStateChanged(int playbackState) {
                        if (playbackState==Player.STATE_READY || playbackState==Player.STATE_BUFFERING)
                        {
                            liveCoverIv.setVisibility(View.GONE);
                        }else
                        {
                            liveCoverIv.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }else
            {
                liveCoverIv.setVisibility(View.VISIBLE);
            }

        }else
        {
            // Without usable trailer media, the room cover is shown if present, and otherwise both
            // the video and the cover are hidden.
            if (!TextUtils.isEmpty(dataBean.getCover()))
            {
                liveVideoView.setVisibility(View.GONE);
                liveCoverIv.setVisibility(View.VISIBLE);
                ImageLoaderHelper.loadUrlImage(this, liveCoverIv, dataBean.getCover());
            }else
            {
                liveVideoView.setVisibility(View.GONE);
                liveCoverIv.setVisibility(View.GONE);
            }
        }

        titleTv.setText(dataBean.getTitle());
        liveTitleTv.setText(dataBean.getTitle());
        // The raw begin time string is shown as sent, followed by a start suffix.
        beginTimeTv.setText(String.format(Locale.getDefault(), "%s开播", dataBean.getBeginTime()));

        //描述信息
        if (!TextUtils.isEmpty(dataBean.getDescription()))
        {
            hotPointTv.setVisibility(View.VISIBLE);
            descExcoTv.setVisibility(View.VISIBLE);
            descExcoTv.setText(dataBean.getDescription());
            // Estimates the line count from the one-line text width divided by the screen width
            // minus 30dp. Example: 4000px text on a 990px-wide area gives 4.04, truncated to 4, so
            // no toggle is shown. 5000px gives 5, so the text is clamped to 4 lines with a see-all
            // toggle.
            int maxLine = (int) (descExcoTv.getPaint().measureText(dataBean.getDescription()) / (NZPApplication.SCREEN_WIDTH - ConvertUtils.dp2px(30)));
            if (maxLine <= 4)
            {
                seeAllDescTv.setVisibility(View.GONE);
            }else
            {
                seeAllDescTv.setVisibility(View.VISIBLE);
                seeAllDescTv.setText("查看全部");
                descExcoTv.setShowMaxLine(4);
            }
        }else
        {
            hotPointTv.setVisibility(View.GONE);
            descExcoTv.setVisibility(View.GONE);
            seeAllDescTv.setVisibility(View.GONE);
        }

        // Set on every bind, even when the toggle is hidden.
        seeAllDescTv.setOnClickListener(this::onToggleDescClick);

        //主播
        List<LiveDetailBean.AnchorsDTO> anchorsDTOList = dataBean.getAnchors();
        // Cleared before filling so a repeated bind does not stack anchor cards.
        emceeLl.removeAllViews();
        if (anchorsDTOList!=null && !anchorsDTOList.isEmpty())
        {
            emceeHSV.setVisibility(View.VISIBLE);
            emceeLl.removeAllViews();

            // Only the first anchor in the list gets a card; the rest are not shown.
            LiveDetailBean.AnchorsDTO anchorsDTO = anchorsDTOList.get(0);
            if (anchorsDTO != null)
            {
                LayoutInflater inflater = LayoutInflater.from(this);
                // Inflated with the parent for layout params but not attached, because addView
                // below attaches it.
                View emceeView = inflater.inflate(R.layout.layout_emcee_item, emceeLl, false);

                QMUIFrameLayout shadowFl = emceeView.findViewById(R.id.shadowFl);
                ImageView emceeAvatarIv = emceeView.findViewById(R.id.emceeAvatarIv);
                TextView emceeNameTv = emceeView.findViewById(R.id.emceeNameTv);
                TextView emceeDescTv = emceeView.findViewById(R.id.emceeDescTv);

                shadowFl.setRadius(ConvertUtils.dp2px(5), 0);
                // Sets the card shadow to black with a 5dp corner radius.
                shadowFl.setShadowColor(Color.parseColor("#000000"));

                ImageLoaderHelper.loadPersonPortrait(this, emceeAvatarIv, anchorsDTO.getHeadPortrait());
                emceeNameTv.setText(anchorsDTO.getName());
                // Enterprise name and position name go on two lines in one text view.
                emceeDescTv.setText(String.format(Locale.getDefault(), "%s\n%s", anchorsDTO.getEnterpriseName(), anchorsDTO.getPositionName()));

                emceeView.setOnClickListener(v -> openAnchor(anchorsDTO, v));
                emceeLl.addView(emceeView);
            }
        }else
        {
            emceeHSV.setVisibility(View.GONE);
        }

        //岗位列表
        List<LiveDetailBean.WorkPositionsDTO> workPositionsDTOList = dataBean.getWorkPositions();
        // Cleared first for the same reason as the anchor list: repeated binds would duplicate
        // rows.
        workPositionLl.removeAllViews();
        if (workPositionsDTOList==null || workPositionsDTOList.isEmpty())
        {
            workPositionLl.setVisibility(View.GONE);
        }else
        {

            workPositionLl.setVisibility(View.VISIBLE);
            for (int i = 0; i< workPositionsDTOList.size(); i++)
            {
                LiveDetailBean.WorkPositionsDTO workPositionsDTO = workPositionsDTOList.get(i);
                // Null entries in the list are skipped, so the row count can be smaller than the
                // list size.
                if (workPositionsDTO==null)
                    continue;

                View view = LayoutInflater.from(this).inflate(R.layout.comm_layout_job_list_item, workPositionLl, false);
                bindWorkPositionItem(view, dataBean, workPositionsDTO);
                workPositionLl.addView(view);
            }
        }

        //直播开始时间
        showCountdown(liveDetailBean.getData().getBeginTime());
        //直播时间（底部）
        bottomTimeTv.setText(String.format(Locale.getDefault(), "直播时间%s", dataBean.getBeginTime()));
        hotValueTv.setVisibility(View.VISIBLE);
        //热度
        if (!TextUtils.isEmpty(liveDetailBean.getData().getSubscribeText()))
        {
            hotValueTv.setVisibility(View.VISIBLE);
            hotValueTv.setText(String.format(Locale.getDefault(), "%s热度", liveDetailBean.getData().getSubscribeText()));
        }else
        {
            hotValueTv.setVisibility(View.GONE);
        }
    }

    //分享直播
    private void shareLive()
    {
        // Does nothing until loadLiveDetail has stored a response with data.
        if (liveDetail==null || liveDetail.getData()==null)
            return;
        // Request code 11. The share link embeds the room's pkRid from the loaded detail, not the
        // intent roomId.
        ShareDialogActivity.launchActivity(this, 11,
                liveDetail.getData().getTitle(),
                "玩赚直播招聘，解锁求职新姿势",
                String.format(Locale.getDefault(), "https://m.app.example/#/live/share?roomid=%s", liveDetail.getData().getPkRid()),
                "https://resources.app.example/appfiles/logo05.png", "false",0);
    }

    //检查用户简历完善度
    private void checkResumePerfection()
    {
        // Sent with no parameters; runs only after a page is rendered from loadLiveDetail.
        requestData("NoahAccredit/OpenService/V1/User/GetUserResumePerfection", null, GetUserResumePerfectionBean.class, false, new RequestApi.HttpCallback()
        {
            @Override
            public void onSuccess(Object object, String urlAction)
            {
                GetUserResumePerfectionBean bean = (GetUserResumePerfectionBean) object;
                if (bean!=null && bean.getData()!=null)
                {
                    String resumePerfectionStr = bean.getData().getResumePerfectionStr();
                    int resumePerfection = bean.getData().getResumePerfection();
                    //60以上为良好，不提示
                    if (resumePerfection < 60)
                    {
                        showEditResumeDialog(resumePerfectionStr,resumePerfection);
                    }
                }
            }

            @Override
            public void onFail(int statusCode, String errMsg, boolean hadHandledError) {
                // Shows a toast only when the request layer has not already reported the error.
                if (!hadHandledError)
                {
                    ToastUtils.showToastShort(errMsg);
                }
            }
        });
    }

    /**
     * 请完善简历的弹窗
     * @param resumePerfectStr 简历不完善主要内容
     * @param resumePerfect 简历完成度，yyy%
     */
    private void showEditResumeDialog(String resumePerfectStr,int resumePerfect)
    {
        DialogUtil.showBottomDialog(this, R.layout.user_resume_perfection, false, new DialogUtil.BottomDialogProvider()
        {
            @Override
            public void onDialogShow(View headerView, Dialog dialog)
            {
                ImageView close_iv = headerView.findViewById(R.id.close_iv);
                TextView content_tv = headerView.findViewById(R.id.content_tv);
                TextView leftBtnTv = headerView.findViewById(R.id.leftBtnTv);
                TextView rightBtnTv = headerView.findViewById(R.id.rightBtnTv);

                leftBtnTv.setText("取消");
                // %d%% prints the number with a percent sign, e.g. 45%. The summary string appears
                // twice in the message.
                SpannableString ss = new SpannableString(String.format(Locale.getDefault(), "您的简历中关于%s较为简单，简历完成度%d%%，当前完成度较低，完整的%s可增加面试几率！", resumePerfectStr, resumePerfect, resumePerfectStr));
                // The fixed prefix before the first %s is 7 characters long, so the span from 7 to
                // 7 plus the summary length colours exactly the first inserted summary.
                ss.setSpan(new ForegroundColorSpan(Color.parseColor("#FF6644")), 7, 7+resumePerfectStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                content_tv.setText(ss);

                close_iv.setOnClickListener(v ->
                {
                    if (dialog!=null)
                        dialog.dismiss();
                });

                leftBtnTv.setOnClickListener(v -> {
                    if (dialog!=null)
                        dialog.dismiss();
                });

                // The right button opens the resume editor and then dismisses the dialog; close
                // and cancel only dismiss it.
                rightBtnTv.setOnClickListener(v -> openEditResume(dialog, v));
            }

            @Override
            public void onDialogClosed(View headerView, Dialog dialog) {

            }

            private void openEditResume(Dialog dialog, View view)
            {
                // Request code -1 means no result comes back to this page.
                EditUseCVInfoActivity.launchActivity(LiveUserSubscribeActivity.this, -1);
                if (dialog!=null)
                    dialog.dismiss();
            }
        });
    }

    /**
     * 绑定岗位数据
     */
    @SuppressLint("SetTextI18n")
    private void bindWorkPositionItem(View itemView, LiveDetailBean.DataBean entityList, LiveDetailBean.WorkPositionsDTO rowsBean)
    {
        // Leaves the inflated row unfilled when either argument is null, though bindLiveDetail
        // still adds it.
        if (entityList==null || rowsBean==null)
            return;

        TextView jobNameTv = itemView.findViewById(R.id.jobNameTv);
        TextView jobSalaryTv = itemView.findViewById(R.id.jobSalaryTv);
        FlowLayout welfareFlowLayout = itemView.findViewById(R.id.welfareFlowLayout);
        TextView addressTv = itemView.findViewById(R.id.addressTv);
        TextView nameScaleTv = itemView.findViewById(R.id.nameScaleTv);
        TextView hrNameTv = itemView.findViewById(R.id.hrNameTv);
        ImageView hrAvatarIv = itemView.findViewById(R.id.hrAvatarIv);

        jobNameTv.setText(rowsBean.getWorkPositionName());
        jobSalaryTv.setText(rowsBean.getSalary());
        // Cleared before adding, so the flow layout holds exactly two tags: work time then degree.
        welfareFlowLayout.removeAllViews();
        CustomLableLayout labelLayout1 = new CustomLableLayout(this);
        labelLayout1.setLabName(rowsBean.getWorkTime());
        welfareFlowLayout.addView(labelLayout1);

        CustomLableLayout labelLayout2 = new CustomLableLayout(this);
        labelLayout2.setLabName(rowsBean.getDegreeName());
        welfareFlowLayout.addView(labelLayout2);

        // City and district are joined with a hyphen.
        addressTv.setText(rowsBean.getCityName()+"-"+rowsBean.getDistrictName());
        nameScaleTv.setText("公司规模 "+rowsBean.getEnterpriseScale());

        String enterpriseLogo = rowsBean.getEnterpriseLogo();
        String enterpriseName = rowsBean.getEnterpriseName();

        // A default logo URL is given as the alternative for the enterprise logo value before
        // loading.
        enterpriseLogo = StringUtil.emptyOther(enterpriseLogo, "https://resources.app.example/DefaultFile/logo.png");
        ImageLoaderHelper.loadEnterpriseLogo(this, hrAvatarIv, enterpriseLogo);
        hrNameTv.setText(enterpriseName);

        // Tapping a row opens the job detail for that position's id through openWorkPosition.
        itemView.setOnClickListener(v -> openWorkPosition(rowsBean, v));
    }

    //加载直播间基本信息
    private void loadLiveDetail()
    {
        HashMap<String, Object> params = RequestMapData.singleMap();
        params.put("pkRid", roomId);
        // The map is sent as a JSON body. The response is parsed as LiveDetailBean and cached in
        // liveDetail before any routing.
        requestDataPostJson("NoahActivity/OpenService/V1/Live/Detail", GsonUtil.mapToJson(params), LiveDetailBean.class, new RequestApi.HttpCallback()
        {
            @Override
            public void onSuccess(Object object, String action)
            {
                liveDetail = (LiveDetailBean) object;
                if (liveDetail==null || liveDetail.getData()==null)
                    return;

                //如果从直播间进入的，则直接渲染页面
                if (fromLiveRoom)
                {
                    bindLiveDetail(liveDetail);
                    checkResumePerfection();
                }else //如果不是从直播间进入，根据直播状态判断是显示直播详情页，还是回放页，还是直播间
                {
                    // The numeric status is mapped to an enum value, and that value decides
                    // whether to enter the room, open the replay, or render this page.
                    AppConstants.LiveStateEnum liveState = AppConstants.LiveStateEnum.get(liveDetail.getData().getStatus());
                    if (liveState== AppConstants.LiveStateEnum.STATE_LIVING)
                    {
                        // For a running stream, one callback launches the room and closes this
                        // page, and the other just closes this page.
                        LiveRoomActivity.openLiveRoom(LiveUserSubscribeActivity.this, ()->
                        {
                            LiveRoomActivity.launchActivity(LiveUserSubscribeActivity.this, -1, "0", roomId);
                            finish();
                        }, ()->{
                            finish();
                        });
                    }else if (liveState==AppConstants.LiveStateEnum.STATE_LIVE_ENDED || liveState==AppConstants.LiveStateEnum.STATE_LIVE_TERMINAL)
                    {
                        //跳转据回放页
                        LiveReviewActivity.launchActivity(LiveUserSubscribeActivity.this, -1, roomId);
                        // This page is finished after forwarding, so back navigation skips it.
                        finish();
                    }else //未开播状态
                    {
                        // Any other status, including one that maps to no known state, renders the
                        // page and checks the resume.
                        bindLiveDetail(liveDetail);
                        checkResumePerfection();
                    }
                }
            }

            @Override
            public void onFail(int errorCode, String errorText, boolean isShowToast)
            {
                // Here the flag is named isShowToast, but it is used like hadHandledError
                // elsewhere: toast only when it is false.
                if (!isShowToast)
                {
                    ToastUtils.showToastShort(errorText);
                }
            }
        });
    }

    //预约直播
    private void subscribeLive()
    {
        HashMap<String, Object> params = RequestMapData.singleMap();
        params.put("pkRid", roomId);
        // A form-style request with the room id. A success only shows a toast, and the button
        // label stays the same.
        requestData("NoahActivity/OpenService/V1/Live/Subscribe", params, BaseJsonBean.class, false, new RequestApi.HttpCallback()
        {
            @Override
            public void onSuccess(Object object, String urlAction) {
                ToastUtils.showToastShort("预约成功");
            }

            @Override
            public void onFail(int statusCode, String errMsg, boolean hadHandledError)
            {
                if (!hadHandledError)
                {
                    ToastUtils.showToastShort(errMsg);
                }
            }
        });
    }

    private void setBottomDialogVisible(boolean show)
    {
        // Switches the bottom frame between VISIBLE and GONE, so hiding it also frees its layout
        // space.
        if (show)
            bottomDialogFl.setVisibility(View.VISIBLE);
        else
            bottomDialogFl.setVisibility(View.GONE);
    }
}
