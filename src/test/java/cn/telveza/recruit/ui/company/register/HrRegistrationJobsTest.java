/*
 * Drives the HR sign-up flow screen by screen under Robolectric against the server, with every
 * helper handing its next screen to the caller through nextOf. smsLogIn reads the SMS code from
 * the server log. faceCheck, registerInfo and licence fill the forms in that order, and each test
 * chains them: log-in, face check, register info, then either the new-company form or the
 * select-company list, then the licence. Any step that needs a server answer goes through
 * waitUntil, which runs the main looper until a condition holds, so no step relies on timing.
 * Results are checked on screen and also by posting straight to the server's endpoints. Server
 * data stays between tests, so each test uses its own phones and removes the job it creates.
 */
package cn.telveza.recruit.ui.company.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Collections;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.PermissionConst;
import cn.telveza.recruit.bean.BaseJsonBean;
import cn.telveza.recruit.bean.FacingInfoBean;
import cn.telveza.recruit.bean.GetEnterpriseBaseAppBean;
import cn.telveza.recruit.bean.GetEnterpriseCardInfoApp;
import cn.telveza.recruit.bean.company.GetEnterpriseAccountBaseAppBean;
import cn.telveza.recruit.bean.company.PublicJobSuccessBean;
import cn.telveza.recruit.bean.company.SaveEnterpriseAccountBaseAppBean;
import cn.telveza.recruit.bean.job.JobDetail2Bean;
import cn.telveza.recruit.ui.MainIndexCompanyTabActivity;
import cn.telveza.recruit.ui.comm.CommSelectCompanyActivity;
import cn.telveza.recruit.ui.comm.appguide.AppGuideActivity;
import cn.telveza.recruit.ui.comm.login.LoginActivity;
import cn.telveza.recruit.ui.comm.login.LoginJobTestBase;
import cn.telveza.recruit.ui.comm.newLogin.LoginOtherWayActivity;
import cn.telveza.recruit.ui.comm.newLogin.VerificationCodeActivity;
import cn.telveza.recruit.ui.comm.wigt.CommItemLayout3;
import cn.telveza.recruit.ui.company.register.auth.HrRegisterAuthActivity;
import cn.telveza.recruit.ui.company.register.auth.HrRegisterAuthResultActivity;
import cn.telveza.recruit.ui.company.register.auth.HrRegisterBusiAuthActivity;
import cn.telveza.recruit.ui.company.register.facing.HrFacingIntroActivity;
import cn.telveza.recruit.ui.company.register.facing.HrFacingVerifyActivity;
import cn.telveza.recruit.ui.normal.register.position.NormalRegisterPositionActivity;
import cn.telveza.recruit.ui.normal.usercv.ChooseJobIndustryActivity;

/**
 * HR registration from the start: a new phone picks 我要招聘, logs in with its SMS code, passes the face check
 * (the face-capture stand-in captures the face for the server's order), fills the register info and either
 * creates its company and sends the licence or joins a company that exists, then waits for the operator's audit.
 */
public class HrRegistrationJobsTest extends LoginJobTestBase {

    /** 我要招聘, then the SMS-code log-in of the phone; the caller takes the screen it leads to. */
    static void smsLogIn(String phone) {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        // The loop above empties the queue of started activities, so nextOf finds the log-in
        // screen this flow opens and not one left from an earlier flow. The guide screen is built
        // fresh on each call, so a second log-in in the same test starts from the beginning again.
        AppGuideActivity guide = Robolectric.buildActivity(AppGuideActivity.class).setup().get();
        tap(guide, R.id.company_hr_tv);
        LoginActivity login = nextOf(LoginActivity.class);
        // A tap toggles the box, so it is tapped only when unchecked; tapping a box that is
        // already checked would clear the agreement.
        if (!((CheckBox) login.findViewById(R.id.login_check_cb)).isChecked()) tap(login, R.id.login_check_cb);
        tap(login, R.id.account_login_ll);
        LoginOtherWayActivity ways = nextOf(LoginOtherWayActivity.class);
        if (!((CheckBox) ways.findViewById(R.id.code_login_check_cb)).isChecked()) tap(ways, R.id.code_login_check_cb);
        type(ways, R.id.input_phone_et, phone);
        // The code already in the log is read before a new one is requested. This lets the wait
        // below tell a fresh code from one left by an earlier log-in of the same phone, as when
        // the first test logs the same phone in twice.
        String earlier = smsCodeFromServerLog(phone);
        tap(ways, R.id.code_login_Tv);
        VerificationCodeActivity code = nextOf(VerificationCodeActivity.class);
        // Objects.equals also covers a null earlier value, which is the case when the phone has no
        // code logged yet.
        waitUntil(() -> !java.util.Objects.equals(earlier, smsCodeFromServerLog(phone)));
        // Entering the code is the last step, so the caller collects whichever screen the
        // verification opens.
        type(code, R.id.verification_code_input, smsCodeFromServerLog(phone));
    }

    /** The face check's intro and verify screens: agreement, name and ID, 开始认证; answers the verify screen. */
    public static HrFacingVerifyActivity faceCheck(HrFacingIntroActivity intro, String name, String id) {
        // The agreement box is tapped without reading its state, so this relies on the intro
        // screen opening with it unchecked.
        tap(intro, R.id.protocol_cb);
        tap(intro, R.id.facing_verify_tv);
        HrFacingVerifyActivity verify = nextOf(HrFacingVerifyActivity.class);
        type(verify, R.id.true_name_et, name);
        type(verify, R.id.true_id_et, id);
        tap(verify, R.id.facing_verify_tv);
        // The verify screen is returned so callers can see whether it finished: it finishes once
        // the check passes (first test) and stays open on a refusal (third test).
        return verify;
    }

    /** Register info: a default portrait, the company picked from the names the server knows or typed, position and mail. */
    static void registerInfo(HrRegisterInfoActivity info, String company, boolean known) {
        // Each attempt taps the portrait field again and reads the newest dialog. An empty dialog
        // is dismissed before the retry, so the next tap opens a new dialog that getLatestDialog
        // returns.
        waitUntil(() -> { // the default portraits the server lists; before they arrive the dialog is empty and a person closes it and taps again
            tap(info, R.id.head_portrait_cil3);
            Dialog portraits = ShadowDialog.getLatestDialog();
            if (rows(portraits.findViewById(R.id.content_rv)) > 0) return true;
            portraits.dismiss();
            return false;
        });
        // The first listed portrait is taken, so it does not matter which portraits the server
        // offers.
        tap(row((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.content_rv), 0).findViewById(R.id.head_portrait_iv));
        tap(info, R.id.company_cil3);
        HrRegisterCompanyFullNameActivity fullName = nextOf(HrRegisterCompanyFullNameActivity.class);
        tap(fullName, R.id.company_full_name_tv);
        CommSelectCompanyActivity select = nextOf(CommSelectCompanyActivity.class);
        // For a known company only the first four characters are typed, so the server's
        // partial-name search has to offer the full name as its first row. For a new company the
        // whole name is typed and confirmed with 完成.
        type(select, R.id.input_et, known ? company.substring(0, 4) : company);
        if (known) waitUntil(() -> rows(select.findViewById(R.id.search_result_rv)) > 0);
        tap(known ? row(select.findViewById(R.id.search_result_rv), 0) : withText(select.getWindow().getDecorView(), "完成"));
        // returnTo brings back the screen that opened the picker, so the next taps reach the
        // full-name screen again.
        returnTo(fullName, select);
        tap(fullName, R.id.confirm_tv);
        returnTo(info, fullName);
        tap(info, R.id.position_cil3);
        NormalRegisterPositionActivity position = nextOf(NormalRegisterPositionActivity.class);
        // More than two rows are required because the row at index 2 of the first menu is tapped.
        // That tap fills the third menu, whose row at index 1 is chosen next.
        waitUntil(() -> rows(position.findViewById(R.id.rc_menuOne)) > 2);
        tap(row(position.findViewById(R.id.rc_menuOne), 2));
        tap(row(position.findViewById(R.id.rc_menu_three), 1));
        tap(withText(position.getWindow().getDecorView(), "保存"));
        returnTo(info, position);
        ((CommItemLayout3) info.findViewById(R.id.email_cil3)).getLabelDescEt().setText("hr@example.com");
        waitUntil(() -> info.findViewById(R.id.next_step_tv).isEnabled()); // the portrait has loaded
        tap(info, R.id.next_step_tv);
    }

    /** The licence screen: a picture picked from the gallery is uploaded, then sent; answers the audit-result screen. */
    static HrRegisterAuthResultActivity licence(HrRegisterAuthActivity auth) throws Exception {
        tap(auth, R.id.business_license_cil4);
        HrRegisterBusiAuthActivity busi = nextOf(HrRegisterBusiAuthActivity.class);
        // The listener is cleared first, so the wait below can only succeed once the picker sets a
        // listener for this pick, not on one left from an earlier licence upload.
        PictureSelectionConfig.listener = null;
        // Storage permissions are granted up front, so the photo picker opens without a permission
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionConst.storagePermissions);
        tap(busi, R.id.upload_busi_author_tv);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.photo_pick_tv));
        waitUntil(() -> PictureSelectionConfig.listener != null);
        // Taking the gallery's started activity off the queue keeps nextOf free to find the
        // audit-result screen later.
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()); // the gallery, which answers the listener
        // A real 4×3 RGB PNG is written, so the upload sends a file that decodes as an image. Path
        // and compress path both point at it, and marking it compressed makes the compress path
        // the one used.
        File f = File.createTempFile("licence", ".png");
        ImageIO.write(new BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB), "png", f);
        LocalMedia m = new LocalMedia();
        m.setPath(f.getPath());
        m.setCompressPath(f.getPath());
        m.setCompressed(true);
        // Calling the listener directly delivers the pick the way the gallery would when it
        // returns.
        PictureSelectionConfig.listener.onResult(Collections.singletonList(m));
        // The button's text changes to 修改营业执照 only after the upload has finished, so waiting for
        // it shows the upload is done.
        waitForText(busi, "修改营业执照"); // uploaded
        tap(busi, R.id.submit_tv);
        HrRegisterAuthResultActivity result = nextOf(HrRegisterAuthResultActivity.class);
        waitForText(result, "认证处理中");
        return result;
    }

    /**
     * Polls until some shown view under the window has exactly this text.
     */
    static void waitForText(Activity a, String text) {
        waitUntil(() -> withText(a.getWindow().getDecorView(), text) != null);
    }

    /** The rows a list holds (0 before its adapter is set). */
    static int rows(RecyclerView list) {
        // A list with no adapter counts as empty, so a poll can start before the server's data has
        // filled it.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Runs the main looper while the server answers, until the condition holds (at most 10 s). */
    static void waitUntil(java.util.function.BooleanSupplier condition) {
        // The deadline is wall-clock time, while settle(100) runs the looper between checks. The
        // last assert checks the condition once more, so a condition that becomes true at the
        // deadline still passes and a timeout fails the test.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) settle(100);
        assertTrue(condition.getAsBoolean());
    }

    /**
     * A new phone creates its company and sends the licence. The audit is then passed through the
     * operator's audit endpoint, and a second SMS log-in of the same phone opens the HR main
     * screen directly.
     */
    @Test
    public void aNewHrRegistersACompanyWaitsForTheAuditAndAfterThePassLogsInToTheHrMainScreen() throws Exception {
        smsLogIn("13700000201");
        HrFacingVerifyActivity verify = faceCheck(nextOf(HrFacingIntroActivity.class), "周七", "450102199001011231");
        registerInfo(nextOf(HrRegisterInfoActivity.class), "远航智能科技有限公司", false);
        // The verify screen finishes only once the face check has passed and the flow has moved
        // on.
        assertTrue(verify.isFinishing());

        HrRegisterNewCompanyActivity company = nextOf(HrRegisterNewCompanyActivity.class);
        // Half a second of looper time lets the new-company screen load before its fields are
        // tapped.
        settle(500);
        tap(company, R.id.company_short_name_cil3);
        HrRegisterCompanyShortNameActivity shortName = nextOf(HrRegisterCompanyShortNameActivity.class);
        type(shortName, R.id.content_et, "远航智能");
        tap(withText(shortName.getWindow().getDecorView(), "保存"));
        returnTo(company, shortName);
        tap(company, R.id.industry_cil3);
        ChooseJobIndustryActivity industry = nextOf(ChooseJobIndustryActivity.class);
        waitUntil(() -> rows(industry.findViewById(R.id.rc_menu_two)) > 1);
        tap(row(industry.findViewById(R.id.rc_menu_two), 1));
        returnTo(company, industry);
        tap(company, R.id.company_size_cil3);
        tap(company, R.id.confirm_btn);
        // The credit code goes into the bottom field; done_tv then sends the company and opens the
        // licence screen.
        type(company, R.id.bottom_code_et, "91450100MA5K00001X");
        tap(company, R.id.done_tv);
        licence(nextOf(HrRegisterAuthActivity.class));

        // A null errCode is how the server reports success here.
        assertNull(post("StandIn/Operator/Hr/Audit", map("LoginName", "13700000201", "Pass", true), BaseJsonBean.class).errCode);
        smsLogIn("13700000201");
        assertEquals(MainIndexCompanyTabActivity.class.getName(), nextStarted());
    }

    /**
     * The first phone puts the company on the server through the account endpoints, with
     * profession 201. The second phone then finds that company by a partial name and joins it
     * instead of creating it.
     */
    @Test
    public void aSecondPhoneJoinsTheCompanyThatExists() throws Exception {
        logIn("13700000211");
        assertNull(post("NoahAccredit/Account/SaveEnterpriseAccountBaseApp", map("UserName", "王经理", "EnterpriseName", "云帆物流有限公司"),
                SaveEnterpriseAccountBaseAppBean.class).errMsg);
        assertNull(post("NoahAccredit/Account/SaveEnterpriseBaseApp", map("EnterpriseName", "云帆物流有限公司", "Abbreviation", "云帆物流", "ProfessionID", "201"),
                GetEnterpriseBaseAppBean.class).errMsg);

        smsLogIn("13700000212");
        faceCheck(nextOf(HrFacingIntroActivity.class), "吴八", "450102199102022343");
        registerInfo(nextOf(HrRegisterInfoActivity.class), "云帆物流有限公司", true);
        HrRegisterSelectCompanyActivity select = nextOf(HrRegisterSelectCompanyActivity.class);
        waitUntil(() -> rows(select.findViewById(R.id.content_rv)) > 0);
        tap(row(select.findViewById(R.id.content_rv), 0));
        Dialog join = ShadowDialog.getLatestDialog();
        assertNotNull(withText(join.getWindow().getDecorView(), "【云帆物流】已存在，可直接加入"));
        // This industry label shows that the ProfessionID posted above is the one the join dialog
        // reads.
        assertNotNull(withText(join.getWindow().getDecorView(), "机械制造")); // its industry, saved as ProfessionID
        tap(join.findViewById(R.id.quickly_join_tv));
        licence(nextOf(HrRegisterAuthActivity.class));

        // After the licence is sent, the joining account is bound to the existing company with
        // audit status 1.
        GetEnterpriseAccountBaseAppBean.DataBean bound = ((GetEnterpriseAccountBaseAppBean) post("NoahAccredit/Account/GetHrAttestationStatus",
                map(), GetEnterpriseAccountBaseAppBean.class).bean).getData();
        assertEquals("云帆物流有限公司", bound.getEnterpriseName());
        assertEquals(1, bound.getAuditStatus());
        // Two HRs are counted: the phone that created the company and the phone that joined. The
        // company id comes from the select screen's intent extra.
        assertEquals(2, ((GetEnterpriseCardInfoApp) post("NoahAccredit/Account/GetEnterpriseCardInfoApp", map("PK_EID", select.getIntent().getStringExtra("enterpriseId")),
                GetEnterpriseCardInfoApp.class).bean).getData().get(0).getHRCount());
        // The job is saved under the joined phone's session, so its detail must name the company
        // the phone joined.
        String job = ((PublicJobSuccessBean) post("NoahRecruit/OpenService/V1/WorkPosition/SaveWorkPosition", map("WorkPositionName", "调度员"),
                PublicJobSuccessBean.class).bean).getData().getPK_WPID(); // the joined HR's job is the company's
        try {
            assertEquals("云帆物流有限公司", ((JobDetail2Bean) post("NoahRecruit/OpenService/V2/WorkPosition/PositionDetail", map("PK_WPID", job),
                    JobDetail2Bean.class).bean).getData().getEnterprise().getName());
        } finally { // the server outlives the test: the job leaves the lists other tests read
            post("NoahRecruit/OpenService/v1/WorkPosition/RemoveWorkPostion", map("PK_WPID", job), BaseJsonBean.class);
        }
    }

    @Test
    public void anIdVerifiedOnAnotherAccountIsRefusedWithItsMessage() {
        logIn("13700000221");
        assertNull(post("NoahAccredit/Account/IdCardVerify", map("Name", "郑九", "IdCard", "450102199203033455"), BaseJsonBean.class).errCode);
        FacingInfoBean.DataBean order = ((FacingInfoBean) post("NoahAccredit/OpenService/V1/AccountVerify/GetAppFaceId", map(), FacingInfoBean.class).bean).getData();
        // Syncing the face order's result completes the first account's verification of that ID,
        // so the second phone's check below must find the ID already bound.
        assertNull(post("NoahAccredit/OpenService/V1/AccountVerify/SyncAppFaceIdResult", map("OrderNo", order.getOrderNo()), BaseJsonBean.class).errCode);

        smsLogIn("13700000222");
        HrFacingVerifyActivity verify = faceCheck(nextOf(HrFacingIntroActivity.class), "郑九", "450102199203033455");
        waitUntil(() -> "该身份证号已绑定其他账号".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(verify.isFinishing());
    }
}
