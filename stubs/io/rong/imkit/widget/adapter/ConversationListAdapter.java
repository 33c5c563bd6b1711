// Stand-in for RongCloud's IM kit (not served here), written from this app's callers: only the members they use.
package io.rong.imkit.widget.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.widget.AsyncImageView;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

/** The older conversation list: portrait, name and latest message summary. */
public class ConversationListAdapter extends android.widget.BaseAdapter {
    private final Context context;
    private final List<UIConversation> data = new ArrayList<>();

    public ConversationListAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<UIConversation> list) {
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public UIConversation getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView == null ? newView(context, position, parent) : convertView;
        bindView(v, position, data.get(position));
        return v;
    }

    protected View newView(Context context, int position, ViewGroup group) {
        // Built in code with pixel sizes, where the kit inflates a row layout.
        LinearLayout row = new LinearLayout(context);
        row.setPadding(24, 24, 24, 24);
        ViewHolder holder = new ViewHolder();
        holder.leftImageView = new AsyncImageView(context);
        row.addView(holder.leftImageView, new LinearLayout.LayoutParams(120, 120));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setPadding(24, 0, 0, 0);
        holder.title = new TextView(context);
        holder.content = new TextView(context);
        texts.addView(holder.title);
        texts.addView(holder.content);
        row.addView(texts);
        row.setTag(holder);
        return row;
    }

    /**
     * Binds only portrait, name and summary, with no time or unread count, and takes the name from
     * user info for every conversation type; the kit draws each type through its own provider.
     */
    protected void bindView(View v, int position, UIConversation data) {
        ViewHolder holder = (ViewHolder) v.getTag();
        String targetId = data.getConversation().getTargetId();
        UserInfo user = RongUserInfoManager.getInstance().getUserInfo(targetId);
        holder.title.setText(user != null && !TextUtils.isEmpty(user.getName()) ? user.getName() : targetId);
        holder.leftImageView.setAvatar(user != null && user.getPortraitUri() != null ? user.getPortraitUri().toString() : null, 0);
        holder.content.setText(RongConfigCenter.conversationConfig().getMessageSummary(context, data.getMessageContent()));
    }

    public static class ViewHolder {
        public AsyncImageView leftImageView;
        public TextView title;
        public TextView content;
    }
}
