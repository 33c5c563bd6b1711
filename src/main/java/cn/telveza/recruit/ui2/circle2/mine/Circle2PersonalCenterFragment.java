/*
 * Shows the circle posts of the account passed in as arguments, page by page, through
 * BaseCommCircle2LocalFragment. initView reads accountNo and accountType from the arguments that
 * newInstance writes, and requestGetData sends them with the page index to the GetUserCircleList
 * endpoint. The reply stops refreshing, advances page, records curTotal and passes the rows on
 * before emptyListProcess runs.
 */
package cn.telveza.recruit.ui2.circle2.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.telveza.recruit.base.constant.AppConstants;
import cn.telveza.recruit.bean.Circle2Main2LocalListBean;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui2.base.BaseCommCircle2LocalFragment;
import cn.telveza.recruit.util.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 个人中心=》个人
 */

public class Circle2PersonalCenterFragment extends BaseCommCircle2LocalFragment {

	/**
	 * Set only in initView; until then, or if the argument is null or empty, requestGetData sends
	 * nothing.
	 */
	private String accountNo;

	private int accountType;

	public static Circle2PersonalCenterFragment newInstance(String param1, int param2) {
		Circle2PersonalCenterFragment fragment = new Circle2PersonalCenterFragment();
		Bundle args = new Bundle();
		args.putString("param1", param1);
		args.putInt("param2", param2);
		fragment.setArguments(args);
		return fragment;
	}

	@Override protected void initView(View contentView) {
		super.initView(contentView);
		// Without arguments both fields keep their defaults, null and 0, so no request is ever
		// made.
		if (getArguments() != null) {
			accountNo = getArguments().getString("param1");
			accountType = getArguments().getInt("param2");
		}

		initAutoPlayer(contentView);
	}

	@Override protected void requestGetData(boolean isLoadMore) {
		// Returning here also skips swipeStopRefreshing and emptyListProcess, so a refresh started
		// without an account gets no completion calls from this method.
		if (TextUtils.isEmpty(accountNo)) return;
		HashMap<String, Object> params = RequestMapData.singleMap();
		// PageIndex is one past the pages already loaded; for example, page 2 asks for PageIndex
		// 3.
		params.put("PageIndex", page + 1);
		params.put("PageSize", AppConstants.PAGE_COUNT);
		params.put("accountNo", accountNo);
		params.put("accountType", accountType);
		requestData("NoahCircle/OpenService/V2/PersonalCircle/GetUserCircleList", params,
        Circle2Main2LocalListBean.class,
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
          Circle2Main2LocalListBean listBean = (Circle2Main2LocalListBean) data;
					// A null listBean leaves page and the list untouched; missing rows are passed
					// as an empty list so the load still completes.
					if (listBean != null) {
						page++;
						if (listBean.getData() != null) {
							curTotal = listBean.getData().getTotal();
						}
						if (listBean.getData() != null && listBean.getData().getRows() != null) {
							onLoadDataResult(listBean.getData().getRows());
						} else {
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
