/*
 * Drives the smart match screen, which shows job cards for the seeker's intentions, against jobs
 * posted in each test. The tests check that a like collects the job on the server and that a pass
 * clears the next card. They also check the requirement line's text and the switch to a second
 * intention's tab. The last test enters from the message tab, where a like of a job whose HR liked
 * the seeker counts as a match. Several waits call frame, which draws the screen once so card
 * animations advance before the condition is read.
 */
package cn.telveza.recruit.ui.seeker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import cn.telveza.recruit.R;
import cn.telveza.recruit.bean.BaseJsonBean;
import cn.telveza.recruit.bean.UserBaseInfo;
import cn.telveza.recruit.global.SaveUserData;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.normal.match.NormalSmartMatchActivity;
import cn.telveza.recruit.ui.normal.msg.MsgNormalFragment;
import cn.telveza.recruit.ui2.MainIndexNormalTabActivity;

/** Job cards of the intention; a like collects the job, a pass moves on to the next card; another intention's tab; the entry from the message tab. */
public class SeekerSmartMatchTest extends SeekerTestBase {
    @Test
    public void likeCollectsTheCardsJobAndPassShowsTheNext() {
        // Jobs and intention use another city here; city is set before hrCompany and seeker
        // because postJob and seeker read it.
        city = new String[]{"440000", "广东省", "440300", "深圳市"};
        hrCompany(hrPhone);
        postJob("算法工程师", "440305", "南山区", 20000, 30000, 6, 3);
        // This later job's card is awaited first and liked; 算法工程师 is the card the pass then
        // clears.
        String liked = postJob("前端工程师", "440305", "南山区", 12000, 20000, 5, 2);
        seeker(seekerPhone);
        Activity match = Robolectric.buildActivity(NormalSmartMatchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NormalSmartMatchActivity.class)).setup().get();
        View screen = match.getWindow().getDecorView();
        waitUntil("first card", () -> shows(screen, "前端工程师") && shows(screen, "1年以下")); // WorkTime 2 in words
        match.findViewById(R.id.give_a_heart_cv).performClick();
        // frame always returns true after drawing, so it only advances the animation before the
        // collected list is fetched from the server.
        waitUntil("liked job collected", () -> frame(screen) && mine("NoahRecruit/OpenService/v1/WorkPositionMarker/GetUserMarkerPositionList").contains(liked));
        match.findViewById(R.id.dislike_cv).performClick();
        waitUntil("second card passed", () -> frame(screen) && !shows(screen, "算法工程师"));
    }

    /** The card's requirement line gives the work time and the degree, each once. */
    @Test
    public void theCardShowsWorkTimeAndDegreeOnce() {
        hrCompany(hrPhone);
        postJob("测试工程师", "110105", "朝阳区", 8000, 12000, 5, 2);
        seeker(seekerPhone);
        Activity match = Robolectric.buildActivity(NormalSmartMatchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NormalSmartMatchActivity.class)).setup().get();
        View screen = match.getWindow().getDecorView();
        // The line joins WorkTime 2 as 1年以下 and DegreeName 本科 with a middle dot; the exact match
        // fails if either part appears twice.
        waitUntil("card", () -> withText(screen, "1年以下 · 本科") != null);
    }

    /** The other intention's tab has a place on screen; touching it shows that intention's cards. */
    @Test
    public void theOtherIntentionsTabShowsItsCards() {
        hrCompany(hrPhone);
        postJob("后端工程师", "110105", "朝阳区", 10000, 20000, 5, 2);
        seeker(seekerPhone);
        // A second intention, 销售代表, is saved next to the Java开发 one from seeker, so the screen has
        // two tabs.
        assertNull(post("NoahAccredit/OpenService/V1/PersonalUser/SaveUserResumePositionPurposeExperience", map("PositionName", "销售代表",
                "PositionID", "201", "CityName", city[3], "CityNo", city[2], "SalaryMin", 3000, "SalaryMax", 5000), BaseJsonBean.class).errCode);
        Activity match = Robolectric.buildActivity(NormalSmartMatchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NormalSmartMatchActivity.class)).setup().get();
        View screen = match.getWindow().getDecorView();
        // Either tab may come first, so the wait accepts the Java tab's job or the empty message
        // of the sales tab.
        waitUntil("first tab's cards", screen, () -> frame(screen) && (shows(screen, "后端工程师") || shows(screen, "暂无数据")));
        boolean javaFirst = shows(screen, "后端工程师");
        // The tab to touch is the one not shown: 销售代表 when the Java job is on screen, Java开发
        // otherwise.
        View other = withText(screen, javaFirst ? "销售代表" : "Java开发");
        // A tab with zero size can still be isShown, so its width and height are checked too.
        assertTrue(other != null && other.isShown() && other.getWidth() > 0 && other.getHeight() > 0);
        other.performClick();
        // The switch succeeds when the Java job's presence flips from before the tap.
        waitUntil("other tab's cards", screen, () -> frame(screen) && shows(screen, "后端工程师") != javaFirst);
    }

    /** The message tab's smart match row opens the smart match; a like of a job whose HR liked the seeker is a match, counted on that row. */
    @Test
    public void smartMatchOpensFromTheMessageTabWhereANewMatchIsCounted() {
        // smartMatchCount is static, so it is reset to keep earlier tests' counts out of the
        // expected 1.
        MsgNormalFragment.smartMatchCount = 0;
        hrCompany(hrPhone);
        String job = postJob("产品经理", "440305", "南山区", 15000, 25000, 5, 3);
        seeker(seekerPhone);
        // The seeker's own record is fetched for the PK_UID the HR likes next.
        UserBaseInfo me = (UserBaseInfo) post("NoahAccredit/OpenService/V1/PersonalUser/GetUser", RequestMapData.getUser(), UserBaseInfo.class).bean;
        logIn(hrPhone);
        // The HR likes the seeker for this job, so the seeker's later like of it makes a match.
        assertNull(post("NoahTalentPool/OpenService/v1/TalentPool/SaveLikeTalentPool", map("PK_WPID", job, "UserID", me.getData().getPK_UID()), Reply.class).errCode);
        logIn(seekerPhone);
        SaveUserData.getInstance().saveUserInfo(RuntimeEnvironment.getApplication(), me);

        // Tab 3 opens the message tab that holds the smart match row.
        MainIndexNormalTabActivity main = seekerMain(3);
        View row = main.findViewById(R.id.rl_smart_match);
        assertTrue(row.isShown());
        row.performClick();
        Activity match = next();
        // The main screen is paused and stopped while the match screen covers it, so backToMain
        // can bring it back as a phone would.
        mainCovered();
        assertEquals(NormalSmartMatchActivity.class, match.getClass());
        View screen = match.getWindow().getDecorView();
        waitUntil("card", () -> shows(screen, "产品经理"));
        match.findViewById(R.id.give_a_heart_cv).performClick();
        // The like meets the HR's earlier like and raises the static count to exactly 1.
        waitUntil("matched", () -> frame(screen) && MsgNormalFragment.smartMatchCount == 1);
        match.finish();
        // finish marks the match screen as finishing, which backToMain asserts before it hands the
        // result to the main screen and resumes it.
        backToMain(match);
        TextView count = main.findViewById(R.id.tv_unread_smartMatch);
        assertTrue(count.isShown());
        assertEquals("1", count.getText().toString());
    }
}
