/*
 * Shows an enterprise's weekly vitality tasks together with its total vitality and rank. initUi
 * attaches a single-layout adapter over taskList and requests the list. onRequestSuccess refills
 * taskList, writes the total and the rank, and refreshes the adapter. An unfinished row's button
 * either shares an invite link or finishes this screen and opens the button's URI through
 * SchemeFilterActivity.
 */
package cn.telveza.recruit.ui.me.company;

import android.net.Uri;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.SchemeFilterActivity;
import cn.telveza.recruit.base.ShareFragHelper;
import cn.telveza.recruit.bean.company.CompanyLiveListBean;
import cn.telveza.recruit.bean.me.MineNormalUserCenterBean;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.wigt.SaveUserData;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CompanyLiveListTaskActivity extends BaseActivity {

    @BindView(R.id.rc_coin)
    RecyclerView rcCoin;
    LiveTaskAdapter adapter;
    @BindView(R.id.tv_totalLive)
    TextView tvTotalLive;

    @BindView(R.id.tv_rankNo)
    TextView tvRankNo;
    /**
     * The adapter is built over this list, so the success handler refills it in place and then
     * notifies the adapter.
     */
    List<CompanyLiveListBean.DataBean.TaskListBean> taskList = new ArrayList<>();

    private void loadTaskList() {
        requestData("https://openapi.jobsite.example/Activity/OpenService/V1/EnterpriseLively/GetEnterpriseLivelyTaskList", RequestMapData.singleMap(), CompanyLiveListBean.class, "");
    }

    @Override
    protected void initUi() {
        ButterKnife.bind(this);
        setToolBarTitleAndBack(R.string.title_live, false);
        // No item click listeners are set. The only click handling is on each row's to-do button,
        // inside convert.
        adapter = new LiveTaskAdapter(R.layout.rc_item_live_list, taskList);

        rcCoin.setLayoutManager(new LinearLayoutManager(mContext));
        rcCoin.setHasFixedSize(true);
        rcCoin.setNestedScrollingEnabled(true);
        rcCoin.setAdapter(adapter);
        loadTaskList();


    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_task;
    }

    /**
     * 请求失败处理
     *
     * @param code
     * @param error
     */
    @Override
    protected void onRequestFail(String code, String error) {
        // A failure after finish() is ignored. Otherwise the toast shows the message, which the
        // caller passes first.
        if (isFinishing()) {
            return;
        }
        ToastUtils.showToastShort(code);

    }

    /**
     * 请求成功处理
     *
     * @param t   返回的数据对象
     * @param url 请求地址
     */
    @Override
    protected void onRequestSuccess(Object t, String url) {
        if (isFinishing()) {
            return;
        }

        // Only the vitality task URL is handled. Old rows are cleared first so a reload does not
        // duplicate them.
        if (url.equals("https://openapi.jobsite.example/Activity/OpenService/V1/EnterpriseLively/GetEnterpriseLivelyTaskList")) {
            CompanyLiveListBean normalUserCenterBean = (CompanyLiveListBean) t;

            taskList.clear();

            taskList.addAll(normalUserCenterBean.getData().getTaskList());

            tvTotalLive.setText("本周企业当前总活力值：" + normalUserCenterBean.getData().getLivelyNumber());
            // The rank goes between the label's prefix and suffix, so rank 3 reads 当前排名：第3名.
            tvRankNo.setText("当前排名：第" + normalUserCenterBean.getData().getLivelyRank() + "名");
            adapter.notifyDataSetChanged();


        }
    }

    /**
     * A non-static inner class, so a row click can call finish() and pass the activity to the
     * share and scheme helpers.
     */
    class LiveTaskAdapter extends BaseQuickAdapter<CompanyLiveListBean.DataBean.TaskListBean, BaseViewHolder> {


        public LiveTaskAdapter(int layoutResId, @Nullable List<CompanyLiveListBean.DataBean.TaskListBean> data) {
            super(layoutResId, data);


        }


        @Override
        protected void convert(BaseViewHolder helper, CompanyLiveListBean.DataBean.TaskListBean item) {

            helper.setText(R.id.tv_task_name, item.getName());
            // Progress reads as done over limit, such as 1/3. The progress view shows only when
            // getLimitType() returns 2.
            helper.setText(R.id.tv_task_coin, item.getFinishDescribe() + "/" + item.getFinishLimitDescribe());

            if (item.getLimitType() != 2) {
                helper.setGone(R.id.task_progress, false);

            } else {
                helper.setGone(R.id.task_progress, true);
            }

            // The rate is the vitality per completion followed by the unit text, so 5 gives
            // 5活力值/次.
            helper.setText(R.id.tv_task_rate, item.getLimitLivelyNumber() + "活力值/次");

            // setGone(id, true) shows a view and false removes it, so a finished row shows
            // tv_finish and an unfinished row shows tv_todo.
            if (item.isIsFinish()) {
                helper.setGone(R.id.tv_finish, true);
                helper.setGone(R.id.tv_todo, false);
            } else {
                helper.setGone(R.id.tv_finish, false);
                helper.setGone(R.id.tv_todo, true);
                if (item.getHandleSetup() != null) {

                    helper.setText(R.id.tv_todo, item.getHandleSetup().getButtonText());
                    // The listener is set again on every bind because holders are reused and the
                    // lambda captures this row's item.
                    helper.getView(R.id.tv_todo).setOnClickListener(v -> {
                        // The invite action is chosen by the button text. It shares a link whose
                        // %@ placeholder is replaced by the saved user's invite code, and does
                        // nothing when no user data is saved. Inside the lambda, this is the
                        // adapter, which is what the share listener receives.
                        if (TextUtils.equals(item.getHandleSetup().getButtonText(), "去邀请")) {

                            MineNormalUserCenterBean normalUserCenterBean = SaveUserData.getInstance().getMineNormalUserCenterBean();
                            if (normalUserCenterBean != null && normalUserCenterBean.getData() != null) {
                                String inviteUrl = "https://activitie.jobsite.example/Pages/ShareDownLoad/IndexMobile.html?Code=%@".replace("%@", normalUserCenterBean.getData().getInviteCode());
                                ShareFragHelper.getInstance().commonWxUrlShare(CompanyLiveListTaskActivity.this,
                                        "职场助手", "职场助手", inviteUrl, "", new CompanyLiveListShareListener(this));
                            }


                        } else {
                            if (!TextUtils.isEmpty(item.getHandleSetup().getButtonValue())) {

                               // finish() does not stop this lambda, so the scheme target is still
                               // launched after this screen is told to close.
                               finish();
                                SchemeFilterActivity.launchActivity(CompanyLiveListTaskActivity.this, 0, Uri.parse(item.getHandleSetup().getButtonValue()));

                            }
                        }
                    });

                } else {
                    // Without a handle setup, the reused button's text and its earlier listener
                    // are cleared so the button cannot act for another row.
                    helper.setText(R.id.tv_todo, "");
                    helper.getView(R.id.tv_todo).setOnClickListener(null);
                }
            }


        }


    }


}
