/*
 * Shows a circle list of the "mine like" data type by hosting DynamicRecommendFragment in the
 * shared activity_mine_circle layout. gotoCircleCompanyDetailActivity starts the screen with
 * pk_eid stored as an extra. initUi binds the header views, sets the like title and a back action,
 * and places the configured fragment in fragment_container. showNoDataView is the only
 * CircleListView callback that does anything; it switches the cover view.
 */
package cn.telveza.recruit.ui.circle.me;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.constant.AppConstants;
import cn.telveza.recruit.bean.circle.CircleListItemBean;
import cn.telveza.recruit.ui.circle.view.CircleListView;
import cn.telveza.recruit.ui.index.normal.DynamicRecommendFragment;

public class CircleMineLikeListActivity extends BaseActivity implements CircleListView {

    public static final String PK_EID = "pk_eid";

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * Stores pk_eid under the PK_EID key so the started activity can read it from its Intent; a
     * null pk_eid is stored as a null extra.
     */
    public static void gotoCircleCompanyDetailActivity(Context context, String pk_eid) {
        Intent intent = new Intent(context, CircleMineLikeListActivity.class);
        intent.putExtra(PK_EID, pk_eid);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_circle;
    }

    @Override
    protected void initUi() {
        ButterKnife.bind(this);
        setStatusBar();
        tv_title.setText(R.string.title_circle_like);
        iv_back.setOnClickListener(v -> finish());
        // CIRCLE_DATA_TYPE_MINE_LIKE_LIST selects which list the fragment loads. The empty string,
        // false and PUBLISH_FROM_IGNORE are its other arguments, and DynamicRecommendFragment
        // decides their meaning.
        DynamicRecommendFragment fragment = DynamicRecommendFragment.newInstance(AppConstants.Circle.CIRCLE_DATA_TYPE_MINE_LIKE_LIST, "", false, AppConstants.Circle.PUBLISH_FROM_IGNORE);
        // replace() discards any fragment already in fragment_container, so only this list is
        // shown.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
    }

    @Override
    protected void onRequestSuccess(Object object, String requestCode) {

    }

    @Override
    protected void onRequestFail(String errorMsg, String requestCode) {
        super.onRequestFail(errorMsg, requestCode);
    }


    @Override
    public void praiseCircleComment(int praiseOrComment) {

    }

    @Override
    public void shareCircleSucess() {

    }

    @Override
    public void GetCircleListSuccess(CircleListItemBean bean) {

    }

    @Override
    public void GetCircleListFail() {

    }

    @Override
    public void showNoDataView(boolean nodata) {
            // true shows the cover view through showCoverView(false), and false hides it.
            if (nodata) {
                showCoverView(false);
            } else {
                hideCoverView();
            }
    }
}
