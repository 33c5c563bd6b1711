/*
 * Builds and sends the app's private-chat messages through RongIM, and provides a default send
 * callback that stamps sender profile data onto outgoing content. Each send helper creates one
 * content object, sets its content string, and wraps it in a PRIVATE-conversation Message
 * addressed to targetId. It then hands that message to RongIM.getInstance().sendMessage together
 * with the push text, push data and callback. When CallbackAdapter is the callback, its onAttached
 * step decodes the message extra as the connection bean and calls fillUserInfo. fillUserInfo
 * writes user info and a JSON extra onto the content, but only where they are still empty.
 */
package cn.telveza.recruit.im.custom;

import android.net.Uri;
import android.text.TextUtils;

import cn.telveza.recruit.bean.job.UserGetIMConnectBean;
import cn.telveza.recruit.global.SaveUserData;
import cn.telveza.recruit.im.message.ExchangePhoneMessage;
import cn.telveza.recruit.im.message.ExchangeWechatMessage;
import cn.telveza.recruit.im.message.GrayTipMessage;
import cn.telveza.recruit.im.message.HrInviteUserMessage;
import cn.telveza.recruit.im.message.OnlineResumeMessage;
import cn.telveza.recruit.im.message.ResumeMessage;
import cn.telveza.recruit.im.message.WelcomeMessage;
import cn.telveza.recruit.util.GsonUtil;
import cn.telveza.recruit.util.LogUtil;

import io.rong.imkit.RongIM;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

public class CustomMsgUtil {

    /**
     * 交换手机 联系方式
     */
    public static void ExchangePhoneMsg(String targetId, String content, String pushContent, String pushData, IRongCallback.ISendMessageCallback iSendMessageCallback) {
        // A null or empty targetId makes this a silent no-op: nothing is sent and the callback is
        // never called. The other guarded helpers below follow the same rule.
        if (!TextUtils.isEmpty(targetId)) {
            ExchangePhoneMessage exchangePhoneMessage = ExchangePhoneMessage.obtain();
            exchangePhoneMessage.setContent(content);
            Message message = Message.obtain(targetId, Conversation.ConversationType.PRIVATE, exchangePhoneMessage);
            // Push text and push data go to the send call unchanged; results arrive only through
            // iSendMessageCallback.
            RongIM.getInstance().sendMessage(message, pushContent, pushData, iSendMessageCallback);
        }
    }


    /**
     * 交换微信
     */
    public static void ExchangeWechatMsg(String targetId, String content, String pushContent, String pushData, IRongCallback.ISendMessageCallback iSendMessageCallback) {
        if (!TextUtils.isEmpty(targetId)) {
            ExchangeWechatMessage exchangeWechatMessage = ExchangeWechatMessage.obtain();
            exchangeWechatMessage.setContent(content);
            Message message = Message.obtain(targetId, Conversation.ConversationType.PRIVATE, exchangeWechatMessage);
            RongIM.getInstance().sendMessage(message, pushContent, pushData, iSendMessageCallback);
        }
    }


    /**
     * Sends a GrayTipMessage using the same targetId guard and send path as the exchange helpers
     * above.
     */
    public static void GrayTipMessage(String targetId, String content, String pushContent, String pushData, IRongCallback.ISendMessageCallback iSendMessageCallback) {
        if (!TextUtils.isEmpty(targetId)) {
            GrayTipMessage grayTipMessage = GrayTipMessage.obtain();
            grayTipMessage.setContent(content);
            Message message = Message.obtain(targetId, Conversation.ConversationType.PRIVATE, grayTipMessage);
            RongIM.getInstance().sendMessage(message, pushContent, pushData, iSendMessageCallback);
        }
    }


    /**
     * 猎头请用户
     */
    public static void HrInviteUserResumeMsg(String targetId, String content, String pushContent, String pushData, IRongCallback.ISendMessageCallback iSendMessageCallback) {
        if (!TextUtils.isEmpty(targetId)) {
            HrInviteUserMessage hrUser = HrInviteUserMessage.obtain();
            hrUser.setContent(content);
            Message message = Message.obtain(targetId, Conversation.ConversationType.PRIVATE, hrUser);
            RongIM.getInstance().sendMessage(message, pushContent, pushData, iSendMessageCallback);
        }
    }

    /**
     * 结合bean 填充存入融云的user信息
     */
    private static void fillUserInfo(Message message, UserGetIMConnectBean.DataBean userGetIMConnectDataBean) {
        // The content object is changed in place, so whatever is set below stays on the message
        // that triggered onAttached.
        MessageContent messageContent = message.getContent();
        if (userGetIMConnectDataBean != null) {
            String IMConnectID;
            String name;
            String HeadPortrait;
            // Role 2 treats the enterprise entry as the current sender and any other role treats
            // the user entry that way. Only the sender side's id, name and portrait feed the
            // UserInfo built below; for example, role 2 with enterprise id E gives IMConnectID E.
            if (SaveUserData.getInstance().getCurrentUserRole() == 2) {
                IMConnectID = userGetIMConnectDataBean.getEnterprise().getIMConnectID();
                name = userGetIMConnectDataBean.getEnterprise().getName();
                HeadPortrait = userGetIMConnectDataBean.getEnterprise().getHeadPortrait();

                String mToIMConnectID = userGetIMConnectDataBean.getUser().getIMConnectID();
                String name1 = userGetIMConnectDataBean.getUser().getName();
                String headPortrait1 = userGetIMConnectDataBean.getUser().getHeadPortrait();

            } else {
                IMConnectID = userGetIMConnectDataBean.getUser().getIMConnectID();
                name = userGetIMConnectDataBean.getUser().getName();
                HeadPortrait = userGetIMConnectDataBean.getUser().getHeadPortrait();

                String mToIMConnectID = userGetIMConnectDataBean.getEnterprise().getIMConnectID();
                String name1 = userGetIMConnectDataBean.getEnterprise().getName();
                String headPortrait1 = userGetIMConnectDataBean.getEnterprise().getHeadPortrait();
            }

            int connectStatus = -1;
            if (!(message.getContent() instanceof WelcomeMessage)) {
                connectStatus = userGetIMConnectDataBean.getWorkPosition().getConnectStatus();
            }

            Uri meUri = null;
            if (!TextUtils.isEmpty(HeadPortrait)) {
                meUri = Uri.parse(HeadPortrait);
            }
            // Cached user info for this id takes precedence, copied so the cache keeps its extra.
            // Name and avatar come from the bean only on a cache miss, and an empty avatar leaves
            // the Uri null.
            UserInfo userInfos = RongUserInfoManager.getInstance().getUserInfo(IMConnectID);
            if (userInfos == null) {
                userInfos = new UserInfo(IMConnectID, name, meUri);
            } else {
                userInfos = new UserInfo(userInfos.getUserId(), userInfos.getName(), userInfos.getPortraitUri());
            }
            // The whole bean is serialized once and the same JSON is used both as the UserInfo
            // extra and as the TextMessage extra.
            String extraBeanJson = GsonUtil.objToJson(userGetIMConnectDataBean);

            // User info already on the content wins: the bean's user info and extra are attached
            // only when none is set, so a second call leaves the first result in place.
            if (messageContent.getUserInfo() == null) {
                userInfos.setExtra(extraBeanJson);
                messageContent.setUserInfo(userInfos);
            }

            // Text messages also get the JSON as their own extra, but only when that extra is null
            // or empty. sendPrivateMsg sets the extra to pushData, so a non-empty pushData is
            // kept.
            if (messageContent instanceof TextMessage) {
                TextMessage textMessage = (TextMessage) messageContent;
                if (TextUtils.isEmpty(textMessage.getExtra())) {
                    textMessage.setExtra(extraBeanJson);
                }
            }
        } else {
            // A null bean only logs; the content is left untouched.
            LogUtil.showDebug("mUserGetIMConnectBean----null-");
        }
    }

    /**
     * 给出在线简历
     */
    public static void sendOnlineResumeMsg(String targetId, String content, String pushContent, String pushData, IRongCallback.ISendMessageCallback iSendMessageCallback) {
        if (!TextUtils.isEmpty(targetId)) {
            OnlineResumeMessage onlineResumeMessage = OnlineResumeMessage.obtain();
            onlineResumeMessage.setContent(content);
            Message message = Message.obtain(targetId, Conversation.ConversationType.PRIVATE, onlineResumeMessage);
            RongIM.getInstance().sendMessage(message, pushContent, pushData, iSendMessageCallback);
        }
    }

    public static void sendPrivateMsg(String targetId, String content, String pushContent, String pushData, IRongCallback.ISendMessageCallback iSendMessageCallback) {
        // There is no targetId check here, so every call reaches sendMessage. pushData also
        // becomes the TextMessage extra.
        TextMessage textMessage = TextMessage.obtain(content);
        textMessage.setExtra(pushData);
        Message message = Message.obtain(targetId, Conversation.ConversationType.PRIVATE, textMessage);
        RongIM.getInstance().sendMessage(message, pushContent, pushData, iSendMessageCallback);
    }

    /**
     * 发送简历消息
     */
    public static void sendResumeMsg(String targetId, String content, String pushContent, String pushData, IRongCallback.ISendMessageCallback iSendMessageCallback) {
        // Both targetId and content must be non-empty; otherwise nothing is sent and the callback
        // is not called.
        if (!TextUtils.isEmpty(targetId) && !TextUtils.isEmpty(content)) {
            ResumeMessage resumeMessage = ResumeMessage.obtain();
            resumeMessage.setContent(content);
            Message message = Message.obtain(targetId, Conversation.ConversationType.PRIVATE, resumeMessage);
            RongIM.getInstance().sendMessage(message, pushContent, pushData, iSendMessageCallback);
        }
    }

    /**
     * 主动发送 欢迎 消息
     */
    public static void sendWelcomeMsg(String targetId, String content, String pushContent, String pushData, IRongCallback.ISendMessageCallback iSendMessageCallback) {
        // As with resumes, an empty targetId or content skips the send entirely.
        if (!TextUtils.isEmpty(targetId) && !TextUtils.isEmpty(content)) {
            WelcomeMessage welcomeMessage = WelcomeMessage.obtain();
            welcomeMessage.setContent(content);
            Message message = Message.obtain(targetId, Conversation.ConversationType.PRIVATE, welcomeMessage);
            RongIM.getInstance().sendMessage(message, pushContent, pushData, iSendMessageCallback);
        }
    }

    /**
     * Default send callback that logs each stage. Once the message is attached, before it goes out,
     * it parses the message extra as the connection bean and fills user info from it.
     */
    public static class CallbackAdapter implements IRongCallback.ISendMessageCallback {
        /**
         * Only the Message-level extra is read, not the TextMessage extra. An empty extra, or a
         * null result from jsonToObj, skips filling.
         */
        @Override
        public void onAttached(Message message) {
            LogUtil.showDebug("发送消息onAttached：" + message.toString());
            String extra = message.getExtra();
            if (!TextUtils.isEmpty(extra)) {
                UserGetIMConnectBean.DataBean userGetIMConnectDataBean = GsonUtil.jsonToObj(extra, UserGetIMConnectBean.DataBean.class);
                if (userGetIMConnectDataBean != null) {
                    fillUserInfo(message, userGetIMConnectDataBean);
                }
            }
        }

        @Override
        public void onSuccess(Message message) {
            // Logs the user info that ended up on the content, which shows whether onAttached
            // filled it.
            LogUtil.showDebug(message.getContent().getUserInfo() != null ? "成功发送：" + message.getContent().getUserInfo().toString() : "发送消息userInfo为空");
        }

        @Override
        public void onError(Message message, RongIMClient.ErrorCode errorCode) {
            // Errors are only logged; nothing is retried here.
            LogUtil.showDebug("发送消息错误：" + errorCode);
        }
    }


}
