// Stand-in for RongCloud's IM kit (not served here), written from this app's callers: only the members they use.
package io.rong.imkit.conversation.extension;

import androidx.fragment.app.Fragment;

import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

import java.util.List;

/** A module of the input bar: it may add "+" panel plugins and its own views while attached. */
public interface IExtensionModule {
    void onAttachedToExtension(Fragment fragment, RongExtension extension);

    void onDetachedFromExtension();

    List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType);
}
