/*
 * Exposes methods that JavaScript in a web view can call, each returning an empty string or
 * echoing its argument. The role-switch methods store a role number and a last-login marker, leave
 * the IM session, relaunch the splash screen and clear cookies, but only when the held context is
 * an Activity. Back navigation goes to the OnbackClick set through setOnbackClick.
 */
package cn.telveza.recruit.util.js;

import android.app.Activity;
import android.content.Context;
import android.webkit.JavascriptInterface;

import cn.telveza.recruit.im.ImUtil;
import cn.telveza.recruit.ui2.MainIndexNormalTabActivity;
import cn.telveza.recruit.ui.SplashActivity;
import cn.telveza.recruit.util.LogUtil;
import cn.telveza.recruit.util.SpUtil;
import cn.telveza.recruit.util.wx.WxUtil;
import cn.telveza.recruit.wigt.SaveUserData;

import com.tencent.smtt.sdk.CookieManager;

import wendu.dsbridge.CompletionHandler;

@SuppressWarnings("unused")
public class JsApi {
    /**
     * The no-argument constructor leaves this null, which turns LaterLogin, changeToCompany and
     * changeToUser into no-ops.
     */
    Context context;
    /**
     * WebViewback does nothing while this is null.
     */
    OnbackClick onbackClick;
    private JsListener listener;
    public JsApi() {
    }

    public  JsApi(Context context) {
        this.context = context;
    }


    public  JsApi(Context context, JsListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @JavascriptInterface
    public String WeChatLogin(final Object msg) {

        // String concatenation turns a null msg into "null" instead of throwing.
        WxUtil.wxRequestAuth(msg + "");


        return "";
    }


    @JavascriptInterface
    public String LaterLogin(final Object msg) {
        // The cast below needs an Activity, so any other context skips both the role change and
        // the launch.
        if (context != null && context instanceof Activity) {
                // Role 0 is stored before the launch, while changeToCompany and changeToUser store
                // 2 and 1.
                SaveUserData.getInstance().setUserRole(0);
            MainIndexNormalTabActivity.launchActivity((Activity) context, 0, 0, true);
        }
        return "";
    }


    @JavascriptInterface
    public String HideWechatLogin(final Object msg) {
        LogUtil.showDebug("---------WeChatLogin-----------------" + msg);
        return "";
    }



    @JavascriptInterface
    public String WebViewback(final Object msg) {
        if (onbackClick != null) {
            onbackClick.back();
        }
        return "";
    }

    @JavascriptInterface
    public void testAsyn(Object msg, CompletionHandler<String> handler)
    {
        // The asynchronous form returns nothing and hands its result to the handler, for example
        // "hi" completes with "hi [ asyn call]".
        handler.complete(msg + " [ asyn call]");
    }

    @JavascriptInterface
    public String testSyn(Object msg)
    {
        // For example, "hi" returns "hi［syn call］" with full-width brackets.
        return msg + "［syn call］";
    }

    @JavascriptInterface
    public String changeToCompany(Object msg){
        if (context != null && context instanceof Activity) {
            SaveUserData.getInstance().setUserRole(2);
            // Under "last_time_login", "b" is saved on the company path and "c" on the user path.
            SpUtil.getInstance(context).saveString("last_time_login","b");
            ImUtil.exitIm();
            SplashActivity.launchActivity((Activity) context,0);
            // Cookies are removed after the splash launch call, within the same guarded block.
            CookieManager.getInstance().removeAllCookie(); //清除cookie

        }
        return "";
    }
    @JavascriptInterface
    public String changeToUser(Object msg){
        if (context != null && context instanceof Activity) {
            SaveUserData.getInstance().setUserRole(1);
            SpUtil.getInstance(context).saveString("last_time_login","c");
            ImUtil.exitIm();

            SplashActivity.launchActivity((Activity) context,0);
            CookieManager.getInstance().removeAllCookie(); //清除cookie

        }
        return "";
    }

    public void setOnbackClick(OnbackClick onbackClick) {
        this.onbackClick = onbackClick;
    }

    public interface OnbackClick  {
         void back();
}


    public interface JsListener {
       void onChangeToUser(String msg);
        void changeCompany();
    }
}
