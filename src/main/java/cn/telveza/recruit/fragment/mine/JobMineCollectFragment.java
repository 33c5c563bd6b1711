/*
 * Lists the user's delivered, marked or browsed positions, chosen by jobBehavior from the
 * arguments. requestGetData picks the list endpoint for that type and asks for page + 1.
 * onRequestSuccess routes each response by its request address: list responses go to
 * onLoadMineDataBean, which bumps page and either appends rows or handles an empty result. Swipe
 * deletes run from MineCollectSwipeListener to handleSwipeItemClick, which stores selectedPosition
 * and sends the matching remove request; on success onRemoveSuccess drops that row. Every resume
 * resets page to 0 and reloads.
 */
package cn.telveza.recruit.fragment.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.telveza.recruit.R;
import cn.telveza.recruit.adapter.job.JobMineCollectAdapter;
import cn.telveza.recruit.base.BaseListFragment;
import cn.telveza.recruit.bean.BaseJsonBean;
import cn.telveza.recruit.bean.job.JobNewsBean;
import cn.telveza.recruit.bean.job.WorkPositionListBean;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.index.normal.JobDetailActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Map;

public class JobMineCollectFragment extends BaseListFragment<WorkPositionListBean> {

	public static final int MINE_JOB_TYPE_SEND = 1; //我的投递
	public static final int MINE_JOB_TYPE_COLLECT = 2; //我的收藏
	public static final int MINE_JOB_TYPE_VIEW = 3; //我的浏览

	/**
	 * The default 0 matches none of the three types, so without arguments no list request is ever
	 * sent.
	 */
	private int jobBehavior = 0;

	/**
	 * The row chosen for removal, with -1 meaning none; it is set before the remove request so the
	 * success handler knows which row to drop.
	 */
	private int selectedPosition = -1;

	private String extraParam;

	/**
	 * Sends the position id as PK_WPID; the reply comes back through onRequestSuccess under this
	 * endpoint.
	 */
	private void removeDelivery(String pk_wpid) {
		Map map = RequestMapData.singleMap();
		map.put("PK_WPID", pk_wpid);
		requestData("https://openapi.jobsite.example/Recruit/OpenService/v1/WorkPositionDelivery/RemovePositionDelivery", map, BaseJsonBean.class, "");
	}

	private void removeBrowse(String pk_wpid) {
		Map map = RequestMapData.singleMap();
		map.put("PK_WPID", pk_wpid);
		requestData("https://openapi.jobsite.example/Recruit/OpenService/v1/WorkPositionBrowse/RemovePositionBrowse", map, BaseJsonBean.class, "");
	}


	/**
	 * The key "JOB_behavior" must match the one read in onCreate, or jobBehavior stays 0.
	 */
	public static JobMineCollectFragment newInstance(int jobBehavior, String extraParam) {
		JobMineCollectFragment fragment = new JobMineCollectFragment();
		Bundle args = new Bundle();
		args.putInt("JOB_behavior", jobBehavior);
		args.putString("param2", extraParam);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	protected BaseQuickAdapter<WorkPositionListBean, BaseViewHolder> getBaseQuickAdapter() {
		mRvContentList.setHasFixedSize(true);
		mRvContentList.setItemViewCacheSize(10);
		// The swipe menu listener is registered while the adapter is being built, together with
		// the list's fixed-size and cache settings.
		setItemSwipeListener(new MineCollectSwipeListener(this));

		return new JobMineCollectAdapter(getContext(), R.layout.item_job_rc_mine_layout, dataList);
	}

	@Override
	protected void initDisplayData(View rootView) {

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			jobBehavior = getArguments().getInt("JOB_behavior");
			extraParam = getArguments().getString("param2");
		}
	}

	@Override
	protected void onFragmentResume(boolean isRestart, boolean isHidden) {
		super.onFragmentResume(isRestart, isHidden);
		// Refetches on every resume, starting again from the first page.
		page = 0;
		requestGetData(false);
	}

	@Override
	public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
		// Clicks at or past the end of dataList are ignored, so get() cannot throw.
		if (position < dataList.size()) {
			JobDetailActivity.launchActivity(getActivity(), 0, dataList.get(position).getPK_WPID(), false);
		}
	}

	@Override
	public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

	}

	@Override
	protected void onRequestFail(String messageId, String message) {
		super.onRequestFail(messageId, message);
		// Stops the pull-to-refresh spinner and shows the cover with true, whereas an empty first
		// page passes false.
		swipeStopRefreshing();
		showCover(100, true);
	}

	@Override
	protected void onRequestSuccess(Object bean, String requestUrl) {
		// A switch on a String throws NullPointerException if requestUrl is null; addresses not
		// listed here are ignored.
		switch (requestUrl) {
			case "https://openapi.jobsite.example/Recruit/OpenService/v1/WorkPositionMarker/CancelMarkerPosition":
				onRemoveSuccess(5);
				break;
			case "https://openapi.jobsite.example/Recruit/OpenService/v1/WorkPositionDelivery/RemovePositionDelivery":
				onRemoveSuccess(4);
				break;
			case "https://openapi.jobsite.example/Recruit/OpenService/v1/WorkPositionBrowse/RemovePositionBrowse":
				onRemoveSuccess(3);
				break;
			case "https://openapi.jobsite.example/Recruit/OpenService/v1/WorkPositionDelivery/GetUserDeliverPositionList":
				onLoadMineDataBean(bean, 0);
				break;
			case "https://openapi.jobsite.example/Recruit/OpenService/v1/WorkPositionMarker/GetUserMarkerPositionList":
				onLoadMineDataBean(bean, 1);
				break;
			case "https://openapi.jobsite.example/Recruit/OpenService/v1/WorkPositionBrowse/GetUserBrowsePositionList":
				onLoadMineDataBean(bean, 2);
				break;
		}
	}

	private void onLoadMineDataBean(Object bean, int requestType) {
		// page counts loaded pages. After a resume it is 0, the request asks for page 1, and this
		// line makes it 1 before the rows are checked.
		++page;
		JobNewsBean newsBean = (JobNewsBean) bean;

		if (newsBean != null && newsBean.getData() != null) {
			// curTotal is updated whenever data is present, even when that page has no rows.
			curTotal = newsBean.getData().getTotal();
		}

		if (newsBean != null && newsBean.getData() != null && newsBean.getData().getRows() != null && !newsBean.getData().getRows().isEmpty()) {
			onLoadDataResult(newsBean.getData().getRows());
		} else {
			// An empty first page clears old rows and shows the empty cover; an empty later page
			// only ends load-more.
			if (page == 1) {
				dataList.clear();
				baseQuickAdapter.notifyDataSetChanged();
				showCover(100, false);
			} else {
				baseQuickAdapter.loadMoreEnd();
			}
		}

	}

	private void onRemoveSuccess(int requestType) {
		// The stored index is used as is, so the list must not have shifted between the swipe and
		// the reply.
		if (selectedPosition != -1) {
			dataList.remove(selectedPosition);
			baseQuickAdapter.notifyDataSetChanged();
		}
	}

	@Override
	protected void requestGetData(boolean isNeedCover) {
		String requestUrl = "";
		switch (jobBehavior) {
			case MINE_JOB_TYPE_SEND:
				requestUrl = "https://openapi.jobsite.example/Recruit/OpenService/v1/WorkPositionDelivery/GetUserDeliverPositionList";
				break;
			case MINE_JOB_TYPE_COLLECT:
				requestUrl = "https://openapi.jobsite.example/Recruit/OpenService/v1/WorkPositionMarker/GetUserMarkerPositionList";
				break;
			case MINE_JOB_TYPE_VIEW:
				requestUrl = "https://openapi.jobsite.example/Recruit/OpenService/v1/WorkPositionBrowse/GetUserBrowsePositionList";
				break;
		}

		// An unknown jobBehavior leaves the address empty and nothing is sent; page + 1 asks for
		// the page after the last one loaded.
		if (!TextUtils.isEmpty(requestUrl))
			requestData(requestUrl, RequestMapData.getCommonList(page + 1), JobNewsBean.class, "");
	}

	final void handleSwipeItemClick(int position, int index) {
		// Only menu item 0 acts; MineCollectSwipeListener adds a single item, and only for view
		// type 0.
		if (position == 0) {
			this.selectedPosition = index;
			switch (jobBehavior) {
				case MINE_JOB_TYPE_SEND:
					removeDelivery(dataList.get(index).getPK_WPID());
					break;
				case MINE_JOB_TYPE_COLLECT:
					cancelMarker(dataList.get(index).getPK_WPID());
					break;
				case MINE_JOB_TYPE_VIEW:
					removeBrowse(dataList.get(index).getPK_WPID());
					break;
			}
		}
	}

	/**
	 * Cancels the mark on a position; success comes back through onRequestSuccess and removes the
	 * selected row.
	 */
	private void cancelMarker(String pk_wpid) {
		Map map = RequestMapData.singleMap();
		map.put("PK_WPID", pk_wpid);
		requestData("https://openapi.jobsite.example/Recruit/OpenService/v1/WorkPositionMarker/CancelMarkerPosition", map, BaseJsonBean.class, "");
	}


}
