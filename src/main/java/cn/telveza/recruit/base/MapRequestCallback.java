/*
 * Routes the result of a form-parameter POST back to a BaseActivity. It keeps the request inputs
 * so a token refresh can repeat the call. A failed refresh exits to the login page according to
 * the activity's isHr flag.
 */
package cn.telveza.recruit.base;

import cn.telveza.recruit.net.RequestApi;

import java.util.Map;

class MapRequestCallback extends RequestApi.CallbackData {

  final BaseActivity activity;

  final String url;

  final Map params;

  final Class responseClass;

  final String tag;

  MapRequestCallback(BaseActivity activity, String url, Map params, Class responseClass, String tag) {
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

    // Reuses this callback so its inherited retry counter keeps falling: a count of 2 allows two
    // resends.
    if (reqRetryCount-- > 0)
      RequestApi.getInstance().postRequest(url, params, this, responseClass, tag);
  }

  @Override
  public void success(Object response, String message) {

    activity.onRequestSuccess(response, message);
  }
}
