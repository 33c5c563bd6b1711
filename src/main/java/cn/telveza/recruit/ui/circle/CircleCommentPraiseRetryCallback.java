/*
 * Receives the response of a comment-praise POST and reports the outcome, with the list position,
 * to a PraiseCircleListener. When the base callback refreshes an expired token and the refresh
 * succeeds, the same URL and parameters are posted again with this object as the callback. A
 * failed refresh sends the user to the login page instead. The data needed for the repost is kept
 * in fields for that reason.
 */
package cn.telveza.recruit.ui.circle;

import android.app.Activity;

import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.bean.circle.CircleCommentPraiseBean;
import cn.telveza.recruit.net.RequestApi;

import java.util.Map;

class CircleCommentPraiseRetryCallback extends RequestApi.CallbackData {
    final CircleFragHelper helper;
    final CircleFragHelper.PraiseCircleListener listener;
    final int position;
    final Activity activity;
    final boolean forceLogin;
    /**
     * The URL is also passed as the last argument of postRequest when the request is reposted.
     */
    final String requestUrl;
    final Map params;

    CircleCommentPraiseRetryCallback(CircleFragHelper helper, CircleFragHelper.PraiseCircleListener listener, int position, Activity activity, boolean forceLogin, String requestUrl, Map params) {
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
        // With a null listener, both failure and success finish without notifying anyone.
        if (listener != null) {
            listener.circlePraiseFailed(errCode, msg, position);
        }
    }

    @Override
    public void refreshTokenFailed() {
        BaseActivity.exitToLoginPage(activity, forceLogin);
    }

    @Override
    public void refreshTokenSuccess() {
        // reqRetryCount is inherited from CallbackData and compared before it is decremented. With
        // a count of 1, one repost is made and the count becomes 0, so any later refresh success
        // reposts nothing.
        if (reqRetryCount-- > 0) {
            // The repost parses into CircleCommentPraiseBean, and that bean reaches success.
            RequestApi.getInstance().postRequest(requestUrl, params, this, CircleCommentPraiseBean.class, requestUrl);
        }
    }

    @Override
    public void success(Object bean, String msg) {
        if (listener != null) {
            listener.circlePraiseSuc(position, bean);
        }
    }
}
