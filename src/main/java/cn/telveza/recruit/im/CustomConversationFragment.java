/*
 * Extends the RongIM conversation screen for recruiting chats: a job header sits above the message
 * list, and custom invitation and exchange messages get their handling status from the backend. A
 * global message interceptor posts EventBus events for unread counts, welcome cards, system
 * notices and exchange results, and updates status fields on loaded custom messages. The connect
 * bean that describes the job, enterprise and user is owned by the host activity and re-read
 * through getIMConnectBean on each use. While its connect status is below zero, sending or
 * receiving tries to create a connect record, using singleSenderMode and soleSenderId (computed
 * from the loaded list) to decide. onCreate installs the click listener, extension modules and
 * listeners, and the teardown callbacks clear these global registrations again.
 */
package cn.telveza.recruit.im;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.telveza.recruit.R;
import cn.telveza.recruit.bean.UserReplyHrRecordBean;
import cn.telveza.recruit.bean.im.UserResumeBean;
import cn.telveza.recruit.bean.job.UserGetIMConnectBean;
import cn.telveza.recruit.bean.job.WelcomeWorkPositionBean;
import cn.telveza.recruit.event.ChatByRecordhistoryRefreshStatusAfterEvent;
import cn.telveza.recruit.event.MsgCompanyUserUnreadEvent;
import cn.telveza.recruit.event.MsgNormalUserUnreadEvent;
import cn.telveza.recruit.event.NotificationCompanySystemMsgEvent;
import cn.telveza.recruit.event.NotificationNormalSystemMsgEvent;
import cn.telveza.recruit.event.ReceiveExchangeWechatMsgHandleEvent;
import cn.telveza.recruit.event.ReceiveMsgRefreshExchangeWechatRedDotStatusEvent;
import cn.telveza.recruit.event.WelcomeMessageReceivedEvent;
import cn.telveza.recruit.global.SaveUserData;
import cn.telveza.recruit.im.custom.CustomMessageListAdapter;
import cn.telveza.recruit.im.message.ExchangePhoneMessage;
import cn.telveza.recruit.im.message.ExchangeWechatMessage;
import cn.telveza.recruit.im.message.GrayTipMessage;
import cn.telveza.recruit.im.message.HrInviteUserMessage;
import cn.telveza.recruit.im.message.HrSystemInvitationUserMsg;
import cn.telveza.recruit.im.message.OnlineResumeMessage;
import cn.telveza.recruit.im.message.ResumeMessage;
import cn.telveza.recruit.im.message.UserWelcomeMessage;
import cn.telveza.recruit.im.message.WelcomeMessage;
import cn.telveza.recruit.im.plugin.CustomExtensionConfig;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.ui.IndexFragHelper;
import cn.telveza.recruit.ui.company.personcv.PersonCvDetailInfoActivity;
import cn.telveza.recruit.ui2.normal.detail.EnterpriseDetail2Activity;
import cn.telveza.recruit.ui2.normal.detail.JobDetail2Activity;
import cn.telveza.recruit.util.GsonUtil;
import cn.telveza.recruit.util.LogUtil;
import cn.telveza.recruit.util.StringBuilderUtil;
import cn.telveza.recruit.util.StringUtil;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.wigt.FlowLayout;

import io.rong.imkit.MessageInterceptor;
import io.rong.imkit.RongIM;
import io.rong.imkit.config.ConversationClickListener;
import io.rong.imkit.config.a;
import io.rong.imkit.conversation.ConversationFragment;
import io.rong.imkit.conversation.MessageListAdapter;
import io.rong.imkit.conversation.extension.IExtensionModule;
import io.rong.imkit.conversation.extension.RongExtensionManager;
import io.rong.imkit.f;
import io.rong.imkit.feature.quickreply.QuickReplyExtensionModule;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.widget.refresh.api.RefreshLayout;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.location.message.LocationMessage;
import io.rong.imlib.model.AndroidConfig;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.MessagePushConfig;
import io.rong.imlib.model.UserInfo;
import io.rong.message.FileMessage;
import io.rong.message.GIFMessage;
import io.rong.message.HQVoiceMessage;
import io.rong.message.ImageMessage;
import io.rong.message.SightMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The host must be CustomConversationActivity, because getIMConnectBean and both refresh helpers
 * cast getActivity() to it without checking the type.
 */
public class CustomConversationFragment extends ConversationFragment {
    /**
     * The same object that onResolveAdapter hands to the base class, kept with its custom type for
     * the read receipt listener; onDestroyView and onDetach set it to null.
     */
    private CustomMessageListAdapter messageAdapter;
    /**
     * Taken from the "targetId" argument; it decides extension visibility and supplies the end
     * index when the enterprise account id is cut from the intent's target id.
     */
    private String targetId;
    /**
     * Read from the "first_connect" argument, false by default; when true and a connect bean
     * exists, initConversation reports the first talk about this job.
     */
    private boolean firstConnect;
    /**
     * True when every loaded message has the same sender, as computed by updateSingleSenderState;
     * an empty list leaves the previous value in place.
     */
    private boolean singleSenderMode;
    private DelayedRefresh refreshTask;
    /**
     * Updated only when the list turns out to come from one sender, so it keeps its old value
     * after singleSenderMode becomes false.
     */
    private String soleSenderId;
    /**
     * The last successful handle-record response; it is kept so that onRefresh can apply it again
     * to older messages loaded later.
     */
    private UserReplyHrRecordBean replyHrRecord;
    /**
     * Posted with a 300 ms delay; the weak reference keeps the pending task from holding a removed
     * fragment in memory.
     */
    private static class DelayedRefresh implements Runnable {
        private WeakReference<CustomConversationFragment> fragmentRef;

        DelayedRefresh(CustomConversationFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void run() {
            CustomConversationFragment fragment = fragmentRef.get();
            // Skips the check when the fragment was garbage-collected or detached during the
            // delay, since the check reads the adapter.
            if (fragment != null && fragment.isAdded()) {
                // Null means the first loaded message's sender is the reference: for senders [B,
                // B, B] the result is single-sender mode with B.
                fragment.updateSingleSenderState(null);
            }
        }
    }



   /**
    * Bound to the main looper so the delayed check runs on the UI thread, where the adapter list
    * is changed; onDestroyView removes the pending task from it.
    */
   private Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Opens the job detail for the connect bean's PK_WPID; with no bean (no activity, or it is
     * finishing) the tap does nothing.
     */
    private void onHeaderClick(View v) {
        if (getIMConnectBean() != null) {
            JobDetail2Activity.launchActivity(getActivity(), -1,
                    getIMConnectBean().getWorkPosition().getPK_WPID(), false, false);
        }
    }

    /**
     * 接收消息并尝试建立沟通后，刷新IMConnectBean
     */
    private void refreshConnectAfterReceive() {
        // Called after a connect record is created on the receive path; a missing or finishing
        // activity skips the reload.
        CustomConversationActivity activity =
                (CustomConversationActivity) getActivity();
        if (activity != null && !activity.isFinishing()) {
            LogUtil.info("RongLog_app",
                    "---------接收消息结束后，刷新IMConnectBean---------");
            // Reloads the bean with no listener; compare refreshConnectAfterSend, which passes an
            // empty listener.
            activity.refreshIMConnectBean(null, null);
        }
    }

    /**
     * 根据接口返回的处理状态记录，更新对应消息的处理状态
     * 支持HR邀约、系统邀约、微信交换、电话交换四种消息类型
     */
    private void applyHandleStatusRecords() {
        // Before the first successful request this is null and nothing changes.
        if (replyHrRecord != null) {
            // Each record is matched to a loaded message by UId; records for messages not loaded
            // yet are skipped, which is why onRefresh applies the records again after older
            // history arrives.
            for (UserReplyHrRecordBean.ChatHandleMsgBean bean : replyHrRecord.getData()) {
                UiMessage datasouceNowMessageData = getDatasouceNowMessageData(bean.getMessageUId());
                if (datasouceNowMessageData != null) {
                    // The object name picks the cast, so a record whose UId points to one of these
                    // four types sets that content's status; any other type is left alone.
                    if (TextUtils.equals("Noah:HRInvitationUser",
                            datasouceNowMessageData.getObjectName())) {
                        HrInviteUserMessage hrInviteUserMessage =
                                ((HrInviteUserMessage) datasouceNowMessageData.getContent());
                        hrInviteUserMessage.setStatus(bean.getStatus());
                        // The whole list is rebound once per matching record, so three matches
                        // cause three full rebinds.
                        mAdapter.notifyDataSetChanged();
                    } else if (TextUtils.equals("Noah:SystemInvitationUser",
                            datasouceNowMessageData.getObjectName())) {
                        HrSystemInvitationUserMsg msg =
                                ((HrSystemInvitationUserMsg) datasouceNowMessageData.getContent());
                        msg.setStatus(bean.getStatus());
                        mAdapter.notifyDataSetChanged();
                    } else if (TextUtils.equals("Noah:ExchangeWeChat",
                            datasouceNowMessageData.getObjectName())) {
                        ExchangeWechatMessage msg =
                                ((ExchangeWechatMessage) datasouceNowMessageData.getContent());
                        msg.setStatus(bean.getStatus());
                        mAdapter.notifyDataSetChanged();
                    } else if (TextUtils.equals("Noah:AskedMobile",
                            datasouceNowMessageData.getObjectName())) {
                        ExchangePhoneMessage msg =
                                ((ExchangePhoneMessage) datasouceNowMessageData.getContent());
                        msg.setStatus(bean.getStatus());
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    /**
     * 注册自定义扩展模块
     * 替换默认的快捷回复扩展模块为自定义版本
     */
    private void registerExtensionModules() {
        // Replaces the first built-in QuickReplyExtensionModule with
        // CustomQuickReplyExtensionModule; the manager is a singleton, so this affects every
        // conversation screen until onDestroyView unregisters the custom module.
        List<IExtensionModule> extensionModules =
                RongExtensionManager.getInstance().getExtensionModules();
        // Stays -1 when no built-in quick reply module is registered.
        int quickReplyModuleIndex = -1;
        for (int i = 0; i < extensionModules.size(); i++) {
            IExtensionModule msg = extensionModules.get(i);
            if (msg instanceof QuickReplyExtensionModule) {
                quickReplyModuleIndex = i;
                break;
            }
        }
        // The custom module is registered whether or not a built-in one was found and removed.
        if (quickReplyModuleIndex >= 0) {
            RongExtensionManager.getInstance()
                    .unregisterExtensionModule(
                            extensionModules.get(quickReplyModuleIndex));
        }
        RongExtensionManager.getInstance()
                .registerExtensionModule(
                        new CustomQuickReplyExtensionModule());
        RongExtensionManager.getInstance()
                .setExtensionConfig(new CustomExtensionConfig());
    }

    /**
     * 打开用户资料页面
     * 根据当前用户角色（普通用户/企业用户）跳转到对应的资料页
     */
    private static void openUserProfile(Context context, UserInfo userInfo, String targetId) {
        // Acts only when targetId and the tapped user's id share their first character: targetId
        // "a12" with user "a9" goes on, while user "b9" does nothing; the emptiness checks keep
        // substring(0, 1) from throwing.
        if (!TextUtils.isEmpty(targetId) && userInfo != null
                && !TextUtils.isEmpty(userInfo.getUserId())
                && TextUtils.equals(
                targetId.substring(0, 1),
                userInfo
                        .getUserId()
                        .substring(0, 1))) {
            // Looks up the conversation asynchronously and uses the user info attached to its
            // latest message, whose extra holds the connect bean JSON that interceptOnSendMessage
            // writes on outgoing messages.
            RongIM.getInstance()
                    .getConversation(
                            Conversation.ConversationType.PRIVATE,
                            targetId,
                            new RongIMClient.ResultCallback<Conversation>() {
                                @Override
                                public void onSuccess(Conversation conversation) {
                                    if (conversation != null) {
                                        MessageContent latestMessage =
                                                conversation.getLatestMessage();
                                        if (latestMessage != null) {
                                            UserInfo remoteInfo =
                                                    latestMessage.getUserInfo();
                                            if (remoteInfo != null && !TextUtils.isEmpty(remoteInfo.getExtra())) {
                                                // The extra is parsed back into a connect DataBean
                                                // to get the user, job and enterprise ids.
                                                UserGetIMConnectBean.DataBean remoteWelcome = GsonUtil.jsonToObj(remoteInfo.getExtra(), UserGetIMConnectBean.DataBean.class);
                                                // A company user opens the resume detail of the
                                                // bean's user for the bean's job; any other role
                                                // opens the enterprise detail, unless
                                                // ImUtil.isNotAdminOrZhushou rejects the sender id.
                                                if (SaveUserData.getInstance().isCompanyUser()) {
                                                    PersonCvDetailInfoActivity.launchActivity(context, -1, remoteWelcome.getUser().getUserID(), remoteWelcome.getWorkPosition().getPK_WPID(), false, false);
                                                } else {
                                                    if (ImUtil.isNotAdminOrZhushou(remoteInfo.getUserId())) {
                                                        // The context is cast to Activity here, so this
                                                        // branch needs an Activity context.
                                                        EnterpriseDetail2Activity.launchActivity((Activity) context, -1, remoteWelcome.getEnterprise().getEnterpriseID());
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }

                                // Lookup errors are ignored, so the tap opens nothing.
                                @Override
                                public void onError(RongIMClient.ErrorCode e) {
                                }
                            });
        }
    }


    /**
     * 处理接收消息时的沟通关系创建
     */
    private void handleReceivedConnect(String nowSendUserId) {
        // Only runs while the connect status is below zero; at zero or above, received messages do
        // not touch the connect record.
        if (getIMConnectBean() != null && getIMConnectBean().getWorkPosition() != null
                && getIMConnectBean().getWorkPosition().getConnectStatus() < 0) {
            // With the incoming sender as reference: loaded senders [A, A] and incoming A give
            // single-sender mode, while [A, B] with incoming A do not.
            updateSingleSenderState(nowSendUserId);
            // In single-sender mode only the other side has talked, so nothing is created; once
            // both sides appear in the list, a connect record is requested.
            if (!singleSenderMode) {
                LogUtil.info("RongLog_app",
                        "用户接收消息，但双方的沟通状态未达到互相沟通，调接口尝试建立沟通记录...");
                // The callback reloads the bean so its connect status reflects the new record.
                ImUtil.tryCreateConnect(getIMConnectBean(), () -> {
                    refreshConnectAfterReceive();
                });
            }
        }
    }

    /**
     * 处理发送消息时的沟通关系创建
     */
    private void handleSentConnect() {
        // Unlike the receive path, any send while the status is below zero attempts to create the
        // record, whatever singleSenderMode says.
        if (getIMConnectBean() != null && getIMConnectBean().getWorkPosition() != null
                && getIMConnectBean().getWorkPosition().getConnectStatus() < 0) {
            LogUtil.info("RongLog_app",
                    "用户发送了消息，但双方的沟通状态未达到互相沟通，调接口尝试建立沟通记录...");
            ImUtil.tryCreateConnect(getIMConnectBean(), () -> {
                refreshConnectAfterSend();
            });
        }
    }

    /**
     * 判断当前列表中的消息是否都来自同一发送方
     */
    private void updateSingleSenderState(String nowSendUserId) {
        // An empty list keeps both fields unchanged instead of resetting them.
        if (mAdapter.getData().size() > 0) {
            // The first mismatch ends the scan: for [A, A, B] with reference A, onlySender becomes
            // false at the third message.
            String currentPartyId = nowSendUserId != null ? nowSendUserId : mAdapter.getData().get(0).getSenderUserId();
            boolean onlySender = true;
            for (UiMessage msg : mAdapter.getData()) {
                if (!TextUtils.equals(currentPartyId, msg.getSenderUserId())) {
                    onlySender = false;
                    break;
                }
            }
            singleSenderMode = onlySender;
            if (onlySender) {
                soleSenderId = currentPartyId;
            }
        }
    }

    /**
     * 设置RongIM相关监听器
     */
    private void setupRongListeners() {
        // RongIM holds one interceptor, so this replaces any interceptor set earlier; onDestroy
        // clears it.
        RongIM.getInstance().setMessageInterceptor(new MessageInterceptor() {
            @Override
            public boolean interceptReceivedMessage(Message message, int i, boolean b, boolean b1) {
                LogUtil.info("RongLog_app",
                        "---------接收到消息---------" + message.getObjectName());
                // Refreshing the cache with the user info carried by the message makes the
                // sender's name and portrait current without a separate lookup.
                UserInfo userInfo = message.getContent().getUserInfo();
                if (userInfo == null) {
                    LogUtil.showDebug("receive message=> userInfo为空");
                } else {
                    RongIM.getInstance().refreshUserInfoCache(userInfo);
                }
                // Runs for every received message, whatever its conversation type, before the
                // type-specific events below.
                handleReceivedConnect(message.getSenderUserId());
                // Private chats post an unread event for the current role: normal users get the
                // normal-user event, all other roles get the company event.
                if (message.getConversationType() == Conversation.ConversationType.PRIVATE) {
                    if (SaveUserData.getInstance().isNormalUser()) {
                        EventBus.getDefault().post(new MsgNormalUserUnreadEvent());
                    } else {
                        EventBus.getDefault().post(new MsgCompanyUserUnreadEvent());
                    }
                    // The welcome card's content is JSON for a job; its PK_WPID goes out in
                    // WelcomeMessageReceivedEvent, and nothing is posted when parsing returns
                    // null.
                    if (message.getContent() instanceof WelcomeMessage) {
                        WelcomeMessage welcomeMessage = (WelcomeMessage) message.getContent();
                        WelcomeWorkPositionBean result = GsonUtil.jsonToObj(welcomeMessage.getContent(), WelcomeWorkPositionBean.class);
                        if (result != null) {
                            EventBus.getDefault().post(new WelcomeMessageReceivedEvent(result.getPK_WPID()));
                        }
                    }
                    // A gray tip carries JSON that names a target message by tagertMsgID plus a
                    // type and status; the type picks the content class whose status is updated,
                    // provided that message is loaded.
                    if (message.getContent() instanceof GrayTipMessage) {
                        GrayTipMessage grayTipMessage = (GrayTipMessage) message.getContent();
                        UserResumeBean userResumeBean = GsonUtil.jsonToObj(grayTipMessage.getContent(), UserResumeBean.class);
                        UiMessage msg = getDatasouceNowMessageData(userResumeBean.getTagertMsgID());
                        // Type "电话" updates an ExchangePhoneMessage.
                        if (TextUtils.equals(userResumeBean.getType(), "电话")) {
                            if (msg != null) {
                                ((ExchangePhoneMessage) msg.getMessage().getContent()).setStatus(userResumeBean.getStatus());
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                        else if (TextUtils.equals(userResumeBean.getType(), "微信")) {
                            if (msg != null) {
                                ((ExchangeWechatMessage) msg.getMessage().getContent()).setStatus(userResumeBean.getStatus());
                                mAdapter.notifyDataSetChanged();
                            }
                            if (userResumeBean.getStatus() == 1
                                    || userResumeBean.getStatus() == 2) {
                                EventBus.getDefault().post(new ReceiveMsgRefreshExchangeWechatRedDotStatusEvent());
                            }
                        }
                        else {
                            // Any other type updates the target only when it is an HR invitation,
                            // checked by object name before the cast.
                            if (msg != null && TextUtils.equals(msg.getObjectName(), "Noah:HRInvitationUser")) {
                                HrInviteUserMessage hrInviteUserMessage = (HrInviteUserMessage) msg.getMessage().getContent();
                                hrInviteUserMessage.setStatus(userResumeBean.getStatus());
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                    // Exchange messages parse their JSON content and post its contact value,
                    // status and message direction for listeners to handle.
                    if (message.getContent() instanceof ExchangeWechatMessage) {
                        ExchangeWechatMessage exchangeWechatMessage = (ExchangeWechatMessage) message.getContent();
                        UserResumeBean userResumeBean = GsonUtil.jsonToObj(exchangeWechatMessage.getContent(), UserResumeBean.class);
                        EventBus.getDefault().post(new ReceiveExchangeWechatMsgHandleEvent(userResumeBean.getWeChat(),userResumeBean.getStatus(),message.getMessageDirection()));
                    }
                }
                else if (message.getConversationType() == Conversation.ConversationType.SYSTEM) {
                    // Role 2 gets the company system notification event; every other role gets the
                    // normal one, both with an empty payload.
                    if (SaveUserData.getInstance().getCurrentUserRole() == 2) {
                        EventBus.getDefault().post(new NotificationCompanySystemMsgEvent(""));
                    } else {
                        EventBus.getDefault().post(new NotificationNormalSystemMsgEvent(""));
                    }
                }
                // Returning false leaves the received message to the SDK's default handling, so
                // the interceptor only watches.
                return false;
            }

            @Override
            public boolean interceptOnSendMessage(Message message) {
                // Without a current user, the message is sent without sender info, extra or push
                // config, and no connect attempt is made.
                UserInfo userInfo = RongUserInfoManager.getInstance().getCurrentUserInfo();
                if (userInfo == null) {
                    return false;
                }
                // A new UserInfo is built so that setting its extra leaves the cached current-user
                // object unchanged.
                userInfo = new UserInfo(userInfo.getUserId(), userInfo.getName(), userInfo.getPortraitUri());
                message.getContent().setUserInfo(userInfo);
                UserGetIMConnectBean.DataBean dataBean = getIMConnectBean();
                if (dataBean != null) {
                    // The same connect bean JSON goes into the sender info extra, the content
                    // extra and the push data; openUserProfile later reads the sender info copy
                    // from the latest message.
                    String json = GsonUtil.objToJson(dataBean);
                    userInfo.setExtra(json);

                    message.getContent().setExtra(json);
                    // The push shows a readable summary from summarizeMessage under the sender's
                    // name, and every vendor-specific channel and notification id is set to
                    // "rong_im".
                    MessagePushConfig config = new MessagePushConfig.Builder()
                            .setPushContent(summarizeMessage(message.getContent()))
                            .setPushTitle(userInfo.getName())
                            .setPushData(json)
                            .setForceShowDetailContent(false)
                            .setAndroidConfig(
                                    (new AndroidConfig.Builder())
                                            .setNotificationId("rong_im")
                                            .setChannelIdHW("rong_im")
                                            .setChannelIdMi("rong_im")
                                            .setChannelIdOPPO("rong_im")
                                            .setTypeVivo(AndroidConfig.VivoType.SYSTEM)
                                            .build())
                            .build();
                    message.setMessagePushConfig(config);
                }
                LogUtil.info("RongLog_app", "用户准备发送消息----");
                // Runs before the send completes; its callback refreshes the bean after the
                // connect record is created.
                handleSentConnect();
                return false;
            }

            @Override
            public boolean interceptOnSentMessage(Message message) {
                // Reaching here means the list held only the other side's messages and this sent
                // message is from someone else, so a reply has just been sent: sole sender "B"
                // with the sent message from "A" qualifies.
                if (singleSenderMode && !TextUtils.equals(message.getSenderUserId(), soleSenderId)) {
                    if (getIMConnectBean() != null
                            && getIMConnectBean().getWorkPosition() != null
                            && getIMConnectBean().getWorkPosition().getConnectStatus() < 0) {
                        if (getIMConnectBean() != null
                                && getIMConnectBean().getWorkPosition() != null) {
                            LogUtil.info("RongLog_app",
                                    "已有消息未达到互相沟通，回复对方消息成功后，设置当前端为达成双向沟通");
                            // Sets the status to 0 on the bean held by the activity, so later
                            // sends and receives stop trying to create a connect record.
                            getIMConnectBean().getWorkPosition().setConnectStatus(0);
                        }
                    }
                }
                return false;
            }

            @Override
            public boolean interceptOnInsertIncomingMessage(Conversation.ConversationType conversationType, String s, String s1, Message.ReceivedStatus receivedStatus, MessageContent messageContent, long l) {
                return false;
            }

            @Override
            public boolean interceptOnInsertOutgoingMessage(Conversation.ConversationType conversationType, String s, Message.SentStatus sentStatus, MessageContent messageContent, long l, RongIMClient.ResultCallback resultCallback) {
                // Only this callback overload delegates instead of returning false directly.
                return f.a(this, conversationType, s, sentStatus, messageContent, l, resultCallback);
            }

            @Override
            public boolean interceptOnInsertOutgoingMessage(Conversation.ConversationType conversationType, String s, Message.SentStatus sentStatus, MessageContent messageContent, long l) {
                return false;
            }
        });
        // A static, process-wide listener; onDetach clears it.
        RongIMClient.setReadReceiptListener(new RongIMClient.ReadReceiptListener() {
            @Override
            public void onMessageReceiptRequest(Conversation.ConversationType conversationType, String s, String s1) {

            }

            @Override
            public void onMessageReceiptResponse(Conversation.ConversationType conversationType, String s, String s1, HashMap<String, Long> hashMap) {

            }

            @Override
            public void onReadReceiptReceived(final Message message) {
                // Any receipt rebinds every loaded message whose received status is not read, so
                // the read indicators redraw.
                for (int i = 0; i < messageAdapter.getData().size(); i++) {
                    UiMessage uiMessage = messageAdapter.getData().get(i);
                    if (!uiMessage.getMessage().getReceivedStatus().isRead()) {
                        messageAdapter.notifyItemChanged(i);
                    }
                }
            }
        });
    }

    private View createHeaderView(LayoutInflater inflater) {
        // The header is inflated without a parent and added to the adapter by onCreateView.
        View headerView = inflater.inflate(R.layout.rc_chat_custom_header, null, false);
        LinearLayout rcChatCustomHeaderLl = (LinearLayout) headerView.findViewById(R.id.rc_chat_custom_header_ll);
        rcChatCustomHeaderLl.setOnClickListener(v -> onHeaderClick(v));
        TextView jobNameTv = headerView.findViewById(R.id.job_name_tv);
        TextView jobEnterpriseTv = headerView.findViewById(R.id.job_enterprise_tv);
        TextView jobSalaryTv = headerView.findViewById(R.id.job_salary_tv);
        TextView jobDescTv = headerView.findViewById(R.id.job_desc_tv);
        FlowLayout jobWelfareFlowLayout = headerView.findViewById(R.id.job_welfare_flow_layout);
        LinearLayout statusIconLl = headerView.findViewById(R.id.status_icon_ll);
        // The header is filled once from whatever bean exists at view creation; a later refresh of
        // the bean does not rebuild it here.
        UserGetIMConnectBean.DataBean imHeaderData = getIMConnectBean();
        if (imHeaderData != null) {
            jobNameTv.setText(imHeaderData.getWorkPosition().getWorkPositionName());
            jobEnterpriseTv.setText(imHeaderData.getEnterprise().getEnterpriseName());
            jobSalaryTv.setText(imHeaderData.getWorkPosition().getSalary());
            StringBuilderUtil sb = new StringBuilderUtil();
            // Passed in a fixed order (city, district, work time, degree), each with " · " as the
            // tail, which cutTail then removes from the end.
            sb.appendWithTail(imHeaderData.getWorkPosition().getCityName(), " · ");
            sb.appendWithTail(imHeaderData.getWorkPosition().getDistrictName(), " · ");
            sb.appendWithTail(imHeaderData.getWorkPosition().getWorkTime(), " · ");
            sb.appendWithTail(imHeaderData.getWorkPosition().getDegreeName(), " · ");
            sb.cutTail(" · ");
            jobDescTv.setText(sb.toString());
            IndexFragHelper.getInstance().addFlowItem(getContext(), jobWelfareFlowLayout, imHeaderData.getWorkPosition().getWelfare());
            // A null or empty label list clears the icon row, so no stale icons stay in the
            // inflated layout.
            if (imHeaderData.getWorkPosition().getLabelList() == null || imHeaderData.getWorkPosition().getLabelList().isEmpty()) {
                statusIconLl.removeAllViews();
            } else {
                IndexFragHelper.getInstance().addJobLabel(getContext(), statusIconLl, imHeaderData.getWorkPosition().getLabelList());
            }

        }
        return headerView;
    }


    /**
     * 安排延迟刷新单发送方状态
     */
    private void scheduleRefresh() {
        // Each call replaces the stored task, and onDestroyView removes only the latest one.
        refreshTask = new DelayedRefresh(this);
        mainHandler.postDelayed(refreshTask, 300);
    }

    /**
     * At most four tags are shown: six tags give four tag views plus one ellipsis view, while
     * three tags give three views.
     */
    private void addWelfareTags(LayoutInflater inflater, FlowLayout flowLayout, List<String> welfare) {
        if (welfare != null && !welfare.isEmpty()) {
            if (welfare.size() > 4) {
                for (String label : welfare.subList(0, 4)) {
                    FrameLayout tagLayout = (FrameLayout) inflater.inflate(R.layout.job_detail_flow_item_layout, null, false);
                    TextView labelText = tagLayout.findViewById(R.id.job_detail_flow_item_tv);
                    labelText.setText(label);
                    flowLayout.addView(tagLayout);
                }
                FrameLayout ellipsisLayout = (FrameLayout) inflater.inflate(R.layout.job_detail_flow_item_layout, null, false);
                TextView ellipsisText = ellipsisLayout.findViewById(R.id.job_detail_flow_item_tv);
                ellipsisText.setText("…"); // 使用省略号
                flowLayout.addView(ellipsisLayout);
            }
            else{
                for (String label : welfare) {
                    FrameLayout tagLayout = (FrameLayout) inflater.inflate(R.layout.job_detail_flow_item_layout, null, false);
                    TextView labelText = tagLayout.findViewById(R.id.job_detail_flow_item_tv);
                    labelText.setText(label);
                    flowLayout.addView(tagLayout);
                }
            }
        }
    }

    /**
     * Used as the push notification body; plain text is sent as its own content, the listed custom
     * and media types become bracketed labels, and any other type falls back to a generic label.
     */
    private String summarizeMessage(MessageContent content) {
        if (content instanceof TextMessage) return ((TextMessage) content).getContent();
        if (content instanceof UserWelcomeMessage) return "[用户名片]";
        if (content instanceof WelcomeMessage) return "[岗位名片]";
        if (content instanceof ResumeMessage) return "[个人简历]";
        if (content instanceof OnlineResumeMessage) return "[在线简历]";
        if (content instanceof HrInviteUserMessage || content instanceof HrSystemInvitationUserMsg) return "[请求简历]";
        if (content instanceof ExchangeWechatMessage) return "[交换微信]";
        if (content instanceof ExchangePhoneMessage) return "[交换电话]";
        if (content instanceof GrayTipMessage) return "[提示消息]";
        if (content instanceof VoiceMessage) return "[语音]";
        if (content instanceof GIFMessage) return "[GIF]";
        if (content instanceof FileMessage) return "[文件]";
        if (content instanceof ImageMessage) return "[图片]";
        if (content instanceof LocationMessage) return "[位置]";
        if (content instanceof HQVoiceMessage) return "[音频]";
        if (content instanceof SightMessage) return "[小视频]";
        return "未知消息";
    }

    /**
     * 请求处理记录（不带状态）
     */
    private void requestHandleRecords() {
        // The enterprise account id is the target id with its first character removed: "x123"
        // gives "123".
        String targetId = getActivity().getIntent().getStringExtra("targetId");
        HashMap<String, Object> params = new HashMap<>();
        params.put("EnterpriseAccountID", StringUtil.emptyOther(targetId.substring(1, this.targetId.length()), ""));
        RequestApi.getInstance().postRequest("NoahRecruit/OpenService/V1/WorkPositionConnect/UserGetHandelMsgRecords", params, new RequestApi.CallbackData() {
            @Override
            public void fail(int errorCode, String msg, String path) {
                super.fail(errorCode, msg, path);
            }

            @Override
            public void success(Object o, String path) {
                super.success(o, path);
                // The response is stored before applying it so that pull-to-refresh can apply it
                // again.
                replyHrRecord = (UserReplyHrRecordBean) o;
                applyHandleStatusRecords();
            }
        }, UserReplyHrRecordBean.class, "NoahRecruit/OpenService/V1/WorkPositionConnect/UserGetHandelMsgRecords");
    }


    /**
     * 请求处理记录（带状态）
     */
    private void requestHandleRecordsWithStatus() {
        String targetId = getActivity().getIntent().getStringExtra("targetId");
        HashMap<String, Object> params = new HashMap<>();
        // Normal users query by the enterprise account id from the target id; other roles query by
        // the bean's user id, or an empty id when the bean or its user is missing.
        if (SaveUserData.getInstance().isNormalUser()) {
            params.put("EnterpriseAccountID", StringUtil.emptyOther(targetId.substring(1, this.targetId.length()), ""));
        } else {
            if (getIMConnectBean() != null && getIMConnectBean().getUser() != null) {
                params.put("UserID", StringUtil.emptyOther(getIMConnectBean().getUser().getUserID(), ""));
            } else {
                params.put("UserID", "");
            }

        }
        RequestApi.getInstance().postRequest("NoahRecruit/OpenService/V1/WorkPositionConnect/GetHandelMsgRecordsWithStatus", params, new RequestApi.CallbackData() {
            @Override
            public void fail(int errorCode, String msg, String path) {
                super.fail(errorCode, msg, path);
            }

            @Override
            public void success(Object o, String path) {
                super.success(o, path);
                // After statuses are applied, ChatByRecordhistoryRefreshStatusAfterEvent tells
                // listeners that the loaded messages now carry the server status.
                replyHrRecord = (UserReplyHrRecordBean) o;
                applyHandleStatusRecords();
                EventBus.getDefault().post(new ChatByRecordhistoryRefreshStatusAfterEvent());
            }
        }, UserReplyHrRecordBean.class, "NoahRecruit/OpenService/V1/WorkPositionConnect/UserGetHandelMsgRecords");
    }

    /**
     * 更新扩展面板可见性
     * 管理员/助手会话时隐藏扩展面板
     */
    private void updateExtensionVisibility() {
        // The extension panel exists only after the base view is built, which is why this runs
        // from onViewCreated.
        if (mRongExtension != null) {
            // Admin or assistant targets get no input panel; every other target shows it.
            if (ImUtil.isAdminOrZhushou(targetId)) {
                mRongExtension.setVisibility(View.GONE);
            } else {
                mRongExtension.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 初始化会话
     */
    private void initConversation() {
        // Modules and listeners are set up before the optional first-talk report, which needs the
        // bean from the activity.
        registerExtensionModules();
        setupRongListeners();
        UserGetIMConnectBean.DataBean imData = getIMConnectBean();
        if (firstConnect && imData != null) {
            ImUtil.firstTalkWithSpecificWp(imData);
        }
    }

    @Override
    public void addFooterView(View view) {
        // Footers and headers go straight to the message adapter, so they scroll with the message
        // list.
        mAdapter.addFootView(view);
    }

    @Override
    public void addHeaderView(View view) {
        mAdapter.addHeaderView(view);
    }

    /**
     * Linear scan by message UId over the loaded messages; returns null when none matches,
     * including for messages not paged in yet.
     */
    public UiMessage getDatasouceNowMessageData(String messgeUId) {
        for (UiMessage msg : mAdapter.getData()) {
            if (TextUtils.equals(msg.getMessage().getUId(), messgeUId)) {
                return msg;
            }
        }
        return null;
    }

    public UserGetIMConnectBean.DataBean getIMConnectBean() {
        // Null when the fragment has no activity or it is finishing, so every caller checks for
        // null before using the bean.
        if (getActivity() != null && !getActivity().isFinishing()) {
            CustomConversationActivity activity =
                    (CustomConversationActivity) getActivity();
            return activity.getIMConnectBean();
        }
        return null;
    }

    /**
     * Returns what the adapter reports as its data, for callers outside this fragment.
     */
    public List<UiMessage> getNowDataSource() {
        return mAdapter.getData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The click listener is process-wide; it is set in onCreate and cleared in onDestroyView.
        RongIM.setConversationClickListener(new ConversationClickListener() {
            @Override
            public boolean onUserPortraitClick(
                    Context context,
                    Conversation.ConversationType conversationType,
                    UserInfo selectedUserInfo,
                    String targetId) {
                // Returning true marks the portrait tap as handled here, even when
                // openUserProfile's checks open nothing.
                openUserProfile(context, selectedUserInfo, targetId);
                return true;
            }

            @Override
            public boolean onUserPortraitLongClick(
                    Context context,
                    Conversation.ConversationType conversationType,
                    UserInfo selectedUserInfo,
                    String targetId) {
                // Long-press and link and receipt taps only show debug toasts and return false,
                // leaving the default behavior in place.
                ToastUtils.showToastShortOnlyDebug("长按用户头像");
                return false;
            }

            @Override
            public boolean onMessageClick(
                    Context context, View messageView, Message message) {
                return false;
            }

            @Override
            public boolean onMessageLongClick(
                    Context context, View messageView, Message message) {
                return false;
            }

            @Override
            public boolean onMessageLinkClick(
                    Context context, String link, Message message) {
                ToastUtils.showToastShortOnlyDebug("点击链接消息");
                return false;
            }

            @Override
            public boolean onReadReceiptStateClick(Context context, Message message) {
                ToastUtils.showToastShortOnlyDebug("点击已读回执状态");
                return false;
            }

            @Override
            public boolean onQuickReplyClick(Context context) {
                return a.a(this, context);
            }
        });
        // Without arguments, firstConnect stays false and targetId stays null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            firstConnect = bundle.getBoolean("first_connect", false);
            targetId = bundle.getString("targetId");
        }
        // Listener setup and the delayed single-sender check run once per fragment creation,
        // before any view exists.
        initConversation();
        scheduleRefresh();
    }

    /** The message list with the job header (the chat's job; a tap opens it) on top. */
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class creates the list and adapter first; the header can only be added after
        // that.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        addHeaderView(createHeaderView(inflater));
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the process-wide interceptor so received and sent messages no longer reach this
        // fragment after it is destroyed.
        RongIM.getInstance().setMessageInterceptor(null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes every CustomQuickReplyExtensionModule from the shared manager; the built-in
        // module removed by registerExtensionModules is not registered again here.
        List<IExtensionModule> extensionModules =
                RongExtensionManager.getInstance().getExtensionModules();
        for (IExtensionModule iExtensionModule : extensionModules) {
            if (iExtensionModule instanceof CustomQuickReplyExtensionModule) {
                RongExtensionManager.getInstance().unregisterExtensionModule(iExtensionModule);
            }
        }
        RongIM.setConversationClickListener(null);
        EventBus.getDefault().unregister(this);
        if (messageAdapter != null) {
            messageAdapter = null;
        }
        // Cancels a pending single-sender check if the view goes away within the 300 ms delay.
        if (mainHandler != null && refreshTask != null) {
            mainHandler.removeCallbacks(refreshTask);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (messageAdapter != null) {
            messageAdapter = null;
        }
        // Clears the process-wide read receipt listener installed by setupRongListeners.
        RongIMClient.setReadReceiptListener(null);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The base refresh loads older history; the 300 ms delay gives those messages time to
        // arrive, and then the stored records are applied to them.
        super.onRefresh(refreshLayout);
        LogUtil.i("replyHistory", "" + mAdapter.getData().size());

        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        applyHandleStatusRecords();
                    }
                },
                300);
    }

    @Override
    public MessageListAdapter onResolveAdapter() {
        // Kept in a field so the read receipt listener can reach the custom adapter type.
        messageAdapter = new CustomMessageListAdapter(this);
        return messageAdapter;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Pull-to-refresh is enabled on each start, and the handle records are fetched each time
        // the screen starts again.
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setOnRefreshListener(this);
        //  请求接口获取  处理状态的消息
        requestHandleRecordsWithStatus();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the base view exists, so the extension panel can be shown or hidden.
        updateExtensionVisibility();
    }

    public void refreshNowListView() {
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Grays out an HR invitation at the given position and rebinds only that row; other message
     * types are left alone, and a position outside the list makes get throw
     * IndexOutOfBoundsException.
     */
    public void relaodListView(int position) {
        UiMessage msg = mAdapter.getData().get(position);
        if (msg == null) {
            return;
        }
        if (msg.getContent() instanceof HrInviteUserMessage) {
            HrInviteUserMessage message = (HrInviteUserMessage) msg.getContent();
            message.setSetGray(true);
            mAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void setEmptyView(View emptyView) {
        mAdapter.setEmptyView(emptyView);
    }

    @Override
    public void setEmptyView(@LayoutRes int emptyResId) {
        mAdapter.setEmptyView(emptyResId);
    }

    //发送消息并尝试建立沟通后，刷新IMConnectBean
    private void refreshConnectAfterSend() {
        // Same reload as refreshConnectAfterReceive, but with a listener whose success callback
        // does nothing.
        CustomConversationActivity activity =
                (CustomConversationActivity) getActivity();
        if (activity != null && !activity.isFinishing()) {
            LogUtil.info("RongLog_app",
                    "---------发送消息结束后，刷新IMConnectBean---------");
            activity.refreshIMConnectBean(null, new CustomConversationActivity.ImConnectRefreshListener() {
                @Override
                public void onRefreshSuc(UserGetIMConnectBean imConnectBean) {
                }
            });
        }
    }


}
