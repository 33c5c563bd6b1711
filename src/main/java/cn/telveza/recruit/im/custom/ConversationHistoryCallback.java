/*
 * Receives the result of a message history query and forwards the list, with the stored messages
 * callback, to the provider's access$12100 method.
 */
package cn.telveza.recruit.im.custom;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

class ConversationHistoryCallback extends RongIMClient.ResultCallback<List<Message>> {
    /**
     * The same callback is passed on from both the success and the error path, so the caller
     * receives exactly one list either way.
     */
    final CustomPrivateConversationProvider.MessagesCallback callback;
    final CustomPrivateConversationProvider provider;

    ConversationHistoryCallback(CustomPrivateConversationProvider customPrivateConversationProvider, CustomPrivateConversationProvider.MessagesCallback messagesCallback) {
        this.provider = customPrivateConversationProvider;
        this.callback = messagesCallback;
    }

    @Override
    public void onSuccess(List<Message> list) {
        CustomPrivateConversationProvider.access$12100(this.provider, list, this.callback);
    }

    /**
     * On failure, an empty message list is handed on so the caller's callback is still invoked.
     */
    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
        CustomPrivateConversationProvider.access$12100(this.provider, new ArrayList<Message>(), this.callback);
    }
}
