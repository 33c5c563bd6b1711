// Stand-in for RongCloud's IM kit (not served here), written from this app's callers: only the members they use.
package io.rong.imkit.conversation;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.rong.imkit.IMCenter;
import io.rong.imkit.conversation.extension.RongExtension;
import io.rong.imkit.event.actionevent.ClearEvent;
import io.rong.imkit.event.actionevent.DeleteEvent;
import io.rong.imkit.event.actionevent.DownloadEvent;
import io.rong.imkit.event.actionevent.InsertEvent;
import io.rong.imkit.event.actionevent.MessageEventListener;
import io.rong.imkit.event.actionevent.RecallEvent;
import io.rong.imkit.event.actionevent.RefreshEvent;
import io.rong.imkit.event.actionevent.SendEvent;
import io.rong.imkit.event.actionevent.SendMediaEvent;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.refresh.SmartRefreshLayout;
import io.rong.imkit.widget.refresh.api.RefreshLayout;
import io.rong.imkit.widget.refresh.listener.OnRefreshListener;
import io.rong.imlib.MessageTag;
import io.rong.imlib.RongCoreClient;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * A conversation screen: the message list (pull down for older messages) over the input bar.
 * The conversation is the "targetId" argument (or activity extra) and the activity's
 * "ConversationType" extra (private when absent). Opening it marks the messages read.
 */
public class ConversationFragment extends Fragment implements IViewProviderListener<UiMessage>, OnRefreshListener {
    private static final int PAGE = 20;
    protected MessageListAdapter mAdapter;
    protected RongExtension mRongExtension;
    protected RefreshLayout mRefreshLayout;
    protected RecyclerView mList;
    private Conversation.ConversationType conversationType = Conversation.ConversationType.PRIVATE;
    private String targetId;

    private final RongIMClient.OnReceiveMessageWrapperListener receiveListener = new RongIMClient.OnReceiveMessageWrapperListener() {
        @Override
        public boolean onReceived(Message message, int left, boolean hasPackage, boolean offline) {
            if (mine(message)) {
                show(message);
                IMCenter.getInstance().clearMessagesUnreadStatus(conversationType, targetId, null);
            }
            return false;
        }
    };

    private final MessageEventListener eventListener = new MessageEventListener() {
        @Override
        public void onSendMessage(SendEvent event) {
            if (mine(event.getMessage())) {
                show(event.getMessage());
            }
        }

        // Empty in this stub, as are the download and delete handlers below, so upload progress,
        // finished downloads and deleted messages leave the list unchanged. The kit's fragment
        // updates or removes the affected message in these cases.
        @Override
        public void onSendMediaMessage(SendMediaEvent event) {
        }

        @Override
        public void onDownloadMessage(DownloadEvent event) {
        }

        @Override
        public void onDeleteMessage(DeleteEvent event) {
        }

        @Override
        public void onRecallEvent(RecallEvent event) {
            if (mine(event.getMessage())) {
                show(event.getMessage());
            }
        }

        @Override
        public void onRefreshEvent(RefreshEvent event) {
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onInsertMessage(InsertEvent event) {
            if (mine(event.getMessage())) {
                show(event.getMessage());
            }
        }

        @Override
        public void onClearMessages(ClearEvent event) {
            if (event.getConversationType() == conversationType && TextUtils.equals(event.getTargetId(), targetId)) {
                loadLatest();
            }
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
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        SmartRefreshLayout refresh = new SmartRefreshLayout(inflater.getContext());
        mList = new RecyclerView(inflater.getContext());
        LinearLayoutManager lm = new LinearLayoutManager(inflater.getContext());
        mList.setLayoutManager(lm);
        // A chat that fits starts at the top (its header first); one that overflows keeps its latest message in view.
        mList.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            boolean overflows = mList.canScrollVertically(1) || mList.canScrollVertically(-1);
            if (lm.getStackFromEnd() != overflows) {
                lm.setStackFromEnd(overflows);
                scrollToEnd();
            }
        });
        mAdapter = onResolveAdapter();
        mList.setAdapter(mAdapter.concat());
        refresh.addView(mList);
        refresh.setOnRefreshListener(this);
        mRefreshLayout = refresh;
        root.addView(refresh, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        mRongExtension = new RongExtension(inflater.getContext());
        root.addView(mRongExtension, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRongExtension.bindToConversation(this, conversationType, targetId);
        IMCenter.getInstance().addOnReceiveMessageListener(receiveListener);
        IMCenter.getInstance().addMessageEventListener(eventListener);
        loadLatest();
        IMCenter.getInstance().clearMessagesUnreadStatus(conversationType, targetId, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        IMCenter.getInstance().setViewingConversation(conversationType, targetId);
    }

    @Override
    public void onPause() {
        super.onPause();
        IMCenter.getInstance().setViewingConversation(null, null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        IMCenter.getInstance().removeOnReceiveMessageListener(receiveListener);
        IMCenter.getInstance().removeMessageEventListener(eventListener);
        if (mRongExtension != null) {
            mRongExtension.onDestroy();
        }
    }

    public MessageListAdapter onResolveAdapter() {
        return new MessageListAdapter(this);
    }

    public void addHeaderView(View view) {
        mAdapter.addHeaderView(view);
    }

    public void addFooterView(View view) {
        mAdapter.addFootView(view);
    }

    public void setEmptyView(View emptyView) {
        mAdapter.setEmptyView(emptyView);
    }

    public void setEmptyView(@LayoutRes int emptyResId) {
        mAdapter.setEmptyView(emptyResId);
    }

    private boolean mine(Message m) {
        return m != null && m.getConversationType() == conversationType && TextUtils.equals(m.getTargetId(), targetId)
                && m.getContent() != null && (RongCoreClient.flagOf(m.getContent()) & MessageTag.ISPERSISTED) != 0;
    }

    private void loadLatest() {
        RongIMClient.getInstance().getHistoryMessages(conversationType, targetId, -1, PAGE, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> messages) {
                List<UiMessage> list = new ArrayList<>();
                for (int i = messages.size() - 1; i >= 0; i--) {
                    list.add(new UiMessage(messages.get(i)));
                }
                mAdapter.setDataCollection(list);
                scrollToEnd();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                mAdapter.setDataCollection(new ArrayList<>());
            }
        });
    }

    /** Loads the page of messages before the first one shown. */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        List<UiMessage> data = mAdapter.getData();
        int oldest = data.isEmpty() ? -1 : data.get(0).getMessageId();
        RongIMClient.getInstance().getHistoryMessages(conversationType, targetId, oldest, PAGE, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> messages) {
                for (Message m : messages) {
                    data.add(0, new UiMessage(m));
                }
                mAdapter.notifyDataSetChanged();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                refreshLayout.finishRefresh();
            }
        });
    }

    /** Shows a new or changed message in sent-time order. */
    private void show(Message m) {
        if (mAdapter == null) {
            return;
        }
        List<UiMessage> data = mAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getMessageId() == m.getMessageId()) {
                data.get(i).setMessage(m);
                mAdapter.notifyItemChanged(i);
                return;
            }
        }
        int at = data.size();
        while (at > 0 && data.get(at - 1).getMessage().getSentTime() > m.getSentTime()) {
            at--;
        }
        data.add(at, new UiMessage(m));
        mAdapter.notifyItemInserted(at);
        scrollToEnd();
    }

    private void scrollToEnd() {
        if (mList != null && mAdapter.getItemCount() > 0) {
            mList.scrollToPosition(mList.getAdapter().getItemCount() - 1);
        }
    }

    /**
     * Empty in this stub, and the long-click answer below is a fixed false, so clicks that message
     * item providers report through this listener are dropped. The kit's fragment passes them on
     * to be handled.
     */
    @Override
    public void onViewClick(int clickType, UiMessage data) {
    }

    @Override
    public boolean onViewLongClick(int clickType, UiMessage data) {
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mRongExtension.onActivityPluginResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        mRongExtension.onRequestPermissionResult(requestCode, permissions, grantResults);
    }
}
