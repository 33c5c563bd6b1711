package cn.telveza.recruit.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.SchemeFilterActivity;
import cn.telveza.recruit.bean.BaseJsonBean;
import cn.telveza.recruit.bean.UserBaseInfo;
import cn.telveza.recruit.ui.comm.login.LoginActivity;
import cn.telveza.recruit.ui.normal.mine.MineCircleActivity;
import cn.telveza.recruit.ui.normal.mine.MineSettingActivity;
import cn.telveza.recruit.ui.normal.mine.NormalCoinTaskActivity;
import cn.telveza.recruit.ui.normal.usercv.EditUseCVInfoActivity;
import cn.telveza.recruit.ui2.MainIndexNormalTabActivity;

/** The mine tab's resume completeness, its grid of entries, the coin tasks and erasing the account from the settings. */
public class MineEntriesTest extends MineTestBase {
    /** A seeker with a name, an intention, work and education (no project), as the resume screens save them. */
    private static void resumeWithoutProject(String phone) {
        // Each save asserts that errCode is null, so a refused save fails here rather than later
        // as a wrong percentage.
        logIn(phone);
        assertNull(post("NoahAccredit/OpenService/V1/PersonalUser/SaveUserResumeBase", map("Name", "韩梅梅"), BaseJsonBean.class).errCode);
        assertNull(post("NoahAccredit/OpenService/V1/PersonalUser/SaveUserResumePositionPurposeExperience", map("PositionID", "101",
                "PositionName", "Java开发"), BaseJsonBean.class).errCode);
        assertNull(post("NoahAccredit/OpenService/V1/PersonalUser/SaveUserResumeWorkExperience", map("CompanyName", "云帆科技",
                "PositionName", "Java开发"), BaseJsonBean.class).errCode);
        assertNull(post("NoahAccredit/OpenService/V1/PersonalUser/SaveUserResumeEducationExperience", map("SchoolName", "浙江大学",
                "DegreeName", "本科"), BaseJsonBean.class).errCode);
    }

    /** The list's row that shows the text. */
    private static View rowOf(RecyclerView list, String text) {
        // Climbs from the matching view until its parent is the list itself, so the returned view
        // is the whole row, the list's direct child.
        View v = findText(list, text);
        assertNotNull("no row shows " + text, v);
        while (v.getParent() != list) {
            v = (View) v.getParent();
        }
        return v;
    }

    @Test
    public void theMineTabAndTheResumePageShowTheResumesCompleteness() {
        resumeWithoutProject("13900001521");
        MainIndexNormalTabActivity main = startMine("13900001521");
        TextView tip = main.findViewById(R.id.my_resume_tip_tv);
        // With base information, an intention, work and education saved but no project, both
        // screens are expected to show 80%.
        waitFor(() -> "简历完善度80%".contentEquals(tip.getText()), 5000);
        assertEquals("简历完善度80%", tip.getText().toString());
        click(main.findViewById(R.id.gotoFillInfoLl));
        EditUseCVInfoActivity cv = follow(EditUseCVInfoActivity.class);
        waitFor(() -> findText(cv.getWindow().getDecorView(), "个人简历完善度：80%") != null, 5000);
        assertNotNull(findText(cv.getWindow().getDecorView(), "个人简历完善度：80%"));
    }

    @Test
    public void aGridEntryOfTheMineTabOpensItsScreen() {
        RecyclerView grid = startMine("13900001522").findViewById(R.id.commonUseFuctionRv);
        waitFor(() -> findText(grid, "我的圈子") != null, 5000);
        click(rowOf(grid, "我的圈子"));
        // The grid entry starts the scheme filter rather than the circle screen, so the test hands
        // the started intent to a filter it builds itself.
        Intent link = nextStarted(SchemeFilterActivity.class);
        assertEquals("noah://openMyCircle", link.getDataString());
        Robolectric.buildActivity(SchemeFilterActivity.class, link).setup();
        assertNotNull(follow(MineCircleActivity.class));
    }

    @Test
    public void theCoinTasksShowWhatIsDoneAndAWaitingReward() {
        resumeWithoutProject("13900001523");
        // a reward waiting for the seeker (the operator's back office): the page pops it up with its picture
        assertNull(post("StandIn/Operator/TimeLimitActivity/SaveReward", map("SpaceID", "task", "ImgPath", "http://127.0.0.1/files/share/poster-1.png",
                "Description", "完善简历得金币"), BaseJsonBean.class).errCode);
        Robolectric.buildActivity(SchemeFilterActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("noah://UserTask"))).setup();
        NormalCoinTaskActivity tasks = follow(NormalCoinTaskActivity.class);
        RecyclerView more = tasks.findViewById(R.id.rc_more_task);
        waitFor(() -> findText(more, "添加求职意向") != null, 5000);
        // Exactly four further tasks are listed, and the intention task reads "已完成" because
        // resumeWithoutProject saved an intention.
        assertEquals(4, more.getAdapter().getItemCount());
        View intention = rowOf(more, "添加求职意向");
        assertEquals("已完成", ((TextView) intention.findViewById(R.id.tv_finish)).getText().toString());
        assertTrue(intention.findViewById(R.id.tv_finish).isShown());
        // the waiting reward
        waitFor(() -> tasks.getSupportFragmentManager().findFragmentByTag("mine_task_dialog") != null, 5000);
        assertEquals("http://127.0.0.1/files/share/poster-1.png", tasks.getSupportFragmentManager().findFragmentByTag("mine_task_dialog").getArguments().getString("bg_url"));
    }

    @Test
    public void anErasedAccountIsLoggedOutAndItsPhoneStartsAfresh() {
        resumeWithoutProject("13900001524");
        MainIndexNormalTabActivity main = startMine("13900001524");
        click(main.findViewById(R.id.setting_iv));
        MineSettingActivity settings = follow(MineSettingActivity.class);
        click(settings.findViewById(R.id.erase_account_uil));
        // The erase row opens a confirmation dialog, and its eraseAccountTv confirms the erasure.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.eraseAccountTv));
        waitFor(() -> "注销成功".equals(lastToast()), 5000);
        assertEquals("注销成功", lastToast());
        settle(1500);
        // After the 1500 ms settle, the app must have sent the user to the log-in screen.
        assertNotNull(nextStarted(LoginActivity.class));

        // Logging in again with the same phone must give a fresh user with no name, showing that
        // the saved resume went with the erased account.
        logIn("13900001524");
        UserBaseInfo fresh = (UserBaseInfo) post("NoahAccredit/OpenService/V1/PersonalUser/GetUser", map(), UserBaseInfo.class).bean;
        assertNull(fresh.getData().getName());
    }
}
