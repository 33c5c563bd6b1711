/*
 * Lets the user pick an industry from a two-level list fetched over the network, or by a text
 * search over the second level, and returns the choice to the caller. initUi binds views, reads
 * the caller's from type and requests the list; onRequestSuccess fills the first menu and shows
 * the children of group 0. With FROM_EDIT_JOB_INTENT a second-level tap returns one pick as
 * indus_id and indus_name. With FROM_CHOOSE_COMPANY_INFO taps collect up to four chips, returned
 * as a list under selected_item by the commit button. btnChoose and search-result taps return a
 * single pick in either mode.
 */
package cn.telveza.recruit.ui.me.userinfo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.IntRange;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.bean.job.IndustryBean;
import cn.telveza.recruit.bean.job.SearchJobPositionBean;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.wigt.FlowLayout;
import cn.telveza.recruit.wigt.usercv.choose.CvIndustryMenuRcView;
import cn.telveza.recruit.wigt.usercv.choose.CvIndustryMenuTwoRcView;
import cn.telveza.recruit.wigt.usercv.choose.CvJobPositionSearchRcView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择行业 activity
 */
public class ChooseJobIndustryActivity extends BaseActivity {

    /**
     * The request code is limited to 0 through Short.MAX_VALUE; fromType travels as the from extra
     * and is compared only against the two FROM_ constants.
     */
    public static void launchActivity(Activity context, @IntRange(from = 0, to = Short.MAX_VALUE) int requestCode, int fromType) {
        Intent intent = new Intent(context, ChooseJobIndustryActivity.class);
        intent.putExtra("from", fromType);
        context.startActivityForResult(intent, requestCode);
    }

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

    /**
     * Defaults to FROM_CHOOSE_COMPANY_INFO when the from extra is absent; it decides whether the
     * commit button shows and what a second-level tap does.
     */
    private int fromType; // 用于区分来源

    public static final int FROM_CHOOSE_COMPANY_INFO = 0;
    public static final int FROM_EDIT_JOB_INTENT = 1;
    /**
     * Whole response kept after loading; searchJobPositions does nothing while it is still null.
     */
    IndustryBean data;
    /**
     * Last tapped second-level item, or the first child of the shown group by default; null when
     * that group has no children, in which case btnChoose does nothing.
     */
    IndustryBean.DataBean.ChildrenBean curChildrenBean;
    /**
     * Chips picked in company-info mode, in tap order; onMenuTwoItemSelected caps the count at
     * four.
     */
    private final List<IndustryBean.DataBean.ChildrenBean> selectedItems = new ArrayList<>();

    CvIndustryMenuRcView menuView;
    CvIndustryMenuTwoRcView menuTwoView;
    CvJobPositionSearchRcView searchContentView;
    List<SearchJobPositionBean> searchJobPositionlist = new ArrayList<>();

    @Override
    protected void initUi() {
        ButterKnife.bind(this);
        setToolBarTitleAndBack(R.string.title_search_industry, false);
        searchView.setQueryHint("请输入行业名称进行搜索");
        if (null != getIntent()) {
            fromType = getIntent().getIntExtra("from", FROM_CHOOSE_COMPANY_INFO);
        }
        // The commit button applies only to multi-select, so it is hidden for any other from type.
        commitBtn.setVisibility(fromType == FROM_CHOOSE_COMPANY_INFO ? View.VISIBLE : View.GONE);
        // Starts with no chips and an empty list so that the flow layout and selectedItems stay in
        // step.
        selectedItemFl.removeAllViews();
        selectedItems.clear();
        searchView.setOnQueryTextListener(new ChooseJobIndustrySearchListener(ChooseJobIndustryActivity.this));
        menuView = new CvIndustryMenuRcView(mContext, rcMenuOne);
        menuTwoView = new CvIndustryMenuTwoRcView(mContext, rcMenuTwo);
        searchContentView = new CvJobPositionSearchRcView(mContext, rcSearchContent);
        // The request is sent after the menu views exist, because the success callback fills them.
        requestIndustryList();

        btnChoose.setOnClickListener(view -> {
            if (null == curChildrenBean) return;
            Intent intent = new Intent();
            intent.putExtra("indus_id", curChildrenBean.getProfessionID());
            intent.putExtra("indus_name", curChildrenBean.getProfessionName());
            setResult(RESULT_OK, intent);
            finish();
        });
        commitBtn.setOnClickListener(view -> {
            submitSelected();
        });
    }
    @Override
    protected void onRequestFail(String url, String resDesc) {
        super.onRequestFail(url, resDesc);
    }

    /**
     * Only the industry-list request is handled; any other URL is ignored. A tap in the first menu
     * swaps the second menu to that group by position.
     */
    @Override
    protected void onRequestSuccess(Object responseBean, String url) {
        /**
         * 行业数据处理
         */
        if (url.equals("https://openapi.telveza.cn/NoahMetadata/OpenService/V1/General/GetProfessionList")) {
            data = (IndustryBean) responseBean;
            if (null != data) {
                List<IndustryBean.DataBean> nextData = data.getData();
                menuView.onloadData(nextData);
                menuView.addItemClickListener((view, position) -> {
                    loadSecondMenu(position);
                });
                // loadSecondMenu indexes the groups by position, so this call needs at least one
                // first-level group.
                loadSecondMenu(0);
            }
        }
    }

    /**
     * Fills the second menu with the given group's children and makes it visible. It also resets
     * curChildrenBean to the group's first child, so btnChoose has a default. The second menu's
     * item listener is set again on every call.
     */
    private void loadSecondMenu(int position) {
        List<IndustryBean.DataBean.ChildrenBean> children = data.getData().get(position).getChildren();
        menuTwoView.onloadData(children);
        llTwoMenu.setVisibility(View.VISIBLE);
        // 默认选择第一项
        curChildrenBean = menuTwoView.getDatas().isEmpty() ? null : menuTwoView.getDatas().get(0);
        menuTwoView.addItemClickListener((view1, position1) -> {
            onMenuTwoItemSelected(position1);
        });
    }

    /**
     * In company-info mode a tap adds a chip while fewer than four are held, otherwise it shows
     * the limit toast. For example, with three chips a tap on a new industry adds the fourth, and
     * any later tap shows the toast. Re-tapping an already held item is ignored by
     * addSelectedItem. In edit-job-intent mode the tapped item is returned at once.
     */
    private void onMenuTwoItemSelected(int position) {
        curChildrenBean = menuTwoView.getDatas().get(position);
        if (null != curChildrenBean) {
            if (fromType == FROM_CHOOSE_COMPANY_INFO) {
                if (selectedItems.size() < 4) {
                    addSelectedItem(ChooseJobIndustryActivity.this, curChildrenBean);
                } else {
                    ToastUtils.showToastShort("最多支持选择4个行业");
                }
            } else if (fromType == FROM_EDIT_JOB_INTENT) {
                Intent intent = new Intent();
                intent.putExtra("indus_id", curChildrenBean.getProfessionID());
                intent.putExtra("indus_name", curChildrenBean.getProfessionName());
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    /**
     * Casts the ArrayList to Serializable for the extra; if nothing was picked the caller receives
     * an empty list.
     */
    private void submitSelected() {
        Intent intent = new Intent();
        intent.putExtra("selected_item", (Serializable) selectedItems);
        setResult(RESULT_OK, intent);
        finish();
    }

    // 根据搜索的数据filter所有岗位
    void searchJobPositions(String newText) {
        // Empty text returns early, leaving the previous results shown.
        if (TextUtils.isEmpty(newText)) return;
        if (null != data) {
            // Results are rebuilt on each change from a case-sensitive substring test on
            // second-level names only, so a group name alone never matches.
            searchJobPositionlist.clear();
            List<IndustryBean.DataBean> dataBeans = data.getData();
            int len = dataBeans.size();
            // 遍历所有二级数据
            for (int i = 0; i < len; i++) {
                List<IndustryBean.DataBean.ChildrenBean> subChildren = dataBeans.get(i).getChildren();
                String level1InfoName = dataBeans.get(i).getProfessionName();
                if (subChildren.size() > 0) {
                    for (int j = 0; j < subChildren.size(); j++) {
                        IndustryBean.DataBean.ChildrenBean subItem = subChildren.get(j);
                        String jobName = subItem.getProfessionName();
                        if (jobName.contains(newText)) {
                            SearchJobPositionBean searchJobPositionBean = new SearchJobPositionBean();
                            searchJobPositionBean.setJobId(subItem.getProfessionID());
                            searchJobPositionBean.setSearchJobName(subItem.getProfessionName());
                            // The label shows the path; a group named A with a child named AB
                            // gives A>AB.
                            searchJobPositionBean.setJobLevelInfo(level1InfoName + ">" + jobName);
                            searchJobPositionlist.add(searchJobPositionBean);
                        }
                    }
                }
            }
            searchContentView.onloadData(searchJobPositionlist);
            // A tap on a search result returns that item directly, even in company-info mode, with
            // the same extras as a single pick.
            searchContentView.addItemClickListener((view1, position1) -> {
                SearchJobPositionBean zwItem = searchContentView.getDatas().get(position1);
                Intent intent = new Intent();
                intent.putExtra("indus_id", zwItem.getJobId());
                intent.putExtra("indus_name", zwItem.getSearchJobName());
                setResult(RESULT_OK, intent);
                finish();
            });
        }
    }

    /**
     * Duplicates are rejected by List.contains, which relies on the bean's equals. The chip and
     * the list entry are added together, and the chip is wired to removeSelectedItem.
     */
    private void addSelectedItem(Context context, IndustryBean.DataBean.ChildrenBean bean) {
        if (bean == null) return;
        if (!selectedItems.contains(bean)) {
            ChoosableItemLayout choosableItemLayout = new ChoosableItemLayout(context);
            choosableItemLayout.setChoosableListener(this::removeSelectedItem);
            FlowLayout.LayoutParams params = new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);  //设置控件大小
            choosableItemLayout.setLayoutParams(params);
            choosableItemLayout.setContentBean(bean);
            selectedItems.add(bean);
            selectedItemFl.addView(choosableItemLayout);
        }
    }

    /**
     * Drops the bean from the list by equals, then removes the chip whose bean has the same
     * profession id; TextUtils.equals treats two null ids as equal.
     */
    private void removeSelectedItem(IndustryBean.DataBean.ChildrenBean bean) {
        // 移除后,重新刷新视图
        selectedItems.remove(bean);
        for (int i = 0; i < selectedItemFl.getChildCount(); i++) {
            ChoosableItemLayout childAt = (ChoosableItemLayout) selectedItemFl.getChildAt(i);
            IndustryBean.DataBean.ChildrenBean childrenBean = childAt.getChildrenBean();
            String professionID = childrenBean.getProfessionID();
            if (TextUtils.equals(professionID, bean.getProfessionID())) {
                selectedItemFl.removeView(childAt); // 移除视图
            }
        }
    }

    /**
     * 请求行业列表
     */
    private void requestIndustryList() {
        // The base class fetches and parses the response as IndustryBean, and delivers the result
        // to onRequestSuccess with this same URL.
        requestData("https://openapi.telveza.cn/NoahMetadata/OpenService/V1/General/GetProfessionList", RequestMapData.singleMap(), IndustryBean.class, "");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_job_industry;
    }

}
