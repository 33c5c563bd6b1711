/*
 * Shows a list of hot subjects and the user's recent subject searches, and hands a chosen subject
 * back to the hosting Circle2SubjectActivity. initIntentData reads the origin type. initView
 * builds two list helpers over the bound RecyclerViews and starts one network request. The success
 * callback of that request fills the hot list and then, once, reads local history for the user's
 * platform and origin type. Taps in either list and the confirm button of the clear dialog then
 * act on that state.
 */
package cn.telveza.recruit.ui2.circle2.subject;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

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
import cn.telveza.recruit.ui.normal.circle.search.SearchHotAndHistoryContent;
import cn.telveza.recruit.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Circle2SubjectHomeFragment extends BaseFragment {

    @BindView(R.id.clear_history_ll)
    LinearLayout clearHistoryLl;
    @BindView(R.id.rc_search_hot)
    RecyclerView rcSearchHot;
    @BindView(R.id.rc_search_history)
    RecyclerView rcSearchHistory;
    @BindView(R.id.recentlyUsedRl)
    RelativeLayout recentlyUsedRl;

    /**
     * Origin code read from the "from" argument, or 0 when no arguments were set; together with
     * the platform it selects which stored history records are read and cleared.
     */
    private int fromType;
    SearchHotAndHistoryContent hotContent;
    SearchHotAndHistoryContent historyContent;
    /**
     * Set once history has been shown, so later successful loads skip the database query; it stays
     * false after an empty query, so the next load tries again.
     */
    private boolean historyLoaded;
    /**
     * Sent as HotType in the hot-list request; nothing in this class changes it from 0.
     */
    private int hotType = 0;

    /**
     * Stores param1 under "from" for initIntentData to read back; param2 is not put into the
     * arguments.
     */
    public static Circle2SubjectHomeFragment newInstance(int param1, int param2) {
        Circle2SubjectHomeFragment fragment = new Circle2SubjectHomeFragment();
        Bundle args = new Bundle();
        args.putInt("from", param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getBaseView() {
        return R.layout.fragment_circle2_subject_home;
    }

    @Override
    protected void initIntentData() {
        super.initIntentData();
        Bundle arguments = getArguments();
        if (arguments != null) {
            fromType = arguments.getInt("from");
        }
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // Both helpers report a selected string through the same callback, so a hot item and a
        // history item close the screen the same way.
        hotContent = new SearchHotAndHistoryContent(getActivity(), rcSearchHot, selectSubject -> {
            finishWithContent(selectSubject);
        });
        historyContent = new SearchHotAndHistoryContent(getActivity(), rcSearchHistory, selectSubject -> {
            finishWithContent(selectSubject);
        });

        // Runs after both helpers exist, since the response callback writes into them.
        loadHotAndHistory();

    }

    private void loadHotAndHistory() {
        Map<String, Object> map = RequestMapData.singleMap();
        map.put("HotType", hotType);
        requestData("NoahMetadata/OpenService/V1/General/GetRetrievalHot", map, SearchHotBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object object, String tag) {
                // History is read only inside this success path, so if the hot request fails no
                // history is shown either.
                final SearchHotBean bean = (SearchHotBean) object;
                hotContent.onLoadData(bean.getData());

                //load search cache
                if (!historyLoaded) {
                    // Company users read records stored under PLATFORM_B and everyone else reads
                    // PLATFORM_C; clearHistoryRecord makes the same choice, so it removes the
                    // records shown here.
                    DbConstants.Platform platform = SaveUserData.getInstance().isCompanyUser() ? DbConstants.Platform.PLATFORM_B : DbConstants.Platform.PLATFORM_C;
                    // At most 20 records come back, and blank contents are dropped, so 20 records
                    // with 2 empty ones show 18 entries.
                    List<SearchHistoryBean> results = SearchHistoryOptions.getInstance()
                            .querySomeRecords(platform, fromType, 20);
                    if (results != null && !results.isEmpty()) {
                        List<String> data = new ArrayList<>();
                        for (int i = 0; i < results.size(); i++) {
                            String content = results.get(i).getContent();
                            if (!TextUtils.isEmpty(content)) {
                                data.add(content);
                            }
                        }
                        historyContent.onLoadData(data);
                        historyLoaded = true;
                        recentlyUsedRl.setVisibility(View.VISIBLE);
                        clearHistoryLl.setVisibility(View.VISIBLE);
                    } else {
                        // GONE removes the header from the layout, while INVISIBLE keeps the clear
                        // button's space.
                        recentlyUsedRl.setVisibility(View.GONE);
                        clearHistoryLl.setVisibility(View.INVISIBLE);
                    }
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg, boolean isIntercept) {
                // A toast appears only for failures that the request layer did not intercept.
                if (!isIntercept) {
                    ToastUtils.showToastShort("获取数据失败");
                }
            }
        });
    }

    /**
     * Forwards a picked subject to the host activity, and does nothing when the fragment is
     * detached, when another activity hosts it, or when the activity is already finishing.
     */
    private void finishWithContent(String content) {
        if (getActivity() != null && getActivity() instanceof Circle2SubjectActivity) {
            Circle2SubjectActivity cs = (Circle2SubjectActivity) getActivity();
            if (cs != null && !cs.isFinishing()) {
                cs.finishWithData(content);
            }
        }
    }

    //点击清除历史记录
    @OnClick(R.id.clear_history_ll)
    public void clearHistoryRecord(View v) {
        // Only the positive button acts: it deletes the stored records for the current platform
        // and origin, empties the history list and hides the clear button; historyLoaded stays
        // true, so a later load does not refill the list.
        DialogUtil.showTwoBtnDialog2(getContext(), "确认要清除搜索记录吗？", "确定", "取消", new TwoBtnDialogListener.Adapter() {
            @Override
            public void positive() {
                DbConstants.Platform platform = SaveUserData.getInstance().isCompanyUser() ? DbConstants.Platform.PLATFORM_B : DbConstants.Platform.PLATFORM_C;
                SearchHistoryOptions.getInstance().clearRecordsSingle(platform, fromType);
                //清除更新界面
                historyContent.clearData();
                clearHistoryLl.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * Empty because the request in this class handles its result in its own callback.
     */
    @Override
    protected void onRequestSuccess(Object object, String tag) {

    }

}
