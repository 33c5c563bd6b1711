/*
 * Loads the current user's published circle posts page by page into the list managed by
 * BaseCommCircle2LocalFragment. requestGetData builds a paged query with the recent region code
 * and a timestamp and posts it to the PublishList endpoint. On reply it stops the refresh
 * indicator, advances page, updates curTotal and hands the rows to onLoadDataResult before
 * emptyListProcess runs.
 */
package cn.telveza.recruit.ui2.circle2.mine;

import android.os.Bundle;
import android.view.View;

import cn.telveza.recruit.base.constant.AppConstants;
import cn.telveza.recruit.bean.Circle2Main2LocalListBean;
import cn.telveza.recruit.global.location.NoahLocationManager;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui2.base.BaseCommCircle2LocalFragment;
import cn.telveza.recruit.util.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 我的发布
 */

public class Circle2MinePubFragment extends BaseCommCircle2LocalFragment {

	/**
	 * Stores both strings as arguments under the keys param1 and param2.
	 */
	public static Circle2MinePubFragment newInstance(String param1, String param2) {
		Circle2MinePubFragment fragment = new Circle2MinePubFragment();
		Bundle args = new Bundle();
		args.putString("param1", param1);
		args.putString("param2", param2);
		fragment.setArguments(args);
		return fragment;
	}

	@Override protected void initView(View contentView) {
		super.initView(contentView);
		//自动播放视频控制器
		initAutoPlayer(contentView);
	}

	@Override protected void requestGetData(boolean isLoadMore) {
		HashMap<String, Object> params = RequestMapData.singleMap();
		params.put("RegionCode", NoahLocationManager.getInstance().getRecentLongRegionId());
		// page counts the pages already loaded, so the server is asked for the next one: with page
		// at 0 the request sends PageIndex 1, and a success moves page to 1.
		params.put("PageIndex", page + 1);// 动态内容加载页面
		params.put("PageSize", AppConstants.PAGE_COUNT);
		params.put("Timestamp",System.currentTimeMillis());
		requestData("NoahCircle/OpenService/V2/PersonalCircle/PublishList", params, Circle2Main2LocalListBean.class,
				new RequestApi.HttpCallback() {
					@Override public void onFail(int errorCode, String errorMsg, boolean isNetOrServer) {
						swipeStopRefreshing();
						if (!isNetOrServer) {// 网络or系统级错误由统一处理中已提示
							ToastUtils.showToastShort(errorMsg);
						}
						emptyListProcess();
					}

					@Override public void onSuccess(Object data, String tag) {
						swipeStopRefreshing();
						Circle2Main2LocalListBean bean = (Circle2Main2LocalListBean) data;
						// A null bean only stops refreshing: page stays as it was and
						// emptyListProcess is not called.
						if (bean != null) {
							page++;
							if (bean.getData() != null) {
								curTotal = bean.getData().getTotal();
							}
							if (bean.getData() != null && bean.getData().getRows() != null)
								onLoadDataResult(bean.getData().getRows());
							else {
								// Missing data or rows still go through onLoadDataResult as an
								// empty list, so the base class sees a finished load; curTotal
								// keeps its old value when data itself is null.
								onLoadDataResult(new ArrayList<>());
							}
							emptyListProcess();
						}
					}
				});
	}



	@Override protected void onRequestSuccess(Object data, String tag) {

	}

	@Override public void onItemClick(BaseQuickAdapter adapter, View child, int position) {

	}

	@Override public void onItemChildClick(BaseQuickAdapter adapter, View child, int position) {

	}

}
