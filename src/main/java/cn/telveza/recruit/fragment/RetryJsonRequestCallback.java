/*
 * Network callback for a JSON POST. It passes success and failure results to the owning fragment.
 * It keeps the URL, body, response class and tag so it can reissue the identical request, with
 * itself as callback, after a token refresh. A failed refresh sends the user to the login page for
 * their role.
 */
package cn.telveza.recruit.fragment;

import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.net.RequestApi;

class RetryJsonRequestCallback extends RequestApi.CallbackData {
    final BaseFragment fragment;
    final String requestUrl;
    final String jsonBody;
    final Class responseClass;
    final String requestTag;

    RetryJsonRequestCallback(BaseFragment fragment, String requestUrl, String jsonBody, Class responseClass, String requestTag) {
        this.fragment = fragment;
        this.requestUrl = requestUrl;
        this.jsonBody = jsonBody;
        this.responseClass = responseClass;
        this.requestTag = requestTag;
    }

    @Override
    public void success(Object response, String url) {
        fragment.onRequestSuccess(response, url);
    }

    @Override
    public void fail(String code, String msg) {
        fragment.onRequestFail(code, msg);
    }

    @Override
    public void refreshTokenSuccess() {
        // reqRetryCount is inherited and post-decremented, so the request is replayed only while
        // the count was positive before this call. For example, 1 allows one replay and then 0
        // stops further replays.
        if (reqRetryCount-- > 0) {
            RequestApi.getInstance().postJsonRequest(requestUrl, jsonBody, this, responseClass, requestTag);
        }
    }

    @Override
    public void refreshTokenFailed() {
        BaseActivity.exitToLoginPage(fragment.getActivity(), fragment.isHr);
    }
}
