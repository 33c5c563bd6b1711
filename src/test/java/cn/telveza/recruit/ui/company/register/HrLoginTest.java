/*
 * Walks HR log-in under Robolectric from the guide screen's recruiter button through the login and
 * login-options screens. A new account logs in with an SMS code read from the server log, passes
 * the identity-check screens and lands on register-info with the face check recorded in the saved
 * token. An account whose registration is set up by API beforehand logs in with a password instead
 * and goes straight to the HR main screen. Agreement checkboxes are tapped only when unchecked,
 * since a tap toggles them.
 */
package cn.telveza.recruit.ui.company.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.tencent.smtt.utils.Md5Utils;

import org.junit.Test;
import org.robolectric.Robolectric;

import cn.telveza.recruit.R;
import cn.telveza.recruit.bean.BaseJsonBean;
import cn.telveza.recruit.global.SaveUserData;
import cn.telveza.recruit.ui.MainIndexCompanyTabActivity;
import cn.telveza.recruit.ui.comm.appguide.AppGuideActivity;
import cn.telveza.recruit.ui.comm.login.LoginActivity;
import cn.telveza.recruit.ui.comm.login.LoginJobTestBase;
import cn.telveza.recruit.ui.comm.newLogin.LoginOtherWayActivity;
import cn.telveza.recruit.ui.comm.newLogin.VerificationCodeActivity;
import cn.telveza.recruit.ui.company.register.facing.HrFacingIntroActivity;
import cn.telveza.recruit.ui.company.register.facing.HrFacingVerifyActivity;

/** HR log-in from the guide's "I recruit" button, through the HR registration's identity check. */
public class HrLoginTest extends LoginJobTestBase {
    @Test
    public void aNewHrLogsInWithTheSmsCodeAndPassesTheFaceCheckIntoRegisterInfo() {
        AppGuideActivity guide = Robolectric.buildActivity(AppGuideActivity.class).setup().get();
        tap(guide, R.id.company_hr_tv);
        LoginActivity login = nextOf(LoginActivity.class);
        // Tapping a box that is already checked would uncheck it and block the login.
        if (!((android.widget.CheckBox) login.findViewById(R.id.login_check_cb)).isChecked()) tap(login, R.id.login_check_cb);
        tap(login, R.id.account_login_ll);
        LoginOtherWayActivity ways = nextOf(LoginOtherWayActivity.class);
        if (!((android.widget.CheckBox) ways.findViewById(R.id.code_login_check_cb)).isChecked()) tap(ways, R.id.code_login_check_cb);
        type(ways, R.id.input_phone_et, "13700000040");
        tap(ways, R.id.code_login_Tv);
        VerificationCodeActivity code = nextOf(VerificationCodeActivity.class);
        settle(500);
        // Typing the full code is enough to move on; no submit button is tapped before the intro
        // screen is expected.
        type(code, R.id.verification_code_input, smsCodeFromServerLog("13700000040"));

        HrFacingIntroActivity intro = nextOf(HrFacingIntroActivity.class);
        tap(intro, R.id.protocol_cb);
        tap(intro, R.id.facing_verify_tv);
        HrFacingVerifyActivity verify = nextOf(HrFacingVerifyActivity.class);
        type(verify, R.id.true_name_et, "王五");
        type(verify, R.id.true_id_et, "11010519491231002X");
        tap(verify, R.id.facing_verify_tv);
        nextOf(HrRegisterInfoActivity.class);
        // The verify screen must finish after starting register-info, so going back does not
        // return to it.
        assertTrue(verify.isFinishing());
        // The face check result has to be stored in the saved token, not just sent to the server.
        assertTrue(SaveUserData.getInstance().getAccessToken(verify).getData().isFaceIdVerify());
    }

    /** An HR whose registration and identity check the server already holds logs in with the password. */
    @Test
    public void aRegisteredHrLogsInWithThePasswordAndReachesTheHrMainScreen() {
        // Logging in first gives the following posts this account's session.
        logIn("13700000041");
        // These fields mark the account as registered and checked, so the password login below
        // skips the registration steps.
        assertNull(post("NoahAccredit/OpenService/V1/PersonalUser/SaveUserResumeBase",
                map("Name", "王五", "FaceIdVerify", true, "AccountPerfect", true, "AuthStatus", 2), BaseJsonBean.class).errCode);
        assertNull(post("NoahAccredit/OpenService/V1/General/SendVerifyCode", map("TelePhone", "13700000041"), BaseJsonBean.class).errCode);
        // The password is set through the reset endpoint using a freshly sent SMS code and an MD5
        // hash, so the later login can use plain text in the field.
        assertNull(post("NoahAccredit/Account/ResetPassword", map("LoginName", "13700000041", "AuthCode", smsCodeFromServerLog("13700000041"),
                "PassWord", Md5Utils.getMD5("abc12345")), BaseJsonBean.class).errCode);
        AppGuideActivity guide = Robolectric.buildActivity(AppGuideActivity.class).setup().get();
        tap(guide, R.id.company_hr_tv);
        LoginActivity login = nextOf(LoginActivity.class);
        if (!((android.widget.CheckBox) login.findViewById(R.id.login_check_cb)).isChecked()) tap(login, R.id.login_check_cb);
        tap(login, R.id.account_login_ll);
        LoginOtherWayActivity ways = nextOf(LoginOtherWayActivity.class);
        // Switches the options screen from code login to password login before its fields are
        // filled.
        tap(ways, R.id.login_way_change_Ll);
        if (!((android.widget.CheckBox) ways.findViewById(R.id.password_login_check_cb)).isChecked()) tap(ways, R.id.password_login_check_cb);
        type(ways, R.id.password_input_phone_et, "13700000041");
        type(ways, R.id.input_password_et, "abc12345");
        tap(ways, R.id.password_login_Tv);
        // Only the name of the next started activity is compared; the HR main screen is not built.
        assertEquals(MainIndexCompanyTabActivity.class.getName(), nextStarted());
    }
}
