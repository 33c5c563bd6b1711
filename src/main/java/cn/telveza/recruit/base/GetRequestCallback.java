/*
 * Routes the outcome of a GET request made for a BaseActivity back to that activity. It keeps url,
 * params, response class and tag so the retry after a token refresh rebuilds the identical call.
 * If the refresh fails, it leaves for the login page using the activity's isHr flag.
 */
package cn.telveza.recruit.base;

import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.util.LogUtil;

import java.util.Map;

class GetRequestCallback extends RequestApi.CallbackData {

  final BaseActivity activity;

  final String url;

  final Map params;

  final Class responseClass;

  final String tag;

  GetRequestCallback(BaseActivity activity, String url, Map params, Class responseClass, String tag) {
    this.activity = activity;
    this.url = url;
    this.params = params;
    this.responseClass = responseClass;
    this.tag = tag;
  }

  @Override
  public void fail(int code, String message, String tag) {

    activity.onRequestFail(code, message, tag);
  }

  @Override
  public void refreshTokenFailed() {

    BaseActivity.exitToLoginPage(activity, activity.isHr);
  }

  @Override
  public void refreshTokenSuccess() {

    // The post-decrement tests the inherited reqRetryCount before lowering it. A count of 1
    // resends once and leaves 0, so the next refresh does nothing. Passing this carries the
    // counter across retries.
    if (reqRetryCount-- > 0)
      RequestApi.getInstance().getRequest(url, params, null, this, responseClass, tag);
  }

  @Override
  public void success(Object response, String message) {

    // The response may be a String, null or a parsed model object; it is logged through its
    // string form before onRequestSuccess is reached.
    LogUtil.showDebug("response data" + response);
    activity.onRequestSuccess(response, message);
  }
}
