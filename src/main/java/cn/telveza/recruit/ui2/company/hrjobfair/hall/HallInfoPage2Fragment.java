/*
 * Lists the job postings of one special activity, page by page, from the HRGetAllApplyPostList
 * service. initView reads the activity id and starts the first load. requestGetData asks for the
 * next page using the page counter shared with the base list, then hands the rows back through
 * onLoadDataResult. InnerAdapter draws each row, and tapping a row opens the job detail screen for
 * its pkWpid.
 */
package cn.telveza.recruit.ui2.company.hrjobfair.hall;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseListFragment;
import cn.telveza.recruit.base.constant.AppConstants;
import cn.telveza.recruit.bean.BaseBean;
import cn.telveza.recruit.bean.company.HRGetAllApplyPostListBean;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.normal.detail.JobDetailActivity;
import cn.telveza.recruit.util.ConvertUtils;
import cn.telveza.recruit.util.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 企业招聘职位
 */
public class HallInfoPage2Fragment extends BaseListFragment<HRGetAllApplyPostListBean.RowsBean> {


    /**
     * Sent as PK_SAID on every request; it is filled from the param1 argument in initView.
     */
    private String specialActivityId;
    @BindView(R.id.bottom_footer_fl)
    FrameLayout bottom_footer_fl;

    /**
     * initView reads param1 as the activity id, so the fragment must be built here or given a
     * param1 argument before it is shown.
     */
    public static HallInfoPage2Fragment newInstance(String param1, String param2) {
        HallInfoPage2Fragment fragment = new HallInfoPage2Fragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected boolean needSwipeRefresh() {
        // Swipe refresh is switched off, so the first page is requested by the onRefresh call at
        // the end of initView.
        return false;
    }

    @NonNull
    @Override
    protected BaseQuickAdapter<HRGetAllApplyPostListBean.RowsBean, BaseViewHolder> getBaseQuickAdapter() {
        return new InnerAdapter(R.layout.fragment_hall_info_page2_item, new ArrayList<>());
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // The id must be read before onRefresh below, because the request puts it into PK_SAID.
        specialActivityId = getArguments().getString("param1");
        bottom_footer_fl.setVisibility(View.VISIBLE);
        View vMainView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_hall_info_page2_bottom, null);
        bottom_footer_fl.addView(vMainView);
        onRefresh();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        HRGetAllApplyPostListBean.RowsBean positionBean = (HRGetAllApplyPostListBean.RowsBean) adapter.getData().get(position);
        if (positionBean != null) {
            JobDetailActivity.launchActivity(getActivity(), -1, positionBean.pkWpid, false, false);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    protected void requestData(String pService, Map<String, Object> map, Class<? extends BaseBean> resultClazz, RequestApi.HttpCallback listener) {
        super.requestData(pService, map, resultClazz, listener);
    }

    @Override
    protected void requestGetData(boolean isNeedUpdate) {
        super.requestGetData(isNeedUpdate);
        // With page at 0 the request asks for PageIndex 1. page only advances in onSuccess, so a
        // failed call asks for the same index again.
        HashMap<String, Object> paramsMap = RequestMapData.singleMap();
        paramsMap.put("PK_SAID", specialActivityId);
        paramsMap.put("PageIndex", page + 1);
        paramsMap.put("PageSize", AppConstants.PAGE_COUNT);
        requestData("NoahActivity/OpenService/V2/SpecialActivity/HRGetAllApplyPostList", paramsMap, HRGetAllApplyPostListBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onFail(int code, String msg, boolean isShow) {
                // On failure the message is toasted only when isShow is false, and
                // emptyListProcess still updates the empty state.
                swipeStopRefreshing();
                if (!isShow) {
                    ToastUtils.showToastShort(msg);
                }
                emptyListProcess();
            }

            @Override
            public void onSuccess(Object object, String tag) {
                swipeStopRefreshing();
                HRGetAllApplyPostListBean resultBean = (HRGetAllApplyPostListBean) object;
                // A response without Data or rows leaves page and curTotal unchanged and loads
                // nothing, but emptyListProcess below still runs.
                if (resultBean != null && resultBean.Data != null && resultBean.Data.rows != null) {
                    // The counter advances for any non-null rows list, even an empty one, and
                    // curTotal takes the server's total.
                    page++;
                    curTotal = resultBean.Data.total;
                    if (!resultBean.Data.rows.isEmpty()) {
                        List<HRGetAllApplyPostListBean.RowsBean> dataList = resultBean.Data.rows;
                        onLoadDataResult(dataList);
                    } else {
                        onLoadDataResult(new ArrayList<HRGetAllApplyPostListBean.RowsBean>());
                    }
                }
                emptyListProcess();
            }
        });
    }

    /**
     * Maps an apply status to the background drawable of the status label.
     *
     * @param applyStatus
     * @return
     */
    private int getStatusBackground(int applyStatus) {
        // Statuses 0, 1 and 2 each get their own rounded background. Every other value, negatives
        // included, falls to the default drawable.
        switch (applyStatus) {
            case 0:
                return R.drawable.common_round_dbd9da_2;
            case 1:
                return R.drawable.common_round_00b38a_2;
            case 2:
                return R.drawable.common_round_ffc247_2;
            default:
                return R.drawable.common_round_ff5058_2;
        }
    }

    @Override
    protected int getBgColor() {
        return Color.WHITE;
    }

    class InnerAdapter extends BaseQuickAdapter<HRGetAllApplyPostListBean.RowsBean, BaseViewHolder> {

        public InnerAdapter(int layoutResId, @Nullable List<HRGetAllApplyPostListBean.RowsBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, HRGetAllApplyPostListBean.RowsBean item) {
            helper.setText(R.id.positionNameTv, item.workPositionName);
            helper.setBackgroundRes(R.id.statusTv, getStatusBackground(item.applyStatus));
            helper.setText(R.id.statusTv, item.applyStatusText);
            helper.setText(R.id.salaryTv, item.salary);
            helper.setText(R.id.unknownTv, item.positionName);

            // Postings with status 0 are dimmed by a translucent white overlay, set only on API 23
            // and up. The else branch clears it so a recycled row does not keep the overlay of an
            // earlier item.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (item.status == 0) {
                    helper.itemView.setForeground(new ColorDrawable(Color.parseColor("#55FFFFFF")));
                } else {
                    helper.itemView.setForeground(null);
                }
            }


            // Tags go in a fixed order: city, experience, degree, work nature, recruit count. Only
            // experience is checked and skipped when empty.
            List<String> tagList = new ArrayList<>();
            tagList.add(item.cityName);
            // Experience gets the 年 suffix unless it already contains it or is the no-limit text:
            // 3 becomes 3年, while 3-5年 stays as is.
            if (!TextUtils.isEmpty(item.workTime)) {
                if (TextUtils.equals(item.workTime, "不限经验")) {
                    tagList.add(item.workTime);
                } else {

                    if (!item.workTime.contains("年")) {
                        tagList.add(item.workTime + "年");
                    } else {
                        tagList.add(item.workTime);
                    }
                }
            }
            tagList.add(item.degreeName);
            tagList.add(item.workNatureText);
            tagList.add("招聘" + item.recruitNumber + "人");

            LinearLayout ll = helper.getView(R.id.descLl);
            // Rows are recycled, so the tags from a previously bound item must be removed first.
            ll.removeAllViews();
            for (int i = 0; i < tagList.size(); i++) {
                TextView textView = new TextView(getContext());
                textView.setText(tagList.get(i));
                textView.setPadding(ConvertUtils.dp2px(5), ConvertUtils.dp2px(2), ConvertUtils.dp2px(2), ConvertUtils.dp2px(2));
                textView.setTextColor(getResources().getColor(R.color.common_gray_text_color));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) getResources().getDimension(R.dimen.font_size_11));
                textView.setGravity(Gravity.CENTER);
                textView.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.common_rounded_gray_5, mContext.getTheme()));
                // The view must be added before its margin is changed, because a new TextView has
                // no layout params until the LinearLayout assigns them.
                ll.addView(textView);
                // Only tags after the first get a 10dp start margin, so the first tag sits flush
                // with the row's start.
                if (i > 0) {
                    ((LinearLayout.LayoutParams) textView.getLayoutParams()).setMarginStart(ConvertUtils.dp2px(10));
                }
            }


            // The counter view ids differ from the field names they show, so this mapping alone
            // decides which number appears where.
            helper.setText(R.id.joinEntCountTv, String.valueOf(item.deliverNumber));
            helper.setText(R.id.recruitCountTv, String.valueOf(item.resumeScreening));
            helper.setText(R.id.postResumeCountTv, String.valueOf(item.resumeInterview));
            helper.setText(R.id.postOfferCountTv, String.valueOf(item.resumeOffer));
        }
    }
}
