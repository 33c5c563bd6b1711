/*
 * Shows the resumes in one talent pool as a paged list, filtered by the search text held by the
 * host MineCompanyPersonLibraryDetailActivity. Each list request reuses one parameter map and asks
 * for page + 1. Each reply raises page and appends its rows, or, when no rows come back, ends
 * loading more or shows the cover. Resuming the fragment or calling search() restarts from the
 * first page. removeResumeAt stores the row and posts its user ID, and the row leaves the list
 * only when the removal reply succeeds.
 */
package cn.telveza.recruit.fragment.company;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseListFragment;
import cn.telveza.recruit.bean.BaseJsonBean;
import cn.telveza.recruit.bean.company.TopTalenListBean;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.index.company.PersonCvDetailInfoActivity;
import cn.telveza.recruit.ui.me.company.MineCompanyPersonLibraryDetailActivity;
import cn.telveza.recruit.util.DateUtils;
import cn.telveza.recruit.util.Glide.GlideTools;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MineCompanyPersonLibraryDetailFragment extends BaseListFragment<TopTalenListBean.DataBean.RowsBean> {

	private             String            talentPoolId;
	private             String            poolTitle;
	private             boolean           enableFlag;
	private             boolean           ptrDisabled;
	TopTalenListBean                           talentListResult;
	private PersonLibraryDetailAdapter resumeAdapter;
	TopTalenListBean.DataBean.RowsBean clickedRow;
	/**
	 * Built once when the fragment is created and reused by every list request. Each request
	 * overwrites PageIndex and Search, while PK_TPID keeps the last value set, so search() still
	 * filters by the same pool.
	 */
	Map<String, Object> requestParams = RequestMapData.getCommonList(page);

	public MineCompanyPersonLibraryDetailFragment() {
		// Required empty public constructor
	}

	/**
	 * param1 is the pool ID sent as PK_TPID, param2 a title and param3 a flag; onCreate reads all
	 * three back from the arguments.
	 */
	public static MineCompanyPersonLibraryDetailFragment newInstance(String param1, String param2, boolean param3) {
		MineCompanyPersonLibraryDetailFragment fragment = new MineCompanyPersonLibraryDetailFragment();
		Bundle                                 args     = new Bundle();
		args.putString("param1", param1);
		args.putString("param2", param2);
		args.putBoolean("param3", param3);
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Takes effect only if called before onViewCreated, the one place this flag is read to turn
	 * off pull-to-refresh.
	 */
	public void disablePtr() {
		ptrDisabled = true;
	}

	/**
	 * The adapter is created on the first call and reused afterwards, always bound to dataList,
	 * while the swipe listener is set again on every call.
	 */
	@Override protected BaseQuickAdapter<TopTalenListBean.DataBean.RowsBean, BaseViewHolder> getBaseQuickAdapter() {
		mRvContentList.setHasFixedSize(true);
		mRvContentList.setItemViewCacheSize(10);
		setItemSwipeListener(new LibrarySwipeListener(this));
		if (resumeAdapter == null) {
			resumeAdapter = new PersonLibraryDetailAdapter(R.layout.item_rc_company_librarydetail, dataList);
		}
		return resumeAdapter;
	}

	@Override
	protected void initDisplayData(View root) {

	}

	@Override public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			talentPoolId = getArguments().getString("param1");
			poolTitle = getArguments().getString("param2");
			enableFlag = getArguments().getBoolean("param3");
		}
	}

	/**
	 * Every resume restarts the list: page 0 makes the next request ask for PageIndex 1.
	 */
	@Override protected void onFragmentResume(boolean firstVisible, boolean isFragmentVisible) {
		page = 0;
		requestGetData(false);
	}

	@Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

	}

	/**
	 * Only the row body opens the candidate's resume; taps on the delete view, which the adapter
	 * also registers, are ignored here.
	 */
	@Override public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
		if(view.getId() == R.id.rl_content){
			PersonCvDetailInfoActivity.launchActivity(getActivity(),baseQuickAdapter.getData().get(position).getUserID(),"");
		}
	}

	/**
	 * Only a failed list request stops the refresh spinner; a failed removal leaves the list
	 * unchanged.
	 */
	@Override protected void onRequestFail(String requestWhat, String url) {
		if (url.equals("https://openapi.recruit.example/TalentPool/OpenService/v1/TalentPoolResume/GetTalentPoolResumeList")) {
			swipeStopRefreshing();
		}
	}

	@Override protected void onRequestSuccess(Object result, String url) {
		if (getActivity() == null || getActivity().isFinishing()) return;
		if (url.equals("https://openapi.recruit.example/TalentPool/OpenService/v1/TalentPoolResume/GetTalentPoolResumeList")) {
			// page counts successful list replies, so it reads 1 after the first one; an empty
			// reply that makes page 2 ends loading more instead of showing the cover.
			page++;
			talentListResult = (TopTalenListBean) result;
			if (talentListResult != null && talentListResult.getData() != null) {
				curTotal = talentListResult.getData().getTotal();
			}
			if (talentListResult != null && talentListResult.getData() != null && talentListResult.getData().getRows() != null && !talentListResult.getData().getRows().isEmpty()) {
				hideCover();
				onLoadDataResult(talentListResult.getData().getRows());
			} else if (page > 1) {
				// Missing or empty rows on a later page end loading more.
				baseQuickAdapter.loadMoreEnd();
			} else {
				// Missing or empty rows on the first page show the cover instead of the list.
				showCover(100, false);
			}
		} else if(url.equals("https://openapi.recruit.example/TalentPool/OpenService/v1/TalentPoolResume/RemoveTalentPoolResume")){
			// Removes the row stored by removeResumeAt, wherever it is now.
			int index = baseQuickAdapter.getData().indexOf(clickedRow);
			if (index >= 0) {
				baseQuickAdapter.remove(index);
			}
		}
	}

	@Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		if (ptrDisabled) {
			mSwRefresh.setEnabled(false);
		}
	}

	/**
	 * The host must be MineCompanyPersonLibraryDetailActivity, because the search text comes from
	 * it. PageIndex is one-based: page 0 asks for 1, page 2 asks for 3. An empty pool ID leaves
	 * any earlier PK_TPID in the shared map.
	 */
	@Override
	protected void requestGetData(boolean isPullDownRefresh) {
		requestParams.put("PageIndex", page + 1);
		if (!TextUtils.isEmpty(talentPoolId)) {
			requestParams.put("PK_TPID", talentPoolId);
		}
		String searchingText = ((MineCompanyPersonLibraryDetailActivity) getActivity()).getSearchingText();
		requestParams.put("Search", TextUtils.isEmpty(searchingText) ? "" : searchingText);
		requestData("https://openapi.recruit.example/TalentPool/OpenService/v1/TalentPoolResume/GetTalentPoolResumeList", requestParams, TopTalenListBean.class, "");
	}

	/**
	 * Restarts paging with the host's current search text and empties the shown rows right after
	 * issuing the request; resumeAdapter must already exist, which getBaseQuickAdapter ensures.
	 */
	public void search() {
		if (getActivity() == null || getActivity().isFinishing() || !isAdded()) return;
		String searchingText = ((MineCompanyPersonLibraryDetailActivity) getActivity()).getSearchingText();
		page = 0;
		requestParams.put("PageIndex", page + 1);
		requestParams.put("Search", TextUtils.isEmpty(searchingText) ? "" : searchingText);
		requestData("https://openapi.recruit.example/TalentPool/OpenService/v1/TalentPoolResume/GetTalentPoolResumeList", requestParams, TopTalenListBean.class, "");
		dataList.clear();
		resumeAdapter.notifyDataSetChanged();
	}

	// Called from the swipe listener; type 0 removes the resume at the given position
	final void removeResumeAt(int type, int position) {
		// Any other type does nothing.
		if (type == 0) {
			List<String> resumeIds = new ArrayList<>();
			// Only one pending removal row is kept; a second removal before the reply
			// replaces it.
			clickedRow = dataList.get(position);
			resumeIds.add(dataList.get(position).getUserID());
			removeTalentResumes(resumeIds);
		}
	}

	/**
	 * Posts JSON shaped like {"PK_TPID": pool ID, "UserID": [user ID]}, since Gson writes the list
	 * as a JSON array.
	 */
	private void removeTalentResumes(List<String> resumeIds) {
		Map<String, Object> map = RequestMapData.singleMap();
		map.put("PK_TPID", talentPoolId);
		map.put("UserID", resumeIds);

		requestDataPostJson("https://openapi.recruit.example/TalentPool/OpenService/v1/TalentPoolResume/RemoveTalentPoolResume", new Gson().toJson(map), BaseJsonBean.class, "");
	}

	/**
	 * Binds one resume row and registers the two child views whose clicks reach onItemChildClick.
	 */
	static class PersonLibraryDetailAdapter extends BaseQuickAdapter<TopTalenListBean.DataBean.RowsBean, BaseViewHolder> {

		public PersonLibraryDetailAdapter(int layoutResId, @Nullable List<TopTalenListBean.DataBean.RowsBean> data) {
			super(layoutResId, data);
		}

		@Override protected void convert(@NonNull BaseViewHolder helper, TopTalenListBean.DataBean.RowsBean item) {
			helper.setText(R.id.tv_nickName, item.getUserName());
			// Joins city, degree and the experience number, followed by a years-of-work-experience
			// label, with " | " between parts.
			helper.setText(R.id.tv_userInfo, item.getCityName() + " | " + item.getDegreeName() + " |  " + item.getWorkEmpirical() + "年工作经验");
			String time;
			// If the update time cannot be parsed or formatted, the raw server string follows the
			// updated-at prefix instead.
			try {
				time = DateUtils.formatDateYmWithSlash(DateUtils.parseDateStr(item.getUpdateTime()));
			} catch (Exception e) {
				time = item.getUpdateTime();
				e.printStackTrace();
			}
			helper.setText(R.id.tv_CvInfo, "更新于" + time);
			helper.setText(R.id.tv_position, item.getWorkExperiencePositionName());
			GlideTools.glideLoad(mContext,item.getHeadPortrait(),(ImageView) helper.getView(R.id.circle_avatar),new RequestOptions());
			helper.addOnClickListener(R.id.rl_content);
			helper.addOnClickListener(R.id.tv_item_delete);

		}
	}
}
