/*
 * Checks two refused password log-ins. In one the server turns a wrong password away; in the other
 * the screen stops an empty phone before anything is sent. In both an error toast shows and no
 * further screen starts.
 */
package cn.telveza.recruit.ui.comm.login;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The checks the log-in jobs rest on: the server's refusal and the screen's own refusal. */
public class LoginErrorsTest extends LoginJobTestBase {
    @Test
    public void aWrongPasswordShowsTheServersErrorAndStays() {
        LoginJobsTest.registeredSeeker("13700000004", "abc12345");
        // passwordLogin returns the other-ways screen as Object, hence the cast; this screen must
        // stay open.
        Activity ways = (Activity) LoginJobsTest.passwordLogin("13700000004", "abc99999");
        // Waits 1.5 s so the log-in reply arrives and its toast posts.
        settle(1500);
        assertTrue(ShadowToast.showedToast("账号或密码错误"));
        assertFalse(ways.isFinishing());
        // The other-ways screen's start was already taken by nextOf, so null means nothing opened
        // after the refusal.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void anEmptyPhoneIsRefusedByTheScreenItself() {
        Activity ways = (Activity) LoginJobsTest.passwordLogin("", "abc12345");
        settle(500);
        assertTrue(ShadowToast.showedToast("手机号不能为空"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
