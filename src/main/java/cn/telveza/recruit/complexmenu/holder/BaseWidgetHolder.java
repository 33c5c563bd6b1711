/*
 * Base for menu-panel holders. The constructor builds the root view through the subclass's
 * initView and tags it with the holder, and subclasses fill it through refreshData.
 */
package cn.telveza.recruit.complexmenu.holder;

import android.content.Context;
import android.view.View;

public abstract class BaseWidgetHolder<T> {

    protected View mRootView;
    protected Context mContext;

    public int choosePostion = 0;

    public BaseWidgetHolder(Context context) {
        mContext = context;
        // initView runs inside this constructor, before the subclass's field initializers. So it
        // must not rely on subclass fields that have initializers, and any value it stores in such
        // a field is overwritten afterwards.
        mRootView = initView();
        // Tagging the root view with the holder lets code that holds only the view get back to its
        // holder.
        mRootView.setTag(this);
    }

    /**
     * 刷新界面
     *
     * @param t 数据源
     */
    public abstract void refreshView(T t);

    /**
     * 初始化视图
     *
     * @return 返回视图对象
     */
    public abstract View initView();

    /**
     * 返回根布局
     */
    public View getRootView() {
        return mRootView;
    }

    /**
     * 刷新界面，并传入数据源
     *
     * @param dataSource
     * @param postion    item的位置
     * @param postion2
     */
    public abstract void refreshData(T dataSource, int postion, int postion2);

    public abstract void onMenuItemClick(HolderOnclickListener listener);

    public void setChoosePostion(int postion) {
        this.choosePostion = postion;
    }
}
