/*
 * Callbacks a presenter makes on its view: a loading indicator, short or long messages and the
 * host Activity, with the UI calls marked for the main thread.
 */
package cn.telveza.recruit.kernel.base;

import android.app.Activity;

import androidx.annotation.UiThread;

/**
 * Description : 视图基础功能
 */
public interface IMvpView
{
    @UiThread
    void dismissLoading();

    Activity getActivity();

    @UiThread
    void showLoading();

    @UiThread
    void showLongMsg(String msg);

    @UiThread
    void showShortMsg(String msg);
}
