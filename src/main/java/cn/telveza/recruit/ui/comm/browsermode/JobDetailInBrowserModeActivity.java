/*
 * Shows a job posting, looked up by the position id in the launch intent, as a read-only page.
 * Nearly every tappable element opens one confirmation dialog, and confirming it finishes the page
 * with RESULT_OK. initUi builds the toolbar icons and wires the listeners, then onRefresh requests
 * the detail. A successful reply runs bindJobDetail, which fills the job, HR, agency and company
 * sections and then requests up to five similar positions for the recycler list. Scroll offsets
 * recorded at layout time keep the three-tab header and the scroll position in step in both
 * directions. The toolbar theme follows the app bar collapse fraction. Distance text comes from a
 * straight-line distance, a walking route or a transit route, depending on range and walking time.
 */
package cn.telveza.recruit.ui.comm.browsermode;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaMetadataRetriever;
import android.os.AsyncTask;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.NZPApplication;
import cn.telveza.recruit.bean.im.SayHelloDefaultBean;
import cn.telveza.recruit.bean.job.EnterpriseDTO;
import cn.telveza.recruit.bean.job.HRDTO;
import cn.telveza.recruit.bean.job.JobDetail2Bean;
import cn.telveza.recruit.bean.job.RecruitingListBean2;
import cn.telveza.recruit.bean.job.WorkPositionDTO;
import cn.telveza.recruit.event.CloseOldConversationPageEvent;
import cn.telveza.recruit.global.location.LocationInfoBean;
import cn.telveza.recruit.global.location.NoahLocationManager;
import cn.telveza.recruit.im.ImUtil;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.comm.dialog.DialogUtil;
import cn.telveza.recruit.ui2.comm.adapter.ImageVideoVpAdapter;
import cn.telveza.recruit.ui2.normal.detail.ThreeTabLayout;
import cn.telveza.recruit.util.ColorUtil;
import cn.telveza.recruit.util.ConvertUtils;
import cn.telveza.recruit.util.LogUtil;
import cn.telveza.recruit.util.NumberUtil;
import cn.telveza.recruit.util.StringBuilderUtil;
import cn.telveza.recruit.util.StringUtil;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.util.imageloader.ImageLoaderHelper;
import cn.telveza.recruit.viewslib.view.scrollview.ListenedScrollView;
import cn.telveza.recruit.viewslib.viewgroup.ExCoLinearLayout;
import cn.telveza.recruit.wigt.CustomLableLayout;
import cn.telveza.recruit.wigt.FlowLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.tencent.lbssearch.TencentSearch;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.param.TransitParam;
import com.tencent.lbssearch.object.param.WalkingParam;
import com.tencent.lbssearch.object.result.TransitResultObject;
import com.tencent.lbssearch.object.result.WalkingResultObject;
import com.tencent.map.geolocation.TencentLocationUtils;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * <p>描述：适用于浏览器URL的职位详情页</p>
 */
public class JobDetailInBrowserModeActivity extends BaseActivity {

    /**
     * Tag used only by the route-planning failure logs in updateDistance.
     */
    private static final String LOG_TAG = "JobDetail2Activity";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.jobDetailTopCl)
    ConstraintLayout jobDetailTopCl;
    @BindView(R.id.jobNameTv)
    TextView jobNameTv;
    @BindView(R.id.salaryTv)
    TextView salaryTv;
    @BindView(R.id.jobDescFl)
    FlowLayout jobDescFl;
    @BindView(R.id.jobDescTv)
    TextView jobDescTv;
    @BindView(R.id.jobResponsibilityListLl)
    LinearLayout jobResponsibilityListLl;
    @BindView(R.id.locationAddressTv)
    TextView locationAddressTv;
    @BindView(R.id.locationAddressDescTv)
    TextView locationAddressDescTv;
    @BindView(R.id.descTv)
    TextView descTv;
    @BindView(R.id.workNatureSymbolTv)
    TextView workNatureSymbolTv;
    @BindView(R.id.companyTitleLl)
    LinearLayout companyTitleLl;
    @BindView(R.id.companyMatchingAnalysisTopView)
    View companyMatchingAnalysisTopView;
    @BindView(R.id.companyMatchingAnalysisLl)
    LinearLayout companyMatchingAnalysisLl;
    @BindView(R.id.companyInfoLl)
    LinearLayout companyInfoLl;
    @BindView(R.id.companyLogoIv)
    QMUIRadiusImageView2 companyLogoIv;
    @BindView(R.id.startEnterpriseTv)
    TextView startEnterpriseTv;
    @BindView(R.id.companyNameTv)
    TextView companyNameTv;
    @BindView(R.id.companyDescTv)
    TextView companyDescTv;
    @BindView(R.id.companyIntroduceTv)
    TextView companyIntroduceTv;
    @BindView(R.id.companyWelfareTopLine)
    View companyWelfareTopLine;
    @BindView(R.id.companyStarIv)
    ImageView companyStarIv;
    @BindView(R.id.companyWelfareTv)
    TextView companyWelfareTv;
    @BindView(R.id.companyWelfareLl)
    LinearLayout companyWelfareLl;
    @BindView(R.id.companyWelfareFlow)
    FlowLayout companyWelfareFlow;
    @BindView(R.id.companyBigVp)
    ViewPager companyBigVp;
    @BindView(R.id.companyBigVpFl)
    QMUIFrameLayout companyBigVpFl;
    @BindView(R.id.companySimilarityTv)
    TextView companySimilarityTv;
    @BindView(R.id.recommendPositionRv)
    RecyclerView recommendPositionRv;
    @BindView(R.id.companySimilarityLl)
    LinearLayout companySimilarityLl;
    @BindView(R.id.avatarIv)
    ImageView avatarIv;
    @BindView(R.id.hrAvatarIv)
    ImageView hrAvatarIv;
    @BindView(R.id.hrNameTv)
    TextView hrNameTv;
    @BindView(R.id.companyPositionTv)
    TextView companyPositionTv;
    @BindView(R.id.hrDotIv)
    ImageView hrDotIv;
    @BindView(R.id.hrStateTv)
    TextView hrStateTv;
    @BindView(R.id.hrInfoRl)
    RelativeLayout hrInfoRl;
    @BindView(R.id.targetDescTv)
    TextView targetDescTv;
    @BindView(R.id.quicklyInterviewRl)
    RelativeLayout quicklyInterviewRl;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.backIv)
    ImageView backIv;
    @BindView(R.id.titleTv)
    TextView titleTv;
    /**
     * These three toolbar icons are not bound from the layout. initUi creates them in code and
     * adds them to optionMenuLl.
     */
    private ImageView collectIv;
    private ImageView forwardIv;
    private ImageView moreIv;
    @BindView(R.id.collapsingToolbarLayout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.optionMenuLl)
    LinearLayout optionMenuLl;
    @BindView(R.id.listenedScrollView)
    ListenedScrollView listenedScrollView;
    @BindView(R.id.threeTabLayout)
    ThreeTabLayout threeTabLayout;
    @BindView(R.id.bottomLl)
    LinearLayout bottomLl;
    @BindView(R.id.locationBgView)
    View locationBgView;
    @BindView(R.id.leftBtnTv)
    TextView leftBtnTv;
    /**
     * The layout's right-hand bottom button is held under the name talkTv and routed to
     * onTalkClick.
     */
    @BindView(R.id.rightBtnTv)
    TextView talkTv;
    @BindView(R.id.targetBgView)
    View targetBgView;
    @BindView(R.id.targetGroup)
    Group targetGroup;
    @BindView(R.id.agencyRecruitView)
    View agencyRecruitView;
    @BindView(R.id.agencyRecruitLl)
    ExCoLinearLayout agencyRecruitLl;
    @BindView(R.id.bottomTv)
    TextView bottomTv;
    @BindView(R.id.bottomIv)
    ImageView bottomIv;
    @BindView(R.id.agencyBlockRl)
    RelativeLayout agencyBlockRl;

    /**
     * 职位uid
     */
    private String pkWpid;
    /**
     * 职位详情接口返回
     */
    private JobDetail2Bean detailBean;
    /**
     * 职位详情数据
     */
    private JobDetail2Bean.DataBean detailData;
    /**
     * 公司图片视频适配器
     */
    private ImageVideoVpAdapter mediaAdapter;

    /**
     * 是否已收藏
     */
    private boolean marked;
    /**
     * initUi loads all of these once. currentCollectIcon holds the unselected collect icon that
     * matches the current toolbar theme: dark when the bar is collapsed past the threshold, light
     * otherwise.
     */
    private Drawable backBlackIcon, backWhiteIcon, collectNormalIcon, collectSelectedIcon, collectLightIcon, forwardIcon, forwardLightIcon,
            moreDarkIcon, moreLightIcon, currentCollectIcon;
    /**
     * 距离大概数值,公里单位的,不带km
     */
    private String distanceKm;

    /**
     * 是否可编辑
     */
    private static final String EDITABLE_KEY = "editable";
    /**
     * PK_WPID	职位ID
     */
    private static final String PK_WPID_KEY = "pk_wpid";
    /**
     * 是否从智选页面打开
     */
    private static final String SMART_MATCH_KEY = "is_smart_match";

    /**
     * Tab positions as ThreeTabLayout reports them and as scrollToTab and onScrollChanged treat
     * them: 0 is the job, 1 the company, 2 the similar list.
     */
    private static final int TAB_JOB = 0;
    private static final int TAB_COMPANY = 1;
    private static final int TAB_SIMILARITY = 2;

    /**
     * One scratch Rect shared by every layout callback, so measuring the section tops allocates
     * nothing.
     */
    private final Rect hitRect = new Rect();
    /**
     * Vertical scroll offsets of the company section and the similar-positions section inside
     * listenedScrollView. They stay 0 until the first layout pass records them.
     */
    private int companyInfoTop;
	private int similarityTop;

    /**
     * The tab listener calls this. It first collapses the app bar with animation, so the scroll
     * view takes the full height. It then scrolls smoothly to the top for tab 0, or to the
     * recorded section top for tab 1. Any other position goes to the similar section.
     */
    private void scrollToTab(int position) {
	    appBarLayout.setExpanded(false, true);
	    if (position == 0) {
		    listenedScrollView.smoothScrollTo(0, 0);
	    } else if (position == 1) {
		    listenedScrollView.smoothScrollTo(0, companyInfoTop);
	    } else {
		    listenedScrollView.smoothScrollTo(0, similarityTop);
	    }
    }

	/**
	 * Picks the highlighted tab from the current scroll offset t and the recorded section tops.
	 * Example: with companyInfoTop 800 and similarityTop 1600, t = 1000 checks tab 1, and t = 1600
	 * checks tab 2.
	 */
	private void onScrollChanged(int l, int t, int oldl, int oldt) {
		if (t < companyInfoTop) {
			// 顶部
			threeTabLayout.check(0);
		} else if (t >= companyInfoTop && t < similarityTop) {
			// 中部
			threeTabLayout.check(1);
		} else {
			// 底部
			threeTabLayout.check(2);
		}
	}

	/**
	 * Like every other action in this page, a tap on the company title only asks whether to leave.
	 */
	private void onCompanyTitleClick(View v) {
        showBackDialog();
    }

    private void onLocationBgClick(View v) {
        showBackDialog();
    }

    private void onTargetBgClick(View v) {
        showBackDialog();
    }

    private void onAvatarClick(View v) {
        showBackDialog();
    }

    /**
     * Loads a video's first frame on a background thread. The ImageView is held weakly, so a
     * pending task does not keep a finished page alive.
     */
    @Deprecated
    static class VideoFirstFrameTask extends AsyncTask<String, String, Bitmap> {

        private final WeakReference<ImageView> imageRef;

        public VideoFirstFrameTask(ImageView ivVpImage) {
            imageRef = new WeakReference<>(ivVpImage);
        }

        @Override
        protected Bitmap doInBackground(String... strings) {
            //在后台获取第一帧
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                // Passes an empty header map with the URL. Any failure here frees the retriever
                // and yields null, which leaves the image unchanged.
                retriever.setDataSource(strings[0], new HashMap<String, String>());

            } catch (Exception ex) {
                LogUtil.showDebug("解析视频第一帧异常");
                releaseRetriever(retriever);
                return null;
            }
            // MediaMetadataRetriever takes the time in microseconds, so this asks for the frame
            // nearest 100 µs into the video.
            Bitmap frame = retriever.getFrameAtTime(100);
            releaseRetriever(retriever);
            return frame;
        }

        /**
         * Swallows any exception from release, so cleanup can never turn a decoded frame into a
         * crash.
         */
        private static void releaseRetriever(MediaMetadataRetriever retriever) {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            ImageView imageView = imageRef.get();
            // Sets the frame only if the view still exists and its Activity is not finishing. A
            // null bitmap keeps whatever image the view already shows.
            if (imageView != null && imageView.getContext() instanceof Activity && !((Activity) imageView.getContext()).isFinishing()) {
                if (bitmap != null) {
                    imageView.setImageBitmap(bitmap);
                }
            }
        }
    }

	/**
	 * 统一处理显示为未收藏时的更新
	 */
	private void showUncollected(boolean showToast) {
		if (showToast) {
			ToastUtils.showToastShort("取消收藏");
		}
		// Re-enables the icon, which initUi disables until the detail has loaded. It uses
		// currentCollectIcon rather than a fixed drawable, so the icon matches the toolbar's
		// current light or dark theme.
		collectIv.setEnabled(true);
		collectIv.setImageDrawable(currentCollectIcon);
	}

	/**
	 * 统一处理显示为已收藏时的更新
	 */
	private void showCollected(boolean showToast) {
		if (showToast) {
			ToastUtils.showToastShort("收藏成功");
		}
		collectIv.setEnabled(true);
		collectIv.setImageDrawable(collectSelectedIcon);
	}

    /**
     * 绑定职位详情数据
     */
    @SuppressLint("SetTextI18n")
    private void bindJobDetail(JobDetail2Bean.DataBean data) {
        // Each section below is shown or hidden according to whether its DTO is null. Re-binding
        // after a refresh is allowed, because every dynamic container is cleared before it is
        // refilled.
        HRDTO hr = data.getHR();
        EnterpriseDTO enterprise = data.getEnterprise();
        WorkPositionDTO workPosition = data.getWorkPosition();
        // Stored so that onAppBarOffsetChanged keeps showing the selected icon when it swaps the
        // toolbar theme.
        marked = data.isMarked();
        if (data.isMarked()) {
            //已收藏
	        showCollected(false);
        } else {
	        //未收藏
	        showUncollected(false);
        }
        if (hr != null) {
            ImageLoaderHelper.loadPersonPortrait(this, hrAvatarIv, hr.getHeadPortrait());
            hrNameTv.setText(hr.getName());
            // INVISIBLE rather than GONE, so the row keeps its layout space when no status is
            // given.
            if (!TextUtils.isEmpty(hr.getOnlineStatus())) {
                hrStateTv.setVisibility(View.VISIBLE);
                hrDotIv.setVisibility(View.VISIBLE);
                hrStateTv.setText(hr.getOnlineStatus());
            } else {
                hrStateTv.setVisibility(View.INVISIBLE);
                hrDotIv.setVisibility(View.INVISIBLE);
            }
            if (hr.getPositionCount() > 0) {
                targetGroup.setVisibility(View.VISIBLE);
                // The digit count of the number sets the end of the orange span. The text starts
                // with four characters ahead of the number, so the span always begins at index 4.
                // Example: 12 positions gives the span 4 to 6 over "12".
                int length = String.valueOf(hr.getPositionCount()).length();
                SpannableString ss = new SpannableString(String.format(Locale.CHINA, "本HR有%d个岗位指标", hr.getPositionCount()));
                ss.setSpan(new ForegroundColorSpan(Color.parseColor("#FD7240")), 4, 4 + length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                targetDescTv.setText(ss);
            } else {
                targetGroup.setVisibility(View.GONE);
            }
            // The target-row tap and the HR-row tap are wired only inside this null check. The
            // logo tap is wired only when an enterprise is also present.
            targetBgView.setOnClickListener(v -> onTargetBgClick(v));
            if (enterprise != null) {
                ImageLoaderHelper.loadEnterpriseLogo(this, avatarIv, enterprise.getLogo());
                avatarIv.setOnClickListener(v -> onAvatarClick(v));
                // Joins abbreviation and HR title with " · " when both are non-empty. Otherwise it
                // shows the abbreviation, and if that is empty too it falls back to the HR title,
                // which may itself be empty.
                if (!TextUtils.isEmpty(enterprise.getAbbreviation()) && !TextUtils.isEmpty(hr.getPosition())) {
                    companyPositionTv.setText(enterprise.getAbbreviation() + " · " + hr.getPosition());
                } else if (!TextUtils.isEmpty(enterprise.getAbbreviation())) {
                    companyPositionTv.setText(enterprise.getAbbreviation());
                } else {
                    companyPositionTv.setText(hr.getPosition());
                }
                hrInfoRl.setOnClickListener(v -> onHrInfoClick(v));
            }
        }

        //职位信息板块
        if (workPosition != null) {
            //头部
            jobNameTv.setText(workPosition.getName());
            salaryTv.setText(StringUtil.emptyOther(workPosition.getSalary(), ""));
            quicklyInterviewRl.setVisibility(workPosition.getSpeedRecruit() ? View.VISIBLE : View.GONE);

            List<String> advantageList = workPosition.getAdvantage();
            // Cleared first so that a second bind does not add the advantage chips twice.
            jobDescFl.removeAllViews();
            for (String advantage : advantageList) {
                @SuppressLint("InflateParams")
                FrameLayout inflate = (FrameLayout) View.inflate(this, R.layout.job_detail_flow_item_layout, null);
                TextView jobDetailFlowItemTv = inflate.findViewById(R.id.job_detail_flow_item_tv);
                jobDetailFlowItemTv.setText(advantage);
                jobDescFl.addView(inflate);
            }
            //工作职责
            jobResponsibilityListLl.removeAllViews();
            jobResponsibilityListLl.setOrientation(LinearLayout.VERTICAL);

            // The heading and the description are plain TextViews made in code. Sizes come from
            // dimens in pixels, hence COMPLEX_UNIT_PX.
            TextView zhizeTv = new TextView(this);
            zhizeTv.setText("工作职责");
            zhizeTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_size_13));
            zhizeTv.setTextColor(getResources().getColor(R.color.common_deep_gray_text_color));
            jobResponsibilityListLl.addView(zhizeTv);

            TextView descriptionTv = new TextView(this);
            descriptionTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_size_13));
            // A null description becomes an empty string. Otherwise the text is trimmed, so
            // leading or trailing blank lines do not add height.
            descriptionTv.setText(workPosition.getDescription() == null ? "" : workPosition.getDescription().trim());
            descriptionTv.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            descriptionTv.setLineSpacing(ConvertUtils.dp2px(5), 1f);
            descriptionTv.setTextColor(getResources().getColor(R.color.common_deep_gray_text_color));

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, getResources().getDimensionPixelSize(R.dimen.common_padding_10), 0, 0);

            jobResponsibilityListLl.addView(descriptionTv, layoutParams);

            //地址
            locationAddressTv.setText(String.format(Locale.CHINA, "%s%s%s%s",
                    StringUtil.emptyOther(workPosition.getProvince(), ""),
                    StringUtil.emptyOther(workPosition.getCity(), ""),
                    StringUtil.emptyOther(workPosition.getDistrict(), ""),
                    StringUtil.emptyOther(workPosition.getAddress(), "")));
            // Fallback starting coordinates, used only when the location manager has no location
            // info.
            double curLatitude = 38.046651;
            double curLongitude = 114.611886;
            LocationInfoBean bdLocationBean = NoahLocationManager.getInstance().getLocationInfoBean();
            if (bdLocationBean != null) {
                curLatitude = bdLocationBean.getLatitude();
                curLongitude = bdLocationBean.getLongitude();
            }
            // Distance is worked out only when both work coordinates are positive. Otherwise the
            // distance text is left as the layout sets it.
            if (workPosition.getWorkLat() > 0 && workPosition.getWorkLng() > 0) {
                try {
                    updateDistance(true, curLatitude, curLongitude, workPosition.getWorkLat(), workPosition.getWorkLng());
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception thrown synchronously while starting the distance lookup is
                    // replaced by a fixed "no distance info" message.
                    locationAddressDescTv.setText("未获取到距离信息");
                }
            }
            //工作时间,学历
            descTv.setText(String.format(Locale.CHINA, "%s | %s", StringUtil.emptyOther(workPosition.getWorkTime(), ""), StringUtil.emptyOther(workPosition.getDegree(), "")));
            //工作性质
            int workNatureInt = workPosition.getWorkNature();
            // 0 hides the badge. 1 shows 兼 on orange, 2 and 3 show 校 on green, and 99 shows 代 on
            // blue. Any other value shows a blank blue badge.
            if (workNatureInt == 0) {
                workNatureSymbolTv.setVisibility(View.GONE);
            } else {
                workNatureSymbolTv.setVisibility(View.VISIBLE);
                String workNatureText;
                int backColor;
                switch (workNatureInt) {
                    case 1:
                        backColor = Color.parseColor("#FFAA33");
                        workNatureText = "兼";
                        break;
                    case 2:
                    case 3:
                        backColor = Color.parseColor("#26C59C");
                        workNatureText = "校";
                        break;
                    case 99:
                        backColor = Color.parseColor("#46A6FF");
                        workNatureText = "代";
                        break;
                    default:
                        workNatureText = "";
                        backColor = Color.parseColor("#46A6FF");
                        break;
                }
                // A rectangle with 1 dp corners in the chosen colour is built per bind, so each
                // badge gets its own background drawable.
                GradientDrawable gd = new GradientDrawable();
                gd.setShape(GradientDrawable.RECTANGLE);
                int radius = ConvertUtils.dp2px(1);
                gd.setCornerRadius(radius);
                gd.setColor(backColor);
                workNatureSymbolTv.setBackground(gd);
                workNatureSymbolTv.setVisibility(View.VISIBLE);
                workNatureSymbolTv.setTextColor(Color.WHITE);
                workNatureSymbolTv.setText(workNatureText);

            }
        }

	    /*
	    代招企业信息
	     */
        JobDetail2Bean.ROEnterpriseBean agencyEnterprise = data.getROEnterprise();
        // Only a position with an agency enterprise shows this block. Its card is re-inflated into
        // a cleared container on each bind.
        if (agencyEnterprise != null) {
            agencyBlockRl.setVisibility(View.VISIBLE);
            agencyRecruitView.setVisibility(View.VISIBLE);
            agencyRecruitLl.removeAllViews();
	        // Inflated against the container for layout params but not attached here. It is then
	        // added once at the next step with match-parent width.
	        LinearLayout agencyView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.activity_job_detail2_agency, agencyRecruitLl, false);
	        agencyView.setLayoutParams(new LinearLayout.LayoutParams(
			        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
	        agencyRecruitLl.addView(agencyView);
            // The expandable container is capped at 85 dp when collapsed, but it starts expanded,
            // so the footer reads 收起 with an up arrow.
            agencyRecruitLl.setLimitHeight(ConvertUtils.dp2px(85));
            agencyRecruitLl.setIsExpand(true);
	        bottomTv.setText("收起");
	        bottomIv.setImageResource(R.drawable.arrow_up);
            bottomLl.setOnClickListener(view -> {
                onBottomClick(view);
            });
	        TextView agencyNameTv = agencyView.findViewById(R.id.agencyNameTv);
	        TextView agencyCityTv = agencyView.findViewById(R.id.agencyCityTv);
	        TextView agencyCapitalTv = agencyView.findViewById(R.id.agencyCapitalTv);
	        TextView agencyProfessionTv = agencyView.findViewById(R.id.agencyProfessionTv);
	        TextView agencyScaleTv = agencyView.findViewById(R.id.agencyScaleTv);
	        TextView agencyRecommendTv = agencyView.findViewById(R.id.agencyRecommendTv);

	        // Each line starts with a five-character label, four characters plus the full-width
	        // colon. highlightLabel greys exactly that prefix. A null field appears as the text
	        // "null" after the label.
	        String agencyName = "公司名称：" + agencyEnterprise.getName();
	        String agencyCity = "公司城市：" + agencyEnterprise.getCityName();
	        String agencyCapital = "融资阶段：" + agencyEnterprise.getCapital();
	        String agencyProfession = "所在行业：" + agencyEnterprise.getProfession();
	        String agencyScale = "人员规模：" + agencyEnterprise.getScale();
	        String agencyRecommend = "公司简介：" + agencyEnterprise.getRecommend();
	        agencyNameTv.setText(highlightLabel(agencyName));
	        agencyCityTv.setText(highlightLabel(agencyCity));
	        agencyCapitalTv.setText(highlightLabel(agencyCapital));
	        agencyProfessionTv.setText(highlightLabel(agencyProfession));
	        agencyScaleTv.setText(highlightLabel(agencyScale));
	        agencyRecommendTv.setText(highlightLabel(agencyRecommend));

        } else {
            agencyBlockRl.setVisibility(View.GONE);
            agencyRecruitView.setVisibility(View.GONE);
        }

        if (enterprise != null) {
            startEnterpriseTv.setVisibility(enterprise.getWellknown() ? View.VISIBLE : View.GONE);
            // The abbreviation is passed first and the full name second. The logo is requested at
            // 42 × 42 dp.
            companyNameTv.setText(StringUtil.emptyOther(enterprise.getAbbreviation(), enterprise.getName()));
            ImageLoaderHelper.loadEnterpriseLogo(this, companyLogoIv, enterprise.getLogo(), new int[]{ConvertUtils.dp2px(42),
                    ConvertUtils.dp2px(42)});

            //所在行业 | 性质 | 人员规模
            StringBuilderUtil stringBuilder = new StringBuilderUtil();
            stringBuilder.appendWithTail(enterprise.getProfession(), " | ").appendWithTail(enterprise.getNature(), " | ").appendWithTail(enterprise
                    .getScale(), " | ");
            stringBuilder.cutTail(" | ");
            companyDescTv.setText(stringBuilder.toString());
            //公司简介
            if (!TextUtils.isEmpty(enterprise.getRecommend())) {
                companyIntroduceTv.setVisibility(View.VISIBLE);
                companyIntroduceTv.setText(enterprise.getRecommend());
            } else {
                companyIntroduceTv.setVisibility(View.GONE);
            }
            //公司福利
            List<EnterpriseDTO.WelfareDTO> welfareList = enterprise.getWelfare();
            companyWelfareFlow.removeAllViews();
            // With no welfare entries, the section stays visible only for a well-known company,
            // showing the header and star but no chips. For other companies the whole section is
            // hidden.
            if (welfareList == null || welfareList.isEmpty()) {
                if (enterprise.isWellknown()) {
                    companyWelfareTv.setVisibility(View.VISIBLE);
                    companyWelfareLl.setVisibility(View.VISIBLE);
                    companyWelfareTopLine.setVisibility(View.VISIBLE);
                    companyWelfareFlow.setVisibility(View.GONE);
                    companyStarIv.setVisibility(enterprise.isWellknown() ? View.VISIBLE : View.GONE);
                } else {
                    companyWelfareTv.setVisibility(View.GONE);
                    companyWelfareLl.setVisibility(View.GONE);
                    companyWelfareFlow.setVisibility(View.GONE);
                    companyWelfareTopLine.setVisibility(View.GONE);
                }
            } else {
                companyWelfareFlow.setVisibility(View.VISIBLE);
                companyWelfareTv.setVisibility(View.VISIBLE);
                companyWelfareLl.setVisibility(View.VISIBLE);
                companyWelfareTopLine.setVisibility(View.VISIBLE);
                // At most the first eight welfare entries become chips. subList gives a view over
                // the original list, not a copy.
                List<EnterpriseDTO.WelfareDTO> tmpList = welfareList.size() > 8 ? welfareList.subList(0, 8) : welfareList;
                for (EnterpriseDTO.WelfareDTO item : tmpList) {
                    @SuppressLint("InflateParams")
                    FrameLayout inflate = (FrameLayout) View.inflate(this, R.layout.job_detail2_flow_item_layout, null);
                    TextView flowItemTv = inflate.findViewById(R.id.job_detail_flow_item_tv);
                    flowItemTv.setText(item.getWelfareName());
                    companyWelfareFlow.addView(inflate);
                }
                companyStarIv.setVisibility(enterprise.isWellknown() ? View.VISIBLE : View.GONE);
            }
	        //公司照片
	        List<String> mediaList = new ArrayList<>();
	        //公司视频,放在图片列表前面
	        if (enterprise.getEnvVideos() != null) {
		        mediaList.addAll(enterprise.getEnvVideos());
	        }

	        if (enterprise.getEnvImages() != null) {
		        mediaList.addAll(enterprise.getEnvImages());
	        }
	        // The pager frame rounds only its top corners at 12 dp, and it is hidden when the
	        // company has no media.
	        if (!mediaList.isEmpty()) {
                //有数据
		        mediaAdapter.setData(mediaList);
                companyBigVpFl.setVisibility(View.VISIBLE);
                companyBigVpFl.setHideRadiusSide(QMUIFrameLayout.HIDE_RADIUS_SIDE_BOTTOM);
                companyBigVpFl.setRadius(ConvertUtils.dp2px(12));
            } else {
                //没数据
                companyBigVpFl.setVisibility(View.GONE);
            }
        }

	    // Runs after every successful bind, including on refresh, so the similar list is reloaded
	    // with the detail.
	    requestRecommendList();
    }

	private void onBottomClick(View v) {
        showBackDialog();
	}

    /**
     * Reached from initUi at start-up and from the refresh listener. The listener stays inert
     * while swipeRefreshLayout is disabled.
     */
    private void onRefresh() {
        requestJobDetail();
    }

    /**
     * 展示相似职位列表
     */
    private void showRecommendList(RecruitingListBean2 recruitingListBean) {
        // A new layout manager and adapter are set on each call. Nested scrolling is off so the
        // list scrolls with the outer listenedScrollView.
        recommendPositionRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recommendPositionRv.setHasFixedSize(true);
        recommendPositionRv.setNestedScrollingEnabled(false);
        //数据设置
        JobRecommendAdapter adapter = new JobRecommendAdapter(R.layout.job_detail_recommend_list, recruitingListBean.getData().getRows());
        recommendPositionRv.setAdapter(adapter);
    }

    /**
     * 获取默认问候语，之后跳转聊天页面
     */
    private void requestSayHelloDefault() {
        // Asks for greetings of type 1. The first entry whose IsDefault is 1 is stored as the
        // user's greeting, and the loop stops there.
        Map<String, Object> params = RequestMapData.singleMap();
        params.put("WordsType", 1);

        requestData("NoahAccredit/OpenService/V1/CommonWords/GetDefault", params, SayHelloDefaultBean.class, true, false, new RequestApi.HttpCallback() {

            @Override
            public void onSuccess(Object requestPojo, String apiKey) {
                SayHelloDefaultBean data = (SayHelloDefaultBean) requestPojo;
                if (data != null && data.getData() != null && !data.getData().isEmpty()) {
                    for (int i = 0; i < data.getData().size(); i++) {
                        if (data.getData().get(i).getIsDefault() == 1) {
                            //设置为默认问候语
                            NZPApplication.mAppScopeTaker.setUserSayHelloText(JobDetailInBrowserModeActivity.this, data.getData().get(i).getTestContent(), true);
                            break;
                        }
                    }
                }
                //跳转聊天页面
                openConnection();
            }

            @Override
            public void onFail(int reqCode, String errorMsg, boolean otherNeedProcessor) {
            }

        });
    }

    /**
     * 获取职位详情
     */
    private void requestJobDetail() {
        // The detail is looked up only by the position id taken from the launch intent.
        Map<String, Object> params = RequestMapData.singleMap();
        params.put("PK_WPID", pkWpid);
        requestData("NoahRecruit/OpenService/V2/WorkPosition/PositionDetailForStateless", params, JobDetail2Bean.class, new RequestApi.HttpCallback() {

            @Override
            public void onSuccess(Object requestPojo, String apiKey) {
                detailBean = (JobDetail2Bean) requestPojo;
                // A null reply or null data leaves the page as it was, and no bind or
                // recommendation request follows.
                if (detailBean != null && detailBean.getData() != null) {
                    detailData = detailBean.getData();
                    bindJobDetail(detailData);
                }
            }

            @Override
            public void onFail(int reqCode, String errorMsg, boolean otherNeedProcessor) {
                // The toast is shown only when the request layer reports that no other handler
                // will deal with the error.
                if (!otherNeedProcessor) {
                    ToastUtils.showToastShort(errorMsg);
                }
            }
        });
    }

    /**
     * 获取相似职位
     */
    private void requestRecommendList() {
        Map<String, Object> params = RequestMapData.singleMap();
        params.put("PK_WPID", pkWpid);
        // Requests the first page of five similar positions for the current position.
        params.put("PageIndex", 1);
        params.put("PageSize", 5);
        requestData("NoahRecruit/OpenService/V2/WorkPosition/WorkPositionPurposedList", params, RecruitingListBean2.class, new RequestApi.HttpCallback() {

            @Override
            public void onSuccess(Object requestPojo, String apiKey) {
                RecruitingListBean2 data = (RecruitingListBean2) requestPojo;
                // Any missing level in the reply, or an empty row list, hides the section title
                // and leaves the recycler as it was.
                if (data == null || data.getData() == null || data.getData().getRows() == null || data.getData().getRows().isEmpty()) {
                    companySimilarityTv.setVisibility(View.GONE);
                    return;
                }
                companySimilarityTv.setVisibility(View.VISIBLE);
                showRecommendList(data);
            }

            @Override
            public void onFail(int reqCode, String errorMsg, boolean otherNeedProcessor) {

            }
        });
    }

	@Deprecated
	private void loadVideoFirstFrame(final ImageView ivsvpImage, String videoUrl) {
		new VideoFirstFrameTask(ivsvpImage).execute(videoUrl);
	}

    /**
     * 相似职位列表
     */
    class JobRecommendAdapter extends BaseQuickAdapter<RecruitingListBean2.RowsBean, BaseViewHolder> {

        /**
         * Uses the outer Activity's resources when the adapter is built, so the adapter must be
         * created after the Activity is attached.
         */
        private final int itemSpacing = getResources().getDimensionPixelOffset(R.dimen.dimen_10_dp);

        public JobRecommendAdapter(int layoutResId, @Nullable List<RecruitingListBean2.RowsBean> data) {
            super(layoutResId, data);
        }

        private void onShadowClick(View v) {
            showBackDialog();
        }

        @SuppressLint("SetTextI18n")
        @Override
        protected void convert(@NonNull BaseViewHolder helper, RecruitingListBean2.RowsBean item) {
            QMUIFrameLayout shadowFl = helper.getView(R.id.shadow_fl);
	        // Rounds all four corners at 5 dp. A tap on the card only opens the leave dialog.
	        shadowFl.setRadius(ConvertUtils.dp2px(5), QMUIFrameLayout.HIDE_RADIUS_SIDE_NONE);
            shadowFl.setOnClickListener(v -> {
                onShadowClick(v);
            });

	        EnterpriseDTO enterprise = item.getEnterprise();
	        WorkPositionDTO workPosition = item.getWorkPosition();
	        HRDTO hr = item.getHR();

            if (hr != null) {
                // The avatar is loaded only when a portrait URL is present, so a recycled holder
                // keeps its previous avatar image.
                if (!TextUtils.isEmpty(hr.getHeadPortrait())) {
                    ImageLoaderHelper.loadPersonPortrait(mContext, helper.getView(R.id.hrAvatarIv), hr.getHeadPortrait());
                }
                //显示hr的名字和岗位
                TextView hrNameTv = helper.getView(R.id.bottomHrNameTv);
                hrNameTv.setText(hr.getName() + StringUtil.emptyTestOther(hr.getPosition(), "·" + hr.getPosition(), ""));
            }

            if (workPosition != null) {
                helper.setText(R.id.jobRecommendNameTv, StringUtil.emptyOther(workPosition.getName(), "未知"));
                String address = StringUtil.emptyOther(workPosition.getCity(), "") + StringUtil.emptyOther(workPosition.getDistrict(), "");
                helper.setText(R.id.addressTv, TextUtils.isEmpty(address) ? "" : address);
                helper.setText(R.id.jobRecommendSalaryTv, workPosition.getSalary());
                FlowLayout flowLayout = helper.getView(R.id.welfareFlowLayout);
                flowLayout.removeAllViews();
                //添加要显示到标签内的字符串List
                List<String> welfareList = new ArrayList<>();
                welfareList.add(workPosition.getWorkTime());
                welfareList.add(workPosition.getDegree());

                fillWelfareLabels(flowLayout, welfareList, itemSpacing);
            }
            if (enterprise != null) {
                // Abbreviation or name, followed by the scale after a space when the scale is
                // non-empty. Example: "Abc" with scale "100-499" gives "Abc 100-499".
                String enterpriseNameScale = StringUtil.emptyOther(enterprise.getAbbreviation(), enterprise.getName());
                if (!TextUtils.isEmpty(enterprise.getScale())) {
                    enterpriseNameScale = enterpriseNameScale + " " + enterprise.getScale();
                }
                helper.setText(R.id.enterpriseNameScaleTv, TextUtils.isEmpty(enterpriseNameScale) ? "" : enterpriseNameScale);
            }
        }
    }

    /**
     * Adds one label per entry up to three. A fourth entry, if present, becomes a single "…" label
     * and the loop stops, so at most four views are added. A null or empty list hides the layout.
     * The caller clears the layout before this runs.
     */
    private void fillWelfareLabels(FlowLayout flowLayout, List<String> strList, int itemSpacing) {
        if (strList == null || strList.isEmpty()) {
            flowLayout.setVisibility(View.GONE);
        } else {
            flowLayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < strList.size(); i++) {
                CustomLableLayout customLabLayout = new CustomLableLayout(this);
                if (i < 3) {
                    //最多显示三个标签
                    customLabLayout.setLabName(strList.get(i));
                    customLabLayout.setItemMargin(0, 0, itemSpacing, 0);
                    flowLayout.addView(customLabLayout);
                } else {
                    customLabLayout.setLabName("…");
                    customLabLayout.setItemMargin(0, 0, itemSpacing, 0);
                    flowLayout.addView(customLabLayout);
                    break;
                }
            }
        }
    }

    /**
     * Every action on this page leads here. OK closes the dialog, sets RESULT_OK for the caller of
     * launchActivity and finishes. Cancel only dismisses the dialog.
     */
    private void showBackDialog() {
        DialogUtil.showCenterDialog(this, R.layout.dialog_browser_mode, new DialogUtil.CenterDialogProvider() {

            @Override
            public void onDialogShow(View contentView, Dialog dialog) {
                contentView.findViewById(R.id.okTv).setOnClickListener(v -> finishWithResult(dialog, v));
                contentView.findViewById(R.id.cancelTv).setOnClickListener(v -> dialog.dismiss());
            }
            private void finishWithResult(Dialog dialog, View v) {
                dialog.dismiss();
                setResult(Activity.RESULT_OK);
                finish();
            }

            @Override
            public void onDialogClosed(View contentView, Dialog dialog) {
            }
        });
    }

    /**
     * @param fromLatitude 当前纬度
     * @param fromLongitude 当前经度
     * @param toLatitude 目标纬度
     * @param toLongitude 目标经度
     */
    private void updateDistance(boolean isWalking, final double fromLatitude, final double fromLongitude, final double
            toLatitude, final double toLongitude) {
        //调用工具计算距离
        if (Math.abs(fromLatitude) > 90 || Math.abs(toLatitude) > 90) {
            LogUtil.e(String.format(Locale.CHINA, "职位详情纬度绝对值不能超过90：fromLat %f toLat %f ", fromLatitude,
                    toLatitude));
            ToastUtils.showToastShortOnlyDebug(String.format(Locale.CHINA, "(测试包弹)职位详情纬度绝对值不能超过90：fromLat %f " +
                    "toLat %f", fromLatitude, toLatitude));
            return;
        }
        float distance = (float) TencentLocationUtils.distanceBetween
                (fromLatitude, fromLongitude, toLatitude, toLongitude);
        // distanceBetween gives metres. Beyond 50 000 m only a straight-line figure is shown: 62
        // 000 m passes 62.0 km to getNumber2AfDot, with no route lookup.
        if (distance > 50000) {
            String distanceStr = "距我" + NumberUtil.getNumber2AfDot(distance / 1000) + "km";
            locationAddressDescTv.setText(distanceStr);
        } else if (isWalking)// 50公里之内,显示步行路线规划
        {
            // Within 50 km on the first pass, a walking route is planned from the current point to
            // the work location.
            WalkingParam driverParam = new WalkingParam(new LatLng(fromLatitude, fromLongitude),
                    new LatLng(toLatitude, toLongitude));
            TencentSearch tencentSearch = new TencentSearch(this);
            tencentSearch.getRoutePlan(driverParam, new HttpResponseListener<WalkingResultObject>() {
                @Override
                public void onSuccess(int i, WalkingResultObject result) {
                    // Callbacks that arrive after the page started finishing are ignored. Only the
                    // first route is read, and a null or empty result leaves the text unchanged.
                    if (!JobDetailInBrowserModeActivity.this.isFinishing()) {
                        if (result != null &&
                                result.result != null && result.result.routes != null && !result.result.routes.isEmpty()) {
                            final WalkingResultObject.Route route = result.result.routes.get(0);
                            if (route != null) {
                                final int real_distance = (int) route.distance; //m
                                final int timeDuration = (int) route.duration; //min
                                // A walk longer than 30 minutes calls this method again with
                                // isWalking false, which skips the 50 km check branch for walking
                                // and asks for a transit route instead.
                                if (timeDuration > 30) {
                                    updateDistance(false, fromLatitude, fromLongitude, toLatitude, toLongitude);
                                } else {
                                    // The route distance in metres is divided by 1000 before
                                    // formatting. Example: 1234 m passes 1.234 km. The same string
                                    // is kept in distanceKm.
                                    String strDistance = NumberUtil.getNumber2AfDot(real_distance * 1f / 1000);
                                    distanceKm = strDistance;
                                    String distanceStr = "距我" + strDistance + "km | 步行" + NumberUtil.minToHour(timeDuration);
                                    // The text is set through runOnUiThread, so the view update
                                    // runs on the main thread whatever thread delivered the
                                    // callback.
                                    runOnUiThread(() ->
                                            locationAddressDescTv.setText(distanceStr));
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFailure(int i, String errorMsg, Throwable throwable) {
                    //计算失败
                    LogUtil.info(LOG_TAG, String.format(Locale.CHINA, "路径规划[步行]：code %d msg %s", i, errorMsg));
                }
            });
        } else {
            // 公交请求参数类TransitParam
            TransitParam drivingParam = new TransitParam(new LatLng(fromLatitude, fromLongitude),
                    new LatLng(toLatitude, toLongitude)).policy(TransitParam.Policy.LEAST_TIME);
            TencentSearch tencentSearch = new TencentSearch(this);
            // 公交线路规划接口
            tencentSearch.getRoutePlan(drivingParam, new HttpResponseListener<TransitResultObject>() {
                @Override
                public void onSuccess(int i, TransitResultObject result) {
                    if (!JobDetailInBrowserModeActivity.this.isFinishing()) {
                        if (result != null &&
                                result.result != null && result.result.routes != null && !result.result.routes.isEmpty()) {
                            TransitResultObject.Route route = result.result.routes.get(0);
                            if (route != null) {
                                final int real_distance = (int) route.distance; //m
                                final int timeDuration = (int) route.duration; //min
                                String strDistance = NumberUtil.getNumber2AfDot(real_distance * 1f / 1000);
                                distanceKm = strDistance;
                                String distanceStr;
                                // The route distance, not the straight-line one, decides the
                                // format here. Over 50 000 m only the km figure is shown.
                                // Otherwise the transit time is appended.
                                if (real_distance > 50000) {
                                    distanceStr = "距我" + strDistance + "km";
                                } else {
                                    distanceStr = "距我" + strDistance + "km | 公交" + NumberUtil.minToHour(timeDuration);
                                }
                                runOnUiThread(() ->
                                        locationAddressDescTv.setText(distanceStr));
                            }
                        }
                    }
                }

                @Override
                public void onFailure(int i, String s, Throwable throwable) {
                    //计算失败
                    LogUtil.info(LOG_TAG, String.format(Locale.CHINA, "路径规划[公交]：code %d msg %s", i, s));
                }
            });
        }
    }

    /**
     * Greys characters 0 to 5. Every caller passes a string beginning with a five-character label,
     * so the string must be at least that long or setSpan throws.
     */
    private SpannableString highlightLabel(String label) {
	    SpannableString spannableString = new SpannableString(label);
	    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")),
			    0, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
	    return spannableString;
	}

	/**
	 * Finishes without setting a result, so the caller receives RESULT_CANCELED. Confirming the
	 * dialog returns RESULT_OK instead.
	 */
	private void onBackClick(View v) {
        finish();
    }

	/**
	 * Starts the page for a result with the position id as its only extra. The annotation limits
	 * requestCode to -1 through Short.MAX_VALUE.
	 */
	public static void launchActivity(Activity activity, @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode, String pkWpid) {
		Intent intent = new Intent(activity, JobDetailInBrowserModeActivity.class);
		intent.putExtra(PK_WPID_KEY, pkWpid);
		activity.startActivityForResult(intent, requestCode);
	}

    @Override
    protected int getLayoutId() {
        return R.layout.activity_job_detail2;
    }

	private void onCollectClick(View v) {
        showBackDialog();
    }

    private void onLeftBtnClick(View v) {
        showBackDialog();
    }

    private void onTalkClick(View v) {
        showBackDialog();
    }

    private void onForwardClick(View v) {
        showBackDialog();
    }

    private void onMoreClick(View v) {
        showBackDialog();
    }

	private void onHrInfoClick(View v) {
		showBackDialog();
	}

    /**
     * Ignores callbacks once the toolbar is gone or the page is finishing.
     */
    private void onAppBarOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (toolbar == null || isFinishing()) {
            return;
        }
        // scrolledRange equals the total range when the bar is fully expanded (offset 0) and is 0
        // when it is fully collapsed. proportion therefore runs from 1 at expanded to 0 at
        // collapsed, and the background alpha goes from 0 to 255 as the bar collapses.
        final float totalScrollRange = appBarLayout.getTotalScrollRange() * 1f;
	    final float scrolledRange = Math.abs(Math.abs(verticalOffset) - appBarLayout.getTotalScrollRange()) * 1f;
	    final float proportion = scrolledRange / totalScrollRange;
        toolbar.setBackgroundColor(ColorUtil.evaluateColorByFraction(proportion, Color.WHITE, Color.TRANSPARENT));
        toolbar.getBackground().setAlpha((int) (255 * (1 - proportion)));

        // Dark icons and a light status bar apply once the bar is collapsed by more than 40
        // percent. Example: a range of 500 at offset -300 gives scrolledRange 200, which is below
        // 300, so the dark set applies.
        if (scrolledRange < 0.6f * totalScrollRange) {
            titleTv.setTextColor(getResources().getColor(R.color.common_dark_text_color));
            backIv.setImageDrawable(backBlackIcon);
            titleTv.setText("职位详情");
            currentCollectIcon = collectNormalIcon;
	        // The unselected icon follows the theme, but a collected position always shows the
	        // selected icon.
	        collectIv.setImageDrawable(marked ? collectSelectedIcon : currentCollectIcon);
            forwardIv.setImageDrawable(forwardIcon);
            moreIv.setImageDrawable(moreDarkIcon);
            QMUIStatusBarHelper.setStatusBarLightMode(this);
        } else {
            titleTv.setTextColor(getResources().getColor(R.color.common_white_text_color));
            backIv.setImageDrawable(backWhiteIcon);
            titleTv.setText("职位详情");
            currentCollectIcon = collectLightIcon;
            collectIv.setImageDrawable(marked ? collectSelectedIcon : currentCollectIcon);
            forwardIv.setImageDrawable(forwardLightIcon);
            moreIv.setImageDrawable(moreLightIcon);
            QMUIStatusBarHelper.setStatusBarDarkMode(this);
        }
    }

	/**
	 * Records the tops of the company and similar sections on every layout change. getHitRect
	 * gives each block's bounds in its parent, which serve as the scroll offsets that scrollToTab
	 * and onScrollChanged compare against.
	 */
	private void onListenedLayoutChanged(View v, int left, int top, int right, int bottom,
			int oldLeft, int oldTop, int oldRight, int oldBottom) {
		companyInfoLl.getHitRect(hitRect);
		companyInfoTop = hitRect.top;
		companySimilarityLl.getHitRect(hitRect);
		similarityTop = hitRect.top;
	}

	@Override
    protected void initUi() {
        // The field is inherited from BaseActivity and is set here at the start of UI setup.
        curOnCreatedTimeStamp = System.currentTimeMillis();
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        ButterKnife.bind(this);
        // Pull-to-refresh is turned off, but the listener is still attached, so it reloads the
        // detail if refresh is ever enabled.
        swipeRefreshLayout.setEnabled(false);
        swipeRefreshLayout.setOnRefreshListener(() -> onRefresh());
        backIv.setOnClickListener(v -> onBackClick(v));
        pkWpid = getIntent().getStringExtra(PK_WPID_KEY);

        optionMenuLl.removeAllViews();
        optionMenuLl.setOrientation(LinearLayout.HORIZONTAL);
        // The drawables must load before the icon views below use them, and before bindJobDetail
        // or the app bar listener swap them.
        backBlackIcon = ResourcesCompat.getDrawable(getResources(), R.mipmap.icon_back_black, null);
        backWhiteIcon = ResourcesCompat.getDrawable(getResources(), R.mipmap.icon_back_white, null);
        collectNormalIcon = ResourcesCompat.getDrawable(getResources(), R.mipmap.post_collection_nor, null);
        collectSelectedIcon = ResourcesCompat.getDrawable(getResources(), R.mipmap.post_collection_orange_sel, null);
        collectLightIcon = ResourcesCompat.getDrawable(getResources(), R.mipmap.post_collection_light_nor, null);
        forwardIcon = ResourcesCompat.getDrawable(getResources(), R.mipmap.post_forward, null);
        forwardLightIcon = ResourcesCompat.getDrawable(getResources(), R.mipmap.post_forward_light, null);
        moreDarkIcon = ResourcesCompat.getDrawable(getResources(), R.mipmap.title_bar_more_opts_dark, null);
        moreLightIcon = ResourcesCompat.getDrawable(getResources(), R.mipmap.three_dots_white_icon, null);

        int leftMargin = ConvertUtils.dp2px(15);
        collectIv = new ImageView(this);
        // Starts with the light collect icon and also records it as currentCollectIcon. The icon
        // stays disabled until showCollected or showUncollected runs after the detail loads.
        collectIv.setImageDrawable(currentCollectIcon = collectLightIcon);
        collectIv.setEnabled(false);
        // Each toolbar icon is 15 × 15 dp. Every icon after the first gets a 15 dp left margin.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ConvertUtils.dp2px(15), ConvertUtils.dp2px(15));
        collectIv.setLayoutParams(lp);
        optionMenuLl.addView(collectIv);
        collectIv.setOnClickListener(v -> onCollectClick(v));
        forwardIv = new ImageView(this);
        forwardIv.setImageDrawable(forwardLightIcon);
        lp = new LinearLayout.LayoutParams(ConvertUtils.dp2px(15), ConvertUtils.dp2px(15));
        lp.leftMargin = leftMargin;
        forwardIv.setLayoutParams(lp);
        optionMenuLl.addView(forwardIv);
        forwardIv.setOnClickListener(v -> onForwardClick(v));
        moreIv = new ImageView(this);
        moreIv.setImageDrawable(moreLightIcon);
        lp = new LinearLayout.LayoutParams(ConvertUtils.dp2px(15), ConvertUtils.dp2px(15));
        lp.leftMargin = leftMargin;
        moreIv.setLayoutParams(lp);
        optionMenuLl.addView(moreIv);
        moreIv.setOnClickListener(v -> onMoreClick(v));

        // The cast picks the OnOffsetChangedListener overload for the lambda.
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> onAppBarOffsetChanged(appBarLayout, verticalOffset));

		listenedScrollView.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> onListenedLayoutChanged(
				v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom));

		// Tab clicks scroll the content, and content scrolling checks the tab. Together the two
		// listeners keep the header and the scroll position in step.
		ThreeTabLayout.ThreeLayoutListener threeLayoutListener = position -> scrollToTab(position);
        threeTabLayout.setThreeLayoutListener(threeLayoutListener);
		listenedScrollView.setOnScrollChanged((l, t, oldl, oldt) -> onScrollChanged(l, t, oldl, oldt));
        companyTitleLl.setOnClickListener(v -> onCompanyTitleClick(v));
        locationBgView.setOnClickListener(v -> onLocationBgClick(v));
        leftBtnTv.setOnClickListener(v -> onLeftBtnClick(v));
        talkTv.setOnClickListener(v -> onTalkClick(v));

	    mediaAdapter = new ImageVideoVpAdapter(this, true);
	    companyBigVp.setAdapter(mediaAdapter);
	    // On each page change the adapter is told to pause all its media, so playback on the page
	    // left behind stops.
	    companyBigVp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (companyBigVp.getAdapter() != null) {
                    ((ImageVideoVpAdapter) companyBigVp.getAdapter()).doAllPause();
                }
            }
        });
        // Loading starts only after every view and listener is set up, because bindJobDetail
        // writes into them.
        onRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
	    if (mediaAdapter != null) {
		    mediaAdapter.onDestroy();
	    }
    }

    @Override
    protected void onPause() {
        super.onPause();
	    if (mediaAdapter != null) {
		    mediaAdapter.onPause();
	    }
    }

    @Override
    protected void onResume() {
        super.onResume();
	    if (mediaAdapter != null) {
		    mediaAdapter.onResume();
	    }
    }

    public void openConnection() {
        // Does nothing until a detail with a work position has loaded.
        if (detailData == null || detailData.getWorkPosition() == null) {
            return;
        }
        // Posts the close event before opening the new chat for this position.
        EventBus.getDefault().post(new CloseOldConversationPageEvent());
        String pkWpid = detailData.getWorkPosition().getPK_WPID();
        ImUtil.requestGotoChat(this, "", pkWpid, false, false);
        // Logs an open-conversation analytics event carrying only the position id. The user and
        // other ids are sent empty.
        Map<String, Object> map = new HashMap<>();
        map.put("PK_UID", "");
        map.put("PK_WPID", pkWpid);
        map.put("PK_EAID", "");
        MobclickAgent.onEventObject(this, "job_detail_open_conversation", map);
    }

    /**
     * Left empty because every request on this page supplies its own callback.
     */
    @Override
    protected void onRequestSuccess(Object requestPojo, String apiKey) {

    }
}
