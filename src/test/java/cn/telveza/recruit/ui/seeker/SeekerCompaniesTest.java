package cn.telveza.recruit.ui.seeker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.SchemeFilterActivity;
import cn.telveza.recruit.filter.filter4.MultiFilterActivity4;
import cn.telveza.recruit.filter.filter4.MultiFilterFragment4;
import cn.telveza.recruit.ui2.normal.detail.JobDetail2Activity;
import cn.telveza.recruit.ui2.normal.store.EntStoreActivity;
import cn.telveza.recruit.ui2.normal.subscribe.EntSubscribe2Fragment;
import cn.telveza.recruit.ui2.normal.subscribe.EntSubscribeActivity;

/** The company store lists the companies; a company followed on its page shows in the followed companies, its jobs in the followed companies' jobs. */
public class SeekerCompaniesTest extends SeekerTestBase {
    /** A home quick item's noah:// link, opened as SchemeFilterActivity opens it. */
    private static Activity link(String uri) {
        // Only the started Intent matters here: the scheme screen turns the link into a start of
        // another screen, which next builds and returns.
        Robolectric.buildActivity(SchemeFilterActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(uri))).setup();
        return next();
    }

    @Test
    public void storeListsCompaniesAndFollowedCompaniesShowTheFollowedOne() {
        // The HR and the job come first, so the store and the followed lists have a company and a
        // job to show.
        hrCompany(hrPhone);
        postJob("区块链工程师", "110105", "朝阳区", 15000, 25000, 5, 3);
        seeker(seekerPhone);
        // This job detail stays open as the way back to the company page after the store check.
        Activity detail = openJob(seekerMain(0), "区块链工程师");
        Activity storeScreen = link("noah://EntStore");
        assertEquals(EntStoreActivity.class, storeScreen.getClass());
        View store = storeScreen.getWindow().getDecorView();
        waitUntil("store", () -> shows(store, "星河科技"));

        // The company title on the job detail opens the company page, where the follow is made.
        detail.findViewById(R.id.companyTitleLl).performClick();
        Activity company = next();
        company.findViewById(R.id.followTv).performClick();
        // The button shows the un-follow label only once the follow has gone through, so waiting
        // on it puts the follow before the followed screen loads.
        waitUntil("followed", () -> shows(company.findViewById(R.id.followTv), "取消关注"));
        Activity followedScreen = link("noah://EntSub");
        assertEquals(EntSubscribeActivity.class, followedScreen.getClass());
        View followed = followedScreen.getWindow().getDecorView();
        // The followed screen's first page must show both the company name and its job title.
        waitUntil("followed companies", () -> shows(followed, "星河科技") && shows(followed, "区块链工程师"));

        ((ViewPager) followedScreen.findViewById(R.id.contentVp)).setCurrentItem(1);
        // Idling lets the pager make the second page's fragment before the fragment manager is
        // searched for it.
        shadowOf(Looper.getMainLooper()).idle();
        // Takes the list of the EntSubscribe2Fragment page; findFirst().get() throws if that page
        // was never made.
        RecyclerView posts = SeekerHomeTest.list(((FragmentActivity) followedScreen).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof EntSubscribe2Fragment).findFirst().get());
        // Tapping the job name inside its row opens that job's detail.
        tapInRow(posts, "区块链工程师", R.id.posNameTv);
        Activity job = next();
        assertEquals(JobDetail2Activity.class, job.getClass());
        waitUntil("job from followed company", () -> shows(job.getWindow().getDecorView(), "区块链工程师"));
    }

    /** The store's filter page, made again by the system (a turn of the phone), still shows one filter form. */
    @Test
    public void theStoreFilterPageShowsOneFormAfterItIsMadeAgain() {
        // Only a logged-in seeker is needed; no job is posted for the filter page.
        seeker(seekerPhone);
        Activity storeScreen = link("noah://EntStore");
        storeScreen.findViewById(R.id.filterSsb).performClick();
        // The filter screen is built by hand from the start Intent, so the test holds its
        // controller and can recreate it.
        Intent it = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<MultiFilterActivity4> filter = Robolectric.buildActivity(MultiFilterActivity4.class, it).setup();
        View page = filter.get().getWindow().getDecorView();
        // The company-size heading shows once the form is drawn, so the form has loaded before the
        // recreate.
        waitUntil("filter form", page, () -> shows(page, "公司规模"));
        // recreate runs the destroy-and-make-again path; fragments come back from saved state, so
        // a form fragment added again on create would make two.
        filter.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, filter.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MultiFilterFragment4).count());
    }
}
