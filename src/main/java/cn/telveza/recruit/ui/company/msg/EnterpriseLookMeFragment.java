/*
 * Shows an employer the paged list of candidates who viewed them, fetched from the look-me
 * endpoint and drawn by LookMeAdapter. requestGetData asks for page plus one, and the success
 * callback advances page before handing rows to onLoadDataResult. chooseJobRefresh clears rows and
 * restarts from page 1. A row tap and a tap on the row's root child view both open the candidate's
 * CV detail screen with that row's user and position IDs.
 */
package cn.telveza.recruit.ui.company.msg;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseListFragment;
import cn.telveza.recruit.bean.im.EnterpriseLookMeListBean;
import cn.telveza.recruit.global.SaveUserData;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.company.personcv.PersonCvDetailInfoActivity;
import cn.telveza.recruit.util.StringBuilderUtil;
import cn.telveza.recruit.util.imageloader.ImageLoaderHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link EnterpriseLookMeFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class EnterpriseLookMeFragment extends BaseListFragment<EnterpriseLookMeListBean.DataBean.RowsBean> {

    /**
     * One builder is shared by every row binding, so convert must clear it before each use.
     */
    private final StringBuilderUtil jobNeedBuilder = new StringBuilderUtil();

    public static EnterpriseLookMeFragment newInstance(String param1, String param2) {
        EnterpriseLookMeFragment fragment = new EnterpriseLookMeFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getBgColor() {
        return Color.WHITE;
    }

    /**
     * Sets page to 0 and empties the adapter before requesting, so the request asks for page 1 and
     * its reply lands in an empty list.
     */
    public void chooseJobRefresh() {
        page = 0;
        baseQuickAdapter.getData().clear();
        baseQuickAdapter.notifyDataSetChanged();
        requestGetData(false);
    }
    @Override
    protected BaseQuickAdapter<EnterpriseLookMeListBean.DataBean.RowsBean, BaseViewHolder> getBaseQuickAdapter() {
        return new LookMeAdapter(R.layout.item_rc_likeme_company_layout, dataList);
    }

    @Override
    protected void onFragmentResume(boolean isFirst, boolean isViewDestroyed) {
        // Only the first resume with no rows triggers a refresh; later resumes keep the current
        // list.
        if (baseQuickAdapter.getData().isEmpty() && isFirst) {
            onRefresh();
        }
    }

    @Override
    protected void onRequestSuccess(Object object, String tag) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Passes -1 as the first argument and false for both flags, the same values the child
        // click on the root view uses.
        PersonCvDetailInfoActivity.launchActivity(getContext(), -1, baseQuickAdapter.getData().get(position).getPK_UID(), baseQuickAdapter.getData().get(position).getPK_WPID(), false, false);

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the root layout view is handled; any other child click falls to the default branch
        // and does nothing.
        switch (view.getId()) {
            case R.id.job_rc_index_root_rl:
                PersonCvDetailInfoActivity.launchActivity(getContext(), -1, ((EnterpriseLookMeListBean.DataBean.RowsBean) adapter.getData().get(position)).getPK_UID(),
                        ((EnterpriseLookMeListBean.DataBean.RowsBean) adapter.getData().get(position)).getPK_WPID(), false, false);
                break;
            default:
                break;
        }
    }

    @Override
    protected void requestGetData(boolean isCache) {
        // No position ID is sent here; besides paging, only the saved company message filter
        // narrows the list, and its entries override paging keys with the same name.
        Map<String, Object> params = RequestMapData.getCommonList(page + 1);
        Map<String, Object> chooseMap = SaveUserData.getInstance().getFilterCompanyMessageChooseMap();
        if (chooseMap != null && !chooseMap.isEmpty()) {
            params.putAll(chooseMap);
        }
        requestData("NoahRecruit/OpenService/v1/WorkPositionBrowse/GetEnterpriseLookMe", params, EnterpriseLookMeListBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onFail(int code, String msg, boolean isShow) {
                // On failure page stays unchanged, so a retry requests the same page again.
                swipeStopRefreshing();
                emptyListProcess();
            }

            @Override
            public void onSuccess(Object data, String desc) {
                // After each success page equals the number of pages loaded, e.g. 1 after the
                // first reply, so the next request asks for page 2.
                page++;

                EnterpriseLookMeListBean resultBean = (EnterpriseLookMeListBean) data;

                if (resultBean != null && resultBean.getData() != null) {
                    curTotal = resultBean.getData().getTotal();
                }

                if (resultBean != null && resultBean.getData() != null && resultBean.getData().getRows() != null) {
                    onLoadDataResult(resultBean.getData().getRows());
                } else {
                    // A null response, data block or rows array is handled as an empty page.
                    onLoadDataResult(new ArrayList<EnterpriseLookMeListBean.DataBean.RowsBean>());
                }
                emptyListProcess();

            }

        });
    }

    /**
     * Declared as an inner class, not static, so it can use the fragment's shared jobNeedBuilder.
     */
    class LookMeAdapter extends BaseQuickAdapter<EnterpriseLookMeListBean.DataBean.RowsBean, BaseViewHolder> {

        public LookMeAdapter(int layoutResId, @Nullable List<EnterpriseLookMeListBean.DataBean.RowsBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, EnterpriseLookMeListBean.DataBean.RowsBean item) {

            helper.setText(R.id.tv_job_name, item.getPurposeExperience().getPositionName());
            helper.setText(R.id.tv_company, item.getWorkExperience().getCompanyName());
            // Cleared first because the builder still holds the previous row's text.
            jobNeedBuilder.clearContent();
            // Joins the city, the work experience value with 年 appended, and the degree name,
            // using " | " as the separator; cutTail is then given the same separator.
            jobNeedBuilder.appendWithTail(item.getCityName(), " | ")
                    .appendWithTail(item.getWorkEmpirical() + "年", " | ")
                    .appendWithTail(item.getEducationExperience().getDegreeName(), "");
            jobNeedBuilder.cutTail(" | ");
            helper.setText(R.id.tv_job_need, jobNeedBuilder.toString());
            helper.setText(R.id.tv_money, item.getSalary());
            helper.setText(R.id.tv_nickName, item.getName());
            // The avatar is requested at 32 by 32, smaller than the 127 by 127 used for contact
            // rows.
            ImageLoaderHelper.loadPersonPortrait(mContext,
                    helper.getView(R.id.iv_avatar),
                    item.getHeadPortrait(),
                    new int[]{32, 32});

        }
    }
}
