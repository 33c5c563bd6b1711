/*
 * A modal picker for the positions an HR can put into a job fair. It loads the posts for pkSaid
 * and keeps the rows that can still be chosen. Rows whose ids are already in chosenIds come up
 * checked. The user can toggle single rows, select all, search by text or filter internships, and
 * each of these reloads or recounts the list. chosenIds is the selection that lasts across
 * reloads, and each row's isCheck mirrors it for the rows on screen. Saving either hands the ids
 * back to the caller or posts them to the server.
 */
package cn.telveza.recruit.ui2.company.hrjobfair;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.bean.BaseDataBean;
import cn.telveza.recruit.bean.HRGetAllPostWithApplyStatusBean;
import cn.telveza.recruit.bean.login.HRGetSignUpInformationBean;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.comm.SimpleTextWatcher;
import cn.telveza.recruit.ui.wigt.AutoLoadMoreLayout;
import cn.telveza.recruit.ui.wigt.AutoLoadMoreUtil;
import cn.telveza.recruit.util.ConvertUtils;
import cn.telveza.recruit.util.GsonUtil;
import cn.telveza.recruit.util.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Start it through launchActivity so the extras read in initUi are set.
 */
public class JobFairChosePositionActivity extends BaseActivity {


    @BindView(R.id.closeIv)
    ImageView closeIv;
    @BindView(R.id.searchEt)
    EditText searchEt;
    @BindView(R.id.allSelectCb)
    CheckBox allSelectCb;
    @BindView(R.id.selectedCountTv)
    TextView selectedCountTv;
    @BindView(R.id.autoLoadMoreLayout)
    AutoLoadMoreLayout autoLoadMoreLayout;
    @BindView(R.id.saveTv)
    TextView saveTv;
    @BindView(R.id.allSelectLl)
    LinearLayout allSelectLl;
    @BindView(R.id.practiceCb)
    CheckBox practiceCb;
    @BindView(R.id.practiceLl)
    LinearLayout practiceLl;
    @BindView(R.id.topDescTv)
    TextView topDescTv;

    /**
     * Sent as PK_SAID with every request here.
     */
    private String pkSaid;
    /**
     * Selected position ids, kept across searches and filter reloads so that reloaded rows can be
     * re-checked; addChosenId keeps out duplicates.
     */
    private List<String> chosenIds;
    /**
     * 1 returns the ids to the caller on save; any other value submits them to the server.
     */
    private int fromType;
    private BaseQuickAdapter<HRGetAllPostWithApplyStatusBean.DataBean, BaseViewHolder> adapter;
    /**
     * 1 keeps rejected posts as well as unapplied ones; any other value keeps only applyStatus -1.
     */
    private int filterMode;
    private boolean isPractice;
    private HRGetSignUpInformationBean signUpInfo;
    /**
     * Sent as IsFilterInternshipPost and driven by practiceCb.
     */
    private boolean filterInternship;
    /**
     * Raised by each loadPositions call. Callbacks compare it with the value they captured, so a
     * stale response is dropped. For example, typing "ab" starts loads 1 and 2, and if load 1
     * answers last it is ignored.
     */
    private int loadSeq;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_job_fair_chose_position;
    }

    @Override
    protected void initUi() {
        super.initUi(true);
        QMUIStatusBarHelper.translucent(this);
        // Half-transparent black behind the sheet, so the screen below shows through dimmed.
        getWindow().getDecorView().setBackgroundColor(Color.parseColor("#80000000"));

        fromType = getIntent().getIntExtra("from1", 0);
        filterMode = getIntent().getIntExtra("from2", 0);
        pkSaid = getIntent().getStringExtra("pkSaid");
        // Comes back null when the caller passed no list, which the next check replaces with an
        // empty one.
        chosenIds = (List<String>) getIntent().getSerializableExtra("chosenList");
        isPractice = getIntent().getBooleanExtra("isPractice", false);
        if (chosenIds == null) {
            chosenIds = new ArrayList<>();
        }
        //禁用下拉刷新
        autoLoadMoreLayout.setSwipeRefreshLayoutEnable(false);
        // The list is never paged or refreshed: needLoadMore is false and the provider reports
        // page 1 of 1.
        adapter = autoLoadMoreLayout.setActionProvider(new AutoLoadMoreLayout.ActionProvider<HRGetAllPostWithApplyStatusBean.DataBean>() {
            @Override
            public void convert(@NonNull BaseViewHolder helper, HRGetAllPostWithApplyStatusBean.DataBean item) {
                bindItem(helper, item);
            }

            @Override
            public void onRefreshList() {

            }

            @Override
            public boolean needLoadMore() {
                return false;
            }

            @Override
            public int[] getPageAndTotalSize() {
                return new int[]{1, 1};
            }

            @Override
            public int pageCount() {
                return AutoLoadMoreUtil.getPageCount(this);
            }

            @Override
            public void loadNextPage() {

            }

            @Override
            public ViewGroup getHeaderView() {
                return null;
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter<HRGetAllPostWithApplyStatusBean.DataBean, BaseViewHolder> baseQuickAdapter, View childView, int position) {

            }

            @Override
            public void onItemClick(BaseQuickAdapter<HRGetAllPostWithApplyStatusBean.DataBean, BaseViewHolder> baseQuickAdapter, View childView, int position) {
                // Tapping anywhere on the row flips its checkbox, then keeps isCheck and chosenIds
                // in step before the header is recounted.
                CheckBox checkCb = childView.findViewById(R.id.checkCb);
                checkCb.setChecked(!checkCb.isChecked());
                baseQuickAdapter.getData().get(position).isCheck = checkCb.isChecked();
                if (checkCb.isChecked()) {
                    addChosenId(baseQuickAdapter.getData().get(position).positionID);
                } else {
                    removeChosenId(baseQuickAdapter.getData().get(position).positionID);
                }
                updateSelectedState();
            }
        }, R.layout.activity_hall_info_chose_position_item, new ArrayList<>());
        //分割线
        autoLoadMoreLayout.getRecyclerView().addItemDecoration(new RecyclerView.ItemDecoration() {
            final Drawable divider = new ColorDrawable();
            final TextPaint dividerPaint = new TextPaint();

            {
                dividerPaint.setColor(Color.parseColor("#EEEEEE"));
            }

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Reserves one pixel under each row for the divider drawn in onDraw.
                outRect.bottom = 1;
            }

            @Override
            public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.onDraw(c, parent, state);
                drawDividers(c, parent);
            }

            private void drawDividers(Canvas c, RecyclerView parent) {
                // The divider is inset 20dp from both padded edges.
                final int left = parent.getPaddingLeft() + ConvertUtils.dp2px(20);
                final int right = parent.getMeasuredWidth() - parent.getPaddingRight() - ConvertUtils.dp2px(20);
                final int childCount = parent.getChildCount();
                // With one child or fewer there is no gap to draw in.
                if (childCount <= 1) {
                    return;
                }
                // Stops one short of the last child, so five visible rows get four dividers.
                for (int i = 0, childCountMinusOne = childCount - 1; i < childCountMinusOne; i++) {
                    final View view = parent.getChildAt(i);
                    final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
                    final int top = view.getBottom() + params.bottomMargin;
                    final int bottom = top + 1;
                    divider.setBounds(left, top, right, bottom);
                    divider.draw(c);
                    // The line's visible colour comes from dividerPaint, which was set to #EEEEEE
                    // above.
                    c.drawRect(left, top, right, bottom, dividerPaint);
                }
            }
        });

        // The count comes from chosenIds, so it can include ids that are not in the loaded list.
        selectedCountTv.setText(chosenIds != null ? String.valueOf(chosenIds.size()) : "0");
        topDescTv.setText("");
        closeIv.setOnClickListener(this::onCloseClick);
        searchEt.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Every text change clears the rows and starts a new load; loadSeq discards
                // answers from earlier keystrokes.
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                loadPositions();
            }
        });
        // The checkbox only shows state; taps go to allSelectLl, which decides the new value.
        allSelectCb.setClickable(false);
        allSelectLl.setOnClickListener(this::onSelectAllClick);
        saveTv.setOnClickListener(this::onSaveClick);
        practiceLl.setOnClickListener(this::onPracticeLayoutClick);
        practiceCb.setOnCheckedChangeListener(this::onPracticeChecked);
        // Both requests run at once; the sign-up info only controls whether the internship filter
        // is shown.
        requestSignUpInfo();
        loadPositions();
    }

    /**
     * Returns true for an empty list, because no row fails the check.
     */
    private boolean isAllSelected() {
        boolean allSelect = true;

        for (int i = 0; i < adapter.getData().size(); i++) {
            if (!adapter.getData().get(i).isCheck) {
                allSelect = false;
            }
        }
        return allSelect;
    }

    private void onCloseClick(View view) {
        finishWithAnim();
    }

    private void onSelectAllClick(View view) {
        // The new state is the opposite of what the box shows now.
        boolean select = !allSelectCb.isChecked();
        if (!adapter.getData().isEmpty() && adapter != null) {
            int totalCount = adapter.getData().size();
            for (int i = 0; i < totalCount; i++) {
                adapter.getData().get(i).isCheck = select;
                adapter.refreshNotifyItemChanged(i);
            }
            // Selecting adds only the visible rows' ids. Deselecting clears all of chosenIds,
            // including ids hidden by the current search or filter.
            if (select) {
                for (int i = 0; i < totalCount; i++) {
                    addChosenId(adapter.getData().get(i).positionID);
                }
            } else {
                chosenIds.clear();
            }
        }
        updateSelectedState();
    }

    private void onSaveClick(View view) {
        // With nothing chosen a toast is shown and the screen stays open.
        if (!chosenIds.isEmpty()) {
            if (fromType == 1) {
                Intent data = new Intent();
                // The same list that was edited in place is returned under "PositionIds".
                data.putExtra("PositionIds", (Serializable) chosenIds);
                setResult(RESULT_OK, data);
                finishWithAnim();
            } else {
                submitPositions(chosenIds);
            }
        } else {
            ToastUtils.showToastShort("请至少选择一个岗位");
        }
    }

    private void onPracticeLayoutClick(View view) {
        // Changing the checkbox here also fires onPracticeChecked, which clears and reloads again;
        // loadSeq makes only the newer response count.
        practiceCb.setChecked(!practiceCb.isChecked());
        filterInternship = practiceCb.isChecked();
        // clear list
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        // load positions
        loadPositions();
    }

    private void onPracticeChecked(CompoundButton buttonView, boolean isChecked) {
        // Setting the same value again does not change the state, so it does not call the listener
        // again.
        practiceCb.setChecked(isChecked);
        filterInternship = isChecked;
        // clear list
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        // load positions
        loadPositions();
    }

    /**
     * Fills one row and rebuilds its tag chips from scratch each time, because recycled holders
     * still hold the chips of earlier rows.
     */
    private void bindItem(BaseViewHolder helper, HRGetAllPostWithApplyStatusBean.DataBean item) {
        helper.setText(R.id.positionNameTv, item.workPositionName);
        helper.setText(R.id.salaryTv, item.salary);
        helper.setText(R.id.unknownTv, item.positionName);

        List<String> descList = new ArrayList<>();
        descList.add(item.cityName);
        if (!TextUtils.isEmpty(item.workTime)) {
            // Adds the "年" suffix unless the value is the "不限经验" label or already contains it, so
            // "3" becomes "3年" while "3-5年" stays unchanged.
            if (TextUtils.equals(item.workTime, "不限经验")) {
                descList.add(item.workTime);
            } else if (!item.workTime.contains("年")) {
                descList.add(item.workTime + "年");
            } else {
                descList.add(item.workTime);
            }
        }
        descList.add(item.degree);
        // Unknown or null work nature gives an empty string, which the loop below skips.
        descList.add(getWorkNatureText(item.workNature));
        descList.add("招聘" + item.recruitNumber + "人");
        LinearLayout descLl = helper.getView(R.id.descLl);
        descLl.removeAllViews();
        for (int i = 0; i < descList.size(); i++) {
            // Empty entries, such as a missing city or degree, get no chip.
            if (!TextUtils.isEmpty(descList.get(i))) {
                TextView descTv = new TextView(this);
                descTv.setText(descList.get(i));
                descTv.setPadding(ConvertUtils.dp2px(5), ConvertUtils.dp2px(2), ConvertUtils.dp2px(2), ConvertUtils.dp2px(2));
                descTv.setTextColor(getResources().getColor(R.color.common_gray_text_color));
                descTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) getResources().getDimension(R.dimen.font_size_11));
                descTv.setGravity(Gravity.CENTER);
                descTv.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.common_rounded_gray_5, getTheme()));
                descLl.addView(descTv);
                // i counts descList entries, not added chips, so when the city is empty the first
                // chip shown still gets the 10dp start margin.
                if (i > 0) {
                    ((LinearLayout.LayoutParams) descTv.getLayoutParams()).setMarginStart(ConvertUtils.dp2px(10));
                }
            }
        }
        helper.setChecked(R.id.checkCb, item.isCheck);
        // When the last row is bound, the header is recounted after 300 ms, once the new data has
        // been bound.
        if (helper.getAbsoluteAdapterPosition() == adapter.getData().size() - 1) {
            getWindow().getDecorView().postDelayed(this::updateSelectedState,300);
        }
    }

    /**
     * The count label shows chosenIds, while the select-all box reflects only the loaded rows. An
     * empty list gives 0 == 0, so the box is checked.
     */
    private void updateSelectedState() {
        int chooseNum = 0;
        if (!adapter.getData().isEmpty()) {
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (adapter.getData().get(i).isCheck) {
                    chooseNum++;
                }
            }
        }
        selectedCountTv.setText(String.valueOf(chosenIds.size()));
        allSelectCb.setChecked(chooseNum == adapter.getData().size());
    }

    /**
     * Maps work-nature codes 0, 1, 2, 3 and 99 to labels; anything else is empty.
     */
    private String getWorkNatureText(Integer workNature) {
        if (null == workNature) {
            return "";
        }
        switch (workNature) {
            case 0:
                return "全职";
            case 1:
                return "兼职";
            case 2:
                return "实习";
            case 3:
                return "应届毕业生";
            case 99:
                return "代招";
            default:
                return "";
        }
    }

    private void requestSignUpInfo() {
        Map<String, Object> map = RequestMapData.singleMap();
        map.put("PK_SAID", pkSaid);
        requestData("NoahActivity/OpenService/V2/SpecialActivity/HRGetSignUpInformation", map, HRGetSignUpInformationBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object result, String apiUrl) {
                signUpInfo = (HRGetSignUpInformationBean) result;
                // Shows the internship filter only when the fair enables it. On failure the row
                // keeps its layout visibility.
                practiceLl.setVisibility(signUpInfo.Data.jobFair.IsFilterInternshipPost ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFail(int status, String errorMessage, boolean isOnlyShowMsg) {
            }
        });
    }

    private void loadPositions() {
        // Captured before the request so both callbacks can tell whether a newer load has started.
        final int seq = ++loadSeq;
        Map<String, Object> map = RequestMapData.singleMap();
        map.put("PK_SAID", pkSaid);
        // Trimmed so that whitespace alone searches the same as an empty box.
        map.put("Search", searchEt.getText().toString().trim());
        map.put("IsFilterInternshipPost", filterInternship);
        requestData("NoahActivity/OpenService/V2/SpecialActivity/HRGetAllPostWithApplyStatus", map, HRGetAllPostWithApplyStatusBean.class,false,new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object result, String apiUrl) {
                if (seq != loadSeq) {
                    return;
                }
                int responseSize = 0;
                HRGetAllPostWithApplyStatusBean response = (HRGetAllPostWithApplyStatusBean) result;
                if (response == null || response.Data == null || response.Data.isEmpty()) {
                    autoLoadMoreLayout.emptyListProcess();
                } else {
                    // Filters in place by applyStatus. With filterMode 1 and statuses [-1, 3, 1],
                    // the rows with -1 and 3 stay and 1 is removed.
                    Iterator<HRGetAllPostWithApplyStatusBean.DataBean> iterator = response.Data.iterator();
                    while (iterator.hasNext()) {
                        HRGetAllPostWithApplyStatusBean.DataBean next = iterator.next();
                        if (filterMode == 1) {
                            if (next.applyStatus != -1 && next.applyStatus != FairConst.STATUS_REJECTING) {
                                iterator.remove();
                            }
                        } else {
                            if (next.applyStatus != -1) {
                                iterator.remove();
                            }
                        }
                    }

                    for (int i = 0; i < response.Data.size(); i++) {
                        HRGetAllPostWithApplyStatusBean.DataBean dataBean = response.Data.get(i);
                        // Re-checks rows whose positionID is already chosen, so earlier picks
                        // survive a new search or filter.
                        if (chosenIds != null && !chosenIds.isEmpty()) {
                            for (int j = 0; j < chosenIds.size(); j++) {
                                String addedPositionId = chosenIds.get(j);
                                if (TextUtils.equals(dataBean.positionID, addedPositionId)) {
                                    dataBean.isCheck = true;
                                    break;
                                }
                            }
                        }
                    }
                    // Replaces the adapter's rows with the filtered list.
                    adapter.setNewData(response.Data);
                    allSelectCb.setChecked(isAllSelected());
                    responseSize = response.Data.size();
                    // Every row may have been filtered out, which also needs the empty state.
                    if (responseSize == 0) {
                        autoLoadMoreLayout.emptyListProcess();
                    }
                }
                // Reports the count after filtering; it shows 0 for an empty or missing response.
                topDescTv.setText(String.format(Locale.CHINA, "该HR下有%d个岗位可选择，赶快添加吧！", responseSize));
            }

            @Override
            public void onFail(int status, String errorMessage, boolean isOnlyShowMsg) {
                if (seq != loadSeq) {
                    return;
                }
                // A failed current load shows the empty state. Search and filter reloads have
                // already cleared the rows.
                autoLoadMoreLayout.emptyListProcess();
            }
        });
    }

    @Override
    public void onBackPressed() {
        finishWithAnim();
    }

    public void addChosenId(String id) {
        // A linear contains check keeps each id at most once.
        if (!chosenIds.contains(id)) {
            chosenIds.add(id);
        }
    }

    public void removeChosenId(String id) {
        // List.remove(Object) removes the first equal id; an id that is not present leaves the
        // list unchanged.
        chosenIds.remove(id);
    }

    /**
     * isPractice is not put here, so initUi reads its false default. The chosen list is passed as
     * a Serializable extra.
     */
    public static void launchActivity(Activity context,
                                      @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode,
                                      int fromType,
                                      int filterType,
                                      String pkSaid,
                                      List<String> chosenIds) {
        Intent intent = new Intent(context, JobFairChosePositionActivity.class);
        intent.putExtra("from1", fromType);
        intent.putExtra("from2", filterType);
        intent.putExtra("pkSaid", pkSaid);
        intent.putExtra("chosenList", (Serializable) chosenIds);
        context.startActivityForResult(intent, requestCode);
        context.overridePendingTransition(R.anim.enter_slide_in_bottom, R.anim.exit_slide_out_bottom);
    }

    /**
     * Posts the ids as JSON. On success it finishes with RESULT_OK and an Intent carrying no ids;
     * on failure the screen stays open.
     */
    private void submitPositions(List<String> chosenIds) {
        Map<String, Object> requestMap = RequestMapData.singleMap();
        requestMap.put("PK_SAID", pkSaid);
        requestMap.put("PositionIDs", chosenIds);
        requestDataPostJson("NoahActivity/OpenService/V2/SpecialActivity/HRUpdatePostList", GsonUtil.mapToJson(requestMap), BaseDataBean.class, false, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object result, String apiUrl) {
                Intent data = new Intent();
                setResult(RESULT_OK, data);
                finishWithAnim();
            }

            @Override
            public void onFail(int status, String errorMessage, boolean isOnlyShowMsg) {

            }
        });
    }
}
