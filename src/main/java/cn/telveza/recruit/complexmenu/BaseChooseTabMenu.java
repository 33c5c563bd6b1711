/*
 * Base for the dropdown filter menus: the constructor stores the context and at once calls the
 * subclass's initView, keeping its result as the root view that getRootView hands to the hosting
 * bar. A menu reports choices through the OnChooseDataLister set with setOnChooseDataListener, and
 * ChooseDataAdapter gives empty bodies so callers override only the callbacks they need.
 */
package cn.telveza.recruit.complexmenu;

import android.content.Context;
import android.view.View;

import cn.telveza.recruit.complexmenu.holder.HolderOnclickListener;

/**
 * 基础
 */
public abstract class BaseChooseTabMenu {

    protected Context mContext;
    protected View mRootView;
    public OnChooseDataLister mOnChooseDataLister;

    public BaseChooseTabMenu(Context ctx) {
        mContext = ctx;
        // initView runs inside this constructor, before the subclass's own field initializers and
        // constructor body, so a subclass field with an initializer is reassigned after this
        // returns while fields without one keep what initView stored.
        mRootView = initView();
    }

    public abstract View initView();

    public abstract void onMenuItemClick(HolderOnclickListener holder);

    public View getRootView() {
        return mRootView;
    }

    public void setOnChooseDataListener(OnChooseDataLister listener) {
        mOnChooseDataLister = listener;
    }

    public interface OnChooseDataLister {
        void onChooseData(Object obj);

        void onOkBtn(Object obj);

        void onMultiOkBtn(boolean isOrWhat, Object... obj);

        void onReset();
    }

    public static class ChooseDataAdapter implements OnChooseDataLister {

        @Override
        public void onChooseData(Object obj) {

        }

        @Override
        public void onOkBtn(Object obj) {

        }

        @Override
        public void onMultiOkBtn(boolean isOrWhat, Object... obj) {

        }

        @Override
        public void onReset() {

        }
    }
}
