/*
 * Base for a menu panel that builds its own view and refreshes it from data of type T; the root
 * view is tagged with its holder, so getTag() on that view returns the holder.
 */
package cn.telveza.recruit.ui.comm.complexmenu.holder;

import android.content.Context;
import android.view.View;

/**
 * 基础菜单的Holder
 *        <T> 刷新视图需要使用的数据
 */
public abstract class BaseWidgetHolder<T> {

    protected   View mRootView;
    protected   Context mContext;
    public      int choosePostion = 0;/** 选择的ListView position  */

    public BaseWidgetHolder(Context context){
        mContext = context;
        // initView() runs here, before any subclass field initializers, so a subclass field it
        // assigns must not also have an initializer.
        mRootView = initView();
        mRootView.setTag(this);
    }

    public View getRootView(){
        return mRootView;
    }

    public abstract View initView();

    public abstract void refreshView(T menuResult);

    public abstract void refreshData(T menuResult, int leftSelectedIndex, int rightSelectedIndex);

    public abstract void onMenuItemClick(HolderOnclickListener itemClickListener);

    public void setChoosePostion(int choosePostion) {
        this.choosePostion = choosePostion;
    }
}
