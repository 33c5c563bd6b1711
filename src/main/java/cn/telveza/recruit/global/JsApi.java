/*
 * Exposes native handlers that web pages call through a JavaScript bridge, with dsbridge's
 * CompletionHandler used for the asynchronous form. Each handler takes the page's argument as an
 * Object and most answer with an empty string. The handlers reach the hosting screen through a
 * weakly held Context and act only while it is still alive and is an Activity, and several also
 * require a WebViewDetailActivity. Account switching writes the role into the SaveUserData
 * singleton, signs out of IM and restarts from the splash screen. Transfer and download requests
 * are parsed from JSON and routed by a type field.
 */
package cn.telveza.recruit.global;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import cn.telveza.recruit.base.RequestUrl;
import cn.telveza.recruit.base.SchemeFilterActivity;
import cn.telveza.recruit.bean.circle.DownloadFileBean;
import cn.telveza.recruit.im.ImUtil;
import cn.telveza.recruit.ui.comm.WebViewDetailActivity;
import cn.telveza.recruit.ui.comm.pictrue.PictureHelper;
import cn.telveza.recruit.ui.comm.splash.SplashActivity;
import cn.telveza.recruit.ui2.HrCircle.HrCircleTransmitBean;
import cn.telveza.recruit.util.DateUtil;
import cn.telveza.recruit.util.GsonUtil;
import cn.telveza.recruit.util.LogUtil;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.util.SpUtil;
import cn.telveza.recruit.wxapi.WxUtil;

import com.tencent.smtt.sdk.CookieManager;

import java.lang.ref.WeakReference;
import java.util.Date;

import wendu.dsbridge.CompletionHandler;

public class JsApi {
    /**
     * Weak, so the bridge does not keep the screen from being garbage-collected. It stays null
     * after the no-argument constructor, and the guarded handlers then do nothing.
     */
    WeakReference<Context> contextRef;
    /**
     * Set through setOnbackClick; WebViewback does nothing while it is null.
     */
    OnbackClick onbackClickListener;

    @JavascriptInterface
    public String GoNBshop(Object msg) {
        // Expects msg to be the scheme URL string itself. The URL is opened through
        // SchemeFilterActivity only from a WebViewDetailActivity and only when it is not empty.
        if (contextRef != null && contextRef.get() != null && contextRef.get() instanceof Activity) {
            final Activity activity = (Activity) contextRef.get();
            String shopSchemeUrl = (String) msg;
            if (activity instanceof WebViewDetailActivity && !TextUtils.isEmpty(shopSchemeUrl))
                SchemeFilterActivity.launchActivity(activity, -1, shopSchemeUrl);
        }
        return "";
    }

    @JavascriptInterface
    public String HideWechatLogin(Object msg) {
        // Only logs the argument; no login state changes here.
        LogUtil.showDebug("---------WeChatLogin-----------------" + msg);
        return "";
    }

    @JavascriptInterface
    public String LaterLogin(Object msg) {
        return "";
    }

    @JavascriptInterface
    public String WeChatLogin(Object msg) {
        // The argument becomes a string by concatenation, so a null message reaches WxUtil as the
        // text "null".
        WxUtil.wxRequestAuth(msg + "");
        return "";
    }

    @JavascriptInterface
    public String WebViewback(Object msg) {
        if (onbackClickListener != null) {
            onbackClickListener.back();
        }
        return "";
    }

    /**
     * 切换为企业用户身份并回到启动页
     */
    @JavascriptInterface
    public String changeToCompany(Object msg) {
        // The role and the "last_time_login" marker ("b" here, "c" in changeToUser) are written
        // before the splash screen is launched, so code started from there already sees the
        // company role. Cookies are dropped afterwards.
        if (contextRef != null && contextRef.get() != null && contextRef.get() instanceof Activity) {
            final Activity activity = (Activity) contextRef.get();
            SaveUserData.getInstance().setUserRole(SaveUserData.USER_ROLE_COMPANY);
            SpUtil.getInstance(activity).saveString("last_time_login", "b");
            ImUtil.exitIm();
            SplashActivity.launchActivity(activity, 0);
            CookieManager.getInstance().removeAllCookie();
        }
        return "";
    }

    /**
     * 切换为个人用户身份并回到启动页
     */
    @JavascriptInterface
    public String changeToUser(Object msg) {
        // Mirror of changeToCompany for the personal role, storing the marker "c".
        if (contextRef != null && contextRef.get() != null && contextRef.get() instanceof Activity) {
            final Activity activity = (Activity) contextRef.get();
            SaveUserData.getInstance().setUserRole(SaveUserData.USER_ROLE_NORMAL);
            SpUtil.getInstance(activity).saveString("last_time_login", "c");
            ImUtil.exitIm();
            SplashActivity.launchActivity(activity, 0);
            CookieManager.getInstance().removeAllCookie();
        }
        return "";
    }

    /**
     * 圈子转发：打开页面或保存图片到相册
     */
    @JavascriptInterface
    public String circleTransmit(Object msg) {
        if (contextRef != null && contextRef.get() != null && contextRef.get() instanceof Activity) {
            final Activity activity = (Activity) contextRef.get();

            // The message is a JSON object whose type selects the action and whose data holds
            // either a page path or a base64 image.
            HrCircleTransmitBean hrCircleTransmitBean = GsonUtil.jsonToObj(msg.toString(), HrCircleTransmitBean.class);
            LogUtil.showDebug("webTag", hrCircleTransmitBean.toString());
            String type = hrCircleTransmitBean.getType();
            LogUtil.showDebug("webTagType", type);
            String data = hrCircleTransmitBean.getData();
            if (TextUtils.equals(type, "page")) {
                // The data is appended as a hash fragment, so data "/job/3" yields the web HR host
                // followed by "#/job/3".
                String schemeUrl = RequestUrl.getInstance().getWebHrPageHost() + "#" + data;
                SchemeFilterActivity.launchActivity(activity, -1, schemeUrl);
            } else if (TextUtils.equals(type, "downloadImg")) {
                LogUtil.showDebug("webTag data = ", data);
                PictureHelper pictureHelper = new PictureHelper(activity);
                Bitmap bitmap = pictureHelper.base64ToBitmap(data);
                // A null bitmap means the base64 text could not be decoded, so the handler returns
                // without saving anything.
                if (bitmap == null) {
                    return "";
                }
                LogUtil.showDebug("webTag data = ", bitmap.toString());
                // The file name is the current time formatted by DateUtil, which gives each save a
                // time-based name.
                final Uri imageUri = pictureHelper.saveBitmapToGallery(activity, bitmap, DateUtil.date2YmdHms(new Date(System.currentTimeMillis())));
                // The toast is posted to the main looper after 500 ms. It appears only when the
                // gallery save returned a URI.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (imageUri != null)
                            ToastUtils.showToastShort("已成功保存到相册");
                    }
                }, 500);
            }
        }

        return "";
    }

    /*
    文件下载 js调java
     */
    @JavascriptInterface
    public String downloadFile(Object msg) {
        if (contextRef != null && contextRef.get() != null && contextRef.get() instanceof Activity) {
            final Activity activity = (Activity) contextRef.get();
            if (activity instanceof WebViewDetailActivity) {
                // msg must be a JSON object with a type and a url. "img" goes to downloadImage and
                // "file" goes to downloadFile; any other type, or an empty url, is ignored.
                String downloadFileBeanStr = msg.toString();
                if (!TextUtils.isEmpty(downloadFileBeanStr)) {
                    DownloadFileBean downloadFileBean = GsonUtil.jsonToObj(downloadFileBeanStr, DownloadFileBean.class);
                    if (downloadFileBean != null && downloadFileBean.getType() != null) {
                        switch (downloadFileBean.getType()) {
                            case "img":
                                if (!TextUtils.isEmpty(downloadFileBean.getUrl())) {
                                    ((WebViewDetailActivity) activity).downloadImage(downloadFileBean.getUrl());
                                }
                                break;
                            case "file":
                                if (!TextUtils.isEmpty(downloadFileBean.getUrl())) {
                                    ((WebViewDetailActivity) activity).downloadFile(downloadFileBean.getUrl());
                                }
                                break;
                            default:
                        }
                    }
                }
            }
        }
        return "";
    }

    /*
    图片下载 js调java
     */
    @JavascriptInterface
    public String downloadImage818(Object msg) {
        if (contextRef != null && contextRef.get() != null && contextRef.get() instanceof Activity) {
            final Activity activity = (Activity) contextRef.get();
            // Takes the image URL directly as a string, without the JSON wrapper that downloadFile
            // reads.
            String downloadUrl = (String) msg;
            if (activity instanceof WebViewDetailActivity && !TextUtils.isEmpty(downloadUrl)) {
                ((WebViewDetailActivity) activity).downloadImage(downloadUrl);
            }
        }
        return "";
    }

    @JavascriptInterface
    public void openWXMiniProgram(Object msg) {
        // Requires contextRef to be set, which means the object was built with the Context
        // constructor. A null message or a collected Context skips the call.
        Context context = contextRef.get();
        if (context != null && msg != null) {
            WxUtil.openWXMiniProgram(context, msg.toString());
        }
    }

    @JavascriptInterface
    public String testSyn(Object msg) {
        // Echo handler for synchronous bridge calls; it returns the argument with a marker
        // appended.
        return msg + "［syn call］";
    }

    public void setOnbackClick(OnbackClick onbackClick) {
        this.onbackClickListener = onbackClick;
    }

    @JavascriptInterface
    public void testAsyn(Object msg,
                         CompletionHandler<String> handler) {
        // Asynchronous counterpart of testSyn: the answer goes back once through the handler
        // instead of through the return value.
        handler.complete(msg + " [ asyn call]");
    }

    public JsApi() {
    }

    public JsApi(Context context) {
        contextRef = new WeakReference<>(context);
    }

    /**
     * Callback run by WebViewback, so the hosting screen decides what going back means.
     */
    public interface OnbackClick {
        void back();
    }
}
