/*
 * Lists the résumés delivered to one job posting, filtered by a status tab, and lets the company
 * act on each row. newInstance stores the tab type and an optional posting id, and onCreate reads
 * them back. Every resume calls requestGetData, which maps the tab to a Status value and pages
 * through the résumé list. Swipe actions reach handleItemAction, which sends a talent pool
 * transfer, a status change or a not-fit request, and each success reloads page one. On the
 * delivery and chat tabs, a status change or a rejection also queries an enterprise reward that
 * may open a share dialog.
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
import cn.telveza.recruit.bean.EnterpriseRewardBean;
import cn.telveza.recruit.bean.company.TalenLiraryListBean;
import cn.telveza.recruit.bean.company.TopTalenListBean;
import cn.telveza.recruit.event.CompanyWorkPositionReject;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.circle.dialog.ResumePerfectDialog;
import cn.telveza.recruit.ui.index.company.PersonCvDetailInfoActivity;
import cn.telveza.recruit.ui.me.company.MineCompanyPostStatusActivity;
import cn.telveza.recruit.util.Glide.GlideTools;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.wigt.dialog.DialogUtil;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 企业后台：职位状态
 */
public class MineCompanyPersonPostStatusFragment extends BaseListFragment<TopTalenListBean.DataBean.RowsBean> {
    /**
     * Tab types select the Status filter in requestGetData and the swipe actions in
     * handleItemAction; TAB_TYPE_DELIVERY is also the default when no arguments are set.
     */
    public static final int TAB_TYPE_DELIVERY= 1;
    public static final int TAB_TYPE_WAIT=2;

    public static final int TAB_TYPE_CHAT= 3;
    public static final int TAB_TYPE_NOT_FIT= 4;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Optional posting id; when it is empty, list requests carry no PK_WPID filter.
     */
    private String positionId;
    int tabType = TAB_TYPE_DELIVERY;

    /**
     * Stores the tab type and posting id as fragment arguments, so they survive fragment
     * re-creation and reach onCreate.
     */
    public static MineCompanyPersonPostStatusFragment newInstance(int type, String positionId) {
        MineCompanyPersonPostStatusFragment fragment = new MineCompanyPersonPostStatusFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, type);
        args.putString(ARG_PARAM2, positionId);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BaseQuickAdapter<TopTalenListBean.DataBean.RowsBean, BaseViewHolder> getBaseQuickAdapter() {
        // The swipe listener is registered before the adapter is returned. The adapter is built on
        // the shared dataList, so clearing that list and notifying the adapter updates the rows.
        mRvContentList.setHasFixedSize(true);
        mRvContentList.setItemViewCacheSize(10);
        setItemSwipeListener(new PostStatusItemSwipeListener(this));
        return new ResumeStatusAdapter(R.layout.item_rc_company_cv_status_list, dataList);
    }

    /**
     * Binds one candidate row: name, age, degree and years of experience, update time, latest
     * position name and avatar.
     */
    static class ResumeStatusAdapter extends BaseQuickAdapter<TopTalenListBean.DataBean.RowsBean, BaseViewHolder> {

        public ResumeStatusAdapter(int layoutResId, @Nullable List<TopTalenListBean.DataBean.RowsBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, TopTalenListBean.DataBean.RowsBean item) {
            helper.setText(R.id.tv_nickName, item.getName());
            helper.setText(R.id.tv_userInfo, item.getAge() + " | " + item.getDegreeName() + " | " + item.getWorkEmpirical() + "年经验");
            helper.setText(R.id.tv_CvInfo, "更新于" + item.getUpdateTime());

            // The position text is the work experience's position name, and empty without one, so
            // a recycled row drops the previous candidate's text.
            if (item.getWorkExperience() != null && !TextUtils.isEmpty(item.getWorkExperience().getPositionName())) {
                helper.setText(R.id.position_tv, item.getWorkExperience().getPositionName());
            } else {
                helper.setText(R.id.position_tv, "");
            }
            GlideTools.glideLoad(mContext, item.getHeadPortrait(), (ImageView) helper.getView(R.id.circle_avatar), new RequestOptions());
            // Child clicks are registered for both the delete view and the content area, but
            // onItemChildClick acts only on rl_content.
            helper.addOnClickListener(R.id.tv_item_delete);
            helper.addOnClickListener(R.id.rl_content);
            // The trailing arrow is hidden on every row of this list.
            helper.setVisible(R.id.arrow_end_iv, false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, tabType stays at TAB_TYPE_DELIVERY and positionId stays null, which
        // requestGetData treats like an empty id.
        if (getArguments() != null) {
            tabType = getArguments().getInt(ARG_PARAM1);
            positionId = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    protected void initDisplayData(View rootView) {

    }

    @Override
    protected void onFragmentResume(boolean isVisibleToUser, boolean isFirstResume) {
        super.onFragmentResume(isVisibleToUser, isFirstResume);
        // Reloads from the first page on every resume, including the first and when not visible.
        requestGetData(true);
    }

    public void fetchData() {
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Positions beyond dataList are ignored. This path opens the résumé by PK_UID with an
        // empty posting id, while the content child click passes UserID and PK_WPID.
        if (position < dataList.size()) {
            PersonCvDetailInfoActivity.launchActivity(getActivity(), dataList.get(position).getPK_UID(), "");
        }

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            // 点击按钮响应事件
            case R.id.rl_content:
                // Opens the résumé by the row's UserID together with its posting id.
                PersonCvDetailInfoActivity.launchActivity(getActivity(), dataList.get(position).getUserID(), dataList.get(position).getPK_WPID());

                break;

        }
    }


    @Override
    protected void onRequestSuccess(Object t, String url) {
        // Responses that arrive after the host activity is gone are dropped before any view is
        // touched.
        if (getActivity() == null || getActivity().isFinishing()){
            return;
        }
        switch (url) {
            case "https://openapi.jobs.example/Recruit/OpenService/v1/WorkPositionDelivery/GetResumeList":
                // page counts the pages received. Example: a refresh sets page to 0 and requests
                // page 1; on success page becomes 1. An empty result then clears the list and
                // shows the empty cover, while an empty page 2 only ends load-more.
                page++;
                TopTalenListBean recommendBean = (TopTalenListBean) t;
                if (recommendBean != null && recommendBean.getData() != null) {
                    // curTotal takes the server total whenever data is present, even when the rows
                    // are empty.
                    curTotal = recommendBean.getData().getTotal();
                }
                if (recommendBean != null && recommendBean.getData() != null && recommendBean.getData().getRows() != null && !recommendBean.getData().getRows().isEmpty()) {
                    onLoadDataResult(recommendBean.getData().getRows());
                } else {
                    if (page == 1) {
                        dataList.clear();
                        baseQuickAdapter.notifyDataSetChanged();
                        showCover(100, true);
                    } else {
                        baseQuickAdapter.loadMoreEnd();
                    }
                }
                hideLoadingView();
                swipeStopRefreshing();

                break;
            case "https://openapi.jobs.example/TalentPool/OpenService/v1/TalentPoolResume/TransferTalentPoolResume":
                // 转移人才库
                BaseJsonBean signBean = (BaseJsonBean) t;
                if (signBean != null) {
                    // Each successful action reloads the list from page one so that the rows
                    // reflect the server state.
                    requestGetData(true);
                    ToastUtils.showToastLong("添加成功");
                }
                break;
            case "https://openapi.jobs.example/Recruit/OpenService/v1/WorkPositionConnect/EnterpriseUnconformity":
                // 标记为不合适
                BaseJsonBean notFitBean = (BaseJsonBean) t;
                if (notFitBean != null) {
                    requestGetData(true);
                    ToastUtils.showToastShort("已标记为不合适");
                    // Posted only after the server accepts the change.
                    if (pendingReject != null) {
                        EventBus.getDefault().post(pendingReject);
                        pendingReject = null;
                    }
                    if (tabType == TAB_TYPE_DELIVERY || tabType == TAB_TYPE_CHAT){
                        requestEnterpriseReward();
                    }
                }
                break;
            case "https://openapi.jobs.example/Recruit/OpenService/v1/WorkPositionDelivery/ModifyStatus":
                // 修改投递状态
                BaseJsonBean modifyStatusBean = (BaseJsonBean) t;
                if (modifyStatusBean != null) {
                    requestGetData(true);
                    ToastUtils.showToastShort("处理成功");
                    if (tabType == TAB_TYPE_DELIVERY || tabType == TAB_TYPE_CHAT){
                        requestEnterpriseReward();
                    }
                }
                break;
            case "https://openapi.jobs.example/Activity/OpenService/V1/TimeLimitActivity/GetEnterpriseReward":
                EnterpriseRewardBean enterpriseRewardBean= (EnterpriseRewardBean) t;

                // The share dialog opens only when the reward data reports receiveStatus true; a
                // missing body does nothing.
                if (enterpriseRewardBean!=null && enterpriseRewardBean.getData()!=null && enterpriseRewardBean.getData().isReceiveStatus()){
                    showResumePerfectDialog(enterpriseRewardBean);

                }

                break;

        }
    }

    @Override
    protected void onRequestFail(String e, String url) {
        // As on success, a failure after the activity is gone is ignored, and super runs only in
        // the other case.
        if (getActivity() == null || getActivity().isFinishing()){
            return;
        }
        super.onRequestFail(e, url);
        switch (url) {
            case "https://openapi.jobs.example/Recruit/OpenService/v1/WorkPositionDelivery/GetResumeList":

                // A failed list load shows the empty cover and stops both loading indicators,
                // whatever the page.
                showCover(100, true);
                hideLoadingView();
                swipeStopRefreshing();

                break;
            // Only transfer and not-fit failures are shown to the user as a toast with the error
            // message; other failed requests stop after super.
            case "https://openapi.jobs.example/TalentPool/OpenService/v1/TalentPoolResume/TransferTalentPoolResume":
            case "https://openapi.jobs.example/Recruit/OpenService/v1/WorkPositionConnect/EnterpriseUnconformity":
                ToastUtils.showToastShort(e);

                break;
        }
    }

    @Override
    protected void requestGetData(boolean refresh) {

        showLoadingView();
        if (refresh) {
            // Resetting page to 0 makes the request below ask for page 1. Without a refresh, it
            // asks for the page after the last one received.
            page = 0;
        }
        Map<String, Object> map = RequestMapData.getCommonList(page + 1);
        if (!TextUtils.isEmpty(positionId)){
            map.put("PK_WPID", positionId);
        }
        // Each tab sends the same list request with a different Status value: delivery 0, wait 1,
        // chat 3, not fit 2.
        switch (tabType) {
            case TAB_TYPE_DELIVERY:
                map.put("Status", "0");

                requestData("https://openapi.jobs.example/Recruit/OpenService/v1/WorkPositionDelivery/GetResumeList", map, TopTalenListBean.class, "");

                break;
            case TAB_TYPE_WAIT:
                map.put("Status", "1");

                requestData("https://openapi.jobs.example/Recruit/OpenService/v1/WorkPositionDelivery/GetResumeList", map, TopTalenListBean.class, "");
                break;
            case TAB_TYPE_CHAT:
                map.put("Status", "3");

                requestData("https://openapi.jobs.example/Recruit/OpenService/v1/WorkPositionDelivery/GetResumeList", map, TopTalenListBean.class, "");
                break;
            case TAB_TYPE_NOT_FIT:
                map.put("Status", "2");

                requestData("https://openapi.jobs.example/Recruit/OpenService/v1/WorkPositionDelivery/GetResumeList", map, TopTalenListBean.class, "");
                break;

        }

    }

    // 供侧滑菜单回调调用
    static void handleSwipeAction(MineCompanyPersonPostStatusFragment fragment, int actionType, int position) {
        fragment.handleItemAction(actionType, position);
    }


    private void showResumePerfectDialog(EnterpriseRewardBean bean){
        ResumePerfectDialog dialogFragment = new ResumePerfectDialog();
        Bundle mBundle = new Bundle();

        // The background URL is passed empty. The amount is turned into text by string
        // concatenation, so it shows in the default text form of whatever type getAmount returns.
        mBundle.putString("bg_url", "");
        mBundle.putString("amount", "" + bean.getData().getAmount());
        dialogFragment.setArguments(mBundle);
        dialogFragment.setCirclePublishListener(new PostStatusShareListener(this));
        dialogFragment.show(getChildFragmentManager(),"resume_perfect_dialog");
    }

    /**
     * Maps a swipe menu index to an action for the current tab. On the delivery and chat tabs, 0
     * transfers, 1 sets status 1 and 2 rejects. On the other tabs, 0 transfers, and 1 sets status
     * 1 on the not-fit tab but rejects on the wait tab. Status 1 is the value the wait tab lists,
     * so on the not-fit tab action 1 moves the candidate into the wait tab's list.
     */
    void handleItemAction(int actionType, int position) {
        if (tabType == TAB_TYPE_CHAT || tabType == TAB_TYPE_DELIVERY) {
            switch (actionType) {
                case 0:
                    transferToTalentPool(position);
                    break;
                case 1:
                    markDeliveryStatus(position);
                    break;
                case 2:
                    rejectByPosition(position);
                    break;
            }
        } else {
            switch (actionType) {
                case 0:
                    transferToTalentPool(position);
                    break;
                    case 1:
                        if (tabType == TAB_TYPE_NOT_FIT){
                            markDeliveryStatus(position);

                        }else {
                            rejectByPosition(position);

                        }

                    break;

            }
        }
    }

    private void requestEnterpriseReward(){
        // SpaceID is a fixed value sent with every reward query.
        Map rewardMap = RequestMapData.singleMap();
        rewardMap.put("SpaceID","30002");
        requestData("https://openapi.jobs.example/Activity/OpenService/V1/TimeLimitActivity/GetEnterpriseReward",rewardMap,EnterpriseRewardBean.class,"");
    }

    private void transferToTalentPool(int position) {
        if (position >= 0 && position < dataList.size()) {
            TopTalenListBean.DataBean.RowsBean rowsBean = dataList.get(position);
            if (getActivity() == null) return;
            // The host activity must be MineCompanyPostStatusActivity or this cast throws; it
            // supplies the list of talent pools to choose from.
            TalenLiraryListBean talenLiraryListBean = ((MineCompanyPostStatusActivity) getActivity()).getTalentLibraryListBean();
            if (talenLiraryListBean != null && talenLiraryListBean.getData() != null && talenLiraryListBean.getData().getRows() != null && !talenLiraryListBean.getData().getRows().isEmpty()) {
                // rowsBean is captured before the dialog opens, so the chosen pool receives that
                // candidate even if the list reloads in the meantime.
                DialogUtil.showChooseLibraryDialog(getActivity(), talenLiraryListBean, pkTpid -> {
                    Map map = RequestMapData.singleMap();
                    map.put("UserID", rowsBean.getUserID());
                    map.put("PK_TPID", pkTpid);
                    requestData("https://openapi.jobs.example/TalentPool/OpenService/v1/TalentPoolResume/TransferTalentPoolResume", map, BaseJsonBean.class, "");
                });
            } else {
                // No request is made when the pool list is missing or empty.
                ToastUtils.showToastShort("未设置人才库");
            }
        }
    }

    private void markDeliveryStatus(int position) {
        if (position >= 0 && position < dataList.size()) {
            TopTalenListBean.DataBean.RowsBean rowsBean = dataList.get(position);

            // Sends Status 1 for the delivery record PK_WPDID, the same value the wait tab filters
            // on.
            if (getActivity() == null || rowsBean == null) return;
            Map map = RequestMapData.singleMap();
            map.put("PK_WPDID", rowsBean.getPK_WPDID());
            map.put("Status", "1");
            requestData("https://openapi.jobs.example/Recruit/OpenService/v1/WorkPositionDelivery/ModifyStatus", map, BaseJsonBean.class, "");
        }
    }

    private void rejectByPosition(int position) {
        // Out-of-range positions are ignored without any feedback.
        if (position >= 0 && position < dataList.size()) {
            TopTalenListBean.DataBean.RowsBean rowsBean = dataList.get(position);
            rejectCandidate(rowsBean.getUserID(), rowsBean.getPK_WPID());
        }
    }

    /**
     * A new rejection replaces any event still pending from an earlier one, so only the latest
     * event is posted on success.
     */
    private void rejectCandidate(String userId, String pkWpid) {
        Map map = RequestMapData.singleMap();
        map.put("UserID", userId);
        map.put("PK_WPID", pkWpid);
        // The event is held until the server accepts the change.
        pendingReject = new CompanyWorkPositionReject(pkWpid, userId, "");
        requestData("https://openapi.jobs.example/Recruit/OpenService/v1/WorkPositionConnect/EnterpriseUnconformity", map, BaseJsonBean.class, "");
    }

    /**
     * Set by rejectCandidate, then posted and cleared when the not-fit request succeeds; the next
     * rejection replaces it.
     */
    private CompanyWorkPositionReject pendingReject;
}
