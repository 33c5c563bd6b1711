/*
 * Paged list of companies shown inside EntStoreActivity, built on BaseListFragment. Each load
 * sends the region and industry IDs held in paramHolder, plus any multi-filter values the host
 * activity holds, and asks for page page + 1. A successful response advances page, records the
 * total and hands the rows to the base class. The host pushes new region or industry IDs through
 * outRefreshRegionID and outRefreshProfessionID, which flag a pending reload that onFragmentResume
 * carries out. EntStoreListAdapter turns each row into a card with text, a hot-hiring line and up
 * to three welfare labels.
 */
package cn.telveza.recruit.ui2.normal.store;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseListFragment;
import cn.telveza.recruit.base.constant.AppConstants;
import cn.telveza.recruit.filter.filter4.MultiFilterParamHolder4;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui2.normal.detail.EnterpriseDetail2Activity;
import cn.telveza.recruit.util.ConvertUtils;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.util.imageloader.ImageLoaderHelper;
import cn.telveza.recruit.wigt.CustomLableLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class EntStoreListFragment extends BaseListFragment<EntStoreListBean.RowsBean> {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Region and industry IDs sent with every request. Both are null until the host passes a
     * selection in.
     */
    private final ParamHolder paramHolder = new ParamHolder();

    public static class ParamHolder {
        public String RegionID;
        public String ProfessionID;
    }

    public EntStoreListFragment() {
        // Required empty public constructor
    }

    public static EntStoreListFragment newInstance(String param1, String param2) {
        EntStoreListFragment fragment = new EntStoreListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public String getCurRegionID() {
        return paramHolder.RegionID;
    }

    @Override
    protected BaseQuickAdapter<EntStoreListBean.RowsBean, BaseViewHolder> getBaseQuickAdapter() {
        return new EntStoreListAdapter(R.layout.fragment_ent_store_layout, new ArrayList<>());
    }

    @Override
    protected boolean hasFixedSize() {
        return false;
    }

    @Override
    protected void initView(View v) {
        super.initView(v);
        // The activity's SwipeRefreshLayout handles pull-to-refresh, so this one stays off.
        mSwRefresh.setEnabled(false);
    }

    @Override
    protected void onFragmentResume(boolean isVisibleToUser, boolean isViewDestroy) {
        super.onFragmentResume(isVisibleToUser, isViewDestroy);
        // Reloads when nothing has been loaded yet, as on the first display, or when a reload is
        // pending after a filter change.
        if (baseQuickAdapter != null && baseQuickAdapter.getData().isEmpty()) {
            clearDataAndWaitToRefresh();
        } else if (waitingToRefreshFlg) {
            clearDataAndWaitToRefresh();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Opens the detail screen for the tapped company by its PK_EID, passing -1 so no result
        // comes back. A null row is ignored.
        EntStoreListBean.RowsBean rowsBean = (EntStoreListBean.RowsBean) adapter.getData().get(position);
        if (rowsBean == null) {
            return;
        }

        //跳转至企业详情
        EnterpriseDetail2Activity.launchActivity(getActivity(), -1, rowsBean.getPK_EID());

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    /**
     * Only stores the ID and calls setWaitToRefresh; nothing loads here. The next load uses the
     * ID, whether it comes on resume or from the host's clearAndRefresh.
     */
    public void outRefreshProfessionID(String ProfessionID) {
        paramHolder.ProfessionID = ProfessionID;
        setWaitToRefresh();
    }

    public void outRefreshRegionID(String RegionID) {
        paramHolder.RegionID = RegionID;
        setWaitToRefresh();
    }

    @Override
    protected void requestGetData(boolean isCash) {
        // The host is cast to EntStoreActivity, so this fragment must only be hosted by that
        // activity.
        EntStoreActivity entStoreActivity = (EntStoreActivity) getActivity();
        MultiFilterParamHolder4 multiFilterParamHolder4 = entStoreActivity.getMultiFilterParamHolder4();
        HashMap<String, Object> map = RequestMapData.singleMap();
        map.put("Search", "");
        map.put("RegionID", paramHolder.RegionID);
        map.put("ProfessionID", paramHolder.ProfessionID);

        // Each filter key is sent only when that filter was picked; unpicked filters are left out
        // of the map.
        if (multiFilterParamHolder4 != null) {
            if (multiFilterParamHolder4.entNature != null) {
                map.put("Nature", multiFilterParamHolder4.entNature.getValue());
            }
            if (multiFilterParamHolder4.financing != null) {
                map.put("Capital", multiFilterParamHolder4.financing.getValue());
            }
            if (multiFilterParamHolder4.scale != null) {
                map.put("Scale", multiFilterParamHolder4.scale.getValue());
            }
            if (multiFilterParamHolder4.registerCapital != null) {
                map.put("RegCapital", multiFilterParamHolder4.registerCapital.getValue());
            }
            if (multiFilterParamHolder4.entFoundTime != null) {
                map.put("Age", multiFilterParamHolder4.entFoundTime.getValue());
            }

        }


        // page counts the pages already loaded, and the server index starts at 1. With page at 0
        // the request asks for PageIndex 1, and a success moves page to 1 so the next load asks
        // for 2. A failure leaves page unchanged, so a retry asks for the same index.
        map.put("PageIndex", page + 1);
        map.put("PageSize", AppConstants.PAGE_COUNT);

        requestData("NoahRecruit/OpenService/v2/WorkPosition/EnterpriseWarehouse", map, EntStoreListBean.class,
                new RequestApi.HttpCallback() {
                    @Override
                    public void onSuccess(Object data, String timestamp) {
                        ((EntStoreActivity) getActivity()).stopSwipeLayout();
                        EntStoreListBean dataRet = (EntStoreListBean) data;
                        if (dataRet == null) {
                            return;
                        }
                        // page advances only once a non-null response arrives.
                        page++;
                        if (dataRet.getData() != null) {
                            curTotal = dataRet.getData().getTotal();
                        }
                        // Missing Data or Rows still passes an empty list, so onLoadDataResult is
                        // called for every non-null response.
                        if (dataRet.getData() != null && dataRet.getData().getRows() != null) {
                            onLoadDataResult(dataRet.getData().getRows());
                        } else {
                            onLoadDataResult(new ArrayList<>());
                        }

                        // Runs after each non-null success and after every failure.
                        emptyListProcess();
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg, boolean isErrorShowed) {
                        ((EntStoreActivity) getActivity()).stopSwipeLayout();
                        // Shows the message only when the request layer has not already displayed
                        // it, so the user never sees it twice.
                        if (!isErrorShowed) {
                            ToastUtils.showToastShort(errorMsg);
                        }
                        emptyListProcess();
                    }
                });
    }

    @Override
    protected void onRequestSuccess(Object s, String tag) {

    }

    /**
     * Binds one company card per row. Views are recycled, so every branch sets visibility both
     * ways and the welfare container is emptied before it is refilled.
     */
    public class EntStoreListAdapter extends BaseQuickAdapter<EntStoreListBean.RowsBean, BaseViewHolder> {

        public EntStoreListAdapter(int layoutResId, @Nullable List<EntStoreListBean.RowsBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, EntStoreListBean.RowsBean item) {
            ImageLoaderHelper.loadEnterpriseLogo(getActivity(), helper.getView(R.id.entNameAvatarIv), item.getLogo());

            helper.setText(R.id.entNameTv, item.getName());
            helper.setText(R.id.entCityTv, item.getCity());
            helper.setText(R.id.entCapitalTv, item.getCapital());
            helper.setText(R.id.entScaleTv, item.getScale());
            helper.setText(R.id.entProfessionTv, item.getProfession());

            //简介
            helper.setGone(R.id.entIntroLl, !TextUtils.isEmpty(item.getLabel()));
            // setGone(id, true) shows a view and false hides it, so the intro row above appears
            // only when Label has text.
            helper.setText(R.id.entLabelTv, item.getLabel());

            //热招职位
            if (item.getWorkPositionNumber() > 0 && !TextUtils.isEmpty(item.getFirstWorkPositionName())) {
                helper.setGone(R.id.entRecruitingLl, true);
                String firstWorkPositionName = item.getFirstWorkPositionName();
                // Example: name "Java" with 5 positions gives 热招：Java等5个职位. The prefix is 3
                // characters, so the colour span covers indices 3 to 7, exactly the name.
                String format = String.format(Locale.CHINA, "热招：%s等%d个职位", firstWorkPositionName, item.getWorkPositionNumber());
                SpannableString spannableString = new SpannableString(format);
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FD7240")), 3, 3 + firstWorkPositionName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                helper.setText(R.id.entRecruitingTv, spannableString );
            } else {
                helper.setGone(R.id.entRecruitingLl, false);
            }

            //福利
            LinearLayout entLableLL = helper.getView(R.id.entLabelLl);
            // Removes the labels left from the item this recycled view showed before.
            entLableLL.removeAllViews();

            boolean hasWelfare = item.getWelfare() != null && !item.getWelfare().isEmpty();
            helper.setGone(R.id.entLabelHSV, hasWelfare);
            if (hasWelfare) {
                entLableLL.setVisibility(View.VISIBLE);
                // At most three welfare labels are added: a list of five shows its first three,
                // and a list of two shows both.
                int min = Math.min(3, item.getWelfare().size());
                for (int i = 0; i < min; i++) {
                    String labelName = item.getWelfare().get(i);
                    CustomLableLayout customL = new CustomLableLayout(getContext());
                    customL.setLabName(labelName);
                    // Each label gets a 5 dp end margin, converted to pixels for the current
                    // screen.
                    customL.setMarginEnd(ConvertUtils.dp2px(5));
                    entLableLL.addView(customL);
                }
            } else {
                entLableLL.setVisibility(View.GONE);
            }
        }
    }

}
