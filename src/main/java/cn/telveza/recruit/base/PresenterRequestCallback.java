/*
 * Forwards request results to a BasePresenter. Failures reach onRequstFail with the message and
 * tag but not the code. Token refresh outcomes are ignored, so nothing retries or logs out here.
 */
package cn.telveza.recruit.base;

import cn.telveza.recruit.net.RequestApi;

class PresenterRequestCallback extends RequestApi.CallbackData {

  final BasePresenter presenter;

  PresenterRequestCallback(BasePresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void fail(int code, String message, String tag) {

    presenter.onRequstFail(message, tag);
  }

  @Override
  public void success(Object response, String type) {

    presenter.onRequestSuccess(response, type);
  }

  @Override
  public void refreshTokenFailed() {

  }

  @Override
  public void refreshTokenSuccess() {

  }
}
