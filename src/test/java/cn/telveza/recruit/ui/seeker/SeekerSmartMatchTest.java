package cn.telveza.recruit.ui.seeker;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import cn.telveza.recruit.R;
import cn.telveza.recruit.ui.normal.match.NormalSmartMatchActivity;

/** Job 7 (smart match): job cards of the intention; a like collects the job, a pass moves on to the next card. */
public class SeekerSmartMatchTest extends SeekerTestBase {
    @Test
    public void likeCollectsTheCardsJobAndPassShowsTheNext() {
        city = new String[]{"440000", "广东省", "440300", "深圳市"};
        hrCompany(hrPhone);
        postJob("算法工程师", "440305", "南山区", 20000, 30000, 6, 3);
        String liked = postJob("前端工程师", "440305", "南山区", 12000, 20000, 5, 2);
        seeker(seekerPhone);
        Activity match = Robolectric.buildActivity(NormalSmartMatchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NormalSmartMatchActivity.class)).setup().get();
        View screen = match.getWindow().getDecorView();
        waitUntil("first card", () -> shows(screen, "前端工程师"));
        match.findViewById(R.id.give_a_heart_cv).performClick();
        waitUntil("liked job collected", () -> frame(screen) && mine("NoahRecruit/OpenService/v1/WorkPositionMarker/GetUserMarkerPositionList").contains(liked));
        match.findViewById(R.id.dislike_cv).performClick();
        waitUntil("second card passed", () -> frame(screen) && !shows(screen, "算法工程师"));
    }
}
