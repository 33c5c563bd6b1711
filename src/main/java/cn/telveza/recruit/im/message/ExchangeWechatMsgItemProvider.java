/*
 * Renders the exchange request message in a conversation. It picks the prompt text and padding by
 * message direction, then shows either two action buttons or a status line, based on direction and
 * the message's status. The buttons only post agree or refuse events on the default EventBus,
 * carrying the list position and the message UId, so the actual reply is done by whatever
 * subscribes to those events. The sender portrait is chosen from profile data according to whether
 * the saved current user is a normal user or a company user, falling back to the user info
 * portrait URI.
 */
package cn.telveza.recruit.im.message;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.bean.job.UserGetIMConnectBean;
import cn.telveza.recruit.event.ChatMsgExchangeWechatAgreeEvent;
import cn.telveza.recruit.event.ChatMsgExchangeWechatRefuseEvent;
import cn.telveza.recruit.global.SaveUserData;
import cn.telveza.recruit.util.GsonUtil;
import cn.telveza.recruit.util.imageloader.ImageLoaderHelper;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ExchangeWechatMsgItemProvider extends BaseMessageItemProvider<ExchangeWechatMessage> {
    /**
     * Configures the shared row frame: portrait, read state and sender-named summary are on, while
     * the bubble, warning and progress are off. Rows are not centered, so the custom layout draws
     * its own card.
     */
    public ExchangeWechatMsgItemProvider() {
        super();
        mConfig.showPortrait = true;
        mConfig.showContentBubble = false; // Disable background bubble
        mConfig.centerInHorizontal = false;
        mConfig.showReadState = true;
        mConfig.showWarning = false;
        mConfig.showProgress = false;
        mConfig.showSummaryWithName = true;
    }
    /**
     * Both helpers set all four views, and they are exact opposites, so the shown state never
     * depends on what the holder showed for an earlier bind.
     */
    private void showActionButtons(ViewHolder holder) {
        holder.getView(R.id.sentTv).setVisibility(View.GONE);
        // 显示操作按钮
        holder.getView(R.id.thinAboutTv).setVisibility(View.VISIBLE);
        holder.getView(R.id.sendResumeTv).setVisibility(View.VISIBLE);
        holder.getView(R.id.middleDivision).setVisibility(View.VISIBLE);
    }
    private void showSentStatus(ViewHolder holder) {
        // 显示已发送状态
        holder.getView(R.id.sentTv).setVisibility(View.VISIBLE);
        // 隐藏操作按钮
        holder.getView(R.id.thinAboutTv).setVisibility(View.GONE);
        holder.getView(R.id.sendResumeTv).setVisibility(View.GONE);
        holder.getView(R.id.middleDivision).setVisibility(View.GONE);
    }
    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof ExchangeWechatMessage;
    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        return ViewHolder.createViewHolder(parent.getContext(), parent, R.layout.exchange_wechat_message_layout);
    }

    @Override
    protected void bindMessageContentViewHolder(
            ViewHolder holder,
            ViewHolder parentHolder,
            ExchangeWechatMessage exchangeWechatMessage,
            UiMessage uiMessage,
            int position,
            List<UiMessage> list,
            IViewProviderListener<UiMessage> listener
    ) {
        // set request resume text
        Message.MessageDirection messageDirection = uiMessage.getMessageDirection();
        // Received requests get 146 px of right padding and the question prompt. Sent ones get 17
        // px of left padding, and the frame's read receipt, when the parent layout has one, is
        // shifted 60 px.
        if(messageDirection== Message.MessageDirection.RECEIVE){
            holder.getView(R.id.hrInviteUserFl).setPadding(0, 0, 146, 0);
            holder.setText(R.id.resumeRequestTv,"对方想要和你交换微信，你是否同意？");
        }else {
            holder.getView(R.id.hrInviteUserFl).setPadding(17,0,0,0);
            if (parentHolder.itemView.findViewById(R.id.rc_read_receipt) != null) {
                parentHolder.itemView.findViewById(R.id.rc_read_receipt).setPadding(60, 0, 0, 0);
            }
            holder.setText(R.id.resumeRequestTv,"我想与您交换微信，期待回复");

        }

        // Adjust status display based on message direction
        if(uiMessage.getMessageDirection()== Message.MessageDirection.RECEIVE){
            // On the receiving side, status 1 and status 2 replace the buttons with a status line.
            // Any other value, for example 0, leaves the buttons for the user to answer.
            if(exchangeWechatMessage.getStatus()==1){
                showSentStatus(holder);
                holder.setText(R.id.sentTv,"已发送微信");
            } else if(exchangeWechatMessage.getStatus()==2) {
                showSentStatus(holder);
                holder.setText(R.id.sentTv,"已拒绝");
            } else {
                showActionButtons(holder);
            }
        }else{
            // The sender never gets buttons: every status shows the status line. Any value other
            // than 1 or 2 falls to the last branch, which reads as still waiting for a reply.
            showSentStatus(holder);
            if(exchangeWechatMessage.getStatus()==1){
                holder.setText(R.id.sentTv,"已发送微信");
            } else if(exchangeWechatMessage.getStatus()==2) {
                holder.setText(R.id.sentTv,"对方已拒绝");
            }else{
                holder.setText(R.id.sentTv,"等待对方回复");
            }
        }

        // Both listeners only post an event holding the row position and message UId. The refuse
        // event comes from thinAboutTv and the agree event from sendResumeTv.
        holder.getView(R.id.thinAboutTv).setOnClickListener(v -> {
                EventBus.getDefault().post(new ChatMsgExchangeWechatRefuseEvent(position, uiMessage.getMessage().getUId()));
        });
        holder.getView(R.id.sendResumeTv).setOnClickListener(v->{
            EventBus.getDefault().post(new ChatMsgExchangeWechatAgreeEvent(position, uiMessage.getMessage().getUId()));
        });

        // Portrait resolution needs the message and its direction; without them the frame's
        // portrait view is left as it is.
        if(uiMessage.getMessage()!=null && uiMessage.getMessage().getMessageDirection()!=null){
            boolean sendDirection = uiMessage.getMessage().getMessageDirection().equals(Message.MessageDirection.SEND);
            // Sent rows use the right-side portrait view and received rows use the left.
            ImageView messageHeadIv = parentHolder.getView(sendDirection?R.id.rc_right_portrait:R.id.rc_left_portrait);
            String portraitStr="";
            // headUri is the user info portrait as text, or an empty string when the user info or
            // its URI is null; every branch below falls back to it.
            String headUri =  uiMessage.getUserInfo()!=null? (uiMessage.getUserInfo().getPortraitUri()!=null?uiMessage.getUserInfo().getPortraitUri().toString():""):"";
            // A normal user sees the peer's enterprise portrait, parsed from the user info extra,
            // and their own saved profile portrait. A company user sees their saved company
            // portrait and the peer's user portrait from the same extra.
            if (SaveUserData.getInstance().isNormalUser()){
                if(!sendDirection){
                    if(uiMessage.getUserInfo() != null && uiMessage.getUserInfo().getExtra() != null){
                        // The extra holds JSON for UserGetIMConnectBean.DataBean. When the user
                        // info or its extra is null, portraitStr keeps its empty starting value.
                        UserGetIMConnectBean.DataBean imUserInfoBean = GsonUtil.jsonToObj(uiMessage.getUserInfo().getExtra(), UserGetIMConnectBean.DataBean.class);
                        if(imUserInfoBean.getEnterprise().getHeadPortrait() == null){
                            portraitStr = headUri;
                        }else{
                            portraitStr = imUserInfoBean.getEnterprise().getHeadPortrait();
                            if(portraitStr.isEmpty()){
                                portraitStr = headUri;
                            }
                        }
                    }
                }else{
                    // Reads the saved normal-user profile through the holder's context; a null or
                    // empty portrait falls back to headUri.
                    if(SaveUserData.getInstance().getNormalUserInfo(holder.getContext()).getData().getHeadPortrait() == null){
                        portraitStr = headUri;
                    }else{
                        portraitStr = SaveUserData.getInstance().getNormalUserInfo(holder.getContext()).getData().getHeadPortrait();
                        if(portraitStr.isEmpty()){
                            portraitStr = headUri;
                        }
                    }
                }
            }else{
                if(sendDirection){
                    // Reads the saved company-user profile; a null or empty portrait falls back to
                    // headUri, the same as for normal users.
                    if(SaveUserData.getInstance().getCompanyUserInfo(holder.getContext()).getData().getHeadPortrait()== null){
                        portraitStr = headUri;
                    }else{
                        portraitStr = SaveUserData.getInstance().getCompanyUserInfo(holder.getContext()).getData().getHeadPortrait();
                        if(portraitStr.isEmpty()){
                            portraitStr = headUri;
                        }
                    }
                }else{
                    if(uiMessage.getUserInfo() != null && uiMessage.getUserInfo().getExtra() != null){
                        UserGetIMConnectBean.DataBean imUserInfoBean = GsonUtil.jsonToObj(uiMessage.getUserInfo().getExtra(), UserGetIMConnectBean.DataBean.class);
                        portraitStr = imUserInfoBean.getUser().getHeadPortrait();
                        if(portraitStr == null || portraitStr.isEmpty()){
                            portraitStr = headUri;
                        }
                    }

                }
            }
            // Loading happens when portraitStr or the user info's portrait URI is non-empty.
            if(!TextUtils.isEmpty(portraitStr)||!TextUtils.isEmpty(headUri)){
                ImageLoaderHelper.loadPersonPortrait(parentHolder.itemView.getContext(),messageHeadIv,portraitStr);
            }
        }
    }

    @Override
    public Spannable getSummarySpannable(Context context, ExchangeWechatMessage exchangeWechatMessage) {
        // The conversation summary is the fixed bracketed label, whatever the message's status or
        // direction.
        return new SpannableString("[交换微信]");
    }
    @Override
    protected boolean onItemClick(
            ViewHolder holder,
            ExchangeWechatMessage exchangeWechatMessage,
            UiMessage uiMessage,
            int position,
            List<UiMessage> list,
            IViewProviderListener<UiMessage> listener
    ) {
        // Returns false for every tap on the row; replies come only through the two button
        // listeners.
        return false;
    }
}
