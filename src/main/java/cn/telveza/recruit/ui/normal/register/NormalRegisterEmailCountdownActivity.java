/*
 * Shows a three-minute countdown after the user confirms the resume mail was sent, and asks the
 * server whether a resume has arrived by mail. initUi starts a CountDownTimer whose ticks update
 * the remaining-time text and the circular progress. It also highlights the address from the
 * "email_address" extra and schedules one status check five seconds later. checkResumeMailStatus
 * is the single request path. The early check closes the screen only when the server reports true,
 * while the check fired by onFinish closes it on any successful response. The success callback and
 * onDestroy both cancel the timer.
 */
package cn.telveza.recruit.ui.normal.register;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.bean.BaseBooleanBean;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.util.CountdownUtil;
import cn.telveza.recruit.util.LogUtil;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.viewslib.view.CircularProgressBar;

/**
 * 邮箱上传简历：倒计时检测简历邮件的回复状态
 */
public class NormalRegisterEmailCountdownActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.countdown_cl)
    ConstraintLayout countdown_cl;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipe_refresh_layout;

    @BindView(R.id.noah_title_bar_layout)
    NoahTitleBarLayout noah_title_bar_layout;

    @BindView(R.id.countdown_time_tv)
    TextView countdown_time_tv;

    @BindView(R.id.countdown_state_desc_tv)
    TextView countdown_state_desc_tv;

    @BindView(R.id.countdown_state_tv)
    TextView countdown_state_tv;

    @BindView(R.id.countdown_progress_bar)
    CircularProgressBar countdown_progress_bar;

    /**
     * Total length is 3 * 60 * 1000 = 180000 ms, which is also the denominator of the progress
     * fraction in onTick.
     */
    private static final int countdownDurationMs = 3 * 60 * 1000;

    /**
     * One tick per second, so the time text and progress refresh about 180 times over a full run.
     */
    private static final int tickIntervalMs = 1000;

    /**
     * Kept in a field so the success callback and onDestroy can cancel it; initUi creates and
     * starts it.
     */
    private CountDownTimer countDownTimer;

    /**
     * Read from the launching Intent; the highlight span below uses its length, so the extra has
     * to be present.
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
        // Pull-to-refresh is switched off, so the swipe gesture does nothing on this screen.
        swipe_refresh_layout.setEnabled(false);


        countdown_state_tv.setText("检测中...");

        countDownTimer = new CountDownTimer(countdownDurationMs, tickIntervalMs)
        {
            @Override
            public void onTick(long millisUntilFinished)
            {
                // Guards the narrowing cast to int; millisUntilFinished never exceeds the 180000
                // ms duration, so the value fits.
                if (millisUntilFinished < Integer.MAX_VALUE)
                {
                    int remainedTime = (int) millisUntilFinished;
                    String countdownTimeStr = CountdownUtil.formatCountdownTimeMs(remainedTime);
                    countdown_time_tv.setText(countdownTimeStr);
                }
                else
                {
                    ToastUtils.showToastShort("倒计时时长超出合理范围");
                }

                // This is the fraction of time left, not time elapsed: with 90000 ms remaining,
                // 90000 / 180000 = 0.5 gives 50, so the bar runs down from 100 toward 0.
                float progress = millisUntilFinished * 1.0f / (countdownDurationMs);
                countdown_progress_bar.setProgress((int) (progress * 100f));
            }

            @Override
            public void onFinish()
            {
                countdown_state_tv.setText("检测完毕");
                // Final check with closeUi true: a successful response closes the screen even if
                // the server still reports false. A failed request only shows an error and leaves
                // the screen open.
                checkResumeMailStatus(true);

            }
        };

        countDownTimer.start();

        emailAddress = getIntent().getStringExtra("email_address");
        String fullText = getString(R.string.email_sent_countdown_desc, emailAddress);
        SpannableString spannedFullText = new SpannableString(fullText);
        int startIndex = 5;
        int endIndex = startIndex + emailAddress.length();
        spannedFullText.setSpan(new ForegroundColorSpan(Color.parseColor("#1468FF")), startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        countdown_state_desc_tv.setText(spannedFullText);


        // One early check five seconds after start, posted on the decor view so it runs on the UI
        // thread; it passes closeUi false.
        getWindow().getDecorView().postDelayed(this::recheckResumeMailStatus, 5000);
    }

    private void recheckResumeMailStatus()
    {
        checkResumeMailStatus(false);
    }

    /**
     * closeUi selects the closing rule: false closes only when the server data is true, and true
     * closes on any successful response. There is no other request between the 5-second check and
     * the timer's end.
     */
    private void checkResumeMailStatus(boolean closeUi)
    {
        requestData("NoahAccredit/OpenService/v1/PersonalUser/CheckResumeForMail", RequestMapData.singleMap(), BaseBooleanBean.class, new RequestApi.HttpCallback()
        {
            @Override
            public void onSuccess(Object object, String tag)
            {
                statusLayoutHidden();

                BaseBooleanBean bean = (BaseBooleanBean) object;

                LogUtil.info("检查回复简历附件的邮件发送状态：" + bean.getData());

                // Cancelling first stops further ticks and keeps onFinish from sending a second,
                // closing check.
                if (bean.getData() || closeUi)
                {
                    if (countDownTimer != null)
                    {
                        countDownTimer.cancel();
                    }
                    // Shows the bean's message text whether the data was true or false.
                    ToastUtils.showToastShort(bean.getErrMsg());

                    finish();
                }


            }

            @Override
            public void onFail(int errorCode, String errorMsg, boolean unifiedHandled)
            {
                statusLayoutHidden();
                // When unifiedHandled is false the message is shown here; otherwise this callback
                // shows nothing.
                if (!unifiedHandled)
                {
                    ToastUtils.showToastShort(errorMsg);
                }
            }
        });
    }

    /**
     * Puts the address in the "email_address" extra that initUi reads; requestCode goes straight
     * to startActivityForResult.
     */
    public static void launchActivity(Activity activity, @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode, String emailAddress)
    {
        Intent intent = new Intent(activity, NormalRegisterEmailCountdownActivity.class);
        intent.putExtra("email_address", emailAddress);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onDestroy()
    {
        // Stops ticks and onFinish when the activity is destroyed before the three minutes end,
        // for example on back navigation.
        if (countDownTimer != null)
        {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v)
    {

    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_normal_register_email_countdown_layout;
    }


    @Override
    protected void onRequestSuccess(Object object, String tag)
    {
    }
}
