package cn.telveza.recruit.ui.seeker;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

import cn.telveza.recruit.AppTestBase;
import cn.telveza.recruit.R;
import cn.telveza.recruit.bean.job.JobNewsBean;
import cn.telveza.recruit.bean.BaseJsonBean;
import cn.telveza.recruit.bean.company.PublicJobSuccessBean;
import cn.telveza.recruit.bean.BaseBean;
import cn.telveza.recruit.bean.company.SaveEnterpriseAccountBaseAppBean;
import cn.telveza.recruit.ui2.MainIndexNormalTabActivity;
import cn.telveza.recruit.util.SystemWrapperUtil;

/**
 * Seeker tests: an HR account sets up its company and posts jobs through the requests the HR screens make
 * (HrRegisterNewCompanyActivity, HrRegisterInfoActivity, PublishJobNextActivity), then a seeker with a job
 * intention logs in and the app is driven from the seeker main screen.
 */
public abstract class SeekerTestBase extends AppTestBase {
    private static final AtomicInteger PHONES = new AtomicInteger(500);
    /** Each test has its own HR and seeker (the stand-in server lives as long as the test JVM). */
    protected final String hrPhone = "13900000" + PHONES.getAndIncrement(), seekerPhone = "13900000" + PHONES.getAndIncrement();
    /** Province, city (code and name) of the jobs and of the seeker's intention. */
    protected String[] city = {"110000", "北京市", "110100", "北京市"};

    /** A new process has no last tap: the screens' double-tap guard (a static) starts afresh, as the fake clock does. */
    @Before
    public void forgetLastTap() throws Exception {
        Field f = SystemWrapperUtil.class.getDeclaredField("lastClickTime");
        f.setAccessible(true);
        f.setLong(null, 0);
    }

    /** An answer whose data is not read here. */
    public static class Reply extends BaseBean {
    }

    /** The HR's company ("星河科技", 500-999 people) and its account. */
    protected static void hrCompany(String phone) {
        logIn(phone);
        assertNull(post("NoahAccredit/Account/SaveEnterpriseBaseApp", map("EnterpriseName", "星河科技有限公司", "Abbreviation", "星河科技",
                "ProfessionID", "101", "Scale", 3, "Capital", 2, "BusinessLicense", "91110105MA00000000", "BusinessLicenseKey", 0), Reply.class).errCode);
        assertNull(post("NoahAccredit/Account/SaveEnterpriseAccountBaseApp", map("HeadPortrait", "", "UserName", "王经理", "PositionName", "招聘经理",
                "ReceiveMailbox", "hr@example.com", "EnterpriseName", "星河科技有限公司"), SaveEnterpriseAccountBaseAppBean.class).errCode);
    }

    /** Posts a job as PublishJobNextActivity does: in the city, the given district, salary, degree level and experience. */
    protected String postJob(String name, String districtNo, String districtName, int min, int max, int degreeLevel, int workTime) {
        PublicJobSuccessBean bean = (PublicJobSuccessBean) post("NoahRecruit/OpenService/V1/WorkPosition/SaveWorkPosition", map(
                "WorkPositionName", name, "PositionID", "101", "ProvinceNo", city[0], "ProvinceName", city[1], "CityNo", city[2], "CityName", city[3],
                "DistrictNo", districtNo, "DistrictName", districtName, "Address", "建国路88号", "WorkLat", 39.9, "WorkLng", 116.4,
                "MinSalary", String.valueOf(min), "MaxSalary", String.valueOf(max), "SalaryType", 1, "DegreeLevel", degreeLevel, "DegreeName", "本科",
                "WorkTime", workTime, "WorkNature", 1, "WorkSex", 0, "RecruitNumber", 2, "WorkDescription", name + "：负责核心业务开发"), PublicJobSuccessBean.class).bean;
        return bean.getData().getPK_WPID();
    }

    /** A seeker who wants a Java job in the city. */
    protected void seeker(String phone) {
        logIn(phone);
        assertNull(post("NoahAccredit/OpenService/V1/PersonalUser/SaveUserResumePositionPurposeExperience", map("PositionName", "Java开发",
                "PositionID", "101", "CityName", city[3], "CityNo", city[2], "SalaryMin", 5000, "SalaryMax", 10000), BaseJsonBean.class).errCode);
    }

    protected ActivityController<MainIndexNormalTabActivity> mainCtl;

    /** The seeker main screen on a tab, as SplashUtil starts it after a saved session. */
    protected MainIndexNormalTabActivity seekerMain(int tab) {
        Intent it = new Intent(RuntimeEnvironment.getApplication(), MainIndexNormalTabActivity.class).putExtra("tabIndex", tab);
        mainCtl = Robolectric.buildActivity(MainIndexNormalTabActivity.class, it).setup();
        return mainCtl.get();
    }

    /** Another screen covers the main screen: it is paused and stopped, as on a phone. */
    protected void mainCovered() {
        mainCtl.pause().stop();
    }

    /** The covering screen finished: its result reaches the main screen, which then comes back. */
    protected void backToMain(Activity done) {
        assertTrue(done.isFinishing());
        shadowOf(mainCtl.get()).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        mainCtl.resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the activity that the app asked for last, with its intent. */
    protected static Activity next() {
        Intent it = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue("no screen was started", it != null);
        try {
            return Robolectric.buildActivity(Class.forName(it.getComponent().getClassName()).asSubclass(Activity.class), it).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Draws the screen once, as a phone's frame does (views that animate go on in computeScroll). */
    protected static boolean frame(View v) {
        v.draw(new Canvas(Bitmap.createBitmap(Math.max(1, v.getWidth()), Math.max(1, v.getHeight()), Bitmap.Config.ARGB_8888)));
        return true;
    }

    /** Runs the main looper (the server answers on OkHttp's threads) until cond holds, at most 10 s. */
    protected static void waitUntil(String what, BooleanSupplier cond) {
        waitUntil(what, null, cond);
    }

    /** As waitUntil; a timeout shows the texts under v. */
    protected static void waitUntil(String what, View v, BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 10000;
        while (!cond.getAsBoolean()) {
            if (System.currentTimeMillis() >= end) throw new AssertionError("timed out: " + what + (v == null ? "" : " " + texts(v)));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shown row of the list that holds the text; scrolls down to it while the list can scroll. */
    protected static View rowWith(RecyclerView rv, String text) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            for (int i = 0; i < rv.getChildCount(); i++)
                if (shows(rv.getChildAt(i), text)) return rv.getChildAt(i);
            assertTrue("no row " + text + " in " + texts(rv), System.currentTimeMillis() < end);
            if (rv.canScrollVertically(1)) rv.scrollBy(0, Math.max(1, rv.getHeight() / 2));
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Taps the shown row of the list that holds the text. */
    protected static void tapRow(RecyclerView rv, String text) {
        rowWith(rv, text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view with the id inside the shown row of the list that holds the text. */
    protected static void tapInRow(RecyclerView rv, String text, int id) {
        pauseBeforeTap();
        rowWith(rv, text).findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A view the screen builds in code and keeps in a field (no id to find it by). */
    protected static View field(Object screen, String name) {
        try {
            Field f = screen.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return (View) f.get(screen);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The seeker's job ids in one of the "mine" lists, read back from the server. */
    protected static List<String> mine(String path) {
        JobNewsBean bean = (JobNewsBean) post(path, map("PageIndex", 1, "PageSize", 20), JobNewsBean.class).bean;
        List<String> ids = new ArrayList<>();
        bean.getData().getRows().forEach(r -> ids.add(r.getPK_WPID()));
        return ids;
    }

    /** Opens the detail of the job row with that name in the seeker home list. */
    protected static Activity openJob(MainIndexNormalTabActivity main, String name) {
        RecyclerView rv = SeekerHomeTest.list(SeekerHomeTest.homeList(main));
        tapInRow(rv, name, R.id.innerShadow_fl);
        Activity detail = next();
        waitUntil("detail of " + name, () -> shows(detail.getWindow().getDecorView(), name));
        return detail;
    }

    /** Data rows of a list (BaseQuickAdapter). */
    protected static int rows(RecyclerView rv) {
        return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size();
    }

    /** A pull on the refresh layout: its gesture ends in the listener the screen registered. */
    protected static void pull(SwipeRefreshLayout sw) {
        try {
            Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
            f.setAccessible(true);
            sw.setRefreshing(true);
            ((SwipeRefreshLayout.OnRefreshListener) f.get(sw)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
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

    /** Whether some shown text under v contains t. */
    protected static boolean shows(View v, String t) {
        return texts(v).stream().anyMatch(x -> x.contains(t));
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
