/*
 * Base for a drop-down choice menu. Its root view is built once, in the constructor, by the
 * subclass's initView. Choices are reported through one OnChooseDataLister. Because initView runs
 * inside the base constructor, subclass field initializers have not yet run when it is called.
 */
package cn.telveza.recruit.ui.base;

import android.content.Context;
import android.view.View;

import cn.telveza.recruit.ui.comm.complexmenu.holder.HolderOnclickListener;

public abstract class BaseChooseTabMenu {
	protected Context        mContext;
	protected View           mRootView;
	protected OnChooseDataLister mOnChooseDataLister;

	/**
	 * Stores the context before calling initView, so initView can already use mContext.
	 */
	public BaseChooseTabMenu(Context context) {
		this.mContext = context;
		this.mRootView = initView();
	}

	/**
	 * 初始化menu的视图
	 */
	public abstract View initView();

	/**
	 * Item点击的处理逻辑
	 */
	public abstract void onMenuItemClick(HolderOnclickListener holder);

	/**
	 * 非正常逻辑关闭
	 */
	public abstract void closeDirectly();

	/**
	 * @return menu的视图
	 */
	public View getRootView() {
		return mRootView;
	}

	/**
	 * Holds one listener; a second call replaces the first.
	 */
	public void setOnChooseDataListener(OnChooseDataLister mOnChooseDataLister) {
		this.mOnChooseDataLister = mOnChooseDataLister;
	}

	public interface OnChooseDataLister {
		/**
		 * @param data 单项选择数据
		 */
		void onChooseData(Object data);

		/**
		 * @param isCommit 多项选择时确认
		 * @param data     单项选择和多项选择数据两种为同一项
		 */
		void onMultiOkBtn(boolean isCommit, Object... data);

		/**
		 * @param data 单项选择时确认
		 */
		void onOkBtn(Object data);

		/**
		 * 重置选项
		 */
		void onReset();
	}

	/**
	 * Implements every callback with an empty body, so a caller can extend it and override only
	 * the callbacks it needs.
	 */
	public static class ChooseDataAdapter implements OnChooseDataLister {

		@Override
		public void onChooseData(Object data) {

		}

		@Override
		public void onMultiOkBtn(boolean isCommit, Object... data) {

		}

		@Override
		public void onOkBtn(Object data) {

		}

		@Override
		public void onReset() {

		}
	}
}
