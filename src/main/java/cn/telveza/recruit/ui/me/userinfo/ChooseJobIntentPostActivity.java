/*
 * Lets the user pick a job position from a three-level tree fetched from the position-list
 * endpoint, or find one by name search. initUi builds the four list helpers, requests the tree and
 * attaches listeners that receive this activity. onRequestSuccess stores the tree in
 * jobPositionData and fills the first column. Clicks go through loadSecondLevel, which fills the
 * second and third columns. Searches go through searchPositions, which filters the stored tree
 * locally. The three level views, the search view, jobPositionData, selectedJobPosition and
 * searchResults are package-visible, so the listener classes in this package can read and change
 * them.
 */
package cn.telveza.recruit.ui.me.userinfo;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.bean.job.JobPositionBean;
import cn.telveza.recruit.bean.job.SearchJobPositionBean;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.util.LogUtil;
import cn.telveza.recruit.wigt.usercv.choose.CvJobPositionOneRcView;
import cn.telveza.recruit.wigt.usercv.choose.CvJobPositionSearchRcView;
import cn.telveza.recruit.wigt.usercv.choose.CvJobPositionThreeRcView;
import cn.telveza.recruit.wigt.usercv.choose.CvJobPositionTwoRcView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ChooseJobIntentPostActivity extends BaseActivity {
    @BindView(R.id.searchView)
    SearchView searchView;
    @BindView(R.id.btn_choose)
    Button btnChoose;
    /**
     * Current third-level choice; loadSecondLevel sets it to the first entry of the third column,
     * so one position is already chosen before the user taps any item.
     */
    JobPositionBean.ChildrenBean selectedJobPosition;
    @BindView(R.id.ll_twoMenu)
    LinearLayout llTwoMenu;
    @BindView(R.id.fl_menu)
    FrameLayout flMenu;
    @BindView(R.id.rc_searchContent)
    RecyclerView rcSearchContent;
    @BindView(R.id.rc_menuOne)
    RecyclerView rcMenuOne;
    @BindView(R.id.rc_menu_two)
    RecyclerView rcMenuTwo;
    @BindView(R.id.rc_menu_three)
    RecyclerView rcMenuThree;
    CvJobPositionOneRcView firstLevelView;
    CvJobPositionTwoRcView secondLevelView;
    CvJobPositionThreeRcView thirdLevelView;
    CvJobPositionSearchRcView searchResultView;
    /**
     * Whole tree from the last successful position-list response; stays null until then, and
     * searchPositions and loadSecondLevel both read it.
     */
    JobPositionBean jobPositionData;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_job_intent_post;
    }

    @Override
    protected void initUi() {
        ButterKnife.bind(this);
        setToolBarTitleAndBack(R.string.title_intent_job_post, false);
        searchView.setQueryHint("请输入岗位名称进行搜索");

        searchView.setOnQueryTextListener(new ChooseJobIntentPostSearchListener(this));
        firstLevelView = new CvJobPositionOneRcView(mContext, rcMenuOne);
        secondLevelView = new CvJobPositionTwoRcView(mContext, rcMenuTwo);
        thirdLevelView = new CvJobPositionThreeRcView(mContext, rcMenuThree);
        searchResultView = new CvJobPositionSearchRcView(mContext, rcSearchContent);

        // The helpers are created before the request is sent, so the success callback always finds
        // firstLevelView ready to receive data.
        requestPositionList();
        searchResultView.addItemClickListener(new ChooseJobIntentPostResultListener(this));
    }

    //请求岗位数据(一至三级)
    private void requestPositionList() {
        Map map = RequestMapData.singleMap();
        // Format is sent as the string "0" with the request parameters.
        map.put("Format", "0");
        requestData("https://openapi.recruit.example/Metadata/OpenService/V1/General/GetPositionList", map,
                JobPositionBean.class, "");
    }

    /**
     * Matches only third-level names, by case-sensitive substring, and never calls the server. An
     * empty key returns at once and leaves the previous results on screen.
     */
    final void searchPositions(String searchKey) {
        if (TextUtils.isEmpty(searchKey)) {
            return;

        }
        // Before the tree has arrived, or after a response that parsed to null, a search does
        // nothing and the result list is not reloaded.
        if (jobPositionData != null) {
            // The shared result list is reused and emptied first, so each search shows only its
            // own matches.
            searchResults.clear();
            List<JobPositionBean.ChildrenBean> datas = jobPositionData.getData();
            int size = datas.size();
            String firstLevelPositionName;
            String twoLevelPositionName;
            String lastChildrenName;

            for (int i = 0; i < size; i++) {
                List<JobPositionBean.ChildrenBean> childrenBeanXES = datas.get(i).getChildren();
                firstLevelPositionName = datas.get(i).getPositionName();
                if (childrenBeanXES.size() > 0) {
                    for (int j = 0; j < childrenBeanXES.size(); j++) {
                        List<JobPositionBean.ChildrenBean> threeLevelDatas = childrenBeanXES.get(j).getChildren();
                        twoLevelPositionName = childrenBeanXES.get(j).getPositionName();
                        LogUtil.showDebug("---twoLevelPositionName--------------" + twoLevelPositionName);
                        for (int k = 0; k < threeLevelDatas.size(); k++) {
                            lastChildrenName = threeLevelDatas.get(k).getPositionName();
                            LogUtil.showDebug("---threeLevelPositionName--------------" + lastChildrenName);
                            // Example: key "Java" matches the third-level name "Java Engineer" but
                            // not "java engineer", and first- and second-level names are never
                            // tested.
                            if (threeLevelDatas.get(k).getPositionName().contains(searchKey)) {
                                SearchJobPositionBean searchJobPositionBean = new SearchJobPositionBean();
                                searchJobPositionBean.setJobId(threeLevelDatas.get(k).getPositionID());
                                searchJobPositionBean.setSearchJobName(threeLevelDatas.get(k).getPositionName());
                                // Builds the breadcrumb from the level names, e.g. "IT", "Dev" and
                                // "Java Engineer" give "IT>Dev>Java Engineer".
                                searchJobPositionBean.setJobLevelInfo(firstLevelPositionName + ">" + twoLevelPositionName + ">" + lastChildrenName);
                                searchResults.add(searchJobPositionBean);
                            }
                        }

                    }
                }
            }
            // Runs even when nothing matched, so an empty list replaces the old results.
            searchResultView.onloadData(searchResults);
        }
    }

    @Override
    protected void onRequestSuccess(Object obj, String url) {
        // Responses are routed by exact URL string, so this must stay identical to the URL passed
        // in requestPositionList.
        if (url.equals("https://openapi.recruit.example/Metadata/OpenService/V1/General/GetPositionList")) {
            // Assigned before the null check, so a null result also clears any tree loaded
            // earlier.
            jobPositionData = (JobPositionBean) obj;
            if (jobPositionData != null) {
                List<JobPositionBean.ChildrenBean> datas = jobPositionData.getData();
                firstLevelView.onloadData(datas);
                // The first-level click listener is attached only once data exists, so
                // loadSecondLevel cannot run on a null tree from this path.
                firstLevelView.addItemClickListener(new ChooseJobIntentPostFirstLevelClickListener(this));
            }
        }
    }

    /**
     * Holds the hits of the latest searchPositions call and is passed by reference to the search
     * view's onloadData.
     */
    List<SearchJobPositionBean> searchResults = new ArrayList<>();

    /**
     * pos indexes the top-level list. It needs a loaded tree and at least one second-level child,
     * because children.get(0) throws IndexOutOfBoundsException on an empty list.
     */
    final void loadSecondLevel(int pos) {
        List<JobPositionBean.ChildrenBean> children = jobPositionData.getData().get(pos).getChildren();
        secondLevelView.onloadData(children);
        llTwoMenu.setVisibility(View.VISIBLE);
        // A fresh listener holding this branch's children is attached on every call, so
        // second-level clicks resolve against the current branch.
        secondLevelView.addItemClickListener(new ChooseJobIntentPostChildrenListener(this, children));

        // The third column defaults to the first second-level branch until another second-level
        // item is tapped.
        thirdLevelView.onloadData(children.get(0).getChildren());
        // Reads back from the view, so it also needs the first branch to have at least one child.
        selectedJobPosition = thirdLevelView.getDatas().get(0);
        thirdLevelView.addItemClickListener(new ChooseJobIntentPostItemClickListener(this));
    }

    @Override
    protected void onRequestFail(String errorCode, String message) {
        // Adds no handling of its own; failures are left to the base activity.
        super.onRequestFail(errorCode, message);
    }
}
