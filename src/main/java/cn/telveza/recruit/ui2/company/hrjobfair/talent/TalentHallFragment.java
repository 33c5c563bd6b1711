/*
 * Shows a paged list of job-fair talent-pool resumes for an HR user, with a header that picks a
 * job fair and opens a filter screen. Each list request sends the selected fair id, the search
 * text from the host activity and the filter sets held in a TalentParamHolder. Every successful
 * page load also reloads the fair list and the statistics. The first page gets an extra
 * placeholder row that the adapter draws as a statistics card. Tapping a row opens the resume
 * detail screen, while the talk button fetches the company's positions and starts a chat for the
 * chosen one.
 */
package cn.telveza.recruit.ui2.company.hrjobfair.talent;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseListFragment;
import cn.telveza.recruit.base.constant.AppConstants;
import cn.telveza.recruit.bean.job.HRGetAllJoinJobFairSimpleListBean;
import cn.telveza.recruit.bean.job.HRGetJoinJobFairStatisticsBean;
import cn.telveza.recruit.bean.job.SelectPositionDropList;
import cn.telveza.recruit.bean.login.HRGetJoinJobFairTalentPoolResumesBean;
import cn.telveza.recruit.event.CloseOldConversationPageEvent;
import cn.telveza.recruit.im.ImUtil;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.comm.dialog.DialogUtil;
import cn.telveza.recruit.ui.company.personcv.PersonCvDetailInfoActivity;
import cn.telveza.recruit.util.ConvertUtils;
import cn.telveza.recruit.util.EmptyCheckUtil;
import cn.telveza.recruit.util.GsonUtil;
import cn.telveza.recruit.util.MoneyUtil;
import cn.telveza.recruit.util.StringBuilderUtil;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.util.UtilChooseDayAlter;
import cn.telveza.recruit.util.imageloader.ImageLoaderHelper;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * 简历列表
 */
public class TalentHallFragment extends BaseListFragment<HRGetJoinJobFairTalentPoolResumesBean.RowsBean> {
    /**
     * Request code passed to the filter screen; onActivityResult matches on it to read back the
     * edited TalentParamHolder.
     */
    public static final int REQ_CODE_FILTER = 300;
    public static final int TAB_FORUM_USERS = 0;
    public static final int TAB_FRESH_GRADUATE = 1;
    public static final int TAB_OFFLINE_USER = 2;
    public static final int TAB_SINGLE_TALK = 3;
    public static final int TAB_COMMUNICATING = 4;
    public static final int TAB_INTERVIEWED = 5;
    public static final int TAB_HIRED = 6;
    public static final int TAB_ARCHIVED = 7;
    /**
     * Holds otherSearchType, which initView reads back and requestGetData sends as
     * "OtherSearchType".
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private TextView filterTv;
    private ImageView filterIv;
    /**
     * Filled from the arguments in initView; it is not read again in this class.
     */
    private String extraParam;
    /**
     * Current filter state; it is replaced wholesale by the holder returned from the filter
     * screen.
     */
    private TalentParamHolder talentParamHolder;
    /**
     * Refreshed from the host activity at the start of every list request.
     */
    private String searchText;
    private int otherSearchType;
    /**
     * Id of the chosen job fair, or "" for all fairs; it stays null until the fair dialog is first
     * opened, so earlier requests send a null PK_SAID.
     */
    private String selectedPkSaid;
    /**
     * Last fair list fetched after a page load; the fair dialog refuses to open while it is null
     * or empty.
     */
    private HRGetAllJoinJobFairSimpleListBean jobFairList;
    /**
     * Index into the dialog's name list, where 0 is the "all fairs" entry; it is used as the
     * dialog's initial selection.
     */
    private int selectedPosition;
    private TextView signUppingTv;
    private ImageView signUppingIv;
    /**
     * Captured when the statistics row is bound, so it is null until that row has been drawn once.
     */
    private TextView exclamationTitleTv;
    private HRGetJoinJobFairStatisticsBean statistics;
    /**
     * Parallel to the dialog's name list, with "" at index 0 for all fairs; it is rebuilt each
     * time the dialog opens.
     */
    private ArrayList<String> pkSaidList;

    public TalentHallFragment() {
    }

    /**
     * Arguments are stored in the Bundle here and read back in initView.
     */
    public static TalentHallFragment newInstance(int otherSearchType, String extra) {
        TalentHallFragment fragment = new TalentHallFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, otherSearchType);
        args.putString(ARG_PARAM2, extra);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected boolean needSwipeRefresh() {
        return true;
    }

    @Override
    protected int getEmptyType() {
        return 1;
    }

    @NonNull
    @Override
    protected BaseQuickAdapter<HRGetJoinJobFairTalentPoolResumesBean.RowsBean, BaseViewHolder> getBaseQuickAdapter() {
        // Building the header here ties it to adapter creation, so the header exists before any
        // list data arrives.
        initTopHeader();
        return new InnerAdapter(null);
    }

    @Override
    protected int getBgColor() {
        return Color.parseColor("#F6F7FB");
    }

    public String getSearchText() {
        return searchText;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        if (getArguments() != null) {
            otherSearchType = getArguments().getInt(ARG_PARAM1, 0);
            extraParam = getArguments().getString(ARG_PARAM2);
        }
        talentParamHolder = new TalentParamHolder();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results leave the current filter and list untouched.
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            case REQ_CODE_FILTER:
                if (data == null) return;
                // The filter screen returns the whole holder, which replaces the current one even
                // when it is null.
                TalentParamHolder holder = (TalentParamHolder) data.getSerializableExtra("talentParamHolder");
                talentParamHolder = holder;
                if (holder != null) {
                    // The label shows how many options are ticked across all three sets; for
                    // example, two labels and one degree give "筛选 · 3" in blue.
                    final int selectedCount = holder.getSelectedCount();
                    if (selectedCount > 0) {
                        filterTv.setText(String.format(Locale.CHINA, "筛选 · %s", selectedCount));
                        filterTv.setTextColor(Color.parseColor("#3476FE"));
                        filterIv.setImageResource(R.mipmap.little_blue_down_arrow_icon);
                    } else {
                        filterTv.setText("筛选");
                        filterTv.setTextColor(Color.parseColor("#999999"));
                        filterIv.setImageResource(R.mipmap.gray_down_arrow_icon);
                    }
                }
                // Reloads from the first page so the new filter applies to the whole list.
                onRefresh();
                break;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        HRGetJoinJobFairTalentPoolResumesBean.RowsBean rowsBean = (HRGetJoinJobFairTalentPoolResumesBean.RowsBean) adapter.getItem(position);
        if (rowsBean == null) return;
        int id = view.getId();
        if (id == R.id.talkTv) {
            requestChatPositions(rowsBean.pK_UID);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        HRGetJoinJobFairTalentPoolResumesBean.RowsBean item = (HRGetJoinJobFairTalentPoolResumesBean.RowsBean) adapter.getItem(position);
        if (item == null) return;
        // Position 0 is the statistics placeholder on a loaded list, so it has no resume to open.
        if (position == 0) return;
        PersonCvDetailInfoActivity.launchActivity(view.getContext(),
                -1, item.pK_UID, "",
                false, false);
    }

    /**
     * Chat needs one of the company's positions, so their list is fetched first; an empty list or
     * a failed request only shows a toast.
     */
    private void requestChatPositions(final String pkUid) {
        final HashMap<String, Object> params = RequestMapData.singleMap();
        requestData("NoahRecruit/OpenService/v1/WorkPosition/GetWorkPostionDropList", params, SelectPositionDropList.class, false, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object obj, String Tag) {
                SelectPositionDropList bean = (SelectPositionDropList) obj;
                if (bean.getData() != null && bean.getData().size() > 0) {
                    showPositionDialog(bean, pkUid);
                } else {
                    ToastUtils.showToastLong("暂无岗位信息");
                }
            }

            @Override
            public void onFail(int code, String msg, boolean isNetError) {
                ToastUtils.showToastShort("暂无岗位信息");
            }
        });
    }

    /**
     * Reloads only when nothing real is shown, meaning the list is empty or holds just the
     * statistics placeholder, so switching back to a loaded tab keeps its rows and paging.
     */
    public void onPageSelected() {
        final List<HRGetJoinJobFairTalentPoolResumesBean.RowsBean> data = baseQuickAdapter.getData();
        if (data.isEmpty() || (data.size() == 1 && data.get(0).itemType == 1)) {
            page = 0;
            requestGetData(false);
        }
    }

    @Override
    protected void requestGetData(boolean isPullUpRefresh) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // Casts the host, so this fragment must be shown inside TalentHallActivity.
        searchText = ((TalentHallActivity) getActivity()).getSearchText();
        final HashMap<String, Object> params = RequestMapData.singleMap();
        // page counts pages already loaded, so the server's 1-based index is page + 1; for
        // example, the first request has page 0 and asks for PageIndex 1.
        params.put("PageIndex", page + 1);
        params.put("PageSize", AppConstants.PAGE_COUNT);
        params.put("PK_SAID", selectedPkSaid);
        params.put("Search", searchText);
        // Each stored label index is sent one higher, so index 0 goes out as 1, while the degree
        // and work-time sets are sent unchanged.
        List<Integer> tal = new ArrayList<>();
        if (talentParamHolder.resumeLabelIndex != null && !talentParamHolder.resumeLabelIndex.isEmpty()) {
            for (Integer integer : talentParamHolder.resumeLabelIndex) {
                tal.add(integer + 1);
            }
        }
        params.put("PK_TPLID", tal);
        params.put("PK_DID", toList(talentParamHolder.degreeIndex));
        params.put("WorkTime", toList(talentParamHolder.workTimeIndex));
        params.put("OtherSearchType", otherSearchType);
        requestDataPostJson("NoahActivity/OpenService/V2/SpecialActivity/HRGetJoinJobFairTalentPoolResumes", GsonUtil.mapToJson(params), HRGetJoinJobFairTalentPoolResumesBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object obj, String Tag) {
                swipeStopRefreshing();
                final HRGetJoinJobFairTalentPoolResumesBean bean = (HRGetJoinJobFairTalentPoolResumesBean) obj;
                HRGetJoinJobFairTalentPoolResumesBean.RowsBean rowsBean = new HRGetJoinJobFairTalentPoolResumesBean.RowsBean();
                rowsBean.itemType = 1;
                // page is bumped before the check below, so page == 1 means the page just loaded
                // was the first one.
                page += 1;
                if (bean != null && bean.Data != null && bean.Data.Rows != null) {
                    if (page == 1) {
                        //第一页往首位插入一个占位数据，用于显示统计信息
                        bean.Data.Rows.add(0, rowsBean);
                    }
                    curTotal = bean.Data.Total;
                    onLoadDataResult(bean.Data.Rows);
                } else {
                    onLoadDataResult(new ArrayList<HRGetJoinJobFairTalentPoolResumesBean.RowsBean>());
                }
                // Runs after both success and failure so the empty view matches the list content.
                emptyListProcess();

                // Both follow-up requests run after every successful page load, including later
                // pages and empty results.
                loadJobFairList();
                loadStatistics();
            }

            @Override
            public void onFail(int code, String msg, boolean isNetError) {
                swipeStopRefreshing();
                emptyListProcess();
            }
        });
    }

    private void loadJobFairList() {
        // Its failure is ignored, so the previous fair list stays in use.
        requestData("NoahActivity/OpenService/V2/SpecialActivity/HRGetAllJoinJobFairSimpleList", null, HRGetAllJoinJobFairSimpleListBean.class, false, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object obj, String Tag) {
                jobFairList = (HRGetAllJoinJobFairSimpleListBean) obj;
            }

            @Override
            public void onFail(int code, String msg, boolean isNetError) {

            }
        });
    }

    private void loadStatistics() {
        final HashMap<String, Object> params = RequestMapData.singleMap();
        params.put("PK_SAID", selectedPkSaid);
        // Statistics follow the selected fair, so a fair change followed by onRefresh also
        // refreshes these numbers.
        requestData("NoahActivity/OpenService/V2/SpecialActivity/HRGetJoinJobFairStatistics", params, HRGetJoinJobFairStatisticsBean.class, false, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object obj, String Tag) {
                statistics = (HRGetJoinJobFairStatisticsBean) obj;
                // Redraws only position 0, where the placeholder row sits after a first-page load.
                baseQuickAdapter.notifyItemChanged(0);
            }

            @Override
            public void onFail(int code, String msg, boolean isNetError) {

            }
        });
    }

    private void initTopHeader() {
        LinearLayout headerView = (LinearLayout) View.inflate(getContext(), R.layout.fragment_talent_hall_top, null);
        signUppingTv = headerView.findViewById(R.id.signUppingTv);
        signUppingIv = headerView.findViewById(R.id.signUppingIv);
        // The header sits in a separate container above the list; the list gets 35 dp of top
        // padding below so its first row is not hidden under the header.
        top_header_fl.setVisibility(View.VISIBLE);
        top_header_fl.removeAllViews();
        top_header_fl.addView(headerView);
        LinearLayout signUppingLl = headerView.findViewById(R.id.signUppingLl);
        LinearLayout filterLl = headerView.findViewById(R.id.filterLl);
        filterTv = headerView.findViewById(R.id.filterTv);
        filterIv = headerView.findViewById(R.id.filterIv);
        signUppingLl.setOnClickListener(this::onSignUppingClick);
        filterLl.setOnClickListener(this::onFilterClick);
        mRvContentList.setPadding(0, ConvertUtils.dp2px(35.0F), 0, 0);
    }

    private void showJobFairDialog() {
        // Shows a toast instead of an empty dialog when no fair list has been loaded yet or it has
        // no entries.
        if (jobFairList == null || jobFairList.getData() == null || jobFairList.Data == null || jobFairList.Data.isEmpty()) {
            ToastUtils.showToastShort("暂无更多招聘会");
            return;
        }
        ArrayList<String> names = new ArrayList<>();
        pkSaidList = new ArrayList<>();
        // Index 0 of both lists is the "all fairs" choice, matched by an empty id, so dialog
        // positions map straight onto pkSaidList.
        names.add("全部招聘会");
        pkSaidList.add("");
        for (int i = 0; i < jobFairList.Data.size(); i++) {
            names.add(jobFairList.Data.get(i).name);
            pkSaidList.add(jobFairList.Data.get(i).pkSaid);
        }
        if (selectedPkSaid == null) {
            selectedPkSaid = pkSaidList.get(0);
        }
        UtilChooseDayAlter.showSimpleAlertView(getActivity(), "招聘会", names, selectedPosition, new UtilChooseDayAlter.OnSimpleCallback() {
            @Override
            public void onSelect(int position, String obj) {

            }

            @Override
            public void onConfirm(int position, String obj) {
                // The chosen position is kept so the dialog reopens on it, and the header colour
                // and the statistics title follow whether "all fairs" was picked.
                selectedPosition = position;
                signUppingTv.setText(obj);
                if (TextUtils.equals(obj, "全部招聘会")) {
                    signUppingTv.setTextColor(Color.parseColor("#333333"));
                    signUppingIv.setImageResource(R.mipmap.black_down_arrow_icon);
                    if (exclamationTitleTv != null) {
                        exclamationTitleTv.setText("全部招聘会数据如下");
                    }
                } else {
                    signUppingTv.setTextColor(Color.parseColor("#3476FE"));
                    signUppingIv.setImageResource(R.mipmap.little_blue_down_arrow_icon);
                    if (exclamationTitleTv != null) {
                        exclamationTitleTv.setText("当前招聘会数据如下");
                    }
                }
                // Uses the position to look up the id, which relies on names and pkSaidList
                // staying parallel.
                selectedPkSaid = pkSaidList.get(position);
                onRefresh();
            }
        });
    }

    private void onSignUppingClick(View view) {
        showJobFairDialog();
    }

    private void onFilterClick(View view) {
        // Passes the current holder so the filter screen starts from the existing choices.
        TalentHallFilterActivity.launchActivity(this, REQ_CODE_FILTER, talentParamHolder);
    }

    /**
     * A null set becomes an empty list, so the request always sends an array for these keys.
     */
    private <ELE> List<ELE> toList(Set<ELE> originSet) {
        if (originSet != null) {
            return new ArrayList<>(originSet);
        }
        return new ArrayList<>();
    }

    /**
     * Two row kinds: type 0 is a resume card and type 1 is the statistics card built from the
     * placeholder row.
     */
    class InnerAdapter extends BaseMultiItemQuickAdapter<HRGetJoinJobFairTalentPoolResumesBean.RowsBean, BaseViewHolder> {

        public InnerAdapter(@Nullable List<HRGetJoinJobFairTalentPoolResumesBean.RowsBean> data) {
            super(data);
            addItemType(0, R.layout.fragment_talent_hall_item);
            addItemType(1, R.layout.fragment_talent_hall_statistic_item);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, HRGetJoinJobFairTalentPoolResumesBean.RowsBean item) {
            holder.addOnClickListener(R.id.talkTv);
            int itemViewType = holder.getItemViewType();
            // Resume card: an info line, an intent line, a last-job line and a row of tag chips.
            if (itemViewType == 0) {
                holder.setText(R.id.nameTv, item.name);
                ImageView iv = holder.getView(R.id.avatarIv);
                ImageLoaderHelper.loadPersonPortrait(holder.itemView.getContext(), iv, item.headPortrait);
                // Age, work years, degree and salary are each added only when present, joined by "
                // | ", with the trailing separator then cut off.
                StringBuilderUtil infoBuilder = new StringBuilderUtil();
                if (item.age != null) {
                    infoBuilder.appendWithTail(item.age + "岁", " | ");
                }
                if (item.workYear != null) {
                    infoBuilder.appendWithTail(String.format(Locale.CHINA, "%s年", item.workYear), " | ");
                }
                if (!TextUtils.isEmpty(item.degreeName)) {
                    infoBuilder.appendWithTail(item.degreeName, " | ");
                }
                if (!TextUtils.isEmpty(item.salaryName)) {
                    infoBuilder.appendWithTail(MoneyUtil.moneyRangeDivideThou(item.salaryName), " | ");
                }
                infoBuilder.cutTail(" | ");
                holder.setText(R.id.descTv, infoBuilder.toString());
                // Falls back to "-" when the intent position name is empty.
                holder.setText(R.id.intentTv, String.format(Locale.CHINA, "意向：%s", EmptyCheckUtil.emptyStandby(item.workPositionName, "-")));
                infoBuilder.clearContent();
                // Company, position, start and end time are joined with "-"; if the result is
                // empty, the "-" fallback is shown instead.
                infoBuilder.appendWithTail(item.companyName, "-")
                        .appendWithTail(item.positionName, "-")
                        .appendWithTail(item.workBeginTime, "-")
                        .appendWithTail(item.workEndTime, "-");
                infoBuilder.cutTail("-");
                holder.setText(R.id.positionTv, EmptyCheckUtil.emptyStandby(String.format(Locale.CHINA, "%s", infoBuilder), "-"));

                final LinearLayout featuresLl = holder.getView(R.id.featuresLl);
                // Rows are recycled, so old chips must be removed before adding this item's tags,
                // or tags from earlier items would pile up.
                featuresLl.removeAllViews();
                if (item.tags == null || item.tags.isEmpty()) {
                    featuresLl.setVisibility(View.GONE);
                } else {
                    featuresLl.setVisibility(View.VISIBLE);
                    for (String tabName : item.tags) {
                        final TextView textView = new TextView(holder.itemView.getContext());
                        textView.setText(tabName);
                        textView.setTextColor(holder.itemView.getResources().getColor(R.color.common_gray_text_color));
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, holder.itemView.getResources().getDimensionPixelSize(R.dimen.font_size_12));
                        textView.setBackground(ResourcesCompat.getDrawable(holder.itemView.getResources(),
                                R.drawable.common_round_f8f9fb_2, holder.itemView.getContext().getTheme()));
                        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        // Each chip is a one-line, wrap-content TextView with 5 dp padding and a 7
                        // dp gap after it.
                        layoutParams.setMarginEnd(ConvertUtils.dp2px(7.0F));
                        textView.setLayoutParams(layoutParams);
                        final int padding = ConvertUtils.dp2px(5.0F);
                        textView.setPadding(padding, padding, padding, padding);
                        textView.setMaxLines(1);
                        featuresLl.addView(textView);
                    }
                }
            } else if (itemViewType == 1) {
                // Left blank until loadStatistics stores data and redraws position 0.
                if (statistics == null || statistics.getData() == null) return;
                holder.setText(R.id.workCountTv, String.valueOf(statistics.getData().jobCount));
                holder.setText(R.id.deliveredCountTv, String.valueOf(statistics.Data.resumeTotal));
                // Kept so the fair dialog can change this title later without rebinding the row.
                exclamationTitleTv = holder.getView(R.id.exclamationTitleTv);
            }
        }
    }

    private void showPositionDialog(SelectPositionDropList bean, final String pkUid) {
        // The dialog reports the chosen position id through addToLibrary; onDismiss does nothing.
        DialogUtil.showSelectPositionDialog(getActivity(), bean, new DialogUtil.LibraryDialogListener() {
            @Override
            public void onDismiss() {
            }

            @Override
            public void addToLibrary(String addToLibraryId) {
                // A chat starts only when both the user id and the position id are non-empty; any
                // open conversation page is told to close first.
                if (!TextUtils.isEmpty(pkUid) && !TextUtils.isEmpty(addToLibraryId)) {
                    EventBus.getDefault().post(new CloseOldConversationPageEvent());
                    ImUtil.requestGotoChat(getActivity(), pkUid, addToLibraryId, false, false);
                }
            }
        });
    }
}
