/*
 * Routes the result of a JSON POST back to a BaseActivity. The stored url, json body, response
 * class and tag let a token refresh resend the same body. A failed refresh exits to the login
 * page.
 */
package cn.telveza.recruit.base;

import cn.telveza.recruit.net.RequestApi;

class JsonRequestCallback extends RequestApi.CallbackData {

  final BaseActivity activity;

  final String url;

  final String json;

  final Class responseClass;

  final String tag;

  JsonRequestCallback(BaseActivity activity, String url, String json,
                      Class responseClass, String tag) {
    this.activity = activity;
    this.url = url;
    this.json = json;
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

    // Resends only while the inherited counter is above zero before decrementing, so each refresh
    // uses up one retry.
    if (reqRetryCount-- > 0)
      RequestApi.getInstance().postJsonRequest(url, json, this, responseClass, tag);
  }

  @Override
  public void success(Object response, String message) {

    activity.onRequestSuccess(response, message);
  }
}
