package cn.telveza.recruit;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.robolectric.RuntimeEnvironment;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.telveza.recruit.bean.BaseBean;
import cn.telveza.recruit.bean.BaseJsonBean;
import cn.telveza.recruit.bean.UserLoginPasswordBean;
import cn.telveza.recruit.bean.login.LoginAccessTokenBean;
import cn.telveza.recruit.global.SaveUserData;
import cn.telveza.recruit.net.RequestApi;
import stubserver.RecruitServer;

/**
 * Robolectric tests run the app from its manifest, with base.NZPApplication, against the stand-in
 * server (stubs/stubserver), which the recruit.server setting points the app at. A phone creates
 * the Application once per process; Robolectric creates one per test in the same JVM, so the
 * process-wide singletons are cleared after each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    private static final ByteArrayOutputStream SERVER_LOG = new ByteArrayOutputStream();

    static {
        PrintStream out = System.out;
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                write(new byte[] {(byte) b}, 0, 1);
            }

            // Whole writes are forwarded: the test runner decodes each write alone, so a character
            // split over writes would print as U+FFFD.
            @Override
            public void write(byte[] b, int off, int len) {
                out.write(b, off, len);
                synchronized (SERVER_LOG) {
                    SERVER_LOG.write(b, off, len);
                }
            }
        }, true));
        // Robolectric runs this once per sandbox (each @Config/@GraphicsMode gets its own), but the
        // setting is JVM-wide: one server for the whole run, so every sandbox sees the same data.
        if (System.getProperty("recruit.server") == null) {
            try {
                int port = RecruitServer.start(0).getAddress().getPort();
                System.setProperty("recruit.server", "http://127.0.0.1:" + port + "/");
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Each test starts like a new process: no default EventBus, no session held in memory, no earlier tap. */
    @After
    public void clearProcessState() throws Exception {
        clear(EventBus.class, "defaultInstance");
        clear(cn.telveza.recruit.global.SaveUserData.class, "instance");
        clear(RequestApi.class, "instance");
        clear(cn.telveza.recruit.base.RequestUrl.class, "instance");
        clear(cn.telveza.recruit.util.SpUtil.class, "instance");
        Field lastTap = cn.telveza.recruit.util.SystemWrapperUtil.class.getDeclaredField("lastClickTime");
        lastTap.setAccessible(true);
        lastTap.setLong(null, 0);
        Field clicks = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.setBoolean(null, true);
    }

    /**
     * On a busy machine the stand-in server may still be answering when a fixed wait ends: runs the main
     * looper on (at most 10 s more) until no request is in flight, and once more for their callbacks.
     */
    protected static void awaitRequests() {
        long end = System.currentTimeMillis() + 10000;
        okhttp3.Dispatcher calls = RequestApi.okHttpClient().dispatcher();
        while (calls.runningCallsCount() > 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The pause a person leaves between taps: the app drops taps closer than its window (up to 0.8 s,
     * SystemWrapperUtil) on the real clock, which Robolectric does not fake; a warm JVM taps faster.
     */
    protected static void pauseBeforeTap() {
        try {
            Field lastTap = cn.telveza.recruit.util.SystemWrapperUtil.class.getDeclaredField("lastClickTime");
            lastTap.setAccessible(true);
            long wait = lastTap.getLong(null) + 1000 - System.currentTimeMillis();
            if (wait > 0) {
                Thread.sleep(wait);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void clear(Class<?> owner, String name) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }

    /**
     * The last code that the server's log shows for the phone, as a person would read it; with
     * -DserverLog=FILE, the log of a server started on its own (its output written to FILE) is read too.
     */
    protected static String smsCodeFromServerLog(String phone) {
        String log;
        synchronized (SERVER_LOG) {
            log = SERVER_LOG.toString();
        }
        if (System.getProperty("serverLog") != null) {
            try {
                log += new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(System.getProperty("serverLog"))));
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
        Matcher m = Pattern.compile("SMS code for " + Pattern.quote(phone) + ": (\\d+)").matcher(log);
        String code = null;
        while (m.find()) {
            code = m.group(1);
        }
        return code;
    }

    /** What a RequestApi call handed to its callback. */
    protected static class Answer {
        public Object bean;
        public Integer errCode;
        public String errMsg;
        public boolean refreshed;
        public boolean refreshFailed;
    }

    /** Posts through the app's RequestApi and runs the main looper until the callback is called. */
    protected static Answer post(String path, Map<String, Object> params, Class<? extends BaseBean> clazz) {
        Answer answer = new Answer();
        final boolean[] done = {false};
        RequestApi.getInstance().postRequest(path, params, new RequestApi.CallbackData() {
            @Override
            public void success(Object obj, String tag) {
                answer.bean = obj;
                done[0] = true;
            }

            @Override
            public void fail(int errCode, String errMsg, String tag) {
                answer.errCode = errCode;
                answer.errMsg = errMsg;
                done[0] = true;
            }

            @Override
            public void refreshTokenSuccess() {
                answer.refreshed = true;
                done[0] = true;
            }

            @Override
            public void refreshTokenFailed() {
                answer.refreshFailed = true;
                done[0] = true;
            }
        }, clazz, path);
        long end = System.currentTimeMillis() + 10000;
        while (!done[0] && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        return answer;
    }

    protected static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    /** Logs a new phone number in with the SMS code and stores the token as the login screen does. */
    protected static LoginAccessTokenBean logIn(String phone) {
        assertNull(post("NoahAccredit/OpenService/V1/General/SendVerifyCode", map("TelePhone", phone), BaseJsonBean.class).errCode);
        String code = smsCodeFromServerLog(phone);
        assertNotNull(code);
        Answer answer = post("NoahAccredit/Account/LoginPasswordModel",
                map("LoginType", 2, "LoginName", phone, "LoginVoucher", code), UserLoginPasswordBean.class);
        UserLoginPasswordBean.DataBean data = ((UserLoginPasswordBean) answer.bean).getData();
        LoginAccessTokenBean token = new LoginAccessTokenBean();
        LoginAccessTokenBean.DataBean tokenData = new LoginAccessTokenBean.DataBean();
        tokenData.setCreateTime(System.currentTimeMillis());
        tokenData.setAccessToken(data.getAccessToken());
        tokenData.setRefreshToken(data.getRefreshToken());
        tokenData.setTokenExpiresTime(data.getTokenExpiresTime());
        tokenData.setRefreshTokenExpiresTime(data.getRefreshTokenExpiresTime());
        token.setData(tokenData);
        SaveUserData.getInstance().setUserRole(SaveUserData.USER_ROLE_NORMAL);
        SaveUserData.getInstance().saveAccessToken(RuntimeEnvironment.getApplication(), token);
        return token;
    }
}
