/*
 * Runs a two-level industry picker that returns up to a capped number of chosen sub-industries to
 * the caller. The caller's earlier picks come in through the launch intent and are redrawn as
 * removable chips, then the category list is fetched. Picking a top-level category fills the
 * right-hand grid with its children. Typing in the search box swaps the lists for matches drawn
 * from every category. Grid taps, search taps and chip deletions all update selectedList and the
 * chip row. Save returns that list only if it is not empty.
 */
package cn.telveza.recruit.filter.industry;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.bean.job.IndustryBean;
import cn.telveza.recruit.bean.job.SearchJobPositionBean;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.viewslib.utils.DisplayUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 行业筛选
 */
public class FilterIndustryActivity extends BaseActivity {
    @BindView(R.id.searchView)
    SearchView searchView;
    @BindView(R.id.contentSearchRv)
    RecyclerView contentSearchRv;
    @BindView(R.id.rc_menuOne)
    RecyclerView rcMenuOne;
    @BindView(R.id.rc_menu_two)
    RecyclerView rcMenuTwo;
    @BindView(R.id.contentListLl)
    LinearLayout contentListLl;
    @BindView(R.id.noahTitleBarLayout)
    NoahTitleBarLayout noahTitleBarLayout;
    @BindView(R.id.bottomSelectionLl)
    LinearLayout bottomSelectionLl;
    @BindView(R.id.selectedItemsLl)
    LinearLayout selectedItemsLl;
    /**
     * Upper limit on selections, read from the "itemCount" extra; canSelectMore compares against
     * it before each add.
     */
    private int maxCount;
    /**
     * Holds the current picks; it is the list handed back on save. The grid's check marks and the
     * chip row are kept in step with it by id.
     */
    private final List<SearchJobPositionBean> selectedList = new ArrayList<>();
    private FilterIndustryLeftRcView leftView;
    private FilterIndustryRightRcView rightView;
    private FilterIndustrySearchRcView searchResultView;
    /**
     * Null until the category request succeeds, so filterBySearch returns early before then.
     */
    private IndustryBean industryData;
    private TextView saveButton;

    /**
     * Clears the grid's checked ids before finishing, and returns the picks under "selected_item",
     * a different key from the "selectedList" extra they arrived under.
     */
    private void submitResult() {
        Intent data = new Intent();
        rightView.clearClickPositionList();
        data.putExtra("selected_item", (Serializable) selectedList);
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Checks room for one more item: with maxCount 3 and three picks, 3 + 1 > 3, so it shows a
     * toast and returns false; with two picks, 3 > 3 is false and the add goes ahead.
     */
    private boolean canSelectMore() {
        if (selectedList.size() + 1 > maxCount) {
            ToastUtils.showToastShort("最多选择" + maxCount + "个");
            return false;
        }
        return true;
    }

    /**
     * Called from a chip's delete icon. It drops the first entry with the same id from
     * selectedList, then the first chip with that id.
     */
    private void removeSelectedItem(IndustryBean.DataBean.ChildrenBean childrenBean) {
        String needDeleteItemID = null;

        Iterator<SearchJobPositionBean> iterator = selectedList.iterator();
        while (iterator.hasNext()) {
            if (TextUtils.equals(iterator.next().getJobId(), childrenBean.getProfessionID())) {
                iterator.remove();
                break;
            }
        }

        // Every child of selectedItemsLl is a FilterIndustryLayout, because only addSelectedItem
        // and addSelectedView add to it, so the cast holds.
        for (int index = 0; index < selectedItemsLl.getChildCount(); index++) {
            FilterIndustryLayout layout = (FilterIndustryLayout) selectedItemsLl.getChildAt(index);
            IndustryBean.DataBean.ChildrenBean bean = layout.getChildrenBean();
            if (TextUtils.equals(bean.getProfessionID(), childrenBean.getProfessionID())) {
                selectedItemsLl.removeView(layout);
                needDeleteItemID = childrenBean.getProfessionID();
                break;
            }
        }

        // needDeleteItemID is set only when a matching chip was found. The grid check and the
        // bottom bar are updated only in that case.
        if (!TextUtils.isEmpty(needDeleteItemID)) {
            // By id, so the check also goes for a row scrolled off screen or in another category.
            rightView.removeClickPosition(needDeleteItemID);

            bottomSelectionLl.setVisibility(selectedList.size() > 0 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * With no picks, the hint uses the debug-only toast, and the screen stays open.
     */
    private void onSaveClick(View view) {
        if (!selectedList.isEmpty()) {
            submitResult();
        } else {
            ToastUtils.showToastShortOnlyDebug("请选择行业");
        }
    }

    /**
     * Fetches the full category tree. On success it fills the left list and opens the first
     * category, so the response is expected to hold at least one category.
     */
    private void loadIndustryList() {
        requestData("NoahMetadata/OpenService/V1/General/GetProfessionList", RequestMapData.singleMap(), IndustryBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onFail(int errCode, String msg, boolean isLocalCode) {
                // The toast shows only when isLocalCode is false.
                if (!isLocalCode) ToastUtils.showToastShort("获取数据失败");
            }

            @Override
            public void onSuccess(Object response, String RequestApi) {
                industryData = (IndustryBean) response;
                if (industryData != null) {
                    final List<IndustryBean.DataBean> data = industryData.getData();
                    leftView.onLoadData(data);
                    // Opens category 0 by default, so the grid is filled and checked at first
                    // show.
                    showChildren(0);
                }
            }
        });
    }

    /**
     * Left empty; the category response is handled in loadIndustryList's own callback.
     */
    @Override
    protected void onRequestSuccess(Object object, String requestApi) {

    }

    /**
     * Starts the picker for a result. itemCount becomes maxCount, and selectedList seeds the
     * chips; the result comes back with RESULT_OK and "selected_item".
     */
    public static void launchActivity(Activity context, @IntRange(from = -1L, to = Short.MAX_VALUE) int requestCode, List<SearchJobPositionBean> selectedList, int itemCount) {
        Intent intent = new Intent(context, FilterIndustryActivity.class);
        intent.putExtra("itemCount", itemCount);
        intent.putExtra("selectedList", (Serializable) selectedList);
        context.startActivityForResult(intent, requestCode);
    }

    public static void launchActivity(Fragment fragment, @IntRange(from = -1L, to = Short.MAX_VALUE) int requestCode, List<SearchJobPositionBean> selectedList, int itemCount) {
        Intent intent = new Intent(fragment.getActivity(), FilterIndustryActivity.class);
        intent.putExtra("itemCount", itemCount);
        intent.putExtra("selectedList", (Serializable) selectedList);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_filter_industry;
    }

    @Override
    protected void initUi() {
        super.initUi();

        Intent intent = getIntent();
        // With no "itemCount" extra the limit is 1.
        maxCount = intent.getIntExtra("itemCount", 1);

        List lastSelectedList = (List) intent.getSerializableExtra("selectedList");
        if (lastSelectedList != null) {
            selectedList.clear();
            selectedList.addAll(lastSelectedList);
        }

        // Runs after selectedList is filled, so each earlier pick gets a chip.
        restoreSelectedViews();

        // Replaces the title bar's menu area with a centred "保存" text that calls onSaveClick; the
        // title itself is empty.
        noahTitleBarLayout.setActionProvider(this, new NoahTitleBarLayout.CommonProvider() {
            @Override
            public void addOptionMenus(ViewGroup viewGroup) {
                LinearLayout contentLayout = (LinearLayout) viewGroup;
                contentLayout.removeAllViews();

                RelativeLayout relativeLayout = new RelativeLayout(FilterIndustryActivity.this);
                relativeLayout.setVisibility(View.VISIBLE);

                final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
                relativeLayout.setLayoutParams(layoutParams);
                saveButton = new TextView(FilterIndustryActivity.this);
                final int verticalPadding = DisplayUtil.dip2px(7.33f);
                final int leftPadding = DisplayUtil.dip2px(17.33f);
                saveButton.setPadding(leftPadding, verticalPadding, 0, verticalPadding);
                saveButton.setText("保存");
                saveButton.setTextColor(Color.parseColor("#333333"));
                saveButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_size_15));
                ViewGroup.LayoutParams saveButtonParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                ((RelativeLayout.LayoutParams) saveButtonParams).addRule(RelativeLayout.CENTER_IN_PARENT);
                saveButton.setLayoutParams(saveButtonParams);
                saveButton.setOnClickListener(v -> onSaveClick(v));
                relativeLayout.addView(saveButton);
                contentLayout.addView(relativeLayout);
            }

            @Override
            public String getTitle() {
                return "";
            }
        });

        searchView.setQueryHint("请输入行业名称进行搜索");

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Any non-empty text filters and shows the results list; clearing the text brings
                // the category lists back.
                if (!TextUtils.isEmpty(newText)) {
                    filterBySearch(newText);
                    setListVisible(false);
                } else {
                    setListVisible(true);
                }
                return true;
            }
        });

        // The three list wrappers are created before loadIndustryList, whose success callback uses
        // leftView and rightView.
        leftView = new FilterIndustryLeftRcView(this, rcMenuOne);
        rightView = new FilterIndustryRightRcView(this, rcMenuTwo, 2);
        searchResultView = new FilterIndustrySearchRcView(this, contentSearchRv);

        leftView.addItemClickListener((data, position) -> {
            onLeftItemClick(data, position);
        });

        searchResultView.addItemClickListener((data, position) -> onSearchItemClick(data, position));

        // Comes last so every view and listener it relies on already exists.
        loadIndustryList();
    }

    /**
     * Takes the child at the tapped grid position and adds it only if it is non-null and
     * canSelectMore allows.
     */
    private boolean selectRightItem(int position) {
        IndustryBean.DataBean.ChildrenBean data = rightView.getDataList().get(position);

        if (data != null && canSelectMore()) {
            addSelectedItem(this, data);

            return true;
        }

        return false;
    }

    private void onLeftItemClick(Object data, int position) {
        showChildren(position);
    }

    /**
     * Takes the hit at the tapped position in the search results.
     */
    private void onSearchItemClick(Object data, int position) {
        SearchJobPositionBean contentBean = searchResultView.getDataList().get(position);
        // A pick already selected (from the search or the grid) is not added again.
        for (SearchJobPositionBean selectedBean : selectedList) {
            if (TextUtils.equals(selectedBean.getJobId(), contentBean.getJobId())) {
                return;
            }
        }
        if (canSelectMore()) {
            // Search hits are SearchJobPositionBean, so one is turned into a ChildrenBean with the
            // same id and name for addSelectedItem.
            IndustryBean.DataBean.ChildrenBean childrenBean = new IndustryBean.DataBean.ChildrenBean();
            childrenBean.setProfessionID(contentBean.getJobId());
            childrenBean.setProfessionName(contentBean.getSearchJobName());

            addSelectedItem(this, childrenBean);
        }
    }

    /**
     * Returns whether the item was added; this value is what the grid's click lambda returns.
     */
    private boolean onRightItemClick(Object data, int position, String selected) {
        return selectRightItem(position);
    }

    /**
     * Shows the children of category position in the grid. Needs industryData loaded and position
     * within its list.
     */
    private void showChildren(int position) {
        final IndustryBean.DataBean dataBean = industryData.getData().get(position);
        final List<IndustryBean.DataBean.ChildrenBean> children = dataBean.getChildren();

        // Passes every selected id to the grid before loading, so children already picked show as
        // checked in this category too.
        if (!selectedList.isEmpty()) {
            List<String> idList = new ArrayList<>();

            for (int k = 0; k < selectedList.size(); k++) {
                final String jobId = selectedList.get(k).getJobId();
                idList.add(jobId);
            }

            if (!idList.isEmpty()) {
                rightView.refreshClickPositionList(idList);
            }
        }

        rightView.onLoadData(children);
        setListVisible(true);
        // Re-set on each category change; the lambda always reads rightView's current list through
        // selectRightItem.
        rightView.addItemClickListener((data, subPosition, selected) -> onRightItemClick(data, subPosition, selected));
    }

    /**
     * Adds a new pick to both selectedList and the chip row. A null bean adds nothing but still
     * refreshes the bottom bar.
     */
    private void addSelectedItem(Context context, IndustryBean.DataBean.ChildrenBean chooseIndustryBean) {
        if (chooseIndustryBean != null) {
            final FilterIndustryLayout layout = new FilterIndustryLayout(context);
            layout.setChoosableListener(this::removeSelectedItem);

            layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            layout.setContentBean(chooseIndustryBean);

            final SearchJobPositionBean jobPositionBean = new SearchJobPositionBean();
            jobPositionBean.setJobId(chooseIndustryBean.getProfessionID());
            jobPositionBean.setSearchJobName(chooseIndustryBean.getProfessionName());
            selectedList.add(jobPositionBean);

            selectedItemsLl.addView(layout);
        }

        bottomSelectionLl.setVisibility(selectedList.size() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Adds only a chip, not a selectedList entry; restoreSelectedViews uses it for picks already
     * in the list, so none is added twice.
     */
    private void addSelectedView(Context context, IndustryBean.DataBean.ChildrenBean chooseIndustryBean) {
        if (chooseIndustryBean != null) {
            final FilterIndustryLayout layout = new FilterIndustryLayout(context);
            layout.setChoosableListener(bean -> removeSelectedItem(bean));

            layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            layout.setContentBean(chooseIndustryBean);

            selectedItemsLl.addView(layout);
        }

        bottomSelectionLl.setVisibility(selectedList.size() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Rebuilds the chip row from selectedList, turning each SearchJobPositionBean into a
     * ChildrenBean with the same id and name.
     */
    private void restoreSelectedViews() {
        selectedItemsLl.removeAllViews();
        if (selectedList != null && !selectedList.isEmpty()) {
            for (int idx = 0; idx < selectedList.size(); idx++) {
                IndustryBean.DataBean.ChildrenBean chooseIndustryBean = new IndustryBean.DataBean.ChildrenBean();
                SearchJobPositionBean jobPositionBean = selectedList.get(idx);
                chooseIndustryBean.setProfessionID(jobPositionBean.getJobId());
                chooseIndustryBean.setProfessionName(jobPositionBean.getSearchJobName());
                addSelectedView(this, chooseIndustryBean);
            }
        }
    }

    /**
     * Walks every category's children and collects those whose name contains the query, then
     * replaces the search list with them; no hit gives an empty list.
     */
    private void filterBySearch(String query) {
        if (industryData == null) return;

        List<SearchJobPositionBean> searchDatas = new ArrayList<>();

        final List<IndustryBean.DataBean> dataList = industryData.getData();
        for (int i = 0; i < dataList.size(); i++) {
            List<IndustryBean.DataBean.ChildrenBean> children = dataList.get(i).getChildren();
            String parentName = dataList.get(i).getProfessionName();
            // Categories with no children are skipped.
            if (children.isEmpty()) continue;

            for (int j = 0; j < children.size(); j++) {
                IndustryBean.DataBean.ChildrenBean dataBean = children.get(j);
                final String professionName = dataBean.getProfessionName();
                // Plain substring match, case-sensitive, anywhere in the name.
                if (professionName.contains(query)) {
                    SearchJobPositionBean contentBean = new SearchJobPositionBean();
                    contentBean.setJobId(dataBean.getProfessionID());
                    contentBean.setSearchJobName(dataBean.getProfessionName());

                    // Records the path as parent, ">", child; a child "B" under parent "A" gives
                    // "A>B".
                    contentBean.setJobLevelInfo(parentName + ">" + professionName);
                    searchDatas.add(contentBean);
                }
            }
        }

        searchResultView.onLoadData(searchDatas);
    }

    /**
     * Shows either the two category lists or the search results, never both.
     */
    private void setListVisible(boolean listVisible) {
        if (listVisible) {
            contentListLl.setVisibility(View.VISIBLE);
            contentSearchRv.setVisibility(View.GONE);
        } else {
            contentListLl.setVisibility(View.GONE);
            contentSearchRv.setVisibility(View.VISIBLE);
        }
    }
}
