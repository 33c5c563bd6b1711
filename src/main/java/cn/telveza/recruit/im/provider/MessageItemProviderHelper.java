/*
 * Sets up the avatar views for a Rong IM chat message row. It picks the left or right portrait by
 * message direction, wires click and long-click handlers, and loads an avatar image URL.
 * messageItemHeadPortrait is the public entry point: it works out which side the message belongs
 * to and hands off to bindPortraitClicks. The avatar URL depends on two things: whether
 * SaveUserData says the current user is a normal user or a company user, and whether the message
 * was sent or received. Your own avatar comes from the stored profile. The other party's avatar
 * comes from JSON in the message's UserInfo extra. Both fall back to the message's own portrait
 * URI.
 */
package cn.telveza.recruit.im.provider;

import android.text.TextUtils;
import android.widget.ImageView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.bean.job.UserGetIMConnectBean;
import cn.telveza.recruit.global.SaveUserData;
import cn.telveza.recruit.util.GsonUtil;
import cn.telveza.recruit.util.imageloader.ImageLoaderHelper;

import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

public class MessageItemProviderHelper {

    /**
     * If the layout has no left portrait view, this returns at once, so no handlers, visibility or
     * image are applied. Each handler looks up the conversation click listener when the click
     * happens, not when the row is bound.
     */
    private static void bindPortraitClicks(final ViewHolder parentHolder, final UiMessage message, boolean isSender, UserInfo userInfo, android.widget.ImageView portraitImageView, final IViewProviderListener<UiMessage> listener) {
        if (parentHolder.getView(R.id.rc_left_portrait) == null) {
            return;
        }
        // A tap on either portrait is first offered to the conversation click listener configured
        // in RongConfigCenter. Only when that listener exists and returns false is -5 passed to
        // the adapter listener. If no listener is configured, the tap does nothing.
        parentHolder.setOnClickListener(R.id.rc_left_portrait, v -> {
            if (RongConfigCenter.conversationConfig().getConversationClickListener() != null) {
                if (!RongConfigCenter.conversationConfig().getConversationClickListener().onUserPortraitClick(parentHolder.getContext(), message.getMessage().getConversationType(), message.getUserInfo(), message.getMessage().getTargetId())) {
                    listener.onViewClick(-5, message);
                }
            }
        });
        parentHolder.setOnClickListener(R.id.rc_right_portrait, v -> {
            if (RongConfigCenter.conversationConfig().getConversationClickListener() != null) {
                if (!RongConfigCenter.conversationConfig().getConversationClickListener().onUserPortraitClick(parentHolder.getContext(), message.getMessage().getConversationType(), message.getUserInfo(), message.getMessage().getTargetId())) {
                    listener.onViewClick(-5, message);
                }
            }
        });
        // Long-clicks follow the same pattern with onUserPortraitLongClick and -6. The result is
        // the adapter listener's answer when the event is forwarded, and false otherwise, which
        // leaves the event unconsumed.
        parentHolder.setOnLongClickListener(R.id.rc_left_portrait, v -> {
            if (RongConfigCenter.conversationConfig().getConversationClickListener() != null) {
                if (!RongConfigCenter.conversationConfig().getConversationClickListener().onUserPortraitLongClick(parentHolder.getContext(), message.getMessage().getConversationType(), message.getUserInfo(), message.getMessage().getTargetId())) {
                    return listener.onViewLongClick(-6, message);
                }
            }
            return false;
        });
        parentHolder.setOnLongClickListener(R.id.rc_right_portrait, v -> {
            if (RongConfigCenter.conversationConfig().getConversationClickListener() != null) {
                if (!RongConfigCenter.conversationConfig().getConversationClickListener().onUserPortraitLongClick(parentHolder.getContext(), message.getMessage().getConversationType(), message.getUserInfo(), message.getMessage().getTargetId())) {
                    return listener.onViewLongClick(-6, message);
                }
            }
            return false;
        });

        // Exactly one portrait is shown: the right one for sent messages and the left one for
        // received messages.
        parentHolder.setVisible(R.id.rc_left_portrait, !isSender);
        parentHolder.setVisible(R.id.rc_right_portrait, isSender);

        if (message == null || message.getMessage() == null || message.getMessage().getMessageDirection() == null) {
            return;
        }
        android.widget.ImageView headView;
        if (isSender) {
            headView = parentHolder.getView(R.id.rc_right_portrait);
        } else {
            headView = parentHolder.getView(R.id.rc_left_portrait);
        }
        // originUrl is the message's own portrait URI as a string, or "" when it is missing. It is
        // the fallback in every branch below.
        String originUrl = "";
        String headUrl = "";
        if (null != message && null != message.getUserInfo() && null != message.getUserInfo().getPortraitUri()){
            originUrl = message.getUserInfo().getPortraitUri().toString();
        }

        // There are four cases, from user role times message direction. For your own messages, the
        // avatar comes from the stored profile of the current role, and a null or empty value
        // falls back to originUrl.
        if (SaveUserData.getInstance().isNormalUser()){//本人普通用户
            if (isSender){//自己 - 普通用户
                if (SaveUserData.getInstance().getNormalUserInfo(parentHolder.getContext()).getData().getHeadPortrait() != null){
                    headUrl = SaveUserData.getInstance().getNormalUserInfo(parentHolder.getContext()).getData().getHeadPortrait();
                    if (headUrl.isEmpty()){
                        headUrl = originUrl;
                    }
                } else {
                    headUrl = originUrl;
                }
            } else{//好友 - 企业用户
                // For a received message, the UserInfo extra JSON is decoded into a DataBean and
                // the enterprise head portrait is read. If the extra is null, headUrl stays "",
                // and with an empty originUrl nothing is loaded.
                if (message.getUserInfo() != null && message.getUserInfo().getExtra() != null) {
                    UserGetIMConnectBean.DataBean dataBean = GsonUtil.jsonToObj(message.getUserInfo().getExtra(), UserGetIMConnectBean.DataBean.class);
                    String imgUrl = dataBean.getEnterprise().getHeadPortrait();
                    if (imgUrl != null && !imgUrl.isEmpty()){
                        headUrl = imgUrl;
                    } else{
                        headUrl = originUrl;
                    }
                }
            }
        } else{//本人企业用户
            if (isSender){
                if (SaveUserData.getInstance().getCompanyUserInfo(parentHolder.getContext()).getData().getHeadPortrait() != null){
                    headUrl = SaveUserData.getInstance().getCompanyUserInfo(parentHolder.getContext()).getData().getHeadPortrait();
                    if (headUrl.isEmpty()){
                        headUrl = originUrl;
                    }
                } else {
                    headUrl = originUrl;
                }
            } else{
                // For a company user, the other party's avatar comes from getUser() instead. For
                // example, an extra whose user headPortrait is "a.png" gives headUrl "a.png",
                // while an empty value gives originUrl.
                if (message.getUserInfo() != null && message.getUserInfo().getExtra() != null) {
                    UserGetIMConnectBean.DataBean dataBean = GsonUtil.jsonToObj(message.getUserInfo().getExtra(), UserGetIMConnectBean.DataBean.class);
                    String imgUrl = dataBean.getUser().getHeadPortrait();
                    if (imgUrl != null && !imgUrl.isEmpty()){
                        headUrl = imgUrl;
                    } else{
                        headUrl = originUrl;
                    }
                }
            }
        }

        // Loads when headUrl or the message's own portrait URI is non-empty; an empty headUrl
        // then shows the default image.
        if (!TextUtils.isEmpty(headUrl) || !TextUtils.isEmpty(originUrl)) {
            ImageLoaderHelper.loadPersonPortrait(parentHolder.itemView.getContext(), headView, headUrl);
        }
    }

    /**
     * Returns without doing anything when the message, its inner Message or its direction is null.
     * No binding happens at all when content is null. userInfo comes from the content, or from the
     * message if the content has none.
     */
    public static void messageItemHeadPortrait(final ViewHolder parentHolder, MessageContent content, UiMessage message, final IViewProviderListener<UiMessage> listener) {
        if (message == null || message.getMessage() == null || message.getMessage().getMessageDirection() == null) {
            return;
        }
        // isSender is true only for the SEND direction; every other direction is treated as
        // received.
        boolean isSender = message.getMessage().getMessageDirection().equals(Message.MessageDirection.SEND);
        android.widget.ImageView headView;
        if (isSender) {
            headView = parentHolder.getView(R.id.rc_right_portrait);
        } else {
            headView = parentHolder.getView(R.id.rc_left_portrait);
        }
        if (content != null) {
            UserInfo userInfo = content.getUserInfo();
            if (userInfo == null) {
                userInfo = message.getUserInfo();
            }
            bindPortraitClicks(parentHolder, message, isSender, userInfo, headView, listener);
        }
    }

}
