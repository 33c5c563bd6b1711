/*
 * Shows a paged, filterable list of opportunity rows for one group and reports which rows the user
 * actually lingered on. requestGetData fetches each page with the current group id and filter
 * mode, marks the selected group on card rows, and hands the rows to the base list. A scroll
 * listener stores the first fully visible opportunity when scrolling stops, and reports it on the
 * next drag if it stayed on screen long enough. reportBrowse skips ids already in reportedIds. The
 * item menu sends a "not interested" request whose success event removes the row from every
 * subscribed list.
 */
package cn.telveza.recruit.ui2.circle2;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseListFragment;
import cn.telveza.recruit.base.NZPApplication;
import cn.telveza.recruit.base.constant.AppConstants;
import cn.telveza.recruit.bean.BaseJsonBean;
import cn.telveza.recruit.bean.Circle2JivListBean;
import cn.telveza.recruit.event.Circle2FeedBackEvent;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.comm.dialog.DialogUtil;
import cn.telveza.recruit.ui.normal.detail.JobReportActivity;
import cn.telveza.recruit.ui2.circle2.adapter.MainListJivAdapter;
import cn.telveza.recruit.ui2.normal.detail.HRDetail2Activity;
import cn.telveza.recruit.util.LogUtil;
import cn.telveza.recruit.util.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Rows come from Circle2JivListBean pages. Paging state (page, curTotal) and the views mSwRefresh,
 * mRvContentList and baseQuickAdapter belong to BaseListFragment.
 */
public class CircleMainList2JivFragment extends BaseListFragment<Circle2JivListBean.RowsBean> {

    /**
     * Filter modes are sent unchanged as the "Show" request field. The three apply methods set
     * them, and requestGetData reads them.
     */
    private static final int FILTER_NONE = 0;

    private static final int FILTER_POSITION_ONLY = 2;

    private static final int FILTER_USER_ONLY = 3;

    /**
     * Request code for the detail screen. Any result carrying it refreshes the list in
     * onActivityResult.
     */
    private static final int REQUEST_CODE_DETAIL = 400;

    /**
     * 浏览记录缓存
     */
    private static final List<BrowserRecordBean> browseRecords = new LinkedList<>();

    /**
     * 已上报过的记录
     */
    private static final List<String> reportedIds = new LinkedList<>();

    /**
     * Sum of all vertical scroll deltas since the view was created. It is only ever added to, so
     * it stays a running total.
     */
    private int scrollDistance;

    /**
     * Set to FILTER_NONE in initView, then changed only by the filter dialog options.
     */
    private int filterMode;

    /**
     * Group id from ARG_PARAM1. It is sent as PK_OGID and matched against card groups to mark the
     * selected one. An empty value highlights the card's fixed item instead.
     */
    private String groupId;

    /**
     * List type from ARG_PARAM2. It is handed to the adapter constructor, so the adapter sees it
     * only if the base class creates the adapter after initIntentData has run.
     */
    private int listType;

    private static final String ARG_PARAM1 = "param1";

    private static final String ARG_PARAM2 = "param2";

    /**
     * param1 is stored as the group id and param2 as the list type. initIntentData reads both back
     * out of the arguments bundle.
     */
    public static CircleMainList2JivFragment newInstance(String param1, int param2) {
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putInt(ARG_PARAM2, param2);
        CircleMainList2JivFragment fragment = new CircleMainList2JivFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Clicking a group inside a row opens the list activity for that group with
     * REQUEST_CODE_DETAIL, so coming back triggers a refresh. An empty id is ignored.
     */
    @Override
    protected BaseQuickAdapter<Circle2JivListBean.RowsBean, BaseViewHolder> getBaseQuickAdapter() {
        return new MainListJivAdapter(new ArrayList<>(), new MainListJivAdapter.ActionListener() {
            @Override
            public void onGroupItemClick(String id) {
                if (!TextUtils.isEmpty(id)) {
                    CircleMainList2JivActivity.launchActivity(CircleMainList2JivFragment.this, REQUEST_CODE_DETAIL, id);
                }
            }
        }, listType);
    }

    /**
     * 向接口上报浏览记录
     */
    private void reportBrowse(String id) {
        // Ids are only added after a successful report, so the same id is sent at most once until
        // the set is cleared by size or by onFragmentPause.
        if (reportedIds.contains(id)) {
            // 最近提交过了
            LogUtil.info("jasonX", String.format(Locale.CHINA, "机遇浏览记录重复请求，id：%s，短时间内不重复请求......", id));
            return;
        }
        HashMap<String, Object> mapData = RequestMapData.singleMap();
        mapData.put("pkOcid", id);
        mapData.put("timestamp", System.currentTimeMillis());
        requestData("NoahCircle/OpenService/V2/Opportunity/BrowseOpportunity", mapData, Circle2JivListBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object baseJsonBean, String resp) {
                LogUtil.info("jasonX", "机遇浏览记录请求成功：" + id);
                // Caps the static set. When a success arrives while it holds 251 or more ids,
                // everything is dropped before the new id is added, so old ids can be reported
                // again.
                if (reportedIds.size() > 250) {
                    reportedIds.clear();
                }
                if (!reportedIds.contains(id)) {
                    reportedIds.add(id);
                }
            }

            @Override
            public void onFail(int errorCode, String errorMessage, boolean alreadyHandler) {
                // ignore error
            }
        });
    }

    @Override
    protected int getBgColor() {
        return Color.parseColor("#F9F9F9");
    }

    @Override
    protected void initIntentData() {
        super.initIntentData();
        Bundle args = getArguments();
        if (args != null) {
            groupId = args.getString(ARG_PARAM1);
            listType = args.getInt(ARG_PARAM2);
        }
    }

    /**
     * Besides the base setup, this attaches the scroll listener that drives browse recording and
     * the back-to-top button.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void initView(View view) {
        super.initView(view);
        filterMode = FILTER_NONE;
        mSwRefresh.setOnRefreshListener(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mRvContentList.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View view, int i, int i1, int i2, int i3) {
                }
            });
        }
        // 向后台发送列表浏览的操作
        mRvContentList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // IDLE captures a candidate with its start time, and DRAGGING decides whether it
                // counts. A row only counts if the list stayed idle between the two events.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        // 先清空之前的一次记录。
                        browseRecords.clear();
                        // The cast assumes the RecyclerView uses a LinearLayoutManager. The null
                        // check only guards against no manager being set.
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        if (null != linearLayoutManager) {
                            // 获取第一个完整显示的Item的Position
                            int firstCompleteVisibleItem = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                            if (baseQuickAdapter != null && !baseQuickAdapter.getData().isEmpty()) {
                                // findFirstCompletelyVisibleItemPosition returns -1 when no row is
                                // fully visible, and this range check drops that case.
                                if (firstCompleteVisibleItem >= 0 && firstCompleteVisibleItem < baseQuickAdapter.getData().size()) {
                                    // 记录停止滑动后第一个完整展示的item的浏览情况
                                    Circle2JivListBean.RowsBean itemBean = baseQuickAdapter.getData().get(firstCompleteVisibleItem);
                                    if (itemBean.getItemType() == 21) {
                                        // 机遇的item类型
                                        Circle2JivListBean.OpportunityBean opportunity = itemBean.getOpportunity();
                                        if (null != opportunity) {
                                            String id = opportunity.getPK_OCID(); // 机遇的唯一ID
                                            // 记录浏览的内容
                                            BrowserRecordBean br = new BrowserRecordBean(id, System.currentTimeMillis());
                                            browseRecords.add(br);
                                        }
                                    }
                                }
                            }
                        }
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        // 再次开始拖动时，上报缓存的记录：停留超过10秒才算一次浏览
                        if (!browseRecords.isEmpty()) {
                            // At most one record exists here, because IDLE clears the list before
                            // adding.
                            for (int i = 0; i < browseRecords.size(); i++) {
                                BrowserRecordBean br = browseRecords.get(i);
                                if (br == null || TextUtils.isEmpty(br.id)) {
                                    continue;
                                }
                                long dv = System.currentTimeMillis() - br.timestamp;
                                // Integer division makes the threshold 11 whole seconds. For
                                // example, 10999 ms gives 10 and is not reported, while 11000 ms
                                // gives 11 and is.
                                if (dv / 1000 > 10) {
                                    reportBrowse(br.id);
                                }
                            }
                            // Records are dropped whether or not they qualified, so a short look
                            // is never reported later.
                            browseRecords.clear();
                        }
                        break;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Example: with SCREEN_HEIGHT 2000, the button appears once the total passes 4000
                // px, and hides again after scrolling back under that.
                scrollDistance += dy;
                // 滑动超过两屏显示回顶按钮
                toggleScrollToTopBtn(scrollDistance > NZPApplication.SCREEN_HEIGHT * 2);
            }
        });
    }

    /**
     * Refreshes on REQUEST_CODE_DETAIL whatever the resultCode is, so changes made on the detail
     * screen show up.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_DETAIL:
                onRefresh();
                break;
        }
    }

    /**
     * Receives the event posted by feedback() on the main thread, including events from other
     * instances.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCircle2FeedBackEvent(Circle2FeedBackEvent event) {
        // Continues only for module 20 with favorType 0, or for favorType 10, 11 or 12 with any
        // module. Example: module 5 with favorType 0 returns early, while module 5 with favorType
        // 11 goes on.
        if ((event.module != 20 || event.favorType != 0) && event.favorType != 10 && event.favorType != 11 && event.favorType != 12
        ) {
            return;
        }
        // Searches for the first row whose opportunity id equals event.id. Rows without an
        // opportunity are skipped.
        int index = -1;
        for (int i = 0; i < baseQuickAdapter.getData().size(); i++) {
            Circle2JivListBean.RowsBean bean = baseQuickAdapter.getData().get(i);

            if (bean != null && bean.getOpportunity() != null) {
                if (TextUtils.equals(bean.getOpportunity().getPK_OCID(),
                        event.id)) {
                    index = i;
                    break;
                }
            }
        }
        // If no row matches, nothing changes. Otherwise the row is removed from the backing list
        // and the adapter is notified with the same index.
        if (index >= 0) {
            baseQuickAdapter.getData().remove(index);
            baseQuickAdapter.notifyItemRemoved(index);
        }
    }

    /**
     * Clears both static lists, so pending browse records are not reported and every id can be
     * reported again after the pause.
     */
    @Override
    protected void onFragmentPause() {
        super.onFragmentPause();
        browseRecords.clear();
        reportedIds.clear();
    }

    /**
     * Loads data only when the list is empty. A list that already has rows keeps them across
     * resumes.
     */
    @Override
    protected void onFragmentResume(boolean initResume, boolean afterViews) {
        super.onFragmentResume(initResume, afterViews);
        if (baseQuickAdapter != null && baseQuickAdapter.getData().isEmpty()) {
            onRefresh();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // The row is read before the view id is checked, so the null check below covers only the
        // profile targets.
        Circle2JivListBean.RowsBean itemBean = (Circle2JivListBean.RowsBean) baseQuickAdapter.getData().get(i);

        switch (view.getId()) {
            case R.id.topMenuIv:
                itemOptions(baseQuickAdapter, i);
                break;
            case R.id.filterTv:
                // 显示菜单，选择是否是 筛选用户 还是筛选岗位；
                showFilterDialog(view);
                break;
            case R.id.avatarIv:
            case R.id.personNameTv:
            case R.id.stateTv:
            case R.id.posDescTv:
                // 跳转企业详情
                if (itemBean == null || itemBean.getOpportunity() == null || itemBean.getOpportunity().getEnterprise() == null) {
                    ToastUtils.showToastShortOnlyDebug("数据错误！");
                    return;
                }
                // Opens the enterprise detail with -1 as its second argument, the enterprise id,
                // and the account number.
                HRDetail2Activity.launchActivity(getActivity(), -1, itemBean.getOpportunity().getEnterprise().getPK_EID(), itemBean.getOpportunity().getAccountNo());
                break;
        }
    }

    /**
     * 岗位过滤
     */
    private void showFilterDialog(View targetView) {
        // Each of the three options sets the mode, relabels the tapped filter view, reloads from
        // the start through onRefresh, and closes the dialog.
        DialogUtil.showBottomDialog(getContext(), R.layout.dialog_circle2_jiv_filter, new DialogUtil.BottomDialogProvider() {
            @Override
            public void onDialogShow(final View bottomView, final Dialog alertDialog) {
                TextView noFilterTv = bottomView.findViewById(R.id.noFilterTv);
                TextView positionTv = bottomView.findViewById(R.id.positionOnlyTv);
                TextView userTv = bottomView.findViewById(R.id.userOnlyTv);
                noFilterTv.setOnClickListener(v -> applyNoFilter(targetView, alertDialog, v));
                positionTv.setOnClickListener(v -> applyPositionOnlyFilter(targetView, alertDialog, v));
                userTv.setOnClickListener(v -> applyUserOnlyFilter(targetView, alertDialog, v));
            }

            @Override
            public void onDialogClosed(View bottomView, Dialog alertDialog) {

            }
        });
    }

    /**
     * 点选取消过滤
     */
    private void applyNoFilter(View targetTv, Dialog alertDialog, View appliedTv) {
        // The label update only happens when the tapped view is a TextView. onRefresh runs before
        // the dialog is dismissed.
        filterMode = FILTER_NONE;
        if (targetTv instanceof TextView) {
            ((TextView) targetTv).setText("自助筛选");
        }
        CircleMainList2JivFragment.this.onRefresh();
        if (null != alertDialog) {
            alertDialog.dismiss();
        }
    }

    /**
     * 点选只看岗位
     */
    private void applyPositionOnlyFilter(View targetTv, Dialog alertDialog, View appliedTv) {
        filterMode = FILTER_POSITION_ONLY;
        if (targetTv instanceof TextView) {
            ((TextView) targetTv).setText("只看岗位");
        }
        CircleMainList2JivFragment.this.onRefresh();
        if (null != alertDialog) {
            alertDialog.dismiss();
        }
    }

    /**
     * 点选只看用户
     */
    private void applyUserOnlyFilter(View targetTv, Dialog alertDialog, View appliedTv) {
        filterMode = FILTER_USER_ONLY;
        if (targetTv instanceof TextView) {
            ((TextView) targetTv).setText("只看用户");
        }
        CircleMainList2JivFragment.this.onRefresh();
        if (null != alertDialog) {
            alertDialog.dismiss();
        }
    }

    /**
     * One pending browse entry: the opportunity id, and the wall-clock millis when scrolling
     * stopped on it.
     */
    public static class BrowserRecordBean implements Serializable {

        public String id;

        public long timestamp;

        public BrowserRecordBean(String id, long timestamp) {
            this.id = id;
            this.timestamp = timestamp;
        }
    }

    /**
     * Returning true opts this fragment into the EventBus so that onCircle2FeedBackEvent is
     * delivered.
     */
    @Override
    protected boolean openEventBus() {
        return true;
    }

    /**
     * Sends module 20, the opportunity id and the feedback type. Nothing changes locally until the
     * server accepts the request.
     */
    private void feedback(String dataID, int type) {
        HashMap<String, Object> mapData = RequestMapData.singleMap();
        mapData.put("Module", 20);// 圈子的类型
        mapData.put("DataID", dataID);// 机遇id
        mapData.put("FavorType", type);
        requestData("NoahCircle/OpenService/V2/Circle/NotMyFavor", mapData, BaseJsonBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object baseJsonBean, String s) {
                // On success the row is removed by onCircle2FeedBackEvent rather than here, so
                // every subscribed list drops it.
                EventBus.getDefault().post(new Circle2FeedBackEvent(20, dataID, type));
            }

            @Override
            public void onFail(int errorCode, String errorMessage, boolean alreadyHandler) {
                if (!alreadyHandler) {
                    ToastUtils.showToastShort(errorMessage);
                }
            }
        });
    }

    /**
     * 三点右侧弹出对话框
     *
     * @param adapter  列表适配器
     * @param position 点击的位置
     */
    private void itemOptions(BaseQuickAdapter adapter, int position) {
        // Rows without an opportunity open no menu.
        Circle2JivListBean.RowsBean bean = (Circle2JivListBean.RowsBean) adapter.getData().get(position);
        if (bean == null || bean.getOpportunity() == null) {
            return;
        }

        DialogUtil.circle2OptDialog(getActivity(), bean.getOpportunity().getConsumer().getName(), new DialogUtil.Circle2OptListener() {
            @Override
            public void onNoInterest(int reason) {
                // Menu reasons map to feedback types: 0 becomes 0, 1 becomes 12, and 2 becomes 11.
                // Other values send nothing. Each of these types passes the event filter, so the
                // row is removed on success.
                if (reason == 0) {
                    feedback(bean.getOpportunity().getPK_OCID(), 0);
                } else if (reason == 1) {
                    feedback(bean.getOpportunity().getPK_OCID(), 12);
                } else if (reason == 2) {
                    feedback(bean.getOpportunity().getPK_OCID(), 11);
                }
            }

            @Override
            public void onFeedback(int type) {
                // Only type -1 opens the report screen for this opportunity. Other values do
                // nothing here.
                if (type == -1) {
                    JobReportActivity.launchActivity(getActivity(), 0, 1, bean.getOpportunity().getPK_OCID());
                }
            }

            @Override
            public void onDislikeAuthor() {
                // Sends type 10, which also passes the event filter, so the row disappears after
                // success.
                feedback(bean.getOpportunity().getPK_OCID(), 10);
            }
        });
    }

    /**
     * The cache flag is not used. Every call issues a network request for page + 1.
     */
    @Override
    protected void requestGetData(boolean cache) {
        HashMap<String, Object> mapData = RequestMapData.singleMap();

        // 过滤条件
        // 0：全部
        // 2：只看岗位
        // 3：只看用户
        mapData.put("PK_OGID", groupId); // 兴趣岗位组ID
        mapData.put("Show", filterMode);
        // page counts pages already loaded. Example: after one successful load page is 1, so the
        // next request asks for PageIndex 2.
        mapData.put("PageIndex", page + 1);//页数
        mapData.put("PageSize", AppConstants.PAGE_COUNT);//条数
        mapData.put("Timestamp", System.currentTimeMillis());
        requestData("NoahCircle/OpenService/V2/Opportunity/GetOpportunities", mapData, Circle2JivListBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object baseJsonBean, String s) {
                swipeStopRefreshing();
                statusLayoutHidden();

                Circle2JivListBean resBean = (Circle2JivListBean) baseJsonBean;
                if (null != resBean) {
                    // page advances on any non-null response, even one without rows. A null
                    // response leaves page unchanged and loads nothing.
                    page++;

                    if (null != resBean.getData()) {
                        curTotal = resBean.getData().getTotal();
                    }

                    if (null != resBean.getData() && null != resBean.getData().getRows()) {
                        for (int i = 0; i < resBean.getData().getRows().size(); i++) {
                            Circle2JivListBean.RowsBean item = resBean.getData().getRows().get(i);
                            if (null == item) {
                                continue;
                            }
                            // Every non-null row gets the response total. Null rows are skipped
                            // but remain in the list passed on.
                            item.setTmpTotal(curTotal);
                            if (item.getItemType() == 22) {
                                // 岗位组卡片的item类型
                                Circle2JivListBean.OpportunityCardBean card = item.getOpportunityCard();
                                if (null == card) {
                                    continue;
                                }
                                // When a group id is set, each group's selected flag is rewritten,
                                // so at most the matching groups are marked.
                                if (TextUtils.isEmpty(groupId)) {
                                    // 未指定岗位组时高亮固定项
                                    card.getFixItem().selected = true;
                                } else {
                                    // 高亮当前选中的岗位组
                                    for (int j = 0; j < card.getGroups().size(); j++) {
                                        Circle2JivListBean.FixItemBean fixItem = card.getGroups().get(j);
                                        fixItem.selected = TextUtils.equals(fixItem.getPK_OGID(), groupId);
                                    }
                                }
                            }
                        }

                        // Card rows are changed in place before being passed on, so the adapter
                        // receives the highlighted state.
                        onLoadDataResult(resBean.getData().getRows());

                    } else {
                        // An empty list is passed when data or rows are missing, so the base class
                        // still finishes this load.
                        onLoadDataResult(new ArrayList<>());
                    }
                    emptyListProcess();
                }
            }

            // On failure page stays the same, so a retry asks for the same page. The toast is
            // shown only when the error was not already handled.
            @Override
            public void onFail(int errorCode, String errorMessage, boolean alreadyHandler) {
                statusLayoutHidden();
                swipeStopRefreshing();
                if (!alreadyHandler) {
                    ToastUtils.showToastShort(errorMessage);
                }
                emptyListProcess();
            }
        });
    }

    /**
     * Left empty because responses are handled in the callbacks inside requestGetData.
     */
    @Override
    protected void onRequestSuccess(Object baseJsonBean, String s) {

    }
}
