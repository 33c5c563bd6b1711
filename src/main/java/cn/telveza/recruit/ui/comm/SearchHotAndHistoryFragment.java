/*
 * Shows server-supplied hot search terms and locally stored search history as two lists, and
 * forwards a chosen term to whichever supported search activity hosts it. onCreate reads the hot
 * type and the history source from the arguments that newInstance sets. onCreateView binds the
 * views, builds both list holders and starts the hot-term request. That request's callback, on
 * success or on failure, then reads history for the current user platform and source. The clear
 * button deletes that same slice of history after a confirm dialog.
 */
package cn.telveza.recruit.ui.comm;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseFragment;
import cn.telveza.recruit.bean.job.SearchHotBean;
import cn.telveza.recruit.db.DbConstants;
import cn.telveza.recruit.db.SearchHistoryBean;
import cn.telveza.recruit.db.SearchHistoryOptions;
import cn.telveza.recruit.global.SaveUserData;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.comm.dialog.DialogUtil;
import cn.telveza.recruit.ui.comm.dialog.TwoBtnDialogListener;
import cn.telveza.recruit.ui.company.search.IndexSearchPersonActivity;
import cn.telveza.recruit.ui.normal.circle.search.SearchCircleActivity;
import cn.telveza.recruit.ui.normal.circle.search.SearchHotAndHistoryContent;
import cn.telveza.recruit.ui.normal.searchjob.IndexSearchJobActivity;
import cn.telveza.recruit.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 热门搜索
 */

public class SearchHotAndHistoryFragment extends BaseFragment {

    private static final String BEHAVIOR_ARG_KEY = "JOB_behavior";
    private static final String FROM_ARG_KEY = "from";
    /**
     * Sent as "HotType" in the hot-term request; stays 0 when the fragment has no arguments.
     */
    private int hotType = 0;
    private boolean historyLoaded;
    private Unbinder unbinder;

    @BindView(R.id.rc_search_history)
    RecyclerView rcSearchHistory;
    @BindView(R.id.rc_search_hot)
    RecyclerView rcSearchHot;
    @BindView(R.id.clear_history_ll)
    LinearLayout clearHistoryLl;

    SearchHotAndHistoryContent hotContent;
    SearchHotAndHistoryContent historyContent;
    /**
     * History source key passed to both the history query and the clear call, so each caller of
     * newInstance sees and clears only its own records.
     */
    private int from;

    public SearchHotAndHistoryFragment() {
    }

    /**
     * Needs the RecyclerViews bound first, so it runs after ButterKnife.bind; both holders report
     * a chosen entry through dispatchSearch.
     */
    private void initView() {
        hotContent = new SearchHotAndHistoryContent(getActivity(), rcSearchHot, content ->
                dispatchSearch(content));
        historyContent = new SearchHotAndHistoryContent(getActivity(), rcSearchHistory, content ->
                dispatchSearch(content));
    }

    /**
     * behavior becomes the request's HotType and from selects the history records; the empty
     * constructor leaves both at 0.
     */
    public static SearchHotAndHistoryFragment newInstance(int behavior, int from) {
        SearchHotAndHistoryFragment fragment = new SearchHotAndHistoryFragment();
        Bundle args = new Bundle();
        args.putInt(BEHAVIOR_ARG_KEY, behavior);
        args.putInt(FROM_ARG_KEY, from);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            hotType = getArguments().getInt(BEHAVIOR_ARG_KEY);
            from = getArguments().getInt(FROM_ARG_KEY);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_hot_and_history, container, false);
        // Kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, inflate);
        initView();
        // The field survives onDestroyView, so it is reset here; otherwise a recreated view would
        // never get its new history list filled once an earlier view had loaded history.
        historyLoaded = false;
        // History is shown only after this network call answers, through loadHistory in its
        // callback.
        loadHotAndHistory();
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The unbinder is nulled afterwards because the binding's unbind throws
        // IllegalStateException when called a second time.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }


    /**
     * Left empty because this fragment's only request handles its result in its own callback.
     */
    @Override
    protected void onRequestSuccess(Object result, String api) {

    }

    /**
     * History is read once the hot list request answers, whether it succeeds or fails.
     */
    private void loadHotAndHistory() {
        Map map = RequestMapData.singleMap();
        map.put("HotType", hotType);
        requestData("NoahMetadata/OpenService/V1/General/GetRetrievalHot", map, SearchHotBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onFail(int errorCode, String errorMsg, boolean showFailToast) {
                // The local toast appears only when showFailToast is false.
                if (!showFailToast) {
                    ToastUtils.showToastShort("获取数据失败");
                }
                loadHistory();
            }

            @Override
            public void onSuccess(Object result, String api) {
                SearchHotBean baseBean = (SearchHotBean) result;
                hotContent.onLoadData(baseBean.getData());
                loadHistory();
            }
        });
    }

    private void loadHistory() {
        // historyLoaded becomes true only for a non-empty history. After that, later answers
        // refresh only the hot list, while an empty history is queried again each time.
        if (!historyLoaded) {
            // Company users read PLATFORM_B records and others read PLATFORM_C; clearHistoryRecord
            // makes the same choice, so it deletes what is shown here.
            DbConstants.Platform platform = SaveUserData.getInstance().isCompanyUser() ? DbConstants.Platform.PLATFORM_B : DbConstants.Platform.PLATFORM_C;
            // At most 20 records for the given platform and source.
            List<SearchHistoryBean> historyBeanList = SearchHistoryOptions.getInstance().querySomeRecords(platform, from, 20);
            if (historyBeanList != null && !historyBeanList.isEmpty()) {
                List<String> data = new ArrayList<>();
                for (int i = 0; i < historyBeanList.size(); i++) {
                    data.add(historyBeanList.get(i).getContent());
                }
                historyContent.onLoadData(data);
                historyLoaded = true;
                clearHistoryLl.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the button's space in the layout.
                clearHistoryLl.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Only the three search activities listed are handled; under any other host, or once the host
     * is finishing, the term is dropped.
     */
    private void dispatchSearch(String content) {
        if (getActivity() != null) {

            if (getActivity() instanceof IndexSearchJobActivity) {
                IndexSearchJobActivity activity = (IndexSearchJobActivity) getActivity();
                if (activity != null && !activity.isFinishing()) {
                    activity.showSearchResult(content, 1);
                }
            } else if (getActivity() instanceof IndexSearchPersonActivity) {
                IndexSearchPersonActivity activity = (IndexSearchPersonActivity) getActivity();
                if (activity != null && !activity.isFinishing()) {
                    activity.showSearchResult(content, 1);
                }
            } else if (getActivity() instanceof SearchCircleActivity) {
                SearchCircleActivity activity = (SearchCircleActivity) getActivity();
                if (activity != null && !activity.isFinishing()) {
                    activity.showSearchResult(content, 1);
                }
            }
        }
    }

    /**
     * Reached through the debounced click listener that the binding class sets on
     * clear_history_ll.
     */
    @OnClick(R.id.clear_history_ll)
    public void clearHistoryRecord(View view) {
        DialogUtil.showTwoBtnDialog(getContext(), "", "确认要清除搜索记录吗？", "确定", "取消", new TwoBtnDialogListener.Adapter() {
            @Override
            public void positive() {
                DbConstants.Platform platform = SaveUserData.getInstance().isCompanyUser() ? DbConstants.Platform.PLATFORM_B : DbConstants.Platform.PLATFORM_C;
                // Deletes only the records for this platform and source, then empties the list and
                // hides the button to match.
                SearchHistoryOptions.getInstance().clearRecordsSingle(platform, from);
                historyContent.clearData();
                clearHistoryLl.setVisibility(View.INVISIBLE);
            }

        });
    }
}
