package cn.telveza.recruit.base;

/**
 * Deprecated: receives the results of its requests through the two hooks below.
 */
@Deprecated
public abstract class BasePresenter {

    protected void onRequestSuccess(Object data, String url) {
    }

    protected void onRequstFail(String msg, String url) {
    }
}
