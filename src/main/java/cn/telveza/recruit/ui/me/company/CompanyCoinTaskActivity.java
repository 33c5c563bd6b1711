/*
 * Shows an enterprise account's coin tasks and its usable coin balance. initUi binds the views,
 * builds a two-type adapter over taskList and sends one task-list request. onRequestSuccess
 * rebuilds taskList with a header row before each non-empty group, refreshes the adapter and
 * writes the balance. A to-do button that has a handle setup sends its click to onItemChildClick,
 * which opens the setup's button value as a URI through SchemeFilterActivity. Tapping the card
 * opens the coin history screen.
 */
package cn.telveza.recruit.ui.me.company;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.NZPApplication;
import cn.telveza.recruit.base.SchemeFilterActivity;
import cn.telveza.recruit.bean.me.MineCompanyTaskBean;
import cn.telveza.recruit.net.RequestMapData;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CompanyCoinTaskActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.cardview)
    CardView cardview;
    @BindView(R.id.tv_tile)
    TextView tvTile;
    @BindView(R.id.tv_coin)
    TextView tv_coin;
    @BindView(R.id.rc_coin)
    RecyclerView rcCoin;
    CoinTaskAdapter adapter;

    /**
     * The adapter and the success handler share this list. The adapter is built over this very
     * list, so it is refilled in place, never replaced. Header rows and task rows sit side by side
     * in it, so an adapter position indexes it directly.
     */
    List<MineCompanyTaskBean.DataBean.TaskListBean> taskList = new ArrayList<>();


    private void loadTaskList() {
        // The reply comes back through onRequestSuccess, which matches on this same URL string, so
        // the two strings must stay identical.
        requestData("https://openapi.jobsite.example/Metadata/OpenService/v1/Task/GetEnterpriseTaskList", RequestMapData.singleMap(), MineCompanyTaskBean.class, "");
    }

    /**
     * 启动方法
     *
     * @param activity
     * @param requestCode
     */
    public static void launchActivity(Activity activity, @IntRange(from = 0, to = Short.MAX_VALUE) int requestCode) {
        // The annotation limits requestCode to 0 through Short.MAX_VALUE.
        Intent intent = new Intent(activity, CompanyCoinTaskActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initUi() {
        // Binding must come first, because rcCoin and tv_coin stay null until ButterKnife fills
        // them and both are used below and in onRequestSuccess.
        ButterKnife.bind(this);
        setToolBarTitleAndBack(R.string.title_task_title, false);

        adapter = new CoinTaskAdapter(R.layout.rc_item_task_layout, taskList);
        // Both listeners are this activity. onItemChildClick only receives clicks from views that
        // convert registers with addOnClickListener.
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        rcCoin.setLayoutManager(new LinearLayoutManager(mContext));
        rcCoin.setHasFixedSize(true);
        rcCoin.setNestedScrollingEnabled(true);
        rcCoin.setAdapter(adapter);
        // The request is sent only after the adapter is attached, so the success handler always
        // has an adapter to refresh.
        loadTaskList();


    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_coin_task;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {


    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the to-do button is handled. The chain of checks skips a row that has no handle
        // setup or has an empty button value. The position indexes taskList directly: with two day
        // tasks, position 1 is the first task and position 3 is the second header.
        if (view.getId() == R.id.tv_todo) {
            if (taskList != null && taskList.get(position) != null && taskList.get(position).getHandleSetup() != null) {
                if (!TextUtils.isEmpty(taskList.get(position).getHandleSetup().getButtonValue())) {
                    SchemeFilterActivity.launchActivity(this, 0, Uri.parse(taskList.get(position).getHandleSetup().getButtonValue()));

                }
            }
        }

    }



    /**
     * Each row's layout is chosen by the type its bean reports: type 0 is a task row and type 1 is
     * a section header that carries only its type text.
     */
    static class CoinTaskAdapter extends BaseMultiItemQuickAdapter<MineCompanyTaskBean.DataBean.TaskListBean, BaseViewHolder> {


        public CoinTaskAdapter(int layoutResId, @Nullable List<MineCompanyTaskBean.DataBean.TaskListBean> data) {
            super(data);
            addItemType(0, R.layout.rc_item_task_layout);
            addItemType(1, R.layout.rc_item_task_title_layout);
        }


        @Override
        protected void convert(BaseViewHolder helper, MineCompanyTaskBean.DataBean.TaskListBean item) {


            // Switching on the holder's view type keeps each branch to the views its layout has.
            // The title view exists only in the header layout.
            switch (helper.getItemViewType()) {
                case 0:

                    // Glide is given the row's view, so the load follows this activity and a
                    // reused holder's ImageView drops its earlier request. RESOURCE caches only the
                    // decoded resource.
                    Glide.with(helper.itemView).load(item.getTaskImageUrl()).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into((ImageView) helper.getView(R.id.iv_task));
                    helper.setText(R.id.tv_task_name, item.getName());

                    helper.setText(R.id.tv_task_rate, item.getFinishRate());
                    // A null or empty remark hides the remark view instead of showing blank text.
                    if (!TextUtils.isEmpty(item.getRemark())) {
                        helper.setVisible(R.id.tv_task_remark, true);
                        helper.setText(R.id.tv_task_remark, item.getRemark());

                    } else {
                        helper.setVisible(R.id.tv_task_remark, false);

                    }

                    // setGone(id, true) shows a view and false removes it. A finished task shows
                    // tv_finish without the button. An unfinished task shows the button, and gets
                    // the button text and click registration only if it has a handle setup.
                    if (item.isIsFinish()) {
                        helper.setGone(R.id.tv_finish, true);
                        helper.setGone(R.id.tv_todo, false);
                    } else {
                        helper.setGone(R.id.tv_finish, false);
                        helper.setGone(R.id.tv_todo, true);
                        if (item.getHandleSetup() != null) {
                            helper.setText(R.id.tv_todo, item.getHandleSetup().getButtonText());
                            helper.addOnClickListener(R.id.tv_todo);

                        }
                    }

                    break;
                case 1:
                    helper.setText(R.id.title_bar_tv, item.getTaskTypeText());

                    break;
            }


        }


    }


    /**
     * 请求成功处理
     *
     * @param t   返回的数据对象
     * @param url 请求地址
     */
    @Override
    protected void onRequestSuccess(Object t, String url) {
        // A reply that arrives after finish() is dropped, so the views of a closing screen are not
        // touched.
        if (isFinishing()) {
            return;
        }

        // Requests are told apart by URL, and any other URL is ignored here.
        if (url.equals("https://openapi.jobsite.example/Metadata/OpenService/v1/Task/GetEnterpriseTaskList")) {
            MineCompanyTaskBean normalUserCenterBean = (MineCompanyTaskBean) t;
            if (normalUserCenterBean != null && normalUserCenterBean.getData() != null) {
                // Clearing before refilling stops repeated loads from duplicating rows. Two daily
                // tasks and three other tasks give seven rows: header, 2 tasks, header, 3 tasks. A
                // null or empty group adds no header.
                taskList.clear();
                if (normalUserCenterBean.getData().getDayTaskList() != null && !normalUserCenterBean.getData().getDayTaskList().isEmpty()) {
                    MineCompanyTaskBean.DataBean.TaskListBean dayType = new MineCompanyTaskBean.DataBean.TaskListBean();
                    dayType.setType(1);
                    dayType.setTaskTypeText("今日任务");
                    taskList.add(dayType);
                    taskList.addAll(normalUserCenterBean.getData().getDayTaskList());
                }
                if (normalUserCenterBean.getData().getMoreTaskList() != null && !normalUserCenterBean.getData().getMoreTaskList().isEmpty()) {
                    MineCompanyTaskBean.DataBean.TaskListBean dayType = new MineCompanyTaskBean.DataBean.TaskListBean();
                    dayType.setType(1);
                    dayType.setTaskTypeText("普通任务");

                    taskList.add(dayType);

                    taskList.addAll(normalUserCenterBean.getData().getMoreTaskList());
                }

                adapter.notifyDataSetChanged();


                // The balance is written with %d in the default locale, so 120 shows as 120. It is
                // set only when the response data is non-null.
                tv_coin.setText(String.format(Locale.getDefault(), "%d", normalUserCenterBean.getData().getUsableIntegral()));

            }
        }
    }

    /**
     * 请求失败处理
     *
     * @param code
     * @param error
     */
    @Override
    protected void onRequestFail(String code, String error) {

    }

    @OnClick(R.id.cardview)
    public void onViewClicked() {
        // Tapping the balance card opens MineCompanyCoinHistoryActivity.
        BaseActivity.gotoActivity(mContext, MineCompanyCoinHistoryActivity.class);

    }
}
