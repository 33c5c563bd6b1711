/*
 * Covers both ways a resume reaches the HR in a chat: the seeker sending the online resume from
 * the top bar, and the HR asking for one that the seeker agrees to send as an attachment. A shared
 * deliver step walks through the delivery screen the chat starts. Each test then switches to the
 * other party's chat and opens the resume card.
 */
package cn.telveza.recruit.im;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.telveza.recruit.R;
import cn.telveza.recruit.bean.BaseJsonBean;
import cn.telveza.recruit.ui.comm.cpss.DocPreviewActivity2;
import cn.telveza.recruit.ui.comm.share.ResumeDeliverActivity;

public class ChatResumeTest extends ChatTestBase {

    /** The delivery screen that the chat opened: past the completeness prompt, the resume chosen with pick, then 确定. */
    private static void deliver(Activity chat, int pick) {
        // Peeks rather than takes the started intent, leaving it for next() to build the screen.
        waitUntil("deliver screen", () -> shadowOf(chat).peekNextStartedActivity() != null);
        Activity deliver = next();
        assertEquals(ResumeDeliverActivity.class, deliver.getClass());
        waitUntil("completeness prompt", () -> dialogText(R.id.content_tv) != null);
        // Taps the prompt's left button; the dialog shown after it is the resume chooser.
        tapInDialog(R.id.leftBtnTv);
        Dialog choose = ShadowDialog.getLatestDialog();
        // A pick of 0 keeps the chooser's own selection; any other value is the id of a view
        // inside resumeInclude to click first.
        if (pick != 0) choose.findViewById(R.id.resumeInclude).findViewById(pick).performClick();
        choose.findViewById(R.id.confirmBtn).performClick();
        // Delivery is done when a dialog other than the chooser is the latest one and it holds a
        // close_iv view.
        waitUntil("delivered", () -> ShadowDialog.getLatestDialog() != choose && ShadowDialog.getLatestDialog().findViewById(R.id.close_iv) != null);
    }

    /** The seeker sends the online resume from the chat's top bar; the HR's chat shows the card, which opens the resume. */
    @Test
    public void theSeekerSendsTheOnlineResume() {
        hr("13700001005", "郭经理");
        String job = postJob("UI设计师");
        // The seeker's user id is kept to check that the resume screen opened from the HR's card
        // belongs to this seeker.
        String seekerId = seeker("13700001006", "何三").getData().getPK_UID();
        CustomConversationActivity chat = seekerChats(job, "您好，我想投递设计岗");
        chat.findViewById(R.id.chat_top_send_rl).performClick();
        deliver(chat, 0);
        waitUntil("card sent", () -> withText(root(chat), "何三的在线简历") != null);

        Activity hrChat = hrChat("何三");
        tapInCard(hrChat, "何三的在线简历", R.id.tapLookTv);
        Activity cv = next();
        assertEquals(seekerId, cv.getIntent().getStringExtra("PK_UID"));
        waitUntil("resume shown", () -> withText(root(cv), "何三") != null);
    }

    /** The HR asks for a resume; the seeker agrees and sends the attachment resume; both sides see it delivered. */
    @Test
    public void theHrAsksForAResumeAndGetsTheAttachment() {
        hr("13700001007", "马经理");
        String job = postJob("财务专员");
        seeker("13700001008", "罗四");
        // Registers an attachment resume at the server's files/luo.pdf, so the chooser has an
        // attachment to pick and the HR's preview can be matched against that URL.
        post("NoahAccredit/OpenService/V1/PersonalUser/AppUploadResumeAccessory", map("AccessoryName", "罗四简历.pdf",
                "AccessoryUrl", System.getProperty("recruit.server") + "files/luo.pdf", "AccessoryType", "pdf", "AccessorySize", "1024"), BaseJsonBean.class);
        seekerChats(job, "您好，财务岗还招吗");

        Activity hrChat = hrChat("罗四");
        hrChat.findViewById(R.id.chat_top_send_rl).performClick();
        waitUntil("request sent", () -> withText(root(hrChat), "等待对方回复") != null);

        // seekerChat switches back to the seeker role, closing the HR's screens first.
        Activity chat = seekerChat("马经理");
        tapInCard(chat, "我想要一份你的简历，你是否同意？", R.id.sendResumeTv);
        deliver(chat, R.id.itemRl);
        waitUntil("answered", () -> withText(root(chat), "罗四的附件简历") != null && withText(root(chat), "已发送简历") != null
                && withText(root(chat), "附件简历已送达，") != null);

        Activity hrAgain = hrChat("罗四");
        waitUntil("answer shown", () -> withText(root(hrAgain), "对方附件简历已送达，") != null && withText(root(hrAgain), "已发送简历") != null);
        tapInCard(hrAgain, "罗四的附件简历", R.id.tapLookTv);
        // the document reader is asked for the uploaded file
        Intent doc = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DocPreviewActivity2.class.getName(), doc.getComponent().getClassName());
        // The preview gets the exact URL registered for the attachment under fileUrl.
        assertEquals(System.getProperty("recruit.server") + "files/luo.pdf", doc.getStringExtra("fileUrl"));
    }
}
