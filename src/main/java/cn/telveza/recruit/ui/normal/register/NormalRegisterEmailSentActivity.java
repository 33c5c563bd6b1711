/*
 * Confirmation screen shown after the invitation mail is sent. It displays the address from the
 * "email_address" extra and offers two choices. Confirming that the resume was sent sets
 * RESULT_OK, finishes, and opens the countdown screen with the same address. Choosing to rewrite
 * the address only finishes, so the entry screen receives a cancelled result and stays open.
 */
package cn.telveza.recruit.ui.normal.register;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.util.SystemWrapperUtil;

/**
 * 邮箱上传简历：邀请邮件已发送
 */
public class NormalRegisterEmailSentActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipe_refresh_layout;

    @BindView(R.id.noah_title_bar_layout)
    NoahTitleBarLayout noah_title_bar_layout;

    @BindView(R.id.email_text_tv)
    TextView email_text_tv;

    @BindView(R.id.rewrite_mail_address_tv)
    TextView rewrite_mail_address_tv;

    @BindView(R.id.resume_sent_tv)
    TextView resume_sent_tv;

    @BindView(R.id.result_ll)
    LinearLayout result_ll;

    /**
     * Kept after initUi so onClick can forward it to the countdown screen.
     */
    private String emailAddress;

    @Override
    protected void initUi()
    {
        super.initUi();


        noah_title_bar_layout.setActionProvider(this, new NoahTitleBarLayout.CommonProvider()
        {
            @Override
            protected String getTitle()
            {
                return "";
            }
        });
        swipe_refresh_layout.setEnabled(false);


        resume_sent_tv.setOnClickListener(this);
        rewrite_mail_address_tv.setOnClickListener(this);

        emailAddress = getIntent().getStringExtra("email_address");
        email_text_tv.setText(emailAddress);
    }

    public static void launchActivity(Activity activity, @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode, String emailAddress)
    {
        Intent intent = new Intent(activity, NormalRegisterEmailSentActivity.class);
        intent.putExtra("email_address", emailAddress);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Only delegates, because the countdown screen is started with a negative request code and
     * sends no result back here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v)
    {
        if (SystemWrapperUtil.isFastClick(300))
        {
            return;
        }

        int vId = v.getId();
        if (vId == R.id.resume_sent_tv)
        {
            // RESULT_OK has to be set before finish so the entry screen's onActivityResult
            // receives it and closes too.
            setResult(Activity.RESULT_OK);
            finish();

            // Activity.RESULT_OK is -1; used as a request code, a negative value means no result
            // is delivered from the countdown screen.
            NormalRegisterEmailCountdownActivity.launchActivity(NormalRegisterEmailSentActivity.this, Activity.RESULT_OK, emailAddress);
        }else if(vId==R.id.rewrite_mail_address_tv){
            // No result is set, so the caller gets RESULT_CANCELED and the user returns to the
            // address input.
            finish();
        }
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_normal_register_email_sent_layout;
    }

    @Override
    protected void onRequestSuccess(Object object, String tag)
    {
    }
}
