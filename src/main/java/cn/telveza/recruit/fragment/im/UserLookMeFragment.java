/*
 * Shows the paged list of enterprises that viewed the job seeker. Each row shows the account name,
 * company, profession labels, city, district, scale and avatar, and a tap opens the enterprise
 * detail. requestGetData posts page + 1 to the look-me endpoint. onRequestSuccess, matched by
 * exact URL, raises page, stores the total in curTotal and hands the rows on, and onRequestFail
 * stops the swipe refresh for that URL. The inner adapter reads avatarOptions, built in onCreate,
 * and launches activities from the fragment's activity.
 */
package cn.telveza.recruit.fragment.im;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseListFragment;
import cn.telveza.recruit.bean.im.UserLookMeListBean;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.index.normal.EnterpriseDetailActivity;
import cn.telveza.recruit.util.Glide.GlideTools;
import cn.telveza.recruit.wigt.CustomLableLayout;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link UserLookMeFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class UserLookMeFragment extends BaseListFragment<UserLookMeListBean.DataBean.RowsBean> {

    /**
     * Bundle keys that newInstance writes and onCreate reads back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    /**
     * Glide options set in onCreate and shared by every row bind.
     */
    RequestOptions avatarOptions ;
    public UserLookMeFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment UserLookMeFragment.
     */
    public static UserLookMeFragment newInstance(String param1, String param2) {
        // Arguments go in a Bundle so they come back when the framework recreates the fragment
        // through its empty constructor.
        UserLookMeFragment fragment = new UserLookMeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BaseQuickAdapter getBaseQuickAdapter() {
        // Shares the like-me user layout with EnterpriseLookMeFragment but fills it with
        // enterprise data.
        return new UserLookMeAdapter(R.layout.item_rc_likeme_user_layout,dataList);
    }

    @Override
    protected void initDisplayData(View view) {
        requestGetData(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        // Resizes avatars to 32 by 32 pixels with a center crop, built once for all rows.
        avatarOptions = new RequestOptions().override(32, 32).centerCrop();
    }

    @Override
    protected void onRequestFail(String errorMsg, String failingUrl) {
        super.onRequestFail(errorMsg, failingUrl);
        // Only the look-me request stops the refresh indicator; other failures go just to the base
        // class.
        if (failingUrl.equals("https://openapi.recruit.example/Recruit/OpenService/v1/EnterpriseResumeRecord/GetUserLookMe")) {
            swipeStopRefreshing();
        }
    }

    @Override
    protected void onRequestSuccess(Object object, String requestURL) {
        if (requestURL.equals("https://openapi.recruit.example/Recruit/OpenService/v1/EnterpriseResumeRecord/GetUserLookMe")) {
            // page rises on each matched success: with page at 0, the first request asks for 1 and
            // the next one for 2.
            page++;
            UserLookMeListBean bean = (UserLookMeListBean) object;
            if (bean != null && bean.getData() != null) {
                // The total is stored before onLoadDataResult runs; a null bean or missing data
                // skips both steps.
                curTotal = bean.getData().getTotal();
                onLoadDataResult(bean.getData().getRows());

            }
        }
    }

    @Override
    protected void requestGetData(boolean isLoadMore) {
        // page + 1 is the page after the last successful load.
        requestData("https://openapi.recruit.example/Recruit/OpenService/v1/EnterpriseResumeRecord/GetUserLookMe"
                , RequestMapData.getCommonList(page + 1)
                , UserLookMeListBean.class, "");
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {

    }

    /**
     * Row taps are handled by the listener set on each row's root view in convert.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    class UserLookMeAdapter extends BaseQuickAdapter<UserLookMeListBean.DataBean.RowsBean, BaseViewHolder> {


        public UserLookMeAdapter(int layoutResId, @Nullable List<UserLookMeListBean.DataBean.RowsBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, UserLookMeListBean.DataBean.RowsBean item) {

            //公司列表
            helper.setText(R.id.tv_job_name, item.getEnterpriseAccountName())
                    .setText(R.id.tv_company, item.getEnterpriseName());
            // Container for the profession labels, one CustomLableLayout per entry.
            LinearLayout linearLayout = helper.getView(R.id.ll_walf);

            // Rows are recycled, so labels from the item this row showed before must be cleared,
            // or they would pile up with each bind.
            linearLayout.removeAllViews();

            List<String> profession = item.getProfession();
            // A null profession list or context leaves the container empty; otherwise each string
            // becomes one label in list order.
            if(profession!=null && mContext != null) {
                for (int i = 0 ; i <profession.size() ; i++) {
                    CustomLableLayout customLableLayout = new CustomLableLayout(mContext);
                    customLableLayout.setLabName(profession.get(i));
                    linearLayout.addView(customLableLayout);
                }
            }
            //显示：城市  |  区县+规模
            StringBuffer userInfoStr = new StringBuffer();
            String province = item.getCityName();
            String address = item.getDistrictName();
            String scale = item.getScale();
            // No separator goes between district and scale: city A, district D and scale S give "A
            // |  DS".
            userInfoStr.append(province).append("  |  ").append(address).append(scale);
            helper.setText(R.id.tv_job_need, userInfoStr);


            // Set on every bind so a recycled row opens the enterprise it now shows, passing 0,
            // the enterprise ID and the enterprise name.
            helper.setOnClickListener(R.id.job_rc_index_root_rl, view ->
                    EnterpriseDetailActivity.launchActivity(UserLookMeFragment.this.getActivity(), 0,item.getEnterpriseID(), item.getEnterpriseName()));


            // The enterprise name fills both the company line and the nickname line of this
            // layout.
            helper.setText(R.id.tv_nickName, item.getEnterpriseName());
            // Uses the shared avatarOptions rather than new options for each row.
            GlideTools.glideLoad(mContext
                    , item.getHeadPortrait()
                    , (ImageView) helper.getView(R.id.iv_avatar)
                    , avatarOptions);
        }
    }
}
