package cn.telveza.recruit.base;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SmokeTest {
    @Test
    public void starts() {
        assertEquals("Recruit", RuntimeEnvironment.getApplication().getString(cn.telveza.recruit.R.string.app_name));
    }
}
