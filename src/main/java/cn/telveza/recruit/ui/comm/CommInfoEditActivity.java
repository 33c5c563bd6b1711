/*
 * Lets the user edit one piece of text and, on submit, either hands it back to the calling screen
 * or, for the resume "personal advantage" mode, checks it with the server and then saves it. A
 * launchActivity overload packs the title, description, mode, length limit, request map and
 * initial text into Intent extras. initUi reads those extras before initView fills the views, sets
 * the length filter and wires the live counter. Submit branches on fromWhere. Modes 10, 11, 20 and
 * 21 return the text under INPUTTED_TEXT. Mode 0 calls tmdCheck, and when a check-content success
 * reaches onRequestSuccess, saveResume posts the checked text.
 */
package cn.telveza.recruit.ui.comm;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.IntRange;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.bean.BaseDataBean;
import cn.telveza.recruit.bean.MapSerializable;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.util.StringUtil;
import cn.telveza.recruit.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Locale;

public class CommInfoEditActivity extends BaseActivity {
    public static final int FROM_ONLINE_RESUME_ADVANTAGE = 0;   //在线简历-个人优势
    public static final int FROM_EDIT_WORK_EXP_NAME = 10;   // 工作经历公司名称
    public static final int FROM_EDIT_WORK_EXP_DESC = 11;   // 工作经历工作描述
    public static final int FROM_EDIT_PROJECT_EXP_NAME = 20;   // 项目经历名称
    public static final int FROM_EDIT_PROJECT_EXP_DESC = 21;   // 项目经历描述
    public static final String INPUTTED_TEXT = "inputted_text";//用于传回上一个页面携带的编辑过的文本

    /**
     * Keys that must match between the launchActivity overloads, which write them, and initUi,
     * which reads them.
     */
    private static final String EXTRA_FROM_TITLE = "from_title";
    private static final String EXTRA_FROM_DESC = "from_desc";
    private static final String EXTRA_FROM_WHERE = "from_where";
    private static final String EXTRA_DATA = "data";
    private static final String EXTRA_USER_INFO = "userInfo";
    private static final String EXTRA_LETTERS_LIMIT = "letters_limit";

    @BindView(R.id.title_bar)
    NoahTitleBarLayout noahTitleBarLayout;
    @BindView(R.id.comm_info_edit_title_tv)
    TextView commInfoEditTitleTv;
    @BindView(R.id.comm_info_edit_desc_tv)
    TextView commInfoEditDescTv;
    @BindView(R.id.comm_info_edit_content_et)
    EditText commInfoEditContentEt;
    @BindView(R.id.comm_info_edit_letters_statistics_tv)
    TextView commInfoEditLettersStatisticsTv;
    @BindView(R.id.comm_info_edit_submit_btn)
    Button commInfoEditSubmitBtn;

    private String title;
    private String desc;
    private MapSerializable mapData;
    private String initialContent;

    /**
     * Taken from the serialized map passed in by the caller; saveResume adds the edited text to it
     * and sends it as the request body.
     */
    private Map<String, Object> requestParams;
    private int fromWhere;
    private int lettersLimit;
    /**
     * Snapshot of the text sent to the content check, so the save sends exactly what was checked.
     */
    private String checkedContent;


    private void setupTitleBar() {
        noahTitleBarLayout.setActionProvider(this, new NoahTitleBarLayout.CommonProvider() {
            @Override
            public String getTitle() {
                // Left empty because the screen's heading is shown in commInfoEditTitleTv instead.
                return "";
            }

            @Override
            public void addOptionMenus(ViewGroup relativeLayout) {

            }
        });
    }

    private void onSubmitButtonClick(View view) {
        onSubmitClicked();
    }

    /**
     * 保存在线简历
     */
    private void saveResume() {
        if (StringUtil.checkTextViewEmpty(commInfoEditContentEt, "请填写个人优势")) {
            return;
        }
        // The checked text goes under the "Present" key, next to whatever parameters the caller
        // supplied in the map.
        requestParams.put("Present", checkedContent);
        requestData("NoahAccredit/OpenService/V1/PersonalUser/SaveUserResumeBase", requestParams, BaseDataBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object response, String event) {
                // Guards against showing a toast or finishing after the activity is already
                // closing when the response arrives.
                if (isFinishing()) {
                    return;
                }
                ToastUtils.showToastLong("提交成功");
                // Resume mode returns RESULT_OK without data, unlike the other modes, which return
                // the text under INPUTTED_TEXT.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFail(int failCode, String failMsg, boolean unifiedHandled) {
                if (isFinishing()) {
                    return;
                }
                ToastUtils.showToastShort(failMsg);
            }
        });
    }


    /**
     * Sets only the map and initial text. initUi therefore falls back to mode -1 and a
     * 20-character limit, and mode -1 matches no case in onSubmitClicked.
     */
    public static void launchActivity(Activity activity, @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode, MapSerializable data, String userInfo) {
        Intent intent = new Intent(activity, CommInfoEditActivity.class);
        intent.putExtra(EXTRA_DATA, data);
        intent.putExtra(EXTRA_USER_INFO, userInfo);
        activity.startActivityForResult(intent, requestCode);
    }

    private void initView() {
        if (mapData != null)
            this.requestParams = mapData.getMap();
        commInfoEditTitleTv.setText(title);
        commInfoEditDescTv.setText(desc);
        // The initial text is set before the length filter and the watcher are added. It is not
        // cut to the limit, and it does not trigger the watcher.
        commInfoEditContentEt.setText(initialContent);
        if (lettersLimit > 0) {
            // Applied only for a positive limit; with zero or less, input length is not restricted
            // by this filter.
            commInfoEditContentEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(lettersLimit)});
        }
        // Initial counter, because the watcher is not yet attached; for example "5/20" for a
        // five-character initial text with the default limit, or "0/20" when there is none.
        commInfoEditLettersStatisticsTv.setText(String.format(Locale.getDefault(), "%d/%d", initialContent == null ? 0 : initialContent.length(), lettersLimit));
        commInfoEditContentEt.requestFocus();
        commInfoEditContentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recomputes the counter after every edit from the current length, for example
                // "12/20".
                commInfoEditLettersStatisticsTv.setText(String.format(Locale.getDefault(), "%d/%d", s.length(), lettersLimit));
            }
        });

        commInfoEditSubmitBtn.setOnClickListener(this::onSubmitButtonClick);
    }

    @Override
    protected void initUi() {
        super.initUi();
        // Must run before any view field is touched; it fills the @BindView fields through the
        // generated binding class.
        ButterKnife.bind(this);
        title = getIntent().getStringExtra(EXTRA_FROM_TITLE);
        desc = getIntent().getStringExtra(EXTRA_FROM_DESC);
        // -1 is the default when the extra is absent, and it matches none of the mode constants.
        fromWhere = getIntent().getIntExtra(EXTRA_FROM_WHERE, -1);
        lettersLimit = getIntent().getIntExtra(EXTRA_LETTERS_LIMIT, 20);
        mapData = (MapSerializable) getIntent().getSerializableExtra(EXTRA_DATA);
        initialContent = getIntent().getStringExtra(EXTRA_USER_INFO);
        setupTitleBar();
        initView();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_info_edit_layout;
    }

    @Override
    protected void onRequestFail(int code, String msg, String event) {
        if (isFinishing()) {
            return;
        }
        // After the base handling, also hides the loading view that onSubmitClicked showed and
        // shows the server message.
        super.onRequestFail(code, msg, event);
        hideLoadingView();
        ToastUtils.showToastLong(msg);
    }

    @Override
    protected void onRequestSuccess(Object responseObj, String event) {
        if (isFinishing()) {
            return;
        }
        hideLoadingView();
        // Only the content-check event in resume mode leads to saving; any other success just
        // hides the loading view.
        if (TextUtils.equals(event, "NoahMetadata/OpenService/V1/General/CheckContentGreen") && fromWhere == FROM_ONLINE_RESUME_ADVANTAGE) {
            saveResume();
        }
    }

    public void onSubmitClicked() {
        switch (fromWhere) {
            case FROM_ONLINE_RESUME_ADVANTAGE://在线简历-个人优势
                // Empty text is ignored silently, with no loading view and no request.
                if (!TextUtils.isEmpty(commInfoEditContentEt.getText().toString())) {
                    showLoadingView();
                    //内容合法性检测
                    checkedContent = commInfoEditContentEt.getText().toString();
                    tmdCheck(checkedContent, ContentType.CTResume);
                }
                break;
            case FROM_EDIT_WORK_EXP_NAME:
            case FROM_EDIT_WORK_EXP_DESC:
            case FROM_EDIT_PROJECT_EXP_NAME:
            case FROM_EDIT_PROJECT_EXP_DESC: {
                Intent intentData = new Intent();
                intentData.putExtra(INPUTTED_TEXT, commInfoEditContentEt.getText().toString());
                // Every section-editing mode returns the raw, untrimmed text to the caller and
                // closes this screen.
                setResult(RESULT_OK, intentData);
                finish();
            }
            break;
        }
    }

    /**
     * Full launcher. intentFrom picks the submit branch, and lettersLimit sets both the input
     * filter and the counter denominator.
     */
    public static void launchActivity(Activity activity, @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode, String intentTitle, String intentDesc, int intentFrom, int lettersLimit, MapSerializable intentMap, String intentPresent) {
        Intent intent = new Intent(activity, CommInfoEditActivity.class);
        intent.putExtra(EXTRA_FROM_TITLE, intentTitle);
        intent.putExtra(EXTRA_FROM_DESC, intentDesc);
        intent.putExtra(EXTRA_FROM_WHERE, intentFrom);
        intent.putExtra(EXTRA_LETTERS_LIMIT, lettersLimit);
        intent.putExtra(EXTRA_DATA, intentMap);
        intent.putExtra(EXTRA_USER_INFO, intentPresent);
        activity.startActivityForResult(intent, requestCode);

    }
}
