/*
 * Checks the refusals and the one delete branch the resume screens rest on. The cases are a work
 * entry without a company, basic info without a name, a malformed mail address, and deleting one
 * of two work entries while the last one offers no delete. Each refusal is confirmed by its toast
 * text and by the screen staying open. Where a save is involved, the resume is read back to show
 * what was stored.
 */
package cn.telveza.recruit.ui.resume;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;

import cn.telveza.recruit.R;
import cn.telveza.recruit.bean.BaseJsonBean;
import cn.telveza.recruit.ui.normal.register.NormalRegisterEmailActivity;
import cn.telveza.recruit.ui.normal.usercv.EditUseCVInfoActivity;

/** The checks and branches the resume jobs rest on: required fields, deleting a section, the mail address. */
public class ResumeRulesTest extends ResumeTestBase {
    @Test
    public void workExperienceWithoutCompanyIsRefusedAndNothingSaved() {
        seeker("13900009601");
        EditUseCVInfoActivity cv = OnlineResumeTest.openResume();
        tap(cv, R.id.add_job_experience_fl);
        Activity work = next(cv);
        type(work, R.id.tv_zhiwu, "工程师");
        tap(work, R.id.btn_ok);
        waitFor(() -> "请填写公司".equals(toast()));
        assertFalse(work.isFinishing());
        // The save button must stay enabled after the refusal so the seeker can fill in the
        // company and try again.
        assertTrue(work.findViewById(R.id.btn_ok).isEnabled());
        // The resume is read back to show the refused entry never reached the server.
        assertTrue(OnlineResumeTest.resume().getWorkExperience().isEmpty());
    }

    @Test
    public void basicInfoWithoutNameIsRefused() {
        seeker("13900009602");
        EditUseCVInfoActivity cv = OnlineResumeTest.openResume();
        tap(cv, R.id.edit_profile_tv);
        Activity info = next(cv);
        tap(info, R.id.btn_ok);
        assertEquals("请填写昵称", toast());
        assertFalse(info.isFinishing());
    }

    @Test
    public void aWorkExperienceIsDeletedAndTheLastOneCannotBe() {
        seeker("13900009603");
        // Two work entries are seeded through the service, so one can be deleted while one
        // remains.
        post("NoahAccredit/OpenService/V1/PersonalUser/SaveUserResumeWorkExperience", map("CompanyName", "甲公司", "PositionName", "工程师",
                "BeginTime", "2015-01", "EndTime", "2018-01", "WorkDescribe", "开发"), BaseJsonBean.class);
        post("NoahAccredit/OpenService/V1/PersonalUser/SaveUserResumeWorkExperience", map("CompanyName", "乙公司", "PositionName", "组长",
                "BeginTime", "2018-02", "EndTime", "2020-01", "WorkDescribe", "管理"), BaseJsonBean.class);
        EditUseCVInfoActivity cv = OnlineResumeTest.openResume();
        waitFor(() -> shows(cv, "甲公司"));
        tapText(cv, "甲公司");
        Activity work = next(cv);
        waitFor(() -> "甲公司".equals(text(work, R.id.tv_comply_et)));
        // Delete acts with no confirm dialog and takes the work screen back to the resume.
        tapText(work, "删除");
        back(work, cv);
        assertEquals(1, OnlineResumeTest.resume().getWorkExperience().size());
        assertEquals("乙公司", OnlineResumeTest.resume().getWorkExperience().get(0).getCompanyName());
        waitFor(() -> !shows(cv, "甲公司"));

        tapText(cv, "乙公司");
        Activity last = next(cv);
        settle();
        // With one entry left, the edit screen offers no 删除, so the last work experience can't be
        // deleted here.
        assertFalse(shows(last, "删除"));
    }

    @Test
    public void aMalformedMailAddressIsRefused() {
        seeker("13900009604");
        Activity files = start(Activity.class, new Intent());
        // The mail screen is launched directly with a file URL and a file name, so no upload is
        // needed first.
        NormalRegisterEmailActivity.launchActivity(files, -1, "http://127.0.0.1/files/x.pdf", "x.pdf");
        Activity mail = next(files);
        // An address without an @ must be refused before any send, leaving the screen open.
        type(mail, R.id.input_email_et, "hr-at-example");
        tap(mail, R.id.send_to_email_tv);
        assertEquals("邮箱地址不合法，请检查", toast());
        assertFalse(mail.isFinishing());
    }
}
