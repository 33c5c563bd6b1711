/*
 * Shows an employer's paged list of conversation contacts, loaded from the enterprise connect list
 * endpoint and drawn by ConnectAdapter. requestGetData builds parameters from the shared page
 * counter, an optional position ID and the saved company message filter, and its callback hands
 * each page to onLoadDataResult. setPkWPID and chooseJobRefresh reset the counter and clear the
 * adapter before reloading, so rows from different positions or filters never mix. Tapping a row
 * opens a chat with that row's user and position.
 */
package cn.telveza.recruit.ui.company.msg;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseListFragment;
import cn.telveza.recruit.bean.im.EnterpriseConnectListBean;
import cn.telveza.recruit.global.SaveUserData;
import cn.telveza.recruit.im.ImUtil;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.util.imageloader.ImageLoaderHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link EnterpriseConnectListFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class EnterpriseConnectListFragment extends BaseListFragment<EnterpriseConnectListBean.DataBean.RowsBean> {
   
    /**
     * Position ID that narrows the list; while it is null, PK_WPID is left out of the request
     * entirely.
     */
    private String pkWPID;

    public static EnterpriseConnectListFragment newInstance(String param1, String param2) {
        EnterpriseConnectListFragment fragment = new EnterpriseConnectListFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Restarts from the first page: page goes to 0 so the next request asks for page 1, and the
     * adapter is cleared and notified first so old rows disappear before the new reply arrives.
     */
    public void chooseJobRefresh() {
        page = 0;
        baseQuickAdapter.getData().clear();
        baseQuickAdapter.notifyDataSetChanged();
        requestGetData(false);
    }

    @Override
    protected int getBgColor() {
        return Color.WHITE;
    }

    @Override
    protected BaseQuickAdapter<EnterpriseConnectListBean.DataBean.RowsBean, BaseViewHolder> getBaseQuickAdapter() {
        return new ConnectAdapter(R.layout.fragment_normal_connecting_layout, dataList);
    }

    public String getPkWPID() {
        return pkWPID;
    }

    @Override
    protected void onFragmentResume(boolean isFirst, boolean isViewDestroyed) {
        // Loads only on the first resume and only while the list is empty, so coming back to the
        // fragment keeps rows already loaded.
        if (baseQuickAdapter.getData().isEmpty() && isFirst) {
            onRefresh();
        }
    }

    @Override
    protected void onRequestSuccess(Object object, String tag) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (baseQuickAdapter != null) {
            // The user ID and position ID both come from the same entry of the adapter data, so
            // position must index the current list.
            ImUtil.requestGotoChat(getActivity(), baseQuickAdapter.getData().get(position).getUserID(),
                    baseQuickAdapter.getData().get(position).getPK_WPID(), true, false);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    protected void requestGetData(boolean isCache) {
        // Pages are requested one ahead of the counter: with page at 0 this asks for page 1, and
        // the counter only advances after a successful reply.
        Map<String, Object> params = RequestMapData.getCommonList(page + 1);
        if (getPkWPID() != null) {
            params.put("PK_WPID", getPkWPID());
        }
        // The saved filter is merged last, so any key it shares with the paging parameters or
        // PK_WPID replaces that value.
        Map<String, Object> filterCompanyMessageChooseMap = SaveUserData.getInstance().getFilterCompanyMessageChooseMap();
        if (filterCompanyMessageChooseMap != null && !filterCompanyMessageChooseMap.isEmpty()) {
            params.putAll(filterCompanyMessageChooseMap);
        }
        requestData("NoahRecruit/OpenService/v1/WorkPositionConnect/GetEnterpriseConnectList", params, EnterpriseConnectListBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onFail(int code, String msg, boolean isShow) {
                // Page is not advanced on failure, so the next load asks for the same page number
                // again.
                swipeStopRefreshing();
                emptyListProcess();
            }

            @Override
            public void onSuccess(Object data, String desc) {
                // Counts the page before the rows are handled, e.g. page 0 becomes 1 after the
                // first reply and the next request asks for page 2.
                page++;

                EnterpriseConnectListBean resultBean = (EnterpriseConnectListBean) data;

                if (resultBean != null && resultBean.getData() != null) {
                    // curTotal keeps its previous value when the response carries no data block.
                    curTotal = resultBean.getData().getTotal();
                }

                if (resultBean != null && resultBean.getData() != null && resultBean.getData().getRows() != null) {
                    onLoadDataResult(resultBean.getData().getRows());
                } else {
                    // A null response, data block or rows array is handled as an empty page.
                    onLoadDataResult(new ArrayList<EnterpriseConnectListBean.DataBean.RowsBean>());
                }
                emptyListProcess();

            }

        });
    }

    public void setPkWPID(String pkWPID) {
        this.pkWPID = pkWPID;
        // Setting the position clears the previous rows and reloads from page 1 through
        // chooseJobRefresh.
        chooseJobRefresh();
    }

    /**
     * Binds one contact row: avatar, title and an optional position label.
     */
    static class ConnectAdapter extends BaseQuickAdapter<EnterpriseConnectListBean.DataBean.RowsBean, BaseViewHolder> {

        public ConnectAdapter(int layoutResId, @Nullable List<EnterpriseConnectListBean.DataBean.RowsBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, EnterpriseConnectListBean.DataBean.RowsBean item) {
            // the system assistant account shows a fixed avatar and title
            if (TextUtils.equals(item.getUserAccountID(), "nuopinzhushou")) {
                ImageLoaderHelper.loadPersonPortrait(mContext, helper.getView(R.id.iv_avatar), "https://resources.example/DefaultFile/logo.png", new int[]{127, 127});
                helper.setText(R.id.rc_conversation_title, "招聘小助手");
            } else {
                ImageLoaderHelper.loadPersonPortrait(mContext, helper.getView(R.id.iv_avatar), item.getHeadPortrait(), new int[]{127, 127});
                helper.setText(R.id.rc_conversation_title, item.getName());
            }
            // A non-empty position name is written into the company label; otherwise the label is
            // hidden with setVisible(false).
            if (!TextUtils.isEmpty(item.getWorkPositionName())) {
                helper.setGone(R.id.rc_conversation_user_company, true);
                helper.setText(R.id.rc_conversation_user_company, item.getWorkPositionName());
            } else {
                helper.setVisible(R.id.rc_conversation_user_company, false);
            }
        }
    }
}
