package cn.telveza.recruit.im.provider;

import io.rong.imkit.conversation.messgelist.provider.HQVoiceMessageItemProvider;
import io.rong.imlib.model.Message;
import io.rong.message.HQVoiceMessage;

/**
 * 高清语音消息提供者
 */
public class CustomHQVoiceMessageItemProvider extends HQVoiceMessageItemProvider {

    /**
     * Like the image provider: shows the read state, hides the portrait.
     */
    public CustomHQVoiceMessageItemProvider() {
        //显示已读状态
        mConfig.showReadState = true;
        //不显示头像
        mConfig.showPortrait = false;
    }

    @Override
    protected boolean showReadReceiptRequest(Message message) {
        return message != null && message.getContent() instanceof HQVoiceMessage;
    }
}
