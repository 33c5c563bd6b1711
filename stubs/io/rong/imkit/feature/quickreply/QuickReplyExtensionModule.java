// Stand-in for RongCloud's IM kit (not served here), written from this app's callers: only the members they use.
package io.rong.imkit.feature.quickreply;

import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import io.rong.imkit.IMCenter;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversation.extension.IExtensionModule;
import io.rong.imkit.conversation.extension.RongExtension;
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.List;

/**
 * Quick reply: while attached to an input bar it gives the bar a panel of the provider's phrases
 * (see FeatureConfig.enableQuickReply); tapping one sends it as a text message.
 */
public class QuickReplyExtensionModule implements IExtensionModule {
    @Override
    public void onAttachedToExtension(Fragment fragment, RongExtension extension) {
        IQuickReplyProvider provider = RongConfigCenter.featureConfig().getQuickReplyProvider();
        List<String> phrases = provider == null ? null : provider.getPhraseList(extension.getConversationType());
        if (phrases != null && !phrases.isEmpty()) {
            extension.setQuickReplyBoard(createBoard(fragment.requireContext(), extension, phrases));
        }
    }

    /** The phrase list; a tap sends the phrase to the bar's conversation. */
    protected View createBoard(Context context, RongExtension extension, List<String> phrases) {
        ListView list = new ListView(context);
        list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, phrases));
        list.setOnItemClickListener((parent, view, position, id) -> {
            IMCenter.getInstance().sendMessage(Message.obtain(extension.getTargetId(), extension.getConversationType(),
                    TextMessage.obtain(phrases.get(position))), null, null, null);
            extension.collapseExtension();
        });
        return list;
    }

    @Override
    public void onDetachedFromExtension() {
    }

    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        return null;
    }
}
