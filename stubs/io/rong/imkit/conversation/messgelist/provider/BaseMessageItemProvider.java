// Stand-in for RongCloud's IM kit (not served here), written from this app's callers: only the members they use.
package io.rong.imkit.conversation.messgelist.provider;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import io.rong.imkit.config.ConversationClickListener;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.utils.KitRes;
import io.rong.imkit.utils.RongDateUtils;
import io.rong.imkit.widget.adapter.IViewProvider;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.List;

/**
 * Draws one type of message. The kit builds the row around it (time, portraits, bubble, resend
 * mark, progress, read state; views carry the ids rc_time, rc_left_portrait, rc_right_portrait,
 * rc_content, rc_warning, rc_progress, rc_read_receipt) and the subclass fills the content.
 */
public abstract class BaseMessageItemProvider<T extends MessageContent> implements IViewProvider<UiMessage> {
    private static final long TIME_GAP = 3 * 60 * 1000;
    protected MessageItemProviderConfig mConfig = new MessageItemProviderConfig();

    protected abstract boolean isMessageViewType(MessageContent messageContent);

    protected abstract ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType);

    protected abstract void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, T content, UiMessage uiMessage,
                                                         int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener);

    /** True when the tap on the content was handled; else the conversation click listener hears of it. */
    protected abstract boolean onItemClick(ViewHolder holder, T content, UiMessage uiMessage, int position, List<UiMessage> list,
                                           IViewProviderListener<UiMessage> listener);

    public abstract Spannable getSummarySpannable(Context context, T content);

    /** Whether this message shows its read state even when the config does not ask for it. */
    protected boolean showReadReceiptRequest(Message message) {
        return false;
    }

    public boolean showSummaryWithName() {
        return mConfig.showSummaryWithName;
    }

    @Override
    public boolean isItemViewType(UiMessage item) {
        return isMessageViewType(item.getContent());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context c = parent.getContext();
        int pad = KitRes.dp(c, 8);
        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.setPadding(pad, pad / 2, pad, pad / 2);
        TextView time = text(c, "rc_time", 12, Color.GRAY);
        time.setGravity(Gravity.CENTER);
        root.addView(time, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout row = new LinearLayout(c);
        root.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int size = KitRes.dp(c, 40);
        row.addView(portrait(c, "rc_left_portrait"), new LinearLayout.LayoutParams(size, size));
        LinearLayout middle = new LinearLayout(c);
        middle.setOrientation(LinearLayout.VERTICAL);
        middle.setPadding(pad, 0, pad, 0);
        row.addView(middle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        LinearLayout contentRow = new LinearLayout(c);
        contentRow.setGravity(Gravity.CENTER_VERTICAL);
        middle.addView(contentRow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ProgressBar progress = new ProgressBar(c);
        progress.setId(KitRes.id(c, "rc_progress"));
        contentRow.addView(progress, new LinearLayout.LayoutParams(KitRes.dp(c, 20), KitRes.dp(c, 20)));
        // The resend mark has no click action in this stub. In the kit, a tap on it is reported to
        // the listener so the failed message can be sent again.
        ImageView warning = new ImageView(c);
        warning.setId(KitRes.id(c, "rc_warning"));
        warning.setImageResource(KitRes.drawable(c, "rc_ic_warning"));
        contentRow.addView(warning, new LinearLayout.LayoutParams(KitRes.dp(c, 20), KitRes.dp(c, 20)));
        FrameLayout content = new FrameLayout(c);
        content.setId(KitRes.id(c, "rc_content"));
        contentRow.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        middle.addView(text(c, "rc_read_receipt", 11, Color.GRAY), new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        row.addView(portrait(c, "rc_right_portrait"), new LinearLayout.LayoutParams(size, size));
        ViewHolder contentHolder = onCreateMessageContentViewHolder(content, viewType);
        content.addView(contentHolder.itemView);
        root.setTag(contentHolder);
        return new ViewHolder(c, root);
    }

    private static TextView text(Context c, String idName, int sp, int color) {
        TextView tv = new TextView(c);
        tv.setId(KitRes.id(c, idName));
        tv.setTextSize(sp);
        tv.setTextColor(color);
        return tv;
    }

    private static ImageView portrait(Context c, String idName) {
        ImageView iv = new ImageView(c);
        iv.setId(KitRes.id(c, idName));
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Every portrait is this default picture in this stub, and bindViewHolder never replaces
        // it. The kit's provider loads each sender's own portrait from their user info.
        int res = KitRes.drawable(c, "rc_default_portrait");
        if (res != 0) {
            iv.setImageResource(res);
        }
        return iv;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void bindViewHolder(ViewHolder holder, UiMessage uiMessage, int position, List<UiMessage> list,
                               IViewProviderListener<UiMessage> listener) {
        Context c = holder.getContext();
        Message m = uiMessage.getMessage();
        boolean send = m.getMessageDirection() == Message.MessageDirection.SEND;
        ViewHolder contentHolder = (ViewHolder) holder.itemView.getTag();
        long prev = position > 0 && position <= list.size() ? list.get(position - 1).getMessage().getSentTime() : 0;
        boolean showTime = position == 0 || m.getSentTime() - prev > TIME_GAP;
        holder.setVisible(KitRes.id(c, "rc_time"), showTime);
        holder.setText(KitRes.id(c, "rc_time"), showTime ? RongDateUtils.getConversationFormatDate(m.getSentTime(), c) : "");

        boolean portrait = mConfig.showPortrait && !mConfig.centerInHorizontal;
        holder.setVisible(KitRes.id(c, "rc_left_portrait"), portrait && !send);
        holder.setVisible(KitRes.id(c, "rc_right_portrait"), portrait && send);
        ConversationClickListener click = RongConfigCenter.conversationConfig().getConversationClickListener();
        for (String side : new String[]{"rc_left_portrait", "rc_right_portrait"}) {
            holder.setOnClickListener(KitRes.id(c, side), v -> {
                if (click != null) {
                    click.onUserPortraitClick(c, m.getConversationType(), uiMessage.getUserInfo(), m.getTargetId());
                }
            });
            holder.setOnLongClickListener(KitRes.id(c, side), v -> click != null
                    && click.onUserPortraitLongClick(c, m.getConversationType(), uiMessage.getUserInfo(), m.getTargetId()));
        }

        int gravity = mConfig.centerInHorizontal ? Gravity.CENTER_HORIZONTAL : send ? Gravity.END : Gravity.START;
        View content = holder.getView(KitRes.id(c, "rc_content"));
        ((LinearLayout) content.getParent()).setGravity(gravity | Gravity.CENTER_VERTICAL);
        content.setBackgroundResource(mConfig.showContentBubble ? KitRes.drawable(c, send ? "rc_ic_bubble_right" : "rc_ic_bubble_left") : 0);
        holder.setVisible(KitRes.id(c, "rc_progress"), mConfig.showProgress && send && m.getSentStatus() == Message.SentStatus.SENDING);
        holder.setVisible(KitRes.id(c, "rc_warning"), mConfig.showWarning && send && m.getSentStatus() == Message.SentStatus.FAILED);

        boolean readState = send && (mConfig.showReadState || showReadReceiptRequest(m))
                && RongConfigCenter.featureConfig().isReadReceiptConversationType(m.getConversationType());
        TextView receipt = holder.getView(KitRes.id(c, "rc_read_receipt"));
        receipt.setGravity(send ? Gravity.END : Gravity.START);
        receipt.setVisibility(readState ? View.VISIBLE : View.GONE);
        receipt.setText(m.getSentStatus() == Message.SentStatus.READ ? "已读" : "未读");

        T body = (T) uiMessage.getContent();
        contentHolder.itemView.setOnClickListener(v -> {
            if (!onItemClick(contentHolder, body, uiMessage, position, list, listener) && click != null) {
                click.onMessageClick(c, v, m);
            }
        });
        contentHolder.itemView.setOnLongClickListener(v -> click != null && click.onMessageLongClick(c, v, m));
        bindMessageContentViewHolder(contentHolder, holder, body, uiMessage, position, list, listener);
    }
}
