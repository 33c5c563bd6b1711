package cn.telveza.recruit.base;

import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.util.LogUtil;

/**
 * Same as the plain presenter callback, plus a debug log.
 */
class PresenterLoggingRequestCallback extends RequestApi.CallbackData {

  final BasePresenter presenter;

  PresenterLoggingRequestCallback(BasePresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void fail(int code, String message, String tag) {

    presenter.onRequstFail(message, tag);
  }

  @Override
  public void success(Object response, String type) {

    // The response may be a String, null or a parsed model object; it is logged through its
    // string form before the presenter is told.
    LogUtil.showDebug("response data" + response);
    presenter.onRequestSuccess(response, type);
  }

  @Override
  public void refreshTokenFailed() {

  }

  @Override
  public void refreshTokenSuccess() {

  }
}
