/*
 * Tests registration's resume import in two ways. The first builds a small Word file, picks it as
 * the upload, previews it and asks for parsing. It then checks that the parsed name, school,
 * speciality, company and post reached the online resume. The second asks for the resume by e-mail
 * and moves to the waiting screen. It checks that the countdown keeps that screen open at the
 * early check and closes it after the long wait.
 */
package cn.telveza.recruit.ui.resume;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import cn.telveza.recruit.R;
import cn.telveza.recruit.bean.job.UserCvBean;
import cn.telveza.recruit.ui.normal.register.NormalRegisterResumeActivity;

/** Registration's 导入简历: a resume document parsed into the online resume, and the resume asked for by e-mail. */
public class ResumeImportTest extends ResumeTestBase {
    /** The import screen as registration's 导入简历 opens it. */
    private static Activity openImport() {
        Activity register = start(Activity.class, new Intent());
        NormalRegisterResumeActivity.launchActivity(register, -1);
        return next(register);
    }

    @Test
    public void anUploadedResumeIsParsedIntoTheResume() throws Exception {
        seeker("13900009241");
        Activity imports = openImport();
        tap(imports, R.id.local_resume_tv);
        Activity files = next(imports);
        settle();
        tap(files, R.id.resume_job_intention_fl);
        settle();
        Intent picker = shadowOf(files).getNextStartedActivityForResult().intent;
        // a Word document: its text in word/document.xml, one paragraph a line
        File doc = new File(RuntimeEnvironment.getApplication().getCacheDir(), "李雷的简历.docx");
        StringBuilder body = new StringBuilder("<w:document><w:body>");
        for (String line : new String[]{"个人简历", "姓名：李雷", "邮箱：lilei@example.com", "学校：浙江大学", "专业：软件工程", "学历：本科", "公司：云帆科技", "职位：Android开发"}) {
            // Each line becomes one paragraph with one run and one text element, for example
            // <w:p><w:r><w:t>姓名：李雷</w:t></w:r></w:p>.
            body.append("<w:p><w:r><w:t>").append(line).append("</w:t></w:r></w:p>");
        }
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(doc))) {
            zip.putNextEntry(new ZipEntry("word/document.xml"));
            // Only word/document.xml goes into the archive. It is UTF-8 encoded so the Chinese
            // lines are written intact.
            zip.write(body.append("</w:body></w:document>").toString().getBytes(StandardCharsets.UTF_8));
        }
        shadowOf(files).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(doc)));
        // The picked file's name must show on the file screen before it can be tapped for preview.
        waitFor(() -> shows(files, "李雷的简历.docx"));
        tapText(files, "李雷的简历.docx");
        Activity preview = next(files);
        tap(preview, R.id.parse_resume_tv);
        pauseBeforeTap();
        // The parse button is tapped twice, with pauseBeforeTap between the taps, before the
        // parsing screen is taken as the next activity.
        tap(preview, R.id.parse_resume_tv);
        Activity parsing = next(preview);
        // The parsing screen closes itself when it is done, and the toast reports that parsing
        // succeeded.
        waitFor(parsing::isFinishing);
        assertEquals("简历解析成功", toast());

        // The resume is read back so the lines from the document can be matched field by field.
        UserCvBean.DataBean cv = OnlineResumeTest.resume();
        assertEquals("李雷", cv.getUserBase().getName());
        assertEquals("浙江大学", cv.getEducationExperience().get(0).getSchoolName());
        assertEquals("软件工程", cv.getEducationExperience().get(0).getSpecialityName());
        assertEquals("云帆科技", cv.getWorkExperience().get(0).getCompanyName());
        assertEquals("Android开发", cv.getWorkExperience().get(0).getPositionName());
    }

    @Test
    public void theResumeIsAskedForByMailAndItsArrivalChecked() {
        seeker("13900009242");
        Activity imports = openImport();
        tap(imports, R.id.email_resume_tv);
        Activity mail = next(imports);
        type(mail, R.id.input_email_et, "me@example.com");
        pauseBeforeTap();
        tap(mail, R.id.send_to_email_tv);
        waitFor(() -> "发送成功".equals(toast()));
        Activity sent = next(mail);
        // The sent screen repeats the address entered on the mail screen.
        assertEquals("me@example.com", text(sent, R.id.email_text_tv));
        pauseBeforeTap();
        tap(sent, R.id.resume_sent_tv);
        // The countdown screen checks on its own; the test only moves time forward and watches
        // whether the screen finishes.
        Activity countdown = next(sent);
        // no resume has come back by the early check; the last one, 3 minutes on, closes the screen
        later(6000);
        settle();
        assertFalse(countdown.isFinishing());
        later(180000);
        waitFor(countdown::isFinishing);
    }
}
