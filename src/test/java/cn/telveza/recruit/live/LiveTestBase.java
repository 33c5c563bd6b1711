package cn.telveza.recruit.live;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import cn.telveza.recruit.AppTestBase;
import cn.telveza.recruit.bean.BaseBean;
import cn.telveza.recruit.bean.company.PublicJobSuccessBean;
import cn.telveza.recruit.bean.login.LoginAccessTokenBean;
import cn.telveza.recruit.global.SaveUserData;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.ui.comm.splash.SplashActivity;
import cn.telveza.recruit.util.GsonUtil;
import cn.telveza.recruit.util.SpUtil;

/** Job fair and live tests: the app started from the launcher with a saved session, driven through its views. */
public abstract class LiveTestBase extends AppTestBase {
    private static final AtomicInteger PHONES = new AtomicInteger(6000);
    /** Each test has its own accounts (the stand-in server lives as long as the test JVM). */
    protected final String hrPhone = "1370000" + PHONES.getAndIncrement(), seekerPhone = "1370000" + PHONES.getAndIncrement();

    /** An answer whose data is not read here. */
    public static class Reply extends BaseBean {
    }

    /** The session that the last start saved (each phone of a test is a device; tests switch between them with useSession). */
    protected static LoginAccessTokenBean session;

    /** The launcher with a saved session of the role ("c" seeker, "b" HR), followed to the screen it settles on. */
    protected static Activity start(String role, String phone) {
        SpUtil sp = SpUtil.getInstance(RuntimeEnvironment.getApplication());
        sp.saveBoolean("app_first_launch", true);
        sp.saveString("last_time_login", role);
        session = logIn(phone);
        if ("b".equals(role)) { // a registered, audited HR's states, as its log-in stores them
            session.getData().setFaceIdVerify(true);
            session.getData().setAccountPerfect(true);
            session.getData().setAuthStatus(2);
        }
        sp.saveString("last_time_" + role + "_token_json", GsonUtil.objToJson(session));
        Activity current = Robolectric.buildActivity(SplashActivity.class).setup().get();
        for (Activity next; (next = next(3000)) != null; ) current = next;
        return current;
    }

    /** Acts on the device with that session from here on. */
    protected static void useSession(LoginAccessTokenBean token) {
        SaveUserData.getInstance().saveAccessToken(RuntimeEnvironment.getApplication(), token);
    }

    /** The HR's company and a job it posts (as the HR register and publish screens send them); the job's id. */
    protected static String hrWithJob(String phone, String company, String job) {
        logIn(phone);
        assertNull(post("NoahAccredit/Account/SaveEnterpriseBaseApp", map("EnterpriseName", company, "Abbreviation", company), Reply.class).errCode);
        assertNull(post("NoahAccredit/Account/SaveEnterpriseAccountBaseApp", map("UserName", "李经理", "PositionName", "招聘经理",
                "EnterpriseName", company), Reply.class).errCode);
        PublicJobSuccessBean bean = (PublicJobSuccessBean) post("NoahRecruit/OpenService/V1/WorkPosition/SaveWorkPosition", map(
                "WorkPositionName", job, "CityName", "杭州市", "DistrictName", "西湖区", "MinSalary", "8000", "MaxSalary", "12000",
                "DegreeName", "本科", "WorkTime", 3, "WorkDescription", job + "：负责核心业务"), PublicJobSuccessBean.class).bean;
        return bean.getData().getPK_WPID();
    }

    /** Posts JSON through the app's RequestApi, as requestDataPostJson does; the error code (null on success). */
    protected static Integer postJson(String path, String json) {
        Integer[] err = {null};
        boolean[] done = {false};
        RequestApi.getInstance().postJsonRequest(path, json, new RequestApi.CallbackData() {
            @Override
            public void success(Object obj, String tag) {
                done[0] = true;
            }

            @Override
            public void fail(int errCode, String errMsg, String tag) {
                err[0] = errCode;
                done[0] = true;
            }

            @Override
            public void refreshTokenSuccess() {
            }

            @Override
            public void refreshTokenFailed() {
            }
        }, Reply.class, path);
        waitUntil("answer of " + path, () -> done[0]);
        return err[0];
    }

    /** The screen the app started last, running; null when none was started within ms. */
    protected static Activity next(long ms) {
        long end = System.currentTimeMillis() + ms;
        Intent it;
        while ((it = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) == null || it.getComponent() == null) {
            if (it != null) System.out.println("system screen asked for (not run here): " + it);
            if (System.currentTimeMillis() > end) return null;
            idle();
        }
        Parcel p = Parcel.obtain(); // the system hands the screen a copy of the intent, as a parcel
        it.writeToParcel(p, 0);
        p.setDataPosition(0);
        it = Intent.CREATOR.createFromParcel(p);
        p.recycle();
        try {
            return Robolectric.buildActivity(Class.forName(it.getComponent().getClassName()).asSubclass(Activity.class), it).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    protected static Activity next() {
        Activity a = next(5000);
        assertTrue("no screen was started", a != null);
        return a;
    }

    /** Runs the main looper, its clock 100 ms on (screens start their next one after a delay). */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper (the server answers on OkHttp's threads) until cond holds, at most 10 s. */
    protected static void waitUntil(String what, BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 10000;
        while (!cond.getAsBoolean()) {
            assertTrue("timed out: " + what, System.currentTimeMillis() < end);
            idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A person's tap: a moment after the last one (screens drop taps closer than 800 ms of the wall clock). */
    protected static void tap(View v) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        try {
            Thread.sleep(850);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        v.performClick();
        idle();
    }

    /** Taps the view with the id inside the shown row of the list that holds the text. */
    protected static void tapInRow(RecyclerView rv, String text, int id) {
        waitUntil("row " + text, () -> shows(rv, text));
        for (int i = 0; i < rv.getChildCount(); i++)
            if (shows(rv.getChildAt(i), text)) {
                rv.getChildAt(i).findViewById(id).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
    }

    /** The texts of the shown TextViews under v. */
    protected static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v == null || v.getVisibility() != View.VISIBLE) return out;
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        return out;
    }

    protected static boolean shows(View v, String t) {
        return texts(v).stream().anyMatch(x -> x.contains(t));
    }

    protected static boolean shows(Activity a, String t) {
        return shows(a.getWindow().getDecorView(), t);
    }

    /** The shown view under v whose text is t. */
    protected static View withText(View v, String t) {
        if (v == null || v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && t.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = withText(((ViewGroup) v).getChildAt(i), t);
            if (f != null) return f;
        }
        return null;
    }
}
