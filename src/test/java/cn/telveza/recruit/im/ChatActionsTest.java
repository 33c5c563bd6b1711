package cn.telveza.recruit.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Test;

import cn.telveza.recruit.R;
import cn.telveza.recruit.bean.UserReplyHrRecordBean;
import cn.telveza.recruit.global.SaveUserData;
import cn.telveza.recruit.im.message.HrSystemInvitationUserMsg;
import cn.telveza.recruit.ui.MainIndexCompanyTabActivity;
import cn.telveza.recruit.ui2.MainIndexNormalTabActivity;
import io.rong.imkit.RongIM;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.InformationNotificationMessage;

public class ChatActionsTest extends ImTestBase {

    /** The HR asks to exchange phones from the chat's top bar; the seeker refuses in the request card; the server holds the answer. */
    @Test
    public void aPhoneExchangeRequestIsRefused() {
        hr("13900001206", "钱经理");
        String job = postJob("销售代表");
        seeker("13900001306", "冯七");
        seekerChats(job, "您好，销售岗还招吗");

        // The HR side is the company main screen opened on tab index 3, where the conversation is
        // found by the seeker's last text.
        switchTo(SaveUserData.USER_ROLE_COMPANY);
        MainIndexCompanyTabActivity hrMain = start(MainIndexCompanyTabActivity.class, new Intent().putExtra("tabIndex", 3));
        waitUntil("conversation listed", () -> withText(hrMain.getWindow().getDecorView(), "您好，销售岗还招吗") != null);
        tapRow(hrMain.getWindow().getDecorView(), "您好，销售岗还招吗");
        Activity hrChat = next();
        // The top bar's phone button sends the request; the wait proves it shows in the HR's own
        // chat before the role changes.
        hrChat.findViewById(R.id.chat_top_phone_rl).performClick();
        waitUntil("request sent", () -> withText(hrChat.getWindow().getDecorView(), "我想与您交换电话，期待回复") != null);

        switchTo(SaveUserData.USER_ROLE_NORMAL);
        MainIndexNormalTabActivity main = start(MainIndexNormalTabActivity.class, new Intent().putExtra("tabIndex", 3));
        // On the seeker's side the row is found by the HR's name instead of the last text.
        waitUntil("conversation listed", () -> withText(main.getWindow().getDecorView(), "钱经理") != null);
        tapRow(main.getWindow().getDecorView(), "钱经理");
        Activity chat = next();
        View root = chat.getWindow().getDecorView();
        waitUntil("request shown", () -> withText(root, "对方想要和你交换电话，你是否同意？") != null);
        // Walks up from the prompt to the first ancestor holding thinAboutTv, so the tap hits the
        // refuse button of this request's card.
        View card = withText(root, "对方想要和你交换电话，你是否同意？");
        while (card.findViewById(R.id.thinAboutTv) == null) card = (View) card.getParent();
        card.findViewById(R.id.thinAboutTv).performClick();
        waitUntil("refused", () -> withText(root, "已拒绝") != null);
        // The query takes no parameters and answers for the logged-in seeker; after a refusal the
        // first record's status is 2, where an accepted exchange reads 1.
        UserReplyHrRecordBean records = (UserReplyHrRecordBean) post("NoahRecruit/OpenService/V1/WorkPositionConnect/UserGetHandelMsgRecords",
                map(), UserReplyHrRecordBean.class).bean;
        assertEquals(2, records.getData().get(0).getStatus());
    }

    /** A system invitation made by its factory is that message, so it goes out with its own tag and card. */
    @Test
    public void theSystemInvitationFactoryMakesThatMessage() {
        // Compares the exact class, not instanceof, so a factory handing back a parent or other
        // message type fails.
        Object invitation = HrSystemInvitationUserMsg.obtain();
        assertEquals(HrSystemInvitationUserMsg.class, invitation.getClass());
    }

    /** A gray-tip notice put into the HR's chat with the seeker leaves the HR's own cached user info as it was. */
    @Test
    public void aGrayTipNoticeLeavesTheHrsOwnUserInfo() {
        hr("13900001207", "吴经理");
        String job = postJob("运营专员");
        // The seeker's user id from its login answer is the target and sender id of the notice
        // inserted below.
        String seekerId = seeker("13900001307", "郑八").getData().getPK_UID();
        seekerChats(job, "您好，运营岗还招吗");

        switchTo(SaveUserData.USER_ROLE_COMPANY);
        MainIndexCompanyTabActivity hrMain = start(MainIndexCompanyTabActivity.class, new Intent().putExtra("tabIndex", 3));
        waitUntil("conversation listed", () -> withText(hrMain.getWindow().getDecorView(), "您好，运营岗还招吗") != null);
        // The notice goes into the HR's local private conversation as if received from the seeker.
        RongIM.getInstance().insertIncomingMessage(Conversation.ConversationType.PRIVATE, seekerId, seekerId,
                new Message.ReceivedStatus(0), InformationNotificationMessage.obtain("对方已查看你的职位"), System.currentTimeMillis(), null);
        // One idle runs the main-thread work the insert posted before the user info is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The HR's current user info must still have no extra once the notice has arrived.
        assertNull(RongUserInfoManager.getInstance().getCurrentUserInfo().getExtra());
    }
}
