/*
 * Checks that Robolectric starts the app's own Application from the manifest with its static
 * screen and version values filled and a default EventBus available, and that the Application can
 * finish every activity made so far. The @After in AppTestBase clears the process singletons
 * between the two tests.
 */
package cn.telveza.recruit.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import cn.telveza.recruit.AppTestBase;

public class ApplicationStartTest extends AppTestBase {
    @Test
    public void applicationStartsFromTheManifest() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof NZPApplication);
        // assertSame, not equals: the static handle must be the very object Robolectric made for
        // this test.
        assertSame(RuntimeEnvironment.getApplication(), NZPApplication.getInstance());
        assertTrue(NZPApplication.SCREEN_WIDTH > 0 && NZPApplication.SCREEN_DENSITY > 0);
        assertTrue(EventBus.getDefault() != null);
    }

    @Test
    public void removeAllActivityFinishesEveryLiveActivity() {
        // Plain Activity instances, not the app's own screens, taken only to onCreate:
        // removeAllActivity must still reach both.
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).create();
        ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).create();
        NZPApplication.getInstance().removeAllActivity();
        assertTrue(first.get().isFinishing());
        assertTrue(second.get().isFinishing());
        // Also checks that the static version code equals the build's.
        assertEquals(cn.telveza.recruit.BuildConfig.VERSION_CODE, NZPApplication.VERSION_CODE);
    }
}
