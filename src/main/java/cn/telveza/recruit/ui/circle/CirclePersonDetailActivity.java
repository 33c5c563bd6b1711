/*
 * Shows a user's circle home page: the user id comes in as the PK_UID extra, a
 * DynamicPersonFragment for that user is added under a fixed tag, and a GetUserCircleHome request
 * fills the header with name, company, position and avatar. Any result from a screen started here
 * makes the activity find that fragment again by its tag and refresh it.
 */
package cn.telveza.recruit.ui.circle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.circle.presenter.CirclePersonalDeatailPresenter;
import cn.telveza.recruit.ui.circle.view.CirclePersonalDetailView;
import cn.telveza.recruit.ui.index.normal.DynamicPersonFragment;
import cn.telveza.recruit.util.Glide.GlideTools;

import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Map;

public class CirclePersonDetailActivity extends BaseActivity implements CirclePersonalDetailView {

    CirclePersonalDeatailPresenter presenter;
    /**
     * Intent extra key shared by both launchActivity methods and initUi.
     */
    public static final String PK_UID = "PK_UID";
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tv_nikeName)
    TextView tvNikeName;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_zhiwei)
    TextView tvZhiwei;
    private String pkUid;

    @Override
    public void loadingCircleDetail() {

    }

    /**
     * Copies the header fields from the response; the name also becomes the toolbar title,
     * replacing the blank title set in initUi.
     */
    private void bindUserInfo(Context context, CirclePersonDetailBean.DataBean data) {
        setToolTitleText(data.getName());
        tvNikeName.setText(data.getName());
        tvCompany.setText(data.getWorkCompanyName());
        tvZhiwei.setText(data.getWorkPositionName());

        GlideTools.glideLoad(context, data.getHeadPortrait(), ivAvatar, new RequestOptions());

    }

    @Override
    protected void initUi() {
        ButterKnife.bind(this);
        setToolBarTitleAndBack(R.string.title_circle_detail, false);
        pkUid = getIntent().getStringExtra(PK_UID);

        // Clears the title set from the resource just above, so the toolbar stays blank until the
        // profile reply arrives.
        setToolTitleText("");

        presenter = new CirclePersonalDeatailPresenter(this, mContext);
        // The tag is how onActivityResult finds this fragment later; the arguments 3, false and 0
        // are passed as they stand.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_person_circle, DynamicPersonFragment.newInstance(3, getIntent().getStringExtra("PK_UID"),false,0), "dynamic_person_fragment")
                .commit();
        // Sent after the fragment transaction is queued; the reply is handled in onRequestSuccess.
        requestUserCircleHome(pkUid);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refreshes on every result, whatever the request code or result code.
        DynamicPersonFragment fragment = (DynamicPersonFragment) getSupportFragmentManager().findFragmentByTag("dynamic_person_fragment");
        fragment.onRefresh();
    }

    private void requestUserCircleHome(String uid) {
        Map<String, Object> map = RequestMapData.singleMap();
        map.put("PK_UID", uid);
        // The URL is the key onRequestSuccess switches on, and the reply is parsed into
        // CirclePersonDetailBean.
        requestData("https://openapi.recruit.example/Circle/OpenService/V1/Circle/GetUserCircleHome", map,
                CirclePersonDetailBean.class, "");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personnel_circle;
    }

    @Override
    protected void onRequestFail(String msg, String apiUrl) {
        super.onRequestFail(msg, apiUrl);
    }

    @Override
    protected void onRequestSuccess(Object data, String apiUrl) {
        // Skips all view updates once the activity is finishing, since the reply can arrive after
        // the user has left.
        if (isFinishing()) {
            return;
        }
        hideLoadingView();
        switch (apiUrl) {
            case "https://openapi.recruit.example/Circle/OpenService/V1/Circle/GetUserCircleHome":
                CirclePersonDetailBean circlePersonDetailBean = (CirclePersonDetailBean) data;
                // A reply with no bean or no data leaves the header blank.
                if (circlePersonDetailBean != null && circlePersonDetailBean.getData() != null) {
                    bindUserInfo(this, circlePersonDetailBean.getData());
                }
                break;
        }
    }

    /**
     * Opens the page for a result; requestCode must lie between 0 and Short.MAX_VALUE.
     */
    public static void launchActivity(Activity activity, @IntRange(from = 0, to = Short.MAX_VALUE) int requestCode, String
            pkUid) {
        Intent intent = new Intent(activity, CirclePersonDetailActivity.class);
        intent.putExtra(PK_UID, pkUid);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Fragment variant: the result goes back to the given fragment, and its host activity is the
     * Intent context.
     */
    public static void launchActivity(Fragment fragment, @IntRange(from = 0, to = Short.MAX_VALUE) int requestCode, String
            pkUid) {
        Intent intent = new Intent(fragment.getActivity(), CirclePersonDetailActivity.class);
        intent.putExtra(PK_UID, pkUid);
        fragment.startActivityForResult(intent, requestCode);
    }
}
