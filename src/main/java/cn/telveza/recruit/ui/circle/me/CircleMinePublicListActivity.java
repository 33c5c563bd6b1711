/*
 * Shows the user's own circle posts by hosting MyPublicCircleFragment in the shared
 * activity_mine_circle layout. There are two launchActivity overloads: one for an Activity and one
 * for a Fragment, and each starts the screen for a result. initUi binds the header views, sets the
 * title and a back action, and places the fragment in fragment_container. showNoDataView is the
 * only CircleListView callback that does anything; it switches the cover view.
 */
package cn.telveza.recruit.ui.circle.me;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.bean.circle.CircleListItemBean;
import cn.telveza.recruit.ui.circle.view.CircleListView;
import cn.telveza.recruit.ui.index.normal.MyPublicCircleFragment;

public class CircleMinePublicListActivity extends BaseActivity implements CircleListView {


    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.tv_title)
    TextView tv_title;


    /**
     * requestCode is annotated to the range 0 to Short.MAX_VALUE, and the result is delivered to
     * the given activity.
     */
    public static void launchActivity(Activity activity, @IntRange(from = 0, to = Short.MAX_VALUE) int requestCode) {
        Intent intent = new Intent(activity, CircleMinePublicListActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The result is delivered to this fragment's onActivityResult. getActivity() is used as the
     * Intent's context, so the fragment has to be attached when this is called.
     */
    public static void launchActivity(Fragment fragment, @IntRange(from = 0, to = Short.MAX_VALUE) int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), CircleMinePublicListActivity.class);
        fragment.startActivityForResult(intent, requestCode);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_circle;
    }

    @Override
    protected void initUi() {
        ButterKnife.bind(this);
        setStatusBar();
        tv_title.setText(R.string.title_circle_public);
        iv_back.setOnClickListener(v -> finish());
        // replace() drops any fragment already in the container; newInstance receives two empty
        // strings.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, MyPublicCircleFragment.newInstance("", "")).commit();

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
        // true shows the cover view via showCoverView(false), and false hides it.
        if (nodata) {
            showCoverView(false);
        } else {
            hideCoverView();
        }
    }
}
