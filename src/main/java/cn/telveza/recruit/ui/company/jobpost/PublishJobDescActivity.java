/*
 * Lets the user edit a job description. The text passed in by launchActivity is prefilled, a
 * counter shows its length out of 1000, and a long toast warns while the length is 800 or more.
 * The next button trims the text and rejects it if empty. Otherwise it returns the text to the
 * caller under the "desc" extra with RESULT_OK and closes.
 */
package cn.telveza.recruit.ui.company.jobpost;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.IntRange;

import butterknife.BindView;
import butterknife.OnClick;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.util.ToastUtils;

public class PublishJobDescActivity extends BaseActivity {


    @BindView(R.id.noah_title_bar_layout)
    NoahTitleBarLayout noahTitleBarLayout;
    @BindView(R.id.btn_next)
    Button btnNext;

    @BindView(R.id.tv_seeOther)
    TextView tvSeeOther;

    @BindView(R.id.tv_enter_limit)
    TextView tvEnterLimit;

    @BindView(R.id.ed_enterDesc)
    EditText edEnterDesc;


    //从上一个页面传过来的字符串
    public static final String INPUTTED_TEXT = "inputted_text";

    /**
     * Prefill text read from INPUTTED_TEXT in initUi; it is null if the extra is absent or was put
     * as null.
     */
    private String inputtedText;


    /**
     * 设置标题栏
     */
    private void setupTitleBar() {
        noahTitleBarLayout.setActionProvider(this, new NoahTitleBarLayout.CommonProvider() {
            @Override
            protected String getTitle() {
                return getString(R.string.title_public_job_desc);
            }


        });

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_public_job_post_desc;
    }

    private void initView() {
        // Text is set before the watcher is attached, so the counter is set here from the
        // prefilled length.
        edEnterDesc.setText(inputtedText);
        tvEnterLimit.setText(edEnterDesc.length() + "/1000");
        edEnterDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text shows 0/1000 directly; otherwise the counter uses the current length,
                // so 35 characters give 35/1000.
                if (!TextUtils.isEmpty(s)) {
                    tvEnterLimit.setText(s.length() + "/1000");
                    // The toast fires on every change at or above 800 characters, so typing from
                    // 800 to 802 characters shows it three times. The counter still reads out of
                    // 1000.
                    if (s.length() >= 800) {
                        ToastUtils.showToastLong("最多只能写800字");
                    }
                } else {
                    tvEnterLimit.setText("0/1000");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    /**
     * The description comes back through the caller's onActivityResult, and Android delivers no
     * result for a negative request code, so -1 gets nothing back.
     */
    public static void launchActivity(Activity activity, @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode, String inputtedText) {
        Intent intent = new Intent(activity, PublishJobDescActivity.class);
        intent.putExtra(INPUTTED_TEXT, inputtedText);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initUi() {
        super.initUi();

        // This must run before initView, which writes the text into the edit field.
        inputtedText = getIntent().getStringExtra(INPUTTED_TEXT);
        setupTitleBar();
        initView();
    }

    @Override
    protected void onRequestSuccess(Object requestResult, String requestCode) {

    }

    @Override
    protected void onRequestFail(int errorCode, String msg, String requestCode) {

    }


    @OnClick({R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                Intent intent = new Intent();
                // The text is trimmed, so input made only of spaces counts as empty and is
                // rejected below.
                String descString = edEnterDesc.getText().toString().trim();

                if (TextUtils.isEmpty(descString)) {
                    ToastUtils.showToastLong("请填写描述");
                    return;
                }

                intent.putExtra("desc", descString);
                // The caller reads the trimmed text from the "desc" extra.
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
}
