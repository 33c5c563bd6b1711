/*
 * Conversation list screen whose only change is to supply CustomConversationListAdapter, so its
 * rows get the role-based avatar override.
 */
package cn.telveza.recruit.im.ui;

import android.content.Context;

import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imkit.widget.adapter.ConversationListAdapter;

public class CustomConversationListFragment extends ConversationListFragment {

    @Override
    public ConversationListAdapter onResolveAdapter(Context context) {
        return new CustomConversationListAdapter(context);
    }

}
