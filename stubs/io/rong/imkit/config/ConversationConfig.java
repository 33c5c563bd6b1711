// Stand-in for RongCloud's IM kit (not served here), written from this app's callers: only the members they use.
package io.rong.imkit.config;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.HQVoiceMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.ImageMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.InformationNotificationMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.RecallNotificationMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.TextMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.UnknownMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProvider;
import io.rong.imkit.widget.adapter.ProviderManager;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.Arrays;

/** Settings of the conversation screen: the message item providers and click handling. */
public class ConversationConfig {
    private final ProviderManager<UiMessage> providers = new ProviderManager<>(Arrays.asList(
            new TextMessageItemProvider(), new ImageMessageItemProvider(), new HQVoiceMessageItemProvider(),
            new RecallNotificationMessageItemProvider(), new InformationNotificationMessageItemProvider(),
            new UnknownMessageItemProvider()));
    private ConversationClickListener clickListener;
    private boolean showMoreClickAction = true;

    public void addMessageProvider(BaseMessageItemProvider<?> provider) {
        providers.addProvider(provider);
    }

    public void replaceMessageProvider(Class<?> oldProviderClass, BaseMessageItemProvider<?> provider) {
        providers.replaceProvider(oldProviderClass, provider);
    }

    public ProviderManager<UiMessage> getMessageProviders() {
        return providers;
    }

    public ConversationClickListener getConversationClickListener() {
        return clickListener;
    }

    public void setConversationClickListener(ConversationClickListener listener) {
        clickListener = listener;
    }

    /** Whether a message's long-press menu offers "more" (multi-select). */
    public void setShowMoreClickAction(boolean show) {
        // The stub only stores this flag and no code in it reads it, whereas in the kit it decides
        // whether the long-press menu shows the multi-select entry.
        showMoreClickAction = show;
    }

    /** The one-line text of a message body, as its item provider words it. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Spannable getMessageSummary(Context context, MessageContent content) {
        if (content == null) {
            return new SpannableString("");
        }
        IViewProvider<UiMessage> p = providers.getProvider(new UiMessage(Message.obtain(null, null, content)));
        Spannable s = ((BaseMessageItemProvider) p).getSummarySpannable(context, content);
        return s == null ? new SpannableString("") : s;
    }
}
