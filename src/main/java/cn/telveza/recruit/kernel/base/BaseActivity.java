/*
 * Base screen that binds an Android activity to an optional presenter and a set of result
 * listeners. onCreate runs its steps in a fixed order: beforeContentView, layout inflation from
 * getLayoutId, presenter creation and binding, afterContentView, then init. Start, resume, pause
 * and stop are forwarded to the presenter when one exists. onDestroy unbinds the presenter and
 * drops all listeners.
 */
package cn.telveza.recruit.kernel.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.CheckResult;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Description : 基础页面
 */
public abstract class BaseActivity<P extends IMvpPresenter> extends AppCompatActivity
        implements IMvpView, IBaseActivityEvent
{
    protected Context                                               mContext;
    protected P                                                     presenter;
    /**
     * Copy-on-write set, so duplicate listeners are ignored. A listener may add or remove
     * listeners during dispatch, because iteration runs over a snapshot.
     */
    private final CopyOnWriteArraySet<IBaseActivityEventListener> activityEventListeners;

    public BaseActivity()
    {
        activityEventListeners = new CopyOnWriteArraySet<>();
    }

    @Override
    public void addActivityEventListener(IBaseActivityEventListener listener)
    {
        activityEventListeners.add(listener);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        for (IBaseActivityEventListener listener : activityEventListeners)
        {
            // Every listener sees each result, after the framework's own handling in super.
            listener.onActivityResult(this, requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Set before any hook, so subclasses can use mContext in beforeContentView, init and
        // presenter setup.
        mContext = this;
        beforeContentView();
        setContentView(getLayoutId());
        // The presenter is created after setContentView, so createView can rely on an inflated
        // layout. A null return means the screen runs without a presenter, and every lifecycle
        // forward is skipped.
        presenter = createPresenter();
        if (null != presenter)
        {
            presenter.createView(this);
        }
        afterContentView();
        init(savedInstanceState);
    }

    protected void beforeContentView()
    {

    }

    protected void afterContentView()
    {

    }

    protected abstract int getLayoutId();

    /**
     * 在{@link #getLayoutId()}之后进行初始化
     */
    protected abstract void init(@Nullable Bundle savedInstanceState);

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Clearing the set means no listener stays registered once the activity is destroyed.
        activityEventListeners.clear();
        if (null != presenter)
        {
            presenter.destroyView();
        }
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        if (null != presenter)
        {
            presenter.pause();
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        if (null != presenter)
        {
            presenter.resume();
        }
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        if (null != presenter)
        {
            presenter.start();
        }
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        if (null != presenter)
        {
            presenter.stop();
        }
    }

    @Override
    public void removeActivityEventListener(IBaseActivityEventListener listener)
    {
        activityEventListeners.remove(listener);
    }

    /**
     * 创建相应的业务处理类
     */
    @CheckResult
    protected abstract P createPresenter();

    @Override
    public Activity getActivity()
    {
        return this;
    }
}
