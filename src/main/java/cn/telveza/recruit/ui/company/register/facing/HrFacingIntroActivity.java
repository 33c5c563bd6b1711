/*
 * Introduces face verification for an HR account before sign-up continues. The verify button's
 * enabled state follows the agreement checkbox, and the agreement text carries a tappable link to
 * the identity agreement web page. The title bar's back action offers to log out instead of going
 * back. Tapping verify starts HrFacingVerifyActivity for a result under REQUEST_VERIFY, and this
 * screen closes itself only when that call returns RESULT_OK.
 */
package cn.telveza.recruit.ui.company.register.facing;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.base.RequestUrl;
import cn.telveza.recruit.global.SaveUserData;
import cn.telveza.recruit.ui.comm.WebViewDetailActivity;
import cn.telveza.recruit.ui.comm.dialog.DialogUtil;
import cn.telveza.recruit.ui.comm.dialog.TwoBtnDialogListener;
import cn.telveza.recruit.util.SystemWrapperUtil;
import cn.telveza.recruit.wigt.NoUnderlineClickableSpan;

import java.util.Locale;

/**
 * @DESC : 人脸识别认证介绍页面
 */
public class HrFacingIntroActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Enabled or disabled by setVerifyEnabled as protocol_cb changes; its clicks go to onClick.
     */
    @BindView(R.id.facing_verify_tv) TextView facing_verify_tv;//认证按钮
    @BindView(R.id.protocol_cb) CheckBox protocol_cb;//协议勾选框
    @BindView(R.id.protocol_tv) TextView protocol_tv;//协议
    @BindView(R.id.noah_title_bar_layout) NoahTitleBarLayout noah_title_bar_layout;

    /**
     * A requestCode of -1 starts the screen without expecting a result, since
     * startActivityForResult treats negative codes that way; any other value in range comes back
     * to the caller's onActivityResult.
     */
    public static void launchActivity(Activity activity, @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode) {
        Intent starter = new Intent(activity, HrFacingIntroActivity.class);
        activity.startActivityForResult(starter, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hr_facing_intro_layout;
    }
    /**
     * Tags the launch of HrFacingVerifyActivity so onActivityResult can tell its result apart from
     * others.
     */
    private static final int REQUEST_VERIFY = 1001;

    @Override
    protected void initUi() {
        super.initUi();
        // A null title leaves the bar without text here, and back is redirected to a logout
        // confirmation rather than closing this screen.
        noah_title_bar_layout.setActionProvider(this, new NoahTitleBarLayout.CommonProvider() {
            @Override
            protected String getTitle() {
                return null;
            }

            @Override
            protected void backPressed(@NonNull Activity activity) {
                // A finishing activity cannot host the dialog, so the prompt is skipped.
                if (activity.isFinishing()) return;
                DialogUtil.showTwoBtnDialog(activity, "退出登录", "退出", "取消", new TwoBtnDialogListener.Adapter() {
                    @Override
                    public void positive() {
                        super.positive();
                        // Only the confirm button has an action here: all activities are finished,
                        // then the user is logged out through SaveUserData with this activity as
                        // context.
                        BaseActivity.finishAllActivity();
                        SaveUserData.getInstance().logout(HrFacingIntroActivity.this, true);
                    }
                });
            }
        });
        // The listener reacts only to changes, so the button keeps the state set by the layout
        // until the box is first toggled.
        protocol_cb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            setVerifyEnabled(buttonView, isChecked);
        });
        SpannableString spannableString = new SpannableString("我已认真阅读并同意《身份实名协议》");
        // Index 9 is the position of 《, so the link covers the agreement title through the end of
        // the text; a tap opens the agreement page with type=4 under the web host in
        // WebViewDetailActivity.
        spannableString.setSpan(new NoUnderlineClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                String url = String.format(Locale.CHINA, "%s#/agreement?type=4", RequestUrl.getInstance().getWebPageHost());
                WebViewDetailActivity.launchActivity(HrFacingIntroActivity.this, -1, url, false);
            }
        }, 9, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // Colours the same range blue so the link stands out from the rest of the sentence.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#0062FF")),9,spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpan.
        protocol_tv.setMovementMethod(LinkMovementMethod.getInstance());
        protocol_tv.setText(spannableString);
        facing_verify_tv.setOnClickListener(this);
    }

    @Override protected void
    onRequestSuccess(Object json, String url) {
    }
    private void setVerifyEnabled(CompoundButton buttonView, boolean isChecked) {
        facing_verify_tv.setEnabled(isChecked);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful verification closes this screen; any other result leaves the intro
        // open so the user can try again.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_VERIFY) {
                finish();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Repeated taps inside the isFastClick(300) window are ignored, so the verify screen is
        // not launched twice.
        if (SystemWrapperUtil.isFastClick(300)) {
            return;
        }
        switch (v.getId()) {
            case R.id.facing_verify_tv:
                HrFacingVerifyActivity.launchActivity(this, REQUEST_VERIFY);
                break;
        }
    }
}
