/*
 * Shows a HrSystemInvitationUserMsg as a card in a RongCloud chat list. It follows the same status
 * rules as HrInviteUserMessageItemProvider but uses its own layout, has no side-dependent padding
 * or logging, and posts the System-prefixed events. On each bind it picks the view from
 * isNormalUser() and status, fills the request text from the JSON content, then reattaches the two
 * button listeners with this bind's position and message UId.
 */
package cn.telveza.recruit.im.message;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;

import cn.telveza.recruit.R;
import cn.telveza.recruit.bean.im.UserResumeBean;
import cn.telveza.recruit.event.SystemHrGetResumeUserSendResumeMsgEvent;
import cn.telveza.recruit.event.SystemHrGetResumeUserThinkAboutMsgEvent;
import cn.telveza.recruit.global.SaveUserData;
import cn.telveza.recruit.util.GsonUtil;
import cn.telveza.recruit.util.ToastUtils;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HrSystemInvitationUserItemProvider extends BaseMessageItemProvider<HrSystemInvitationUserMsg> {


    public HrSystemInvitationUserItemProvider() {
        // These config flags keep the portrait, read state and name-prefixed summary, and hide the
        // bubble, warning and progress indicators.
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
        // Only HrSystemInvitationUserMsg contents are claimed, which keeps these cards apart from
        // HrInviteUserMessage ones.
        return messageContent instanceof HrSystemInvitationUserMsg;
    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        // Binding looks up sentTv, thinAboutTv, sendResumeTv, middleDivision and resumeRequestTv,
        // so hr_system_invite_user_message_layout must define all five ids.
        return ViewHolder.createViewHolder(parent.getContext(), parent, R.layout.hr_system_invite_user_message_layout);
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, HrSystemInvitationUserMsg content, UiMessage uiMessage, int i, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        // On the isNormalUser() side, status 1 shows the résumé-sent label, 2 shows the declined
        // label, and anything else, such as a freshly obtained message with status 0, shows the
        // two buttons.
        if (SaveUserData.getInstance().isNormalUser()) {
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
            // The other side always gets the status line. Here 2 reads as the other party
            // declined, and any value besides 1 or 2 reads as waiting for a reply.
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
        // If parsing throws, the error is printed and the text view is left as it was. Other views
        // and the listeners are still bound.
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
            // Each bind replaces the listener, so the posted event carries the current position i
            // and this message's UId. On the other side the tap only shows a short toast asking to
            // wait for the job seeker.
            if (SaveUserData.getInstance().isNormalUser()) {
                EventBus.getDefault().post(new SystemHrGetResumeUserThinkAboutMsgEvent(i, uiMessage.getMessage().getUId()));
            } else {
                ToastUtils.showToastShort("请耐心等待求职者反馈！");
            }
        });

        //发送简历
        holder.itemView.findViewById(R.id.sendResumeTv).setOnClickListener(v->{
            if (SaveUserData.getInstance().isNormalUser()) {
                // Mirrors the button above, but posts SystemHrGetResumeUserSendResumeMsgEvent.
                EventBus.getDefault().post(new SystemHrGetResumeUserSendResumeMsgEvent(i, uiMessage.getMessage().getUId()));
            } else {
                ToastUtils.showToastShort("请耐心等待求职者反馈！");
            }
        });
    }

    //显示 再考虑一下  和 发送简历的按钮
    private void showActionButtons(ViewHolder holder) {
        // Button mode and showSentStatus set the same four views to opposite visibilities. Every
        // bind calls one of them, so reused holders never carry over stale visibility.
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
    protected boolean onItemClick(ViewHolder holder, HrSystemInvitationUserMsg message, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {

        // Card-body taps are not handled and return false. Only the button listeners act.
        return false;
    }

    @Override
    public Spannable getSummarySpannable(Context context, HrSystemInvitationUserMsg message) {
        // A fixed bracketed résumé-request label, independent of status and content.
        return new SpannableString("[请求简历]");
    }

}
