/*
 * Shows a job fair hall screen for the meeting id passed in the launching intent: a tall header
 * with a poster image and two counts, a collapsing toolbar, a share menu, and a bottom fragment
 * that lists either enterprises or jobs. initUi reads the id, sizes the header and starts three
 * requests. The style response, or its failure, drives setupBottomFragment, which loads the
 * background and then creates or restyles the fragment. The fragment refresh, the share menu and
 * the public getters read shared state: styleBean, hallType and the default colours.
 * Pull-to-refresh repeats the style and statistics requests and refreshes the fragment with the
 * current hall type.
 */
package cn.telveza.recruit.ui2.normal.meeting.hall;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.NZPApplication;
import cn.telveza.recruit.base.RequestUrl;
import cn.telveza.recruit.bean.BaseStringBean;
import cn.telveza.recruit.bean.GetJobFairStatisticsBean;
import cn.telveza.recruit.bean.GetJobFairStyleBean;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.comm.share.ShareDialogActivity;
import cn.telveza.recruit.util.ColorUtil;
import cn.telveza.recruit.util.imageloader.ImageLoaderHelper;
import cn.telveza.recruit.viewslib.view.VpSwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.HashMap;
import java.util.Locale;

public class MtHallActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Fallback colours, copied into defaultBgColor and defaultBtnColor in initUi; the colour
     * getters return them whenever the style response lacks a value.
     */
    public static final String DEF_BG_COLOR = "#14071B";
    public static final String DEF_BTN_COLOR = "#00B38A";
    /**
     * Hall type values kept in hallType and passed to the bottom fragment; the toggle switches
     * between just these two.
     */
    public static final int MT_TYPE_ENT = 1;
    public static final int MT_TYPE_JOB = 0;
    @BindView(R.id.mtBgIv)
    ImageView mtBgIv;
    @BindView(R.id.recruitCountTv)
    TextView recruitCountTv;
    @BindView(R.id.joinCompanyCountTv)
    TextView joinCompanyCountTv;
    @BindView(R.id.filterFragFl)
    FrameLayout filterFragFl;
    /**
     * Created by setupBottomFragment only after the first style callback, so it is null until
     * then; every use checks both null and isAdded.
     */
    private MtHallBottomFragment bottomFragment;
    @BindView(R.id.mtTopRl)
    RelativeLayout mtTopRl;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.lookCompanyHallTv)
    TextView lookCompanyHallTv;
    @BindView(R.id.lookCompanyHallRl)
    RelativeLayout lookCompanyHallRl;
    @BindView(R.id.backIv)
    ImageView backIv;
    private String meetingId;
    @BindView(R.id.outer_swipe_layout)
    VpSwipeRefreshLayout outer_swipe_layout;
    @BindView(R.id.optionMenuLl)
    LinearLayout optionMenuLl;
    private int hallType;
    /**
     * Last style response, or null before one arrives; a failed reload leaves the previous value
     * in place. The colour, background and share getters read it.
     */
    private GetJobFairStyleBean styleBean;
    private String defaultBtnColor;
    private String defaultBgColor;

    /**
     * Acts only when a meeting id is present; the shared link is the web page host followed by the
     * jobfair path with this id, and the request code passed is -1.
     */
    private void showShareDialog(String title, String content, View v) {
        if (!TextUtils.isEmpty(meetingId)) {

            ShareDialogActivity.launchActivity(this, -1, title,
                    content, String.format(Locale.getDefault(), "%s/#/jobfair?id=%s", RequestUrl.getInstance().getWebPageHost(), meetingId), "https://resources.app-host.example/appfiles/logo05.png");
        }
    }

    private void onBackClick(View v) {
        finish();
    }

    /**
     * Maps the app bar offset to a fraction that is 1 when fully expanded (offset 0) and 0 when
     * fully collapsed. For a scroll range of 400 and an offset of -100: |100 - 400| = 300, so the
     * fraction is 0.75.
     */
    private void onAppBarOffsetChanged(AppBarLayout appBarLayout, int i) {
        if (toolbar != null && !isFinishing()) {
            float scrollRange = appBarLayout.getTotalScrollRange() * 1.0f;
            float remaining = Math.abs(Math.abs(i) - appBarLayout.getTotalScrollRange()) * 1.0f;
            float fraction = remaining / scrollRange;
            // The toolbar colour is blended from defaultBgColor, not the style's page colour,
            // toward transparent by the fraction through ColorUtil.
            int evaluateColorByFraction = ColorUtil.evaluateColorByFraction(fraction, Color.parseColor(defaultBgColor), Color.TRANSPARENT);
            toolbar.setBackgroundColor(evaluateColorByFraction);
            // Alpha is the inverse of the fraction: 0.75 gives (int)(255 * 0.25) = 63, so the
            // toolbar is invisible when expanded and opaque when collapsed.
            int alpha = (int) (255 * (1.0f - fraction));
            toolbar.getBackground().setAlpha(alpha);

            // Pull-to-refresh is enabled only while the header is fully expanded; any partial
            // collapse disables it.
            if (fraction == 1) {
                outer_swipe_layout.setEnabled(true);

            } else {
                outer_swipe_layout.setEnabled(false);
            }
        }
    }

    /**
     * Flips hallType between the two types and sets the label to name the other hall. If the
     * fragment is not added yet, only the state changes, and the fragment later starts with the
     * flipped type through newInstance.
     */
    private void toggleHallType(View v) {
        if (hallType == MT_TYPE_ENT) {
            hallType = MT_TYPE_JOB;
            lookCompanyHallTv.setText("查看企业大厅");
        } else {
            hallType = MT_TYPE_ENT;
            lookCompanyHallTv.setText("查看岗位大厅");
        }
        if (bottomFragment != null && bottomFragment.isAdded()) {
            bottomFragment.onPageRefresh(hallType);
        }
    }

    /**
     * Refresh path. The two requests complete independently, and only the statistics callbacks
     * stop the spinner. The fragment refresh here runs at once, before the new style arrives.
     */
    private void reloadData() {
        loadStyle();
        loadStatistics();
        if (bottomFragment != null && bottomFragment.isAdded()) {
            bottomFragment.onPageRefresh(hallType);
        }
    }

    /**
     * Runs after every style callback. The first run creates and adds the fragment with the
     * current id and type; later runs, such as after a refresh, only ask the existing fragment to
     * restyle.
     */
    private void setupBottomFragment() {
        loadBgImage(getPosterDetailsAPPImgURL());
        if (bottomFragment != null && bottomFragment.isAdded()) {
            bottomFragment.refreshStyle();
        } else {
            bottomFragment = MtHallBottomFragment.newInstance(meetingId, hallType);
            getSupportFragmentManager().beginTransaction().add(R.id.filterFragFl, bottomFragment).commit();
        }
    }

    /**
     * Starts the hall for a result; the id goes under the same extra key that initUi reads.
     */
    public static void launchActivity(Activity activity, @IntRange(from = -1, to = Short.MAX_VALUE) int code, String meetingId) {
        Intent intent = new Intent(activity, MtHallActivity.class);
        intent.putExtra("meetingId", meetingId);
        activity.startActivityForResult(intent, code);
    }

    @Override
    public void onClick(View v) {
    }


    /**
     * Reports one page view for this meeting on each initUi; the response is ignored.
     */
    private void updatePageView() {
        HashMap<String, Object> m = RequestMapData.singleMap();
        m.put("PK_SAID", meetingId);
        requestData("NoahActivity/OpenService/V2/SpecialActivity/UpdatePV", m, BaseStringBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object responseBean, String TAG) {

            }

            @Override
            public void onFail(int retcode, String desc, boolean isNetworkOffline) {
                //统计接口失败时，不进行任何操作
            }
        });
    }

    private void loadStatistics() {
        HashMap<String, Object> m = RequestMapData.singleMap();
        m.put("PK_SAID", meetingId);
        requestData("NoahActivity/OpenService/V2/SpecialActivity/GetJobFairStatistics", m, GetJobFairStatisticsBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object responseBean, String TAG) {
                // Both callbacks stop the refresh spinner, including on the first load when it was
                // not shown. Counts are written only when the response has data, so a failed or
                // empty reply keeps the old numbers.
                outer_swipe_layout.setRefreshing(false);
                GetJobFairStatisticsBean bean = (GetJobFairStatisticsBean) responseBean;
                if (bean != null && bean.getData() != null) {
                    joinCompanyCountTv.setText(String.valueOf(bean.getData().getEnterpriseCount()));
                    recruitCountTv.setText(String.valueOf(bean.getData().getRecruitsCount()));
                }
            }

            @Override
            public void onFail(int retcode, String desc, boolean isNetworkOffline) {
                outer_swipe_layout.setRefreshing(false);
            }
        });
    }

    /**
     * Success and failure both end in setupBottomFragment, so the background and fragment appear
     * even when the style request fails, with default values.
     */
    private void loadStyle() {
        HashMap<String, Object> m = RequestMapData.singleMap();
        m.put("PK_SAID", meetingId);
        requestData("NoahActivity/OpenService/V2/SpecialActivity/GetJobFairStyle", m, GetJobFairStyleBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object responseBean, String TAG) {
                styleBean = (GetJobFairStyleBean) responseBean;
                if (styleBean != null && styleBean.getData() != null) {
                    String _shareTitle = styleBean.getData().getShareTitle();
                    String _shareContent = styleBean.getData().getShareContent();
                    doFillShare(_shareTitle, _shareContent);
                }
                setupBottomFragment();
            }

            @Override
            public void onFail(int retcode, String desc, boolean isNetworkOffline) {
                setupBottomFragment();
            }
        });
    }

    /**
     * Accepts either an http or https URL, loaded through ImageLoaderHelper, or a resource id
     * written as a decimal string, which getPosterDetailsAPPImgURL returns when no style is
     * loaded. Any other value, including null, fails to parse and leaves the current image.
     */
    private void loadBgImage(String posterDetailsAPPImgURL) {
        if (android.webkit.URLUtil.isNetworkUrl(posterDetailsAPPImgURL)){
            ImageLoaderHelper.loadUrlImage(this,mtBgIv,posterDetailsAPPImgURL);
        }else {
            try{
                mtBgIv.setImageResource(Integer.parseInt(posterDetailsAPPImgURL));
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
    public void doFillShare(String title, String content) {
        // The menu icon is added only once. initUi empties the container, so the first successful
        // style response adds it, and later reloads keep the title and content captured at that
        // point.
        if (optionMenuLl != null && optionMenuLl.getChildCount() == 0) {
            ImageView ivThreeMenu = new ImageView(this);
            ivThreeMenu.setImageResource(R.mipmap.three_dots_white_icon);
            optionMenuLl.addView(ivThreeMenu);
            ivThreeMenu.setOnClickListener((v) -> {
                showShareDialog(title, content, v);
            });
        }
    }

    /**
     * Null or empty gives an empty string. Only a four-character value starting with '#' is
     * expanded; anything else, such as "#1a2b3c" or "abc", is returned unchanged.
     */
    public String fixHalfColor(String color) {
        if (TextUtils.isEmpty(color)) {
            return "";
        }
        if (color.length() == 4 && color.charAt(0) == '#') {
            // "#abc" 扩展为 "#aabbcc"
            char hash = color.charAt(0);
            char first = color.charAt(1);
            char second = color.charAt(2);
            char third = color.charAt(3);
            char[] chars = {hash, first, first, second, second, third, third};
            return new String(chars);
        } else {
            return color;
        }
    }

    /**
     * 按钮颜色, 不区分大厅类型, 默认为#00B38A
     */
    public String getBtnColor() {
        // A missing or empty button colour falls back to defaultBtnColor, because fixHalfColor
        // turns null into an empty string.
        if (styleBean != null && styleBean.getData() != null && styleBean.getData().getPageDeploy() != null) {
            String btnBgColor = fixHalfColor(styleBean.getData().getPageDeploy().getButtonColor());
            if (!TextUtils.isEmpty(btnBgColor)) {
                return fixHalfColor(btnBgColor);
            } else {
                return defaultBtnColor;
            }
        } else {
            return defaultBtnColor;
        }
    }

    /**
     * 页面背景颜色, 不区分大厅类型, 默认为#14071B
     */
    public String getPageBgColor() {
        if (styleBean != null && styleBean.getData() != null && styleBean.getData().getPageDeploy() != null) {
            String backgroundColor = styleBean.getData().getPageDeploy().getBackgroundColor();
            if (!TextUtils.isEmpty(backgroundColor)) {
                return fixHalfColor(backgroundColor);
            } else {
                return defaultBgColor;
            }
        } else {
            return defaultBgColor;
        }
    }

    /**
     * 获取PosterDetailsAPPImgURL背景图, 无样式时返回本地mt_hall_bg资源id
     */
    public String getPosterDetailsAPPImgURL() {
        // With style data present, the configured value is returned as is and may be null or
        // empty; loadBgImage then leaves the image unchanged.
        if (styleBean != null && styleBean.getData() != null && styleBean.getData().getPageDeploy() != null) {
            return styleBean.getData().getPageDeploy().getPosterDetailsAPPImgURL();
        } else {
            return String.valueOf(R.mipmap.mt_hall_bg);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mt_hall;
    }

    @Override
    protected void initUi() {
        curOnCreatedTimeStamp = System.currentTimeMillis();
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        // Binding must run before any bound view is used below.
        ButterKnife.bind(this);
        backIv.setOnClickListener((v) -> {
            onBackClick(v);
        });

        // Defaults are set before loadStyle so the getters have values even if the style never
        // arrives.
        defaultBgColor = DEF_BG_COLOR;
        defaultBtnColor = DEF_BTN_COLOR;

        meetingId = getIntent().getStringExtra("meetingId");
        // The header image and the header container both get the screen width and a height of 1.44
        // times that width; a 1080-pixel screen gives (int)1555.2 = 1555 pixels.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mtBgIv.getLayoutParams();
        params.width = NZPApplication.SCREEN_WIDTH;
        params.height = (int) (params.width * 1.44f);
        mtBgIv.setLayoutParams(params);

        CollapsingToolbarLayout.LayoutParams olParams = (CollapsingToolbarLayout.LayoutParams) mtTopRl.getLayoutParams();
        olParams.width = NZPApplication.SCREEN_WIDTH;
        olParams.height = (int) (olParams.width * 1.44f);
        mtTopRl.setLayoutParams(olParams);


        // The starting type matches the label set below, which names the other hall.
        hallType = MT_TYPE_ENT;
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, i) -> {
            onAppBarOffsetChanged(appBarLayout, i);
        });
        outer_swipe_layout.setOnRefreshListener(() -> {
            reloadData();
        });
        lookCompanyHallTv.setText("查看岗位大厅");
        lookCompanyHallRl.setOnClickListener((v) -> {
            toggleHallType(v);
        });

        // Emptying the menu lets doFillShare add its single icon on the first style response.
        optionMenuLl.removeAllViews();
        loadStyle();
        loadStatistics();
        updatePageView();
    }

    @Override
    protected void onRequestSuccess(Object responseBean, String TAG) {

    }

    /**
     * Same as the activity overload, but the result is delivered to the fragment.
     */
    public static void launchActivity(Fragment fragment, @IntRange(from = -1, to = Short.MAX_VALUE) int code, String meetingId) {
        Intent intent = new Intent(fragment.getActivity(), MtHallActivity.class);
        intent.putExtra("meetingId", meetingId);
        fragment.startActivityForResult(intent, code);
    }
}
