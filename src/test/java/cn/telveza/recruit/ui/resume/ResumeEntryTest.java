/*
 * Checks that the three resume entries on the seeker main screen's fourth tab start the resume
 * screens that the other tests launch directly. Entries and expected activities are paired by
 * index in two parallel arrays, so both must keep the same length and order.
 */
package cn.telveza.recruit.ui.resume;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import cn.telveza.recruit.R;
import cn.telveza.recruit.ui.normal.register.NormalRegisterLocalResumeActivity;
import cn.telveza.recruit.ui.normal.usercv.EditUseCVInfoActivity;
import cn.telveza.recruit.ui.normal.usercv.ManagerJobIntentionActivity;
import cn.telveza.recruit.ui2.MainIndexNormalTabActivity;

/** The seeker's mine tab leads to the resume screens the other tests start. */
public class ResumeEntryTest extends ResumeTestBase {
    @Test
    public void mineTabOpensOnlineResumeIntentionsAndAttachments() {
        seeker("13900009701");
        Activity main = start(MainIndexNormalTabActivity.class, new Intent());
        tap(main, R.id.main_tab4_tv);
        // The entry is looked up and its visibility checked only when it is not null, so the wait
        // holds until the tab's layout has both created and shown it.
        waitFor(() -> main.findViewById(R.id.onlineResumeLl) != null && main.findViewById(R.id.onlineResumeLl).isShown());
        Class<?>[] expected = {EditUseCVInfoActivity.class, ManagerJobIntentionActivity.class, NormalRegisterLocalResumeActivity.class};
        int[] entries = {R.id.onlineResumeLl, R.id.jobIntentionLl, R.id.attachResumeLl};
        for (int i = 0; i < entries.length; i++) {
            // later(1000) runs before each tap, and only the class name of the started Intent is
            // compared, so none of the screens is driven further.
            later(1000);
            tap(main, entries[i]);
            // getNextStartedActivity takes the Intent off the queue, so each pass reads the start
            // caused by its own tap.
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(expected[i].getName(), started.getComponent().getClassName());
        }
    }
}
