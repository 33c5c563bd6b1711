/*
 * Drives the app's wheel pickers with real touch events under native graphics, so each wheel gets
 * a real height and row spacing. The wheels scroll on their own timer thread, so idle and tapRow
 * advance both the paused main looper and wall-clock time. selected reads the item at a wheel's
 * selected index for either wheel class. The tests cover the birthday picker on the register
 * screen, two salary pickers whose max list depends on the chosen min, and a date picker whose day
 * list follows the month.
 */
package cn.telveza.recruit.wigt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import cn.telveza.recruit.AppTestBase;
import cn.telveza.recruit.R;
import cn.telveza.recruit.datepicker.AlertViewSalary;
import cn.telveza.recruit.datepicker.LoopView.LoopViewForSalary;
import cn.telveza.recruit.ui.comm.wigt.CommItemLayout0;
import cn.telveza.recruit.ui.normal.register.NormalRegisterActivity;
import cn.telveza.recruit.datepicker.LoopView.LoopView;
import cn.telveza.recruit.wigt.datepicker.DamnSalaryAlertView;

/** The pickers' ranges and the values they hand back, driven by taps on their wheels (sized by real text metrics). */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PickerRulesTest extends AppTestBase {
    /**
     * Thirty rounds give about 1.5 s of looper time and 0.3 s of real sleep, which lets background
     * timers post their work.
     */
    private static void idle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }

    /** A tap on the row that many rows below the centre brings it to the centre and selects it. */
    private static void tapRow(View wheel, int rows) throws InterruptedException {
        // At zero height every tap would land at y 0, so the wheel must already be laid out.
        assertTrue(wheel.getHeight() > 0);
        Object before = selected(wheel);
        // Rows are taken as a seventh of the height (integer division). For example, a 700 px
        // wheel with rows 2 gives y = 350 + 2 * 100 = 550.
        float y = wheel.getHeight() / 2f + rows * (wheel.getHeight() / 7);
        long t = SystemClock.uptimeMillis();
        // Down and up come at the same point 50 ms apart with no move between them, so the pair is
        // a tap rather than a drag.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, y, 0));
        // The wheel scrolls on its own timer thread (10 ms steps) before it reports the item.
        for (int i = 0; i < 150 && selected(wheel).equals(before); i++) {
            // Runs at most 150 rounds (3 s of looper time and 3 s of real time). If the selection
            // never changes, the loop just ends and the caller's assertions decide the outcome.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        // Extra settling time lets work that follows a selection, such as rebuilding a dependent
        // wheel, finish.
        idle();
    }

    private static Object selected(View wheel) {
        // The two wheel classes are handled separately. Any other View fails with
        // ClassCastException.
        return wheel instanceof LoopView ? ((LoopView) wheel).getItems().get(((LoopView) wheel).getSelectedItem())
                : ((LoopViewForSalary) wheel).getItems().get(((LoopViewForSalary) wheel).getSelectedItem());
    }

    @Test
    public void birthdayRunsFrom1950ToThisYearStartsAt1995AndHandsBackYearAndMonth() throws Exception {
        logIn("13900000030");
        Activity register = Robolectric.buildActivity(NormalRegisterActivity.class).setup().get();
        idle();
        register.findViewById(R.id.birthday_cil).performClick();
        idle();
        LoopView years = register.findViewById(R.id.year);
        // The list ends at the current year, read from the clock, so this assertion follows the
        // calendar.
        assertEquals("1950年", years.getItems().get(0));
        assertEquals(Calendar.getInstance().get(Calendar.YEAR) + "年", years.getItems().get(years.getItems().size() - 1));
        assertEquals("1995年", selected(years));
        // Birthday uses only the year and month wheels; the day wheel is hidden.
        assertEquals(View.GONE, register.findViewById(R.id.day).getVisibility());
        tapRow(register.findViewById(R.id.month), 4);
        register.findViewById(R.id.btnSubmit).performClick();
        // The expected "1995-05" shows the value is saved as year and two-digit month, joined by a
        // hyphen.
        assertEquals("1995-05", ((CommItemLayout0) register.findViewById(R.id.birthday_cil)).getEndText());
    }

    @Test
    public void seekerSalaryMaxIsAlwaysAboveTheMin() throws Exception {
        // A bare AppCompatActivity hosts the dialog, and the dialog's wheels and buttons are found
        // through the host's findViewById.
        Activity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // An array lets the lambda store results, since captured locals must be effectively final.
        String[] picked = new String[2];
        new DamnSalaryAlertView("请选择月薪(单位:千元)", host, (min, max) -> {
            picked[0] = min;
            picked[1] = max;
        }).show();
        idle();
        View min = host.findViewById(R.id.min_salary_loop_view);
        LoopViewForSalary max = host.findViewById(R.id.max_salary_loop_view);
        assertEquals("面议", selected(min));
        // Before any choice, the max wheel holds only the same single entry as min.
        assertEquals(List.of("面议"), max.getItems());
        tapRow(min, 3);
        assertEquals("3K", selected(min));
        // After 3K is chosen, max lists only values strictly above it: five entries, 4K to 8K.
        assertEquals(List.of("4K", "5K", "6K", "7K", "8K"), max.getItems());
        // The rebuilt max wheel starts at its first entry, so two rows down from 4K gives 6K.
        tapRow(max, 2);
        host.findViewById(R.id.confirm_btn).performClick();
        assertEquals("3K", picked[0]);
        assertEquals("6K", picked[1]);
    }

    @Test
    public void hrSalaryMaxListFollowsTheMin() throws Exception {
        Activity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<String> mins = new ArrayList<>();
        List<String> maxes = new ArrayList<>();
        // The mins run from 1000 to 10000, and each max sits one step above the min at the same
        // index (2000 to 11000).
        for (int i = 1; i <= 10; i++) {
            mins.add(i * 1000 + "");
            maxes.add((i + 1) * 1000 + "");
        }
        String[] picked = new String[2];
        new AlertViewSalary("期望薪资", host, mins, maxes, (min, max) -> {
            picked[0] = min;
            picked[1] = max;
        }).show();
        idle();
        View min = host.findViewById(R.id.year);
        View max = host.findViewById(R.id.month);
        // Two rows down from 1000 gives 3000.
        tapRow(min, 2);
        assertEquals("3000", selected(min));
        assertEquals("4000", ((LoopViewForSalary) max).getItems().get(0));
        // The max wheel is never touched, so confirming hands back its first entry, 4000.
        host.findViewById(R.id.btnSubmit).performClick();
        assertEquals("3000", picked[0]);
        assertEquals("4000", picked[1]);
    }

    @Test
    public void dayWheelFollowsTheMonthSoFebruaryEndsAtItsLastDay() throws Exception {
        Activity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        String[] picked = new String[1];
        // A year range of 2024 to 2024 offers only 2024; the two flags are passed as they stand.
        new cn.telveza.recruit.wigt.datepicker.AlertViewWithToday("选择日期", host, 2024, 2024, true, false,
                time -> picked[0] = time).show();
        idle();
        LoopView days = host.findViewById(R.id.day);
        // Starting from day 1, ten taps of three rows move 30 rows and reach 31.
        for (int i = 0; i < 10; i++) {
            tapRow(days, 3);
        }
        assertEquals("31日", selected(days));
        // One row down moves to February, and 2024 is a leap year, so the day list shrinks to 29
        // entries. The selected 31 drops to the new last day.
        tapRow(host.findViewById(R.id.month), 1);
        assertEquals("29日", selected(days));
        host.findViewById(R.id.btnSubmit).performClick();
        assertEquals("2024年02月29日", picked[0]);
    }
}
