/*
 * Drives the chat screens of an HR and a seeker who share one process. Each test creates both
 * parties and a posted job through the base class, then acts through the UI. The first test checks
 * the job header at the top of the seeker's chat and that tapping it opens the job detail. The
 * second flips the seeker's dislike switch in chat settings and confirms it on the server. The
 * third switches to the HR role, opens the same chat from the message tab and files a report on
 * the seeker.
 */
package cn.telveza.recruit.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import cn.telveza.recruit.R;
import cn.telveza.recruit.bean.UserCheckBlackExistsBean;
import cn.telveza.recruit.bean.job.UserGetIMConnectBean;
import cn.telveza.recruit.global.SaveUserData;
import cn.telveza.recruit.ui.MainIndexCompanyTabActivity;
import cn.telveza.recruit.ui.normal.detail.JobReportActivity;
import cn.telveza.recruit.ui2.normal.detail.JobDetail2Activity;

/** A chat's job (the header on top of the chat), the seeker's "not interested in this HR's jobs" and the HR's report of a seeker from the chat settings. */
public class ChatJobTest extends ImTestBase {

    /**
     * Clicks the first child of the top-bar menu container; next() then takes the intent that
     * click started and builds the settings screen from it.
     */
    private static Activity openSettings(Activity chat) {
        ((ViewGroup) chat.findViewById(R.id.option_menu_ll)).getChildAt(0).performClick();
        return next();
    }

    /**
     * Depth-first, pre-order search: returns the view itself if it is a RecyclerView, else the
     * first match among its children in index order, or null when the subtree holds none.
     */
    private static RecyclerView firstList(View v) {
        if (v instanceof RecyclerView) return (RecyclerView) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            RecyclerView rv = firstList(((ViewGroup) v).getChildAt(i));
            if (rv != null) return rv;
        }
        return null;
    }

    @Test
    public void theChatShowsItsJobOnTopAndATapOpensIt() {
        hr("13700002101", "冯经理");
        String job = postJob("嵌入式开发");
        seeker("13700002151", "陈一");
        CustomConversationActivity chat = seekerChats(job, "嵌入式岗还招吗");
        // The message list is found under the fragment tagged chat_fragment, so its width can be
        // compared with the header's.
        RecyclerView messages = firstList(chat.getSupportFragmentManager().findFragmentByTag("chat_fragment").getView());
        messages.scrollToPosition(0); // up to the top of the chat
        // The header view exists only once its row is bound, so the test polls after the scroll
        // until it can be found.
        waitUntil("job header", () -> chat.findViewById(R.id.rc_chat_custom_header_ll) != null);
        View header = chat.findViewById(R.id.rc_chat_custom_header_ll);
        assertEquals("嵌入式开发", ((TextView) header.findViewById(R.id.job_name_tv)).getText().toString());
        // postJob posts MinSalary 8000 and MaxSalary 12000, which the header shows joined by a
        // hyphen as 8000-12000.
        assertEquals("8000-12000", ((TextView) header.findViewById(R.id.job_salary_tv)).getText().toString());
        // the header spans the list, as a ListView lays out a header: the whole job name reads beside the salary
        TextView name = header.findViewById(R.id.job_name_tv);
        assertEquals(messages.getWidth(), ((View) header.getParent()).getWidth());
        // The name's drawn width must fit within the TextView's width minus its left and right
        // padding, so the whole name shows.
        assertTrue(name.getPaint().measureText("嵌入式开发") <= name.getWidth() - name.getTotalPaddingLeft() - name.getTotalPaddingRight());
        header.performClick();
        Intent detail = shadowOf(chat).getNextStartedActivity();
        assertEquals(JobDetail2Activity.class.getName(), detail.getComponent().getClassName());
        // The detail screen receives the id returned by postJob under pk_wpid.
        assertEquals(job, detail.getStringExtra("pk_wpid"));
    }

    @Test
    public void theSeekerMarksTheHrsJobsNotInteresting() {
        hr("13700002102", "褚经理");
        String job = postJob("结构工程师");
        seeker("13700002152", "卫二");
        Activity settings = openSettings(seekerChats(job, "您好"));
        View dislike = settings.findViewById(R.id.dislike_it_cil).findViewById(R.id.switch_compat);
        // The switch is clicked only once it is enabled, which the test takes as the sign that the
        // current state has loaded.
        waitUntil("state loaded", dislike::isEnabled);
        dislike.performClick();
        waitUntil("marked", () -> "标记为对TA的岗位不感兴趣".equals(ShadowToast.getTextOfLatestToast()));
        // The server check takes two steps: UserGetIMConnect for the job yields the enterprise
        // account id, which UserCheckBlackExists takes to report the position-black flag.
        UserGetIMConnectBean conn = (UserGetIMConnectBean) post("NoahRecruit/OpenService/v1/WorkPositionConnect/UserGetIMConnect",
                map("PK_WPID", job), UserGetIMConnectBean.class).bean;
        UserCheckBlackExistsBean state = (UserCheckBlackExistsBean) post("NoahRecruit/OpenService/v1/WorkPositionConnect/UserCheckBlackExists",
                map("PK_EAID", conn.getData().getEnterprise().getEnterpriseAccountID()), UserCheckBlackExistsBean.class).bean;
        assertTrue(state.getData().isPositionBlack());
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp") // a phone's height: the message tab's list gets room below the header
    public void theHrReportsTheSeekerFromTheChatSettings() {
        hr("13700002103", "蒋经理");
        String job = postJob("电气工程师");
        seeker("13700002153", "沈三");
        seekerChats(job, "电气岗还招吗");
        // switchTo closes the seeker's screens and leaves IM before the HR's main screen connects.
        switchTo(SaveUserData.USER_ROLE_COMPANY);
        // tabIndex 3 opens the message tab, where the seeker's message labels the conversation row
        // to tap.
        MainIndexCompanyTabActivity main = start(MainIndexCompanyTabActivity.class, new Intent().putExtra("tabIndex", 3));
        waitUntil("conversation listed", () -> withText(main.getWindow().getDecorView(), "电气岗还招吗") != null);
        tapRow(main.getWindow().getDecorView(), "电气岗还招吗");
        Activity settings = openSettings(next());

        settings.findViewById(R.id.report_cil).performClick();
        Activity report = next();
        assertEquals(JobReportActivity.class, report.getClass());
        View page = report.getWindow().getDecorView();
        waitUntil("reasons", () -> withText(page, "虚假简历") != null);
        View reason = withText(page, "虚假简历");
        while (reason.findViewById(R.id.job_report_item_checkbox_tv) == null) reason = (View) reason.getParent();
        pauseBeforeTap();
        reason.findViewById(R.id.job_report_item_checkbox_tv).performClick();
        ((EditText) report.findViewById(R.id.submit_content_et)).setText("简历中的工作经历不实");
        report.findViewById(R.id.job_report_submit_btn).performClick();
        // The report counts as sent once the report screen finishes; the toast then confirms it.
        waitUntil("report sent", report::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }
}
