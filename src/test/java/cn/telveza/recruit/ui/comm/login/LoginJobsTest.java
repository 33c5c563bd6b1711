/*
 * Runs log-in jobs end to end through real screens: SMS-code log-in of a new phone, password
 * log-in of a registered seeker, password reset, WeChat log-in without the WeChat app, and
 * WeChat's reply reaching the open callback screen. The helpers build on each other. otherWays
 * opens the login screen, ticks its agreement and moves to the other-ways screen; registeredSeeker
 * makes an account through direct server calls; passwordLogin switches to the password form and
 * submits. SMS codes are read from the server log, and most jobs end by checking which screen the
 * app starts next.
 */
package cn.telveza.recruit.ui.comm.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.smtt.utils.Md5Utils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import cn.telveza.recruit.R;
import cn.telveza.recruit.bean.BaseJsonBean;
import cn.telveza.recruit.ui.comm.newLogin.LoginForgetPasswordActivity;
import cn.telveza.recruit.ui.comm.newLogin.LoginOtherWayActivity;
import cn.telveza.recruit.ui.comm.newLogin.VerificationCodeActivity;
import cn.telveza.recruit.ui.normal.register.NormalRegisterActivity;
import cn.telveza.recruit.ui2.MainIndexNormalTabActivity;
import cn.telveza.recruit.wxapi.WXEntryActivity;

/** Log-in jobs from the login screen (the screen the guide and a log-out open). */
public class LoginJobsTest extends LoginJobTestBase {
    /** The login screen's "other ways" entry, with the agreement ticked as a person does. */
    static LoginOtherWayActivity otherWays() {
        // setup runs the screen through create, start and resume, so its views exist for the taps
        // below.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tick(login, R.id.login_check_cb);
        tap(login, R.id.account_login_ll);
        // nextOf takes up to six started screens, so another screen started on the way does not
        // break the walk.
        LoginOtherWayActivity ways = nextOf(LoginOtherWayActivity.class);
        // The code form and the password form each have their own box; both are ticked so callers
        // can use either form.
        tick(ways, R.id.code_login_check_cb);
        tick(ways, R.id.password_login_check_cb);
        return ways;
    }

    /** Ticks the agreement box unless the screen kept it ticked from before. */
    static void tick(android.app.Activity a, int id) {
        // Tapping a box that is already ticked would untick it, so the state is checked first.
        if (!((android.widget.CheckBox) a.findViewById(id)).isChecked()) tap(a, id);
    }

    /** A seeker account with a password and a finished registration, made through the server's own calls. */
    static void registeredSeeker(String phone, String password) {
        logIn(phone);
        // Each assertNull requires errCode to be absent, meaning the server accepted that call.
        assertNull(post("NoahAccredit/Account/SaveUserResumeSimpleBase", map("Name", "李四", "Sex", 1, "Birthday", "1995-01"), BaseJsonBean.class).errCode);
        // A code is sent so the reset call below can quote it, read back from the server log for
        // this phone.
        assertNull(post("NoahAccredit/OpenService/V1/General/SendVerifyCode", map("TelePhone", phone), BaseJsonBean.class).errCode);
        // The password is set through the reset call and sent as its MD5 hash.
        assertNull(post("NoahAccredit/Account/ResetPassword", map("LoginName", phone, "AuthCode", smsCodeFromServerLog(phone),
                "PassWord", Md5Utils.getMD5(password)), BaseJsonBean.class).errCode);
    }

    static Object passwordLogin(String phone, String password) {
        LoginOtherWayActivity ways = otherWays();
        // Switches the screen from the code form to the password form, whose own fields are typed
        // next.
        tap(ways, R.id.login_way_change_Ll);
        type(ways, R.id.password_input_phone_et, phone);
        type(ways, R.id.input_password_et, password);
        tap(ways, R.id.password_login_Tv);
        return ways;
    }

    @Test
    public void aNewPhoneLogsInWithTheSmsCodeAndIsTakenIntoSeekerRegistration() {
        // Each job uses its own phone number, so accounts made by one job do not affect another.
        LoginOtherWayActivity ways = otherWays();
        type(ways, R.id.input_phone_et, "13700000001");
        tap(ways, R.id.code_login_Tv);
        VerificationCodeActivity codeScreen = nextOf(VerificationCodeActivity.class);
        // Gives the send-code request half a second to reach the server before the code is read
        // from its log.
        settle(500);
        // No tap follows: typing the code is all the screen gets before the next screen is
        // expected.
        type(codeScreen, R.id.verification_code_input, smsCodeFromServerLog("13700000001"));
        // A phone with no account goes to seeker registration, not the main screen.
        assertTrue(next() instanceof NormalRegisterActivity);
    }

    @Test
    public void aRegisteredSeekerLogsInWithPhoneAndPasswordAndReachesTheSeekerMainScreen() {
        registeredSeeker("13700000002", "abc12345");
        passwordLogin("13700000002", "abc12345");
        // Only the class name is read; the main screen is left uncreated because reaching it ends
        // the job.
        assertEquals(MainIndexNormalTabActivity.class.getName(), nextStarted());
    }

    @Test
    public void forgotPasswordSetsANewPasswordThatLogsIn() {
        registeredSeeker("13700000003", "abc12345");
        LoginOtherWayActivity ways = otherWays();
        tap(ways, R.id.login_way_change_Ll);
        // The forgot-password link sits on the password form, hence the switch first.
        tap(ways, R.id.login_forget_password_tv);
        LoginForgetPasswordActivity forget = nextOf(LoginForgetPasswordActivity.class);
        type(forget, R.id.forget_input_phone_et, "13700000003");
        tap(forget, R.id.get_code_tv);
        settle(1000);
        type(forget, R.id.input_code_et, smsCodeFromServerLog("13700000003"));
        type(forget, R.id.input_password_et, "xyz98765");
        // Submits code and new password together; the wait after it lets the reset reply arrive.
        tap(forget, R.id.finish_tv);
        settle(1000);
        assertTrue(ShadowToast.showedToast("密码重置成功"));
        // On success the reset screen closes itself.
        assertTrue(forget.isFinishing());
        // Logging in with the new password, not abc12345, shows the reset reached the server.
        passwordLogin("13700000003", "xyz98765");
        assertEquals(MainIndexNormalTabActivity.class.getName(), nextStarted());
    }

    @Test
    public void weChatLogInWithNoWeChatAppShowsTheScreensMessageAndStays() {
        LoginOtherWayActivity ways = otherWays();
        // The test device has no WeChat app installed, so the screen shows its install message and
        // does not hand off.
        tap(ways, R.id.weixin_login_Iv);
        settle(500);
        assertTrue(ShadowToast.showedToast("请先安装微信！"));
        assertFalse(ways.isFinishing());
    }

    /** WeChat's cancelled-login reply reaches the callback screen already open (onNewIntent): it is handled and the screen closes. */
    @Test
    public void weChatsReplyToTheOpenCallbackScreenIsHandled() {
        Application app = RuntimeEnvironment.getApplication();
        // The callback screen is opened first, so the reply below reaches it through onNewIntent
        // rather than creation.
        ActivityController<WXEntryActivity> entry = Robolectric.buildActivity(WXEntryActivity.class, new Intent(app, WXEntryActivity.class)).setup();
        assertFalse(entry.get().isFinishing());
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        Bundle bundle = new Bundle();
        // toBundle writes the reply's fields, including the cancel code, into the bundle the
        // callback screen reads.
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token"); // WeChat's mark on its replies
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXEntryActivity.class.getName();
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        // send starts an activity on this app; Robolectric records the intent instead of
        // delivering it.
        assertTrue(MMessageActV2.send(app, args));
        // The recorded intent is handed to the already running screen as a new intent.
        entry.newIntent(shadowOf(app).getNextStartedActivity());
        // Idling runs whatever the reply's handling posted to the main looper before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.showedToast("用户取消"));
        // Handling the cancelled reply closes the callback screen.
        assertTrue(entry.get().isFinishing());
    }
}
