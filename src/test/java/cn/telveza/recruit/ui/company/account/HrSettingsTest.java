/*
 * Robolectric tests that drive the HR side of the app through its own screens and then check the
 * outcome against the server with post() calls. settings() is the common entry: it sets up an HR,
 * walks from the mine tab to the settings screen, and waits for that screen's data. teamWith()
 * builds on it to produce a team with one extra member. withText() locates rows and buttons by
 * their visible text, and setData() reads the settings back from the server. Order matters in the
 * team tests: the member's account is saved while logged in as the member, and only after that
 * does settings() set up the HR.
 */
package cn.telveza.recruit.ui.company.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.SchemeFilterActivity;
import cn.telveza.recruit.bean.BaseJsonBean;
import cn.telveza.recruit.bean.company.CmpGetSetData;
import cn.telveza.recruit.bean.company.CompanyAccountManagerBean;
import cn.telveza.recruit.bean.company.CompanyBaseInfoBean;
import cn.telveza.recruit.bean.company.PublicJobSuccessBean;
import cn.telveza.recruit.bean.company.SaveEnterpriseAccountBaseAppBean;
import cn.telveza.recruit.global.SaveUserData;
import cn.telveza.recruit.ui.MainIndexCompanyTabActivity;
import cn.telveza.recruit.ui.comm.dialog.DialogUtil;
import cn.telveza.recruit.ui.company.HrTestBase;
import cn.telveza.recruit.ui.company.mine.ChangeCompanyPhoneNumActivity;
import cn.telveza.recruit.ui.company.mine.CmpIndividuationSettingActivity;
import cn.telveza.recruit.ui.company.mine.CompanyCoinTaskActivity;
import cn.telveza.recruit.ui.company.mine.EditCompanyInfoActivity;
import cn.telveza.recruit.ui.company.mine.EditCompanyUserInfoActivity;
import cn.telveza.recruit.ui.company.mine.MineCompanyAccountManagerActivity;
import cn.telveza.recruit.ui.company.mine.MineCompanyCoinHistoryActivity;
import cn.telveza.recruit.ui.company.mine.MineCompanySettingActivity;
import cn.telveza.recruit.ui.me.company.GetAccountBean;

/** Sub-accounts, coin tasks and the HR settings (profile, phone, personalisation). */
@Config(qualifiers = "w360dp-h780dp") // a phone's height, so the lists show all their rows
public class HrSettingsTest extends HrTestBase {

    /** From the HR mine tab to its settings, once the settings have loaded the HR's data. */
    private static MineCompanySettingActivity settings(String phone) throws Exception {
        // The same HR name is asserted later on the profile screen. Waiting for that name before
        // tapping the settings icon means the mine tab has finished loading.
        hr(phone, "江城数码有限公司");
        MainIndexCompanyTabActivity main = startHrApp();
        tap(main.findViewById(R.id.main_tab4_tv));
        waitFor("HR name", () -> shows(main, "王经理"));
        tap(main.findViewById(R.id.topSetIv));
        MineCompanySettingActivity settings = next(MineCompanySettingActivity.class);
        // The settings screen fills SaveUserData asynchronously. The recommendation test reads
        // that store, so this waits until the bean is non-null.
        waitFor("settings data", () -> SaveUserData.getInstance().getCmpUserSetDataBean() != null);
        return settings;
    }

    /**
     * Reads the server's copy of the logged-in account's settings. Tests use it to confirm that a
     * change made on screen, such as the login name or the home recommendation flag, reached the
     * server.
     */
    private static CmpGetSetData.DataBean setData() {
        return ((CmpGetSetData) post("NoahAccredit/OpenService/v1/PersonalEnterprise/GetSetData", map(), CmpGetSetData.class).bean).getData();
    }

    /**
     * Depth-first, pre-order search that returns the first TextView whose entire text equals the
     * given text, or null if there is none. Because the match is exact, a search for "13700005010"
     * does not hit a longer text that contains it. Searching a RecyclerView returns the label
     * inside a row, not the row itself.
     */
    private static View withText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        // The instanceof check in the loop condition means leaf views skip the loop and fall
        // through to null.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = withText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void hrAddsAnAccountToTheTeamByPhone() throws Exception {
        // The member-to-be logs in and saves a name and position. A null errMsg means the server
        // accepted it, so the later phone search has an account to find.
        logIn("13700005011");
        assertNull(post("NoahAccredit/Account/SaveEnterpriseAccountBaseApp", map("UserName", "李招聘", "PositionName", "招聘专员"),
                SaveEnterpriseAccountBaseAppBean.class).errMsg);
        MineCompanySettingActivity settings = settings("13700005010");
        tap(settings.findViewById(R.id.me_setup_team));
        MineCompanyAccountManagerActivity team = next(MineCompanyAccountManagerActivity.class);
        // The HR's own phone in the list shows the member list has loaded before the search field
        // is used.
        waitFor("members", () -> shows(team, "13700005010"));
        EditText phone = team.findViewById(R.id.ed_phoneNum);
        phone.setText("1370000501"); // the screen's own rule: ten digits are refused before any request
        tap(team.findViewById(R.id.btn_search));
        assertEquals("手机号不足11位", ShadowToast.getTextOfLatestToast());
        phone.setText("13700005011");
        tap(team.findViewById(R.id.btn_search));
        // The lookup answers asynchronously, so the test polls until a confirmation dialog exists
        // and is showing.
        waitFor("confirmation", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The title carries the name saved by the member above, which proves the search resolved
        // the typed phone to that account.
        assertEquals("你正在添加李招聘进入贵企招聘团队", ((TextView) confirm.findViewById(R.id.main_title)).getText().toString());
        tap(confirm.findViewById(R.id.btn_right_tv));
        waitFor("new member", () -> shows(team, "李招聘") && shows(team, "13700005011"));
    }

    /** An account named name joined to the HR's team (as the team screen's search adds it), then the team screen opened. */
    private static MineCompanyAccountManagerActivity teamWith(String hrPhone, String memberPhone, String name) throws Exception {
        logIn(memberPhone);
        assertNull(post("NoahAccredit/Account/SaveEnterpriseAccountBaseApp", map("UserName", name, "PositionName", "招聘专员"),
                SaveEnterpriseAccountBaseAppBean.class).errMsg);
        MineCompanySettingActivity settings = settings(hrPhone);
        // Looks up the member's PK_EAID by login name, then joins that account to the HR's
        // company. This does directly what confirming the team screen's search does in the test
        // above.
        String member = ((GetAccountBean) post("NoahAccredit/OpenService/v1/EnterpriseAccount/GetAccount", map("LoginName", memberPhone),
                GetAccountBean.class).bean).getData().getPK_EAID();
        assertNull(post("NoahAccredit/OpenService/v1/EnterpriseAccount/JoinEnterprise", map("PK_EAID", member), BaseJsonBean.class).errMsg);
        tap(settings.findViewById(R.id.me_setup_team));
        MineCompanyAccountManagerActivity team = next(MineCompanyAccountManagerActivity.class);
        // Waits for the member's name, so callers can rely on withText finding it.
        waitFor("the member", () -> shows(team, name));
        return team;
    }

    @Test
    public void theMainAccountRemovesAMember() throws Exception {
        MineCompanyAccountManagerActivity team = teamWith("13700005040", "13700005041", "赵招聘");
        RecyclerView members = team.findViewById(R.id.member_rv);
        View row = withText(members, "赵招聘");
        // Climbs from the name label to the row that is a direct child of the RecyclerView.
        // findViewById then reaches that row's own delete button rather than the first row's.
        while (row.getParent() != members) {
            row = (View) row.getParent();
        }
        tap(row.findViewById(R.id.tv_delete));
        // The delete confirmation is read straight after the tap, with no wait.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("是否要删除成员赵招聘", ((TextView) confirm.findViewById(R.id.content_one)).getText().toString());
        tap(confirm.findViewById(R.id.btn_right_tv));
        // Requires both that the name is gone and that the HR's phone is still shown. An empty or
        // reloading list therefore does not pass.
        waitFor("member removed", () -> withText(members, "赵招聘") == null && shows(team, "13700005040"));
    }

    /** Leaving the company: the HR names the member who takes it over, and is logged out. */
    @Test
    public void theMainAccountLeavesAndAMemberTakesTheCompanyOver() throws Exception {
        MineCompanyAccountManagerActivity team = teamWith("13700005050", "13700005051", "钱招聘");
        tap(team.findViewById(R.id.btn_exitCompany));
        Dialog successor = ShadowDialog.getLatestDialog();
        View row = (View) withText(successor.getWindow().getDecorView(), "钱招聘").getParent(); // the member's row, chosen unless it is already
        // Tapping a row toggles its check box, so the test taps only when the box is unchecked.
        // Tapping an already chosen member would deselect them.
        if (!((CheckBox) row.findViewById(R.id.check_box)).isChecked()) {
            tap(row);
        }
        tap(successor.findViewById(R.id.btn_right_tv));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_right_tv)); // 确认退出
        // After the exit is confirmed, the app logs out and finishes the team screen.
        waitFor("logged out", team::isFinishing);
        // Logged in as the successor, the sub-account list must contain exactly 钱招聘, so the HR who
        // left is no longer listed.
        logIn("13700005051");
        List<CompanyAccountManagerBean.DataBean> left = ((CompanyAccountManagerBean) post("NoahAccredit/OpenService/v1/EnterpriseAccount/GetSubAdmin",
                map(), CompanyAccountManagerBean.class).bean).getData();
        assertEquals(List.of("钱招聘"), left.stream().map(CompanyAccountManagerBean.DataBean::getName).collect(Collectors.toList()));
    }

    @Test
    public void coinTasksShowWhatIsDoneAndTheHistoryShowsTheCoinsSpent() throws Exception {
        MineCompanySettingActivity settings = settings("13700005020");
        // Posting a job through the API is what the coin-task list later shows as the finished
        // 发布职位 task.
        String job = ((PublicJobSuccessBean) post("NoahRecruit/OpenService/V1/WorkPosition/SaveWorkPosition", map("WorkPositionName", "测试工程师",
                "PositionID", "103", "MinSalary", "8000", "MaxSalary", "12000", "RecruitNumber", 1, "WorkDescription", "测试"), PublicJobSuccessBean.class).bean)
                .getData().getPK_WPID();
        // Before any points are granted, the label exchange is refused with 积分不足.
        assertEquals("积分不足", post("NoahRecruit/Openservice/V1/WorkPositionLabel/Exchange", map("PK_WPLID", "1", "Number", "1", "PK_WPID", job), BaseJsonBean.class).errMsg);
        // Grants 150 points, after which the same exchange succeeds. The history check below
        // expects it to appear as -100.
        post("StandIn/Operator/Integral/Grant", map("Integral", 150), BaseJsonBean.class);
        assertNull(post("NoahRecruit/Openservice/V1/WorkPositionLabel/Exchange", map("PK_WPLID", "1", "Number", "1", "PK_WPID", job), BaseJsonBean.class).errMsg);
        // The task centre's link (noah://EnterpriseTask), as the app's banners and notices open it.
        SchemeFilterActivity.launchActivity(settings, -1, Uri.parse("noah://EnterpriseTask"));
        // The scheme link opens SchemeFilterActivity first, which then starts the task screen,
        // hence two next() calls.
        next(SchemeFilterActivity.class);
        CompanyCoinTaskActivity tasks = next(CompanyCoinTaskActivity.class);
        RecyclerView list = tasks.findViewById(R.id.rc_coin);
        waitFor("tasks", () -> withText(list, "完善企业信息") != null);
        // The parent of each title label is taken as that task's row. A finished task shows
        // tv_finish and hides tv_todo.
        View posted = (View) withText(list, "发布职位").getParent();
        View info = (View) withText(list, "完善企业信息").getParent();
        assertEquals(View.VISIBLE, posted.findViewById(R.id.tv_finish).getVisibility());
        assertEquals(View.GONE, posted.findViewById(R.id.tv_todo).getVisibility());
        // The unfinished company-info task's button also goes through the scheme filter before
        // opening the company editor.
        tap(info.findViewById(R.id.tv_todo));
        next(SchemeFilterActivity.class);
        next(EditCompanyInfoActivity.class);
        // The points-history link is found by its text in the task screen's window.
        tap(withText(tasks.getWindow().getDecorView(), "积分明细"));
        MineCompanyCoinHistoryActivity history = next(MineCompanyCoinHistoryActivity.class);
        waitFor("coins spent", () -> shows(history, "兑换置顶") && shows(history, "-100"));
    }

    @Test
    public void hrEditsTheProfileWithANewPortrait() throws Exception {
        MineCompanySettingActivity settings = settings("13700005030");
        tap(settings.findViewById(R.id.me_me_setup_information));
        EditCompanyUserInfoActivity profile = next(EditCompanyUserInfoActivity.class);
        assertEquals("王经理", ((EditText) profile.findViewById(R.id.edit_name)).getText().toString());
        tap(profile.findViewById(R.id.btn_ok)); // the screen's own rule: no portrait yet
        assertEquals("请上传头像", ShadowToast.getTextOfLatestToast());
        tap(profile.findViewById(R.id.rl_uploadAvatar));
        // Delivers a picked picture to the profile screen's portrait picker as that picker's
        // result.
        HrCompanyInfoTest.answer(profile, HrCompanyInfoTest.pickedPicture());
        ((EditText) profile.findViewById(R.id.edit_name)).setText("王敏");
        ((EditText) profile.findViewById(R.id.edit_post)).setText("招聘总监");
        waitFor("saved", () -> { // until the portrait's upload has answered, saving asks for it: a person taps again
            if ("请上传头像".equals(ShadowToast.getTextOfLatestToast())) {
                profile.findViewById(R.id.btn_ok).performClick();
            }
            return "保存成功".equals(ShadowToast.getTextOfLatestToast());
        });
        // Reads the HR's profile back from the server after the save toast appears.
        CompanyBaseInfoBean.DataBean.EnterpriseBean hr = ((CompanyBaseInfoBean) post("NoahAccredit/OpenService/V1/PersonalEnterprise/GetEnterpriseIndex",
                map(), CompanyBaseInfoBean.class).bean).getData().getEnterprise();
        assertEquals("王敏", hr.getHRName());
        assertEquals("招聘总监", hr.getHRPositionName());
        // The portrait must be a URL under the server's files/ path, showing the upload was stored
        // and linked to the profile.
        assertTrue(hr.getHRHeadPortrait().startsWith(System.getProperty("recruit.server") + "files/"));
    }

    @Test
    public void hrChangesTheLoginPhoneWithTheNewPhonesCode() throws Exception {
        MineCompanySettingActivity settings = settings("13700005040");
        tap(settings.findViewById(R.id.me_setup_mobile));
        ChangeCompanyPhoneNumActivity screen = next(ChangeCompanyPhoneNumActivity.class);
        waitFor("current phone", () -> shows(screen, "13700005040"));
        ((EditText) screen.findViewById(R.id.ed_newPhone)).setText("13700005041");
        tap(screen.findViewById(R.id.tv_getCode));
        // The verification code is taken from the server log. The test polls because the send
        // request is asynchronous.
        waitFor("code", () -> smsCodeFromServerLog("13700005041") != null);
        ((EditText) screen.findViewById(R.id.ed_code)).setText(smsCodeFromServerLog("13700005041"));
        tap(screen.findViewById(R.id.btn_ok));
        waitFor("changed", () -> screen.isFinishing());
        // The success toast is checked only once the screen has finished.
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The server's login name must now be the new phone.
        assertEquals("13700005041", setData().getLoginName());
    }

    @Test
    public void hrTurnsOffPersonalisedRecommendations() throws Exception {
        MineCompanySettingActivity settings = settings("13700005050");
        tap(settings.findViewById(R.id.privacy_setting_team));
        CmpIndividuationSettingActivity screen = next(CmpIndividuationSettingActivity.class);
        // The switch sits inside the home-recommendation item and starts switched on.
        SwitchCompat sw = screen.findViewById(R.id.homeRecommendCISS).findViewById(R.id.sw_change);
        assertTrue(sw.isChecked());
        tap(sw);
        // Tapping saves the setting and reloads it. The test waits for the reloaded local flag to
        // turn false, then checks that the server stores 0.
        waitFor("settings reloaded", () -> !SaveUserData.getInstance().isShowCmpRecommendFind());
        assertEquals(0, setData().getShowReconmendHome());
        assertFalse(sw.isChecked());
    }

    /** The company join tip confirms with the plain OK callback, not with delete. */
    @Test
    public void theCompanyJoinTipConfirmsWithThePlainCallback() throws Exception {
        MineCompanySettingActivity settings = settings("13700005060");
        List<String> calls = new ArrayList<>();
        // The listener records each callback it receives; rename is the plain OK callback.
        DialogUtil.openDialogTipsInfo(DialogUtil.SHOW_TYPE_COMPANY_JOIN_TIP, settings, "是否加入该企业", new DialogUtil.DialogListener() {
            @Override
            public void delete(int type) {
                calls.add("delete");
            }

            @Override
            public void rename(String name) {
                calls.add("confirm" + name);
            }
        });
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        // This passes only if rename fired once with an empty name and delete never fired. A null
        // name would have recorded "confirmnull".
        assertEquals(List.of("confirm"), calls);
    }
}
