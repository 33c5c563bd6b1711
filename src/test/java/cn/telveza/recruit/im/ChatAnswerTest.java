/*
 * Runs one exchange end to end: the HR account gets a password through a reset with the SMS code
 * the server logs, the seeker opens a job and sends the first text, then the session is cleared
 * and the HR logs in on the password page before answering in the chat. The seeker's chat finally
 * has to show that answer, and the login has to open the company main screen.
 */
package cn.telveza.recruit.im;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.tencent.smtt.utils.Md5Utils;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import cn.telveza.recruit.R;
import cn.telveza.recruit.bean.BaseJsonBean;
import cn.telveza.recruit.global.SaveUserData;
import cn.telveza.recruit.ui.MainIndexCompanyTabActivity;
import cn.telveza.recruit.ui.comm.newLogin.LoginOtherWayActivity;
import cn.telveza.recruit.ui2.MainIndexNormalTabActivity;
import cn.telveza.recruit.ui2.normal.detail.JobDetail2Activity;
import cn.telveza.recruit.util.SpUtil;

public class ChatAnswerTest extends ChatTestBase {

    /** The seeker writes; the HR logs in with the password, types an answer in the chat's input box; the seeker reads it. */
    @Test
    public void theHrLogsInAndAnswersAndTheSeekerReadsIt() {
        hr("13700001011", "韩经理");
        // Saves profile fields while the HR session is held; the answer isn't checked.
        post("NoahAccredit/OpenService/V1/PersonalUser/SaveUserResumeBase", map("Name", "韩经理", "FaceIdVerify", true, "AccountPerfect", true, "AuthStatus", 2), BaseJsonBean.class);
        post("NoahAccredit/OpenService/V1/General/SendVerifyCode", map("TelePhone", "13700001011"), BaseJsonBean.class);
        // The reset needs the latest code logged for this number, so SendVerifyCode must come just
        // before it; the password goes MD5-hashed.
        post("NoahAccredit/Account/ResetPassword", map("LoginName", "13700001011", "AuthCode", smsCodeFromServerLog("13700001011"),
                "PassWord", Md5Utils.getMD5("abc12345")), BaseJsonBean.class);
        String job = postJob("测试工程师");
        // the seeker chats from the job opened on the home tab (the message tab, which would look the HR up, not shown)
        seeker("13700001012", "周五");
        start(MainIndexNormalTabActivity.class, new Intent());
        JobDetail2Activity detail = start(JobDetail2Activity.class, new Intent().putExtra("pk_wpid", job));
        // Both the chat button and a filled job name are awaited, so the tap lands after the
        // detail has loaded.
        waitUntil("job detail", () -> detail.findViewById(R.id.rightBtnTv).isShown() && ((TextView) detail.findViewById(R.id.jobNameTv)).length() > 0);
        // Without the pause the app's tap window could drop this click.
        pauseBeforeTap();
        detail.findViewById(R.id.rightBtnTv).performClick();
        waitUntil("chat opened", () -> shadowOf(detail).peekNextStartedActivity() != null);
        send(next(), "您好，测试岗还在招人吗？");

        // the phone switched to the HR side, no HR session kept: the HR logs in on the password page
        switchTo(SaveUserData.USER_ROLE_COMPANY);
        // The role is set again after the clear, so whatever the clear resets, the login page sees
        // the company side with no token kept.
        SaveUserData.getInstance().clearLoginInfo(RuntimeEnvironment.getApplication());
        SaveUserData.getInstance().setUserRole(SaveUserData.USER_ROLE_COMPANY);
        SpUtil.getInstance(RuntimeEnvironment.getApplication()).saveString("last_time_login", "b");
        LoginOtherWayActivity login = start(LoginOtherWayActivity.class, new Intent());
        // Turns the page to its password form before the fields are filled.
        login.findViewById(R.id.login_way_change_Ll).performClick();
        ((CheckBox) login.findViewById(R.id.password_login_check_cb)).setChecked(true);
        ((EditText) login.findViewById(R.id.password_input_phone_et)).setText("13700001011");
        ((EditText) login.findViewById(R.id.input_password_et)).setText("abc12345");
        // The login tap follows the taps above on the real clock, so it waits out the tap window
        // too.
        pauseBeforeTap();
        login.findViewById(R.id.password_login_Tv).performClick();
        // Runs 200 ms of delayed main-thread work before polling for the started screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        waitUntil("logged in", () -> shadowOf(login).peekNextStartedActivity() != null);
        // Unlike the peek it waited on, getNextStartedActivity takes the intent off the queue.
        assertEquals(MainIndexCompanyTabActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());

        // Reopens the HR's message tab and the row named after the seeker, then answers there.
        Activity hrChat = openRow(start(MainIndexCompanyTabActivity.class, new Intent().putExtra("tabIndex", 3)), "周五");
        send(hrChat, "还在招，欢迎明天下午来公司面谈");

        Activity chat = seekerChat("韩经理");
        waitUntil("answer read", () -> withText(root(chat), "还在招，欢迎明天下午来公司面谈") != null);
    }
}
