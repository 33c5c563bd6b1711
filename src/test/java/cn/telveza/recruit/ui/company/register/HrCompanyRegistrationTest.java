/*
 * Runs the company step of HR registration under Robolectric for an account whose name and
 * identity check are saved on the server first. The test sets the company role and the token, then
 * builds the new-company screen with the company name passed as an intent extra. It fills the
 * short name, industry, size and credit code through their sub-screens and pickers. Opening the
 * verification screen shows the step finished, and the enterprise read back from the server
 * confirms each field.
 */
package cn.telveza.recruit.ui.company.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import cn.telveza.recruit.R;
import cn.telveza.recruit.bean.BaseJsonBean;
import cn.telveza.recruit.bean.GetEnterpriseBaseAppBean;
import cn.telveza.recruit.bean.login.LoginAccessTokenBean;
import cn.telveza.recruit.global.SaveUserData;
import cn.telveza.recruit.ui.comm.login.LoginJobTestBase;
import cn.telveza.recruit.ui.company.register.auth.HrRegisterAuthActivity;
import cn.telveza.recruit.ui.normal.usercv.ChooseJobIndustryActivity;

/**
 * HR registration's company step: the screen the register-info screen opens for a company the server
 * does not know yet (extra enterprise_name), for an HR whose identity check the server holds.
 */
public class HrCompanyRegistrationTest extends LoginJobTestBase {
    @Test
    public void anHrCreatesTheCompanyAndGoesOnToItsVerification() {
        // The returned token is saved below, so the screens act as this account.
        LoginAccessTokenBean token = logIn("13700000042");
        assertNull(post("NoahAccredit/OpenService/V1/PersonalUser/SaveUserResumeBase",
                map("Name", "王五", "FaceIdVerify", true), BaseJsonBean.class).errCode);
        // The role and token are stored before the activity is built, so they are already in place
        // when it starts.
        SaveUserData.getInstance().setUserRole(SaveUserData.USER_ROLE_COMPANY);
        SaveUserData.getInstance().saveAccessToken(RuntimeEnvironment.getApplication(), token);
        HrRegisterNewCompanyActivity company = Robolectric.buildActivity(HrRegisterNewCompanyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HrRegisterNewCompanyActivity.class).putExtra("enterprise_name", "星河科技有限公司"))
                .setup().get();
        settle(500);

        tap(company, R.id.company_short_name_cil3);
        HrRegisterCompanyShortNameActivity shortName = nextOf(HrRegisterCompanyShortNameActivity.class);
        type(shortName, R.id.content_et, "星河科技");
        tap(withText(shortName.getWindow().getDecorView(), "保存"));
        returnTo(company, shortName);

        tap(company, R.id.industry_cil3);
        ChooseJobIndustryActivity industry = nextOf(ChooseJobIndustryActivity.class);
        settle(800);
        // Row 1 of the second industry column is the one the final assertion expects as the
        // profession.
        tap(row(industry.findViewById(R.id.rc_menu_two), 1));
        returnTo(company, industry);

        // The size picker is confirmed without a choice, so the scale and capital asserted below
        // are the picker's preselected values.
        tap(company, R.id.company_size_cil3);
        tap(company, R.id.confirm_btn);
        type(company, R.id.bottom_code_et, "91450100MA5K00000X");
        tap(company, R.id.done_tv);
        // Only the start of the verification screen is checked here; the enterprise's fields are
        // read back from the server afterwards.
        nextOf(HrRegisterAuthActivity.class);

        GetEnterpriseBaseAppBean.DataBean saved = ((GetEnterpriseBaseAppBean) post("NoahAccredit/Account/GetEnterpriseBaseApp",
                map(), GetEnterpriseBaseAppBean.class).bean).getData();
        assertEquals("星河科技有限公司", saved.getEnterpriseName());
        assertEquals("星河科技", saved.getAbbreviation());
        // Scale and capital are joined into one string, so both are checked in a single
        // comparison.
        assertEquals("20人以下不需要融资", saved.getScale().getName() + saved.getCapital().getName());
        assertEquals("计算机软件", saved.getProfession().getProfessionName());
    }
}
