package cn.telveza.recruit.im.provider;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.util.StringUtil;

import io.rong.imkit.conversation.messgelist.provider.TextMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

import java.util.List;

/**
 * 文本消息提供者
 */
public class CustomTextMessageItemProvider extends TextMessageItemProvider {

    /**
     * Hides both the read state and the portrait for text bubbles.
     */
    public CustomTextMessageItemProvider() {
        //不显示已读状态
        mConfig.showReadState = false;
        //不显示头像
        mConfig.showPortrait = false;
    }


    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        return super.isMessageViewType(messageContent);
    }

    /**
     * 创建item内容区域的 View，使用 R.layout.rc_text_message_item 作为布局文件
     *
     * @param parent ViewGroup 父类容器
     * @param viewType int 根据 getItemViewType 返回的 viewType 创建不同 ViewHolder
     * @return
     */
    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching to the parent; the list attaches the view itself.
        final View view = ((LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.rc_text_message_item, parent, false);
        return ViewHolder.createViewHolder(parent.getContext(), view);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }

    /**
     * 判断此类型消息是否需要显示已读消息回执
     *
     * @param message io.rong.imlib.model.Message 消息实体
     * @return
     */
    @Override
    protected boolean showReadReceiptRequest(Message message) {
        return super.showReadReceiptRequest(message);
    }

    @Override
    public boolean showSummaryWithName() {
        return super.showSummaryWithName();
    }

    /**
     * 根据 ViewHolder 和拿到的文本消息，进行数据的展示设置
     *
     * @param holder       当前 item 内容的 ViewHolder
     * @param parentHolder 消息内容的容器 ViewHolder
     * @param content      文本消息内容
     * @param message      对应的 UiMessage
     * @param position     int 数据源索引
     * @param list         List 数据源
     * @param listener     onItemEvent 接口事件回调
     */
    @Override
    protected void bindMessageContentViewHolder(
            ViewHolder holder,
            ViewHolder parentHolder,
            TextMessage content,
            UiMessage message,
            int position,
            List<UiMessage> list,
            IViewProviderListener<UiMessage> listener) {
        //使用默认提供的根据content和ViewHolder设置数据的方法
        super.bindMessageContentViewHolder(holder, parentHolder, content, message, position, list, listener);
        // 自动识别网址、邮箱、电话和地址为链接
        ((TextView) holder.getView(R.id.rc_text)).setAutoLinkMask(Linkify.ALL);
        // 设置链接可点击
        ((TextView) holder.getView(R.id.rc_text)).setLinksClickable(true);
        // Both directions use the same link color.
        if (message.getMessageDirection() == Message.MessageDirection.SEND) {
            ((TextView) holder.getView(R.id.rc_text)).setLinkTextColor(holder.getContext().getResources().getColor(R.color.main_blue_color));
        } else {
            ((TextView) holder.getView(R.id.rc_text)).setLinkTextColor(holder.getContext().getResources().getColor(R.color.main_blue_color));
        }
        // Sent messages use the right bubble and received ones the left bubble. Text color and
        // style are the same for both.
        if (message.getMessageDirection() == Message.MessageDirection.SEND) {
            holder.getView(R.id.rc_text).setBackgroundResource(R.drawable.rc_ic_bubble_right);
            holder.setTextColor(R.id.rc_text, Color.parseColor("#333333"));
            ((TextView) holder.getView(R.id.rc_text)).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        } else {
            holder.getView(R.id.rc_text).setBackgroundResource(R.drawable.rc_ic_bubble_left);
            holder.setTextColor(R.id.rc_text, Color.parseColor("#333333"));
            ((TextView) holder.getView(R.id.rc_text)).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        // The auto-link mask is applied when text is set. Setting the text again after the mask
        // makes addresses, mail, phone numbers and links get detected.
        holder.setText(R.id.rc_text, content.getContent());
    }

    /**
     * item 内容点击回调，不拦截点击事件
     *
     * @param holder   对应 item 的 ViewHolder
     * @param content  对应 item 所封装的消息内容
     * @param message  对应消息实体
     * @param position 被点击的 item 索引
     * @param list     对应数据源
     * @param listener provider 的点击回调
     * @return 始终返回 false
     */
    @Override
    protected boolean onItemClick(ViewHolder holder, TextMessage content, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // Never consumes the click, so text taps fall through to the default handling.
        return false;
    }

    /**
     * 会话列表中展示的消息摘要文本
     *
     * @param context 应用的上下文
     * @param data    文本消息内容
     * @return 消息文本，为空时返回空字符串
     */
    @Override
    public Spannable getSummarySpannable(Context context, TextMessage data) {
        // A null message gives an empty span, and empty content also yields an empty summary.
        return data != null? new SpannableString(StringUtil.emptyOther(data.getContent(), "")) :  new SpannableString("");
    }
}
