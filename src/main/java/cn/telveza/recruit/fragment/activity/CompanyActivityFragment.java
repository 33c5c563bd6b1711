/*
 * Hosts a WebView that shows the activity page and signs in through cookies. onCreate picks the
 * page URL, taking it from the cached global config when one exists. onCreateView inflates the
 * layout once, sets up the inherited WebView, writes the login cookies for that URL and then loads
 * it. The cookie names depend on whether the saved user is a normal user. The inflated view is
 * kept, so a later onCreateView on the same instance returns it without reloading.
 */
package cn.telveza.recruit.fragment.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telveza.recruit.R;
import cn.telveza.recruit.bean.GlobalConfigBean;
import cn.telveza.recruit.bean.login.LoginAccessTokenBean;
import cn.telveza.recruit.fragment.BaseFragment;
import cn.telveza.recruit.wigt.SaveUserData;

import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;

public class CompanyActivityFragment extends BaseFragment {

    private String paramOne;
    private String paramTwo;
    View rootView;
    /**
     * Default page URL. onCreate replaces it when a global config is cached, and it is also the
     * URL every cookie is written for.
     */
    private String activityUrl = "https://m.talent-site.example/#/appActivity";


    /**
     * The arguments go into the Bundle so they survive fragment recreation. onCreate reads them
     * back under the same keys.
     */
    public static CompanyActivityFragment newInstance(String param1, String param2) {
        CompanyActivityFragment fragment = new CompanyActivityFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onRequestSuccess(Object response, String url) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            paramOne = getArguments().getString("param1");
            paramTwo = getArguments().getString("param2");
        }
        // When a config is cached, its user activity page URL replaces the default before
        // onCreateView loads it.
        GlobalConfigBean bean = SaveUserData.getInstance().getGlobalConfigBean();
        if (bean != null) {
            activityUrl = bean.getData().getUserActivityPage();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        if (rootView != null) {
            // Returning the cached view skips re-inflating, re-initialising the WebView,
            // re-writing cookies and reloading the page.
            return rootView;
        }
        rootView = inflater.inflate(R.layout.fragment_cwyywebview, container, false);
        initWebView(rootView);
        // Cookies are written before loadUrl so the first request for the page already carries
        // them.
        synCookies();
        mWebView.loadUrl(activityUrl);
        return rootView;
    }

    @Override
    protected void onRequestFail(String requestCode, String url) {
        super.onRequestFail(requestCode, url);
    }

    /**
     * Writes one cookie string for any URL. createInstance runs first so that the later
     * CookieSyncManager.getInstance().sync() has an instance to use.
     */
    public void synCookies(Context context, String url, String cookie) {
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        //设置Cookie
        cookieManager.setCookie(url, cookie);
        CookieSyncManager.getInstance().sync();
    }

    /**
     * WebView 加载 H5 页面时需要设置 Cookie
     */
    public void synCookies() {
        // Cookies are accepted before the token check, so the setting stays on even when no token
        // is stored.
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        
        LoginAccessTokenBean mAccessTokenBean = SaveUserData.getInstance().getAccessToken(getActivity());
        // With no stored token or token data, no cookies are written and the page loads without
        // login cookies.
        if (mAccessTokenBean == null || mAccessTokenBean.getData() == null) {
            return;
        }
        //设置Cookie域名
        cookieManager.setCookie(activityUrl, "Domain=.talent-site.example");
        // Normal users get TokenType, AccessToken and RefreshToken. Any other account gets the
        // same three values under B_-prefixed names.
        if (SaveUserData.getInstance().isNormalUser()) {//用户Cookie
            //设置Cookie token类型
            cookieManager.setCookie(activityUrl, "TokenType=Bearer");
            //设置Cookie AccessToken
            cookieManager.setCookie(activityUrl, "AccessToken=" + mAccessTokenBean.getData().getAccessToken());
            //设置Cookie Refresh
            cookieManager.setCookie(activityUrl, "RefreshToken=" + mAccessTokenBean.getData().getRefreshToken());

        } else {//企业Cookie
            //设置Cookie token类型
            cookieManager.setCookie(activityUrl, "B_TokenType=Bearer");
            //设置Cookie AccessToken
            cookieManager.setCookie(activityUrl, "B_AccessToken=" + mAccessTokenBean.getData().getAccessToken());
            //设置Cookie Refresh
            cookieManager.setCookie(activityUrl, "B_RefreshToken=" + mAccessTokenBean.getData().getRefreshToken());
        }

        //设置Cookie 过期时间
        cookieManager.setCookie(activityUrl, "TokenExpiresTime=" + mAccessTokenBean.getData().getTokenExpiresTime());
        //设置Cookie Path
        cookieManager.setCookie(activityUrl, "Path=/");

        // flush persists the cookies set above, so they are stored before the page request reads
        // them.
        CookieManager.getInstance().flush();
    }
}
