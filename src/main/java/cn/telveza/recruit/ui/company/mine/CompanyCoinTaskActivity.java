/*
 * Shows a company user's points task page: a header with avatar, nickname, usable and total points
 * with a progress bar, and a list of task rows fetched from the server. initUi sets up the status
 * bar, binds the views, then runs initTitleBar, initView and initData in that order. The scroll
 * listener set up in initView calls the title bar provider created first, and initData fires the
 * network request last. Scrolling moves the title bar between a transparent look with white icons
 * and an opaque white look with dark text. Tapping an unfinished task's button opens the URI it
 * carries.
 */
package cn.telveza.recruit.ui.company.mine;

import android.animation.ArgbEvaluator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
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
import cn.telveza.recruit.base.NZPApplication;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.base.NoahTitleBarLayout.CommonTransparentProvider;
import cn.telveza.recruit.base.SchemeFilterActivity;
import cn.telveza.recruit.bean.company.CompanyBaseUserInfoBean;
import cn.telveza.recruit.bean.me.MineCompanyTaskBean;
import cn.telveza.recruit.global.SaveUserData;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.util.imageloader.ImageLoaderHelper;
import cn.telveza.recruit.viewslib.view.scrollview.ListenedScrollView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 我的金币任务
 */
public class CompanyCoinTaskActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.noah_title_bar_layout)
    NoahTitleBarLayout noahTitleBarLayout;

    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_tile)
    TextView tvTile;
    @BindView(R.id.task_score_tv)
    TextView taskScoreTv;

    @BindView(R.id.rc_coin)
    RecyclerView rcCoin;
    /**
     * The two back icons are loaded once and swapped by updateState as the page scrolls.
     */
    private Drawable blackBackIcon;
    private Drawable whiteBackIcon;
    private CommonTransparentProvider titleBarProvider;
    /**
     * Views handed over by the title bar provider through needUpdateStateViews. updateState casts
     * index 1 to Toolbar and indexes 2 and 3 to TextView, so the list must keep that order.
     */
    private List<View> stateViews;
    private final ArgbEvaluator argbEvaluator = new ArgbEvaluator();
    private TextView coinHistoryTv;


    private DataAdapter taskAdapter;
    /**
     * Backing list shared with taskAdapter. The adapter position used in onItemChildClick indexes
     * straight into it, so the two must stay the same list.
     */
    private final List<MineCompanyTaskBean.DataBean.TaskListBean> taskList = new ArrayList<>();
    @BindView(R.id.task_level_tv)
    TextView taskLevelTv;
    @BindView(R.id.tv_nickName)
    TextView tvNickName;
    @BindView(R.id.task_progress_pb)
    ProgressBar taskProgressPb;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.content_sv)
    ListenedScrollView contentSv;
    /**
     * Window Y of the avatar after the first layout. It stays 0 until then, and the scroll handler
     * skips while it is 0.
     */
    private int avatarTop;

    private void initData() {
        // The layout id passed here is not used by DataAdapter; the row layouts are chosen per
        // view type in its constructor.
        taskAdapter = new DataAdapter(R.layout.rc_item_task_layout, taskList);
        taskAdapter.setOnItemClickListener(this);
        taskAdapter.setOnItemChildClickListener(this);
        rcCoin.setLayoutManager(new LinearLayoutManager(this));
        rcCoin.setHasFixedSize(true);
        rcCoin.setNestedScrollingEnabled(true);
        rcCoin.setAdapter(taskAdapter);
        // If no company user info is stored, the nickname and avatar keep their layout defaults.
        // The task request still goes out.
        CompanyBaseUserInfoBean userInfo = SaveUserData.getInstance().getCompanyUserInfo(this);
        if (userInfo != null && userInfo.getData() != null) {
            tvNickName.setText(userInfo.getData().getLoginName());
            ImageLoaderHelper.loadPersonPortrait(this, ivAvatar, userInfo.getData().getHeadPortrait());
        }
        requestTaskList();
    }

    private void initView() {
        contentSv.setOnScrollChanged(new ListenedScrollView.OnScrollChanged() {
            private final int[] location = new int[2];

            @Override
            public void onScroll(int l, int t, int oldl, int oldt) {
                // Skipping while avatarTop is 0 avoids dividing by zero before the first layout
                // has been measured.
                if (avatarTop > 0) {
                    ivAvatar.getLocationInWindow(location);
                    int avatarY = location[1];
                    // The avatar's current Y over its starting Y gives the state. For example,
                    // with avatarTop 400 and the avatar now at 100, the state is 0.25. A negative
                    // Y is clamped to 0, and a Y lower than the start is capped at 1.
                    titleBarProvider.updateState(Math.min(Math.max(avatarY, 0) * 1.0f / avatarTop, 1));
                }
            }
        });
        ivAvatar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int[]avatarLocation=new int[2];
                ivAvatar.getLocationInWindow(avatarLocation);
                avatarTop = avatarLocation[1];
                // Removing itself after the first call means avatarTop records only the initial
                // position, not positions reached while scrolling.
                ivAvatar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    private void initTitleBar() {
        blackBackIcon = ResourcesCompat.getDrawable(getResources(), R.mipmap.icon_back_black, null);
        whiteBackIcon = ResourcesCompat.getDrawable(getResources(), R.mipmap.icon_back_white, null);
        titleBarProvider = ((CommonTransparentProvider) noahTitleBarLayout
                .setActionProvider(this, new CommonTransparentProvider() {
                    @Override
                    public void addOptionMenus(ViewGroup viewGroup) {
                        LinearLayout optionGroup = ((LinearLayout) viewGroup);
                        optionGroup.removeAllViews();
                        coinHistoryTv = new TextView(CompanyCoinTaskActivity.this);
                        coinHistoryTv.setText("积分明细");
                        coinHistoryTv.setTextColor(getResources().getColor(R.color.common_white_text_color));
                        coinHistoryTv.setOnClickListener(v -> openCoinHistory(v));
                        // The history entry is added to the state views so it takes part in the
                        // colour changes driven by the provider.
                        stateViews.add(coinHistoryTv);
                        optionGroup.addView(coinHistoryTv);
                    }

                    private void openCoinHistory(View v) {
                        // A request code of -1 starts the history screen without asking for a
                        // result.
                        MineCompanyCoinHistoryActivity.launchActivity(CompanyCoinTaskActivity.this,-1,0);
                    }

                    @Override
                    public @NonNull
                    Drawable getNavigationIcon(Context context) {
                        return whiteBackIcon;
                    }

                    @Override
                    public void needUpdateStateViews(List<View> stateViews) {
                        CompanyCoinTaskActivity.this.stateViews = stateViews;
                    }

                    @Override
                    public void updateState(float state) {
                        if (stateViews == null) {
                            return;
                        }
                        // The evaluator runs from opaque white at state 0 to fully transparent at
                        // state 1. At state 0.25 the alpha is about 0xBF, so the bar is still
                        // mostly white.
                        stateViews.get(0)
                                .setBackgroundColor((Integer) argbEvaluator.evaluate(state, 0xFFFFFFFF, 0x00000000));
                        // Above 0.5 the avatar is still near its starting place, so the bar is
                        // treated as transparent: white back icon, no title, white text and light
                        // status bar icons. At 0.5 or below it switches to the black icon, the
                        // task title and dark text.
                        if (state > 0.5f) {
                            ((Toolbar) stateViews.get(1)).setNavigationIcon(whiteBackIcon);
                            ((TextView) stateViews.get(2)).setText("");
                            ((TextView) stateViews.get(3))
                                    .setTextColor(getResources().getColor(R.color.common_white_text_color));
                            QMUIStatusBarHelper.setStatusBarDarkMode(CompanyCoinTaskActivity.this);
                        } else {
                            ((Toolbar) stateViews.get(1)).setNavigationIcon(blackBackIcon);
                            ((TextView) stateViews.get(2)).setText(R.string.title_task_title);
                            ((TextView) stateViews.get(3))
                                    .setTextColor(getResources().getColor(R.color.common_dark_text_color));
                            QMUIStatusBarHelper.setStatusBarLightMode(CompanyCoinTaskActivity.this);
                        }
                    }

                    @Override
                    public String getTitle() {
                        return "";
                    }
                }));
    }

    private void requestTaskList() {
        requestData("NoahMetadata/OpenService/v1/Task/GetEnterpriseTaskList", RequestMapData.singleMap(), MineCompanyTaskBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onFail(int errorCode, String message, boolean isUnifyError) {
                // Failures flagged as unified errors produce no toast here.
                if (!isUnifyError) {
                    ToastUtils.showToastShort("获取任务失败");
                }
            }

            @Override
            public void onSuccess(Object data, String message) {
                MineCompanyTaskBean mineCompanyTaskBean = (MineCompanyTaskBean) data;
                if (mineCompanyTaskBean == null || mineCompanyTaskBean.getData() == null) {
                    return;
                }
                // The progress bar's maximum is the total points and its fill is the usable
                // points. The same two numbers fill the "usable/total" text through a two-argument
                // string resource.
                taskProgressPb.setMax(mineCompanyTaskBean.getData().getTotalIntegral());
                taskProgressPb.setProgress(mineCompanyTaskBean.getData().getUsableIntegral());
                tvProgress.setText(getResources().getString(R.string.number_slash_number_string, mineCompanyTaskBean.getData().getUsableIntegral(), mineCompanyTaskBean.getData().getTotalIntegral()));
                // The list is rebuilt on every success. Each non-empty group gets a type 1 title
                // row in front of it. For example, 2 daily tasks and 3 other tasks give 7 rows:
                // title, 2 tasks, title, 3 tasks. If both groups are null or empty, the list ends
                // up empty.
                taskList.clear();
                if (mineCompanyTaskBean.getData().getDayTaskList() != null && !mineCompanyTaskBean.getData().getDayTaskList().isEmpty()) {
                    MineCompanyTaskBean.DataBean.TaskListBean taskListBeanTitle = new MineCompanyTaskBean.DataBean.TaskListBean();
                    taskListBeanTitle.setType(1);
                    taskListBeanTitle.setTaskTypeText("今日任务");
                    taskList.add(taskListBeanTitle);
                    taskList.addAll(mineCompanyTaskBean.getData().getDayTaskList());
                }
                if (mineCompanyTaskBean.getData().getMoreTaskList() != null && !mineCompanyTaskBean.getData().getMoreTaskList().isEmpty()) {
                    MineCompanyTaskBean.DataBean.TaskListBean taskListBeanTitle = new MineCompanyTaskBean.DataBean.TaskListBean();
                    taskListBeanTitle.setType(1);
                    taskListBeanTitle.setTaskTypeText("普通任务");
                    taskList.add(taskListBeanTitle);
                    taskList.addAll(mineCompanyTaskBean.getData().getMoreTaskList());
                }

                taskAdapter.notifyDataSetChanged();
                taskScoreTv.setText(String.format(Locale.getDefault(), "%d", mineCompanyTaskBean.getData().getUsableIntegral()));
            }
        });
    }

    /**
     * A negative requestCode such as -1 starts the screen without a result being returned.
     */
    public static void launchActivity(Activity activity, @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode) {
        Intent intent = new Intent(activity, CompanyCoinTaskActivity.class);

        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_company_mine_task;
    }

    @Override
    protected void initUi() {
        // The status bar is made translucent before binding, so the content, and with it the title
        // bar, draws beneath it.
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        ButterKnife.bind(this);

        initTitleBar();

        initView();
        initData();
    }

    @Override
    protected void onRequestSuccess(Object data, String tag) {

    }

    @Override
    protected void onRequestFail(int code, String msg, String tag) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.tv_todo:
                // Only rows whose handle setup has a non-empty button value launch anything. The
                // value is parsed as a URI and given to SchemeFilterActivity.
                if (taskList != null && taskList.get(position) != null
                        && taskList.get(position).getHandleSetup() != null
                        && !TextUtils.isEmpty(taskList.get(position).getHandleSetup().getButtonValue())) {

                    SchemeFilterActivity.launchActivity(this, -1, Uri.parse(taskList.get(position).getHandleSetup().getButtonValue()));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    /**
     * Renders two row kinds: type 0 for a task and type 1 for a group title. The title rows are
     * built with setType(1) in requestTaskList.
     */
    static class DataAdapter extends BaseMultiItemQuickAdapter<MineCompanyTaskBean.DataBean.TaskListBean, BaseViewHolder> {

        public DataAdapter(int example_like_list, @Nullable List<MineCompanyTaskBean.DataBean.TaskListBean> items) {
            super(items);
            addItemType(0, R.layout.rc_item_task_layout);
            addItemType(1, R.layout.rc_item_task_title_layout);
        }


        @Override
        protected void convert(final BaseViewHolder helper, final MineCompanyTaskBean.DataBean.TaskListBean item) {
            switch (helper.getItemViewType()) {
                case 0:
                    // Loads with the row's view, so the request follows the hosting activity. The
                    // image goes straight into the ImageView, which replaces any earlier request
                    // on a reused holder.
                    Glide.with(helper.itemView)
                            .load(item.getTaskImageUrl())
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .into((ImageView) helper.getView(R.id.iv_task));
                    helper.setText(R.id.tv_task_name, item.getName());
                    helper.setText(R.id.tv_task_rate, item.getFinishRate());
                    // setVisible(false) makes the remark invisible but keeps its space, unlike the
                    // setGone calls below, which remove the view.
                    if (!TextUtils.isEmpty(item.getRemark())) {
                        helper.setVisible(R.id.tv_task_remark, true);
                        helper.setText(R.id.tv_task_remark, item.getRemark());
                    } else {
                        helper.setVisible(R.id.tv_task_remark, false);
                    }

                    helper.setGone(R.id.tv_finish, item.isIsFinish());
                    helper.setGone(R.id.tv_todo, !item.isIsFinish());

                    if (item.getHandleSetup() != null) {
                        // Both buttons get the same text, so whichever one is visible shows the
                        // server's button text. Without a handle setup, a reused holder keeps its
                        // earlier text.
                        helper.setText(R.id.tv_finish, item.getHandleSetup().getButtonText());
                        helper.setText(R.id.tv_todo, item.getHandleSetup().getButtonText());
                    }
                    if (!item.isIsFinish()) {
                        helper.addOnClickListener(R.id.tv_todo);
                    }
                    break;
                case 1:
                    helper.setText(R.id.title_bar_tv, item.getTaskTypeText());
                    // The separator above a title is hidden only on the first row, so the first
                    // group has no line over it.
                    helper.setGone(R.id.top_interval_line_view, helper.getAdapterPosition() > 0);
                    break;
                default:
                    break;
            }

        }
    }
}
