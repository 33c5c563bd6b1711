package cn.telveza.recruit.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import cn.telveza.recruit.base.SchemeFilterActivity;
import cn.telveza.recruit.ui2.MainIndexNormalTabActivity;
import cn.telveza.recruit.ui2.normal.detail.JobDetail2Activity;

public class SchemeLinkTest extends MainScreenTestBase {
    @Test
    public void aNoahLinkOpensItsScreen() throws Exception {
        Activity main = startWithSession("c", "13900000022");
        assertEquals(MainIndexNormalTabActivity.class, main.getClass());

        // The link carries the job id as the PK_WPID query value, and the filter is expected to
        // pass it on as the "pk_wpid" extra, so "wp-42" must come out unchanged.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("noah://WorkPosition/Detail?PK_WPID=wp-42"));
        SchemeFilterActivity filter = Robolectric.buildActivity(SchemeFilterActivity.class, link).setup().get();
        // The filter screen only routes: it must have finished itself by the end of setup.
        assertTrue(filter.isFinishing());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(JobDetail2Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("wp-42", next.getStringExtra("pk_wpid"));
        // follow keeps going while screens start others, so the detail screen staying last shows
        // that it sent the user nowhere else.
        Activity detail = follow(Robolectric.buildActivity(JobDetail2Activity.class, next).setup().get());
        assertEquals(JobDetail2Activity.class, detail.getClass());
    }
}
