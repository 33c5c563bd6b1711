/*
 * Renders ExchangePhoneMessage rows in a chat and turns taps on their buttons into EventBus
 * events. bindMessageContentViewHolder picks the prompt text by message direction. It then uses
 * the user role and the message status to show either a status label or the refuse/agree button
 * pair, calling showSentStatus or showAwaitingReply to toggle the same four views. Refuse and
 * agree taps post events carrying the row position and the message UId, and the actual reply is
 * left to the subscribers of those events. The conversation-list preview is always the fixed text
 * [交换电话].
 */
package cn.telveza.recruit.im.message;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;

import cn.telveza.recruit.R;
import cn.telveza.recruit.event.ChatMsgExchangePhoneAgreeEvent;
import cn.telveza.recruit.event.ChatMsgExchangePhoneRefuseEvent;
import cn.telveza.recruit.global.SaveUserData;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 交换电话
 */

public class ExchangePhoneMsgItemProvider extends BaseMessageItemProvider<ExchangePhoneMessage> {

    /**
     * @param data 消息的实体类，可通过此参数向UI界面传递数据
     * @return 是否用该Provider展示此消息
     */
    @Override
    protected boolean isMessageViewType(MessageContent data) {
        return data instanceof ExchangePhoneMessage;
    }


    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        return ViewHolder.createViewHolder(parent.getContext(), parent, R.layout.exchange_phone_message_layout);
    }

    /**
     * 用来设置在会话列表中ViewHolder里的UI展示
     * @param holder ViewHolder
     * @param parentHolder 父容器View的Holder
     * @param exchangePhoneMesssage 消息实体
     * @param position 消息位置(从0开始)
     * @param list 消息列表
     */
    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, ExchangePhoneMessage exchangePhoneMesssage, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // Incoming requests ask the reader to agree. Outgoing requests add left padding, in raw
        // pixels, to the content and also to the parent row's read-receipt view when that view
        // exists.
        if (uiMessage.getMessageDirection() == Message.MessageDirection.RECEIVE) {
            holder.setText(R.id.resumeRequestTv, "对方想要和你交换电话，你是否同意？");
        }else {
            holder.itemView.findViewById(R.id.hrInviteUserFl).setPadding(17,0,0,0);
            if (parentHolder.itemView.findViewById(R.id.rc_read_receipt) != null){
                parentHolder.itemView.findViewById(R.id.rc_read_receipt).setPadding(60,0,0,0);
            }
            holder.setText(R.id.resumeRequestTv, "我想与您交换电话，期待回复");
        }

        // For a normal user, status 1 shows the sent label and status 2 shows the refused label.
        // Any other value shows the two reply buttons; for example, status 0 calls
        // showAwaitingReply, which hides the label and shows both buttons.
        if (SaveUserData.getInstance().isNormalUser()) {//普通用户
            if (exchangePhoneMesssage.getStatus() == 1) {
                this.showSentStatus(holder);
                holder.setText(R.id.sentTv, "已发送电话");
            } else if (exchangePhoneMesssage.getStatus() == 2) {
                this.showSentStatus(holder);
                holder.setText(R.id.sentTv, "已拒绝");
            } else {
                this.showAwaitingReply(holder);
            }
        }else {//招聘者
            // A recruiter never gets the reply buttons; only the label text changes with status.
            // Any status other than 1 or 2 reads as waiting for the other side.
            this.showSentStatus(holder);
            if (exchangePhoneMesssage.getStatus() == 1) {
                holder.setText(R.id.sentTv, "已发送电话");
            } else if (exchangePhoneMesssage.getStatus() == 2) {
                holder.setText(R.id.sentTv, "对方已拒绝");
            } else {
                holder.setText(R.id.sentTv, "等待对方回复");
            }
        }

        //交换电话拒绝点击事件
        holder.itemView.findViewById(R.id.thinAboutTv).setOnClickListener(v -> {
            // The listeners are reattached on every bind and replace those from earlier binds of a
            // recycled view. They therefore carry the position and UId from the latest bind.
            ChatMsgExchangePhoneRefuseEvent mEvent = new ChatMsgExchangePhoneRefuseEvent(position, uiMessage.getMessage().getUId());
            EventBus.getDefault().post(mEvent);
        });

        //同意交换电话
        holder.itemView.findViewById(R.id.sendResumeTv).setOnClickListener(v -> {
            // The agree event takes the same position and UId pair as the refuse event, so
            // subscribers can find the row and its message the same way.
            ChatMsgExchangePhoneAgreeEvent mEvent = new ChatMsgExchangePhoneAgreeEvent(position, uiMessage.getMessage().getUId());
            EventBus.getDefault().post(mEvent);
        });
    }

    /**
     * 设置会话列表中该消息展示的文字
     * @param context
     * @param exchangePhoneMessage 具体的自定义消息内容
     * @return 消息展示的文字
     */
    @Override
    public Spannable getSummarySpannable(Context context, ExchangePhoneMessage exchangePhoneMessage) {
        // The preview ignores content and status, so every exchange-phone message looks the same
        // in the conversation list.
        return new SpannableString("[交换电话]");
    }

    /**
     * Unlike the clear-all rows, these rows show the avatar and read state, are not centered, and
     * prefix the list summary with the sender name.
     */
    public ExchangePhoneMsgItemProvider() {
        mConfig.showPortrait = true;//设置是否显示头像
        mConfig.showContentBubble = false;//设置是否显示气泡
        mConfig.centerInHorizontal = false;//设置是否横向居中显示
        mConfig.showReadState = true;//设置是否显示已读状态
        mConfig.showWarning = false;//设置是否显示重发图标
        mConfig.showProgress = false;//是否显示发送中对话框
        mConfig.showSummaryWithName = true; //设置是否会话列表中显示用户名
    }

    //自定义消息的点击事件，不做处理
    @Override
    protected boolean onItemClick(ViewHolder holder, ExchangePhoneMessage exchangePhoneMesssage, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // Returning false leaves the tap unconsumed. The buttons inside the row handle their own
        // clicks through the listeners set at bind time.
        return false;
    }

    /**
     * 已发送交换电话
     *
     * @param holder item view
     */
    private void showSentStatus(ViewHolder holder) {
        // Sets all four views on every call, so a recycled row never keeps buttons left from a
        // previous bind. showAwaitingReply sets the exact opposite visibility on the same four
        // views.
        holder.itemView.findViewById(R.id.sentTv).setVisibility(View.VISIBLE);
        holder.itemView.findViewById(R.id.thinAboutTv).setVisibility(View.GONE);
        holder.itemView.findViewById(R.id.sendResumeTv).setVisibility(View.GONE);
        holder.itemView.findViewById(R.id.middleDivision).setVisibility(View.GONE);
    }

    /**
     * 等待我回复
     *
     * @param holder item view
     */
    private void showAwaitingReply(ViewHolder holder) {
        holder.itemView.findViewById(R.id.sentTv).setVisibility(View.GONE);
        holder.itemView.findViewById(R.id.thinAboutTv).setVisibility(View.VISIBLE);
        holder.itemView.findViewById(R.id.sendResumeTv).setVisibility(View.VISIBLE);
        holder.itemView.findViewById(R.id.middleDivision).setVisibility(View.VISIBLE);
    }

}
