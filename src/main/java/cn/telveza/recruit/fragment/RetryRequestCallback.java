/*
 * Network callback for a form-parameter POST. It passes success and failure results to the owning
 * fragment. It keeps the URL, parameter map, response class and tag so it can reissue the
 * identical request, with itself as callback, after a token refresh. A failed refresh sends the
 * user to the login page for their role.
 */
package cn.telveza.recruit.fragment;

import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.net.RequestApi;

import java.util.Map;

class RetryRequestCallback extends RequestApi.CallbackData {
    final BaseFragment fragment;
    final String requestUrl;
    final Map requestParams;
    final Class responseClass;
    final String requestTag;

    RetryRequestCallback(BaseFragment fragment, String requestUrl, Map requestParams, Class responseClass, String requestTag) {
        this.fragment = fragment;
        this.requestUrl = requestUrl;
        this.requestParams = requestParams;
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
        // The post-decrement of the inherited counter replays only while it was positive. For
        // example, a count of 2 gives two replays, after which refreshes stop reissuing.
        if (reqRetryCount-- > 0) {
            RequestApi.getInstance().postRequest(requestUrl, requestParams, this, responseClass, requestTag);
        }
    }

    @Override
    public void refreshTokenFailed() {
        BaseActivity.exitToLoginPage(fragment.getActivity(), fragment.isHr);
    }
}
