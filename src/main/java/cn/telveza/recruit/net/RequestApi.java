/*
 * Sends the app's HTTP requests through one shared OkHttp client: form, JSON and GET calls to
 * relative paths resolved against RequestUrl's base, multipart file uploads, and plain GETs to
 * outside links. Form, JSON and GET calls get a bearer token if one is stored, plus device
 * headers, and all but the outside-link GET hand their response to a RequestCallBack. That
 * callback reads the body, parses it with GsonUtil into the caller's BaseBean subclass and posts
 * most outcomes to the main thread through the shared handler. A body errCode of 401 takes the
 * shared tokenLock for up to 3 seconds and, if checkToken says the stored token is no longer
 * normal, renews it with a blocking call before notifying the CallbackData. RequestApi and its
 * OkHttpClient are both lazily created singletons.
 */
package cn.telveza.recruit.net;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

import cn.telveza.recruit.base.BuglyHelper;
import cn.telveza.recruit.base.NZPApplication;
import cn.telveza.recruit.base.RequestUrl;
import cn.telveza.recruit.bean.BaseBean;
import cn.telveza.recruit.bean.login.LoginAccessTokenBean;
import cn.telveza.recruit.event.TokenRefreshSucEvent;
import cn.telveza.recruit.global.SaveUserData;
import cn.telveza.recruit.net.progress.ProgressHelper;
import cn.telveza.recruit.net.progress.UIProgressRequestListener;
import cn.telveza.recruit.util.DateUtil;
import cn.telveza.recruit.util.GsonUtil;
import cn.telveza.recruit.util.LogUtil;
import cn.telveza.recruit.util.StringUtil;
import cn.telveza.recruit.util.SystemUtil;
import cn.telveza.recruit.util.ToastUtils;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.net.Proxy;
import java.net.URI;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 接口请求调用封装
 **/
public class RequestApi {
    /**
     * Compared against the errCode inside the parsed body, not the HTTP status; only the body
     * value 200 counts as success.
     */
    private static final int CODE_SUCCESS = 200;
    /**
     * Used both for the body errCode in onResponse and for the HTTP status in isUnauthorized.
     */
    private static final int CODE_UNAUTHORIZED = 401;
    /**
     * token正常可用
     */
    public static final int TOKEN_NORMAL = 0;
    /**
     * token过期，刷新后即可使用
     */
    public static final int TOKEN_REFRESH = 1;
    /**
     * token彻底过期，刷新后也不可使用[需重新登录或者刷新]
     */
    public static final int TOKEN_EXPIRED = 2;

    /**
     * Log tag for the token-refresh trace lines written in RequestCallBack.onResponse.
     */
    public static final String TAG = "RequestApi";

    /**
     * The singleton keeps the Context from NZPApplication.getInstance(), which is why the
     * static-field-leak lint warning is suppressed here.
     */
    @SuppressLint("StaticFieldLeak")
    private static RequestApi instance;

    /**
     * One client is shared by every request this class sends; okHttpClient() builds it on first
     * use.
     */
    private static OkHttpClient client;
    /**
     * Used as the body type for postJsonRequest and refreshTokenSync, and as the Content-Type
     * header for JSON calls in doRequest.
     */
    public static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json;charset=utf-8");
    /**
     * Only written as the Content-Type header value for form posts in doRequest; the form body
     * itself is built by FormBody.
     */
    public static final MediaType MEDIA_TYPE_TEXT = MediaType.parse("application/text;charset=utf-8");
    public static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/*");
    /**
     * no-store is attached to each request built here except the outside-link GET, so responses
     * are neither served from nor written to an HTTP cache.
     */
    private final CacheControl cacheControl = new CacheControl.Builder().noStore().build();
    /**
     * OkHttp delivers callbacks on its own worker threads; posting through this handler moves most
     * outcomes onto the main thread before CallbackData sees them.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Serializes 401 handling across concurrent responses so that one refresh runs at a time, and
     * later waiters can find the token already renewed.
     */
    private final Lock tokenLock = new ReentrantLock();
    private final Context context = NZPApplication.getInstance();

    private RequestApi() {
    }

    public interface HttpCallback {
        void onSuccess(Object o, String url);

        void onFail(int errCode, String errMsg, boolean isServerException);
    }

    private String buildAuthUrl(String url) {
        if (!TextUtils.isEmpty(url) && (!url.startsWith("https://") && !url.startsWith("http://"))) {
            String baseNzpAuth = RequestUrl.getInstance().getBaseNzpAuth();
            url = baseNzpAuth + url;
        }
        return url;
    }

    /**
     * Same rule as buildAuthUrl but with the open-API base; every request builder in this class
     * except getReqOutLink goes through it.
     */
    private String buildOpenApiUrl(String url) {
        if (!TextUtils.isEmpty(url) && (!url.startsWith("https://") && !url.startsWith("http://"))) {
            String baseNzpOpenApi = RequestUrl.getInstance().getBaseNzpOpenApi();
            url = baseNzpOpenApi + url;
        }
        return url;
    }

    /**
     * Double-checked creation under a lock on OkHttpClient.class. The client is pinned to
     * HTTP/1.1, uses a 10 s connect timeout and 15 s read and write timeouts, retries connection
     * failures, logs through LoggingInterceptor and ignores any system proxy.
     */
    public static OkHttpClient okHttpClient() {
        if (client == null) {
            synchronized (OkHttpClient.class) {
                if (client == null) {
                    OkHttpClient.Builder builder = new OkHttpClient.Builder()
                            .protocols(Collections.singletonList(Protocol.HTTP_1_1))
                            .connectTimeout(10, TimeUnit.SECONDS)
                            .readTimeout(15, TimeUnit.SECONDS)
                            .writeTimeout(15, TimeUnit.SECONDS)
                            .retryOnConnectionFailure(true)
                            .addInterceptor(new LoggingInterceptor());
                    // 禁止系统全局代理
                    builder.proxy(Proxy.NO_PROXY);
                    client = builder.build();
                }
            }
        }
        return client;
    }

    /**
     * 检查token是否可用
     *
     * @return 0:可用     1：过期可刷新     2：彻底过期（需刷新或者重新登录）
     */
    @IntRange(from = 0, to = 2)
    public int checkToken() {
        // No stored token, or one without data, is treated as fully expired, so callers must log
        // in or refresh.
        LoginAccessTokenBean accessToken = SaveUserData.getInstance().getAccessToken(context);
        if (accessToken == null || accessToken.getData() == null)
            return TOKEN_EXPIRED;
        LoginAccessTokenBean.DataBean data = accessToken.getData();
        long currentTimeMillis = System.currentTimeMillis();
        // Ages are measured in milliseconds from createTime while both expiry fields are seconds,
        // hence the 1000L multiplier. The refresh-token window is tested first. Example: created 3
        // h ago with tokenExpiresTime 7200 and refreshTokenExpiresTime 86400 gives 10,800,000 ms
        // elapsed, which is past 7,200,000 but within 86,400,000, so TOKEN_REFRESH.
        if (currentTimeMillis - data.getCreateTime() > data.getRefreshTokenExpiresTime() * 1000L)
            return TOKEN_EXPIRED;
        else if (currentTimeMillis - data.getCreateTime() > data.getTokenExpiresTime() * 1000L)
            return TOKEN_REFRESH;//过期可刷新
        return TOKEN_NORMAL;
    }

    /**
     * A token that is merely refreshable counts as not enabled, which makes the 401 handler run a
     * refresh for it.
     */
    public boolean isTokenEnabled() {
        return checkToken() == TOKEN_NORMAL;
    }

    /**
     * A null object gives an empty string rather than "null". A new Gson is built on every call,
     * and the produced JSON is written to the debug log.
     */
    private String toJson(Object obj) {
        if (obj == null)
            return "";
        Gson gson = new Gson();
        String json = gson.toJson(obj);
        LogUtil.showDebug("---request--json-----" + json);
        return json;
    }

    /*默认纯文本请求*/
    public void postRequest(String reqUrl, @NonNull Map<String, Object> params, final CallbackData callBackData, final Class<? extends BaseBean> clazz, String tag) {
        // Delegates with no extra headers; the body is form-encoded by the overload, not plain
        // text.
        postRequest(reqUrl, params, null, callBackData, clazz, tag);
    }

    /**
     * content: URIs are typed by the ContentResolver, while anything else is typed from its
     * lower-cased file extension. For example ".../photo.JPG" gives "jpg" and then MimeTypeMap's
     * type for it. Returns null when neither lookup knows the type.
     */
    private MediaType getMediaType(URI uri) {
        String mediaType;
        Uri uri2 = Uri.parse(uri.toString());
        if (TextUtils.equals(uri2.getScheme(), "content"))
            mediaType = context.getContentResolver().getType(uri2);
        else {
            String lowerCase = MimeTypeMap.getFileExtensionFromUrl(uri2.toString()).toLowerCase();
            mediaType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(lowerCase);
        }
        if (mediaType != null) {
            return MediaType.parse(mediaType);
        }
        return null;
    }

    /**
     * Checks the HTTP status line, unlike onResponse, which checks the errCode in the parsed body.
     */
    private static boolean isUnauthorized(okhttp3.Response response) {
        return response.code() == CODE_UNAUTHORIZED;
    }


    /**
     * 文件上传，带进度监听
     *
     * @param url          url地址
     * @param fileName     文件路径
     * @param callbackData 回调
     * @param clazz        json转换的bean
     */
    public Call uploadFileProgress(
            String url, List<String> fileName, final CallbackData callbackData, final Class<? extends BaseBean> clazz, UIProgressRequestListener uiProgressRequestListener) {
        // Returns null when the path list is null or empty, or when building the request throws;
        // otherwise it returns the enqueued Call so the caller can cancel it. No Authorization or
        // common headers are added to uploads, and the callback tag is always the full URL.
        String fullUrl;
        Call newCall = null;
        if (fileName != null && !fileName.isEmpty()) {
            fullUrl = buildOpenApiUrl(url);
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            try {
                // Each path becomes a "Files" part named after the file, typed
                // application/octet-stream. The file is opened only when OkHttp writes the body,
                // so a missing path surfaces as a request failure rather than here.
                for (String path : fileName) {
                    LogUtil.showDebug("--fileName-----" + path);
                    File file = new File(path);
                    builder.addFormDataPart("Files", file.getName(),
                            RequestBody.create(MediaType.parse("application/octet-stream"), file));
                }
                // Wrapping the body through ProgressHelper lets uiProgressRequestListener observe
                // upload progress while the body is written.
                RequestBody requestBody = builder.build();
                Request.Builder requestBuilder = new Request.Builder()
                        .cacheControl(cacheControl)
                        .url(fullUrl)
                        .post(ProgressHelper.addProgressRequestListener(requestBody, uiProgressRequestListener));

                newCall = createCall(requestBuilder.build(), fullUrl);
                newCall.enqueue(new RequestCallBack<>(callbackData, clazz, fullUrl));

                return newCall;
            } catch (Exception e) {
                e.printStackTrace();
                // Exceptions while building the request are printed and passed to BuglyHelper, and
                // the caller's CallbackData is never notified.
                BuglyHelper.postException(e);
            }

        }
        return newCall;
    }

    @NonNull
    private Call createCall(Request build, String url) {
        // Every request from this class, including uploads and the blocking refresh, is created on
        // the one shared client.
        return okHttpClient().newCall(build);
    }

    /**
     * 文件上传
     *
     * @param url          url地址
     * @param fileName     文件路径
     * @param callBackData 回调
     * @param clazz        json转换的bean
     */
    public void postUploadPic(String url, List<String> fileName, CallbackData callBackData, Class<? extends BaseBean> clazz, String tag) {
        // Plain alias for uploadFile with the same arguments.
        uploadFile(url, fileName, callBackData, clazz, tag);
    }

    /**
     * Same multipart layout as uploadFileProgress, but without progress reporting and without
     * returning the Call. An empty tag falls back to the full URL. A null or empty path list sends
     * nothing and fires no callback.
     */
    public void uploadFile(String url, List<String> fileName, final CallbackData callBackData, final Class<? extends BaseBean> clazz, String tag) {
        String fullUrl;
        if (fileName != null && !fileName.isEmpty()) {
            fullUrl = buildOpenApiUrl(url);
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            try {
                for (String path : fileName) {
                    LogUtil.showDebug("--fileName-----" + path);
                    File file = new File(path);
                    builder.addFormDataPart("Files", file.getName(),
                            RequestBody.create(MediaType.parse("application/octet-stream"), file));
                }
                RequestBody requestBody = builder.build();
                Request.Builder requestBuilder = new Request.Builder()
                        .cacheControl(cacheControl)
                        .url(fullUrl)
                        .post(requestBody);

                final Call newCall = createCall(requestBuilder.build(), fullUrl);
                newCall.enqueue(new RequestCallBack<>(callBackData, clazz, TextUtils.isEmpty(tag) ? fullUrl : tag));
            } catch (Exception e) {
                e.printStackTrace();
                BuglyHelper.postException(e);
            }

        }
    }

    /**
     * Builds a string of the form "<app>/<version> (Android <release>; <brand> <model>) <channel>"
     * from SystemUtil values and the application's channel text.
     */
    public static String getUserAgent() {
        String systemModel = SystemUtil.getSystemModel();
        String systemVersion = SystemUtil.getSystemVersion();
        String deviceBrand = SystemUtil.getDeviceBrand();
        String channelText = NZPApplication.getInstance().getChannelText();
        return String.format(Locale.CHINA,
                "Nuopin/%s (Android %s; %s %s) %s", "1.2.76", systemVersion, deviceBrand, systemModel, channelText);
    }

    /**
     * A current user role of 2 marks the B-side client and any other role the C-side one. The
     * existing User-Agent is removed before adding, so the request carries only the custom value.
     */
    private void addCommonHeaders(Request.Builder builder) {
        /*添加请求头*/
        if (SaveUserData.getInstance().getCurrentUserRole() == 2) {
            builder.addHeader("X-Requested-With", "Android-B");
        } else {
            builder.addHeader("X-Requested-With", "Android-C");
        }
        builder.addHeader("AppVersionNumber", "1.2.76");
        builder.addHeader("OsVersion", Build.VERSION.RELEASE);
        builder.addHeader("MobilePhoneModels", Build.MODEL);
        builder.addHeader("Manufacturer", Build.MANUFACTURER);
        builder.addHeader("channelText", NZPApplication.getInstance().getChannelText());
        builder.removeHeader("User-Agent").addHeader("User-Agent", getUserAgent());
    }

    /**
     * Uses addHeader, so a key that is already present, such as Authorization, gains a second
     * value rather than being replaced.
     */
    private void addExtHeaders(Request.Builder builder, Map<String, String> header) {
        if (header != null && header.size() > 0) {
            for (Map.Entry<String, String> entry : header.entrySet()) {
                builder.addHeader(entry.getKey(), entry.getValue());
            }
        }
    }

    /**
     * 开放平台post请求封装
     *
     * @param reqUrl       请求URL
     * @param paramStr     JSON参数
     * @param callbackData 回调
     * @param clazz        JSON转换成的BEAN
     */
    public void postJsonRequest(final String reqUrl, String paramStr, final CallbackData callbackData, final Class<? extends BaseBean> clazz, String tag) {
        // Delegates with no extra headers.
        postJsonRequest(reqUrl, paramStr, null, callbackData, clazz, tag);
    }

    /**
     * 开放平台post请求封装
     *
     * @param reqUrl       请求URL
     * @param paramStr     JSON参数
     * @param callbackData 回调
     * @param clazz        JSON转换成的BEAN
     */
    public void postJsonRequest(final String reqUrl, String paramStr, Map<String, String> extHeaderMap, final CallbackData callbackData, final Class<? extends BaseBean> clazz, final String tag) {
        // A null or empty JSON string returns silently; no request is sent and no callback fires.
        if (TextUtils.isEmpty(paramStr))
            return;
        String fullUrl = buildOpenApiUrl(reqUrl);
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_JSON, paramStr);
        doRequest(fullUrl, requestBody, extHeaderMap, callbackData, clazz, true, tag);
    }

    /**
     * Headers are added in a fixed order: Content-Type (set with header, so it replaces any prior
     * value), then Authorization when a token is stored, then common headers, then caller extras.
     */
    private void doRequest(String fullUrl, RequestBody requestBody, Map<String, String> extHeaderMap, final CallbackData callbackData, final Class<? extends BaseBean> clazz, boolean isJson, final String tag) {
        Request.Builder requestBuilder = new Request.Builder()
                .cacheControl(cacheControl)
                .url(fullUrl)
                .header("Content-Type", isJson ? MEDIA_TYPE_JSON.toString() : MEDIA_TYPE_TEXT.toString());

        /*添加Token*/
        String curToken = SaveUserData.getInstance().getCurToken(context);
        // The Authorization header is added only when a token is stored.
        if (!TextUtils.isEmpty(curToken))
            requestBuilder.addHeader("Authorization", "Bearer " + curToken);
        addCommonHeaders(requestBuilder);
        addExtHeaders(requestBuilder, extHeaderMap);
        final Call newCall = createCall(requestBuilder.post(requestBody).build(), fullUrl);
        // When the tag is empty, the full URL is used as the tag that every CallbackData method
        // receives.
        newCall.enqueue(new RequestCallBack<>(callbackData, clazz, TextUtils.isEmpty(tag) ? fullUrl : tag));
    }

    /**
     * 开放平台post请求封装
     *
     * @param reqUrl       请求URL
     * @param paramMap     参数
     * @param callbackData 回调
     * @param clazz        JSON转换成的BEAN
     */
    public void postRequest(final String reqUrl, Map<String, Object> paramMap, Map<String, String> extHeaderMap, final CallbackData callbackData, final Class<? extends BaseBean> clazz, final String tag) {
        // Entries with null values are skipped and the rest are sent with toString(); FormBody
        // URL-encodes them. Example: {"page":1,"kw":null} is sent as just page=1.
        String fullUrl = buildOpenApiUrl(reqUrl);
        FormBody.Builder builder = new FormBody.Builder();
        if (paramMap != null) {
            for (Map.Entry<String, Object> entry : paramMap.entrySet()) {
                String key = entry.getKey();
                if (entry.getValue() != null) {
                    builder.add(key, entry.getValue().toString());
                }
            }
        }
        FormBody build = builder.build();
        doRequest(fullUrl, build, extHeaderMap, callbackData, clazz, false, tag);
    }

    /**
     * 开放平台get请求封装
     *
     * @param reqUrl       请求URL
     * @param paramMap     参数
     * @param callbackData 回调
     * @param clazz        JSON转换成的BEAN
     */
    public void getRequest(final String reqUrl, Map<String, Object> paramMap, final Map<String, String> headParamMap, final CallbackData callbackData, final Class<? extends BaseBean> clazz, String tag) {
        // Each entry is appended as "&key=value" and the leading "&" is removed once at least one
        // pair exists. Example: {"a":1,"b":"x y"} gives base + reqUrl + "?a=1&b=x%20y", with pairs
        // in the map's iteration order.
        final String fullUrl;
        StringBuilder sb = new StringBuilder();
        if (null != paramMap) {
            for (Map.Entry<String, Object> entry : paramMap.entrySet()) {
                String k = entry.getKey();
                // Keys are appended as given and values are URL-encoded. A null value throws
                // NullPointerException here, whereas postRequest skips null values.
                sb.append("&").append(k).append("=").append(Uri.encode(entry.getValue().toString()));
            }
        }
        String para = sb.toString();
        if (!TextUtils.isEmpty(para)) {
            para = para.substring(1);
            String url = buildOpenApiUrl(reqUrl);
            fullUrl = url + "?" + para;
        } else {
            fullUrl = buildOpenApiUrl(reqUrl);
        }

        LogUtil.info("[ request-info \\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\");
        LogUtil.info("[ request-url--------   " + fullUrl);

        // GET requests carry no Content-Type header but otherwise get the same token, common and
        // extra headers as doRequest.
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.cacheControl(cacheControl).url(fullUrl).get();
        String curToken = SaveUserData.getInstance().getCurToken(context);
        if (!TextUtils.isEmpty(curToken))
            requestBuilder.addHeader("Authorization", "Bearer " + curToken);
        addCommonHeaders(requestBuilder);
        addExtHeaders(requestBuilder, headParamMap);
        final Call newCall = createCall(requestBuilder.build(), fullUrl);
        newCall.enqueue(new RequestCallBack<>(callbackData, clazz, TextUtils.isEmpty(tag) ? fullUrl : tag));
    }

    /**
     * For outside links: no base URL, no token or common headers, and no no-store control. The raw
     * OkHttp Callback runs on OkHttp's worker thread, not through the handler.
     */
    public void getReqOutLink(String urlStr, Map<String, Object> paramMap, final Callback callback) {
        final Call newCall;

        String fullUrl;
        StringBuilder sb = new StringBuilder();
        if (null != paramMap) {
            for (Map.Entry<String, Object> entry : paramMap.entrySet()) {
                String k = entry.getKey();
                sb.append("&").append(k).append("=").append(Uri.encode(entry.getValue().toString()));
            }
        }
        String para = sb.toString();
        if (!TextUtils.isEmpty(para)) {
            if (urlStr.contains("?"))
                fullUrl = urlStr + para;
            else fullUrl = urlStr + "?" + para.substring(1);
        } else {
            fullUrl = urlStr;
        }
        newCall = createCall(new Request.Builder().url(fullUrl).get().build(), fullUrl);
        newCall.enqueue(callback);
    }

    /**
     * 刷新Token
     *
     * @param callbackData callback
     */
    private void refreshToken(final CallbackData callbackData) {
        // Runs on the calling thread, which in this class is an OkHttp worker holding tokenLock
        // inside onResponse, so the blocking refresh keeps other 401 handlers waiting.
        final String url = "NoahAccredit/Account/RefreshToken";
        Map<String, Object> paramMap = RequestMapData.singleMap();
        LoginAccessTokenBean accessToken = SaveUserData.getInstance().getAccessToken(context);
        // A missing token record or an empty refresh token skips the network call and reports
        // refreshTokenFailed on the main thread.
        if (accessToken == null || accessToken.getData() == null ||
                TextUtils.isEmpty(accessToken.getData().getRefreshToken())) {
            handler.post(callbackData::refreshTokenFailed);
            return;
        }
        String refreshToken = accessToken.getData().getRefreshToken();
        paramMap.put("RefreshToken", refreshToken);
        LoginAccessTokenBean bean = refreshTokenSync(url, paramMap);
        if (bean != null && bean.getErrCode() == CODE_SUCCESS) {
            // createTime is reset to now so checkToken measures the new expiry windows from this
            // refresh.
            bean.getData().setCreateTime(System.currentTimeMillis());
            // Status flags from the old record are carried onto the new one: normal users keep
            // isUserPerfect, and other users keep face-ID, account-completion and auth status.
            if (SaveUserData.getInstance().isNormalUser()) {
                bean.getData().setUserPerfect(accessToken.getData().isUserPerfect());
            } else {
                bean.getData().setFaceIdVerify(accessToken.getData().isFaceIdVerify());
                bean.getData().setAccountPerfect(accessToken.getData().isAccountPerfect());
                bean.getData().setAuthStatus(accessToken.getData().getAuthStatus());
            }
            // The new record is saved before refreshTokenSuccess runs (directly on this thread,
            // not via the handler) and before TokenRefreshSucEvent is posted.
            SaveUserData.getInstance().saveAccessToken(context, bean);
            callbackData.refreshTokenSuccess();
            EventBus.getDefault().post(new TokenRefreshSucEvent());
        } else
            handler.post(callbackData::refreshTokenFailed);
    }

    /**
     * 同步刷新Token
     */
    public LoginAccessTokenBean refreshTokenSync(String url, Object paramMap) {
        // Blocks on execute(), so it must not be called from the main thread, where Android
        // forbids network access. It returns a bean only when both the HTTP status and the body
        // errCode are successes; any other outcome, including an IOException, yields null.
        String s;
        LoginAccessTokenBean tokenBean;
        Request build;
        Request.Builder newBuilder;
        String fullUrl = buildOpenApiUrl(url);
        String json = toJson(paramMap);
        RequestBody parse = RequestBody.create(MEDIA_TYPE_JSON, json);
        newBuilder = new Request.Builder().cacheControl(cacheControl).url(fullUrl).post(parse);
        // The refresh request gets the common headers but no Authorization header; the refresh
        // token travels in the JSON body.
        addCommonHeaders(newBuilder);
        newBuilder.addHeader("Content-Type", "application/x-www-form-urlencoded");
        build = newBuilder.build();
        try {
            Response execute = createCall(build, fullUrl).execute();
            ResponseBody body = execute.body();
            if (body != null) {
                // body.string() reads the whole body and closes it, so it is read once, before the
                // status is checked.
                s = body.string();
                if (execute.isSuccessful()) {
                    tokenBean = GsonUtil.jsonToObj(s, LoginAccessTokenBean.class);
                    if (tokenBean != null && tokenBean.getErrCode() == CODE_SUCCESS)
                        return tokenBean;
                } else
                    ToastUtils.showToastShort("refresh token failed");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Callers override only the hooks they need, since every default is a no-op. reqRetryCount
     * defaults to 1 unless passed to the constructor.
     */
    public static abstract class CallbackData {
        protected int reqRetryCount = 1;

        public CallbackData() {
        }

        public CallbackData(int reqRetryCount) {
            this.reqRetryCount = reqRetryCount;
        }

        public void refreshTokenSuccess() {
        }

        public void refreshTokenFailed() {
        }

        public void success(Object obj, String tag) {
        }

        /**
         * Forwards to the two-argument form; overriding this three-argument form stops that
         * forwarding.
         */
        public void fail(int errCode, String errMsg, String tag) {
            fail(errMsg, tag);
        }

        /** Older form of fail: overrides written against it still receive failures. */
        public void fail(String errMsg, String tag) {
        }

    }

    /**
     * An inner, non-static class, so it reaches the outer handler, tokenLock and context. Because
     * the parsed bean is stored in the data field, each instance serves one call.
     */
    public class RequestCallBack<T extends BaseBean> implements Callback {
        T data;
        CallbackData callback;
        Class<T> clazz;
        String tag;

        public RequestCallBack(CallbackData callback, Class<T> clazz, String tag) {
            this.callback = callback;
            this.clazz = clazz;
            this.tag = tag;
        }

        /**
         * Network-level failure code -1000; the message may be null when the IOException has none.
         */
        private void notifyFailure(IOException e) {
            callback.fail(-1000, e.getMessage(), tag);
        }

        /**
         * Code -2000 marks a 2xx response whose body string was empty.
         */
        private void notifyServerError() {
            callback.fail(-2000, "服务器异常", tag);
        }

        private void notifySuccess() {
            callback.success(data, tag);
        }

        /**
         * Used only when tokenLock could not be taken within 3 s; the code passed is the body's
         * 401 and the message is the HTTP reason phrase.
         */
        private void notifyHttpFailure(int errCode, Response response) {
            callback.fail(errCode, response.message(), tag);
        }

        private void notifyRefreshFailed() {
            callback.refreshTokenFailed();
        }

        private void notifyErrorCode(int errCode) {
            callback.fail(errCode, data.getErrMsg(), tag);
        }

        /**
         * Code -3001: the body was non-empty but could not be parsed into clazz.
         */
        private void notifyParseError(Response response) {
            LogUtil.info("json解析异常：" + tag);
            callback.fail(-3001, response.message(), tag);
        }

        /**
         * Code -3000: non-2xx HTTP status, reported with its reason phrase.
         */
        private void notifyResponseError(Response response) {
            callback.fail(-3000, response.message(), tag);
        }

        @Override
        public void onFailure(@NonNull Call call, @NonNull final IOException e) {
            e.printStackTrace();
            // Notifies on the main thread first, then logs the exception type, message and request
            // URL.
            handler.post(() -> notifyFailure(e));
            LogUtil.info(String.format(Locale.CHINA, "RequestApi#onFailure: %s %s \n\t\t%s",
                    e.getClass().getSimpleName(), e.getLocalizedMessage() != null ? e.getLocalizedMessage() : "",
                    StringUtil.emptyOther(call.request().url().toString(), "url is empty")));
        }

        @Override
        public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
            // A null body leads to no notification at all; every other path below ends in exactly
            // one CallbackData call.
            ResponseBody body = response.body();
            if (body != null) {
                String json = body.string();
                if (response.isSuccessful()) {
                    if (TextUtils.isEmpty(json)) {
                        handler.post(() -> notifyServerError());
                        return;
                    }
                    try {
                        // Parse exceptions are swallowed so data stays null and the -3001 branch
                        // reports them.
                        data = GsonUtil.jsonToObj(json, clazz);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (data != null) {
                        int errCode = data.getErrCode();
                        if (errCode == CODE_SUCCESS) {
                            handler.post(() -> notifySuccess());
                        } else if (errCode == CODE_UNAUTHORIZED) {
                            // Without a stored refresh token there is nothing to renew, so
                            // refreshTokenFailed is posted at once and the lock is never taken.
                            String token = SaveUserData.getInstance().getCurRefreshToken(context);
                            if (!TextUtils.isEmpty(token)) {
                                LogUtil.info(TAG, String.format(Locale.CHINA, "Token401锁定线程[url：%s，本地时间戳：%s，用户端：%b]",
                                        tag, DateUtil.date2YmdHms(new Date(System.currentTimeMillis())),
                                        SaveUserData.getInstance().isNormalUser()));
                                try {
                                    // Waits up to 3000 ms. When several responses return 401
                                    // together, the first renews the token while the rest wait;
                                    // once it finishes, they find isTokenEnabled true and skip a
                                    // second refresh.
                                    if (tokenLock.tryLock(3000, TimeUnit.MILLISECONDS)) {
                                        if (!isTokenEnabled()) {
                                            LogUtil.info(TAG, String.format(Locale.CHINA, "Token401且检查已过期，准备刷新Token[url：%s，本地时间戳：%s，用户端：%b]",
                                                    tag, DateUtil.date2YmdHms(new Date(System.currentTimeMillis())),
                                                    SaveUserData.getInstance().isNormalUser()));
                                            refreshToken(callback);
                                        } else {
                                            LogUtil.info(TAG, String.format(Locale.CHINA, "Token401检查Token已经可用，回调suc[url：%s，本地时间戳：%s，用户端：%b]",
                                                    tag, DateUtil.date2YmdHms(new Date(System.currentTimeMillis())),
                                                    SaveUserData.getInstance().isNormalUser()));
                                            // Called directly on the OkHttp worker thread, not
                                            // through the handler.
                                            callback.refreshTokenSuccess();
                                        }
                                    } else
                                        handler.post(() -> notifyHttpFailure(errCode, response));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                } finally {
                                    try {
                                        // Released in finally, so an exception thrown by
                                        // refreshToken still frees the lock for the next waiting
                                        // response.
                                        tokenLock.unlock();
                                    } catch (Exception exception) {
                                        exception.printStackTrace();
                                    }
                                }
                            } else
                                handler.post(() -> notifyRefreshFailed());
                        } else
                            handler.post(() -> notifyErrorCode(errCode));
                    } else
                        handler.post(() -> notifyParseError(response));
                } else
                    handler.post(() -> notifyResponseError(response));
            }
        }

    }

    /**
     * Double-checked lazy creation under a lock on RequestApi.class; every caller shares this one
     * instance and its lock and handler.
     */
    public static RequestApi getInstance() {
        if (instance == null) {
            synchronized (RequestApi.class) {
                if (instance == null) {
                    instance = new RequestApi();
                }
            }
        }
        return instance;
    }
}
