package cn.telveza.recruit.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.SchemeFilterActivity;
import cn.telveza.recruit.bean.GetActivityInvitationByHrBean;
import cn.telveza.recruit.bean.HRGetAllPostWithApplyStatusBean;
import cn.telveza.recruit.bean.HRGetJobFairDetailBean;
import cn.telveza.recruit.bean.company.HRGetAllApplyPostListBean;
import cn.telveza.recruit.bean.job.HRGetJoinJobFairStatisticsBean;
import cn.telveza.recruit.ui2.company.hrjobfair.JobFairChosePositionActivity;
import cn.telveza.recruit.ui2.company.hrjobfair.apply.FairApplyOnlineOfflineActivity;
import cn.telveza.recruit.ui2.company.hrjobfair.apply.FairApplyResultActivity;
import cn.telveza.recruit.ui2.company.hrjobfair.talent.TalentHallActivity;
import cn.telveza.recruit.ui2.company.hrjobfair.talent.TalentHallFragment;

/** An HR's job fairs (campus page, opened by a link): sign up for an online fair with a position and an invitation code; it waits for audit; the fair's talents. */
public class HrJobFairTest extends LiveTestBase {
    /**
     * The fair's title as the hall lists it. Rows are found by this text.
     */
    private static final String FAIR = "2027春季校园双选会";

    @Test
    public void hrSignsUpForAFairWithAPositionAndAnInvitationCode() throws Exception {
        logIn(seekerPhone); // a seeker who joined the fair (collected it)
        // A null errCode is the success check for the seeker's collection, which the talent counts
        // later depend on.
        assertEquals(null, post("NoahActivity/OpenService/V2/SpecialActivity/SetCollection", map("PK_SAID", "fair-2027-spring"), Reply.class).errCode);
        // The HR is set up after the seeker, so the HR's company and job are what the sign-up
        // offers.
        hrWithJob(hrPhone, "云帆科技", "Java工程师");
        start("b", hrPhone);
        // The link's recruitType=1 selects the campus hall. The hall activity it starts is taken
        // with next().
        Robolectric.buildActivity(SchemeFilterActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("noah://BJobFairHall?recruitType=1"))).setup();
        FragmentActivity hall = (FragmentActivity) next();
        // Fragment f1 holds the campus fair list, which exists only once the page is added.
        waitUntil("campus page", () -> hall.getSupportFragmentManager().findFragmentByTag("f1") != null);
        RecyclerView fairs = HrCreateLiveTest.findList(hall.getSupportFragmentManager().findFragmentByTag("f1").requireView());
        waitUntil("the fair open for sign-up", () -> shows(fairs, FAIR) && shows(fairs, "报名参会"));
        // recruitBtnTv is the row's sign-up button, labelled 报名参会.
        tapInRow(fairs, FAIR, R.id.recruitBtnTv);

        FairApplyOnlineOfflineActivity apply = (FairApplyOnlineOfflineActivity) next();
        FrameLayout positions = apply.findViewById(R.id.choseApplyPositionFl);
        // signUpInfo is private, so reflection is how the test sees that it has loaded.
        java.lang.reflect.Field info = FairApplyOnlineOfflineActivity.class.getDeclaredField("signUpInfo");
        info.setAccessible(true);
        waitUntil("sign-up info", () -> { // the positions' chooser reads the fair's sign-up info, answered separately
            try {
                return positions.getVisibility() == View.VISIBLE && info.get(apply) != null;
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        });
        tap(positions.getChildAt(0)); // the item that the frame holds takes the touch
        Activity choose = next();
        assertEquals(JobFairChosePositionActivity.class, choose.getClass());
        RecyclerView jobs = HrCreateLiveTest.findList(choose);
        waitUntil("the HR's job", () -> shows(jobs, "Java工程师"));
        // Taps the first row, the HR's only job.
        tap(jobs.getChildAt(0));
        tap(choose.findViewById(R.id.saveTv));
        // The chooser's result is passed back to the apply screen by hand.
        HrCreateLiveTest.returnResult(apply, choose);
        assertEquals(true, shows(apply, "已选择 1 个岗位"));

        // The screen's own check: an invitation code has 6 characters.
        EditText code = apply.findViewById(R.id.inviteCodeEt);
        // A 4-character code fails the screen's length check and only shows a toast.
        code.setText("AB12");
        tap(apply.findViewById(R.id.signUpTv));
        assertEquals("InviteCode不足6位", ShadowToast.getTextOfLatestToast());
        // A 6-character code passes, and the result screen starts.
        code.setText("AB12CD");
        tap(apply.findViewById(R.id.signUpTv));
        Activity result = next();
        assertEquals(FairApplyResultActivity.class, result.getClass());

        // Back in the hall, the signed-up page holds the fair waiting for audit; its position is applied for.
        tap(result.findViewById(R.id.back2HallTv));
        // signUppedTv switches the hall to signed-up fairs. The fairs list found earlier is
        // reused, so the same RecyclerView is expected to be refilled.
        tap(hall.getSupportFragmentManager().findFragmentByTag("f1").requireView().findViewById(R.id.signUppedTv));
        waitUntil("the fair in audit", () -> shows(fairs, FAIR) && shows(fairs, "待审核"));
        HRGetAllPostWithApplyStatusBean posts = (HRGetAllPostWithApplyStatusBean) post("NoahActivity/OpenService/V2/SpecialActivity/HRGetAllPostWithApplyStatus",
                map("PK_SAID", "fair-2027-spring"), HRGetAllPostWithApplyStatusBean.class).bean;
        // The first position's applyStatus must be 0, matching the 待审核 shown in the list.
        assertEquals(Integer.valueOf(0), posts.Data.get(0).applyStatus);

        // The fair's hall: 岗位管理 lists the position signed up with; 参会信息 the sign-up's time and invitation code.
        HRGetAllApplyPostListBean hallPosts = (HRGetAllApplyPostListBean) post("NoahActivity/OpenService/V2/SpecialActivity/HRGetAllApplyPostList",
                map("PK_SAID", "fair-2027-spring", "PageIndex", 1), HRGetAllApplyPostListBean.class).bean;
        assertEquals("Java工程师", hallPosts.Data.rows.get(0).workPositionName);
        HRGetJobFairDetailBean detail = (HRGetJobFairDetailBean) post("NoahActivity/OpenService/V2/SpecialActivity/HRGetJobFairDetail",
                map("PK_SAID", "fair-2027-spring"), HRGetJobFairDetailBean.class).bean;
        // Only the time's format, yyyy-MM-dd HH:mm:ss, is checked, since its value depends on when
        // the test runs.
        assertTrue(detail.Data.jobFair.userParticipationTime.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        GetActivityInvitationByHrBean invite = (GetActivityInvitationByHrBean) post("NoahAccredit/OpenService/V2/Invitation/GetActivityInvitationByHr",
                map("ActivityId", "fair-2027-spring"), GetActivityInvitationByHrBean.class).bean;
        // The code the HR entered is the one stored for the fair.
        assertEquals("AB12CD", invite.Data.InviteCode);

        // The fair's talents: the seeker who joined it.
        tap(hall.findViewById(R.id.gotoTalentHallTv));
        FragmentActivity talents = (FragmentActivity) next();
        // Fragment f0 holds the page of joined users.
        waitUntil("joined users page", () -> talents.getSupportFragmentManager().findFragmentByTag("f0") != null);
        RecyclerView people = HrCreateLiveTest.findList(talents.getSupportFragmentManager().findFragmentByTag("f0").requireView());
        // The seeker is matched by phone number in the talent list.
        waitUntil("the fair's talent", () -> LiveRoomTest.lists(people, seekerPhone));
        HRGetJoinJobFairStatisticsBean counts = (HRGetJoinJobFairStatisticsBean) post("NoahActivity/OpenService/V2/SpecialActivity/HRGetJoinJobFairStatistics",
                map("PK_SAID", "fair-2027-spring"), HRGetJoinJobFairStatisticsBean.class).bean;
        assertEquals(1, counts.Data.jobCount); // the position signed up with
        assertEquals(1, counts.Data.resumeTotal); // the seeker who joined
        counts = (HRGetJoinJobFairStatisticsBean) post("NoahActivity/OpenService/V2/SpecialActivity/HRGetJoinJobFairStatistics",
                map("PK_SAID", ""), HRGetJoinJobFairStatisticsBean.class).bean; // 全部招聘会: the totals over the HR's fairs
        // With the HR in a single fair, the totals equal that fair's counts.
        assertEquals(1, counts.Data.jobCount);
        assertEquals(1, counts.Data.resumeTotal);
    }

    /** After the talents screen is recreated (a rotation), the keyboard's search key searches on the page the pager restored. */
    @Test
    public void theTalentSearchRunsOnTheRestoredPageAfterARotation() throws Exception {
        hrWithJob(hrPhone, "云帆科技", "Java工程师");
        start("b", hrPhone);
        // The pkSaid extra names the fair whose talents are shown.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TalentHallActivity.class).putExtra("pkSaid", "fair-2027-spring");
        ActivityController<TalentHallActivity> controller = Robolectric.buildActivity(TalentHallActivity.class, intent).setup();
        waitUntil("joined users page", () -> controller.get().getSupportFragmentManager().findFragmentByTag("f0") != null);
        // recreate destroys and rebuilds the activity as a rotation does, and the fragment tagged
        // f0 comes back from saved state.
        controller.recreate();
        TalentHallActivity talents = controller.get();
        waitUntil("restored page", () -> talents.getSupportFragmentManager().findFragmentByTag("f0") != null
                && talents.getSupportFragmentManager().findFragmentByTag("f0").getView() != null);
        // The page is looked up again after recreation, because the earlier one belonged to the
        // destroyed activity.
        TalentHallFragment page = (TalentHallFragment) talents.getSupportFragmentManager().findFragmentByTag("f0");
        EditText box = talents.findViewById(R.id.searchEt);
        box.setText("李明");
        // onEditorAction with IME_ACTION_SEARCH simulates the keyboard's search key on the rebuilt
        // search box.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The restored page's search text shows that the search reached this fragment instance.
        waitUntil("the restored page searched", () -> "李明".equals(page.getSearchText()));
    }
}
