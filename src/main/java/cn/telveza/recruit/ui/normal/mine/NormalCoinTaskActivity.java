/*
 * Shows the user's coin tasks: it fetches a task list and a reward flag from two endpoints, fills
 * a profile header plus two task lists, and fades the title bar as the content scrolls. initUi
 * binds views, then builds the title bar, then the lists and listeners, and only then starts the
 * requests, because the callbacks need the adapters and the scroll listener needs
 * transparentProvider. avatarTopOffset is measured once after the first layout and then read on
 * every scroll. titleBarViews is handed over by the title bar provider and read by its
 * updateState. A reward dialog appears only when the server marks the reward as open.
 */
package cn.telveza.recruit.ui.normal.mine;

import android.animation.ArgbEvaluator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.IntRange;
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
import cn.telveza.recruit.bean.job.GetTaskRewardBean;
import cn.telveza.recruit.bean.me.MineNormalUserCenterBean;
import cn.telveza.recruit.bean.me.MineTaskBean;
import cn.telveza.recruit.global.SaveUserData;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.share.internal.PlatformType;
import cn.telveza.recruit.share.listener.ShareListenerAdapter;
import cn.telveza.recruit.ui.comm.WebViewDetailActivity;
import cn.telveza.recruit.ui.normal.circle.dialog.MineTaskDialog;
import cn.telveza.recruit.util.ConvertUtils;
import cn.telveza.recruit.util.Glide.GlideTools;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.viewslib.view.scrollview.ListenedScrollView;
import cn.telveza.recruit.wigt.recycler.IntervalLineDecoration;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 求职币任务
 */
public class NormalCoinTaskActivity extends BaseActivity {


    @BindView(R.id.noah_title_bar_layout)
    NoahTitleBarLayout noahTitleBarLayout;

    @BindView(R.id.rc_today_task)
    RecyclerView mTodayTaskRv;
    @BindView(R.id.rc_more_task)
    RecyclerView mMoreTaskRv;
    @BindView(R.id.iv_avatar)
    QMUIRadiusImageView ivAvatar;
    @BindView(R.id.tv_nickName)
    TextView tvNickName;
    @BindView(R.id.tv_top_progress)
    TextView tvTopProgress;
    @BindView(R.id.task_level_tv)
    TextView taskLevelTv;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.task_progress_pb)
    ProgressBar taskProgressPb;
    @BindView(R.id.content_sv)
    ListenedScrollView contentSv;

    /**
     * The scroll listener pushes its fade fraction into this provider, which setActionProvider
     * returns in initTitleBar.
     */
    private NoahTitleBarLayout.CommonTransparentProvider transparentProvider;
    private Drawable blackBackIcon;
    private Drawable whiteBackIcon;
    /**
     * This is the avatar's window Y from the first layout pass. It is 0 until measured, and
     * onScroll skips while it is not positive, which also keeps the fraction from dividing by
     * zero.
     */
    private int avatarTopOffset;
    private final ArgbEvaluator argbEvaluator = new ArgbEvaluator();
    /**
     * These views come from needUpdateStateViews, and updateState reads them by position: 0 is the
     * background, 1 the Toolbar and 2 the title TextView.
     */
    private List<View> titleBarViews;
    /**
     * The adapter holds this same list. onSuccess clears and refills it in place rather than
     * replacing it, so the adapter keeps seeing the current data.
     */
    private final List<MineTaskBean.DataBean.TaskListBean> todayTasks = new ArrayList<>();
    private final List<MineTaskBean.DataBean.TaskListBean> moreTasks = new ArrayList<>();
    private DataAdapter todayTaskAdapter;
    private DataAdapter moreTaskAdapter;
    /**
     * Holds the most recent task-list response; each successful request overwrites it.
     */
    private MineTaskBean taskBean;

    /**
     * Both requests start together, and neither waits for the other, so their callbacks may arrive
     * in either order.
     */
    private void initData() {
        requestTaskList();
        requestTaskReward();
    }

    private void initView() {
        LinearLayoutManager todayLayoutManager = new LinearLayoutManager(NormalCoinTaskActivity.this);
        LinearLayoutManager moreLayoutManager = new LinearLayoutManager(NormalCoinTaskActivity.this);
        todayLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        moreLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Both lists use the same row layout and the same DataAdapter class; only the backing list
        // differs.
        todayTaskAdapter = new DataAdapter(R.layout.rc_item_task_layout, todayTasks);
        mTodayTaskRv.setLayoutManager(todayLayoutManager);
        mTodayTaskRv.setHasFixedSize(true);
        // Adds a 1dp divider between rows in the shared list-interval color.
        mTodayTaskRv.addItemDecoration(new IntervalLineDecoration(this, 0, ConvertUtils.dp2px(1.0F), getResources().getColor(R.color.common_list_interval_color), true));
        mTodayTaskRv.setNestedScrollingEnabled(true);
        mTodayTaskRv.setAdapter(todayTaskAdapter);

        moreTaskAdapter = new DataAdapter(R.layout.rc_item_task_layout, moreTasks);
        mMoreTaskRv.setLayoutManager(moreLayoutManager);
        mMoreTaskRv.setHasFixedSize(true);
        mMoreTaskRv.addItemDecoration(new IntervalLineDecoration(this, 0, ConvertUtils.dp2px(1.0F), getResources().getColor(R.color.common_list_interval_color), true));
        mMoreTaskRv.setNestedScrollingEnabled(true);
        mMoreTaskRv.setAdapter(moreTaskAdapter);

        contentSv.setOnScrollChanged(new ListenedScrollView.OnScrollChanged() {

            // One array is reused across scroll events, so no new array is allocated per event.
            private final int[] windowLocation = new int[2];

            @Override
            public void onScroll(int l, int t, int oldL, int oldT) {
                // Until the first layout has measured the avatar, no fade is applied.
                if (avatarTopOffset <= 0) {
                    return;
                }
                ivAvatar.getLocationInWindow(windowLocation);
                int top = windowLocation[1];
                // The fraction is the avatar's current window Y over its starting Y, clamped to
                // 0..1. With a start of 300 and the avatar now at 150 it is 0.5. Once the avatar
                // scrolls above the window top, Y goes negative and clamps to 0. At rest it is 1.
                float fraction = Math.min(Math.max(top, 0) * 1.0f / avatarTopOffset, 1.0f);
                transparentProvider.updateState(fraction);
            }
        });

        // Reads the avatar's starting window position once, after layout gives it real
        // coordinates.
        ivAvatar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int[] location = new int[2];
                ivAvatar.getLocationInWindow(location);
                avatarTopOffset = location[1];
                // The listener removes itself so the offset keeps its first value; a later layout
                // pass after scrolling would measure a smaller Y.
                ivAvatar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }


    /**
     * A negative requestCode, which the annotation allows, makes startActivityForResult behave as
     * a plain start, with no result delivered back.
     */
    public static void launchActivity(Activity activity, @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode) {

        activity.startActivityForResult(new Intent(activity, NormalCoinTaskActivity.class), requestCode);
    }

    private void requestTaskList() {
        requestData("NoahMetadata/OpenService/v1/Task/GetUserTaskList", RequestMapData.singleMap(), MineTaskBean.class, new RequestApi.HttpCallback() {

            @Override
            public void onFail(int errorCode, String errorMsg, boolean unifiedHandled) {
                // A toast appears only when the shared request layer has not already handled the
                // error.
                if (!unifiedHandled) {
                    ToastUtils.showToastShort("获取数据失败");
                }
            }

            @Override
            public void onSuccess(Object object, String tag) {
                taskBean = (MineTaskBean) object;
                // Clearing and refilling keeps the list objects the adapters were built with, and
                // notifyDataSetChanged then redraws both lists.
                todayTasks.clear();
                moreTasks.clear();
                todayTasks.addAll(taskBean.getData().getDayTaskList());
                moreTasks.addAll(taskBean.getData().getMoreTaskList());
                todayTaskAdapter.notifyDataSetChanged();
                moreTaskAdapter.notifyDataSetChanged();

                GlideTools.glideLoad(NormalCoinTaskActivity.this, taskBean.getData().getHeadPortrait(), ivAvatar, new RequestOptions());
                tvNickName.setText(taskBean.getData().getName());
                tvTopProgress.setText(getString(R.string.number_string, taskBean.getData().getEmpirical()));
                taskLevelTv.setText(getString(R.string.number_string, taskBean.getData().getUserLevel()));
                // The max is set before the progress so the value is not clamped to the old max.
                // With the default max of 100, a next-level value of 500 and an experience of 300,
                // setting progress first would pin it at 100.
                taskProgressPb.setMax(taskBean.getData().getNextLevelEmpirical());
                taskProgressPb.setProgress(taskBean.getData().getEmpirical());
                // Renders the experience against the next-level threshold, e.g. 300 and 500 as
                // "300/500" through the number_slash_number_string format.
                tvProgress.setText(getString(R.string.number_slash_number_string, taskBean.getData().getEmpirical(), taskBean.getData().getNextLevelEmpirical()));

            }
        });
    }

    private void requestTaskReward() {
        requestData("NoahActivity/OpenService/v1/TimeLimitActivity/GetTaskReward", RequestMapData.singleMap(), GetTaskRewardBean.class, false, new RequestApi.HttpCallback() {

            @Override
            public void onSuccess(Object object, String tag) {

                GetTaskRewardBean rewardBean = (GetTaskRewardBean) object;
                // The dialog is built only when the response, its data and its open flag are all
                // present and true.
                if (rewardBean != null && rewardBean.getData() != null && rewardBean.getData().isOpenStatus()) {
                    MineTaskDialog dialogFragment = new MineTaskDialog();
                    Bundle taskData = new Bundle();
                    // The image path goes to the dialog in its arguments under the key bg_url.
                    taskData.putString("bg_url", rewardBean.getData().getImgPath());
                    dialogFragment.setArguments(taskData);
                    dialogFragment.setDialogListener(new MineTaskDialog.DialogListener() {

                        @Override
                        public void close() {

                        }

                        @Override
                        public void share() {
                            // With no URL in the reward data, the share action does nothing.
                            if (TextUtils.isEmpty(rewardBean.getData().getOpenUrl())) {
                                return;
                            }
                            String url = rewardBean.getData().getOpenUrl();
                            if (!TextUtils.isEmpty(url)) {
                                if (url.contains("?")) {

                                    // Opens the reward URL in the in-app web view with requestCode
                                    // -1, so no result comes back.
                                    WebViewDetailActivity.launchActivity(NormalCoinTaskActivity.this, -1, url, true);
                                } else {

                                    WebViewDetailActivity.launchActivity(NormalCoinTaskActivity.this, -1, url, true);
                                }
                            }
                        }
                    });
                    // The dialog is added to the support fragment manager under a fixed tag.
                    dialogFragment.show(getSupportFragmentManager(), "mine_task_dialog");
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg, boolean unifiedHandled) {

            }
        });
    }

    /**
     * The title bar starts with the white back icon and an empty title. updateState then swaps the
     * icon, the title and the status bar mode as the fade fraction crosses 0.5.
     */
    private void initTitleBar() {
        blackBackIcon = ResourcesCompat.getDrawable(getResources(), R.mipmap.icon_back_black, null);
        whiteBackIcon = ResourcesCompat.getDrawable(getResources(), R.mipmap.icon_back_white, null);
        transparentProvider = (NoahTitleBarLayout.CommonTransparentProvider) noahTitleBarLayout.setActionProvider(this, new NoahTitleBarLayout.CommonTransparentProvider() {

            @Override
            public String getTitle() {
                return "";
            }

            @NonNull
            @Override
            public Drawable getNavigationIcon(Context context) {
                return whiteBackIcon;
            }

            @Override
            public void addOptionMenus(ViewGroup group) {
                // The group is cast to LinearLayout and emptied, so the bar shows no option menus.
                LinearLayout layout = (LinearLayout) group;
                layout.removeAllViews();
            }

            @Override
            public void needUpdateStateViews(List<View> viewList) {
                titleBarViews = viewList;
            }

            @Override
            public void updateState(float fraction) {
                // Scroll events that arrive before the provider has supplied its views are
                // ignored.
                if (titleBarViews == null) {
                    return;
                }
                // The background blends from white at fraction 0 to transparent at fraction 1, so
                // at 0.25 it is mostly white.
                titleBarViews.get(0).setBackgroundColor((Integer) argbEvaluator.evaluate(fraction, Color.WHITE, Color.TRANSPARENT));
                // Above 0.5, while the header still shows behind the bar, the bar uses the white
                // icon, no title and the dark status bar mode. At 0.5 or below it uses the black
                // icon, the task title and the light mode.
                if (fraction > 0.5f) {
                    ((Toolbar) titleBarViews.get(1)).setNavigationIcon(whiteBackIcon);
                    ((TextView) titleBarViews.get(2)).setText("");
                    QMUIStatusBarHelper.setStatusBarDarkMode(NormalCoinTaskActivity.this);

                } else {
                    ((Toolbar) titleBarViews.get(1)).setNavigationIcon(blackBackIcon);
                    ((TextView) titleBarViews.get(2)).setText(R.string.title_task_title);
                    QMUIStatusBarHelper.setStatusBarLightMode(NormalCoinTaskActivity.this);

                }
            }
        });
    }

    @Override
    protected void initUi() {
        // The status bar is made translucent so the header draws behind it, and dark mode matches
        // the white icon the bar starts with.
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        // Views are bound before initTitleBar and initView, since both read the bound fields.
        ButterKnife.bind(this);
        initTitleBar();
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_normal_mine_task;
    }

    @Override
    protected void onRequestSuccess(Object object, String tag) {

    }


    /**
     * The adapter is a non-static inner class, so it can call the activity's finish and use the
     * activity as a Context.
     */
    class DataAdapter extends BaseQuickAdapter<MineTaskBean.DataBean.TaskListBean, BaseViewHolder> {
        public DataAdapter(int layoutResId, @Nullable List<MineTaskBean.DataBean.TaskListBean> data) {
            super(layoutResId, data);
        }

        private void handleButtonClick(MineTaskBean.DataBean.TaskListBean item, View view) {
            // A button whose text equals this literal shares an invite link. Any other button with
            // a non-empty value opens that value as a URI.
            if (TextUtils.equals(item.getHandleSetup().getButtonText(), "去邀请")) {
                MineNormalUserCenterBean userCenterBean = SaveUserData.getInstance().getMineNormalUserCenterBean();
                // Without cached user-center data there is no invite code, so the click does
                // nothing.
                if (userCenterBean == null || userCenterBean.getData() == null) {
                    return;
                }
                // The %@ placeholder in the share page path is replaced with the user's invite
                // code.
                String shareUrl = RequestUrl.getInstance().getBaseNzpActivitie() + "Pages/ShareDownLoad/IndexMobile.html?Code=%@";
                shareUrl = shareUrl.replace("%@", userCenterBean.getData().getInviteCode());
                // The share result callbacks are empty, so completing, cancelling or failing the
                // share has no further effect here.
                ShareFragHelper.getInstance().commonWxUrlShare(NormalCoinTaskActivity.this, "示例应用", "示例应用", shareUrl, "", new ShareListenerAdapter() {

                    @Override
                    public void onShareCancel(PlatformType platformType) {

                    }

                    @Override
                    public void onShareComplete(PlatformType platformType) {

                    }

                    @Override
                    public void onShareError(PlatformType platformType, String errMsg) {

                    }
                });
                return;
            }
            if (!TextUtils.isEmpty(item.getHandleSetup().getButtonValue())) {
                // The activity finishes first, then SchemeFilterActivity is launched with the
                // button value parsed as a Uri.
                finish();
                SchemeFilterActivity.launchActivity(NormalCoinTaskActivity.this, -1, Uri.parse(item.getHandleSetup().getButtonValue()));
            }
        }

        @Override
        protected void convert(final BaseViewHolder helper, final MineTaskBean.DataBean.TaskListBean item) {
            helper.setText(R.id.tv_task_name, item.getName());
            helper.setText(R.id.tv_task_rate, item.getFinishRate());
            helper.setText(R.id.tv_task_remark, item.getRemark());
            if (item.isIsFinish()) {
                helper.setText(R.id.tv_finish, "已完成");
                helper.setGone(R.id.tv_finish, true);
                helper.setGone(R.id.tv_todo, false);
            } else {
                helper.setGone(R.id.tv_finish, false);
                helper.setGone(R.id.tv_todo, true);
                // Rows are recycled, so a row without handleSetup clears both the text and the
                // click listener; otherwise a listener left over from an earlier item would stay
                // attached.
                if (item.getHandleSetup() != null) {
                    helper.setText(R.id.tv_todo, item.getHandleSetup().getButtonText());
                    helper.getView(R.id.tv_todo).setOnClickListener(view -> handleButtonClick(item, view));
                } else {
                    helper.setText(R.id.tv_todo, "");
                    helper.getView(R.id.tv_todo).setOnClickListener(null);
                }
            }
        }
    }
}
