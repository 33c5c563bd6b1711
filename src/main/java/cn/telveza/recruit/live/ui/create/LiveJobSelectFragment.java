/*
 * Lets the user pick the job positions a live room recruits for, then saves the choice and opens
 * the subscribe screen. A paged, searchable list loads positions for the chosen position type.
 * Tapping a row adds or removes its id in the room bean's work position list, and in a local cache
 * of row details. A counter bar opens a sliding panel of the cached selected rows, first fetching
 * details from the server when the cache holds fewer rows than there are ids. Saving posts the
 * room bean; the subscribe screen's result either finishes the host activity or returns an updated
 * bean that replaces the selection.
 */
package cn.telveza.recruit.live.ui.create;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseFragment;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.base.SimpleAnimationAdapter;
import cn.telveza.recruit.base.constant.AppConstants;
import cn.telveza.recruit.bean.BaseJsonBean;
import cn.telveza.recruit.bean.LivePositionListBean;
import cn.telveza.recruit.bean.LiveRoomSaveBean;
import cn.telveza.recruit.live.ui.subscribe.LiveSubscribeActivity;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.wigt.AutoLoadMoreLayout;
import cn.telveza.recruit.ui.wigt.AutoLoadMoreUtil;
import cn.telveza.recruit.util.GsonUtil;
import cn.telveza.recruit.util.KeyboardUtils;
import cn.telveza.recruit.util.StringBuilderUtil;
import cn.telveza.recruit.util.SystemWrapperUtil;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.wigt.recycler.IntervalLineDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class LiveJobSelectFragment extends BaseFragment {
    /**
     * Request code for the subscribe screen; onActivityResult acts only on results carrying this
     * code.
     */
    private static final int REQUEST_CODE_SUBSCRIBE = 700;

    /**
     * Upper bound checked in onItemCheckClick before adding; with 10000 ids already selected, the
     * next tap shows a toast instead of adding.
     */
    private static final int MAX_SELECT_COUNT = 10000;
    @BindView(R.id.inputEt)
    EditText inputEt;
    @BindView(R.id.social_rl)
    RelativeLayout social_rl;
    @BindView(R.id.social_iv)
    ImageView social_iv;
    @BindView(R.id.social_tv)
    TextView social_tv;
    @BindView(R.id.social_check_iv)
    ImageView social_check_iv;
    @BindView(R.id.graduate_iv)
    ImageView graduate_iv;
    @BindView(R.id.graduate_rl)
    RelativeLayout graduate_rl;
    @BindView(R.id.graduate_tv)
    TextView graduate_tv;
    @BindView(R.id.graduate_check_iv)
    ImageView graduate_check_iv;
    @BindView(R.id.autoLoadMoreLayout)
    AutoLoadMoreLayout<LivePositionListBean.RowsBean> autoLoadMoreLayout;
    @BindView(R.id.saveCtv)
    CheckedTextView saveCtv;
    @BindView(R.id.noahTitleBarLayout)
    NoahTitleBarLayout noahTitleBarLayout;

    @BindView(R.id.selectedCountLl)
    LinearLayout selectedCountLl;
    @BindView(R.id.live_arrow_icon_iv)
    ImageView live_arrow_icon_iv;

    @BindView(R.id.selectedItemsFl)
    FrameLayout selectedItemsFl;
    @BindView(R.id.selectedTipTv)
    TextView selectedTipTv;

    /**
     * Adapter of the main paged list, returned by autoLoadMoreLayout. shrinkDown and
     * onActivityResult notify it so check icons follow changes made elsewhere.
     */
    private BaseQuickAdapter<LivePositionListBean.RowsBean, BaseViewHolder> baseQuickAdapter;

    /**
     * Number of pages loaded so far. 0 means none, so requestDataList asks for pageIndex + 1 and
     * increments it only on success.
     */
    private int pageIndex;
    /**
     * Total row count reported by the last successful list response, passed back to the load-more
     * layout with pageIndex.
     */
    private int totalCount;
    /**
     * True when the first position type (type 0) is active; requestDataList turns it into the
     * "0"/"1" type parameter.
     */
    private boolean mSelectSocial;
    /**
     * Selected position ids, taken from the room bean's work position list in initView and again
     * from the returned bean in onActivityResult. saveRoom sends the bean's list.
     */
    private List<String> selectedPkWpIds;
    /**
     * True while the selected-items panel is open or opening; set before the open animation starts
     * and cleared before the close animation starts.
     */
    private boolean isExpand;
    /**
     * Panel view, inflated once in initView with no parent and re-attached to selectedItemsFl on
     * each open.
     */
    private LinearLayout selectedItemsShowLayout;
    private LiveRoomSaveBean liveRoomSaveBean;

    /**
     * One builder shared by every row binding in both adapters, so convertItem must clear it
     * before each use.
     */
    private final StringBuilderUtil descSbu = new StringBuilderUtil();


    /**
     * Cached row details for selected ids. Ids preselected in the bean have no entry until
     * requestSelJobList fetches them, so this can be shorter than selectedPkWpIds.
     */
    private final List<LivePositionListBean.RowsBean> selectedItemDatas = new ArrayList<>();

    /**
     * Adds the id without checking for duplicates, but adds the row to the cache only if the
     * cache's contains (the bean's equals) does not already find it. It then refreshes the save
     * button and counter even for a null item.
     */
    private void addSelectedItem(LivePositionListBean.RowsBean item) {
        if (item != null) {
            selectedPkWpIds.add(item.getPkWpid());
            if (!selectedItemDatas.contains(item)) {
                selectedItemDatas.add(item);
            }
        }
        updateSaveAndSelectedState();
    }

    /**
     * Posts the room id, step 1, the position type and the selected ids as JSON. On success it
     * opens the subscribe screen for a result; on failure it shows the message only when the third
     * callback argument is false.
     */
    private void saveRoom() {
        HashMap<String, Object> mapData = RequestMapData.singleMap();
        mapData.put("PkRid", liveRoomSaveBean.getData().getPkRid());
        mapData.put("Step", 1);
        mapData.put("WorkPositionType", liveRoomSaveBean.getData().getWorkPositionType());
        mapData.put("WorkPositions", liveRoomSaveBean.getData().getWorkPositions());
        String json = GsonUtil.mapToJson(mapData);
        requestDataPostJson("NoahActivity/OpenService/V1/Live/SaveRoom", json, BaseJsonBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object obj, String requestLine) {
                LiveSubscribeActivity.launchActivity(LiveJobSelectFragment.this, REQUEST_CODE_SUBSCRIBE, liveRoomSaveBean);
            }

            @Override
            public void onFail(int i, String s, boolean b) {
                if (!b) {
                    ToastUtils.showToastShort(s);
                }
            }

        }
        );
    }

    /**
     * Closes the panel by sliding it down by its own height over 600 ms. fillAfter holds it
     * off-screen until the end callback detaches it. The main list is then refreshed so rows
     * unchecked inside the panel also show as unchecked there.
     */
    private void shrinkDown() {
        isExpand = false;
        toggleArrow(live_arrow_icon_iv, false);
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1f);
        translateAnimation.setDuration(600);
        translateAnimation.setFillAfter(true);
        translateAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        translateAnimation.setAnimationListener(new SimpleAnimationAdapter() {
            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                selectedItemsFl.removeView(selectedItemsShowLayout);
                if (baseQuickAdapter != null) {
                    baseQuickAdapter.notifyDataSetChanged();
                }
            }
        });
        selectedItemsShowLayout.startAnimation(translateAnimation);
    }

    /**
     * Linear scan of the selected ids. TextUtils.equals treats two nulls as equal and a null and a
     * non-null as unequal.
     */
    private boolean isContainSelected(String pkWpid) {
        for (int i = 0; i < selectedPkWpIds.size(); i++) {
            if (TextUtils.equals(pkWpid, selectedPkWpIds.get(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only "param1" is read back, in initView, where a missing bean or missing data finishes the
     * host activity.
     */
    public static LiveJobSelectFragment newInstance(LiveRoomSaveBean liveRoomSaveBean, String param2) {
        LiveJobSelectFragment fragment = new LiveJobSelectFragment();
        Bundle args = new Bundle();
        args.putSerializable("param1", liveRoomSaveBean);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Only the search action triggers a reload from page 1 and hides the keyboard. Returning false
     * leaves the event unconsumed for the editor's default handling.
     */
    private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            onPageRefresh();
            KeyboardUtils.hideSoftInput(getActivity());
        }
        return false;
    }


    private void onSocialClick(View v) {
        onPositionType(0, true);
    }

    private void onGraduateClick(View v) {
        onPositionType(1, true);
    }

    /**
     * A rapid repeat tap is ignored. When the panel is open the tap closes it, and with no ids
     * selected it does nothing.
     */
    private void onSelectedCountClick(View v) {
        if (SystemWrapperUtil.isFastClick()) {
            return;
        }
        if (isExpand) {
            shrinkDown();
            return;
        }
        if (selectedPkWpIds.isEmpty()) {
            return;
        }
        // The details of preselected ids are not known locally until they are fetched. Once the
        // local cache, kept in step by add and remove, covers every id, it is shown.
        if (selectedItemDatas.size() < selectedPkWpIds.size()) {
            requestSelJobList();
        } else {
            fillInShowPanel();
        }
    }

    /**
     * Closes an open panel through the counter bar's click handler before saving, so the panel
     * does not stay over the screen that saveRoom opens on success.
     */
    private void onSaveClick(View v) {
        if (isExpand) {
            selectedCountLl.performClick();
        }
        saveRoom();
    }

    /**
     * Used by rows in both the main list and the panel. It updates only the tapped row's icon
     * instead of notifying an adapter; the other list catches up when shrinkDown notifies it.
     */
    private void onItemCheckClick(LivePositionListBean.RowsBean item, BaseViewHolder helper, View v) {
        if (isContainSelected(item.getPkWpid())) {
            removeSelectedItem(item.getPkWpid());
            toggleCheck(helper.getView(R.id.checkIconIv), false);
        } else {
            if (selectedPkWpIds.size() < MAX_SELECT_COUNT) {
                addSelectedItem(item);
                toggleCheck(helper.getView(R.id.checkIconIv), true);
            } else {
                ToastUtils.showToastShort(String.format(Locale.CHINA, "最多选择%d个岗位", MAX_SELECT_COUNT));
            }
        }
    }

    /**
     * Goes through the counter bar's handler, so closing from the panel gets the same fast-click
     * guard and shrinkDown path.
     */
    private void onCloseSelectedClick(View v) {
        selectedCountLl.performClick();
    }

    @Override
    protected int getBaseView() {
        return R.layout.fragment_live_job_select;
    }

    /**
     * Order matters here. The bean must be validated before onPositionType writes its type, and
     * selectedPkWpIds must be set before the adapter binds rows or a load succeeds, since both
     * read it.
     */
    @Override
    protected void initView(View view) {
        super.initView(view);
        if (getActivity() instanceof AppCompatActivity) {
            noahTitleBarLayout.setActionProvider((AppCompatActivity) getActivity(), new NoahTitleBarLayout.CommonProvider() {
                @Override
                protected String getTitle() {
                    return "选择招聘的职位";
                }
            });
        }
        inputEt.setOnEditorActionListener((v, actionId, event) -> onSearchAction(v, actionId, event));

        Bundle bundle = getArguments();
        if (bundle != null) {
            liveRoomSaveBean = (LiveRoomSaveBean) bundle.getSerializable("param1");
        }

        // Without bean data the screen cannot build its requests, so it shows a toast, finishes
        // the activity if not already finishing, and skips all further setup.
        if (liveRoomSaveBean == null || liveRoomSaveBean.getData() == null) {
            ToastUtils.showToastShort("数据错误");
            if (getActivity() != null && !getActivity().isFinishing()) {
                getActivity().finish();
            }
            return;
        }
        // Passes false so the UI shows the saved type without its own refresh; the first load is
        // the requestDataList call at the end of this method.
        onPositionType(liveRoomSaveBean.getData().getWorkPositionType(), false);
        // Guarantees a non-null list, so that selectedPkWpIds and the add, remove and isEmpty
        // calls never meet null.
        if (liveRoomSaveBean.getData().getWorkPositions() == null) {
            liveRoomSaveBean.getData().setWorkPositions(new ArrayList<>());
        }

        selectedPkWpIds = liveRoomSaveBean.getData().getWorkPositions();
        social_rl.setOnClickListener(v -> {
            onSocialClick(v);
        });
        graduate_rl.setOnClickListener(v -> {
            onGraduateClick(v);

        });

        // The provider links the load-more layout to this fragment's paging state: it reports
        // pageIndex and totalCount, loads the next page with the current index, and resets to page
        // 1 on refresh.
        baseQuickAdapter = autoLoadMoreLayout.setActionProvider(new AutoLoadMoreLayout.ActionProvider<LivePositionListBean.RowsBean>() {
            @Override
            public void convert(@NonNull BaseViewHolder helper, LivePositionListBean.RowsBean item) {
                LiveJobSelectFragment.this.convertItem(helper, item, true);
            }

            @Override
            public int[] getPageAndTotalSize() {
                return new int[]{pageIndex, totalCount};
            }

            @Override
            public void loadNextPage() {
                requestDataList();
            }

            @Override
            public void onRefreshList() {
                onPageRefresh();
            }

            @Override
            public ViewGroup getHeaderView() {
                return null;
            }

            @Override
            public boolean needLoadMore() {
                return true;
            }

            @Override
            public int pageCount() {
                return AutoLoadMoreUtil.getPageCount(this);
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter<LivePositionListBean.RowsBean, BaseViewHolder> adapter, View view, int index) {
            }

            @Override
            public void onItemClick(BaseQuickAdapter<LivePositionListBean.RowsBean, BaseViewHolder> adapter, View view, int index) {
            }
        }, R.layout.live_job_select_item, new ArrayList<>());
        // Pull-to-refresh is turned off, so a search or a type switch is the only way to reload
        // from the first page.
        autoLoadMoreLayout.setSwipeRefreshLayoutEnable(false);

        selectedItemsShowLayout = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.layout_live_job_selected_show, null);

        selectedCountLl.setOnClickListener(v -> {
            onSelectedCountClick(v);
        });
        saveCtv.setOnClickListener(v -> {
            onSaveClick(v);
        });

        requestDataList();
    }

    /**
     * Resetting to 0 makes the next request ask for page 1 and report page 1 on success.
     */
    private void onPageRefresh() {
        pageIndex = 0;
        requestDataList();
    }

    /**
     * A true "CloseSerial" flag passes the same result data to the host activity and finishes it.
     * Otherwise the returned bean replaces the selection, and the cache is cleared so the next
     * panel open fetches details again. The list and counter are then redrawn.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_SUBSCRIBE && data != null) {
            boolean closeSerial = data.getBooleanExtra("CloseSerial", false);
            if (closeSerial) {
                getActivity().setResult(Activity.RESULT_OK, data);
                getActivity().finish();
                return;
            }
            liveRoomSaveBean = (LiveRoomSaveBean) data.getSerializableExtra("BackLiveRoomSaveBean");
            if (liveRoomSaveBean != null && liveRoomSaveBean.getData() != null) {
                selectedPkWpIds = liveRoomSaveBean.getData().getWorkPositions();
                selectedItemDatas.clear();
            }
            baseQuickAdapter.notifyDataSetChanged();
            updateSaveAndSelectedState();
        }
    }

    /**
     * Returns true only when the panel was open and a close was triggered through the counter bar;
     * otherwise it returns false and leaves back handling to the caller.
     */
    public boolean onBackPressed() {
        if (isExpand) {
            selectedCountLl.performClick();
            return true;
        }
        return false;
    }

    /**
     * Binds one row for either adapter. The check icon comes from the current id list, so a notify
     * is enough to resync it. The description is built from city, degree and work time with the "
     * · " separator.
     */
    private void convertItem(BaseViewHolder helper, LivePositionListBean.RowsBean item, boolean fromList) {
        toggleCheck(helper.getView(R.id.checkIconIv), isContainSelected(item.getPkWpid()));
        helper.setText(R.id.jobPositionNameTv, item.getWorkPositionName());
        helper.setText(R.id.jobSalaryTv, item.getSalary());
        descSbu.clearContent();
        descSbu.appendWithTail(item.getCityName(), " · ")
                .appendWithTail(item.getDegree(), " · ")
                .appendWithTail(item.getWorkTime(), " · ");
        descSbu.cutTail(" · ");

        helper.setText(R.id.descTv, descSbu.toString());

        helper.setOnClickListener(R.id.papaRl, v -> {
            onItemCheckClick(item, helper, v);

        });
    }

    /**
     * The save button shows as checked only while at least one id is selected; the counter shows
     * the id count, not the cached row count.
     */
    private void updateSaveAndSelectedState() {
        saveCtv.setChecked(!selectedPkWpIds.isEmpty());
        updateSelectedCount(selectedPkWpIds.size());
    }

    /**
     * List.remove(Object) drops only the first matching id, and the loop stops after the first
     * cached row with that id. An empty id changes nothing but still refreshes the state views.
     */
    private void removeSelectedItem(String pkWpId) {
        if (!TextUtils.isEmpty(pkWpId)) {
            selectedPkWpIds.remove(pkWpId);
            Iterator<LivePositionListBean.RowsBean> iterator = selectedItemDatas.iterator();
            while (iterator.hasNext()) {
                LivePositionListBean.RowsBean next = iterator.next();
                if (TextUtils.equals(next.getPkWpid(), pkWpId)) {
                    iterator.remove();
                    break;
                }
            }
        }
        updateSaveAndSelectedState();
    }

    /**
     * Sends the trimmed search text, the active type, pageIndex + 1 and the page size. For
     * example, after a refresh pageIndex is 0, so page 1 is requested, and on success pageIndex
     * becomes 1 and is reported with the rows.
     */
    private void requestDataList() {

        String changeContent = inputEt.getText().toString();
        if (!TextUtils.isEmpty(changeContent)) {
            changeContent = changeContent.trim();
        }
        HashMap<String, Object> mapData = RequestMapData.singleMap();
        mapData.put("workPositionType", mSelectSocial ? "0" : "1");
        mapData.put("search", changeContent);
        mapData.put("pageIndex", pageIndex + 1);
        mapData.put("pageSize", AppConstants.PAGE_COUNT);
        requestData("NoahActivity/OpenService/V1/Live/WorkPositionList", mapData, LivePositionListBean.class, new RequestApi.HttpCallback() {

            @Override
            public void onFail(int i, String s, boolean b) {
                if (!b) {
                    ToastUtils.showToastShort(s);
                }
            }

            @Override
            public void onSuccess(Object obj, String requestLine) {
                // Counts the page even when no rows come back; an empty list is then passed so the
                // load-more layout can handle the end of data or an empty result.
                pageIndex++;
                LivePositionListBean bean = (LivePositionListBean) obj;
                if (bean != null && bean.getData() != null) {
                    totalCount = bean.getData().getTotal();
                }
                if (bean != null && bean.getData() != null && bean.getData().getRows() != null && !bean.getData().getRows().isEmpty()) {
                    autoLoadMoreLayout.onLoadDataResult(pageIndex, bean.getData().getRows());
                } else {
                    autoLoadMoreLayout.onLoadDataResult(pageIndex, new ArrayList<>());
                }
                autoLoadMoreLayout.emptyListProcess();
                updateSaveAndSelectedState();
            }
        });
    }

    /**
     * Reuses the single panel view, clearing the container first so it holds only the panel. The
     * panel gets a copy of the cache, so unchecking a row there removes it from the cache but
     * leaves it visible, unchecked, until the panel reopens.
     */
    private void fillInShowPanel() {
        isExpand = true;
        toggleArrow(live_arrow_icon_iv, true);

        selectedItemsFl.removeAllViews();
        selectedItemsFl.addView(selectedItemsShowLayout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        RecyclerView recyclerView = selectedItemsShowLayout.findViewById(R.id.selectedRv);
        // The close listener, layout manager and divider are set up only the first time; later
        // opens just replace the adapter's data.
        if (recyclerView.getAdapter() == null) {
            FrameLayout jobSelectedCloseFl = selectedItemsShowLayout.findViewById(R.id.jobSelectedCloseFl);
            jobSelectedCloseFl.setOnClickListener(v -> {
                onCloseSelectedClick(v);

            });
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
            List<LivePositionListBean.RowsBean> show = new ArrayList<>(selectedItemDatas);
            recyclerView.setAdapter(new LiveJobSelectFragment.InnerAdapter(R.layout.live_job_select_item, show));
            recyclerView.addItemDecoration(new IntervalLineDecoration(getContext(), 1, 1, Color.parseColor("#EEEEEE"), false));
        } else {
            List<LivePositionListBean.RowsBean> show = new ArrayList<>(selectedItemDatas);
            ((LiveJobSelectFragment.InnerAdapter) recyclerView.getAdapter()).setNewData(show);
        }

        // Slides the panel up from one own-height below to its place over 600 ms, mirroring
        // shrinkDown.
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        translateAnimation.setDuration(600);
        translateAnimation.setFillAfter(true);
        translateAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        translateAnimation.setAnimationListener(new SimpleAnimationAdapter() {
            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                selectedItemsShowLayout.setVisibility(View.VISIBLE);
            }
        });
        selectedItemsShowLayout.startAnimation(translateAnimation);

    }

    /**
     * Fetches every position for this room with an empty search; rows whose ids are not selected
     * are skipped in onSuccess.
     */
    private void requestSelJobList() {
        HashMap<String, Object> mapData = RequestMapData.singleMap();
        mapData.put("pkRid", liveRoomSaveBean.getData().getPkRid());
        mapData.put("search", "");
        String json = GsonUtil.mapToJson(mapData);
        requestDataPostJson("NoahActivity/OpenService/V1/Live/SearchWorkPositions", json, LivePositionListBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object obj, String requestLine) {
                LivePositionListBean bean = (LivePositionListBean) obj;
                // Selected rows missing from the cache are merged in and the panel opened only when
                // rows come back. On an empty result or a failure the panel stays closed.
                if (bean != null && bean.getData() != null && bean.getData().getRows() != null && !bean.getData().getRows().isEmpty()) {
                    for (LivePositionListBean.RowsBean row : bean.getData().getRows()) {
                        // Takes only rows whose id is selected and not yet cached, so repeated
                        // fetches do not duplicate panel rows.
                        if (row != null && isContainSelected(row.getPkWpid()) && !isContainItemData(row.getPkWpid())) {
                            selectedItemDatas.add(row);
                        }
                    }
                    fillInShowPanel();
                }
            }

            @Override
            public void onFail(int i, String s, boolean b) {
            }

        });
    }

    /**
     * Checks the cache by id, unlike the equals-based contains in addSelectedItem.
     */
    private boolean isContainItemData(String pkWpid) {
        for (LivePositionListBean.RowsBean row : selectedItemDatas) {
            if (TextUtils.equals(pkWpid, row.getPkWpid())) {
                return true;
            }
        }
        return false;
    }

    public void toggleArrow(ImageView checkIv, boolean isExpand) {
        checkIv.setImageResource(isExpand ? R.mipmap.live_arrow_up_icon : R.mipmap.live_arrow_icon);
    }

    public void toggleCheck(ImageView checkIv, boolean isCheck) {
        checkIv.setImageResource(isCheck ? R.mipmap.live_blue_check_icon : R.drawable.live_uncheck_icon);
    }

    /**
     * Type 0 selects the first option; any other value selects the second option's styling and
     * clears mSelectSocial. The value is also stored in the bean, which saveRoom sends, and true
     * for isFresh reloads the list from page 1.
     */
    private void onPositionType(int type, boolean isFresh) {
        if (type == 0) {
            mSelectSocial = true;
            social_rl.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.common_rounded_blue_5, getContext().getTheme()));
            graduate_rl.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.common_rounded_gray_5, getContext().getTheme()));
            social_tv.setTextColor(Color.WHITE);
            graduate_tv.setTextColor(Color.parseColor("#B8B9BC"));
            social_check_iv.setImageResource(R.drawable.white_check_icon);
            graduate_check_iv.setImageResource(R.drawable.white_uncheck_icon);
        } else {
            mSelectSocial = false;
            social_rl.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.common_rounded_gray_5, getContext().getTheme()));
            graduate_rl.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.common_rounded_blue_5, getContext().getTheme()));
            social_tv.setTextColor(Color.parseColor("#B8B9BC"));
            graduate_tv.setTextColor(Color.WHITE);
            social_check_iv.setImageResource(R.drawable.white_uncheck_icon);
            graduate_check_iv.setImageResource(R.drawable.white_check_icon);
        }
        liveRoomSaveBean.getData().setWorkPositionType(type);
        if (isFresh) {
            onPageRefresh();
        }
    }

    private void updateSelectedCount(int selectedSize) {
        String tips = String.format(Locale.CHINA, "已选%d", selectedSize);
        SpannableString spannableString = new SpannableString(tips);
        // colour only the number after the two-character prefix
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#3476FE")), 2, tips.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        selectedTipTv.setText(spannableString);
    }

    @Override
    protected void onRequestSuccess(Object obj, String requestLine) {

    }

    /**
     * Adapter for the selected-items panel. It is an inner class so that it can bind rows through
     * the fragment's convertItem, with the same row layout and tap behaviour as the main list.
     */
    public class InnerAdapter extends BaseQuickAdapter<LivePositionListBean.RowsBean, BaseViewHolder> {
        public InnerAdapter(int layoutResId, @Nullable List<LivePositionListBean.RowsBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, LivePositionListBean.RowsBean item) {
            LiveJobSelectFragment.this.convertItem(helper, item, false);
        }
    }

}
