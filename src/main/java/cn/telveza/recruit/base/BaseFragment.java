/*
 * Supplies the shared base for fragments in the app: onCreate measures the status bar, optionally
 * registers with EventBus, records whether the user has role 2 and then calls initIntentData,
 * while onCreateView inflates the subclass layout from getBaseView, binds ButterKnife views and
 * calls initView. onResume and onPause report the page start and end to analytics under the
 * runtime class name. The requestData and requestDataPostJson overloads wrap RequestApi callbacks
 * so that results arriving after the fragment has left its activity are dropped. After a token
 * refresh they re-post the request while the callback's retry budget lasts, and they send the user
 * to the login page when the refresh fails. Popup helpers let a user switch the stored server
 * environment, which forces a logout, or adopt the located city, which is saved and broadcast.
 */
package cn.telveza.recruit.base;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import cn.telveza.recruit.R;
import cn.telveza.recruit.bean.BaseBean;
import cn.telveza.recruit.bean.BaseJsonBean;
import cn.telveza.recruit.event.CityCodeSelectedEvent;
import cn.telveza.recruit.global.SaveUserData;
import cn.telveza.recruit.global.location.NoahLocationManager;
import cn.telveza.recruit.net.NetworkHelper;
import cn.telveza.recruit.net.NetworkUtil;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.util.ConvertUtils;
import cn.telveza.recruit.util.Utils;
import cn.telveza.recruit.util.SpUtil;

import com.qmuiteam.qmui.skin.QMUISkinHelper;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.skin.QMUISkinValueBuilder;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.popup.QMUIBasePopup;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import com.qmuiteam.qmui.widget.popup.QMUIPopups;
import com.umeng.analytics.MobclickAgent;
import com.zaaach.citypicker.LocationXHelper;
import com.zaaach.citypicker.model.City2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Needed because onEnvItemSelected takes a raw AdapterView parameter.
 */
@SuppressWarnings("rawtypes")
public abstract class BaseFragment extends LifecycleFragment {

    //测试环境
    protected static final int ENV_DEBUG = 0;
    //上线环境
    protected static final int ENV_RELEASE = 1;
    protected static final String ARG_PARAM1 = "param1";
    protected static final String ARG_PARAM2 = "param2";
    protected static final String ARG_PARAM3 = "param3";
    /**
     * Height in pixels, fixed once in onCreate for subclasses to pad their layouts with.
     */
    protected int statusBarHeight;
    /**
     * Snapshot taken in onCreate; a role change later in the fragment's life is not reflected
     * here.
     */
    protected boolean isHr;
    /**
     * Environment popup currently on screen; showEnvPopup dismisses and replaces it on each call.
     */
    protected QMUIPopup globalAction;
    /**
     * Index order matters: the list positions 0 and 1 are compared with ENV_DEBUG and ENV_RELEASE.
     */
    private final String []  envNames = new String[] {"测试环境","正式环境"};
    /**
     * Set only by popupAboutCity; onCitySelected and dismissLocationTip dereference it, so they
     * must only be reached from that popup.
     */
    protected QMUIPopup mLocationTipPw;

    /**
     * Uses the clicked container as the popup anchor and hands over the label that shows the
     * chosen environment.
     */
    private void onEnvChangeClick(ViewGroup envChangeIv, TextView view, View v) {
        showEnvPopup(envChangeIv,view);
    }

    private void onCitySelected(City2 city, View view) {
        // The tip is closed first, then the choice is persisted, pushed to the location manager
        // and the picker's static names, and finally posted so EventBus subscribers can reload for
        // the new city.
        mLocationTipPw.dismiss();
        SpUtil.getInstance(getActivity()).saveString("selected_city_code", city.getCode());
        NoahLocationManager.getInstance().setIndexCity2(city);
        LocationXHelper.locatedCityName = city.getName();
        LocationXHelper.selectedCityName = city.getName();
        EventBus.getDefault().post(new CityCodeSelectedEvent(city));
    }

    private void dismissLocationTip(View v) {
        mLocationTipPw.dismiss();
    }

    /**
     * Starts the target with a bare Intent, without extras or flags, so the context must be able
     * to start an activity.
     */
    public static void gotoActivity(Context context, Class<?> clazz) {
        Intent intent = new Intent(context, clazz);
        context.startActivity(intent);
    }

    private void logout() {
        // Activities are finished before the stored login state is cleared for both user kinds.
        BaseActivity.finishAllActivity();
        SaveUserData.getInstance().logoutBoth(getActivity());
    }

    /**
     * 环境选择的item点击监听
     *
     * @param position 选择的item
     */
    private void onEnvItemSelected(TextView envNameTv, AdapterView parent, View view, int position, long id) {
        // A missing flag reads as false, so the debug environment is assumed until the release
        // environment has been chosen once.
        boolean releaseEnv = SpUtil.getInstance(getActivity()).getBoolean("dbg_pkg_in_release_env", false);
        // Acts only when the tapped row differs from the stored environment; tapping the current
        // one returns without dismissing or logging out. Example: flag true and position 0 sets
        // the label to the test name, stores false, dismisses, then logs out.
        if (position == ENV_DEBUG && releaseEnv) {
            envNameTv.setText(envNames[0]);
            SpUtil.getInstance(getActivity()).saveBoolean("dbg_pkg_in_release_env", false);
        } else if (position == ENV_RELEASE && !releaseEnv) {
            envNameTv.setText(envNames[1]);
            SpUtil.getInstance(getActivity()).saveBoolean("dbg_pkg_in_release_env", true);
        } else return;

        if (globalAction != null) {
            globalAction.dismiss();
        }

        //收起Popup后退出登录
        getActivity().getWindow().getDecorView().postDelayed(this::logout,300);
    }

    /**
     * 显示环境选择的Popup
     */
    private void showEnvPopup(View envChangeIv,TextView envNameTv) {
        // Without an activity there is no context for the adapter or the popup.
        if (getActivity() == null){
            return;
        }
        // Dismissed before being replaced so two environment popups never stack.
        if (globalAction != null) {
            globalAction.dismiss();
            globalAction = null;
        }
        // Built from envNames so each row position equals the matching ENV_DEBUG or ENV_RELEASE
        // value.
        List<String> list = new ArrayList<String>();
        Collections.addAll(list,envNames);
        // With this ArrayAdapter constructor each row is inflated from env_change_layout, whose
        // root must be a TextView.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(),
                R.layout.env_change_layout,list);


        // The lambda captures envNameTv so the selection handler can update the caller's label.
        AdapterView.OnItemClickListener listener = (parent, view, position,
                                                    id) -> onEnvItemSelected(envNameTv, parent, view, position, id);

        // Both size arguments are 200dp; the popup prefers the space above the anchor, stays 10dp
        // from screen edges and shifts 5dp when shown on top.
        globalAction =  QMUIPopups.listPopup(getActivity(),
                QMUIDisplayHelper.dp2px(getActivity(), 200),
                QMUIDisplayHelper.dp2px(getActivity(), 200),
                adapter,
                listener)
                .animStyle(QMUIPopup.ANIM_GROW_FROM_CENTER)
                .preferredDirection(QMUIPopup.DIRECTION_TOP)
                .shadow(true)
                .edgeProtection(QMUIDisplayHelper.dp2px(getActivity(), 10))
                .offsetYIfTop(QMUIDisplayHelper.dp2px(getActivity(), 5))
                .skinManager(QMUISkinManager.defaultInstance(getActivity()));
        globalAction.show(envChangeIv);
    }

    /** 检查网络是否可用 */
    protected boolean checkNetworkConnected() {
        // Reads through the application instance, so it works even while this fragment is
        // detached.
        return NetworkUtil.isNetworkConnected(NZPApplication.getInstance());
    }

    protected void envChange(ViewGroup viewGroup) {
        viewGroup.setVisibility(View.GONE);
    }

    /**
     * Returns the field itself, not a copy, so writes by callers change the popup labels.
     */
    protected String[] getEnvList() {
        return envNames;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		String model = android.os.Build.MODEL;
		// Models whose name starts with "MI 11" get a fixed 45dp converted to pixels; every other
		// model uses the height QMUI reports.
		if (!TextUtils.isEmpty(model) && model.startsWith("MI 11")) {
			statusBarHeight = ConvertUtils.dp2px(45);
		} else {
			statusBarHeight = QMUIStatusBarHelper.getStatusbarHeight(getContext());
		}
        // Registers only when a subclass overrides openEventBus to return true; the isRegistered
        // check avoids the exception EventBus throws on a second registration.
        if (openEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Role value 2 marks the user as HR; it is read before initIntentData so subclasses can
        // rely on isHr there.
        isHr = SaveUserData.getInstance().getCurrentUserRole() == 2;
        initIntentData();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getBaseView must be overridden with a real layout id; the default 0 is not a valid
        // resource.
        View view = inflater.inflate(getBaseView(), container, false);
        // Binding happens before initView so subclasses find their annotated views already set.
        ButterKnife.bind(this, view);
        initView(view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters whenever registered, regardless of openEventBus, so registrations made by
        // subclasses are also removed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Subclasses return true to be registered with EventBus in onCreate.
     */
    protected boolean openEventBus() {
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onPageStart in onResume under the same simple class name, so each visible
        // period is counted once.
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }


    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    protected void popupAboutCity(View view, City2 locatedCity) {
        // Skips the popup when the fragment cannot safely show UI: no activity, activity
        // finishing, or fragment not attached.
        if (getActivity() == null || getActivity().isFinishing() || !isAdded()) {
            return;
        }

        // Inflated with a null parent because the popup supplies its own container.
        View popupView = LayoutInflater.from(getActivity()).inflate(R.layout.cur_city_popup_window, null, false);
        RelativeLayout cityTipView = popupView.findViewById(R.id.city_selected_rl);
        cityTipView.setOnClickListener(v -> onCitySelected(locatedCity, v));

        TextView cityTipTv = popupView.findViewById(R.id.city_selected_tip_tv);
        // For a city named "X" the tip reads "当前定位城市：X, 点击切换".
        String desc = String.format(Locale.getDefault(), "当前定位城市：%s, 点击切换", locatedCity.getName());
        cityTipTv.setText(desc);

        ImageView closeIv = popupView.findViewById(R.id.city_selected_close_iv);
        closeIv.setOnClickListener(this::dismissLocationTip);

        // The builder comes from a pool and is released right after the skin value is applied.
        QMUISkinValueBuilder builder = QMUISkinValueBuilder.acquire();
        builder.textColor(R.color.common_dark_text_color);
        QMUISkinHelper.setSkinValue(popupView, builder);
        builder.release();

        // A 280dp-wide popup with an arrow, preferring the space below the anchor, kept 20dp from
        // screen edges and nudged 20dp on x and 5dp down.
        mLocationTipPw = QMUIPopups.popup(getContext(), QMUIDisplayHelper.dp2px(getContext(), 280))
                .preferredDirection(QMUIPopup.DIRECTION_BOTTOM)
                .view(popupView)
                .skinManager(QMUISkinManager.defaultInstance(getContext()))
                .edgeProtection(QMUIDisplayHelper.dp2px(getContext(), 20))
                .offsetX(QMUIDisplayHelper.dp2px(getContext(), 20))
                .offsetYIfBottom(QMUIDisplayHelper.dp2px(getContext(), 5))
                .shadow(true)
                .arrow(true)
                .animStyle(QMUIPopup.ANIM_GROW_FROM_CENTER)
                .onDismiss(() -> {
                })
                .show(view);
    }


    public void recordRefresh(String typeCode) {
        // Sends typeCode as PK_CID through the deprecated tag-based request with an empty tag, so
        // results go to onRequestSuccess and onRequestFail.
        Map<String, Object> kvMap = RequestMapData.singleMap();
        kvMap.put("PK_CID", typeCode);
        String url = "NoahCircle/OpenService/V1/Circle/ShareCircle";
        requestData(url, kvMap, BaseJsonBean.class, "");
    }


    /**
     * 最常用数据请求。带有统一处理（比如重试），提供请求成功和失败的回调
     * @param url 请求接口
     * @param map 请求map
     * @param clazz 返回的实体类
     * @param callbackData 回调
     */
    protected void requestData(String url, Map<String, Object> map, final Class<? extends BaseBean> clazz, RequestApi.HttpCallback callbackData) {
        // Defaults to unified failure handling and one retry after a token refresh.
        requestData(url, map, clazz, true, 1, callbackData);
    }

    public boolean visitorGoLogin(Context context) {
        // Returns true only when it has redirected a visitor to login, letting callers stop their
        // own action.
        if (SaveUserData.getInstance().isVisitor()) {
            Utils.gotoLogin(context);
            return true;
        }
        return false;
    }

    /**
     * 带有统一处理的数据请求。可设置重试次数，提供请求成功和失败的回调
     * @param url 请求接口
     * @param map 请求map
     * @param clazz 返回的实体类
     * @param retryCount 重试次数
     * @param callbackData 回调
     */
    protected void requestData(String url, Map<String, Object> map, final Class<? extends BaseBean> clazz, int retryCount, RequestApi.HttpCallback callbackData) {
        requestData(url, map, clazz, true, retryCount, callbackData);
    }

    /**
     * 旧版数据请求。带有统一处理，需要复写根据tag分别处理返回结果
     * 已过时，请使用新版请求
     * @param url 请求接口
     * @param map 请求map
     * @param clazz 返回的实体类
     * @param tag 接口标记。用于区分请求的接口
     */
    @Deprecated
    public void requestData(String url, Map<String, Object> map, final Class<? extends BaseBean> clazz, final String tag) {
        // The no-argument CallbackData leaves reqRetryCount at whatever default that class gives
        // it.
        RequestApi.getInstance().postRequest(url, map, new RequestApi.CallbackData() {
            @Override
            public void fail(int code, String errorString, String reqApi) {
                // Each callback returns early once the fragment has lost its activity, so late
                // responses never reach dead UI.
                if (getActivity() == null || getActivity().isFinishing() || !isAdded()) {
                    return;
                }
                onRequestFail(code, errorString, reqApi);
            }

            @Override
            public void refreshTokenSuccess() {
                if (getActivity() == null || getActivity().isFinishing() || !isAdded()) {
                    return;
                }
                // Post-decrement: with a budget of 1 the first refresh re-posts and leaves 0, and
                // a second refresh goes to refreshTokenFailed. The same callback is re-posted, so
                // the count carries across retries.
                if (reqRetryCount-- > 0) {
                    RequestApi.getInstance().postRequest(url, map, this, clazz, tag);
                } else {
                    refreshTokenFailed();
                }
            }

            @Override
            public void success(Object bean, String reqApi) {
                if (getActivity() == null || getActivity().isFinishing() || !isAdded()) {
                    return;
                }
                onRequestSuccess(bean, reqApi);
            }

            @Override
            public void refreshTokenFailed() {
                if (getActivity() == null || getActivity().isFinishing() || !isAdded()) {
                    return;
                }
                // The company-user flag selects which login page the user is returned to.
                BaseActivity.exitToLoginPage(getActivity(), SaveUserData.getInstance().isCompanyUser());
            }
        }, clazz, tag);
    }


    /**
     * 带有统一处理的数据请求。提供默认重试，请求成功和失败的回调
     * @param url 请求接口
     * @param map 请求map
     * @param clazz 返回的实体类
     * @param useUnifiedHandle 是否统一处理失败。 即通过commonFailProcess统一处理
     * @param callbackData 回调
     */
    protected void requestData(String url, Map<String, Object> map, final Class<? extends BaseBean> clazz, boolean useUnifiedHandle, RequestApi.HttpCallback callbackData) {
        // Keeps the caller's choice of unified handling and allows one retry.
        requestData(url, map,  clazz, useUnifiedHandle, 1, callbackData);
    }

    /**
     * 带有统一处理的数据请求。提供设置重试次数，请求成功和失败的回调
     * @param url 请求接口
     * @param map 请求map
     * @param clazz 返回的实体类
     * @param useUnifiedHandle 是否统一处理失败。即通过commonFailProcess统一处理
     * @param reqRetryCount 重试次数
     * @param callbackData 回调
     */
    protected void requestData(String url, Map<String, Object> map, final Class<? extends BaseBean> clazz, boolean useUnifiedHandle, int reqRetryCount, RequestApi.HttpCallback callbackData) {
        // The retry budget is handed to the callback, which then owns and decrements it.
        RequestApi.getInstance().postRequest(url, map, new RequestApi.CallbackData(reqRetryCount) {


            @Override
            public void fail(int code, String errorString, String reqApi) {
                if (getActivity() == null || getActivity().isFinishing() || !isAdded()) {
                    return;
                }
                // onFail is always called; handled tells the caller whether commonFailProcess has
                // already dealt with the error, and it stays false when unified handling is off.
                boolean handled = false;
                if (useUnifiedHandle) {
                    handled = NetworkHelper.commonFailProcess(code, errorString);
                }
                callbackData.onFail(code, errorString, handled);
            }

            @Override
            public void refreshTokenSuccess() {
                if (getActivity() == null || getActivity().isFinishing() || !isAdded()) {
                    return;
                }
                // The qualifier decrements the callback's own counter; the method parameter only
                // seeds it.
                if (this.reqRetryCount-- > 0) {
                    // The url doubles as the tag, so reqApi in the callbacks equals the requested
                    // url.
                    RequestApi.getInstance().postRequest(url, map, this, clazz, url);
                } else {
                    refreshTokenFailed();
                }
            }

            @Override
            public void success(Object bean, String reqApi) {
                if (getActivity() == null || getActivity().isFinishing() || !isAdded()) {
                    return;
                }
                callbackData.onSuccess(bean, reqApi);
            }

            @Override
            public void refreshTokenFailed() {
                if (getActivity() == null || getActivity().isFinishing() || !isAdded()) {
                    return;
                }
                BaseActivity.exitToLoginPage(getActivity(), SaveUserData.getInstance().isCompanyUser());
            }
        }, clazz, url);
    }

    /**
     * 带有统一处理的数据请求。且向服务端传递json实体的请求
     * @param url 请求接口
     * @param json json实体类
     * @param clazz 返回的实体类
     * @param callbackData 回调
     */
    protected void requestDataPostJson(String url, String json, final Class<? extends BaseBean> clazz, RequestApi.HttpCallback callbackData) {
        // Unlike the requestData overloads, this one applies no unified failure handling and
        // accepts a null callbackData.
        RequestApi.getInstance().postJsonRequest(url, json, new RequestApi.CallbackData() {
            @Override
            public void fail(int code, String errorString, String reqApi) {
                if (getActivity() == null || getActivity().isFinishing() || !isAdded()) {
                    return;
                }
                if (callbackData != null) {
                    // handled is always false here because commonFailProcess is never consulted.
                    callbackData.onFail(code, errorString, false);
                }
            }

            @Override
            public void refreshTokenSuccess() {
                if (getActivity() == null || getActivity().isFinishing() || !isAdded()) {
                    return;
                }
                if (reqRetryCount-- > 0) {
                    // Re-posts the same JSON body with this callback, so the retry count carries
                    // across attempts.
                    RequestApi.getInstance().postJsonRequest(url, json, this, clazz, url);//重试
                } else {
                    refreshTokenFailed();
                }
            }

            @Override
            public void success(Object bean, String reqApi) {
                if (getActivity() == null || getActivity().isFinishing() || !isAdded()) {
                    return;
                }
                if (callbackData != null) {
                    callbackData.onSuccess(bean, reqApi);
                }
            }

            @Override
            public void refreshTokenFailed() {
                if (getActivity() == null || getActivity().isFinishing() || !isAdded()) {
                    return;
                }
                BaseActivity.exitToLoginPage(getActivity(), SaveUserData.getInstance().isCompanyUser());
            }
        }, clazz, url);
    }

    /**
     * 旧版带Json实体的请求。已过时，带有统一处理，
     * @param url 请求接口
     * @param json json实体类
     * @param clazz 返回的实体类
     * @param tag 接口标记。用于区分请求的接口
     */
    @Deprecated
    protected void requestDataPostJson(String url, String json, final Class<? extends BaseBean> clazz, final String tag) {
        // Routes results to the overridable onRequestSuccess and onRequestFail, keyed by tag
        // rather than by a callback object.
        RequestApi.getInstance().postJsonRequest(url, json, new RequestApi.CallbackData() {
            @Override
            public void fail(int code, String errorString, String reqApi) {
                if (getActivity() == null || getActivity().isFinishing() || !isAdded()) {
                    return;
                }
                onRequestFail(code, errorString, reqApi);
            }

            @Override
            public void refreshTokenSuccess() {
                if (getActivity() == null || getActivity().isFinishing() || !isAdded()) {
                    return;
                }
                // Same post-decrement budget as the other overloads; once it is used up, the next
                // refresh sends the user to login.
                if (reqRetryCount-- > 0) {
                    RequestApi.getInstance().postJsonRequest(url, json, this, clazz, tag);
                } else {
                    refreshTokenFailed();
                }
            }

            @Override
            public void success(Object bean, String reqApi) {
                if (getActivity() == null || getActivity().isFinishing() || !isAdded()) {
                    return;
                }
                onRequestSuccess(bean, reqApi);
            }

            @Override
            public void refreshTokenFailed() {
                if (getActivity() == null || getActivity().isFinishing() || !isAdded()) {
                    return;
                }
                BaseActivity.exitToLoginPage(getActivity(), SaveUserData.getInstance().isCompanyUser());
            }
        }, clazz, tag);
    }

    /**
     * 旧版数据请求的成功回调。子类中进行使用和复写
     * @param bean 请求成功的返回体对象
     * @param tag 接口标记。用于区分请求的接口
     */
    protected void onRequestSuccess(Object bean, String tag) {

    }

    /**
     * 旧版数据请求的失败回调。子类中进行使用和复写
     * @param code 失败code
     * @param errorString 失败错误描述
     * @param tag 接口标记。用于区分请求的接口
     */
    protected void onRequestFail(int code, String errorString, String tag) {
        // Drops the code and forwards, so subclasses overriding either onRequestFail form still
        // receive every failure.
        onRequestFail(errorString, tag);
    }

    /** Older form of onRequestFail, still receiving every failure. */
    protected void onRequestFail(String errorString, String tag) {
    }

    /**
     * 初始化View
     * @param view 根View
     */
    protected void initView(View view) {

    }

    /**
     * 初始化传递过来的数据
     */
    protected void initIntentData() {

    }

    /**
     * Default 0 is not a valid layout; every subclass that creates a view must return its own
     * layout id.
     */
    protected int getBaseView() {
        return 0;
    }
}
