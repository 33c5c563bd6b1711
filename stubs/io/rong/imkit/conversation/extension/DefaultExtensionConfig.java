// Stand-in for RongCloud's IM kit (not served here), written from this app's callers: only the members they use.
package io.rong.imkit.conversation.extension;

import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imkit.conversation.extension.component.plugin.ImagePlugin;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

/** Decides the "+" panel of a conversation; the app may set its own (RongExtensionManager.setExtensionConfig). */
public class DefaultExtensionConfig {
    /** The picture plugin, then the registered modules' plugins. */
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType, String targetId) {
        List<IPluginModule> list = new ArrayList<>();
        list.add(new ImagePlugin());
        for (IExtensionModule m : RongExtensionManager.getInstance().getExtensionModules()) {
            List<IPluginModule> plugins = m.getPluginModules(conversationType);
            if (plugins != null) {
                list.addAll(plugins);
            }
        }
        return list;
    }
}
