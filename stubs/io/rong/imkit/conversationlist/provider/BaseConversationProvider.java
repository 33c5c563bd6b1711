// Stand-in for RongCloud's IM kit (not served here), written from this app's callers: only the members they use.
package io.rong.imkit.conversationlist.provider;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.utils.KitRes;
import io.rong.imkit.utils.RongDateUtils;
import io.rong.imkit.widget.adapter.IViewProvider;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;

import java.util.List;

/**
 * A conversation row: portrait, title, date, summary and unread badge (ids rc_conversation_portrait,
 * rc_conversation_title, rc_conversation_date, rc_conversation_content, rc_conversation_unread_count).
 * Draws any conversation; the list asks it last.
 */
public class BaseConversationProvider implements IViewProvider<BaseUiConversation> {
    @Override
    public boolean isItemViewType(BaseUiConversation item) {
        return true;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context c = parent.getContext();
        int pad = KitRes.dp(c, 12);
        LinearLayout row = new LinearLayout(c);
        row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        row.setPadding(pad, pad, pad, pad);
        row.setGravity(Gravity.CENTER_VERTICAL);
        ImageView portrait = new ImageView(c);
        portrait.setId(KitRes.id(c, "rc_conversation_portrait"));
        row.addView(portrait, new LinearLayout.LayoutParams(KitRes.dp(c, 46), KitRes.dp(c, 46)));
        LinearLayout texts = new LinearLayout(c);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setPadding(pad, 0, 0, 0);
        row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        LinearLayout top = new LinearLayout(c);
        texts.addView(top);
        top.addView(text(c, "rc_conversation_title", 16, Color.BLACK), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        top.addView(text(c, "rc_conversation_date", 12, Color.GRAY));
        LinearLayout bottom = new LinearLayout(c);
        texts.addView(bottom);
        TextView content = text(c, "rc_conversation_content", 14, Color.GRAY);
        content.setSingleLine(true);
        content.setEllipsize(TextUtils.TruncateAt.END);
        bottom.addView(content, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView unread = text(c, "rc_conversation_unread_count", 12, Color.WHITE);
        unread.setBackgroundColor(Color.RED);
        unread.setPadding(pad / 3, 0, pad / 3, 0);
        bottom.addView(unread);
        return new ViewHolder(c, row);
    }

    private static TextView text(Context c, String idName, int sp, int color) {
        TextView tv = new TextView(c);
        tv.setId(KitRes.id(c, idName));
        tv.setTextSize(sp);
        tv.setTextColor(color);
        return tv;
    }

    @Override
    public void bindViewHolder(ViewHolder holder, BaseUiConversation item, int position, List<BaseUiConversation> list,
                               IViewProviderListener<BaseUiConversation> listener) {
        Context c = holder.getContext();
        String title = item.mCore.getConversationTitle();
        holder.setText(KitRes.id(c, "rc_conversation_title"), TextUtils.isEmpty(title) ? item.mCore.getTargetId() : title);
        holder.setText(KitRes.id(c, "rc_conversation_date"), RongDateUtils.getConversationListFormatDate(
                Math.max(item.mCore.getSentTime(), item.mCore.getReceivedTime()), c));
        holder.setText(KitRes.id(c, "rc_conversation_content"), item.mConversationContent);
        int unread = item.mCore.getUnreadMessageCount();
        holder.setVisible(KitRes.id(c, "rc_conversation_unread_count"), unread > 0);
        holder.setText(KitRes.id(c, "rc_conversation_unread_count"), unread > 99 ? "99+" : String.valueOf(unread));
    }
}
