// Stand-in for RongCloud's IM kit (not served here), written from this app's callers: only the members they use.
package io.rong.imkit.conversationlist.viewmodel;

import android.app.Application;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import io.rong.imkit.IMCenter;
import io.rong.imkit.config.DataProcessor;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.event.actionevent.ClearEvent;
import io.rong.imkit.event.actionevent.DeleteEvent;
import io.rong.imkit.event.actionevent.DownloadEvent;
import io.rong.imkit.event.actionevent.InsertEvent;
import io.rong.imkit.event.actionevent.MessageEventListener;
import io.rong.imkit.event.actionevent.RecallEvent;
import io.rong.imkit.event.actionevent.RefreshEvent;
import io.rong.imkit.event.actionevent.SendEvent;
import io.rong.imkit.event.actionevent.SendMediaEvent;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

/** The conversation list, reloaded whenever a message arrives or the kit reports a change. */
public class ConversationListViewModel extends AndroidViewModel {
    private final MutableLiveData<List<BaseUiConversation>> list = new MutableLiveData<>();
    private final RongIMClient.OnReceiveMessageWrapperListener receiveListener = new RongIMClient.OnReceiveMessageWrapperListener() {
        @Override
        public boolean onReceived(Message message, int left, boolean hasPackage, boolean offline) {
            getConversationList();
            return false;
        }
    };
    private final RongIMClient.ConnectionStatusListener statusListener = status -> getConversationList();
    private final MessageEventListener eventListener = new MessageEventListener() {
        @Override
        public void onSendMessage(SendEvent event) {
            getConversationList();
        }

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
            getConversationList();
        }

        @Override
        public void onRefreshEvent(RefreshEvent event) {
            getConversationList();
        }

        @Override
        public void onInsertMessage(InsertEvent event) {
            getConversationList();
        }

        @Override
        public void onClearMessages(ClearEvent event) {
            getConversationList();
        }
    };

    public ConversationListViewModel(@NonNull Application application) {
        super(application);
        IMCenter.getInstance().addOnReceiveMessageListener(receiveListener);
        IMCenter.getInstance().addMessageEventListener(eventListener);
        IMCenter.getInstance().addConnectionStatusListener(statusListener);
    }

    public LiveData<List<BaseUiConversation>> getConversationListLiveData() {
        return list;
    }

    /** Loads the conversations of the data processor's types, filtered by it. */
    public void getConversationList() {
        DataProcessor<Conversation> processor = RongConfigCenter.conversationListConfig().getDataProcessor();
        Conversation.ConversationType[] types = processor == null ? new Conversation.ConversationType[0] : processor.supportedTypes();
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                List<Conversation> shown = processor == null ? conversations : processor.filtered(conversations);
                List<BaseUiConversation> ui = new ArrayList<>();
                for (Conversation c : shown) {
                    ui.add(new BaseUiConversation(getApplication(), c));
                }
                publish(ui);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                publish(new ArrayList<>());
            }
        }, types);
    }

    private void publish(List<BaseUiConversation> ui) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            list.setValue(ui);
        } else {
            list.postValue(ui);
        }
    }

    @Override
    protected void onCleared() {
        IMCenter.getInstance().removeOnReceiveMessageListener(receiveListener);
        IMCenter.getInstance().removeMessageEventListener(eventListener);
        IMCenter.getInstance().removeConnectionStatusListener(statusListener);
    }
}
