/*
 * Screen for editing the company's short name, prefilled with text passed in by the caller. A save
 * text added to the title bar returns the edited text under "short_name" with RESULT_OK and
 * finishes. When the text is empty it shows a toast instead and keeps the screen open. Callers
 * start it with launchActivity and read the result in their onActivityResult.
 */
package cn.telveza.recruit.ui.company.register;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.ui.comm.wigt.CommEditTextLayout;
import cn.telveza.recruit.util.SystemWrapperUtil;
import cn.telveza.recruit.util.ToastUtils;

public class HrRegisterCompanyShortNameActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.noah_title_bar_layout)
    NoahTitleBarLayout noah_title_bar_layout;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipe_refresh_layout;

    @BindView(R.id.comm_edit_text_layout)
    CommEditTextLayout comm_edit_text_layout;

    /**
     * oldInputText travels as an extra and is written into the edit field in initUi; a null value
     * is passed along unchanged.
     */
    public static void launchActivity(Activity activity,
                                      @IntRange(from = -1L, to = 32767L) int requestCode,
                                      String oldInputText) {
        Intent intent = new Intent(activity, HrRegisterCompanyShortNameActivity.class);
        intent.putExtra("oldInputText", oldInputText);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hr_register_company_short_name_layout;
    }

    @Override
    protected void initUi() {
        super.initUi();
        swipe_refresh_layout.setEnabled(false);
        noah_title_bar_layout.setActionProvider(this, new NoahTitleBarLayout.CommonProvider() {
            @Override
            protected String getTitle() {
                return "公司简称";
            }

            @Override
            protected void addOptionMenus(ViewGroup optionLayoutView) {
                // Casts the option area to LinearLayout and clears it, so the save text is the
                // only option shown.
                LinearLayout linearLayout = (LinearLayout) optionLayoutView;
                linearLayout.removeAllViews();
                TextView textView = new TextView(HrRegisterCompanyShortNameActivity.this);
                textView.setText("保存");
                textView.setTextColor(HrRegisterCompanyShortNameActivity.this.getResources().getColor(R.color.main_blue_color2));
                textView.setOnClickListener(v -> onSaveClick(v));
                linearLayout.addView(textView);
            }

            // Defined inside the provider, so setResult and finish must be qualified with the
            // outer activity; a plain this here is the provider.
            private void onSaveClick(View view) {
                // Uses isFastClick's default interval, while onClick below passes 300 explicitly.
                if (SystemWrapperUtil.isFastClick()) {
                    return;
                }
                String text = comm_edit_text_layout.getContentEtString();
                if (!TextUtils.isEmpty(text)) {
                    Intent intent = new Intent();
                    intent.putExtra("short_name", text);
                    HrRegisterCompanyShortNameActivity.this.setResult(RESULT_OK, intent);
                    HrRegisterCompanyShortNameActivity.this.finish();
                } else {
                    ToastUtils.showToastShort("公司简称不能为空");
                }
            }
        });
        // getStringExtra returns null when the extra is absent, and that null is passed to
        // setContentEt.
        String oldText = getIntent().getStringExtra("oldInputText");
        comm_edit_text_layout.setContentEt(oldText);
    }

    @Override
    protected void onRequestSuccess(Object t, String flag) {

    }

    @Override
    public void onClick(View v) {
        if (SystemWrapperUtil.isFastClick(300)) {
            return;
        }
        switch (v.getId()) {
            default:
                break;
        }
    }
}
