/*
 * Shows the talent pools as a paged list and handles removing and saving a pool through the
 * server. Loading starts when the view is set up. Each successful list reply raises page and
 * appends rows; an empty reply clears the list on the first page or ends loading more later. Other
 * code starts removal and saving through removeTalentPool and saveTalentPool. A removal drops the
 * captured row once the server confirms it, and a save reloads the list. Tapping a pool opens the
 * detail screen with the latest reply and the tapped position.
 */
package cn.telveza.recruit.fragment.company;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseListFragment;
import cn.telveza.recruit.bean.BaseJsonBean;
import cn.telveza.recruit.bean.company.TalenLiraryListBean;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.me.company.MineCompanyPersonLibraryDetailActivity;
import cn.telveza.recruit.util.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.Map;

public class MineCompanyPersonLibraryListFragment extends BaseListFragment<TalenLiraryListBean.DataBean.RowsBean> {
	/**
	 * tabStyle defaults to 1, equal to TAB_STYLE_RECOMMEND, when no arguments are given.
	 */
	public final static int TAB_STYLE_RECOMMEND = 0x1;
	public final static int TAB_STYLE_HOT       = 0x2;
	public final static int TAB_STYLE_NEW       = 0x3;
	private             int    tabStyle = 1;
	private             String poolTitle;

	public MineCompanyPersonLibraryListFragment() {
		// Required empty public constructor
	}

	/**
	 * param1 becomes tabStyle and param2 a title, both read back in onCreate.
	 */
	public static MineCompanyPersonLibraryListFragment newInstance(int param1, String param2) {
		MineCompanyPersonLibraryListFragment fragment = new MineCompanyPersonLibraryListFragment();
		Bundle                               args     = new Bundle();
		args.putInt("param1", param1);
		args.putString("param2", param2);
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Unlike the pool-detail list, a new adapter is made on every call, each bound to the same
	 * dataList.
	 */
	@Override protected BaseQuickAdapter<TalenLiraryListBean.DataBean.RowsBean, BaseViewHolder> getBaseQuickAdapter() {
		mRvContentList.setHasFixedSize(true);
		mRvContentList.setItemViewCacheSize(10);
		setItemSwipeListener(new LibraryItemSwipeListener(this));
		poolAdapter = new PersonLibraryListAdapter(R.layout.item_rc_person_library_list,dataList);
		return poolAdapter;
	}

	/**
	 * Requests the first page as soon as the view is set up.
	 */
	@Override
	protected void initDisplayData(View root) {
		requestGetData(false);
	}

	@Override public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			tabStyle = getArguments().getInt("param1");
			poolTitle = getArguments().getString("param2");
		}
	}

	@Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
	}

	@Override public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
		// Needs talentListResult and its data to be non-null, which holds after a list reply that
		// carried data.
		if(view.getId() == R.id.rl_content){
			// Passes the most recent list response, carrying every loaded row, together with the
			// tapped position.
			talentListResult.getData().setRows(baseQuickAdapter.getData());
			MineCompanyPersonLibraryDetailActivity.launchActivity(getActivity(), 0, talentListResult,position);
		}
	}

	/**
	 * The second argument is the request URL. A failed list load stops the refresh spinner and
	 * shows the cover; any other failure shows the first argument as a toast.
	 */
	@Override protected void onRequestFail(String res, String requestWhat) {
		super.onRequestFail(res, requestWhat);
		if (requestWhat.equals("https://openapi.recruit.example/TalentPool/OpenService/v1/TalentPool/GetTalentPoolList")) {
			swipeStopRefreshing();
			showCover(100,true);
		}else{
			ToastUtils.showToastLong(res);
		}
	}
	/**
	 * Set outside this class before removeTalentPool is called; -1 means no row is selected.
	 */
	int selectedPosition =  -1;
	/**
	 * Row captured by removeTalentPool and removed from the list when the removal reply succeeds.
	 */
	TalenLiraryListBean.DataBean.RowsBean selectedRow;
	/**
	 * Latest list reply, kept so a tap can forward it to the detail screen.
	 */
	TalenLiraryListBean             talentListResult;
	List<TalenLiraryListBean.DataBean.RowsBean> poolRows;
	PersonLibraryListAdapter poolAdapter;
	@Override protected void onRequestSuccess(Object result, String requestWhat) {
		if (getActivity() == null || getActivity().isFinishing()) return;
		switch (requestWhat) {
			case "https://openapi.recruit.example/TalentPool/OpenService/v1/TalentPool/GetTalentPoolList":
				// page counts successful replies and the next request sends page + 1, so after two
				// replies it asks for page 3.
				page++;
				talentListResult = (TalenLiraryListBean) result;
				if (talentListResult != null && talentListResult.getData() != null) {
					curTotal = talentListResult.getData().getTotal();
				}
				if (talentListResult != null && talentListResult.getData() != null && talentListResult.getData().getRows() != null && !talentListResult.getData().getRows().isEmpty()) {
					poolRows = talentListResult.getData().getRows();
					hideCover();
					onLoadDataResult(poolRows);
				} else {
					// An empty first page clears rows from earlier loads, so a refresh that
					// returns nothing shows only the cover.
					if (page == 1) {
						dataList.clear();
						baseQuickAdapter.notifyDataSetChanged();
						showCover(100, true);
					} else {
						baseQuickAdapter.loadMoreEnd();
					}
				}
				break;
			case "https://openapi.recruit.example/TalentPool/OpenService/v1/TalentPool/RemoveTalentPool":
				ToastUtils.showToastLong("删除成功");
				// Removes the row captured when the removal request was sent, wherever it is now.
				int index = baseQuickAdapter.getData().indexOf(selectedRow);
				if (index >= 0) {
					baseQuickAdapter.remove(index);
				}
				break;
			case "https://openapi.recruit.example/TalentPool/OpenService/v1/TalentPool/SaveTalentPool":
				// Saving reloads the whole list, so the new or renamed pool appears with the
				// server's data.
				onRefresh();
				break;
		}
	}

	@Override
	protected void requestGetData(boolean isPullDownRefresh) {
		// Builds a new paging map for every request, asking for the one-based page after the ones
		// already loaded.
		requestData("https://openapi.recruit.example/TalentPool/OpenService/v1/TalentPool/GetTalentPoolList", RequestMapData.getCommonList(page + 1), TalenLiraryListBean.class, "");
	}

	final void removeTalentPool(String id) {
		// selectedPosition must hold the removed row's index in the shown list here.
		selectedRow = selectedPosition >= 0 && selectedPosition < baseQuickAdapter.getData().size() ? baseQuickAdapter.getData().get(selectedPosition) : null;
		Map<String, Object> map = RequestMapData.singleMap();
		map.put("PK_TPID", id);

		requestData("https://openapi.recruit.example/TalentPool/OpenService/v1/TalentPool/RemoveTalentPool", map, BaseJsonBean.class, "");
	}

	/**
	 * Sends the pool ID with its name; the list refreshes on success.
	 */
	final void saveTalentPool(String id, String title) {
		Map<String, Object> map = RequestMapData.singleMap();
		map.put("PK_TPID", id);
		map.put("Name", title);

		requestData("https://openapi.recruit.example/TalentPool/OpenService/v1/TalentPool/SaveTalentPool", map, BaseJsonBean.class, "");
	}
	/**
	 * Binds one pool row with its name and resume count, and registers the delete and body views
	 * for child clicks.
	 */
	static class PersonLibraryListAdapter extends BaseQuickAdapter<TalenLiraryListBean.DataBean.RowsBean, BaseViewHolder> {
		public PersonLibraryListAdapter(int layoutResId, @Nullable List<TalenLiraryListBean.DataBean.RowsBean> data) {
			super(layoutResId, data);
		}

		@Override protected void convert(@NonNull BaseViewHolder helper, TalenLiraryListBean.DataBean.RowsBean item) {
			helper.setText(R.id.tv_libraryName,item.getName());
			// Appending an empty string turns the count into text for setText.
			helper.setText(R.id.tv_libraryNum,item.getResumeNumber()+"");
			helper.addOnClickListener(R.id.tv_item_delete);
			helper.addOnClickListener(R.id.rl_content);
		}
	}
}
