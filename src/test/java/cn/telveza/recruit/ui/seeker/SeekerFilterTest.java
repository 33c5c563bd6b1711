/*
 * Checks the home list's filter screen with two Shanghai jobs at different salaries. One filter
 * set leaves only the higher-paid job, and a second leaves none and shows the empty view.
 * openFilter opens IndexJobFilterActivity from the home fragment and backToMain returns to it, so
 * the same list is read again after each filter.
 */
package cn.telveza.recruit.ui.seeker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import cn.telveza.recruit.R;
import cn.telveza.recruit.ui.normal.index.IndexJobFilterActivity;
import cn.telveza.recruit.ui2.MainIndexNormalTabActivity;
import cn.telveza.recruit.ui2.userNewHome.UserNewHomeListFragment;

/** The home list's filter (salary, experience, degree, scale) narrows the list; with no match the empty view shows. */
public class SeekerFilterTest extends SeekerTestBase {
    private Activity openFilter(UserNewHomeListFragment home) {
        pauseBeforeTap();
        home.getView().findViewById(R.id.filter_ssb).performClick();
        Activity filter = next();
        mainCovered();
        assertEquals(IndexJobFilterActivity.class, filter.getClass());
        return filter;
    }

    @Test
    public void filterNarrowsTheListAndNoMatchShowsTheEmptyView() {
        // The city is set before the HR and the jobs are made.
        city = new String[]{"310000", "上海市", "310100", "上海市"};
        hrCompany(hrPhone);
        postJob("Java开发工程师", "310104", "徐汇区", 5000, 10000, 5, 2);
        postJob("Java架构师", "310115", "浦东新区", 10000, 20000, 6, 3);
        seeker(seekerPhone);
        MainIndexNormalTabActivity main = seekerMain(0);
        UserNewHomeListFragment home = SeekerHomeTest.homeList(main);
        RecyclerView rv = SeekerHomeTest.list(home);
        waitUntil("both jobs", () -> rows(rv) == 2);

        Activity filter = openFilter(home);
        tapRow(filter.findViewById(R.id.rc_pay), "10-20K");
        tapRow(filter.findViewById(R.id.rc_education), "硕士");
        tapRow(filter.findViewById(R.id.rc_work), "1-3年");
        // Only the second job's 10000–20000 salary fits 10-20K, so at most one row can stay.
        tapRow(filter.findViewById(R.id.rc_Scale), "500-999人");
        filter.findViewById(R.id.btn_ok).performClick();
        backToMain(filter);
        waitUntil("narrowed", () -> rows(rv) == 1 && texts(rv).contains("Java架构师"));
        assertFalse(texts(rv).contains("Java开发工程师"));

        filter = openFilter(home);
        // With this experience choice, no posted job stays in the list.
        tapRow(filter.findViewById(R.id.rc_work), "10年以上");
        filter.findViewById(R.id.btn_ok).performClick();
        backToMain(filter);
        // Zero rows alone is not enough: the empty image must also exist and be shown.
        waitUntil("empty view", () -> rows(rv) == 0 && home.getView().findViewById(R.id.no_data_image_iv) != null
                && home.getView().findViewById(R.id.no_data_image_iv).isShown());
    }
}
