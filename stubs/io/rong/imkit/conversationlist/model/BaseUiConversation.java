// Stand-in for RongCloud's IM kit (not served here), written from this app's callers: only the members they use.
package io.rong.imkit.conversationlist.model;

import android.content.Context;
import android.text.Spannable;
import android.text.TextUtils;

import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

/** A conversation as the list shows it: the conversation and its one-line summary. */
public class BaseUiConversation {
    public Conversation mCore;
    public Spannable mConversationContent;

    /** Fills a missing title and portrait from the user info cache. */
    public BaseUiConversation(Context context, Conversation conversation) {
        mCore = conversation;
        UserInfo user = RongUserInfoManager.getInstance().getUserInfo(conversation.getTargetId());
        if (user != null) {
            if (TextUtils.isEmpty(conversation.getConversationTitle())) {
                conversation.setConversationTitle(user.getName());
            }
            if (TextUtils.isEmpty(conversation.getPortraitUrl()) && user.getPortraitUri() != null) {
                conversation.setPortraitUrl(user.getPortraitUri().toString());
            }
        }
        mConversationContent = RongConfigCenter.conversationConfig().getMessageSummary(context, conversation.getLatestMessage());
    }
}
