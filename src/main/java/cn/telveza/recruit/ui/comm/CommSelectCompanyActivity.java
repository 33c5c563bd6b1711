/*
 * Lets the user pick or type a company name and returns it to the caller as the "name" extra with
 * RESULT_OK. Each text change that is not blank sends the trimmed text to the enterprise search
 * endpoint, and a non-empty result list replaces the adapter's data. The adapter reads the shared
 * searchKeyword and highlightFormat fields to mark every occurrence of the keyword in each row. A
 * tapped row returns that row's name. The title bar's "完成" action returns the typed text as-is.
 */
package cn.telveza.recruit.ui.comm;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.BuglyHelper;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.bean.GetEnterpriseDataBean;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.util.SystemWrapperUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

public class CommSelectCompanyActivity extends BaseActivity implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Denominator shown in the counter, for example "7/46".
     */
    private static final int MAX_LENGTH = 46;
    @BindView(R.id.noah_title_bar_layout)
    NoahTitleBarLayout noah_title_bar_layout;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipe_refresh_layout;
    @BindView(R.id.input_et)
    EditText input_et;
    @BindView(R.id.input_show_tv)
    TextView input_show_tv;
    @BindView(R.id.search_result_rv)
    RecyclerView search_result_rv;

    private CompanyAdapter companyAdapter;
    private String searchKeyword;
    /**
     * Format string loaded from resources. The HTML-encoded keyword is passed as its argument to
     * build the highlighted fragment.
     */
    private String highlightFormat;

    public static void launchActivity(Activity activity, @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode) {
        Intent intent = new Intent(activity, CommSelectCompanyActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initUi() {
        super.initUi();
        // Loaded here, before the adapter exists, because convert needs it for every row.
        this.highlightFormat = getString(R.string.comm_matching_span_str2);
        // Disabled so the pull-to-refresh gesture never fires on this screen.
        swipe_refresh_layout.setEnabled(false);
        noah_title_bar_layout.setActionProvider(this, new NoahTitleBarLayout.CommonProvider() {
            @Override
            protected String getTitle() {
                return "公司名称";
            }

            private void onDoneClick(View view) {
                // isFastClick screens out rapid repeated taps on the done action.
                if (SystemWrapperUtil.isFastClick()) return;
                String content = input_et.getText().toString();
                // Only an empty field is ignored. Whitespace-only text is returned untrimmed.
                if (!TextUtils.isEmpty(content)) {
                    Intent intent = new Intent();
                    intent.putExtra("name", content);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }

            @Override
            protected void addOptionMenus(ViewGroup relativeLayout) {
                LinearLayout viewLayout = (LinearLayout) relativeLayout;
                // Clears any existing option views first, so the single done label is not
                // duplicated.
                viewLayout.removeAllViews();
                TextView textView = new TextView(CommSelectCompanyActivity.this);
                textView.setText("完成");
                textView.setVisibility(View.VISIBLE);
                textView.setOnClickListener(view -> onDoneClick(view));
                viewLayout.addView(textView);

            }
        });
        input_et.addTextChangedListener(new SimpleTextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                // Empty or whitespace-only input does not search, but still updates the counter.
                if (s == null || TextUtils.isEmpty(s.toString().trim())) {
                    updateCountText(s == null ? 0 : s.length());
                    return;
                }

                String keyword = s.toString().trim();
                if (!TextUtils.isEmpty(keyword)) {
                    // Searches with the trimmed text, but the counter uses the untrimmed length.
                    // For example, " ab " searches "ab" and shows "4/46".
                    searchCompany(keyword);
                }
                updateCountText(s.length());
            }
        });
        search_result_rv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        companyAdapter = new CompanyAdapter(R.layout.company_text_layout, new ArrayList<String>());
        companyAdapter.setOnItemChildClickListener(this);
        companyAdapter.setOnItemClickListener(this);
        search_result_rv.setAdapter(companyAdapter);
        // Shows "0/46" before any typing.
        updateCountText(0);
    }

    private void updateCountText(int count) {
        try {
            String fullText = String.format(Locale.getDefault(), "%d/%d", count, MAX_LENGTH);
            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#0062FF"));
            SpannableString spannableString = new SpannableString(fullText);
            // Colors only the count before the slash; for "12/46" that is "12".
            spannableString.setSpan(span, 0, fullText.indexOf("/"), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            input_show_tv.setText(spannableString);
        } catch (Exception ex) {
            ex.printStackTrace();
            // A formatting or span error is logged and reported, and the counter is left as it
            // was.
            BuglyHelper.postException(ex);
        }
    }

    private void searchCompany(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        // Stored before the request, so rows rebound from now on highlight this keyword.
        this.searchKeyword = keyword;
        HashMap<String, Object> map = RequestMapData.singleMap();
        map.put("Search", keyword);
        requestData("NoahAccredit/OpenService/v1/EnterpriseClient/GetEnterpriseData", map, GetEnterpriseDataBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object response, String event) {
                GetEnterpriseDataBean getEnterpriseDataBean = (GetEnterpriseDataBean) response;
                // A null or empty result keeps the previous list on screen instead of clearing it.
                if (getEnterpriseDataBean.getData() != null && !getEnterpriseDataBean.getData().isEmpty()) {
                    companyAdapter.setNewData(getEnterpriseDataBean.getData());
                }
            }

            @Override
            public void onFail(int failCode, String failMsg, boolean unifiedHandled) {
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onRequestSuccess(Object responseObj, String event) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (SystemWrapperUtil.isFastClick(300)) {
            return;
        }
        // BaseQuickAdapter passes the row's item view here, so only rows whose root has the
        // company_rl id return a result.
        if (view.getId() == R.id.company_rl) {
            Intent intent = new Intent();
            // Returns the exact company string from the adapter data, not the highlighted text.
            intent.putExtra("name", (String) adapter.getData().get(position));
            setResult(RESULT_OK, intent);
            finish();
        }

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comm_select_company_layout;
    }

    /**
     * Binds plain company-name strings to rows, highlighting the current search keyword when one
     * is set.
     */
    class CompanyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public CompanyAdapter(int layoutResId, @Nullable List<String> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, String item) {
            if (!TextUtils.isEmpty(searchKeyword)) {
                String keyword = searchKeyword;
                // The keyword is HTML-encoded before insertion, so characters such as "<" in it
                // cannot break the markup.
                String highlighted = String.format(Locale.getDefault(), highlightFormat, TextUtils.htmlEncode(keyword));
                // Every literal, case-sensitive occurrence is wrapped. With keyword
                // "ab", "abcab" gets both parts highlighted.
                String[] parts = item.split(Pattern.quote(keyword), -1);
                // Each plain segment is HTML-encoded too, so only the highlight fragment is read
                // as markup.
                StringBuilder html = new StringBuilder(TextUtils.htmlEncode(parts[0]));
                // Each boundary between parts is where an occurrence was removed. For "xab" with
                // "ab", the split gives ["x", ""] because the -1 limit keeps trailing empty parts,
                // so the trailing match still gets highlighted.
                for (int i = 1; i < parts.length; i++) {
                    html.append(highlighted).append(TextUtils.htmlEncode(parts[i]));
                }
                helper.setText(R.id.company_name_tv, Html.fromHtml(html.toString()));
            } else {
                // With no keyword yet, the name is shown unformatted.
                helper.setText(R.id.company_name_tv, item);
            }
        }
    }
}
