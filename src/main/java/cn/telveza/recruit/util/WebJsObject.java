/*
 * Links a DWebView page with native code in both directions. The static helpers push data into the
 * page by loading "javascript:" URLs that call page functions by name. The instance methods marked
 * @JavascriptInterface are entry points for page script. The date flow goes from sponsorSelectTime
 * to showDateChoose, which checks the function name, parses the JSON request and shows a picker on
 * the UI thread. It then rejects future days and sends the updated JSON back to the named page
 * function.
 */
package cn.telveza.recruit.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;
import com.tencent.smtt.sdk.WebView;

import cn.telveza.recruit.cpss.ShowPdfActivity;
import cn.telveza.recruit.datepicker.AlertViewWithToday;

import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import wendu.dsbridge.DWebView;

/**
 * 因为js 调用原生的方法时 ，  需要一个实体类
 */
public class WebJsObject {

    Activity activity;
    ProgressDialogView progressDialog;
    DWebView webView;


    public WebJsObject(Activity activity, DWebView webView) {
        this.activity = activity;
        this.webView = webView;
        // The progress dialog is built once per bridge from the owning activity.
        progressDialog = ProgressDialogView.creatProgressDialogView(activity);

    }


    /**
     * Must be called before page script calls sponsorSelect, which dereferences callBack without a
     * null check.
     */
    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    CallBack callBack;


    public static void appSetLoginUser(final WebView webView,final String robot,final String role) {
        // The arguments are placed verbatim between single quotes in the script, so each value
        // becomes a JS string literal.
        webView.loadUrl("javascript:APPSetLoginUser('" + robot + "','" + role + "')");
    }


    @JavascriptInterface
    public static void appLoadData(final WebView webView,final String categoryType,final String jsonData) {
        webView.loadUrl("javascript:APPLoadData('" + categoryType + "','" + jsonData + "')");
    }

    @JavascriptInterface
    public static void appLoadData(final WebView webView,final String categoryType,final String jsonData,String endTime) {
        // Same as the three-argument call, but passes endTime as a third quoted argument to
        // APPLoadData.
        webView.loadUrl("javascript:APPLoadData('" + categoryType + "','" + jsonData + "','"+endTime+"')");
    }

    @JavascriptInterface
    public static void appCategory(final WebView webView,final String jsonData) {
        LogUtil.showDebug("----jsonData----" + jsonData);
        // Unlike appLoadData, jsonData is not quoted, so the page receives it as a JS object
        // literal rather than a string.
        webView.loadUrl("javascript:APPCategory(" + jsonData + ")");
    }

    @JavascriptInterface
    public static void appPriceCurveList(final WebView webView,final String userId,final String role,final String categoryType,final String productId) {
        webView.loadUrl("javascript:APPPriceCurveList('" + userId + "','" + role + "','" + categoryType + "','" + productId + "')");
    }
    @JavascriptInterface
    public static void appPriceCurveList(final WebView webView,final String userId,final String role,final String categoryType,final String productId,final String region) {
        LogUtil.showDebug("----appPriceCurveList--"+userId+"--"+role+"--"+categoryType+"--"+productId+"--"+region);
        webView.loadUrl("javascript:APPPriceCurveList('" + userId + "','" + role + "','" + categoryType + "','" + productId + "','"+region+"')");
    }
    @JavascriptInterface
    public static void appPriceCurveList(final WebView webView,final String userId,final String role,final String categoryType) {
        webView.loadUrl("javascript:APPPriceCurveList('" + userId + "','" + role + "','" + categoryType + "')");
    }

    public static void webviewLoadOtherMethod(final WebView webView,final String params,final String methodName) {
        // Both methodName and params are inserted raw, so params must already be valid JS such as
        // a JSON object. showDateChoose checks the name first.
        webView.loadUrl("javascript:"+methodName+"(" + params + ")");
    }

    static String userId, userRole;

    /**
     * Fills the static userId and userRole from the stored "id" and "role" keys, using "" when
     * they are absent.
     */
    public static void getUserInfo(Context context) {
        userId = SpUtil.getInstance(context).getString("id", "");
        userRole = SpUtil.getInstance(context).getString("role", "");
    }

    @JavascriptInterface
    public void showLoad(String str) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    @JavascriptInterface
    public void hideLoad() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });

    }


    @JavascriptInterface
    public void sponsorDowloadTable(String wav, String a) {
        LogUtil.showDebug("--sponsorDowloadTable-----" + wav);
        // The capture is used only so its height can be logged.
        LogUtil.showDebug("--sponsorDowloadTable--height=" + ImageUtill.captureScreen(activity).getHeight());
    }

    @JavascriptInterface
    public void sponsorCreationPDF(String wav, String a) {
        LogUtil.showDebug("--sponsorCreationPDF-----" + wav);
        // The page-supplied value is passed on to ShowPdfActivity under the "imageUrl" extra.
        Intent intent = new Intent(activity, ShowPdfActivity.class);
        intent.putExtra("imageUrl", wav);
        activity.startActivity(intent);
    }

    @JavascriptInterface
    public void sponsorSelect(String wav, String a) {
        callBack.callBack(wav, a);
    }

    @JavascriptInterface
    public void sponsorSelectTime(final String time, final String method) {
        showDateChoose(time, method);

    }

    public void showDateChoose(final String time, final String method) {
        if (!isJsFunctionName(method)) {
            LogUtil.showDebug("--showDateChoose--invalid method name");
            return;
        }
        // time is a JSON object. Its "Title" sets the picker heading and its "TimeValue" is later
        // replaced by the chosen day.
        final Map<String, String> dateValue = new Gson().fromJson(time, HashMap.class);
        String date = dateValue.get("TimeValue");
        LogUtil.showDebug("--date----" + date);
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The picker allows years from 1950 through the current year, taken from the
                // device calendar before the switch to the UI thread.
                new AlertViewWithToday("选择" + dateValue.get("Title") + "", activity, 1950, year, true, false, new AlertViewWithToday.SelectCallback() {
                    @Override
                    public void onDateSelect(String s) {
                        // A picker value shaped like Y年M月D日 becomes Y-M-D, which isDateNotFuture
                        // then parses as yyyy-MM-dd.
                        String timeTemp = s.replace("年", "-").replace("月", "-").replace("日", "");
                        if (!isDateNotFuture(timeTemp, TYPE_DAY)) {
                            UtilCWifi.showMsgDialog(activity, "选择的时间大于今天，请重新选择");
                            return;
                        }
                        dateValue.put("TimeValue", timeTemp);
                        // The original map is sent back with only TimeValue changed, so the page
                        // gets every other key it sent.
                        webviewLoadOtherMethod(webView, new Gson().toJson(dateValue), method);
                    }
                }).show();
            }
        });

    }

    final static String TYPE_MONTH = "month";
    final static String TYPE_DAY = "day";

    private static final Pattern JS_FUNCTION_NAME =
            Pattern.compile("[A-Za-z_$][A-Za-z0-9_$]*(\\.[A-Za-z_$][A-Za-z0-9_$]*)*");

    private static boolean isJsFunctionName(String name) {
        return name != null && JS_FUNCTION_NAME.matcher(name).matches();
    }

    /**
     * 日期不应该超过当前年月
     *
     * @param datetime
     * @param type
     * @return
     */
    final boolean isDateNotFuture(String datetime, String type) {
        SimpleDateFormat df = null;
        // TYPE_DAY parses a full date and TYPE_MONTH a compact year and month.
        switch (type) {
            case TYPE_DAY:
                df = new SimpleDateFormat("yyyy-MM-dd");
                break;
            case TYPE_MONTH:
                df = new SimpleDateFormat("yyyyMM");
                break;
        }
        try {
            // A string that cannot be parsed is logged and counts as not in the future, so the
            // method returns true.
            Date date = df.parse(datetime);
            LogUtil.showDebug("----date.after(new Date())-----" + date.after(new Date()));
            // Parsed values fall at midnight, so today's date is never after the current time and
            // is accepted, while tomorrow's is rejected.
            if (date.after(new Date())) {
                return false;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return true;

    }

    public interface CallBack {
        void callBack(String wav, String s);
    }


}
