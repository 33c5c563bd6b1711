package cn.telveza.recruit.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import cn.telveza.recruit.AppTestBase;
import cn.telveza.recruit.ui.comm.splash.SplashActivity;
import cn.telveza.recruit.util.GsonUtil;
import cn.telveza.recruit.util.SpUtil;

/** Reaches a main screen from the launcher with a saved session, as a returning user does. */
abstract class MainScreenTestBase extends AppTestBase {
    static Activity startWithSession(String role, String phone) throws Exception {
        SpUtil sp = SpUtil.getInstance(RuntimeEnvironment.getApplication());
        sp.saveBoolean("app_first_launch", true);
        sp.saveString("last_time_login", role);
        cn.telveza.recruit.bean.login.LoginAccessTokenBean token = logIn(phone);
        if ("b".equals(role)) { // a registered, audited HR's states, as its log-in stores them
            token.getData().setFaceIdVerify(true);
            token.getData().setAccountPerfect(true);
            token.getData().setAuthStatus(2);
        }
        sp.saveString("last_time_" + role + "_token_json", GsonUtil.objToJson(token));
        return follow(Robolectric.buildActivity(SplashActivity.class).setup().get());
    }

    /** Follows the started screens until one starts no other. */
    static Activity follow(Activity current) throws Exception {
        for (int i = 0; i < 5; i++) {
            settle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null) {
                break;
            }
            current = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                    .setup().get();
        }
        return current;
    }

    /** Runs the main looper while the stand-in server answers on OkHttp's threads. */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        awaitRequests();
    }

    /** Taps the tab and checks that its fragment, of the given class, is the one on screen. */
    static void tapTab(FragmentActivity main, int tabId, int index, Class<? extends Fragment> fragmentClass) throws Exception {
        main.findViewById(tabId).performClick();
        settle();
        Fragment tab = main.getSupportFragmentManager().findFragmentByTag("tab" + index);
        assertEquals(fragmentClass, tab.getClass());
        assertTrue(tab.isVisible() && tab.requireView().isShown());
        assertTrue(main.findViewById(tabId).isSelected());
        for (Fragment other : main.getSupportFragmentManager().getFragments()) {
            if (other != tab && other.getTag() != null && other.getTag().startsWith("tab")) {
                assertTrue(other.isHidden());
            }
        }
    }
}
