/*
 * Checks that the HR's 沟通过 tab lists a seeker who messaged about a job, together with the job's
 * name, and that tapping the seeker opens the conversation screen with that message in its
 * history.
 */
package cn.telveza.recruit.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Test;

import cn.telveza.recruit.global.SaveUserData;
import cn.telveza.recruit.ui.MainIndexCompanyTabActivity;

public class ContactsListTest extends ImTestBase {

    /** The HR's 沟通过 tab lists the seeker who chatted about the job; a tap opens that chat. */
    @Test
    public void theHrsContactsListOpensTheChat() {
        hr("13900001205", "吴经理");
        String job = postJob("运营专员");
        seeker("13900001305", "郑六");
        seekerChats(job, "我对运营岗位有兴趣");

        switchTo(SaveUserData.USER_ROLE_COMPANY);
        MainIndexCompanyTabActivity main = start(MainIndexCompanyTabActivity.class, new Intent().putExtra("tabIndex", 3));
        View root = main.getWindow().getDecorView();
        View tab = withText(root, "沟通过");
        while (!tab.hasOnClickListeners()) tab = (View) tab.getParent();
        tab.performClick();
        waitUntil("contact listed", () -> withText(root, "郑六") != null && withText(root, "运营专员") != null);
        tapRow(root, "郑六");
        // Peeks so that the intent is left for next() to build the chat screen.
        waitUntil("chat opened", () -> shadowOf(main).peekNextStartedActivity() != null);
        Activity chat = next();
        assertEquals(CustomConversationActivity.class, chat.getClass());
        waitUntil("history shown", () -> withText(chat.getWindow().getDecorView(), "我对运营岗位有兴趣") != null);
        // The opened chat also shows the seeker's name.
        assertNotNull(withText(chat.getWindow().getDecorView(), "郑六"));
    }
}
