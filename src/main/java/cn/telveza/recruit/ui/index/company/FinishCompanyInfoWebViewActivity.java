/*
 * Hosts a web page in a bridge-enabled web view and is marked deprecated. On setup it binds the
 * view, configures settings, cookies and a JavaScript object, then loads one fixed page.
 * File-chooser results come back through onActivityResult and are handed to a stored callback. The
 * back key walks the page history before the screen closes.
 */
package cn.telveza.recruit.ui.index.company;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.constant.AppConstants;
import cn.telveza.recruit.util.js.JsApi;

import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;

import wendu.dsbridge.DWebView;

/**
 * 企业-完善企业信息-web  废弃
 *
 */
@Deprecated
public class FinishCompanyInfoWebViewActivity extends BaseActivity{
    @BindView(R.id.webview_content)
    DWebView wb;

    public boolean isInit = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallete_webview;
    }

    @Override
    protected void initUi() {
        ButterKnife.bind(this);
        initWebview();

        // initWebview runs first so the page loads with JavaScript, the bridge object and the
        // extended user agent already in place.
        wb.loadUrl("https://h5.recruit.example/#/myPerfectEnterprise/index");
    }



    @Override
    protected boolean openEventBus() {
        return true;
    }


    protected void initWebview(){
        wb.setWebViewClient(new FinishCompanyInfoWebViewClient(this));
        wb.setWebChromeClient(new FinishCompanyInfoWebChromeClient(this));

        WebSettings webSettings = wb.getSettings();

        // The setter is static, so remote debugging of page contents follows the app's debug flag
        // for web views of this type, not just this one.
        DWebView.setWebContentsDebuggingEnabled(AppConstants.isDebug);


        //允许访问文件
        webSettings.setAllowFileAccess(true);

        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        //不支持放大缩小
        webSettings.setSupportZoom(false);
        //隐藏缩放按钮
        webSettings.setBuiltInZoomControls(false);

        // Appends a marker to the engine's existing user agent instead of replacing it, so the
        // page sees the default string followed by ;recruitapp.
        webSettings.setUserAgentString(webSettings.getUserAgentString()+";recruitapp");
        //自适应屏幕
        webSettings.setUseWideViewPort(true);
        //不支持多窗口
        webSettings.setSupportMultipleWindows(false);

        /******************缓存设置*****************/
        // 开启 Application Caches 功能
        webSettings.setAppCacheEnabled(true);
        // 开启 Database storage API 功能
        webSettings.setDatabaseEnabled(true);
        //开启 Database_storage API的使用
        webSettings.setDomStorageEnabled(true);
        //设置是否允许JS脚本
        webSettings.setJavaScriptEnabled(true);
        // 启用地理定位
        webSettings.setGeolocationEnabled(true);
        //设置应用caches 大小
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        // 设置定位的数据库路径
        webSettings.setGeolocationDatabasePath(getDir("geolocation", Context.MODE_PRIVATE).getPath());
        //开启插件
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);

        // createInstance has to run before getInstance; sync then pushes in-memory cookies to
        // storage.
        CookieSyncManager.createInstance(getApplicationContext());
        CookieSyncManager.getInstance().sync();



        JsApi jsapi = new JsApi();

        // 无命名空间，js里直接调用方法
        wb.addJavascriptObject(jsapi,"");
    }



    /**
     * Assigned outside this class's shown methods. It is answered once and then nulled, so a later
     * result cannot reuse a spent callback.
     */
    ValueCallback<Uri[]> filePathCallback;// 记录选择文件回调

    /**
     * 5.0以上处理选择文件的结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Only request code 10000 counts as a file-chooser result. With no pending callback
            // the result is dropped.
            if (requestCode == 10000) {
                if (filePathCallback == null) {
                    return;
                }
                Uri[] results = new Uri[]{};
                // parseResult turns the result code and returned intent into the Uri array the
                // page expects.
                results = WebChromeClient.FileChooserParams.parseResult(resultCode, data);
                filePathCallback.onReceiveValue(results);
                filePathCallback = null;
            }

        } else {
            //小于5.0版本选择文件的操作
            Toast.makeText(mContext, "选择图片失败", Toast.LENGTH_LONG).show();
        }


    }



    @Override
    public void onBackPressed() {
        goBackOrFinish();
    }

    @Override
    protected void onRequestSuccess(Object requestData, String url) {

    }

    @Override
    protected void onRequestFail(String Message, String url) {
        super.onRequestFail(Message, url);
    }

    /**
     * 返回到上一页面或者退出
     */
    private boolean goBackOrFinish() {
        // Back first steps through the page's own history. Only when none is left is the page
        // blanked and the screen finished.
        if (wb.canGoBack()) {
            wb.goBack();
            return true;
        } else {
            wb.loadUrl("about:blank");//清除数据内容
            finish();
        }
        return false;
    }



}
