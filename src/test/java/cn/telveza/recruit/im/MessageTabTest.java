/*
 * Exercises the message tab from both roles. In the first test, an HR replies from the
 * conversation list, and the seeker's main screen must then show the reply, an unread badge of 1
 * and the HR's name. In the second, the HR's tab must show the smart match row, and tapping it
 * must start that activity. Each test starts a main tab activity with tabIndex 3 and searches
 * views under the window's decor view.
 */
package cn.telveza.recruit.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;

import cn.telveza.recruit.R;
import cn.telveza.recruit.global.SaveUserData;
import cn.telveza.recruit.ui.MainIndexCompanyTabActivity;
import cn.telveza.recruit.ui.company.match.CompanySmartMatchActivity;
import cn.telveza.recruit.ui2.MainIndexNormalTabActivity;

public class MessageTabTest extends ImTestBase {

    /** The HR answers from the message tab's list; the seeker's message tab lists the reply unread, with the tab badge. */
    @Test
    public void aReplyShowsUnreadOnTheOtherPartysMessageTab() {
        hr("13900001202", "王经理");
        String job = postJob("产品经理");
        seeker("13900001302", "李四");
        seekerChats(job, "请问还招人吗");

        switchTo(SaveUserData.USER_ROLE_COMPANY);
        MainIndexCompanyTabActivity hrMain = start(MainIndexCompanyTabActivity.class, new Intent().putExtra("tabIndex", 3));
        waitUntil("conversation listed", () -> withText(hrMain.getWindow().getDecorView(), "请问还招人吗") != null);
        tapRow(hrMain.getWindow().getDecorView(), "请问还招人吗");
        // next() takes the screen the row tap started, the chat, where the reply is sent.
        send(next(), "还在招，欢迎投递");

        switchTo(SaveUserData.USER_ROLE_NORMAL);
        MainIndexNormalTabActivity main = start(MainIndexNormalTabActivity.class, new Intent().putExtra("tabIndex", 3));
        View root = main.getWindow().getDecorView();
        waitUntil("reply listed", () -> withText(root, "还在招，欢迎投递") != null);
        TextView badge = main.findViewById(R.id.main_tab_unread_tv);
        // The single reply is the only unread message, so the badge reads 1.
        assertEquals("1", badge.getText().toString());
        assertTrue(texts(root).contains("王经理"));
    }

    /** The HR's message tab holds the entry to the smart match. */
    @Test
    public void theHrsMessageTabOpensTheSmartMatch() {
        hr("13900001203", "孙经理");
        MainIndexCompanyTabActivity hrMain = start(MainIndexCompanyTabActivity.class, new Intent().putExtra("tabIndex", 3));
        View row = hrMain.findViewById(R.id.rl_smart_match);
        // isShown is true only when the view and all its ancestors are visible, so this checks
        // that the row is really on screen, not just in the layout.
        assertTrue(row.isShown());
        row.performClick();
        // getNextStartedActivity returns the intent Robolectric recorded for the click, and only
        // its component's class name is compared.
        assertEquals(CompanySmartMatchActivity.class.getName(), shadowOf(hrMain).getNextStartedActivity().getComponent().getClassName());
    }
}
