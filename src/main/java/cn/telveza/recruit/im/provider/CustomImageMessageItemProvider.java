package cn.telveza.recruit.im.provider;

import io.rong.imkit.conversation.messgelist.provider.ImageMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;

import java.util.List;

/**
 * 图片消息提供者
 */
public class CustomImageMessageItemProvider extends ImageMessageItemProvider {

    /**
     * Shows the read state but hides the portrait, so image bubbles render without an avatar.
     */
    public CustomImageMessageItemProvider() {
        //显示已读状态
        mConfig.showReadState = true;
        //不显示头像
        mConfig.showPortrait = false;
    }

    /**
     * 判断此类型消息是否需要显示已读消息回执
     *
     * @param message io.rong.imlib.model.Message 消息实体
     * @return 图片消息时返回 true
     */
    @Override
    protected boolean showReadReceiptRequest(Message message) {
        // False for a null message or null content; only image content asks for a read receipt.
        return (message != null && message.getContent() != null && message.getContent() instanceof ImageMessage);
    }

    /**
     * 根据 ViewHolder 和拿到的 MessageContent，进行数据的展示设置
     *
     * @param holder       当前 item 内容的 ViewHolder
     * @param parentHolder 消息内容的容器 ViewHolder
     * @param content      图片消息内容
     * @param message      对应的 UiMessage
     * @param position     int 数据源索引
     * @param list         List 数据源
     * @param listener     onItemEvent 接口事件回调
     */
    @Override
    protected void bindMessageContentViewHolder(
            ViewHolder holder,
            ViewHolder parentHolder,
            ImageMessage content,
            UiMessage message,
            int position,
            List<UiMessage> list,
            IViewProviderListener<UiMessage> listener) {
        //使用默认提供的根据content和ViewHolder设置数据的方法
        super.bindMessageContentViewHolder(holder, parentHolder, content, message, position, list, listener);
    }

    /**
     * item 内容点击回调，交给默认的点击处理逻辑
     *
     * @param holder   对应 item 的 ViewHolder
     * @param content  对应 item 所封装的消息内容
     * @param message  对应消息实体
     * @param position 被点击的 item 索引
     * @param list     对应数据源
     * @param listener provider 的点击回调
     * @return 默认处理的结果
     */
    @Override
    protected boolean onItemClick(ViewHolder holder, ImageMessage content, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // Uses the default click handling, so the return value is the default result.
        return super.onItemClick(holder, content, message, position, list, listener);
    }
}
