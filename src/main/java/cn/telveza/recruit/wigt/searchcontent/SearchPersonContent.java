/*
 * Lists person results of a search. Each row shows the name, company and position with matches of
 * the search text highlighted, plus the head portrait. A row tap opens the person detail page with
 * request code 0 and the row's user id. Load-more asks the hosting SearchCircleActivity for the
 * page in pageIndex, which is set only through setPageIndex. Both the constructor's Context and
 * the adapter's context are cast to that activity.
 */
package cn.telveza.recruit.wigt.searchcontent;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.telveza.recruit.R;
import cn.telveza.recruit.bean.circle.PublishConsumerBean;
import cn.telveza.recruit.ui.circle.CirclePersonDetailActivity2;
import cn.telveza.recruit.ui.circle.SearchCircleActivity;
import cn.telveza.recruit.util.Glide.GlideTools;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.Locale;

public class SearchPersonContent extends BaseSearchCircleContentView<PublishConsumerBean> {

    private int pageIndex = 1;
    Context context;
    public SearchPersonContent(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected BaseQuickAdapter<PublishConsumerBean, BaseViewHolder> getBaseQuickAdapter() {
        return new PersonItemAdapter(R.layout.item_rc_search_circle_person, datas);
    }

    public int getPageIndex() {
        return pageIndex;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        CirclePersonDetailActivity2.launchActivity((Activity) context, 0, datas.get(position).getPK_UID());
    }

    @Override
    protected void onLoadMoreOnclick() {
        // Errors, including a failed cast, are printed and no page is requested.
        try {
            ((SearchCircleActivity) context).loadMoreReqGetCircleUser(pageIndex);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }


    private static class PersonItemAdapter extends BaseQuickAdapter<PublishConsumerBean, BaseViewHolder> {


        public PersonItemAdapter(int layoutResId, @Nullable List<PublishConsumerBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, PublishConsumerBean item) {

            String curSearchText = ((SearchCircleActivity) mContext).getCurSearchText();
            String spanSearch = mContext.getString(R.string.circle_search_span_str);

            // The three fields are highlighted independently, each by wrapping every occurrence of
            // the search text in the resource pattern. A null or empty field is left unchanged.
            String name = item.getName();
            if (!TextUtils.isEmpty(name)) {
                name = name.replace(curSearchText, String.format(Locale.getDefault(),spanSearch, curSearchText));
            }

            String companyName = item.getWorkCompanyName();

            if (!TextUtils.isEmpty(companyName)) {
                companyName = companyName.replace(curSearchText, String.format(Locale.getDefault(),spanSearch, curSearchText));
            }

            String postName = item.getWorkPositionName();

            if (!TextUtils.isEmpty(postName)) {
                postName = postName.replace(curSearchText, String.format(Locale.getDefault(),spanSearch, curSearchText));
            }


            // Null fields become empty strings before Html.fromHtml, so each TextView is cleared
            // rather than keeping a reused row's text.
            helper.setText(R.id.tv_userName, Html.fromHtml(name == null ? "" : name));
            helper.setText(R.id.tv_company, Html.fromHtml(companyName == null ? "" : companyName));
            helper.setText(R.id.tv_post, Html.fromHtml(postName == null ? "" : postName));


            // The avatar comes from the person's head portrait URL, loaded through GlideTools into
            // the row's image view.
            GlideTools.loadRoundImageOveride(mContext, item.getHeadPortrait(), (ImageView) helper.getView(R.id.iv_user_avatar),6,150,150);
        }
    }
}
