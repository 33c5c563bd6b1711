/*
 * Lets the user pick second-level industries from a two-column menu fetched from the
 * profession-list service, or find one by typing a name. The "from" extra, read in initUi, picks
 * the mode. From the company info page (0), taps collect up to four industries as removable chips
 * in a flow layout, and commitBtn returns them as a list. From job-intent editing (1), a tap
 * returns one id and name at once. requestIndustryList fills the first column and loads the
 * children of entry 0, and each first-column tap reloads the second column; a tapped search result
 * returns its id and name in either mode.
 */
package cn.telveza.recruit.ui.normal.usercv;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.IntRange;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.bean.job.IndustryBean;
import cn.telveza.recruit.bean.job.SearchJobPositionBean;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.comm.usercv.choose.CvIndustryMenuRcView;
import cn.telveza.recruit.ui.comm.usercv.choose.CvIndustryMenuTwoRcView;
import cn.telveza.recruit.ui.comm.usercv.choose.CvJobPositionSearchRcView;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.wigt.FlowLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 选择期望行业
 * 选择我的行业
 */
public class ChooseJobIndustryActivity extends BaseActivity {

    @BindView(R.id.searchView)
    SearchView searchView;
    @BindView(R.id.rc_searchContent)
    RecyclerView rcSearchContent;
    @BindView(R.id.rc_menuOne)
    RecyclerView rcMenuOne;
    @BindView(R.id.rc_menu_two)
    RecyclerView rcMenuTwo;
    @BindView(R.id.ll_twoMenu)
    LinearLayout llTwoMenu;
    @BindView(R.id.toolbar3)
    Toolbar toolbar;
    @BindView(R.id.selected_item_fl)
    FlowLayout selectedItemFl;
    @BindView(R.id.commit_btn)
    Button commitBtn;
    @BindView(R.id.btn_choose)
    Button btnChoose;

    CvIndustryMenuRcView industryMenuOneView;
    CvIndustryMenuTwoRcView industryMenuTwoView;
    CvJobPositionSearchRcView jobPositionSearchView;

    IndustryBean industryBean;
    /**
     * Last tapped second-level industry, or the first child after a first-column load;
     * onConfirmClicked returns it.
     */
    IndustryBean.DataBean.ChildrenBean selectedChildrenBean;    //选中的，二级行业
    /**
     * Beans shown as chips in selectedItemFl, in the order they were added; addSelectedItemView
     * keeps it free of duplicates by equals, and returnSelectedItems hands it back.
     */
    private final List<IndustryBean.DataBean.ChildrenBean> selectedList = new ArrayList<>();    //保存的item值
    /**
     * Reused by each search: cleared, refilled, then handed to the search view.
     */
    List<SearchJobPositionBean> searchResults = new ArrayList<>();

    private int fromType;  //: 0:从选择公司个人信息页面过来，1：从编辑求职意向页面过来

    public final static int FROM_CHOOSE_COMPANY_INFO = 0;
    public final static int FROM_EDIT_JOB_INTENT = 1;


    /**
     * Called by a chip's delete callback: drops the bean from selectedList by equals, then removes
     * chips whose profession ID matches, so the list and the flow layout stay in step.
     */
    private void removeSelectedItem(IndustryBean.DataBean.ChildrenBean childrenBean) {
        selectedList.remove(childrenBean);
        for (int i = 0; i < selectedItemFl.getChildCount(); i++) {
            ChoosableItemLayout itemLayout = (ChoosableItemLayout) selectedItemFl.getChildAt(i);
            if (TextUtils.equals(itemLayout.getChildrenBean().getProfessionID(), childrenBean.getProfessionID())) {
                selectedItemFl.removeView(itemLayout);
            }
        }
    }


    private void onChildItemSelected(int position) {
        // Position indexes the second column's current data, which loadChildMenu replaced with the
        // children of the last tapped first-level entry.
        selectedChildrenBean = industryMenuTwoView.getDataList().get(position);
        if (null != selectedChildrenBean) {
            if (fromType == FROM_CHOOSE_COMPANY_INFO) {        //从选择公司个人信息进来，加入已选列表
                // The check is on the size before adding, so at most four beans are kept: with
                // three chips a fourth is added, with four a toast is shown instead. A tap on an
                // already chosen industry passes this check but adds nothing.
                if (selectedList.size() < 4) {
                    addSelectedItemView(this, selectedChildrenBean);
                } else {
                    ToastUtils.showToastShort("最多支持选择4个行业");
                }
            } else if (fromType == FROM_EDIT_JOB_INTENT) {   //求职信息的期望行业选择
                // Returns a single pick through the same extras as onConfirmClicked and a search
                // result, then closes.
                Intent intent = new Intent();
                intent.putExtra("indus_id", selectedChildrenBean.getProfessionID());
                intent.putExtra("indus_name", selectedChildrenBean.getProfessionName());
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        }
    }

    private void onConfirmClicked(View view) {
        // Nothing is returned until a first-column load or a tap has set a selection.
        if (null == selectedChildrenBean) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("indus_id", selectedChildrenBean.getProfessionID());
        intent.putExtra("indus_name", selectedChildrenBean.getProfessionName());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private void onCommitClicked(View view) {
        returnSelectedItems();
    }

    /**
     * Adapter callback shape (item, position); only the position is used.
     */
    private void onChildMenuClicked(Object o, int position) {
        onChildItemSelected(position);
    }

    private void onSearchResultClicked(Object o, int position) {
        // Search results carry the profession ID as their job ID, so the caller reads indus_id and
        // indus_name just as for a menu pick.
        SearchJobPositionBean searchBean = jobPositionSearchView.getDataList().get(position);
        Intent intent = new Intent();
        intent.putExtra("indus_id", searchBean.getJobId());
        intent.putExtra("indus_name", searchBean.getSearchJobName());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private void loadChildMenu(int parentPosition) {
        // Replaces the second column with the children of the chosen first-level entry and
        // preselects its first child, so the confirm button works without another tap; the click
        // listener is attached again on each load.
        List<IndustryBean.DataBean.ChildrenBean> children = industryBean.getData().get(parentPosition).getChildren();
        industryMenuTwoView.onLoadData(children);
        llTwoMenu.setVisibility(View.VISIBLE);
        selectedChildrenBean = industryMenuTwoView.getDataList().get(0);
        industryMenuTwoView.addItemClickListener(ChooseJobIndustryActivity.this::onChildMenuClicked);
    }

    /**
     * fromType should be FROM_CHOOSE_COMPANY_INFO or FROM_EDIT_JOB_INTENT; any other value hides
     * the commit button and makes second-column taps only update the selection.
     */
    public static void launchActivity(Activity activity, @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode, int fromType) {
        Intent intent = new Intent(activity, ChooseJobIndustryActivity.class);
        intent.putExtra("from", fromType);
        activity.startActivityForResult(intent, requestCode);
    }

    private void addSelectedItemView(Context context, IndustryBean.DataBean.ChildrenBean childrenBean) {
        // Null beans and beans already in selectedList (by equals) are ignored, so a repeated tap
        // adds no second chip.
        if (null != childrenBean && !selectedList.contains(childrenBean)) {
            ChoosableItemLayout itemLayout = new ChoosableItemLayout(context);
            // Each chip's delete tap calls removeSelectedItem with that chip's own bean.
            itemLayout.setChoosableListener((ChoosableItemLayout.ChoosableListener) ChooseJobIndustryActivity.this::removeSelectedItem);
            FlowLayout.LayoutParams params = new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            itemLayout.setLayoutParams(params);
            itemLayout.setContentBean(childrenBean);
            selectedList.add(childrenBean);
            selectedItemFl.addView(itemLayout);
        }
    }


    private void requestIndustryList() {
        // The request carries only the common parameters from RequestMapData; the response is
        // parsed into IndustryBean.
        Map<String, Object> map = RequestMapData.singleMap();
        requestData("NoahMetadata/OpenService/V1/General/GetProfessionList", map, IndustryBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object entity, String tag) {
                industryBean = (IndustryBean) entity;
                if (null != industryBean) {
                    List<IndustryBean.DataBean> data = industryBean.getData();
                    industryMenuOneView.onLoadData(data);
                    industryMenuOneView.addItemClickListener(this::onMenuOneItemClicked);
                    // Opens the first entry's children right away and preselects its first child.
                    loadChildMenu(0);
                }
            }

            // Lives on the callback object and serves as the first column's click listener.
            private void onMenuOneItemClicked(Object o, int position) {
                loadChildMenu(position);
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

    private void searchIndustries(String searchContent) {
        if (TextUtils.isEmpty(searchContent)) {
            return;
        }
        // Before the list has loaded there is nothing to search, and the earlier results stay
        // shown.
        if (null != industryBean) {
            searchResults.clear();
            List<IndustryBean.DataBean> data = industryBean.getData();
            int levelOneSize = data.size();
            for (int i = 0; i < levelOneSize; i++) {
                List<IndustryBean.DataBean.ChildrenBean> twoLvs = data.get(i).getChildren();
                String levelOneName = data.get(i).getProfessionName();
                if (twoLvs.size() > 0) {
                    for (int j = 0; j < twoLvs.size(); j++) {
                        IndustryBean.DataBean.ChildrenBean levelTwoChildBean = twoLvs.get(j);
                        String levelTwoName = levelTwoChildBean.getProfessionName();
                        // Case-sensitive substring match on second-level names only; the
                        // first-level name is only used for the path, e.g. a match "B" under "A"
                        // gets level info "A>B".
                        if (levelTwoName.contains(searchContent)) {
                            SearchJobPositionBean resultBean = new SearchJobPositionBean();
                            resultBean.setJobId(levelTwoChildBean.getProfessionID());
                            resultBean.setSearchJobName(levelTwoChildBean.getProfessionName());
                            resultBean.setJobLevelInfo(levelOneName + ">" + levelTwoName);
                            searchResults.add(resultBean);
                        }

                    }
                }
            }
            jobPositionSearchView.onLoadData(searchResults);
            // The listener is attached on each search, after the new results are loaded.
            jobPositionSearchView.addItemClickListener(ChooseJobIndustryActivity.this::onSearchResultClicked);
        }
    }

    /**
     * 返回所有的已选内容
     */
    private void returnSelectedItems() {
        Intent intent = new Intent();
        // The list goes back as a Serializable extra in chip order; if nothing was chosen the
        // caller gets an empty list.
        intent.putExtra("selected_item", (Serializable) selectedList);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_job_industry;
    }

    @Override
    protected void initUi() {
        ButterKnife.bind(this);
        setToolBarTitleAndBack(-1, true);
        searchView.setQueryHint("请输入行业名称进行搜索");
        if (null != getIntent()) {
            // A missing extra falls back to 0, the multi-select company-info mode.
            fromType = getIntent().getIntExtra("from", 0);
        }
        // Commit is only offered in multi-select mode; in single mode a tap or the confirm button
        // returns at once.
        commitBtn.setVisibility(fromType == FROM_CHOOSE_COMPANY_INFO ? View.VISIBLE : View.GONE);
        selectedItemFl.setVisibility(View.VISIBLE);
        // Starts with no chips so selectedList and the flow layout agree from the beginning.
        selectedItemFl.removeAllViews();
        selectedList.clear();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to SearchView's default handling; searching
                // already runs on each text change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Non-empty text swaps the second column for the results; clearing the text brings
                // the menu back with its earlier content.
                if (!TextUtils.isEmpty(newText)) {
                    rcSearchContent.setVisibility(View.VISIBLE);
                    llTwoMenu.setVisibility(View.GONE);
                    searchIndustries(newText);
                } else {
                    rcSearchContent.setVisibility(View.GONE);
                    llTwoMenu.setVisibility(View.VISIBLE);
                }
                return true;
            }
        });
        industryMenuOneView = new CvIndustryMenuRcView(this, rcMenuOne);
        industryMenuTwoView = new CvIndustryMenuTwoRcView(this, rcMenuTwo);
        jobPositionSearchView = new CvJobPositionSearchRcView(this, rcSearchContent);
        // The menu fills in asynchronously; until it arrives, searches and the confirm button do
        // nothing.
        requestIndustryList();
        btnChoose.setOnClickListener(this::onConfirmClicked);
        commitBtn.setOnClickListener(this::onCommitClicked);

    }

    @Override
    protected void onRequestSuccess(Object entity, @Nullable String tag) {

    }
}
