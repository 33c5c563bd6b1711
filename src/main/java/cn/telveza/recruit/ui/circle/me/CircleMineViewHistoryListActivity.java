/*
 * Shows the circle viewing-history list by hosting DynamicRecommendFragment, set to
 * CIRCLE_DATA_TYPE_MINE_VIEW_LIST, in the shared activity_mine_circle layout.
 * gotoCircleCompanyDetailActivity starts the screen with pk_eid stored as an extra. initUi binds
 * the header views, sets the history title and a back action, and places the fragment in
 * fragment_container.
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
import cn.telveza.recruit.ui.index.normal.DynamicRecommendFragment;

public class CircleMineViewHistoryListActivity extends BaseActivity {

    public static final String PK_EID = "pk_eid";

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * Stores pk_eid under the PK_EID key so the started activity can read it from its Intent.
     */
    public static void gotoCircleCompanyDetailActivity(Context context, String pk_eid) {
        Intent intent = new Intent(context, CircleMineViewHistoryListActivity.class);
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
        tv_title.setText(R.string.title_collect_view_history);
        iv_back.setOnClickListener(v -> finish());
        // The data type constant selects the viewing-history list. The empty string, false and
        // PUBLISH_FROM_IGNORE are passed as for the like list, so both screens share one fragment
        // and differ only in that constant.
        DynamicRecommendFragment fragment = DynamicRecommendFragment.newInstance(AppConstants.Circle.CIRCLE_DATA_TYPE_MINE_VIEW_LIST, "", false, AppConstants.Circle.PUBLISH_FROM_IGNORE);
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
    }

    @Override
    protected void onRequestSuccess(Object object, String requestCode) {

    }

    @Override
    protected void onRequestFail(String errorMsg, String requestCode) {
        super.onRequestFail(errorMsg, requestCode);
    }


}
