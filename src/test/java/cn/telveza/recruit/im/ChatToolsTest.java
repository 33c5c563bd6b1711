/*
 * Exercises a seeker's and an HR's chat tools end to end against the server. It covers common
 * phrases added, edited and sent from the phrase panel, a blank phrase refused, remarks and the
 * blacklist set from chat settings on both sides, report and clear-history, and a default greeting
 * sent into the next chat. Each test builds its parties and jobs through the base class, starts
 * screens with next() and feeds their results back with returnTo. It confirms state in the UI or
 * by posting to the server's query endpoints, with phrases queried as WordsType 2 and greetings as
 * WordsType 1.
 */
package cn.telveza.recruit.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.telveza.recruit.R;
import cn.telveza.recruit.bean.BaseBooleanBean;
import cn.telveza.recruit.bean.UserBaseInfo;
import cn.telveza.recruit.bean.UserCheckBlackExistsBean;
import cn.telveza.recruit.bean.circle.GetPhraseListBean;
import cn.telveza.recruit.bean.im.SayHelloDefaultBean;
import cn.telveza.recruit.bean.job.UserGetIMConnectBean;
import cn.telveza.recruit.global.SaveUserData;
import cn.telveza.recruit.im.ui.AddPhraseActivity;
import cn.telveza.recruit.ui.MainIndexCompanyTabActivity;
import cn.telveza.recruit.ui.normal.detail.JobReportActivity;
import cn.telveza.recruit.ui2.normal.detail.JobDetail2Activity;

/** The tools of a chat (common phrases, chat settings). */
public class ChatToolsTest extends ImTestBase {

    /** Common phrases: added from the chat's phrase panel, edited in the manager, then sent with a tap. */
    @Test
    public void aPhraseIsAddedEditedAndSent() {
        hr("13700002001", "孙经理");
        String job = postJob("测试工程师");
        seeker("13700002051", "周一");
        Activity chat = seekerChats(job, "您好");
        View root = chat.getWindow().getDecorView();

        withText(root, "常用语").performClick();
        chat.findViewById(R.id.addPhraseLl).performClick();
        Activity add = next();
        ((EditText) add.findViewById(R.id.addNewPhraseEt)).setText("请问面试安排在哪天");
        withText(add.getWindow().getDecorView(), "完成").performClick();
        // The add screen's result reaches the chat only through returnTo, because the test builds
        // each screen itself.
        returnTo(chat, add);
        withText(root, "常用语").performClick(); // the panel closed to take the new list
        waitUntil("phrase listed", () -> withText(root, "请问面试安排在哪天") != null);

        chat.findViewById(R.id.managePhraseLl).performClick();
        Activity manage = next();
        View list = manage.getWindow().getDecorView();
        waitUntil("phrases loaded", () -> withText(list, "请问面试安排在哪天") != null);
        // editLl is the first match under the manager's window; with one phrase listed, it edits
        // that phrase.
        list.findViewById(R.id.editLl).performClick();
        Activity edit = next();
        ((EditText) edit.findViewById(R.id.addNewPhraseEt)).setText("请问面试安排在周几");
        withText(edit.getWindow().getDecorView(), "完成").performClick();
        returnTo(manage, edit);
        waitUntil("phrase edited", () -> withText(list, "请问面试安排在周几") != null);
        GetPhraseListBean saved = (GetPhraseListBean) post("NoahAccredit/OpenService/V1/CommonWords/GetWordsListByUser_Catch",
                map("WordsType", 2), GetPhraseListBean.class).bean;
        // One row after the edit shows the edit replaced the phrase rather than adding a second
        // one.
        assertEquals(1, saved.getData().getRows().size());
        // Finishing the manager returns the test to the chat.
        manage.finish();

        withText(root, "常用语").performClick();
        waitUntil("edited phrase offered", () -> withText(root, "请问面试安排在周几") != null);
        ListView phrases = chat.findViewById(R.id.rc_list);
        // Clicks position 0, the only phrase, as a list item click.
        phrases.performItemClick(phrases.getChildAt(0), 0, 0);
        withText(root, "常用语").performClick(); // panel closed: the text can only show as a message
        waitUntil("phrase sent", () -> withText(root, "请问面试安排在周几") != null);
    }

    /** Chat settings: a remark for the HR and the blacklist (in, then out again) land on the server. */
    @Test
    public void settingsKeepRemarkAndBlacklist() {
        hr("13700002002", "钱经理");
        String job = postJob("数据分析师");
        seeker("13700002052", "吴二");
        Activity settings = openSettings(seekerChats(job, "您好"));

        settings.findViewById(R.id.comment_cil).performClick();
        Activity remark = next();
        ((EditText) remark.findViewById(R.id.modRemarkEt)).setText("钱经理-数据岗");
        withText(remark.getWindow().getDecorView(), "确定").performClick();
        // returnTo feeds the remark screen's result back so that settings shows the new remark.
        returnTo(settings, remark);
        assertNotNull(withText(settings.findViewById(R.id.comment_cil), "钱经理-数据岗"));
        // The remark is also checked on the server through the job's IM connection, which carries
        // the enterprise side's remark name.
        UserGetIMConnectBean conn = (UserGetIMConnectBean) post("NoahRecruit/OpenService/v1/WorkPositionConnect/UserGetIMConnect",
                map("PK_WPID", job), UserGetIMConnectBean.class).bean;
        assertEquals("钱经理-数据岗", conn.getData().getEnterprise().getRmarkName());

        View black = settings.findViewById(R.id.add_black_list_cil).findViewById(R.id.switch_compat);
        // Clicked only once enabled, the sign that the blacklist state has loaded.
        waitUntil("blacklist state loaded", black::isEnabled);
        black.performClick();
        waitUntil("blacklisted", () -> "加入成功".equals(ShadowToast.getTextOfLatestToast()));
        // blacklisted asks the server with the enterprise account id from the connection, so the
        // check does not rely on the UI.
        assertTrue(blacklisted(conn));
        // A second click of the same switch takes the HR off the blacklist again.
        black.performClick();
        waitUntil("removed", () -> "移除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(blacklisted(conn));
    }

    /** The phrase editor refuses blank content and saves nothing. */
    @Test
    public void aBlankPhraseIsRefused() {
        seeker("13700002056", "钱七");
        AddPhraseActivity add = start(AddPhraseActivity.class, new Intent());
        ((EditText) add.findViewById(R.id.addNewPhraseEt)).setText("   ");
        withText(add.getWindow().getDecorView(), "完成").performClick();
        waitUntil("refused", () -> "常用语内容不能为空！".equals(ShadowToast.getTextOfLatestToast()));
        // The screen stays open, showing the blank text was refused rather than saved.
        assertFalse(add.isFinishing());
        GetPhraseListBean saved = (GetPhraseListBean) post("NoahAccredit/OpenService/V1/CommonWords/GetWordsListByUser_Catch",
                map("WordsType", 2), GetPhraseListBean.class).bean;
        // The seeker's phrase list is still empty after three spaces were submitted.
        assertTrue(saved.getData().getRows().isEmpty());
    }

    /** The HR's chat settings: a remark for the seeker and the blacklist land on the server. */
    @Test
    @Config(qualifiers = "w360dp-h780dp") // a phone's height: the message tab's list gets room below the header
    public void hrSettingsKeepRemarkAndBlacklist() {
        hr("13700002005", "何经理");
        String job = postJob("财务专员");
        UserBaseInfo seeker = seeker("13700002055", "孔六");
        seekerChats(job, "财务岗还招吗");
        switchTo(SaveUserData.USER_ROLE_COMPANY);
        MainIndexCompanyTabActivity main = start(MainIndexCompanyTabActivity.class, new Intent().putExtra("tabIndex", 3));
        waitUntil("conversation listed", () -> withText(main.getWindow().getDecorView(), "财务岗还招吗") != null);
        tapRow(main.getWindow().getDecorView(), "财务岗还招吗");
        Activity settings = openSettings(next());

        // Here the settings row itself, not a switch inside it, is polled and clicked.
        View black = settings.findViewById(R.id.add_black_list_cil);
        waitUntil("blacklist state loaded", black::isEnabled);
        black.performClick();
        waitUntil("blacklisted", () -> "加入成功".equals(ShadowToast.getTextOfLatestToast()));
        String uid = seeker.getData().getPK_UID();
        // HRCheckBlackExists takes the seeker's user id and answers with a plain boolean.
        assertTrue(((BaseBooleanBean) post("NoahRecruit/OpenService/v1/WorkPositionConnect/HRCheckBlackExists", map("PK_UID", uid), BaseBooleanBean.class).bean).getData());

        settings.findViewById(R.id.comment_cil).performClick();
        Activity remark = next();
        ((EditText) remark.findViewById(R.id.modRemarkEt)).setText("孔六-财务");
        withText(remark.getWindow().getDecorView(), "确定").performClick();
        returnTo(settings, remark);
        // The HR's view of the connection needs both the job id and the seeker's id, and it
        // carries the seeker-side remark under getUser.
        UserGetIMConnectBean conn = (UserGetIMConnectBean) post("NoahRecruit/OpenService/v1/WorkPositionConnect/EnterpriseGetIMConnect",
                map("PK_WPID", job, "PK_UID", uid), UserGetIMConnectBean.class).bean;
        assertEquals("孔六-财务", conn.getData().getUser().getRmarkName());
    }

    /** Chat settings: report opens the job's report form; clearing the history empties the chat. */
    @Test
    public void settingsReportAndClearHistory() {
        hr("13700002003", "郑经理");
        String job = postJob("运维工程师");
        seeker("13700002053", "王三");
        Activity chat = seekerChats(job, "运维岗还招吗");
        Activity settings = openSettings(chat);

        settings.findViewById(R.id.report_cil).performClick();
        // The report screen is not built; only its intent is read from the settings screen, with
        // the job id under id.
        Intent report = shadowOf(settings).getNextStartedActivity();
        assertEquals(JobReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals(job, report.getStringExtra("id"));

        settings.findViewById(R.id.clear_history_cil).performClick();
        // Idles the main looper so the confirmation dialog is shown before its button is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle();
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        waitUntil("cleared", () -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // The message sent at the start vanishing from the chat shows the history was cleared.
        waitUntil("history gone", () -> withText(chat.getWindow().getDecorView(), "运维岗还招吗") == null);
    }

    /** Greeting: chosen in the chat settings, kept on the server, and sent (job name filled in) when the next chat opens. */
    @Test
    public void aChosenGreetingOpensTheNextChat() {
        hr("13700002004", "李经理");
        String first = postJob("产品助理");
        // Two jobs are needed: the greeting is chosen in the first job's chat and must appear when
        // the second job's chat opens.
        String second = postJob("产品经理");
        seeker("13700002054", "赵五");
        Activity settings = openSettings(seekerChats(first, "您好"));
        settings.findViewById(R.id.say_hi_cil).performClick();
        Activity hello = next();
        View page = hello.getWindow().getDecorView();
        waitUntil("greetings listed", () -> withText(page, "您好，我对贵公司的产品助理岗位很感兴趣，期待与您沟通") != null);
        pauseBeforeTap();
        // Greeting rows show the template with the current job's name filled in, so the row is
        // found by the first job's name.
        tapRow(page, "您好，我对贵公司的产品助理岗位很感兴趣，期待与您沟通");
        TextView chosen = hello.findViewById(R.id.selectTv);
        // The chosen label shows the raw template with its ${position} placeholder, which is also
        // the text the server keeps.
        waitUntil("greeting chosen", () -> chosen.getText().toString().equals("您好，我对贵公司的${position}岗位很感兴趣，期待与您沟通"));
        // Polls GetDefault until an entry with isDefault 1 holds exactly that template.
        waitUntil("greeting kept", () -> ((SayHelloDefaultBean) post("NoahAccredit/OpenService/V1/CommonWords/GetDefault", map("WordsType", 1), SayHelloDefaultBean.class).bean)
                .getData().stream().anyMatch(g -> g.getIsDefault() == 1 && g.getTestContent().equals(chosen.getText().toString())));

        JobDetail2Activity detail = start(JobDetail2Activity.class, new Intent().putExtra("pk_wpid", second));
        waitUntil("job detail", () -> detail.findViewById(R.id.rightBtnTv).isShown() && ((TextView) detail.findViewById(R.id.jobNameTv)).length() > 0);
        pauseBeforeTap();
        detail.findViewById(R.id.rightBtnTv).performClick();
        waitUntil("chat opened", () -> shadowOf(detail).peekNextStartedActivity() != null);
        View chat = next().getWindow().getDecorView();
        // Expects the template with ${position} replaced by 产品经理, the second job's name.
        waitUntil("greeting sent", () -> withText(chat, "您好，我对贵公司的产品经理岗位很感兴趣，期待与您沟通") != null);
    }

    /** Taps the chat's top-bar menu, which opens the chat settings. */
    private static Activity openSettings(Activity chat) {
        ((ViewGroup) chat.findViewById(R.id.option_menu_ll)).getChildAt(0).performClick();
        // next() builds the settings screen from the intent the menu click started.
        return next();
    }

    /**
     * Asks UserCheckBlackExists with the connection's enterprise account id and returns the
     * answer's connect-black flag.
     */
    private static boolean blacklisted(UserGetIMConnectBean conn) {
        return ((UserCheckBlackExistsBean) post("NoahRecruit/OpenService/v1/WorkPositionConnect/UserCheckBlackExists",
                map("PK_EAID", conn.getData().getEnterprise().getEnterpriseAccountID()), UserCheckBlackExistsBean.class).bean).getData().isConnectBlack();
    }

    /** Hands a finished screen's result to the screen that started it, as the system does. */
    private static void returnTo(Activity parent, Activity child) {
        // Waits for the child to finish before reading its result code and intent.
        waitUntil("screen closed", child::isFinishing);
        // Delivers the child's result to the parent under the child's own start intent.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        // An always-true condition still idles the main looper once, so the parent handles the
        // result before the test goes on.
        waitUntil("result handled", () -> true);
    }
}
