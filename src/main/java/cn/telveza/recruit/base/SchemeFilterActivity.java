/*
 * Acts as an invisible router: it reads the launching Intent's data URI, or a web_url extra, works
 * out the current user role, starts the matching screen and then finishes itself. init decides by
 * scheme: noahhybrid hosts go to the two-argument-plus-host handleHybridScheme, noah hosts go to
 * dispatchHost, which splits by role into handleNormalHost or handleCompanyHost, and http or https
 * links go to handleHttpUri. The APPJumpProtocol host feeds a nested noah URI back into the same
 * role split through dispatchNoahScheme. Visitors are sent to login first. The SignInApp host
 * keeps the activity open while an asynchronous permission check and lookup run; its Disposable is
 * the one piece of shared state, released in onDestroy.
 */
package cn.telveza.recruit.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.JsonReader;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import cn.telveza.recruit.bean.ShareDataBean;
import cn.telveza.recruit.bean.me.CheckUserJoinProjectBean;
import cn.telveza.recruit.event.JobFairOpenJobFairEvent;
import cn.telveza.recruit.global.SaveUserData;
import cn.telveza.recruit.global.location.LocationInfoBean;
import cn.telveza.recruit.global.location.NoahLocationManager;
import cn.telveza.recruit.live.ui.create.LiveHomeActivity;
import cn.telveza.recruit.live.ui.subscribe.LiveUserSubscribeActivity;
import cn.telveza.recruit.signin.SignInHelper;
import cn.telveza.recruit.signin.SignInViewModel;
import cn.telveza.recruit.signin.listener.PermissionListener;
import cn.telveza.recruit.signin.ui.SignInMainActivity;
import cn.telveza.recruit.signin.ui.SignInSettingActivity;
import cn.telveza.recruit.signin.util.DeviceIdUtil;
import cn.telveza.recruit.ui.MainIndexCompanyTabActivity;
import cn.telveza.recruit.ui.comm.WebViewDetailActivity;
import cn.telveza.recruit.ui.comm.share.ShareDialogActivity;
import cn.telveza.recruit.ui.company.jobpost.PublishJobActivity;
import cn.telveza.recruit.ui.company.mine.CompanyCoinTaskActivity;
import cn.telveza.recruit.ui.company.mine.EditCompanyInfoActivity;
import cn.telveza.recruit.ui.company.personcv.PersonCvDetailInfoActivity;
import cn.telveza.recruit.ui.normal.circle.PublishCircleActivity;
import cn.telveza.recruit.ui.normal.mine.MineAccountSettingActivity;
import cn.telveza.recruit.ui.normal.mine.MineCircleActivity;
import cn.telveza.recruit.ui.normal.mine.NormalCoinTaskActivity;
import cn.telveza.recruit.ui.normal.usercv.EditUseCVInfoActivity;
import cn.telveza.recruit.ui.normal.usercv.ManagerJobIntentionActivity;
import cn.telveza.recruit.ui2.MainIndexNormalTabActivity;
import cn.telveza.recruit.ui2.circle2.mine.Circle2PersonalCenterActivity;
import cn.telveza.recruit.ui2.company.hrjobfair.fair.FairHallActivity;
import cn.telveza.recruit.ui2.company.hrjobfair.hall.HallInfoActivity;
import cn.telveza.recruit.ui2.map.TencentMapActivity;
import cn.telveza.recruit.ui2.normal.detail.EnterpriseDetail2Activity;
import cn.telveza.recruit.ui2.normal.detail.JobDetail2Activity;
import cn.telveza.recruit.ui2.normal.famous.FamousRankingActivity;
import cn.telveza.recruit.ui2.normal.meeting.hall.MtHallActivity;
import cn.telveza.recruit.ui2.normal.store.EntStoreActivity;
import cn.telveza.recruit.ui2.normal.subscribe.EntSubscribeActivity;
import cn.telveza.recruit.ui2.userNewHome.SenceLiveActivity;
import cn.telveza.recruit.util.GsonUtil;
import cn.telveza.recruit.util.LogUtil;
import cn.telveza.recruit.util.StringUtil;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.util.Utils;
import cn.telveza.recruit.util.SpUtil;

import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.reactivex.disposables.Disposable;

import java.io.StringReader;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Has no layout of its own; all work happens in onCreate through init, and most paths end with
 * finish in that same call.
 */
public class SchemeFilterActivity extends FragmentActivity {

	/**
	 * Public request code for callers; this class sets a result in one place only, the pcLogin
	 * scanner branch.
	 */
	public static final int REQ_CODE_SCANNER_RESULT = 1001;


	/**
	 * init maps the stored role onto these values: stored 1 becomes USER_TYPE_NORMAL (0), stored 2
	 * becomes USER_TYPE_COMPANY (1), and anything else becomes USER_TYPE_UNKNOWN. The unknown
	 * value matches neither branch in dispatchHost or dispatchNoahScheme, so noah links do nothing
	 * for that role.
	 */
	private static final int USER_TYPE_UNKNOWN = -1;//未知
	private static final int USER_TYPE_NORMAL = 0;//普通用户
	private static final int USER_TYPE_COMPANY = 1;//企业用户

	/**
	 * Holds the device-id permission request so onDestroy can dispose it if the activity goes away
	 * before a callback fires.
	 */
	private Disposable signInDisposable;

	//签到检查权限
	private boolean checkSignInPermission() {
		// Returns false only when the activity is already finishing, so init falls through to
		// finish. Otherwise it returns true at once and leaves finishing to the listener
		// callbacks, because the permission answer and the server lookup arrive later.
		if (isFinishing()) {
			return false;
		}
		signInDisposable = SignInHelper.permissionOfDeviceId(this, new PermissionListener() {
			@Override
			public void onGrant() {
				// The ViewModel is scoped to this activity. The hasObservers guard keeps the
				// LiveData from getting a second observer if onGrant runs again.
				SignInViewModel viewModel = new ViewModelProvider(SchemeFilterActivity.this).get(SignInViewModel.class);
				if (!viewModel.getCheckUserJoinProject().hasObservers()) {
					viewModel.getCheckUserJoinProject().observe(SchemeFilterActivity.this, this::handleSignInResult);
				}
				// Starts the lookup keyed by the device id; the answer comes back through
				// handleSignInResult.
				viewModel.checkUserJoinProject(DeviceIdUtil.getDeviceId(NZPApplication.getInstance()));
			}

			@Override
			public void onReject() {
				// When permission is refused, a toast points the user to system settings and the
				// router closes.
				ToastUtils.showToastShort("请到系统设置修改权限");
				finish();
			}

			// Chooses the next screen from the two auth flags. When fingerprint and face auth are
			// both false, the settings screen opens; otherwise the main sign-in screen opens. For
			// example, isFingerAuth false with isFaceAuth true goes to SignInMainActivity. finish
			// runs in every case, including a null bean or null data.
			private void handleSignInResult(CheckUserJoinProjectBean bean) {
				if (bean != null && bean.getData() != null) {
					boolean isTencent = bean.getData().isFingerAuth();
					boolean isPictureTakenByFront = bean.getData().isFaceAuth();
					int clockInType = bean.getData().getClockInType();
					if (!isTencent && !isPictureTakenByFront) {
						SignInSettingActivity.launchActivity(SchemeFilterActivity.this, -1, bean.getData());
					} else {
						SignInMainActivity.launchActivity(SchemeFilterActivity.this, -1, bean.getData());
					}
					LogUtil.info("SignInLog", "====================打卡入口(SchemeFilterActivity)Log start====================");
					LogUtil.info("SignInLog", bean.toString());
					// clockInType only feeds the log: 1 logs fingerprint, 0 logs face, and any
					// other value logs not set.
					LogUtil.info("SignInLog", "打卡签到使用的打卡方式是：" + (clockInType == 1 ? "指纹" : clockInType == 0 ? "人脸" : "未设置"));
					LogUtil.info("SignInLog", "====================打卡入口(SchemeFilterActivity)Log end====================");
				}
				finish();
			}
		});
		return true;
	}

	//启动钱包
	private void launchWallet() {
		// Takes the wallet URL for the current role from the global config when it exists and
		// makes sure it carries hideNav=1. It appends with & when the URL already has a query:
		// .../wallet becomes .../wallet?hideNav=1, and .../wallet?a=1 becomes
		// .../wallet?a=1&hideNav=1. Without a config, it builds the URL from the web page host
		// plus a fixed route.
		String urlWallet;
		if (SaveUserData.getInstance().getGlobalConfigBean() != null) {
			if (SaveUserData.getInstance().isNormalUser()) {
				urlWallet = SaveUserData.getInstance().getGlobalConfigBean().getData().getUserWallet();
			} else {
				urlWallet = SaveUserData.getInstance().getGlobalConfigBean().getData().getEnterpriseWallet();
			}
			if (!urlWallet.contains("hideNav=1")) {
				urlWallet += urlWallet.contains("?") ? "&hideNav=1" : "?hideNav=1";
			}
		} else {
			if (SaveUserData.getInstance().isNormalUser()) {
				urlWallet = String.format(Locale.getDefault(), "%s#/myWallet/index?hideNav=1", RequestUrl.getInstance().getWebPageHost());
			} else {
				urlWallet = String.format(Locale.getDefault(), "%s#/myWallet/index?hideNav=1", RequestUrl.getInstance().getWebPageHost());
			}
		}
		WebViewDetailActivity.launchActivity(this, -1, urlWallet, false, true);
	}

	//打开网页
	private void openWebPage(String url, int user_type, String hideNav) {
		// Hides the navigation bar only when hideNav is exactly "1"; a null, empty or "0" value
		// keeps it shown.
		WebViewDetailActivity.launchActivity(
				this,
				-1,
				url,
				!TextUtils.isEmpty(hideNav) && TextUtils.equals(hideNav, "1")
		);
	}

	//打开详情页——分享过来的
	private void openDetailPage(String path, Uri data) {
		// Opens a detail screen for shared links, reading the id from the query. A missing or
		// empty id leaves the case without launching anything, and an unknown path is ignored.
		switch (path) {
			case "circle_person_detail":
				String accountIdC = data.getQueryParameter("PK_UID");
				accountIdC = StringUtil.emptyOther(accountIdC, "");
				if (!TextUtils.isEmpty(accountIdC)) {
					//跳转小认识
					int index = 2;
					Circle2PersonalCenterActivity.launchActivity(this, -1,
							accountIdC,
							index);
				}
				break;
			case "job_detail":
				String wpid = data.getQueryParameter("PK_WPID");
				wpid = StringUtil.emptyOther(wpid, "");
				if (!TextUtils.isEmpty(wpid)) {
					JobDetail2Activity.launchActivity(this, -1, wpid, false, false);
				}
				break;
			default:
				break;
		}
	}

	/**
	 * 处理第1种协议URL:noahhybrid://APPJumpProtocol
	 */
	private void handleOpenWindow(int user_type, Uri data) {
		try {
			String jsonStr = data.getQueryParameter("data");
			if (!TextUtils.isEmpty(jsonStr)) {
				Gson gson = new Gson();
				// The anonymous subclass captures HashMap<String,Object> so Gson builds a plain
				// map. JSON numbers inside such a map come back as Double.
				java.lang.reflect.Type type = new TypeToken<HashMap<String, Object>>() {
				}.getType();

				Map<String, Object> dataBean = gson.fromJson(jsonStr, type);
				String protocolString = (String) dataBean.get("protocolString");
				if (!TextUtils.isEmpty(protocolString)) {
					Uri href = Uri.parse(protocolString);
					dispatchNoahScheme(href, user_type);
				} else {
					ToastUtils.showToastShortOnlyDebug("protocolString is empty in APPJumpProtocol...");
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			BuglyHelper.postException(e);
		}
	}

	/**
	 * 处理第2种协议URL:noahhybrid://openbrowser
	 */
	private void handleHybridScheme(Uri data) {
		try {
			String query = data.getQuery();
			// Acts only when the raw query starts with data=. jsonStr is the raw remainder and
			// serves only as a non-empty check; the JSON itself is parsed from the decoded data
			// parameter. A missing url key or a non-object value throws, and the exception is
			// caught below.
			if (!TextUtils.isEmpty(query) && query.startsWith("data=")) {//data={"url": "http://xxx"}
				String jsonStr;
				String startUri;
				if (!TextUtils.isEmpty(jsonStr = query.substring(5))) {
					JsonParser parser = new JsonParser();
					JsonObject dataObj = (JsonObject) parser.parse(data.getQueryParameter("data"));
					startUri = dataObj.get("url").getAsString();
					if (!TextUtils.isEmpty(startUri)) {
						// Hands the URL to whatever app answers ACTION_VIEW for it.
						openExternalUrl(startUri);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 处理第3种协议URL:noahhybrid://openShare
	 */
	private void handleOpenShare(Uri data) {
		try {
			//把url中#号后的部分拼回参数
			String query = (data.toString().contains("#") ? (StringUtil.emptyOther(data.getQuery(), "") + '#' + data.getFragment()) : StringUtil.emptyOther(data.getQuery(), ""));
			// Two forms are accepted: data= followed by JSON for a full share card, or text=
			// followed by plain text. Anything else is ignored. substring(5) drops the
			// five-character prefix.
			if (!TextUtils.isEmpty(query) && query.startsWith("data=")) {
				String jsonStr = query.substring(5);
				if (!TextUtils.isEmpty(jsonStr)) {
					ShareDataBean shareBean = GsonUtil.jsonToObj(jsonStr, ShareDataBean.class);
					if (null != shareBean) {
						ShareDialogActivity.launchActivity(
								this,
								-1,
								shareBean.getShare_title(),
								shareBean.getShare_text(),
								shareBean.getShare_url(),
								shareBean.getShare_img(),
								shareBean.getLuckDraw(),
								shareBean.getIsTitleAppendText()
						);
					}
				}
			} else if (!TextUtils.isEmpty(query) && query.startsWith("text=")) {
				String shareText = query.substring(5);
				if (!TextUtils.isEmpty(shareText)) {
					ShareDialogActivity.launchActivity(this, -1, shareText);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * 处理第4种协议URL:noahhybrid://openWindow
	 */
	private void handleOpenBrowser(int user_type, Uri data) {
		// Rebuilds the JSON by appending the fragment, because a # inside the url value splits it
		// off the query. When data is missing and there is no fragment, jsonStr is the text null,
		// which Gson turns into a null map, so nothing opens. This method has no try block, so a
		// JSON error propagates to init's catch.
		String query = data.getQueryParameter("data"); //data={"url":"http://xxx","hideNav":1}
		String fragment = data.getFragment();
		String jsonStr = query + (!TextUtils.isEmpty(fragment) ? ("#" + fragment) : "");

		if (!TextUtils.isEmpty(jsonStr)) {
			LogUtil.showDebug("openWindow ====> " + jsonStr);

			Gson gson = new Gson();
			java.lang.reflect.Type type = new TypeToken<HashMap<String, Object>>() {
			}.getType();
			Map<String, Object> dataBean = gson.fromJson(jsonStr, type);
			if (dataBean != null) {
				String url = (String) dataBean.get("url");
				String isHideNav = null;

				if (dataBean.containsKey("hideNav")) {
					// Gson turns every JSON number in an Object map into a Double, so "hideNav":1
					// arrives as 1.0 and becomes "1" through intValue. A hideNav sent as a string
					// would fail this cast.
					Double fHideNav = (Double) dataBean.get("hideNav");
					if (fHideNav != null) {
						isHideNav = String.valueOf(fHideNav.intValue());
					}
				}
				openWebPage(url, user_type, isHideNav);
			}
		}
	}

	/**
	 * 处理第5种协议URL:noahhybrid://qrScanner
	 */
	private void handleQrScanner(Uri data) {
		// Handles scanner results by action: signin opens the role's sign-in web page, and pcLogin
		// hands the scanned code back to the caller. Any other or missing action does nothing.
		final String QR_SCANNER_SUBSCHEME_SIGN_IN = "signin";// 扫描打开签到页
		String subScheme = data.getQueryParameter("action");
		if (!TextUtils.isEmpty(subScheme)) {
			switch (subScheme) {
				case QR_SCANNER_SUBSCHEME_SIGN_IN:
					if (SaveUserData.getInstance().isCompanyUser()) {//B端用户
						String urlB = data.getQueryParameter("urlB");
						if (!TextUtils.isEmpty(urlB)) {
							boolean isAuthorized = SpUtil.getInstance(this).getBoolean("scanner_result_location_authorize");
							LocationInfoBean infoBean = NoahLocationManager.getInstance().getLocationInfoBean();
							if (isAuthorized) {
								if (infoBean != null) {
									urlB += String.format(Locale.getDefault(), !urlB.contains("?") ? "?lat=%f&lng=%f" : "&lat=%f&lng=%f", infoBean.getLatitude(), infoBean.getLongitude());
								}
							} else {
								urlB += String.format(Locale.getDefault(), !urlB.contains("?") ? "?lat=&lng=" : "&lat=&lng=");
							}
							WebViewDetailActivity.launchActivity(this, -1, urlB, true);
						}
					} else if (SaveUserData.getInstance().isNormalUser()) {//C端用户
						String urlC = data.getQueryParameter("urlC");
						if (!TextUtils.isEmpty(urlC)) {
							boolean isAuthorized = SpUtil.getInstance(this).getBoolean("scanner_result_location_authorize");
							LocationInfoBean infoBean = NoahLocationManager.getInstance().getLocationInfoBean();
							if (isAuthorized) {
								if (infoBean != null) {
									urlC += String.format(Locale.getDefault(), !urlC.contains("?") ? "?lat=%f&lng=%f" : "&lat=%f&lng=%f", infoBean.getLatitude(), infoBean.getLongitude());
								}
							} else {
								urlC += String.format(Locale.getDefault(), !urlC.contains("?") ? "?lat=&lng=" : "&lat=&lng=");
							}
							WebViewDetailActivity.launchActivity(this, -1, urlC, true);
						}
					}
					break;
				case "pcLogin":
					//扫码登录,登录数据在二维码中，回传给上一页
					String code = data.getQueryParameter("code");//二维码里面获取到的数据
					// A blank or missing code shows a toast and sets no result. With a code,
					// RESULT_OK carries it in the code extra, and the finish at the end of init
					// delivers it to a caller that used startActivityForResult.
					if (code!=null && !code.trim().equals("")) {
						Intent mIntent = new Intent();
						mIntent.putExtra("code",code);
						setResult(RESULT_OK,mIntent);
					}else {
						ToastUtils.showToastShort("数据格式不合法");
					}
					break;
			}
		}
	}

	/**
	 * 打开app信息的系统设置
	 */
	private void openAppSettings() {
		// Opens the system app-details page for this package; the package: URI selects which app's
		// page is shown.
		Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		Uri uri = Uri.parse("package:" + getPackageName());
		intent.setData(uri);
		startActivity(intent);
	}

	/**
	 * 分发Noah的具体协议
	 */
	private void dispatchNoahScheme(Uri href, int user_type) {
		// Accepts only the noah scheme with a non-empty host. A null href, any other scheme or the
		// unknown role is dropped without a message.
		if (null != href) {
			String scheme = href.getScheme();
			String host = href.getHost();
			if (TextUtils.equals(scheme, "noah") && !TextUtils.isEmpty(host)) {
				if (user_type == USER_TYPE_NORMAL) {//普通用户
					handleNormalHost(host, href);
				} else if (user_type == USER_TYPE_COMPANY) {//B端用户
					handleCompanyHost(host, href);
				}
			}
		}
	}

	@SuppressWarnings("StringConcatenationMissingWhitespace")
	private void handleCompanyHost(@NonNull String host, @NonNull Uri href) {
		// Maps a company-side host to a screen. Tab hosts pass a tab index to
		// MainIndexCompanyTabActivity: Index 0, ActivityIndex 1, MessageIndex 3, EnterpriseIndex
		// 4. Unknown hosts launch nothing, and init then finishes.
		switch (host) {
			case "Index":
				MainIndexCompanyTabActivity.launchActivity(this, -1, false, 0);
				break;
			case "MessageIndex":
				MainIndexCompanyTabActivity.launchActivity(this, -1, false, 3);
				break;
			case "EnterpriseIndex":
				MainIndexCompanyTabActivity.launchActivity(this, -1, false, 4);
				break;
			case "ActivityIndex":
				MainIndexCompanyTabActivity.launchActivity(this, -1, false, 1);
				break;

			case "HrResume":
			case "UserResumeB":

				String resumeUid = null;
				String wpid = null;

				/*
				noah://UserResumeB?{"uid":"xxx","wpid":"xxx"}  旧的
				noah://UserResumeB?data={"uid":"xxx","wpid":"xxx"}
				noah://HrResume?data={"uid":"xxx"}

				 */
				String dataStr = href.getQueryParameter("data");
				// With no data parameter, uid and wpid are read as plain query parameters.
				// Otherwise the JSON object is streamed and only uid and wpid are kept. For
				// example, data={"uid":"7","x":1,"wpid":"9"} reads uid 7, skips x, reads wpid 9
				// and stops once both are counted.
				if (TextUtils.isEmpty(dataStr)) {
					resumeUid = href.getQueryParameter("uid");
					wpid = href.getQueryParameter("wpid");
				} else {
					JsonReader reader = new JsonReader(new StringReader(dataStr));
					try {
						int count = 0;
						reader.beginObject();
						while (reader.hasNext()) {
							String key= reader.nextName();
							if (TextUtils.equals(key, "uid")){
								resumeUid = reader.nextString();
								count++;
							} else if (TextUtils.equals(key, "wpid")){
								wpid = reader.nextString();
								count++;
							} else {
								reader.skipValue();
							}
							// The early exit counts keys, not distinct ids, so two uid keys also
							// end the loop before any wpid is read.
							if (count>=2){
								break;
							}
						}
					} catch (Exception e) {
						// On malformed JSON, whatever was read before the error is kept, so a uid
						// read first still opens the resume.
						e.printStackTrace();
					}
				}

				// No resume opens without a uid; wpid falls back to an empty value.
				if (!TextUtils.isEmpty(resumeUid)) {
					PersonCvDetailInfoActivity.launchActivity(this, -1, resumeUid, StringUtil.emptyOther(wpid, ""), false, false);
				}

				break;
			case "BJobFairDetail"://展会
				// PK_SAID is required; without it only a toast is shown.
				String PK_SAID = href.getQueryParameter("PK_SAID");
				if (!TextUtils.isEmpty(PK_SAID)) {
					HallInfoActivity.launchActivity(this, 0, PK_SAID, null, 2);
				} else {
					ToastUtils.showToastShort("PK_SAID不能为空！");
				}
				break;
			case "BJobFairHall"://展会大厅
				// recruitType defaults to "2" when absent.
				String recruitType = href.getQueryParameter("recruitType");
				if (TextUtils.isEmpty(recruitType)) {
					recruitType = "2";
				}
				FairHallActivity.launchActivity(this, -1, recruitType);
				break;
			case "Enterprise":
				List<String> pathSegmentList = href.getPathSegments();
				if (pathSegmentList != null && !pathSegmentList.isEmpty()) {
					for (String path : pathSegmentList) {
						switch (path) {
							case "publishPosition":
								PublishJobActivity.launchActivity(this, -1, "", false);
								break;
							case "Info":
								EditCompanyInfoActivity.launchActivity(this, -1);
								break;
						}
					}
				}

				break;
			case "EnterpriseTask":
				CompanyCoinTaskActivity.launchActivity(this, -1);
				break;
			case "gifts"://网页活动推广
				// Goes through the web_url overload of launchActivity, which starts a new instance
				// of this activity. That instance handles the URL in handleWebUrlExtra and adds
				// appType.
				String url = RequestUrl.getInstance().getWebPageHost() + "/#/operate/myGifts_HR?hideNav=0";
				launchActivity(this, -1, url);
				break;
			case "wallet":
				launchWallet();
				break;
		}
	}


	/**
	 * Returns true only for SignInApp when the permission request was started, which tells init
	 * not to finish. Every other host returns false.
	 */
	@SuppressWarnings("StringConcatenationMissingWhitespace")
	private boolean handleNormalHost(@NonNull String host, @NonNull Uri href) {
		List<String> pathSegmentList = href.getPathSegments();

		SaveUserData.getInstance().getNormalUserInfo(this);

		switch (host) {
			case "Index"://APP首页
				MainIndexNormalTabActivity.launchActivity(this, -1, 0, false);
				break;
			case "ActivityIndex":
				MainIndexNormalTabActivity.launchActivity(this, -1, 1, false);
				break;
			case "CircleIndex":
				MainIndexNormalTabActivity.launchActivity(this, -1, 2, false);
				break;
			case "MessageIndex":
				MainIndexNormalTabActivity.launchActivity(this, -1, 3, false);
				break;
			case "UserIndex":
				MainIndexNormalTabActivity.launchActivity(this, -1, 4, false);
				break;
			case "UserTask":
				NormalCoinTaskActivity.launchActivity(this, -1);
				break;
			case "WorkPosition":
				if (pathSegmentList != null && !pathSegmentList.isEmpty()) {
					for (String path : pathSegmentList) {
						switch (path) {
							case "Detail"://职位
								openDetailPage("job_detail", href);
								break;
						}
					}
				}
				break;
			case "Enterprise":
				if (pathSegmentList != null && !pathSegmentList.isEmpty()) {
					for (String path : pathSegmentList) {
						switch (path) {
							case "Detail"://企业
								String ePeiD = href.getQueryParameter("PK_EID");
								ePeiD = StringUtil.emptyOther(ePeiD, "");
								// The enterprise detail screen is launched whether or not PK_EID
								// was present.
								EnterpriseDetail2Activity.launchActivity(this, -1, ePeiD);
								break;
						}
					}
				}
				break;

			/*--------------------圈子-------------------------------------------------------------*/
			case "circle":
				if (pathSegmentList != null && !pathSegmentList.isEmpty()) {
					for (String path : pathSegmentList) {
						switch (path) {
							case "homepage"://小认识用户主页
								openDetailPage("circle_person_detail", href);
								break;
							case "publish"://发布动态
								PublishCircleActivity.launchActivity(this,
										-1,
										"");
								break;
						}
					}
				}
				break;

			/*--------------------简历-------------------------------------------------------------*/

			case "UserResume"://用户简历
				EditUseCVInfoActivity.launchActivity(this, -1);
				break;
			case "UserPurpose"://求职管理
				ManagerJobIntentionActivity.launchActivity(this, -1);
				break;

			/*--------------------设置-------------------------------------------------------------*/
			case "appSetting":
				if (pathSegmentList != null && !pathSegmentList.isEmpty()) {
					for (String path : pathSegmentList) {
						switch (path) {
							case "accountSetting"://账户设置
								MineAccountSettingActivity.launchActivity(this, -1);
								break;
						}
					}
				}
				break;
			case "weeklyReport"://求职周报
				// Like gifts, this goes through the web_url path, so appType is added for the
				// current role.
				String urlWeeklyReport = RequestUrl.getInstance().getWebPageHost() + "#/Weekly?hideNav=1";
				launchActivity(this, -1, urlWeeklyReport);
				break;
			case "wallet":
				launchWallet();
				break;
			case "EntStore"://企业小店
				EntStoreActivity.launchActivity(this, -1);
				break;
			case "EntRank"://名企排行榜
				FamousRankingActivity.launchActivity(this, -1);
				break;
			case "systemAppSetting"://系统应用设置
				openAppSettings();
				break;
			case "EntSub"://企业订阅页
				EntSubscribeActivity.launchActivity(this, -1);
				break;


			case "HrMyLive"://我发布的直播
				// Opens only when SaveUserData does not report a normal user.
				if (!SaveUserData.getInstance().isNormalUser()) {
					LiveHomeActivity.launchActivity(this, -1);
				}
				break;
			case "UserScene"://用户-直播页面(去看直播)
				SenceLiveActivity.launchActivity(this, -1, 1);
				break;

			case "Live"://打开直播页面（去看直播）
				// Starts the home tabs first so the live screen opens on top of them; JobFair and
				// recruitMeeting stack screens the same way.
				MainIndexNormalTabActivity.launchActivity(this, -1, 0, false);
				SenceLiveActivity.launchActivity(this, -1, 0);
				break;
			case "LiveRoom"://打开直播间
				String id = href.getQueryParameter("id");
				if (!TextUtils.isEmpty(id)) {
					LiveUserSubscribeActivity.launchActivity(this, -1, id, false);
				}
				break;


			case "gifts"://网页活动推广
				String url = RequestUrl.getInstance().getWebPageHost() + "/#/operate/myGifts?hideNav=0";
				launchActivity(this, -1, url);
				break;
			case "JobFair":
				MainIndexNormalTabActivity.launchActivity(this, -1, 1, false);
				// The event is posted 300 ms later on the main looper, after the tab activity
				// launched just before has had time to start. A plain EventBus post reaches only
				// subscribers registered at that moment.
				new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
					@Override
					public void run() {
						EventBus.getDefault().post(new JobFairOpenJobFairEvent());//通知打开招聘会
					}
				}, 300);
				break;
			case "NaviMap":
				// Expects data to wrap a nested data object, for example
				// data={"data":{"Address":"X","Lat":30.5,"Lng":114.3}}. The map opens only with a
				// non-empty address and both coordinates above zero, so a zero or negative
				// coordinate is ignored. Missing keys throw JSONException, which is caught.
				String naviMap = href.getQueryParameter("data");
				if (!TextUtils.isEmpty(naviMap)) {
					try {
						JSONObject  jsonObj=new  JSONObject(naviMap).getJSONObject("data");
						if (jsonObj!=null){
							String address = jsonObj.getString("Address");
							double lat = jsonObj.getDouble("Lat");
							double lng = jsonObj.getDouble("Lng");
							if (!TextUtils.isEmpty(address) && lat > 0
									&& lng > 0) {
								TencentMapActivity.launchActivity(this, -1,
										lat, lng, address, "");
							}
						}

					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				break;
			case "recruitMeeting":
				MainIndexNormalTabActivity.launchActivity(this, -1, 1, false);
				String json = href.getQueryParameter("data");
				if (!TextUtils.isEmpty(json))
					MtHallActivity.launchActivity(SchemeFilterActivity.this, -1, json);
				break;
			case "SignInApp"://轻应用打卡入口跳转
				// Returns the permission-check result directly, skipping the trailing return
				// false, so init knows whether to keep the activity open.
				return checkSignInPermission();
			case "openMyCircle": {//打开我的圈子
				MineCircleActivity.launchActivity(SchemeFilterActivity.this, -1, 0);
				break;
			}


		}
		return false;
	}


	/*-------------------------------------------------------逻辑分发-----------------------------------------------------------*/


	private String appendAppType(int userType, String url) {
		if (!TextUtils.isEmpty(url)) {
			if (url.contains("?")) {
				url += "&appType=" + (userType == 1 ? "B" : "C");
			} else {
				url += "?appType=" + (userType == 1 ? "B" : "C");
			}
		}
		return url;
	}

	private void openExternalUrl(String url) {
		Uri uri = Uri.parse(url);
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		// setFlags replaces any other flags with NEW_TASK alone.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
	}

	/**
	 * 处理通过web_url参数传入的网址
	 */
	private void handleWebUrlExtra(int userTypeNow) {
		String webUrl = getIntent().getStringExtra("web_url");
		if (!TextUtils.isEmpty(webUrl)) {
			// Trimmed and checked again, so an extra made only of whitespace opens nothing.
			webUrl = webUrl.trim();
			if (!TextUtils.isEmpty(webUrl)) {
				Uri webUri = Uri.parse(webUrl);
				String hideNav = webUri.getQueryParameter("hideNav");
				if (TextUtils.isEmpty(hideNav)) {
					String fragment = webUri.getFragment();
					if (!TextUtils.isEmpty(fragment)) {
						Uri data = Uri.parse(fragment);
						hideNav = data.getQueryParameter("hideNav");
					}
				}

				boolean isHideNav = !TextUtils.isEmpty(hideNav) && TextUtils.equals(hideNav, "1");
				webUrl = appendAppType(userTypeNow, webUrl);
				WebViewDetailActivity.launchActivity(SchemeFilterActivity.this, -1, webUrl, isHideNav);
			}
		}
	}

	private boolean dispatchHost(String host, int userTypeNow, Uri data) {
		// Only the normal-role path can return true. Company handling and the unknown role always
		// return false, so init finishes.
		if (userTypeNow == USER_TYPE_NORMAL) {//普通用户
			return handleNormalHost(host, data);
		} else if (userTypeNow == USER_TYPE_COMPANY) {//B端
			handleCompanyHost(host, data);
		}
		return false;
	}

	private void handleHttpUri(Uri data) {
		// Uses the same hideNav lookup as handleWebUrlExtra, but picks appType from isCompanyUser
		// instead of the numeric role. The original URI text is kept apart from the appended
		// parameter. hideNav may end up null, which TextUtils.equals treats as not equal to "1".
		String hideNav = "";
		//hideNav可能在#号后的部分
		String str = data.getQueryParameter("hideNav");
		if (TextUtils.isEmpty(str)) {
			String fragment = data.getFragment();
			if (!TextUtils.isEmpty(fragment)) {
				Uri temp = Uri.parse(fragment);
				if (temp != null) {
					str = temp.getQueryParameter("hideNav");
				}
			}
		}
		hideNav = str;
		String originUri = data.toString();
		if (originUri.contains("?")) {
			originUri += ("&appType=" + (SaveUserData.getInstance().isCompanyUser() ? "B" : "C"));
		} else {
			originUri += ("?appType=" + (SaveUserData.getInstance().isCompanyUser() ? "B" : "C"));
		}
		WebViewDetailActivity.launchActivity(this,
				-1,
				originUri,
				TextUtils.equals("1", hideNav));
	}

	private void handleHybridScheme(int userTypeNow, Uri data, String host) {
		// Routes noahhybrid hosts; unlisted hosts launch nothing. The openbrowser case calls the
		// one-argument overload of the same name.
		switch (host) {
			case "APPJumpProtocol"://"noahhybrid://APPJumpProtocol?data={"protocolString":"noah://xxxx"}
				handleOpenWindow(userTypeNow, data);
				break;
			case "openbrowser": //noahhybrid://openbrowser?data={"url": "http://xxx"}
				handleHybridScheme(data);
				break;
			case "openWindow"://noahhybrid://openWindow?data={"url":"http://xxx","hideNav":1}
				handleOpenBrowser(userTypeNow, data);
				break;
			case "qrScanner":
				handleQrScanner(data);
				break;
			case "openShare":
				handleOpenShare(data);
				break;
		}
	}

	private void init() {
		final int userTypeNow;//当前操作用户的角色
		// The role is read once, before anything else, so every branch sees the same value.
		if (SaveUserData.getInstance().getCurrentUserRole() == 1) {
			userTypeNow = USER_TYPE_NORMAL;
		} else if (SaveUserData.getInstance().getCurrentUserRole() == 2) {
			userTypeNow = USER_TYPE_COMPANY;
		} else {
			userTypeNow = USER_TYPE_UNKNOWN;
		}

		// A visitor is sent to login and the activity closes before the URI is read.
		if (SchemeFilterActivity.visitorGoLogin(this)) {
			finish();
			return;
		}


		try {
			Uri data = getIntent().getData();

			// A null data URI means the caller used the web_url overload of launchActivity.
			if (null != data) {
				String scheme = data.getScheme();
				final String host = data.getHost();

				// A URI without a scheme or host is shown in a toast and rejected.
				if (TextUtils.isEmpty(scheme) || TextUtils.isEmpty(host)) {
					ToastUtils.showToastShort(String.format(Locale.CHINA, "uri地址有误(%s)", data.toString()));
					finish();
					return;
				}

				if (TextUtils.equals(scheme, "noahhybrid")) {//特殊内部协议

					handleHybridScheme(userTypeNow, data, host);

				} else if (TextUtils.equals(scheme, "noah")) {//App内部使用协议
					boolean handled = dispatchHost(host, userTypeNow, data);
					// Only a true result, a sign-in request in progress, skips finish here; the
					// listener callbacks call finish later.
					if (handled) {
						return;
					}
				} else if (TextUtils.equals(scheme, "http") || TextUtils.equals(scheme, "https")) {//外网
					handleHttpUri(data);
				}


			} else {//通过web_url参数传入的网址
				handleWebUrlExtra(userTypeNow);
			}
		} catch (Exception e) {
			// Any routing failure is printed and reported through BuglyHelper, and finish below
			// still runs.
			e.printStackTrace();
			BuglyHelper.postException(e);
		}
		// Reached by every path except the early returns, so the router closes once the target
		// screen has been started.
		finish();
	}

	/**
	 * A requestCode of -1 starts the router without expecting a result, as startActivityForResult
	 * does for negative codes. The URI reaches init through getData.
	 */
	public static void launchActivity(Activity activity, @IntRange(from = -1, to = 0x7FFF) int requestCode, Uri data) {
		Intent intent = new Intent(activity, SchemeFilterActivity.class);
		intent.setData(data);
		activity.startActivityForResult(intent, requestCode);
	}

	public static void launchActivityNewTask(Activity activity, @IntRange(from = -1, to = 0x7FFF) int requestCode, Uri urlIntent) {
		Intent intent = new Intent(activity, SchemeFilterActivity.class);
		// Same as the Uri overload, with FLAG_ACTIVITY_NEW_TASK added.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setData(urlIntent);
		activity.startActivityForResult(intent, requestCode);
	}

	public static void launchActivity(Activity activity, @IntRange(from = -1, to = 0x7FFF) int requestCode, String webUrl) {
		Intent intent = new Intent(activity, SchemeFilterActivity.class);
		// Passes a plain URL in the web_url extra with no data URI, which init routes to
		// handleWebUrlExtra. The handlers above reuse this overload for their web routes.
		intent.putExtra("web_url", webUrl);
		activity.startActivityForResult(intent, requestCode);
	}

	public static boolean visitorGoLogin(Context context) {
		//判断是否为游客，如果是游客跳转登录页
		if (SaveUserData.getInstance().isVisitor()) {
			Utils.gotoLogin(context);
			return true;
		}
		return false;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.init();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Disposes a pending permission request so its callbacks do not run after the activity is
		// destroyed.
		if (signInDisposable != null && !signInDisposable.isDisposed()){
			signInDisposable.dispose();
		}
	}
}
