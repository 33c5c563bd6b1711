/*
 * First screen of the mail-upload flow: the user types an address, it is checked locally, and the
 * server is asked to mail an invitation to it. A click on the send control goes from onClick to
 * submitEmailAddress and then sendInviteMail. On success the confirmation screen opens under
 * sentRequestCode. When that screen returns RESULT_OK under this code, onActivityResult closes
 * this screen as well.
 */
package cn.telveza.recruit.ui.normal.register;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.bean.BaseJsonBean;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.comm.BiggerTextSizeTextWatcher;
import cn.telveza.recruit.util.StringUtil;
import cn.telveza.recruit.util.SystemWrapperUtil;
import cn.telveza.recruit.util.ToastUtils;

import java.util.HashMap;

/**
 * 邮箱上传简历：输入邮箱地址并发送邀请邮件
 */
public class NormalRegisterEmailResumeActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Shared by the launch in sendInviteMail and the match in onActivityResult, which keeps the
     * two in step.
     */
    private static final int sentRequestCode = 1001;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipe_refresh_layout;

    @BindView(R.id.noah_title_bar_layout)
    NoahTitleBarLayout noah_title_bar_layout;

    @BindView(R.id.input_email_et)
    EditText input_email_et;

    @BindView(R.id.send_to_email_tv)
    TextView send_to_email_tv;

    @Override
    protected void initUi()
    {
        super.initUi();
        noah_title_bar_layout.setActionProvider(this, new NoahTitleBarLayout.CommonProvider()
        {
            @Override
            protected String getTitle()
            {
                return "邮箱上传简历";
            }
        });
        swipe_refresh_layout.setEnabled(false);

        send_to_email_tv.setOnClickListener(this);

        input_email_et.addTextChangedListener(new BiggerTextSizeTextWatcher<>(input_email_et));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result for sentRequestCode closes this screen. A cancelled result, such as
        // the user choosing to rewrite the address, keeps it open with the typed text.
        if (resultCode == Activity.RESULT_OK && requestCode == sentRequestCode)
        {
            finish();
        }
    }

    /**
     * requestCode goes straight to startActivityForResult; this screen never sets a result of its
     * own.
     */
    public static void launchActivity(Activity activity, @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode)
    {
        Intent intent = new Intent(activity, NormalRegisterEmailResumeActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onClick(View v)
    {
        // Clicks for which isFastClick(300) returns true are dropped before the id is checked.
        if (SystemWrapperUtil.isFastClick(300))
        {
            return;
        }

        int vId = v.getId();
        if (vId == R.id.send_to_email_tv)
        {
            submitEmailAddress();
        }
    }

    /**
     * 提交邮箱地址并校验
     */
    private void submitEmailAddress()
    {
        // Whitespace is trimmed before both checks, and the trimmed text is what gets sent.
        String emailAddress = input_email_et.getText().toString().trim();
        if (TextUtils.isEmpty(emailAddress))
        {

            ToastUtils.showToastShort("请输入邮箱地址");
            return;
        }

        // The loading state starts only after local validation passes, so a rejected address never
        // shows it; both request callbacks hide it again.
        if (StringUtil.checkEmailAddress(emailAddress))
        {
            statusLayoutLoading();

            sendInviteMail(emailAddress);

        }
        else
        {
            ToastUtils.showToastShort("邮箱地址不合法，请检查");
        }


    }

    private void sendInviteMail(String emailAddress)
    {
        HashMap<String, Object> mapData = RequestMapData.singleMap();
        // The address goes in under the "ToMailbox" key of the map from
        // RequestMapData.singleMap().
        mapData.put("ToMailbox", emailAddress);
        requestData("NoahMetadata/OpenService/V1/Mail/SendMail_InviteResume", mapData, BaseJsonBean.class, new RequestApi.HttpCallback()
        {
            @Override
            public void onSuccess(Object object, String tag)
            {
                statusLayoutHidden();

                ToastUtils.showToastShort("发送成功");

                // Forwards the same trimmed address for display; the outcome comes back to
                // onActivityResult under sentRequestCode.
                NormalRegisterEmailSentActivity.launchActivity(NormalRegisterEmailResumeActivity.this, sentRequestCode, emailAddress);
            }

            @Override
            public void onFail(int errorCode, String errorMsg, boolean unifiedHandled)
            {
                statusLayoutHidden();
                // The error text is shown only when unifiedHandled is false.
                if (!unifiedHandled)
                {
                    ToastUtils.showToastShort(errorMsg);
                }
            }
        });
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_normal_register_email_resume_layout;
    }

    @Override
    protected void onRequestSuccess(Object object, String tag)
    {
    }
}
