/*
 * Shows one job posting and lets the viewer act on it. initUi builds the title bar icons, reads
 * the launching intent (position id, smart-match flag, editable flag), then sends two independent
 * detail requests. The V1 reply drives all binding through bindJobDetail, which picks the normal
 * or abnormal layout from the job status and the isHr flag; the V2 reply is kept only for the
 * share dialog. Fields such as jobDetailData, isCollected and needRefresh link later clicks to the
 * last loaded detail. A smart-match "like" chains an IM-connect request, a resume delivery and an
 * enterprise-like report, whose callbacks close the screen with RESULT_OK.
 */
package cn.telveza.recruit.ui.normal.detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.BuglyHelper;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.bean.AccessoryResumeBean;
import cn.telveza.recruit.bean.BaseJsonBean;
import cn.telveza.recruit.bean.BeLikedByEnterpriseBean;
import cn.telveza.recruit.bean.GetTaskRecordResultBean;
import cn.telveza.recruit.bean.ShareWorkPositionBean;
import cn.telveza.recruit.bean.UserBaseInfo;
import cn.telveza.recruit.bean.job.JobDetail2Bean;
import cn.telveza.recruit.bean.job.JobDetailBean;
import cn.telveza.recruit.bean.job.RecruitingListBean;
import cn.telveza.recruit.bean.job.UserGetIMConnectBean;
import cn.telveza.recruit.event.NormalSmartMatchEvent;
import cn.telveza.recruit.global.SaveUserData;
import cn.telveza.recruit.global.location.NoahLocationManager;
import cn.telveza.recruit.im.ImUtil;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.share.internal.PlatformType;
import cn.telveza.recruit.share.listener.ShareListenerAdapter;
import cn.telveza.recruit.ui.comm.dialog.JobDetailSharingDialog2;
import cn.telveza.recruit.ui.comm.dialog.TencentMapConfirm;
import cn.telveza.recruit.ui.company.jobpost.PublishJobActivity;
import cn.telveza.recruit.ui.normal.msg.MsgNormalFragment;
import cn.telveza.recruit.util.ConvertUtils;
import cn.telveza.recruit.util.LogUtil;
import cn.telveza.recruit.util.StringBuilderUtil;
import cn.telveza.recruit.util.StringUtil;
import cn.telveza.recruit.util.SystemWrapperUtil;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.util.Utils;
import cn.telveza.recruit.util.imageloader.ImageLoaderHelper;
import cn.telveza.recruit.viewslib.view.excotextview.ExCoTextView;
import cn.telveza.recruit.viewslib.view.imageview.BorderImageView;
import cn.telveza.recruit.wigt.CustomLableLayout;
import cn.telveza.recruit.wigt.FlowLayout;
import cn.telveza.recruit.wigt.ListenedScrollView;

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
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class JobDetailActivity extends BaseActivity {

    /**
     * Intent extra keys that both launchActivity overloads write and initData reads back; changing
     * a key on one side only would make initData get the default value instead.
     */
    private static final String EXTRA_PK_WPID = "pk_wpid";
    private static final String EXTRA_IS_SMART_MATCH = "is_smart_match";
    private static final String EXTRA_EDITABLE = "editable";
    /**
     * Status value treated as a normal posting in bindJobDetail; for a non-HR viewer any other
     * status switches to the abnormal layout.
     */
    private static final int DEFAULT_FLAG = 1;
    @BindView(R.id.map_view)
    MapView mapView;
    @BindView(R.id.content_scroll_view)
    ListenedScrollView contentScrollView;
    @BindView(R.id.enterprise_desc_tv)
    TextView enterpriseDescTv;
    @BindView(R.id.enterprise_pic_iv)
    BorderImageView enterprisePicIv;
    @BindView(R.id.enterprise_name_tv)
    TextView enterpriseNameTv;
    @BindView(R.id.enterprise_detail_ll)
    LinearLayout enterpriseDetailLl;
    @BindView(R.id.salary_tv)
    TextView salaryTv;
    @BindView(R.id.edit_btn)
    Button editOrTalkBtn;
    @BindView(R.id.recommend_ll)
    LinearLayout recommendLl;
    @BindView(R.id.recommend_interval_line_view)
    View recommendIntervalLineView;
    @BindView(R.id.job_recommend_rv)
    RecyclerView jobRecommendRv;
    @BindView(R.id.job_name_tv)
    TextView jobNameTv;
    @BindView(R.id.job_responsibility_list_ll)
    LinearLayout jobResponsibilityListLl;
    @BindView(R.id.enterprise_good_fl)
    FlowLayout enterpriseGoodFl;
    @BindView(R.id.title_bar)
    NoahTitleBarLayout titleBar;
    @BindView(R.id.status_abnormal_ll)
    LinearLayout statusAbnormalLl;
    @BindView(R.id.status_normal_fl)
    FrameLayout statusNormalFl;
    /**
     * 页面上半部分
     */
    @BindView(R.id.job_requirement_tv)
    TextView jobRequirementTv;
    @BindView(R.id.job_requirement_tv1)
    TextView jobRequirementTv1;
    @BindView(R.id.job_requirement_tv2)
    TextView jobRequirementTv2;
    @BindView(R.id.job_endTime_tv)
    TextView jobEndTimeTv;
    @BindView(R.id.like_or_dislike_ll)
    LinearLayout likeOrDislikeLl;
    @BindView(R.id.dislike_rl)
    RelativeLayout dislikeRl;
    @BindView(R.id.like_rl)
    RelativeLayout likeRl;
    @BindView(R.id.smart_match_heart_tv)
    TextView smartMatchHeartTv;
    /**
     * 状态异常
     */
    @BindView(R.id.ab_job_name_tv)
    TextView ab_job_name_tv;
    @BindView(R.id.ab_job_requirement_tv)
    TextView ab_job_requirement_tv;
    @BindView(R.id.ab_salary_tv)
    TextView ab_salary_tv;
    @BindView(R.id.ab_enterprise_pic_iv)
    BorderImageView ab_enterprise_pic_iv;
    @BindView(R.id.ab_enterprise_desc_tv)
    TextView ab_enterprise_desc_tv;
    @BindView(R.id.ab_enterprise_name_tv)
    TextView ab_enterprise_name_tv;
    @BindView(R.id.ab_enterprise_detail_rl)
    RelativeLayout ab_enterprise_detail_rl;
    /**
     * Title bar icons built in addOptionMenus. bindJobDetail and the collect callbacks change them
     * later, so initTitleBar has to run before any detail reply is bound.
     */
    private ImageView collectIcon;
    private ImageView reportIcon;
    private ImageView forwardIcon;
    /**
     * 详情信息data
     */
    private JobDetailBean.DataBean jobDetailData;
    /**
     * Filled only when the V2 reply carries data; nothing but the forward icon reads it, so
     * sharing stays unavailable until then.
     */
    private JobDetail2Bean.DataBean jobDetail2Data;
    /**
     * Position id taken from the launching intent. It is null when the extra is missing, which the
     * collect and report handlers catch with their empty check.
     */
    private String pkWpid;
    /**
     * Chooses between the like/dislike pair and the talk button in updateActionButtons, for normal
     * users only.
     */
    private boolean isSmartMatch = false;
    /**
     * For users who are not normal users, decides whether updateActionButtons shows the edit
     * button or hides it.
     */
    private boolean editable;
    /**
     * 地图方面
     */
    private TencentMap tencentMap;
    /**
     * Assigned only when the map adapter inflates an info window, so it is null until a window has
     * been built, and showMapMarker then skips the address.
     */
    private TextView addressTv;
    /**
     * Mirrors the server's marker state for this job. bindNormalView loads it from the detail, and
     * toggleCollection flips it only after a 200 reply. It also decides which endpoint the next
     * toggle calls.
     */
    private boolean isCollected;
    /**
     * Obtained in initView and used for the welfare tags in bindNormalView and by the recommend
     * adapter, so initView has to run before either.
     */
    private LayoutInflater layoutInflater;
    /**
     * Set when chat is opened for a job that is not yet connected. onResume then reloads the
     * detail once so the talk button can switch to the "continue" label.
     */
    private boolean needRefresh;
    /**
     * 分享得分
     *
     * @param traceId
     */
    private void showShareScoreDialog(String traceId) {

        // Asks for the reward earned by the share recorded under traceId. The score dialog appears
        // only when the integral is above zero, so a zero score, a reply without data or a failed
        // request shows nothing.
        Map<String, Object> params = RequestMapData.singleMap();
        params.put("TraceID", traceId);
        requestData("NoahMetadata/OpenService/V1/Task/GetTaskRecordResult", params, GetTaskRecordResultBean.class, false, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object result, String tag) {
                GetTaskRecordResultBean recordResultBean = (GetTaskRecordResultBean) result;
                if (recordResultBean != null && recordResultBean.getData() != null) {
                    String statusText = recordResultBean.getData().getStatusText();
                    //分享得分
                    int numberScore = recordResultBean.getData().getIntegral();
                    if (numberScore > 0) {
                        // The dialog gets its text and integral through arguments rather than a
                        // constructor, so they are restored with the fragment if it is recreated.
                        ShareScoreDialog scoreDialog = new ShareScoreDialog();
                        Bundle args = new Bundle();
                        args.putString("share_text", statusText);
                        args.putInt("integral", numberScore);
                        scoreDialog.setArguments(args);
                        scoreDialog.setDialogListener(new ShareScoreDialog.DialogListener() {
                            @Override
                            public void close() {

                            }

                            @Override
                            public void share() {

                            }
                        });
                        scoreDialog.showMe(getSupportFragmentManager(), "share_score_dialog");
                    }
                }
            }

            @Override
            public void onFail(int errCode, String failMsg, boolean isHandled) {

            }
        });


    }
    /**
     * 初始化监听事件
     */
    private void initListeners() {
        // Both handlers are method references. onEditOrTalkClick picks edit or chat from the text
        // that updateActionButtons put on the button.
        editOrTalkBtn.setOnClickListener(this::onEditOrTalkClick);
        enterpriseDetailLl.setOnClickListener(this::onEnterpriseClick);
        // The scroll threshold is the laid-out bottom of the job name's parent, which is only
        // known after layout. It is therefore read in the first global layout pass.
        contentScrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            /**
             * 处理滚动
             */
            private void handleScrollChanged(boolean hasChanged) {
                if (hasChanged) {
                    if (jobDetailData != null) {
                    }
                }
            }

            @Override
            public void onGlobalLayout() {
                //初始化滚动监听
                contentScrollView.setOnScrollViewListener(this::handleScrollChanged, ((RelativeLayout) jobNameTv.getParent()).getBottom());
                // Removing the listener makes the threshold setup run once instead of on every
                // later layout pass.
                contentScrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    private void initMap() {
        // initMap runs only from the map check's positive callback. The null check covers a call
        // that comes after onDestroy has cleared mapView.
        if (mapView == null) {
            return;
        }
        tencentMap = mapView.getMap();
        UiSettings uiSettings = tencentMap.getUiSettings();
        uiSettings.setLogoPosition(1);
        // All gestures and the scale view are off, so the map is a fixed preview of the work
        // location and the outer scroll view keeps the touches.
        uiSettings.setAllGesturesEnabled(false);
        uiSettings.setScaleViewEnabled(false);
        tencentMap.setMapType(1000);
        tencentMap.addOnMapLoadedCallback(() -> LogUtil.i("地图显示成功"));
        // The adapter inflates a fresh info window each time the map asks for one, captures its
        // address TextView into addressTv, and offsets the window 5 dp upward. Returning null from
        // getInfoContents leaves the custom window as the only content.
        tencentMap.setInfoWindowAdapter(new TencentMap.InfoWindowAdapter() {
            @Override
            public View getInfoWindow(final Marker marker) {
                FrameLayout view = null;
                view = (FrameLayout) View.inflate(JobDetailActivity.this, R.layout.job_detail_custom_infowindow, null);
                if (view != null) {
                    addressTv = view.findViewById(R.id.info_window_address_tv);
                }
                marker.setInfoWindowOffset(ConvertUtils.dp2px(0), -ConvertUtils.dp2px(5));
                return view;
            }

            @Override
            public View getInfoContents(final Marker marker) {
                return null;
            }
        });
    }
    /**
     * 初始化标题栏
     */
    private void initTitleBar() {
        // The title is empty, and addOptionMenus clears the container before adding anything. A
        // second call therefore replaces the three 20 dp icons, spaced 30 dp apart, instead of
        // duplicating them.
        titleBar.setActionProvider(this, new NoahTitleBarLayout.CommonProvider() {
            @Override
            public String getTitle() {
                return "";
            }

            @Override
            public void addOptionMenus(ViewGroup actionContainer) {
                LinearLayout group = (LinearLayout) actionContainer;
                group.removeAllViews();
                group.setOrientation(LinearLayout.HORIZONTAL);
                final int iconMargin = ConvertUtils.dp2px(30);

                collectIcon = new ImageView(JobDetailActivity.this);
                collectIcon.setImageResource(R.mipmap.post_collection_nor);
                // The collect icon starts disabled. bindNormalView enables it once the detail says
                // whether the job is already collected, so a tap cannot toggle against an unknown
                // state.
                collectIcon.setEnabled(false);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ConvertUtils.dp2px(20), ConvertUtils.dp2px(20));
                collectIcon.setLayoutParams(lp);
                group.addView(collectIcon);
                collectIcon.setOnClickListener(this::onCollectClick);

                reportIcon = new ImageView(JobDetailActivity.this);
                reportIcon.setImageResource(R.mipmap.post_report);
                LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(ConvertUtils.dp2px(20), ConvertUtils.dp2px(20));
                lp1.leftMargin = iconMargin;
                reportIcon.setLayoutParams(lp1);
                group.addView(reportIcon);
                reportIcon.setOnClickListener(this::onReportClick);

                forwardIcon = new ImageView(JobDetailActivity.this);
                forwardIcon.setImageResource(R.mipmap.post_forward);
                LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(ConvertUtils.dp2px(20), ConvertUtils.dp2px(20));
                lp2.leftMargin = iconMargin;
                forwardIcon.setLayoutParams(lp2);
                group.addView(forwardIcon);
                forwardIcon.setOnClickListener(this::onForwardClick);
            }

            /**
             * 转发，即分享
             * @param view
             */
            private void onForwardClick(View view) {
                // Visitors are sent to login. For others, sharing needs the V2 detail, so a tap
                // before that reply arrives, or after it failed, does nothing.
                if (SaveUserData.getInstance().isNotVisitor()) {
                    //跳转到分享对话框
                    if (jobDetail2Data != null) {
                        showSharingDialog(jobDetail2Data);
                    }
                } else {
                    Utils.gotoLogin(JobDetailActivity.this);
                }
            }

            /**
             * 点击举报
             * @param view
             */
            private void onReportClick(View view) {
                // Reporting requires a logged-in user, a non-empty id and a loaded V1 detail. Both
                // request-code arguments passed to the report screen are 0.
                if (SaveUserData.getInstance().isNotVisitor()) {
                    if (TextUtils.isEmpty(pkWpid) || jobDetailData == null) {
                        return;
                    }
                    JobReportActivity.launchActivity(JobDetailActivity.this, 0, 0, pkWpid);
                } else {
                    Utils.gotoLogin(JobDetailActivity.this);
                }
            }

            /**
             * 点击收藏
             * @param view
             */
            private void onCollectClick(View view) {
                // Same guards as reporting. The actual mark or unmark is chosen inside
                // toggleCollection from isCollected.
                if (SaveUserData.getInstance().isNotVisitor()) {
                    if (TextUtils.isEmpty(pkWpid) || jobDetailData == null) {
                        return;
                    }
                    toggleCollection(pkWpid);
                } else {
                    Utils.gotoLogin(JobDetailActivity.this);
                }
            }
        });
    }
    /**
     * 切换收藏
     *
     * @param pk_wpid
     */
    private void toggleCollection(String pk_wpid) {
        // Sends to the cancel endpoint when the job is collected and to the mark endpoint
        // otherwise. The flag and the icon change only on an errCode of 200, so any other reply
        // leaves both unchanged. A failure shows a toast only when the request layer has not
        // already handled it.
        Map<String, Object> params = RequestMapData.singleMap();
        params.put("PK_WPID", pk_wpid);
        if (isCollected) {
            requestData("NoahRecruit/OpenService/V1/WorkPositionMarker/CancelMarkerPosition", params, BaseJsonBean.class, new RequestApi.HttpCallback() {
                @Override
                public void onSuccess(Object result, String tag) {
                    BaseJsonBean baseBean = (BaseJsonBean) result;
                    if (baseBean.getErrCode() == 200) {
                        isCollected = false;
                        showCancelCollectSuccess();
                    }
                }

                @Override
                public void onFail(int errCode, String failMsg, boolean isHandled) {
                    if (!isHandled) {
                        ToastUtils.showToastShort("取消收藏失败");
                    }
                }
            });
        } else {
            requestData("NoahRecruit/OpenService/V1/WorkPositionMarker/MarkerPosition", params, BaseJsonBean.class, new RequestApi.HttpCallback() {
                @Override
                public void onSuccess(Object result, String tag) {
                    BaseJsonBean baseBean = (BaseJsonBean) result;
                    if (baseBean != null && baseBean.getErrCode() == 200) {
                        isCollected = true;
                        showCollectSuccess();
                    }
                }

                @Override
                public void onFail(int errCode, String failMsg, boolean isHandled) {
                    if (!isHandled) {
                        ToastUtils.showToastShort("收藏失败");
                    }
                }
            });
        }
    }

    /**
     * 写入分享记录
     *
     * @param pkWpId
     */
    private void shareWorkPosition(String pkWpId) {
        // Records a completed share. When the reply carries a non-empty TraceId it is passed to
        // showShareScoreDialog, which is the only route to the score dialog. Failures are ignored
        // without a message.
        Map<String, Object> params = RequestMapData.singleMap();
        params.put("PK_WPID", pkWpId);
        requestData("NoahRecruit/OpenService/V1/WorkPositionBrowse/ShareWorkPosition", params, ShareWorkPositionBean.class, false, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object result, String tag) {
                ShareWorkPositionBean shareWorkPositionBean = (ShareWorkPositionBean) result;
                if (shareWorkPositionBean != null) {
                    if (shareWorkPositionBean.getData() != null && !TextUtils.isEmpty(shareWorkPositionBean.getData().getTraceId())) {
                        String traceId = shareWorkPositionBean.getData().getTraceId();
                        if (!TextUtils.isEmpty(traceId)) {
                            showShareScoreDialog(traceId);
                        }
                    }
                }
            }

            @Override
            public void onFail(int errCode, String failMsg, boolean isHandled) {

            }
        });
    }
    /**
     * 企业账号编辑的点击事件
     *
     * @param view
     */
    private void onEditOrTalkClick(View view) {
        // The branch compares the label with "编辑", which updateActionButtons sets only for
        // editable users who are not normal users; any other label means chat. Changing that label
        // in one place alone would send edits to chat.
        String buttonText = editOrTalkBtn.getText().toString();
        if (TextUtils.equals(buttonText, "编辑")) {
            // Request code 506 is the value onActivityResult checks, so a RESULT_OK from the
            // publish screen closes this screen too and passes RESULT_OK upward.
            PublishJobActivity.launchActivity(this, 506, pkWpid, false);
        } else {
            connectThisCompany();
        }
    }
    /**
     * 展示当前岗位所属公司信息
     *
     * @param view
     */
    private void onEnterpriseClick(View view) {
        // Visitors go to login, HR taps do nothing, and everyone else opens the enterprise page
        // with request code 0, using the id and name from the loaded detail.
        if (SaveUserData.getInstance().isNotVisitor()) {
            if (!isHr) {
                EnterpriseDetailActivity.launchActivity(this, 0, jobDetailData.getEnterprise().getEnterpriseID(), jobDetailData.getEnterprise().getName());
            }
        } else {
            Utils.gotoLogin(this);
        }
    }
    /**
     * 异常状态下点击公司
     * （status非1状态下，监听公司点击事件）
     *
     * @param jobDetailBean
     * @param view
     */
    private void onEnterpriseDetailClick(JobDetailBean.DataBean jobDetailBean, View view) {
        // Used only by the abnormal layout. Request code -1 starts the enterprise page without
        // waiting for a result.
        EnterpriseDetailActivity.launchActivity(this, -1, jobDetailBean.getEnterprise().getEnterpriseID(),
                jobDetailBean.getEnterprise().getName());
    }
    /**
     * 展示取消收藏成功
     */
    private void showCancelCollectSuccess() {
        // Runs only after a 200 cancel reply. It re-enables the icon and restores the uncollected
        // image so the next tap marks again.
        ToastUtils.showToastShort("取消收藏");
        collectIcon.setEnabled(true);
        collectIcon.setImageResource(R.mipmap.post_collection_nor);
    }
    /**
     * 展示收藏成功
     */
    private void showCollectSuccess() {
        ToastUtils.showToastShort("收藏成功");
        collectIcon.setEnabled(true);
        collectIcon.setImageResource(R.mipmap.post_collection_sel);
    }
    /**
     * 为他推荐
     *
     * @param recruitingListBean
     */
    private void showRecommendList(RecruitingListBean recruitingListBean) {
        // Makes the section visible and installs a new adapter on each call. Nested scrolling is
        // off so the list scrolls together with the outer scroll view instead of on its own.
        recommendLl.setVisibility(View.VISIBLE);
        recommendIntervalLineView.setVisibility(View.VISIBLE);
        jobRecommendRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        jobRecommendRv.setHasFixedSize(true);
        jobRecommendRv.setNestedScrollingEnabled(false);
        JobRecommendAdapter recommendAdapter = new JobRecommendAdapter(R.layout.job_recommend_item_layout, recruitingListBean.getData().getRows());
        jobRecommendRv.setAdapter(recommendAdapter);
    }
    /**
     * 绑定岗位信息
     *
     * @param jobDetailBean
     */
    private void bindJobDetail(JobDetailBean.DataBean jobDetailBean) {
        // A reply can arrive after the user has left, so binding stops once the activity is
        // finishing; a null detail leaves the screen unchanged.
        if (isFinishing()) {
            return;
        }
        if (jobDetailBean != null) {
            //HR不受岗位信息状态影响
            if (jobDetailBean.getStatus() == DEFAULT_FLAG || isHr) {
                statusAbnormalLl.setVisibility(View.GONE);
                statusNormalFl.setVisibility(View.VISIBLE);
                forwardIcon.setVisibility(View.VISIBLE);
                if (!isHr) {
                    reportIcon.setVisibility(View.VISIBLE);
                    collectIcon.setVisibility(View.VISIBLE);
                } else {
                    reportIcon.setVisibility(View.GONE);
                    collectIcon.setVisibility(View.GONE);
                }
                bindNormalView(jobDetailBean);
                //普通用户才需要请求推荐岗位
                if (!isHr) {
                    requestNominateList();
                }
            } else {
                statusAbnormalLl.setVisibility(View.VISIBLE);
                statusNormalFl.setVisibility(View.GONE);
                forwardIcon.setVisibility(View.GONE);
                reportIcon.setVisibility(View.GONE);
                collectIcon.setVisibility(View.GONE);
                bindAbnormalView(jobDetailBean);
            }
        }
    }
    /**
     * 多状态异常下的UI
     *
     * @param jobDetailBean
     */
    private void bindAbnormalView(@NonNull JobDetailBean.DataBean jobDetailBean) {
        // The abnormal summary joins city, work time, degree and nature with " · " separators, and
        // cutTail removes the separator left after the last piece.
        ab_job_name_tv.setText(jobDetailBean.getWorkPositionName());
        StringBuilderUtil builderUtil = new StringBuilderUtil();
        builderUtil.appendWithTail(jobDetailBean.getCityName(), " · ")
                .appendWithTail(jobDetailBean.getWorkTimeText(), " · ")
                .appendWithTail(jobDetailBean.getDegreeName(), " · ")
                .appendWithTail(jobDetailBean.getWorkNatureText(), " · ");
        builderUtil.cutTail(" · ");
        ab_job_requirement_tv.setText(builderUtil.toString());
        ab_salary_tv.setText(jobDetailBean.getSalary());
        // The logo, location and enterprise click are set only when the reply includes an
        // enterprise; otherwise those views keep whatever the layout gives them and have no click
        // handler from here.
        if (jobDetailBean.getEnterprise() != null) {
            ImageLoaderHelper.loadEnterpriseLogo(this,ab_enterprise_pic_iv,jobDetailBean.getEnterprise().getLogoUrl());
            ab_enterprise_desc_tv.setText(String.format(Locale.getDefault()
                    , "%s %s", jobDetailBean.getCityName(), jobDetailBean.getDistrictName()));
            ab_enterprise_name_tv.setText(jobDetailBean.getEnterprise().getName());
            ab_enterprise_detail_rl.setOnClickListener(v -> onEnterpriseDetailClick(jobDetailBean, v));
        }
    }
    /**
     * 展示地图标志和背景等相关信息
     *
     * @param jobDetailBeanData
     */
    private void showMapMarker(JobDetailBean.DataBean jobDetailBeanData) {
        // Returns while the map is not ready. initMap never calls this method, so a detail bound
        // before the map check completes gets no marker.
        if (tencentMap == null) {
            return;
        }
        mapView.setVisibility(View.VISIBLE);
        //定义Maker坐标点
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(
                new LatLng(jobDetailBeanData.getWorkLat(), jobDetailBeanData.getWorkLng()),
                16.f, 0, 0));
        tencentMap.moveCamera(cameraUpdate);
        LatLng point = new LatLng(jobDetailBeanData.getWorkLat(), jobDetailBeanData.getWorkLng());
        MarkerOptions markerOptions = new MarkerOptions(point);
        markerOptions.infoWindowEnable(true);
        markerOptions.viewInfoWindow(true);
        // The custom post_position icon replaces the default marker, and showInfoWindow opens the
        // address window right away instead of waiting for a tap.
        Marker marker = tencentMap.addMarker(markerOptions);
        if (marker != null) {
            marker.setIcon(BitmapDescriptorFactory.fromResource(R.mipmap.post_position));
            marker.showInfoWindow();
        }
        if (addressTv != null) {
            // An empty fallback keeps a missing address from being written into the window.
            addressTv.setText(StringUtil.emptyOther(jobDetailBeanData.getAddress(), ""));
        }
    }
    /**
     * 企业职位正常状态下的UI
     *
     * @param jobDetailBean 详情数据
     */
    private void bindNormalView(@NonNull JobDetailBean.DataBean jobDetailBean) {
        // Only non-HR users can collect. The icon state comes from the detail's marker flag, and
        // enabling the icon here is what unblocks onCollectClick.
        if (!isHr) {
            collectIcon.setVisibility(View.VISIBLE);
            isCollected = jobDetailBean.isIsExistWorkPositionMarker();
            collectIcon.setEnabled(true);
            collectIcon.setImageResource(isCollected ? R.mipmap.post_collection_sel : R.mipmap.post_collection_nor);
        }
        //岗位信息
        jobNameTv.setText(jobDetailBean.getWorkPositionName());
        // First line "city · district". The district is appended with an empty tail, and cutTail
        // trims a " · " left behind.
        StringBuilderUtil builderUtil = new StringBuilderUtil();
        builderUtil.appendWithTail(jobDetailBean.getCityName(), " · ")
                .appendWithTail(jobDetailBean.getDistrictName(), "");
        builderUtil.cutTail(" · ");
        jobRequirementTv.setText(builderUtil.toString());
        builderUtil.clearContent();
        // Second line "work time · degree · nature", built the same way with an empty tail on the
        // last piece.
        builderUtil.appendWithTail(jobDetailBean.getWorkTimeText(), " · ")
                .appendWithTail(jobDetailBean.getDegreeName(), " · ")
                .appendWithTail(jobDetailBean.getWorkNatureText(), "");
        builderUtil.cutTail(" · ");
        jobRequirementTv1.setText(builderUtil.toString());
        builderUtil.clearContent();
        // Example: recruit number 3 with work sex 1 gives "招3人 · 性别要求：男". Work sex 2 gives "招3人 ·
        // 性别不限". Any other value falls into the female branch.
        builderUtil.appendWithTail(String.format(Locale.getDefault(), "招%d人", jobDetailBean.getRecruitNumber()), " · ");
        if (jobDetailBean.getWorkSex() == 2) {
            builderUtil.appendWithTail("性别不限", "");
        } else {
            builderUtil.appendWithTail("性别要求：" + (jobDetailBean.getWorkSex() == 1 ? "男" : "女"), "");
        }
        builderUtil.cutTail(" · ");
        jobRequirementTv2.setText(builderUtil.toString());
        // The end-time line is written only when a value exists; otherwise the view keeps its
        // previous text.
        if (jobDetailBean.getEndTime() != null) {
            jobEndTimeTv.setText("招聘截止日期：" + jobDetailBean.getEndTime());
        }
        //薪资
        salaryTv.setText(jobDetailBean.getSalary());
        // Clearing first means a reload from onResume replaces the description view instead of
        // stacking a second one.
        jobResponsibilityListLl.removeAllViews();
        //LinearLayout属性设置
        jobResponsibilityListLl.setOrientation(LinearLayout.VERTICAL);
        //岗位职责
        ExCoTextView coTextView = new ExCoTextView(this);
        coTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_size_11));
        coTextView.setShowMaxLine(15);
        coTextView.setShowTipAfterExpand(true);
        coTextView.setFoldText("展开");
        coTextView.setExpandText("收起");
        coTextView.setTextColor(getResources().getColor(R.color.common_dark_text_color));
        coTextView.setTipClickable(true);
        coTextView.setTipColor(getResources().getColor(R.color.main_blue_color));
        coTextView.setText(jobDetailBean.getWorkDescription());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        coTextView.setLayoutParams(layoutParams);
        coTextView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        jobResponsibilityListLl.addView(coTextView);
        //企业信息
        List<String> welfareList = jobDetailBean.getEnterprise().getWelfare();
        // Tags are cleared and re-inflated on each bind, one layout item per welfare string, so a
        // reload does not duplicate them.
        enterpriseGoodFl.removeAllViews();
        if (welfareList != null) {
            for (String s : welfareList) {
                FrameLayout frameLayout = (FrameLayout) layoutInflater.inflate(R.layout.job_detail_flow_item_layout, enterpriseGoodFl, false);
                TextView tagTv = frameLayout.findViewById(R.id.job_detail_flow_item_tv);
                tagTv.setText(s);
                enterpriseGoodFl.addView(frameLayout);
            }
        }
        //地图
        showMapMarker(jobDetailBean);

        ImageLoaderHelper.loadEnterpriseLogo(this, enterprisePicIv, jobDetailBean.getEnterprise().getLogoUrl());
        enterpriseNameTv.setText(jobDetailBean.getEnterprise().getName());
        builderUtil.clearContent();
        // Enterprise line example: nature N, scale S and professions [P1, P2] give "N · S ·
        // P1,P2". With no professions, the trailing " · " after the scale is cut instead of the
        // trailing comma.
        builderUtil.appendWithTail(jobDetailBean.getEnterprise().getNatureText(), " · ");
        builderUtil.appendWithTail(jobDetailBean.getEnterprise().getScaleText(), " · ");
        List<String> professionList = jobDetailBean.getEnterprise().getProfession();
        if (professionList == null || professionList.isEmpty()) {
            builderUtil.cutTail(" · ");
        } else {
            for (String professionTex : professionList) {
                builderUtil.appendWithTail(professionTex, ",");
            }
            builderUtil.cutTail(",");
        }
        enterpriseDescTv.setText(builderUtil.toString());
        // Runs again now that isConnect is known, so the talk button can switch from its initial
        // label to the connected one.
        updateActionButtons();
    }
    /**
     * 请求岗位详细数据
     *
     * @param pkWpid PK_WPID
     */
    private void requestJobDetail(String pkWpid) {
        // Used at start and again from onResume after chat was opened. The reply's data is stored
        // even when it is null, and bindJobDetail ignores a null. Any failure hides the
        // like/dislike bar.
        Map<String, Object> params = RequestMapData.singleMap();
        params.put("PK_WPID", pkWpid);
        requestData("NoahRecruit/OpenService/V1/WorkPosition/PositionDetails", params, JobDetailBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object result, String tag) {
                JobDetailBean detailBean = (JobDetailBean) result;
                jobDetailData = detailBean.getData();
                bindJobDetail(jobDetailData);
            }

            @Override
            public void onFail(int errCode, String failMsg, boolean isHandled) {
                if (!isHandled) {
                    ToastUtils.showToastShort(failMsg);
                }
                likeOrDislikeLl.setVisibility(View.GONE);
            }
        });
    }
    /**
     * 请求岗位详细数据V2
     */
    private void requestJobDetail2() {
        // Reads the pkWpid field directly. Its result is stored only for sharing and does not
        // affect any binding.
        Map<String, Object> params = RequestMapData.singleMap();
        params.put("PK_WPID", pkWpid);
        requestData("NoahRecruit/OpenService/V2/WorkPosition/PositionDetail", params, JobDetail2Bean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object result, String tag) {
                JobDetail2Bean detailBean = (JobDetail2Bean) result;
                if (detailBean != null && detailBean.getData() != null) {
                    jobDetail2Data = detailBean.getData();
                }
            }

            @Override
            public void onFail(int errCode, String failMsg, boolean isHandled) {
                if (!isHandled) {
                    ToastUtils.showToastShort(failMsg);
                }
            }
        });
    }
    /**
     * 请求推荐信息
     */
    private void requestNominateList() {
        // Needs the V1 detail for the position id. It asks for page 1 with 5 rows, using the most
        // recent region from the location manager; on failure the section stays as it was.
        if (jobDetailData == null) {
            return;
        }
        Map<String, Object> params = RequestMapData.singleMap();
        params.put("RegionID", NoahLocationManager.getInstance().getRecentRegionId());
        params.put("PK_WPID", jobDetailData.getPK_WPID());
        params.put("PageIndex", 1);
        params.put("PageSize", 5);
        requestData("NoahRecruit/OpenService/V1/WorkPosition/GetDetailNominateList", params, RecruitingListBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object result, String tag) {
                RecruitingListBean recruitingListBean = (RecruitingListBean) result;
                if (recruitingListBean != null) {
                    showRecommendList(recruitingListBean);
                }
            }

            @Override
            public void onFail(int errCode, String failMsg, boolean isHandled) {

            }
        });
    }
    /**
     * 感兴趣
     *
     * @param wpId
     */
    private void handleLikedByEnterprise(String wpId, String enterpriseId) {
        // Last step of the like chain, and every outcome closes the screen with RESULT_OK. Without
        // usable user info it shows a toast and closes without sending a request.
        UserBaseInfo normalUserInfo = SaveUserData.getInstance().getNormalUserInfo(this);
        if (normalUserInfo != null && normalUserInfo.getData() != null) {
            Map<String, Object> params = RequestMapData.singleMap();
            params.put("PK_EID", enterpriseId);
            params.put("PK_UID", normalUserInfo.getData().getPK_UID());
            requestData("NoahTalentPool/OpenService/v1/TalentPool/BeLikedByEnterprise", params, BeLikedByEnterpriseBean.class, false, new RequestApi.HttpCallback() {
                @Override
                public void onSuccess(Object result, String tag) {
                    BeLikedByEnterpriseBean likedByEnterpriseBean = (BeLikedByEnterpriseBean) result;
                    if (likedByEnterpriseBean != null && likedByEnterpriseBean.getData() != null) {
                        //是否开启IM聊天
                        boolean chatIM = likedByEnterpriseBean.getData().isOpenIM();
                        // When the enterprise side opens IM, the chat is started, a toast is
                        // shown, the static match count on MsgNormalFragment is increased and an
                        // event is posted, in that order.
                        if (chatIM) {//gotoChat
                            ImUtil.requestGotoChat(JobDetailActivity.this, "", wpId, false, true);
                            ToastUtils.showToastShort("有新的匹配！\n快去消息中看看吧！");
                            MsgNormalFragment.smartMatchCount++;
                            EventBus.getDefault().post(new NormalSmartMatchEvent());
                        }
                    }
                    setResult(RESULT_OK);
                    finish();
                }

                @Override
                public void onFail(int errCode, String failMsg, boolean isHandled) {
                    setResult(RESULT_OK);
                    finish();
                }
            });
        } else {
            ToastUtils.showToastShort("获取用户信息失败");
            setResult(RESULT_OK);
            finish();
        }
    }
    /**
     * 请求IM连接
     *
     * @param wpId
     */
    private void requestImConnect(String wpId) {
        // deliverResume receives the IM connection result as its callback and continues the like
        // chain from there.
        ImUtil.requestImConnectBean("", wpId, this::deliverResume);
    }
    /**
     * 从详情页点击分享，展示分享对话框
     *
     * @param JobDetailShareBean 该岗位分享信息实体类
     */
    private void showSharingDialog(JobDetail2Bean.DataBean JobDetailShareBean) {
        // Share mode 0 and the V2 detail are passed as arguments. commitAllowingStateLoss lets the
        // dialog be added even after the activity state has been saved instead of throwing.
        JobDetailSharingDialog2 dialog = new JobDetailSharingDialog2();
        Bundle args = new Bundle();
        args.putSerializable("share_mode", 0);
        args.putSerializable("job_detail2", JobDetailShareBean);
        dialog.setArguments(args);
        dialog.setCancelable(true);
        dialog.setJobDetailShareListener(new ShareListenerAdapter() {
            @Override
            public void onShareComplete(final PlatformType platform) {
                // A completed share records the share for the current position id. Exceptions are
                // caught and reported so a failure cannot break the share callback.
                try {
                    shareWorkPosition(pkWpid);
                } catch (Exception e) {
                    e.printStackTrace();
                    BuglyHelper.postException(e);
                }
            }
        });
        getSupportFragmentManager().beginTransaction().add(dialog, "job_detail_sharing_dialog").commitAllowingStateLoss();
    }
    /**
     * 写入标签
     *
     * @param layoutInflater 布局加载器
     * @param flowLayout     所在的父容器
     * @param welfareList    标签
     * @param margin         tag的间距
     */
    private void bindWelfareTags(LayoutInflater layoutInflater, FlowLayout flowLayout, List<String> welfareList, final int margin) {
        // Empty or null lists hide the flow layout. Otherwise at most three tags are shown and a
        // fourth label "…" stands for the rest. Example: five tags give A, B, C, …; exactly three
        // give A, B, C with no ellipsis.
        if (welfareList == null || welfareList.isEmpty()) {
            flowLayout.setVisibility(View.GONE);
            return;
        }
        flowLayout.setVisibility(View.VISIBLE);
        for (int i = 0; i < welfareList.size(); i++) {
            CustomLableLayout lab = new CustomLableLayout(this);
            if (i >= 3) {
                lab.setLabName("…");
                lab.setItemMargin(0, 0, margin, 0);
                flowLayout.addView(lab);
                break;
            }
            lab.setLabName(welfareList.get(i));
            lab.setItemMargin(0, 0, margin, 0);
            flowLayout.addView(lab);
        }
    }
    /**
     * dis like 岗位信息
     *
     * @param wpId
     */
    private void requestNotInterested(String wpId) {
        // Success and failure both close the screen with RESULT_OK, so the caller moves on either
        // way.
        Map<String, Object> params = RequestMapData.singleMap();
        params.put("PK_WPID", wpId);
        requestData("NoahRecruit/OpenService/v1/WorkPositionConnect/UserUnconformity", params, BaseJsonBean.class, false, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object result, String tag) {
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFail(int errCode, String failMsg, boolean isHandled) {
                setResult(RESULT_OK);
                finish();
            }
        });
    }
    /**
     * 立即投递简历
     *
     * @param userGetIMConnectBean
     */
    private void deliverResume(UserGetIMConnectBean userGetIMConnectBean) {
        // Without a work position in the connection result there is nothing to deliver to, so the
        // screen closes with RESULT_OK immediately.
        if (userGetIMConnectBean == null || userGetIMConnectBean.getData() == null
                || userGetIMConnectBean.getData().getWorkPosition() == null) {
            setResult(RESULT_OK);
            finish();
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("PK_WPID", userGetIMConnectBean.getData().getWorkPosition().getPK_WPID());
        params.put("DeliverFrom", 4);
        params.put("DeliverType", 1);
        // The accessory comes back as an untyped object. When it is a map, its PK_URAID entry is
        // sent, and it is null if that entry is missing; any other shape sends an empty string.
        // The unchecked cast is wrapped so a failure is only reported.
        Object accessoryObject = userGetIMConnectBean.getData().getUser().getAccessory();
        if (accessoryObject instanceof Map) {
            try {
                Map<String, String> accessoryMap = (Map<String, String>) accessoryObject;
                String pkUrai = accessoryMap.get("PK_URAID");
                params.put("UserResumeAccessoryID", pkUrai);
            } catch (Exception e) {
                e.printStackTrace();
                BuglyHelper.postException(e);
            }
        } else {
            params.put("UserResumeAccessoryID", "");
        }
        //投递简历
        requestData("NoahRecruit/OpenService/v1/WorkPositionDelivery/Deliver", params, AccessoryResumeBean.class, false, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object result, String tag) {
                handleLikedByEnterprise(jobDetailData.getPK_WPID(), jobDetailData.getEnterprise() != null
                        ? jobDetailData.getEnterprise().getEnterpriseID() : "");
            }

            @Override
            public void onFail(int errCode, String failMsg, boolean isHandled) {
                setResult(RESULT_OK);
                finish();
            }
        });
    }
    /**
     * 数据方面
     */
    private void initData() {
        // The extras are read before updateActionButtons runs, which is why the button first shows
        // the unconnected label until the detail arrives. The two detail requests run
        // independently. The map check either closes the screen or initialises the map.
        if (getIntent() != null) {
            pkWpid = getIntent().getStringExtra(EXTRA_PK_WPID);
            editable = getIntent().getBooleanExtra(EXTRA_EDITABLE, false);
            isSmartMatch = getIntent().getBooleanExtra(EXTRA_IS_SMART_MATCH, false);
        }
        updateActionButtons();
        requestJobDetail(pkWpid);
        requestJobDetail2();
        TencentMapConfirm.tencentMapCheck(this, new TencentMapConfirm.Listener() {
            @Override
            public void onNegative() {
                finish();
            }

            @Override
            public void onPositive(boolean haveSky) {
                initMap();
            }
        });
    }
    /**
     * 一些View的初始化
     */
    private void initView() {
        // Company users lose the recommendation section at once. The like bar starts hidden, and
        // updateActionButtons, called after this in initData, decides whether to show it.
        layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        if (SaveUserData.getInstance().isCompanyUser()) {
            recommendIntervalLineView.setVisibility(View.GONE);
            recommendLl.setVisibility(View.GONE);
        }
        likeOrDislikeLl.setVisibility(View.GONE);
    }
    /**
     * 点击感兴趣
     *
     * @param view
     */
    @OnClick(R.id.like_rl)
    public void openConnection(View view) {
        // Ignores rapid repeat taps and waits for the detail. The marker request runs in parallel
        // and ignores its reply, while the IM connection drives the rest of the chain.
        if (SystemWrapperUtil.isFastClick()) {
            return;
        }
        if (jobDetailData == null) {
            return;
        }
        recordMarkerPosition(jobDetailData.getPK_WPID());
        requestImConnect(jobDetailData.getPK_WPID());
    }
    /**
     * 记录岗位收藏
     *
     * @param pkWpid 岗位id
     */
    private void recordMarkerPosition(String pkWpid) {
        Map<String, Object> params = RequestMapData.singleMap();
        params.put("PK_WPID", pkWpid);
        requestData("NoahRecruit/OpenService/V1/WorkPositionMarker/MarkerPosition", params, BaseJsonBean.class, false, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object result, String tag) {

            }

            @Override
            public void onFail(int errCode, String failMsg, boolean isHandled) {

            }
        });
    }
    /**
     * 点击不感兴趣
     *
     * @param view
     */
    @OnClick(R.id.dislike_rl)
    public void dislikeIt(View view) {
        // Same fast-click and detail guards as the like button, followed by the not-interested
        // request that closes the screen.
        if (SystemWrapperUtil.isFastClick()) {
            return;
        }
        if (jobDetailData == null) {
            return;
        }
        requestNotInterested(jobDetailData.getPK_WPID());
    }
    @Override
    protected void initUi() {
        // Order matters: the title bar first so the icons exist before any reply binds, initView
        // before initData so updateActionButtons has the last word on the like bar, and listeners
        // last.
        super.initUi();
        initTitleBar();
        initView();
        initData();
        initListeners();
    }
    @Override
    protected int getLayoutId() {
        return R.layout.job_detail_layout;
    }
    @Override
    protected void onRequestSuccess(Object result, String tag) {
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the edit screen, matched by request code 506, closes this screen
        // and passes RESULT_OK upward.
        if (resultCode == RESULT_OK) {
            if (requestCode == 506) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The map view gets its destroy call, and both references are cleared so that later map
        // checks in this class skip.
        super.onDestroy();
        if (mapView != null) {
            mapView.onDestroy();
            tencentMap = null;
            mapView = null;
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After chat was opened on an unconnected job, the detail is reloaded once and the flag is
        // cleared, so later resumes do not reload again.
        if (needRefresh) {
            requestJobDetail(pkWpid);
            needRefresh = false;
        }
        if (mapView != null) {
            mapView.onResume();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Start, resume, pause and stop are each forwarded to the map view from the matching
        // activity callback, skipping once it has been destroyed.
        if (mapView != null) {
            mapView.onStart();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mapView != null) {
            mapView.onStop();
        }
    }

    /**
     * 更新“感兴趣”和“沟通”角标
     */
    private void updateActionButtons() {
        // Normal users in smart match get like/dislike and no talk button. Other normal users get
        // the talk button, labelled by whether the loaded detail is connected. Users who are not
        // normal users get the edit button only when editable is true.
        if (SaveUserData.getInstance().isNormalUser()) {
            if (isSmartMatch) {
                likeOrDislikeLl.setVisibility(View.VISIBLE);
                editOrTalkBtn.setVisibility(View.GONE);
            } else {
                likeOrDislikeLl.setVisibility(View.GONE);
                editOrTalkBtn.setVisibility(View.VISIBLE);
                editOrTalkBtn.setText(jobDetailData != null && jobDetailData.isConnect() ? "继续沟通" : "立即沟通");
            }
        } else {
            likeOrDislikeLl.setVisibility(View.GONE);
            if (editable) {
                editOrTalkBtn.setVisibility(View.VISIBLE);
                editOrTalkBtn.setText("编辑");
            } else {
                editOrTalkBtn.setVisibility(View.GONE);
            }
        }
    }
    /**
     * 与公司沟通
     */
    public void connectThisCompany() {
        //不允许快速点击
        if (SystemWrapperUtil.isFastClick()) {
            return;
        }
        if (jobDetailData == null) {
            return;
        }
        if (SaveUserData.getInstance().isNotVisitor()) {
            ImUtil.requestGotoChat(this, "", jobDetailData.getPK_WPID(), false, false);
            if (!jobDetailData.isConnect()) {
                needRefresh = true;
            }
            Map<String, Object> params = new HashMap<>();
            String userId = "";
            params.put("userId", userId);
            params.put("PK_WPID", jobDetailData.getPK_WPID());
            MobclickAgent.onEventObject(this, "job_detail_open_conversation", params);
        } else {
            Utils.gotoLogin(this);
        }
    }
    /**
     * 启动岗位信息详情界面
     *
     * @param activity     启动界面
     * @param pkWpId       访问的岗位id
     * @param isSmartMatch 是否智能匹配
     * @param editable     如果是HR，是否可以编辑
     */
    public static void launchActivity(Activity activity, @IntRange(from = -1, to = 32767) int requestCode, String pkWpId
            , boolean isSmartMatch, boolean editable) {
        // A request code of -1 starts the screen without a result, as Android does for negative
        // codes. Any other code lets the caller receive the RESULT_OK this screen sets before it
        // finishes.
        Intent intent = new Intent(activity, JobDetailActivity.class);
        intent.putExtra(EXTRA_PK_WPID, pkWpId);
        intent.putExtra(EXTRA_IS_SMART_MATCH, isSmartMatch);
        intent.putExtra(EXTRA_EDITABLE, editable);
        activity.startActivityForResult(intent, requestCode);
    }
    /**
     * 启动岗位信息详情界面
     *
     * @param fragment     启动界面
     * @param pkWpId       访问的岗位id
     * @param isSmartMatch 是否智能匹配
     * @param editable     如果是HR，是否可以编辑
     */
    public static void launchActivity(Fragment fragment, @IntRange(from = -1, to = 32767) int requestCode, String pkWpId, boolean isSmartMatch, boolean editable) {
        // Same extras as the activity overload; starting from the fragment sends the result to
        // that fragment.
        Intent intent = new Intent(fragment.getActivity(), JobDetailActivity.class);
        intent.putExtra(EXTRA_PK_WPID, pkWpId);
        intent.putExtra(EXTRA_IS_SMART_MATCH, isSmartMatch);
        intent.putExtra(EXTRA_EDITABLE, editable);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * An inner class so it can use the activity's layoutInflater and bindWelfareTags when binding
     * each recommended job.
     */
    class JobRecommendAdapter extends BaseQuickAdapter<RecruitingListBean.RecruitingBean, BaseViewHolder> {

        /**
         * Captured at construction to find the last row when hiding its divider, so it does not
         * follow later changes to the data.
         */
        private final int itemCount;
        private final int itemMargin;
        /**
         * One builder is shared by all rows and cleared at the start of every bind, so text from
         * an earlier row never leaks into the next one.
         */
        private final StringBuilderUtil descBuilder = new StringBuilderUtil();

        public JobRecommendAdapter(int layoutResId, @Nullable List<RecruitingListBean.RecruitingBean> data) {
            super(layoutResId, data);
            itemCount = data != null ? data.size() : 0;
            // Item-child clicks reach this handler only for views registered in convert, and the
            // only one registered is the row's root layout.
            setOnItemChildClickListener(this::onRecommendItemClick);
            itemMargin = getResources().getDimensionPixelOffset(R.dimen.dimen_10_dp);
        }

        /**
         * 点击推荐岗位列表某一项
         *
         * @param adapter
         * @param view
         * @param position
         */
        private void onRecommendItemClick(BaseQuickAdapter adapter, View view, int position) {
            List<RecruitingListBean.RecruitingBean> data = adapter.getData();
            if (data == null || data.isEmpty()) {
                return;
            }
            // Opens another detail screen for the tapped row with request code -1, which is not
            // smart match and not editable.
            JobDetailActivity.launchActivity(JobDetailActivity.this, -1, data.get(position).getPK_WPID()
                    , false, false);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, RecruitingListBean.RecruitingBean item) {
            ImageView recommendIcon = helper.getView(R.id.recommend_company_pic_iv);
            ImageLoaderHelper.loadEnterpriseLogo(JobDetailActivity.this, recommendIcon, item.getEnterprise().getLogoUrl());
            // The row description is "city · work time · degree", with an empty tail on the last
            // piece and any leftover separator cut.
            helper.setText(R.id.recommend_job_name_tv, StringUtil.emptyOther(item.getWorkPositionName(), "未知"));
            descBuilder.clearContent();
            descBuilder.appendWithTail(item.getCityName(), " · ")
                    .appendWithTail(item.getWorkTime(), " · ")
                    .appendWithTail(item.getDegreeName(), "");
            descBuilder.cutTail(" · ");
            String recommendDescString = descBuilder.toString();
            // The description view is hidden when the joined text is empty instead of showing a
            // blank line.
            if (!TextUtils.isEmpty(recommendDescString)) {
                helper.setVisible(R.id.recommend_job_desc_tv, true);
                helper.setText(R.id.recommend_job_desc_tv, recommendDescString);
            } else {
                helper.setVisible(R.id.recommend_job_desc_tv, false);
            }
            // The company line is toggled on whether the row has an enterprise name.
            if (!TextUtils.isEmpty(item.getEnterpriseName())) {
                helper.setGone(R.id.recommend_company_tv, true);
                helper.setText(R.id.recommend_company_tv, item.getEnterpriseName());
            } else {
                helper.setGone(R.id.recommend_company_tv, false);
            }
            helper.setText(R.id.recommend_job_salary_tv, item.getSalary());
            bindWelfareTags(layoutInflater, helper.getView(R.id.welfare_flow_layout)
                    , item.getWelfare(), itemMargin);
            // The divider under the row is hidden only for the last row counted at construction.
            if (helper.getLayoutPosition() == itemCount - 1) {
                helper.setVisible(R.id.recommend_interval_line, false);
            }
            helper.addOnClickListener(R.id.recommend_company_root_ll);
        }
    }
}
