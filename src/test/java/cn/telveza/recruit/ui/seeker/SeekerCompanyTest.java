/*
 * Walks from a job detail to the company page and the HR page. Each page must list the company's
 * two jobs through its BottomFilterFragment, follow and un-follow must flip the button and the fan
 * count, and the company page's city filter must narrow the jobs. The HR posts the jobs before the
 * seeker logs in, and each route starts from the seeker's job detail. The filter test reads the
 * city wheel's choices by reflection.
 */
package cn.telveza.recruit.ui.seeker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import cn.telveza.recruit.R;
import cn.telveza.recruit.datepicker.LoopView.LoopView;
import cn.telveza.recruit.ui2.normal.detail.EnterpriseDetail2Activity;
import cn.telveza.recruit.ui2.normal.detail.HRDetail2Activity;
import cn.telveza.recruit.ui2.normal.detail.fragments.BottomFilterFragment;

/** From a job, the company page with its jobs (and their filter), follow and un-follow; the HR's page with the HR's jobs. */
public class SeekerCompanyTest extends SeekerTestBase {
    @Test
    public void companyPageFollowsAndHrPageListsJobs() {
        hrCompany(hrPhone);
        // Two jobs in different districts give the company and HR lists two rows each to count.
        postJob("C++开发工程师", "110105", "朝阳区", 5000, 10000, 5, 2);
        postJob("嵌入式工程师", "110108", "海淀区", 6000, 9000, 4, 1);
        seeker(seekerPhone);
        Activity detail = openJob(seekerMain(0), "C++开发工程师");

        detail.findViewById(R.id.companyTitleLl).performClick();
        Activity company = next();
        assertEquals(EnterpriseDetail2Activity.class, company.getClass());
        View page = company.getWindow().getDecorView();
        // The company name marks the page as loaded before its tabs are touched.
        waitUntil("company page", () -> shows(page, "星河科技"));
        // the tab's title view (not its text) takes the tap; the page selects its first tab 500 ms after it opens
        View tab = withText(page, "职位");
        while (!tab.hasOnClickListeners()) tab = (View) tab.getParent();
        // Lets that delayed selection run first; a tap made earlier would have the selection land
        // after it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        tab.performClick();
        // The job list sits in the company page's BottomFilterFragment; get() fails the test if
        // none was added.
        RecyclerView jobs = SeekerHomeTest.list(((FragmentActivity) company).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof BottomFilterFragment).findFirst().get());
        // Two rows, one per posted job.
        waitUntil("company jobs", page, () -> rows(jobs) == 2);
        rowWith(jobs, "C++开发工程师");
        rowWith(jobs, "嵌入式工程师");
        TextView follow = company.findViewById(R.id.followTv);
        follow.performClick();
        waitUntil("followed", () -> "取消关注".equals(follow.getText().toString()));
        // The fan count reads 1 once this seeker follows.
        assertEquals("1", ((TextView) company.findViewById(R.id.fansCountTv)).getText().toString());
        // A second tap on the same button un-follows.
        follow.performClick();
        waitUntil("un-followed", () -> "关注".equals(follow.getText().toString()));

        // Back on the job detail, the HR block opens the HR's page.
        detail.findViewById(R.id.hrInfoRl).performClick();
        Activity hr = next();
        assertEquals(HRDetail2Activity.class, hr.getClass());
        View hrPage = hr.getWindow().getDecorView();
        // The HR's name marks the HR page as loaded.
        waitUntil("HR page", () -> shows(hrPage, "王经理"));
        // The HR page holds its own BottomFilterFragment; this HR posted both jobs, so both rows
        // show.
        RecyclerView hrJobs = SeekerHomeTest.list(((FragmentActivity) hr).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof BottomFilterFragment).findFirst().get());
        waitUntil("HR jobs", hrPage, () -> rows(hrJobs) == 2);
        rowWith(hrJobs, "C++开发工程师");
        rowWith(hrJobs, "嵌入式工程师");
    }

    /** The choices a wheel picker shows. */
    private static Object wheelItems(LoopView wheel) {
        try {
            // The items field is declared on LoopView's superclass, so getDeclaredField on
            // LoopView itself would not find it.
            Field f = LoopView.class.getSuperclass().getDeclaredField("items");
            f.setAccessible(true);
            // Returns the raw field value, which the test compares with equals against a list.
            return f.get(wheel);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The company page's job filter: its city picker lists the cities of the company's jobs; a city narrows the list. */
    @Test
    public void companyJobFilterNarrowsTheJobs() {
        hrCompany(hrPhone);
        // Swaps the shared city array for the next post only and then restores it, so the two jobs
        // land in two cities.
        String[] beijing = city;
        city = new String[]{"310000", "上海市", "310100", "上海市"};
        // One job in each city gives the picker two cities to list.
        postJob("网络工程师", "310104", "徐汇区", 9000, 13000, 4, 2);
        city = beijing;
        postJob("运维工程师", "110105", "朝阳区", 8000, 12000, 4, 2);
        seeker(seekerPhone);
        Activity detail = openJob(seekerMain(0), "运维工程师");
        detail.findViewById(R.id.companyTitleLl).performClick();
        Activity company = next();
        View page = company.getWindow().getDecorView();
        waitUntil("company page", () -> shows(page, "星河科技"));
        View tab = withText(page, "职位");
        while (!tab.hasOnClickListeners()) tab = (View) tab.getParent();
        // As in the first test, lets the delayed first-tab selection run before the tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        tab.performClick();
        RecyclerView jobs = SeekerHomeTest.list(((FragmentActivity) company).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof BottomFilterFragment).findFirst().get());
        waitUntil("company jobs", page, () -> rows(jobs) == 2);

        // The third filter tab opens the city picker, whose wheel is found by the year id.
        company.findViewById(R.id.tab3Ll).performClick();
        LoopView cities = page.findViewById(R.id.year);
        // The first choice stands for all cities, followed by one entry per city that has a job.
        assertEquals(Arrays.asList("全部", "北京市", "上海市"), wheelItems(cities));
        // Index 2 picks the third item, the second city.
        cities.setInitPosition(2);
        page.findViewById(R.id.btnSubmit).performClick();
        waitUntil("narrowed to 上海", page, () -> rows(jobs) == 1 && shows(jobs, "网络工程师"));
        // The tab title takes the chosen city's name.
        assertEquals("上海市", ((TextView) company.findViewById(R.id.tab3NameTv)).getText().toString());
    }
}
