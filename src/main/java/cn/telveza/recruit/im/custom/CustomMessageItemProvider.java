/*
 * Draws Rong IM TextMessage items as custom chat bubbles with read state shown. newView inflates
 * the item and caches its TextView in a ContentHolder stored as the view's tag, and bindView fills
 * that holder. Sent messages get the right-hand bubble with white text; received ones get the
 * left-hand bubble with gray text. getContentSummary supplies the conversation-list summary.
 */
package cn.telveza.recruit.im.custom;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.telveza.recruit.R;

import io.rong.imkit.emoticon.AndroidEmoji;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

@ProviderTag(messageContent = TextMessage.class, showReadState = true)
public class CustomMessageItemProvider extends IContainerItemProvider.MessageProvider<MessageContent> {

    /**
     * Kept as the view's tag, so bindView can only be given views created by newView.
     */
    static class ContentHolder {
        TextView contentView;
    }

    @Override
    public void bindView(View view, int i, MessageContent messageContent, UIMessage uiMessage) {
        ContentHolder contentHolder = (ContentHolder) view.getTag();
        if (uiMessage.getMessageDirection() == Message.MessageDirection.SEND) {
            contentHolder.contentView.setBackgroundResource(R.drawable.rc_ic_bubble_right);
            contentHolder.contentView.setTextColor(Color.WHITE);
        } else {
            contentHolder.contentView.setBackgroundResource(R.drawable.rc_ic_bubble_left);
            contentHolder.contentView.setTextColor(Color.GRAY);
        }
        // The plain text is set first, then read back and passed through AndroidEmoji.ensure so
        // emoji are rendered in the final text.
        contentHolder.contentView.setText(uiMessage.getTextMessageContent());
        contentHolder.contentView.setText(AndroidEmoji.ensure(contentHolder.contentView.getText().toString()));
    }

    /**
     * Mention content takes precedence over the message text. A null message, or a non-text
     * message without mentions, yields an empty summary.
     */
    @Override
    public Spannable getContentSummary(MessageContent messageContent) {
        if (null != messageContent && null != messageContent.getMentionedInfo()) {
            return new SpannableString(messageContent.getMentionedInfo().getMentionedContent());
        } else if (messageContent instanceof TextMessage && null != ((TextMessage) messageContent).getContent()) {
            return new SpannableString(((TextMessage) messageContent).getContent());
        } else {
            return new SpannableString("");
        }
    }

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = inflater.inflate(R.layout.custom_message_item_layout, viewGroup, false);
        ContentHolder contentHolder = new ContentHolder();
        contentHolder.contentView = itemView.findViewById(R.id.content_tv);
        itemView.setTag(contentHolder);
        return itemView;
    }

    /**
     * Tapping a text bubble has no extra effect.
     */
    @Override
    public void onItemClick(View view, int i, MessageContent messageContent, UIMessage uiMessage) {

    }

}
