/*
 * Checks that the HR message tab's job chooser filters conversations. Two seekers each chat about
 * a different job from one HR. The HR's main screen then opens on tab index 3 and waits until both
 * conversations are listed. Tapping msgRecruit_ssb offers the jobs, and picking one must leave
 * only that job's conversation.
 */
package cn.telveza.recruit.im;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.annotation.Config;

import cn.telveza.recruit.R;
import cn.telveza.recruit.global.SaveUserData;
import cn.telveza.recruit.ui.MainIndexCompanyTabActivity;

@Config(qualifiers = "w360dp-h780dp") // a phone's height, so the list shows both conversations
public class MessageTabRulesTest extends ImTestBase {

    /** The HR message tab's job chooser keeps only the conversations about the chosen job. */
    @Test
    public void choosingAJobKeepsOnlyItsConversations() {
        hr("13900001207", "陈经理");
        String java = postJob("后端开发");
        String design = postJob("视觉设计");
        seeker("13900001307", "褚一");
        seekerChats(java, "后端岗位还招吗");
        seeker("13900001308", "卫二");
        seekerChats(design, "设计岗位还招吗");

        // The HR's screen is started under the company role, after the setup calls made as
        // seekers.
        switchTo(SaveUserData.USER_ROLE_COMPANY);
        MainIndexCompanyTabActivity main = start(MainIndexCompanyTabActivity.class, new Intent().putExtra("tabIndex", 3));
        View root = main.getWindow().getDecorView();
        waitUntil("both listed", () -> withText(root, "后端岗位还招吗") != null && withText(root, "设计岗位还招吗") != null);
        main.findViewById(R.id.msgRecruit_ssb).performClick();
        waitUntil("jobs offered", () -> withText(root, "视觉设计") != null);
        tapRow(root, "视觉设计");
        // The list is reloaded after the pick, so the test waits for the other job's message to go
        // before asserting on both messages.
        waitUntil("filtered", () -> withText(root, "后端岗位还招吗") == null);
        assertNotNull(withText(root, "设计岗位还招吗"));
        assertNull(withText(root, "后端岗位还招吗"));
    }
}
