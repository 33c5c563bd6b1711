/*
 * A seeker's whole path through the job fairs: an HR signs one job up for the spring fair, then
 * the seeker opens tab 1, stars the fair's row and goes through its join button into the hall. The
 * hall must count one company and, once its header is collapsed, list that company with its job
 * and the pay range 8000-12000.
 */
package cn.telveza.recruit.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import cn.telveza.recruit.R;
import cn.telveza.recruit.ui2.MainIndexNormalTabActivity;
import cn.telveza.recruit.ui2.normal.meeting.hall.MtHallActivity;

/** A seeker's job fairs (tab 1): the fair list, collect a fair, its hall with the companies and jobs there. */
public class SeekerJobFairTest extends LiveTestBase {
    private static final String FAIR = "2027春季校园双选会";

    @Test
    public void seekerCollectsAFairAndSeesItsCompaniesAndJobsInTheHall() {
        String wpid = hrWithJob(hrPhone, "云帆科技", "Android开发工程师");
        // The sign-up names the job by the id hrWithJob returned, so the hall can list exactly
        // that company and job; the test requires postJson to give null here.
        assertEquals(null, postJson("NoahActivity/OpenService/V2/SpecialActivity/HRSignUpJobFair",
                "{\"PK_SAID\":\"fair-2027-spring\",\"IsOffline\":0,\"PositionIds\":[\"" + wpid + "\"]}"));

        MainIndexNormalTabActivity main = (MainIndexNormalTabActivity) start("c", seekerPhone);
        main.findViewById(R.id.main_tab1_tv).performClick();
        waitUntil("fair tab", () -> main.getSupportFragmentManager().findFragmentByTag("tab1") != null);
        RecyclerView fairs = main.getSupportFragmentManager().findFragmentByTag("tab1").requireView().findViewById(R.id.contentRv);
        tapInRow(fairs, FAIR, R.id.startIv);
        waitUntil("collected", () -> "收藏成功！".equals(ShadowToast.getTextOfLatestToast()));

        tapInRow(fairs, FAIR, R.id.recruitBtnTv);
        Activity hall = next();
        while (!(hall instanceof MtHallActivity)) hall = next();
        // hall is reassigned in the loop above, so the lambdas below need this final copy.
        Activity h = hall;
        waitUntil("company count", () -> "1".equals(((TextView) h.findViewById(R.id.joinCompanyCountTv)).getText().toString()));
        ((com.google.android.material.appbar.AppBarLayout) h.findViewById(R.id.appBarLayout)).setExpanded(false, false); // swiped up to the lists
        idle();
        waitUntil("company and its job", () -> shows(h, "云帆科技") && shows(h, "Android开发工程师"));
        assertTrue(shows(h, "8000-12000"));
    }
}
