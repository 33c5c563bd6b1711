/*
 * Shows one job position's details. It reads the position id, an optional second id and an
 * editable flag from the launching intent, then requests the position details. The response drives
 * the screen: for a non-HR viewer and a status other than 1, a brief layout; otherwise the full
 * layout with map marker, welfare tags, enterprise summary and chat button, plus a recommendation
 * request for non-HR viewers. Every network reply comes back through onRequestSuccess or
 * onRequestFail and is routed by exact URL match. Collect state, a reload-on-resume flag and the
 * forwarded map-view lifecycle are shared across the callbacks.
 */
package cn.telveza.recruit.ui.index.normal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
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
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.constant.AppConstants;
import cn.telveza.recruit.bean.BaseJsonBean;
import cn.telveza.recruit.bean.job.JobDetailBean;
import cn.telveza.recruit.bean.job.RecruitingListBean;
import cn.telveza.recruit.im.ImUtil;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.index.company.jobpost.PublicJobPostInfoActivity;
import cn.telveza.recruit.util.StringBuilderUtil;
import cn.telveza.recruit.util.SystemWrapperUtil;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.util.Utils;
import cn.telveza.recruit.util.imageloader.ImageLoaderHelper;
import cn.telveza.recruit.util.location.NoahLocationManager;
import cn.telveza.recruit.viewslib.view.imageview.BorderImageView;
import cn.telveza.recruit.wigt.ListenedScrollView;
import cn.telveza.recruit.wigt.SaveUserData;
import cn.telveza.recruit.wigt.dialog.JobDetailSharingDialog;
import cn.telveza.recruit.wigt.FlowLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdate;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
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

/***
 * 企业或个人端职位详情
 */
public class JobDetailActivity extends BaseActivity {
    /**
     * Collect toggle whose icon follows isCollected; hidden for HR viewers and in the brief
     * layout.
     */
    @BindView(R.id.collection_ib)
    ImageButton collectionIb;
    @BindView(R.id.content_scroll_view)
    ListenedScrollView contentScrollView;
    @BindView(R.id.job_name_tv)
    TextView jobNameTv;
    @BindView(R.id.job_requirement_tv)
    TextView jobRequirementTv;
    @BindView(R.id.salary_tv)
    TextView salaryTv;
    @BindView(R.id.report_ib)
    ImageButton reportIb;
    @BindView(R.id.job_responsibility_list_ll)
    LinearLayout jobResponsibilityListLl;
    @BindView(R.id.job_skill_list_ll)
    LinearLayout jobSkillListLl;
    /**
     * The full-detail container; statusAbnormalLl is the brief alternative, and after a detail
     * load exactly one of the two is visible.
     */
    @BindView(R.id.status_normal_fl)
    FrameLayout statusNormalFl;
    @BindView(R.id.enterprise_pic_iv)
    BorderImageView enterprisePicIv;
    @BindView(R.id.enterprise_name_tv)
    TextView enterpriseNameTv;
    @BindView(R.id.enterprise_desc_tv)
    TextView enterpriseDescTv;
    @BindView(R.id.enterprise_detail_ll)
    LinearLayout enterpriseDetailLl;
    @BindView(R.id.connection_btn)
    Button connectionBtn;
    @BindView(R.id.edit_btn)
    Button editBtn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.sharing_ib)
    ImageButton sharingIb;
    @BindView(R.id.job_detail_options_rl)
    LinearLayout jobDetailOptionsRl;
    @BindView(R.id.status_abnormal_ll)
    LinearLayout statusAbnormalLl;
    /**
     * The ab_-prefixed views belong to the brief layout in statusAbnormalLl and are filled only by
     * fillBriefInfo.
     */
    @BindView(R.id.ab_job_name_tv)
    TextView ab_job_name_tv;
    @BindView(R.id.ab_job_requirement_tv)
    TextView ab_job_requirement_tv;
    @BindView(R.id.ab_salary_tv)
    TextView ab_salary_tv;
    @BindView(R.id.ab_enterprise_pic_iv)
    BorderImageView ab_enterprise_pic_iv;
    @BindView(R.id.ab_enterprise_name_tv)
    TextView ab_enterprise_name_tv;
    @BindView(R.id.ab_enterprise_desc_tv)
    TextView ab_enterprise_desc_tv;
    @BindView(R.id.ab_enterprise_detail_rl)
    RelativeLayout ab_enterprise_detail_rl;
    /**
     * Filled only for non-HR viewers, after the recommendation request succeeds.
     */
    @BindView(R.id.job_recommend_rv)
    RecyclerView jobRecommendRv;
    @BindView(R.id.recommend_ll)
    LinearLayout recommendLl;
    @BindView(R.id.recommend_interval_line_view)
    View recommendIntervalLineView;
    /**
     * Its pause, resume and destroy calls are forwarded from this activity's lifecycle; it becomes
     * visible only when showMapMarker places a marker.
     */
    @BindView(R.id.map_view)
    MapView mapView;
    @BindView(R.id.enterprise_good_fl)
    FlowLayout enterpriseGoodFl;

    /**
     * The last loaded detail; null until the first detail success, which is why click handlers
     * check it before use.
     */
    JobDetailBean.DataBean jobDetail;
    /**
     * Set when chat is opened for a position not yet connected; onResume consumes and clears it.
     */
    private boolean needReload;
    /**
     * Read from the "pk_peid" extra, which only the five-argument launchActivity supplies.
     */
    private String pkPeid;
    /**
     * Position id from the "pk_wpid" extra; used by the detail request, collect toggle, report and
     * edit launches.
     */
    private String pkWpid;
    /**
     * Defaults to false when the extra is absent; only decides whether the edit button is shown.
     */
    private boolean editable;
    /**
     * Seeded from the detail response for non-HR viewers and flipped only when a collect or cancel
     * call returns errCode 200.
     */
    private boolean isCollected;
    private TencentMap tencentMap;
    /**
     * Shared by the welfare tags of the full layout and those in each recommendation row.
     */
    private LayoutInflater inflater;

    @Override
    protected int getLayoutId() {
        return R.layout.job_detail_layout;
    }

    @Override
    protected void initUi() {
        // Must run first: every @BindView field stays null until binding, and the calls below all
        // touch views.
        ButterKnife.bind(this);
        setTitleAndBack("");
        setStatusBarWhite();
        // initView runs before initData so the chat button is already hidden when the detail
        // request is issued.
        initView();
        initData();
        bindListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Forwarded after super so the map releases its resources together with the activity.
        mapView.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @OnClick(R.id.connection_btn)
    public void openConnection(View v) {
        // Repeated taps are dropped before any chat screen is opened.
        if (SystemWrapperUtil.isFastClick()) return;
        if (SaveUserData.getInstance().isNotVisitor()) {
            // Chat is opened by position id; visitors take the else branch and are sent to login
            // instead.
            ImUtil.requestGotoChat(this, "", jobDetail.getPK_WPID(), false, false);

            // Only a first contact marks a reload: on return, onResume re-requests the detail so
            // the button text switches from the first-contact label to the continue label.
            if (!jobDetail.isConnect())needReload = true;

            // Analytics event carries the position id and an empty user id.
            Map<String,Object> map = new HashMap<>();
            map.put("userId","");
            map.put("PK_WPID",jobDetail.getPK_WPID());
            MobclickAgent.onEventObject(this,"job_detail_open_conversation",map);
        } else {
            Utils.gotoLogin(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Consuming the flag once means later resumes do not re-request unless chat is opened
        // again for an unconnected position.
        if (needReload) {
            requestJobDetail(pkWpid);
            needReload = false;
        }
        // Map resume is forwarded on every resume, independent of the reload.
        mapView.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, so a cancelled edit leaves this screen as it
        // was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // The edit button passes this request code; after a successful edit this screen
                // closes with RESULT_OK so the caller can refresh instead of showing stale data.
                case AppConstants.ReqCode.EDIT_WORK_POSITION:
                    setResult(Activity.RESULT_OK);
                    finish();
                    break;
            }
        }
    }

    private void  bindListeners() {
        // The edit screen is opened for result so onActivityResult can close this screen after a
        // successful edit.
        editBtn.setOnClickListener(v -> PublicJobPostInfoActivity.launchActivity(JobDetailActivity.this, AppConstants.ReqCode.EDIT_WORK_POSITION, pkWpid));
        sharingIb.setOnClickListener(v -> {
            if (SaveUserData.getInstance().isNotVisitor()) {
                // Tapping before the detail has loaded does nothing, since the dialog needs the
                // loaded job.
                if (jobDetail != null) {
                    showSharingDialog(jobDetail);
                }
            } else {
                Utils.gotoLogin(this);
            }
        });
        collectionIb.setOnClickListener(v -> {
            if (SaveUserData.getInstance().isNotVisitor()) {
                // Both the id and a loaded detail are required before a collect or cancel call is
                // sent.
                if (!TextUtils.isEmpty(pkWpid) && jobDetail != null) {
                    toggleCollection(pkWpid);
                }
            } else {
                Utils.gotoLogin(this);
            }
        });
        reportIb.setOnClickListener(v -> {
            if (SaveUserData.getInstance().isNotVisitor()) {
                if (!TextUtils.isEmpty(pkWpid) && jobDetail != null) {
                    JobReportActivity.launchActivity(JobDetailActivity.this, 0, 0, pkWpid);
                }
            } else {
                Utils.gotoLogin(this);
            }
        });

        enterpriseDetailLl.setOnClickListener(v -> {
            if (SaveUserData.getInstance().isNotVisitor()) {
                // HR viewers get no enterprise navigation from the full layout.
                if (!isHr && jobDetail != null) {
                    EnterpriseDetailActivity.launchActivity(this, 0, jobDetail.getEnterprise().getEnterpriseID(),jobDetail.getEnterprise().getName());
                }
            } else {
                Utils.gotoLogin(this);
            }
        });
        // Registered on the scroll view's tree, so JobDetailScrollListener receives every global
        // layout pass of that view.
        contentScrollView.getViewTreeObserver().addOnGlobalLayoutListener(new JobDetailScrollListener(this));
    }

    private void initMap(TencentMap tencentMap) {
        // The logo position and the map type constant below are passed to the SDK as given.
        tencentMap.getUiSettings().setLogoPosition(1);

        // All gestures and the scale view are disabled, so the map is a fixed preview centred by
        // showMapMarker.
        tencentMap.getUiSettings().setAllGesturesEnabled(false);
        tencentMap.getUiSettings().setScaleViewEnabled(false);
        tencentMap.setMapType(1000);

        tencentMap.addOnMapLoadedCallback(() -> {
        });
    }

    private void requestJobDetail(String PK_WPID) {
        // This exact URL string is also the key that onRequestSuccess and onRequestFail match, so
        // the three must stay identical.
        String httpUrl = "https://openapi.recruit.example/Recruit/OpenService/V1/WorkPosition/PositionDetails";
        Map<String, Object> map = RequestMapData.singleMap();
        map.put("PK_WPID", PK_WPID);
        // The response arrives asynchronously in onRequestSuccess, parsed as JobDetailBean.
        requestData(httpUrl, map, JobDetailBean.class, "");
    }

    private void initData() {
        Intent data = getIntent();

        // When the intent is null, the ids stay null and editable stays false.
        if (data != null) {
            pkWpid = getIntent().getStringExtra("pk_wpid");
            pkPeid = getIntent().getStringExtra("pk_peid");
            editable = getIntent().getBooleanExtra("editable", false);
        }
        editBtn.setVisibility(editable ? View.VISIBLE : View.GONE);

        // Issued before the map is obtained; showMapMarker skips the marker while tencentMap is
        // null.
        requestJobDetail(pkWpid);

        tencentMap = mapView.getMap();
        initMap(tencentMap);
    }

    private void initView() {
        inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        jobDetailOptionsRl.setVisibility(View.VISIBLE);
        // HR viewers never see recommendations, so the section and its divider are hidden up
        // front.
        if (isHr){
            recommendIntervalLineView.setVisibility(View.GONE);
            recommendLl.setVisibility(View.GONE);
        }

        // Starts hidden; fillJobDetail shows it only for non-HR viewers once the full layout is
        // rendered.
        connectionBtn.setVisibility(View.GONE);
    }

    /**
     * 打开职位详情
     */
    public static void launchActivity(Activity activity, @IntRange(from = 0, to = Short.MAX_VALUE) int requestCode, String posId, boolean editable) {
        // The request code is limited to 0..Short.MAX_VALUE by the annotation; RESULT_OK after an
        // edit comes back to the caller under it.
        Intent intent = new Intent(activity, JobDetailActivity.class);
        appendData(intent, posId, editable);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void launchActivity(Fragment fragment, @IntRange(from = 0, to = Short.MAX_VALUE) int requestCode, String posId, boolean editable) {
        // The fragment variant starts the activity from the fragment, so the result goes to that
        // fragment's onActivityResult.
        Intent intent = new Intent(fragment.getActivity(), JobDetailActivity.class);
        appendData(intent, posId, editable);
        fragment.startActivityForResult(intent, requestCode);
    }

    public static void launchActivity(Activity activity, @IntRange(from = 0, to = Short.MAX_VALUE) int requestCode, String posId,String pkPeid, boolean editable) {
        Intent intent = new Intent(activity, JobDetailActivity.class);
        // The only entry point that also passes the "pk_peid" extra.
        appendData(intent, posId,pkPeid, editable);
        activity.startActivityForResult(intent, requestCode);
    }

    private static void appendData(Intent intent, String posId, boolean editable) {
        // These keys must match the ones initData reads; a mismatch would leave pkWpid null and
        // the detail request without an id.
        intent.putExtra("pk_wpid", posId);
        intent.putExtra("editable", editable);
    }

    private static void appendData(Intent intent, String posId,String pkPeid, boolean editable) {
        intent.putExtra("pk_wpid", posId);
        intent.putExtra("pk_peid", pkPeid);
        intent.putExtra("editable", editable);
    }

    /**
     * 显示分享对话框
     */
    private void showSharingDialog(JobDetailBean.DataBean job) {
        // The dialog gets share mode 0 and the loaded job as serializable arguments, and cannot be
        // dismissed by back or outside taps.
        JobDetailSharingDialog mShareDialog = new JobDetailSharingDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("share_mode", 0);
        bundle.putSerializable("job_detail", job);
        mShareDialog.setArguments(bundle);
        mShareDialog.setCancelable(false);

        getSupportFragmentManager()
                .beginTransaction()
                .add(mShareDialog, "job_detail_sharing_dialog")
                .commitAllowingStateLoss();
    }

    /**
     * 在中心点添加Marker
     */
    private void showMapMarker(JobDetailBean.DataBean dataBean) {
        // Nothing happens until the map has been obtained in initData.
        if (tencentMap != null) {
            mapView.setVisibility(View.VISIBLE);

            // Camera goes to the work coordinates at zoom 16 with tilt 0 and bearing 0.
            CameraUpdate cameraPosition = CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(dataBean.getWorkLat(), dataBean.getWorkLng()), 16f, 0f, 0f));
            //直接移动,不产生动画过程
            tencentMap.moveCamera(cameraPosition);

            // The marker uses the same coordinates as the camera, so it sits at the view centre.
            LatLng latLng = new LatLng(dataBean.getWorkLat(), dataBean.getWorkLng());
            //添加图标
            MarkerOptions markerOptions = new MarkerOptions(latLng);
            markerOptions.infoWindowEnable(true);
            // The info window has an empty title and the enterprise name as snippet; it is opened
            // right after the marker is added.
            markerOptions.title("").snippet(dataBean.getEnterprise().getName()).icon(BitmapDescriptorFactory.fromResource(R.mipmap.post_position));
            Marker marker = tencentMap.addMarker(markerOptions);
            if (marker != null) {
                marker.showInfoWindow();
            }
        }
    }

    /**
     * 切换收藏
     *
     * @param pkWpid 职位ID
     */
    private void toggleCollection(String pkWpid) {
        Map<String, Object> map = RequestMapData.singleMap();
        map.put("PK_WPID", pkWpid);

        // The endpoint is chosen from the current state: collected sends the cancel call,
        // otherwise the mark call; the state itself changes only on a successful reply.
        if (isCollected) {
            requestData("https://openapi.recruit.example/Recruit/OpenService/V1/WorkPositionMarker/CancelMarkerPosition", map, BaseJsonBean.class, "");
        } else {
            requestData("https://openapi.recruit.example/Recruit/OpenService/V1/WorkPositionMarker/MarkerPosition", map, BaseJsonBean.class, "");
        }
    }

    @Override
    protected void onRequestSuccess(Object data, String url) {
        // Replies that arrive while the activity is finishing are dropped before touching views.
        if (isFinishing()) return;
        // URLs are first mapped to an index, then dispatched; a URL not listed stays -1 and is
        // ignored.
        int i = -1;
        switch (url) {
            case "https://openapi.recruit.example/Recruit/OpenService/V1/WorkPosition/PositionDetails":
                i = 0;
                break;
            case "https://openapi.recruit.example/Recruit/OpenService/V1/WorkPositionMarker/MarkerPosition":
                i = 1;
                break;
            case "https://openapi.recruit.example/Recruit/OpenService/V1/WorkPositionMarker/CancelMarkerPosition":
                i = 2;
                break;
            case "https://openapi.recruit.example/Recruit/OpenService/V1/WorkPosition/GetDetailNominateList":
                i = 3;
                break;
            default:
                break;
        }
        switch (i) {
            case 0://request job detail success
                // The detail is stored before rendering, so requestRecommendList sees a non-null
                // jobDetail.
                jobDetail = ((JobDetailBean) data).getData();
                openHomeActivityUrl(jobDetail);
                break;
            case 1://request collect success
                // Any errCode other than 200 leaves the state and icon unchanged, with no toast.
                if (((BaseJsonBean) data).getErrCode() == 200) {
                    isCollected = true;
                    onCollectSuccess();
                }
                break;
            case 2://request cancel collect success
                if (((BaseJsonBean) data).getErrCode() == 200) {
                    isCollected = false;
                    onCancelCollectSuccess();
                }
                break;
            case 3://请求推荐职位列表
                RecruitingListBean recruitingListBean = (RecruitingListBean) data;
                // A null body skips the list, and the section stays hidden.
                if (recruitingListBean != null) {
                    showRecommendList(recruitingListBean);
                }
                break;
            default:
                break;
        }
    }

    private void onCollectSuccess() {
        ToastUtils.showToastShort("收藏成功");
        // Only the icon and a short toast change; isCollected was already set by the caller.
        collectionIb.setImageDrawable(getResources().getDrawable(R.mipmap.post_collection_sel));
    }

    private void onCancelCollectSuccess() {
        ToastUtils.showToastShort("取消收藏");
        collectionIb.setImageDrawable(getResources().getDrawable(R.mipmap.post_collection_nor));
    }

    @Override
    protected void onRequestFail(String message, String url) {
        // Super runs first for the shared failure handling; the recommendation URL is not mapped
        // here, so its failures reach only super.
        super.onRequestFail(message, url);
        int i = -1;
        switch (url) {
            case "https://openapi.recruit.example/Recruit/OpenService/V1/WorkPosition/PositionDetails":
                i = 0;
                break;
            case "https://openapi.recruit.example/Recruit/OpenService/V1/WorkPositionMarker/MarkerPosition":
                i = 1;
                break;
            case "https://openapi.recruit.example/Recruit/OpenService/V1/WorkPositionMarker/CancelMarkerPosition":
                i = 2;
                break;
            default:
                break;
        }
        switch (i) {
            case 0://request job detail fail
                ToastUtils.showToastLong(message);
                //隐藏沟通按钮
                connectionBtn.setVisibility(View.GONE);
                break;
            case 1://request collect fail
            case 2://request cancel collect fail
                // A failed toggle only shows the message; isCollected and the icon keep their
                // previous state.
                ToastUtils.showToastLong(message);
                break;
            default:
                break;
        }
    }

    private void openHomeActivityUrl(JobDetailBean.DataBean data) {
        // A second finishing check, since this also runs directly from the success callback.
        if (isFinishing()) {
            return;
        }

        if (data != null) {
            //改变展示格式
            if (data.getStatus() != 1 && !isHr) {
                statusAbnormalLl.setVisibility(View.VISIBLE);
                statusNormalFl.setVisibility(View.GONE);
                // The brief layout drops sharing, reporting and collecting altogether.
                sharingIb.setVisibility(View.GONE);

                reportIb.setVisibility(View.GONE);
                collectionIb.setVisibility(View.GONE);

                fillBriefInfo(data);
            }else {
                statusAbnormalLl.setVisibility(View.GONE);
                statusNormalFl.setVisibility(View.VISIBLE);
                // Sharing is shown in the full layout for both HR and non-HR viewers.
                sharingIb.setVisibility(View.VISIBLE);

                // Report and collect are shown only to non-HR viewers.
                if (!isHr){
                    reportIb.setVisibility(View.VISIBLE);
                    collectionIb.setVisibility(View.VISIBLE);
                }else {
                    reportIb.setVisibility(View.GONE);
                    collectionIb.setVisibility(View.GONE);
                }

                fillJobDetail(data);

                // Recommendations are requested only after the full layout is filled, and never
                // for HR viewers.
                if (!isHr){
                    requestRecommendList();
                }
            }
        }
    }

    /**
     * Fills the brief layout: name, a requirement line of city, work time, degree and nature,
     * salary, and an enterprise block when an enterprise is present.
     */
    private void fillBriefInfo(@NonNull JobDetailBean.DataBean data) {
        ab_job_name_tv.setText(data.getWorkPositionName());
        StringBuilderUtil stringBuilderUtil = new StringBuilderUtil();
        stringBuilderUtil
                .appendWithTail(data.getCityName(), " | ")
                .appendWithTail(data.getWorkTimeText(), " | ")
                .appendWithTail(data.getDegreeName(), " | ")
                .appendWithTail(data.getWorkNatureText(), " | ");
        // The separator passed to cutTail is the same tail used for each appended segment.
        stringBuilderUtil.cutTail(" | ");
        ab_job_requirement_tv.setText(stringBuilderUtil.toString());
        ab_salary_tv.setText(data.getSalary());

        if (data.getEnterprise() != null) {
            ImageLoaderHelper.loadEnterpriseLogo(this, ab_enterprise_pic_iv,
                    data.getEnterprise().getLogoUrl());
            // The enterprise description here is city and district joined by one space.
            ab_enterprise_desc_tv.setText(String.format(Locale.getDefault(), "%s %s", data.getCityName(), data.getDistrictName()));
            ab_enterprise_name_tv.setText(data.getEnterprise().getName());

            // The brief block's click opens enterprise detail directly.
            ab_enterprise_detail_rl.setOnClickListener(v -> EnterpriseDetailActivity.launchActivity(this,0,data.getEnterprise().getEnterpriseID(),data.getEnterprise().getName()));
        }
    }

    private void fillJobDetail(@NonNull JobDetailBean.DataBean data) {
        // Collect state is taken from the response for non-HR viewers, so a reload after chat also
        // refreshes the icon.
        if (!isHr) {
            collectionIb.setVisibility(View.VISIBLE);
            isCollected = data.isIsExistWorkPositionMarker();
            collectionIb.setImageDrawable(isCollected ? getResources().getDrawable(R.mipmap.post_collection_sel) : getResources().getDrawable(R.mipmap.post_collection_nor));
        }

        jobNameTv.setText(data.getWorkPositionName());
        StringBuilderUtil stringBuilderUtil = new StringBuilderUtil();
        // Unlike the brief line, the full requirement line also includes the district, a gender
        // segment and the recruit count.
        stringBuilderUtil
                .appendWithTail(data.getCityName(), " | ")
                .appendWithTail(data.getDistrictName(), " | ")
                .appendWithTail(data.getWorkTimeText(), " | ")
                .appendWithTail(data.getDegreeName(), " | ")
                .appendWithTail(data.getWorkNatureText(), " | ");

        // WorkSex 2 gives the unrestricted label; 1 gives the male label, and any other value
        // gives the female label.
        if (data.getWorkSex() == 2 ){
            stringBuilderUtil.appendWithTail("性别要求：不限", " | ");
        }else {
            stringBuilderUtil.appendWithTail("性别要求："+(data.getWorkSex()==1?"男":"女"), " | ");
        }

        // The recruit-count segment is appended with an empty tail.
        stringBuilderUtil.appendWithTail("招聘人数："+data.getRecruitNumber(),"");

        stringBuilderUtil.cutTail(" | ");
        jobRequirementTv.setText(stringBuilderUtil.toString());
        salaryTv.setText(data.getSalary());

        // Cleared first because a reload from onResume renders again into the same container;
        // otherwise the description would appear twice.
        jobResponsibilityListLl.removeAllViews();
        TextView textView = new TextView(this);
        textView.setText(data.getWorkDescription());
        textView.setTextSize(12);
        textView.setTextColor(Color.parseColor("#666666"));
        textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        textView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        jobResponsibilityListLl.addView(textView);

        //填充企业信息
        List<String> welfare = data.getEnterprise().getWelfare();
        // Cleared for the same reason before the welfare tags are inflated.
        enterpriseGoodFl.removeAllViews();
        for (String label : welfare) {
            // Inflated with the flow layout as parent but not attached, so its layout params apply
            // before addView.
            FrameLayout flowItemLayout = (FrameLayout) inflater.inflate(R.layout.job_detail_flow_item_layout, enterpriseGoodFl, false);
            TextView tagTv = flowItemLayout.findViewById(R.id.job_detail_flow_item_tv);
            tagTv.setText(label);

            enterpriseGoodFl.addView(flowItemLayout);
        }

        // The marker is placed between the welfare tags and the enterprise block.
        showMapMarker(data);

        ImageLoaderHelper.loadEnterpriseLogo(this, enterprisePicIv, data.getEnterprise().getLogoUrl());
        enterpriseNameTv.setText(data.getEnterprise().getName());
        // The builder is reused for the enterprise line: nature, scale, then the profession names
        // joined by commas.
        stringBuilderUtil.clearContent();
        stringBuilderUtil.appendWithTail(data.getEnterprise().getNatureText(), " | ");
        stringBuilderUtil.appendWithTail(data.getEnterprise().getScaleText(), " | ");
        List<String> industryBeans = data.getEnterprise().getProfession();
        // With professions the trailing comma is cut; without them the trailing " | " is cut,
        // matching whichever tail was appended last.
        if (industryBeans != null && !industryBeans.isEmpty()) {
            for (String item : industryBeans) {
                stringBuilderUtil.appendWithTail(item, ",");
            }
            stringBuilderUtil.cutTail(",");
        } else {
            stringBuilderUtil.cutTail(" | ");
        }
        enterpriseDescTv.setText(stringBuilderUtil.toString());

        if (!isHr) {//普通用户显示沟通按钮
            connectionBtn.setVisibility(View.VISIBLE);
            // The label reflects isConnect, which is why a reload after the first chat updates it.
            connectionBtn.setText(data.isConnect() ? "继续沟通" : "立即沟通");
        }
    }

    private void requestRecommendList() {
        // Needs the loaded detail, since the request sends its position id.
        if (jobDetail != null) {
            Map<String, Object> singleMap = RequestMapData.singleMap();
            // Requests page 1 with page size 5, in the region from the recent location.
            singleMap.put("RegionID", NoahLocationManager.getInstance().getRecentRegionId(this));
            singleMap.put("PK_WPID", jobDetail.getPK_WPID());
            singleMap.put("PageIndex", 1);
            singleMap.put("PageSize", 5);
            requestData("https://openapi.recruit.example/Recruit/OpenService/V1/WorkPosition/GetDetailNominateList", singleMap, RecruitingListBean.class, "");
        }
    }

    private void showRecommendList(RecruitingListBean bean) {
        // The section and divider hidden by initView are revealed only here, when a reply arrives.
        recommendLl.setVisibility(View.VISIBLE);
        recommendIntervalLineView.setVisibility(View.VISIBLE);
        jobRecommendRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        jobRecommendRv.setHasFixedSize(true);
        // Nested scrolling is off so the list scrolls with the outer scroll view rather than by
        // itself.
        jobRecommendRv.setNestedScrollingEnabled(false);
        // A new adapter is built for each reply.
        RecruitAdapter adapter = new RecruitAdapter(R.layout.job_recommend_item_layout, bean.getData().getRows());
        jobRecommendRv.setAdapter(adapter);
    }

    /**
     * Appends one inflated tag per label to the given flow layout.
     */
    private void fillWelfareTags(LayoutInflater inflater, FlowLayout flowLayout, List<String> labels) {
        for (String label : labels) {
            FrameLayout flowItemLayout = (FrameLayout) inflater.inflate(R.layout.job_detail_flow_item_layout, null, false);
            TextView tagTv = flowItemLayout.findViewById(R.id.job_detail_flow_item_tv);
            tagTv.setText(label);

            flowLayout.addView(flowItemLayout);
        }
    }

    /**
     * Inner class, so it reaches the activity's inflater and launches a new detail screen for a
     * tapped row.
     */
    class RecruitAdapter extends BaseQuickAdapter<RecruitingListBean.RecruitingBean, BaseViewHolder> {

        /**
         * Captured once from the constructor list, so convert can tell which row is last.
         */
        private final int itemCount;
        /**
         * One builder shared by all rows; convert clears it before each use.
         */
        StringBuilderUtil util = new StringBuilderUtil();

        public RecruitAdapter(int layoutResId, @Nullable List<RecruitingListBean.RecruitingBean> data) {
            super(layoutResId, data);
            itemCount = data != null ? data.size() : 0;
            // Child clicks come from recommend_company_root_ll, registered in convert; each opens
            // a non-editable detail with request code 0.
            setOnItemChildClickListener((adapter, view, position) -> {
                if (data != null && !data.isEmpty()) {
                    JobDetailActivity.launchActivity(JobDetailActivity.this, 0, data.get(position).getPK_WPID(), false);
                }
            });
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, RecruitingListBean.RecruitingBean item) {
            ImageLoaderHelper.loadEnterpriseLogo(JobDetailActivity.this, (ImageView) helper.getView(R.id.recommend_company_pic_iv), item.getEnterprise().getLogoUrl());
            helper.setText(R.id.recommend_job_name_tv, item.getWorkPositionName());

            util.clearContent();
            util.appendWithTail(item.getCityName(), " | ");
            util.appendWithTail(item.getWorkTime(), " | ");
            util.appendWithTail(item.getDegreeName(), "");
            util.cutTail(" | ");
            helper.setText(R.id.recommend_job_desc_tv, util.toString());

            helper.setText(R.id.recommend_company_tv, item.getEnterpriseName());
            helper.setText(R.id.recommend_job_salary_tv, item.getSalary());
            helper.addOnClickListener(R.id.recommend_company_root_ll);

            fillWelfareTags(inflater, (FlowLayout) helper.getView(R.id.welfare_flow_layout), item.getWelfare());

            // Example: with 5 rows, only position 4 hides its divider line.
            if(helper.getLayoutPosition() == itemCount - 1) {
                helper.setVisible(R.id.recommend_interval_line,false);
            }
        }
    }
}
