/*
 * Shows a paged list of enterprise accounts that viewed the current personal account, with name,
 * company, a location-and-scale summary, logo and portrait on each row. requestGetData fetches one
 * page per call and passes the rows to the base list, and LookMeAdapter binds them. Tapping a row
 * opens the enterprise detail screen for that row's enterprise id. Row summaries are built in a
 * single static StringBuilderUtil that every instance and adapter shares.
 */
package cn.telveza.recruit.ui.normal.msg;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseListFragment;
import cn.telveza.recruit.bean.im.UserLookMeListBean;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui2.normal.detail.EnterpriseDetail2Activity;
import cn.telveza.recruit.util.ConvertUtils;
import cn.telveza.recruit.util.StringBuilderUtil;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.util.imageloader.ImageLoaderHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 个人账号 看过我列表页
 */
public class UserLookMeFragment extends BaseListFragment<UserLookMeListBean.DataBean.RowsBean> {

    /**
     * Static so that the static nested adapter can reach it; because it is shared, each row clears
     * it before building.
     */
    private static StringBuilderUtil summaryBuilder = new StringBuilderUtil();

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment UserLookMeFragment.
     */
    public static UserLookMeFragment newInstance(String param1, String param2) {
        // Stores both strings in the arguments bundle, which onCreate reads back.
        UserLookMeFragment fragment = new UserLookMeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BaseQuickAdapter<UserLookMeListBean.DataBean.RowsBean, BaseViewHolder> getBaseQuickAdapter() {
        return new LookMeAdapter(R.layout.item_rc_likeme_user_layout, dataList);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }


    @Override
    protected void onFragmentResume(boolean isFirst, boolean isViewDestroyed) {
        // Reloads only when the adapter holds no rows, so rows that are already loaded stay on
        // resume.
        if (baseQuickAdapter.getData().isEmpty()) {
            onRefresh();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (baseQuickAdapter != null) {
            try {
                // Any exception from the index lookup or the launch is caught and printed, so a
                // tap does not crash the list.
                EnterpriseDetail2Activity.launchActivity(getActivity(), -1,
                        baseQuickAdapter.getData().get(position).getEnterpriseID());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    protected void onStatusLayoutRefresh() {
        // A retry from the status layout reloads through onRefresh.
        onRefresh();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


    }

    @Override
    protected void requestGetData(boolean isCache) {
        // Requests page + 1, and page only advances in onSuccess, so a failed request is retried
        // with the same page number.
        requestData("NoahRecruit/OpenService/v1/EnterpriseResumeRecord/GetUserLookMe", RequestMapData.getCommonList(page + 1), UserLookMeListBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onFail(int code, String response, boolean isCache) {
                // Ignores the result once the activity is gone or finishing, so no toast or view
                // work runs on a closed screen.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                ToastUtils.showToastShort(response);
                swipeStopRefreshing();
                emptyListProcess();
            }

            @Override
            public void onSuccess(Object object, String tag) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                page++;
                UserLookMeListBean lookMeListBean = (UserLookMeListBean) object;
                if (lookMeListBean != null && lookMeListBean.getData() != null) {
                    // curTotal is updated only when the response has a data body.
                    curTotal = lookMeListBean.getData().getTotal();
                }
                if (lookMeListBean != null && lookMeListBean.getData() != null && lookMeListBean.getData().getRows() != null) {
                    onLoadDataResult(lookMeListBean.getData().getRows());
                } else {
                    // A missing body or row list goes through onLoadDataParsedException instead of
                    // being loaded as an empty page.
                    onLoadDataParsedException();
                }
                swipeStopRefreshing();
                emptyListProcess();
            }
        });
    }

    @Override
    protected int getBgColor() {
        return Color.WHITE;
    }

    @Override
    protected void onRequestSuccess(Object object, String tag) {

    }

    @Override
    protected void onRequestFail(int status, String response, String tag) {

    }

    /**
     * Static, so it cannot reach fragment instance fields; it uses only the item, mContext and the
     * static builder.
     */
    static class LookMeAdapter extends BaseQuickAdapter<UserLookMeListBean.DataBean.RowsBean, BaseViewHolder> {

        public LookMeAdapter(int layoutResId, @Nullable List<UserLookMeListBean.DataBean.RowsBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, UserLookMeListBean.DataBean.RowsBean item) {
            helper.setText(R.id.tv_job_name, item.getEnterpriseAccountName());
            helper.setText(R.id.tv_company, item.getEnterpriseName());

            // Clears text left over from the previous row before this one is built.
            summaryBuilder.clearContent();
            // City, district and scale each get " · " appended, and cutTail is then called with
            // the same separator for the final part.
            summaryBuilder.appendWithTail(item.getCityName(), " · ")
                    .appendWithTail(item.getDistrictName(), " · ")
                    .appendWithTail(item.getScale(), " · ");
            summaryBuilder.cutTail(" · ");
            helper.setText(R.id.tv_job_need, summaryBuilder.toString());

            // Both entries are 46 dp converted to pixels, giving the logo a square size.
            int[] size = {ConvertUtils.dp2px(46), ConvertUtils.dp2px(46)};
            ImageLoaderHelper.loadEnterpriseLogo(mContext, helper.getView(R.id.company_portrait_iv), item.getLogoUrl(), size);

            // The account name is set both as the title and as the nickname.
            helper.setText(R.id.tv_nickName, item.getEnterpriseAccountName());
            // The portrait is requested at 19.33 dp per side, converted to pixels.
            int[] personSize = {ConvertUtils.dp2px(19.33f), ConvertUtils.dp2px(19.33f)};
            ImageLoaderHelper.loadPersonPortrait(mContext, helper.getView(R.id.iv_avatar), item.getHeadPortrait(), personSize); //装载账号头像
        }
    }
}
