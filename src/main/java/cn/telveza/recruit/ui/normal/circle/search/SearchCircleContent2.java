/*
 * Shows circle-post search results as compact cards: the highlighted description, the publisher
 * name and avatar, and one line of share, comment and like counts. Rows come from the inherited
 * dataList; the adapter clears rows that have no publisher and passes every other row to
 * bindCompactItem. The host context must be a SearchCircleActivity, which supplies the search text
 * and serves load-more requests with pageIndex. A row tap opens the post detail, an avatar-group
 * tap may open the publisher page, and praiseCircleComment updates a row's like state and redraws
 * it.
 */
package cn.telveza.recruit.ui.normal.circle.search;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.telveza.recruit.R;
import cn.telveza.recruit.bean.circle.SearchCircleBean;
import cn.telveza.recruit.ui.normal.circle.CircleCompanyDetailActivity;
import cn.telveza.recruit.ui.normal.circle.CircleNormalDetailActivity;
import cn.telveza.recruit.ui.normal.circle.CirclePersonDetailActivity2;
import cn.telveza.recruit.util.ConvertUtils;
import cn.telveza.recruit.util.StringBuilderUtil;
import cn.telveza.recruit.util.imageloader.ImageLoaderHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.Locale;

/**
 * 圈子 - 搜索详情-圈子
 *
 */

public class SearchCircleContent2 extends SearchContentLayout<SearchCircleBean.DataBean.RowsBean> implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Page sent with load more; it changes only through setPageIndex.
     */
    private int pageIndex = 1;

    private final Context context;

    /**
     * One builder is reused by every bind, so it is cleared before each stats line is built.
     */
    private final StringBuilderUtil contentBuilder = new StringBuilderUtil();


    public SearchCircleContent2(Context context) {
        super(context);
        this.context = context;
    }

    /// -----------------------------------------------------------------------------------------------------------------

    private void bindCompactItem(BaseViewHolder helper, final SearchCircleBean.DataBean.RowsBean item
    )
    {
        // Read on each bind, so the highlight follows the activity's current query. The context
        // must be SearchCircleActivity.
        String searchString = ((SearchCircleActivity) context).getCurSearchText();

        String description = item.getDescription();//标题内容
        if (!TextUtils.isEmpty(description)) {
            //高亮处理
            String safeSearch = TextUtils.htmlEncode(searchString);
            // The post and the query are escaped alike before matching. Post markup therefore
            // displays as text and only the format wrapper becomes HTML. Matching is
            // case-sensitive.
            description = TextUtils.htmlEncode(description).replace(safeSearch, String.format(Locale.getDefault(), mCircleSearchSpanStr, safeSearch));
        } else {
            description = "";
        }


        // Company posts (publish type 3) hide company, position and separator and show the logo.
        // Other posts fill company and position and show a head portrait.
        boolean isCompany = item.getPublishType() == 3;
        helper.setVisible(R.id.tv_company, !isCompany);//公司
        helper.setVisible(R.id.tv_item_position, !isCompany);//公司职位
        helper.setVisible(R.id.item_dot_tv, !isCompany);//分割线



        helper.setText(R.id.search_content_tv, Html.fromHtml(description));
        helper.setText(R.id.tv_item_name, item.getPublishConsumer().getName());
        // 42dp is converted to pixels and used as both width and height for the avatar request.
        int iconSize = ConvertUtils.dp2px(42.0F);
        if (isCompany) {
            //公司头像
            ImageLoaderHelper.loadPersonPortrait(context, (ImageView) helper.getView(R.id.item_iv_avatar),
                    item.getPublishConsumer().getLogoUrl(),new int[] {iconSize,iconSize});
        } else {
            helper.setText(R.id.tv_company, item.getPublishConsumer().getWorkCompanyName());
            helper.setText(R.id.tv_item_position, item.getPublishConsumer().getWorkPositionName());
            String headPortrait = item.getPublishConsumer().getHeadPortrait();
            // An empty portrait falls back to the anonymous profile's portrait when that profile
            // exists.
            if (TextUtils.isEmpty(headPortrait) && item.getAnonymous() != null) {
                    headPortrait = item.getAnonymous().getHeadPortrait();
            }
            ImageLoaderHelper.loadPersonPortrait(context, (ImageView) helper.getView(R.id.item_iv_avatar), headPortrait,new int[] {iconSize,iconSize});

        }
        contentBuilder.clearContent();

        // A positive count becomes the number plus its label, so 3 shares gives 3分享, and a zero
        // count is passed as an empty string. Each part is appended with the " · " separator, and
        // cutTail is then given that same separator.
        contentBuilder.appendWithTail(item.getShareNumber() > 0?item.getShareNumber()+"分享":""," · ");
        contentBuilder.appendWithTail(item.getCommentNumber() > 0?item.getCommentNumber()+"评论":""," · ");
        contentBuilder.appendWithTail(item.getPraiseNumber() > 0?item.getPraiseNumber()+"点赞":""," · ");
        contentBuilder.cutTail(" · ");

        helper.setText(R.id.share_comment_star_tv,contentBuilder.toString());
        // Only the avatar group reports child taps, and they reach onItemChildClick.
        helper.addOnClickListener(R.id.avatar_group);

    }

    @NonNull
    @Override
    protected BaseQuickAdapter<SearchCircleBean.DataBean.RowsBean, BaseViewHolder> getBaseQuickAdapter() {
        // Built over the inherited dataList, with this view as its child-click listener.
        BaseQuickAdapter adapter = new CircleAdapter(R.layout.item_circle_rc_content, dataList);
        adapter.setOnItemChildClickListener(this);
        return adapter;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // A publisher page opens only for circle type 1 with anonymous status 0. Type 3 goes to
        // the company page and type 2 to the person page.
        if(view.getId() == R.id.avatar_group){
            SearchCircleBean.DataBean.RowsBean bean = dataList.get(position);
            //判断是否是匿名
            if (bean != null && bean.getCircleType() == 1) {
                if (bean.getAnonymousStatus() == 0)
                    if (bean.getPublishType() == 3) {//公司
                        CircleCompanyDetailActivity.launchActivity(getContext(), bean.getPublishUserID());
                    } else if (bean.getPublishType() == 2) {  //个人
                        CirclePersonDetailActivity2.launchActivity((Activity) getContext(), -1, dataList.get(position).getPublishUserID());
                    }
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Opens the post detail with request code 0.
        CircleNormalDetailActivity.launchActivity((Activity) getContext(),
                0, dataList.get(position).getPK_CID());
    }

    /**
     * The host must be SearchCircleActivity, and pageIndex is sent unchanged.
     */
    @Override
    protected void onLoadMoreOnclick() {
        //加载更多。。。
        ((SearchCircleActivity) context).loadMoreReqGetCircle(pageIndex);
    }

    /**
     * 切换点赞状态并更新点赞数量
     *
     * @param curLikePosition 点赞的条目位置
     */
    public void praiseCircleComment(int curLikePosition) {

        // Negative positions are skipped. Otherwise the like state flips and the count moves by
        // one, so a liked row with 7 likes becomes unliked with 6; then that single row is
        // refreshed.
        if (curLikePosition > -1) {
            // 更改点赞数量
            if (dataList.get(curLikePosition).isIsPraise()) {
                dataList.get(curLikePosition).setIsPraise(false);
                dataList.get(curLikePosition).setPraiseNumber(dataList.get(curLikePosition).getPraiseNumber() - 1);
            } else {
                dataList.get(curLikePosition).setIsPraise(true);
                dataList.get(curLikePosition).setPraiseNumber(dataList.get(curLikePosition).getPraiseNumber() + 1);
            }
            baseQuickAdapter.refreshNotifyItemChanged(curLikePosition);
        }

    }

    /// -----------------------------------------------------------------------------------------------------------------
    /**
     * 适配器
     */
    private class CircleAdapter extends BaseQuickAdapter<SearchCircleBean.DataBean.RowsBean, BaseViewHolder> {

        public CircleAdapter(int layoutResId, @Nullable List<SearchCircleBean.DataBean.RowsBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, SearchCircleBean.DataBean.RowsBean item) {
            SearchCircleBean.DataBean.RowsBean rowsBean = item;
            // Rows without a publisher are not bound; the recycled view's contents are cleared.
            if (rowsBean == null || rowsBean.getPublishConsumer() == null) {
                helper.setText(R.id.search_content_tv, "");
                helper.setText(R.id.tv_item_name, "");
                helper.setText(R.id.tv_company, "");
                helper.setText(R.id.tv_item_position, "");
                helper.setText(R.id.share_comment_star_tv, "");
                helper.setImageDrawable(R.id.item_iv_avatar, null);
                return;
            }
            bindCompactItem(helper,item);
        }
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

}
