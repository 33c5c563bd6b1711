/*
 * Presenter contract: a view is bound by createView and released by destroyView, with start,
 * resume, pause and stop mirroring the activity lifecycle.
 */
package cn.telveza.recruit.kernel.base;

/**
 * Description : 页面管理层的基础功能
 */
public interface IMvpPresenter<V extends IMvpView>
{
    void createView(V view);

    void destroyView();

    void pause();

    void resume();

    void start();

    void stop();
}
