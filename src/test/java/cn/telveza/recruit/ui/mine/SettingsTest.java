/*
 * Exercises the settings reached from the mine tab against the server. Each test logs in its own
 * phone number, walks the screens with click and follow, and checks both the toast and what the
 * server reports afterwards. The password tests request an SMS code, read it from the server log
 * through smsCodeFromServerLog, and confirm the outcome by trying a password login. The phone test
 * checks that the new number exists as an account. The rest check the WeChat toast, that log-out
 * clears the stored token, and that the agreements and notification screens open.
 */
package cn.telveza.recruit.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import cn.telveza.recruit.R;
import cn.telveza.recruit.bean.AccountExistBean;
import cn.telveza.recruit.bean.UserLoginPasswordBean;
import cn.telveza.recruit.global.SaveUserData;
import cn.telveza.recruit.ui.comm.login.LoginActivity;
import cn.telveza.recruit.ui.comm.protocol.UserProtocolActivity;
import cn.telveza.recruit.ui.normal.mine.NotificationSettingActivity;
import cn.telveza.recruit.ui.normal.mine.ChangePhoneNumActivity;
import cn.telveza.recruit.ui.normal.mine.ChangePwdActivity;
import cn.telveza.recruit.ui.normal.mine.MineAccountSettingActivity;
import cn.telveza.recruit.ui.normal.mine.MineSettingActivity;
import cn.telveza.recruit.ui2.MainIndexNormalTabActivity;
import cn.telveza.recruit.util.MD5Util;

/** Settings of the mine tab: account (password, phone, WeChat) and log out. */
public class SettingsTest extends MineTestBase {
    /**
     * Goes from the main tab to settings and then to account settings; each follow asserts that
     * the expected screen was started.
     */
    private static MineAccountSettingActivity openAccountSettings(String phone) {
        MainIndexNormalTabActivity main = startMine(phone);
        click(main.findViewById(R.id.setting_iv));
        MineSettingActivity settings = follow(MineSettingActivity.class);
        click(settings.findViewById(R.id.me_accountnumber));
        return follow(MineAccountSettingActivity.class);
    }

    private static ChangePwdActivity openChangePassword(String phone) {
        click(openAccountSettings(phone).findViewById(R.id.me_setup_password));
        ChangePwdActivity screen = follow(ChangePwdActivity.class);
        // Tapping get-code sends the SMS request; the wait polls the server log for up to five
        // seconds, and its result is not checked, so the screen is returned whether or not a code
        // arrived.
        click(screen.findViewById(R.id.tv_getCode));
        waitFor(() -> smsCodeFromServerLog(phone) != null, 5000);
        return screen;
    }

    @Test
    public void aNewPasswordSetWithTheSmsCodeLogsIn() throws Exception {
        String phone = "13900001411";
        ChangePwdActivity screen = openChangePassword(phone);
        ((EditText) screen.findViewById(R.id.ed_phone_code)).setText(smsCodeFromServerLog(phone));
        ((EditText) screen.findViewById(R.id.ed_code)).setText("abc12345");
        // The SMS code and the new password abc12345 have just been typed, so the tap submits
        // both.
        click(screen.findViewById(R.id.btn_ok));
        // The screen finishing marks the end of the request; the toast is checked after it.
        waitFor(screen::isFinishing, 5000);
        assertEquals("修改成功", lastToast());
        // A password login with the new value shows that the server stored it; LoginVoucher is its
        // 32-character MD5, and a null errCode means success, with errMsg shown otherwise.
        Answer login = post("NoahAccredit/Account/LoginPasswordModel",
                map("LoginType", 1, "LoginName", phone, "LoginVoucher", MD5Util.get32MD5("abc12345")), UserLoginPasswordBean.class);
        assertNull(login.errMsg, login.errCode);
    }

    @Test
    public void aWrongCodeIsRefusedAndThePasswordStays() throws Exception {
        String phone = "13900001412";
        // The code typed next differs from the real one: 000000, unless the server sent 000000, in
        // which case 111111.
        ChangePwdActivity screen = openChangePassword(phone);
        ((EditText) screen.findViewById(R.id.ed_phone_code)).setText("000000".equals(smsCodeFromServerLog(phone)) ? "111111" : "000000");
        ((EditText) screen.findViewById(R.id.ed_code)).setText("abc12345");
        click(screen.findViewById(R.id.btn_ok));
        waitFor(() -> "验证码错误".equals(lastToast()), 5000);
        assertEquals("验证码错误", lastToast());
        // The refused request must leave the screen open.
        assertTrue(!screen.isFinishing());
        // The same login as in the success test must now fail with an errCode, since the password
        // was not changed.
        assertNotNull(post("NoahAccredit/Account/LoginPasswordModel",
                map("LoginType", 1, "LoginName", phone, "LoginVoucher", MD5Util.get32MD5("abc12345")), UserLoginPasswordBean.class).errCode);
    }

    @Test
    public void thePhoneChangesWithTheNewPhonesCode() {
        // The number moves from 13900001413 to 13900001414, and the code is requested for the new
        // number, so the wait reads the log for newPhone.
        click(openAccountSettings("13900001413").findViewById(R.id.me_me_setup_modify));
        ChangePhoneNumActivity screen = follow(ChangePhoneNumActivity.class);
        String newPhone = "13900001414";
        ((EditText) screen.findViewById(R.id.ed_newPhone)).setText(newPhone);
        click(screen.findViewById(R.id.tv_getCode));
        waitFor(() -> smsCodeFromServerLog(newPhone) != null, 5000);
        ((EditText) screen.findViewById(R.id.ed_code)).setText(smsCodeFromServerLog(newPhone));
        click(screen.findViewById(R.id.btn_ok));
        waitFor(() -> "绑定成功".equals(lastToast()), 5000);
        assertEquals("绑定成功", lastToast());
        // IsAccountExist for the new number must report an existing account.
        Answer exists = post("NoahAccredit/Account/IsAccountExist", map("LoginName", newPhone), AccountExistBean.class);
        assertTrue(((AccountExistBean) exists.bean).getData().isExist());
    }

    @Test
    public void bindingWeChatWithoutTheWeChatAppSaysSo() {
        MineAccountSettingActivity screen = openAccountSettings("13900001415");
        click(screen.findViewById(R.id.me_comments));
        // The test device has no WeChat app installed, so the bind row answers with this toast.
        assertEquals("请先安装微信！", lastToast());
    }

    @Test
    public void logOutGoesBackToLoginWithTheSessionCleared() {
        MainIndexNormalTabActivity main = startMine("13900001416");
        click(main.findViewById(R.id.setting_iv));
        MineSettingActivity settings = follow(MineSettingActivity.class);
        click(settings.findViewById(R.id.btn_exitApp));
        // Log-out must start the login screen, and the stored access token must be null
        // afterwards.
        assertNotNull(nextStarted(LoginActivity.class));
        assertNull(SaveUserData.getInstance().getAccessToken(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void theAgreementsAndTheNotificationSettingsOpenFromSettings() {
        click(startMine("13900001417").findViewById(R.id.setting_iv));
        MineSettingActivity settings = follow(MineSettingActivity.class);
        click(settings.findViewById(R.id.user_protocol_layout));
        UserProtocolActivity agreements = follow(UserProtocolActivity.class);
        // Both tab titles are found by their exact text anywhere in the window, and the pager must
        // start on its first page.
        assertNotNull(findText(agreements.getWindow().getDecorView(), "用户协议"));
        assertNotNull(findText(agreements.getWindow().getDecorView(), "隐私政策"));
        assertEquals(0, ((androidx.viewpager.widget.ViewPager) agreements.findViewById(R.id.protocol_view_pager)).getCurrentItem());
        // The settings screen object is still held, so its notification row is clicked after the
        // agreements without rebuilding settings.
        click(settings.findViewById(R.id.me_notice));
        assertNotNull(nextStarted(NotificationSettingActivity.class));
    }
}
