/*
 * Exercises the HR mine tab and the job manager it opens, under Robolectric, with server calls
 * made through the base class. Jobs are usually created straight through the API so the manager
 * has a row to act on. Each action in the manager is confirmed in two places: by a toast or a
 * change on screen, and by querying the server's job list through jobs(). The resume tests also
 * create a seeker and, where needed, log in as that seeker to deliver a resume before switching
 * back to the HR screens.
 */
package cn.telveza.recruit.ui.company.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import cn.telveza.recruit.R;
import cn.telveza.recruit.bean.BaseJsonBean;
import cn.telveza.recruit.bean.AccessoryResumeBean;
import cn.telveza.recruit.bean.company.MineWorkPositionListBean;
import cn.telveza.recruit.bean.company.MineWorkPositionListBean.DataBean.RowsBean;
import cn.telveza.recruit.bean.company.PublicJobSuccessBean;
import cn.telveza.recruit.bean.company.TopTalenListBean;
import cn.telveza.recruit.ui.MainIndexCompanyTabActivity;
import cn.telveza.recruit.ui.company.HrTestBase;
import cn.telveza.recruit.ui.company.jobpost.PublishJobActivity;
import cn.telveza.recruit.ui.company.jobpost.PublishJobNextActivity2;
import cn.telveza.recruit.ui.company.personcv.PersonCvDetailInfoActivity;
import cn.telveza.recruit.ui.normal.detail.JobDetailActivity;

/** The HR mine tab, and the job manager reached from it. */
public class HrMineJobsTest extends HrTestBase {

    /** The HR's jobs as the job manager asks for them. */
    private static List<RowsBean> jobs(boolean recruiting) {
        // Asks for only the first page of 20 jobs, filtered by the recruiting flag, so a test sees
        // only jobs in that state.
        Answer a = post("NoahRecruit/OpenService/v1/WorkPosition/GetWorkPostionList", map("PageIndex", 1, "PageSize", 20, "IsRecruiting", recruiting),
                MineWorkPositionListBean.class);
        // Returns the page's rows as the server sent them; tests take get(0) as the job they just
        // created.
        return ((MineWorkPositionListBean) a.bean).getData().getRows();
    }

    private static MainIndexCompanyTabActivity mineTab() throws Exception {
        // Waiting for the HR's name means the tab has loaded before any caller taps one of its
        // entries.
        MainIndexCompanyTabActivity main = startHrApp();
        tap(main.findViewById(R.id.main_tab4_tv));
        waitFor("HR name", () -> shows(main, "王经理"));
        return main;
    }

    @Test
    public void hrMineShowsTheHrAndTheCompany() throws Exception {
        hr("13800000021", "江城数码有限公司");
        MainIndexCompanyTabActivity main = mineTab();
        // The header line joins the HR's position title and the company name with a slash.
        assertTrue(shows(main, "招聘经理/江城数码有限公司"));
    }

    @Test
    public void theJobManagerStopsRestartsAndRefreshesAJob() throws Exception {
        hr("13800000022", "江城数码有限公司");
        // The job is saved by API rather than through the publish screens, so the manager opens
        // with exactly this one job.
        assertNull(post("NoahRecruit/OpenService/V1/WorkPosition/SaveWorkPosition", map("WorkPositionName", "测试工程师", "PositionID", "103",
                "MinSalary", "8000", "MaxSalary", "12000", "RecruitNumber", 1, "WorkDescription", "测试"), PublicJobSuccessBean.class).errMsg);
        MainIndexCompanyTabActivity main = mineTab();
        tap(main.findViewById(R.id.topJobManageLl));
        MineCompanyJobPostManagerActivity manager = next(MineCompanyJobPostManagerActivity.class);
        waitFor("job row", () -> shows(manager, "测试工程师"));
        // top() picks the close button from the first row of the manager's current list.
        tap(top(manager, R.id.tv_post_close));
        waitFor("closed", () -> "关闭成功".equals(ShadowToast.getTextOfLatestToast()));
        // After closing, the recruiting list must be empty and the closed list must hold the job,
        // checked on the server and not only on screen.
        assertTrue(jobs(true).isEmpty());
        assertEquals("测试工程师", jobs(false).get(0).getWorkPositionName());
        ((androidx.viewpager.widget.ViewPager) manager.findViewById(R.id.index_vp)).setCurrentItem(1); // swipe to 已关闭
        // The closed page loads its rows after the page switch, so the test waits until an open
        // button exists before tapping it.
        waitFor("closed job row", () -> top(manager, R.id.tv_post_open) != null);
        tap(top(manager, R.id.tv_post_open));
        waitFor("restarted", () -> "开启成功".equals(ShadowToast.getTextOfLatestToast()));
        // Reopening moves the job back into the recruiting list.
        assertEquals("测试工程师", jobs(true).get(0).getWorkPositionName());
    }

    @Test
    public void theJobManagerPinsAndMarksAJobUrgent() throws Exception {
        hr("13800000023", "江城数码有限公司");
        assertNull(post("NoahRecruit/OpenService/V1/WorkPosition/SaveWorkPosition", map("WorkPositionName", "运维工程师", "PositionID", "103",
                "MinSalary", "8000", "MaxSalary", "12000", "RecruitNumber", 1, "WorkDescription", "运维"), PublicJobSuccessBean.class).errMsg);
        // The grant's result is not checked; if it failed, the pin or urgent wait below would time
        // out instead.
        post("StandIn/Operator/Integral/Grant", map("Integral", 150), BaseJsonBean.class); // the coins that pinning (100) and urgent (50) cost
        MainIndexCompanyTabActivity main = mineTab();
        tap(main.findViewById(R.id.topJobManageLl));
        MineCompanyJobPostManagerActivity manager = next(MineCompanyJobPostManagerActivity.class);
        waitFor("job row", () -> shows(manager, "运维工程师"));
        tap(top(manager, R.id.tv_post_top));
        // Pinning is confirmed by polling the server until the first recruiting job reports isTop,
        // not by reading a toast.
        waitFor("pinned", () -> jobs(true).get(0).isTop());
        tap(top(manager, R.id.tv_post_urgent));
        waitFor("urgent", () -> jobs(true).get(0).isUrgent());
        // The refresh button must be enabled before its first use today and disabled right after
        // it.
        assertTrue(top(manager, R.id.tv_post_update).isEnabled());
        tap(top(manager, R.id.tv_post_update));
        waitFor("refreshed", () -> "刷新成功".equals(ShadowToast.getTextOfLatestToast()));
        waitFor("刷新 once a day", () -> !top(manager, R.id.tv_post_update).isEnabled());
    }

    @Test
    public void aJobsReceivedResumesAreListedFromTheJobManager() throws Exception {
        // The seeker is created before the HR, and the job id from the save answer is what the
        // delivery names below.
        seeker("13700000024", "吴敏", "测试开发", "北辰软件", "本科", 5);
        hr("13800000024", "江城数码有限公司");
        String jobId = ((PublicJobSuccessBean) post("NoahRecruit/OpenService/V1/WorkPosition/SaveWorkPosition", map("WorkPositionName", "测试开发工程师",
                "PositionID", "103", "MinSalary", "8000", "MaxSalary", "12000", "RecruitNumber", 1, "WorkDescription", "测试"), PublicJobSuccessBean.class).bean)
                .getData().getPK_WPID();
        // Delivering needs the seeker's own session, so the test logs in as the seeker before
        // posting the delivery.
        logIn("13700000024");
        assertNull(post("NoahRecruit/OpenService/v1/WorkPositionDelivery/Deliver", map("PK_WPID", jobId), AccessoryResumeBean.class).errMsg);
        MainIndexCompanyTabActivity main = mineTab();
        tap(main.findViewById(R.id.topJobManageLl));
        MineCompanyJobPostManagerActivity manager = next(MineCompanyJobPostManagerActivity.class);
        waitFor("job row", () -> shows(manager, "测试开发工程师"));
        tap(top(manager, R.id.company_manager_entry_1));
        // The first row's received-resumes entry opens the list of resumes delivered to that job.
        MineCompanyPostStatusActivity received = next(MineCompanyPostStatusActivity.class);
        // The 投递 page's list holds the delivered resume.
        waitFor("delivered resume", () -> rows(received.getWindow().getDecorView(), TopTalenListBean.DataBean.RowsBean.class).stream()
                .anyMatch(r -> "吴敏".equals(r.getName())));
        // Its line: age, degree and work years, as the resume gives them.
        String line = Period.between(LocalDate.of(1995, 5, 1), LocalDate.now()).getYears() + " · 本科 · "
                + Period.between(LocalDate.of(2018, 7, 1), LocalDate.now()).getYears() + "年经验";
        waitFor("the resume's line " + line, () -> shows(received, line));
        // 转为待定 (what the row's swipe menu sends): the job's row in the manager counts it under 待定
        String delivery = rows(received.getWindow().getDecorView(), TopTalenListBean.DataBean.RowsBean.class).get(0).getPK_WPDID();
        // Status "1" is the value this test expects the manager to count under the pending column.
        post("NoahRecruit/OpenService/v1/WorkPositionDelivery/ModifyStatus", map("PK_WPDID", delivery, "Status", "1"), BaseJsonBean.class);
        // A fresh mine tab and manager are opened so the job rows reload with the new counts.
        tap(mineTab().findViewById(R.id.topJobManageLl));
        MineCompanyJobPostManagerActivity again = next(MineCompanyJobPostManagerActivity.class);
        waitFor("1 待定", () -> top(again, R.id.tv_see) != null && "1".equals(((TextView) top(again, R.id.tv_see)).getText().toString()));
    }

    @Test
    public void theHrEditsAPostedJobFromTheJobManager() throws Exception {
        hr("13700010001", "江城数码有限公司");
        // This save also sets SalaryType and EndTime, fields the edit screens load along with the
        // job.
        assertNull(post("NoahRecruit/OpenService/V1/WorkPosition/SaveWorkPosition", map("WorkPositionName", "产品经理", "PositionID", "103", "SalaryType", 1,
                "MinSalary", "8000", "MaxSalary", "12000", "RecruitNumber", 1, "WorkDescription", "产品", "EndTime", "2030-01-01"), PublicJobSuccessBean.class).errMsg);
        MainIndexCompanyTabActivity main = mineTab();
        tap(main.findViewById(R.id.topJobManageLl));
        MineCompanyJobPostManagerActivity manager = next(MineCompanyJobPostManagerActivity.class);
        waitFor("job row", () -> shows(manager, "产品经理"));
        // Tapping the row's title opens the job detail as a preview, and its edit button leads
        // into the publish screens.
        tap(top(manager, R.id.work_position_title_ll));
        JobDetailActivity detail = next(JobDetailActivity.class);
        // The HR's preview of the job, loaded from the server, before its 编辑 is used.
        waitFor("job preview", () -> shows(detail, "产品经理") && shows(detail, "8000-12000") && shows(detail, "江城数码有限公司"));
        assertTrue(shows(detail, "编辑"));
        tap(detail.findViewById(R.id.edit_btn));
        PublishJobActivity page = next(PublishJobActivity.class);
        EditText name = page.findViewById(R.id.ed_jobName);
        // The publish page fills the name field from the server asynchronously, so the test waits
        // before overwriting it.
        waitFor("loaded job", () -> "产品经理".equals(name.getText().toString()));
        name.setText("高级产品经理");
        tap(page.findViewById(R.id.btn_next));
        PublishJobNextActivity2 second = next(PublishJobNextActivity2.class);
        tap(second.findViewById(R.id.btn_ok));
        // The wait's label includes the latest toast, so a failed save names the message it
        // showed.
        waitFor("saved (" + ShadowToast.getTextOfLatestToast() + ")", second::isFinishing);
        List<RowsBean> rows = jobs(true);
        // Exactly one recruiting job shows that the edit updated the existing job rather than
        // adding a second one.
        assertEquals(1, rows.size());
        assertEquals("高级产品经理", rows.get(0).getWorkPositionName());
    }

    @Test
    public void aCollectedResumeIsListedUnderCollectedResumes() throws Exception {
        seeker("13700010002", "周婷", "UI设计", "青橙设计", "本科", 5);
        hr("13700010003", "江城数码有限公司");
        MainIndexCompanyTabActivity main = startHrApp();
        // The seeker appears in the HR home list, which is the first screen of the HR app.
        waitFor("talent row", () -> shows(main, "周婷"));
        ArrayList<View> found = new ArrayList<>();
        main.getWindow().getDecorView().findViewsWithText(found, "周婷", View.FIND_VIEWS_WITH_TEXT);
        View row = found.get(0);
        // Climbs from the matching text view up to the view whose parent is the RecyclerView, so
        // the tap lands on the whole row and fires its item click.
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        tap(row);
        PersonCvDetailInfoActivity cv = next(PersonCvDetailInfoActivity.class);
        waitFor("resume", () -> shows(cv, "青橙设计"));
        Thread.sleep(850);
        // Collecting is done through the options menu item, not a button in the layout.
        shadowOf(cv).clickMenuItem(R.id.action_collection);
        waitFor("collected", () -> "已收藏".equals(ShadowToast.getTextOfLatestToast()));
        // The main activity is still alive under the resume page, so its mine tab can be tapped
        // directly.
        tap(main.findViewById(R.id.main_tab4_tv));
        waitFor("HR name", () -> shows(main, "王经理"));
        tap(main.findViewById(R.id.myBtnCollectLl));
        MineCompanyCvCollectionActivity collected = next(MineCompanyCvCollectionActivity.class);
        // The collected list is read from the rows bound in the view tree, and the test passes
        // when any of them carries the seeker's name.
        waitFor("collected resume", () -> rows(collected.getWindow().getDecorView(), TopTalenListBean.DataBean.RowsBean.class).stream()
                .anyMatch(r -> "周婷".equals(r.getName())));
    }
}
