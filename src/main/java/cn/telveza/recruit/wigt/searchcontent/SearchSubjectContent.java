/*
 * Lists topic names found by a search as plain strings. Each name is shown after a leading # with
 * the search text highlighted. A row tap opens the topic list page for that name. Load-more asks
 * the hosting SearchCircleActivity for the page held in pageIndex, which is changed only through
 * setPageIndex.
 */
package cn.telveza.recruit.wigt.searchcontent;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.telveza.recruit.R;
import cn.telveza.recruit.ui.circle.CircleHotTopicListActivity;
import cn.telveza.recruit.ui.circle.SearchCircleActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.Locale;

public class SearchSubjectContent extends BaseSearchCircleContentView<String> {


    private int pageIndex = 1;
    Context context;
    public SearchSubjectContent(Context  context) {
        super(context);
        this.context = context;
    }

    @Override
    protected BaseQuickAdapter<String, BaseViewHolder> getBaseQuickAdapter() {
        return new SubjectItemAdapter(R.layout.item_rc_search_circle_suject, datas);
    }

    public int getPageIndex() {
        return pageIndex;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The topic string itself, not an id, is passed to the topic list page.
        CircleHotTopicListActivity.launchActivity(context, datas.get(position));
    }

    @Override
    protected void onLoadMoreOnclick() {
        // A failed cast or request is printed, and no page is loaded.
        try {
            ((SearchCircleActivity) context).loadMoreReqGetSubject(pageIndex);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }


    private static class SubjectItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


        public SubjectItemAdapter(int layoutResId, @Nullable List<String> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, String item) {

            // The search text is read on every bind, so later rows follow the activity's current
            // text.
            String curSearchText = ((SearchCircleActivity) mContext).getCurSearchText();
            String spanSearch = mContext.getString(R.string.circle_search_span_str);

            String csubjectName = item;
            // Example: topic "java jobs" with search "java" becomes the formatted span followed by
            // " jobs", and then gets "#" in front. An empty name skips the replacement.
            if (!TextUtils.isEmpty(csubjectName)) {
                csubjectName= csubjectName.replace(curSearchText, String.format(Locale.getDefault(),spanSearch, curSearchText));
            }



            helper.setText(R.id.tv_sujectName, Html.fromHtml("#" + csubjectName));
        }
    }
}
