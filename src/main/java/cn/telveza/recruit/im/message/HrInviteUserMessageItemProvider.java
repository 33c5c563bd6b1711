/*
 * Shows a HrInviteUserMessage as a card in a RongCloud chat list and turns taps on its two buttons
 * into EventBus events. The constructor sets how the kit frames the item. isMessageViewType sends
 * matching contents here, onCreateMessageContentViewHolder inflates the card, and
 * bindMessageContentViewHolder fills it on every bind. Binding asks
 * SaveUserData.getInstance().isNormalUser() which view to show: on that side the two buttons stay
 * until status is 1 or 2, and on the other side only a status line appears. The request text comes
 * from the content string, parsed as JSON into UserResumeBean.
 */
package cn.telveza.recruit.im.message;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;

import cn.telveza.recruit.R;
import cn.telveza.recruit.bean.im.UserResumeBean;
import cn.telveza.recruit.event.HrGetResumeUserSendResumeMsgEvent;
import cn.telveza.recruit.event.HrGetResumeUserThinkAboutMsgEvent;
import cn.telveza.recruit.global.SaveUserData;
import cn.telveza.recruit.util.GsonUtil;
import cn.telveza.recruit.util.LogUtil;
import cn.telveza.recruit.util.ToastUtils;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HrInviteUserMessageItemProvider extends BaseMessageItemProvider<HrInviteUserMessage> {


    public HrInviteUserMessageItemProvider() {
        // These flags on the base class's config keep the portrait, read state and name-prefixed
        // summary, and drop the kit's content bubble, warning icon and progress indicator.
        mConfig.showPortrait = true;
        mConfig.showContentBubble = false;
        mConfig.centerInHorizontal = false;
        mConfig.showReadState = true;
        mConfig.showWarning = false;
        mConfig.showProgress = false;
        mConfig.showSummaryWithName = true;
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        // Only HrInviteUserMessage contents match here, so this provider never binds other message
        // types.
        return messageContent instanceof HrInviteUserMessage;
    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        return ViewHolder.createViewHolder(parent.getContext(), parent, R.layout.hr_invite_user_message_layout);
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, HrInviteUserMessage content, UiMessage uiMessage, int i, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        // When isNormalUser() is false, the card and the read receipt get extra left padding in
        // pixels (17 and 60). The receipt is looked up in parentHolder and may be absent, hence
        // the null check. The padding is never reset in the other branch.
        if (!SaveUserData.getInstance().isNormalUser()) {
            holder.itemView.findViewById(R.id.hrInviteUserFl).setPadding(17,0,0,0);
            if (parentHolder.itemView.findViewById(R.id.rc_read_receipt) != null) {
                parentHolder.itemView.findViewById(R.id.rc_read_receipt).setPadding(60,0,0,0);
            }
        }
        LogUtil.i("userReplay","数据"+content.isSetGray() + i);
        if (SaveUserData.getInstance().isNormalUser()) {
            // Status mapping on the isNormalUser() side: 1 shows the résumé-sent label, 2 shows
            // the declined label, and any other value, including the default 0, shows the two
            // buttons instead.
            if (content.getStatus() == 1) {
                showSentStatus(holder);
                holder.setText(R.id.sentTv, "已发送简历");
            } else if(content.getStatus() == 2) {
                showSentStatus(holder);
                holder.setText(R.id.sentTv, "已拒绝");
            } else {
                showActionButtons(holder);
            }
        } else {
            // This side never gets buttons. The same values map to sent, the other party declined,
            // and waiting for the other party's reply.
            showSentStatus(holder);

            if (content.getStatus() == 1) {
                holder.setText(R.id.sentTv, "已发送简历");
            } else if(content.getStatus() == 2) {
                holder.setText(R.id.sentTv, "对方已拒绝");
            } else {
                holder.setText(R.id.sentTv, "等待对方回复");
            }
        }

        UserResumeBean userResumeBean = null;
        // A parse failure is caught and printed and binding goes on. userResumeBean then stays
        // null and resumeRequestTv keeps whatever text it already held.
        try {
            userResumeBean = GsonUtil.jsonToObj(content.getContent(), UserResumeBean.class);
        }catch (Exception e){
            e.printStackTrace();
        }

        if (userResumeBean != null) {
            holder.setText(R.id.resumeRequestTv, userResumeBean.getContent());
        }

        //再考虑一下
        holder.itemView.findViewById(R.id.thinAboutTv).setOnClickListener(v->{
            // Listeners are replaced on every bind, so each one captures this bind's position i
            // and message UId, and the event carries both. On the other side a tap only shows a
            // toast asking to wait for the job seeker's reply.
            if (SaveUserData.getInstance().isNormalUser()) {
                EventBus.getDefault().post(new HrGetResumeUserThinkAboutMsgEvent(i, uiMessage.getMessage().getUId()));
            } else {
                ToastUtils.showToastShort("请耐心等待求职者反馈！");
            }
        });

        //发送简历
        holder.itemView.findViewById(R.id.sendResumeTv).setOnClickListener(v->{
            if (SaveUserData.getInstance().isNormalUser()) {
                // Same gating as the button above, but this one posts the send-résumé event.
                EventBus.getDefault().post(new HrGetResumeUserSendResumeMsgEvent(i, uiMessage.getMessage().getUId()));
            } else {
                ToastUtils.showToastShort("请耐心等待求职者反馈！");
            }
        });
    }

    //显示 再考虑一下  和 发送简历的按钮
    private void showActionButtons(ViewHolder holder) {
        // Button mode hides the status line and shows both buttons and the divider. showSentStatus
        // is its exact inverse, and every bind calls one of the two, so a reused card never keeps
        // the previous message's visibility.
        holder.itemView.findViewById(R.id.sentTv).setVisibility(View.GONE);
        holder.itemView.findViewById(R.id.thinAboutTv).setVisibility(View.VISIBLE);
        holder.itemView.findViewById(R.id.sendResumeTv).setVisibility(View.VISIBLE);
        holder.itemView.findViewById(R.id.middleDivision).setVisibility(View.VISIBLE);
    }

    //显示已发送按钮
    private void showSentStatus(ViewHolder holder) {
        //显示已发送按钮
        holder.itemView.findViewById(R.id.sentTv).setVisibility(View.VISIBLE);

        //消失再考虑一下  和 发送简历的按钮
        holder.itemView.findViewById(R.id.thinAboutTv).setVisibility(View.GONE);
        holder.itemView.findViewById(R.id.sendResumeTv).setVisibility(View.GONE);
        holder.itemView.findViewById(R.id.middleDivision).setVisibility(View.GONE);
    }

    @Override
    protected boolean onItemClick(ViewHolder holder, HrInviteUserMessage message, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {

        // Taps on the card body are left unhandled and return false. The two buttons react only
        // through the listeners set during binding.
        return false;
    }

    @Override
    public Spannable getSummarySpannable(Context context, HrInviteUserMessage message) {
        // The summary is a fixed bracketed label meaning "résumé request", whatever the message's
        // status or content.
        return new SpannableString("[请求简历]");
    }

}
