/*
 * Runs the job seeker's personal page: a profile header with counts and resume completeness, an ad
 * banner, and a grid of service icons from the server. onCreateView binds the views, applies skin
 * images and colors, fills the banner from the cached UM0004 ad, and starts the daily-sign and
 * icon requests. Each time the fragment resumes it reloads the user index, except for the one
 * resume after a role change. Pull-to-refresh reloads the index and the icons. Tapping the
 * attendance icon asks for the device-id permission, then acts on the result that the
 * activity-scoped SignInViewModel publishes. The camera and sign-in permission Disposables are
 * kept in fields and disposed in onDestroyView.
 */
package cn.telveza.recruit.ui.normal.mine;

import android.app.Dialog;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ScaleDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseFragment;
import cn.telveza.recruit.base.NZPApplication;
import cn.telveza.recruit.base.RequestUrl;
import cn.telveza.recruit.base.SchemeFilterActivity;
import cn.telveza.recruit.base.SkinResManager;
import cn.telveza.recruit.bean.ADsBean;
import cn.telveza.recruit.bean.BaseJsonBean;
import cn.telveza.recruit.bean.me.CheckUserJoinProjectBean;
import cn.telveza.recruit.bean.me.GetAppIconBean;
import cn.telveza.recruit.bean.me.MineNormalUserCenterBean;
import cn.telveza.recruit.global.SaveUserData;
import cn.telveza.recruit.global.location.NoahLocationManager;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.signin.SignInHelper;
import cn.telveza.recruit.signin.SignInViewModel;
import cn.telveza.recruit.signin.listener.PermissionListener;
import cn.telveza.recruit.signin.listener.SigninListener;
import cn.telveza.recruit.signin.ui.SignInMainActivity;
import cn.telveza.recruit.signin.ui.SignInSettingActivity;
import cn.telveza.recruit.signin.util.DeviceIdUtil;
import cn.telveza.recruit.ui.IndexFragHelper;
import cn.telveza.recruit.ui.comm.WebViewDetailActivity;
import cn.telveza.recruit.ui.comm.dialog.DialogUtil;
import cn.telveza.recruit.ui.comm.dialog.SpacePopupsHelper;
import cn.telveza.recruit.ui.comm.feedback.FeedbackActivity;
import cn.telveza.recruit.ui.comm.rolechange.RoleChangedActivity;
import cn.telveza.recruit.ui.comm.scan.ScannerActivity;
import cn.telveza.recruit.ui.normal.circle.model.GetTodoTipsBean;
import cn.telveza.recruit.ui.normal.usercv.EditUseCVInfoActivity;
import cn.telveza.recruit.ui.normal.usercv.ManagerJobIntentionActivity;
import cn.telveza.recruit.ui.wigt.CommIconTextLayout;
import cn.telveza.recruit.ui.wigt.UserItemLayout;
import cn.telveza.recruit.ui2.circle2.SpacePopupsLayout;
import cn.telveza.recruit.util.ConvertUtils;
import cn.telveza.recruit.util.LogUtil;
import cn.telveza.recruit.util.NumberUtil;
import cn.telveza.recruit.util.StringUtil;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.util.imageloader.ImageLoaderHelper;
import cn.telveza.recruit.wigt.permission.PermissionAdapter;
import cn.telveza.recruit.wigt.permission.PermissionHelper;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.youth.banner.Banner;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class MineNormalFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.iv_avatar)
    QMUIRadiusImageView2 iv_avatar;
    @BindView(R.id.tv_nickName)
    TextView tvNickName;
    @BindView(R.id.posted_number_tv)
    TextView postedNumberTv;
    @BindView(R.id.collection_number_tv)
    TextView collectionNumberTv;
    @BindView(R.id.posted_number_label_tv)
    TextView posted_number_label_tv;
    @BindView(R.id.collection_number_label_tv)
    TextView collection_number_label_tv;
    @BindView(R.id.browsed_number_tv)
    TextView browsedNumberTv;
    @BindView(R.id.browsed_number_label_tv)
    TextView browsed_number_label_tv;
    @BindView(R.id.resume_perfect_tv)
    TextView resumePerfectTv;
    @BindView(R.id.mine_normal_srl)
    SwipeRefreshLayout mineNormalLayout;
    @BindView(R.id.my_resume_percent_tv)
    TextView my_resume_percent_tv;
    @BindView(R.id.gotoFillInfoLl)
    LinearLayout gotoFillInfoLl;
    @BindView(R.id.task_progress_pb)
    ProgressBar taskProgressPb;
    @BindView(R.id.normal_mine_banner)
    Banner normalMineBanner;
    @BindView(R.id.env_change_ll)
    LinearLayout envChangeLl;
    @BindView(R.id.normal_mine_profile_top_cover_iv)
    ImageView normal_mine_profile_top_cover_iv;
    @BindView(R.id.normal_mine_profile_top_csl)
    ConstraintLayout normal_mine_profile_top_csl;
    @BindView(R.id.setting_iv)
    ImageView setting_iv;
    @BindView(R.id.resume_edit_tv)
    TextView resume_edit_tv;
    @BindView(R.id.item_my_invite)
    UserItemLayout itemMyInvite;
    @BindView(R.id.item_my_changeLevel)
    UserItemLayout itemMyChangeLevel;
    @BindView(R.id.scanner_iv)
    ImageView qr_scanner_iv;
    @BindView(R.id.services_item_ll)
    LinearLayout services_item_ll;
    @BindView(R.id.loadingFl)
    FrameLayout loadingFl;
    @BindView(R.id.app_icon_loading_fl)
    FrameLayout app_icon_loading_fl;
    @BindView(R.id.app_icon_error_ll)
    LinearLayout app_icon_error_ll;
    @BindView(R.id.spacePopupsLayout)
    SpacePopupsLayout spacePopupsLayout;
    @BindView(R.id.badge_iv)
    ImageView badge_iv;
    /**
     * The same list instance is passed to IndexFragHelper.bannerProcess on every banner refresh,
     * so it lives as long as the fragment.
     */
    private List<Object> bannerList = new ArrayList<>();
    /**
     * Set just before the role-change screen opens. The next onFragmentResume clears it instead of
     * requesting the user index, so exactly one resume skips the reload.
     */
    private boolean reloadOnResume;
    public static MineNormalFragment newInstance() {
        return new MineNormalFragment();
    }
    /**
     * Overwritten from every user index response that carries a data section.
     */
    private int circleMessageNumber;


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The icon is always shown, but the click goes through requestScanPermission, which does
        // nothing for visitors.
        qr_scanner_iv.setVisibility(View.VISIBLE);
        qr_scanner_iv.setOnClickListener(view1 -> requestScanPermission(view1));
        QMUIStatusBarHelper.setStatusBarDarkMode(getActivity());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_mine_normal, container, false);
        // Binding must run before the calls below that touch views, because every field annotated
        // with @BindView stays null until it runs.
        ButterKnife.bind(this, inflate);
        envChange(envChangeLl);
        // Uses only an ad entry that is already cached. If nothing is stored under UM0004 yet, the
        // banner stays empty until requestAds stores one and calls this again.
        refreshUm0004Banner();
        // The response is ignored on both success and failure; the call is made once per view
        // creation.
        requestEveryDaySign();
        mineNormalLayout.setOnRefreshListener(this);
        applySkin();
        // The icon loading overlay is hidden only inside this request's callbacks, on both success
        // and failure.
        requestAppIcons();
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ends any pending permission stream, so its callbacks cannot run against a fragment whose
        // views are gone.
        if (cameraDisposable != null && !cameraDisposable.isDisposed())
            cameraDisposable.dispose();
        if (signInDisposable != null && !signInDisposable.isDisposed())
            signInDisposable.dispose();
    }

    @Override
    protected void onRequestSuccess(Object data, String tag) {
    }

    @Override
    protected void onFragmentResume(boolean firstCreate, boolean isRealVisible) {
        // One pending reloadOnResume flag swallows exactly one reload. Every other resume,
        // including the first, fetches the user index again.
        if (!reloadOnResume) requestUserIndex();
        else reloadOnResume = false;

        GetTodoTipsBean todoTipsBean = SaveUserData.getInstance().getTodoTipsBean();
        if (todoTipsBean != null) {
            todoTipsBean.getData();
        }
        // Asks the popup helper, on every resume, to show any due popup inside spacePopupsLayout.
        SpacePopupsHelper.getInstance().tryShowDialog(getActivity(), 15, spacePopupsLayout);

    }

    /**
     * Starts from empty strings and 0, so a response without a data section still clears the
     * header, sets the progress to 0 and stops the refresh spinner.
     */
    public void onGetUserIndexSuccess(MineNormalUserCenterBean index) {
        MineNormalUserCenterBean.DataBean dataBean = index.getData();
        String resumeName = "";
        String resumeHead = "";
        String resumeTag = "";
        String collectedNumber = "";
        String postedNumber = "";
        String browsedNumber = "";
        int perfect = 0;
        String inviteCode = "";
        if (dataBean != null) {
            resumeName = dataBean.getName();
            resumeHead = StringUtil.emptyOther(dataBean.getHeadPortrait(), "");
            resumeTag = StringUtil.emptyOther(dataBean.getHeadBadgeUrl(), "");
            collectedNumber = String.valueOf(dataBean.getCollectionNumber());
            postedNumber = String.valueOf(dataBean.getDeliveryNumber());
            browsedNumber = String.valueOf(dataBean.getBrowseNumber());
            circleMessageNumber = dataBean.getCircleMessageNumber();
            perfect = dataBean.getResumePerfect();
            inviteCode = StringUtil.emptyOther(dataBean.getInviteCode(), "");
        }

        tvNickName.setText(resumeName);
        tvNickName.setBackground(null);

        // Called with an empty string when the response has no portrait, so the helper decides
        // what to show in that case.
        ImageLoaderHelper.loadPersonPortrait(getContext(), iv_avatar, resumeHead);
        if (!TextUtils.isEmpty(resumeTag)) {
            badge_iv.setVisibility(View.VISIBLE);
            ImageLoaderHelper.loadUrlImage(getContext(), badge_iv, resumeTag);
        }
        browsedNumberTv.setText(browsedNumber);
        collectionNumberTv.setText(collectedNumber);
        postedNumberTv.setText(postedNumber);
        itemMyInvite.setTvUserItemInfo("我的邀约码:" + inviteCode);
        int max = 100;
        // With a maximum of 100, resumePerfect is read directly as a percentage.
        taskProgressPb.setMax(max);
        taskProgressPb.setProgress(perfect);
        gotoFillInfoLl.setVisibility(View.VISIBLE);
        gotoFillInfoLl.setOnClickListener(v -> {
            openEditResume(v);
        });

        // Converts to a float percentage and formats it with pattern "0"; %% gives a literal
        // percent sign. Example: perfect 73 becomes 73 / 100f * 100 = 73.0, which is formatted to
        // "73" and shown as "73%".
        my_resume_percent_tv.setText(String.format(Locale.CHINA, "%s%%", NumberUtil.decimalFormatToStr(perfect / (float) max * 100, "0")));
        mineNormalLayout.setRefreshing(false);
        // Shows the same value again, as a raw integer, inside the "简历完善度" label.
        resumePerfectTv.setText(String.format(Locale.getDefault(), "简历完善度：%d%%", perfect));
        resumePerfectTv.setBackground(null);

    }

    private void openEditResume(View view) {
        EditUseCVInfoActivity.launchActivity(getActivity(), 500);
    }

    @Override
    public void onRefresh() {
        // Only the user index callbacks stop the spinner; the icon request leaves it alone.
        requestUserIndex();
        requestAppIcons();
    }

    @OnClick({R.id.item_my_feedback, R.id.item_my_changeLevel, R.id.item_my_invite
            , R.id.resume_top_ll, R.id.resume_refresh_ll, R.id.resume_edit_ll, R.id.setting_iv
            , R.id.job_intention_ll
            , R.id.resume_posted_ll, R.id.resume_collected_ll,R.id.task_list_ll
            , R.id.resume_browsed_ll})
    public void onViewClicked(View view) {
        // ButterKnife sends clicks on every id listed above to this method. Each case opens a
        // screen or fires a one-shot request. Ids that have no case are ignored.
        switch (view.getId()) {

            case R.id.resume_edit_ll://完善简历
                EditUseCVInfoActivity.launchActivity(getActivity(), 500);

                break;
            case R.id.task_list_ll://任务列表
                NormalCoinTaskActivity.launchActivity(getActivity(), -1);

                break;
            case R.id.job_intention_ll://求职意向
                // Unlike the other launches, this one passes the fragment itself, not its
                // activity, together with its own request code.
                ManagerJobIntentionActivity.launchActivity(this, 501);

                break;
            case R.id.resume_posted_ll:
                gotoActivity(getActivity(), MineSendJobNoteActivity.class);
                break;
            case R.id.resume_collected_ll:
                gotoActivity(getActivity(), MineJobCollectNoteActivity.class);
                break;
            case R.id.resume_browsed_ll:
                gotoActivity(getActivity(), MineJobSeeNoteActivity.class);
                break;

            case R.id.item_my_feedback:

                FeedbackActivity.launchActivity(this, -1);
                break;
            case R.id.setting_iv://设置

                MineSettingActivity.launchActivity(getActivity(), -1);
                break;

            case R.id.item_my_invite://我的邀请码
                // Appends the fixed hash route "#/Myrecord?appType=C" to the configured web host
                // and opens it in the in-app web view.
                String webPageMine = RequestUrl.getInstance().getWebPageHost() + String.format(Locale.getDefault(), "#/Myrecord?appType=%s", "C");
                WebViewDetailActivity.launchActivity(getActivity(), -1, webPageMine, false);

                break;
            case R.id.item_my_changeLevel://切换身份
                // The flag is set only while an activity is attached, but the role screen is
                // launched either way.
                if (getActivity() != null)
                    reloadOnResume = true;
                RoleChangedActivity.launchActivity(getActivity(), -1);

                break;
            case R.id.resume_top_ll://置顶
                // A success shows a toast through topResume. On failure a toast appears only when
                // done is false; a true flag skips it.
                requestData("NoahAccredit/OpenService/V1/PersonalUser/TopSortResume", RequestMapData.getUser(), BaseJsonBean.class, new RequestApi.HttpCallback() {
                    @Override
                    public void onSuccess(Object obj, String callTag) {
                        topResume();
                    }

                    @Override
                    public void onFail(int code, String msg, boolean done) {
                        if (done) return;
                        ToastUtils.showToastShort("置顶失败");
                    }
                });
                break;
            case R.id.resume_refresh_ll://刷新
                // Same pattern as pinning to the top, except that a failure shows the server's
                // message rather than a fixed text.
                requestData("NoahAccredit/OpenService/V1/PersonalUser/RefreshResume", RequestMapData.getUser(), BaseJsonBean.class, new RequestApi.HttpCallback() {
                    @Override
                    public void onSuccess(Object obj, String callTag) {
                        refreshResume();
                    }

                    @Override
                    public void onFail(int code, String msg, boolean done) {
                        if (done) return;
                        ToastUtils.showToastShort(msg);
                    }
                });
                break;
        }
    }

    public void refreshResume() {
        //刷新简历成功
        ToastUtils.showToastLong("刷新成功");
    }


    public void refreshUm0004Banner() {
        // Banner data is read only from the ad cache keyed by site code. This method never makes a
        // network request itself.
        ADsBean.DataBean d = SaveUserData.getInstance().getUmAdBeanByCode("UM0004");
        if (d != null) {
            // Also reached from the requestAds callback, which can arrive after the fragment is
            // detached; without an attached activity it returns before touching the banner.
            if (!isAdded()) return;
            IndexFragHelper.getInstance().bannerProcess(getActivity(),3, d, bannerList, null, normalMineBanner, position -> {
                onBannerClicked(d, position);
            });
        }
    }

    /**
     * Each level of the nested material tree is null-checked. The position is then used directly
     * as a list index, so it must be less than the size of the material list.
     */
    private void onBannerClicked(ADsBean.DataBean d, int position) {
        if (d.getMaterial() == null) return;
        if (d.getMaterial().getContent() == null) return;
        if (d.getMaterial().getContent().getMaterial() == null) return;
        if (d.getMaterial().getContent().getMaterial().get(position) == null) return;
        String linkUrl = d.getMaterial().getContent().getMaterial().get(position).getLinkUrl();
        if (TextUtils.isEmpty(linkUrl)) return;
        IndexFragHelper.bannerClicked(getActivity(), linkUrl);
    }

    /**
     * Chooses a fixed region id when isSpace is true and the most recent located region otherwise,
     * then requests UM-site ads for that region.
     */
    public void requestAds(boolean isSpace) {
        String regionNo;
        Map map = RequestMapData.singleMap();

        if (isSpace) regionNo = "202005281504232310000000000000000004";
        else regionNo = NoahLocationManager.getInstance().getRecentRegionId();

        map.put("RegionNo", regionNo);
        map.put("SiteType", "UM");
        requestData("NoahBring/OpenService/v1/Material/GetSpaceList", map, ADsBean.class, false, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object obj, String callTag) {
                List<ADsBean.DataBean> dataBeanList = ((ADsBean) obj).getData();
                // An entry is stored only when nothing is cached yet under its site code, so the
                // first stored entry wins. For example, if UM0004 is already cached, a newer
                // UM0004 in this response is ignored, and the banner refresh below redraws the old
                // one.
                for (int i = 0; i < dataBeanList.size(); i++) {
                    if (SaveUserData.getInstance().getUmAdBeanByCode(dataBeanList.get(i).getSiteNo()) == null)
                        SaveUserData.getInstance().setUmAdBean(dataBeanList.get(i).getSiteNo(), dataBeanList.get(i));
                }
                refreshUm0004Banner();

            }

            @Override
            public void onFail(int code, String msg, boolean done) {
            }
        });
    }

    public void topResume() {
        //简历置顶成功
        ToastUtils.showToastLong("置顶成功");
    }


    private Disposable cameraDisposable;
    private Disposable signInDisposable;

    /**
     * Visitors get no reaction at all. For other users the camera permission is requested and the
     * scanner opens only after it is granted.
     */
    private void requestScanPermission(View v) {
        // 有权限直接进入，否则申请扫码权限
        if (SaveUserData.getInstance().isNotVisitor())
            PermissionHelper.requestCamera(getActivity(), new PermissionAdapter() {
                @Override
                public void onDispose(Disposable disposable) {
                    // The disposable is kept so onDestroyView can end the permission request.
                    cameraDisposable = disposable;
                }

                @Override
                public void onGrant() {
                    openScanner();
                }
            });

    }

    private void openScanner() {
        ScannerActivity.launchActivity(getActivity(), -1);
    }

    private Drawable createRoundedBackground(int color) {
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.RECTANGLE);
        background.setCornerRadius(ConvertUtils.dp2px(5));
        background.setColor(Color.parseColor("#D6E3FC")); // 背景色

        GradientDrawable foreground = new GradientDrawable();
        foreground.setShape(GradientDrawable.RECTANGLE);
        foreground.setCornerRadius(ConvertUtils.dp2px(5));
        foreground.setColor(color); // 进度色

        // In a ScaleDrawable the level sets the drawn width: with scaleWidth 1.0, level 0 draws
        // nothing, level 5000 draws half the width from the start edge and level 10000 draws the
        // full width. A scaleHeight of 0 leaves the height unscaled.
        ScaleDrawable progressDrawable = new ScaleDrawable(foreground, Gravity.START, 1.0f, 0.0f);

        // The background layer comes first so the scaled foreground is drawn on top of it.
        return new LayerDrawable(new Drawable[]{background, progressDrawable});
    }

    private void setLoading(boolean isLoading) {
        // The overlay covers the screen during the attendance flow. The sign-in listener or
        // onReject turns it off again.
        loadingFl.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    /**
     * Created on the first result and reused for every later one. The result is passed in each
     * time, so nothing stale is captured.
     */
    private SigninListener signinListener;

    private void requestEveryDaySign() {
        requestData("NoahMetadata/OpenService/v1/Mean/EveryDaySign",
                RequestMapData.singleMap(),
                BaseJsonBean.class, false, new RequestApi.HttpCallback() {
                    @Override
                    public void onSuccess(Object obj, String callTag) {
                    }

                    @Override
                    public void onFail(int code, String msg, boolean done) {
                    }
                });
    }

    /**
     * 应用皮肤
     */
    private void applySkin() {
        // A non-empty remote skin URL takes priority. Otherwise the header falls back to a
        // drawable from the theme's SkinCommResource attributes on the main blue background.
        String userMineTopSkin = SkinResManager.getInstance().getUserMineTop();
        if (!TextUtils.isEmpty(userMineTopSkin)) {
            // Clears the solid fallback color that an earlier branch may have set, so the remote
            // image is not drawn over blue.
            normal_mine_profile_top_cover_iv.setBackgroundColor(Color.TRANSPARENT);
            ImageLoaderHelper.loadUrlImage(getContext(), normal_mine_profile_top_cover_iv, userMineTopSkin);
        } else {
            TypedArray typedArray = getContext().obtainStyledAttributes(R.styleable.SkinCommResource);
            Drawable drawable = typedArray.getDrawable(6);

            normal_mine_profile_top_cover_iv.setBackgroundColor(getResources().getColor(R.color.main_blue_color));
            normal_mine_profile_top_cover_iv.setImageDrawable(drawable);

            // The TypedArray has to be recycled once the drawable has been read from it.
            typedArray.recycle();
        }
        String publicSkinScanIcon = SkinResManager.getInstance().getPublicSkinScanIcon();
        if (!TextUtils.isEmpty(publicSkinScanIcon)) {
            ImageLoaderHelper.loadUrlImage(getContext(), qr_scanner_iv, publicSkinScanIcon);
        } else {
            qr_scanner_iv.setImageResource(R.mipmap.mine_scanner_icon);
        }
        String publicSkinSettingIcon = SkinResManager.getInstance().getPublicSkinSettingIcon();
        if (!TextUtils.isEmpty(publicSkinSettingIcon)) {
            ImageLoaderHelper.loadUrlImage(getContext(), setting_iv, publicSkinSettingIcon);
        } else {
            setting_iv.setImageResource(R.mipmap.mine_setting_icon);
        }

        String publicSkinMainTextColor = SkinResManager.getInstance().getPublicSkinMainTextColor();
        int colorValue = Color.WHITE;
        int colorValue_0047FF = Color.parseColor("#990047FF");
        // Accepts only "#RRGGBB" or "#AARRGGBB" forms, meaning length 7 or 9. Example: "#FF0000"
        // is parsed, while "#F00" (length 4) or a value without "#" keeps white. If parsing
        // throws, both colors keep their defaults.
        if (!TextUtils.isEmpty(publicSkinMainTextColor) && publicSkinMainTextColor.startsWith("#")) {
            if (publicSkinMainTextColor.length() == 7 || publicSkinMainTextColor.length() == 9) {
                try {
                    colorValue = Color.parseColor(publicSkinMainTextColor);
                    colorValue_0047FF = Color.parseColor(publicSkinMainTextColor);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Every header text gets the same color, so a skin color must stay readable on the skin's
        // header image.
        tvNickName.setTextColor(colorValue);
        resumePerfectTv.setTextColor(colorValue);
        postedNumberTv.setTextColor(colorValue);
        posted_number_label_tv.setTextColor(colorValue);
        collectionNumberTv.setTextColor(colorValue);
        collection_number_label_tv.setTextColor(colorValue);
        browsedNumberTv.setTextColor(colorValue);
        browsed_number_label_tv.setTextColor(colorValue);
        resume_edit_tv.setTextColor(colorValue);

    }

    /**
     * The placeholder has the same 66 by 55 dp size as a real icon, with a white block and no
     * text, so a short last row keeps its columns lined up with the full rows above it.
     */
    private void addEmptyItem(LinearLayout llTemp) {
        CommIconTextLayout notUsedCommIconTextLayout = new CommIconTextLayout(getContext());
        notUsedCommIconTextLayout.setDesc("");
        notUsedCommIconTextLayout.setIcon(new ColorDrawable(Color.WHITE));
        llTemp.addView(notUsedCommIconTextLayout, new LinearLayout.LayoutParams(ConvertUtils.dp2px(66), ConvertUtils.dp2px(55)));
    }

    /**
     * Holds the last successful icon response. onFail checks it to decide whether to show the
     * error view.
     */
    private GetAppIconBean appIconBean;

    private void requestAppIcons() {
        requestData("NoahAccredit/OpenService/v2/SignIn/GetAppIcon",
                RequestMapData.singleMap(),
                GetAppIconBean.class, new RequestApi.HttpCallback() {
                    @Override
                    public void onSuccess(Object obj, String callTag) {
                        app_icon_loading_fl.setVisibility(View.GONE);
                        app_icon_error_ll.setVisibility(View.GONE);
                        // Replaced on every success, even when the new data is null, in which case
                        // the grid is left as it was.
                        appIconBean = (GetAppIconBean) obj;
                        if (appIconBean != null && appIconBean.getData() != null) {
                            List<GetAppIconBean.DataBean> data = appIconBean.getData();
                            fillServiceItems(data);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg, boolean done) {
                        app_icon_loading_fl.setVisibility(View.GONE);
                        // The error view appears only when no icons have ever loaded. A failed
                        // refresh after a good load quietly keeps the old grid.
                        if (appIconBean == null || appIconBean.getData() == null || appIconBean.getData().isEmpty()) {
                            app_icon_error_ll.setVisibility(View.VISIBLE);
                            // A retry shows the loading overlay again, hides the error view and
                            // repeats the whole request. A retry that fails can show this view
                            // again.
                            app_icon_error_ll.setOnClickListener(v -> {
                                app_icon_loading_fl.setVisibility(View.VISIBLE);
                                app_icon_error_ll.setVisibility(View.GONE);
                                requestAppIcons();
                            });
                        }

                    }
                });
    }

    /**
     * Lays the icons out in rows of four in the order item, spacer, item, spacer, item, spacer,
     * item. Example: six icons give two rows, the second holding icons 4 and 5 and two empty
     * placeholders. An empty list shows the container with no rows.
     */
    private void fillServiceItems(List<GetAppIconBean.DataBean> data) {
        services_item_ll.setVisibility(View.VISIBLE);
        // Removing the old rows first stops a refresh from adding a second copy of the grid.
        services_item_ll.removeAllViews();
        for (int i = 0; i < data.size(); i = i + 4) {
            LinearLayout llTemp = new LinearLayout(getContext());
            llTemp.setOrientation(LinearLayout.HORIZONTAL);
            if (i < data.size()) {
                addIconItem(data, i, llTemp);
            } else {
                addEmptyItem(llTemp);
            }
            addSpacer(llTemp);
            if (i + 1 < data.size()) {
                addIconItem(data, i + 1, llTemp);
            } else {
                addEmptyItem(llTemp);
            }
            addSpacer(llTemp);
            if (i + 2 < data.size()) {
                addIconItem(data, i + 2, llTemp);
            } else {
                addEmptyItem(llTemp);
            }
            addSpacer(llTemp);
            if (i + 3 < data.size()) {
                addIconItem(data, i + 3, llTemp);
            } else {
                addEmptyItem(llTemp);
            }
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Every row, including the first, gets a 10 dp top margin.
            layoutParams.setMargins(0, ConvertUtils.dp2px(10), 0, 0);
            services_item_ll.addView(llTemp, layoutParams);
        }
    }

    private void addSpacer(LinearLayout llTemp) {
        View view = new View(getContext());
        // A zero-size view with weight 1. The three spacers in a row split the leftover width
        // equally, which spreads the four fixed-width items across the row.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, 0, 1f);
        llTemp.addView(view, layoutParams);
    }

    /**
     * Builds one 66 by 55 dp tile with a 20 dp square icon. The image loads asynchronously,
     * mine_circle_icon is used as the placeholder and again if the load fails, and a click is
     * handed to onAppIconClicked.
     */
    private void addIconItem(List<GetAppIconBean.DataBean> data, int index, LinearLayout llTemp) {
        GetAppIconBean.DataBean dataBean = data.get(index);
        CommIconTextLayout commIconTextLayout = new CommIconTextLayout(getContext());
        commIconTextLayout.setDesc(dataBean.getIconName());
        commIconTextLayout.setDescTextSize(getResources().getDimensionPixelSize(R.dimen.font_size_11));
        int dp2px = ConvertUtils.dp2px(20);
        commIconTextLayout.setIconWidth(dp2px);
        //width==height
        commIconTextLayout.setIconHeight(dp2px);
        commIconTextLayout.setDescTextColor(getResources().getColor(R.color.common_dark_text_color));
        commIconTextLayout.setRedDotVisible(false);
        ImageLoaderHelper.loadUrlImage(getContext(), dataBean.getIconImgUrl(), R.mipmap.mine_circle_icon, new ImageLoaderHelper.ImageLoadListener() {
            @Override
            public void loadImageCompleted(Drawable resource) {
                commIconTextLayout.setIcon(resource);
            }

            @Override
            public void loadImageFailed(Drawable errorDrawable) {
                commIconTextLayout.setIcon(R.mipmap.mine_circle_icon);
            }
        });
        commIconTextLayout.setOnClickListener(v -> {
            onAppIconClicked(dataBean, v);
        });
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ConvertUtils.dp2px(66), ConvertUtils.dp2px(55));
        llTemp.addView(commIconTextLayout, layoutParams);

    }

    private void onAppIconClicked(GetAppIconBean.DataBean dataBean, View view) {
        // The attendance entry is recognized only by an exact match of its display name "考勤打卡".
        // Any other tile opens its link path through SchemeFilterActivity, and a tile with an
        // empty path does nothing.
        if (TextUtils.equals(dataBean.getIconName(), "考勤打卡")) {
            setLoading(true);
            checkSignIn();
        } else {
            String linkPath = dataBean.getLinkPath();
            if (!TextUtils.isEmpty(linkPath)) {
                SchemeFilterActivity.launchActivity(getActivity(), -1, Uri.parse(linkPath));
            }
        }
    }

    /**
     * 申请设备权限后进入考勤打卡
     */
    private void checkSignIn() {
        if (getActivity() == null || getActivity().isFinishing()) return;
        // The disposable is stored so onDestroyView can end the device-id permission request.
        signInDisposable = SignInHelper.permissionOfDeviceId(getActivity(), new PermissionListener() {
            @Override
            public void onGrant() {
                // The ViewModel is scoped to the activity, so it and its LiveData outlive this
                // call and are shared across taps.
                SignInViewModel signInViewModel = new ViewModelProvider(getActivity()).get(SignInViewModel.class);
                LiveData<CheckUserJoinProjectBean> checkUserJoinProject = signInViewModel.getCheckUserJoinProject();
                // The observer is tied to the view's lifecycle, so it is added at most once per
                // view. Tapping again reuses it instead of stacking handlers.
                if (!checkUserJoinProject.hasObservers()) {
                    // A new observer is handed the last stored result at once; only later results
                    // are handled.
                    final CheckUserJoinProjectBean lastBean = checkUserJoinProject.getValue();
                    checkUserJoinProject.observe(getViewLifecycleOwner(), bean -> {
                        // A reference comparison against lastBean skips the replayed earlier
                        // result. A result with no data section is dropped, and the loading
                        // overlay stays visible in that case.
                        if (bean != null && bean != lastBean && bean.getData() != null) {
                            boolean isJoinProject = bean.getData().getIsJoinProject();
                            String pk_PID = bean.getData().getPK_PID();
                            int clockInType = bean.getData().getClockInType();
                            if (isJoinProject && !TextUtils.isEmpty(pk_PID)) {
                            }
                            if (signinListener == null) {
                                signinListener = bean1 -> {
                                    setLoading(false);
                                    // A device-change value of 1 asks whether to switch devices, 2
                                    // shows the signed-by-another-device notice, and anything else
                                    // goes to a clock-in screen. Example: a value of 0 with
                                    // fingerprint set opens SignInMainActivity, while 0 with
                                    // neither fingerprint nor face set opens
                                    // SignInSettingActivity.
                                    if (bean1.getData().getIsChangeDeviceID() == 1) {
                                        showChangeDeviceDialog(bean1);
                                    } else if (bean1.getData().getIsChangeDeviceID() == 2) {
                                        showSignByOtherDialog(bean1);
                                    } else {
                                        //需要判断用户是指纹还是人脸的打卡，再展示对应的页面
                                        boolean isFingerAuth = bean1.getData().isFingerAuth();
                                        boolean isFaceAuth = bean1.getData().isFaceAuth();
                                        if (!isFingerAuth && !isFaceAuth) {//没有设置
                                            SignInSettingActivity.launchActivity(getActivity(), -1,bean1.getData());

                                        } else {
                                            SignInMainActivity.launchActivity(getActivity(), -1,bean1.getData());
                                        }
                                    }
                                };
                            }

                            signinListener.onClick(bean);

                            LogUtil.info("SignInLog", "====================打卡入口Log start====================");
                            LogUtil.info("SignInLog", (bean.toString()));
                            // In this log, clockInType 1 is labeled fingerprint, 0 face, and any
                            // other value not set.
                            LogUtil.info("SignInLog", "打卡签到使用的打卡方式是：" + ((clockInType == 1) ? "指纹" : (clockInType == 0 ? "人脸" : "未设置")));
                            LogUtil.info("SignInLog", "====================打卡入口Log end====================");
                        }
                    });
                }

                // The observer and lastBean are set up before this call, so the new answer it
                // produces differs from lastBean and is handled.
                String deviceId = DeviceIdUtil.getDeviceId(NZPApplication.getInstance());
                signInViewModel.checkUserJoinProject(deviceId);
            }

            @Override
            public void onReject() {
                // A refused permission hides the overlay and shows a toast telling the user to
                // change permissions in system settings.
                setLoading(false);
                ToastUtils.showToastShort("请到系统设置修改权限");
            }
        });
    }

    /**
     * OK opens the sign-in settings screen with the server data and closes the dialog; cancel only
     * closes it.
     */
    private void showChangeDeviceDialog(CheckUserJoinProjectBean bean) {
        DialogUtil.showCenterDialog(getActivity(), R.layout.dialog_signin_change_device, new DialogUtil.CenterDialogProvider() {
            @Override
            public void onDialogShow(View root, Dialog dialog) {
                View okTv = root.findViewById(R.id.okTv);
                View cancelTv = root.findViewById(R.id.cancelTv);
                okTv.setOnClickListener(v -> {
                    launchChangeDevice(bean, dialog, v);
                });
                cancelTv.setOnClickListener(v -> {
                    dialog.dismiss();
                });
            }

            @Override
            public void onDialogClosed(View root, Dialog dialog) {

            }
        });
    }

    private void launchChangeDevice(CheckUserJoinProjectBean bean, Dialog dialog, View v) {
        SignInSettingActivity.launchActivity(getActivity(), -1,bean.getData());
        dialog.dismiss();
    }

    private void showSignByOtherDialog(CheckUserJoinProjectBean bean) {
        // A notice with a single OK button that only closes the dialog; nothing else happens.
        DialogUtil.showCenterDialog(getActivity(), R.layout.dialog_signin_sign_by_other, new DialogUtil.CenterDialogProvider() {
            @Override
            public void onDialogShow(View root, Dialog dialog) {
                View okTv = root.findViewById(R.id.okTv);
                okTv.setOnClickListener(v -> {
                    dialog.dismiss();
                });
            }

            @Override
            public void onDialogClosed(View root, Dialog dialog) {

            }
        });
    }

    private void requestUserIndex() {
        requestData("NoahAccredit/OpenService/V1/PersonalUser/GetUserIndex", RequestMapData.singleMap(), MineNormalUserCenterBean.class,
                new RequestApi.HttpCallback() {
                    @Override
                    public void onSuccess(Object obj, String callTag) {
                        // The spinner is stopped before anything else, so it also stops when the
                        // parsed response is null.
                        mineNormalLayout.setRefreshing(false);
                        MineNormalUserCenterBean index = (MineNormalUserCenterBean) obj;
                        if (index != null) {
                            onGetUserIndexSuccess(index);
                        }
                        // The response is cached only when the current user role value is 1, and
                        // then even if it is null.
                        if (SaveUserData.getInstance().getCurrentUserRole() == 1)
                            SaveUserData.getInstance().setMineNormalUserCenterBean(index);
                    }

                    @Override
                    public void onFail(int failCode, String msg, boolean unifiedHandled) {
                        mineNormalLayout.setRefreshing(false);
                        // When unifiedHandled is true the message toast is skipped, though the
                        // spinner has already been stopped.
                        if (unifiedHandled) return;
                        ToastUtils.showToastShort(msg);
                    }
                });
    }
}
