package cn.telveza.recruit.im;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import cn.telveza.recruit.R;
import cn.telveza.recruit.bean.UserReplyHrRecordBean;

public class ChatExchangeTest extends ChatTestBase {

    /** In the WeChat exchange sheet shown last: 修改, the number typed in, 保存; returns the sheet. */
    private static Dialog typeWechat(String number) {
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.fixTv).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.editEt)).setText(number);
        tapInDialog(R.id.saveBtn);
        return sheet;
    }

    /** The HR asks for the seeker's phone; the seeker agrees and sends it; the HR's chat shows it delivered and opens it to call. */
    @Test
    public void aPhoneExchangeRequestIsAccepted() {
        hr("13700001001", "赵经理");
        String job = postJob("前端开发工程师");
        seeker("13700001002", "陈一");
        seekerChats(job, "您好，前端岗还招吗");

        Activity hrChat = hrChat("陈一");
        hrChat.findViewById(R.id.chat_top_phone_rl).performClick();
        waitUntil("request sent", () -> withText(root(hrChat), "我想与您交换电话，期待回复") != null);

        Activity chat = seekerChat("赵经理");
        tapInCard(chat, "对方想要和你交换电话，你是否同意？", R.id.sendResumeTv);
        assertEquals("您的电话号：13700001002", dialogText(R.id.showPhoneTv));
        tapInDialog(R.id.rightBtn);
        waitUntil("phone sent", () -> withText(root(chat), "已发送电话") != null && withText(root(chat), "已成功发送电话，") != null);
        UserReplyHrRecordBean records = (UserReplyHrRecordBean) post("NoahRecruit/OpenService/V1/WorkPositionConnect/UserGetHandelMsgRecords",
                map(), UserReplyHrRecordBean.class).bean;
        assertEquals(1, records.getData().get(0).getStatus());

        Activity hrAgain = hrChat("陈一");
        waitUntil("answer shown", () -> withText(root(hrAgain), "对方联系电话已送达，") != null && withText(root(hrAgain), "已发送电话") != null);
        tapInCard(hrAgain, "对方联系电话已送达，", R.id.tv_gray_tip_message_click);
        assertEquals("拨打电话给对方：13700001002", dialogText(R.id.callPhoneTv));
    }

    /** The seeker offers to exchange WeChat with a number typed in; the HR agrees with its own; each side then reads the other's number. */
    @Test
    public void aWechatExchangeRequestIsAccepted() {
        hr("13700001003", "孔经理");
        String job = postJob("数据分析师");
        seeker("13700001004", "林二");
        CustomConversationActivity chat = seekerChats(job, "您好，数据岗还招吗");

        chat.findViewById(R.id.chat_top_add_rl).performClick();
        Dialog offer = typeWechat("lin_er_wx");
        assertEquals("您的微信号：lin_er_wx", ((TextView) offer.findViewById(R.id.wechatTv)).getText().toString());
        offer.findViewById(R.id.rightBtn).performClick();
        waitUntil("request sent", () -> withText(root(chat), "我想与您交换微信，期待回复") != null);

        Activity hrChat = hrChat("林二");
        // the chat looks for a pending request a moment after its history loads: the top bar's WeChat mark shows
        waitUntil("history", () -> withText(root(hrChat), "对方想要和你交换微信，你是否同意？") != null);
        waitUntil("WeChat mark", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return hrChat.findViewById(R.id.wechatTopRedDotV).isShown();
        });
        tapInCard(hrChat, "对方想要和你交换微信，你是否同意？", R.id.sendResumeTv);
        typeWechat("kong_hr_wx").findViewById(R.id.rightBtn).performClick();
        waitUntil("wechat sent", () -> withText(root(hrChat), "已发送微信") != null && withText(root(hrChat), "已成功发送微信，") != null);
        tapInCard(hrChat, "已成功发送微信，", R.id.tv_gray_tip_message_click);
        assertEquals("复制微信号：lin_er_wx", dialogText(R.id.copyWechatTv));

        Activity again = seekerChat("孔经理");
        waitUntil("answer shown", () -> withText(root(again), "对方微信已送达，") != null && withText(root(again), "已发送微信") != null);
        tapInCard(again, "对方微信已送达，", R.id.tv_gray_tip_message_click);
        assertEquals("复制微信号：kong_hr_wx", dialogText(R.id.copyWechatTv));
    }

    /** The seeker types a WeChat number in the exchange sheet, closes it unsent, then sends the phone: the HR reads the phone. */
    @Test
    public void aPhoneSentAfterAnUnsentWechatEditCarriesThePhone() {
        hr("13700001021", "钱经理");
        String job = postJob("运维工程师");
        seeker("13700001022", "周三");
        CustomConversationActivity chat = seekerChats(job, "您好，运维岗还招吗");

        chat.findViewById(R.id.chat_top_add_rl).performClick();
        typeWechat("zhou_san_wx").findViewById(R.id.leftBtn).performClick();
        chat.findViewById(R.id.chat_top_phone_rl).performClick();
        waitUntil("phone sent", () -> withText(root(chat), "已成功发送电话，") != null);

        Activity hrChat = hrChat("周三");
        waitUntil("phone shown", () -> withText(root(hrChat), "对方联系电话已送达，") != null);
        tapInCard(hrChat, "对方联系电话已送达，", R.id.tv_gray_tip_message_click);
        assertEquals("拨打电话给对方：13700001022", dialogText(R.id.callPhoneTv));
    }
}
