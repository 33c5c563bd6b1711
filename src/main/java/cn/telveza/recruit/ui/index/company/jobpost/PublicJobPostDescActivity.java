/*
 * Collects a free-text job description and hands it back to the caller as an activity result.
 * initUi binds the views and attaches a text watcher to the input. The reference link opens a
 * bottom sheet, and the next button returns the text under the extra "desc" with RESULT_OK.
 * PublicJobPostInfoNextActivity reads that extra for its request code 10. An empty description is
 * refused with a toast, and the screen stays open.
 */
package cn.telveza.recruit.ui.index.company.jobpost;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.ui.index.company.fragment.EditJobDesBottomFragment;
import cn.telveza.recruit.util.ToastUtils;

/**
 * 发布职位描述页面
 */
public class PublicJobPostDescActivity extends BaseActivity {

    /**
     * 字符输入框
     */
    @BindView(R.id.ed_enterDesc)
    EditText edEnterDesc;
    /**
     * 参考点击查看tv
     */
    @BindView(R.id.tv_seeOther)
    TextView tvSeeOther;
    /**
     * 限制输入字符的长度
     */
    @BindView(R.id.tv_enter_limit)
    TextView tvEnterLimit;
    /**
     * 下一步按钮
     */
    @BindView(R.id.btn_next)
    Button btnNext;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_public_job_post_desc;
    }

    @Override
    protected void onRequestSuccess(Object dataObj, String url) {

    }

    @Override
    protected void initUi() {
        // Binding must come first, or edEnterDesc is still null when the watcher is attached
        // below.
        ButterKnife.bind(this);
        setToolBarTitleAndBack(R.string.title_public_job_desc, false);

        //输入限定的字符
        edEnterDesc.addTextChangedListener(new DescTextWatcher(this));
    }

    @Override
    protected void onRequestFail(String message, String url) {
        super.onRequestFail(message, url);
    }

    @OnClick({R.id.tv_seeOther, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_seeOther:
                // Both factory arguments and the fragment tag are empty strings.
                EditJobDesBottomFragment fragment = EditJobDesBottomFragment.newInstance("", "");
                fragment.show(getSupportFragmentManager(), "");
                break;
            case R.id.btn_next:
                Intent intent = new Intent();
                // isEmpty only tests for length 0, so whitespace passes; for example, a single
                // space is returned as the description.
                if (TextUtils.isEmpty(edEnterDesc.getText().toString())) {
                    ToastUtils.showToastLong("请填写描述");
                    return;
                }
                intent.putExtra("desc", edEnterDesc.getText().toString());
                // The caller receives RESULT_OK only on this path, so backing out of the screen
                // leaves its stored description unchanged.
                setResult(RESULT_OK,intent);
                finish();
                break;
        }
    }
}
