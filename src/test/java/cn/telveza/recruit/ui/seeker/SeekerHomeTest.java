/*
 * Checks the seeker home screen. The list under the intention tabs fills page by page and on pull,
 * each intention tab lists its own jobs, and the quick-recruit screen opens and lists jobs.
 * homeList finds the home tab's list fragment once its view exists, and list takes a fragment's
 * RecyclerView; the other seeker tests use both. tab taps an intention title and returns the list
 * of the page then selected.
 */
package cn.telveza.recruit.ui.seeker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;

import cn.telveza.recruit.R;
import cn.telveza.recruit.bean.BaseJsonBean;
import cn.telveza.recruit.ui2.MainIndexNormalTabActivity;
import cn.telveza.recruit.ui2.userNewHome.QuickRecruitListActivity;
import cn.telveza.recruit.ui2.userNewHome.UserNewHomeListFragment;

/** The seeker home lists the jobs of the intention (each intention tab its own), pages on scroll, refreshes on pull; the quick-recruit screen opens (its list loads on a location fix, which no device gives here). */
public class SeekerHomeTest extends SeekerTestBase {
    static UserNewHomeListFragment homeList(MainIndexNormalTabActivity main) {
        // The home tab's fragment is found by its tag, and the intention list fragments are its
        // children.
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("tab0");
        // Waits until a list fragment has a view, as the tabs come in after the home loads.
        waitUntil("intention tab", () -> home.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof UserNewHomeListFragment && f.getView() != null));
        // When several list fragments have views, reduce keeps the last one.
        return (UserNewHomeListFragment) home.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof UserNewHomeListFragment && f.getView() != null)
                .reduce((a, b) -> b).get();
    }

    static RecyclerView list(Fragment f) {
        // Null while the fragment has no view, so callers wait for a view first.
        return f.getView().findViewById(R.id.rv_content_list);
    }

    @Test
    public void homeListsPagesRefreshesAndOpensQuickRecruit() {
        city = new String[]{"330000", "浙江省", "330100", "杭州市"};
        hrCompany(hrPhone);
        // Ten jobs, more than the eight rows of the first load, so a second page is needed.
        for (int i = 1; i <= 10; i++) postJob("Java开发工程师" + i, "330106", "西湖区", 5000, 10000, 5, 2);
        seeker(seekerPhone);
        MainIndexNormalTabActivity main = seekerMain(0);
        UserNewHomeListFragment home = homeList(main);
        RecyclerView rv = list(home);
        // The first page has 8 rows, and the latest posting, number 10, is among them.
        waitUntil("first page", () -> rows(rv) == 8);
        assertTrue(texts(rv).toString(), texts(rv).contains("Java开发工程师10"));
        // Scrolling to the last row asks for the next page, bringing the count to 10.
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        waitUntil("second page", () -> rows(rv) == 10);
        // An eleventh job posted after the list loaded can show only after a refresh.
        postJob("Java开发工程师11", "330106", "西湖区", 5000, 10000, 5, 2);
        SwipeRefreshLayout sw = main.findViewById(R.id.outerSwipeLayout);
        pull(sw);
        // homeList is called again inside the wait, since the refresh may put a new list fragment
        // in place.
        waitUntil("refreshed", () -> !sw.isRefreshing() && shows(list(homeList(main)), "Java开发工程师11"));
        main.findViewById(R.id.quickListLl).performClick();
        Activity quick = next();
        assertEquals(QuickRecruitListActivity.class, quick.getClass());
        // the quick list loads on showing, with no location fix
        waitUntil("quick jobs", () -> quick.findViewById(R.id.contentRv) != null && shows(quick.findViewById(R.id.contentRv), "Java开发工程师11"));
    }

    /** The list under the intention tab with that title, after a tap on the title. */
    private static RecyclerView tab(MainIndexNormalTabActivity main, String title) {
        // Looks the title up in the tab indicator, then climbs to the nearest parent that takes
        // clicks.
        View t = withText(main.findViewById(R.id.magic_indicator), title);
        while (!t.hasOnClickListeners()) t = (View) t.getParent();
        pauseBeforeTap();
        t.performClick();
        ViewPager vp = main.findViewById(R.id.contentVp);
        // The pager's current item after the tap picks the page whose list is returned.
        Fragment f = ((FragmentStatePagerAdapter) vp.getAdapter()).getItem(vp.getCurrentItem());
        waitUntil("tab " + title, () -> f.getView() != null);
        return list(f);
    }

    @Test
    public void eachIntentionTabListsTheJobsOfItsIntention() {
        city = new String[]{"440000", "广东省", "440100", "广州市"};
        hrCompany(hrPhone);
        postJob("Java后端工程师", "440106", "天河区", 8000, 15000, 5, 2);
        // Posted with PositionID 201, the same id as the seeker's added intention, so that tab has
        // a job.
        assertNull(post("NoahRecruit/OpenService/V1/WorkPosition/SaveWorkPosition", map("WorkPositionName", "大客户销售", "PositionID", "201",
                "ProvinceNo", city[0], "CityNo", city[2], "CityName", city[3], "DistrictNo", "440106", "MinSalary", "6000", "MaxSalary", "9000"), Reply.class).errCode);
        seeker(seekerPhone);
        // Adds a second intention beside the existing Java one, giving two tabs.
        assertNull(post("NoahAccredit/OpenService/V1/PersonalUser/SaveUserResumePositionPurposeExperience", map("PositionName", "销售代表",
                "PositionID", "201", "CityName", city[3], "CityNo", city[2], "SalaryMin", 5000, "SalaryMax", 10000), BaseJsonBean.class).errCode);
        MainIndexNormalTabActivity main = seekerMain(0);
        // The Java intention tab's title marks the tabs as drawn.
        waitUntil("intention tabs", () -> withText(main.findViewById(R.id.magic_indicator), "Java开发") != null);

        RecyclerView sales = tab(main, "销售代表");
        // The sales tab lists only the sales job.
        waitUntil("sales jobs", () -> rows(sales) == 1 && texts(sales).contains("大客户销售"));
        RecyclerView java = tab(main, "Java开发");
        // The Java tab lists only the Java job.
        waitUntil("java jobs", () -> rows(java) == 1 && texts(java).contains("Java后端工程师"));
    }
}
