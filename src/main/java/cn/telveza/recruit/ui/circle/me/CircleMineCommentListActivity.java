/*
 * Shows a comment list by hosting CircleMineCommentFragment inside the shared activity_mine_circle
 * layout. initUi binds the two header views, sets the comment title and a back action, and then
 * places the fragment in fragment_container. Of the CircleListView callbacks, only showNoDataView
 * does anything here: it switches the cover view on or off.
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
import cn.telveza.recruit.bean.circle.CircleListItemBean;
import cn.telveza.recruit.fragment.circle.CircleMineCommentFragment;
import cn.telveza.recruit.ui.circle.view.CircleListView;

public class CircleMineCommentListActivity extends BaseActivity implements CircleListView {

    public static final String PK_EID = "pk_eid";

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * Starts this screen from any Context with a plain explicit Intent.
     */
    public static void gotoCircleCompanyDetailActivity(Context context, String pk_eid) {
        Intent intent = new Intent(context, CircleMineCommentListActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_circle;
    }

    @Override
    protected void initUi() {
        // Binding has to happen first, because iv_back and tv_title are still null until
        // ButterKnife assigns them.
        ButterKnife.bind(this);
        setStatusBar();
        tv_title.setText(R.string.title_circle_comment);
        iv_back.setOnClickListener(v -> finish());
        // replace() removes whatever fragment already sits in fragment_container, so the container
        // holds only this comment fragment; newInstance receives 0 and an empty string.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, CircleMineCommentFragment.newInstance(0, "")).commit();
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
        // With nodata true the cover view is shown by passing false to showCoverView; with false
        // it is hidden, so the empty state follows what the list reports.
        if (nodata) {
            showCoverView(false);
        } else {
            hideCoverView();
        }
    }
}
