/*
 * Shows the IM conversation list with a custom adapter and footer, moves the admin or helper
 * account to the top, and, for company users, hides conversations whose target id is not in a
 * server-provided filter list. Choosing a job (setPkWPID, chooseJobRefresh) or receiving a
 * CompanyMessageIndexFilteredEvent marks a filter as pending, clears filterTargetIds and posts a
 * filter request built from the job id and the saved filter choices. On success the returned ids
 * are stored and the view model reloads the list. The reload reaches the observer registered in
 * subscribeUi, which reorders and trims the list before handing it to mAdapter. The fragment stays
 * registered on EventBus from onCreate until onDestroy.
 */
package cn.telveza.recruit.im;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.NZPApplication;
import cn.telveza.recruit.event.CompanyMessageIndexFilteredEvent;
import cn.telveza.recruit.global.SaveUserData;
import cn.telveza.recruit.im.custom.CustomConversationListAdapter;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.company.bean.GetMessageFilterBean;
import cn.telveza.recruit.util.ConvertUtils;
import cn.telveza.recruit.util.ToastUtils;

import io.rong.imkit.conversationlist.ConversationListAdapter;
import io.rong.imkit.conversationlist.ConversationListFragment;
import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.conversationlist.viewmodel.ConversationListViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 会话列表页面
 */
public class CustomConversationListFragment extends ConversationListFragment {
    /**
     * Job id sent as PK_WPID; while it is null the parameter is left out of the filter request.
     */
    private String pkWpid;
    /**
     * Set true by every method that starts a filter request and never cleared here. Once it is
     * true, a company user with no filter ids sees only the admin and helper conversations.
     */
    private boolean jobFilterPending;
    /**
     * 筛选的Targetid
     */
    private List<String> filterTargetIds = new ArrayList<>();
    @Nullable
    private Bundle savedState;

    @Override
    protected void subscribeUi() {
        super.subscribeUi();
        // Uses the same provider and owner as resubscribeUi, so both get one
        // ConversationListViewModel instance and a reload there reaches this observer.
        ConversationListViewModel conversationListViewModel = new ViewModelProvider(this).get(ConversationListViewModel.class);
        // Reused across callbacks and cleared at the start of each one, so it only ever holds
        // removals for the current list.
        final List<BaseUiConversation> removeList = new ArrayList<>();
        // Bound to the view lifecycle, so updates stop along with the view that mAdapter draws
        // into.
        conversationListViewModel.getConversationListLiveData().observe(getViewLifecycleOwner(), new Observer<List<BaseUiConversation>>() {
            @Override
            public void onChanged(List<BaseUiConversation> data) {
                removeList.clear();
                // Holds the index of the last admin or helper conversation found. The value 0
                // means either none was found or it is already first, and in both cases nothing is
                // moved.
                int adminPosition = 0;
                for (int i = 0; data != null && i < data.size(); i++) {
                    BaseUiConversation baseUiConversation = data.get(i);
                    if (ImUtil.isAdminOrZhushou(baseUiConversation.mCore.getTargetId())) {
                        adminPosition = i;
                    }
                    // Filtering applies only to company users; other users only get the reorder.
                    if (SaveUserData.getInstance().isCompanyUser()) {
                        // An empty id list hides nothing until a filter has been requested. After
                        // that it marks every conversation, and the removal loop spares only admin
                        // and helper. Example: with empty ids, jobFilterPending true and [admin,
                        // A, B], the result is [admin].
                        if (filterTargetIds.size() == 0) {
                            if (jobFilterPending) {
                                removeList.add(baseUiConversation);
                            }
                        } else {
                            if (!isTargetInFilter(baseUiConversation.mCore.getTargetId(), filterTargetIds)) {
                                removeList.add(baseUiConversation);
                            }
                        }
                    }
                }
                //将诺聘管理员和诺聘小助手置顶
                if (adminPosition != 0) {
                    // Moving the entry to index 0 shifts only the earlier entries, and removeList
                    // holds object references, so the later removals still match. Example: [A, B,
                    // admin] becomes [admin, A, B].
                    BaseUiConversation baseUiConversation = data.remove(adminPosition);
                    data.add(0, baseUiConversation);
                }
                // 移除被筛掉的会话，管理员和小助手除外
                for (BaseUiConversation baseUiConversation : removeList) {
                    if (ImUtil.isAdminOrZhushou(baseUiConversation.mCore.getTargetId())) {
                        continue;
                    }
                    data.remove(baseUiConversation);
                }
                // The adapter receives the same list instance the LiveData delivered, now
                // reordered and trimmed.
                mAdapter.setDataCollection(data);
            }
        });
    }

    /**
     * Linear scan using TextUtils.equals, so a null targetId matches only a null filter entry.
     */
    private boolean isTargetInFilter(String targetId, List<String> filterArr) {
        for (String filterTargetId : filterArr) {
            if (TextUtils.equals(targetId, filterTargetId)) {
                return true;
            }
        }
        return false;
    }

    private void resubscribeUi() {
        // The request callback may arrive after the view is gone, and no observer would then
        // receive the reload.
        if (getView() == null) {
            return;
        }
        // A fresh load reaches the observer added in subscribeUi, which filters it by the new ids.
        new ViewModelProvider(this).get(ConversationListViewModel.class).getConversationList();
    }

    public void chooseJobRefresh(){
        // Marks the filter as requested so that an empty result still hides non-admin
        // conversations.
        jobFilterPending = true;
        getFilterItemDataRequest();
    }

    /**
     * 企业筛选我的企业聊天设置
     */
    public void getFilterItemDataRequest() {
        // Ids are cleared before the request is sent, so any list update while it is in flight is
        // filtered as if no id matched.
        filterTargetIds.clear();
        RequestApi.getInstance().postRequest("NoahRecruit/OpenService/V1/WorkPositionConnect/EntFilterIMConnect", buildRequestParams(),new RequestApi.CallbackData() {
            @Override
            public void refreshTokenSuccess() {
                // After a token refresh, the same request is resent with freshly built params
                // while the retry count stays positive; once the count runs out, the refresh is
                // treated as failed.
                if (reqRetryCount-- > 0) {
                    RequestApi.getInstance().postRequest("NoahRecruit/OpenService/V1/WorkPositionConnect/EntFilterIMConnect", buildRequestParams(), this, GetMessageFilterBean.class,
                            "NoahRecruit/OpenService/V1/WorkPositionConnect/EntFilterIMConnect");
                } else {
                    refreshTokenFailed();
                }
            }

            @Override
            public void refreshTokenFailed() {
                BaseActivity.exitToLoginPage(getActivity(),true);
            }

            @Override
            public void fail(int resultCode, String msg, String tag) {
                ToastUtils.showToastShort(msg);
            }

            @Override
            public void success(Object object, String tag) {
                GetMessageFilterBean getMessageFilterBean = (GetMessageFilterBean) object;
                // A null body or null data leaves filterTargetIds empty and triggers no reload.
                if (getMessageFilterBean != null && getMessageFilterBean.getData() != null) {
                    filterTargetIds.addAll(getMessageFilterBean.getData());
                    resubscribeUi();
                }
            }
        }, GetMessageFilterBean.class, "NoahRecruit/OpenService/V1/WorkPositionConnect/EntFilterIMConnect");
    }

    /**
     * 构建参数
     */
    private Map<String, Object> buildRequestParams() {
        Map<String, Object> params = RequestMapData.singleMap();
        if (getPkWPID() != null) {
            params.put("PK_WPID", getPkWPID());
        }
        //参数合并
        Map<String, Object> filterCompanyMessageChooseMap = SaveUserData.getInstance().getFilterCompanyMessageChooseMap();
        if (filterCompanyMessageChooseMap != null && !filterCompanyMessageChooseMap.isEmpty()) {
            // Merged after PK_WPID, so a saved choice under the same key replaces it.
            params.putAll(filterCompanyMessageChooseMap);
        }
        return params;
    }

    public String getPkWPID() {
        return pkWpid;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCompanyMessageIndexFilteredEvent(CompanyMessageIndexFilteredEvent event) {
        // Reruns the filter request with the current job id and the newly saved filter choices, on
        // the main thread.
        jobFilterPending = true;
        getFilterItemDataRequest();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here and removal in onDestroy span the fragment's whole lifetime, which is
        // longer than its view, so events can arrive while getView() is null; resubscribeUi
        // returns early in that case.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (this.mAdapter != null) {
            this.mAdapter = null;
        }
    }

    @Override
    protected ConversationListAdapter onResolveAdapter() {
        // Supplies a CustomConversationListAdapter with the empty-state layout in place of the
        // library's default adapter.
        CustomConversationListAdapter adapter = new CustomConversationListAdapter(getContext());
        adapter.setEmptyView(R.layout.rc_conversationlist_empty_view);
        return adapter;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View footer = View.inflate(getContext(), R.layout.layout_conversation_footer, null);
        TextView footerContentTv = footer.findViewById(R.id.footerContentTv);
        FrameLayout footerContentFl = footer.findViewById(R.id.footerContentFl);
        // The footer content fills the screen width at a fixed height of 136 dp.
        footerContentFl.setLayoutParams(new FrameLayout.LayoutParams(NZPApplication.SCREEN_WIDTH, ConvertUtils.dp2px(136)));

        addFooterView(footer);
    }

    /**
     * Order matters here: buildRequestParams reads pkWpid when the request is built, so the id
     * must be stored before the request starts.
     */
    public void setPkWPID(String pkWPID) {
        pkWpid = pkWPID;
        jobFilterPending = true;
        getFilterItemDataRequest();
    }

    private View footerView;

}
