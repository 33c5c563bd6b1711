/*
 * Shows the user's circle view history by hosting a DynamicRecommendFragment set to the
 * mine-view-list data type inside the layout's fragment container. The activity implements
 * CircleListView, but every one of those callbacks has an empty body.
 */
package cn.telveza.recruit.ui.circle.me;

import android.content.Context;
import android.content.Intent;

import butterknife.ButterKnife;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.constant.AppConstants;
import cn.telveza.recruit.bean.circle.CircleListItemBean;
import cn.telveza.recruit.ui.circle.view.CircleListView;
import cn.telveza.recruit.ui.index.normal.DynamicRecommendFragment;

public class CircleMineViewHositoryListActivity extends BaseActivity implements CircleListView {

    /**
     * Extra key under which the launcher stores an eid; initUi never reads it back.
     */
    public static final String PK_EID = "pk_eid";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_circle;
    }

    @Override
    protected void initUi() {
        ButterKnife.bind(this);
        setToolBarTitleAndBack(R.string.title_collect_view_history, false);
        DynamicRecommendFragment fragment = DynamicRecommendFragment.newInstance(AppConstants.Circle.CIRCLE_DATA_TYPE_MINE_VIEW_LIST,
                "", false, AppConstants.Circle.PUBLISH_FROM_IGNORE);
        // replace swaps out any fragment already in fragment_container, so one list fragment is
        // shown.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
    }

    @Override
    protected void onRequestSuccess(Object result, String requestUrl) {

    }

    @Override
    protected void onRequestFail(String errorCode, String message) {
        // Failures go to the base class handling, while successful results are ignored.
        super.onRequestFail(errorCode, message);
    }

    /**
     * Despite its name, this starts this history activity, passing eid under PK_EID.
     */
    public static void gotoCircleCompanyDetailActivity(Context context, String eid) {
        Intent intent = new Intent(context, CircleMineViewHositoryListActivity.class);
        intent.putExtra(PK_EID, eid);
        context.startActivity(intent);
    }

    /**
     * The CircleListView callbacks from here on have empty bodies, so calls to them change nothing
     * on this screen.
     */
    @Override
    public void GetCircleListSuccess(CircleListItemBean circleList) {

    }

    @Override
    public void GetCircleListFail() {

    }

    @Override
    public void showNoDataView(boolean showNoData) {

    }

    @Override
    public void praiseCircleComment(int followCount) {

    }

    @Override
    public void shareCircleSucess() {

    }
}
