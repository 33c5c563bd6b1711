/*
 * Shows the paged list of job seekers who viewed the enterprise. Each row shows position, last
 * company, city, experience, degree, salary, name and avatar, and a tap opens the person's CV
 * detail. requestGetData posts page + 1 to the look-me endpoint. onRequestSuccess, matched by
 * exact URL, raises page and passes the rows on, and onRequestFail stops the swipe refresh for
 * that URL. The adapter is an inner class so it can read avatarOptions, built once in onCreate,
 * and launch activities from the fragment's context.
 */
package cn.telveza.recruit.fragment.im;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseListFragment;
import cn.telveza.recruit.bean.im.EnterpriseLookMeListBean;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.index.company.PersonCvDetailInfoActivity;
import cn.telveza.recruit.util.Glide.GlideTools;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link EnterpriseLookMeFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class EnterpriseLookMeFragment extends BaseListFragment<EnterpriseLookMeListBean.DataBean.RowsBean> {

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
    RequestOptions avatarOptions;
    public EnterpriseLookMeFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment EnterpriseLookMeFragment.
     */
    public static EnterpriseLookMeFragment newInstance(String param1, String param2) {
        // Arguments travel in a Bundle so they come back when the framework recreates the fragment
        // through its empty constructor.
        EnterpriseLookMeFragment fragment = new EnterpriseLookMeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BaseQuickAdapter getBaseQuickAdapter() {
        // Binds rows from the base class's dataList with the like-me user layout.
        return new LookMeAdapter(R.layout.item_rc_likeme_user_layout,dataList);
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
        // Resizes avatars to 32 by 32 pixels with a center crop, built once here rather than for
        // each row.
        avatarOptions = new RequestOptions().override(32, 32).centerCrop();
    }

    @Override
    protected void onRequestFail(String errorMsg, String failingUrl) {
        super.onRequestFail(errorMsg, failingUrl);
        if (failingUrl.equals("https://openapi.recruit.example/Recruit/OpenService/v1/WorkPositionBrowse/GetEnterpriseLookMe")) {
            // Only a failed list request stops the refresh indicator; other URLs go just to the
            // base class.
            swipeStopRefreshing();
        }
    }

    @Override
    protected void onRequestSuccess(Object object, String requestURL) {
        if (requestURL.equals("https://openapi.recruit.example/Recruit/OpenService/v1/WorkPositionBrowse/GetEnterpriseLookMe")) {
            // page rises on every matched success: with page at 0, the first request asks for 1
            // and the next one for 2.
            page++;
            EnterpriseLookMeListBean bean = (EnterpriseLookMeListBean) object;
            // A null bean or missing data skips onLoadDataResult, but page has been raised either
            // way.
            if (bean != null && bean.getData() != null) {
                onLoadDataResult(bean.getData().getRows());

            }
        }
    }

    @Override
    protected void requestGetData(boolean isLoadMore) {
        // page + 1 is the page after the last successful load.
        requestData("https://openapi.recruit.example/Recruit/OpenService/v1/WorkPositionBrowse/GetEnterpriseLookMe"
                , RequestMapData.getCommonList(page + 1)
                , EnterpriseLookMeListBean.class, "");
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {

    }

    /**
     * Row taps are handled by the listener that convert sets on each row's root view, not here.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }


    class LookMeAdapter extends BaseQuickAdapter<EnterpriseLookMeListBean.DataBean.RowsBean, BaseViewHolder> {


        
        public LookMeAdapter(int layoutResId, @Nullable List<EnterpriseLookMeListBean.DataBean.RowsBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, EnterpriseLookMeListBean.DataBean.RowsBean item) {
            // The position name comes from the row's purpose experience and the company name from
            // its work experience.
            helper.setText(R.id.tv_job_name, item.getPurposeExperience().getPositionName())
                    .setText(R.id.tv_company, item.getWorkExperience().getCompanyName());

            //分割显示：（城市 | 工作经验 | 学历）
            StringBuffer userInfoStr = new StringBuffer();
            String city = item.getCityName();
            // Years get the suffix 年, so 3 becomes "3年".
            String workEmpirical = item.getWorkEmpirical() + "年";
            String scale = item.getEducationExperience().getDegreeName();
            // Parts are joined by two spaces, a bar and two spaces: city A, 3 years and degree B
            // give "A  |  3年  |  B".
            userInfoStr.append(city).append("  |  ").append(workEmpirical).append("  |  ").append(scale);

            helper.setText(R.id.tv_job_need, userInfoStr)
                    .setText(R.id.tv_money, item.getSalary());
            helper.setVisible(R.id.tv_money, true);

            // Set on every bind so a recycled row opens the CV of the item it now shows, keyed by
            // PK_UID and PK_WPID.
            helper.setOnClickListener(R.id.job_rc_index_root_rl, view ->
                    PersonCvDetailInfoActivity.launchActivity(EnterpriseLookMeFragment.this.getContext(), item.getPK_UID(), item.getPK_WPID()));

            helper.setText(R.id.tv_nickName, item.getName());
            // Reuses the shared avatarOptions instead of building new options for each row.
            GlideTools.glideLoad(mContext, item.getHeadPortrait(), (ImageView) helper.getView(R.id.iv_avatar), avatarOptions);
        }
    }
}
