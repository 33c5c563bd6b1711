/*
 * Extends the IMKit message list adapter to adjust each row after the parent has bound it. It
 * hides the timestamp on clear-all rows, shows a read or unread label on the user's own sent
 * private-chat messages of listed content types, and passes most other rows to a head-portrait
 * helper. Read state is fetched asynchronously for each row through a weakly held callback.
 * Because holders are recycled while lookups are still running, the message id stored as a view
 * tag ties each result to the row that asked for it.
 */
package cn.telveza.recruit.im.custom;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import cn.telveza.recruit.R;
import cn.telveza.recruit.im.message.ClearAllMessage;
import cn.telveza.recruit.im.message.ExchangePhoneMessage;
import cn.telveza.recruit.im.message.ExchangeWechatMessage;
import cn.telveza.recruit.im.message.GrayTipMessage;
import cn.telveza.recruit.im.message.HrInviteUserMessage;
import cn.telveza.recruit.im.message.HrSystemInvitationUserMsg;
import cn.telveza.recruit.im.message.OnlineResumeMessage;
import cn.telveza.recruit.im.message.PromotionGraphicMessage;
import cn.telveza.recruit.im.message.ResumeMessage;
import cn.telveza.recruit.im.message.UserWelcomeMessage;
import cn.telveza.recruit.im.message.WelcomeMessage;
import cn.telveza.recruit.im.provider.MessageItemProviderHelper;
import cn.telveza.recruit.util.LogUtil;

import io.rong.imkit.conversation.MessageListAdapter;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.GIFMessage;
import io.rong.message.HQVoiceMessage;
import io.rong.message.ImageMessage;
import io.rong.message.SightMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.lang.ref.WeakReference;
import java.util.Locale;

public class CustomMessageListAdapter extends MessageListAdapter {
    /**
     * The listener goes straight to the parent; this class keeps no state of its own.
     */
    public CustomMessageListAdapter(IViewProviderListener<UiMessage> listener) {
        super(listener);
    }

    private boolean isPrivateConversation(UiMessage data) {
        return data.getConversationType() == Conversation.ConversationType.PRIVATE;
    }

    private void bindReadReceipt(UiMessage data, ViewHolder holder) {
        // The receipt view is tagged with the message id on every bind, before visibility is
        // decided, so a reply to an earlier lookup made for this recycled holder no longer
        // matches.
        holder.getView(R.id.rc_read_receipt).setTag(R.id.rc_read_receipt, data.getMessageId());
        // Sent messages in a private chat show the label and start a lookup of their stored state;
        // in other conversation types the label is hidden.
        if (isPrivateConversation(data)) {
            if (data.getMessageDirection().equals(Message.MessageDirection.SEND)) {
                holder.getView(R.id.rc_read_receipt).setVisibility(View.VISIBLE);
                // getMessage reloads the message by id, and the callback fills in the label text
                // later, after binding has returned.
                RongIMClient.getInstance().getMessage(data.getMessageId(), new ReadReceiptCallback(holder));
            }
        } else {
            holder.getView(R.id.rc_read_receipt).setVisibility(View.GONE);
        }
    }

    /**
     * Static, so it holds no reference to the adapter; the holder is held weakly so a pending
     * lookup does not keep a discarded row alive.
     */
    private static class ReadReceiptCallback extends RongIMClient.ResultCallback<Message> {

        private final WeakReference<ViewHolder> holderRef;

        ReadReceiptCallback(ViewHolder holder) {
            this.holderRef = new WeakReference<>(holder);
        }

        @Override
        public void onError(RongIMClient.ErrorCode errorCode) {
            ViewHolder holder = holderRef.get();
            if (holder != null) {
                // Only logs, and only while the holder is still reachable; the label keeps
                // whatever text it already had.
                LogUtil.info("RongLog_app", String.format(Locale.CHINA, "融云对方接收消息状态：%d %s", errorCode.getValue(), errorCode.getValue()));
            }
        }

        @Override
        public void onSuccess(Message message) {
            ViewHolder holder = holderRef.get();
            // The label is written only if the holder still exists and its tag still equals this
            // message's id. For example, a lookup for id 42 whose holder has since been rebound to
            // id 57 is ignored. Integer.valueOf is used because the tag was stored as a boxed
            // Integer, and equals between different types would fail.
            if (holder != null && message != null
                    && Integer.valueOf(message.getMessageId()).equals(holder.getView(R.id.rc_read_receipt).getTag(R.id.rc_read_receipt))) {
                // SentStatus READ shows 已读; any other status shows 未读.
                if (message.getSentStatus() == Message.SentStatus.READ) {
                    holder.setText(R.id.rc_read_receipt, "已读");
                } else {
                    holder.setText(R.id.rc_read_receipt, "未读");
                }
            }
        }
    }

    /**
     * Content types that get a read-receipt label: the SDK's text, voice, image, GIF and
     * short-video messages plus the app's resume, invite and contact-exchange messages. Rows of
     * any other type have the label hidden and its tag cleared.
     */
    private boolean isSupportedContentType(UiMessage data) {
        MessageContent content = data.getMessage().getContent();
        return content instanceof TextMessage ||
                content instanceof HQVoiceMessage ||
                content instanceof VoiceMessage ||
                content instanceof ImageMessage ||
                content instanceof GIFMessage ||
                content instanceof SightMessage ||
                content instanceof OnlineResumeMessage ||
                content instanceof ResumeMessage ||
                content instanceof HrInviteUserMessage ||
                content instanceof HrSystemInvitationUserMsg ||
                content instanceof ExchangeWechatMessage ||
                content instanceof ExchangePhoneMessage;
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The parent binds first, so every change below overrides its output.
        super.onBindViewHolder(holder, position);

        // mDataList belongs to the parent; position must be a valid index into it.
        UiMessage data = mDataList.get(position);
        if (data != null && data.getMessage() != null) {
            // Clear-all rows show no time: the text is emptied and the view hidden.
            if (data.getMessage().getContent() instanceof ClearAllMessage) {
                holder.setText(R.id.rc_time, "");
                holder.setVisible(R.id.rc_time, false);
            } else {
                if (isSupportedContentType(data)) {
                    bindReadReceipt(data, holder);
                } else {
                    // Clearing the tag means any lookup still running for this row's previous
                    // message finds null on return and leaves the label alone.
                    View readReceiptView = holder.getView(R.id.rc_read_receipt);
                    if (readReceiptView != null) {
                        readReceiptView.setTag(R.id.rc_read_receipt, null);
                        readReceiptView.setVisibility(View.GONE);
                    }
                }
            }

        }
        // The head-portrait helper runs for every content type not excluded here. Plain text,
        // voice, image, GIF and video rows get it, while welcome, promotion, clear-all, resume,
        // invite, exchange and gray-tip rows do not. This list differs from
        // isSupportedContentType, so the two must be edited separately.
        if (data != null
                && data.getMessage() != null
                && !(data.getMessage().getContent() instanceof UserWelcomeMessage)
                && !(data.getMessage().getContent() instanceof WelcomeMessage)
                && !(data.getMessage().getContent() instanceof PromotionGraphicMessage)
                && !(data.getMessage().getContent() instanceof ClearAllMessage)
                && !(data.getMessage().getContent() instanceof ResumeMessage)
                && !(data.getMessage().getContent() instanceof OnlineResumeMessage)
                && !(data.getMessage().getContent() instanceof HrInviteUserMessage)
                && !(data.getMessage().getContent() instanceof HrSystemInvitationUserMsg)
                && !(data.getMessage().getContent() instanceof ExchangeWechatMessage)
                && !(data.getMessage().getContent() instanceof ExchangePhoneMessage)
                && !(data.getMessage().getContent() instanceof GrayTipMessage)
        ) {
            // The listener passed in ignores clicks and returns false from long-click, so it never
            // consumes a long press.
            MessageItemProviderHelper.messageItemHeadPortrait(holder, data.getContent(), data, new IViewProviderListener<UiMessage>() {
                @Override
                public void onViewClick(int id, UiMessage data1) {

                }

                @Override
                public boolean onViewLongClick(int id, UiMessage data1) {
                    return false;
                }
            });
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }
}
