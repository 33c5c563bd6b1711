/*
 * Shows a circle post's comment screen: the post id arrives as the "pk_Cid" intent extra, a
 * CircleNormalDetailFragment lists the comments, and a bottom bar posts new ones. Posting is a
 * two-step chain run through the base class callbacks. A click locks the input and calls tmdCheck.
 * A success reported for the CheckContentGreen URL then calls submitComment, and a success for the
 * CommentCircle URL runs onCommentSuccess. A failure for either URL unlocks the input again, and a
 * posted comment sets RESULT_OK for the caller that started this screen for a result.
 */
package cn.telveza.recruit.ui.circle;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.bean.BaseJsonBean;
import cn.telveza.recruit.bean.circle.CircleCommentBean;
import cn.telveza.recruit.bean.circle.CircleNormalDetailBean;
import cn.telveza.recruit.fragment.circle.CircleNormalDetailFragment;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.circle.view.CircleArticleDetailView;
import cn.telveza.recruit.ui.index.normal.JobReportActivity;
import cn.telveza.recruit.util.KeyboardUtils;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.util.imageloader.ImageLoaderHelper;
import cn.telveza.recruit.wigt.SaveUserData;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Map;

public class CircleNormalDetailActivity extends BaseActivity implements CircleArticleDetailView {

    public interface OnVideoItemClick
    {
        void onVideoClick(int position);
        void onMenuClick(int position);
    }
    @BindView(R.id.edit_comment)
    EditText editComment;
    @BindView(R.id.circle_avatar)
    CircleImageView circleAvatar;
    @BindView(R.id.iv_back)
    ImageView backIv;
    @BindView(R.id.tv_title)
    TextView titleTv;
    @BindView(R.id.rl_commit)
    RelativeLayout rlCommit;

    @BindView(R.id.job_detail_options_rl)
    LinearLayout optionsRl;
    @BindView(R.id.report_ib)
    ImageButton reportIb;
    @BindView(R.id.sharing_ib)
    ImageButton sharingIb;
    @BindView(R.id.collection_ib)
    ImageButton collectionIb;
    /**
     * Kept so onCommentSuccess can reload the list after a post; assigned in initCommentFragment,
     * the last step of initUi.
     */
    CircleNormalDetailFragment commentFragment;
    /**
     * Post id read from the intent in initData; the report button's lambda reads this field at
     * click time, so it sees the value even though initView runs before initData.
     */
    private String pkCid;

    /**
     * Runs after the server accepts a comment: closes the keyboard, unlocks and clears the input,
     * and reloads the comment list so the new entry appears.
     */
    private void onCommentSuccess() {
        KeyboardUtils.hideSoftInput(editComment);
        editComment.setEnabled(true);
        ToastUtils.showToastLong("评价成功");
        editComment.setText("");
        // Skipped when the fragment is not attached to this activity, so onRefresh is only called
        // on an added fragment.
        if (null != commentFragment && commentFragment.isAdded()) {
            commentFragment.onRefresh();
        }
        // Lets the screen that opened this one through launchActivity see that a comment was
        // added.
        setResult(RESULT_OK);
    }

    @Override
    protected void initUi() {
        // Binding must come first because initView and the click handler use the bound view
        // fields.
        ButterKnife.bind(this);
        setStatusBarWhite();
        initView();
        initData();
        initCommentFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_normal_circle_detail;
    }

    private void submitComment() {
        Map<String, Object> map = RequestMapData.singleMap();
        // Reads the extra directly rather than pkCid; both hold the same intent value.
        map.put("PK_CID", getIntent().getStringExtra("pk_Cid"));
        map.put("Comment", editComment.getText().toString());
        // The URL doubles as the key that onRequestSuccess and onRequestFail switch on, so it must
        // match their case labels exactly.
        requestData("https://openapi.recruit.example/Circle/OpenService/V1/Circle/CommentCircle", map,
                BaseJsonBean.class, "");
    }

    private void initCommentFragment() {
        commentFragment = CircleNormalDetailFragment.newInstance(getIntent().getStringExtra("pk_Cid"),"");
        // replace rather than add keeps a single comment fragment in the container.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_comment_container, commentFragment).commit();
    }


    /***
     * 初始化数据
     */
    private void initData() {
        // Guards the read; pkCid stays null when there is no intent.
        if (getIntent() != null) {
            pkCid = getIntent().getStringExtra("pk_Cid");
        }
    }


    /*** 初始化-widget */
    private void initView() {
        backIv.setOnClickListener(view -> this.finish());
        titleTv.setText("");

        optionsRl.setVisibility(View.VISIBLE);

        reportIb.setVisibility(View.VISIBLE);
        sharingIb.setVisibility(View.GONE);
        collectionIb.setVisibility(View.GONE);
        reportIb.setOnClickListener(v -> JobReportActivity.launchActivity(CircleNormalDetailActivity.this, 0, 1, pkCid));

        // Stays empty when the user is neither a normal nor a company user, and loadPersonPortrait
        // then receives an empty URL.
        String headUrl = "";
        if (SaveUserData.getInstance().isNormalUser()) {
            headUrl = SaveUserData.getInstance().getNormalUserInfo(this).getData().getHeadPortrait();
        } else if (SaveUserData.getInstance().isCompanyUser()) {
            headUrl = SaveUserData.getInstance().getCompanyUserInfo(this).getData().getHeadPortrait();
        }
        ImageLoaderHelper.loadPersonPortrait(this, circleAvatar, headUrl);
    }


    @Override
    public void showCircleDetail(CircleNormalDetailBean bean) {

    }

    @Override
    public void showCircleComment(CircleCommentBean articleCommentBean) {

    }

    public void shareCircleSuccess() {
    }


    /**
     * 当onCreateOptionsMenu(menu)方法返回true时候，菜单栏才可以显示
     *
     * @param menu 右上角的菜单
     * @return true则为可以显示
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // 加载toolbar中的菜单
        getMenuInflater().inflate(R.menu.menu_toolbar, menu);
        return true;
    }

    /**
     * 当onMenuOpened(view,menu)方法返回是true的时候,表示菜单可以打开
     *
     * @param menu 顶部的菜单
     * @return 布尔变量
     */
    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        return super.onMenuOpened(featureId, menu);
    }

    @Override
    protected void onRequestFail(String msg, String apiUrl) {
        super.onRequestFail(msg, apiUrl);
        ToastUtils.showToastLong(msg);
        // Only the comment and check URLs unlock the input, undoing the setEnabled(false) from the
        // click; a failed share just shows the toast.
        switch (apiUrl) {
            case "https://openapi.recruit.example/Circle/OpenService/V1/Circle/CommentCircle":
                editComment.setEnabled(true);
                break;
            case "https://openapi.recruit.example/Metadata/OpenService/V1/General/CheckContentGreen":
                editComment.setEnabled(true);
                break;
            case "https://openapi.recruit.example/Circle/OpenService/V1/Circle/ShareCircle":
                break;
        }
    }

    @Override
    protected void onRequestSuccess(Object data, String apiUrl) {
        switch (apiUrl) {
            case "https://openapi.recruit.example/Circle/OpenService/V1/Circle/CommentCircle":
                onCommentSuccess();
                break;
            // The content check passed, so the comment text is now actually sent.
            case "https://openapi.recruit.example/Metadata/OpenService/V1/General/CheckContentGreen":
                submitComment();
                break;
            case "https://openapi.recruit.example/Circle/OpenService/V1/Circle/ShareCircle":
                shareCircleSuccess();
                break;
        }
    }

    @OnClick({R.id.rl_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //提交最终评论
            case R.id.rl_commit:
                // Stops here when visitorGoLogin returns true, before any check, request or input
                // lock.
                if (visitorGoLogin(CircleNormalDetailActivity.this)) {
                    return;
                }
                //校验提交评论
                if (checkEditTextEmpty(editComment, "请填写评论")) return;
                // Locked so the text cannot be edited or sent twice while the check and post run;
                // the success and failure branches for those URLs unlock it.
                editComment.setEnabled(false);
                // The check goes out first; submitComment only runs from the success callback for
                // the check URL.
                tmdCheck(editComment.getText().toString(), ContentType.CTCircleComment);
                break;

        }
    }
    /**
     * Starts the screen for a result so the caller can react to RESULT_OK after a comment;
     * requestCode must lie between 0 and Short.MAX_VALUE.
     */
    public static void launchActivity(Activity activity, @IntRange(from = 0, to = Short.MAX_VALUE) int requestCode, String
            pkCid) {
        Intent intent = new Intent(activity, CircleNormalDetailActivity.class);
        intent.putExtra("pk_Cid", pkCid);
        activity.startActivityForResult(intent, requestCode);
    }
    /**
     * Fragment variant: the fragment's own startActivityForResult sends the result back to that
     * fragment, and its host activity is the Intent context.
     */
    public static void launchActivity(Fragment fragment, @IntRange(from = 0, to = Short.MAX_VALUE) int requestCode, String
            pkCid) {
        Intent intent = new Intent(fragment.getActivity(), CircleNormalDetailActivity.class);
        intent.putExtra("pk_Cid", pkCid);
        fragment.startActivityForResult(intent, requestCode);
    }
}
