/*
 * Lets the user pick one position from a three-level menu fetched from the position-list service,
 * or by typing a name, and returns its id and name to the caller. requestPositionList fills the
 * first column. A first-column tap runs loadLevelTwoMenu, which fills the second column and fills
 * the third with the children of the first second-level entry, and a second-column tap refills the
 * third. A third-column tap or a search result tap sets the result and closes, and the search list
 * replaces the menu frame while the query text is non-empty.
 */
package cn.telveza.recruit.ui.normal.usercv;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.IntRange;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.bean.job.JobPositionBean;
import cn.telveza.recruit.bean.job.SearchJobPositionBean;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.comm.usercv.BaseCvRecycleView;
import cn.telveza.recruit.ui.comm.usercv.choose.CvJobPositionOneRcView;
import cn.telveza.recruit.ui.comm.usercv.choose.CvJobPositionSearchRcView;
import cn.telveza.recruit.ui.comm.usercv.choose.CvJobPositionThreeRcView;
import cn.telveza.recruit.ui.comm.usercv.choose.CvJobPositionTwoRcView;
import cn.telveza.recruit.util.LogUtil;
import cn.telveza.recruit.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 选择期望职位页面
 */

public class ChooseJobIntentPostActivity extends BaseActivity {

    @BindView(R.id.searchView)
    SearchView searchView;
    @BindView(R.id.rc_searchContent)
    RecyclerView rcSearchContent;
    @BindView(R.id.fl_menu)
    FrameLayout flMenu;
    @BindView(R.id.rc_menuOne)
    RecyclerView rcMenuOne;
    @BindView(R.id.rc_menu_two)
    RecyclerView rcMenuTwo;
    @BindView(R.id.rc_menu_three)
    RecyclerView rcMenuThree;
    @BindView(R.id.ll_twoMenu)
    LinearLayout llTwoMenu;
    @BindView(R.id.btn_choose)
    Button btnChoose;

    CvJobPositionOneRcView levelOneView;
    CvJobPositionTwoRcView levelTwoView;
    CvJobPositionThreeRcView levelThreeView;
    CvJobPositionSearchRcView searchRcView;

    JobPositionBean jobPositionBean;
    /**
     * Defaulted to the first third-level entry whenever the third column is refilled, then
     * overwritten by a third-column tap just before it is returned.
     */
    JobPositionBean.ChildrenBean selectedChildBean;
    List<SearchJobPositionBean> searchResults = new ArrayList<>();


    /**
     * 子列表加载
     *
     * @param parentPosition 一级类别的选中位置
     */
    private void loadLevelTwoMenu(int parentPosition) {
        // final so the second-column listener below reads this same list when tapped.
        final List<JobPositionBean.ChildrenBean> twoLvs = jobPositionBean.getData().get(parentPosition).getChildren();
        levelTwoView.onLoadData(twoLvs);
        llTwoMenu.setVisibility(View.VISIBLE);
        // A new listener is attached each time a first-level entry is tapped, and it reads twoLvs
        // from this call.
        levelTwoView.addItemClickListener(new BaseCvRecycleView.OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                //二级列表的点击事件
                levelThreeView.onLoadData(twoLvs.get(position).getChildren());
                // Tapping a second-level entry defaults the choice to its first third-level child,
                // when it has one.
                if (!twoLvs.get(position).getChildren().isEmpty()) {
                    selectedChildBean = twoLvs.get(position).getChildren().get(0);
                }
            }
        });
        // The third column starts with the first second-level entry's children, e.g. after tapping
        // first-level entry 2 it shows the positions under entry 2's first child.
        levelThreeView.onLoadData(twoLvs.get(0).getChildren());
        selectedChildBean = levelThreeView.getDataList().get(0);
        levelThreeView.addItemClickListener(new BaseCvRecycleView.OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                // Position indexes the third column's current data, which holds the children of
                // the last tapped second-level entry.
                selectedChildBean = levelThreeView.getDataList().get(position);
                Intent intent = new Intent();
                intent.putExtra("position_id", selectedChildBean.getPositionID());
                intent.putExtra("position_name", selectedChildBean.getPositionName());
                setResult(RESULT_OK, intent);
                finish();
            }
        });

    }


    private void requestPositionList() {
        Map<String, Object> map = RequestMapData.singleMap();
        // Format is sent as the string "0" along with the common parameters.
        map.put("Format", "0");
        requestData("NoahMetadata/OpenService/V1/General/GetPositionList", map, JobPositionBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object entity, String tag) {

                jobPositionBean = (JobPositionBean) entity;
                // The second column stays empty here; loadLevelTwoMenu first runs on a first-level
                // tap.
                if (null != jobPositionBean) {
                    final List<JobPositionBean.ChildrenBean> positionLevelOneList = jobPositionBean.getData();
                    levelOneView.onLoadData(positionLevelOneList);
                    levelOneView.addItemClickListener(new BaseCvRecycleView.OnItemClickListener() {
                        @Override
                        public void onItemClick(Object o, int position) {
                            loadLevelTwoMenu(position);
                        }
                    });

                }
            }

            @Override
            public void onFail(int code, @Nullable String msg, boolean unifiedHandled) {
                // Shows its own toast only when the failure was not already handled by the shared
                // error handling.
                if (!unifiedHandled) {
                    ToastUtils.showToastShort("获取数据失败");
                }
            }
        });
    }

    private void searchPositions(String searchContent) {
        if (TextUtils.isEmpty(searchContent)) {
            return;
        }
        // Before the list has loaded, a search does nothing.
        if (null != jobPositionBean) {
            searchResults.clear();
            List<JobPositionBean.ChildrenBean> positionLevelOneList = jobPositionBean.getData();
            int levelOneSize = positionLevelOneList.size();
            for (int i = 0; i < levelOneSize; i++) {
                List<JobPositionBean.ChildrenBean> twoLvs = positionLevelOneList.get(i).getChildren();
                String levelOneName = positionLevelOneList.get(i).getPositionName();
                if (twoLvs.size() > 0) {
                    for (int j = 0; j < twoLvs.size(); j++) {
                        List<JobPositionBean.ChildrenBean> threeLvs = twoLvs.get(j).getChildren();
                        String levelTwoName = twoLvs.get(j).getPositionName();
                        LogUtil.showDebug("---twoLevelPositionName--------------" + levelTwoName);
                        // Only third-level names are matched, case-sensitively; the path shows all
                        // three levels, e.g. "A>B>C" for position C under B under A.
                        for (int x = 0; x < threeLvs.size(); x++) {
                            String levelThreeName = threeLvs.get(x).getPositionName();
                            LogUtil.showDebug("---threeLevelPositionName--------------" + levelThreeName);
                            if (threeLvs.get(x).getPositionName().contains(searchContent)) {
                                SearchJobPositionBean resultBean = new SearchJobPositionBean();
                                resultBean.setJobId(threeLvs.get(x).getPositionID());
                                resultBean.setSearchJobName(threeLvs.get(x).getPositionName());
                                resultBean.setJobLevelInfo(levelOneName + ">" + levelTwoName + ">" + levelThreeName);
                                searchResults.add(resultBean);
                            }

                        }
                    }
                }
            }
            // The search view's click listener is set once in initUi, so only the data is reloaded
            // here.
            searchRcView.onLoadData(searchResults);
        }
    }

    /**
     * No extras are passed; the page has a single mode.
     */
    public static void launchActivity(Activity activity, @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode) {
        Intent intent = new Intent(activity, ChooseJobIntentPostActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onRequestSuccess(Object entity, @Nullable String tag) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_job_intent_post;
    }

    @Override
    protected void initUi() {
        ButterKnife.bind(this);
        setToolBarTitleAndBack(-1, true);
        searchView.setQueryHint("输入公司或职位名称开始搜索");
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {

                return false;
            }

            /**
             * 根据实时输入的关键字搜索
             */
            @Override
            public boolean onQueryTextChange(String newText) {
                if (!TextUtils.isEmpty(newText)) {
                    rcSearchContent.setVisibility(View.VISIBLE);
                    // Hides the whole menu frame, all three columns, while results show.
                    flMenu.setVisibility(View.GONE);
                    searchPositions(newText);

                } else {
                    rcSearchContent.setVisibility(View.GONE);
                    flMenu.setVisibility(View.VISIBLE);
                }
                return true;
            }
        });
        levelOneView = new CvJobPositionOneRcView(this, rcMenuOne);
        levelTwoView = new CvJobPositionTwoRcView(this, rcMenuTwo);
        levelThreeView = new CvJobPositionThreeRcView(this, rcMenuThree);
        searchRcView = new CvJobPositionSearchRcView(this, rcSearchContent);
        requestPositionList();
        // Search results return position_id and position_name like a third-level tap, the job ID
        // being the position ID set in searchPositions.
        searchRcView.addItemClickListener(new BaseCvRecycleView.OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                SearchJobPositionBean searchBean = searchRcView.getDataList().get(position);
                Intent intent = new Intent();
                intent.putExtra("position_id", searchBean.getJobId());
                intent.putExtra("position_name", searchBean.getSearchJobName());
                setResult(RESULT_OK, intent);
                finish();
            }
        });


    }
}
