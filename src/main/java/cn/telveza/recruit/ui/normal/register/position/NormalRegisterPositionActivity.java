/*
 * Lets the user pick job positions from a three-level tree fetched from the server, or by typing a
 * name that is matched against third-level entries, and returns the chosen list to the caller.
 * launchActivity passes a selection cap and any earlier picks as extras; initUi reads them,
 * creates the four list adapters, then requests the tree, whose success callback fills the first
 * menu and draws labels for the earlier picks. A first-menu click opens the second and third
 * menus, and a third-menu click toggles an entry in or out of the selection. selectedList and the
 * label views in selected_item_ll are shared state kept in step, with each label tagged by its
 * position ID. Save puts the list into the result and finishes.
 */
package cn.telveza.recruit.ui.normal.register.position;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.BuglyHelper;
import cn.telveza.recruit.base.NZPApplication;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.bean.job.JobPositionBean;
import cn.telveza.recruit.bean.job.SearchJobPositionBean;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.comm.usercv.BaseCvRecycleView;
import cn.telveza.recruit.util.ConvertUtils;
import cn.telveza.recruit.util.LogUtil;
import cn.telveza.recruit.util.SystemWrapperUtil;
import cn.telveza.recruit.util.TextViewUtil;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.wigt.DeletableLabelLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NormalRegisterPositionActivity extends BaseActivity {

    @BindView(R.id.noah_title_bar_layout)
    NoahTitleBarLayout noah_title_bar_layout;
    @BindView(R.id.searchView)
    SearchView searchView;
    @BindView(R.id.rc_searchContent)
    RecyclerView rcSearchContent;
    @BindView(R.id.rc_menuOne)
    RecyclerView rcMenuOne;
    @BindView(R.id.rc_menu_two)
    RecyclerView rcMenuTwo;
    @BindView(R.id.rc_menu_three)
    RecyclerView rcMenuThree;
    @BindView(R.id.ll_twoMenu)
    LinearLayout llTwoMenu;
    @BindView(R.id.selected_item_ll)
    LinearLayout selected_item_ll;
    @BindView(R.id.fl_menu)
    FrameLayout flMenu;
    @BindView(R.id.title_tip_tv)
    TextView title_tip_tv;
    @BindView(R.id.selected_item_hsv)
    HorizontalScrollView selected_item_hsv;
    @BindView(R.id.big_title_tv)
    TextView big_title_tv;

    //已选列表
    private final ArrayList<JobPositionBean.ChildrenBean> selectedList = new ArrayList<>();
    /**
     * Reused buffer for search hits: cleared at the start of each search and then handed to
     * searchAdapter.
     */
    private final List<SearchJobPositionBean> searchResults = new ArrayList<>();
    private NiubiRcView1 menuOneAdapter;
    private NiubiRcView2 menuTwoAdapter;
    private NiubiRcView3 menuThreeAdapter;
    private NiubiRcViewSearch searchAdapter;
    private JobPositionBean positionData;
    /**
     * Set to the first third-level entry whenever the third menu is reloaded, and to the clicked
     * entry just before it is added.
     */
    private JobPositionBean.ChildrenBean selectedChild;
    private final static String pageCountFormat = "%d/%d";
    /**
     * Read from the "atMostCount" extra in initUi and defaults to 1 when the extra is absent.
     */
    private int maxSelectCount; //最多能选多少项

    @Override
    protected int getLayoutId() {
        return R.layout.activity_normal_register_position_layout;
    }

    /**
     * The caller gets the picks back under the "selected_position_data" extra; beanList becomes
     * the starting selection and atMostCount the cap.
     */
    public static void launchActivity(Activity activity, @IntRange(from = -1L, to = 32767L) int requestCode, int atMostCount, ArrayList<JobPositionBean.ChildrenBean> beanList) {
        Intent intent = new Intent(activity, NormalRegisterPositionActivity.class);
        intent.putExtra("atMostCount", atMostCount);
        intent.putExtra("oldSelectedList", beanList);

        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Shrinks llTwoMenu's width from SCREEN_WIDTH to 0 over 300 ms, hiding it near the end and
     * then restoring the width it had before, so the next VISIBLE call shows it at full size.
     */
    private void hideTwoMenuAnimated() {
        // Captured before the animation changes the params, because the last frame writes it back.
        final int fullWidth = llTwoMenu.getLayoutParams().width;

        ValueAnimator valueAnimator = ValueAnimator.ofInt(NZPApplication.SCREEN_WIDTH, 0);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {//动画更新的时候的监听操作
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) llTwoMenu.getLayoutParams();
                // Width follows the animated int from SCREEN_WIDTH down to 0, e.g. 540 px at a fraction
                // of 0.5 on a 1080 px screen.
                layoutParams.width = (int) animation.getAnimatedValue();
                // Past 90% of the run the panel is already set to GONE, so the last few narrow
                // frames are never drawn.
                if (animation.getAnimatedFraction() > 0.9f) {
                    llTwoMenu.setVisibility(View.GONE);
                }
                if (animation.getAnimatedFraction() >= 1f) {
                    // Restores the saved width on the final frame; without this the hidden panel
                    // would keep a width of 0 and reappear collapsed.
                    layoutParams.width = fullWidth;
                }
                llTwoMenu.setLayoutParams(layoutParams);
            }
        });
        valueAnimator.setDuration(300);
        valueAnimator.start();
    }

    /**
     * 添加选中项
     *
     * @param data 添加的一条数据
     */
    private void addSelected(JobPositionBean.ChildrenBean data) {
        // A null item and an item whose position ID is already selected both end here with the
        // same duplicate toast.
        if (data == null || isContain(data)) {
            ToastUtils.showToastShort("请不要重复选择");
            return;
        }

        // The list is updated first so refreshSelectedCount shows the new size, e.g. 2 of 3 after
        // a second pick.
        selectedList.add(data);
        refreshSelectedCount();
        addLabelView(data);
    }

    /**
     * Adds one removable label to the selected strip, tagged with the position ID so
     * removeSelectedChild can find it later when only the bean is known.
     */
    private void addLabelView(JobPositionBean.ChildrenBean data) {
        DeletableLabelLayout labelLayout = new DeletableLabelLayout(this);
        labelLayout.setText(data.getPositionName());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMarginEnd(ConvertUtils.dp2px(10));
        labelLayout.setLayoutParams(layoutParams);

        labelLayout.setTag(data.getPositionID());
        selected_item_ll.addView(labelLayout);

        // Tapping a label removes that pick, both the label and the list entry.
        labelLayout.setOnClickListener(view -> onLabelClicked(data, labelLayout, view));

        // Redraws only the last clicked rows of menus one and two, so their selected state follows
        // the new pick without reloading the whole lists.
        if (!selectedList.isEmpty()) {//刷新第一，二级列表中的选中状态
            menuOneAdapter.refreshNotifyItemChanged(menuOneAdapter.getLastClickPosition());
            menuTwoAdapter.refreshNotifyItemChanged(menuTwoAdapter.getLastClickPosition());
        }
    }

    /**
     * Passes the tapped label itself, so removeSelectedChild drops it directly instead of
     * searching the strip by tag.
     */
    private void onLabelClicked(JobPositionBean.ChildrenBean data, DeletableLabelLayout textView, View view) {
        removeSelectedChild(data, textView);
    }

    private void onSearchResultClick(Object data, int pos) {
        // The cap is checked here and duplicates in addSelected, so a hit that is already selected
        // only gets the duplicate toast when below the cap.
        if (selectedList.size() >= maxSelectCount) {
            ToastUtils.showToastShort("最多选择" + maxSelectCount + "项");
            return;
        }

        // Reads the hit from the adapter's own list by index; the data argument is not used.
        SearchJobPositionBean searchJobPositionBean1 = searchAdapter.getDataList().get(pos);
        // A new bean with just name and ID is built, so later matching against menu items and
        // labels works by position ID alone.
        JobPositionBean.ChildrenBean childrenBean = new JobPositionBean.ChildrenBean();
        childrenBean.setPositionName(searchJobPositionBean1.getSearchJobName());
        childrenBean.setPositionID(searchJobPositionBean1.getJobId());
        addSelected(childrenBean);

    }

    /**
     * Opens the second and third menus for the first-level item at pos; the third menu starts with
     * the children of the first second-level entry.
     */
    private void onFirstMenuSelected(int pos) {
        List<JobPositionBean.ChildrenBean> firstMenuChildList = positionData.getData().get(pos).getChildren();
        menuTwoAdapter.onLoadData(firstMenuChildList);
        llTwoMenu.setVisibility(View.VISIBLE);
        // Tapping the panel's background area hides it again through the animation.
        llTwoMenu.setOnClickListener(this::onMaskClick);
        menuTwoAdapter.addItemClickListener(new BaseCvRecycleView.OnItemClickListener() {
            @Override
            public void onItemClick(Object clickData, int pos) {
                // The adapter hands over its whole second-level list, and pos indexes into it.
                List<JobPositionBean.ChildrenBean> secondList = (List<JobPositionBean.ChildrenBean>) clickData;
                menuThreeAdapter.onLoadData(secondList.get(pos).getChildren());
                // Follows the third menu's reload so selectedChild matches its first row.
                selectedChild = secondList.get(pos).getChildren().get(0);
            }
        });
        // Assumes the first-level item has at least one child with at least one child of its own,
        // since index 0 is read at both levels.
        menuThreeAdapter.onLoadData(firstMenuChildList.get(0).getChildren());
        selectedChild = menuThreeAdapter.getDataList().get(0);
        menuThreeAdapter.addItemClickListener(new BaseCvRecycleView.OnItemClickListener() {
            @Override
            public void onItemClick(Object clickData, int pos) {
                JobPositionBean.ChildrenBean thirdLevelPos = menuThreeAdapter.getDataList().get(pos);
                if (thirdLevelPos != null) {
                    // An entry that is already selected is removed instead, checked before the cap
                    // so deselecting still works when the cap is reached.
                    if (isContain(thirdLevelPos)) {
                        removeSelectedChild(thirdLevelPos, null);
                        return;
                    }
                    // E.g. with a cap of 3 and 3 picks, a fourth tap only shows the toast.
                    if (selectedList.size() >= maxSelectCount) {
                        ToastUtils.showToastShort("最多选择" + maxSelectCount + "项");
                        return;
                    }
                    selectedChild = menuThreeAdapter.getDataList().get(pos);
                    addSelected(selectedChild);
                }
            }
        });
    }

    /**
     * Shows the selected strip only when there is at least one pick and writes count and cap into
     * the tip text; any exception is logged and reported through BuglyHelper instead of being
     * thrown.
     */
    private void refreshSelectedCount() {
        try {
            int count = selectedList.size();
            selected_item_hsv.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
            TextViewUtil.updateLetterCount(this, title_tip_tv, count, maxSelectCount);
        } catch (Exception e) {
            e.printStackTrace();
            BuglyHelper.postException(e);
        }
    }

    /**
     * Scans the whole list and keeps the last index whose position ID matches, removes only that
     * one entry and returns whether anything was removed.
     */
    private boolean removeFromSelected(JobPositionBean.ChildrenBean data) {
        JobPositionBean.ChildrenBean removeData = null;
        if (!selectedList.isEmpty()) {
            int pos = -1;
            for (int i = 0; i < selectedList.size(); i++) {
                if (TextUtils.equals(selectedList.get(i).getPositionID(), data.getPositionID())) {
                    pos = i;
                }
            }
            if (pos >= 0) {
                removeData = selectedList.remove(pos);
            }
        }

        return removeData != null;
    }

    /**
     * Removes a pick from both the label strip and selectedList; with a null label it searches the
     * strip for the first label tagged with the same position ID.
     */
    private void removeSelectedChild(JobPositionBean.ChildrenBean data, DeletableLabelLayout selectedTv) {
        if (selectedTv == null) {
            for (int i = 0; i < selected_item_ll.getChildCount(); i++) {
                // Every child of the strip is expected to be a DeletableLabelLayout with a String
                // tag, as addLabelView creates them.
                DeletableLabelLayout deletableLabelLayout = (DeletableLabelLayout) selected_item_ll.getChildAt(i);
                String tag = (String) deletableLabelLayout.getTag();
                if (TextUtils.equals(data.getPositionID(), tag)) {
                    selected_item_ll.removeViewAt(i);
                    break;
                }
            }
        } else {
            selected_item_ll.removeView(selectedTv);
        }


        removeFromSelected(data);

        refreshSelectedCount();

        // Full redraw of all three menus so any highlight for the removed pick is cleared wherever
        // it shows.
        menuOneAdapter.notifyDataSetChanged();
        menuTwoAdapter.notifyDataSetChanged();
        menuThreeAdapter.notifyDataSetChanged();
    }

    /**
     * Requests the full position tree with Format "0"; the result drives the first menu, search
     * and the labels for earlier picks.
     */
    private void requestPositionList() {
        final Map<String, Object> paramMap = RequestMapData.singleMap();
        paramMap.put("Format", "0");
        this.requestData("NoahMetadata/OpenService/V1/General/GetPositionList", paramMap, JobPositionBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object data, String tag) {
                // Stored for later use by the menus and by searchPositions, which does nothing
                // until this is set.
                positionData = (JobPositionBean) data;
                if (positionData != null) {
                    List<JobPositionBean.ChildrenBean> firstMenuList = positionData.getData();
                    menuOneAdapter.onLoadData(firstMenuList);

                    menuOneAdapter.addItemClickListener(new BaseCvRecycleView.OnItemClickListener() {
                        @Override
                        public void onItemClick(Object o, int pos) {
                            onFirstMenuSelected(pos);
                        }
                    });

                    if (!selectedList.isEmpty()) {
                        // Draws at most the cap, e.g. 4 earlier picks with a cap of 3 give 3
                        // labels, while selectedList still holds all 4.
                        int count = Math.min(selectedList.size(), maxSelectCount);

                        if (count > 0) {
                            // Clears the strip first so labels are not doubled if this callback
                            // runs again.
                            selected_item_ll.removeAllViews();

                            for (int i = 0; i < count; i++) {
                                JobPositionBean.ChildrenBean bean = selectedList.get(i);
                                refreshSelectedCount();
                                addLabelView(bean);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg, boolean unifiedHandled) {
                // Shows its own toast only when unifiedHandled is false.
                if (!unifiedHandled) {
                    ToastUtils.showToastShort("获取数据失败");
                }
            }
        });
    }

    //------------------------------- 搜索 ----------------------------------------

    /**
     * 当进行职位搜索时
     *
     * @param searchStr 要搜索的字符
     */
    private void searchPositions(String searchStr) {
        // An empty query leaves the last results in the adapter; onQueryTextChange hides the
        // result list in that case.
        if (TextUtils.isEmpty(searchStr)) {
            return;
        }

        if (positionData != null) {
            searchResults.clear();
            List<JobPositionBean.ChildrenBean> firstMenuList = positionData.getData();

            if (firstMenuList != null) {
                for (int i = 0; i < firstMenuList.size(); i++) {
                    List<JobPositionBean.ChildrenBean> twoLevelPosList = firstMenuList.get(i).getChildren();
                    String firstLevelPositionName = firstMenuList.get(i).getPositionName();
                    // Only third-level names are searched; first- and second-level names are used
                    // just to build the path text.
                    if (twoLevelPosList.size() > 0) {
                        for (int j = 0; j < twoLevelPosList.size(); j++) {
                            List<JobPositionBean.ChildrenBean> chidList = twoLevelPosList.get(j).getChildren();
                            String twoLevelPositionName = twoLevelPosList.get(j).getPositionName();
                            LogUtil.showDebug("---twoLevelPositionName--------------" + twoLevelPositionName);
                            for (int z = 0; z < chidList.size(); z++) {
                                String threeLevelPositionName = chidList.get(z).getPositionName();
                                LogUtil.showDebug("---threeLevelPositionName--------------" + threeLevelPositionName);
                                // Plain case-sensitive substring match via String.contains on each
                                // third-level name.
                                if (chidList.get(z).getPositionName().contains(searchStr)) {
                                    SearchJobPositionBean searchJobPositionBean = new SearchJobPositionBean();
                                    searchJobPositionBean.setJobId(chidList.get(z).getPositionID());
                                    searchJobPositionBean.setSearchJobName(chidList.get(z).getPositionName());
                                    // Path text of the form first>second>third, e.g. "A>B>C".
                                    searchJobPositionBean.setJobLevelInfo(firstLevelPositionName + ">" + twoLevelPositionName + ">" + threeLevelPositionName);
                                    searchResults.add(searchJobPositionBean);
                                }
                            }
                        }
                    }
                }
            }

            searchAdapter.onLoadData(searchResults);
        }
    }

    /**
     * 获取搜索框中的文本
     */
    public String getSearchText() {
        if (searchView.getQuery() != null) {
            return searchView.getQuery().toString();
        }
        return "";
    }

    /**
     * Returns the live list, so changes by the caller affect this screen's selection.
     */
    public List<JobPositionBean.ChildrenBean> getSelectedList() {
        return selectedList;
    }

    //------------------------------------------------------------

    private void onSaveClick(View view) {
        // Ignores a tap that comes too soon after the last one, so the result is not set and
        // finish called twice.
        if (SystemWrapperUtil.isFastClick()) return;
        Intent intent = new Intent();
        // The ArrayList goes in as a Serializable extra under the key the caller reads.
        intent.putExtra("selected_position_data", selectedList);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 当点击遮罩时，隐藏 {@link #llTwoMenu}
     */
    private void onMaskClick(View view) {
        hideTwoMenuAnimated();
    }

    /**
     * Left empty; the position request handles its result through the callback passed to
     * requestData.
     */
    @Override
    protected void onRequestSuccess(Object responseData, String tag) {

    }

    @Override
    protected void initUi() {
        super.initUi();
        maxSelectCount = getIntent().getIntExtra("atMostCount", 1);
        // A cap of exactly 3 gets the expected-position title, any other cap the plain title.
        big_title_tv.setText(maxSelectCount == 3 ? "选择期望职位" : "选择职位");
        ArrayList<JobPositionBean.ChildrenBean> oldSelectedList = (ArrayList<JobPositionBean.ChildrenBean>) getIntent().getSerializableExtra("oldSelectedList");
        // Earlier picks replace the list contents only when the extra holds at least one entry.
        if (oldSelectedList != null && !oldSelectedList.isEmpty()) {
            selectedList.clear();
            selectedList.addAll(oldSelectedList);
        }

        // Replaces the title bar's option menus with a single Save text that returns the
        // selection.
        noah_title_bar_layout.setActionProvider(this, new NoahTitleBarLayout.CommonProvider() {
            @Override
            protected String getTitle() {
                return null;
            }

            @Override
            protected void addOptionMenus(ViewGroup menus) {
                LinearLayout llOperMenu = (LinearLayout) menus;
                llOperMenu.removeAllViews();

                TextView tvSave = new TextView(NormalRegisterPositionActivity.this);
                tvSave.setText("保存");
                tvSave.setOnClickListener(v -> onSaveClick(v));
                llOperMenu.addView(tvSave);
            }
        });

        searchView.setQueryHint("输入职位名称开始搜索");
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the SearchView's default handling; results
                // already update on each change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Non-empty text swaps the menus for the result list and reruns the search on
                // every change; clearing the text swaps back.
                if (!TextUtils.isEmpty(newText)) {
                    rcSearchContent.setVisibility(View.VISIBLE);
                    flMenu.setVisibility(View.GONE);
                    searchPositions(newText);
                } else {
                    rcSearchContent.setVisibility(View.GONE);
                    flMenu.setVisibility(View.VISIBLE);
                }
                return true;
            }
        });

        // The adapters must exist before requestPositionList, since its success path and
        // addLabelView use them.
        menuOneAdapter = new NiubiRcView1(this, rcMenuOne);
        menuTwoAdapter = new NiubiRcView2(this, rcMenuTwo);
        menuThreeAdapter = new NiubiRcView3(this, rcMenuThree);
        searchAdapter = new NiubiRcViewSearch(this, rcSearchContent);

        requestPositionList();

        searchAdapter.addItemClickListener((o, pos) -> onSearchResultClick(o, pos));

        // Shows the count for earlier picks at once, before the request returns and labels are
        // drawn.
        refreshSelectedCount();
    }

    /**
     * Matches by position ID only, skipping null entries; returns false for null data or an empty
     * list.
     */
    public boolean isContain(JobPositionBean.ChildrenBean data) {
        if (selectedList == null || selectedList.isEmpty() || data == null)
            return false;
        for (int i = 0; i < selectedList.size(); i++) {
            JobPositionBean.ChildrenBean childrenBean = selectedList.get(i);
            if (childrenBean == null)
                continue;
            if (TextUtils.equals(childrenBean.getPositionID(), data.getPositionID()))
                return true;
        }
        return false;
    }
}
