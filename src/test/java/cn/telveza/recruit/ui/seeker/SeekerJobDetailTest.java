/*
 * Drives the seeker's job detail against the server. An HR account sets up a company and posts a
 * job, then a seeker opens it from the home list. The test collects and un-collects the job,
 * reports it with a reason and opens the share sheet. Each step is checked by a toast, by the
 * server's list of collected jobs or by the sheet's window layout. A second test clears the login
 * and opens the browsing-mode detail straight from the job id, then waits for the similar jobs.
 * Both rely on waitUntil to run the main looper while network answers arrive on other threads.
 */
package cn.telveza.recruit.ui.seeker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.telveza.recruit.R;
import cn.telveza.recruit.global.SaveUserData;
import cn.telveza.recruit.ui.comm.browsermode.JobDetailInBrowserModeActivity;
import cn.telveza.recruit.ui.comm.dialog.JobDetailSharingDialog2;
import cn.telveza.recruit.ui.normal.detail.JobReportActivity;

/** From the home list, a job's detail: collect and un-collect, report with a reason, share; a visitor's job detail. */
public class SeekerJobDetailTest extends SeekerTestBase {
    /**
     * The server path whose answer lists the seeker's collected job ids; mine reads it after each
     * tap, so the checks see what the server stored and not only the toast.
     */
    private static final String MARKED = "NoahRecruit/OpenService/v1/WorkPositionMarker/GetUserMarkerPositionList";

    @Test
    public void detailCollectsReportsMapsAndShares() {
        hrCompany(hrPhone);
        String id = postJob("Go开发工程师", "110105", "朝阳区", 5000, 10000, 5, 2);
        seeker(seekerPhone);
        Activity detail = openJob(seekerMain(0), "Go开发工程师");
        assertTrue(shows(detail.getWindow().getDecorView(), "星河科技"));

        // collectIv is a view the screen keeps in a field, reached by reflection; the same view
        // toggles, so the second click below removes the collection.
        field(detail, "collectIv").performClick();
        waitUntil("collected", () -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(mine(MARKED).contains(id));
        field(detail, "collectIv").performClick();
        waitUntil("un-collected", () -> "取消收藏".equals(ShadowToast.getTextOfLatestToast()));
        // Empty afterwards because each test gets fresh phone numbers, so this seeker has
        // collected nothing else.
        assertTrue(mine(MARKED).isEmpty());

        field(detail, "moreIv").performClick();
        // Idling lets the menu dialog show before its report row is looked up in the latest
        // dialog.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.topCommReportRl).performClick();
        Activity report = next();
        assertEquals(JobReportActivity.class, report.getClass());
        // Both a reason and a text are filled in before submitting; SeekerRulesTest checks the
        // toasts when either is missing.
        tapInRow(report.findViewById(R.id.job_report_item_rv), "虚假职位", R.id.job_report_item_checkbox_tv);
        ((EditText) report.findViewById(R.id.submit_content_et)).setText("薪资与面试所说不符");
        report.findViewById(R.id.job_report_submit_btn).performClick();
        // The test waits for the report screen to finish and then expects the success toast.
        waitUntil("report sent", report::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        field(detail, "shareIv").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The share sheet is a dialog fragment found among the detail's fragments; if it is
        // absent, orElse(null) makes the test fail when its dialog is read.
        JobDetailSharingDialog2 sheet = (JobDetailSharingDialog2) ((FragmentActivity) detail).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof JobDetailSharingDialog2).findFirst().orElse(null);
        // a sheet at the screen's foot over the page, not a window that fills the screen
        WindowManager.LayoutParams sheetWindow = sheet.getDialog().getWindow().getAttributes();
        assertEquals(Gravity.BOTTOM, sheetWindow.gravity);
        assertEquals(WindowManager.LayoutParams.WRAP_CONTENT, sheetWindow.height);
    }

    /** A visitor (consent declined, no log-in) on a job's detail in browsing mode sees the similar jobs and stays there. */
    @Test
    public void aVisitorSeesSimilarJobsAndStaysInBrowsing() {
        hrCompany(hrPhone);
        String id = postJob("Rust开发工程师", "110105", "朝阳区", 15000, 25000, 5, 2);
        postJob("Rust系统工程师", "110108", "海淀区", 20000, 30000, 5, 3);
        // Clearing the saved login after posting leaves no session, so the detail runs as a
        // visitor.
        SaveUserData.getInstance().clearLoginInfo(RuntimeEnvironment.getApplication());
        // The browsing-mode detail is built directly with the job id in the pk_wpid extra, not
        // reached from a list.
        Activity detail = Robolectric.buildActivity(JobDetailInBrowserModeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), JobDetailInBrowserModeActivity.class).putExtra("pk_wpid", id)).setup().get();
        // Waits for both the similarity title to become visible and at least one recommended row,
        // since the list fills only after a network answer.
        waitUntil("similar jobs", () -> detail.findViewById(R.id.companySimilarityTv).getVisibility() == View.VISIBLE
                && rows(detail.findViewById(R.id.recommendPositionRv)) > 0);
        assertFalse(detail.isFinishing());
        // No screen was started, so the visitor was not sent anywhere from the detail.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
