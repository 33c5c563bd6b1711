/*
 * Compound view for a circle article's detail page. It inflates a fixed layout into itself and
 * binds fields for the title, the source line and the article-content container. It also binds the
 * comment, like and share rows with their icons and counts, and a container for a comment
 * fragment. All three constructors end in the same init, so the view is set up alike whether built
 * in code or from XML.
 */
package cn.telveza.recruit.ui.circle.viewcontent;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.telveza.recruit.R;

public class CircleArticleDetailContentView extends RelativeLayout {
    /**
     * These fields are package-private because the binding class in this package assigns them
     * directly. They stay null until init has bound them.
     */
    @BindView(R.id.tv_article_title)
    TextView tvArticleTitle;
    @BindView(R.id.tv_comeFrom)
    TextView tvComeFrom;
    @BindView(R.id.ll_webiew_article_conent)
    RelativeLayout llWebiewArticleConent;
    @BindView(R.id.item_iv_comment)
    ImageView itemIvComment;
    @BindView(R.id.item_tv_comment_count)
    TextView itemTvCommentCount;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.item_iv_like_count)
    ImageView itemIvLikeCount;
    @BindView(R.id.item_tv_like_count)
    TextView itemTvLikeCount;
    @BindView(R.id.ll_like)
    LinearLayout llLike;
    @BindView(R.id.item_iv_share_count)
    ImageView itemIvShareCount;
    @BindView(R.id.item_tv_share_count)
    TextView itemTvShareCount;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.fragment_comment_container)
    FrameLayout fragmentCommentContainer;

    public CircleArticleDetailContentView(Context context) {
        super(context);
        init(context);
    }

    /**
     * Inflating with attachToRoot set to true adds the layout's children under this
     * RelativeLayout. The bind call must come after that, because it looks each view up by id
     * among those children; bound first, it would find none of them.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_circle_articledetail_view, this, true);
        ButterKnife.bind(this);
    }

    public CircleArticleDetailContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CircleArticleDetailContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


}
