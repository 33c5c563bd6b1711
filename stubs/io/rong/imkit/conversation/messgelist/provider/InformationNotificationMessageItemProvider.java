// Stand-in for RongCloud's IM kit (not served here), written from this app's callers: only the members they use.
package io.rong.imkit.conversation.messgelist.provider;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import io.rong.imkit.model.UiMessage;
import io.rong.imkit.utils.KitRes;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;
import io.rong.message.InformationNotificationMessage;

import java.util.List;

/** Information notices: a centred grey line in rc_msg. */
public class InformationNotificationMessageItemProvider extends BaseMessageItemProvider<InformationNotificationMessage> {
    public InformationNotificationMessageItemProvider() {
        mConfig.showPortrait = false;
        mConfig.showContentBubble = false;
        mConfig.centerInHorizontal = true;
        mConfig.showWarning = false;
        mConfig.showProgress = false;
        mConfig.showSummaryWithName = false;
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof InformationNotificationMessage;
    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        // This stub builds a plain grey TextView in code, while the kit inflates its own item
        // layout for information notices.
        Context c = parent.getContext();
        TextView tv = new TextView(c);
        tv.setId(KitRes.id(c, "rc_msg"));
        tv.setTextColor(Color.GRAY);
        tv.setTextSize(12);
        tv.setGravity(Gravity.CENTER);
        return new ViewHolder(c, tv);
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, InformationNotificationMessage content,
                                                UiMessage uiMessage, int position, List<UiMessage> list,
                                                IViewProviderListener<UiMessage> listener) {
        holder.setText(KitRes.id(holder.getContext(), "rc_msg"), getSummarySpannable(holder.getContext(), content));
    }

    @Override
    protected boolean onItemClick(ViewHolder holder, InformationNotificationMessage content, UiMessage uiMessage, int position,
                                  List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        return false;
    }

    @Override
    public Spannable getSummarySpannable(Context context, InformationNotificationMessage content) {
        return new SpannableString(content.getMessage() == null ? "" : content.getMessage());
    }
}
