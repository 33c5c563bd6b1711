/*
 * Lists schools by name, and when a search text has been set, wraps every occurrence of that text
 * in a span built from a format string resource. setMatchStr stores the text, and convert reads it
 * on each bind, so the new highlight appears only when rows are bound again. The name is split
 * around the text, each part is HTML-escaped, the parts are rejoined with formatted spans, and the
 * result is parsed with Html.fromHtml.
 */
package cn.telveza.recruit.ui.comm.usercv.choose;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.bean.job.SchoolBean;
import cn.telveza.recruit.ui.comm.usercv.BaseCvRecycleView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

public class CvSchoolRcView extends BaseCvRecycleView<SchoolBean.DataBean> {

    /**
     * This format string is read once in the constructor; each match is formatted into it, which
     * inserts the escaped search text.
     */
    private final String matchSpanFormat;
    /**
     * Scratch value overwritten by every convert call; it holds only the row currently being
     * bound.
     */
    private String schoolName;
    private String matchingStr;

    public CvSchoolRcView(Context mContext, RecyclerView mRecyclerView) {
        super(mContext, mRecyclerView);
        matchSpanFormat = mContext.getString(R.string.comm_matching_span_str);
    }

    @Override
    protected BaseQuickAdapter<SchoolBean.DataBean, BaseViewHolder> getBaseQuickAdapter() {
        return new CertificateAdapter(dataList);
    }

    /**
     * Only stores the text. The caller must refresh the adapter for existing rows to show the new
     * highlight.
     */
    public void setMatchStr(String matchingStr) {
        this.matchingStr = matchingStr;
    }

    private class CertificateAdapter extends BaseQuickAdapter<SchoolBean.DataBean, BaseViewHolder> {

        public CertificateAdapter(@Nullable List<SchoolBean.DataBean> data) {
            super(R.layout.item_cv_rc_jobposition_menu_layout, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, SchoolBean.DataBean item) {
            helper.setVisible(R.id.iv_arrow, false);
            schoolName = item.getSchoolName();
            if (!TextUtils.isEmpty(matchingStr)) {
                // Pattern.quote makes regex characters in the typed text match literally. A limit
                // of -1 keeps trailing empty parts, so a match at the end still yields a span. For
                // "ABCAB" with "AB", the parts are "", "C" and "", which gives span, C, span.
                String[] parts = schoolName.split(Pattern.quote(matchingStr), -1);
                StringBuilder html = new StringBuilder(TextUtils.htmlEncode(parts[0]));
                // One span is inserted before each part after the first, so n matches produce n
                // spans.
                for (int i = 1; i < parts.length; i++) {
                    html.append(String.format(Locale.getDefault(), matchSpanFormat, TextUtils.htmlEncode(matchingStr))).append(TextUtils.htmlEncode(parts[i]));
                }
                schoolName = html.toString();
            } else {
                schoolName = TextUtils.htmlEncode(schoolName);
            }
            // Markup characters in a name or in the typed text are escaped, so they show as text.
            helper.setText(R.id.tv_job_name, Html.fromHtml(schoolName));
        }
    }
}
