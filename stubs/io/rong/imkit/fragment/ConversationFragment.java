// Stand-in for RongCloud's IM kit (not served here), written from this app's callers: only the members they use.
package io.rong.imkit.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import io.rong.imkit.IMCenter;
import io.rong.imkit.RongExtension;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.utils.KitRes;
import io.rong.imkit.widget.AutoRefreshListView;
import io.rong.imkit.widget.adapter.MessageListAdapter;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The older conversation screen: the message list (id rc_list) over the older input bar, whose
 * controls call the hooks below. The conversation comes as in the newer ConversationFragment.
 */
public class ConversationFragment extends Fragment {
    private Conversation.ConversationType conversationType = Conversation.ConversationType.PRIVATE;
    private String targetId;
    private MessageListAdapter adapter;
    private RongExtension extension;
    private final RongIMClient.OnReceiveMessageWrapperListener receiveListener = new RongIMClient.OnReceiveMessageWrapperListener() {
        @Override
        public boolean onReceived(Message message, int left, boolean hasPackage, boolean offline) {
            if (message.getConversationType() == conversationType && TextUtils.equals(message.getTargetId(), targetId)) {
                load();
            }
            return false;
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getActivity() == null ? null : getActivity().getIntent();
        Bundle args = getArguments();
        targetId = args != null && args.getString("targetId") != null ? args.getString("targetId")
                : intent == null ? null : intent.getStringExtra("targetId");
        String type = intent == null ? null : intent.getStringExtra("ConversationType");
        for (Conversation.ConversationType t : Conversation.ConversationType.values()) {
            if (t.getName().equalsIgnoreCase(String.valueOf(type))) {
                conversationType = t;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context c = inflater.getContext();
        // The screen is built in code here, unlike the kit, which inflates its own layout. So
        // rc_list is the only kit view id set, and looking up any other kit id in this view gives
        // null.
        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        AutoRefreshListView list = new AutoRefreshListView(c);
        list.setId(KitRes.id(c, "rc_list"));
        adapter = onResolveAdapter(c);
        list.setAdapter(adapter);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        extension = new RongExtension(c, this);
        root.addView(extension);
        IMCenter.getInstance().addOnReceiveMessageListener(receiveListener);
        load();
        IMCenter.getInstance().clearMessagesUnreadStatus(conversationType, targetId, null);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        IMCenter.getInstance().removeOnReceiveMessageListener(receiveListener);
    }

    public MessageListAdapter onResolveAdapter(Context context) {
        return new MessageListAdapter(context);
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    private void load() {
        // Only the latest 50 messages are loaded, and the list gets no refresh listener, so
        // pulling down never brings earlier messages. The kit's own screen pages back through the
        // history.
        RongIMClient.getInstance().getHistoryMessages(conversationType, targetId, -1, 50, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> messages) {
                List<UIMessage> list = new ArrayList<>();
                for (int i = messages.size() - 1; i >= 0; i--) {
                    list.add(new UIMessage(messages.get(i)));
                }
                adapter.setData(list);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }

    private void send(Message message) {
        IMCenter.getInstance().sendMessage(message, null, null, new io.rong.imlib.IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message m) {
            }

            @Override
            public void onSuccess(Message m) {
                load();
            }

            @Override
            public void onError(Message m, RongIMClient.ErrorCode errorCode) {
                load();
            }
        });
    }

    /** The send button: sends the typed text. */
    public void onSendToggleClick(View v, String text) {
        if (!TextUtils.isEmpty(text.trim())) {
            send(Message.obtain(targetId, conversationType, TextMessage.obtain(text)));
        }
    }

    /** A quick phrase was picked: it is sent as text. */
    public void onPhrasesClicked(String text, int position) {
        send(Message.obtain(targetId, conversationType, TextMessage.obtain(text)));
    }

    /** Pictures were picked (uri to selection order): each is sent as a picture message. */
    public void onImageResult(LinkedHashMap<String, Integer> checked, boolean origin) {
        for (String uri : checked.keySet()) {
            Uri u = Uri.parse(uri);
            send(Message.obtain(targetId, conversationType, ImageMessage.obtain(u, u, origin)));
        }
    }

    /** The "+" button: shows or hides the plugin panel. */
    public void onPluginToggleClick(View v, ViewGroup extensionView) {
        extension.togglePlugins();
    }

    /** A plugin was tapped (it has run its onClick). */
    public void onPluginClicked(IPluginModule pluginModule, int position) {
    }

    public void onEditTextClick(EditText editText) {
    }

    /** There is no emoticon panel in this input bar. */
    public void onEmoticonToggleClick(View v, ViewGroup extensionView) {
    }

    /** There is no voice input in this input bar. */
    public void onSwitchToggleClick(View v, ViewGroup extensionView) {
    }

    /** There is no voice input in this input bar. */
    public void onVoiceInputToggleTouch(View v, MotionEvent event) {
    }

    public void onExtensionCollapsed() {
    }

    public void onExtensionExpanded(int height) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        extension.onActivityPluginResult(requestCode, resultCode, data);
    }
}
