/*
 * Screen where an HR user picks the company's full name and returns it to the screen that opened
 * it. Tapping the name field opens the company selection screen for a result, and the chosen name
 * fills the field and updates the letter counter. Tapping confirm either returns the name under
 * the extra "full_name" with RESULT_OK and finishes, or shows a toast when nothing has been
 * picked. Callers start it with launchActivity and read the name in their own onActivityResult.
 */
package cn.telveza.recruit.ui.company.register;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.ui.comm.CommSelectCompanyActivity;
import cn.telveza.recruit.util.SystemWrapperUtil;
import cn.telveza.recruit.util.TextViewUtil;
import cn.telveza.recruit.util.ToastUtils;

public class HrRegisterCompanyFullNameActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request code that links the selection screen's result back to onActivityResult.
     */
    private final static int selectCompanyRequestCode = 1104;

    @BindView(R.id.noah_title_bar_layout)
    NoahTitleBarLayout noah_title_bar_layout;

    @BindView(R.id.confirm_tv)
    TextView confirm_tv;

    @BindView(R.id.company_full_name_tv)
    TextView company_full_name_tv;

    @BindView(R.id.name_letter_count_tv)
    TextView name_letter_count_tv;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipe_refresh_layout;

    /**
     * Passed to TextViewUtil.updateLetterCount as the maximum shown by the counter.
     */
    private static final int maxNameLength = 46;

    /**
     * requestCode is handed straight to startActivityForResult; the caller's onActivityResult
     * receives the name under "full_name".
     */
    public static void launchActivity(Activity activity, @IntRange(from = -1L, to = 32767L) int requestCode) {
        Intent intent = new Intent(activity, HrRegisterCompanyFullNameActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hr_register_company_full_name_layout;
    }

    @Override
    protected void initUi() {
        super.initUi();
        // Disabled so that swiping down on this form does not start a refresh.
        swipe_refresh_layout.setEnabled(false);
        noah_title_bar_layout.setActionProvider(this, new NoahTitleBarLayout.CommonProvider() {
            @Override
            protected String getTitle() {
                return "";
            }

            @Override
            protected void addOptionMenus(ViewGroup optionLayoutView) {

            }
        });
        // The counter starts at 0 because the name field starts empty.
        TextViewUtil.updateLetterCount(this, name_letter_count_tv, 0, maxNameLength);
        company_full_name_tv.setOnClickListener(this);
        confirm_tv.setOnClickListener(this);
    }

    @Override
    protected void onRequestSuccess(Object t, String flag) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result, a different request code, or an empty or missing "name" extra leaves
        // the field as it was, so an earlier choice is kept.
        if (resultCode == RESULT_OK) {
            if (requestCode == selectCompanyRequestCode && data != null) {
                String name = data.getStringExtra("name");
                if (!TextUtils.isEmpty(name)) {
                    company_full_name_tv.setText(name);
                    TextViewUtil.updateLetterCount(this, name_letter_count_tv, name.length(), maxNameLength);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Returns early when SystemWrapperUtil.isFastClick(300) reports a rapid repeat tap.
        if (SystemWrapperUtil.isFastClick(300)) {
            return;
        }
        switch (v.getId()) {
            case R.id.company_full_name_tv:
                CommSelectCompanyActivity.launchActivity(this, selectCompanyRequestCode);
                break;
            case R.id.confirm_tv:
                // The field only gets text from a selection result, so an empty string here means
                // no company has been picked yet.
                String nameString = company_full_name_tv.getText().toString();
                if (TextUtils.isEmpty(nameString)) {
                    ToastUtils.showToastShort("请先选择所在公司");
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("full_name", nameString);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }
}
