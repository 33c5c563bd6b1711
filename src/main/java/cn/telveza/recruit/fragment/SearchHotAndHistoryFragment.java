/*
 * Shows two keyword lists for a search screen: popular terms fetched from the server by hot type,
 * and locally stored history for the current role. onCreate reads hot type and from out of the
 * arguments; onCreateView binds views, builds both list helpers, resets the history flag and fires
 * the hot request. History is loaded only once that request succeeds or fails, so the hot list is
 * filled first. A tap on any term is forwarded to whichever of three search activities hosts the
 * fragment, and clearing history goes through a confirmation dialog.
 */
package cn.telveza.recruit.fragment;

import cn.telveza.recruit.db.DbConstants;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.constant.AppConstants;
import cn.telveza.recruit.bean.job.SearchHotBean;
import cn.telveza.recruit.db.SearchHistoryBean;
import cn.telveza.recruit.db.SearchHistoryOptions;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.circle.SearchCircleActivity;
import cn.telveza.recruit.ui.index.company.IndexSearchPersonActivity;
import cn.telveza.recruit.ui.index.normalindex.IndexSearchJobActivity;
import cn.telveza.recruit.wigt.dialog.DialogUtil;
import cn.telveza.recruit.wigt.searchcontent.SearchHotAndHistoryContent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SearchHotAndHistoryFragment extends BaseFragment {

    /**
     * Created in initView before the hot request starts, so the success callback can fill it.
     */
    SearchHotAndHistoryContent hotContent;
	@BindView(R.id.rc_search_hot)
	RecyclerView rcSearchHot;
	@BindView(R.id.rc_search_history)
	RecyclerView rcSearchHistory;
	@BindView(R.id.clear_history_ll)
	LinearLayout clear_history_ll;
	SearchHotAndHistoryContent historyContent;
	/**
	 * Becomes true only after a non-empty history is shown, so later calls skip reloading; an
	 * empty result leaves it false.
	 */
	private boolean historyLoaded;
	/**
	 * Passed unchanged as the second argument of the history query.
	 */
	int from;
	/**
	 * Sent as HotType; stays 0 when no arguments were supplied.
	 */
	private int hotType = 0;

	public SearchHotAndHistoryFragment() {

	}

	private void requestHotData() {
		Map<String, Object> map = RequestMapData.singleMap();
		map.put("HotType", hotType);
		requestData("https://openapi.recruit.example/RecruitMetadata/OpenService/V1/General/GetRetrievalHot", map, SearchHotBean.class, "");
	}

	@Override
	protected void onRequestSuccess(Object object, String requestUrl) {
		// Only the hot-terms request is handled; its result fills the hot list and then triggers
		// history loading.
		if (requestUrl.equals("https://openapi.recruit.example/RecruitMetadata/OpenService/V1/General/GetRetrievalHot")) {
			SearchHotBean bean = (SearchHotBean) object;
			hotContent.onloadData(bean.getData());
			loadHistory();
		}
	}

	private void loadHistory() {
		if (!historyLoaded) {
			// Enterprise users read platform B history and everyone else platform C, so each role
			// sees its own records.
			DbConstants.Platform platform = DbConstants.Platform.PLATFORM_B;
			if (isHr){
				platform = DbConstants.Platform.PLATFORM_B;
			}else{
				platform = DbConstants.Platform.PLATFORM_C;
			}
			//获取之前的记录
			List<SearchHistoryBean> result = SearchHistoryOptions.getInstance().querySomeRecords(platform, from, 20);
			if (null != result && !result.isEmpty()) {
			List<String> aimList = new ArrayList<>();
				for (int i = 0; i < result.size(); i++) {
					aimList.add(result.get(i).getContent());
				}
				historyContent.onloadData(aimList);
				historyLoaded = true;
				clear_history_ll.setVisibility(View.VISIBLE);
			} else {
				// INVISIBLE rather than GONE keeps the clear button's space in the layout when
				// there is no history.
				clear_history_ll.setVisibility(View.INVISIBLE);
			}
		}
	}

	@Override
	protected void onRequestFail(String errorMessage, String requestUrl) {
		super.onRequestFail(errorMessage, requestUrl);
		// History still loads when the hot request fails, so the screen is not left empty.
		if (requestUrl.equals("https://openapi.recruit.example/RecruitMetadata/OpenService/V1/General/GetRetrievalHot")) {
			loadHistory();
		}else {

		}
	}

	private void initView() {
		// Both lists send taps to the same handler, so hot and history terms search alike.
		hotContent = new SearchHotAndHistoryContent(getActivity(), rcSearchHot, s -> {
			jumpToSearchResult(s);
		});
		historyContent = new SearchHotAndHistoryContent(getActivity(), rcSearchHistory, s -> {
			jumpToSearchResult(s);
		});
	}

	private void jumpToSearchResult(String s) {
		// getActivity is null once the fragment is detached, and then the tap is dropped.
		if (getActivity()!=null) {
			// Only these three host types are recognised; under any other activity a tap does
			// nothing. Each receives the term with a fixed second argument of 1.
			if (getActivity() instanceof IndexSearchJobActivity) {
				IndexSearchJobActivity indexSearchJobActivity = (IndexSearchJobActivity) getActivity();
				if (indexSearchJobActivity != null && !indexSearchJobActivity.isFinishing())
					indexSearchJobActivity.showSearchResult(s, 1);
			} else if (getActivity() instanceof IndexSearchPersonActivity) {
				IndexSearchPersonActivity indexSearchPersonActivity = (IndexSearchPersonActivity) getActivity();
				if (indexSearchPersonActivity != null && !indexSearchPersonActivity.isFinishing())
					indexSearchPersonActivity.showSearchResult(s, 1);
			} else if (getActivity() instanceof SearchCircleActivity) {
				SearchCircleActivity nzpSquareActivity = (SearchCircleActivity) getActivity();
				if (nzpSquareActivity != null && !nzpSquareActivity.isFinishing())
					nzpSquareActivity.showSearchResult(s, 1);
			}
		}
	}

	/**
	 * JOB_behavior is stored under that key and becomes hotType in onCreate.
	 */
	public static SearchHotAndHistoryFragment newInstance(int JOB_behavior, int from) {
		SearchHotAndHistoryFragment fragment = new SearchHotAndHistoryFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("JOB_behavior", JOB_behavior);
		bundle.putInt("from", from);
		fragment.setArguments(bundle);
		return fragment;
	}

	@OnClick(R.id.clear_history_ll)
	public void clearHistoryRecord(View view) {
		// Clearing happens only through the dialog's listener, which holds this fragment.
		DialogUtil.showTwoBtnDialog(getContext(), "", "确认要清除搜索记录吗？", "确定", "取消", new ClearHistoryDialogListener(this));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			// Missing keys read as 0, the Bundle default for getInt.
			hotType = getArguments().getInt("JOB_behavior");
			from = getArguments().getInt("from");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View view = inflater.inflate(R.layout.fragment_hot_and_history, container, false);
		// Binding must come before initView, which hands the bound RecyclerViews to the list
		// helpers.
		ButterKnife.bind(this, view);
		initView();
		// Reset on every view creation, since a recreated view has an empty history list.
		historyLoaded = false;
		requestHotData();
		return view;
	}

}
