/*
 * Runs a live recruitment room in one of two modes chosen from the launch intent. The landscape
 * mode captures and pushes the camera stream and manages the room. The portrait mode plays the
 * room stream alongside chat, slide and job tabs. A room load over HTTP (loadRoomInfo or
 * loadRoomAccess) comes first, and its success logs into IM with the returned signature and joins
 * the room's group. Group custom messages then arrive as JSON, are parsed into LiveMsgGroupBean
 * and are dispatched by type to handlers that change shared state such as connectState, the switch
 * flags, the top-user list and the red-packet layout. Co-streaming calls move through request,
 * invite, accept and end requests whose status codes come back over IM, and finish() tears down
 * IM, players, pushers, views and timers.
 */
package cn.telveza.recruit.live.ui.room;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.PermissionConst;
import cn.telveza.recruit.base.constant.AppConstants;
import cn.telveza.recruit.bean.BaseDataBean;
import cn.telveza.recruit.bean.live.RoomInfoBean;
import cn.telveza.recruit.global.location.NoahLocationManager;
import cn.telveza.recruit.live.ui.room.adapter.RoomTopUserAdapter;
import cn.telveza.recruit.live.ui.room.bean.LiveMsgGroupBean;
import cn.telveza.recruit.live.ui.room.bean.PauseAndEndEvent;
import cn.telveza.recruit.live.ui.room.bean.RobResultBean;
import cn.telveza.recruit.live.ui.room.bean.RobberListBean;
import cn.telveza.recruit.live.ui.room.bean.RoomAllPushBean;
import cn.telveza.recruit.live.ui.room.bean.RoomCallOkBean;
import cn.telveza.recruit.live.ui.room.bean.RoomCallSendBeam;
import cn.telveza.recruit.live.ui.room.bean.RoomChangeTopPostBean;
import cn.telveza.recruit.live.ui.room.bean.RoomJobPlayBean;
import cn.telveza.recruit.live.ui.room.bean.RoomMsgBean;
import cn.telveza.recruit.live.ui.room.bean.ServerTimeStampBean;
import cn.telveza.recruit.live.ui.room.bean.UserRoomInfoBaen;
import cn.telveza.recruit.live.ui.subscribe.LiveUserSubscribeActivity;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.comm.share.ShareDialogActivity;
import cn.telveza.recruit.ui.wigt.AutoLoadMoreLayout;
import cn.telveza.recruit.ui2.LiveRoomCallDialog;
import cn.telveza.recruit.ui2.LiveRoomOutDialog;
import cn.telveza.recruit.util.ConvertUtils;
import cn.telveza.recruit.util.CountdownUtil;
import cn.telveza.recruit.util.GsonUtil;
import cn.telveza.recruit.util.KeyboardUtils;
import cn.telveza.recruit.util.LogUtil;
import cn.telveza.recruit.util.ScreenUtil;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.util.imageloader.ImageLoaderHelper;
import cn.telveza.recruit.wigt.indicator.CustomMagicIndicatorTitleView;
import cn.telveza.recruit.wigt.permission.PermissionAdapter;
import cn.telveza.recruit.wigt.permission.PermissionDialogListener;
import cn.telveza.recruit.wigt.permission.PermissionHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.huawei.hms.framework.common.ContextCompat;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMGroupListener;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMUserInfo;
import com.tencent.liteav.basic.log.TXCLog;
import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.live2.V2TXLiveDef;
import com.tencent.live2.V2TXLivePlayer;
import com.tencent.live2.V2TXLivePlayerObserver;
import com.tencent.live2.V2TXLivePusher;
import com.tencent.live2.V2TXLivePusherObserver;
import com.tencent.live2.impl.V2TXLivePlayerImpl;
import com.tencent.live2.impl.V2TXLivePusherImpl;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.rtmp.ui.TXCloudVideoView;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;

public class LiveRoomActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Room key sent as pkRid in nearly every request, and also the IM group that is joined, quit
     * and used to filter chat. onCreate overwrites this initial value with the "roomId" extra. A
     * successful room load overwrites it again with the server's ImGroupId, so requests made
     * before and after that load may carry different ids.
     */
    String                   roomGroupId        = "1635848439093000000001";
    /**
     * Connect switch, 1 for open and 0 for closed. It is parsed with Integer.parseInt from the
     * room load's ConnectStatus string, updated by changeSwitch, and passed to RoomSwitchFragment
     * when drawer 4 opens with drawerType CALL. switchMsgState holds the comment switch the same
     * way, and LiveMessageConfigChange messages also update it.
     */
    public int switchConnectState;
    public int switchMsgState;
    /**
     * Held so that finish() can pass the same instance to removeSimpleMsgListener; each loginIm
     * call replaces it.
     */
    private V2TIMSimpleMsgListener simpleMsgListener;
    public static final  String RED_PACKET_IN_PROGRESS = "1";
    public static final  String RED_PACKET_IS_FINISHED = "0";
    /**
     * Values of the "userType" launch extra. onCreate compares the extra with "1", the USER_HOST
     * value, to choose landscape mode, so any other value, including a missing extra, gives
     * portrait mode.
     */
    public static final  String USER_GUEST = "0";
    public static final  String USER_HOST  = "1";
    /**
     * Small window for the co-streaming partner. In portrait the local call pusher renders here,
     * and in landscape the remote partner's player does. video_view shows the main stream: the
     * local camera in landscape and the played room stream in portrait.
     */
    @BindView(R.id.video_call_view)
    TXCloudVideoView               video_call_view;
    @BindView(R.id.video_view)
    TXCloudVideoView               video_view;
    @BindView(R.id.video_view_rl)
    RelativeLayout                 video_view_rl;
    // 是否是横屏投屏
    private             boolean                    isLandscape        = false;
    // 创建一个List集合，作为ViewPager要切换的视图
    List<String>         tabTitles     = new ArrayList<>();
    /**
     * Filled by initTabs in the same order as tabTitles (chat, PPT, jobs). Both lists are cleared
     * first, so a repeated call doesn't append duplicates.
     */
    List<Fragment> tabFragments = new ArrayList<>();
    @BindView(R.id.room_tab)
    MagicIndicator room_tab;
    @BindView(R.id.room_tab_ll)
    LinearLayout   room_tab_ll;
    @BindView(R.id.room_view_page)
    ViewPager      room_view_page;
    @BindView(R.id.room_title)
    TextView       room_title;
    @BindView(R.id.room_title2)
    TextView       room_title2;
    @BindView(R.id.anchor_user)
    TextView anchor_user;
    @BindView(R.id.anchor_logo)
    QMUIRadiusImageView anchor_logo_user;
    @BindView(R.id.anchor_user_details)
    LinearLayout anchor_user_details;
    @BindView(R.id.live_anchor_detail)
    TextView       live_anchor_detail;
    @BindView(R.id.user_num_tv)
    TextView       user_num_tv;
    @BindView(R.id.more_iv)
    ImageView      more_iv;
    @BindView(R.id.back_iv)
    ImageView      back_iv;
    @BindView(R.id.anchor_call_rl)
    RelativeLayout anchor_call_rl;
    @BindView(R.id.room_call_rl)
    RelativeLayout room_call_rl;

    /**
     * Main room player, created only by startPlayer on the portrait path after room access loads.
     * It first plays the PlayRtmp address; startCallPush switches it to PlayTrtc and
     * endCallAndReset switches it back to PlayRtmp.
     */
    private V2TXLivePlayer v2TXLivePlayer;
    /**
     * Plays the partner's stream into video_call_view. startCallPlayer stops and replaces any
     * previous instance, and endCallAndReset and finish stop it and set it to null.
     */
    private V2TXLivePlayer v2TXLivePlayer_call;
    /**
     * Main camera pusher, created in initUi only on the landscape path through startMainPusher.
     * setBeautyEnabled, startLive, pauseAndEnd and the camera-flip click call it without a null
     * check, so they depend on that creation having happened.
     */
    private V2TXLivePusher    v2TXLivePusher;
    /**
     * Audience-side call pusher, created by startCallPush for each accepted connect. changeCamera
     * and changeMai act on it only when it is non-null, and endCallAndReset stops it and clears
     * it.
     */
    private V2TXLivePusher    v2TXLivePusher_call;
    // 聊天
    private RoomMsgFragment   msgFragment;
    // ppt翻页
    private RoomPPTFragment   pptFragment;
    // 岗位
    private RoomJobFragment   jobFragment;
    private RoomCallFragment  callFragment;
    /**
     * One of the RoomCallFragment call types, set before a request or invite is sent. After
     * success it selects the call UI. In callResult it decides whether a retry asks for video
     * ("1") or audio ("2").
     */
    private int               callType;
    /**
     * 1 for a video call and 0 for audio only, taken from an anchor invitation whose type is "1"
     * or not. startCallPush leaves the camera off when it is 0.
     */
    private int               callIsVideo;
    /**
     * Portrait room data from GetRoomAccess; loadWorkPositions later replaces its rows. Many
     * portrait paths call getData() on it without a null check, so they assume the access load has
     * already succeeded.
     */
    private UserRoomInfoBaen  userRoomInfo;
    /**
     * Set from the room's live user PkUid on either load path and then used as the IM login
     * identity. Message handlers compare For lists and pkUid fields against it, and updateTopUsers
     * filters it out of the top-user row.
     */
    String            hostUserId         = "";
    String                 currentUserId      = "";
    /**
     * Target of the last anchor invitation, kept so that a retry from callResult re-invites the
     * same user.
     */
    private String            callTargetUserId;
    private String            callHeadPic;
    private TencentLocationListener locationListener;
    /**
     * Pair behind getServerTimestamp: elapsedBaseMs is a server time, and startElapsedMs is the
     * SystemClock.elapsedRealtime value at which that time was taken. Both start at 0, and while
     * startElapsedMs is 0, getServerTimestamp returns 0.
     */
    long elapsedBaseMs;
    long                     startElapsedMs;
    /**
     * Static, so it holds the latest location-permission subscription from any instance. onDestroy
     * disposes it if it is still live, and does the same for the two static call-permission
     * disposables.
     */
    private static Disposable        permissionDisposable;
    /**
     * Red-packet overlay, bound in initUi only on the portrait path.
     */
    LiveRedPacketLayout redPacketLayout;
    // 主播信息
    private RoomInfoBean     roomInfoBean;

    @BindView(R.id.title_ll)
    LinearLayout        title_ll;
    @BindView(R.id.title_tab_bg)
    View                title_tab_bg;
    private ConstraintLayout    anchorTitleCl;
    private FrameLayout         funFl;
    private TextView            shareTv;
    private TextView            startTv;
    private TextView            setTv;
    private TextView            meiTv;
    private TextView            changeTv;
    private TextView            landTv;
    private TextView            anchorRoomTitle;
    private TextView            anchorRoomSubtitle;
    private QMUIRadiusImageView anchorLogoImage;
    // --- （Landscape）
    private TextView            roomNumTv;
    private TextView            roomTimerTv;
    private ImageView           liftIv;
    private ImageView           backIv2;
    private LinearLayout        startReadyLl;
    private LinearLayout        readyRightLl;
    private FrameLayout         drawerFl;
    private LinearLayout        livePostTopLl;
    private TextView            postNameTv;
    private TextView            postSalaryTv;
    private RecyclerView        topListUserRv;
    /**
     * Newest visitors for the landscape top-right row, at most three, backing topUserAdapter. Only
     * updateTopUsers changes it.
     */
    private final List<V2TIMGroupMemberInfo> topUserList        = new ArrayList<>();
    private RoomTopUserAdapter topUserAdapter;
    /**
     * True while the current IM user is muted. handleShutUp sets it only when the ShutUp message
     * names hostUserId.
     */
    public boolean                     isUserNotMsg       = false;
    /**
     * True when the pending call came from an anchor invitation. A later status "11" hides the
     * call panel only in that case.
     */
    public boolean                     isAnchorSend       = false;
    /**
     * Local call phase: 0 idle, 1 request or invitation pending, 2 connected. onBackPressed blocks
     * leaving in phase 2, and also in phase 1 in portrait. fun_close refuses to end the live in
     * any non-zero phase, and loadStreamList runs only in phase 2.
     */
    private int                        connectState;
    /**
     * The single red-packet countdown. Starting a new countdown cancels the previous one, and
     * finish cancels it.
     */
    private CountDownTimer             countDownTimer;
    private RoomFunFragment            roomFunFragment;
    private DrawerLayout               drawerLayout;
    /**
     * Selects the RoomSwitchFragment panel (MSG, CALL or MEI) that drawer position 4 shows and
     * which switch state it receives. switch_close also uses it to pick the drawer to return to.
     */
    private int                        drawerType;
    String enterpriseLogo      = "";
    /**
     * Id of the current connect. It is set by a successful RequestConnect and by every
     * ConnectStatusChange message, and it is sent with accept, end and pushed reports.
     */
    private String                     connectId          = "";
    /**
     * Seconds left in the pre-live countdown run by handler message 1, starting at 5.
     */
    private int countdownSeconds    = 5;
    /**
     * Seconds left before the shown job card hides. handleShowPosition resets it to 10 each time a
     * card arrives.
     */
    private int maxCountdownSeconds = 10;
    @BindView(R.id.view_bottom)
    View           view_bottom;
    // ---（Portrait）
    LinearLayout          userTuiLl;
    TextView              userContentTv, userPositionTv, userSalaryTv;
    /**
     * The what codes that messageHandler switches on: 1 for the pre-live countdown and 2 for the
     * job-card hide timer.
     */
    private final int     msgWhatCountdown = 1;
    private final int     msgWhatHidePost  = 2;
    public               String            userNum            = "0";
    /**
     * Static holders for the camera and audio permission subscriptions from requestCallPermission.
     * Each request overwrites them, and onDestroy disposes whichever is still live.
     */
    static Disposable        cameraPermissionDisposable;
    static Disposable        audioPermissionDisposable;

    private static final String LOG_TAG = "NoahLive";
    /**
     * Tick length for both countdowns, and also the shortest red-packet wait that still gets a
     * timer.
     */
    private static final int    ONE_SECOND_MS = 1000;

    /**
     * Tells the server that the audience member is pushing for connectId. It is called three
     * seconds after a successful call push (see scheduleAudiencePushed). The response is not acted
     * on and failures are ignored.
     */
    private void reportAudiencePushed() {
        LogUtil.info(LOG_TAG,
                "------用户开始推流-----直播间id：" + roomGroupId + "-----连麦id：" + connectId);
        Map<String, Object> params = new HashMap<>();
        params.put("pkRid", roomGroupId);
        params.put("connectId", connectId);
        requestData("NoahActivity/OpenService/V1/Live/AudiencePushed", params,
                RoomAllPushBean.class, new RequestApi.HttpCallback() {
                    @Override
                    public void onSuccess(Object object, String id) {
                        LogUtil.info(LOG_TAG, id);
                        RoomAllPushBean bean = (RoomAllPushBean) object;
                    }

                    @Override
                    public void onFail(int errCode, String reason, boolean isNet) {
                    }
                });
    }

    /**
     * Reports that the robbing page was shown for red packet id, stamped with the derived server
     * time; the response is ignored.
     */
    private void requestLuckDraw(String id) {
        long timestamp = getServerTimestamp();
        // getServerTimestamp returns 0 until a server time has been recorded, so before that
        // nothing is sent and only a toast appears.
        if (timestamp <= 0) {
            ToastUtils.showToastShortOnlyDebug("调用时间戳小于零了（∑( 口 ||）...");
            return;
        }
        HashMap<String, Object> params = RequestMapData.singleMap();
        params.put("id", id);
        params.put("pkRid", roomGroupId);
        params.put("ts", timestamp);
        requestData("NoahActivity/OpenService/V1/Live/LuckWhat", params,
                BaseDataBean.class, new RequestApi.HttpCallback() {
                    @Override
                    public void onSuccess(Object object, String id) {

                    }

                    @Override
                    public void onFail(int errCode, String reason, boolean isNet) {
                    }
                });
    }

    /**
     * Decides whether a group message targets this client. A null bean never does, and a null or
     * empty For list means everyone. Otherwise For must contain hostUserId, the id this client
     * logged into IM with: For ["u1","u2"] with hostUserId "u2" gives true.
     */
    private boolean isMsgForCurrentUser(LiveMsgGroupBean bean) {
        if (bean != null) {
            final List<String> strings = bean.For;
            return strings == null || strings.isEmpty() || bean.For.contains(hostUserId);
        } else {
            return false;
        }
    }

    /**
     * Fills the landscape anchor subtitle as "宣讲人：name · position" and loads the portrait image.
     * loadRoomInfo and UserInfoUpdate messages use it.
     */
    private void showAnchorInfo(String name, String positionName, String imageUrl) {
        String infoText = String.format(Locale.CHINA, "宣讲人：%s · %s", name, positionName);
        anchorRoomSubtitle.setText(infoText);
        ImageLoaderHelper.loadPersonPortrait(this, anchorLogoImage, imageUrl);
    }

    /**
     * 这是红包接口
     *
     * @param id 活动 ID
     */
    //抢红包接口
    private void robRedPacket(String id) {
        // Sends one grab for red packet id with the derived server time. Nothing is sent while
        // that time is still unknown.
        long timestamp = getServerTimestamp();
        if (timestamp <= 0) {
            ToastUtils.showToastShortOnlyDebug("调用时间戳小于零了（∑( 口 ||）...");
            return;
        }
        HashMap<String, Object> params = RequestMapData.singleMap();
        params.put("id", id);
        params.put("pkRid", roomGroupId);
        params.put("ts", timestamp);
        requestData("NoahActivity/OpenService/V1/Live/LuckMe", params,
                RobResultBean.class, new RequestApi.HttpCallback() {
                    @Override
                    public void onSuccess(Object object, String tag) {
                        // Both callbacks end the shaking state, so the floating view stops shaking
                        // even when the grab fails.
                        redPacketLayout.floatingViewShakingOver();
                        RobResultBean bean = (RobResultBean) object;
                        if (bean != null && bean.getData() != null) {
                            // Shows the grab result and gives the layout a loader, so the result
                            // list pages through loadRobbers for the same packet id.
                            redPacketLayout.showRedPacketRobResult(bean,
                                    (page, pageSize, layout, bar, emptyView) ->
                                            loadRobbers(id, page, pageSize, layout, bar, emptyView));
                        }
                    }

                    @Override
                    public void onFail(int errCode, String reason, boolean isNet) {
                        redPacketLayout.floatingViewShakingOver();
                        // 活动不存在则清空红包布局
                        if (TextUtils.equals(reason, "活动不存在")) {
                            // A failure whose reason is exactly this text clears the whole packet
                            // layout instead of only stopping the shake.
                            redPacketLayout.clearLayout();
                        }
                    }
                }
        );
    }
    /**
     * Passes the job count to the landscape function panel: the int form goes to
     * setPostCountChanged and the String form to setPostCount. Both do nothing before
     * roomFunFragment exists.
     */
    public void anchorUpdatePostCount(int num) {
        if (roomFunFragment != null) {
            roomFunFragment.setPostCountChanged(num);
        }
    }
    public void anchorUpdatePostCount(String num) {
        if (roomFunFragment != null) {
            roomFunFragment.setPostCount(num);
        }
    }
    /**
     * Entry point for callers that need audio permission before opening a room. It goes through
     * PermissionHelper.requestAudio with a CameraPermissionAdapter that receives the caller's
     * grant and dialog listeners.
     */
    public static void openLiveRoom(Activity activity, PermissionListener l, PermissionDialogListener dialogListener) {
        PermissionHelper.requestAudio(activity, new CameraPermissionAdapter(
                activity, l, dialogListener));
    }

    /**
     * Callback type that openLiveRoom passes on to its permission adapter.
     */
    public interface PermissionListener {
        void onGrant();
    }

    /**
     * Picks the red-packet view from the layout's current count text. Empty text marks the packet
     * ended and hides the floating view. The open label "已开抢" shows the robbing view, wired to
     * requestLuckDraw and robRedPacket. Any other text, such as a running countdown, shows the
     * waiting view.
     */
    final void showRedPacket(final LiveMsgGroupBean msgGroupBean) {
        String countTime = redPacketLayout.getCountTime();
        if (!TextUtils.isEmpty(countTime)) {
            if (TextUtils.equals(countTime, "已开抢")) {
                redPacketLayout.showRedPacketRobbing(msgGroupBean,
                        new LiveRedPacketLayout.RobberListener() {
                            @Override
                            public void onRobPageShow(String id) {
                                requestLuckDraw(id);
                            }

                            @Override
                            public void onRobOnce(String id) {
                                robRedPacket(id);
                            }
                        });
            } else {
                redPacketLayout.showRedPacketWaiting(msgGroupBean);
            }
        } else {
            redPacketLayout.updateCountTime(msgGroupBean,
                    "已结束", null);
            redPacketLayout.hideFloatingView();
        }
    }

    /**
     * Counts down to a red packet's start in one-second ticks. When done, it switches the layout
     * to the open label and wires the same draw and grab listeners as showRedPacket.
     */
    final void startRedPacketCountDown(long countdownTime, final LiveMsgGroupBean msgGroupBean) {
        // A wait under one second opens the packet at once without a timer. For example, 800 ms
        // opens immediately, while 3,500 ms ticks several times before onFinish.
        if (countdownTime < ONE_SECOND_MS) {
            redPacketLayout.updateCountTime(msgGroupBean,
                    "已开抢", null);
            return;
        }
        // Only one countdown may run; two timers would write competing texts into the same layout.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(countdownTime, LiveRoomActivity.ONE_SECOND_MS) {
            @Override
            public void onFinish() {
                redPacketLayout.updateCountTime(msgGroupBean,
                        "已开抢", new LiveRedPacketLayout.RobberListener() {
                            @Override
                            public void onRobPageShow(String id) {
                                requestLuckDraw(id);
                            }

                            @Override
                            public void onRobOnce(String id) {
                                robRedPacket(id);
                            }
                        });
            }

            @Override
            public void onTick(long millisUntilFinished) {
                LogUtil.showDebug(LOG_TAG, String.format(Locale.CHINA, "手机开机时间打点___第三次：%d", SystemClock.elapsedRealtime()));
                // The remaining time is cast to int for formatting, so values at or above
                // Integer.MAX_VALUE ms (about 24.8 days) get a toast instead of an overflowed
                // cast.
                if (millisUntilFinished < Integer.MAX_VALUE) {
                    String countdownText = CountdownUtil.formatCountdownTimeMs((int) millisUntilFinished);
                    redPacketLayout.updateCountTime(msgGroupBean, countdownText, null);
                } else {
                    ToastUtils.showToastShort("倒计时时长超出合理范围");
                }
            }
        };

        countDownTimer.start();
    }

    /***
     * 切换直播UI
     */
    private void showLiveUi() {
        // Switches the landscape screen from preparation to live. It hides the back, flip and
        // ready controls, shows the viewer count and timer, and posts handler message 1 after one
        // second, which counts 5 down to 0 before revealing the live panels.
        backIv2.setVisibility(View.GONE);
        liftIv.setVisibility(View.GONE);
        readyRightLl.setVisibility(View.GONE);
        roomNumTv.setVisibility(View.VISIBLE);
        roomTimerTv.setVisibility(View.VISIBLE);
        messageHandler.sendEmptyMessageDelayed(1, ONE_SECOND_MS);
    }

    /**
     * Sets beauty style 1 on the main pusher, with level 9 when enabled and 0 when disabled, so
     * v2TXLivePusher must already exist. The toast is skipped for the silent call from
     * startMainPusher.
     */
    private void setBeautyEnabled(boolean enabled, boolean toast) {
        TXBeautyManager beautyManager = v2TXLivePusher.getBeautyManager();
        beautyManager.setBeautyStyle(1);
        beautyManager.setBeautyLevel(enabled ? 9.0F : 0.0F);
        if (toast) {
            ToastUtils.showToastShort(enabled ? "美颜已打开" : "美颜已关闭");
        }
    }

    /**
     * Creates the landscape RTC pusher, turns beauty on without a toast, renders the front-camera
     * preview into video_view, and forwards each push status to the function panel's network
     * indicator. Pushing starts later, when startLive calls startRTMPPush.
     */
    private void startMainPusher() {
        v2TXLivePusher = new V2TXLivePusherImpl(this, V2TXLiveDef.V2TXLiveMode.TXLiveMode_RTC);
        boolean      beautyOn = true;
        setBeautyEnabled(beautyOn, false);
        v2TXLivePusher.setRenderView(video_view);

        // 开启本地预览
        v2TXLivePusher.startCamera(true);
        // 设置推流监听
        v2TXLivePusher.setObserver(new V2TXLivePusherObserver() {
            @Override
            public void onPushStatusUpdate(V2TXLiveDef.V2TXLivePushStatus status, String msg,
                    Bundle extraInfo) {
                super.onPushStatusUpdate(status, msg, extraInfo);
                //  status：SDK 与服务器的连接状态
                //  msg： 状态通知信息
                //  extraInfo：扩展信息
                LogUtil.i(LOG_TAG, "------服务器连接状态------" + status + "----" + msg);
                // Status updates that arrive before the function fragment exists are only logged.
                if (roomFunFragment != null) {
                    roomFunFragment.networkUpdate(status);
                }
            }
        });
    }

    /**
     * 开始推流
     *
     */
    private void startRTMPPush() {
        // Starts pushing the main stream to the Push address from InitRoom; its caller checks
        // roomInfoBean.Data first. A return of -5 is only logged, as a licence check failure.
        String pushUrl = roomInfoBean.Data.Push;
        LogUtil.info(LOG_TAG, "推流地址：" + pushUrl);
        int ret = v2TXLivePusher.startPush(pushUrl);
        if (ret == -5) {
            LogUtil.info(LOG_TAG, "startRTMPPush: license 校验失败");
        }
    }

    /**
     * 开始连麦推流
     *
     */
    private synchronized void startCallPush(RoomCallOkBean okBean) {
        // Starts the audience member's own call stream once the server accepts the connect; in
        // landscape it does nothing. Each call builds a fresh pusher and does not stop a previous
        // one, so loadStreamList stops the old pusher's camera and microphone before calling it
        // again.
        if (isLandscape) {
            return;
        }
        // RTC mode with beauty style 1. The microphone starts before the camera decision, so
        // audio-only calls still send sound.
        v2TXLivePusher_call = new V2TXLivePusherImpl(this, V2TXLiveDef.V2TXLiveMode.TXLiveMode_RTC);
        v2TXLivePusher_call.getBeautyManager().setBeautyStyle(1);

        v2TXLivePusher_call.startMicrophone();
        v2TXLivePusher_call.setRenderView(video_call_view);// 小窗口的展示采集的设备摄像头的内容
        video_call_view.setVisibility(View.VISIBLE);
        LogUtil.e(LOG_TAG,"======================" + callIsVideo);
        // 开启本地预览
        if (callIsVideo == 0) {
            // Audio-only call: the camera stays off, even though video_call_view has just been
            // made visible.
            v2TXLivePusher_call.stopCamera();
        } else {
            // Video call: 640x360 in portrait orientation, with the front camera.
            V2TXLiveDef.V2TXLiveVideoEncoderParam videoEncoderParam =
                    new V2TXLiveDef.V2TXLiveVideoEncoderParam(
                            V2TXLiveDef.V2TXLiveVideoResolution.V2TXLiveVideoResolution640x360);
            videoEncoderParam.videoResolutionMode =
                    V2TXLiveDef.V2TXLiveVideoResolutionMode.V2TXLiveVideoResolutionModePortrait;// 竖屏
            v2TXLivePusher_call.setVideoQuality(videoEncoderParam);
            v2TXLivePusher_call.startCamera(true);
        }
        String pushUrl = okBean.Data.Push;
        int ret = v2TXLivePusher_call.startPush(pushUrl);
        if (ret == -5) {
            LogUtil.i(LOG_TAG, "startRTMPPush: license 校验失败");
        } else {
            // Only a push that passes the licence check is reported, three seconds later, through
            // reportAudiencePushed.
            scheduleAudiencePushed();
        }
        // While the call is on, the main player switches to the PlayTrtc address from the access
        // data; endCallAndReset moves it back to PlayRtmp.
        v2TXLivePlayer.startLivePlay(userRoomInfo.getData().getPlayTrtc());
    }

    /**
     * 获取Tag聊天消息
     *
     */
    private void fetchGroupMessages() {
        // Posts to the IM REST service as the administrator identity, with a signature from
        // GenerateTestUserSig, asking for 20 messages of roomGroupId. Its callbacks run on an
        // OkHttp worker thread. Failures are only logged, and a successful body is read into a
        // local string.
        String identifier = "administrator";
        String userSig = GenerateTestUserSig.genTestUserSig(identifier);

        String url = String.format(
                Locale.CHINA,
                "https://console.tim.qq.com/v4/group_open_http_svc/group_msg_get_simple?sdkappid=%s&identifier=%s&usersig=%s&random=%s&contenttype=%s",
                "YOUR_SDK_APP_ID", identifier, userSig,
                "12355522241235552224123555222485", "json");

        // 创建 OkHttpClient 实例
        OkHttpClient client = RequestApi.okHttpClient();

        // 创建请求体
        HashMap<String, Object> params = new HashMap<>();
        params.put("GroupId", roomGroupId);
        params.put("ReqMsgNumber", 20);

        String jsonString = GsonUtil.mapToJson(params);
        RequestBody requestBody =
                RequestBody.create(RequestApi.MEDIA_TYPE_JSON, jsonString);
        // 创建请求
        Request request = new Request.Builder().url(url).method("POST", requestBody).build();

        // 执行请求
       client.newCall(request).enqueue(new okhttp3.Callback() {
           @Override
           public void onFailure(@NotNull Call call, @NonNull IOException e) {
               LogUtil.info(LOG_TAG, "call : " + call.toString()
                       + "   " + e.getMessage());
           }

           // Response bodies can be read only once, so the single string() call consumes this
           // body.
           @Override
           public void onResponse(@NotNull Call call, @NonNull Response response)
                   throws IOException {
               // 处理响应
               if (response.isSuccessful()) {
                   // 获取 JSON 字符串
                   if (response.body() != null) {
                       String jsonResponse = response.body().string();
                   }
               }
           }
        });
    }

    /**
     * 直播进行中的UI
     */
    private void startLive() {
        // Anchor's start button: sets 640x360 landscape video and starts the microphone. The push
        // starts and status "1" is reported only when InitRoom data has loaded.
        showLiveUi();
        V2TXLiveDef.V2TXLiveVideoEncoderParam videoEncoderParam =
                new V2TXLiveDef.V2TXLiveVideoEncoderParam(V2TXLiveDef.V2TXLiveVideoResolution.V2TXLiveVideoResolution640x360);
        videoEncoderParam.videoResolutionMode = V2TXLiveDef.V2TXLiveVideoResolutionMode.V2TXLiveVideoResolutionModeLandscape;// 横屏
        v2TXLivePusher.setVideoQuality(videoEncoderParam);
        v2TXLivePusher.startMicrophone();
        if (roomInfoBean != null && roomInfoBean.Data != null) {
            startRTMPPush();// 开启推流
            setLiveStatus("1");
        }
    }


    /**
     * Fetches server time before a red-packet countdown. ServerTimeCallback receives the packet's
     * begin value and the message to act on once the time arrives.
     */
    private void requestTimestamp(final LiveMsgGroupBean msgGroupBean) {
        Class<ServerTimeStampBean> bClass = ServerTimeStampBean.class;
        String begin = msgGroupBean.getData().getBegin();
        requestData("NoahMetadata/OpenService/V1/DateTime/Timestamp", null, bClass,
                new ServerTimeCallback(LiveRoomActivity.this, begin, msgGroupBean));
    }

    /**
     * 同意连麦申请
     *
     */
    private void acceptConnect() {
        // The audience accepts an anchor invitation, directly or through silent consent. On code
        // 200 the returned push address starts the call push; any other code or a failure is shown
        // as a toast.
        Map<String, Object> params = new HashMap<>();
        params.put("connectId", connectId);
        params.put("pkRid", roomGroupId);
        requestData("NoahActivity/OpenService/V1/Live/AudienceAcceptConnect", params,
                RoomCallOkBean.class, new RequestApi.HttpCallback() {
                    @Override
                    public void onSuccess(Object object, String id) {
                        LogUtil.info(LOG_TAG, id);
                        RoomCallOkBean bean = (RoomCallOkBean) object;
                        if (bean.getErrCode() == 200) {
                            LogUtil.i(LOG_TAG, "------连麦操作------已同意连麦");
                            startCallPush(bean);
                        } else {
                            ToastUtils.showToastShort(bean.getErrMsg());
                        }
                    }

                    @Override
                    public void onFail(int errCode, String reason, boolean isNet) {
                        ToastUtils.showToastShort(reason);
                    }
                });
    }

    /* 岗位列表 */
    private void loadWorkPositions() {
        // Loads the room's job positions and copies the rows into userRoomInfo, where
        // getUserListDate reads them. A failure leaves the old rows in place.
        Map<String, Object> params = new HashMap<>();
        params.put("pkRid", roomGroupId);
        requestData("NoahActivity/OpenService/V1/Live/GetWorkPositions", params,
                UserRoomInfoBaen.class, new RequestApi.HttpCallback() {
                    @Override
                    public void onSuccess(Object object, String id) {
                        LogUtil.info(LOG_TAG, id);
                        UserRoomInfoBaen bean = (UserRoomInfoBaen) object;
                        if (bean.getErrCode() == 200) {
                            // Writes into the userRoomInfo that loadRoomAccess assigned just
                            // before it started this request.
                            userRoomInfo.getData().setRows(bean.getData().getRows());
                        }
                    }

                    @Override
                    public void onFail(int errCode, String reason, boolean isNet) {
                    }
                });
    }

    /**
     * Portrait room load from GetRoomAccess. An empty PlayRtmp address gets a "not started or
     * already ended" toast and disables the call button. Otherwise this builds the tabs, starts
     * the player, takes the ids and switch states, logs into IM, and fills the header, chat notice
     * and slides.
     */
    private void loadRoomAccess() {
        Map<String, Object> params = new HashMap<>();
        params.put("pkRid", roomGroupId);
        requestData("NoahActivity/OpenService/V1/Live/GetRoomAccess", params,
                UserRoomInfoBaen.class, new RequestApi.HttpCallback() {
                    @Override
                    public void onSuccess(Object object, String id) {
                        LogUtil.info(LOG_TAG, id);
                        userRoomInfo = (UserRoomInfoBaen) object;
                        // Requested on every success, before the null checks below.
                        loadWorkPositions();
                        if (userRoomInfo != null && userRoomInfo.getData() != null) {
                            if (TextUtils.isEmpty(userRoomInfo.getData().getPlayRtmp())) {
                                ToastUtils.showToastShort("直播未开始或者已结束");
                                anchor_call_rl.setEnabled(false);
                            } else {
                                anchor_call_rl.setEnabled(true);
                                // Tabs are built before roomGroupId is replaced below, so the chat
                                // fragment receives the id from the launch intent.
                                initTabs();
                                startPlayer();
                                // 主播
                                final UserRoomInfoBaen.Data.LiveUser liveUser =
                                        userRoomInfo.getData().getLiveUser();
                                if (liveUser != null) {
                                    hostUserId = liveUser.getPkUid();
                                }
                                // From here on, requests and IM calls use the server's group id.
                                roomGroupId = userRoomInfo.getData().getImGroupId();
                                enterpriseLogo = userRoomInfo.getData().getEnterpriseLogo();
                                // Integer.parseInt throws on a null or non-numeric status, which
                                // would stop the rest of this callback.
                                switchConnectState = Integer.parseInt(userRoomInfo.getData().getConnectStatus());
                                switchMsgState = Integer.parseInt(userRoomInfo.getData().getMessageStatus());
                                // Login needs hostUserId, set above, because that id is the IM
                                // identity.
                                loginIm(userRoomInfo.getData().getUserSig());
                                if (room_title != null) {
                                    room_title.setText(userRoomInfo.getData().getTitle());
                                    room_title2.setText(userRoomInfo.getData().getTitle());
                                    String logHeadPortrait = "";
                                    List<UserRoomInfoBaen.Data.Anchors> list =
                                            userRoomInfo.getData().getAnchors();
                                    // Only the first anchor is shown; with no anchors the header
                                    // reads "宣讲人：无".
                                    if (list != null && !list.isEmpty()) {
                                        anchor_user.setText(
                                                "宣讲人：" + list.get(0).getName() + " · "
                                                        + list.get(0).getPositionName());
                                        logHeadPortrait = list.get(0).getHeadPortrait();
                                    } else {
                                        anchor_user.setText("宣讲人：无");
                                    }
                                    ImageLoaderHelper.loadPersonPortrait(LiveRoomActivity.this, anchor_logo_user,
                                            logHeadPortrait);
                                    // Audience count from the access data; later UpAudiNum
                                    // messages overwrite userNum and the label.
                                    userNum = userRoomInfo.getData().getAudience() + "";
                                    user_num_tv.setText(String.format(Locale.CHINA,
                                            "%s人围观", userNum));
                                    msgFragment.changeSubscribed(
                                            userRoomInfo.getData().isIsFollowed());
                                    msgFragment.setLogUrl(enterpriseLogo);
                                    if (msgFragment != null) {
                                        RoomMsgBean beans = new RoomMsgBean();
                                        beans.content = userRoomInfo.getData().getNotice();
                                        beans.msgType = 0;
                                        msgFragment.addMsg(beans);
                                    }

                                    if (pptFragment != null) {
                                        // The slide list is set after an 800 ms delay on the decor
                                        // view, and it reads userRoomInfo at that later time.
                                        getWindow().getDecorView().postDelayed(() -> {
                                            pptFragment.setPptList(
                                                    userRoomInfo.getData().getMaterialImages());
                                        }, 800);
                                    }
                                }
                                if (msgFragment != null && !TextUtils.isEmpty(userRoomInfo.getData().getEnterpriseId())) {
                                    msgFragment.refreshEntId(userRoomInfo.getData().getEnterpriseId());
                                }
                            }
                        }
                    }

                    @Override
                    public void onFail(int errCode, String reason, boolean isNet) {
                    }
                });
    }

    /**
     * 请求连麦
     *
     */
    private void requestConnect(String type) {
        // The audience asks to connect with type "1" for video or "2" for audio. On code 200 it
        // stores the new connectId and shows the call panel with the first anchor's
        // "name,headPortrait", or only "," when there is no anchor.
        Map<String, Object> params = new HashMap<>();
        params.put("pkRid", roomGroupId);
        params.put("type", type);
        requestData("NoahActivity/OpenService/V1/Live/RequestConnect", params,
                RoomCallSendBeam.class, new RequestApi.HttpCallback() {
                    @Override
                    public void onSuccess(Object object, String id) {
                        LogUtil.info(LOG_TAG, id);
                        RoomCallSendBeam bean = (RoomCallSendBeam) object;
                        if (bean.getErrCode() == 200) {
                            // 连麦id
                            connectId = bean.getData().getConnectId();
                            if (callFragment != null) {
                                List<UserRoomInfoBaen.Data.Anchors> anchors = userRoomInfo.getData().getAnchors();
                                String s = (anchors != null && !anchors.isEmpty())
                                        ? anchors.get(0).getName() + "," + anchors.get(0).getHeadPortrait()
                                        : ",";
                                callFragment.changeUI(callType,s);
                                room_call_rl.setVisibility(View.VISIBLE);
                            }
                        } else {
                            ToastUtils.showToastShort(bean.getErrMsg());
                        }
                    }

                    @Override
                    public void onFail(int errCode, String reason, boolean isNet) {
                    }
                });
    }

    /**
     * The report is queued on room_call_rl and reads connectId when it runs, three seconds later.
     */
    private void scheduleAudiencePushed() {
        room_call_rl.postDelayed(this::reportAudiencePushed, 3000);
    }

    /**
     * 连麦状态变更
     *
     */
    private void handleConnectStatus(LiveMsgGroupBean bean) {
        // Applies a ConnectStatusChange message; its connectId always replaces the stored one. "0"
        // means a user applied (phase 1) and "1" is an anchor invitation. "2" means connected
        // (phase 2), after which the streams load. "11" is a cancel that hides the panel only for
        // anchor invitations, "12" and "13" reset to phase 0, and "14" tears the call down.
        connectId = bean.getData().getConnectId();
        LogUtil.i(LOG_TAG, "￥￥￥￥￥￥￥￥￥￥￥连麦状态变更￥￥￥￥￥￥￥￥￥");
        switch (bean.getData().getStatus()) {
            // Anchor side: a red dot on the call button marks the pending application.
            case "0":
                connectState = 1;
                isAnchorSend = false;
                if (isLandscape) {
                    ToastUtils.showToastShort("有用户申请连麦");
                    if (roomFunFragment != null) {
                        roomFunFragment.setCallRed(true);
                    }
                }
                break;
            // loadStreamList checks connectState, so the phase has to be set before the call.
            case "2":
                connectState = 2;
                // 拉流
                loadStreamList();
                break;
            case "11":
                connectState = 0;
                if (isAnchorSend) {
                    room_call_rl.setVisibility(View.GONE);
                    isAnchorSend = false;
                }
                break;
            // Falls through to "13".
            case "12":

            case "13":
                connectState = 0;
                room_call_rl.setVisibility(View.GONE);
                break;
            case "14":
                endCallAndReset();
                break;
            case "1":
                // 主播邀请
                if (!isLandscape && bean.getData().getPkUid().equals(hostUserId)) {
                    callIsVideo = bean.getData().getType().equals("1") ? 1 : 0;
                    // With silent consent the call is accepted at once, and the panel jumps to the
                    // connected state, given callIsVideo as "1" or "0".
                    if (bean.getData().isSilentConsent()) {
                        connectState = 2;
                        acceptConnect();
                        callFragment.changeUI(RoomCallFragment.CALL_OK,
                                callIsVideo + "");
                    } else {
                        if (!hostUserId.equals(bean.getData().getPkUid())) {
                            return;
                        }
                        isAnchorSend = true;
                        callIsVideo =
                                bean.getData().getType().equals("1") ? 1 : 0;
                        // The panel text joins three parts with commas: the first anchor's name,
                        // an invitation line naming video or audio, and the anchor's head
                        // portrait.
                        String s =
                                userRoomInfo.getData()
                                        .getAnchors().get(0).getName() +","+
                                        "向你发起"
                                        + (bean.getData().getType().equals("1") ? "视频" : "音频")
                                        + "连麦邀请..."+","+
                                        userRoomInfo.getData()
                                        .getAnchors().get(0).getHeadPortrait();
                        callFragment.changeUI(RoomCallFragment.GET_SUBMIT
                                        , s);
                        room_call_rl.setVisibility(View.VISIBLE);
                        connectState = 1;
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 投递简历
     *
     */
    private void handleDeliverResume(LiveMsgGroupBean bean) {
        // Adds a delivery line (msgType 2) naming the sender and the job. The chat message types
        // built in this class are 0 for the notice, 1 for chat text and 2 for deliveries.
        RoomMsgBean beans = new RoomMsgBean();
        beans.setMsgSenderNickName(bean.getData().getName());
        beans.setMsgSenderUserID(bean.getData().getPkUid());
        beans.msgType = 2;
        beans.content = "投递了职位 " + bean.getData().getWorkPositionName();
        msgFragment.addMsg(beans);
    }

    /**
     * 直播间评论功能开关
     *
     */
    private void handleMessageConfig(LiveMsgGroupBean bean) {
        // Audience only: stores the comment switch from the message (0 off, anything else on) and
        // toasts the new state. A non-numeric status makes parseInt throw, which the message
        // dispatcher catches.
        if (isLandscape) {
            return;
        }
        switchMsgState = Integer.parseInt(bean.getData().getStatus());
        if (switchMsgState == 0) {
            ToastUtils.showToastShort("直播间评论功能-关闭");
        } else {
            ToastUtils.showToastShort("直播间评论功能-打开");
        }
    }

    /**
     * 直播红包活动
     *
     */
    private void handleLiveActivity(LiveMsgGroupBean bean) {
        // Red-packet messages are handled only by portrait clients, only when the For list targets
        // this client and the message has data. Status "1" is a running activity, which first
        // needs server time through requestTimestamp. Any other status marks the packet ended and
        // clears the layout if the robbing dialog is up, otherwise it only hides the floating
        // view.
        if (isLandscape
                || !isMsgForCurrentUser(bean)
                || bean.getData() == null) {
            return;
        }
        String status = bean.getData().getStatus();
        LogUtil.info(LOG_TAG, String.format(Locale.CHINA, "活动：%s", bean.getData().getId()));
        if (TextUtils.equals(status, "1")) {
            LogUtil.showDebug(LOG_TAG, String.format(Locale.CHINA, "手机开机时间打点___第一次：%d", SystemClock.elapsedRealtime()));
            requestTimestamp(bean);
        } else {
            redPacketLayout.updateCountTime(bean, "已结束", null);
            if (redPacketLayout.isShowingRobbingDialog()) {
                redPacketLayout.clearLayout();
            } else {
                redPacketLayout.hideFloatingView();
            }
        }
    }

    /**
     * 直播状态变化
     *
     */
    private void handleLiveStatus(LiveMsgGroupBean bean) {
        // Applies a LiveStatusChange: "1" resumes, "2" pauses by hiding the video, "3" ends the
        // live and "4" shows the video again. These are the same codes that startLive and
        // pauseAndEnd send through setLiveStatus.
        switch (bean.getData().getStatus()) {
            case "1":
                // 恢复推流
                if (!isLandscape) {
                    if (v2TXLivePlayer != null) {
                        video_view.setVisibility(View.VISIBLE);
                        // Playback restarts only when isPlaying reports 0, so a player that is
                        // still running is left alone.
                        if (v2TXLivePlayer.isPlaying() == 0) {
                            v2TXLivePlayer
                                    .startLivePlay(
                                            userRoomInfo.getData().getPlayRtmp());
                        }
                    }
                }
                break;
            case "2":
                if (!isLandscape) {
                    video_view.setVisibility(View.GONE);
                }
                break;
            case "3":
                if (isLandscape) {
                    // The anchor goes through pauseAndEnd as an end event with
                    // shutdownFromPlatform true. It opens the end screen and finishes without
                    // writing status "3" back.
                    PauseAndEndEvent pauseAndEndEvent = new PauseAndEndEvent(
                            0, true);
                    pauseAndEnd(pauseAndEndEvent);
                } else {
                    // The audience opens the end screen for this room id and leaves.
                    startActivity(new Intent(this, LiveEndUserActivity.class).putExtra("roomId", roomGroupId));
                    this.finish();
                }
                break;
            case "4":
                if (!isLandscape) {
                    video_view.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 显示岗位
     *
     */
    private void handleShowPosition(LiveMsgGroupBean bean) {
        // Shows the job card from a ShowPosition message when this client is targeted; as in
        // isMsgForCurrentUser, an empty For list means everyone. Landscape uses the top banner,
        // and portrait uses the card with city, degree and work time. Each new card restarts the
        // 10-second hide timer.
        boolean isTarget = false;
        // 如果For里面的 是空的，那就是推给所有用户
        if (bean.For != null && bean.For.size() > 0) {
            for (int i = 0; i < bean.For.size(); i++) {
                if (bean.For.get(i).equals(hostUserId)) {
                    isTarget = true;
                    break;
                } else {
                    isTarget = false;
                }
            }
        } else {
            isTarget = true;
        }
        if (!isTarget) {
            return;
        }
        if (isLandscape) {
            if (livePostTopLl != null) {
                postSalaryTv.setText(bean.getData().getSalary());
                postNameTv.setText(
                        bean.getData().getWorkPositionName());
                livePostTopLl.setVisibility(View.VISIBLE);
            }
        } else {
            userTuiLl.setVisibility(View.VISIBLE);
            userContentTv.setText(bean.getData().getCityName() + " · "
                    + bean.getData().getDegreeName() + " · "
                    + bean.getData().getWorkTime());
            userSalaryTv.setText(bean.getData().getSalary());
            userPositionTv.setText(bean.getData().getWorkPositionName());
        }
        // 重新开始隐藏岗位的倒计时
        messageHandler.removeMessages(2);
        // Pending hide ticks are removed first, so an earlier card's timer can't hide this card
        // early. A second card that arrives at 7 s still stays for 10 s.
        maxCountdownSeconds = 10;
        messageHandler.sendEmptyMessageDelayed(2, 1000);
    }

    /**
     * 用户禁言状态变化
     *
     *
     */
    private void handleShutUp(LiveMsgGroupBean bean) {
        // Any status other than "0" means muted. Everyone sees the toast, but isUserNotMsg changes
        // only when the target is this client's IM id.
        if (!bean.getData().getStatus().equals("0")) {

            ToastUtils.showToastLong(bean.getData().getName() + "-已被禁言");
            if (bean.getData().getPkUid().equals(hostUserId)) {
                isUserNotMsg = true;
            }
        } else {
            ToastUtils.showToastLong(bean.getData().getName() + "-已解除禁言");
            if (bean.getData().getPkUid().equals(hostUserId)) {
                isUserNotMsg = false;
            }
        }
    }

    /**
     * 更新观看人数
     *
     */
    private void handleUserNum(LiveMsgGroupBean bean) {
        // Stores the raw count in userNum. Landscape shortens counts of 10,000 or more with
        // integer division, so 25,300 shows "2万+" and 9,999 shows as it is. Portrait shows "n人围观".
        long num = bean.getData().getNum();
        userNum = num + "";
        if (isLandscape) {
            String userNumStr;
            if (num >= 10000) {
                userNumStr = num / 10000 + "万+";
            } else {
                userNumStr = userNum;
            }
            roomNumTv.setText(userNumStr);
        } else {
            user_num_tv.setText(userNum + "人围观");
        }
    }

    /**
     * 用户信息更新
     *
     *
     */
    private void handleUserInfoUpdate(final LiveMsgGroupBean bean) {
        // Landscape only: refreshes the anchor subtitle and portrait from a targeted
        // UserInfoUpdate message that has data.
        if (!isLandscape || !isMsgForCurrentUser(bean)
                || bean.getData() == null) {
            return;
        }
        showAnchorInfo(bean.getData().getName(),
                bean.getData().getWorkPositionName(),
                bean.getData().getHeadPortrait());
    }

    /**
     * Derives the current server time without another request: the recorded server time plus the
     * elapsed-realtime milliseconds since it was recorded. elapsedBaseMs 900,000 taken at elapsed
     * 50,000 and read at elapsed 53,500 gives 903,500. elapsedRealtime keeps counting through deep
     * sleep and ignores wall-clock changes. The result is 0 while startElapsedMs is 0.
     */
    final long getServerTimestamp() {
        long timestamp = 0;
        if (startElapsedMs > 0) {
            long curElapsedMs = SystemClock.elapsedRealtime();
            long delta = curElapsedMs - startElapsedMs;
            timestamp = elapsedBaseMs + delta;
        }
        return timestamp;
    }

    /**
     * Loads the users who grabbed packet id into the result dialog's list. A null, missing or
     * empty list hides the list and its progress bar and shows the empty text. Otherwise the
     * adapter, if present, gets the new data.
     */
    private void loadRobbers(String id, int offset, int limit,
            AutoLoadMoreLayout<RobberListBean.DataBean> alml, ProgressBar bar, TextView emptyData) {
        HashMap<String, Object> params = RequestMapData.singleMap();
        params.put("id", id);
        params.put("pkRid", roomGroupId);
        params.put("ts", getServerTimestamp());
        requestData("NoahActivity/OpenService/V1/Live/LuckEveryone", params,
                RobberListBean.class, new RequestApi.HttpCallback() {
                    @Override
                    public void onSuccess(Object object, String id) {
                        RobberListBean bean = (RobberListBean) object;
                        if (bean == null || bean.getData() == null || bean.getData().isEmpty()) {
                            alml.setVisibility(View.GONE);
                            bar.setVisibility(View.GONE);
                            emptyData.setVisibility(View.VISIBLE);
                        } else {
                            BaseQuickAdapter baseQuickAdapter = alml.getBaseQuickAdapter();
                            if (baseQuickAdapter != null) {
                                baseQuickAdapter.setNewData(bean.getData());
                            }
                        }
                    }

                    @Override
                    public void onFail(int errCode, String reason, boolean isNet) {
                    }
                });
    }

    /**
     * EventBus subscriber for the anchor's pause, resume and end events. Type 1 pauses video and
     * reports "2", and type 2 resumes and reports "4". Type 0 opens the anchor end screen with the
     * first anchor's name, or an empty name, and then finishes.
     */
    @Subscribe
    public void pauseAndEnd(PauseAndEndEvent event) {
        switch (event.type) {
            case 1:
                setLiveStatus("2");
                v2TXLivePusher.pauseVideo();// 暂停视频流
                break;
            case 2:
                setLiveStatus("4");
                v2TXLivePusher.resumeVideo();
                break;
            case 0:
                LiveEndAnchorActivity.launchActivity(this, -1, roomGroupId,
                        (roomInfoBean.Data.Anchors != null && !roomInfoBean.Data.Anchors.isEmpty())
                                ? roomInfoBean.Data.Anchors.get(0).Name
                                : "");
                // Status "3" is written only when the end event isn't flagged as coming from the
                // platform, which is how handleLiveStatus sends its own "3".
                if (!event.shutdownFromPlatform) {
                    setLiveStatus("3");
                }
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Starts the room for a result; userType "1" opens the anchor's landscape mode. With a request
     * code of -1, Android delivers no result to the caller. finish always sets RESULT_OK.
     */
    public static void launchActivity(Activity activity,
                                      @IntRange(from = -1L, to = 32767L) int request, String userType,
                                      String roomID) {
        Intent intent = new Intent(activity, LiveRoomActivity.class);
        intent.putExtra("userType", userType);
        intent.putExtra("roomId", roomID);
        activity.startActivityForResult(intent, request);
    }

    /**
     * Fragment form of the launcher; the result goes to the fragment's onActivityResult.
     */
    public static void launchActivity(Fragment fragment,
                                      @IntRange(from = -1L, to = 32767L) int request, String userType,
                                      String roomID) {
        Intent intent = new Intent(fragment.getActivity(), LiveRoomActivity.class);
        intent.putExtra("userType", userType);
        intent.putExtra("roomId", roomID);
        fragment.startActivityForResult(intent, request);
    }

    @Override
    protected boolean openEventBus() {
        return true;
    }

    /**
     * Shared click handler for the portrait header and the landscape controls. It also handles ids
     * such as fun_call and switch_close that this class never binds itself.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.start_tv:
                startLive();
                break;
            // Opens the call list drawer and clears the red dot set when a user applied.
            case R.id.fun_call:
                drawerType = RoomSwitchFragment.CALL;
                changeDrawer(2);
                if (roomFunFragment != null) {
                    roomFunFragment.setCallRed(false);
                }
                break;
            // Beauty opens a switch panel of type MEI through drawer position 4.
            case R.id.fun_mei:
            case R.id.mei_tv:
                drawerType = RoomSwitchFragment.MEI;
                changeDrawer(4);
                break;
            case R.id.fun_more:
            case R.id.set_tv:
                changeDrawer(0);
                break;
            // Sharing reads InitRoom data in landscape and access data in portrait, so the
            // matching room load must have finished.
            case R.id.share_tv:
            case R.id.more_share_tv:
            case R.id.more_iv:
                String roomTitle = "";
                String roomShareUrl = "";
                if (isLandscape) {
                    roomTitle = roomInfoBean.Data.Title;
                    roomShareUrl = roomInfoBean.Data.ShareUrl;
                } else {
                    roomTitle = userRoomInfo.getData().getTitle();
                    roomShareUrl = userRoomInfo.getData().getShareUrl();
                }
                ShareDialogActivity.launchActivity(this,
                        11, roomGroupId,
                        roomTitle,
                        "玩赚直播招聘，解锁求职新姿势",
                        roomShareUrl,
                        "https://resources.example/appfiles/logo05.png",
                        "false",
                        0);
                break;
            // The audience picks audio or video in a bottom dialog, and the choice goes to
            // requestCallPermission.
            case R.id.anchor_call_rl:
                new LiveRoomCallDialog(this, Gravity.BOTTOM,
                        type -> requestCallPermission(type)).show();
                break;
            case R.id.more_msg_tv:
                drawerType = RoomSwitchFragment.MSG;
                changeDrawer(4);
                break;
            // Returns from a switch panel to the drawer it came from: comments go back to the more
            // menu (0), and calls to the call list (2). Otherwise the drawer closes.
            case R.id.switch_close:
                if (drawerType == RoomSwitchFragment.MSG) {
                    changeDrawer(0);
                } else if (drawerType == RoomSwitchFragment.CALL) {
                    changeDrawer(2);
                } else {
                    if (drawerLayout != null
                            && drawerLayout.isDrawerOpen(
                            GravityCompat.END)) {
                        drawerLayout.closeDrawers();
                    }
                }
                break;
            case R.id.room_post_ll:
                changeDrawer(1);
                break;
            case R.id.live_anchor_detail:
                LiveUserSubscribeActivity.launchActivity(this, -1, roomGroupId, true);
                break;
            case R.id.back:
            case R.id.post_manage_close:
                // 岗位管理
                changeDrawer(0);
                break;
            case R.id.back_iv:
            case R.id.back_iv2:
                finish();
                break;
            case R.id.call_setting:
                changeDrawer(4);
                break;
            case R.id.post_close:
            case R.id.more_close:
            case R.id.call_close:
                if (drawerLayout != null
                        && drawerLayout.isDrawerOpen(GravityCompat.END)) {
                    drawerLayout.closeDrawers();
                }
                break;
            // Ending the live is refused while a call is pending or connected. The exit dialog's
            // click callback here is empty.
            case R.id.fun_close:
                // 关闭直播
                if (connectState != 0) {
                    ToastUtils.showToastShort("连麦过程中不可进行此操作!");
                    return;
                }
                new LiveRoomOutDialog(this, new LiveRoomOutDialog.OnSelectClickListener() {
                    @Override
                    public void onViewClick(View view, int position) {
                    }
                }, userNum, 0).show();
                break;
            // Camera flip applies to the main pusher only in landscape; changeCamera flips the
            // portrait call camera.
            case R.id.more_xj_tv:
            case R.id.change_tv:

                if (isLandscape){
                    if (v2TXLivePusher.getDeviceManager().isFrontCamera()) {
                        v2TXLivePusher.getDeviceManager().switchCamera(false);
                        ToastUtils.showToastShort("已切换到后置摄像头");
                    } else {
                        v2TXLivePusher.getDeviceManager().switchCamera(true);
                        ToastUtils.showToastShort("已切换到前置摄像头");
                    }
                }
                break;
            case R.id.land_tv:
                ToastUtils.showToastShort("暂不支持横竖屏切换");
                break;
            default:
                break;
        }
    }

    /**
     * 根据申请连麦回调的参数 预请求连麦
     */
    private void requestCallPermission(int type) {
        // Type 0 asks only for audio and requests an audio connect ("2"). Any other type asks for
        // audio, then camera, and requests a video connect ("1"). A total refusal at either step
        // opens the permission settings with the matching texts. callType is set just before each
        // request, so the later UI and retries know the kind.
        if (type == 0) {
            PermissionHelper.requestAudio(this, new PermissionAdapter() {
                @Override
                public void onDispose(Disposable disposable) {
                    audioPermissionDisposable = disposable;
                }

                @Override
                public void onGrant() {
                    callType = RoomCallFragment.USER_SUBMIT_AUDIO;
                    requestConnect("2");
                }

                @Override
                public void onRejectTotally() {
                    PermissionHelper.openPermissionSetting(LiveRoomActivity.this,
                            new String[]{PermissionHelper.audioTextProvider.text3,
                                    PermissionHelper.audioTextProvider.text4},
                            null);
                }
            });
        } else {
            PermissionHelper.requestAudio(this, new PermissionAdapter() {
                @Override
                public void onDispose(Disposable disposable) {
                    audioPermissionDisposable = disposable;
                }

                @Override
                public void onGrant() {
                    PermissionHelper.requestCamera(LiveRoomActivity.this,
                            new PermissionAdapter() {
                                @Override
                                public void onDispose(
                                        Disposable disposable) {
                                    cameraPermissionDisposable =
                                            disposable;
                                }

                                @Override
                                public void onGrant() {
                                    callType = RoomCallFragment.USER_SUBMIT_VIDEO;
                                    requestConnect("1");
                                }

                                @Override
                                public void onRejectTotally() {
                                    PermissionHelper.openPermissionSetting(LiveRoomActivity.this,
                                            new String[]{PermissionHelper.cameraTextProvider.text3,
                                                    PermissionHelper.cameraTextProvider.text4},
                                            null);
                                }
                            });
                }

                @Override
                public void onRejectTotally() {
                    PermissionHelper.openPermissionSetting(LiveRoomActivity.this,
                            new String[]{PermissionHelper.audioTextProvider.text3,
                                    PermissionHelper.audioTextProvider.text4},
                            null);
                }
            });
        }
    }

    /**
     * Back closes an open drawer first. Otherwise, leaving is blocked while connected, and in
     * portrait also while a request is pending, following the connectState phases.
     */
    @Override
    public void onBackPressed() {
        if (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.END)) {
            drawerLayout.closeDrawers();
        } else if (connectState == 1 && !isLandscape) {
            ToastUtils.showToastShort("连麦申请中不可退出！");
        } else if (connectState == 2) {
            ToastUtils.showToastShort("正在连麦中不可退出！");
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Chooses the layout from isLandscape, which onCreate sets before it calls super.onCreate.
     */
    @Override
    protected int getLayoutId() {
        return isLandscape ? R.layout.activity_live_room_land : R.layout.activity_live_room;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Mode and room id are read before super.onCreate, because getLayoutId reads isLandscape.
        // The room load also starts here, and its callback uses views and fragments that initUi
        // sets up.
        Intent intent = getIntent();
        if (intent != null) {
            String userType = intent.getStringExtra("userType");
            isLandscape = TextUtils.equals(userType, "1");
            roomGroupId = getIntent().getStringExtra("roomId");
        }
        if (isLandscape) {
            loadRoomInfo();
        } else {
            loadRoomAccess();
        }
        super.onCreate(savedInstanceState);
        // On portrait screens at most 1800 px tall, the tabs, anchor details, second title and tab
        // background hide while the keyboard is up. On any screen, view_bottom grows to the
        // keyboard's height as a spacer and shrinks back to 1 px when the keyboard closes.
        KeyboardUtils.registerSoftInputChangedListener(this, new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {
                if (height > 0 && KeyboardUtils.isSoftInputVisible(LiveRoomActivity.this)) {
                    if (!isLandscape && ScreenUtil.getScreenHeight() <= 1800) {
                        room_tab_ll.setVisibility(View.GONE);
                        anchor_user_details.setVisibility(View.GONE);
                        room_title2.setVisibility(View.GONE);
                        title_tab_bg.setVisibility(View.GONE);
                    }
                    if (view_bottom != null) {
                        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) view_bottom.getLayoutParams();
                        params.width = ScreenUtil.getScreenWidth();
                        params.height = height;
                        view_bottom.setLayoutParams(params);
                    }
                } else {
                    if (!isLandscape && ScreenUtil.getScreenHeight() <= 1800) {
                        room_tab_ll.setVisibility(View.VISIBLE);
                        anchor_user_details.setVisibility(View.VISIBLE);
                        room_title2.setVisibility(View.VISIBLE);
                        title_tab_bg.setVisibility(View.VISIBLE);
                    }
                    if (view_bottom != null) {
                        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) view_bottom.getLayoutParams();
                        params.width = ScreenUtil.getScreenWidth();
                        params.height = 1;
                        view_bottom.setLayoutParams(params);
                    }
                }
            }
        });
    }

    /**
     * Keeps the screen on in both modes. Landscape goes full screen, forces landscape orientation,
     * binds its views and starts the camera preview. Portrait uses a translucent status bar, moves
     * the title below it, binds the job card and red-packet views and requests the live
     * permissions. Both modes then bind the shared clicks and place the call fragment.
     */
    @Override
    protected void initUi() {
        super.initUi();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (isLandscape) {
            QMUIStatusBarHelper.setStatusBarDarkMode(this);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            initViews();
            title_ll.setVisibility(View.GONE);
            startMainPusher();
        } else {
            QMUIStatusBarHelper.translucent(this);
            QMUIStatusBarHelper.setStatusBarDarkMode(this);
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) title_ll.getLayoutParams();
            lp.setMargins(lp.leftToLeft, statusBarHeight, lp.rightToRight, lp.bottomToBottom);
            title_ll.setLayoutParams(lp);
            // Portrait
            userTuiLl = (LinearLayout) findViewById(R.id.user_tui_ll);
            userContentTv = findViewById(R.id.user_content_tv);
            userSalaryTv = findViewById(R.id.user_qian_tv);
            userPositionTv = findViewById(R.id.user_name_tv);
            redPacketLayout = findViewById(R.id.user_activity_fl);
            // 请求所有权限
            requestAllLivePermission(this);
        }
        back_iv.setOnClickListener(this);
        more_iv.setOnClickListener(this);
        live_anchor_detail.setOnClickListener(this);
        anchor_call_rl.setOnClickListener(this);
        // The call fragment is created once per instance for the current mode and replaces
        // whatever room_call_fl holds.
        if (callFragment == null) {
            callFragment = RoomCallFragment.newInstance(isLandscape);
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.room_call_fl, callFragment)
                .commit();

    }

    /**
     * Handles a call panel button and, unless state ends up -1, reports through endConnect how the
     * call ended. A retry re-requests, or re-invites in landscape, with no end code. call_no_iv
     * sends 13, and call_no_iv_b sends 12 for code 0, 14 for code 1 and nothing otherwise. Recall
     * and timeout keep the default 11, and accept calls acceptConnect with no end code.
     * handleConnectStatus receives these same codes.
     */
    public void callResult(View v, int code) {
        int state = 11;
        switch (v.getId()) {
            case R.id.call_again_tv:
                if (isLandscape) {
                    // A retry keeps the original kind: any call type other than the audio type is
                    // sent as video, "1".
                    inviteConnect(callTargetUserId, callType != RoomCallFragment.ANCHOR_TO_USER_AUDIO ? "1" : "2");
                } else {
                    requestConnect(callType != RoomCallFragment.USER_SUBMIT_AUDIO ? "1" : "2");
                }
                state = -1;
                break;
            case R.id.call_no_iv:
                room_call_rl.setVisibility(View.GONE);
                state = 13;
                break;
            case R.id.call_no_iv_b:
                room_call_rl.setVisibility(View.GONE);
                if (code == 0) {
                    state = 12;
                } else if (code == 1) {
                    state = 14;
                } else {
                    state = -1;
                }
                break;
            case R.id.call_recall_tv:
                room_call_rl.setVisibility(View.GONE);
                break;
            // 同意连麦
            case R.id.call_yes_iv:
                acceptConnect();
                state = -1;
                break;
            case R.id.time_out_tv:
                LogUtil.i(LOG_TAG,"---------请求超时--------");
                break;
            default:
                state = -1;
                break;
        }
        if (state != -1) {
            endConnect(connectId, state + "");
        }
    }

    /**
     * Landscape call-list actions: code 0 invites user id after an audio or video choice, and code
     * 1 accepts the pending application. headPic is kept for the call panel, and an open drawer
     * closes in either case.
     */
    public void onCallListener(int code, String id, String headPic) {
        callHeadPic = headPic;
        if (code == 0) {
            // 邀请用户连麦
            new LiveRoomCallDialog(this, Gravity.CENTER, new LiveRoomCallDialog.OnSelectClickListener() {
                @Override
                public void onViewClick(int type) {
                    String s;
                    if (type == 0) {
                        callType = RoomCallFragment.ANCHOR_TO_USER_AUDIO;
                        s = "2";
                    } else {
                        callType = RoomCallFragment.ANCHOR_TO_USER_VIDEO;
                        s = "1";
                    }
                    callTargetUserId = id;
                    inviteConnect(id, s);
                }
            }).show();
        } else if (code == 1) {
            anchorAcceptConnect();
        }
        if (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.END)) {
            drawerLayout.closeDrawers();
        }
    }

    /**
     * 主播同意连麦申请
     */
    private void anchorAcceptConnect() {
        // The anchor accepts the pending application for connectId; on code 200 the call panel
        // shows callType with callHeadPic. The streams start later, when status "2" arrives and
        // loadStreamList runs.
        Map<String, Object> params = new HashMap<>();
        params.put("pkRid", roomGroupId);
        params.put("connectId", connectId);
        requestData("NoahActivity/OpenService/V1/Live/AnchorAcceptConnect", params,
                RoomCallSendBeam.class, new RequestApi.HttpCallback() {
                    @Override
                    public void onSuccess(Object object, String id) {
                        LogUtil.info(LOG_TAG, id);
                        RoomCallSendBeam bean = (RoomCallSendBeam) object;
                        if (bean.getErrCode() == 200) {
                            if (callFragment != null) {
                                callFragment.changeUI(callType, callHeadPic);
                                room_call_rl.setVisibility(View.VISIBLE);
                            }
                        } else {
                            ToastUtils.showToastShort(bean.getErrMsg());
                        }
                    }

                    @Override
                    public void onFail(int errCode, String reason, boolean isNet) {
                        ToastUtils.showToastShort(reason);
                    }
                });
    }

    /**
     * 关闭连麦
     *
     */
    private void endConnect(String connectId, String state) {
        // Ends call connectId with the end code from callResult. The user sees a message only for
        // a non-200 code or a failure.
        Map<String, Object> params = new HashMap<>();
        params.put("connectId", connectId);
        params.put("end", state);
        requestData("NoahActivity/OpenService/V1/Live/EndConnect", params,
                RoomJobPlayBean.class, new RequestApi.HttpCallback() {
                    @Override
                    public void onSuccess(Object object, String id) {
                        LogUtil.info(LOG_TAG, id);
                        RoomJobPlayBean bean = (RoomJobPlayBean) object;
                        if (bean.getErrCode() == 200) {
                            LogUtil.i(LOG_TAG, "------连麦操作成功------" + state);
                        } else {
                            ToastUtils.showToastShort(bean.getErrMsg());
                        }
                    }

                    @Override
                    public void onFail(int errCode, String reason, boolean isNet) {
                        ToastUtils.showToastShort(reason);
                    }
                });
    }

    /**
     * Applies a switch panel toggle. MEI changes beauty with a toast. MSG and CALL ask the server
     * to change the room switch and update the local flag that the next panel opening shows.
     */
    public void changeSwitch(int code, boolean isOpen) {
        switch (code) {
            case RoomSwitchFragment.MEI:
                setBeautyEnabled(isOpen, true);
                break;
            case RoomSwitchFragment.MSG:
            case RoomSwitchFragment.CALL:
                // Only pkRid and the switch kind reach the server, and the local flag follows
                // isOpen without waiting for the response.
                setRoomSwitch(code);
                if (code == RoomSwitchFragment.MSG) {
                    switchMsgState = isOpen ? 1 : 0;
                } else {
                    switchConnectState = isOpen ? 1 : 0;
                }
                break;
            default:
                break;
        }
    }

    /**
     * 后置/前置摄像头 SwitchCamera
     *
     */
    public void changeCamera() {
        // Portrait only: flips the call pusher's camera, if a call pusher exists.
        if (isLandscape) {
            return;
        }
        if (v2TXLivePusher_call != null) {
            if (v2TXLivePusher_call.getDeviceManager().isFrontCamera()) {
                v2TXLivePusher_call.getDeviceManager().switchCamera(false);
                ToastUtils.showToastShort("已切换到后置摄像头");
            } else {
                v2TXLivePusher_call.getDeviceManager().switchCamera(true);
                ToastUtils.showToastShort("已切换到前置摄像头");
            }
        }
    }

    /**
     * Mutes or unmutes the main pusher in landscape, and the call pusher, when present, in
     * portrait.
     */
    public void changeMai(boolean isOpen) {
        if (isOpen) {
            if (isLandscape) {
                v2TXLivePusher.startMicrophone();
            } else {
                if (v2TXLivePusher_call != null) {
                    v2TXLivePusher_call.startMicrophone();
                }
            }
        } else {
            if (isLandscape) {
                v2TXLivePusher.stopMicrophone();
            } else {
                if (v2TXLivePusher_call != null) {
                    v2TXLivePusher_call.stopMicrophone();
                }
            }
        }
    }

    /**
     * Loads a drawer panel into drawer_fl and opens the end drawer: 0 more, 1 posts, 2 call list,
     * 3 post management, 4 a switch panel for drawerType with its current state, 5 user
     * management. Any other number only opens the drawer. drawerLayout is assigned only in
     * initViews, on the landscape path.
     */
    public void changeDrawer(int position) {
        switch (position) {
            case 0:
                // 直播间更多
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.drawer_fl, RoomAnchorMoreFragment.newInstance())
                        .commit();
                break;
            case 1:
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.drawer_fl, RoomPostFragment.newInstance(roomGroupId))
                        .commit();
                break;
            case 2:
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.drawer_fl, RoomCallListFragment.newInstance(roomGroupId))
                        .commit();
                break;
            case 3:
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.drawer_fl, RoomPostManageFragment.newInstance(roomGroupId))
                        .commit();
                break;
            case 4:
                getSupportFragmentManager().beginTransaction().replace(R.id.drawer_fl,
                        RoomSwitchFragment.newInstance(drawerType, (drawerType == RoomSwitchFragment.MSG)
                                ? switchMsgState
                                : switchConnectState)
                ).commit();
                break;
            case 5:
                // 用户管理
                getSupportFragmentManager().beginTransaction().replace(R.id.drawer_fl,
                        RoomUserManageFragment.newInstance(roomGroupId)).commit();
                break;
            default:
                break;
        }
        drawerLayout.openDrawer(GravityCompat.END);
    }

    /**
     * Handler created with the no-argument constructor, so it runs on the looper of the thread
     * that built the activity. It drives two one-second countdowns: what 1 for the pre-live timer
     * and what 2 for hiding the job card. finish removes both kinds of message and sets the field
     * to null.
     */
    @SuppressLint("HandlerLeak")
    private Handler messageHandler      = new Handler() {

        // Adds the InitRoom notice to the chat as msgType 0, but only when both the chat fragment
        // and the room info exist.
        private void addNoticeMsg() {
            if (msgFragment != null && roomInfoBean != null) {
                RoomMsgBean beans = new RoomMsgBean();
                beans.content = roomInfoBean.Data.Notice;
                beans.msgType = 0;
                msgFragment.addMsg(beans); // 通知
            }
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    if (roomTimerTv != null) {
                        countdownSeconds -= 1;
                        // Starting from 5, the ticks show 4, 3, 2 and 1. The fifth tick reaches 0,
                        // hides the timer and shows the title, top users, chat and function panel.
                        if (countdownSeconds == 0) {
                            roomTimerTv.setVisibility(View.GONE);
                            // Reset to 1, so another message 1 would reach 0 on its next tick and
                            // run this branch again.
                            countdownSeconds = 1;
                            anchorTitleCl.setVisibility(View.VISIBLE);
                            topListUserRv.setVisibility(View.VISIBLE);
                            String entId = "";
                            if (userRoomInfo != null){
                                entId = userRoomInfo.getData().getEnterpriseId();
                            }
                            // The landscape chat is created on first reveal, with the enterprise
                            // id from userRoomInfo when that exists and an empty id otherwise. An
                            // existing fragment only has its id refreshed.
                            if (msgFragment == null){
                                msgFragment = RoomMsgFragment.newInstance(true, roomGroupId, entId);
                            }else {
                                msgFragment.refreshEntId(entId);
                            }
                            funFl.setVisibility(View.VISIBLE);
                            getSupportFragmentManager().beginTransaction().
                                    replace(R.id.msg_fl, msgFragment)
                                    .commit();
                            // The notice is added 200 ms after the fragment commit is queued, and
                            // it reads roomInfoBean at that time.
                            roomTimerTv.postDelayed(() -> addNoticeMsg(), 200);
                        } else {
                            roomTimerTv.setText(String.valueOf(countdownSeconds));
                            messageHandler.sendEmptyMessageDelayed(1, 1000);
                        }
                    }
                    break;
                case 2:
                    maxCountdownSeconds -= 1;
                    // Ten ticks after the last reset, the card hides in whichever mode is active.
                    if (maxCountdownSeconds == 0) {
                        messageHandler.removeMessages(2);
                        if (isLandscape) {
                            livePostTopLl.setVisibility(View.GONE);
                        } else {
                            userTuiLl.setVisibility(View.GONE);
                        }
                    } else {
                        messageHandler.sendEmptyMessageDelayed(2, 1000);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /* 直播间评论/连麦开关 */
    private synchronized void setRoomSwitch(int type) {
        // Sends only pkRid to RoomSetMessage or RoomSetConnect, chosen by type. On code 200 it
        // toasts the status text the server returns.
        Map<String, Object> params = new HashMap<>();
        params.put("pkRid", roomGroupId);
        String url;
        if (type == RoomSwitchFragment.MSG) {
            url = "NoahActivity/OpenService/V1/Live/RoomSetMessage";
        } else {
            url = "NoahActivity/OpenService/V1/Live/RoomSetConnect";
        }
        requestData(url, params, RoomChangeTopPostBean.class,
                new RequestApi.HttpCallback() {
                    @Override
                    public void onSuccess(Object object, String id) {
                        LogUtil.info(LOG_TAG, id);
                        RoomChangeTopPostBean bean = (RoomChangeTopPostBean) object;
                        if (bean.getErrCode() == 200) {
                            ToastUtils.showToastShort("" + bean.getData().getStatusText());
                        }
                    }

                    @Override
                    public void onFail(int errCode, String reason, boolean isNet) {
                    }
                });
    }

    /**
     * Observer shared by both players. Errors and warnings go to the SDK log, and the other
     * callbacks do nothing, so a failing stream shows nothing on screen from here.
     */
    private class PlayerObserver extends V2TXLivePlayerObserver {

        @Override
        public void onError(V2TXLivePlayer player, int errorCode, String errorMsg,
                Bundle extraInfo) {
            TXCLog.e(LOG_TAG,
                    "[Player] onError: player-" + player + " code-" + errorCode + " msg-"
                            + errorMsg + " info-" + extraInfo);
        }

        @Override
        public void onWarning(V2TXLivePlayer player, int warningCode, String warningMsg,
                Bundle extraInfo) {
            TXCLog.w(LOG_TAG,
                    "[Player] onWarning: player-" + player + " code-" + warningCode +
                            " msg-" + warningMsg + " info-" + extraInfo);
        }

        @Override
        public void onSnapshotComplete(V2TXLivePlayer v2TXLivePlayer, Bitmap bitmap) {
        }

        @Override
        public void onStatisticsUpdate(V2TXLivePlayer player,
                V2TXLiveDef.V2TXLivePlayerStatistics statistics) {
        }

        @Override
        public void onPlayoutVolumeUpdate(V2TXLivePlayer player, int volume) {
        }

        @Override
        public void onRenderVideoFrame(V2TXLivePlayer player,
                V2TXLiveDef.V2TXLiveVideoFrame videoFrame) {
        }
    }

    /**
     * Binds the landscape-only views and clicks and sets up the horizontal top-user row. It also
     * places the function fragment, hidden until the countdown ends, locks the drawer closed and
     * sizes it.
     */
    private void initViews() {
        backIv2 = findViewById(R.id.back_iv2);
        anchorRoomTitle = findViewById(R.id.anchor_room_title);
        anchorTitleCl = findViewById(R.id.anchor_title_cl);
        anchorRoomSubtitle = findViewById(R.id.anchor_room_fu_title);
        anchorLogoImage = findViewById(R.id.anchor_logo);
        liftIv = findViewById(R.id.lift_iv);
        shareTv = findViewById(R.id.share_tv);
        startTv = findViewById(R.id.start_tv);
        setTv = findViewById(R.id.set_tv);
        meiTv = findViewById(R.id.mei_tv);
        changeTv = findViewById(R.id.change_tv);
        landTv = findViewById(R.id.land_tv);
        roomTimerTv = findViewById(R.id.room_timer_tv);
        roomNumTv = findViewById(R.id.room_num_tv);
        startReadyLl = findViewById(R.id.start_reday_ll);
        readyRightLl = findViewById(R.id.reday_right_ll);
        drawerLayout = findViewById(R.id.drawerLayout);
        drawerFl = findViewById(R.id.drawer_fl);
        livePostTopLl = findViewById(R.id.live_post_top_ll);
        postNameTv = findViewById(R.id.post_name_tv);
        postSalaryTv = findViewById(R.id.post_qian_tv);
        topListUserRv = findViewById(R.id.top_list_user_rv);
        funFl = findViewById(R.id.fun_fl);
        backIv2.setOnClickListener(this);
        shareTv.setOnClickListener(this);
        meiTv.setOnClickListener(this);
        startTv.setOnClickListener(this);
        setTv.setOnClickListener(this);
        changeTv.setOnClickListener(this);
        landTv.setOnClickListener(this);
        topListUserRv.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.HORIZONTAL, false));
        topUserAdapter = new RoomTopUserAdapter(this, topUserList);
        topListUserRv.setAdapter(topUserAdapter);

        funFl.setVisibility(View.GONE);
        if (roomFunFragment == null) {
            roomFunFragment = RoomFunFragment.newInstance();
        }
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fun_fl, roomFunFragment)
                .commit();

        // Locked closed, so swipes can't open the drawer but changeDrawer's openDrawer still can;
        // closing it hides the keyboard.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@androidx.annotation.NonNull View drawerView,
                    float slideOffset) {
            }

            @Override
            public void onDrawerOpened(@androidx.annotation.NonNull View drawerView) {
            }

            @Override
            public void onDrawerClosed(@androidx.annotation.NonNull View drawerView) {
                KeyboardUtils.hideSoftInput(LiveRoomActivity.this);
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });

        // The drawer is 9/20 of the longer side wide and as tall as the shorter side, whichever
        // way the metrics report. 1080x2340 gives 2340/20*9 = 1053 wide and 1080 high, and
        // 2340x1080 gives the same. The division runs first, so 2345/20 truncates to 117 before
        // the multiplication by 9.
        DrawerLayout.LayoutParams lp = (DrawerLayout.LayoutParams) drawerFl.getLayoutParams();
        if ((float) ScreenUtil.getAppScreenWidth()
                / ScreenUtil.getAppScreenHeight() < 1) {
            lp.width = ScreenUtil.getAppScreenHeight() / 20 * 9;
            lp.height = ScreenUtil.getAppScreenWidth();
        } else {
            lp.width = ScreenUtil.getAppScreenWidth() / 20 * 9;
            lp.height = ScreenUtil.getAppScreenHeight();
        }
        drawerFl.setLayoutParams(lp);
    }

    private void loginIm(String userSig) {
        // Logs into IM as hostUserId and joins roomGroupId only after the login succeeds; both
        // failures are only logged. The message and group listeners below are added at once,
        // without waiting for the login.
        V2TIMManager.getInstance().login(hostUserId, userSig, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                LogUtil.info("登录成功");
                // 进入直播间
                V2TIMManager.getInstance().joinGroup(roomGroupId, "", new V2TIMCallback() {
                    @Override
                    public void onSuccess() {
                        LogUtil.e(LOG_TAG, "进入聊天室成功：");
                    }

                    @Override
                    public void onError(int code, String desc) {
                        LogUtil.e(LOG_TAG, "进入聊天室失败：" + code + "---" + desc);
                    }
                });
            }

            @Override
            public void onError(final int i, final String s) {
                LogUtil.info(LOG_TAG, "腾讯IM登录失败! errorCode = " + i + ", errorInfo = " + s);
            }
        });
        // Custom group messages carry JSON; each is parsed into LiveMsgGroupBean and dispatched by
        // type. Parse errors and any exception thrown in a handler are caught and logged, so one
        // bad message doesn't stop the ones after it.
        V2TIMManager.getInstance().addSimpleMsgListener(
                simpleMsgListener = new V2TIMSimpleMsgListener() {
                    @Override
                    public void onRecvC2CTextMessage(String msgID, V2TIMUserInfo sender, String text) {
                        super.onRecvC2CTextMessage(msgID, sender, text);

                    }

                    @Override
                    @SuppressLint("SetTextI18n")
                    public void onRecvGroupCustomMessage(String msgID,
                            String groupID,
                            V2TIMGroupMemberInfo sender, byte[] customData) {
                        super.onRecvGroupCustomMessage(msgID, groupID, sender, customData);
                        // Decoded with the platform default charset, which is UTF-8 on Android.
                        String content = new String(customData);
                        LogUtil.info(LOG_TAG, "--------收到自定义消息--------：" + content);
                        try {
                            final LiveMsgGroupBean msgGroupBean =
                                    GsonUtil.jsonToObj(content, LiveMsgGroupBean.class);
                            if (msgGroupBean == null) {
                                return;
                            }
                            switch (msgGroupBean.getType()) {
                                // 主播设置岗位
                                case "ShowPosition":
                                    handleShowPosition(msgGroupBean);
                                    break;
                                // 简历投递成功
                                case "DeliverResume":
                                    handleDeliverResume(msgGroupBean);
                                    break;
                                // ！ 连麦状态
                                case "ConnectStatusChange":
                                    handleConnectStatus(msgGroupBean);
                                    break;
                                // 直播状态
                                case "LiveStatusChange":
                                    handleLiveStatus(msgGroupBean);
                                    break;
                                // 观看人数
                                case "UpAudiNum":
                                    handleUserNum(msgGroupBean);
                                    break;
                                // 禁言
                                case "ShutUp":
                                    handleShutUp(msgGroupBean);
                                    break;
                                // 直播间Config
                                case "LiveMessageConfigChange":
                                    handleMessageConfig(msgGroupBean);
                                    break;
                                // 直播间红包活动
                                case "LiveMessageSpeedActivity":
                                    handleLiveActivity(msgGroupBean);
                                    break;
                                // 刷新横屏播放用户信息
                                case "UserInfoUpdate":
                                    handleUserInfoUpdate(msgGroupBean);
                                    break;
                                default:
                                    break;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            LogUtil.info("-----onRecvGroupCustomMessage------:" + e.getMessage());
                        }
                    }
                    @Override
                    public void onRecvGroupTextMessage(String msgID, String groupID,
                            V2TIMGroupMemberInfo sender, String text) {
                        super.onRecvGroupTextMessage(msgID, groupID, sender, text);
                        LogUtil.e(LOG_TAG, "收到聊天消息：---" + sender + "---内容：" + text);
                        // Plain text from this room's group goes to the chat as msgType 1, with
                        // the sender's nickname, id and face URL.
                        if (groupID.equals(roomGroupId) && msgFragment != null) {
                            RoomMsgBean bean = new RoomMsgBean();
                            bean.setMsgSenderNickName(sender.getNickName());
                            bean.setMsgSenderUserID(sender.getUserID());
                            bean.setMsgSenderFaceUrl(sender.getFaceUrl());
                            bean.msgType = 1;
                            bean.content = text;
                            msgFragment.addMsg(bean);
                        }
                    }
        });
        // setGroupListener replaces any earlier group listener, and finish clears it with null.
        // Joins update the top-user row only in landscape, and leaves are only logged.
        V2TIMManager.getInstance().setGroupListener(new V2TIMGroupListener() {

            @Override
            public void onMemberEnter(String groupID, List<V2TIMGroupMemberInfo> memberList) {
                super.onMemberEnter(groupID, memberList);
                LogUtil.i(LOG_TAG, "----------有用户加入群--------" + memberList);
                if (memberList != null && memberList.size() > 0) {
                    if (isLandscape) {
                        updateTopUsers(memberList);
                    }
                }
            }

            @Override
            public void onMemberLeave(String groupID, V2TIMGroupMemberInfo member) {
                super.onMemberLeave(groupID, member);
                LogUtil.i(LOG_TAG, "----------有用户离开群--------" + member);
            }

        });
    }

    // 右上角最多显示3个用户
    private synchronized void updateTopUsers(List<V2TIMGroupMemberInfo> memberInfos) {
        // Merges joiners into the three-slot list. The anchor is skipped, an existing entry moves
        // to the end, and a new user evicts the oldest entry when the list is full. [A,B,C] plus D
        // gives [B,C,D], and then B again gives [C,D,B]. The adapter refresh goes through
        // runOnUiThread.
        for (int i = 0; i < memberInfos.size(); i++) {
            String joinUserId = memberInfos.get(i).getUserID();
            LogUtil.info(LOG_TAG, String.format(Locale.CHINA,
                    "---右上角过滤掉主播自己---    主播id：%s  用户id：%s", joinUserId, hostUserId));
            if (TextUtils.equals(joinUserId, hostUserId)) {
                continue;
            }
            boolean hasRemove = false;
            for (Iterator<V2TIMGroupMemberInfo> iterator =
                    topUserList.iterator(); iterator.hasNext(); ) {
                V2TIMGroupMemberInfo memberInfo = iterator.next();
                if (TextUtils.equals(joinUserId, memberInfo.getUserID())) {
                    hasRemove = true;
                    iterator.remove();
                }
            }
            // Only a new user needs a free slot; a rejoin has already freed its own.
            if (!hasRemove && topUserList.size() == 3) {
                topUserList.remove(0);
            }
            topUserList.add(memberInfos.get(i));
        }
        runOnUiThread(() -> refreshTopUsers());
    }

    /**
     * Builds the portrait tabs (chat, PPT and jobs) and a pager over them. The indicator is a
     * centred, non-stretching navigator with a 15 dp by 3 dp red line, 5 dp title margins and 20
     * dp gaps.
     */
    private void initTabs() {
        tabTitles.clear();
        tabTitles.add("聊天");
        tabTitles.add("PPT");
        tabTitles.add("岗位");
        tabFragments.clear();
        msgFragment = RoomMsgFragment.newInstance(false, roomGroupId,"");//聊天
        pptFragment = RoomPPTFragment.newInstance();//PPT
        jobFragment = RoomJobFragment.newInstance();//岗位

        tabFragments.add(msgFragment);
        tabFragments.add(pptFragment);
        tabFragments.add(jobFragment);

        TabsPagerAdapter pagerAdapter = new TabsPagerAdapter(getSupportFragmentManager(), tabTitles, tabFragments);
        room_view_page.setAdapter(pagerAdapter);
        // A limit of 2 keeps all three pages alive, so messages can still be added to the chat
        // while another tab is showing.
        room_view_page.setOffscreenPageLimit(2);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.5f);
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitles == null ? 0 : tabTitles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 15));//宽度
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#FF5058"));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CustomMagicIndicatorTitleView titleView = new CustomMagicIndicatorTitleView(context);
                titleView.setText(tabTitles.get(index));
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_size_15));
                titleView.setMinScale(1.0f);
                titleView.setMarginEnd(ConvertUtils.dp2px(5));
                titleView.setMarginStart(ConvertUtils.dp2px(5));
                titleView.setNormalColor(Color.parseColor("#666666"));
                titleView.setSelectedColor(Color.parseColor("#ffffff"));
                titleView.setOnClickListener(v -> selectPage(index, v));
                return titleView;
            }

            private void selectPage(int i, View v) {
                room_view_page.setCurrentItem(i);
            }
        });

        room_tab.setNavigator(commonNavigator);
        LinearLayout lineTabs = commonNavigator.getTitleContainer();
        lineTabs.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // A ColorDrawable with its default transparent color and an intrinsic width of 20 dp acts
        // as the spacer between titles.
        lineTabs.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return UIUtil.dip2px(LiveRoomActivity.this, 20);
            }
        });

        // Links the indicator and the pager, so swiping moves the line and tapping a title moves
        // the pager.
        ViewPagerHelper.bind(room_tab, room_view_page);
    }

    /**
     * Plays the room's RTMP address into video_view. Return code 0 makes the video container
     * visible. -3 toasts that RTC can't push and pull the same stream id on one device, and any
     * other code toasts a generic failure.
     */
    private void startPlayer() {
        v2TXLivePlayer = new V2TXLivePlayerImpl(this);
        v2TXLivePlayer.setObserver(new PlayerObserver());
        v2TXLivePlayer.setRenderView(video_view);
        String rtmpUrl = userRoomInfo.getData().getPlayRtmp();
        int     result = v2TXLivePlayer.startLivePlay(rtmpUrl);
        if (result != 0) {
            if (result == -3) {
                Toast.makeText(LiveRoomActivity.this,
                        "拉流失败：抱歉，RTC暂不支持同一台设备使用相同streamid同时推拉流",
                        Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(LiveRoomActivity.this, "拉流失败！", Toast.LENGTH_SHORT).show();
            }
            TXCLog.e(LOG_TAG, "[Player] startPlay failed, result " + result);
        } else {
            video_view_rl.setVisibility(View.VISIBLE);
        }
    }

    private void refreshTopUsers() {
        topUserAdapter.notifyDataSetChanged();
    }

    // 获取岗位列表
    public List<UserRoomInfoBaen.Data.WorkPositions> getUserListDate() {
        // Job rows for the job tab, or null until access data with rows has loaded;
        // userRoomInfo.getData() itself must not be null.
        if (userRoomInfo != null && userRoomInfo.getData().getRows() != null)
            return userRoomInfo.getData().getRows();
        else return null;
    }

    /**
     * Anchor room load from InitRoom. For a waiting, living or applied room it takes the ids, logs
     * into IM, reads both switches, fills the anchor header when its views exist and sends the job
     * count to the panel. An ended or terminated room opens the end screen without finishing here,
     * and any other status finishes. Any request failure also finishes, with a toast only for
     * non-network reasons.
     */
    private void loadRoomInfo() {
        Map<String, Object> params = new HashMap<>();
        params.put("pkRid", roomGroupId);
        requestData("NoahActivity/OpenService/V1/Live/InitRoom", params,
                RoomInfoBean.class, new RequestApi.HttpCallback() {
                    @Override
                    public void onSuccess(Object object, String id) {
                        LogUtil.info(LOG_TAG, id);
                        roomInfoBean = (RoomInfoBean) object;
                        if (roomInfoBean != null && roomInfoBean.Data != null) {
                            AppConstants.LiveStateEnum liveStatus =
                                    AppConstants.LiveStateEnum.get(roomInfoBean.Data.Status);
                            if (liveStatus == AppConstants.LiveStateEnum.STATE_WAITING
                                    || liveStatus == AppConstants.LiveStateEnum.STATE_LIVING
                                    || liveStatus == AppConstants.LiveStateEnum.STATE_APPLIED) {
                                hostUserId = roomInfoBean.Data.LiveUser.PkUid;
                                roomGroupId = roomInfoBean.Data.ImGroupId;
                                // 登录腾讯IM
                                loginIm(roomInfoBean.Data.UserSig);
                                switchConnectState =
                                        Integer.parseInt(roomInfoBean.Data.ConnectStatus);
                                switchMsgState = Integer.parseInt(roomInfoBean.Data.MessageStatus);
                                if (anchorRoomTitle != null) {
                                    anchorRoomTitle.setText(roomInfoBean.Data.Title);
                                    if (roomInfoBean.Data.Anchors != null
                                            && roomInfoBean.Data.Anchors.size() > 0) {
                                        showAnchorInfo(
                                                roomInfoBean.Data.Anchors.get(0).Name,
                                                roomInfoBean.Data.Anchors.get(0).PositionName,
                                                roomInfoBean.Data.Anchors.get(0).HeadPortrait);
                                    }
                                }
                                anchorUpdatePostCount(roomInfoBean.Data.WorkPositionsCount);
                            } else if (liveStatus == AppConstants.LiveStateEnum.STATE_LIVE_ENDED
                                    || liveStatus == AppConstants.LiveStateEnum.STATE_LIVE_TERMINAL) {
                                // 如果直播已结束（或者被强制中断），则直接跳转
                                LiveEndAnchorActivity.launchActivity(
                                        LiveRoomActivity.this, -1,
                                        roomGroupId,
                                        (roomInfoBean.Data.Anchors != null && !roomInfoBean.Data.Anchors.isEmpty())
                                                ? roomInfoBean.Data.Anchors.get(0).Name
                                                : "");
                            } else {
                                finish();
                            }
                        }
                    }

                    @Override
                    public void onFail(int errCode, String reason, boolean isNet) {
                        if (!isNet) {
                            ToastUtils.showToastShort(reason);
                        }
                        finish();
                    }
                });
    }

    /**
     * 设置主播直播状态
     */
    private void setLiveStatus(String status) {
        // Reports the anchor status: "1" live (startLive), "2" paused, "4" resumed and "3" ended
        // (pauseAndEnd). The result is ignored either way.
        HashMap<String, Object> params = new HashMap<>();
        params.put("pkRid", roomGroupId);
        params.put("status", status);
        requestData("NoahActivity/OpenService/V1/Live/SetLiveStatus", params,
                RoomJobPlayBean.class, new RequestApi.HttpCallback() {
                    @Override
                    public void onSuccess(Object object, String id) {

                    }

                    @Override
                    public void onFail(int errCode, String reason, boolean isNet) {

                    }
                });
    }

    /**
     * Plays the partner's stream in landscape. Any previous call player is stopped and replaced,
     * and video_call_view is shown even if the play fails. Return codes are toasted as in
     * startPlayer.
     */
    private void startCallPlayer(String url) {
        if (v2TXLivePlayer_call != null) {
            v2TXLivePlayer_call.stopPlay();
        }
        v2TXLivePlayer_call = new V2TXLivePlayerImpl(this);
        v2TXLivePlayer_call.setObserver(new PlayerObserver());
        v2TXLivePlayer_call.setRenderView(video_call_view);
        int     result          = v2TXLivePlayer_call.startLivePlay(url);
        video_call_view.setVisibility(View.VISIBLE);
        if (result != 0) {
            if (result == -3) {
                Toast.makeText(LiveRoomActivity.this,
                        "拉流失败：抱歉，RTC暂不支持同一台设备使用相同streamid同时推拉流",
                        Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(LiveRoomActivity.this, "拉流失败！", Toast.LENGTH_SHORT).show();
            }
            TXCLog.e(LOG_TAG, "[Player] startPlay failed, result " + result);
        }
    }

    // 主播邀请用户连麦
    private void inviteConnect(String id, String type) {
        // The anchor invites user id with type "1" for video or "2" for audio. On code 200 the
        // call panel shows callType and callHeadPic; otherwise the error is toasted.
        Map<String, Object> params = new HashMap<>();
        params.put("pkRid", roomGroupId);
        params.put("pkUid", id);
        params.put("type", type);
        requestData("NoahActivity/OpenService/V1/Live/InviteConnect", params,
                RoomCallSendBeam.class, new RequestApi.HttpCallback() {
                    @Override
                    public void onSuccess(Object object, String id) {
                        LogUtil.info(LOG_TAG, id);
                        RoomCallSendBeam bean = (RoomCallSendBeam) object;
                        if (bean.getErrCode() == 200) {
                            if (callFragment != null) {
                                callFragment.changeUI(callType, callHeadPic);
                                room_call_rl.setVisibility(View.VISIBLE);
                            }
                        } else {
                            ToastUtils.showToastShort(bean.getErrMsg());
                        }
                    }

                    @Override
                    public void onFail(int errCode, String reason, boolean isNet) {
                        ToastUtils.showToastShort(reason);
                    }
                });
    }

    /**
     * Base-class success hook. Every request in this class passes its own callback, and this
     * override only writes a debug log.
     */
    @Override
    protected void onRequestSuccess(Object object, String id) {
        LogUtil.showDebug("123");
    }

    /**
     * Portrait start-up: asks for the live permissions together and then, if location is granted,
     * for location updates. The listener keeps the first fix with a non-zero latitude, stores it,
     * stops listening and refreshes the job tab if that tab is attached.
     */
    public void requestAllLivePermission(Activity activity) {
        locationListener = new TencentLocationListener() {

            @Override
            public void onLocationChanged(TencentLocation tencentLocation, int i, String s) {
                // A fix that arrives after finishing is ignored.
                if (isFinishing()) {
                    return;
                }
                if (tencentLocation != null && tencentLocation.getLatitude() != 0) {
                    LogUtil.showDebug("用户端-定位成功---> " + tencentLocation.getLatitude() + " , " +
                            tencentLocation.getLongitude() + "    error: " + i + "   reason: " + s);
                    NoahLocationManager.getInstance().setLocationInfo(tencentLocation);
                    NoahLocationManager.getInstance().removeLocationListener(this);
                    if (jobFragment != null && jobFragment.isAdded()) {
                        jobFragment.refreshAdapter();
                    }
                }
            }

            @Override
            public void onStatusUpdate(String name, int status, String desc) {
                LogUtil.showDebug("onStatusUpdate::    name" + name + "    status=" + status + "    desc=" + desc);
            }
        };
        // requestEachCombined emits one combined result. requestLocation runs for it whether or
        // not every permission was granted, and then checks the location permission itself.
        permissionDisposable = new RxPermissions(activity)
                .requestEachCombined(PermissionConst.livePermissions)
                .subscribe(permission -> requestLocation(permission));
    }

    /**
     * Registers locationListener only when the first of the location permissions is granted.
     */
    private void requestLocation(Permission permission) throws Exception {
        if (ContextCompat.checkSelfPermission(this,
                PermissionConst.locationPermissionsForQ[0])) {
            NoahLocationManager.getInstance().requestLocationUpdates(locationListener);
        }
    }

    /**
     * Releases what finish doesn't: permission subscriptions that are still running, and the
     * location listener.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (permissionDisposable != null && !permissionDisposable.isDisposed()) {
            permissionDisposable.dispose();
        }
        if (audioPermissionDisposable != null && !audioPermissionDisposable.isDisposed()) {
            audioPermissionDisposable.dispose();
        }
        if (cameraPermissionDisposable != null && !cameraPermissionDisposable.isDisposed()) {
            cameraPermissionDisposable.dispose();
        }

        if (locationListener != null) {
            // 停止定位资源的更新
            NoahLocationManager.getInstance().removeLocationListener(locationListener);
        }
    }

    /**
     * 加载横屏播放连麦的信息
     */
    private void loadStreamList() {
        // Once connected, fetches the room's streams and takes the first non-anchor entry as the
        // partner. First the call panel switches to connected, with the head picture in landscape
        // or the video flag in portrait. Landscape then plays the partner's stream. Portrait
        // restarts its own push with the returned push address when the call pusher exists but
        // isPushing reports 0.
        if (connectState != 2) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("pkRid", roomGroupId);
        requestData("NoahActivity/OpenService/V1/Live/StreamList", params,
                RoomAllPushBean.class, new RequestApi.HttpCallback() {
                    @Override
                    public void onSuccess(Object object, String id) {
                        LogUtil.info(LOG_TAG, id);
                        RoomAllPushBean bean = (RoomAllPushBean) object;
                        if (bean.getErrCode() == 200) {
                            String playUrl = "";
                            String pushUrl = "";
                            callFragment.changeUI(RoomCallFragment.CALL_OK,
                                    isLandscape ? callHeadPic : ("" + callIsVideo));
                            LogUtil.i(LOG_TAG, "------获取所有流成功------" + bean.Data.size());
                            // Stops at the first entry whose IsAnchor is false, so any later
                            // audience streams are ignored.
                            for (int i = 0; i < bean.Data.size(); i++) {
                                if (!bean.Data.get(i).IsAnchor) {
                                    playUrl = bean.Data.get(i).PlayTrtc;
                                    pushUrl = bean.Data.get(i).PushTrtc;
                                    break;
                                }
                            }
                            if (isLandscape) {
                                startCallPlayer(playUrl);
                            } else {
                                if (v2TXLivePusher_call != null
                                        && v2TXLivePusher_call.isPushing() == 0) {
                                    RoomCallOkBean okBean = new RoomCallOkBean();
                                    okBean.Data = new RoomCallOkBean.Data();
                                    okBean.Data.Push = pushUrl;
                                    okBean.Data.Play = playUrl;
                                    // The old pusher's camera and microphone stop before
                                    // startCallPush builds a new pusher.
                                    v2TXLivePusher_call.stopCamera();
                                    v2TXLivePusher_call.stopMicrophone();
                                    startCallPush(okBean);
                                }
                            }
                        } else {
                            ToastUtils.showToastShort(bean.getErrMsg());
                        }
                    }

                    @Override
                    public void onFail(int errCode, String reason, boolean isNet) {
                        ToastUtils.showToastShort(reason);
                    }
                });
    }

    /**
     * 结束连麦并恢复直播画面
     */
    private void endCallAndReset() {
        // Tears down a call on status "14". The phase returns to 0, the panel is hidden and
        // closed, and the call pusher and player are stopped and cleared. In portrait the main
        // player goes back to PlayRtmp and video_view shows again.
        connectState = 0;
        room_call_rl.setVisibility(View.GONE);
        if (callFragment != null) {
            callFragment.closeCall(null);
        }
        if (v2TXLivePusher_call != null) {
            v2TXLivePusher_call.stopPush();
            v2TXLivePusher_call.stopCamera();
            v2TXLivePusher_call = null;
        }
        if (v2TXLivePlayer_call != null) {
            v2TXLivePlayer_call.showDebugView(true);
            v2TXLivePlayer_call.stopPlay();
            v2TXLivePlayer_call = null;
        }
        if (v2TXLivePlayer != null && !isLandscape) {
            v2TXLivePlayer.startLivePlay(userRoomInfo.getData().getPlayRtmp());
            video_view.setVisibility(View.VISIBLE);
        }
        video_call_view.setVisibility(View.GONE);
    }

    /**
     * Leaves the room. RESULT_OK is set before super.finish so the caller receives it. Then the IM
     * listeners, group membership and login are dropped, every player and pusher stops, both video
     * views are destroyed, and pending handler messages and the countdown are cancelled.
     */
    @Override
    public void finish() {
        setResult(RESULT_OK);
        super.finish();
        // Removes the listener added in loginIm. quitGroup uses roomGroupId as the room load last
        // set it.
        V2TIMManager.getInstance().removeSimpleMsgListener(simpleMsgListener);
        // 退出群
        V2TIMManager.getInstance().quitGroup(roomGroupId, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                LogUtil.e(LOG_TAG, "退出群成功");
            }

            @Override
            public void onError(int i, String s) {
                LogUtil.e(LOG_TAG, "退出群异常" + i + ":" + s);
            }
        });
        V2TIMManager.getInstance().logout(new V2TIMCallback() {

            @Override
            public void onSuccess() {
                LogUtil.e("退出成功");
            }

            @Override
            public void onError(int i, String s) {
                LogUtil.e("退出异常：" + i + ":" + s);
            }
        });

        // 移除监听
        V2TIMManager.getInstance().setGroupListener((V2TIMGroupListener) null);

        if (v2TXLivePlayer != null) {
            v2TXLivePlayer.showDebugView(true);
            v2TXLivePlayer.stopPlay();
            v2TXLivePlayer = null;
        }

        if (v2TXLivePlayer_call != null) {
            v2TXLivePlayer_call.showDebugView(true);
            v2TXLivePlayer_call.stopPlay();
            v2TXLivePlayer_call = null;
        }
        if (v2TXLivePusher != null) {
            v2TXLivePusher.stopCamera();
            v2TXLivePusher.stopPush();
            v2TXLivePusher = null;
        }
        if (v2TXLivePusher_call != null) {
            v2TXLivePusher_call.stopCamera();
            v2TXLivePusher_call.stopPush();
            v2TXLivePusher_call = null;
        }
        // Each view is paused, has its last frame cleared, and is destroyed, in that order.
        if (video_view != null) {
            video_view.onPause();
            video_view.clearLastFrame(true);
            video_view.onDestroy();

        }
        if (video_call_view != null) {
            video_call_view.onPause();
            video_call_view.clearLastFrame(true);
            video_call_view.onDestroy();
        }
        if (messageHandler != null) {
            messageHandler.removeMessages(1);
            messageHandler.removeMessages(2);
            messageHandler = null;
        }

        // Stops a running red-packet countdown, so no tick writes into the layout after leaving.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
