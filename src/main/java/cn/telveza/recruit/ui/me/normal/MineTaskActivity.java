/*
 * Shows the task page: a header with avatar, nickname, level and experience progress, and two
 * vertical lists of daily and extra tasks. initUi binds the views, attaches one TaskAdapter to
 * each list, and then sends two requests. Each reply comes back through onRequestSuccess, which
 * compares the tag with each endpoint URL. The task-list reply refills the adapters' backing lists
 * in place and fills the header. The reward reply may open a dialog. Each task row shows either a
 * finished marker or an action button, which either shares an invite link or passes a URI to the
 * scheme router.
 */
package cn.telveza.recruit.ui.me.normal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.SchemeFilterActivity;
import cn.telveza.recruit.base.ShareFragHelper;
import cn.telveza.recruit.bean.job.GetTaskRewardBean;
import cn.telveza.recruit.bean.me.MineNormalUserCenterBean;
import cn.telveza.recruit.bean.me.MineTaskBean;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.circle.dialog.MineTaskDialog;
import cn.telveza.recruit.util.Glide.GlideTools;
import cn.telveza.recruit.wigt.SaveUserData;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MineTaskActivity extends BaseActivity {
    @BindView(R.id.rc_today_task)
    RecyclerView rcTodayTask;
    @BindView(R.id.rc_more_task)
    RecyclerView rcMoreTask;
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tv_nickName)
    TextView tvNickName;
    @BindView(R.id.tv_top_progress)
    TextView tvTopProgress;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.task_progress_pb)
    ProgressBar taskProgressPb;
    @BindView(R.id.tv_progress_info)
    TextView tvProgressInfo;

    /**
     * The activity itself, used as the Context for the layout managers and the avatar image load.
     */
    Context mContext=this;
    /**
     * Holds the latest task-list reply; it stays null until that request succeeds.
     */
    MineTaskBean taskBean;
    TaskAdapter todayAdapter;
    TaskAdapter moreAdapter;
    
    /**
     * These exact List instances are handed to the adapters in initView, so a refresh must clear
     * and addAll them; assigning a new list would leave the adapters showing the old one.
     */
    List<MineTaskBean.DataBean.TaskListBean> todayTaskList=new ArrayList<>();
    List<MineTaskBean.DataBean.TaskListBean> moreTaskList=new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_task;
    }

    @Override
    protected void initUi() {
        // Binding must come before initView, which reads rcTodayTask and rcMoreTask.
        ButterKnife.bind(this);
        setToolBarTitleAndBack(R.string.title_task_title, false);
        initView();
        // Both requests are sent back to back, so their replies can arrive in either order; each
        // reply has its own branch in onRequestSuccess.
        requestTaskList();//获取任务列表
        requestTaskReward();//任务奖励弹框
    }

    private void requestTaskList() {
        // The same URL string is compared against the tag in onRequestSuccess, so any change here
        // must also be made there.
        String taskListUrl = "https://openapi.jobsite.example/MetadataService/OpenService/v1/Task/GetUserTaskList";
        requestData(taskListUrl, RequestMapData.singleMap(), MineTaskBean.class,"");
    }
    
    private void requestTaskReward(){
        // As with the task list, this URL doubles as the key for the reward branch in
        // onRequestSuccess.
        String taskListUrl = "https://openapi.jobsite.example/ActivityService/OpenService/v1/TimeLimitActivity/GetTaskReward";
        requestData(taskListUrl, RequestMapData.singleMap(), GetTaskRewardBean.class,"");
    }

    private void initView() {
        // Two managers are needed because a LayoutManager can be attached to only one RecyclerView
        // at a time.
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        final LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);

        todayAdapter = new TaskAdapter(R.layout.rc_item_task_layout, todayTaskList);
        rcTodayTask.setLayoutManager(linearLayoutManager);
        rcTodayTask.setHasFixedSize(true);
        rcTodayTask.setNestedScrollingEnabled(true);
        rcTodayTask.setAdapter(todayAdapter);

        moreAdapter = new TaskAdapter(R.layout.rc_item_task_layout, moreTaskList);
        rcMoreTask.setLayoutManager(linearLayoutManager1);
        rcMoreTask.setHasFixedSize(true);
        rcMoreTask.setNestedScrollingEnabled(true);
        rcMoreTask.setAdapter(moreAdapter);
    }

    /**
     * Shared by both lists; it binds one task into rc_item_task_layout.
     */
    class TaskAdapter extends BaseQuickAdapter<MineTaskBean.DataBean.TaskListBean, BaseViewHolder> {


        public TaskAdapter(int layoutResId, @Nullable List<MineTaskBean.DataBean.TaskListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final MineTaskBean.DataBean.TaskListBean item) {
            // Each row loads its own task image; the request is tied to the activity's lifecycle
            // through Glide.with.
            Glide.with(MineTaskActivity.this).load(item.getTaskImageUrl()).into((ImageView) helper.getView(R.id.iv_task));

            helper.setText(R.id.tv_task_name, item.getName());
            helper.setText(R.id.tv_task_rate, item.getFinishRate());
            helper.setText(R.id.tv_task_remark, item.getRemark());
            // The two branches toggle tv_finish and tv_todo in opposite directions, so only one of
            // the pair shows per row.
            boolean finish = item.isIsFinish();
            if (finish) {
                helper.setGone(R.id.tv_finish, true);
                helper.setGone(R.id.tv_todo, false);
            } else {
                helper.setGone(R.id.tv_finish, false);
                helper.setGone(R.id.tv_todo, true);
                // Rows are recycled, so a task without a handle setup clears the button text and
                // listener; otherwise a reused row would keep the previous task's action.
                if (item.getHandleSetup() != null) {
                    helper.setText(R.id.tv_todo, item.getHandleSetup().getButtonText());
                    helper.getView(R.id.tv_todo).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A button whose text equals this fixed label shares an invite link;
                            // any other button uses its value as a URI.
                            if(TextUtils.equals(item.getHandleSetup().getButtonText(),"去邀请")){
                                MineNormalUserCenterBean mineNormalUserCenterBean = SaveUserData.getInstance().getMineNormalUserCenterBean();
                                // The invite code comes from the cached user-center data; if that
                                // cache is missing, the tap does nothing.
                                if(mineNormalUserCenterBean!=null&&mineNormalUserCenterBean.getData()!=null){
                                    // The "%@" placeholder is replaced with the invite code, so a
                                    // code of ABC ends the link with "?Code=ABC".
                                    String url = "https://activity.jobsite.example/Pages/ShareDownLoad/IndexMobile.html?Code=%@".replace("%@",mineNormalUserCenterBean.getData().getInviteCode());
                                    
                                    ShareFragHelper.getInstance().commonWxUrlShare(MineTaskActivity.this,"JobHub","JobHub",url,"",new MineTaskShareListener(TaskAdapter.this));
                                }
                            }else{
                                // An empty button value makes the tap a no-op. Otherwise this page
                                // finishes before the scheme router starts with request code 0, so
                                // it is not left underneath.
                                if (!TextUtils.isEmpty(item.getHandleSetup().getButtonValue())) {
                                    MineTaskActivity.this.finish();
                                    SchemeFilterActivity.launchActivity(MineTaskActivity.this, 0, Uri.parse(item.getHandleSetup().getButtonValue()));
                                }
                            }
                        }
                    });
                } else {
                    helper.setText(R.id.tv_todo, "");
                    helper.getView(R.id.tv_todo).setOnClickListener(null);
                }
            }
        }
    }

    @Override
    protected void onRequestSuccess(Object entity, String tag) {
        // Replies that arrive once the activity is finishing are dropped, so no views of a closing
        // page are touched.
        if (isFinishing()) {
            return;
        }
        if(tag.equals("https://openapi.jobsite.example/MetadataService/OpenService/v1/Task/GetUserTaskList")){
            // The cast relies on this tag being used only for the task-list request, which was
            // made with MineTaskBean.class.
            taskBean = (MineTaskBean) entity;
            //需要拿出今日任务和更多任务，然后刷新页面
            // 1：顶部：头像，任务进度
            // 2：今日任务列表
            // 3：更多任务列表
            todayTaskList.clear();
            moreTaskList.clear();
            // Both lists must be non-null in the reply; addAll throws on null.
            todayTaskList.addAll(taskBean.getData().getDayTaskList());
            moreTaskList.addAll(taskBean.getData().getMoreTaskList());

            todayAdapter.notifyDataSetChanged();
            moreAdapter.notifyDataSetChanged();

            GlideTools.glideLoad(mContext, taskBean.getData().getHeadPortrait(), ivAvatar, new RequestOptions());
            tvNickName.setText(taskBean.getData().getName());
            // Appending "" turns the number into text, so setText does not treat it as a string
            // resource id.
            tvTopProgress.setText(taskBean.getData().getEmpirical()+"");
            tvLevel.setText("LV"+taskBean.getData().getUserLevel());
            //进度条赋值
            taskProgressPb.setMax(taskBean.getData().getNextLevelEmpirical());
            taskProgressPb.setProgress(taskBean.getData().getEmpirical());

            //经验值赋值
            tvProgress.setText(String.format(Locale.getDefault(),"%d/%d", taskBean.getData().getEmpirical(), taskBean.getData().getNextLevelEmpirical()));
            tvProgressInfo.setText(String.format(Locale.getDefault(),"每日经验上限为%d/%d",taskBean.getData().getNextLevelEmpirical(),taskBean.getData().getEmpirical()));
            // The info text is filled in but kept INVISIBLE, so it still takes up its layout
            // space.
            tvProgressInfo.setVisibility(View.INVISIBLE);
        }else if(tag.equals("https://openapi.jobsite.example/ActivityService/OpenService/v1/TimeLimitActivity/GetTaskReward")){
            GetTaskRewardBean getTaskRewardBean = (GetTaskRewardBean) entity;
            // The dialog opens only when the reply has data and its open status is true.
            if(getTaskRewardBean!=null&&getTaskRewardBean.getData()!=null&&getTaskRewardBean.getData().isOpenStatus()){
                MineTaskDialog mineTaskDialog=new MineTaskDialog();
                Bundle arguments = new Bundle();
                // The dialog reads its background image from the "bg_url" argument.
                arguments.putString("bg_url",getTaskRewardBean.getData().getImgPath());
                mineTaskDialog.setArguments(arguments);
                mineTaskDialog.setDialogListener(new TaskRewardDialogListener(this, getTaskRewardBean));
                // The fragment tag lets the fragment manager find this dialog later by name.
                mineTaskDialog.show(getSupportFragmentManager(),"mine_task_dialog");
            }
        }
    }

    /**
     * Failures are ignored, so the lists stay empty and the header keeps its layout defaults.
     */
    @Override
    protected void onRequestFail(String url, String error) {
    }


    /**
     * Started for a result; the request code must fit in 0 to Short.MAX_VALUE.
     */
    public static void launchActivity(Activity activity, @IntRange(from = 0, to = Short.MAX_VALUE) int requestCode) {
        Intent intent = new Intent(activity, MineTaskActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
