/*
 * Checks that a session saved by an earlier log-in takes the launcher straight to the right main
 * screen, one test per role: "c" for a seeker, "b" for HR. A helper stores the role and its token
 * as JSON and starts the splash. It then keeps building whichever activity was last started until
 * none is, and each test checks the class it ends on.
 */
package cn.telveza.recruit.ui.comm.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import cn.telveza.recruit.AppTestBase;
import cn.telveza.recruit.ui.MainIndexCompanyTabActivity;
import cn.telveza.recruit.ui2.MainIndexNormalTabActivity;
import cn.telveza.recruit.util.SpUtil;

public class SplashSessionTest extends AppTestBase {
    /** Follows the started screens from the launcher until one starts no other. */
    private static Activity startWithSession(String role) throws Exception {
        // The first-launch flag and last role are stored before the token, the same keys the login
        // screens write.
        SpUtil sp = SpUtil.getInstance(RuntimeEnvironment.getApplication());
        sp.saveBoolean("app_first_launch", true);
        sp.saveString("last_time_login", role);
        // A real seeker session of the stand-in server, stored where the login screen stores it.
        cn.telveza.recruit.bean.login.LoginAccessTokenBean token = logIn("c".equals(role) ? "13900000010" : "13900000011");
        if ("b".equals(role)) { // a registered, audited HR's states, as its log-in stores them
            token.getData().setFaceIdVerify(true);
            token.getData().setAccountPerfect(true);
            token.getData().setAuthStatus(2);
        }
        String json = cn.telveza.recruit.util.GsonUtil.objToJson(token);
        // The token's key is built from the role, e.g. "last_time_b_token_json" for "b".
        sp.saveString("last_time_" + role + "_token_json", json);
        Activity current = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // At most five hops, each after idling the main looper three seconds so delayed work runs.
        // The loop stops early when nothing was started, and after five hops returns whatever
        // screen it reached.
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            // getNextStartedActivity takes the intent off the application's queue, so each started
            // screen is built only once.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null) {
                break;
            }
            // The started class is loaded by name and built with its own intent, so its extras
            // reach it.
            current = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                    .setup().get();
        }
        return current;
    }

    @Test
    public void aSavedSeekerSessionReachesTheSeekerMainScreen() throws Exception {
        Activity main = startWithSession("c");
        assertNotNull(main);
        assertEquals(MainIndexNormalTabActivity.class, main.getClass());
    }

    @Test
    public void aSavedHrSessionReachesTheHrMainScreen() throws Exception {
        assertEquals(MainIndexCompanyTabActivity.class, startWithSession("b").getClass());
    }
}
