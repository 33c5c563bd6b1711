/*
 * Covers the HR's view of a seeker's resume under Robolectric: opening it from the home list,
 * reading its header, collecting and un-collecting it, and marking it unsuitable for a job. Small
 * helpers find a row by its visible name, read a TextView by id, read the collect menu item's
 * title, and pull names from a server list. Each action is confirmed both on screen and by asking
 * the server for the matching list. The last test builds a list view directly to check that taps
 * are ignored once item clicks are switched off.
 */
package cn.telveza.recruit.ui.company.personcv;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;
import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.telveza.recruit.R;
import cn.telveza.recruit.bean.company.PublicJobSuccessBean;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.bean.company.TopTalenListBean;
import cn.telveza.recruit.bean.company.TopTalenListBean.DataBean.RowsBean;
import cn.telveza.recruit.ui.MainIndexCompanyTabActivity;
import cn.telveza.recruit.ui.comm.usercv.choose.CvSchoolRcView;
import cn.telveza.recruit.ui.company.HrTestBase;

/** The HR opens a seeker's resume from the home list, reads its header, collects it and marks it unsuitable for the job. */
public class HrResumeTest extends HrTestBase {

    /** Taps the list row whose name view shows the name. */
    static void tapRow(Activity a, String name) throws Exception {
        // Takes the first view whose text matches; if nothing matches, out.get(0) throws
        // IndexOutOfBoundsException, which fails the test.
        View v = texts(a, name);
        // Walks up to the RecyclerView's direct child, so the tap reaches the row and its item
        // click.
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            v = (View) v.getParent();
        }
        tap(v);
    }

    private static View texts(Activity a, String name) {
        ArrayList<View> out = new ArrayList<>();
        a.getWindow().getDecorView().findViewsWithText(out, name, View.FIND_VIEWS_WITH_TEXT);
        return out.get(0);
    }

    private static String text(Activity a, int id) {
        // The view found by id is cast to TextView, so an id naming any other kind of view throws
        // ClassCastException.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static List<String> names(String path, Object... params) {
        // Params are passed through map() as alternating keys and values; only the rows' names
        // come back, in the server's order.
        return ((TopTalenListBean) post(path, map(params), TopTalenListBean.class).bean).getData().getRows().stream()
                .map(RowsBean::getName).collect(Collectors.toList());
    }

    @Test
    public void hrReadsCollectsAndRejectsAResume() throws Exception {
        seeker("13700000031", "孙伟", "前端开发", "云帆网络", "本科", 5);
        hr("13800000031", "江城数码有限公司");
        // The job's id is kept because the unsuitable mark is filed against this job.
        PublicJobSuccessBean job = (PublicJobSuccessBean) post("NoahRecruit/OpenService/V1/WorkPosition/SaveWorkPosition", map("WorkPositionName", "前端工程师",
                "PositionID", "101", "MinSalary", "9000", "MaxSalary", "15000", "RecruitNumber", 1, "WorkDescription", "前端"), PublicJobSuccessBean.class).bean;
        String jobId = job.getData().getPK_WPID();
        MainIndexCompanyTabActivity main = startHrApp();
        waitFor("talent row", () -> shows(main, "孙伟"));
        tapRow(main, "孙伟");
        PersonCvDetailInfoActivity cv = next(PersonCvDetailInfoActivity.class);
        waitFor("resume", () -> shows(cv, "云帆网络"));
        // Period.getYears counts only whole years, so a birthday not yet reached this year gives
        // one year fewer than a plain year subtraction.
        LocalDate now = LocalDate.now(); // the header: sex, age from the birthday, degree, then work years since WorkTime
        assertEquals("男 | " + Period.between(LocalDate.of(1995, 5, 1), now).getYears() + "岁 | 本科", text(cv, R.id.tv_userInfo));
        assertEquals(Period.between(LocalDate.of(2018, 7, 1), now).getYears() + "年工作经验", text(cv, R.id.tv_workTime));
        Thread.sleep(850);
        shadowOf(cv).clickMenuItem(R.id.action_collection);
        waitFor("collected", () -> "已收藏".equals(ShadowToast.getTextOfLatestToast()));
        // The server's collected list must hold exactly this seeker and no one else.
        assertEquals(List.of("孙伟"), names("NoahTalentPool/OpenService/v1/MarkerResume/GetMarkerResumeList", "PageIndex", 1, "PageSize", 20));
        // Marking the resume unsuitable closes the page, and the resume is then expected in the
        // job's list filtered by Status "2".
        tap(cv.findViewById(R.id.dislike_rl));
        waitFor("closed", cv::isFinishing);
        assertEquals(List.of("孙伟"), names("NoahRecruit/OpenService/v1/WorkPositionDelivery/GetResumeList", "PK_WPID", jobId, "Status", "2",
                "PageIndex", 1, "PageSize", 20));
    }

    private static String collectTitle(PersonCvDetailInfoActivity cv) {
        // Reads the collect item's current title from the options menu that Robolectric built for
        // the activity.
        return shadowOf(cv).getOptionsMenu().findItem(R.id.action_collection).getTitle().toString();
    }

    /** Collecting: the menu follows the server's answers, collected, still collected when the page opens again, then un-collected. */
    @Test
    public void hrCollectsAndUncollectsAResume() throws Exception {
        seeker("13700000032", "周敏", "测试开发", "云帆网络", "本科", 5);
        hr("13800000032", "江城数码有限公司");
        MainIndexCompanyTabActivity main = startHrApp();
        waitFor("talent row", () -> shows(main, "周敏"));
        tapRow(main, "周敏");
        PersonCvDetailInfoActivity cv = next(PersonCvDetailInfoActivity.class);
        // The title starts as the uncollected label, so the toggle below begins from a known
        // state.
        waitFor("resume", () -> shows(cv, "云帆网络") && "收藏".equals(collectTitle(cv)));
        Thread.sleep(850);
        shadowOf(cv).clickMenuItem(R.id.action_collection);
        waitFor("collected", () -> "取消收藏".equals(collectTitle(cv)));
        assertEquals(List.of("周敏"), names("NoahTalentPool/OpenService/v1/MarkerResume/GetMarkerResumeList", "PageIndex", 1, "PageSize", 20));
        // Finishing the page and opening it again from the list checks that the collected state
        // comes back from the server rather than from memory.
        cv.finish();
        tapRow(main, "周敏");
        PersonCvDetailInfoActivity again = next(PersonCvDetailInfoActivity.class);
        // the page's requests answered before its menu is built, as on a phone with a quick server
        for (long end = System.currentTimeMillis() + 10000; RequestApi.okHttpClient().dispatcher().runningCallsCount() > 0 && System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
        }
        waitFor("collected again", () -> "取消收藏".equals(collectTitle(again)));
        // Advancing the main looper by a second runs any delayed work posted there, and the
        // assertion after it checks the title survived that work.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the menu's own refresh keeps it
        assertEquals("取消收藏", collectTitle(again));
        Thread.sleep(850);
        shadowOf(again).clickMenuItem(R.id.action_collection);
        waitFor("un-collected", () -> "已取消收藏".equals(ShadowToast.getTextOfLatestToast()) && "收藏".equals(collectTitle(again)));
        // After un-collecting, the server's collected list must be empty.
        assertEquals(List.of(), names("NoahTalentPool/OpenService/v1/MarkerResume/GetMarkerResumeList", "PageIndex", 1, "PageSize", 20));
    }

    /** A list with item clicks turned off, as the resume screen sets its lists, ignores a tap. */
    @Test
    public void aListWithClicksTurnedOffIgnoresATap() {
        // The list wrapper is built around a fresh RecyclerView with no activity, so only its
        // click switch is tested.
        CvSchoolRcView list = new CvSchoolRcView(RuntimeEnvironment.getApplication(),
                new androidx.recyclerview.widget.RecyclerView(RuntimeEnvironment.getApplication()));
        List<Integer> taps = new ArrayList<>();
        // Each click that reaches the listener records its position in taps.
        list.addItemClickListener((data, position) -> taps.add(position));
        list.setOnItemClick(false);
        // Null data and view are passed because the call is expected to return before it uses
        // either.
        list.onItemClick(null, null, 0);
        assertEquals(List.of(), taps);
        // With clicks off, the last click position stays at -1, as if nothing had ever been
        // tapped.
        assertEquals(-1, list.getLastClickPosition());
    }
}
