package cn.telveza.recruit.im;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import cn.telveza.recruit.AppTestBase;
import cn.telveza.recruit.R;
import cn.telveza.recruit.bean.BaseJsonBean;
import cn.telveza.recruit.bean.GetEnterpriseBaseAppBean;
import cn.telveza.recruit.bean.UserBaseInfo;
import cn.telveza.recruit.bean.company.CompanyBaseUserInfoBean;
import cn.telveza.recruit.bean.company.PublicJobSuccessBean;
import cn.telveza.recruit.bean.company.SaveEnterpriseAccountBaseAppBean;
import cn.telveza.recruit.bean.login.LoginAccessTokenBean;
import cn.telveza.recruit.global.SaveUserData;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui2.MainIndexNormalTabActivity;
import cn.telveza.recruit.ui2.normal.detail.JobDetail2Activity;
import io.rong.imkit.utils.KitRes;

/**
 * IM tests: an HR (company, account, a job) and a seeker, each logged in as the login screens leave it (token and
 * user info with its IM token); the IM connection is made by the main screens. Both parties share the process,
 * so one logs out of IM (as the app's logout does) before the other's main screen connects.
 */
public abstract class ImTestBase extends AppTestBase {
    private static final List<ActivityController<?>> STARTED = new ArrayList<>();

    /** Like a new process: no screen and no IM connection left from the last test. */
    @After
    public void closeAll() {
        leaveIm();
    }

    private static void leaveIm() {
        for (ActivityController<?> c : STARTED) c.pause().stop().destroy();
        STARTED.clear();
        ImUtil.exitIm();
    }

    /** A seeker named name, logged in (role, token, user info) as LoginActivity leaves it. */
    protected static UserBaseInfo seeker(String phone, String name) {
        leaveIm();
        logIn(phone);
        assertNull(post("NoahAccredit/OpenService/V1/PersonalUser/SaveUserResumeBase", map("Name", name), BaseJsonBean.class).errCode);
        UserBaseInfo info = (UserBaseInfo) post("NoahAccredit/OpenService/V1/PersonalUser/GetUser", RequestMapData.getUser(), UserBaseInfo.class).bean;
        SaveUserData.getInstance().saveUserInfo(RuntimeEnvironment.getApplication(), info);
        return info;
    }

    /** An HR named name of company "星河科技", logged in as LoginActivity leaves an HR. */
    protected static CompanyBaseUserInfoBean hr(String phone, String name) {
        leaveIm();
        LoginAccessTokenBean token = logIn(phone);
        SaveUserData.getInstance().setUserRole(SaveUserData.USER_ROLE_COMPANY);
        SaveUserData.getInstance().saveAccessToken(RuntimeEnvironment.getApplication(), token);
        // (their answers carry the saved records, read as the registration screens read them)
        assertNull(post("NoahAccredit/Account/SaveEnterpriseBaseApp", map("EnterpriseName", "星河科技有限公司", "Abbreviation", "星河科技"),
                GetEnterpriseBaseAppBean.class).errCode);
        assertNull(post("NoahAccredit/Account/SaveEnterpriseAccountBaseApp", map("Name", name, "UserName", name, "PositionName", "招聘经理",
                "EnterpriseName", "星河科技有限公司"), SaveEnterpriseAccountBaseAppBean.class).errCode);
        CompanyBaseUserInfoBean info = (CompanyBaseUserInfoBean) post("NoahAccredit/OpenService/V1/PersonalEnterprise/GetBaseEnterprise",
                RequestMapData.getUser(), CompanyBaseUserInfoBean.class).bean;
        SaveUserData.getInstance().saveUserInfo(RuntimeEnvironment.getApplication(), info);
        return info;
    }

    /** The logged-in HR posts a job as PublishJobNextActivity does; returns its id. */
    protected static String postJob(String name) {
        PublicJobSuccessBean bean = (PublicJobSuccessBean) post("NoahRecruit/OpenService/V1/WorkPosition/SaveWorkPosition", map(
                "WorkPositionName", name, "PositionID", "101", "CityNo", "110100", "CityName", "北京市", "DistrictName", "朝阳区",
                "MinSalary", "8000", "MaxSalary", "12000", "DegreeName", "本科", "WorkDescription", name + "：负责业务开发"), PublicJobSuccessBean.class).bean;
        return bean.getData().getPK_WPID();
    }

    /** The logged-in seeker (IM connected by the main screen) taps 沟通 on the job and sends text in the chat that opens. */
    protected static CustomConversationActivity seekerChats(String job, String text) {
        start(MainIndexNormalTabActivity.class, new Intent().putExtra("tabIndex", 3));
        JobDetail2Activity detail = start(JobDetail2Activity.class, new Intent().putExtra("pk_wpid", job));
        waitUntil("job detail", () -> detail.findViewById(R.id.rightBtnTv).isShown() && ((TextView) detail.findViewById(R.id.jobNameTv)).length() > 0);
        pauseBeforeTap();
        detail.findViewById(R.id.rightBtnTv).performClick();
        waitUntil("chat opened", () -> shadowOf(detail).peekNextStartedActivity() != null);
        CustomConversationActivity chat = (CustomConversationActivity) next();
        send(chat, text);
        return chat;
    }

    /** Types text in the chat's input box and taps 发送; waits until the conversation shows it. */
    protected static void send(Activity chat, String text) {
        ((EditText) chat.findViewById(KitRes.id(chat, "rc_edit_text"))).setText(text);
        withText(chat.getWindow().getDecorView(), "发送").performClick();
        waitUntil("message shown", () -> withText(chat.getWindow().getDecorView(), text) != null);
    }

    /** Hands the process to the other party as logging out and in again does: screens closed, IM left, the other role's session. */
    protected static void switchTo(int role) {
        leaveIm();
        SaveUserData.getInstance().setUserRole(role);
    }

    /** Taps the list row (the RecyclerView child) that shows text. */
    protected static void tapRow(View root, String text) {
        View v = withText(root, text);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        v.performClick();
    }

    /** Starts a screen with the intent the app's caller builds. */
    protected static <T extends Activity> T start(Class<T> cls, Intent it) {
        ActivityController<T> c = Robolectric.buildActivity(cls, it.setClass(RuntimeEnvironment.getApplication(), cls)).setup();
        STARTED.add(c);
        return c.get();
    }

    /** Starts the screen that the app asked for last, with its intent. */
    protected static Activity next() {
        Intent it = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue("no screen was started", it != null);
        try {
            ActivityController<? extends Activity> c = Robolectric.buildActivity(Class.forName(it.getComponent().getClassName()).asSubclass(Activity.class), it).setup();
            STARTED.add(c);
            return c.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper (the server answers on OkHttp's threads) until cond holds, at most 10 s. */
    protected static void waitUntil(String what, BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 10000;
        while (!cond.getAsBoolean()) {
            assertTrue("timed out: " + what, System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the shown TextViews under v. */
    protected static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v == null || v.getVisibility() != View.VISIBLE) return out;
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        return out;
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
