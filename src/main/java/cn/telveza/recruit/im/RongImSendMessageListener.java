/*
 * Fills in sender and receiver profiles on each outgoing chat message and reports finished sends.
 * A single shared instance holds the bean set by refreshUserInfo. onSend uses that bean and the
 * current role to choose which side is the sender, and attaches a cached or newly built UserInfo
 * to the message content. It also stores the bean as JSON in the message extra and caches the
 * receiver's profile if it is missing. onSent only notifies the listener registered through
 * setOnSendStatus.
 */
package cn.telveza.recruit.im;

import android.net.Uri;

import cn.telveza.recruit.bean.job.UserGetIMConnectBean;
import cn.telveza.recruit.util.LogUtil;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.global.SaveUserData;

import com.google.gson.Gson;

import io.rong.imkit.RongIM;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

/**
 * 发送消息监听
 */

public class RongImSendMessageListener implements RongIM.OnSendMessageListener {
    private static RongImSendMessageListener instance ;
    UserGetIMConnectBean.DataBean userBean;

    private RongImSendMessageListener() {

    }
    /**
     * Lazily creates the single instance; the second null check inside the lock keeps two threads
     * that both passed the first check from each building one.
     */
    public static RongImSendMessageListener getInstance(){
        if (instance==null){
            synchronized (RongImSendMessageListener.class){
                if (instance==null){
                    instance=new RongImSendMessageListener();
                }
            }
        }
        return instance;
    }


    public void refreshUserInfo(UserGetIMConnectBean.DataBean userBean){
       this.userBean=userBean;
    }


    OnSendStatus sendStatus;
    public void setOnSendStatus(OnSendStatus sendStatus){
        this.sendStatus=sendStatus;
    }

    /**
     * 消息发送前
     */
    @Override
    public Message onSend(Message message) {
        // When refreshUserInfo has not been called, the message is returned unchanged apart from a
        // debug log.
        MessageContent messageContent=message.getContent();
        //获取本地用户信息  检查
        if (userBean!=null){
            String userId;
            String userName;
            String portraitUri;

            String destUserId;
            String destUserName;
            String destPortraitUri;

            //判断用户角色
            if(SaveUserData.getInstance().getCurrentUserRole()==2){
                userId=userBean.getEnterprise().getIMConnectID();
                userName=userBean.getEnterprise().getName();
                portraitUri=userBean.getEnterprise().getHeadPortrait();

                destUserId=userBean.getUser().getIMConnectID();
                destUserName=userBean.getUser().getName();
                destPortraitUri=userBean.getUser().getHeadPortrait();
            }else {
                userId=userBean.getUser().getIMConnectID();
                userName=userBean.getUser().getName();
                portraitUri=userBean.getUser().getHeadPortrait();

                destUserId=userBean.getEnterprise().getIMConnectID();
                destUserName=userBean.getEnterprise().getName();
                destPortraitUri=userBean.getEnterprise().getHeadPortrait();
            }

            // A cached profile is used in place of the bean's name and portrait; in both branches
            // the whole bean is serialised with Gson and set as extra on the profile and on the
            // message.
            UserInfo info = RongUserInfoManager.getInstance().getUserInfo(userId);
            if (info!=null){//本地数据不为空
                LogUtil.showDebug("chat_userId------"+info.getUserId());
                RongIM.getInstance().refreshUserInfoCache(info);
                String jsonUserBean=new Gson().toJson(userBean);
                info.setExtra(jsonUserBean);
                message.setExtra(jsonUserBean);
                messageContent.setUserInfo(info);
            }else {//本地数据为空，用传进来的数据
                // A null portrait string yields a null Uri instead of being parsed.
                UserInfo userInfo=new UserInfo(userId,userName, portraitUri==null?null:Uri.parse(portraitUri));
                RongIM.getInstance().refreshUserInfoCache(userInfo);
                String jsonUserBean=new Gson().toJson(userBean);
                userInfo.setExtra(jsonUserBean);
                message.setExtra(jsonUserBean);

                messageContent.setUserInfo(userInfo);
            }

            //目标用户，设定更新信息
            if (RongUserInfoManager.getInstance().getUserInfo(destUserId)==null){
                ToastUtils.showToastShortOnlyDebug("发送消息，接收方userInfo为空（只测试包弹）");
                UserInfo userInfo=new UserInfo(destUserId,destUserName, destPortraitUri==null?null:Uri.parse(destPortraitUri));
                userInfo.setExtra(new Gson().toJson(userBean));
                RongIM.getInstance().refreshUserInfoCache(userInfo);
            }
        }else {
            LogUtil.showDebug("mUserGetIMConnectBean----null-");
        }
        return message;
    }



    /**
     * 消息发送后
     */
    @Override
    public boolean onSent(Message message, RongIM.SentMessageErrorCode sentMessageErrorCode) {
        // Runs for every send whatever the error code; with no listener set, nothing happens.
        if (sendStatus!=null){
            sendStatus.onSent();
        }
        return false;
    }


    public interface OnSendStatus{
        void onSent();
    }
}
