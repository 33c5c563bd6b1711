package cn.telveza.recruit.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import cn.telveza.recruit.R;
import cn.telveza.recruit.global.SaveUserData;
import cn.telveza.recruit.ui.MainIndexCompanyTabActivity;
import cn.telveza.recruit.ui2.MainIndexNormalTabActivity;
import cn.telveza.recruit.ui2.normal.detail.JobDetail2Activity;

public class ChatFromJobDetailTest extends ImTestBase {

    /** The seeker taps 沟通 on a job, sends a text in the chat; the HR's message tab then shows it unread. */
    @Test
    public void aSeekerChatsWithTheJobsHrAndTheHrSeesItUnread() {
        hr("13900001201", "李经理");
        String job = postJob("Java开发工程师");
        seeker("13900001301", "张三");
        seekerChats(job, "您好，我想了解一下这个岗位");

        switchTo(SaveUserData.USER_ROLE_COMPANY);
        MainIndexCompanyTabActivity hrMain = start(MainIndexCompanyTabActivity.class, new Intent().putExtra("tabIndex", 3));
        TextView badge = hrMain.findViewById(R.id.main_tab_unread_tv);
        waitUntil("conversation listed", () -> withText(hrMain.getWindow().getDecorView(), "您好，我想了解一下这个岗位") != null);
        // unread: the job card and greeting sent on the first chat, and the seeker's text
        assertEquals("3", badge.getText().toString());
        assertTrue(texts(hrMain.getWindow().getDecorView()).contains("张三"));
    }

    /** A first chat that is recreated (the phone turned) sends its job card and greeting once. */
    @Test
    public void aRecreatedFirstChatSendsItsCardAndGreetingOnce() {
        hr("13900001209", "何经理");
        String job = postJob("Go开发工程师");
        seeker("13900001311", "孙五");
        start(MainIndexNormalTabActivity.class, new Intent().putExtra("tabIndex", 3));
        JobDetail2Activity detail = start(JobDetail2Activity.class, new Intent().putExtra("pk_wpid", job));
        waitUntil("job detail", () -> detail.findViewById(R.id.rightBtnTv).isShown() && ((TextView) detail.findViewById(R.id.jobNameTv)).length() > 0);
        pauseBeforeTap();
        detail.findViewById(R.id.rightBtnTv).performClick();
        waitUntil("chat opened", () -> shadowOf(detail).peekNextStartedActivity() != null);
        ActivityController<CustomConversationActivity> chat = Robolectric.buildActivity(CustomConversationActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        chat.recreate();
        send(chat.get(), "您好，我想了解一下这个岗位");
        chat.pause().stop().destroy();

        switchTo(SaveUserData.USER_ROLE_COMPANY);
        MainIndexCompanyTabActivity hrMain = start(MainIndexCompanyTabActivity.class, new Intent().putExtra("tabIndex", 3));
        TextView badge = hrMain.findViewById(R.id.main_tab_unread_tv);
        waitUntil("conversation listed", () -> withText(hrMain.getWindow().getDecorView(), "您好，我想了解一下这个岗位") != null);
        // unread: the job card and greeting, sent once, and the seeker's text
        assertEquals("3", badge.getText().toString());
    }
}
