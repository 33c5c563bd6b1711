/*
 * Supplies paging settings to the load-more layout: load-more is always on, and every provider
 * gets the shared page count from AppConstants.
 */
package cn.telveza.recruit.ui.wigt;

import cn.telveza.recruit.base.constant.AppConstants;

public final class AutoLoadMoreUtil
{
	public static boolean isLoadMoreEnabled(AutoLoadMoreLayout.ActionProvider actionProvider) {
		return true;
	}

	public static int getPageCount(AutoLoadMoreLayout.ActionProvider actionProvider) {
       return AppConstants.PAGE_COUNT;
	}
}
