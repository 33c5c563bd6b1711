/*
 * Runs the info step of HR registration under Robolectric for an account whose name and identity
 * check are already on the server. The test picks the first default portrait in a dialog, enters
 * the company name through the company selection screens, chooses a position from the menus and
 * types an email. It then checks that the company name is passed on to the new-company screen.
 * Finally it reads the account back from the server to confirm every field.
 */
package cn.telveza.recruit.ui.company.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.telveza.recruit.R;
import cn.telveza.recruit.bean.BaseJsonBean;
import cn.telveza.recruit.bean.company.HrInfoDataBean;
import cn.telveza.recruit.bean.login.LoginAccessTokenBean;
import cn.telveza.recruit.global.SaveUserData;
import cn.telveza.recruit.ui.comm.CommSelectCompanyActivity;
import cn.telveza.recruit.ui.comm.login.LoginJobTestBase;
import cn.telveza.recruit.ui.comm.wigt.CommItemLayout3;
import cn.telveza.recruit.ui.normal.register.position.NormalRegisterPositionActivity;

/**
 * HR registration's info step, for an HR whose identity check the server holds (the name comes from it):
 * a default portrait from the server's list, the company name, the position and the email, then on to the company.
 */
public class HrRegisterInfoTest extends LoginJobTestBase {
    @Test
    public void anHrPicksADefaultPortraitFillsTheInfoAndGoesOnToCreateTheCompany() {
        LoginAccessTokenBean token = logIn("13700000061");
        assertNull(post("NoahAccredit/OpenService/V1/PersonalUser/SaveUserResumeBase",
                map("Name", "赵六", "FaceIdVerify", true), BaseJsonBean.class).errCode);
        SaveUserData.getInstance().setUserRole(SaveUserData.USER_ROLE_COMPANY);
        SaveUserData.getInstance().saveAccessToken(RuntimeEnvironment.getApplication(), token);
        HrRegisterInfoActivity info = Robolectric.buildActivity(HrRegisterInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HrRegisterInfoActivity.class)).setup().get();
        // Gives the screen time to load the name and portrait list from the server before taps
        // begin.
        settle(800);

        tap(info, R.id.head_portrait_cil3);
        Dialog portraits = ShadowDialog.getLatestDialog();
        // The first portrait in the dialog is the one the header check below expects to end with
        // portrait-1.
        tap(row((RecyclerView) portraits.findViewById(R.id.content_rv), 0).findViewById(R.id.head_portrait_iv));
        // The longer pause lets the portrait choice finish saving before the next screen is
        // opened.
        settle(1500);

        tap(info, R.id.company_cil3);
        HrRegisterCompanyFullNameActivity fullName = nextOf(HrRegisterCompanyFullNameActivity.class);
        tap(fullName, R.id.company_full_name_tv);
        CommSelectCompanyActivity select = nextOf(CommSelectCompanyActivity.class);
        type(select, R.id.input_et, "星海网络科技有限公司");
        tap(withText(select.getWindow().getDecorView(), "完成"));
        // The typed name goes back to the full-name screen, and its confirm button passes it on to
        // the info screen.
        returnTo(fullName, select);
        tap(fullName, R.id.confirm_tv);
        returnTo(info, fullName);

        tap(info, R.id.position_cil3);
        NormalRegisterPositionActivity position = nextOf(NormalRegisterPositionActivity.class);
        settle(800);
        // Row 2 of the first menu and row 1 of the third pick the position asserted at the end.
        tap(row(position.findViewById(R.id.rc_menuOne), 2));
        tap(row(position.findViewById(R.id.rc_menu_three), 1));
        tap(withText(position.getWindow().getDecorView(), "保存"));
        returnTo(info, position);

        ((CommItemLayout3) info.findViewById(R.id.email_cil3)).getLabelDescEt().setText("hr@xinghai.com");
        tap(info, R.id.next_step_tv);
        // The company name travels as the enterprise_name extra, which the new-company screen uses
        // as the name of the company to create.
        assertEquals("星海网络科技有限公司", nextOf(HrRegisterNewCompanyActivity.class).getIntent().getStringExtra("enterprise_name"));

        HrInfoDataBean.Account account = ((HrInfoDataBean) post("NoahAccredit/Account/GetEnterpriseAccountBaseApp",
                map(), HrInfoDataBean.class).bean).getData().getAccount();
        // The user name comes from the identity data saved at the start; this screen never asks
        // for it.
        assertEquals("赵六", account.getUserName());
        assertTrue(account.getHeadPortrait(), account.getHeadPortrait().endsWith("/files/hr/portrait-1.png"));
        assertEquals("招聘专员", account.getPositionName());
        assertEquals("hr@xinghai.com", account.getReceiveMailbox());
    }
}
