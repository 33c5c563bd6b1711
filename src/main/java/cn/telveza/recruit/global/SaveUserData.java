/*
 * Keeps app-wide session state in one lazily created instance. This covers the current role
 * (visitor, personal or company) and, for each logged-in role, the access token, base user info
 * and settings, plus ad lookups per platform and the filter selections of list screens. The token
 * savers, user-info saver and token getter pick the personal or company slot from currentUserRole,
 * so setUserRole must be called before them. Tokens and user info are written to memory and to
 * SharedPreferences-backed storage, and the getters reload them from storage while the memory copy
 * is null, so they survive a process restart. The logout paths clear cookies and per-platform data
 * and then open the login or splash screen.
 */
package cn.telveza.recruit.global;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import cn.telveza.recruit.base.NZPApplication;
import cn.telveza.recruit.base.constant.AppConstants;
import cn.telveza.recruit.bean.ADsBean;
import cn.telveza.recruit.bean.GlobalConfigBean;
import cn.telveza.recruit.bean.NorGetSetData;
import cn.telveza.recruit.bean.UserBaseInfo;
import cn.telveza.recruit.bean.company.CmpGetSetData;
import cn.telveza.recruit.bean.company.CompanyBaseInfoBean;
import cn.telveza.recruit.bean.company.CompanyBaseUserInfoBean;
import cn.telveza.recruit.bean.login.LoginAccessTokenBean;
import cn.telveza.recruit.bean.me.MineNormalUserCenterBean;
import cn.telveza.recruit.db.DbConstants;
import cn.telveza.recruit.im.PhraseManager;
import cn.telveza.recruit.ui.comm.login.LoginActivity;
import cn.telveza.recruit.ui.comm.splash.SplashActivity;
import cn.telveza.recruit.ui.normal.circle.model.GetTodoTipsBean;
import cn.telveza.recruit.umeng.PushHelper;
import cn.telveza.recruit.util.ExitUtil;
import cn.telveza.recruit.util.GsonUtil;
import cn.telveza.recruit.util.SharePreUtil;
import cn.telveza.recruit.util.SpUtil;

import com.tencent.smtt.sdk.CookieManager;

import java.util.HashMap;
import java.util.Map;

public class SaveUserData {

    /**
     * Role codes held in currentUserRole. Visitor (0) is the starting value and the value
     * clearLoginInfo falls back to.
     */
    public static final int USER_ROLE_VISITOR = 0;
    public static final int USER_ROLE_NORMAL = 1;
    public static final int USER_ROLE_COMPANY = 2;
    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static SaveUserData instance;
    private NorGetSetData.DataBean normalUserSetData;
    private CmpGetSetData.DataBean companyUserSetData;
    private GetTodoTipsBean todoTipsBean;
    private GlobalConfigBean globalConfig;
    private MineNormalUserCenterBean mineNormalUserCenter;
    private UserBaseInfo normalUserInfo;
    private CompanyBaseUserInfoBean companyUserInfo;

    /**
     * In-memory token for the personal role. Null means not loaded yet or absent, and
     * getAccessToken then reads storage key last_time_c_token_json.
     */
    private LoginAccessTokenBean normalAccessToken;
    /**
     * Company counterpart of normalAccessToken, backed by last_time_b_token_json.
     */
    private LoginAccessTokenBean companyAccessToken;

    /**
     * These three maps are final and their setters refill them in place, so a reference taken from
     * a getter keeps seeing later updates.
     */
    private final Map<String, Object> filterChooseMap = new HashMap<>();
    private final Map<String, Object> filterCompanyJobChooseMap = new HashMap<>();
    private final Map<String, Object> filterCompanyMessageChooseMap = new HashMap<>();

    private CompanyBaseInfoBean.DataBean companyBaseInfo;

    /**
     * Ad entries keyed by ad code. umAdMap belongs to platform C (personal) and emAdMap to
     * platform B (company), matching clearAdData.
     */
    private final Map<String, ADsBean.DataBean> umAdMap = new ArrayMap<>();
    private final Map<String, ADsBean.DataBean> emAdMap = new ArrayMap<>();

    private int currentUserRole = USER_ROLE_VISITOR;

    /**
     * 地区筛选ID数据
     */
    private Map<String, Object> filterRegionIdMap = new HashMap<>();
    /**
     * Unlike the final filter maps, this one is replaced by its setter, so references taken
     * earlier keep the old map.
     */
    private Map<String, Object> filterCompanyJobMap = new HashMap<>();

    private SaveUserData() {
    }

    /**
     * Double-checked locking: the first check skips the lock once the instance exists, and the
     * second check inside the lock stops two threads from each creating one.
     */
    public static SaveUserData getInstance() {
        if (instance == null) {
            synchronized (SaveUserData.class) {
                if (instance == null) {
                    instance = new SaveUserData();
                }
            }
        }
        return instance;
    }

    /**
     * Stores the company settings as JSON under get_set_data_b and also caches them in the
     * singleton. saveSetDataBeanC does the same for personal settings under get_set_data_c.
     */
    public static void saveSetDataBeanB(Activity context, CmpGetSetData.DataBean data) {
        String json = GsonUtil.objToJson(data);
        SpUtil.getInstance(context).saveString("get_set_data_b", json);
        SaveUserData.getInstance().setCmpUserSetDataBean(data);
    }

    public static void saveSetDataBeanC(Activity context, NorGetSetData.DataBean data) {
        String json = GsonUtil.objToJson(data);
        SpUtil.getInstance(context).saveString("get_set_data_c", json);
        SaveUserData.getInstance().setNorUserSetDataBean(data);
    }

    public boolean checkTokenLimitTime(Context context) {
        LoginAccessTokenBean tokenBean = getAccessToken(context);
        // createTime is compared with System.currentTimeMillis, so it is in milliseconds, while
        // tokenExpiresTime is in seconds and is scaled by 1000. For example, createTime 1,000,000
        // with tokenExpiresTime 7200 keeps the token valid until 8,200,000 ms. A visitor has no
        // token, so the result is false.
        return tokenBean != null && (System.currentTimeMillis() - tokenBean.getData().getCreateTime()) < tokenBean.getData().getTokenExpiresTime() * 1000L;
    }

    /**
     * Any platform other than C or B leaves both maps untouched.
     */
    public void clearAdData(AppConstants.Platform platform) {
        if (platform == AppConstants.Platform.PLATFORM_C) {
            umAdMap.clear();
        } else if (platform == AppConstants.Platform.PLATFORM_B) {
            emAdMap.clear();
        }
    }

    /**
     * Clears only two of the three choice maps; resetParamMap also clears the message filter map.
     */
    public void clearFilterChooseMap() {
        filterChooseMap.clear();
        filterCompanyJobChooseMap.clear();
    }

    /**
     * 清除保存的基本信息和token
     */
    public void clearLoginInfo(Context context) {
        // Only the slot of the current role is cleared, and the other role's token and info stay
        // in memory and storage. The role must be checked before it is reset to visitor below, so
        // this order cannot be swapped.
        if (currentUserRole == USER_ROLE_NORMAL) {
            normalUserInfo = null;
            SharePreUtil.removeKeyImmediately(context, "userinfo_normal");
            SharePreUtil.removeKeyImmediately(context, "last_time_c_token_json");
            normalAccessToken = null;
        } else if (currentUserRole == USER_ROLE_COMPANY) {
            companyUserInfo = null;
            SharePreUtil.removeKeyImmediately(context, "userinfo_comapny");
            SharePreUtil.removeKeyImmediately(context, "last_time_b_token_json");
            companyAccessToken = null;
        }
        currentUserRole = USER_ROLE_VISITOR;
        // Quick phrases are cleared for every role, including when the user was already a visitor.
        PhraseManager.clearPhraseInSp(context);
    }

    /**
     * The memory copy is read from storage only while it is null, and an empty stored string
     * leaves it null. Once cached, it is not re-read from storage until the field is cleared.
     * Visitors always get null.
     */
    public LoginAccessTokenBean getAccessToken(Context context) {
        if (isNormalUser()) {
            if (normalAccessToken == null) {
                String json = SharePreUtil.getJsonData("last_time_c_token_json", context);
                if (!TextUtils.isEmpty(json)) {
                    normalAccessToken = GsonUtil.jsonToObj(json, LoginAccessTokenBean.class);
                }
            }
            return normalAccessToken;
        } else if (isCompanyUser()) {
            if (companyAccessToken == null) {
                String json = SharePreUtil.getJsonData("last_time_b_token_json", context);
                if (!TextUtils.isEmpty(json)) {
                    companyAccessToken = GsonUtil.jsonToObj(json, LoginAccessTokenBean.class);
                }
            }
            return companyAccessToken;
        }
        return null;
    }

    public CmpGetSetData.DataBean getCmpUserSetDataBean() {
        return companyUserSetData;
    }

    public CompanyBaseInfoBean.DataBean getCompanyBaseInfoBean() {
        return companyBaseInfo;
    }

    /**
     * Returns the cached company info whatever the current role is, loading it from
     * userinfo_comapny when the cache is empty.
     */
    public CompanyBaseUserInfoBean getCompanyUserInfo(Context context) {
        if (companyUserInfo == null) {
            String json = SharePreUtil.getJsonData("userinfo_comapny", context);
            if (!TextUtils.isEmpty(json)) {
                companyUserInfo = GsonUtil.jsonToObj(json, CompanyBaseUserInfoBean.class);
            }
        }
        return companyUserInfo;
    }

    /**
     * Falls back to an empty string when there is no token or its data is missing. getCurToken
     * does the same, and getCurRefreshTokenExpireTime returns -1 instead.
     */
    public String getCurRefreshToken(Context context) {
        LoginAccessTokenBean tokenBean = SaveUserData.getInstance().getAccessToken(context);
        if (tokenBean != null && tokenBean.getData() != null) {
            return tokenBean.getData().getRefreshToken();
        }
        return "";
    }

    public long getCurRefreshTokenExpireTime(Context context) {
        LoginAccessTokenBean tokenBean = SaveUserData.getInstance().getAccessToken(context);
        if (tokenBean != null && tokenBean.getData() != null) {
            return tokenBean.getData().getRefreshTokenExpiresTime();
        }
        return -1L;
    }

    public String getCurToken(Context context) {
        LoginAccessTokenBean tokenBean = SaveUserData.getInstance().getAccessToken(context);
        if (tokenBean != null && tokenBean.getData() != null) {
            return tokenBean.getData().getAccessToken();
        }
        return "";
    }

    public int getCurrentUserRole() {
        return currentUserRole;
    }

    public ADsBean.DataBean getEmAdBeanByCode(String adCode) {
        return emAdMap.get(adCode);
    }

    public Map<String, Object> getFilterChooseMap() {
        return filterChooseMap;
    }

    public Map<String, Object> getFilterCompanyJobChooseMap() {
        return filterCompanyJobChooseMap;
    }

    public Map<String, Object> getFilterCompanyJobMap() {
        return filterCompanyJobMap;
    }

    public Map<String, Object> getFilterCompanyMessageChooseMap() {
        return filterCompanyMessageChooseMap;
    }

    @Deprecated
    public Map<String, Object> getFilterRegionIdMap() {
        return filterRegionIdMap;
    }

    public GlobalConfigBean getGlobalConfigBean() {
        return globalConfig;
    }

    public MineNormalUserCenterBean getMineNormalUserCenterBean() {
        return mineNormalUserCenter;
    }

    public NorGetSetData.DataBean getNorUserSetDataBean() {
        return normalUserSetData;
    }

    /**
     * Same lazy loading as getCompanyUserInfo, from userinfo_normal, whatever the current role is.
     */
    public UserBaseInfo getNormalUserInfo(Context context) {
        if (normalUserInfo == null) {
            String json = SharePreUtil.getJsonData("userinfo_normal", context);
            if (!TextUtils.isEmpty(json)) {
                normalUserInfo = GsonUtil.jsonToObj(json, UserBaseInfo.class);
            }
        }
        return normalUserInfo;
    }

    public GetTodoTipsBean getTodoTipsBean() {
        return todoTipsBean;
    }

    public ADsBean.DataBean getUmAdBeanByCode(String adCode) {
        return umAdMap.get(adCode);
    }

    public boolean isCompanyUser() {
        return currentUserRole == USER_ROLE_COMPANY;
    }

    public boolean isNormalUser() {
        return currentUserRole == USER_ROLE_NORMAL;
    }

    /**
     * True for the personal and company roles. Any other role code, including visitor, gives
     * false.
     */
    public boolean isNotVisitor() {
        return getCurrentUserRole() == USER_ROLE_NORMAL || getCurrentUserRole() == USER_ROLE_COMPANY;
    }

    public boolean isShowCmpRecommendFind() {
        CmpGetSetData.DataBean data = getCmpUserSetDataBean();
        // With no settings loaded the recommendation is shown. Otherwise only a flag of 1 shows
        // it, so 0 or any other value hides it. The two personal variants below follow the same
        // rule.
        return data == null || data.getShowReconmendHome() == 1;
    }

    public boolean isShowNorRecommendFind() {
        NorGetSetData.DataBean data = getNorUserSetDataBean();
        return data == null || data.getShowReconmendFind() == 1;
    }

    public boolean isShowNorRecommendHome() {
        NorGetSetData.DataBean data = getNorUserSetDataBean();
        return data == null || data.getShowReconmendHome() == 1;
    }

    public boolean isVisitor() {
        return getCurrentUserRole() == USER_ROLE_VISITOR;
    }

    /**
     * 退出登录时清除数据
     */
    public void logout(Activity activity, boolean isCompany) {
        // isCompany picks the platform: it is negated for the push helpers and selects the B or C
        // data and settings key. The method does not change currentUserRole itself.
        CookieManager.getInstance().removeAllCookie();
        //删除推送别名
        PushHelper.deleteAliasUid(activity, !isCompany);
        PushHelper.deleteTagHrOrUser(activity, !isCompany);

        if (isCompany) {
            clearAdData(AppConstants.Platform.PLATFORM_B);
            ExitUtil.exitClearData(activity, DbConstants.Platform.PLATFORM_B);
            LoginActivity.launchActivity(activity, -1);
            SpUtil.getInstance(activity).remove("get_set_data_b");
            SaveUserData.getInstance().setCmpUserSetDataBean(null);
        } else {
            clearAdData(AppConstants.Platform.PLATFORM_C);
            ExitUtil.exitClearData(activity, DbConstants.Platform.PLATFORM_C);
            LoginActivity.launchActivity(activity, -1);
            SpUtil.getInstance(activity).remove("get_set_data_c");
            SaveUserData.getInstance().setNorUserSetDataBean(null);
        }
        // The greeting text is reset on either platform.
        NZPApplication.mAppScopeTaker.setUserSayHelloText(activity, "", true);
    }

    /**
     * 清空企业端和个人端数据并回到启动页
     */
    public void logoutBoth(Activity activity) {
        // Clears ads and exit data of both platforms and returns to the splash screen. Unlike
        // logout, it leaves push aliases and the stored settings keys alone.
        CookieManager.getInstance().removeAllCookie();
        clearAdData(AppConstants.Platform.PLATFORM_B);
        ExitUtil.exitClearData(activity, DbConstants.Platform.PLATFORM_B);
        clearAdData(AppConstants.Platform.PLATFORM_C);
        ExitUtil.exitClearData(activity, DbConstants.Platform.PLATFORM_C);
        SplashActivity.launchActivity(activity,-1);
        PhraseManager.clearPhraseInSp(activity);
    }

    /**
     * Clears all three choice maps in place.
     */
    public void resetParamMap() {
        filterCompanyJobChooseMap.clear();
        filterChooseMap.clear();
        filterCompanyMessageChooseMap.clear();
    }

    public void saveAccessToken(Context context, LoginAccessTokenBean tokenBean) {
        // A token without data is ignored, and a visitor role stores nothing.
        if (tokenBean == null || tokenBean.getData() == null) {
            return;
        }
        if (currentUserRole == USER_ROLE_NORMAL) {
            normalAccessToken = tokenBean;
            // Written to both memory and storage, so getAccessToken still finds it after a
            // restart.
            SharePreUtil.saveJsonData("last_time_c_token_json", context, GsonUtil.objToJson(normalAccessToken));
        } else if (currentUserRole == USER_ROLE_COMPANY) {
            companyAccessToken = tokenBean;
            SharePreUtil.saveJsonData("last_time_b_token_json", context, GsonUtil.objToJson(companyAccessToken));
        }
    }

    /**
     * The caller must pass a UserBaseInfo for the personal role and a CompanyBaseUserInfoBean for
     * the company role, or the cast throws ClassCastException. A visitor stores nothing.
     */
    public void saveUserInfo(Context context, Object userInfo) {
        if (userInfo == null) {
            return;
        }
        if (currentUserRole == USER_ROLE_NORMAL) {
            normalUserInfo = (UserBaseInfo) userInfo;
            SharePreUtil.saveJsonData("userinfo_normal", context, GsonUtil.objToJson(normalUserInfo));
        } else if (currentUserRole == USER_ROLE_COMPANY) {
            companyUserInfo = (CompanyBaseUserInfoBean) userInfo;
            SharePreUtil.saveJsonData("userinfo_comapny", context, GsonUtil.objToJson(companyUserInfo));
        }
    }

    /**
     * Memory only. Nothing is persisted, so the token is lost when the process ends unless
     * saveAccessToken also runs.
     */
    public void saveUserTokenToMem(LoginAccessTokenBean tokenBean) {
        if (tokenBean == null || tokenBean.getData() == null) {
            return;
        }
        if (currentUserRole == USER_ROLE_NORMAL) {
            normalAccessToken = tokenBean;
        } else if (currentUserRole == USER_ROLE_COMPANY) {
            companyAccessToken = tokenBean;
        }
    }

    public void setCmpUserSetDataBean(CmpGetSetData.DataBean cmpUserSetDataBean) {
        this.companyUserSetData = cmpUserSetDataBean;
    }

    public void setCompanyBaseInfoBean(CompanyBaseInfoBean.DataBean companyBaseInfoBean) {
        this.companyBaseInfo = companyBaseInfoBean;
    }

    /**
     * Putting an existing code replaces its entry; setUmAdBean does the same for the
     * personal-platform map.
     */
    public void setEmAdBean(String adCode, ADsBean.DataBean bean) {
        emAdMap.put(adCode, bean);
    }

    /**
     * Writes the same field as setCompanyBaseInfoBean.
     */
    public void setEnterpriseInfo(CompanyBaseInfoBean.DataBean data) {
        companyBaseInfo = data;
    }

    public void setFilterChooseMap(Map<String, Object> filterChooseMap) {
        // Copies the entries into the existing map instead of keeping the argument, so later
        // changes to the caller's map are not seen.
        this.filterChooseMap.clear();
        this.filterChooseMap.putAll(filterChooseMap);
    }

    public void setFilterCompanyJobChooseMap(Map<String, Object> filterCompanyJobChooseMap) {
        this.filterCompanyJobChooseMap.clear();
        this.filterCompanyJobChooseMap.putAll(filterCompanyJobChooseMap);
    }

    public void setFilterCompanyJobMap(Map<String, Object> filterCompanyJobMap) {
        this.filterCompanyJobMap = filterCompanyJobMap;
    }

    public void setFilterCompanyMessageChooseMap(Map<String, Object> filterCompanyMessageChooseMap) {
        this.filterCompanyMessageChooseMap.clear();
        this.filterCompanyMessageChooseMap.putAll(filterCompanyMessageChooseMap);
    }

    @Deprecated
    public void setFilterRegionIdMap(Map<String, Object> filterRegionIdMap) {
        this.filterRegionIdMap = filterRegionIdMap;
    }

    public void setGlobalConfigBean(GlobalConfigBean globalConfigBean) {
        this.globalConfig = globalConfigBean;
    }

    public void setMineNormalUserCenterBean(MineNormalUserCenterBean mineNormalUserCenterBean) {
        this.mineNormalUserCenter = mineNormalUserCenterBean;
    }

    public void setNorUserSetDataBean(NorGetSetData.DataBean norUserSetDataBean) {
        this.normalUserSetData = norUserSetDataBean;
    }

    public void setTodoTipsBean(GetTodoTipsBean tipsBean) {
        this.todoTipsBean = tipsBean;
    }

    public void setUmAdBean(String adCode, ADsBean.DataBean bean) {
        umAdMap.put(adCode, bean);
    }

    /**
     * Accepts any int, but only 1 and 2 count as logged-in roles in the checks above.
     */
    public void setUserRole(int currentRole) {
        currentUserRole = currentRole;
    }
}
