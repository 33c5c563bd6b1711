/*
 * Hosts a CircleCompanyDetailFragment for one company. The launcher puts the company id in the
 * intent, and initUi binds views, sets the fixed title and back button, then mounts the fragment
 * with that id. Request results only hide the loading view, and updateTitle lets other code
 * replace the title later.
 */
package cn.telveza.recruit.ui.circle;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.bean.circle.CircleListItemBean;
import cn.telveza.recruit.ui.circle.view.CircleListView;
import cn.telveza.recruit.ui.index.normal.CircleCompanyDetailFragment;

/**
 * des:企业...
 */

public class CircleCompanyDetailActivity extends BaseActivity implements CircleListView {

    public static final String  PK_EID = "pk_eid";
    @BindView(R.id.tv_title)
    TextView  titleTv;
    @BindView(R.id.iv_back)
    ImageView backIv;

    public static void gotoCircleCompanyDetailActivity(Context mContext,String pk_eid){
        Intent intent = new Intent(mContext,CircleCompanyDetailActivity.class);
        // This literal key must equal PK_EID, which loadCompanyFragment reads back.
        intent.putExtra("pk_eid",pk_eid);
        mContext.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_circle_company_detail;
    }

    @Override
    protected void initUi() {
        // Binding comes first because initView writes to titleTv and backIv.
        ButterKnife.bind(this);
        setStatusBarWhite();
        initView();
        loadCompanyFragment();

    }

    private void initView() {
        titleTv.setText(R.string.title_company_topic);
        backIv.setOnClickListener(v -> finish());
    }

    private void loadCompanyFragment() {
        // The second argument is an empty string; replace leaves only this fragment in
        // fragment_dy_container.
        CircleCompanyDetailFragment fragment = CircleCompanyDetailFragment.newInstance(getIntent().getStringExtra(PK_EID), "");
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_dy_container,fragment).commit();
    }

    @Override
    protected void onRequestFail(String errorMessage, String url) {
        // Both outcomes hide the loading view whatever the URL; failure also runs the base
        // handling.
        super.onRequestFail(errorMessage, url);
        hideLoadingView();
    }

    @Override
    protected void onRequestSuccess(Object response, String url) {
        hideLoadingView();
    }



    @Override
    public void praiseCircleComment(int position) {

    }

    @Override
    public void shareCircleSucess() {

    }

    @Override
    public void GetCircleListSuccess(CircleListItemBean circleListItemBean) {

    }

    @Override
    public void GetCircleListFail() {

    }

    @Override
    public void showNoDataView(boolean hasData) {
        if (hasData) {
            showCoverView(false);
        } else {
            hideCoverView();
        }
    }

    public void updateTitle(String title){
        titleTv.setText(title);
    }
}
