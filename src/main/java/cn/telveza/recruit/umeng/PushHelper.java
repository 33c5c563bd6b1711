/*
 * Wraps the Umeng push SDK for the app. preInit sets up the ACCS channel and pre-initializes
 * Umeng. init then completes SDK setup, installs the message and click handlers, starts device
 * registration and finally registers the vendor push channels. The tag and alias methods mark the
 * device as the user side or the HR side and bind it to the stored account's UMengID under the
 * "uid" alias type. Every method gets the shared agent through PushAgent.getInstance, and preInit
 * is expected to run before init, as UmHelper does. A tapped notification has its raw JSON parsed,
 * and any URL inside is opened through SplashActivity.
 */
package cn.telveza.recruit.umeng;

import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import cn.telveza.recruit.base.NZPApplication;
import cn.telveza.recruit.bean.UserBaseInfo;
import cn.telveza.recruit.bean.company.CompanyBaseUserInfoBean;
import cn.telveza.recruit.global.SaveUserData;
import cn.telveza.recruit.push.UmengClickBean;
import cn.telveza.recruit.ui.comm.splash.SplashActivity;
import cn.telveza.recruit.util.AppUtils;
import cn.telveza.recruit.util.GsonUtil;
import cn.telveza.recruit.util.LogUtil;

import com.taobao.accs.ACCSClient;
import com.taobao.accs.AccsClientConfig;
import com.taobao.agoo.TaobaoRegister;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.utils.UMUtils;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.common.inter.ITagManager;
import com.umeng.message.entity.UMessage;
import com.umeng.message.inapp.InAppMessageManager;
import com.umeng.message.tag.TagManager;

import java.util.Locale;

import org.android.agoo.honor.HonorRegister;
import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.mezu.MeizuRegister;
import org.android.agoo.oppo.OppoRegister;
import org.android.agoo.vivo.VivoRegister;
import org.android.agoo.xiaomi.MiPushRegistar;

/**
 * 推送工具类
 */
public class PushHelper {

    /** 用户端uid别名类型 ALIAS_TYPE */
    private static final String uidAliasType = "uid";
    /** 测试标签 test */
    private static final String testTag = "test";
    /** HR端标签 hr */
    private static final String hrTag = "hr";
    /** 用户端标签 user */
    private static final String userTag = "user";




    /**
     * 用户端绑定hr或user标签
     * @param context context
     * @param isUser 是否是用户端
     */
    public static void addTagHrOrUser(Context context,boolean isUser) {
        // Tag calls are asynchronous, and the callback only logs the outcome, so the caller never
        // learns whether the add succeeded.
        PushAgent pushAgent = PushAgent.getInstance(context);

        // 用户端标签为user,HR端标签为hr
        String taskStr = isUser ? userTag : hrTag;

        pushAgent.getTagManager().addTags(new TagManager.TCallBack() {
            @Override
            public void onMessage(boolean isSuccess, ITagManager.Result result) {
                LogUtil.info(UmConst.TAG,
                        String.format(Locale.CHINA, "友盟添加标签：%b    result.jsonString：%s", isSuccess, result.jsonString));
            }
        }, taskStr);
    }

    /**
     * 直接打开链接
     * @param msgJsonStr
     */
    private static void openUrlFromPushJson(String msgJsonStr){
        // The outer catch guards the URL parsing and the activity launch. The inner catch lets
        // malformed JSON leave the bean null, so the method simply returns.
        try{
            if(!TextUtils.isEmpty(msgJsonStr)){
                UmengClickBean umengClickBean = null;
                try{
                    if(!TextUtils.isEmpty(msgJsonStr)){
                        umengClickBean = GsonUtil.jsonToObj(msgJsonStr, UmengClickBean.class);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

                // Each level of body.custom.data is checked in turn because any of them may be
                // absent from a push payload; a message without them opens nothing.
                if(umengClickBean != null &&
                        umengClickBean.body != null &&
                        umengClickBean.body.custom != null &&
                        umengClickBean.body.custom.data != null){
                    String platform = umengClickBean.body.custom.data.platform;
                    String platformUrl = umengClickBean.body.custom.data.url;

                    // An empty url opens nothing. Otherwise the string is parsed to a Uri and
                    // passed to SplashActivity with the application instance as context and true
                    // as the flag.
                    if(!TextUtils.isEmpty(platformUrl)){

                        //直接打开链接
                        SplashActivity.launchActivity2(NZPApplication.getInstance(),true, Uri.parse(platformUrl));
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 日志：添加标签-用于测试包
     * @param isSuccess   是否添加成功
     * @param result     返回信息
     */
    private static void logTestTagResult(boolean isSuccess,ITagManager.Result result){
        // Uses the same log format as the tag-add callback, marked as the test tag result.
        LogUtil.info(UmConst.TAG,
                String.format(Locale.CHINA, "友盟添加标签（测试包添加test TAG）：%b    result.jsonString：%s", isSuccess, result.jsonString));
    }

    /**
     * 用户端删除别名
     * @param context context
     * @param isUser  是否是用户端
     */
    public static void deleteAliasUid(Context context,boolean isUser){
        PushAgent pushAgent = PushAgent.getInstance(context);

        // Starts empty, so with no saved account, or an account without data, nothing is sent to
        // the SDK.
        String umengID = "";

        // isUser chooses which stored profile supplies the ID, the ordinary user profile or the
        // company profile; both expose getUMengID on their data.
        if (isUser) {
            UserBaseInfo userInfo = SaveUserData.getInstance().getNormalUserInfo(context);
            if(userInfo != null && userInfo.getData() != null){
                umengID = userInfo.getData().getUMengID();
            }
        } else {
            CompanyBaseUserInfoBean userInfo = SaveUserData.getInstance().getCompanyUserInfo(context);
            if(userInfo != null && userInfo.getData() != null){
                umengID = userInfo.getData().getUMengID();
            }
        }
        if(!TextUtils.isEmpty(umengID)){
            // The alias type must match the one setAliasUid used, or the delete would target a
            // different alias. The result is only logged.
            pushAgent.deleteAlias(umengID, uidAliasType, (isSuccess, message) -> {
                LogUtil.info(UmConst.TAG,"deleteAlias()==>     success："+isSuccess + "     message："+message);
            });
        }
    }

    /**
     * 用户端删除hr或user标签
     * @param context context
     * @param isUser 是否是用户端
     */
    public static void deleteTagHrOrUser(Context context,boolean isUser){
        PushAgent pushAgent = PushAgent.getInstance(context);

        // 用户端标签为user,HR端标签为hr
        String taskStr = isUser ? userTag : hrTag;

        // Deletes the same tag that addTagHrOrUser adds for this flag. Adding the other side's tag
        // does not remove this one, so switching sides takes both calls.
        pushAgent.getTagManager().deleteTags((isSuccess, result) -> {
            LogUtil.info(UmConst.TAG,
                    String.format(Locale.CHINA, "友盟删除标签：%b    result.jsonString：%s", isSuccess, result.jsonString));
        }, taskStr);
    }

    /**
     * Sets up the agent's options and handlers before register is called, so messages arriving
     * after registration are handled by them.
     */
    private static void setupPushHandlers(Context context) {
        PushAgent pushAgent = PushAgent.getInstance(context);

        //关闭InApp调试模式
        InAppMessageManager.getInstance(context).setInAppMsgDebugMode(false);

        // Tells the SDK which package name to look up its resources under.
        pushAgent.setResourcePackageName("cn.telveza.recruit.push");

        //通知栏显示数量设置为0
        pushAgent.setDisplayNotificationNumber(0);

        //设置前台时也展示通知栏
        pushAgent.setNotificaitonOnForeground(true);

        //收到消息的回调
        UmengMessageHandler messageHandler = new UmengMessageHandler() {

            /**
             * 收到自定义消息
             * @param context 上下文
             * @param uMessage  消息体
             */
            @Override
            public void dealWithCustomMessage(Context context, UMessage uMessage) {
                // Calling super first keeps the SDK's default handling; the override only adds a
                // log of the raw JSON.
                super.dealWithCustomMessage(context, uMessage);
                LogUtil.info(UmConst.TAG, "custom receiver:" + uMessage.getRaw().toString());

            }

            /**
             * 收到通知消息
             * @param context 上下文
             * @param uMessage 消息体
             */
            @Override
            public void dealWithNotificationMessage(Context context, UMessage uMessage) {
                super.dealWithNotificationMessage(context, uMessage);
                LogUtil.info(UmConst.TAG, "notification receiver:" + uMessage.getRaw().toString());
            }

            /**
             * 通知栏样式，使用默认实现
             * @param context 上下文
             * @param uMessage 消息体
             * @return notification
             */
            @Override
            public Notification getNotification(Context context, UMessage uMessage) {


                // Returns the SDK's default notification unchanged.
                return super.getNotification(context, uMessage);
            }
        };
        // Only the overridden callbacks differ from the SDK defaults, and each one still calls
        // super.
        pushAgent.setMessageHandler(messageHandler);

        //通知的点击页面事件
        UmengNotificationClickHandler clickHandler = new UmengNotificationClickHandler() {

            /**
             * 通知被移除
             * @param context 上下文
             * @param uMessage 消息体
             */
            @Override
            public void dismissNotification(Context context, UMessage uMessage) {
                super.dismissNotification(context, uMessage);
                LogUtil.info(UmConst.TAG, "click dismissNotification: " + uMessage.getRaw().toString());
            }

            /**
             * 点击通知打开应用，并打开消息中的链接
             * @param context 上下文
             * @param uMessage 消息体
             */
            @Override
            public void launchApp(Context context, UMessage uMessage) {
                // The SDK's default launch runs first, and then the payload's URL, if any, is
                // opened on top of it.
                super.launchApp(context, uMessage);
                LogUtil.info(UmConst.TAG, "click launchApp: " + uMessage.getRaw().toString());
                String msgStr = uMessage.getRaw().toString();

                openUrlFromPushJson(msgStr);
            }

            /**
             * 点击通知打开页面，并打开消息中的链接
             * @param context 上下文
             * @param uMessage 消息体
             */
            @Override
            public void openActivity(Context context, UMessage uMessage) {
                // Follows the same flow as launchApp: default handling first, then the payload
                // URL.
                super.openActivity(context, uMessage);
                String msgStr = uMessage.getRaw().toString();
                LogUtil.info(UmConst.TAG, "click openActivity: " + uMessage.getRaw().toString());

                openUrlFromPushJson(msgStr);
            }
        };
        //使用自定义的NotificationHandler
        pushAgent.setNotificationClickHandler(clickHandler);

        // 当前进程
        LogUtil.info(UmConst.TAG, String.format(Locale.CHINA,"<<< 友盟开始注册设备，获取设备token。进程：%s >>>", AppUtils.getProcessName()));

        // 获取友盟推送id
        String registrationId = pushAgent.getRegistrationId();

        // The stored registration id is only logged; registration below proceeds whatever its
        // value.
        LogUtil.info(UmConst.TAG, "友盟读取注册id：registrationId：--> " + registrationId);

        //注册推送
        pushAgent.register(new IUmengRegisterCallback() {

            // The device token is logged but not stored or sent anywhere by this class.
            @Override
            public void onSuccess(String deviceToken) {
                String successStr = "友盟注册成功：deviceToken：--> " + deviceToken;

                LogUtil.info(UmConst.TAG, successStr);
            }

            @Override
            public void onFailure(String code, String desc) {
                // The failure code and description are only logged, and nothing here retries
                // registration.
                String errorStr = "注册失败：-->" + " code:" + code + ", desc:" + desc;

                LogUtil.info(UmConst.TAG, errorStr);
            }
        });


    }

    /**
     * 注册小米，华为，魅族，OPPO，VIVO，荣耀 推送
     * @param context context
     */
    private static void registerVendorChannels(Context context) {
        //小米
        MiPushRegistar.register(context, UmConst.MI_ID, UmConst.MI_KEY);

        //华为
        HuaWeiRegister.register((Application) (context.getApplicationContext()));

        //魅族
        MeizuRegister.register(context, UmConst.MEI_ZU_ID, UmConst.MEI_ZU_KEY);

        //OPPO
        OppoRegister.register(context, UmConst.OPPO_KEY, UmConst.OPPO_SECRET);

        //VIVO
        VivoRegister.register(context);

        //荣耀
        HonorRegister.register(context);
    }

    /**
     * 初始化推送
     * @param context context
     */
    public static void init(Context context) {
        // Umeng初始化
        UMConfigure.init(context, UmConst.UM_APP_KEY,
                UmConst.CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, UmConst.UM_MESSAGE_SECRET);



        // The handlers are installed and the main registration started before the vendor channels
        // register.
        setupPushHandlers(context);


        ///小米、华为、魅族、oppo、vivo、荣耀推送通道
        registerVendorChannels(context);
    }

    /**
     * 判断是否是 Umeng SDK多进程模式的主进程
     * @param context context
     * @return 是否是主进程
     */
    public static boolean isMainProcess(Context context) {
        // Delegates to the SDK's own check. UmHelper uses the same call to choose between
        // background and inline init.
        return UMUtils.isMainProgress(context);
    }

    /**
     * 预初始化ACCS通道及友盟
     */
    public static void preInit(Context context) {
        // Failures in ACCS setup are printed and swallowed so that UMConfigure.preInit below still
        // runs.
        try{
            AccsClientConfig.Builder builder = new AccsClientConfig.Builder();
            // The ACCS app key is the Umeng key with an "umeng:" prefix.
            builder.setAppKey("umeng:"+UmConst.UM_APP_KEY);
            builder.setAppSecret(UmConst.UM_MESSAGE_SECRET);
            // This config tag must equal the one passed to TaobaoRegister below, so the register
            // picks up this configuration.
            builder.setTag("default");
            ACCSClient.init(context, builder.build());
            TaobaoRegister.setAccsConfigTag(context, "default");
        }catch (Exception e){
            e.printStackTrace();
        }

        // 友盟预初始化
        UMConfigure.preInit(context, UmConst.UM_APP_KEY,
                UmConst.CHANNEL);
    }

    /**
     * 设置alias为uid
     * @param context context
     * @param isUser 是否是用户端
     */
    public static void setAliasUid(Context context, boolean isUser){
        // Uses the same profile lookup as deleteAliasUid; an empty ID means the SDK is never
        // called.
        String umengID = "";

        if (isUser) {
            UserBaseInfo userInfo = SaveUserData.getInstance().getNormalUserInfo(context);
            if(userInfo != null && userInfo.getData() != null){
                umengID = userInfo.getData().getUMengID();
            }
        } else {
            CompanyBaseUserInfoBean userInfo = SaveUserData.getInstance().getCompanyUserInfo(context);
            if(userInfo != null && userInfo.getData() != null){
                umengID = userInfo.getData().getUMengID();
            }
        }
        if(!TextUtils.isEmpty(umengID)){
            PushAgent pushAgent = PushAgent.getInstance(context);
            // Binds the account ID under the "uid" alias type, the same type deleteAliasUid uses
            // to remove it.
            pushAgent.setAlias(umengID, uidAliasType, (isSuccess, message) -> {
                LogUtil.info(UmConst.TAG,"setAlias()==>     success："+isSuccess + "     message："+message);
            });
        }
    }
}
