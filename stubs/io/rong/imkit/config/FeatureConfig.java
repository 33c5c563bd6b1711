// Stand-in for RongCloud's IM kit (not served here), written from this app's callers: only the members they use.
package io.rong.imkit.config;

import io.rong.imkit.conversation.extension.IExtensionModule;
import io.rong.imkit.conversation.extension.RongExtensionManager;
import io.rong.imkit.feature.quickreply.IQuickReplyProvider;
import io.rong.imkit.feature.quickreply.QuickReplyExtensionModule;
import io.rong.imlib.model.Conversation;

/** Optional features of the conversation screen. */
public class FeatureConfig {
    private IQuickReplyProvider quickReplyProvider;

    /** Turns quick reply on: its module joins the input bar and shows the provider's phrases. */
    public void enableQuickReply(IQuickReplyProvider provider) {
        quickReplyProvider = provider;
        for (IExtensionModule m : RongExtensionManager.getInstance().getExtensionModules()) {
            if (m instanceof QuickReplyExtensionModule) {
                return;
            }
        }
        RongExtensionManager.getInstance().registerExtensionModule(new QuickReplyExtensionModule());
    }

    public IQuickReplyProvider getQuickReplyProvider() {
        return quickReplyProvider;
    }

    /** Read receipts are kept for private chats. */
    public boolean isReadReceiptConversationType(Conversation.ConversationType type) {
        return type == Conversation.ConversationType.PRIVATE;
    }
}
