// Stand-in for RongCloud's IM kit (not served here), written from this app's callers: only the members they use.
package io.rong.imkit.config;

import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.conversationlist.provider.BaseConversationProvider;
import io.rong.imkit.conversationlist.provider.PrivateConversationProvider;
import io.rong.imkit.widget.adapter.ProviderManager;
import io.rong.imlib.model.Conversation;

import java.util.Arrays;

/** Settings of the conversation list. */
public class ConversationListConfig {
    private ConversationListBehaviorListener listener;
    private DataProcessor<Conversation> dataProcessor;
    private final ProviderManager<BaseUiConversation> providerManager =
            new ProviderManager<>(Arrays.asList(new PrivateConversationProvider(), new BaseConversationProvider()));

    public ConversationListBehaviorListener getListener() {
        return listener;
    }

    public void setBehaviorListener(ConversationListBehaviorListener listener) {
        this.listener = listener;
    }

    public ProviderManager<BaseUiConversation> getProviderManager() {
        return providerManager;
    }

    public void setDataProcessor(DataProcessor<Conversation> processor) {
        dataProcessor = processor;
    }

    /** The processor set by the app, or null: every conversation, as it is. */
    public DataProcessor<Conversation> getDataProcessor() {
        return dataProcessor;
    }
}
