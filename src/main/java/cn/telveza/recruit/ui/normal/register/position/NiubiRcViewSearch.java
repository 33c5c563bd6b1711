/*
 * Shows search results for job positions, highlighting every literal, case-sensitive occurrence of
 * the current search text in each result name. Both the search text and the highlight format come
 * from outside: the text from the hosting NormalRegisterPositionActivity at each bind, and the
 * format from a string resource read once in the constructor. A name with no search text is shown
 * plain. The second line shows the result's level information, and the arrow is always hidden.
 */
package cn.telveza.recruit.ui.normal.register.position;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.bean.job.SearchJobPositionBean;
import cn.telveza.recruit.ui.comm.usercv.BaseCvRecycleView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

public class NiubiRcViewSearch extends BaseCvRecycleView<SearchJobPositionBean> {

    public NiubiRcViewSearch(Context context, RecyclerView mRcDetail) {
        super(context, mRcDetail);
        // The format is loaded once. It must take one string argument, the escaped match, which is
        // placed in the highlighted span.
        this.matchingSpanFormat = context.getString(R.string.comm_matching_span_str2);
    }

    private String matchingSpanFormat;

    @Override
    protected BaseQuickAdapter<SearchJobPositionBean, BaseViewHolder> getBaseQuickAdapter() {
        // The adapter renders the base view's dataList.
        return new SearchResultAdapter(dataList);
    }

    private class SearchResultAdapter extends BaseQuickAdapter<SearchJobPositionBean, BaseViewHolder> {

        public SearchResultAdapter(@Nullable List<SearchJobPositionBean> data) {
            super(R.layout.item_cv_rc_jobposition_search_layout, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, SearchJobPositionBean item) {

            String searchJobName = item.getSearchJobName();
            // The text is read from the activity on every bind, so rebinding after the query
            // changes updates the highlights.
            String searchText = getSearchText();
            if (!TextUtils.isEmpty(searchText)) {
                // Every literal, case-sensitive occurrence of the search text is wrapped in the
                // formatted span; the rest of the name is escaped before it is parsed as HTML.
                String[] parts = searchJobName.split(Pattern.quote(searchText), -1);
                // Split limit -1 keeps trailing empty parts, so a match at the end still counts.
                // Example: "Java Java dev" with "Java" gives ["", " ", " dev"], and a span goes
                // before each part after the first, which makes two highlights. "dev" with "Java"
                // gives one part and no highlight.
                StringBuilder html = new StringBuilder(TextUtils.htmlEncode(parts[0]));
                for (int i = 1; i < parts.length; i++) {
                    // The match and the surrounding parts are HTML-escaped, so characters such as
                    // "<" in a name show as text and do not become markup.
                    html.append(String.format(Locale.getDefault(), matchingSpanFormat, TextUtils.htmlEncode(searchText))).append(TextUtils.htmlEncode(parts[i]));
                }
                // Html.fromHtml turns the built string into styled text, so the span from the
                // format is rendered as formatting.
                helper.setText(R.id.tv_job_name, Html.fromHtml(html.toString()));
            } else {
                // Without search text, the raw name is set as plain text, so nothing is parsed as
                // HTML.
                helper.setText(R.id.tv_job_name, searchJobName);

            }
            helper.setText(R.id.tv_jobposition_second, item.getJobLevelInfo());
            // Search rows never show the arrow, unlike selected rows in NiubiRcView3.
            helper.setVisible(R.id.iv_arrow, false);
        }
    }

    public String getSearchText() {
        // The cast requires this view's context to be NormalRegisterPositionActivity.
        return ((NormalRegisterPositionActivity) mContext).getSearchText();
    }


}
