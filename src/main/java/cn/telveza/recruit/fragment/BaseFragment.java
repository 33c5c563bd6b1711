/*
 * Abstract base fragment that bundles shared lifecycle work: optional EventBus registration,
 * detection of the enterprise role, per-page analytics timing and WebView teardown. Subclasses
 * that show web content call initWebView after inflating a layout that contains webview_content,
 * and shouldOverride then sorts tapped links into app-scheme launches, in-WebView loads or
 * external browsing. Network calls go through requestData or requestDataPostJson, each wrapped in
 * a retry callback that keeps this fragment and the original arguments. A city popup lets the user
 * adopt a located city, which is saved and broadcast on EventBus.
 */
package cn.telveza.recruit.fragment;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.LifecycleFragment;
import cn.telveza.recruit.base.NZPApplication;
import cn.telveza.recruit.base.SchemeFilterActivity;
import cn.telveza.recruit.bean.BaseBean;
import cn.telveza.recruit.bean.BaseJsonBean;
import cn.telveza.recruit.event.CityCodeSelectedEvent;
import cn.telveza.recruit.net.CheckNetwork;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.util.SpUtil;
import cn.telveza.recruit.util.Utils;
import cn.telveza.recruit.util.WebJsObject;
import cn.telveza.recruit.util.location.NoahLocationManager;
import cn.telveza.recruit.wigt.SaveUserData;

import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.umeng.analytics.MobclickAgent;
import com.zaaach.citypicker.LocationXHelper;
import com.zaaach.citypicker.model.City2;

import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import wendu.dsbridge.DWebView;

public abstract class BaseFragment extends LifecycleFragment {
	public static final String WebviewTag = "webviewTag";
	public DWebView mWebView;
	public boolean isInit = false;
	public WebJsObject mWebJsObject;
	public OnFragmentInteractionListener mListener;
	protected PopupWindow mLocationTipPw;
	/**
	 * Only set in onCreate, from role 2; nothing here sets it back to false.
	 */
	protected boolean isHr;//是否是企业用户

	public BaseFragment() {

	}

	/**
	 * Subclasses get the parsed result plus the request URL, which is how they tell apart several
	 * requests issued from one fragment.
	 */
	protected abstract void onRequestSuccess(Object object, String requestUrl);

	/**
	 * Does nothing by default; subclasses override it to react to failures of specific URLs.
	 */
	protected void onRequestFail(String errorMessage, String requestUrl) {
	}

	/**
	 * 是否开启eventbus ，此方法默认false ，不开启，在想要开启的fragment中，重写此方法，返回true
	 */
	protected boolean openEventBus() {
		return false;
	}

	protected boolean checkNetwork() {
		return CheckNetwork.isNetworkConnected(NZPApplication.getInstance());
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The isRegistered guard stops a repeat registration of the same instance, which EventBus
		// rejects with an exception.
		if (openEventBus() && !EventBus.getDefault().isRegistered(this))
			EventBus.getDefault().register(this);

		// Role value 2 marks an enterprise user.
		if (SaveUserData.getInstance().getCurrentUserRole() == 2) {
			isHr = true;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Unregisters whenever registered, without asking openEventBus again, so a subclass that
		// changes its answer still gets cleaned up.
		if (EventBus.getDefault().isRegistered(this))
			EventBus.getDefault().unregister(this);

		// The WebView is removed from its parent before destroy so the view tree no longer holds a
		// destroyed WebView.
		if (mWebView != null) {
			if (mWebView.getParent() != null) {
				((ViewGroup) mWebView.getParent()).removeView(mWebView);
			}

			mWebView.removeAllViews();
			mWebView.destroy();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// onPageEnd must use the same name as onPageStart in onResume; the simple class name makes
		// each subclass report as its own page.
		MobclickAgent.onPageEnd(getClass().getSimpleName());
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(getClass().getSimpleName());
	}

	/**
	 * 初始化WebView
	 *
	 * @param view 传递过来的View
	 */
	@SuppressWarnings({"deprecation"})
	protected void initWebView(View view) {

		// The inflated layout must contain webview_content as a DWebView, or this cast or the
		// calls below fail.
		mWebView = (DWebView) view.findViewById(R.id.webview_content);

		mWebView.setWebViewClient(new FragmentWebViewClient(this));

		WebSettings settings = mWebView.getSettings();
		DWebView.setWebContentsDebuggingEnabled(false);

		settings.setAllowFileAccess(true);

		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

		settings.setSupportZoom(false); // 不支持缩放
		settings.setBuiltInZoomControls(false); // 不出现缩放工具

		settings.setUseWideViewPort(true);
		settings.setSupportMultipleWindows(false);

		settings.setAppCacheEnabled(false);
		settings.setDatabaseEnabled(true);
		// Appends ";noah" to the default user agent, keeping the stock value while letting pages
		// recognise the app.
		settings.setUserAgentString(settings.getUserAgentString() + ";noah");// 设置用户代理

		settings.setDefaultTextEncodingName("utf-8");// 设置编码格式

		// 文字大小。这里设置成系统默认
		settings.setTextSize(WebSettings.TextSize.NORMAL);
		// A text zoom of 100 keeps page text at 100 percent whatever font scale the system uses.
		settings.setTextZoom(100);

		settings.setDomStorageEnabled(true);

		settings.setJavaScriptEnabled(true);  //  启用 javascript

		settings.setGeolocationEnabled(true); //  启用地理定位
		settings.setAppCacheMaxSize(Long.MAX_VALUE);
		// Geolocation data lives in the app-private "geolocation" directory; getActivity must be
		// non-null, so this needs an attached fragment.
		settings.setGeolocationDatabasePath(getActivity().getDir("geolocation",
						Context.MODE_PRIVATE).getPath());
		settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
		settings.setRenderPriority(WebSettings.RenderPriority.HIGH);

		// createInstance has to run before getInstance can return the sync manager.
		CookieSyncManager.createInstance(getActivity()); // 保持cookie同步
		CookieSyncManager.getInstance().sync();

		mWebJsObject = new WebJsObject(getActivity(), mWebView);
		// Page JavaScript reaches mWebJsObject under the name aPPAndroid; the field keeps the
		// object for subclasses.
		mWebView.addJavascriptInterface(mWebJsObject, "aPPAndroid");
	}

	public void requestData(String url, Map<String, Object> maps, Class<? extends BaseBean> clazz, String requestCode) {
		// Posts the map as a form request; the callback is given url, maps, clazz and requestCode
		// so it can issue the identical request again.
		RequestApi.getInstance().postRequest(url, maps, new RetryRequestCallback(this, url, maps, clazz, requestCode), clazz, requestCode);
	}

	protected void requestDataPostJson(String url, String maps, Class<? extends BaseBean> clazz, String requestCode) {
		// Same as requestData, but the body is an already serialised JSON string.
		RequestApi.getInstance().postJsonRequest(url, maps, new RetryJsonRequestCallback(this, url, maps, clazz, requestCode), clazz, requestCode);
	}

	public interface OnFragmentInteractionListener {
		void onFragmentInteraction(Uri uri);
	}

	public static void gotoActivity(Context context, Class<?> clazz) {
		Intent intent = new Intent(context, clazz);
		context.startActivity(intent);
	}

	/**
	 * 弹出页面信息框是否切换当前城市
	 */
	protected void popupWindowAskAboutCity(View view, City2 city2) {
		// Builds the tip text from the city name, e.g. a city named X reads "当前定位城市：X, 点击切换".
		View city_popup_view = LayoutInflater.from(getActivity()).inflate(R.layout.cur_city_popup_window, null, false);
		RelativeLayout ll = city_popup_view.findViewById(R.id.city_selected_rl);
		TextView selected_tip_tv = city_popup_view.findViewById(R.id.city_selected_tip_tv);
		selected_tip_tv.setText(String.format(Locale.getDefault(),"当前定位城市：%s, 点击切换", city2.getName()));
		ImageView close_iv = city_popup_view.findViewById(R.id.city_selected_close_iv);
		// Each call replaces mLocationTipPw, so the click handlers below and subclasses act on the
		// most recent popup.
		mLocationTipPw = new PopupWindow(city_popup_view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// Showing is skipped once the fragment is detached, though the popup object and its
		// listeners are still created.
		if (isAdded())
			mLocationTipPw.showAsDropDown(view, 50, 50);
		// Choosing the city dismisses the tip, stores its code under selected_city_code, updates
		// the location manager and both picker names, then posts CityCodeSelectedEvent so
		// subscribers can reload.
		ll.setOnClickListener(v -> {
			if (mLocationTipPw.isShowing()) {
				mLocationTipPw.dismiss();
			}
			SpUtil.getInstance(getActivity()).saveString("selected_city_code", city2.getCode());

			NoahLocationManager.getInstance().setIndexCity2(city2);

			LocationXHelper.locatedCityName = city2.getName();
			LocationXHelper.selectedCityName = city2.getName();

			EventBus.getDefault().post(new CityCodeSelectedEvent(city2));
		});

		close_iv.setOnClickListener(v -> {
			if (mLocationTipPw.isShowing()) {
				mLocationTipPw.dismiss();
			}
		});
	}

	public void recordRefresh(String cid) {
		Map<String, Object> map = RequestMapData.singleMap();
		// Sends the circle id as PK_CID to the share-circle endpoint with an empty request code
		// and a BaseJsonBean result.
		map.put("PK_CID", cid);
		requestData("https://openapi.recruit.example/RecruitCircle/OpenService/V1/Circle/ShareCircle",
				map, BaseJsonBean.class, "");
	}

	/**
	 * 判断是否为非普通用户类型
	 */
	public boolean nonNormalUserCheck(Context context) {
		// Returns true after opening login when the user is not a normal user, so callers stop
		// their action on true.
		if (!SaveUserData.getInstance().isNormalUser()) {
			Utils.gotoLogin(context);
			return true;
		}
		return false;
	}

	/**
	 * 判断是否为游客类型
	 */
	public boolean visitorGoLogin(Context context) {
		// Returns true after opening login for visitors; callers proceed only on false.
		if (SaveUserData.getInstance().isVisitor()) {
			Utils.gotoLogin(context);
			return true;
		}
		return false;
	}

	/**
	 * 网页内点击事件跳转处理
	 */
	public void shouldOverride(WebView view, String url) {

		// Order matters: noahhybrid or noah schemes open through SchemeFilterActivity, same-site
		// http(s) links load in this WebView, other http(s) links go to the system, and any other
		// scheme is ignored.
		Uri uri = Uri.parse(url);
		String scheme = uri.getScheme();
		if (TextUtils.equals(scheme, "noahhybrid") ||
						TextUtils.equals(scheme, "noah")) {
			SchemeFilterActivity.launchActivity(getActivity(), 0, uri);
		} else if (isSameSiteWebUrl(view, uri)) {
			view.loadUrl(url);
		} else if (TextUtils.equals(scheme, "http") || TextUtils.equals(scheme, "https")) {
			try {
				// If no app can open the link, the exception is swallowed and the tap has no
				// effect.
				view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, uri));
			} catch (ActivityNotFoundException ignored) {
			}
		}
	}

	private boolean isSameSiteWebUrl(WebView view, Uri uri) {
		String scheme = uri.getScheme();
		// Links that are not web links are never treated as same-site.
		if (!TextUtils.equals(scheme, "http") && !TextUtils.equals(scheme, "https")) {
			return false;
		}
		String current = view.getUrl();
		// With no current page or no host in the link, there is nothing to compare, so the link is
		// not same-site.
		if (current == null || uri.getHost() == null) {
			return false;
		}
		// The site is the current host less its first label (m.talent-site.example gives
		// talent-site.example), so the site's other hosts, such as a login callback, stay here.
		String site = String.valueOf(Uri.parse(current).getHost()).toLowerCase(Locale.ROOT);
		int dot = site.indexOf('.');
		// The first label is dropped only when the host has at least two dots: a.b.example becomes
		// b.example, while b.example stays whole.
		if (dot > 0 && site.indexOf('.', dot + 1) > 0) {
			site = site.substring(dot + 1);
		}
		String host = uri.getHost().toLowerCase(Locale.ROOT);
		// The leading dot in the suffix test means xb.example does not match site b.example, but
		// c.b.example does.
		return host.equals(site) || host.endsWith("." + site);
	}
}
