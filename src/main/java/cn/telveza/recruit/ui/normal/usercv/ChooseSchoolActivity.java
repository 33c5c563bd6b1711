/*
 * Lets the user search schools by name and returns one school to the caller as a result Intent.
 * Each non-empty text change clears the list and calls startSearch and then searchSchool, which
 * posts the name to the school-name endpoint. A request counter makes sure only the newest
 * response redraws the screen. Results fill a CvSchoolRcView, and a tap returns that row's id and
 * name. With no results, a single row shows the typed text. Tapping that row, or the title bar's
 * save text, returns an empty id with the typed name.
 */
package cn.telveza.recruit.ui.normal.usercv;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.BuglyHelper;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.bean.job.SchoolBean;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.comm.usercv.choose.CvSchoolRcView;
import cn.telveza.recruit.util.ConvertUtils;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.viewslib.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ChooseSchoolActivity extends BaseActivity {
    /**
     * Caps only the number shown in the counter; nothing here stops longer input.
     */
    private static final int MAX_LETTER_COUNT = 46;
    @BindView(R.id.noah_title_bar_layout)
    NoahTitleBarLayout noahTitleBarLayout;
    @BindView(R.id.input_letter_count_tv)
    TextView input_letter_count_tv;
    @BindView(R.id.input_et)
    EditText inputEt;
    @BindView(R.id.no_search_result_ll)
    LinearLayout noSearchResultLl;
    private CvSchoolRcView schoolRcView;
    private SchoolBean schoolBean;
    /**
     * Incremented once for each request sent; a response whose captured value no longer equals it
     * is ignored.
     */
    private int searchSeq;

    /**
     * Inflated on the first empty result and then reused, so the no-result container holds at most
     * one row.
     */
    private RelativeLayout noResultView;

    private static final String LETTER_COUNT_FORMAT = "%d/%d";

    @BindView(R.id.rc_searchContent)
    RecyclerView rcSearchContent;

    /**
     * Puts a single centred "保存" text in the title bar's option area. Tapping it confirms whatever
     * is typed.
     */
    private void initTitleBar() {
        noahTitleBarLayout.setActionProvider(this, new NoahTitleBarLayout.CommonProvider() {
            @Override
            public void addOptionMenus(ViewGroup group) {
                LinearLayout mLinearLayout = (LinearLayout) group;
                // Clears the group first, so a repeated call still leaves only this one button.
                mLinearLayout.removeAllViews();

                RelativeLayout layout = new RelativeLayout(ChooseSchoolActivity.this);
                layout.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                layout.setLayoutParams(layoutParams);

                TextView TextView = new TextView(ChooseSchoolActivity.this);
                int padding = DisplayUtil.dip2px(7.33F);
                int padding_start = DisplayUtil.dip2px(17.33F);
                TextView.setPadding(padding_start, padding, 0, padding);
                TextView.setText("保存");
                TextView.setTextColor(Color.parseColor("#333333"));
                TextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        getResources().getDimensionPixelSize(R.dimen.font_size_15));
                RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                textParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                TextView.setLayoutParams(textParams);
                // Calls the anonymous class's own onConfirmClick, which forwards to the activity's
                // method of the same name.
                TextView.setOnClickListener(view1 -> onConfirmClick(view1));
                layout.addView(TextView);
                mLinearLayout.addView(layout);
            }

            private void onConfirmClick(View view) {
                ChooseSchoolActivity.this.onConfirmClick(view);
            }

            @Override
            public String getTitle() {
                return getString(R.string.title_search_school);
            }
        });
    }

    /**
     * Reads the bean from the list's current data by position and ignores item. It returns
     * school_id and school_name with RESULT_OK, then closes.
     */
    private void onSchoolItemClick(Object item, int position) {
        SchoolBean.DataBean dataBean = schoolRcView.getDataList().get(position);
        Intent intent = new Intent();
        intent.putExtra("school_id", dataBean.getSchoolID());
        intent.putExtra("school_name", dataBean.getSchoolName());
        setResult(RESULT_OK, intent);
        finish();
    }

    private void initView() {
        inputEt.setHint("请输入学校名称进行搜索");
        inputEt.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text starts no request and leaves the list and no-result views as they
                // were. The counter still updates in afterTextChanged.
                if (!TextUtils.isEmpty(s)) {
                    rcSearchContent.setVisibility(View.VISIBLE);
                    noSearchResultLl.setVisibility(View.GONE);
                    // Old rows are cleared before the new request, so stale schools cannot be
                    // tapped while the search runs.
                    schoolRcView.onLoadData(new ArrayList<>());
                    startSearch(s.toString());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null) {
                    setLetterCount(s.length());
                }
            }
        });
        // The watcher above uses schoolRcView. That is fine because it is assigned here, before
        // the user can type.
        schoolRcView = new CvSchoolRcView(this, rcSearchContent);
        schoolRcView.addItemClickListener((item, position) -> onSchoolItemClick(item, position));
    }


    /**
     * description ：跳转到当前activity
     */
    public static void launchActivity(Activity activity, @IntRange(from = -1L, to = 32767L) int requestCode) {
        // The caller receives school_id and school_name in its onActivityResult for requestCode.
        activity.startActivityForResult(new Intent(activity, ChooseSchoolActivity.class), requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_info;
    }

    @Override
    protected void initUi() {
        super.initUi();
        initTitleBar();
        initView();
    }

    /**
     * Returns before the counter is bumped when s is empty, so an empty query neither sends a
     * request nor invalidates the one in flight.
     */
    private void searchSchool(final String s) {
        Map map = RequestMapData.singleMap();
        if (!TextUtils.isEmpty(s)) {
            map.put("SchoolName", s);
        } else {
            return;
        }
        // Example: typing "北" and then "北京" sends requests 1 and 2. If the response to 1 arrives
        // last, seq 1 differs from searchSeq 2 and it is dropped.
        final int seq = ++searchSeq;
        requestData("NoahMetadata/OpenService/v1/general/GetSchoolName",
                map, SchoolBean.class, new RequestApi.HttpCallback() {
                    @Override
                    public void onSuccess(Object data, String from) {
                        if (seq != searchSeq) {
                            return;
                        }
                        schoolBean = (SchoolBean) data;
                        // A null bean, null data and an empty list all take the no-result branch.
                        if (schoolBean == null || schoolBean.getData() == null || schoolBean.getData().isEmpty()) {
                            rcSearchContent.setVisibility(View.GONE);
                            noSearchResultLl.setVisibility(View.VISIBLE);
                            if (noResultView == null) {
                                noResultView = (RelativeLayout) View.inflate(ChooseSchoolActivity.this,
                                        R.layout.item_cv_rc_jobposition_menu_layout, null);
                                // Hides the row's create label and arrow, so it shows only the
                                // typed name.
                                noResultView.findViewById(R.id.create_tv).setVisibility(View.INVISIBLE);
                                noResultView.findViewById(R.id.iv_arrow).setVisibility(View.INVISIBLE);
                                noSearchResultLl.addView(noResultView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                        ConvertUtils.dp2px(40f)));
                                noResultView.setOnClickListener(ChooseSchoolActivity.this::onConfirmClick);
                            }
                            TextView jobName = noResultView.findViewById(R.id.tv_job_name);
                            // Shows the current input text, which is what onConfirmClick will
                            // return if the row is tapped.
                            jobName.setText(inputEt.getText().toString());

                        } else {
                            rcSearchContent.setVisibility(View.VISIBLE);
                            noSearchResultLl.setVisibility(View.GONE);
                            List<SchoolBean.DataBean> schoolsList = schoolBean.getData();
                            // The query is handed to the list view before its rows are loaded.
                            schoolRcView.setMatchStr(s);
                            schoolRcView.onLoadData(schoolsList);
                        }
                    }

                    @Override
                    public void onFail(int failType, String msg, boolean isShowToast) {
                        ToastUtils.showToastShort(msg);
                    }
                });
    }

    private void startSearch(String newText) {
        if (TextUtils.isEmpty(newText)) {
            return;
        }
        searchSchool(newText);

    }

    @Override
    protected void onRequestSuccess(Object data, String from) {

    }

    /**
     * A RESULT_OK result with data for request 514 is passed on unchanged to this screen's caller,
     * and this screen closes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 514 && data != null) {
                setResult(RESULT_OK, data);
                finish();
            }
        }
    }

    @Override
    protected void onRequestFail(int failType, String msg, String from) {
        super.onRequestFail(failType, msg, from);
    }

    /**
     * Example: 50 letters shows "46/46" and colours indices 0 to 2, the "46" before the slash. 5
     * letters shows "5/46" and colours only "5". Any exception is printed and sent to BuglyHelper
     * instead of being thrown.
     */
    public void setLetterCount(int letterCount) {
        try {
            String curCountStr;
            int curCount = letterCount > MAX_LETTER_COUNT ? MAX_LETTER_COUNT : letterCount;

            curCountStr = (String.format(Locale.getDefault(),
                    LETTER_COUNT_FORMAT, curCount, MAX_LETTER_COUNT));

            ForegroundColorSpan highLightColorSpan = new ForegroundColorSpan(Color.parseColor("#0062FF"));

            SpannableString ssb = new SpannableString(curCountStr);
            ssb.setSpan(highLightColorSpan, 0, curCountStr.indexOf("/"), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            input_letter_count_tv.setText(ssb);
        } catch (Exception e) {
            e.printStackTrace();
            BuglyHelper.postException(e);
        }
    }

    /**
     * An empty school_id marks a typed-in school. Blank or all-space input returns the name "未知".
     */
    private void onConfirmClick(View view) {
        String trim = inputEt.getText().toString().trim();
        Intent intent = new Intent();
        intent.putExtra("school_id", "");
        intent.putExtra("school_name", TextUtils.isEmpty(trim) ? "未知" : trim);
        setResult(RESULT_OK, intent);
        finish();
    }
}
