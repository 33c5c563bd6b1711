// Stand-in for RongCloud's IM kit (not served here), written from this app's callers: only the members they use.
package io.rong.imkit.conversationlist;

import android.content.Context;

import androidx.annotation.NonNull;

import io.rong.imkit.IMCenter;
import io.rong.imkit.config.ConversationListBehaviorListener;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imkit.widget.adapter.BaseAdapter;
import io.rong.imkit.widget.adapter.ViewHolder;

/** The conversation list; a tap goes to the app's behavior listener, else opens the conversation. */
public class ConversationListAdapter extends BaseAdapter<BaseUiConversation> {
    public ConversationListAdapter() {
        mProviderManager = RongConfigCenter.conversationListConfig().getProviderManager();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        BaseUiConversation item = mDataList.get(position);
        Context c = holder.getContext();
        holder.itemView.setOnClickListener(v -> {
            ConversationListBehaviorListener l = RongConfigCenter.conversationListConfig().getListener();
            if (l == null || !l.onConversationClick(c, v, item)) {
                IMCenter.getInstance().clearMessagesUnreadStatus(item.mCore.getConversationType(), item.mCore.getTargetId(), null);
                RouteUtils.routeToConversationActivity(c, item.mCore.getConversationType(), item.mCore.getTargetId(), null);
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            ConversationListBehaviorListener l = RongConfigCenter.conversationListConfig().getListener();
            return l != null && l.onConversationLongClick(c, v, item);
        });
    }
}
