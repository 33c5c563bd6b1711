/*
 * Shows the resumes submitted for one job position, filtered by a status tab, and lets the
 * employer act on each row through a right-swipe menu. newInstance stores the tab and position id
 * as arguments, onCreate reads them back, and every load goes through requestResumeList, which
 * sends the tab's status code and hands the rows to the base list via onLoadDataResult. The swipe
 * menu built in getBaseQuickAdapter and the index mapping in handleMenuClick follow the same
 * per-tab rules, so the two must change together. Moving a row to pending or marking it unsuitable
 * reloads the list on success; from the delivery or chat tab it also checks for an enterprise
 * reward and may show a reward dialog.
 */
package cn.telveza.recruit.ui.company.mine;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseListFragment;
import cn.telveza.recruit.base.SchemeFilterActivity;
import cn.telveza.recruit.bean.BaseJsonBean;
import cn.telveza.recruit.bean.EnterpriseRewardBean;
import cn.telveza.recruit.bean.company.TalentLibListBean2;
import cn.telveza.recruit.bean.company.TopTalenListBean;
import cn.telveza.recruit.event.CompanyWorkPositionReject;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.comm.dialog.DialogUtil;
import cn.telveza.recruit.ui.company.personcv.PersonCvDetailInfoActivity;
import cn.telveza.recruit.ui.company.personcv.TalentLibViewModel;
import cn.telveza.recruit.ui.normal.circle.dialog.ResumePerfectDialog;
import cn.telveza.recruit.util.EmptyCheckUtil;
import cn.telveza.recruit.util.StringBuilderUtil;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.util.imageloader.ImageLoaderHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * List fragment whose rows are resume entries; paging state (page, curTotal), dataList and
 * baseQuickAdapter are inherited from BaseListFragment.
 */
public class MineCompanyPostStatusFragment extends BaseListFragment<TopTalenListBean.DataBean.RowsBean> {


    /**
     * Tab kinds as passed to newInstance; requestResumeList maps them to server status codes:
     * delivery 0, wait 1, not fit 2, chat 3.
     */
    public static final int TAB_TYPE_DELIVERY = 1, TAB_TYPE_WAIT = 2, TAB_TYPE_CHAT = 3, TAB_TYPE_NOT_FIT = 4;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Stays DELIVERY when the fragment is created without arguments.
     */
    private int tabType = TAB_TYPE_DELIVERY;
    private String pkWpid;//职位id
    /**
     * Shared by every bound row, so convert must clear it before building each row's text.
     */
    private final StringBuilderUtil infoBuilder = new StringBuilderUtil();

    /**
     * @param param1 1投递,2待定,3沟通中,4不合适
     * @return A new instance of fragment MineCompanyPostStatusFragment.
     */
    public static MineCompanyPostStatusFragment newInstance(int param1, String pkWpid) {
        // The tab type and position id travel in the arguments Bundle so that onCreate can read
        // them back.
        MineCompanyPostStatusFragment fragment = new MineCompanyPostStatusFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, pkWpid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BaseQuickAdapter<TopTalenListBean.DataBean.RowsBean, BaseViewHolder> getBaseQuickAdapter() {
        // The swipe listener is registered here, before the adapter is returned, so that every row
        // of the list gets the menu.
        mRvContentList.setHasFixedSize(true);
        mRvContentList.setItemViewCacheSize(10);
        setItemSwipeListener(new ItemSwipeListener() {
            @Override
            public void addLeftMenu(SwipeMenu swipeMenu) {

            }

            @Override
            public void addRightMenu(SwipeMenu swipeRightMenu) {
                // Only rows of view type 0 get a right menu; other view types get none.
                if (swipeRightMenu.getViewType() == 0) {
                    //添加到人才库、转为待定、不合适
                    int menuWidth = getResources().getDimensionPixelSize(R.dimen.dimen_100_dp);
                    SwipeMenuItem addToTalentPoolMenuItem = new SwipeMenuItem(getContext()).
                            setBackgroundColor(Color.parseColor("#FD4A4C"))
                            .setText("添加到人才库").setTextColor(getResources().getColor(R.color.white))
                            .setWidth(menuWidth)
                            .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

                    // The pending item exists only on the delivery and chat tabs, which gives
                    // those tabs three menu items and the others two.
                    SwipeMenuItem pendingMenuItem = null;
                    if (tabType == TAB_TYPE_CHAT || tabType == TAB_TYPE_DELIVERY) {
                        pendingMenuItem = new SwipeMenuItem(getContext()).
                                setBackgroundColor(Color.parseColor("#FFBA30"))
                                .setText("转为待定")
                                .setTextColor(getResources().getColor(R.color.white))
                                .setWidth(menuWidth)
                                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                    }

                    SwipeMenuItem unSuitableMenuItem = null;
                    // On the not-fit tab the last slot is relabeled as moving the row to pending,
                    // so the same slot means the opposite action there.
                    if (tabType == TAB_TYPE_NOT_FIT) {
                        unSuitableMenuItem = new SwipeMenuItem(getContext()).
                                setBackgroundColor(Color.parseColor("#FFBA30"))
                                .setText("转为待定")
                                .setTextColor(getResources().getColor(R.color.white))
                                .setWidth(menuWidth)
                                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

                    } else {
                        unSuitableMenuItem = new SwipeMenuItem(getContext()).
                                setBackgroundColor(Color.parseColor("#F2F2F2"))
                                .setText("不合适")
                                .setTextColor(Color.parseColor("#343434"))
                                .setWidth(menuWidth)
                                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

                    }

                    // Order of adding sets the menu index passed to onItemClick: 0 is always the
                    // talent-pool item, so handleMenuClick depends on this order.
                    swipeRightMenu.addMenuItem(addToTalentPoolMenuItem);

                    if (pendingMenuItem != null) {
                        swipeRightMenu.addMenuItem(pendingMenuItem);

                    }

                    swipeRightMenu.addMenuItem(unSuitableMenuItem);
                }
            }

            @Override
            public void onItemClick(int menuPosition, int position) {
                // menuPosition is the index within the menu built above, and position is the row's
                // adapter position.
                handleMenuClick(menuPosition, position);
            }
        });
        // The adapter is backed by the inherited dataList, so rows handed to onLoadDataResult show
        // up here.
        return new JobAdapter(R.layout.item_rc_company_cv_status_list, dataList);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, tabType keeps its default and pkWpid stays null, so the position
        // filter is left out of the request.
        if (getArguments() != null) {
            tabType = getArguments().getInt(ARG_PARAM1);
            pkWpid = getArguments().getString(ARG_PARAM2);

        }
    }


    @Override
    protected void onFragmentResume(boolean firstResumeAction, boolean isReResumeAfterDestory) {
        super.onFragmentResume(firstResumeAction, isReResumeAfterDestory);
        // The adapter may not exist yet on an early resume; returning here avoids a null
        // dereference.
        if (baseQuickAdapter == null) {
            return;
        }
        // Reloads only when the list is empty, so switching back to a tab that already has rows
        // keeps them and the scroll state.
        if (baseQuickAdapter.getData().isEmpty()) {
            onRefresh();
        }
    }

    @Override
    protected void onRequestSuccess(Object resultObj, String reqTag) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        if (view.getId() == R.id.rl_content) {
            // Opens the resume detail for the tapped row, passing that row's user id and position
            // id.
            PersonCvDetailInfoActivity.launchActivity(getActivity(), -1,
                    baseQuickAdapter.getData().get(position).getUserID(),
                    baseQuickAdapter.getData().get(position).getPK_WPID(),
                    false, false);
        }
    }




    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    protected void requestGetData(boolean isShowDialog) {
        requestResumeList();
    }

    @Override
    protected int getBgColor() {
        return Color.WHITE;
    }

    class JobAdapter extends BaseQuickAdapter<TopTalenListBean.DataBean.RowsBean, BaseViewHolder> {

        public JobAdapter(int layoutResId, @Nullable List<TopTalenListBean.DataBean.RowsBean> data) {
            super(layoutResId, data);

        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, TopTalenListBean.DataBean.RowsBean item) {
            // Binds one resume row: avatar, name, a joined info line, the update time and the
            // latest position name.
            ImageLoaderHelper.loadPersonPortrait(mContext, helper.getView(R.id.circle_avatar), item.getHeadPortrait());


            // A missing name is shown as a fallback placeholder instead of an empty field.
            helper.setText(R.id.tv_nickName, EmptyCheckUtil.emptyStandby(item.getName(), "暂无"));

            // Without clearing, text from the previously bound row would carry over into this one.
            infoBuilder.clearContent();
            // Example: age 25, degree D and 3 years of experience give "25 · D · 3年经验"; the last
            // part is appended with an empty tail.
            infoBuilder.appendWithTail(item.getAge(), " · ")
                    .appendWithTail(item.getDegreeName(), " · ")
                    .appendWithTail(item.getWorkEmpirical() + "年经验", "");


            infoBuilder.cutTail(" · ");//删除尾部分隔符
            helper.setText(R.id.tv_userInfo, infoBuilder.toString());
            // An empty update time clears the field, so a recycled view never shows another row's
            // value.
            if (!TextUtils.isEmpty(item.getUpdateTime())) {
                helper.setText(R.id.tv_CvInfo, "更新于" + item.getUpdateTime());
            } else {
                helper.setText(R.id.tv_CvInfo, "");

            }

            // Both the nested work experience and its position name are checked; either missing
            // gives an empty label.
            if (item.getWorkExperience() != null
                    && !TextUtils.isEmpty(item.getWorkExperience().getPositionName())) {
                helper.setText(R.id.position_tv, item.getWorkExperience().getPositionName());
            } else {
                helper.setText(R.id.position_tv, "");
            }


            helper.addOnClickListener(R.id.tv_item_delete);
            helper.addOnClickListener(R.id.rl_content);
            // The trailing arrow is hidden on every row of this list.
            helper.setVisible(R.id.arrow_end_iv, false);
        }
    }


    private void requestResumeList() {
        // Asks for the page after the last one loaded: with page 0 it requests page 1, and page
        // only advances in onSuccess, so a failed load is retried with the same number.
        Map<String, Object> params = RequestMapData.getCommonList(page + 1);
        if (!TextUtils.isEmpty(pkWpid)) {
            // Without a position id the request is not narrowed to one position.
            params.put("PK_WPID", pkWpid);
        }
        // An unknown tabType adds no Status, so the request goes out without a status filter.
        switch (tabType) {
            case TAB_TYPE_DELIVERY:
                params.put("Status", "0");
                break;
            case TAB_TYPE_WAIT:
                params.put("Status", "1");
                break;
            case TAB_TYPE_CHAT:
                params.put("Status", "3");
                break;
            case TAB_TYPE_NOT_FIT:
                params.put("Status", "2");

                break;
        }
        // The response is parsed into TopTalenListBean, which onSuccess casts back from resultObj.
        requestData("NoahRecruit/OpenService/v1/WorkPositionDelivery/GetResumeList", params, TopTalenListBean.class, true, new RequestApi.HttpCallback() {
            @Override
            public void onFail(int apiCode, String errMsg, boolean isDataBAdRequest) {
                // The callback can arrive after the fragment is detached; the list views must not
                // be touched then.
                if (!isAdded()) {
                    return;
                }
                swipeStopRefreshing();
                emptyListProcess();
            }

            @Override
            public void onSuccess(Object resultObj, String reqTag) {
                if (!isAdded()) {
                    return;
                }
                swipeStopRefreshing();
                // Advanced before the rows are handed over, so the next request asks for the
                // following page.
                page++;
                TopTalenListBean bean = (TopTalenListBean) resultObj;

                if (bean != null && bean.getData() != null) {
                    // curTotal keeps its previous value when the response has no data block.
                    curTotal = bean.getData().getTotal();
                }

                // A missing rows list is passed on as an empty list, not null, so the base list
                // still gets a result and can update its loading state.
                if (bean != null && bean.getData() != null && bean.getData().getRows() != null) {
                    onLoadDataResult(bean.getData().getRows());
                } else {
                    onLoadDataResult(new ArrayList<>());
                }
                emptyListProcess();
            }
        });
    }

    private void handleMenuClick(int menuPosition, int adapterPosition) {
        // The delivery and chat tabs have three menu items: 0 adds to the talent pool, 1 moves to
        // pending, 2 marks unsuitable.
        if (tabType == TAB_TYPE_CHAT || tabType == TAB_TYPE_DELIVERY) {
            switch (menuPosition) {
                case 0:
                    addToTalentLibrary(adapterPosition);
                    break;
                case 1:
                    moveToPending(adapterPosition);
                    break;
                case 2:
                    markUnsuitableAt(adapterPosition);
                    break;
            }
        } else {
            // Wait and not-fit tabs have two items, so index 1 is the last slot, whose action
            // depends on the tab.
            switch (menuPosition) {
                case 0:
                    addToTalentLibrary(adapterPosition);
                    break;
                case 1:
                    // Matches the relabeled last slot built in addRightMenu for the not-fit tab.
                    if (tabType == TAB_TYPE_NOT_FIT) {
                        moveToPending(adapterPosition);
                    } else {
                        markUnsuitableAt(adapterPosition);

                    }
                    break;

            }
        }
    }

    private void markUnsuitableAt(int adapterPosition) {
        // A swipe can report a position that no longer exists after a reload; out-of-range
        // positions are ignored.
        if (adapterPosition < 0 || adapterPosition >= baseQuickAdapter.getData().size()) {
            return;
        }
        TopTalenListBean.DataBean.RowsBean item = baseQuickAdapter.getData().get(adapterPosition);
        markUnsuitable(item.getUserID(), item.getPK_WPID());
    }


    private void addToTalentLibrary(int adapterPosition) {
        // Builds a fresh view model for each tap; the observer below shows the library picker once
        // the talent pool list arrives.
        TalentLibViewModel talentLibViewModel = new TalentLibViewModel();
        LiveData<TalentLibListBean2> addTalentLibLiveData = talentLibViewModel.getTalentPoolLiveData();
        // The observer is tied to this fragment's lifecycle and captures the tapped adapter
        // position for the dialog.
        if (!addTalentLibLiveData.hasObservers()) {
            addTalentLibLiveData.observe(this, talentLibListBean2 -> showTalentLibDialog(adapterPosition, talentLibViewModel, talentLibListBean2));
        }
        // Must follow the observe call so the result of this fetch reaches showTalentLibDialog.
        talentLibViewModel.getTalentPoolList();
    }

    private void showTalentLibDialog(int adapterPosition, TalentLibViewModel talentLibViewModel, TalentLibListBean2 talentLibListBean2) {
        // Same stale-position guard as markUnsuitableAt; the row is resolved before the dialog opens.
        if (adapterPosition < 0 || adapterPosition >= baseQuickAdapter.getData().size()) {
            return;
        }
        // The row is captured here, so the later choice in the dialog applies to this user even if
        // the list changes meanwhile.
        TopTalenListBean.DataBean.RowsBean item = baseQuickAdapter.getData().get(adapterPosition);
        DialogUtil.showChooseLibraryDialog(getActivity(), talentLibListBean2, new DialogUtil.LibraryDialogListener() {
            @Override
            public void onDismiss() {
            }

            @Override
            public void addToLibrary(String pk_tpid) {

                // pk_tpid is the library picked in the dialog; the outcome is shown only as a
                // toast, and the list is not reloaded.
                talentLibViewModel.addToTalentPool(item.getUserID(), pk_tpid, new TalentLibViewModel.TalentLibListener() {
                    @Override
                    public void onFail(int errorCode, String errMsg) {
                        ToastUtils.showToastLong(errMsg);
                    }

                    @Override
                    public void onSuc(Object resultObj) {
                        ToastUtils.showToastLong("添加成功");
                    }
                });
            }
        });
    }

    private void moveToPending(int adapterPosition) {
        if (adapterPosition < 0 || adapterPosition >= baseQuickAdapter.getData().size()) {
            return;
        }
        TopTalenListBean.DataBean.RowsBean item = baseQuickAdapter.getData().get(adapterPosition);
        // The request is sent only while the fragment still has an activity and the row is
        // non-null.
        if (getActivity() != null && item != null) {
            Map<String, Object> params = RequestMapData.singleMap();
            // Uses the row's PK_WPDID, not the user id and position id that markUnsuitable sends.
            params.put("PK_WPDID", item.getPK_WPDID());
            // Status 1 is the same code requestResumeList sends for the wait tab, so the row moves
            // to that tab.
            params.put("Status", "1");
            requestData("NoahRecruit/OpenService/v1/WorkPositionDelivery/ModifyStatus", params, BaseJsonBean.class, new RequestApi.HttpCallback() {
                @Override
                public void onFail(int apiCode, String errMsg, boolean isDataBAdRequest) {
                    // The failure toast is skipped when the callback flags the response as bad
                    // data.
                    if (!isDataBAdRequest) {
                        ToastUtils.showToastShort("转为待定失败");

                    }
                }

                @Override
                public void onSuccess(Object resultObj, String reqTag) {

                    BaseJsonBean baseJsonBean = (BaseJsonBean) resultObj;
                    if (baseJsonBean != null) {
                        // Both requestGetData and onRefresh reload the list after a successful
                        // change, so the moved row leaves this tab.
                        requestGetData(false);
                        ToastUtils.showToastShort("处理成功");
                        onRefresh();

                        // The reward check is made only when the change comes from the delivery or
                        // chat tab.
                        if (tabType == TAB_TYPE_DELIVERY || tabType == TAB_TYPE_CHAT) {
                            requestEnterpriseReward();
                        }
                    }
                }
            });

        }
    }

    /**
     * Marks one user as unsuitable for a position; pkWpid1 comes from the row, not from the
     * fragment's pkWpid field.
     */
    private void markUnsuitable(String userId, String pkWpid1) {
        Map<String, Object> params = RequestMapData.singleMap();
        params.put("UserID", userId);
        params.put("PK_WPID", pkWpid1);
        // On failure the server's message is shown as it is.
        requestData("NoahRecruit/OpenService/v1/WorkPositionConnect/EnterpriseUnconformity", params, BaseJsonBean.class, true, new RequestApi.HttpCallback() {
            @Override
            public void onFail(int apiCode, String errMsg, boolean isDataBAdRequest) {
                ToastUtils.showToastShort(errMsg);
            }

            @Override
            public void onSuccess(Object resultObj, String reqTag) {

                BaseJsonBean baseJsonBean = (BaseJsonBean) resultObj;
                if (baseJsonBean != null) {
                    requestGetData(false);
                    ToastUtils.showToastShort("已标记为不合适");
                    onRefresh();
                    // Posted only after the server accepts the change.
                    EventBus.getDefault().post(new CompanyWorkPositionReject(pkWpid1, userId, ""));

                    // As in moveToPending, only actions from the delivery or chat tab check for a
                    // reward.
                    if (tabType == TAB_TYPE_DELIVERY || tabType == TAB_TYPE_CHAT) {
                        requestEnterpriseReward();
                    }
                }
            }
        });
    }

    private void requestEnterpriseReward() {
        Map<String, Object> params = RequestMapData.singleMap();
        params.put("SpaceID", "30002");
        // Any failure is ignored, so the reward check never interrupts the action that triggered
        // it.
        requestData("NoahActivity/OpenService/V1/TimeLimitActivity/GetEnterpriseReward", params, EnterpriseRewardBean.class, false, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object resultObj, String reqTag) {
                EnterpriseRewardBean reward = (EnterpriseRewardBean) resultObj;
                // The dialog is shown only when the response has data and its receive status is
                // true.
                if (reward != null && reward.getData() != null && reward.getData().isReceiveStatus()) {
                    showRewardDialog(reward);
                }
            }

            @Override
            public void onFail(int apiCode, String errMsg, boolean isDataBAdRequest) {

            }
        });
    }

    private void showRewardDialog(EnterpriseRewardBean enterpriseRewardBean) {
        ResumePerfectDialog dialog = new ResumePerfectDialog();
        Bundle bundle = new Bundle();
        bundle.putString("bg_url", "");
        // The reward amount is passed to the dialog as text through its arguments Bundle.
        bundle.putString("amount", String.valueOf(enterpriseRewardBean.getData().getAmount()));
        dialog.setArguments(bundle);
        dialog.setCirclePublishListener(new ResumePerfectDialog.CirclePublishListener() {
            @Override
            public void close() {

            }

            @Override
            public void share() {
                // Sharing opens a fixed scheme URI through SchemeFilterActivity; closing does
                // nothing.
                SchemeFilterActivity.launchActivity(getActivity(), -1, Uri.parse("noahhybrid://APPJumpProtocol?data={\"protocolString\":\"noah://wallet?data={}\"}&__callBack__=callbackname"));
            }
        });
        // Uses the child fragment manager, so the dialog belongs to this fragment.
        dialog.show(getChildFragmentManager(), "resume_perfect_dialog");
    }
}
