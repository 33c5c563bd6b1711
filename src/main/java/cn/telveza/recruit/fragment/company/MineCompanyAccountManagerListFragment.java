/*
 * Shows a company account's sub-administrators as one unpaged list and lets each be deleted after
 * a confirmation dialog. initDisplayData and requestGetData both end in loadMemberList, which
 * posts to GetSubAdmin. onRequestSuccess tells responses apart by their exact request URL and
 * passes the member rows to onLoadDataResult. A tap on a row's delete view goes through
 * onItemChildClick to showDeleteDialog. A RemoveSubAdmin success calls onRefresh so the list is
 * asked for again.
 */
package cn.telveza.recruit.fragment.company;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseListFragment;
import cn.telveza.recruit.bean.BaseJsonBean;
import cn.telveza.recruit.bean.company.CompanyAccountManagerBean;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.util.Glide.GlideTools;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.wigt.dialog.DialogUtil;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.Map;

/**
 * 公司端 账号管理中的子账号列表Fragment
 */
public class MineCompanyAccountManagerListFragment extends BaseListFragment<CompanyAccountManagerBean.DataBean> {

    // TODO: Rename parameter arguments, choose names that match
    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    // TODO: Rename and change types of parameters
    private int argNumber = 1;
    private String argText;
    public MineCompanyAccountManagerListFragment() {
        // Required empty public constructor

    }


    private void loadMemberList() {
        // Sends only the base map from RequestMapData.singleMap, with no page index, so one
        // response carries the whole list; this string must match its case in onRequestSuccess
        // character for character.
        String url = "https://openapi.recruit.example/Accredit/OpenService/v1/EnterpriseAccount/GetSubAdmin";
        requestData(url, RequestMapData.singleMap(), CompanyAccountManagerBean.class, "");
    }

    /**
     * Values go into a Bundle rather than the constructor so the framework can restore them when
     * it recreates the fragment through the empty constructor.
     */
    public static MineCompanyAccountManagerListFragment newInstance(int number, String titleText) {
        MineCompanyAccountManagerListFragment fragment = new MineCompanyAccountManagerListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, number);
        args.putString(ARG_PARAM2, titleText);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            argNumber = getArguments().getInt(ARG_PARAM1);
            argText = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    protected void initSet(View view) {
        super.initSet(view);
        // Load-more is turned off because loadMemberList requests no pages, and the refresh
        // indicator is stopped right after the base setup.
        baseQuickAdapter.setEnableLoadMore(false);
        swipeStopRefreshing();
    }

    @Override
    protected BaseQuickAdapter<CompanyAccountManagerBean.DataBean, BaseViewHolder> getBaseQuickAdapter() {
        return new MemberAdapter(R.layout.rc_menbers_item, dataList);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int itemId = view.getId();
        if (itemId == R.id.tv_delete) {
            showDeleteDialog(position);
        }
    }

    @Override
    protected void initDisplayData(View view) {
        requestGetData(false);
    }

    @Override
    protected void onRequestFail(String tag, String requestUrl) {
        super.onRequestFail(tag, requestUrl);
        ToastUtils.showToastLong(tag);
    }

    @Override
    protected void onRequestSuccess(Object data, String requestUrl) {
        String url = requestUrl;
        // Each case is the full URL the request was sent to, so an edited URL must be changed in
        // both places.
        switch (url) {
            case "https://openapi.recruit.example/Accredit/OpenService/v1/EnterpriseAccount/GetSubAdmin":
                CompanyAccountManagerBean memberListBean = (CompanyAccountManagerBean) data;
                if (memberListBean != null && memberListBean.getData() != null) {
                    onLoadDataResult(memberListBean.getData());
                }
                break;
            case "https://openapi.recruit.example/Accredit/OpenService/v1/EnterpriseAccount/RemoveSubAdmin":
                // The deleted member is not dropped from dataList here; the list is refreshed
                // instead.
                onRefresh();
                break;
            case "https://openapi.recruit.example/Accredit/OpenService/v1/EnterpriseAccount/SetStatus":

                break;
        }
    }

    @Override
    protected void requestGetData(boolean isRefresh) {
        // isRefresh is ignored, so a refresh sends the same request as the first load.
        loadMemberList();
    }

    private void showDeleteDialog(int position) {
        // position indexes dataList directly, so it must still match the row that was tapped.
        String name = dataList.get(position).getName();
        // The listener receives this fragment and the row position, so confirming can act on that
        // member.
        DialogUtil.showStyle1Dialog(getActivity(), "删除成员", "是否要删除成员" + name, "", "确认删除", "取消", new AccountDeleteDialogListener(this, position));
    }

    /**
     * Posts the account key as PK_EAID; its success is handled by the RemoveSubAdmin case in
     * onRequestSuccess.
     */
    void removeSubAdmin(String pkeaid){
        Map map = RequestMapData.singleMap();
        map.put("PK_EAID", pkeaid);
        requestData("https://openapi.recruit.example/Accredit/OpenService/v1/EnterpriseAccount/RemoveSubAdmin",map, BaseJsonBean.class,"");
    }

    static class MemberAdapter extends BaseQuickAdapter<CompanyAccountManagerBean.DataBean, BaseViewHolder> {

        public MemberAdapter(int layoutResId, @Nullable List<CompanyAccountManagerBean.DataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder baseViewHolder, CompanyAccountManagerBean.DataBean accountManagerBean) {
            baseViewHolder.setText(R.id.tv_name, accountManagerBean.getName());
            baseViewHolder.setText(R.id.tv_phoneNumber, accountManagerBean.getLoginName());
            // Registering tv_delete here is what routes its taps to onItemChildClick.
            baseViewHolder.addOnClickListener(R.id.tv_delete);

            ImageView imageView = baseViewHolder.getView(R.id.circle_avatar);
            // override(90, 90) has Glide load the avatar at 90 by 90 pixels regardless of the
            // view's size.
            GlideTools.glideLoad(mContext, accountManagerBean.getHeadPortrait(), imageView, new RequestOptions()
                    .override(90, 90));
        }
    }

}
