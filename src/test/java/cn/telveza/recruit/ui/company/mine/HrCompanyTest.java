/*
 * Drives the HR side of the app through Robolectric, starting from the mine tab, and checks each
 * result against what the server itself reports. Each test sets up an HR account with a company
 * through the base class, starts the HR app and taps through the screens. Between steps it waits
 * on text that shows up on screen or on the latest toast. A shared helper walks to the
 * change-password screen and fills in a freshly sent SMS code, so each password test only types
 * the new password.
 */
package cn.telveza.recruit.ui.company.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.EditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import cn.telveza.recruit.R;
import cn.telveza.recruit.bean.UserLoginPasswordBean;
import cn.telveza.recruit.bean.company.EditCompanyInfoBean;
import cn.telveza.recruit.ui.MainIndexCompanyTabActivity;
import cn.telveza.recruit.ui.company.HrTestBase;
import cn.telveza.recruit.util.MD5Util;

/** The HR edits the company's information from the mine tab. */
public class HrCompanyTest extends HrTestBase {
    @Test
    public void hrEditsTheCompanyIntroduction() throws Exception {
        // The company name passed here is the one the info screen is later expected to show.
        hr("13800000051", "江城数码有限公司");
        MainIndexCompanyTabActivity main = startHrApp();
        tap(main.findViewById(R.id.main_tab4_tv));
        waitFor("HR name", () -> shows(main, "王经理"));
        // The company header on the mine tab opens the editable company info, whose next button
        // leads to the introduction page.
        tap(main.findViewById(R.id.topCompanyLl));
        EditCompanyInfoActivity info = next(EditCompanyInfoActivity.class);
        waitFor("company", () -> shows(info, "江城数码有限公司"));
        tap(info.findViewById(R.id.btn_next));
        EditCompanyInfoNextActivity intro = next(EditCompanyInfoNextActivity.class);
        ((EditText) intro.findViewById(R.id.edit_company_info)).setText("专注智能硬件的研发与销售");
        tap(intro.findViewById(R.id.btn_ok));
        // The save is judged by its success toast first, and only after that is the server read
        // back.
        waitFor("saved", () -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        // The enterprise is read back through the API, so the assertion proves the introduction
        // reached the server and not just the edit field.
        EditCompanyInfoBean saved = (EditCompanyInfoBean) post("NoahAccredit/OpenService/v1/PersonalEnterprise/GetEnterprise", map(), EditCompanyInfoBean.class).bean;
        assertEquals("专注智能硬件的研发与销售", saved.getData().getEnterprise().getRecommend());
    }

    /** HR settings: from the mine tab's settings to the change-password screen. */
    private static CompanyChangePwdActivity changePasswordScreen(String phone) throws Exception {
        // Each caller passes its own phone number, and that number is the one the screen must show
        // before the code is requested.
        hr(phone, "江城数码有限公司");
        MainIndexCompanyTabActivity main = startHrApp();
        tap(main.findViewById(R.id.main_tab4_tv));
        waitFor("HR name", () -> shows(main, "王经理"));
        tap(main.findViewById(R.id.topSetIv));
        MineCompanySettingActivity settings = next(MineCompanySettingActivity.class);
        tap(settings.findViewById(R.id.me_setup_password));
        CompanyChangePwdActivity screen = next(CompanyChangePwdActivity.class);
        waitFor("phone", () -> shows(screen, phone));
        String loginCode = smsCodeFromServerLog(phone); // the log already holds the code the HR logged in with
        tap(screen.findViewById(R.id.tv_getCode));
        // Polling until the newest logged code differs from the login code ensures the code typed
        // next is the one this tap sent, not the older login code.
        waitFor("code", () -> !loginCode.equals(smsCodeFromServerLog(phone)));
        ((EditText) screen.findViewById(R.id.ed_phone_code)).setText(smsCodeFromServerLog(phone));
        return screen;
    }

    @Test
    public void hrChangesThePasswordAndLogsInWithIt() throws Exception {
        CompanyChangePwdActivity screen = changePasswordScreen("13800000052");
        ((EditText) screen.findViewById(R.id.ed_code)).setText("abc12345");
        tap(screen.findViewById(R.id.btn_ok));
        waitFor("changed", () -> "绑定成功".equals(ShadowToast.getTextOfLatestToast()));
        // Logging in by API with the MD5 of the new password proves the server stored it; a null
        // errMsg is the sign of success.
        Answer login = post("NoahAccredit/Account/LoginPasswordModel", map("LoginType", 1, "LoginName", "13800000052",
                "LoginVoucher", MD5Util.get32MD5("abc12345")), UserLoginPasswordBean.class);
        assertNull(login.errMsg);
    }

    /** The screen's own rule: a password of digits only is refused before any request. */
    @Test
    public void aDigitsOnlyPasswordIsRefused() throws Exception {
        CompanyChangePwdActivity screen = changePasswordScreen("13800000053");
        ((EditText) screen.findViewById(R.id.ed_code)).setText("12345678");
        tap(screen.findViewById(R.id.btn_ok));
        // The toast is read right after the tap, with no wait, so the refusal must appear at once.
        assertEquals("密码格式不正确", ShadowToast.getTextOfLatestToast());
    }
}
