/*
 * Tests the HR home talent list with its city and profile filters, talent libraries, received
 * resumes moving between status tabs, and the unread notice count. Seekers, HRs and jobs are set
 * up by posting to the server. Screens are driven by hand: open builds the screen the app last
 * asked for and pauses the one that asked, back hands a finished screen's result to the screen
 * under it and resumes that screen, and leave presses back. open and back share the static started
 * intent, so each back must pair with the open of the same screen.
 */
package cn.telveza.recruit.ui.company.talent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.telveza.recruit.R;
import cn.telveza.recruit.bean.AccessoryResumeBean;
import cn.telveza.recruit.bean.BaseJsonBean;
import cn.telveza.recruit.bean.company.PublicJobSuccessBean;
import cn.telveza.recruit.bean.company.TopTalenListBean;
import cn.telveza.recruit.bean.company.TopTalenListBean.DataBean.RowsBean;
import cn.telveza.recruit.ui.MainIndexCompanyTabActivity;
import cn.telveza.recruit.ui.comm.location.IndexChooseCityActivity;
import cn.telveza.recruit.ui.company.HrTestBase;
import cn.telveza.recruit.ui.company.index.IndexPersonFilterActivity;
import cn.telveza.recruit.ui.company.mine.MineCompanyJobPostManagerActivity;
import cn.telveza.recruit.ui.company.mine.MineCompanyPostStatusActivity;
import cn.telveza.recruit.ui.company.mine.talents2.CmpTalentLibActivity;
import cn.telveza.recruit.ui.company.mine.talents2.CmpTalentLibSecondActivity;
import cn.telveza.recruit.ui.company.personcv.PersonCvDetailInfoActivity;
import cn.telveza.recruit.ui.normal.msg.SystemNotificationMsgActivity;
import cn.telveza.recruit.ui.normal.msg.SystemNotificationMsgDetailActivity;

/** HR jobs 1, 2 and 5: the talent filter, the talent library, received resumes by status, the unread notice count. */
public class HrTalentJobsTest extends HrTestBase {
    /**
     * Set by each open and read by back as the request intent for receiveResult; another open in
     * between replaces it.
     */
    private static Intent started;

    /** A seeker of a city, age and years of work, with one intention and a bachelor's degree. */
    private static void seeker(String phone, String name, String cityNo, int age, int years) {
        // The base class's six-argument seeker creates the account and resume first. This overload
        // then rewrites the birthday and work start, and adds an intention for the given city.
        seeker(phone, name, "产品经理", "云帆网络", "本科", 5);
        // The birthday goes back age years and one more day, so the seeker is exactly that age on
        // any day the test runs (age 23 gives 23 years and a day before today). WorkTime goes back
        // years years and one month, and substring(0, 7) keeps only the yyyy-MM part of the ISO
        // date.
        assertNull(post("NoahAccredit/OpenService/V1/PersonalUser/SaveUserResumeBase", map("Birthday", LocalDate.now().minusYears(age).minusDays(1).toString(),
                "WorkTime", LocalDate.now().minusYears(years).minusMonths(1).toString().substring(0, 7)), BaseJsonBean.class).errMsg);
        assertNull(post("NoahAccredit/OpenService/V1/PersonalUser/SaveUserResumePositionPurposeExperience", map("PositionName", "产品经理",
                "CityNo", cityNo, "SalaryMin", 8000, "SalaryMax", 12000), BaseJsonBean.class).errMsg);
    }

    /** Starts the screen the app asked for last over the screen that asked (paused meanwhile), keeping its intent for the result. */
    private static <T extends Activity> T open(Activity over, Class<T> type) {
        started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), started.getComponent().getClassName());
        // Building the new screen does not pause the one underneath, so performPause is called
        // through reflection. The resume later can then run that screen's return logic as it would
        // on a device.
        ReflectionHelpers.callInstanceMethod(Activity.class, over, "performPause");
        return Robolectric.buildActivity(type, started).setup().get();
    }

    /** Hands the finished screen's result to the screen that started it, which then comes back to the front. */
    private static void back(Activity from, Activity to) {
        assertTrue(from.isFinishing());
        // started is passed as the request, with the result code and intent the finished screen
        // set.
        shadowOf(to).receiveResult(started, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        resume(to);
    }

    private static void resume(Activity a) {
        // The hidden two-argument performResume is called through reflection, so the screen's
        // resume handling runs as when it comes back to the front.
        ReflectionHelpers.callInstanceMethod(Activity.class, a, "performResume", ClassParameter.from(boolean.class, false), ClassParameter.from(String.class, "back"));
    }

    /** Leaves the screen by its back key; the screen under it comes back to the front. */
    private static void leave(Activity from, Activity to) {
        // onBackPressed delivers no result; the screen underneath is only resumed.
        from.onBackPressed();
        resume(to);
    }

    /** The shown view with exactly this text under root (the last one found). */
    private static View text(View root, String text) {
        ArrayList<View> out = new ArrayList<>();
        root.findViewsWithText(out, text, View.FIND_VIEWS_WITH_TEXT);
        // findViewsWithText also matches text that merely contains the query. This filter
        // therefore keeps only TextViews whose whole text equals it and that are shown.
        out.removeIf(v -> !(v instanceof TextView) || !((TextView) v).getText().toString().equals(text) || !v.isShown());
        return out.isEmpty() ? null : out.get(out.size() - 1);
    }

    /** Taps the list row (or swipe-menu item) showing the text. */
    private static void tapIn(View root, String text) throws Exception {
        // The text must already be shown, because the view is used directly; callers wait for it
        // first. The climb stops at a row (a direct child of the RecyclerView) or at any view with
        // a click listener, so the tap lands on what handles it.
        View v = text(root, text);
        while (!(v.getParent() instanceof RecyclerView) && !v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        tap(v);
    }

    private static List<String> names(Activity a) {
        // rows reads the beans bound to the list rows under the window, and their names are the
        // talents shown.
        return rows(a.getWindow().getDecorView(), RowsBean.class).stream().map(RowsBean::getName).collect(Collectors.toList());
    }

    /** The home list narrows by the city, then by experience and age; a filter nobody meets shows the empty view. */
    @Test
    public void theHomeListNarrowsByCityAndFilters() throws Exception {
        // Two seekers share a city code and the third has another, but the third has the same age
        // and years as the first. So the city alone drops only the third seeker, and the filter
        // alone drops only the second.
        seeker("13700004001", "周一", "110100", 23, 2);
        seeker("13700004002", "吴二", "110100", 31, 8);
        seeker("13700004003", "郑三", "310100", 23, 2);
        hr("13700004050", "江城数码有限公司");
        MainIndexCompanyTabActivity main = startHrApp();
        waitFor("talents", () -> names(main).containsAll(List.of("周一", "吴二", "郑三")));
        tap(main.findViewById(R.id.location_ssb));
        IndexChooseCityActivity city = open(main, IndexChooseCityActivity.class);
        waitFor("city list", () -> shows(city, "北京"));
        tapIn(city.getWindow().getDecorView(), "北京");
        back(city, main);
        // The size check makes sure the seeker from the other city is really gone and not just
        // listed after the two.
        waitFor("Beijing talents", () -> names(main).size() == 2 && names(main).containsAll(List.of("周一", "吴二")));

        tap(main.findViewById(R.id.filter_ssb));
        IndexPersonFilterActivity filter = open(main, IndexPersonFilterActivity.class);
        waitFor("filter options", () -> text(filter.findViewById(R.id.rc_age), "18-25岁") != null);
        // 1-3年 and 18-25岁 match the first seeker (2 years, 23) and not the second (8 years, 31).
        tapIn(filter.findViewById(R.id.rc_work), "1-3年");
        tapIn(filter.findViewById(R.id.rc_age), "18-25岁");
        tap(filter.findViewById(R.id.btn_ok));
        back(filter, main);
        waitFor("filtered talents", () -> names(main).equals(List.of("周一")));

        tap(main.findViewById(R.id.filter_ssb));
        IndexPersonFilterActivity filter2 = open(main, IndexPersonFilterActivity.class);
        waitFor("filter options", () -> text(filter2.findViewById(R.id.rc_education), "硕士") != null);
        // The seekers are all saved with 本科, so a 硕士 filter leaves no one and the empty view must
        // appear.
        tapIn(filter2.findViewById(R.id.rc_education), "硕士");
        tap(filter2.findViewById(R.id.btn_ok));
        back(filter2, main);
        waitFor("empty view", () -> names(main).isEmpty() && top(main, R.id.no_data_image_iv) != null);
    }

    /** The HR creates a talent library, puts a seeker's resume in it from the resume page, and the library lists it. */
    @Test
    public void aResumeGoesIntoATalentLibrary() throws Exception {
        seeker("13700004011", "冯四", "440300", 26, 3);
        hr("13700004051", "江城数码有限公司");
        MainIndexCompanyTabActivity main = startHrApp();
        tap(main.findViewById(R.id.main_tab4_tv));
        // The mine tab builds its view after the tap, so the wait checks that the entry exists and
        // is shown.
        waitFor("HR mine", () -> main.findViewById(R.id.topTanlentLl) != null && main.findViewById(R.id.topTanlentLl).isShown());
        tap(main.findViewById(R.id.topTanlentLl));
        CmpTalentLibActivity libs = open(main, CmpTalentLibActivity.class);
        tap(libs.findViewById(R.id.createTalentLibBtn));
        Dialog create = ShadowDialog.getLatestDialog();
        ((EditText) create.findViewById(R.id.ed_LibraryName)).setText("储备人才");
        tap(create.findViewById(R.id.tv_ok));
        waitFor("library listed", () -> text(libs.getWindow().getDecorView(), "储备人才") != null);
        leave(libs, main);

        tap(main.findViewById(R.id.main_tab0_tv));
        waitFor("talent row", () -> shows(main, "冯四"));
        tapIn(main.getWindow().getDecorView(), "冯四");
        PersonCvDetailInfoActivity cv = open(main, PersonCvDetailInfoActivity.class);
        waitFor("resume", () -> shows(cv, "冯四"));
        Thread.sleep(850);
        // The resume screen's options menu item is clicked directly to bring up the library
        // chooser.
        shadowOf(cv).clickMenuItem(R.id.action_add);
        waitFor("library dialog", () -> ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.rc_choose_library) != null);
        Dialog choose = ShadowDialog.getLatestDialog();
        waitFor("library in dialog", () -> text(choose.getWindow().getDecorView(), "储备人才") != null);
        tapIn(choose.getWindow().getDecorView(), "储备人才");
        waitFor("added", () -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        leave(cv, main);
        // After the add, the same menu item's title reads as already added.
        assertEquals("已添加人才库", shadowOf(cv).getOptionsMenu().findItem(R.id.action_add).getTitle().toString());

        tap(main.findViewById(R.id.main_tab4_tv));
        tap(main.findViewById(R.id.topTanlentLl));
        CmpTalentLibActivity libs2 = open(main, CmpTalentLibActivity.class);
        // The library row shows its resume count, now one.
        waitFor("library count", () -> text(libs2.getWindow().getDecorView(), "(1)") != null);
        tapIn(libs2.getWindow().getDecorView(), "储备人才");
        CmpTalentLibSecondActivity lib = open(libs2, CmpTalentLibSecondActivity.class);
        waitFor("resume in the library", () -> text(lib.getWindow().getDecorView(), "冯四") != null);
    }

    /** The names the server lists for the job's received resumes of a status. */
    private static List<String> received(String jobId, String status) {
        // Only the first page of 20 rows is read, which is enough for the single resume in these
        // tests.
        return ((TopTalenListBean) post("NoahRecruit/OpenService/v1/WorkPositionDelivery/GetResumeList", map("PK_WPID", jobId, "Status", status,
                "PageIndex", 1, "PageSize", 20), TopTalenListBean.class).bean).getData().getRows().stream().map(RowsBean::getName).collect(Collectors.toList());
    }

    /** A received resume moves to 待定 and then to 不合适 through the rows' swipe menus; each tab lists its status. */
    @Test
    public void aReceivedResumeChangesStatusThroughTheSwipeMenu() throws Exception {
        seeker("13700004021", "陈五", "440300", 25, 3);
        hr("13700004052", "江城数码有限公司");
        // The job is saved under the HR session that hr set up; the seeker then logs in to deliver
        // to it, and the HR logs back in.
        String jobId = ((PublicJobSuccessBean) post("NoahRecruit/OpenService/V1/WorkPosition/SaveWorkPosition", map("WorkPositionName", "产品助理",
                "PositionID", "103", "MinSalary", "8000", "MaxSalary", "12000", "RecruitNumber", 1, "WorkDescription", "产品"), PublicJobSuccessBean.class).bean)
                .getData().getPK_WPID();
        logIn("13700004021");
        assertNull(post("NoahRecruit/OpenService/v1/WorkPositionDelivery/Deliver", map("PK_WPID", jobId), AccessoryResumeBean.class).errMsg);
        logIn("13700004052");
        MainIndexCompanyTabActivity main = startHrApp();
        tap(main.findViewById(R.id.main_tab4_tv));
        waitFor("HR mine", () -> main.findViewById(R.id.topJobManageLl) != null && main.findViewById(R.id.topJobManageLl).isShown());
        tap(main.findViewById(R.id.topJobManageLl));
        MineCompanyJobPostManagerActivity manager = open(main, MineCompanyJobPostManagerActivity.class);
        waitFor("job row", () -> shows(manager, "产品助理"));
        // The first job row's entry opens the received-resume tabs for that job.
        tap(top(manager, R.id.company_manager_entry_1));
        MineCompanyPostStatusActivity status = open(manager, MineCompanyPostStatusActivity.class);
        waitFor("delivered resume", () -> names(status).equals(List.of("陈五")));
        tapIn(status.getWindow().getDecorView(), "转为待定");
        waitFor("moved to pending", () -> "处理成功".equals(ShadowToast.getTextOfLatestToast()) && names(status).isEmpty());
        // The server lists the resume under status 1 once it is moved to 待定.
        assertEquals(List.of("陈五"), received(jobId, "1"));
        ((androidx.viewpager.widget.ViewPager) status.findViewById(R.id.rolling_vp)).setCurrentItem(1);
        waitFor("pending resume", () -> names(status).equals(List.of("陈五")));
        // The search is limited to the pager, so the 不合适 item is found in the current tab's swipe
        // menu.
        tapIn(status.findViewById(R.id.rolling_vp), "不合适");
        waitFor("marked unsuitable", () -> "已标记为不合适".equals(ShadowToast.getTextOfLatestToast()) && names(status).isEmpty());
        // After 不合适 the resume is listed only under status 2, and no longer under 1 or 0.
        assertEquals(List.of("陈五"), received(jobId, "2"));
        assertEquals(List.of(), received(jobId, "1"));
        assertEquals(List.of(), received(jobId, "0"));
        ((androidx.viewpager.widget.ViewPager) status.findViewById(R.id.rolling_vp)).setCurrentItem(3);
        waitFor("unsuitable resume", () -> names(status).equals(List.of("陈五")));
    }

    /** The HR message tab counts the unread system notices; reading one lowers the count. */
    @Test
    public void theMessageTabCountsUnreadNotices() throws Exception {
        hr("13700004053", "江城数码有限公司");
        MainIndexCompanyTabActivity main = startHrApp();
        tap(main.findViewById(R.id.main_tab3_tv));
        TextView count = main.findViewById(R.id.tv_unread_systemMsg);
        // A new HR account starts with two unread notices, and the count is shown only once the
        // message tab has loaded.
        waitFor("unread count", () -> count.isShown() && "2".equals(count.getText().toString()));
        tap(main.findViewById(R.id.rl_chat_notification));
        SystemNotificationMsgActivity notices = open(main, SystemNotificationMsgActivity.class);
        waitFor("notices", () -> text(notices.getWindow().getDecorView(), "账号安全提醒") != null);
        tapIn(notices.getWindow().getDecorView(), "账号安全提醒");
        Activity detail = open(notices, SystemNotificationMsgDetailActivity.class);
        waitFor("notice read", () -> text(detail.getWindow().getDecorView(), "请勿向他人透露验证码。") != null);
        // Backing out of both screens resumes the main screen, which reloads the count.
        leave(detail, notices);
        leave(notices, main);
        waitFor("one unread", () -> "1".equals(count.getText().toString()));
    }
}
