/*
 * Checks that changing an existing job intention's post in the manager saves the new post, and
 * that confirming an empty new intention is refused. The intention is seeded with a direct save
 * call before any screen opens, so the manager lists it when it loads. Confirm buttons are pressed
 * with touch(), which sends a real down/up event pair through the window instead of the tap used
 * elsewhere.
 */
package cn.telveza.recruit.ui.resume;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;

import cn.telveza.recruit.R;
import cn.telveza.recruit.bean.BaseJsonBean;
import cn.telveza.recruit.ui.normal.usercv.ManagerJobIntentionActivity;

/** Job intentions: an intention's post changed in the manager is saved with its message; 确定 with nothing chosen says what is missing. */
public class JobIntentionEditTest extends ResumeTestBase {
    /** A finger's tap on the middle of the view, delivered through the window as a touch screen does. */
    static void touch(Activity a, int id) {
        pauseBeforeTap();
        android.view.View v = a.findViewById(id);
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // The target is the view's centre in window coordinates: its top-left from
        // getLocationInWindow plus half its width and height. For example, a 200×80 view at (40,
        // 600) is hit at (140, 640).
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        // DOWN and UP use the same point and start time, 50 ms apart, so the view sees one short
        // press and not a drag or a long press.
        a.getWindow().getDecorView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        a.getWindow().getDecorView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        // Idling the main looper runs the click and anything it posts before the caller checks the
        // result.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void anIntentionsPostIsChangedAndAnEmptyOneIsRefused() {
        seeker("13900009231");
        // The seeded intention gives the manager one row, with Java开发 as its post.
        post("NoahAccredit/OpenService/V1/PersonalUser/SaveUserResumePositionPurposeExperience", map("PositionID", "101", "PositionName", "Java开发",
                "ProfessionID", "102", "ProfessionName", "计算机软件", "CityNo", "110100", "CityName", "北京", "SalaryMin", "0", "SalaryMax", "0"), BaseJsonBean.class);
        Activity mine = start(Activity.class, new Intent());
        ManagerJobIntentionActivity.launchActivity(mine, 501);
        Activity manager = next(mine);
        waitFor(() -> shows(manager, "Java开发"));
        tapText(manager, "Java开发");
        Activity edit = next(manager);
        waitFor(() -> "Java开发".equals(text(edit, R.id.tv_post)));
        tap(edit, R.id.rl_post);
        Activity post = next(edit);
        waitFor(() -> shows(post, "技术"));
        tapText(post, "技术");
        waitFor(() -> shows(post, "开发/测试"));
        tapText(post, "开发/测试");
        // The post is chosen in three steps, category, then sub-category, then post, and the
        // chosen post is carried back to the edit screen.
        tapText(post, "Android开发");
        back(post, edit);
        touch(edit, R.id.btn_ok);
        back(edit, manager);
        assertEquals("保存成功", toast());
        // The resume is read back to confirm that the first intention now holds the new post.
        assertEquals("Android开发", OnlineResumeTest.resume().getPositionPurposeExperience().get(0).getPositionName());
        waitFor(() -> shows(manager, "Android开发"));

        tap(manager, R.id.btn_add_job_intent_fl);
        Activity add = next(manager);
        // Nothing has been chosen on the new screen. The confirm must show a toast that names the
        // missing post, and the screen must stay open.
        touch(add, R.id.btn_ok);
        assertEquals("请选择意向岗位", toast());
        assertEquals(false, add.isFinishing());
    }
}
