/*
 * Extends the message list adapter to show read receipts. After the base class binds a row,
 * bindView takes the row's ViewHolder and updateReadReceipt shows the receipt view only for sent
 * text or voice messages in private conversations, and hides it otherwise. It then fetches the
 * message by id to fill in the receipt.
 */
package cn.telveza.recruit.im.custom;

import android.content.Context;
import android.view.View;

import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.adapter.MessageListAdapter;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

public class MyResolveAdapter extends MessageListAdapter {
  public MyResolveAdapter(Context context) {
    super(context);
  }

  private void updateReadReceipt(final View v, final UIMessage data,
      final ViewHolder holder) {
    if (data.getConversationType() == Conversation.ConversationType.PRIVATE
        //群组和聊天室不显示回执
        && supportsReadReceipt(data)) {
      //TextMessage 和 VoiceMessage 显示回执
      if (data.getMessageDirection().equals(Message.MessageDirection.RECEIVE)) {
        //收到的消息不显示回执
        holder.readReceipt.setVisibility(View.GONE);
      } else {
        holder.readReceipt.setVisibility(View.VISIBLE);
        holder.readReceipt.setText("");
        // The text is cleared first so that a recycled row does not show a stale receipt while
        // ReadReceiptCallback loads the message.
        RongIMClient.getInstance().getMessage(data.getMessageId(), new ReadReceiptCallback(this, holder));
      }
    } else {
      holder.readReceipt.setVisibility(View.GONE);
    }
  }

  @Override
  protected void bindView(View v, int position, UIMessage data) {
    super.bindView(v, position, data);
    // Null data or a missing tag skips the receipt update, and the row keeps what the base class
    // bound.
    if (data != null) {
      ViewHolder holder = (ViewHolder) v.getTag();
      if (holder != null) {
        updateReadReceipt(v, data, holder);
      }
    }
  }

  //目前只有消息体是文字消息和语音消息时，才显示消息回执
  private boolean supportsReadReceipt(UIMessage message) {
    // Any content type other than text or voice returns false, so the receipt stays hidden.
    return message.getMessage().getContent() instanceof TextMessage ||
        message.getMessage().getContent() instanceof VoiceMessage;
  }
}
