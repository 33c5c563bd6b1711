package cn.telveza.recruit.live;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import cn.telveza.recruit.R;
import cn.telveza.recruit.ui2.normal.meeting.hall.MtHallActivity;

/** The fairs tab as a person uses it: the star found by its id on screen collects the fair, a finger on 立即参与 opens its hall. */
public class SeekerFairRowTest extends LiveTestBase {
    /** A finger's tap on the middle of the view, delivered through the window as a touch screen does. */
    static void touch(Activity a, View v) {
        v.requestRectangleOnScreen(new android.graphics.Rect(0, 0, v.getWidth(), v.getHeight()), true); // scrolled up to it
        idle();
        pauseBeforeTap();
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        a.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        a.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    @Test
    public void aFairRowsStarCollectsAndItsJoinButtonOpensTheHall() {
        Activity main = start("c", seekerPhone);
        tap(main.findViewById(R.id.main_tab1_tv));
        waitUntil("fair row", () -> shows(main, "2027春季校园双选会"));
        tap(main.findViewById(R.id.startIv));
        waitUntil("collected", () -> "收藏成功！".equals(ShadowToast.getTextOfLatestToast()));
        touch(main, main.findViewById(R.id.recruitBtnTv));
        Activity hall = next();
        while (!(hall instanceof MtHallActivity)) hall = next();
        assertEquals("fair-2027-spring", hall.getIntent().getStringExtra("meetingId"));
    }
}
