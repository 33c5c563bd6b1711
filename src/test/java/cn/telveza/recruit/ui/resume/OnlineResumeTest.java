/*
 * Tests the online resume editor section by section. The sections are basic info with a photo,
 * work and education, a project, a certificate and a self-description. Two more tests re-save an
 * existing project or certificate without picking its dates or picture again. Each test fills the
 * screens through the UI, reads the saved resume back with resume(), and checks both the stored
 * fields and what the resume screen lists. openResume(), resume() and the picture helpers are
 * package-level and are reused by the other resume tests. Picture steps go through pickPicture(),
 * which answers the screen's pending picture request with a result built by picked().
 */
package cn.telveza.recruit.ui.resume;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import cn.telveza.recruit.R;
import cn.telveza.recruit.bean.BaseJsonBean;
import cn.telveza.recruit.bean.job.UserCvBean;
import cn.telveza.recruit.ui.normal.usercv.EditUseCVInfoActivity;

/** The seeker edits the online resume from the resume screen the mine tab opens. */
public class OnlineResumeTest extends ResumeTestBase {
    /**
     * Reads the whole resume from the service on each call. Callers index each section at 0
     * because each test uses its own seeker and saves at most one entry per section.
     */
    static UserCvBean.DataBean resume() {
        return ((UserCvBean) post("NoahAccredit/OpenService/V1/PersonalUser/GetUserResume", map(), UserCvBean.class).bean).getData();
    }

    /** The resume screen as the mine tab starts it (request code 500). */
    static EditUseCVInfoActivity openResume() {
        // The resume screen is launched from a plain Activity so its start can be followed with
        // next().
        Activity mine = start(Activity.class, new Intent());
        EditUseCVInfoActivity.launchActivity(mine, 500);
        EditUseCVInfoActivity cv = (EditUseCVInfoActivity) next(mine);
        // The enabled edit button is the sign that the resume has loaded; callers tap the screen
        // only after this wait returns.
        waitFor(() -> cv.findViewById(R.id.edit_profile_tv).isEnabled());
        return cv;
    }

    /** What the picture selector hands back for a picture file on the phone (compressed as asked). */
    static Intent picked(String name) throws Exception {
        // The bytes are written to a real file so the path in the result names a file that exists.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        }
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getAbsolutePath());
        // The media is marked compressed, and its compress path is the same file as its path, so
        // whichever path the app reads points at the written picture.
        media.setCompressed(true);
        media.setCompressPath(photo.getAbsolutePath());
        ArrayList<LocalMedia> list = new ArrayList<>();
        list.add(media);
        // putIntentResult packs the one-item list into an Intent in the form the picture selector
        // returns.
        return PictureSelector.putIntentResult(list);
    }

    /**
     * Expects that the screen has just asked for a picture. The next activity started for a result
     * must be a picture-library class, and it is answered with RESULT_OK and a one-picture list.
     * The settle calls before and after let the request be made and the result be handled before
     * the caller goes on.
     */
    static void pickPicture(Activity screen, String name) throws Exception {
        settle();
        Intent selector = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertTrue(selector.getComponent().getClassName().startsWith("com.luck.picture.lib"));
        shadowOf(screen).receiveResult(selector, Activity.RESULT_OK, picked(name));
        settle();
    }

    @Test
    public void basicInfoWithBirthdayAndPhotoIsSavedAndShown() throws Exception {
        seeker("13900009101");
        EditUseCVInfoActivity cv = openResume();
        tap(cv, R.id.edit_profile_tv);
        Activity info = next(cv);
        type(info, R.id.edit_name, "张三");
        tap(info, R.id.rl_sex);
        // Sex, birthday and work time are each confirmed at their picker's default without turning
        // a wheel.
        tap(info, R.id.btnSubmit);
        tap(info, R.id.rl_birthday);
        tap(info, R.id.btnSubmit);
        tap(info, R.id.rl_workTime);
        tap(info, R.id.btnSubmit);
        tap(info, R.id.rl_uploadAvatar);
        pickPicture(info, "me.png");
        tap(info, R.id.btn_ok);
        back(info, cv);

        UserCvBean.DataBean.UserBaseBean base = resume().getUserBase();
        assertEquals("张三", base.getName());
        // 1995-01-01 is the birthday the picker's default gives, since its submit is pressed
        // untouched.
        assertEquals("1995-01-01", base.getBirthday());
        assertTrue(base.getHeadPortrait().endsWith(".png"));
        // The resume screen must show the new name once the basic-info screen returns.
        assertEquals("张三", text(cv, R.id.tv_nikeName));
    }

    @Test
    public void workAndEducationAreSavedAndListed() {
        seeker("13900009102");
        EditUseCVInfoActivity cv = openResume();
        tap(cv, R.id.add_job_experience_fl);
        Activity work = next(cv);
        type(work, R.id.tv_comply_et, "示例科技");
        type(work, R.id.tv_zhiwu, "工程师");
        // Start and end times are both taken at the time picker's default.
        tap(work, R.id.tv_startTime);
        tap(work, R.id.confirm_btn);
        tap(work, R.id.tv_endTime);
        tap(work, R.id.confirm_btn);
        // The description is typed on a separate text screen, and submitting it returns the text
        // to the work screen.
        tap(work, R.id.ed_workInfo);
        Activity desc = next(work);
        type(desc, R.id.comm_info_edit_content_et, "负责安卓开发");
        tap(desc, R.id.comm_info_edit_submit_btn);
        back(desc, work);
        tap(work, R.id.btn_ok);
        back(work, cv);

        tap(cv, R.id.add_education_experience_fl);
        Activity edu = next(cv);
        // School and speciality are chosen from search results: typing part of the name must bring
        // up the full entry before it is tapped.
        tap(edu, R.id.rl_school);
        Activity school = next(edu);
        type(school, R.id.input_et, "复旦");
        waitFor(() -> shows(school, "复旦大学"));
        tapText(school, "复旦大学");
        back(school, edu);
        tap(edu, R.id.rl_specialty);
        Activity speciality = next(edu);
        type(speciality, R.id.input_et, "软件");
        waitFor(() -> shows(speciality, "软件工程"));
        tapText(speciality, "软件工程");
        back(speciality, edu);
        tap(edu, R.id.rl_education);
        tap(edu, R.id.btnSubmit);
        tap(edu, R.id.rl_duration_time);
        // The duration picker takes two submits. turnYear sets the start year to 2016 before the
        // first submit, later(1100) runs between the two, and the end is confirmed as it opens.
        turnYear(edu, 2016);
        tap(edu, R.id.btnSubmit);
        later(1100);
        tap(edu, R.id.btnSubmit);
        tap(edu, R.id.btn_ok);
        back(edu, cv);

        UserCvBean.DataBean data = resume();
        assertEquals("示例科技", data.getWorkExperience().get(0).getCompanyName());
        assertEquals("负责安卓开发", data.getWorkExperience().get(0).getWorkDescribe());
        assertEquals("复旦大学", data.getEducationExperience().get(0).getSchoolName());
        assertEquals("软件工程", data.getEducationExperience().get(0).getSpecialityName());
        // Both new rows must appear on the resume screen after the two saves.
        waitFor(() -> shows(cv, "示例科技") && shows(cv, "复旦大学"));
    }

    @Test
    public void projectCertificateAndSelfDescriptionAreSavedAndListed() throws Exception {
        seeker("13900009103");
        EditUseCVInfoActivity cv = openResume();
        tap(cv, R.id.add_project_experience_fl);
        Activity project = next(cv);
        type(project, R.id.tv_projectName, "招聘平台");
        type(project, R.id.edit_zhiwu, "组长");
        type(project, R.id.edit_jineng, "Java");
        tap(project, R.id.rl_chooseStartTime);
        // Project dates: the start year is set to 2018 and confirmed, then after later(1100) the
        // end year is set to 2020 and confirmed.
        turnYear(project, 2018);
        tap(project, R.id.btnSubmit);
        later(1100);
        turnYear(project, 2020);
        tap(project, R.id.btnSubmit);
        tap(project, R.id.ed_project);
        Activity desc = next(project);
        type(desc, R.id.comm_info_edit_content_et, "从零搭建");
        tap(desc, R.id.comm_info_edit_submit_btn);
        back(desc, project);
        tap(project, R.id.btn_ok);
        back(project, cv);

        tap(cv, R.id.add_certificate_fl);
        Activity cert = next(cv);
        type(cert, R.id.tv_comply, "英语六级");
        // The certificate picture comes through the same picture-library result, so the saved
        // accessory file must end in .png.
        tap(cert, R.id.fl_addFile);
        pickPicture(cert, "cert.png");
        tap(cert, R.id.btn_commit);
        back(cert, cv);

        // The pen icon opens the self-description editor, which uses the same text-screen ids as
        // the work and project descriptions.
        tap(cv, R.id.edit_pen_iv);
        Activity present = next(cv);
        type(present, R.id.comm_info_edit_content_et, "踏实肯干");
        tap(present, R.id.comm_info_edit_submit_btn);
        back(present, cv);

        UserCvBean.DataBean data = resume();
        assertEquals("招聘平台", data.getProjectExperience().get(0).getProjectName());
        assertEquals("从零搭建", data.getProjectExperience().get(0).getProjectDescribe());
        assertEquals("英语六级", data.getCertificateExperience().get(0).getCertificateName());
        assertTrue(data.getCertificateExperience().get(0).getAccessoryFile().endsWith(".png"));
        assertEquals("踏实肯干", data.getUserBase().getPresent());
        waitFor(() -> shows(cv, "招聘平台") && shows(cv, "英语六级"));
        // tv_good is checked with contains, not equals, since only the self-description text is
        // required to be in it.
        assertTrue(text(cv, R.id.tv_good).contains("踏实肯干"));
    }

    @Test
    public void anOngoingProjectIsSavedAgainWithoutPickingTheDates() {
        seeker("13900009104");
        // The project is seeded with an empty EndTime, so the edit screen opens with a start date
        // but no end date.
        post("NoahAccredit/OpenService/V1/PersonalUser/SaveUserResumeProjectExperience", map("ProjectName", "招聘平台", "BeginTime", "2018-01",
                "EndTime", "", "PositionName", "组长", "Skill", "Java", "ProjectDescribe", "从零搭建"), BaseJsonBean.class);
        EditUseCVInfoActivity cv = openResume();
        waitFor(() -> shows(cv, "招聘平台"));
        tapText(cv, "招聘平台");
        Activity project = next(cv);
        waitFor(() -> "招聘平台".equals(text(project, R.id.tv_projectName)));
        // Only the name is changed. Saving must go through without picking dates again, and
        // EndTime must stay empty.
        type(project, R.id.tv_projectName, "招聘平台二期");
        tap(project, R.id.btn_ok);
        back(project, cv);

        UserCvBean.DataBean.ProjectExperienceBean saved = resume().getProjectExperience().get(0);
        assertEquals("招聘平台二期", saved.getProjectName());
        // TextUtils.isEmpty is true for both null and the empty string, so either one counts as no
        // end time.
        assertTrue(android.text.TextUtils.isEmpty(saved.getEndTime()));
    }

    @Test
    public void aCertificateIsRenamedWithoutPickingItsPictureAgain() {
        seeker("13900009105");
        // The certificate is seeded with a picture URL already stored, so the edit screen has no
        // new picture to send.
        post("NoahAccredit/OpenService/V1/PersonalUser/SaveUserResumeCertificateExperience", map("CertificateName", "英语四级",
                "AccessoryFile", "http://127.0.0.1/files/cert.png"), BaseJsonBean.class);
        EditUseCVInfoActivity cv = openResume();
        waitFor(() -> shows(cv, "英语四级"));
        tapText(cv, "英语四级");
        Activity cert = next(cv);
        settle();
        // Only the name is typed. The stored picture URL must come back unchanged after the save.
        type(cert, R.id.tv_comply, "英语六级");
        tap(cert, R.id.btn_commit);
        back(cert, cv);

        UserCvBean.DataBean.CertificateExperienceBean saved = resume().getCertificateExperience().get(0);
        assertEquals("英语六级", saved.getCertificateName());
        assertEquals("http://127.0.0.1/files/cert.png", saved.getAccessoryFile());
    }
}
