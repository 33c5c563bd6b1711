/*
 * RongCloud extension module that puts a quick-reply board into the chat input. Attaching stores
 * the fragment and extension, then builds the board from the quick-reply provider's phrases for
 * the extension's conversation type; closeThisModule collapses the panel and rebuilds, and
 * detaching clears both references.
 */
package cn.telveza.recruit.im;

import androidx.fragment.app.Fragment;

import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversation.extension.IExtensionModule;
import io.rong.imkit.conversation.extension.RongExtension;
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imkit.feature.quickreply.IQuickReplyProvider;
import io.rong.imlib.model.Conversation;

import java.util.List;

/**
 * 快捷回复扩展模块：用 CustomQuickReplyBoard 显示常用语（常用语来自 enableQuickReply 的提供者）
 */
public class CustomQuickReplyExtensionModule implements IExtensionModule {
    private Fragment fragment;
    private RongExtension extension;

    @Override
    public void onAttachedToExtension(Fragment fragment, RongExtension extension) {
        this.fragment = fragment;
        this.extension = extension;
        // The fields must be set first, as showBoard reads both.
        showBoard();
    }

    @Override
    public void onDetachedFromExtension() {
        // After this, closeThisModule stops at its null check.
        fragment = null;
        extension = null;
    }

    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        // Contributes no plugin buttons; the board is this module's only feature.
        return null;
    }

    /**
     * 常用语有变化时关闭面板，并换上按新列表建的面板
     */
    public void closeThisModule() {
        if (extension != null) {
            extension.collapseExtension();
            showBoard();
        }
    }

    /**
     * A type the provider gives no list for (null) gets no quick reply button.
     */
    private void showBoard() {
        // Building the board needs the activity, so before attachment to one the previous board
        // stays.
        if (fragment == null || fragment.getActivity() == null) {
            return;
        }
        IQuickReplyProvider provider = RongConfigCenter.featureConfig().getQuickReplyProvider();
        List<String> phrases = provider == null ? null : provider.getPhraseList(extension.getConversationType());
        if (phrases == null) {
            extension.setQuickReplyBoard(null);
            return;
        }
        // An empty list is not null, so it still gets a board.
        CustomQuickReplyBoard board = new CustomQuickReplyBoard(fragment.getActivity(), extension, phrases);
        board.setAttachedConversation(extension);
        extension.setQuickReplyBoard(board.getRootView());
    }
}
