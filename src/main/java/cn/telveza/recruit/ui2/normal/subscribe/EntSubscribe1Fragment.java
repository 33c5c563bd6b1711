/*
 * Shows the followed enterprises as a paged list on a tab of EntSubscribeActivity. On first
 * visibility with no data it refreshes, requestGetData posts the next page index and size, and the
 * callback advances the page, pushes the total to the activity's first tab counter and hands rows
 * to the base list. The inner adapter binds each EnterpriseBean to a row, hiding optional sections
 * per item. Page, total and adapter state live in BaseListFragment, so every load goes through its
 * page counter.
 */
package cn.telveza.recruit.ui2.normal.subscribe;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseListFragment;
import cn.telveza.recruit.base.constant.AppConstants;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui2.normal.detail.EnterpriseDetail2Activity;
import cn.telveza.recruit.ui2.normal.store.EntSubscribeList1Bean;
import cn.telveza.recruit.util.ConvertUtils;
import cn.telveza.recruit.util.StringUtil;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.util.imageloader.ImageLoaderHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * 企业订阅 列表一数据
 */
public class EntSubscribe1Fragment  extends BaseListFragment<EntSubscribeList1Bean.EnterpriseBean> {
    
    /**
     * Stores param1 and param2 in the arguments; it does not set the subscribeEnt key read in
     * initView.
     */
    public static EntSubscribe1Fragment newInstance(String param1, String param2) {
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        EntSubscribe1Fragment fragment = new EntSubscribe1Fragment();
        fragment.setArguments(args);
        return fragment;
    }
    
    private boolean subscribeEnt;

    @Override
    protected boolean hasFixedSize() {
        return false;
    }

    @Override
    protected BaseQuickAdapter<EntSubscribeList1Bean.EnterpriseBean, BaseViewHolder> getBaseQuickAdapter() {
        // Starts empty; rows are added through onLoadDataResult after each successful request.
        return new EntSubscribeList1Adapter(R.layout.fragment_ent_subscribe1_layout,new ArrayList<>());
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        Bundle arguments = getArguments();
        if(arguments != null){
            // Falls back to true when the key is absent, as it is for fragments built by
            // newInstance.
            subscribeEnt = arguments.getBoolean("subscribeEnt",true);
        }
    }

    @Override
    protected void onFragmentResume(boolean firstVisible, boolean isReVisible) {
        super.onFragmentResume(firstVisible, isReVisible);
        // Loads only when the adapter holds no rows, so returning to the tab keeps the list and
        // its page position instead of reloading.
        if (baseQuickAdapter != null && baseQuickAdapter.getData().isEmpty()) {
            onRefresh();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The cast holds because this fragment's adapter only stores EnterpriseBean rows.
        EntSubscribeList1Bean.EnterpriseBean enterpriseBean = (EntSubscribeList1Bean.EnterpriseBean) adapter.getData().get(position);
        if(enterpriseBean != null){
            // Passes -1 as it stands and the enterprise key; a null bean opens nothing.
            EnterpriseDetail2Activity.launchActivity(getActivity(),-1,enterpriseBean.getPK_EID());
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        
    }

    @Override
    protected void requestGetData(boolean isCache) {
        HashMap<String, Object> maps = RequestMapData.singleMap();
        // The page counter is sent plus one, so while page is 0 the request asks for PageIndex 1.
        maps.put("PageIndex", page + 1);
        maps.put("PageSize", AppConstants.PAGE_COUNT);
        requestData("NoahRecruit/openService/V2/workposition/GetFollowEnterpriseList", maps, EntSubscribeList1Bean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object object, String url) {
                // Stops the refresh spinner first, whatever the response holds.
                swipeStopRefreshing();
                EntSubscribeList1Bean baseBean = (EntSubscribeList1Bean) object;
                if (baseBean != null) {
                    // Advances only on a non-null response, so a failed call repeats the same page
                    // index next time.
                    page++;
                    if(baseBean.getData() != null){
                        // Sets the first tab's count from the server total; getActivity must be an
                        // EntSubscribeActivity or the cast throws.
                        curTotal = baseBean.getData().getTotal();
                        ((EntSubscribeActivity) getActivity()).resetMagicIndicatorCount(0,curTotal);
                    }
                    // A missing Data or Rows still calls onLoadDataResult with an empty list, so
                    // the base class finishes the load.
                    if(baseBean.getData() != null && baseBean.getData().getRows() != null){
                        onLoadDataResult(baseBean.getData().getRows());
                    }else{
                        onLoadDataResult(new ArrayList<>());
                    }
                    
                    // Runs after the rows are added so the empty view reflects the updated list.
                    emptyListProcess();
                }
            }

            @Override
            public void onFail(int errCode, String errMsg, boolean isReLogin) {
                swipeStopRefreshing();
                // Skips the toast when the failure leads to a re-login.
                if (!isReLogin) {
                    ToastUtils.showToastShort( errMsg);
                }
                emptyListProcess();
            }
        });
    }

    /**
     * Left empty because requestGetData handles its response in its own callback.
     */
    @Override
    protected void onRequestSuccess(Object data, String url) {

    }
    
    
    /**
     * Inner, not static, because binding reads getActivity from the enclosing fragment.
     */
    public class EntSubscribeList1Adapter extends BaseQuickAdapter<EntSubscribeList1Bean.EnterpriseBean, BaseViewHolder> {

        public EntSubscribeList1Adapter(int layoutResId, @Nullable List<EntSubscribeList1Bean.EnterpriseBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder baseViewHolder, EntSubscribeList1Bean.EnterpriseBean item) {
            ImageLoaderHelper.loadEnterpriseLogo(getActivity(),(ImageView) baseViewHolder.getView(R.id.entNameAvatarIv),item.getLogo());
            baseViewHolder.setText(R.id.entNameTv, StringUtil.emptyOther(item.getAbbreviation(), item.getName()));
            baseViewHolder.setText(R.id.entCityTv, item.getCity());
            // With BaseViewHolder.setGone, true shows the view and false hides it, so each divider
            // shows only when its field is non-empty.
            baseViewHolder.setGone(R.id.verLine1View,!TextUtils.isEmpty(item.getCity()));
            baseViewHolder.setText(R.id.entCapitalTv, item.getCapital());
            baseViewHolder.setGone(R.id.verLine2View,!TextUtils.isEmpty(item.getCapital()));
            baseViewHolder.setText(R.id.entScaleTv, item.getScale());
            baseViewHolder.setGone(R.id.verLine3View,!TextUtils.isEmpty(item.getScale()));
            baseViewHolder.setText(R.id.entProfessionTv, item.getProfession());
            List<EntSubscribeList1Bean.BillboardBean> billboardBeans = item.getBillboard();
            // Hidden before the check because rows are recycled; without this reset an item with
            // no billboard would keep the previous row's reason.
            baseViewHolder.setGone(R.id.entIntroLl,false);
            if(billboardBeans == null || billboardBeans.isEmpty()){
                
            }else{
                // Only the first billboard is shown; a null first entry leaves the section hidden.
                EntSubscribeList1Bean.BillboardBean billboardBean = billboardBeans.get(0);
                if(billboardBean != null){
                    baseViewHolder.setGone(R.id.entIntroLl,true);
                    baseViewHolder.setText(R.id.entLabelTv,String.format(Locale.CHINA,"上榜理由:“%s“",billboardBean.getName()));
                }
            }
            if (item.getWorkPositionNumber() > 0) {
                baseViewHolder.setGone(R.id.entRecruitingLl,true);
                // A null name becomes "" so that length() below cannot fail and the span has zero
                // width.
                String firstWorkPositionName = item.getFirstWorkPositionName() == null ? "" : item.getFirstWorkPositionName();
                String info = String.format(Locale.CHINA,"热招：%s等%d个职位",firstWorkPositionName,item.getWorkPositionNumber());
                SpannableString ss = new SpannableString(info);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FD7240"));
                // Index 3 skips the two characters and full-width colon before the name; for a
                // name of 8 characters the colour covers indices 3 to 11.
                ss.setSpan(colorSpan,3,3 + firstWorkPositionName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                baseViewHolder.setText(R.id.entRecruitingTv,ss);
            } else {
                baseViewHolder.setGone(R.id.entRecruitingLl,false);
            }

            LinearLayout entLabelLl = baseViewHolder.getView(R.id.entLabelLl);
            // Clears labels left from a recycled row; without it labels would pile up on each
            // bind.
            entLabelLl.removeAllViews();
            if (item.getWelfare() != null && !item.getWelfare().isEmpty()) {
                entLabelLl.setVisibility(View.VISIBLE);
                // Caps the labels at three, so a list of five welfare items shows the first three.
                for (int i = 0; i < Math.min(3, item.getWelfare().size()); i++) {
                    String label = item.getWelfare().get(i);
                    TextView labelTv = new TextView(mContext);
                    labelTv.setText(label);
                    labelTv.setBackgroundResource(R.drawable.common_rounded_gray_5);
                    labelTv.setTextColor(Color.parseColor("#666666"));
                    labelTv.setPadding(ConvertUtils.dp2px(8), ConvertUtils.dp2px(3), ConvertUtils.dp2px(8), ConvertUtils.dp2px(3));
                    // Uses the dimension's pixel size with COMPLEX_UNIT_PX so the value is not
                    // scaled a second time.
                    labelTv.setTextSize(TypedValue.COMPLEX_UNIT_PX,getActivity().getResources().getDimensionPixelSize(R.dimen.font_size_11));
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMarginEnd(ConvertUtils.dp2px(5));
                    entLabelLl.addView(labelTv, layoutParams);
                }
            } else {
                entLabelLl.setVisibility(View.GONE);
            }
        }
    }

}
