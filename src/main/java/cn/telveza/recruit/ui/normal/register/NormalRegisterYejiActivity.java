/*
 * Lets the user edit one block of free text, capped at 1600 characters, and returns it to the
 * activity that started this screen. launchActivity starts the screen for a result and passes the
 * current text in the "yejiText" extra. initUi adds a save label to the title bar, sets the length
 * cap and a live character counter, and then loads the passed text. Three shortcut labels append
 * fixed Chinese section headings at the end. Saving non-empty text returns it under "edited_name"
 * with RESULT_OK and finishes. Saving empty text only shows a toast.
 */
package cn.telveza.recruit.ui.normal.register;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IntRange;

import butterknife.BindView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.ui.comm.SimpleTextWatcher;
import cn.telveza.recruit.ui.comm.wigt.CommBigLabelLayout;
import cn.telveza.recruit.util.SystemWrapperUtil;
import cn.telveza.recruit.util.ToastUtils;

public class NormalRegisterYejiActivity extends BaseActivity implements View.OnClickListener {

    /**
     * One cap shared by both input paths: the LengthFilter limits typing and pasting, and onClick
     * checks the same value before it appends a heading.
     */
    private static final int MAX_INPUT_LENGTH = 1600;
    @BindView(R.id.noah_title_bar_layout)
    NoahTitleBarLayout noah_title_bar_layout;
    @BindView(R.id.comm_big_label_layout)
    CommBigLabelLayout comm_big_label_layout;
    @BindView(R.id.input_yeji_content_tv)
    TextView input_yeji_content_tv;
    @BindView(R.id.input_yeji_yewu_tv)
    TextView input_yeji_yewu_tv;
    @BindView(R.id.input_yeji_result_tv)
    TextView input_yeji_result_tv;
    @BindView(R.id.input_yeji_et)
    EditText input_yeji_et;

    /**
     * requestCode goes straight to startActivityForResult. Android treats a negative code, such as
     * the -1 the range allows, like a plain start, so no result comes back. yejiText may be null,
     * which leaves the editor empty.
     */
    public static void launchActivity(Activity mContext, @IntRange(from = -1,to = Short.MAX_VALUE) int requestCode, String yejiText ){
        Intent intent = new Intent(mContext,NormalRegisterYejiActivity.class);
        intent.putExtra("yejiText", yejiText);
        mContext.startActivityForResult(intent,requestCode);
    }

    @Override
    protected void initUi() {
        super.initUi();
        noah_title_bar_layout.setActionProvider(this, new NoahTitleBarLayout.CommonProvider() {
            @Override
            protected String getTitle() {
                return "";
            }

            @Override
            protected void addOptionMenus(ViewGroup viewGroupMenus) {
                LinearLayout linearLayout = (LinearLayout) viewGroupMenus;
                // The menu container is cleared first, so the title bar shows exactly one save
                // label.
                linearLayout.removeAllViews();
                TextView textView = new TextView(NormalRegisterYejiActivity.this);
                textView.setText("保存");
                textView.setOnClickListener(view -> {

                    // Taps that SystemWrapperUtil judges too close together are ignored, so a
                    // double tap cannot save twice.
                    if (SystemWrapperUtil.isFastClick()) {
                        return;
                    }
                    String inputName = input_yeji_et.getText().toString();
                    // Only the empty string is rejected. Text made only of spaces or newlines
                    // counts as content and is returned.
                    if (!TextUtils.isEmpty(inputName)) {
                        // Disabling the label blocks further taps while finish is still pending.
                        textView.setEnabled(false);
                        Intent intent = new Intent();
                        // The result key differs from the launch key "yejiText". The caller must
                        // read "edited_name".
                        intent.putExtra("edited_name",inputName);
                        setResult(RESULT_OK,intent);
                        finish();
                    } else {

                        ToastUtils.showToastShort("业绩内容不能为空");
                    }

                });
                linearLayout.addView(textView);
            }

        });
        // InputFilter also applies to setText. Incoming text longer than 1600 characters is
        // therefore cut to 1600 when it is loaded below.
        input_yeji_et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_INPUT_LENGTH)});
        // The watcher is added before the initial setText. The counter therefore shows the length
        // of the loaded text as well as later edits.
        input_yeji_et.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (s != null) {
                    comm_big_label_layout.setLetterCount(s.toString().length());
                }
            }
        });

        String yejiText = getIntent().getStringExtra("yejiText");
        input_yeji_et.setText(yejiText);

        input_yeji_content_tv.setOnClickListener(this);
        input_yeji_yewu_tv.setOnClickListener(this);
        input_yeji_result_tv.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        // This passes its own 300 interval, so a run of heading taps is throttled separately from
        // the save tap.
        if (SystemWrapperUtil.isFastClick(300)) {
            return;
        }
        // The heading is appended to the current text as a whole, not at the cursor.
        String s = input_yeji_et.getText().toString();
        switch (view.getId()){
            case R.id.input_yeji_content_tv:{
                s += "\n工作内容：\n";
                // The heading is added only if the whole result fits. For example, with 1595
                // characters, appending the 7-character "\n工作内容：\n" gives 1602, so the tap does
                // nothing and shows no message.
                if (s.length() <= MAX_INPUT_LENGTH) {
                    input_yeji_et.setText(s);
                    // The cursor moves to the end so typing continues under the new heading.
                    input_yeji_et.setSelection(s.length());
                }
                break;
            }
            case R.id.input_yeji_yewu_tv:{
                s += "\n负责的业务：\n";
                // "\n负责的业务：\n" is 8 characters, so this heading fits only when the current text
                // has 1592 characters or fewer.
                if (s.length() <= MAX_INPUT_LENGTH) {
                    input_yeji_et.setText(s);
                    input_yeji_et.setSelection(s.length());
                }
                break;
            }
            case R.id.input_yeji_result_tv:{
                s += "\n取得的成果：\n";
                // Same rule as above: the 8-character heading is appended only if the text stays
                // within 1600 characters.
                if (s.length() <= MAX_INPUT_LENGTH) {
                    input_yeji_et.setText(s);
                    input_yeji_et.setSelection(s.length());
                }
                break;
            }
            default:break;
        }
    }

    /**
     * This screen sends no requests, so there are no results to handle.
     */
    @Override
    protected void onRequestSuccess(Object object, String tag) {

    }

    @Override
    protected int getLayoutId() {
        // initUi uses this layout's views, bound through the matching binding class.
        return R.layout.activity_normal_register_yeji_layout;
    }
}
