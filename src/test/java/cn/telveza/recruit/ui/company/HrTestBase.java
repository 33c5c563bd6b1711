package cn.telveza.recruit.ui.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import cn.telveza.recruit.AppTestBase;
import cn.telveza.recruit.bean.BaseJsonBean;
import cn.telveza.recruit.bean.GetEnterpriseBaseAppBean;
import cn.telveza.recruit.bean.company.SaveEnterpriseAccountBaseAppBean;
import cn.telveza.recruit.bean.login.LoginAccessTokenBean;
import cn.telveza.recruit.ui.MainIndexCompanyTabActivity;
import cn.telveza.recruit.ui.comm.splash.SplashActivity;
import cn.telveza.recruit.util.GsonUtil;
import cn.telveza.recruit.util.SpUtil;

/** HR jobs: seekers with resumes saved first, then an HR of a company started from the launcher. */
public abstract class HrTestBase extends AppTestBase {

    /** A seeker registers (simple base with an intention), then adds work and education as the resume screens do. */
    protected static void seeker(String phone, String name, String intention, String company, String degree, int degreeLevel) {
        logIn(phone);
        assertNull(post("NoahAccredit/Account/SaveUserResumeSimpleBase", map("Name", name, "Sex", 1, "Birthday", "1995-05-01",
                "ApplyStatus", 1, "WorkTime", "2018-07"), BaseJsonBean.class).errMsg);
        assertNull(post("NoahAccredit/OpenService/V1/PersonalUser/SaveUserResumePositionPurposeExperience", map("PositionName", intention,
                "SalaryMin", 8000, "SalaryMax", 12000), BaseJsonBean.class).errMsg);
        assertNull(post("NoahAccredit/OpenService/V1/PersonalUser/SaveUserResumeWorkExperience", map("CompanyName", company,
                "PositionName", intention, "BeginTime", "2018-07", "EndTime", ""), BaseJsonBean.class).errMsg);
        assertNull(post("NoahAccredit/OpenService/V1/PersonalUser/SaveUserResumeEducationExperience", map("SchoolName", "江城大学",
                "DegreeName", degree, "DegreeLevel", degreeLevel, "BeginTime", "2014-09", "EndTime", "2018-07"), BaseJsonBean.class).errMsg);
    }

    /** An HR account and its company, saved as HR registration does, stored as a saved HR session. */
    protected static void hr(String phone, String company) {
        LoginAccessTokenBean token = logIn(phone);
        assertNull(post("NoahAccredit/Account/SaveEnterpriseAccountBaseApp", map("UserName", "王经理", "PositionName", "招聘经理",
                "ReceiveMailbox", "hr@example.com", "EnterpriseName", company), SaveEnterpriseAccountBaseAppBean.class).errMsg);
        assertNull(post("NoahAccredit/Account/SaveEnterpriseBaseApp", map("EnterpriseName", company, "Abbreviation", company,
                "ProfessionID", "1", "Scale", 2, "Capital", 1), GetEnterpriseBaseAppBean.class).errMsg);
        token.getData().setFaceIdVerify(true); // a registered, audited HR's states, as its log-in stores them
        token.getData().setAccountPerfect(true);
        token.getData().setAuthStatus(2);
        SpUtil sp = SpUtil.getInstance(RuntimeEnvironment.getApplication());
        sp.saveBoolean("app_first_launch", true);
        sp.saveString("last_time_login", "b");
        sp.saveString("last_time_b_token_json", GsonUtil.objToJson(token));
    }

    /** Starts the app from its launcher and follows the screens it starts until the HR main screen. */
    protected static MainIndexCompanyTabActivity startHrApp() throws Exception {
        Activity current = Robolectric.buildActivity(SplashActivity.class).setup().get();
        for (int i = 0; i < 5 && !(current instanceof MainIndexCompanyTabActivity); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            current = next(Activity.class);
        }
        assertEquals(MainIndexCompanyTabActivity.class, current.getClass());
        return (MainIndexCompanyTabActivity) current;
    }

    /** Starts the activity that the app last asked to start (expected of class type). */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Class<T> type) throws Exception {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError("no activity started; expected " + type.getSimpleName());
        }
        Class<? extends Activity> c = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        assertTrue(c.getName() + " is no " + type.getName(), type.isAssignableFrom(c));
        return (T) Robolectric.buildActivity(c, next).setup().get();
    }

    /** Runs the main looper (while OkHttp answers on its own threads) until the condition holds. */
    protected static List<String> shown = new ArrayList<>();

    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what + "; on screen: " + shown);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static long lastTap;

    /** A tap at a person's pace (the app drops taps less than 0.8 s, on some buttons 1 s, after the one before). */
    protected static void tap(View v) throws InterruptedException {
        Thread.sleep(Math.max(850, lastTap + 1050 - System.currentTimeMillis()));
        shadowOf(Looper.getMainLooper()).idle();
        v.performClick();
        lastTap = System.currentTimeMillis();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The last shown view with the id (the top one when dialogs stack their views in the window). */
    protected static View top(Activity a, int id) {
        List<View> found = new ArrayList<>();
        collect(a.getWindow().getDecorView(), id, found);
        return found.isEmpty() ? null : found.get(found.size() - 1);
    }

    private static void collect(View v, int id, List<View> out) {
        if (v.getVisibility() != View.VISIBLE || v.getParent() == null && v != v.getRootView()) {
            return;
        }
        if (v.getId() == id) {
            out.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), id, out);
            }
        }
    }

    /** The shown texts under a view. */
    protected static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out;
    }

    /** The rows that the shown lists (RecyclerViews with a quick adapter) hold, of the given type. */
    protected static <T> List<T> rows(View v, Class<T> type) {
        List<T> out = new ArrayList<>();
        if (v.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() instanceof BaseQuickAdapter) {
            for (Object o : ((BaseQuickAdapter<?, ?>) ((RecyclerView) v).getAdapter()).getData()) {
                if (type.isInstance(o)) {
                    out.add(type.cast(o));
                }
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(rows(((ViewGroup) v).getChildAt(i), type));
            }
        }
        return out;
    }

    protected static boolean shows(Activity a, String text) {
        shown = texts(a.getWindow().getDecorView());
        return texts(a.getWindow().getDecorView()).stream().anyMatch(t -> t.contains(text));
    }
}
