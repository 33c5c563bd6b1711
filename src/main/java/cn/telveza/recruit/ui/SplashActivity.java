/*
 * Entry screen that gates startup on a one-time consent dialog, then restores the last login and
 * opens the next screen after one second. Consent saves the flag and starts the splash, and
 * refusal closes the activity. restoreLoginState must run first because the static isBClient it
 * sets selects the cached ad key, the ad site type and the site number matched in
 * onRequestSuccess. A cached ad picture leads to AdActivity; otherwise ads are fetched to fill
 * that cache, and SplashUtil picks the next screen.
 */
package cn.telveza.recruit.ui;

import android.app.Activity;
import android.content.Intent;
import androidx.annotation.IntRange;
import android.text.TextUtils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.bean.ADsBean;
import cn.telveza.recruit.bean.GlobalConfigBean;
import cn.telveza.recruit.bean.login.LoginAccessTokenBean;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.dialog.FirstLaunchDialogImpl;
import cn.telveza.recruit.util.GsonUtil;
import cn.telveza.recruit.util.SpUtil;
import cn.telveza.recruit.util.SplashUtil;
import cn.telveza.recruit.util.location.NoahLocationManager;
import cn.telveza.recruit.wigt.SaveUserData;

import java.util.List;
import java.util.Map;

public class SplashActivity extends BaseActivity {
    /**
     * Static, so the side set by the last restore persists across instances; it is true only when
     * the last login tag is "b".
     */
    private static boolean isBClient;

    /**
     * Kept so that onDestroy can remove the delayed launch before it fires.
     */
    private Runnable pendingLaunch;

    @Override
    protected int getLayoutId() {
        return R.layout.splash_layout;
    }

    @Override
    protected void initUi() {
        // Only the dialog's consent writes this flag, so every launch shows the dialog until the
        // user agrees.
        if (SpUtil.getInstance(this).getBoolean("app_first_launch", false)) {
            startSplash();
        } else {
            showFirstLaunchDialog();
        }
    }

    private void showFirstLaunchDialog() {
        FirstLaunchDialogImpl dialog = new FirstLaunchDialogImpl();
        dialog.setOnDialogListener(new FirstLaunchDialogImpl.OnDialogListener() {
            @Override
            public void onConsent() {
                SpUtil.getInstance(SplashActivity.this).saveBoolean("app_first_launch", true);
                startSplash();
            }

            @Override
            public void onDisagree() {
                // Refusing closes the splash without saving the flag or starting anything.
                finish();
            }
        });
        dialog.show(getSupportFragmentManager(), "first_launch_dialog");
    }

    private void startSplash() {
        restoreLoginState();
        // Example: with last_time_login "b" the key checked is ad_pic_em, and a non-empty value
        // from an earlier response opens the ad screen after 1000 ms.
        if (!TextUtils.isEmpty(SpUtil.getInstance(this).getString(isBClient ? "ad_pic_em" : "ad_pic_um", ""))) {
            pendingLaunch = this::gotoAdActivity;
            getWindow().getDecorView().postDelayed(pendingLaunch, 1000);
        } else {
            // The ad response is only cached, so this launch still goes to the next activity and
            // the ad appears on a later start.
            requestAds();
            pendingLaunch = this::gotoNextActivity;
            getWindow().getDecorView().postDelayed(pendingLaunch, 1000);
        }
        fetchGlobalConfig();
    }

    @Override
    protected void onDestroy() {
        if (pendingLaunch != null) {
            // Without this removal, the delayed launch could start another screen after this
            // activity is destroyed.
            getWindow().getDecorView().removeCallbacks(pendingLaunch);
        }
        super.onDestroy();
    }

    private void gotoAdActivity() {
        AdActivity.launchActivity(this, 0, isBClient);
    }

    private void gotoNextActivity() {
        SplashUtil.splashGotoNextActivity(this, getWindow().getDecorView(), isBClient);
    }

    private void fetchGlobalConfig() {
        requestData("https://openapi.recruit.example/Accredit/OpenService/V1/General/GetWebPageConfigure",
                RequestMapData.singleMap(), GlobalConfigBean.class, "");
    }

    public static void launchActivity(Activity activity, @IntRange(from = 0, to = Short.MAX_VALUE) int requestCode) {
        Intent intent = new Intent(activity, SplashActivity.class);
        // CLEAR_TASK together with NEW_TASK clears the existing task, so the splash becomes its
        // root; the annotation limits requestCode to 0 through 32767.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivityForResult(intent, requestCode);
    }

    private void restoreLoginState() {
        String lastLoginTag = SpUtil.getInstance(this).getString("last_time_login", "");
        // Any other tag, including the empty default, counts as the C side.
        isBClient = TextUtils.equals(lastLoginTag, "b");

        if (isBClient) {
            String tokenJson = SpUtil.getInstance(this).getString("last_time_b_token_json", "");
            if (!TextUtils.isEmpty(tokenJson)) {
                // B-side tokens set role 2 and C-side tokens set role 1; when no token JSON is
                // saved, the role and token stay unchanged.
                SaveUserData.getInstance().setUserRole(2);
                SaveUserData.getInstance().saveUserToken(this, GsonUtil.fromJsonGson(tokenJson, LoginAccessTokenBean.class));
            }
        } else {
            String tokenJson = SpUtil.getInstance(this).getString("last_time_c_token_json", "");
            if (!TextUtils.isEmpty(tokenJson)) {
                SaveUserData.getInstance().setUserRole(1);
                SaveUserData.getInstance().saveUserToken(this, GsonUtil.fromJsonGson(tokenJson, LoginAccessTokenBean.class));
            }
        }
    }

    private void requestAds() {
        Map map = RequestMapData.singleMap();
        map.put("RegionNo", NoahLocationManager.getInstance().getRecentRegionId(this));
        // EM for the B side and UM for the C side, matching the EM0001 or UM0001 site number
        // checked in the response.
        map.put("SiteType", isBClient ? "EM" : "UM");
        requestData("https://openapi.recruit.example/Bring/OpenService/v1/Material/GetSpaceList", map, ADsBean.class, "");
    }

    @Override
    protected void onRequestSuccess(Object data, String action) {
        // Responses are routed by comparing the action with the request URL.
        if (action.equals("https://openapi.recruit.example/Bring/OpenService/v1/Material/GetSpaceList")) {
            ADsBean bean = (ADsBean) data;
            if (bean != null) {
                List<ADsBean.DataBean> dataBeanList = bean.getData();
                if (dataBeanList != null && !dataBeanList.isEmpty()) {
                    String siteNo = isBClient ? "EM0001" : "UM0001";
                    // The loop does not stop at a match, so when several entries share the site
                    // number, the last one with a media URL wins.
                    for (int i = 0; i < dataBeanList.size(); i++) {
                        if (TextUtils.equals(dataBeanList.get(i).getSiteNo(), siteNo)) {
                            if (dataBeanList.get(i).getMaterial() != null && dataBeanList.get(i).getMaterial().getContent() != null) {
                                List<ADsBean.DataBean.MaterialBeanX.ContentBean.MaterialBean> contentBean = dataBeanList.get(i).getMaterial().getContent().getMaterial();
                                if (contentBean != null && !contentBean.isEmpty()) {
                                    ADsBean.DataBean.MaterialBeanX.ContentBean.MaterialBean materialBean = contentBean.get(0);
                                    // Only the first material counts, and it is cached only when
                                    // its media URL is non-empty.
                                    if (materialBean != null && materialBean.getMedia() != null && !TextUtils.isEmpty(materialBean.getMedia().getMediaUrl())) {
                                        if (isBClient) {
                                            SpUtil.getInstance(this).saveString("ad_pic_em", materialBean.getMedia().getMediaUrl());
                                            SpUtil.getInstance(this).saveString("ad_pic_em_link_url", materialBean.getLinkUrl());
                                        } else {
                                            SpUtil.getInstance(this).saveString("ad_pic_um", materialBean.getMedia().getMediaUrl());
                                            SpUtil.getInstance(this).saveString("ad_pic_um_link_url", materialBean.getLinkUrl());
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else if (action.equals("https://openapi.recruit.example/Accredit/OpenService/V1/General/GetWebPageConfigure")) {
            GlobalConfigBean globalConfigBean = (GlobalConfigBean) data;
            // The config is stored without a null check, so an empty response replaces any earlier
            // value.
            SaveUserData.getInstance().setGlobalConfigBean(globalConfigBean);
        }
    }
}
