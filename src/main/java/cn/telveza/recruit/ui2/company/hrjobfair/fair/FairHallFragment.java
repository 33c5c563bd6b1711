/*
 * Shows the HR user's list of job fairs under a header with two sign-up tabs and a filter entry,
 * and reloads the list whenever the tab, the filter or the screen's visibility changes. The
 * current tab and filter live in one FilterState. requestGetData turns that state, the host
 * activity's search text and the fair type from the arguments into one request, and replaces the
 * adapter's data with the reply. The filter screen receives the current FilterParamHolder and
 * returns a new one through onActivityResult. Taps on an item's two buttons go through
 * onItemChildClick, where the recruit button's action depends on the item's iSignedUp value.
 */
package cn.telveza.recruit.ui2.company.hrjobfair.fair;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseListFragment;
import cn.telveza.recruit.bean.login.HRGetJobFairDetailListBean;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.comm.dialog.DialogUtil;
import cn.telveza.recruit.ui2.company.hrjobfair.apply.FairApplyOnlineOfflineActivity;
import cn.telveza.recruit.ui2.company.hrjobfair.hall.HallInfoActivity;
import cn.telveza.recruit.util.ConvertUtils;
import cn.telveza.recruit.util.DateUtil;
import cn.telveza.recruit.util.KeyboardUtils;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.util.imageloader.ImageLoaderHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class FairHallFragment extends BaseListFragment<HRGetJobFairDetailListBean.DataBean> {
    /**
     * Used both to launch the filter screen and to recognise its result in onActivityResult.
     */
    public static final int REQ_CODE_FAIR_HALL_FILTER = 101;
    public static final int SCHOOL_FAIL = 1;
    public static final int SOCIAL_FAIL = 2;
    /**
     * Assigned in initTopHeader and updated in onActivityResult to show how many filter items are
     * set.
     */
    private TextView filterTextView;
    private ImageView filterIconView;
    /**
     * Read from the "param1" argument, sent with every request and passed to each screen opened
     * from an item.
     */
    private int jobFairType;
    /**
     * Holds the last successful response; the adapter receives its data list.
     */
    private HRGetJobFairDetailListBean jobFairDetail;
    /**
     * Final so the same instance is shared by the tab handlers, the filter result and the request;
     * onActivityResult replaces only its filterParams.
     */
    private final FilterState filterState = new FilterState();

    /**
     * Builds the header as a side effect before returning the adapter, so the header views exist
     * once the base class has its adapter; the adapter starts with no data until requestGetData
     * fills it.
     */
    @NonNull
    @Override
    protected BaseQuickAdapter<HRGetJobFairDetailListBean.DataBean, BaseViewHolder> getBaseQuickAdapter() {
        initTopHeader();
        return new InnerAdapter(R.layout.fragment_fair_hall_item, null);
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        Bundle bundle = getArguments();
        // Without arguments, jobFairType keeps its default of 0.
        if (bundle != null) {
            this.jobFairType = bundle.getInt("param1");
        }
    }

    @Override
    protected boolean needSwipeRefresh() {
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled filter screen or a missing extra keeps the previous filter.
        if (resultCode == Activity.RESULT_OK && requestCode == REQ_CODE_FAIR_HALL_FILTER && data != null) {
            FilterParamHolder serializableExtra = (FilterParamHolder) data.getSerializableExtra("filter_params");
            if(serializableExtra != null){
                this.filterState.filterParams = serializableExtra;
                // Example: a time range plus a status choice gives 2, so the label gains "·2" and
                // turns blue; a count of 0 restores the plain gray label and arrow.
                int selectsItemNum = this.filterState.filterParams.selectItemCount();
                if (selectsItemNum > 0) {
                    this.filterTextView.setText(String.format(Locale.CHINA, "筛选·%d", selectsItemNum));
                    this.filterTextView.setTextColor(getResources().getColor(R.color.main_blue_color));
                    this.filterIconView.setImageResource(R.mipmap.little_blue_down_arrow_icon);
                } else {
                    this.filterTextView.setText("筛选");
                    this.filterTextView.setTextColor(getResources().getColor(R.color.common_gray_text_color));
                    this.filterIconView.setImageResource(R.mipmap.little_gray_down_arrow_icon);
                }
                // Reloads with the new filter straight away; this runs only when a non-null holder
                // came back.
                onRefresh();
            }
        }
    }

    /**
     * Inflates the header into the base class's top_header_fl, replacing anything already there,
     * and wires the tabs and the filter entry. Both tab views are captured by the listeners so
     * that each handler can restyle both of them.
     */
    private void initTopHeader() {
        LinearLayout topHeaderView = (LinearLayout) View.inflate(getContext(), R.layout.fragment_fair_hall_top, null);
        top_header_fl.setVisibility(View.VISIBLE);
        top_header_fl.removeAllViews();
        top_header_fl.addView(topHeaderView);
        // Pads the list's top by 45dp, converted to pixels for the screen density.
        mRvContentList.setPadding(0, ConvertUtils.dp2px(45.0f), 0, 0);
        final TextView signUppingTv = topHeaderView.findViewById(R.id.signUppingTv);
        final TextView signUppedTv = topHeaderView.findViewById(R.id.signUppedTv);
        LinearLayout filterLayout = topHeaderView.findViewById(R.id.filterLl);
        filterTextView = topHeaderView.findViewById(R.id.filterTv);
        filterIconView = topHeaderView.findViewById(R.id.filterIv);
        signUppingTv.setOnClickListener(v -> selectSignUpping(signUppingTv, signUppedTv, v));
        signUppedTv.setOnClickListener(v -> selectSignUpped(signUppedTv, signUppingTv, v));
        filterLayout.setOnClickListener(v -> openFilter(signUppingTv, v));
    }

    private void selectSignUpping(final TextView signUppingTv, final TextView signUppedTv, View v) {
        highlightTab(signUppingTv, signUppedTv);
        // 1 and 2 are the SignUp values sent in the request; 1 is also FilterState's default,
        // which matches this tab.
        updateSignUpState(1);
        // Any view in the window works as the token for hiding the keyboard; both tab handlers
        // pass this one.
        KeyboardUtils.hideSoftInput(signUppingTv);
    }

    private void selectSignUpped(final TextView signUppedTv, final TextView signUppingTv, View v) {
        highlightTab(signUppedTv, signUppingTv);
        updateSignUpState(2);
        KeyboardUtils.hideSoftInput(signUppingTv);
    }

    private void openFilter(final TextView signUppingTv, View v) {
        // Hands the live holder to the filter screen; a new holder comes back under
        // "filter_params" in onActivityResult.
        FairHallFilterActivity.launchActivity(this, REQ_CODE_FAIR_HALL_FILTER, this.filterState.filterParams);
        KeyboardUtils.hideSoftInput(signUppingTv);
    }

    private void highlightTab(TextView select, TextView disSelect) {
        select.setTextColor(this.getResources().getColor(R.color.main_blue_color));
        select.setBackgroundResource(R.drawable.common_hollow_blue_113476fe_20);
        // A background resource of 0 removes the unselected tab's background.
        disSelect.setTextColor(Color.parseColor("#6C727A"));
        disSelect.setBackgroundResource(0);
    }

    /**
     * Both values go into the arguments bundle; initView reads "param1" into jobFairType.
     */
    public static FairHallFragment newInstance(int param1, String param2) {
        FairHallFragment fragment = new FairHallFragment();
        Bundle args = new Bundle();
        args.putInt("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    private void updateSignUpState(int isSignUp) {
        // Tapping the tab that is already selected returns here without reloading.
        if (this.filterState.signUpState == isSignUp) {
            return;
        }
        this.filterState.signUpState = isSignUp;
        this.onRefresh();
    }

    /**
     * Acts on the item's iSignedUp value, the same values that pick the button's label and style
     * in InnerAdapter. -3, -2 and 1 only show a toast, -1 opens the apply screen, 0 and 2 show a
     * two-button dialog, and any other value does nothing.
     */
    private void handleRecruitClick(HRGetJobFairDetailListBean.DataBean dataBean) {
        switch (dataBean.iSignedUp) {
            case -3:
                ToastUtils.showToastShort("报名已截止");
                break;
            case -2:
                ToastUtils.showToastShort("未开始");
                break;
            case -1:
                // An isOffline of 1 becomes true; the sixth argument is 0 here and 1 on the
                // re-apply path below.
                FairApplyOnlineOfflineActivity.launchActivity(getActivity(), -1, dataBean.isOffline == 1, dataBean.pK_SAID, dataBean, 0, this.jobFairType);
                break;
            case 0:
                // The right button dismisses the dialog and opens the hall for this item; the left
                // button only dismisses it.
                DialogUtil.showCenterDialog(getContext(), R.layout.dialog_apply_fail, false, true, new DialogUtil.CenterDialogProvider() {
                    @Override
                    public void onDialogShow(View root, final Dialog alertDialog) {
                        TextView contentTextView = (TextView) root.findViewById(R.id.content_tv);
                        contentTextView.setText("当前招聘会报名待管理员审核，请先进入\n会场查看招聘会信息");
                        TextView rightBtnTv = (TextView) root.findViewById(R.id.btn_right_tv);
                        rightBtnTv.setText("进入会场");
                        rightBtnTv.setOnClickListener(v -> enterHall(alertDialog, dataBean, v));
                        TextView leftBtnTv = (TextView) root.findViewById(R.id.btn_left_tv);
                        leftBtnTv.setOnClickListener(v -> alertDialog.dismiss());
                    }

                    private void enterHall(Dialog alertDialog, HRGetJobFairDetailListBean.DataBean dataBean, View v) {
                        alertDialog.dismiss();
                        HallInfoActivity.launchActivity(FairHallFragment.this.getActivity(), -1, dataBean.pK_SAID, dataBean, FairHallFragment.this.jobFairType);
                    }

                    @Override
                    public void onDialogClosed(View root, Dialog alertDialog) {
                    }
                });
                break;
            case 1:
                ToastUtils.showToastShort("已通过");
                break;
            case 2:
                DialogUtil.showCenterDialog(getContext(), R.layout.dialog_apply_fail, false, true, new DialogUtil.CenterDialogProvider() {
                    @Override
                    public void onDialogShow(View root, final Dialog alertDialog) {
                        TextView contentTextView = (TextView) root.findViewById(R.id.content_tv);
                        // The item's auditResult is inserted into the message; a null value is
                        // formatted as "null".
                        contentTextView.setText(String.format(Locale.CHINA, "很遗憾招聘会审核失败\n原因：%s", dataBean.auditResult));
                        TextView rightBtnTv = (TextView) root.findViewById(R.id.btn_right_tv);
                        rightBtnTv.setText("重新报名");
                        rightBtnTv.setOnClickListener(v -> reapply(dataBean, alertDialog, v));
                        TextView leftBtnTv = (TextView) root.findViewById(R.id.btn_left_tv);
                        leftBtnTv.setOnClickListener(v -> alertDialog.dismiss());
                    }

                    private void reapply(HRGetJobFairDetailListBean.DataBean dataBean, Dialog alertDialog, View v) {
                        // Launches the apply screen before dismissing the dialog.
                        FairApplyOnlineOfflineActivity.launchActivity(FairHallFragment.this.getActivity(), -1, dataBean.isOffline == 1, dataBean.pK_SAID, dataBean, 1, FairHallFragment.this.jobFairType);
                        alertDialog.dismiss();
                    }

                    @Override
                    public void onDialogClosed(View root, Dialog alertDialog) {
                    }
                });
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        HRGetJobFairDetailListBean.DataBean dataBean = (HRGetJobFairDetailListBean.DataBean) adapter.getItem(position);
        // Guards a position that has no item behind it.
        if (dataBean == null) {
            return;
        }
        int id = view.getId();
        // These two ids are the only ones InnerAdapter.convert registers for child clicks.
        if (id == R.id.gotoFairHallTv) {
            // Opens the hall directly, with no check of the sign-up state.
            HallInfoActivity.launchActivity(getActivity(), -1, dataBean.pK_SAID, dataBean, jobFairType);
        } else if (id == R.id.recruitBtnTv) {
            handleRecruitClick(dataBean);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads every time the fragment resumes, including the first show and returns from the
        // apply or hall screens.
        this.onRefresh();
    }

    /**
     * Binds one fair per row: title, status, two counts, the recruit button, the date range and
     * the cover image.
     */
    static class InnerAdapter extends BaseQuickAdapter<HRGetJobFairDetailListBean.DataBean, BaseViewHolder> {
        public InnerAdapter(int layoutResId, @Nullable List<HRGetJobFairDetailListBean.DataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, HRGetJobFairDetailListBean.DataBean itemData) {
            // Registering these on each bind makes both buttons report through onItemChildClick.
            helper.addOnClickListener(R.id.gotoFairHallTv);
            helper.addOnClickListener(R.id.recruitBtnTv);
            helper.setText(R.id.recruitTitleTv, itemData.name);
            helper.setText(R.id.recruitStatusTv, itemData.state);
            helper.setTextColor(R.id.recruitStatusTv, getStatusColor(itemData.status));
            SpannableString fairEnterSpannableString = new SpannableString(String.format(Locale.CHINA, "参会企业 %d", itemData.enterpriseCount));
            // Index 5 skips the four-character label and its space, so only the number is coloured
            // and bold; with enterpriseCount 12 the text has length 7 and the spans cover indices
            // 5 to 7.
            fairEnterSpannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 5, fairEnterSpannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            fairEnterSpannableString.setSpan(new StyleSpan(Typeface.BOLD), 5, fairEnterSpannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            // The user count is plannedParticipantCount plus joinUserCount, so 30 and 8 show as
            // 38.
            SpannableString fairUserSpannableString = new SpannableString(String.format(Locale.CHINA, "参会用户 %d", itemData.plannedParticipantCount + itemData.joinUserCount));
            fairUserSpannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 5, fairUserSpannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            fairUserSpannableString.setSpan(new StyleSpan(Typeface.BOLD), 5, fairUserSpannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.fairEntTv, fairEnterSpannableString);
            helper.setText(R.id.fairUserTv, fairUserSpannableString);
            helper.setText(R.id.recruitBtnTv, getRecruitButtonText(itemData.iSignedUp));
            TextView recruitBtnTv = helper.getView(R.id.recruitBtnTv);
            applyRecruitButtonStyle(recruitBtnTv, itemData.iSignedUp);
            // Both dates go through the same DateUtil parse and format, and the two results are
            // joined with a hyphen.
            String beginDateText = DateUtil.date2MMdd1(DateUtil.yyyyMMdd2Date(itemData.beginTime));
            String endDateText = DateUtil.date2MMdd1(DateUtil.yyyyMMdd2Date(itemData.endTime));
            helper.setText(R.id.dateTv, String.format(Locale.getDefault(), "%s-%s", beginDateText, endDateText));
            ImageView coverIv = helper.getView(R.id.coverIv);
            ImageLoaderHelper.loadUrlImage(helper.getConvertView().getContext(), coverIv, itemData.imgURL);
        }

        private int getStatusColor(int status) {
            // Only status 0 gets the green colour; every other value is gray.
            switch (status) {
                case 0:
                    return Color.parseColor("#00B38A");
                default:
                    return Color.parseColor("#666666");
            }
        }

        private String getRecruitButtonText(int iSignedUp) {
            String postfixText;
            switch (iSignedUp) {
                case -3:
                    postfixText = "报名截止";
                    break;
                case -2:
                    postfixText = "未开始";
                    break;
                case -1:
                    postfixText = "报名参会";
                    break;
                case 0:
                    postfixText = "待审核";
                    break;
                case 1:
                    postfixText = "已通过";
                    break;
                case 2:
                    postfixText = "未通过";
                    break;
                // Values outside -3 to 2 leave the button text empty.
                default:
                    postfixText = "";
                    break;
            }
            return postfixText;
        }

        private void applyRecruitButtonStyle(TextView recruitBtnTv, int iSignedUp) {
            // Values outside -3 to 2 match no case, so a recycled row keeps the colours of the
            // item it showed before.
            switch (iSignedUp) {
                case -3:
                case -2:
                    recruitBtnTv.setTextColor(Color.parseColor("#B8B9BC"));
                    recruitBtnTv.setBackgroundResource(R.drawable.common_rounded_gray_15);
                    break;
                case -1:
                    recruitBtnTv.setTextColor(Color.parseColor("#FFFFFF"));
                    recruitBtnTv.setBackgroundResource(R.drawable.common_rounded_blue_15);
                    break;
                case 0:
                    recruitBtnTv.setTextColor(Color.parseColor("#FFFFFF"));
                    recruitBtnTv.setBackgroundResource(R.drawable.common_rounded_ffc247_15);
                    break;
                case 1:
                    recruitBtnTv.setTextColor(Color.parseColor("#FFFFFF"));
                    recruitBtnTv.setBackgroundResource(R.drawable.common_rounded_00b38a_15);
                    break;
                case 2:
                    recruitBtnTv.setTextColor(Color.parseColor("#FFFFFF"));
                    recruitBtnTv.setBackgroundResource(R.drawable.common_rounded_ff5058_15);
                    break;
            }
        }
    }

    @Override
    protected void requestGetData(boolean isCache) {
        // Skips the request when the fragment has no activity or its activity is finishing.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        HashMap<String, Object> maps = RequestMapData.singleMap();
        maps.put("SignUp", this.filterState.signUpState);
        // The host must be a FairHallActivity; any other host makes this cast throw.
        maps.put("Search", ((FairHallActivity)getActivity()).getSearchText());
        // getSelectedFairStatus returns -1 when no status is chosen, and that is sent as 0.
        // IsOffline, by contrast, is sent as -1 when unset, and the district and both times as
        // empty strings.
        maps.put("Status", this.filterState.filterParams.getSelectedFairStatus() == -1 ? 0 : this.filterState.filterParams.getSelectedFairStatus());
        maps.put("CityNo", this.filterState.filterParams.getSelectedFairDistrict());
        maps.put("TimeSearchStart", this.filterState.filterParams.getSelectedBeginTimeText());
        maps.put("TimeSearchEnd", this.filterState.filterParams.getSelectedEndTimeText());
        maps.put("IsOffline", this.filterState.filterParams.getSelectedFairIsOffline());
        maps.put("JobFairType", this.jobFairType);
        requestData("NoahActivity/OpenService/V2/SpecialActivity/HRGetJobFairDetailList", maps, HRGetJobFairDetailListBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object object, String tag) {
                jobFairDetail = (HRGetJobFairDetailListBean) object;
                // The whole list arrives in one response, and loadMoreEnd tells the adapter that
                // no further pages follow.
                baseQuickAdapter.setNewData(jobFairDetail.getData());
                baseQuickAdapter.loadMoreEnd();
                swipeStopRefreshing();
                // Both outcomes stop the refresh indicator and run the empty-list handling; on
                // failure the previous data stays in the adapter.
                emptyListProcess();
            }

            @Override
            public void onFail(int errorCode, String errorMsg, boolean isShowedMsg) {
                swipeStopRefreshing();
                emptyListProcess();
            }
        });
    }

    /**
     * Holds the query state that outlives each request: the filter holder, replaced on each filter
     * result, and the sign-up tab, which starts at 1 for the first tab.
     */
    static class FilterState {
        public FilterParamHolder filterParams = new FilterParamHolder();
        public int signUpState = 1;
    }
}
