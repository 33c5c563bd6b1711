/*
 * Starts the app's splash screens on a first launch and checks the consent dialog they show: its
 * agreement links, where accepting leads, and where the privacy link points. The first test
 * follows the accepted dialog through the guide to a login page that stays open. The second uses
 * the splash class in the cn.telveza.recruit.ui package, whose dialog carries its links in a
 * different text view.
 */
package cn.telveza.recruit.ui.comm.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

import cn.telveza.recruit.AppTestBase;
import cn.telveza.recruit.R;
import cn.telveza.recruit.ui.comm.appguide.AppGuideActivity;
import cn.telveza.recruit.ui.comm.dialog.FirstLaunchDialogImpl;
import cn.telveza.recruit.ui.comm.login.LoginActivity;
import cn.telveza.recruit.util.SpUtil;

public class SplashStartTest extends AppTestBase {
    @Test
    public void firstLaunchShowsTheConsentAndOnceAcceptedReachesLoginWithNoSession() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Idling the main looper lets the dialog fragment's pending transaction run, so it can be
        // found by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment consent = splash.getSupportFragmentManager().findFragmentByTag("first_launch_dialog");
        assertTrue(consent instanceof FirstLaunchDialogImpl);

        android.view.View root = consent.getView() != null ? consent.getView()
                : ((androidx.fragment.app.DialogFragment) consent).requireDialog().getWindow().getDecorView();
        // its links lie on the agreements' names
        android.text.Spanned tip = (android.text.Spanned) ((android.widget.TextView) root.findViewById(R.id.contentTv)).getText();
        android.text.style.ClickableSpan[] links = tip.getSpans(0, tip.length(), android.text.style.ClickableSpan.class);
        // Four spans, alternating: even indexes cover the user agreement's title, odd ones the
        // privacy policy's, so each name is linked twice.
        assertEquals(4, links.length);
        for (int i = 0; i < links.length; i++) {
            assertEquals(i % 2 == 0 ? "《用户协议》" : "《隐私政策》",
                    tip.subSequence(tip.getSpanStart(links[i]), tip.getSpanEnd(links[i])).toString());
        }
        root.findViewById(R.id.agree_tv).performClick();
        // Three seconds of looper time let delayed work after the tap run before the started
        // intent is read; by then the accepted consent is saved as app_first_launch true.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(SpUtil.getInstance(splash).getBoolean("app_first_launch", false));
        // The splash itself must have asked for the guide.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(AppGuideActivity.class.getName(), next.getComponent().getClassName());

        // The guide, passed as a job seeker, leads to login: there is no session to restore.
        AppGuideActivity guide = Robolectric.buildActivity(AppGuideActivity.class, next).setup().get();
        Thread.sleep(350); // a person's next tap, past the guide's 300 ms double-tap guard
        guide.findViewById(R.id.normal_user_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent login = shadowOf(guide).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Login is built from the intent the guide started and must not finish right after setup.
        assertTrue(!Robolectric.buildActivity(LoginActivity.class, login).setup().get().isFinishing());
    }

    @Test
    public void theOtherConsentDialogsPrivacyLinkOpensThePrivacyPolicy() {
        cn.telveza.recruit.ui.SplashActivity splash = Robolectric.buildActivity(cn.telveza.recruit.ui.SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        androidx.fragment.app.DialogFragment consent = (androidx.fragment.app.DialogFragment) splash.getSupportFragmentManager().findFragmentByTag("first_launch_dialog");
        // This dialog keeps its links in user_protocol_tv, and the privacy policy is its second
        // span.
        android.widget.TextView tipTv = consent.requireDialog().findViewById(R.id.user_protocol_tv);
        android.text.Spanned tip = (android.text.Spanned) tipTv.getText();
        android.text.style.ClickableSpan[] links = tip.getSpans(0, tip.length(), android.text.style.ClickableSpan.class);
        assertEquals("《隐私政策》", tip.subSequence(tip.getSpanStart(links[1]), tip.getSpanEnd(links[1])).toString());
        // Clicking the span directly asks for a web page screen; its web_url extra must end with
        // the agreement route of type 2 and doubles as the failure message.
        links[1].onClick(tipTv);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertTrue(next.getStringExtra("web_url"), next.getStringExtra("web_url").endsWith("#/agreement?type=2"));
    }
}
