/*
 * Shows one circle article and its comments. initUi reads the article id from the launching
 * intent, asks CircleArticlePresenter for the detail and mounts a CircleCommentFragment for the
 * same id. The detail comes back through showCircleDetail, which stores it in detailBean and fills
 * the counters, title, source line and a WebView with the article HTML. Like, share and
 * send-comment taps all go through onViewClicked. A posted comment's reply is recognised in
 * onRequestSuccess by its URL, which then reloads the comment fragment.
 */
package cn.telveza.recruit.ui.circle;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.bean.BaseJsonBean;
import cn.telveza.recruit.bean.UserBaseInfo;
import cn.telveza.recruit.bean.circle.CircleCommentBean;
import cn.telveza.recruit.bean.circle.CircleNormalDetailBean;
import cn.telveza.recruit.fragment.circle.CircleCommentFragment;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.circle.presenter.CircleArticlePresenter;
import cn.telveza.recruit.ui.circle.view.CircleArticleDetailView;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.wigt.SaveUserData;
import cn.telveza.recruit.wigt.dialog.JobDetailSharingDialog;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Map;

/**
 * des:热点详情
 */

public class CircleArticleDetailActivity extends BaseActivity implements CircleArticleDetailView {

    /**
     * Intent extra key for the article id; initUi and submitComment both read it, so launchers
     * must store the id under this key.
     */
    public static final String PK_ID = "article_id";

    @BindView(R.id.tv_article_title)
    TextView   tvArticleTitle;
    @BindView(R.id.tv_comeFrom)
    TextView   tvComeFrom;
    @BindView(R.id.ll_webiew_article_conent)
    RelativeLayout rlWebArticleConent;
    @BindView(R.id.item_iv_comment)
    ImageView  itemIvComment;
    @BindView(R.id.item_tv_comment_count)
    TextView   itemTvCommentCount;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.item_iv_like_count)
    ImageView  itemIvLike;
    @BindView(R.id.item_tv_like_count)
    TextView   itemTvLikeCount;
    @BindView(R.id.ll_like)
    LinearLayout llLike;
    @BindView(R.id.item_iv_share_count)
    ImageView  itemIvShareCount;
    @BindView(R.id.item_tv_share_count)
    TextView   itemTvShareCount;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.fragment_comment_container)
    FrameLayout fragmentCommentContainer;
    @BindView(R.id.edit_comment)
    EditText    editComment;
    @BindView(R.id.circle_avatar)
    CircleImageView circleAvatar;
    @BindView(R.id.rl_commit)
    RelativeLayout rlCommit;

    CircleArticlePresenter    presenter;
    /**
     * Stays null until the first detail arrives; the like handler checks it, so a tap before
     * loading does nothing.
     */
    CircleNormalDetailBean    detailBean;
    CircleCommentFragment commentFragment;
    /**
     * Built in code rather than from the layout, and attached to rlWebArticleConent only once
     * content arrives.
     */
    WebView                   webView;


    public static void gotoCircleArticleDetailActivity(Context context, String articleId){
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_article_circle_detail;
    }

    @Override
    protected void initUi() {
        ButterKnife.bind(this);
        setToolBarTitleAndBack(R.string.title_article_detail, true);

        // The same intent id drives both the detail request and the comment fragment, so a missing
        // extra affects both.
        presenter = new CircleArticlePresenter(this, mContext);
        presenter.getCircleArticleDetail(getIntent().getStringExtra(PK_ID));

        commentFragment = CircleCommentFragment.newInstance(17,getIntent().getStringExtra(PK_ID));
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_comment_container,commentFragment).commit();

        // Created before any detail can arrive, because bindCircleDetail loads into it without a
        // null check.
        webView = new WebView(mContext);
        UserBaseInfo userBaseInfo = SaveUserData.getInstance().getNormalUserInfo(this);
        // The avatar beside the comment box loads only when stored user info, its data and a
        // non-empty portrait URL all exist; otherwise circleAvatar is left as it is.
        if (userBaseInfo!=null&& userBaseInfo.getData()!=null) {
            if (!TextUtils.isEmpty(userBaseInfo.getData().getHeadPortrait())) {
                Glide.with(this)
                        .load(userBaseInfo.getData().getHeadPortrait())
                        .placeholder(R.drawable.circle_touxiang)
                        .error(R.drawable.circle_touxiang)
                        .into(circleAvatar);
            }
        }

    }

    @Override
    protected void onRequestFail(String errorMessage, String url) {
        // Base handling runs for every failed URL; only the comment post also shows the server
        // message as a long toast.
        super.onRequestFail(errorMessage, url);
        if(url.equals("https://openapi.jobsite.example/JobCircle/OpenService/V1/Circle/CommentCircle")){
            ToastUtils.showToastLong(errorMessage);
        }
    }

    @Override
    protected void onRequestSuccess(Object response, String url) {
        // Only the comment post is handled here, and super is not called. On success the comment
        // fragment reloads its list and the input is cleared. This URL literal must match the one
        // in submitComment exactly.
        if(url.equals("https://openapi.jobsite.example/JobCircle/OpenService/V1/Circle/CommentCircle")){
            ToastUtils.showToastLong("评价成功");
            commentFragment.reflashCommentData();
            editComment.setText("");
        }
    }

    @OnClick({R.id.ll_comment, R.id.ll_like, R.id.ll_share, R.id.rl_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_comment:
                break;
            case R.id.ll_like:
                // detail not loaded yet
                if (detailBean == null || detailBean.getData() == null) {
                    break;
                }
                // The like is sent for the PK_CID of the loaded detail, not the intent extra, with
                // position 0. CircleFragHelper may instead send a visitor to login.
                CircleNormalDetailBean.DataBean dataBean = detailBean.getData();
                CircleFragHelper.getInstance().praiseThisCircle(CircleArticleDetailActivity.this, 0,
                        dataBean.getPK_CID(), isHr, new CircleArticlePraiseListener(this));
                break;
            case R.id.ll_share:
                showSharingDialog();
                break;
            case R.id.rl_commit:
                submitComment();
                break;
        }
    }

    @Override
    public void showCircleDetail(CircleNormalDetailBean normalDetailBean) {
        bindCircleDetail(normalDetailBean);
    }

    @Override
    public void showCircleComment(CircleCommentBean commentList) {

    }

    @Override
    protected void onDestroy() {
        // WebView.destroy expects the view to be out of the hierarchy, so it is detached from its
        // parent first; super.onDestroy runs last.
        if (webView != null) {
            if (webView.getParent() instanceof ViewGroup) {
                ((ViewGroup) webView.getParent()).removeView(webView);
            }
            webView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Flips the given bean's like state locally, moves its count by one to match, and recolours
     * the icon and counter. For example, 5 likes and not liked becomes 6, liked and red; a second
     * call returns it to 5 and gray. A null bean or null data changes nothing.
     */
    final void togglePraise(int position, CircleNormalDetailBean mCircleDetailBean) {
        if (mCircleDetailBean != null && mCircleDetailBean.getData() != null) {
            CircleNormalDetailBean.DataBean detailBean = mCircleDetailBean.getData();

            boolean isPraised = detailBean.isIsPraise();
            //点赞两变
            if (isPraised) {
                detailBean.setIsPraise(false);
                detailBean.setPraiseNumber(detailBean.getPraiseNumber() - 1);
            } else {
                detailBean.setIsPraise(true);
                detailBean.setPraiseNumber(detailBean.getPraiseNumber() + 1);
            }

            itemTvLikeCount.setText("" + detailBean.getPraiseNumber());
            if (detailBean.isIsPraise()) {
                itemIvLike.setImageResource(R.drawable.circle_like_sel);
                itemTvLikeCount.setTextColor(mContext.getResources().getColor(R.color.red));
            } else {
                itemIvLike.setImageResource(R.drawable.circle_like_nor);
                itemTvLikeCount.setTextColor(mContext.getResources().getColor(R.color.gray));
            }
        }
    }

    /**
     * Opens the share dialog with share_mode 1 and a null job_detail; it cannot be cancelled by
     * back or an outside touch. commitAllowingStateLoss avoids the IllegalStateException a plain
     * commit throws after state is saved.
     */
    private void showSharingDialog() {
        JobDetailSharingDialog sharingDialog = new JobDetailSharingDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("share_mode", 1);
        bundle.putSerializable("job_detail", null);
        sharingDialog.setArguments(bundle);
        sharingDialog.setCancelable(false);
        getSupportFragmentManager().beginTransaction()
                .add(sharingDialog, "job_detail_sharing_dialog")
                .commitAllowingStateLoss();
    }

    /**
     * Wraps an HTML fragment in a full page whose style caps every image at the view width while
     * keeping its aspect ratio. For example, a 1200px image in a 400px-wide WebView shows at 400px
     * wide, with its height scaled to match.
     */
    private String buildHtml(String html) {
        StringBuilder sb = new StringBuilder();
        sb.append("<html><head>");
        sb.append("<style>img{max-width: 100%; width:auto; height: auto;}</style>");
        sb.append("</head><body>");
        sb.append(html);
        sb.append("</body></html>");
        return sb.toString();
    }

    /**
     * 填充数据
     *
     * @param bean
     */
    private void bindCircleDetail(CircleNormalDetailBean bean) {
        // Expects bean and bean.getData() to be non-null, because the three counters are written
        // before anything is checked. The bean is stored first so the like handler can use it.
        detailBean = bean;
        itemTvCommentCount.setText("" + bean.getData().getCommentNumber());
        itemTvLikeCount.setText("" + bean.getData().getPraiseNumber());
        itemTvShareCount.setText("" + bean.getData().getShareNumber());

        CircleNormalDetailBean.DataBean.CircleContentBean circleContentBean = bean.getData().getCircleContent();
        // Without content, the title, source line and WebView keep their previous state, but the
        // counters and like state are still updated.
        if (circleContentBean != null) {
            tvComeFrom.setText("来自:"+circleContentBean.getAuthor());
            webView.loadDataWithBaseURL(null, buildHtml(circleContentBean.getContent()), "text/html", "utf-8", null);
            // Clearing the container first means a later detail response re-adds the same WebView
            // instead of failing because it already has a parent.
            rlWebArticleConent.removeAllViews();
            rlWebArticleConent.addView(webView, 0, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            tvArticleTitle.setText(circleContentBean.getTitle());
        }
        if (bean.getData().isIsPraise()) {
            itemIvLike.setImageResource(R.drawable.circle_like_sel);
            itemTvLikeCount.setTextColor(mContext.getResources().getColor(R.color.red));
        } else {
            itemIvLike.setImageResource(R.drawable.circle_like_nor);
            itemTvLikeCount.setTextColor(mContext.getResources().getColor(R.color.gray));
        }
    }

    private void submitComment() {
        // Returns without a request when checkEditTextEmpty reports the box empty, passing it the
        // prompt text.
        if(checkEditTextEmpty(editComment,"请填写评论"))return;
        Map<String, Object>params=RequestMapData.singleMap();
        params.put("PK_CID",getIntent().getStringExtra(PK_ID));
        params.put("Comment",editComment.getText().toString());
        // The reply is parsed as BaseJsonBean and is matched by this URL in onRequestSuccess and
        // onRequestFail.
        requestData("https://openapi.jobsite.example/JobCircle/OpenService/V1/Circle/CommentCircle",params, BaseJsonBean.class,"");
    }
}
