/*
 * Builds the "+" panel for each conversation: private chats get a new list each call, in the order
 * image, camera, audio, video, which is the order the entries show; other types get the default
 * plugins.
 */
package cn.telveza.recruit.im.plugin;

import io.rong.imkit.conversation.extension.DefaultExtensionConfig;
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

/**
 * 会话页面 "+" 面板：单聊用本应用的相册、拍摄、语音、视频入口，其他会话类型用默认配置
 */
public class CustomExtensionConfig extends DefaultExtensionConfig {

    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType, String targetId) {
        // targetId reaches only the default path.
        if (conversationType != Conversation.ConversationType.PRIVATE) {
            return super.getPluginModules(conversationType, targetId);
        }
        List<IPluginModule> list = new ArrayList<>();
        list.add(new CustomImagePlugin());
        list.add(new CustomCameraPlugin());
        list.add(new CustomAudioCommunicationPlugin());
        list.add(new CustomVideoCommunicationPlugin());
        return list;
    }
}
