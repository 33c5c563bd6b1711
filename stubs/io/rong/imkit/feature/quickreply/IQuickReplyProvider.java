// Stand-in for RongCloud's IM kit (not served here), written from this app's callers: only the members they use.
package io.rong.imkit.feature.quickreply;

import io.rong.imlib.model.Conversation;

import java.util.List;

/** The quick reply phrases for a conversation type (null or empty: none). */
public interface IQuickReplyProvider {
    List<String> getPhraseList(Conversation.ConversationType type);
}
