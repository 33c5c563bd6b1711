/*
 * Builds seekers with resumes and an HR account through the server, starts the app from the
 * launcher as that HR, and checks the talent lists on the HR home and on the person search screen.
 * Lists are read from their quick adapters' data rather than from drawn rows, except where a test
 * needs a row on screen to touch. One test points the server property at an unreachable address
 * and restores it in a finally block, so later tests use the configured server again.
 */
package cn.telveza.recruit.ui.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.stream.Collectors;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.RequestUrl;
import cn.telveza.recruit.ui.company.personcv.PersonCvDetailInfoActivity;
import cn.telveza.recruit.ui.company.search.IndexSearchPersonActivity;

import cn.telveza.recruit.bean.company.TopTalenListBean.DataBean.RowsBean;
import cn.telveza.recruit.ui.MainIndexCompanyTabActivity;

/** The HR home lists the talents, filters them and searches them by keyword. */
public class HrTalentsTest extends HrTestBase {
    /**
     * Names of every RowsBean held by any visible quick-adapter list in the window, in adapter
     * order, which is what the newest-first check reads.
     */
    private static List<String> names(MainIndexCompanyTabActivity main) {
        return rows(main.getWindow().getDecorView(), RowsBean.class).stream().map(RowsBean::getName).collect(Collectors.toList());
    }

    @Test
    public void hrHomeListsTheSeekersWithResumes() throws Exception {
        seeker("13600000001", "李明", "Java开发", "星河科技", "本科", 5);
        seeker("13600000002", "张芳", "销售代表", "远航贸易", "大专", 4);
        hr("13800000001", "江城数码有限公司");
        MainIndexCompanyTabActivity main = startHrApp();
        // Waits, up to waitFor's ten seconds, until both seekers' rows have loaded.
        waitFor("talents", () -> names(main).containsAll(List.of("张芳", "李明")));
        // Newest first
        assertTrue(names(main).indexOf("张芳") < names(main).indexOf("李明"));
        // The second seeker's row shows the work company and the intention joined by a dot.
        assertTrue(shows(main, "远航贸易 · 销售代表"));
    }

    private static IndexSearchPersonActivity search(String keyword) {
        // Both city extras are empty strings, as in the second start of this screen further below.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IndexSearchPersonActivity.class)
                .putExtra("index_city_code", "").putExtra("index_city_name", "");
        IndexSearchPersonActivity screen = Robolectric.buildActivity(IndexSearchPersonActivity.class, intent).setup().get();
        EditText box = screen.findViewById(R.id.searchView_person);
        box.setText(keyword);
        // onEditorAction with IME_ACTION_SEARCH runs the box's editor action listener as the
        // keyboard's search key would. The returned screen may still be waiting for the answer, so
        // callers wait on its rows.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return screen;
    }

    @Test
    public void hrSearchesTalentsByKeyword() throws Exception {
        seeker("13600000003", "赵强", "Kotlin开发", "星河科技", "本科", 5);
        seeker("13600000004", "钱丽", "销售代表", "远航贸易", "大专", 4);
        hr("13800000002", "江城数码有限公司");
        startHrApp();
        IndexSearchPersonActivity screen = search("Kotlin");
        waitFor("search result", () -> !rows(screen.getWindow().getDecorView(), RowsBean.class).isEmpty());
        // The list must equal exactly the one name whose intention holds the keyword, so a row for
        // the other seeker or a duplicate row fails it.
        assertEquals(List.of("赵强"), rows(screen.getWindow().getDecorView(), RowsBean.class).stream().map(RowsBean::getName).collect(Collectors.toList()));
    }

    /** The degree filter, closed by a touch on the dimmed area below it, opens again with one tap on its tab. */
    @Test
    public void aFilterClosedOnTheDimmedAreaOpensWithOneTap() throws Exception {
        seeker("13600000007", "孙悦", "Kotlin开发", "星河科技", "本科", 5);
        hr("13800000005", "江城数码有限公司");
        startHrApp();
        IndexSearchPersonActivity screen = search("Kotlin");
        waitFor("search result", () -> !rows(screen.getWindow().getDecorView(), RowsBean.class).isEmpty());
        awaitRequests(); // the filter's choices
        View dropdown = screen.findViewById(R.id.rl_content);
        // tap waits max(850, lastTap + 1050 − now) ms, e.g. 850 ms for a tap 200 ms after the
        // last, so the app's double-tap guard never drops these taps.
        tap(screen.findViewById(R.id.ll_dree));
        assertEquals(View.VISIBLE, dropdown.getVisibility());
        // A tap on the dimmed dropdown area hides it, and one more tab tap must show it again.
        tap(dropdown);
        assertEquals(View.GONE, dropdown.getVisibility());
        tap(screen.findViewById(R.id.ll_dree));
        assertEquals(View.VISIBLE, dropdown.getVisibility());
    }

    /** The screen's own check: a keyword of spaces runs no search, the menu and result list stay hidden. */
    @Test
    public void anEmptyKeywordIsRefused() throws Exception {
        seeker("13700000005", "李明", "Java开发", "星河科技", "本科", 5);
        hr("13800000003", "江城数码有限公司");
        startHrApp();
        IndexSearchPersonActivity screen = search("   ");
        // Two seconds of looper time give any search a chance to answer before checking that none
        // showed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.GONE, screen.findViewById(R.id.select_menu).getVisibility());
        // rows skips hidden views, so this holds both when no list exists and when a list stays
        // hidden.
        assertTrue(rows(screen.getWindow().getDecorView(), RowsBean.class).isEmpty());
    }

    /** With no network the hot searches cannot load; the search page still lists the earlier searches. */
    @Test
    public void earlierSearchesShowWhenTheHotSearchesCannotLoad() throws Exception {
        hr("13800000095", "江城数码有限公司");
        startHrApp();
        // A first search while the server is reachable leaves Kotlin among the earlier searches.
        search("Kotlin");
        String server = System.getProperty("recruit.server");
        // RequestUrl's static instance field is opened by reflection and set to null after each
        // property change, so no value kept from before the change stays in it.
        Field hosts = RequestUrl.class.getDeclaredField("instance");
        hosts.setAccessible(true);
        // Loopback port 1 is the server address while this screen loads.
        System.setProperty("recruit.server", "http://127.0.0.1:1/");
        hosts.set(null, null);
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), IndexSearchPersonActivity.class)
                    .putExtra("index_city_code", "").putExtra("index_city_name", "");
            IndexSearchPersonActivity screen = Robolectric.buildActivity(IndexSearchPersonActivity.class, intent).setup().get();
            // The earlier search must still show even though the hot searches cannot load.
            waitFor("earlier search", () -> shows(screen, "Kotlin"));
        } finally {
            // Restored in finally, so a failed wait does not leave later tests on the unreachable
            // address.
            System.setProperty("recruit.server", server);
            hosts.set(null, null);
        }
    }

    /** The list row (a child of a RecyclerView) under v that shows the text. */
    private static View rowShowing(View v, String text) {
        // A view matches when its parent is a RecyclerView and one of its visible texts equals the
        // text exactly. Otherwise its children are searched depth first, and null means no row
        // matched.
        if (v.getParent() instanceof androidx.recyclerview.widget.RecyclerView && texts(v).contains(text)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = rowShowing(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A person's touch at the middle of the row, where it lies on the screen. */
    @Test
    public void aTouchOnATalentRowOpensTheResume() throws Exception {
        seeker("13600000006", "周婷", "Java开发", "星河科技", "本科", 5);
        hr("13800000004", "江城数码有限公司");
        MainIndexCompanyTabActivity main = startHrApp();
        waitFor("talents", () -> names(main).contains("周婷"));
        View root = main.getWindow().getDecorView();
        View row = rowShowing(root, "周婷");
        int[] at = new int[2];
        row.getLocationInWindow(at);
        // The touch point is the row's centre in window coordinates, e.g. a row at (0, 400) sized
        // 1080×200 gives (540, 500); the assert keeps it inside the decor view's height.
        float x = at[0] + row.getWidth() / 2f, y = at[1] + row.getHeight() / 2f;
        assertTrue("row on screen at " + y, y < root.getHeight());
        // Sleeping 850 ms puts the touch past the app's guard against taps less than 0.8 s apart.
        Thread.sleep(850);
        long t = SystemClock.uptimeMillis();
        // Down and up events 80 ms apart go through the decor view's touch dispatch, so the row is
        // hit by its position on screen rather than by a direct click call.
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 80, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // The resume screen must be what the touch started, and it must come to show the seeker's
        // name.
        PersonCvDetailInfoActivity resume = next(PersonCvDetailInfoActivity.class);
        waitFor("resume", () -> shows(resume, "周婷"));
    }
}
