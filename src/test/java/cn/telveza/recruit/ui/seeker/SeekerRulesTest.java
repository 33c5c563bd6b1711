/*
 * Opens the job report screen directly with the extras the detail menu passes, then taps submit
 * three times. The first tap has no reason, the second has a reason but no text, and the third has
 * both. The first two must show their warning toasts and leave the screen open. The third waits
 * for the screen to finish and for the success toast.
 */
package cn.telveza.recruit.ui.seeker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.telveza.recruit.R;
import cn.telveza.recruit.ui.normal.detail.JobReportActivity;

/** The checks the report screen makes before it sends a job report. */
public class SeekerRulesTest extends SeekerTestBase {
    @Test
    public void aReportNeedsAReasonAndAnExplanation() {
        hrCompany(hrPhone);
        String id = postJob("网络工程师", "110105", "朝阳区", 8000, 12000, 4, 2);
        seeker(seekerPhone);
        // the extras JobDetail2Activity's menu passes
        Intent it = new Intent(RuntimeEnvironment.getApplication(), JobReportActivity.class).putExtra("from", 0).putExtra("id", id);
        Activity report = Robolectric.buildActivity(JobReportActivity.class, it).setup().get();
        report.findViewById(R.id.job_report_submit_btn).performClick();
        // The warning is asserted right after the click, with no looper run, so this check happens
        // before any request.
        assertEquals("请选择举报原因", ShadowToast.getTextOfLatestToast());

        tapInRow(report.findViewById(R.id.job_report_item_rv), "收取费用", R.id.job_report_item_checkbox_tv);
        report.findViewById(R.id.job_report_submit_btn).performClick();
        assertEquals("请填写文字说明或上传图片凭据", ShadowToast.getTextOfLatestToast());
        // A failed check keeps the screen open, so the same instance takes the text next.
        assertFalse(report.isFinishing());

        ((EditText) report.findViewById(R.id.submit_content_et)).setText("面试要求先交培训费");
        report.findViewById(R.id.job_report_submit_btn).performClick();
        waitUntil("sent", report::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }
}
