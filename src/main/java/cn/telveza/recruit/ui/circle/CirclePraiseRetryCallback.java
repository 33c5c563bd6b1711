/*
 * Receives the response of a circle-praise POST and passes success or failure, with the row
 * position, to a PraiseCircleListener. After a successful token refresh, the stored URL and
 * parameters are posted again with this same callback. A failed refresh leaves the screen for the
 * login page, taking the forceLogin flag with it.
 */
package cn.telveza.recruit.ui.circle;

import android.app.Activity;

import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.bean.BaseJsonBean;
import cn.telveza.recruit.net.RequestApi;

import java.util.Map;

class CirclePraiseRetryCallback extends RequestApi.CallbackData {
    final CircleFragHelper helper;
    final CircleFragHelper.PraiseCircleListener listener;
    final int position;
    final Activity activity;
    final boolean forceLogin;
    final String requestUrl;
    final Map params;

    CirclePraiseRetryCallback(CircleFragHelper helper, CircleFragHelper.PraiseCircleListener listener, int position, Activity activity, boolean forceLogin, String requestUrl, Map params) {
        this.helper = helper;
        this.listener = listener;
        this.position = position;
        this.activity = activity;
        this.forceLogin = forceLogin;
        this.requestUrl = requestUrl;
        this.params = params;
    }

    @Override
    public void fail(String errCode, String msg) {
        // Without a listener, the outcome is dropped.
        if (listener != null) {
            listener.circlePraiseFailed(errCode, msg, position);
        }
    }

    @Override
    public void refreshTokenFailed() {
        // forceLogin is passed through unchanged to decide how the login page is entered.
        BaseActivity.exitToLoginPage(activity, forceLogin);
    }

    @Override
    public void refreshTokenSuccess() {
        // The inherited reqRetryCount is tested before it is decremented. A count of 2 allows two
        // reposts (2→1, 1→0), after which refreshes stop reposting.
        if (reqRetryCount-- > 0) {
            // Unlike the comment-praise callback, the repost parses into BaseJsonBean, so success
            // receives that type here.
            RequestApi.getInstance().postRequest(requestUrl, params, this, BaseJsonBean.class, requestUrl);
        }
    }

    @Override
    public void success(Object bean, String msg) {
        if (listener != null) {
            listener.circlePraiseSuc(position, bean);
        }
    }
}
