// Stand-in for RongCloud's IM kit (not served here), written from this app's callers: only the members they use.
package io.rong.imkit.widget.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.model.UIMessage;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

/** The older message list: each row is the message's summary, on the sender's side, with a read state line. */
public class MessageListAdapter extends android.widget.BaseAdapter {
    /**
     * The read state line is hidden for every message and the row has no portrait or name, whereas
     * IMKit's adapter inflates a layout with both and can show the read state.
     */
    private final Context context;
    private final List<UIMessage> data = new ArrayList<>();

    public MessageListAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<UIMessage> list) {
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public UIMessage getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return data.get(position).getMessageId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView == null ? newView(context, position, parent) : convertView;
        bindView(v, position, data.get(position));
        return v;
    }

    protected View newView(Context context, int position, ViewGroup group) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setPadding(24, 12, 24, 12);
        ViewHolder holder = new ViewHolder();
        holder.contentView = new TextView(context);
        holder.readReceipt = new TextView(context);
        holder.readReceipt.setTextColor(Color.GRAY);
        row.addView(holder.contentView);
        row.addView(holder.readReceipt);
        row.setTag(holder);
        return row;
    }

    protected void bindView(View v, int position, UIMessage data) {
        ViewHolder holder = (ViewHolder) v.getTag();
        boolean send = data.getMessageDirection() == Message.MessageDirection.SEND;
        ((LinearLayout) v).setGravity(send ? Gravity.END : Gravity.START);
        holder.contentView.setText(RongConfigCenter.conversationConfig().getMessageSummary(context, data.getMessage().getContent()));
        holder.readReceipt.setVisibility(View.GONE);
    }

    public static class ViewHolder {
        public TextView contentView;
        public TextView readReceipt;
    }
}
