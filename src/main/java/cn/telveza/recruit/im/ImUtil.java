package cn.telveza.recruit.im;

import android.annotation.SuppressLint;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import cn.telveza.recruit.base.BuglyHelper;
import cn.telveza.recruit.base.NZPApplication;
import cn.telveza.recruit.bean.BaseJsonBean;
import cn.telveza.recruit.bean.RongUserInfoBean;
import cn.telveza.recruit.bean.UserBaseInfo;
import cn.telveza.recruit.bean.company.CompanyBaseUserInfoBean;
import cn.telveza.recruit.bean.job.UserGetIMConnectBean;
import cn.telveza.recruit.bean.job.WelcomeWorkPositionBean;
import cn.telveza.recruit.event.NotificationCompanySystemMsgEvent;
import cn.telveza.recruit.event.NotificationNormalSystemMsgEvent;
import cn.telveza.recruit.global.SaveUserData;
import cn.telveza.recruit.im.custom.CustomMsgUtil;
import cn.telveza.recruit.im.message.ClearAllMessage;
import cn.telveza.recruit.im.message.ClearAllMessageItemProvider;
import cn.telveza.recruit.im.message.ExchangePhoneMessage;
import cn.telveza.recruit.im.message.ExchangePhoneMsgItemProvider;
import cn.telveza.recruit.im.message.ExchangeWechatMessage;
import cn.telveza.recruit.im.message.ExchangeWechatMsgItemProvider;
import cn.telveza.recruit.im.message.GrayTipMessage;
import cn.telveza.recruit.im.message.GrayTipMessageItemProvider;
import cn.telveza.recruit.im.message.HrInviteUserMessage;
import cn.telveza.recruit.im.message.HrInviteUserMessageItemProvider;
import cn.telveza.recruit.im.message.HrSystemInvitationUserItemProvider;
import cn.telveza.recruit.im.message.HrSystemInvitationUserMsg;
import cn.telveza.recruit.im.message.OnlineResumeMessage;
import cn.telveza.recruit.im.message.OnlineResumeMessageItemProvider;
import cn.telveza.recruit.im.message.PromotionGraphicMessage;
import cn.telveza.recruit.im.message.PromotionGraphicMessageItemProvider;
import cn.telveza.recruit.im.message.ResumeMessage;
import cn.telveza.recruit.im.message.ResumeMessageItemProvider;
import cn.telveza.recruit.im.message.UserWelcomeMessage;
import cn.telveza.recruit.im.message.UserWelcomeMessageItemProvider;
import cn.telveza.recruit.im.message.WelcomeMessage;
import cn.telveza.recruit.im.message.WelcomeMessageItemProvider;
import cn.telveza.recruit.im.provider.CustomHQVoiceMessageItemProvider;
import cn.telveza.recruit.im.provider.CustomImageMessageItemProvider;
import cn.telveza.recruit.im.provider.CustomPrivateConversationProvider;
import cn.telveza.recruit.im.provider.CustomTextMessageItemProvider;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.MainIndexCompanyTabActivity;
import cn.telveza.recruit.ui.normal.msg.SystemNotificationMsgActivity;
import cn.telveza.recruit.ui2.MainIndexNormalTabActivity;
import cn.telveza.recruit.util.GsonUtil;
import cn.telveza.recruit.util.LogUtil;
import cn.telveza.recruit.util.StringUtil;
import cn.telveza.recruit.util.ToastUtils;

import io.rong.imkit.IMCenter;
import io.rong.imkit.RongIM;
import io.rong.imkit.config.ConversationListBehaviorListener;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversation.extension.IExtensionModule;
import io.rong.imkit.conversation.extension.RongExtensionManager;
import io.rong.imkit.conversation.messgelist.provider.HQVoiceMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.ImageMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.TextMessageItemProvider;
import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.conversationlist.provider.PrivateConversationProvider;
import io.rong.imkit.event.actionevent.ClearEvent;
import io.rong.imkit.event.actionevent.DeleteEvent;
import io.rong.imkit.event.actionevent.DownloadEvent;
import io.rong.imkit.event.actionevent.InsertEvent;
import io.rong.imkit.event.actionevent.MessageEventListener;
import io.rong.imkit.event.actionevent.RecallEvent;
import io.rong.imkit.event.actionevent.RefreshEvent;
import io.rong.imkit.event.actionevent.SendEvent;
import io.rong.imkit.event.actionevent.SendMediaEvent;
import io.rong.imkit.notification.NotificationConfig;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.userinfo.UserDataProvider;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongCoreClient;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.ConversationStatus;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.InformationNotificationMessage;
import io.rong.message.RecallNotificationMessage;
import io.rong.push.RongPushClient;
import io.rong.push.pushconfig.PushConfig;

import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 与融云相关的类
 */
public class ImUtil {

    /**
     * 占位符 公司名称
     */
    public static final String PH_COMPANY = "${company}";

    /**
     * 占位符 职位
     */
    public static final String PH_POSITION = "${position}";

    /**
     * 占位符 薪资
     */
    public static final String PH_SALARY = "${salary}";

    /**
     * 占位符 职位头衔
     */
    public static final String PH_TITLE = "${title}";

    /**
     * 占位符 经验
     */
    public static final String PH_EXPERIENCE = "${experience}";

    /**
     * 占位符 技能说明
     */
    public static final String PH_SKILLS = "${skills}";

    public static final String PH_GEEK_NAME = "${name}";

    public static final String PH_EMJ_WEIXIAO = "";

    public static final String PH_EMJ_YUKUAI = "";

    public static final String PH_WORK_YEAR = "${workYear}";

    public static final String PH_CITY_NAME = "${city}";

    /**
     * 融云相关日志的筛选标签
     */
    public static final String TAG = "RongLog_app";

    static int readCounter;
    public static final String MAGIC_TEXT = "===";

    /**
     * 配置快捷回复
     */
    private static void configureQuickReply() {
        RongConfigCenter.featureConfig().enableQuickReply((type) -> {
            if (type == Conversation.ConversationType.PRIVATE) {
                return NZPApplication.mAppScopeTaker.getPhraseList();
            }
            return null;
        });
    }

    /**
     * 配置 华为、小米、vivo、oppo 等推送
     */
    private static void configurePush() {
        String APP_ID = "";
        String APP_KEY = "";
        RongPushClient.setPushConfig(new PushConfig.Builder()
                // 小米推送
                .enableMiPush(APP_ID, APP_KEY)
                // 华为推送
                .enableHWPush(true)
                // OPPO 推送
                .enableOppoPush(APP_KEY, APP_ID)
                // vivo 推送
                .enableVivoPush(true)
                // 魅族推送
                .enableMeiZuPush(APP_ID, APP_KEY)
                .build());
        //自定义 Push 通知
        RongConfigCenter.notificationConfig().setInterceptor(new NotificationConfig.Interceptor() {
            @Override
            public boolean isNotificationIntercepted(Message message) {
                LogUtil.info(TAG, "isNotificationIntercepted:" + message.getContent());
                return false;
            }

            @Override
            public boolean isHighPriorityMessage(Message message) {
                LogUtil.info(TAG, "isHighPriorityMessage:" + message.getContent());
                if (isAdmin(message.getTargetId())) {
                    if (SaveUserData.getInstance().getCurrentUserRole() == 2) {
                        EventBus.getDefault().post(new NotificationCompanySystemMsgEvent(""));
                    } else {
                        EventBus.getDefault().post(new NotificationNormalSystemMsgEvent(""));
                    }
                }
                return isAdminOrZhushou(message.getTargetId());
            }

            @SuppressLint("UnspecifiedImmutableFlag")
            @Override
            public PendingIntent onPendingIntent(PendingIntent pendingIntent, Intent intent) {
                LogUtil.info(TAG, "onPendingIntent: " + pendingIntent.toString());
                String targetId = intent.getStringExtra("targetId");
                if (isAdmin(targetId)) {
                    return PendingIntent.getActivity(NZPApplication.getInstance(),
                            1, new Intent(NZPApplication.getInstance(), SystemNotificationMsgActivity.class), PendingIntent.FLAG_ONE_SHOT);
                }

                // 获取点击通知后的意图
                if (SaveUserData.getInstance().isNormalUser()) {
                    Intent intent1 = new Intent(NZPApplication.getInstance(), MainIndexNormalTabActivity.class);
                    intent1.putExtra("tabIndex", 3);
                    intent1.putExtra("targetId", targetId);
                    try {
                        String pushData = ((Message) intent.getExtras().get("message")).getContent().getExtra();
                        intent1.putExtra("pushData", pushData);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    return PendingIntent.getActivity(NZPApplication.getInstance(),
                            -1, intent1, PendingIntent.FLAG_ONE_SHOT);
                }

                Intent intent1 = new Intent(NZPApplication.getInstance(), MainIndexCompanyTabActivity.class);
                intent1.putExtra("tabIndex", 3);
                intent1.putExtra("targetId", targetId);
                try {
                    String pushData = ((Message) intent.getExtras().get("message")).getContent().getExtra();
                    intent1.putExtra("pushData", pushData);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                return PendingIntent.getActivity(NZPApplication.getInstance(),
                        -1, intent1, PendingIntent.FLAG_ONE_SHOT);
            }

            @Override
            public NotificationChannel onRegisterChannel(NotificationChannel defaultChannel) {
                LogUtil.info(TAG, "onRegisterChannel: " + defaultChannel.toString());
                return defaultChannel;
            }
        });
    }

    /**
     * 初始化融云
     */
    public static void initIm(Application app) {

        configureQuickReply();
        configurePush();

        RongIM.init(app, "", true);

        // 设置推送通知显示消息内容
        enablePushContentShow();
        // 设置默认用户信息提供者
        registerUserInfoProvider();
        // 注册会话列表和会话页面的Provider
        registerConversationProviders();
        // 注册自定义消息和卡片消息
        registerMessageTypes();
        // 关闭 + 号动作
        disableMoreClickAction();

        // 消息接收与发送事件
        setSendReceiveMessageListener();

        // 设置消息撤回监听器
        registerRecallListener();

        registerConversationListListener();

        // 设置会话状态监听器
        registerConversationStatusListener();
    }

    /**
     * 设置推送通知显示消息内容
     */
    private static void enablePushContentShow() {
        RongIMClient.getInstance().setPushContentShowStatus(true, new RongIMClient.OperationCallback() {
            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }

            @Override
            public void onSuccess() {

            }
        });
    }

    /**
     * 设置用户信息提供者，系统账号使用默认头像，其余从服务端获取
     */
    private static void registerUserInfoProvider() {
        RongIM.setUserInfoProvider(new UserDataProvider.UserInfoProvider() {
            @Override
            public UserInfo getUserInfo(String userId) {
                LogUtil.info(TAG, "getUserInfo：" + userId);
                if (TextUtils.equals(userId, "noahadmin")) {
                    return new UserInfo(userId, "", Uri.parse("https://resources.example/DefaultFile/logo.png"));
                }
                if (TextUtils.equals(userId, "")) {
                    return new UserInfo(userId, "", Uri.parse("https://resources.example/DefaultFile/logo.png"));
                }
                asyncGetUserInfo(userId);
                return null;
            }
        }, true);
    }

    /**
     * 设置会话状态监听器
     */
    private static void registerConversationStatusListener() {
        RongIMClient.getInstance().setConversationStatusListener((conversationStatusList) -> {
            if (conversationStatusList == null) {
                return;
            }
            for (ConversationStatus status : conversationStatusList) {
                Conversation.ConversationType type = status.getConversationType();
                String targetId = status.getTargetId();

                boolean isTop = status.isTop();
                Conversation.ConversationNotificationStatus notificationStatus = status.getNotifyStatus();

                setConversationTop(type, targetId, isTop, new ConversationTopListener() {
                    @Override
                    public void onSuc(boolean isTop) {

                    }

                    @Override
                    public void onFail(RongIMClient.ErrorCode code) {

                    }
                });

                setConversationNotificationStatus(type, targetId, notificationStatus, new ConversationDisturbListener() {
                    @Override
                    public void onRet(Conversation.ConversationNotificationStatus status) {

                    }

                    @Override
                    public void onFail(RongIMClient.ErrorCode errorCode) {

                    }
                });
            }
        });
    }

    /**
     * 注册会话列表监听器
     */
    private static void registerConversationListListener() {
        RongIM.setConversationListBehaviorListener(new ConversationListBehaviorListener() {
            @Override
            public boolean onConversationPortraitClick(Context context, Conversation.ConversationType conversationType, String s) {
                return false;
            }

            @Override
            public boolean onConversationPortraitLongClick(Context context, Conversation.ConversationType conversationType, String s) {
                return false;
            }

            @Override
            public boolean onConversationClick(Context context, View view, BaseUiConversation baseUiConversation) {

                if (baseUiConversation.mCore.getConversationType() == Conversation.ConversationType.PRIVATE) {
                    return onPrivateConversationClick(context, baseUiConversation);
                }

                if (baseUiConversation.mCore.getConversationType() == Conversation.ConversationType.SYSTEM) {
                    return onSystemConversationClick(context, baseUiConversation);
                }

                return true;
            }

            @Override
            public boolean onConversationLongClick(Context context, View view, BaseUiConversation baseUiConversation) {
                return isAdminOrZhushou(baseUiConversation.mCore.getTargetId());
            }
        });
    }

    /**
     * 是否拦截会话点击，目前不拦截
     *
     * @param context
     * @param conversation
     * @return
     */
    private static boolean shouldSkipConversationClick(Context context, BaseUiConversation conversation) {
        return false;
    }

    /**
     * 处理系统会话
     *
     * @param context
     * @param baseUiConversation
     * @return
     */
    private static boolean onSystemConversationClick(Context context, BaseUiConversation baseUiConversation) {
        ToastUtils.showToastShortOnlyDebug("");
        return true;
    }

    /**
     * 处理单聊会话的点击，从最近消息中解析连接数据并打开聊天页面
     *
     * @param context
     * @param mCore
     * @return
     */
    private static boolean onPrivateConversationClick(Context context, BaseUiConversation mCore) {
        if (isXiaoZhuShou(mCore.mCore.getTargetId())) {
            // 小助手交由默认处理
            return false;
        }

        boolean isJump = false;
        UserGetIMConnectBean.DataBean iMConnectBean = null;
        if (mCore.mCore.getLatestMessage() != null) {
            String extra = "";
            if (mCore.mCore.getLatestMessage() instanceof ClearAllMessage) {
                try {
                    extra = ((ClearAllMessage) mCore.mCore.getLatestMessage()).getContent();
                    if (!TextUtils.isEmpty(extra)) {
                        String[] strings = extra.split(MAGIC_TEXT);
                        if (!TextUtils.isEmpty(strings[1])) {
                            extra = strings[1];
                        } else {
                            extra = mCore.mCore.getLatestMessage().getExtra();
                        }
                    } else {
                        extra = mCore.mCore.getLatestMessage().getExtra();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    extra = mCore.mCore.getLatestMessage().getExtra();
                }
            } else {
                extra = mCore.mCore.getLatestMessage().getExtra();
            }

            if (TextUtils.isEmpty(extra)) {
                UserInfo latestMessageUserInfo = mCore.mCore.getLatestMessage().getUserInfo();
                if (latestMessageUserInfo != null) {
                    extra = latestMessageUserInfo.getExtra();
                }
            }

            if (!TextUtils.isEmpty(extra)) {
                try {
                    iMConnectBean = GsonUtil.jsonToObj(extra, UserGetIMConnectBean.DataBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (iMConnectBean != null) {
                CustomConversationActivity.startConversationActivity(context, iMConnectBean, true, false);
                return true;
            }
        }

        return isJump;
    }

    /**
     * 处理登出
     */
    public static void exitIm() {
        try {
            RongIM.getInstance().logout();
        } catch (Exception e) {
            e.printStackTrace();
            BuglyHelper.postException(e);
        }
    }

    /**
     * 根据当前角色获取与对方的会话，职位不同时发起新的沟通
     *
     * @param userGetIMConnectBean
     */
    private static void openChatByRole(Context context, UserGetIMConnectBean.DataBean userGetIMConnectBean) {
        // 对方信息里获取用户 id 后获取最近消息，比较一下自己当前发的职位 id
        if (userGetIMConnectBean != null) {
            if (SaveUserData.getInstance().getCurrentUserRole() == 1) {
                // 是求职者，则去找企业的 id
                RongIM.getInstance().getConversation(Conversation.ConversationType.PRIVATE, userGetIMConnectBean.getEnterprise().getIMConnectID(),
                        new RongIMClient.ResultCallback<Conversation>() {
                            @Override
                            public void onSuccess(Conversation conversation) {
                                startTalkIfNewPosition(conversation, userGetIMConnectBean);
                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode errorCode) {

                            }
                        });
            } else {
                // 是企业，去找求职者的 id
                RongIM.getInstance().getConversation(Conversation.ConversationType.PRIVATE, userGetIMConnectBean.getUser().getIMConnectID(),
                        new RongIMClient.ResultCallback<Conversation>() {
                            @Override
                            public void onSuccess(Conversation conversation) {
                                startTalkIfNewPosition(conversation, userGetIMConnectBean);
                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode errorCode) {

                            }
                        });
            }
        }
    }

    /**
     * 如果职位不同，则发一下新的欢迎消息
     *
     * @param myConversation
     * @param userGetIMConnectBean
     */
    private static void startTalkIfNewPosition(Conversation myConversation, UserGetIMConnectBean.DataBean userGetIMConnectBean) {

        if (myConversation == null || myConversation.getLatestMessage() == null || myConversation.getLatestMessage().getUserInfo() == null) {
            // 无消息，发送欢迎
            startFirstTalk(userGetIMConnectBean);
            return;
        }

        String PK_WPID = userGetIMConnectBean.getWorkPosition().getPK_WPID();

        boolean equals = false;
        UserInfo userInfo = myConversation.getLatestMessage().getUserInfo();
        // 如果已经有消息
        if (!TextUtils.isEmpty(userInfo.getExtra())) {
            try {
                UserGetIMConnectBean.DataBean dataBean = GsonUtil.jsonToObj(userInfo.getExtra(), UserGetIMConnectBean.DataBean.class);
                String PK_WPID1 = dataBean.getWorkPosition().getPK_WPID();
                equals = TextUtils.equals(PK_WPID, PK_WPID1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (!equals) {
            startFirstTalk(userGetIMConnectBean);
        }
    }

    /**
     * 开启新的聊天
     *
     * @param userGetIMConnectBean
     */
    private static void startFirstTalk(UserGetIMConnectBean.DataBean userGetIMConnectBean) {

        firstTalkWithSpecificWp(userGetIMConnectBean);
        //  如果没有可聊的（双方未自动创建）则创建可聊
        tryCreateConnect(userGetIMConnectBean, () -> {
        });
    }

    /**
     * 首次沟通
     *
     * @param imConnectBean
     */
    public static void firstTalkWithSpecificWp(@NonNull UserGetIMConnectBean.DataBean imConnectBean) {

        UserGetIMConnectBean.EnterpriseBean enterprise = imConnectBean.getEnterprise();

        // 发送职位卡片
        WelcomeWorkPositionBean welcomeWorkPositionBean = WelcomeWorkPositionBean.convertTo(
                imConnectBean.getWorkPosition(), enterprise.getEnterpriseID(), enterprise.getEntLogo(),
                enterprise.getScale(), enterprise.getAbbreviation(), enterprise.getProfession()
        );

        String serializedWorkPosition = GsonUtil.objToJson(welcomeWorkPositionBean);

        String workPositionName = "";
        String PK_EAID = "";
        try {
            workPositionName = imConnectBean.getWorkPosition().getWorkPositionName();

            if (SaveUserData.getInstance().isNormalUser()) {
                // 根据当前角色，获取对方用户的 id
                PK_EAID = (imConnectBean.getEnterprise().getIMConnectID());
            } else {
                PK_EAID = (imConnectBean.getUser().getIMConnectID());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        if (!TextUtils.isEmpty(PK_EAID) && !TextUtils.isEmpty(workPositionName)) {
            CustomMsgUtil.sendWelcomeMsg(PK_EAID, serializedWorkPosition,
                    ("" + imConnectBean.getWorkPosition().getWorkPositionName() + "]"), GsonUtil.objToJson(imConnectBean),
                    new IRongCallback.ISendMediaMessageCallback() {
                        @Override
                        public void onAttached(Message message) {
                            LogUtil.info(TAG, "onAttached: ");
                        }

                        @Override
                        public void onSuccess(Message message) {
                            LogUtil.info(TAG, "onSuccess: ");

                        }

                        @Override
                        public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                            LogUtil.info(TAG, "onError: " + errorCode.toString());

                        }

                        @Override
                        public void onCanceled(Message message) {
                            LogUtil.info(TAG, "onCanceled: ");
                        }

                        @Override
                        public void onProgress(Message message, int i) {
                            LogUtil.info(TAG, "onProgress: " + i);
                        }
                    });

        }

        String originText = NZPApplication.mAppScopeTaker.getUserSayHelloText();
        String contentHello = "";
        if (!TextUtils.isEmpty(workPositionName)) {
            contentHello = replacePlaceHolder(originText, imConnectBean);
        } else {
            // 沟通的默认招呼语
            contentHello = "您好，我对贵司发布的岗位非常感兴趣，是否可以沟通下呢？";
        }

        CustomMsgUtil.sendPrivateMsg(PK_EAID, contentHello,
                contentHello, GsonUtil.objToJson(imConnectBean), new CustomMsgUtil.CallbackAdapter());
    }

    /**
     * 替换文本中的部分表情字符
     *
     * @param originText
     * @return
     */
    public static String replacePartEmoji(String originText) {
        if (TextUtils.isEmpty(originText)) {
            return originText;
        }

        char[] chars1 = new char[]{};
        char[] chars2 = new char[]{};
        String firstReplacement = new String(chars1);
        String secondReplacement = new String(chars2);
        originText = originText.replace("", firstReplacement);
        originText = originText.replace("", secondReplacement);
        return originText;
    }

    /**
     * 替换占位符
     *
     * @param originText
     * @param userGetIMConnectBean
     * @return
     */
    public static String replacePlaceHolder(String originText, UserGetIMConnectBean.DataBean userGetIMConnectBean) {

        if (!TextUtils.isEmpty(originText) && userGetIMConnectBean != null) {
            UserGetIMConnectBean.EnterpriseBean enterpriseBean = userGetIMConnectBean.getEnterprise();
            UserGetIMConnectBean.WorkPositionBean workPositionBean = userGetIMConnectBean.getWorkPosition();
            UserGetIMConnectBean.UserBean userBean = userGetIMConnectBean.getUser();

            String skills = "";
            if (workPositionBean != null) {

                originText = originText.replace(PH_POSITION, StringUtil.emptyOther(workPositionBean.getWorkPositionName(), ""));
                originText = originText.replace(PH_WORK_YEAR, StringUtil.emptyOther(workPositionBean.getWorkTime(), ""));
                originText = originText.replace(PH_SALARY, StringUtil.emptyOther(workPositionBean.getSalary(), ""));
                originText = originText.replace(PH_CITY_NAME, StringUtil.emptyOther(workPositionBean.getCityName(), ""));
                originText = originText.replace(PH_EXPERIENCE, StringUtil.emptyOther(workPositionBean.getWorkTime(), ""));
            }

            if (enterpriseBean != null) {
                originText = originText.replace(PH_COMPANY, StringUtil.emptyOther(enterpriseBean.getAbbreviation(), ""));
                originText = originText.replace(PH_TITLE, StringUtil.emptyOther(enterpriseBean.getPositionName(), ""));
            }

            if (userBean != null) {
                originText = originText.replace(PH_GEEK_NAME, StringUtil.emptyOther(userBean.getName(), ""));

                if (userBean.getSkills() != null && !userBean.getSkills().isEmpty()) {
                    for (int i = 0; i < userBean.getSkills().size(); i++) {
                        skills = skills.concat(userBean.getSkills().get(i));
                        if (i != userBean.getSkills().size() - 1) {
                            // 最后一个之后不加分隔符
                            skills = skills.concat("");
                        }
                    }

                    originText = originText.replace(PH_SKILLS, skills);
                }


            }

        }

        return replacePartEmoji(originText);
    }

    /**
     * 判断是否是系统管理员账号
     *
     * @param tid
     * @return
     */
    public static boolean isAdmin(String tid) {
        return TextUtils.equals(tid, "noahadmin");
    }

    /**
     * admin和真人小助手
     *
     * @return
     */
    public static boolean isAdminOrZhushou(String tid) {
        return TextUtils.equals(tid, "noahadmin") || TextUtils.equals(tid, "");
    }

    /**
     * 未读消息数回调
     */
    public interface UnreadCountCallBack {
        void unreadCount(String count);

        void error();
    }

    public static boolean isNotAdminOrZhushou(String tid) {
        return !isAdminOrZhushou(tid);
    }

    /**
     * 判断是否是小助手
     *
     * @param tid
     * @return
     */
    public static boolean isXiaoZhuShou(String tid) {
        return TextUtils.equals(tid, "");
    }

    public interface RmConnectTimeoutListener {
        void onTimeout();
    }

    /**
     * 请先调用connectImServer()进行im连接，完成后再使用本方法。
     *
     * @param userGetIMConnectBean im所需数据bean，
     */

    public static void userImConnectSuccess(Context context, UserGetIMConnectBean.DataBean userGetIMConnectBean,
                                            boolean isOpenConversation) {

        if (userGetIMConnectBean != null) {
            // 有数据
            if (isOpenConversation) {
                // 获取对方用户 id，获取与对方的最近消息，比较最近消息的数据，判断是否是本职位
                if (SaveUserData.getInstance().getCurrentUserRole() == 1) {
                    // 是求职者，则去找企业的 id
                    RongIM.getInstance().getConversation(Conversation.ConversationType.PRIVATE, userGetIMConnectBean.getEnterprise().getIMConnectID(),
                            new RongIMClient.ResultCallback<Conversation>() {
                                @Override
                                public void onSuccess(Conversation conversation) {
                                    openConversationPage(context, conversation, userGetIMConnectBean);
                                }

                                @Override
                                public void onError(RongIMClient.ErrorCode errorCode) {

                                }
                            });
                } else {
                    // 是企业，去找求职者的 id
                    RongIM.getInstance().getConversation(Conversation.ConversationType.PRIVATE, userGetIMConnectBean.getUser().getIMConnectID(),
                            new RongIMClient.ResultCallback<Conversation>() {
                                @Override
                                public void onSuccess(Conversation conversation) {
                                    openConversationPage(context, conversation, userGetIMConnectBean);

                                }

                                @Override
                                public void onError(RongIMClient.ErrorCode errorCode) {

                                }
                            });
                }

            }


        }

    }

    /**
     * 打开聊天窗口
     *
     * @param context
     * @param myConversation
     * @param userGetIMConnectBean
     */
    private static void openConversationPage(Context context, Conversation myConversation, UserGetIMConnectBean.DataBean userGetIMConnectBean) {

        if (myConversation == null || myConversation.getLatestMessage() == null || myConversation.getLatestMessage().getUserInfo() == null) {
            // 本身无消息，不存在切换，直接打开聊天界面
            CustomConversationActivity.startConversationActivity(context, userGetIMConnectBean, false, true);
            return;
        }

        String PK_WPID = userGetIMConnectBean.getWorkPosition().getPK_WPID();

        boolean equals = false;
        UserInfo userInfo = myConversation.getLatestMessage().getUserInfo();
        // 如果已经有消息
        if (!TextUtils.isEmpty(userInfo.getExtra())) {
            try {
                UserGetIMConnectBean.DataBean dataBean = GsonUtil.jsonToObj(userInfo.getExtra(), UserGetIMConnectBean.DataBean.class);
                String PK_WPID1 = dataBean.getWorkPosition().getPK_WPID();
                equals = TextUtils.equals(PK_WPID, PK_WPID1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // 打开会话
        CustomConversationActivity.startConversationActivity(context, userGetIMConnectBean, false, !equals);
    }

    public static void requestGotoChat(Context context, String uid, String wpId, boolean fromUserConnectListFlag,
                                       boolean isFromSmartMatchFlag) {
        requestGotoChat(context, uid, wpId, "", fromUserConnectListFlag, isFromSmartMatchFlag);
    }

    /**
     * 请求跳转到聊天界面
     *
     * @param context
     * @param PK_UID 求职者 id，企业用户使用
     * @param PK_WPID 职位 id
     * @param PK_EAID hr 关联 id，求职者使用
     * @param isFromUserConnectList 是否直接打开会话页面
     * @param isFromIndependentSearchList 是否检查职位后再发起沟通
     */
    public static void requestGotoChat(Context context, String PK_UID, String PK_WPID, String PK_EAID, boolean isFromUserConnectList, boolean isFromIndependentSearchList) {
        Map<String, Object> dataMap = RequestMapData.singleMap();
        dataMap.put("PK_WPID", PK_WPID);
        String url = "";
        if (SaveUserData.getInstance().isNormalUser()) {
            // 求职者
            dataMap.put("PK_EAID", PK_EAID);
            url = "NoahRecruit/OpenService/v1/WorkPositionConnect/UserGetIMConnect";
        } else {
            // HR
            if (!TextUtils.isEmpty(PK_UID)) {
                dataMap.put("PK_UID", PK_UID);
            }
            url = "NoahRecruit/OpenService/v1/WorkPositionConnect/EnterpriseGetIMConnect";
        }

        RequestApi.getInstance().postRequest(
                url,
                dataMap,
                new RequestApi.CallbackData() {
                    @Override
                    public void success(Object object, String tag) {
                        UserGetIMConnectBean getIMConnectBean = (UserGetIMConnectBean) object;
                        if (getIMConnectBean != null) {
                            if (isFromUserConnectList) {
                                CustomConversationActivity.startConversationActivity(context, getIMConnectBean.getData(), false, false);
                            } else {
                                if (isFromIndependentSearchList) {
                                    // 检查是否是同一个职位，不同时发起新的沟通
                                    openChatByRole(context, getIMConnectBean.getData());
                                } else {
                                    ImUtil.userImConnectSuccess(context, getIMConnectBean.getData(), true);
                                }
                            }
                        } else {
                            ToastUtils.showToastShort("");
                        }
                    }

                    @Override
                    public void refreshTokenFailed() {
                    }

                    @Override
                    public void refreshTokenSuccess() {
                    }

                    @Override
                    public void fail(int oper, String msg, String tag) {
                        ToastUtils.showToastShort(msg);
                    }
                },
                UserGetIMConnectBean.class, url);
    }

    /**
     * 登陆 im 服务器，未连接且不在连接中时才发起连接
     *
     * @param imToken 融云 token
     */
    public static void connectImServer(String imToken, RmConnectTimeoutListener listener) {
        RongIMClient.ConnectionStatusListener.ConnectionStatus currentConnectionStatus = RongIM.getInstance().getCurrentConnectionStatus();
        if (currentConnectionStatus == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED ||
                currentConnectionStatus == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTING) {
            // 已经连接了，或者正在连接，则不需要切换
            return;
        }

        LogUtil.info(TAG, "");
        RongIM.connect(imToken, 10, new RongIMClient.ConnectCallback() {
            @Override
            public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus code) {
                LogUtil.info(TAG, "-----RongIM.connect(). onDatabaseOpened-----" + code.name());
                if (!RongIMClient.DatabaseOpenStatus.DATABASE_OPEN_SUCCESS.equals(code)) {
                    ToastUtils.showToastShortOnlyDebug("本地数据库打开失败");
                }
            }

            @Override
            public void onError(RongIMClient.ConnectionErrorCode error) {
                LogUtil.info(TAG, "-----RongIM.connect(). onError-----" + error);
                if (error.equals(RongIMClient.ConnectionErrorCode.RC_CONN_TOKEN_EXPIRE)) {
                    // Token 过期，不做处理
                } else if (error.equals(RongIMClient.ConnectionErrorCode.RC_CONNECT_TIMEOUT)) {

                    if (listener != null) {
                        listener.onTimeout();
                    }
                }
            }

            @Override
            public void onSuccess(String s) {
                LogUtil.info(TAG, "-----RongIM.connect(). onSuccess-----" + s);
                updateCurrentUserInfo(NZPApplication.getInstance(), s);
            }
        });
    }

    /**
     * 设置当前的头像
     *
     * @param uid
     */
    private static void updateCurrentUserInfo(Application app, String uid) {
        boolean normalUser = SaveUserData.getInstance().isNormalUser();
        UserInfo finalUserInfo = null;
        String portrait = "https://resources.example/DefaultFile/logo.png";
        if (normalUser) {
            UserBaseInfo normalUserInfo = SaveUserData.getInstance().getNormalUserInfo(app);
            if (normalUserInfo != null && normalUserInfo.getData() != null) {
                if (!TextUtils.isEmpty(normalUserInfo.getData().getHeadPortrait())) {
                    portrait = normalUserInfo.getData().getHeadPortrait();
                }

                finalUserInfo = new UserInfo(uid, normalUserInfo.getData().getName(), Uri.parse(portrait));
            }
        } else {
            CompanyBaseUserInfoBean data = SaveUserData.getInstance().getCompanyUserInfo(app);
            if (data != null && data.getData() != null) {
                if (!TextUtils.isEmpty(data.getData().getHeadPortrait())) {
                    portrait = data.getData().getHeadPortrait();
                }

                finalUserInfo = new UserInfo(uid, data.getData().getName(), Uri.parse(portrait));

            }
        }

        if (finalUserInfo != null) {
            RongUserInfoManager.getInstance().setCurrentUserInfo(finalUserInfo);
            RongUserInfoManager.getInstance().setMessageAttachedUserInfo(true);
        }
    }

    /**
     * 被其他端踢下线
     */
    static void handleKickedOffline() {
        onKickedOffline();
    }

    private static void onKickedOffline() {

    }

    static void handleUserBlocked() {
        onUserBlocked();
    }

    private static void onUserBlocked() {
    }

    static void handleNetworkUnavailable() {
        onNetworkUnavailable();
    }

    private static void onNetworkUnavailable() {
    }

    /**
     * 获取所有的会话
     *
     * @param container
     */
    public static void getLocalConversation(Map<String, Conversation> container) {
        RongIM.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> list) {
                if (list != null) {
                    for (Conversation conversation : list) {
                        container.put(conversation.getTargetId(), conversation);
                    }
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    /**
     * @param targetId 给定会话id
     */
    public static void getRemoteHistoryMessage(String targetId) {
        long pullTime = System.currentTimeMillis() - 24000L;
        int cnt = 10;
        RongIMClient.getInstance().getRemoteHistoryMessages(Conversation.ConversationType.PRIVATE,
                targetId, pullTime,
                cnt, new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        if (messages != null && messages.size() > 0) {
                            LogUtil.info(messages.toString());
                        } else {
                            LogUtil.info(TAG, "remote history is null ");
                        }
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {

                    }
                });
    }

    public interface SendMyResumeToEnterpriseCallback {
        void onDataBack(@NonNull UserGetIMConnectBean userGetIMConnectBean);
    }

    /**
     * 获取用户连接bean
     *
     * @param PK_UID  用户id
     * @param PK_WPID 职位id
     * @param callback 回调
     */
    public static void requestImConnectBean(String PK_UID, String PK_WPID, SendMyResumeToEnterpriseCallback callback) {
        Map<String, Object> dataMap = RequestMapData.singleMap();
        dataMap.put("PK_WPID", PK_WPID);
        String url = "";
        if (SaveUserData.getInstance().getCurrentUserRole() == 1) {
            // 求职者
            url = "NoahRecruit/OpenService/v1/WorkPositionConnect/UserGetIMConnect";
        } else if (SaveUserData.getInstance().getCurrentUserRole() == 2) {
            // HR
            if (!TextUtils.isEmpty(PK_UID)) {
                dataMap.put("PK_UID", PK_UID);
            }
            url = "NoahRecruit/OpenService/v1/WorkPositionConnect/EnterpriseGetIMConnect";
        }

        RequestApi.getInstance().postRequest(
                url,
                dataMap,
                new RequestApi.CallbackData() {
                    @Override
                    public void success(Object object, String tag) {

                        UserGetIMConnectBean getIMConnectBean = (UserGetIMConnectBean) object;
                        if (getIMConnectBean != null) {
                            if (callback != null) {
                                callback.onDataBack(getIMConnectBean);
                            }
                        }
                    }

                    @Override
                    public void refreshTokenFailed() {
                    }

                    @Override
                    public void refreshTokenSuccess() {
                    }

                    @Override
                    public void fail(int oper, String msg, String tag) {
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtils.showToastShort(msg);
                        }
                    }
                }, UserGetIMConnectBean.class, url);
    }


    /**
     * 获取未读消息
     *
     * @param callBack
     */
    public static void getUnReadMsg(UnreadCountCallBack callBack) {

        RongIM.getInstance().getUnreadCount(new RongIMClient.ResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer unReadCount) {
                LogUtil.showDebug("unread msg" + unReadCount);
                if (callBack != null) {
                    String s = "";
                    if (unReadCount > 99) {
                        s = "99+";
                    } else if (unReadCount > 0) {
                        s = unReadCount + "";
                    }
                    callBack.unreadCount(s);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                if (callBack != null) {
                    callBack.error();
                }

            }
        }, Conversation.ConversationType.PRIVATE);
    }

    /**
     * 将所有的未读消息标记为已读
     *
     * @param callBack
     */
    public static void getUnreadConversation(ClearMessagesUnreadCallBack callBack) {

        readCounter = 0;

        RongIM.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {

                if (conversations != null && conversations.size() > 0) {
                    // 有数据
                    int conSize = conversations.size();
                    for (Conversation conversation : conversations) {

                        if (conversation.getUnreadMessageCount() > 0) {
                            // 未读
                            RongIM.getInstance().clearMessagesUnreadStatus(conversation.getConversationType(), conversation.getTargetId(), new RongIMClient.ResultCallback<Boolean>() {
                                @Override
                                public void onSuccess(Boolean aBoolean) {
                                    readCounter++;
                                    if (readCounter == conSize && callBack != null) {
                                        callBack.allMessagesRead();
                                    }
                                }

                                @Override
                                public void onError(RongIMClient.ErrorCode errorCode) {
                                    readCounter++;
                                    if (readCounter == conSize && callBack != null) {
                                        callBack.allMessagesRead();
                                    }
                                }
                            });
                        } else {
                            // 已读
                            readCounter++;
                            if (readCounter == conSize && callBack != null) {
                                callBack.allMessagesRead();
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        }, Conversation.ConversationType.PRIVATE);

    }

    /**
     * 将所有的未读消息标记为已读回调类
     */
    public interface ClearMessagesUnreadCallBack {
        void allMessagesRead();
    }

    /**
     * 设置融云服务器会话置顶状态
     *
     * @param conversationType 会话人类型
     * @param targetId         会话ID
     * @param isTop            是否置顶
     * @param listener         发送结果回调
     */
    public static void setConversationTop(Conversation.ConversationType conversationType, String targetId, boolean isTop, ConversationTopListener listener) {

        RongIM.getInstance().setConversationToTop(conversationType, targetId, isTop, false, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean ret) {
                LogUtil.info(String.format(Locale.CHINA, "", targetId, ret ? "" : ""));
                if (listener != null) {
                    listener.onSuc(ret);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                LogUtil.info(
                        String.format(Locale.CHINA, "",
                                targetId, errorCode.getValue(), errorCode.getMessage())
                );

                if (listener != null) {
                    // 回调错误类异常
                    listener.onFail(errorCode);
                }
            }
        });
    }

    /**
     * 会话置顶回调
     */
    public interface ConversationTopListener {
        /**
         * 操作成功回调
         *
         * @param status 会话当前置顶状态
         */
        void onSuc(boolean status);

        /**
         * 操作失败回调
         *
         * @param errorCode 错误信息
         */
        void onFail(RongIMClient.ErrorCode errorCode);
    }

    public interface ConversationDisturbListener {
        /**
         * 操作成功回调
         */
        void onRet(Conversation.ConversationNotificationStatus status);

        /**
         * 操作失败回调
         *
         * @param errorCode 错误信息
         */
        void onFail(RongIMClient.ErrorCode errorCode);
    }

    /**
     * 设置会话的提醒状态
     *
     * @param conversationType   会话类型
     * @param targetId           会话ID
     * @param notificationStatus 是否勿扰
     */
    public static void setConversationNotificationStatus(Conversation.ConversationType conversationType, String targetId, Conversation.ConversationNotificationStatus notificationStatus, ConversationDisturbListener listener) {
        RongIM.getInstance().setConversationNotificationStatus(conversationType, targetId, notificationStatus, new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
            @Override
            public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                LogUtil.info(String.format(Locale.CHINA, "", conversationNotificationStatus.name()));

                if (listener != null) {
                    listener.onRet(conversationNotificationStatus);
                }

            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                LogUtil.info(
                        String.format(Locale.CHINA, "",
                                errorCode.getValue(), errorCode.getMessage())
                );
                if (listener != null) {
                    // 回调错误类异常
                    listener.onFail(errorCode);
                }
            }
        });
    }


    /**
     * 判断是否为指定 id 置顶状态
     *
     * @param conversationType
     * @param targetId
     * @param listener
     */
    public static void conversationIsTop(Conversation.ConversationType conversationType, String targetId, ConversationTopListener listener) {
        RongIMClient.getInstance().getTopConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                boolean isSuc = false;
                if (conversations != null) {
                    for (int i = 0; i < conversations.size(); i++) {
                        if (TextUtils.equals(conversations.get(i).getTargetId(), targetId)) {
                            isSuc = true;
                            break;
                        }
                    }
                }
                // 需要将是否置顶信息返回
                if (listener != null) {
                    listener.onSuc(isSuc);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                if (listener != null) {
                    // 回调错误类异常
                    listener.onFail(errorCode);
                }
            }
        }, conversationType);
    }


    /**
     * 注册消息收发、消息事件和连接状态监听器
     */
    public static void setSendReceiveMessageListener() {

        IMCenter.getInstance().addOnReceiveMessageListener(new RongIMClient.OnReceiveMessageWrapperListener() {
            @Override
            public boolean onReceived(Message message, int i, boolean b, boolean b1) {

                if (message != null) {
                    MessageContent messageContent = message.getContent();
                    boolean isBadge = true;
                    if (messageContent instanceof InformationNotificationMessage) {
                        isBadge = false;
                    }
                }

                return false;
            }
        });

        IMCenter.getInstance().addMessageEventListener(new MessageEventListener() {
            @Override
            public void onSendMediaMessage(SendMediaEvent sendMediaEvent) {

            }

            @Override
            public void onDeleteMessage(DeleteEvent deleteEvent) {

            }

            @Override
            public void onSendMessage(SendEvent sendEvent) {
            }

            @Override
            public void onRecallEvent(RecallEvent recallEvent) {
            }

            @Override
            public void onClearMessages(ClearEvent clearEvent) {

            }

            @Override
            public void onDownloadMessage(DownloadEvent downloadEvent) {

            }

            @Override
            public void onInsertMessage(InsertEvent insertEvent) {

                handleInsertedMessage(insertEvent);
            }

            @Override
            public void onRefreshEvent(RefreshEvent refreshEvent) {

            }
        });

        // 设置连接状态监听器
        RongIM.setConnectionStatusListener(new RongIMClient.ConnectionStatusListener() {
            @Override
            public void onChanged(ConnectionStatus connectionStatus) {
                LogUtil.info(TAG, String.format(Locale.CHINA, "RongIM连接状态发生变化(%s:%s)", connectionStatus.getValue(), connectionStatus.getMessage()));
                if (connectionStatus == ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT) {
                    handleKickedOffline();
                } else if (connectionStatus == ConnectionStatus.CONN_USER_BLOCKED) {
                    handleUserBlocked();
                } else if (connectionStatus == ConnectionStatus.NETWORK_UNAVAILABLE) {
                    handleNetworkUnavailable();
                }
            }
        });

    }

    private static void handleInsertedMessage(InsertEvent event){

        if (event.getMessage() == null) {
            return;
        }

        if (event.getMessage().getContent() instanceof InformationNotificationMessage) {
            // 额外插入的消息，小灰条
             RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE,
                        event.getMessage().getTargetId(), event.getMessage().getMessageId(), 2,
                        new RongIMClient.ResultCallback<List<Message>>() {
                            @Override
                            public void onSuccess(List<Message> list) {

                                if (list != null && !list.isEmpty()) {
                                    Message message = list.get(0);
                                    if (message != null && message.getContent() != null) {
                                        String extra = message.getContent().getExtra();

                                        if (!TextUtils.isEmpty(extra)) {
                                            insertClearAllMessage(extra, event);
                                        } else {
                                            UserInfo userInfo = message.getContent().getUserInfo();
                                            if (userInfo != null) {
                                                extra = userInfo.getExtra();
                                                if (!TextUtils.isEmpty(extra)) {
                                                    insertClearAllMessage(extra, event);
                                                }
                                            }
                                        }
                                    }

                                }
                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode errorCode) {
                            }
                        });

        }
    }
    private static void insertClearAllMessage(String originExtra, InsertEvent event){

        ClearAllMessage clearAllMessage = new ClearAllMessage();
        clearAllMessage.setContent(((InformationNotificationMessage) event.getMessage().getContent()).getMessage() + "===" + originExtra);
        clearAllMessage.setExtra(originExtra);

        UserInfo cachedUserInfo = RongUserInfoManager.getInstance().getUserInfo(RongIM.getInstance().getCurrentUserId());
        UserInfo userInfo = cachedUserInfo == null ? new UserInfo(RongIM.getInstance().getCurrentUserId(), "", null)
                : new UserInfo(cachedUserInfo.getUserId(), cachedUserInfo.getName(), cachedUserInfo.getPortraitUri());
        userInfo.setExtra(originExtra);
        clearAllMessage.setUserInfo(userInfo);
        Message finalSaveMessageData = event.getMessage();

        long sentTime = finalSaveMessageData.getSentTime() + 1;

        Message.ReceivedStatus receivedStatus = new Message.ReceivedStatus(8);
        RongIM.getInstance()
                .insertIncomingMessage(Conversation.ConversationType.PRIVATE,
                        event.getMessage().getTargetId(), RongIM.getInstance().getCurrentUserId(),
                        receivedStatus,
                        clearAllMessage,
                        sentTime,
                        new RongIMClient.ResultCallback<Message>() {
                            @Override
                            public void onSuccess(Message message) {

                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode e) {

                            }
                        });

    }

    /**
     * 注册消息撤回监听
     */
    private static void registerRecallListener() {
        RongIMClient.setOnRecallMessageListener(new RongIMClient.OnRecallMessageListener() {
            @Override
            public boolean onMessageRecalled(Message message, RecallNotificationMessage recallNotificationMessage) {
                return false;
            }
        });
    }


    /**
     * 注册消息类型
     */
    private static void registerMessageTypes() {

        // 替换内置消息的渲染 Provider
        RongConfigCenter.conversationConfig().replaceMessageProvider(TextMessageItemProvider.class, new CustomTextMessageItemProvider());
        RongConfigCenter.conversationConfig().replaceMessageProvider(ImageMessageItemProvider.class, new CustomImageMessageItemProvider());
        RongConfigCenter.conversationConfig().replaceMessageProvider(HQVoiceMessageItemProvider.class, new CustomHQVoiceMessageItemProvider());

        // 注册自定义消息类型
        RongCoreClient.registerMessageType(Collections.singletonList(WelcomeMessage.class));
        RongCoreClient.registerMessageType(Collections.singletonList(UserWelcomeMessage.class));
        RongCoreClient.registerMessageType(Collections.singletonList(ResumeMessage.class));
        RongCoreClient.registerMessageType(Collections.singletonList(OnlineResumeMessage.class));
        RongCoreClient.registerMessageType(Collections.singletonList(HrInviteUserMessage.class));
        RongCoreClient.registerMessageType(Collections.singletonList(HrSystemInvitationUserMsg.class));
        RongCoreClient.registerMessageType(Collections.singletonList(ExchangeWechatMessage.class));
        RongCoreClient.registerMessageType(Collections.singletonList(ExchangePhoneMessage.class));
        RongCoreClient.registerMessageType(Collections.singletonList(GrayTipMessage.class));
        RongCoreClient.registerMessageType(Collections.singletonList(PromotionGraphicMessage.class));
        RongCoreClient.registerMessageType(Collections.singletonList(ClearAllMessage.class));

        // 注册自定义消息的渲染 Provider
        RongConfigCenter.conversationConfig().addMessageProvider(new WelcomeMessageItemProvider());
        RongConfigCenter.conversationConfig().addMessageProvider(new UserWelcomeMessageItemProvider());
        RongConfigCenter.conversationConfig().addMessageProvider(new ResumeMessageItemProvider());
        RongConfigCenter.conversationConfig().addMessageProvider(new OnlineResumeMessageItemProvider());
        RongConfigCenter.conversationConfig().addMessageProvider(new HrInviteUserMessageItemProvider());
        RongConfigCenter.conversationConfig().addMessageProvider(new HrSystemInvitationUserItemProvider());
        RongConfigCenter.conversationConfig().addMessageProvider(new ExchangeWechatMsgItemProvider());
        RongConfigCenter.conversationConfig().addMessageProvider(new ExchangePhoneMsgItemProvider());
        RongConfigCenter.conversationConfig().addMessageProvider(new GrayTipMessageItemProvider());
        RongConfigCenter.conversationConfig().addMessageProvider(new PromotionGraphicMessageItemProvider());

        RongConfigCenter.conversationConfig().addMessageProvider(new ClearAllMessageItemProvider());
    }

    /**
     * 关闭更多按钮
     */
    private static void disableMoreClickAction() {
        RongConfigCenter.conversationConfig().setShowMoreClickAction(false);
    }

    /**
     * 注册会话列表和会话页面
     */
    private static void registerConversationProviders() {

        // 替换原有的单聊provider
        RongConfigCenter.conversationListConfig().getProviderManager().replaceProvider(PrivateConversationProvider.class, new CustomPrivateConversationProvider());

        // 注册自定义会话页面
        RouteUtils.registerActivity(RouteUtils.RongActivityType.ConversationActivity, CustomConversationActivity.class);
    }

    /**
     * 关闭快捷回复扩展模块
     */
    public static void tryClosingPhraseModule() {
        List<IExtensionModule> extensionModules = RongExtensionManager.getInstance().getExtensionModules();
        for (int i = 0; i < extensionModules.size(); i++) {
            IExtensionModule module = extensionModules.get(i);
            if (module instanceof CustomQuickReplyExtensionModule) {
                ((CustomQuickReplyExtensionModule) module).closeThisModule();
                break;
            }
        }
    }

    /**
     * 从服务端获取某个融云用户的信息并刷新缓存
     *
     * @param PK_UID 融云用户id
     */
    public static void asyncGetUserInfo(String PK_UID) {
        Map<String, Object> dataMap = RequestMapData.singleMap();

        dataMap.put("rongcloudId", PK_UID);
        RequestApi.getInstance().postRequest(
                "NoahAccredit/OpenService/V2/General/GetRongCloudUserInfo",
                dataMap,
                new RequestApi.CallbackData() {
                    @Override
                    public void success(Object object, String tag) {
                        RongUserInfoBean mBean = (RongUserInfoBean) object;
                        if (mBean != null && mBean.getData() != null) {
                            RongUserInfoBean.DataBean data = mBean.getData();
                            final UserInfo userInfo = new UserInfo(data.getRongcloudId(), data.getName(),
                                    (Uri.parse((!TextUtils.isEmpty(data.getHeadPortrait())) ? data.getHeadPortrait() : "https://resources.example/DefaultFile/logo.png")));

                            // 刷新到本地缓存中
                            RongIM.getInstance().refreshUserInfoCache(userInfo);
                        }
                    }

                    @Override
                    public void refreshTokenSuccess() {
                    }

                    @Override
                    public void refreshTokenFailed() {
                    }

                    @Override
                    public void fail(int oper, String msg, String tag) {
                    }
                }, RongUserInfoBean.class, "NoahAccredit/OpenService/V2/General/GetRongCloudUserInfo");
    }


    /**
     * 刷新当前用户信息
     *
     * @param nickName
     * @param imgUrl
     */
    public static void refreshCurrentUserInfo(String nickName, String imgUrl) {
        if (TextUtils.isEmpty(imgUrl)) {
            return;
        }

        final UserInfo userInfo = new UserInfo(RongIM.getInstance().getCurrentUserId(), nickName, Uri.parse(imgUrl));
        RongIM.getInstance().refreshUserInfoCache(userInfo);
    }


    /**
     * 条件满足时，再创建连接
     *
     * @param mBean
     * @param createConnectListener
     */
    public static void tryCreateConnect(UserGetIMConnectBean.DataBean mBean, CreateConnectListener createConnectListener) {
        if (SaveUserData.getInstance().isCompanyUser()) {
            // HR

            createEnterpriseConnect(mBean.getWorkPosition().getPK_WPID(),
                    mBean.getUser().getUserID(), mBean.getUser().getUserAccountID(), createConnectListener);

        } else {
            // 求职者
            createUserConnect(mBean.getWorkPosition().getPK_WPID(),
                    mBean.getEnterprise().getEnterpriseAccountID(), createConnectListener);
        }

    }

    /**
     * 求职者连接到企业
     *
     * @param PK_WPID    工作职位id
     * @param EA_Account 企业账号
     */
    private static void createUserConnect(String PK_WPID, String EA_Account, CreateConnectListener createConnectListener) {
        Map<String, Object> dataMap = RequestMapData.singleMap();
        dataMap.put("PK_WPID", PK_WPID);
        dataMap.put("EnterpriseAccountID", EA_Account);

        RequestApi.getInstance().postRequest(
                "NoahRecruit/OpenService/v1/WorkPositionConnect/UserCreateConnect",
                dataMap,
                new RequestApi.CallbackData() {
                    @Override
                    public void success(Object object, String tag) {

                        if (createConnectListener != null) {
                            createConnectListener.createConnectCalled();
                        }

                    }

                    @Override
                    public void refreshTokenSuccess() {
                    }

                    @Override
                    public void refreshTokenFailed() {
                    }

                    @Override
                    public void fail(int oper, String msg, String tag) {

                    }
                }, BaseJsonBean.class, "NoahRecruit/OpenService/v1/WorkPositionConnect/UserCreateConnect");
    }

    public interface CreateConnectListener {
        void createConnectCalled();
    }

    /**
     * 企业连接到用户
     *
     * @param PK_WPID 工作职位id
     * @param userID  用户id
     * @param userAccountID
     */
    private static void createEnterpriseConnect(String PK_WPID, String userID, String userAccountID, CreateConnectListener createConnectListener) {

        Map<String, Object> dataMap = RequestMapData.singleMap();
        dataMap.put("PK_WPID", PK_WPID);
        dataMap.put("UserID", userID);
        dataMap.put("UserAccountID", userAccountID);

        RequestApi.getInstance().postRequest(
                "NoahRecruit/OpenService/v1/WorkPositionConnect/EnterpriseCreateConnect",
                dataMap,
                new RequestApi.CallbackData() {
                    @Override
                    public void success(Object object, String tag) {

                        if (createConnectListener != null) {
                            createConnectListener.createConnectCalled();
                        }
                    }

                    @Override
                    public void refreshTokenSuccess() {
                    }

                    @Override
                    public void refreshTokenFailed() {
                    }

                    @Override
                    public void fail(int oper, String msg, String tag) {
                    }
                }, BaseJsonBean.class, "NoahRecruit/OpenService/v1/WorkPositionConnect/EnterpriseCreateConnect");
    }

}
