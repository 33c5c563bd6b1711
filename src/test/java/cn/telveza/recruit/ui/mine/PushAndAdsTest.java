/*
 * Drives the app's start chain one screen at a time, with a saved session already written to
 * preferences. startFollowing builds each activity and lets the main looper run its delayed posts.
 * It then takes the intent that screen started and builds that class next. The two tests compare
 * the list of classes met against expected chains: one from a plain splash start, and one from a
 * vendor push click whose message body carries a page URL. Each step reads the application's
 * started-activity queue, so a screen must be set up and settled before its next intent is taken.
 */
package cn.telveza.recruit.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.android.agoo.common.AgooConstants;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import cn.telveza.recruit.base.SchemeFilterActivity;
import cn.telveza.recruit.push.MfrMessageActivity;
import cn.telveza.recruit.ui.comm.WebViewDetailActivity;
import cn.telveza.recruit.ui.comm.splash.SplashActivity;
import cn.telveza.recruit.ui2.MainIndexNormalTabActivity;
import cn.telveza.recruit.ui2.adNetwork.ADSuyiInitAndLoadSplashAdActivity;
import cn.telveza.recruit.util.GsonUtil;
import cn.telveza.recruit.util.SpUtil;

/** A seeker with a saved session: the start goes through the network splash ad, and a push click opens its target. */
public class PushAndAdsTest extends MineTestBase {
    /** Starts the first screen with a saved seeker session and follows each started screen; returns the classes met. */
    private static List<Class<?>> startFollowing(Class<? extends Activity> first, Intent intent) throws Exception {
        // The preferences are written before any screen is built, so the splash finds a stored
        // session instead of sending the user to log in; logIn's result is kept as JSON under the
        // token key.
        SpUtil sp = SpUtil.getInstance(RuntimeEnvironment.getApplication());
        sp.saveBoolean("app_first_launch", true);
        sp.saveString("last_time_login", "c");
        sp.saveString("last_time_c_token_json", GsonUtil.objToJson(logIn("13900001461")));
        List<Class<?>> met = new ArrayList<>();
        Class<? extends Activity> current = first;
        // At most eight screens are followed, which bounds the loop if screens kept starting one
        // another; the loop also ends as soon as a screen starts nothing, so in the splash test
        // the main screen must start nothing further for the list to hold exactly three classes.
        for (int i = 0; i < 8 && current != null; i++) {
            met.add(current);
            // The intent that started this screen is handed to it, so extras such as the push body
            // travel along the chain.
            Robolectric.buildActivity(current, intent).setup();
            // Three seconds of main-looper time let the screen's delayed posts fire before the
            // real-time settle.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            settle(500);
            // One intent is taken from the queue per screen; any other starts stay queued and are
            // read in later iterations.
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            current = intent == null ? null : Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        }
        return met;
    }

    @Test
    public void theSplashAdAnswersNoAdAndTheMainScreenFollows() throws Exception {
        // A bare intent starts the splash, so no push extras reach the later screens.
        List<Class<?>> met = startFollowing(SplashActivity.class, new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        assertEquals(Arrays.asList(SplashActivity.class, ADSuyiInitAndLoadSplashAdActivity.class, MainIndexNormalTabActivity.class), met);
    }

    @Test
    public void aNotificationClickOpensItsPageThroughTheSplashAndTheMainScreen() throws Exception {
        // The page URL is built from the recruit.server system property, so the test follows
        // whatever server the run points to.
        String page = System.getProperty("recruit.server") + "weekly/report.html";
        // The body is the JSON a notification click carries, with after_open go_custom and the
        // page URL under custom.data.url, which must reach the web screen at the end.
        Intent click = new Intent(RuntimeEnvironment.getApplication(), MfrMessageActivity.class)
                .putExtra(AgooConstants.MESSAGE_BODY, "{\"display_type\":\"notification\",\"msg_id\":\"m1\",\"body\":{\"ticker\":\"周报\",\"title\":\"周报\","
                        + "\"text\":\"本周求职周报\",\"after_open\":\"go_custom\",\"custom\":{\"data\":{\"url\":\"" + page + "\"}}}}");
        List<Class<?>> met = startFollowing(MfrMessageActivity.class, click);
        // Only the ends of the chain are fixed: the click screen and the splash first, the main
        // screen somewhere inside, and the scheme screen followed by the web screen last.
        assertEquals(Arrays.asList(MfrMessageActivity.class, SplashActivity.class), met.subList(0, 2));
        assertTrue(met.toString(), met.contains(MainIndexNormalTabActivity.class));
        assertEquals(Arrays.asList(SchemeFilterActivity.class, WebViewDetailActivity.class), met.subList(met.size() - 2, met.size()));
    }
}
