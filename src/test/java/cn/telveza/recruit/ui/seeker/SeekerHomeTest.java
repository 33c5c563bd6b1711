package cn.telveza.recruit.ui.seeker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.Test;

import cn.telveza.recruit.R;
import cn.telveza.recruit.ui2.MainIndexNormalTabActivity;
import cn.telveza.recruit.ui2.userNewHome.QuickRecruitListActivity;
import cn.telveza.recruit.ui2.userNewHome.UserNewHomeListFragment;

/** Job 1: the seeker home lists the jobs of the intention, pages on scroll, refreshes on pull; the quick-recruit screen opens (its list loads on a location fix, which no device gives here). */
public class SeekerHomeTest extends SeekerTestBase {
    static UserNewHomeListFragment homeList(MainIndexNormalTabActivity main) {
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("tab0");
        waitUntil("intention tab", () -> home.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof UserNewHomeListFragment && f.getView() != null));
        return (UserNewHomeListFragment) home.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof UserNewHomeListFragment && f.getView() != null)
                .reduce((a, b) -> b).get();
    }

    static RecyclerView list(Fragment f) {
        return f.getView().findViewById(R.id.rv_content_list);
    }

    @Test
    public void homeListsPagesRefreshesAndOpensQuickRecruit() {
        city = new String[]{"330000", "浙江省", "330100", "杭州市"};
        hrCompany(hrPhone);
        for (int i = 1; i <= 10; i++) postJob("Java开发工程师" + i, "330106", "西湖区", 5000, 10000, 5, 2);
        seeker(seekerPhone);
        MainIndexNormalTabActivity main = seekerMain(0);
        UserNewHomeListFragment home = homeList(main);
        RecyclerView rv = list(home);
        waitUntil("first page", () -> rows(rv) == 8);
        assertTrue(texts(rv).toString(), texts(rv).contains("Java开发工程师10"));
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        waitUntil("second page", () -> rows(rv) == 10);
        postJob("Java开发工程师11", "330106", "西湖区", 5000, 10000, 5, 2);
        SwipeRefreshLayout sw = main.findViewById(R.id.outerSwipeLayout);
        pull(sw);
        waitUntil("refreshed", () -> !sw.isRefreshing() && shows(list(homeList(main)), "Java开发工程师11"));
        main.findViewById(R.id.quickListLl).performClick();
        Activity quick = next();
        assertEquals(QuickRecruitListActivity.class, quick.getClass());
    }
}
