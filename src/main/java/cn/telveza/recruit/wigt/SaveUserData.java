/*
 * Process-wide session store, reached through getInstance, that holds the current user role, a
 * profile and access token per role, filter selections, ad entries, global config and company
 * info. The role set by setUserRole picks which slot the save, load and clear methods touch.
 * Normal and company users each have their own in-memory field and their own preference key, and a
 * visitor has neither. Token and profile getters read memory first and otherwise parse the JSON
 * last written to preferences, caching the result. So setUserRole must run before saving or
 * reading a token, because in the visitor role saves do nothing and getAccessToken returns null.
 */
package cn.telveza.recruit.wigt;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import cn.telveza.recruit.base.constant.AppConstants.Platform;
import cn.telveza.recruit.bean.ADsBean;
import cn.telveza.recruit.bean.GlobalConfigBean;
import cn.telveza.recruit.bean.UserBaseInfo;
import cn.telveza.recruit.bean.company.CompanyBaseInfoBean;
import cn.telveza.recruit.bean.company.CompanyBaseUserInfoBean;
import cn.telveza.recruit.bean.login.LoginAccessTokenBean;
import cn.telveza.recruit.bean.me.MineNormalUserCenterBean;
import cn.telveza.recruit.ui.login.LoginCompanyWebViewActivity;
import cn.telveza.recruit.ui.login.LoginWebViewActivity;
import cn.telveza.recruit.util.ExitUtil;
import cn.telveza.recruit.util.SharePreUtil;
import cn.telveza.recruit.util.SpUtil;

import com.google.gson.Gson;
import com.tencent.smtt.sdk.CookieManager;

import java.util.HashMap;
import java.util.Map;

public class SaveUserData {

    /**
     * These are the values stored in currentUserRole. setUserRole accepts any int; a value outside
     * these three takes no branch in the role switches, like a visitor, yet makes isVisitor false.
     */
    public static final int USER_ROLE_VISITOR = 0;
    public static final int USER_ROLE_NORMAL = 1;
    public static final int USER_ROLE_COMPANY = 2;

    /**
     * Ad entries keyed by code. As clearAdData shows, umAdBeans belongs to PLATFORM_C and
     * emAdBeans to PLATFORM_B.
     */
    private Map<String, ADsBean.DataBean> umAdBeans = new ArrayMap<>();
    private Map<String, ADsBean.DataBean> emAdBeans = new ArrayMap<>();

    /**
     * Starts as visitor, so until setUserRole is called every role-switched method below takes no
     * branch.
     */
    private int currentUserRole = USER_ROLE_VISITOR;

    private UserBaseInfo normalUserInfo;
    private CompanyBaseUserInfoBean companyUserInfo;
    private LoginAccessTokenBean normalAccessToken;
    private LoginAccessTokenBean companyAccessToken;
    private CompanyBaseInfoBean.DataBean companyBaseInfoBean;
    private GlobalConfigBean globalConfigBean;
    private MineNormalUserCenterBean mineNormalUserCenterBean;

    /**
     * The getters hand out these live maps. The region and company-job maps can be replaced by
     * reference through their setters, while the two choose maps are only ever refilled in place.
     */
    Map<String, Object> filterRegionIdMap = new HashMap<>();
    Map<String, Object> filterChooseMap = new HashMap<>();
    Map<String, Object> filterCompanyJobMap = new HashMap<>();
    Map<String, Object> filterCompanyJobChooseMap = new HashMap<>();

    private SaveUserData(){}

    private static SaveUserData instance;

    /**
     * Lazy creation with a null check both outside and inside the lock, so callers only
     * synchronize while the instance is still null.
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
     * The object is cast to the type for the current role, so passing a UserBaseInfo while in the
     * company role throws ClassCastException. In the visitor role, or with null, nothing is
     * stored.
     */
    public void saveUserInfo(Context context, Object userInfo) {
        if (userInfo != null) {
            Gson gson = new Gson();
            switch (currentUserRole) {
                case USER_ROLE_NORMAL:
                    normalUserInfo = (UserBaseInfo) userInfo;
                    SharePreUtil.saveJsonData("userinfo_normal",  context,gson.toJson(normalUserInfo));
                    break;
                case USER_ROLE_COMPANY:
                    companyUserInfo = (CompanyBaseUserInfoBean) userInfo;
                    SharePreUtil.saveJsonData("userinfo_comapny", context,gson.toJson(companyUserInfo));
                    break;
            }
        }
    }
    /**
     * Persists the whole token bean as JSON under the current role's key and caches it. A bean
     * whose getData() is null is ignored, as is any call in the visitor role.
     */
    public void saveUserToken(Context context, LoginAccessTokenBean accessToken) {
        if (accessToken != null) {
            Gson gson = new Gson();
            if (accessToken.getData() != null) {
                switch (currentUserRole) {
                    case USER_ROLE_NORMAL:
                        normalAccessToken = accessToken;
                        SharePreUtil.saveJsonData("last_time_c_token_json", context, gson.toJson(normalAccessToken));
                        break;
                    case USER_ROLE_COMPANY:
                        companyAccessToken = accessToken;
                        SharePreUtil.saveJsonData("last_time_b_token_json",context, gson.toJson(companyAccessToken));
                        break;
                }
            }
        }
    }
    /**
     * Same as saveUserToken but without writing preferences. Once the in-memory field is gone,
     * getAccessToken falls back to whatever token JSON was last persisted.
     */
    public void saveUserTokenToMem(Context context, LoginAccessTokenBean accessToken) {
        if (accessToken != null) {
            if (accessToken.getData() != null) {
                switch (currentUserRole) {
                    case USER_ROLE_NORMAL:
                        normalAccessToken = accessToken;
                        break;
                    case USER_ROLE_COMPANY:
                        companyAccessToken = accessToken;
                        break;
                }
            }
        }
    }


    public boolean isNormalUser() {
        return currentUserRole == USER_ROLE_NORMAL;
    }
    public boolean isCompanyUser() {
        return currentUserRole == USER_ROLE_COMPANY;
    }
    public boolean isVisitor() {
        return getCurrentUserRole() == USER_ROLE_VISITOR;
    }
    public boolean isNotVisitor() {
        return getCurrentUserRole() != USER_ROLE_VISITOR;
    }

    public void setUserRole(int role) {
        this.currentUserRole = role;
    }

    public int getCurrentUserRole() {
        return this.currentUserRole;
    }

    /**
     * Does not depend on the current role: returns the cached profile, else parses the stored
     * JSON, else null.
     */
    public UserBaseInfo getNormalUserInfo(Context context) {
        if (normalUserInfo == null) {
            String normalUserJson = SharePreUtil.getJsonData(
                    "userinfo_normal", context);
            if (!TextUtils.isEmpty(normalUserJson)) {
                normalUserInfo = new Gson().fromJson(normalUserJson,
                        UserBaseInfo.class);
            }
        }
        return normalUserInfo;
    }

    public CompanyBaseUserInfoBean getCompanyUserInfo(Context context) {
        if (companyUserInfo == null) {
            String companyUserJson = SharePreUtil.getJsonData(
                    "userinfo_comapny", context);
            if (!TextUtils.isEmpty(companyUserJson)) {
                companyUserInfo = new Gson().fromJson(companyUserJson,
                        CompanyBaseUserInfoBean.class);
            }
        }
        return companyUserInfo;
    }

    /**
     * The visitor role returns null without reading preferences. An empty stored string leaves the
     * field null, so the next call reads preferences again.
     */
    public LoginAccessTokenBean getAccessToken(Context context) {
        switch (currentUserRole) {
            case USER_ROLE_NORMAL:
                if (normalAccessToken == null) {
                    String lastTimeTokenJson = SharePreUtil.getJsonData("last_time_c_token_json",context);
                    if (!TextUtils.isEmpty(lastTimeTokenJson)) {
                        normalAccessToken = new Gson().fromJson(lastTimeTokenJson,
                                LoginAccessTokenBean.class);
                    }
                }
                return normalAccessToken;
            case USER_ROLE_COMPANY:
                if (companyAccessToken == null) {
                    String lastTimeTokenJson = SharePreUtil.getJsonData("last_time_b_token_json",context);
                    if (!TextUtils.isEmpty(lastTimeTokenJson)) {
                        companyAccessToken = new Gson().fromJson(lastTimeTokenJson,
                                LoginAccessTokenBean.class);
                    }
                }
                return companyAccessToken;
        }
        return null;
    }

    public CompanyBaseInfoBean.DataBean getCompanyBaseInfoBean() {
        return companyBaseInfoBean;
    }

    public void setCompanyBaseInfoBean(CompanyBaseInfoBean.DataBean companyBaseInfoBean) {
        this.companyBaseInfoBean = companyBaseInfoBean;
    }

    /**
     * Returns "" rather than null when there is no token or no data; the refresh-token getters
     * below follow the same pattern, with -1 as the expiry fallback.
     */
    public String getCurToken(Context context) {
        LoginAccessTokenBean tokenBean = getInstance().getAccessToken(context);
        if (tokenBean != null && tokenBean.getData() != null) {
            return tokenBean.getData().getAccessToken();
        }
        return "";
    }
    public String getCurRefreshToken(Context context) {
        LoginAccessTokenBean tokenBean = getInstance().getAccessToken(context);
        if (tokenBean != null && tokenBean.getData() != null) {
            return tokenBean.getData().getRefreshToken();
        }
        return "";
    }
    public long getCurRefreshTokenExpireTime(Context context) {
        LoginAccessTokenBean tokenBean = getInstance().getAccessToken(context);
        if (tokenBean != null && tokenBean.getData() != null) {
            return tokenBean.getData().getRefreshTokenExpiresTime();
        }
        return -1;
    }

    /**
     * createTime is compared against currentTimeMillis, so it is in milliseconds, and
     * tokenExpiresTime is scaled by 1000 from seconds. With an expiry of 7200 and a token created
     * one hour ago, 3,600,000 < 7,200,000 gives true. No token gives false.
     */
    public boolean checkTokenLimitTime(Context context) {
        LoginAccessTokenBean bean = getAccessToken(context);
        if (bean != null) {
            return System.currentTimeMillis() - bean.getData().getCreateTime() < bean.getData().getTokenExpiresTime() * 1000L;
        }
        return false;
    }

    public Map<String, Object> getFilterRegionIdMap() {
        return filterRegionIdMap;
    }

    /**
     * Keeps the caller's map object itself, so later edits by the caller show through here;
     * setFilterCompanyJobMap behaves the same way.
     */
    public void setFilterRegionIdMap(Map<String, Object> filterRegionIdMap) {
        this.filterRegionIdMap = filterRegionIdMap;
    }

    public Map<String, Object> getFilterChooseMap() {
        return filterChooseMap;
    }

    /**
     * Copies the entries into the existing map instead of keeping the argument, so references
     * already handed out by getFilterChooseMap see the new contents. The argument must not be
     * null.
     */
    public void setFilterChooseMap(Map<String, Object> filterChooseMap) {
        this.filterChooseMap.clear();
        this.filterChooseMap.putAll(filterChooseMap);
    }

    public Map<String, Object> getFilterCompanyJobMap() {
        return filterCompanyJobMap;
    }

    public Map<String, Object> getFilterCompanyJobChooseMap() {
        return filterCompanyJobChooseMap;
    }

    public void setFilterCompanyJobChooseMap(Map<String, Object> filterCompanyJobChooseMap) {
        this.filterCompanyJobChooseMap.clear();
        this.filterCompanyJobChooseMap.putAll(filterCompanyJobChooseMap);
    }

    public void setFilterCompanyJobMap(Map<String, Object> filterCompanyJobMap) {
        this.filterCompanyJobMap = filterCompanyJobMap;
    }

    public GlobalConfigBean getGlobalConfigBean() {
        return globalConfigBean;
    }

    public void setGlobalConfigBean(GlobalConfigBean globalConfigBean) {
        this.globalConfigBean = globalConfigBean;
    }

    public MineNormalUserCenterBean getMineNormalUserCenterBean() {
        return mineNormalUserCenterBean;
    }

    public void setMineNormalUserCenterBean(MineNormalUserCenterBean mineNormalUserCenterBean) {
        this.mineNormalUserCenterBean = mineNormalUserCenterBean;
    }

    /**
     * Empties both choose maps in place; resetParamMap does the same with null checks.
     */
    public void clearFilterChooseMap() {
        this.filterChooseMap.clear();
        this.filterCompanyJobChooseMap.clear();
    }

    /**
     * Must run before the role is changed. Only the current role's persisted and cached token are
     * dropped, stored profiles stay, and the role then falls back to visitor.
     */
    public void clearSaveContent(Context context) {
        switch (currentUserRole) {
            case USER_ROLE_NORMAL:
                SharePreUtil.clearUserInfo("last_time_c_token_json",context);
                normalAccessToken = null;

                break;
            case USER_ROLE_COMPANY:
                SharePreUtil.clearUserInfo("last_time_b_token_json",context);

                companyAccessToken = null;
                break;
        }
        currentUserRole = USER_ROLE_VISITOR;

    }



    public void resetParamMap() {
        if (filterCompanyJobChooseMap != null) {
            filterCompanyJobChooseMap.clear();
        }

        if (filterChooseMap != null) {
            filterChooseMap.clear();
        }
    }

    public ADsBean.DataBean getUmAdBeanByCode(String code) {
        return umAdBeans.get(code);
    }

    public ADsBean.DataBean getEmAdBeanByCode(String code) {
        return emAdBeans.get(code);
    }

    public void setUmAdBean(String code, ADsBean.DataBean dataBean) {
        umAdBeans.put(code, dataBean);
    }

    public void setEmAdBean(String code, ADsBean.DataBean dataBean) {
        emAdBeans.put(code, dataBean);
    }

    /**
     * Any other Platform value clears nothing.
     */
    public void clearAdData(Platform userRole) {
        if (userRole == Platform.PLATFORM_C) {
            umAdBeans.clear();
        } else if (userRole == Platform.PLATFORM_B) {
            emAdBeans.clear();
        }
    }

    /**
     * Writes the same field as setCompanyBaseInfoBean.
     */
    public void setEnterpriseInfo(CompanyBaseInfoBean.DataBean bean) {
        this.companyBaseInfoBean = bean;
    }


    /**
     * The side is chosen by isCompany rather than by currentUserRole. For that platform it clears
     * ads and stored data, removes the persisted token key, opens the matching login screen, and
     * then removes every web cookie. The role and in-memory token are left to clearSaveContent.
     */
    public void logout(Activity activity, boolean isCompany) {
       if (isCompany) {
           clearAdData(Platform.PLATFORM_B);
           ExitUtil.exitClearData(activity,cn.telveza.recruit.db.DbConstants.Platform.PLATFORM_B);
           SpUtil.getInstance(activity).removeImmediately("last_time_b_token_json");
           LoginCompanyWebViewActivity.launchActivity(activity, 0, true);
       } else {
           clearAdData(Platform.PLATFORM_C);
           ExitUtil.exitClearData(activity,cn.telveza.recruit.db.DbConstants.Platform.PLATFORM_C);
           SpUtil.getInstance(activity).removeImmediately("last_time_c_token_json");
           LoginWebViewActivity.launchActivity(activity, 0, true);
       }
        CookieManager.getInstance().removeAllCookie();
    }
}
