/*
 * Drives a seeker's device through a job fair and the online talks. It seeds the server first (a
 * waiting live, the HR's job signed up to the fair, the seeker's job purpose) and only then starts
 * the app. The seeker taps from the fair tab into the hall and delivers to the job, and the
 * server's delivery list confirms it. A scheme link then opens the talks list, whose row leads to
 * the live's page.
 */
package cn.telveza.recruit.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.SchemeFilterActivity;
import cn.telveza.recruit.bean.job.JobNewsBean;
import cn.telveza.recruit.live.ui.subscribe.LiveUserSubscribeActivity;
import cn.telveza.recruit.ui.comm.share.ResumeDeliverActivity;
import cn.telveza.recruit.ui2.normal.meeting.hall.MtHallActivity;

/** A seeker delivers a resume to a job from a fair's hall, and sees the online talks (lives) in their list. */
public class SeekerFairHallTest extends LiveTestBase {
    @Test
    public void seekerDeliversFromTheHallAndSeesTheTalks() {
        String room = SeekerLiveSubscribeTest.liveOf(hrPhone, "云帆科技空中宣讲");
        SeekerLiveSubscribeTest.setStatus(room, 4, "待开播");
        // The same job id is signed up to the fair here and matched in the server's delivery list
        // below.
        String wpid = SeekerLiveSubscribeTest.job;
        // A null error code means the sign-up succeeded.
        assertNull(postJson("NoahActivity/OpenService/V2/SpecialActivity/HRSignUpJobFair",
                "{\"PK_SAID\":\"fair-2027-spring\",\"IsOffline\":0,\"PositionIds\":[\"" + wpid + "\"]}"));
        logIn(seekerPhone);
        assertNull(post("NoahAccredit/OpenService/V1/PersonalUser/SaveUserResumePositionPurposeExperience", map("PositionName", "Java开发",
                "PositionID", "101", "CityName", "杭州市", "SalaryMin", 8000, "SalaryMax", 12000), Reply.class).errCode);

        // The fair tab, the fair's hall, the company's job: deliver.
        FragmentActivity main = (FragmentActivity) start("c", seekerPhone);
        main.findViewById(R.id.main_tab1_tv).performClick();
        waitUntil("fair tab", () -> main.getSupportFragmentManager().findFragmentByTag("tab1") != null);
        // tapInRow waits until a laid-out row shows the fair, then clicks its recruitBtnTv.
        tapInRow(main.getSupportFragmentManager().findFragmentByTag("tab1").requireView().findViewById(R.id.contentRv), "2027春季校园双选会", R.id.recruitBtnTv);
        // Screens started on the way are built and skipped until the hall comes up.
        Activity hall = next();
        while (!(hall instanceof MtHallActivity)) hall = next();
        // h is a final copy of hall that the lambdas below can capture.
        Activity h = hall;
        ((com.google.android.material.appbar.AppBarLayout) h.findViewById(R.id.appBarLayout)).setExpanded(false, false);
        waitUntil("the company's job", () -> withText(h.getWindow().getDecorView(), "Java工程师") != null);
        // The loop climbs from the job's name through its parents to the first view holding
        // deliveryTv, the row's deliver button.
        View row = withText(h.getWindow().getDecorView(), "Java工程师");
        while (row.findViewById(R.id.deliveryTv) == null) row = (View) row.getParent();
        tap(row.findViewById(R.id.deliveryTv));
        Intent[] it = new Intent[1];
        waitUntil("deliver screen", () -> {
            // Each call pops one started intent, so intents for other screens are consumed and
            // dropped until the deliver screen's shows up.
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (i != null && i.getComponent() != null && ResumeDeliverActivity.class.getName().equals(i.getComponent().getClassName())) it[0] = i;
            return it[0] != null;
        });
        // The deliver screen is built from the captured intent, because that intent has already
        // been popped from the queue next reads.
        Robolectric.buildActivity(ResumeDeliverActivity.class, it[0]).setup();
        waitUntil("completeness prompt", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.leftBtnTv) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.leftBtnTv).performClick();
        // confirmBtn is read from the dialog that is latest after the prompt's left button was
        // clicked.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmBtn).performClick();
        // Polls the first 20 deliveries, so the check retries until the server holds the new row
        // for wpid.
        waitUntil("delivered", () -> ((JobNewsBean) post("NoahRecruit/OpenService/v1/WorkPositionDelivery/GetUserDeliverPositionList",
                map("PageIndex", 1, "PageSize", 20), JobNewsBean.class).bean).getData().getRows().stream().anyMatch(r -> wpid.equals(r.getPK_WPID())));

        // The online talks (a link opens them): the live waiting to start, its page on a tap.
        Robolectric.buildActivity(SchemeFilterActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("noah://Live"))).setup();
        Activity talks = next();
        RecyclerView list = HrCreateLiveTest.findList(talks);
        waitUntil("the live in the talks", () -> shows(list, "云帆科技空中宣讲"));
        // Taps each laid-out row that shows the talk's title.
        for (int i = 0; i < list.getChildCount(); i++) if (shows(list.getChildAt(i), "云帆科技空中宣讲")) tap(list.getChildAt(i));
        Activity page = next();
        assertEquals(LiveUserSubscribeActivity.class, page.getClass());
        waitUntil("live page", () -> shows(page, "云帆科技空中宣讲") && shows(page, "Java工程师"));
    }
}
