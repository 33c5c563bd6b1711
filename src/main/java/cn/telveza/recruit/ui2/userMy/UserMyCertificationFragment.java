/*
 * Shows a paged list of the user's certificates and opens a detail screen for a tapped entry.
 * initView starts the first load through requestGetData, which calls loadCertificationList. That
 * method posts the next page index and the page size. On success it advances page, stores the
 * server total in curTotal and passes the rows to onLoadDataResult. Both success and failure stop
 * the swipe refresh and then run emptyListProcess, so the empty state is decided after every
 * request. CertificationAdapter fills each row with the certificate image, template name and
 * validity text.
 */
package cn.telveza.recruit.ui2.userMy;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseListFragment;
import cn.telveza.recruit.base.constant.AppConstants;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui2.userMy.bean.MyCertificationListBean;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.util.imageloader.ImageLoaderHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UserMyCertificationFragment extends BaseListFragment<MyCertificationListBean.RowsBean> {

    /**
     * Bundle keys under which newInstance stores its two string arguments.
     */
    private static final String PARAM1 = "param1";
    private static final String PARAM2 = "param2";

    private String param1;
    private String param2;

    private void loadCertificationList() {

        HashMap<String, Object> param = RequestMapData.singleMap();
        param.put("TemplateName", "");
        param.put("UserName", "");
        // page counts pages already loaded, while the server index starts at one. With page 0 the
        // request sends PageIndex 1. page grows only in onSuccess, so after a failure the next
        // request asks for the same index again.
        param.put("PageIndex", page + 1);
        param.put("PageSize", AppConstants.PAGE_COUNT);
        requestData("NoahAccredit/OpenService/V1/NoahCertificate/GetMyPageList", param, MyCertificationListBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onFail(int failCode, String errorinfo, boolean isExcuteCommon) {
                swipeStopRefreshing();
                // The toast is shown only when the shared failure handling has not already run, so
                // the user does not get two messages.
                if (!isExcuteCommon)
                    ToastUtils.showToastShort("获取数据失败");
                emptyListProcess();//处理为空的情况
            }

            @Override
            public void onSuccess(Object bean, String rawString) {
                swipeStopRefreshing();
                page++;
                MyCertificationListBean resultBean = (MyCertificationListBean) bean;
                // curTotal is updated only when the response carries data. Otherwise the previous
                // total is kept.
                if (resultBean != null && resultBean.getData() != null)
                    curTotal = resultBean.getData().getTotal();

                // A missing body, data or rows list is passed on as an empty list, so the base
                // class still receives a result for this page.
                if (resultBean != null && resultBean.getData() != null && resultBean.getData().getRows() != null)
                    onLoadDataResult(resultBean.getData().getRows());
                else onLoadDataResult(new ArrayList<>());

                emptyListProcess();

            }
        });
    }


    /**
     * Factory that stores both strings in the arguments Bundle under PARAM1 and PARAM2 before
     * returning the fragment.
     */
    public static UserMyCertificationFragment newInstance(String param1, String param2) {
        UserMyCertificationFragment fragment = new UserMyCertificationFragment();
        Bundle args = new Bundle();
        args.putString(PARAM1, param1);
        args.putString(PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    protected BaseQuickAdapter<MyCertificationListBean.RowsBean, BaseViewHolder> getBaseQuickAdapter() {
        // Builds the adapter over the fragment's dataList, using the item layout for each
        // certificate row.
        return new CertificationAdapter(R.layout.fragment_user_my_certification_item, dataList);
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        requestGetData(false);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The size check skips the lookup when the list is empty. The position is used as given.
        if (adapter.getData().size() > 0) {
            MyCertificationListBean.RowsBean bean = (MyCertificationListBean.RowsBean) adapter.getData().get(position);
            if (bean != null) {
                // Opens the detail screen with the tapped row.
                UserMyCertificationDetailActivity.launchActivity(getActivity(), -1, bean);
            }
        }
    }

    @Override
    protected void requestGetData(final boolean isRefresh) {
        // Sends the same request whether or not isRefresh is set. Which page is fetched depends
        // only on the current page value.
        loadCertificationList();
    }

    static class CertificationAdapter extends BaseQuickAdapter<MyCertificationListBean.RowsBean, BaseViewHolder> {

        public CertificationAdapter(int layoutResId, @Nullable List<MyCertificationListBean.RowsBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, MyCertificationListBean.RowsBean item) {
            if (item != null) {
                QMUIFrameLayout topBgLayout = ((QMUIFrameLayout) helper.getView(R.id.topBgFl));
                // Registers clicks on shadow_fl as child clicks, which are routed to
                // onItemChildClick rather than onItemClick.
                helper.addOnClickListener(R.id.shadow_fl);
                QMUIRadiusImageView2 certificationImageIv = ((QMUIRadiusImageView2) helper.getView(R.id.certificationIv));
                // Loads the row image from the item's certificate image address through the shared
                // image helper.
                ImageLoaderHelper.loadEnterpriseLogo(mContext,certificationImageIv,item.getCertificateImg());
                helper.setText(R.id.certificationNameTv, item.getTemplateName());
                helper.setText(R.id.beginTimeTv, item.getValidityTimeText());
            }

        }
    }
}
