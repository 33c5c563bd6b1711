/*
 * Shows a company's lively task list with its total and rank, and fades a transparent title bar in
 * as the ranking block scrolls up. initUi makes the status bar translucent, binds views and builds
 * the title bar, which hands its state views back through needUpdateStateViews and gains a history
 * menu. It then wires the scroll listener and loads the tasks. The scroll listener turns the
 * ranking block's window position into a progress in [0, 1] for updateState, which blends the bar
 * from white to transparent and swaps icons and colors at 0.5. Each unfinished task row carries a
 * button that either shares an invite link or opens a scheme uri.
 */
package cn.telveza.recruit.ui.company.mine;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.base.RequestUrl;
import cn.telveza.recruit.base.SchemeFilterActivity;
import cn.telveza.recruit.base.ShareFragHelper;
import cn.telveza.recruit.bean.company.CompanyLiveListBean;
import cn.telveza.recruit.bean.me.MineNormalUserCenterBean;
import cn.telveza.recruit.global.SaveUserData;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.share.internal.PlatformType;
import cn.telveza.recruit.share.listener.ShareListenerAdapter;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.viewslib.view.scrollview.ListenedScrollView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 活力值任务列表
 */
public class CompanyLiveListTaskActivity extends BaseActivity {

    @BindView(R.id.noah_title_bar_layout)
    NoahTitleBarLayout noahTitleBarLayout;
    @BindView(R.id.task_list_rv)
    RecyclerView taskListRv;
    /**
     * Backing list of taskAdapter. loadTaskList clears and refills this same instance, so the
     * adapter keeps seeing it and only needs a notify.
     */
    private final List<CompanyLiveListBean.DataBean.TaskListBean> taskList = new ArrayList<>();
    private DataAdapter taskAdapter;

    @BindView(R.id.tv_totalLive)
    TextView tvTotalLive;
    @BindView(R.id.live_task_ranking_tv)
    TextView liveTaskRankingTv;
    @BindView(R.id.tv_rankNo)
    TextView tvRankNo;
    @BindView(R.id.tv_rankInfo)
    TextView tvRankInfo;
    @BindView(R.id.live_task_ranking_rl)
    RelativeLayout liveTaskRankingRl;
    @BindView(R.id.content_sv)
    ListenedScrollView contentSv;

    /**
     * Window y of the ranking block after its first layout. It is 0 until then, and the scroll
     * handler ignores scrolls while it is 0.
     */
    private int rankingTop;
    private NoahTitleBarLayout.CommonTransparentProvider transparentProvider;
    private final ArgbEvaluator argbEvaluator = new ArgbEvaluator();
    private TextView historyMenuView;
    /**
     * Set by the title bar through needUpdateStateViews. Going by the casts in updateState, index
     * 0 takes the background color, index 1 is a Toolbar, and indexes 2 and 3 are TextViews.
     */
    private List<View> titleBarViews;
    private Drawable backIconBlack;
    private Drawable backIconWhite;

    private void initData() {
        taskAdapter = new DataAdapter(R.layout.rc_item_live_list, taskList);
        taskListRv.setLayoutManager(new LinearLayoutManager(this));
        taskListRv.setHasFixedSize(true);
        taskListRv.setNestedScrollingEnabled(true);
        taskListRv.setAdapter(taskAdapter);
        loadTaskList();
    }


    private void initView() {
        contentSv.setOnScrollChanged(new ListenedScrollView.OnScrollChanged() {
            // Reused on every scroll callback instead of allocating a new array.
            private final int[] location = new int[2];

            @Override
            public void onScroll(int l, int t, int oldl, int oldt) {
                if (rankingTop > 0) {
                    liveTaskRankingRl.getLocationInWindow(location);
                    int y = location[1];
                    // Progress is the block's current y over its starting y, clamped to [0, 1].
                    // With rankingTop 600, y 300 gives 0.5, y -40 gives 0 and y 650 gives 1.
                    transparentProvider.updateState(Math.min(Math.max(y, 0) * 1.0f / rankingTop, 1.0f));
                }
            }
        });
        liveTaskRankingRl.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int[] location = new int[2];
                liveTaskRankingRl.getLocationInWindow(location);
                rankingTop = location[1];
                // Removing the listener after the first layout pins rankingTop to the unscrolled
                // position, so later layouts cannot overwrite it.
                liveTaskRankingRl.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    private void initTitleBar() {
        backIconBlack = ResourcesCompat.getDrawable(getResources(), R.mipmap.icon_back_black, null);
        backIconWhite = ResourcesCompat.getDrawable(getResources(), R.mipmap.icon_back_white, null);
        transparentProvider = (NoahTitleBarLayout.CommonTransparentProvider) noahTitleBarLayout.setActionProvider(this, new NoahTitleBarLayout.CommonTransparentProvider() {
            @Override
            public void addOptionMenus(ViewGroup menuContainer) {
                // Casts the container to LinearLayout and empties it before adding the single
                // history menu.
                LinearLayout menuContainerLinear = (LinearLayout) menuContainer;
                menuContainerLinear.removeAllViews();

                historyMenuView = new TextView(CompanyLiveListTaskActivity.this);
                historyMenuView.setText("活力值明细");
                historyMenuView.setTextColor(getResources().getColor(R.color.common_white_text_color));
                historyMenuView.setOnClickListener(view -> {
                    openCoinHistory(view);
                });

                // This relies on needUpdateStateViews having already supplied titleBarViews.
                titleBarViews.add(historyMenuView);
                menuContainerLinear.addView(historyMenuView);
            }

            @Override
            @NonNull
            public Drawable getNavigationIcon(Context context) {
                // White fits the starting state of a transparent bar, and updateState swaps the
                // icon later.
                return backIconWhite;
            }

            @Override
            public void needUpdateStateViews(List<View> stateViews) {
                CompanyLiveListTaskActivity.this.titleBarViews = stateViews;
            }

            @Override
            public String getTitle() {
                return "";
            }

            @Override
            public void updateState(float progress) {
                // Scroll updates that arrive before the state views are known are skipped.
                if (titleBarViews == null) {
                    return;
                }
                // Progress 1 leaves the bar transparent and 0 makes it solid white, while values
                // in between blend the two colors.
                titleBarViews.get(0).setBackgroundColor((int) argbEvaluator.evaluate(progress, Color.WHITE, Color.TRANSPARENT));
                // Above 0.5 the bar is still mostly transparent, so it uses white icons, no title
                // and a dark status bar mode. At 0.5 or below it switches to black icons, the
                // title text and light mode, and exactly 0.5 lands in this second branch.
                if (progress > 0.5F) {
                    ((Toolbar) titleBarViews.get(1)).setNavigationIcon(backIconWhite);
                    ((TextView) titleBarViews.get(2)).setText("");
                    ((TextView) titleBarViews.get(3)).setTextColor(getResources().getColor(R.color.common_white_text_color));
                    QMUIStatusBarHelper.setStatusBarDarkMode(CompanyLiveListTaskActivity.this);
                } else {
                    ((Toolbar) titleBarViews.get(1)).setNavigationIcon(backIconBlack);
                    ((TextView) titleBarViews.get(2)).setText(R.string.title_live);
                    ((TextView) titleBarViews.get(3)).setTextColor(getResources().getColor(R.color.common_dark_text_color));
                    QMUIStatusBarHelper.setStatusBarLightMode(CompanyLiveListTaskActivity.this);
                }
            }

        });
    }

    private void openCoinHistory(View view) {
        // Opens the lively history screen from the title bar menu.
        MineCompanyCoinHistoryActivity.launchActivity(CompanyLiveListTaskActivity.this, -1, 1);
    }

    private void loadTaskList() {
        requestData("NoahActivity/OpenService/V1/EnterpriseLively/GetEnterpriseLivelyTaskList", RequestMapData.singleMap(), CompanyLiveListBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object object, String tag) {
                // Replaces the rows in place and fills the total and rank labels from the same
                // response before telling the adapter to redraw.
                CompanyLiveListBean bean = (CompanyLiveListBean) object;
                taskList.clear();
                taskList.addAll(bean.getData().getTaskList());
                tvTotalLive.setText(getString(R.string.live_list_task_total_layout, bean.getData().getLivelyNumber()));
                liveTaskRankingTv.setText(getString(R.string.live_list_task_layout, bean.getData().getLivelyRank()));
                taskAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(int errCode, String errMsg, boolean isShowMsg) {
                if (!isShowMsg) {
                    ToastUtils.showToastShort("获取数据失败");
                }
            }
        });
    }

    @Override
    protected void onRequestSuccess(Object data, String tag) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_task;
    }

    @Override
    protected void initUi() {
        QMUIStatusBarHelper.translucent(this);
        // Dark mode fits the initially transparent title bar, and updateState switches modes once
        // scrolling starts.
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        ButterKnife.bind(this);
        initTitleBar();
        initView();
        initData();

    }

    /**
     * Inner class, so row clicks can call finish and start screens on the activity.
     */
    class DataAdapter extends BaseQuickAdapter<CompanyLiveListBean.DataBean.TaskListBean, BaseViewHolder> {

        public DataAdapter(int layoutResId, @Nullable List<CompanyLiveListBean.DataBean.TaskListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final CompanyLiveListBean.DataBean.TaskListBean item) {
            helper.setText(R.id.tv_task_name, item.getName());
            // Descriptions "2" and "5" show as "2/5".
            helper.setText(R.id.tv_task_coin, item.getFinishDescribe() + "/" + item.getFinishLimitDescribe());
            // setGone shows the view when passed true and hides it otherwise, so the progress bar
            // only appears for limit type 2.
            helper.setGone(R.id.task_progress, item.getLimitType() == 2);
            if (item.getLimitType() == 2) {
                helper.setMax(R.id.task_progress, 100);
                helper.setProgress(R.id.task_progress, 50);
            }
            helper.setText(R.id.tv_task_rate, item.getLimitLivelyNumber() + "活力值/次");
            // Finished tasks show only the done label, and unfinished ones show only the action
            // button.
            if (item.isIsFinish()) {
                helper.setGone(R.id.tv_finish, true);
                helper.setGone(R.id.tv_todo, false);
            } else {
                helper.setGone(R.id.tv_finish, false);
                helper.setGone(R.id.tv_todo, true);

                // With no handle setup, tv_todo gets no text and no listener, also in a recycled row.
                if (item.getHandleSetup() != null) {
                    helper.setText(R.id.tv_todo, item.getHandleSetup().getButtonText());
                    // Setting the listener on each bind replaces the one left by a recycled row's
                    // previous task.
                    helper.getView(R.id.tv_todo).setOnClickListener(view -> onTaskButtonClick(item, view));
                } else {
                    helper.setText(R.id.tv_todo, "");
                    helper.getView(R.id.tv_todo).setOnClickListener(null);
                }
            }

        }

        /**
         * Dispatches on the button text. The invite text shares a download page carrying the
         * user's invite code, and any other text opens its button value as a scheme uri.
         */
        private void onTaskButtonClick(CompanyLiveListBean.DataBean.TaskListBean item, View view) {
            if(TextUtils.equals(item.getHandleSetup().getButtonText(), "去邀请")){
                MineNormalUserCenterBean userCenterBean = SaveUserData.getInstance().getMineNormalUserCenterBean();

                // Without cached user center data, the invite click does nothing.
                if (userCenterBean != null && userCenterBean.getData() != null) {
                    // Every "%@" is replaced with the invite code, so code AB12 ends the link with
                    // Code=AB12.
                    final String url = (RequestUrl.getInstance().getBaseNzpActivitie() + "Pages/ShareDownLoad/IndexMobile.html?Code=%@").replace("%@", userCenterBean.getData().getInviteCode());
                    ShareFragHelper.getInstance().commonWxUrlShare(CompanyLiveListTaskActivity.this, "诺聘", "诺聘", url, "", new ShareListenerAdapter() {
                        @Override
                        public void onShareError(PlatformType type, String error) {
                        }

                        @Override
                        public void onShareComplete(PlatformType type) {

                        }

                        @Override
                        public void onShareCancel(PlatformType type) {

                        }
                    });
                }
            }else{
                // An empty button value makes the click a no-op. The list finishes first, so
                // backing out of the opened screen does not return here.
                if(!TextUtils.isEmpty(item.getHandleSetup().getButtonValue())){
                    finish();
                    SchemeFilterActivity.launchActivity(CompanyLiveListTaskActivity.this, -1, Uri.parse(item.getHandleSetup().getButtonValue()));
                }
            }
        }

    }

}
