/*
 * Subclasses the IMKit conversation list adapter without changing what it shows: binding and
 * view-holder creation both pass straight to the parent, so each row looks exactly as the parent
 * draws it.
 */
package cn.telveza.recruit.im.custom;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import io.rong.imkit.conversationlist.ConversationListAdapter;
import io.rong.imkit.widget.adapter.ViewHolder;

public class CustomConversationListAdapter extends ConversationListAdapter {

    public CustomConversationListAdapter(Context context) {

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);


    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }
}
