package cn.telveza.recruit.im.provider;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import cn.telveza.recruit.R;
import cn.telveza.recruit.bean.job.UserGetIMConnectBean;
import cn.telveza.recruit.global.SaveUserData;
import cn.telveza.recruit.im.ImUtil;
import cn.telveza.recruit.im.message.ClearAllMessage;
import cn.telveza.recruit.util.ConvertUtils;
import cn.telveza.recruit.util.GsonUtil;
import cn.telveza.recruit.util.StringUtil;
import cn.telveza.recruit.util.imageloader.ImageLoaderHelper;

import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.conversationlist.provider.PrivateConversationProvider;
import io.rong.imkit.utils.RongDateUtils;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.RecallNotificationMessage;

import java.util.List;

/**
 * 单聊列表数据提供者
 */
@SuppressWarnings("all")
public class CustomPrivateConversationProvider extends PrivateConversationProvider {
    private final static String TAG = CustomPrivateConversationProvider.class.getSimpleName();

    /**
     * 设置会话的头像、标题和公司/职位信息
     *
     * @param holder
     * @param uiConversation 对应的 UiConversation 会话实体
     */
    private void bindConversationSummary(final ViewHolder holder, BaseUiConversation uiConversation) {
        // Admin or helper targets get a fixed logo and title, and the extra is never parsed for
        // them.
        if (ImUtil.isAdminOrZhushou(uiConversation.mCore.getTargetId())) {
            ImageLoaderHelper.loadEnterpriseLogo(holder.getContext(), (ImageView) holder.getView(R.id.rc_conversation_portrait), "https://resources.app.example/DefaultFile/logo.png");
            holder.setText(R.id.rc_conversation_title, "招聘小助手");
            // Clears the company line so a reused holder shows no leftover text.
            holder.setText(R.id.rc_conversation_user_company, "");
        } else {
            MessageContent messageContent = uiConversation.mCore.getLatestMessage();
            String extra = null;
            // A 46dp size is converted to pixels and used as both width and height of the
            // portrait.
            int size = ConvertUtils.dp2px(46.0f);

            if (messageContent != null) {
                // A ClearAllMessage keeps its profile JSON after the "===" separator in its
                // content.
                if (messageContent instanceof ClearAllMessage) {
                    // 内容格式为 "xxx===extra"，取分隔符后的部分
                    try {
                        String content = ((ClearAllMessage) messageContent).getContent();
                        if (!TextUtils.isEmpty(content)) {
                            // With no separator, split[1] throws and the catch falls back to the
                            // message extra.
                            String[] split = content.split("===");
                            if (!TextUtils.isEmpty(split[1])) {
                                extra = split[1];
                            } else {
                                extra = messageContent.getExtra();
                            }
                        } else {
                            extra = messageContent.getExtra();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        extra = messageContent.getExtra();
                    }
                } else {
                    extra = messageContent.getExtra();
                }
                // If the message carries no extra, the sender's user info extra is used instead.
                if (TextUtils.isEmpty(extra) && messageContent.getUserInfo() != null && !TextUtils.isEmpty(messageContent.getUserInfo().getExtra())) {
                    extra = messageContent.getUserInfo().getExtra();
                }
                // Returns only when a profile was parsed and bound; otherwise the default title
                // and portrait are used.
                if (bindExtraProfile(holder, extra, size))
                    return;
            }
            // Also reached when there is no latest message at all.
            bindDefaultConversation(holder, uiConversation, size);
        }
    }

    private void bindDefaultConversation(ViewHolder holder, BaseUiConversation uiConversation, int size) {
        // Uses a fixed fallback logo when the conversation has no portrait URL.
        String uri = !TextUtils.isEmpty(uiConversation.mCore.getPortraitUrl()) ? uiConversation.mCore.getPortraitUrl() : "https://resources.app.example/appfiles/logo.png";
        ImageLoaderHelper.loadPersonPortrait(holder.getContext(), (ImageView) holder.getView(R.id.rc_conversation_portrait), uri, new int[]{size, size}, false);
        holder.setText(R.id.rc_conversation_title, uiConversation.mCore.getConversationTitle());
        // Clears the company line because holders are reused between rows.
        holder.setText(R.id.rc_conversation_user_company, "");
    }

    /**
     * Returns true only when the extra parses to a profile that has the beans this viewer needs.
     * Returns false for an empty extra, a null parse result or a missing bean, and the caller then
     * binds the default view.
     */
    private boolean bindExtraProfile(ViewHolder holder, String extra, int size) {
        UserGetIMConnectBean.DataBean dataBean;
        if (!TextUtils.isEmpty(extra) && (dataBean = GsonUtil.jsonToObj(extra, UserGetIMConnectBean.DataBean.class)) != null) {
            UserGetIMConnectBean.UserBean userBean = dataBean.getUser();
            UserGetIMConnectBean.EnterpriseBean enterpriseBean = dataBean.getEnterprise();
            UserGetIMConnectBean.WorkPositionBean workPositionBean = dataBean.getWorkPosition();

            // For a normal user the peer is described by the enterprise and position beans;
            // otherwise by the user and position beans.
            if (SaveUserData.getInstance().isNormalUser()) {
                // Returns before any view is touched, so the default binding still sees a clean
                // row.
                if (enterpriseBean == null || workPositionBean == null) return false;
                String enterpriseName = enterpriseBean.getEnterpriseName();
                String userName = enterpriseBean.getName();
                String HRRmarkName = enterpriseBean.getHRRmarkName();
                String workPositionName = workPositionBean.getWorkPositionName();
                String positionName = enterpriseBean.getPositionName();

                holder.setText(R.id.rc_conversation_user_company, StringUtil.emptyTestOther(enterpriseName, enterpriseName + "·", "") + positionName);

                String headPortrait = enterpriseBean.getHeadPortrait();

                // Sex value 1 selects the men's default icon; any other value selects the women's.
                if (!TextUtils.isEmpty(headPortrait))
                    ImageLoaderHelper.loadPersonPortrait(holder.getContext(), (ImageView) holder.getView(R.id.rc_conversation_portrait), headPortrait, new int[]{size, size}, userBean.getSex() == 1 ? true : false);
                else
                    holder.setImageResource(R.id.rc_conversation_portrait, userBean.getSex() == 1 ? R.mipmap.default_adult_men_icon : R.mipmap.default_adult_women_icon);

                holder.setText(R.id.rc_conversation_title, StringUtil.emptyOther(null, StringUtil.emptyOther(userName, "")));
            } else {
                if (userBean == null || workPositionBean == null)
                    return false;

                String userName = userBean.getName();
                String workPositionName = workPositionBean.getWorkPositionName();

                // The dot prefix is added only when both name and position exist, so a lone value
                // shows without a separator.
                if(TextUtils.isEmpty(userName) || TextUtils.isEmpty(workPositionName))
                    holder.setText(R.id.rc_conversation_user_company, StringUtil.emptyOther(workPositionName, ""));
                else
                    holder.setText(R.id.rc_conversation_user_company, "·"+workPositionName);

                String headPortrait = userBean.getHeadPortrait();
                // Sex value 1 selects the boy icon; any other value selects the girl icon.
                if (!TextUtils.isEmpty(headPortrait))
                    ImageLoaderHelper.loadKidsPortrait(holder.getContext(), (ImageView) holder.getView(R.id.rc_conversation_portrait), headPortrait, new int[]{size, size}, userBean.getSex() == 1 ? true : false);
                else
                    holder.setImageResource(R.id.rc_conversation_portrait, userBean.getSex() == 1 ? R.mipmap.default_kid_boy_icon : R.mipmap.default_kid_girl_icon);

                holder.setText(R.id.rc_conversation_title, userName);
            }
            return true;
        }
        return false;
    }

    /**
     * 创建会话列表 item 对应的 ViewHolder，加载自定义的单聊列表布局
     *
     * @param parent   要创建到的父类
     * @param viewType 数据对应的 view 类型
     * @return 创建的目标 ViewHolder
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        //获取布局
        View view = layoutInflater.inflate(R.layout.custom_private_rc_conversationlist_item, parent, false);
        return ViewHolder.createViewHolder(parent.getContext(), view);
    }

    /**
     * 根据 ViewHolder 和会话数据进行展示设置，并设置头像的点击和长按事件
     *
     * @param holder            当前 item 内容的 holder
     * @param uiConversation
     * @param position
     * @param dataList
     * @param onItemEventListener
     */
    @Override
    public void bindViewHolder(ViewHolder holder, final BaseUiConversation uiConversation, int position, List<BaseUiConversation> dataList, final IViewProviderListener<BaseUiConversation> onItemEventListener) {
        //获取到消息内容后进行数据展示的设置
        bindConversationSummary(holder, uiConversation);
        //设置点击或者长按事件
        holder.getView(R.id.rc_conversation_portrait).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener may be unset, in which case a tap does nothing.
                if (RongConfigCenter.conversationListConfig().getListener() != null) {
                    RongConfigCenter.conversationListConfig().getListener().onConversationPortraitClick(holder.getContext(), uiConversation.mCore.getConversationType(), uiConversation.mCore.getTargetId());
                }
            }
        });

        holder.getView(R.id.rc_conversation_portrait).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Without a listener, false is returned so the long press is not consumed.
                if (RongConfigCenter.conversationListConfig().getListener() != null) {
                    return RongConfigCenter.conversationListConfig().getListener().onConversationPortraitLongClick(holder.getContext(), uiConversation.mCore.getConversationType(), uiConversation.mCore.getTargetId());
                }
                return false;
            }
        });

        //设置未读数量和免打扰
        Conversation.ConversationNotificationStatus notificationStatus = uiConversation.mCore.getNotificationStatus();
        // Do-not-disturb switches the unread badge to its gray backgrounds.
        boolean isDoNotDisturb = notificationStatus == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB;
        int count = uiConversation.mCore.getUnreadMessageCount();
        if (count > 0) {
            holder.setVisible(R.id.rc_conversation_unread_count, true);
            // Above 99 the badge shows a fixed dot string on the large background instead of the
            // number. For example, 150 shows the dot string, while 42 shows "42".
            if (count > 99) {
                holder.setBackgroundRes(R.id.rc_conversation_unread_count, isDoNotDisturb ? R.drawable.rc_unread_count_bg_large_gray : R.drawable.rc_unread_count_bg_large);
                holder.setText(R.id.rc_conversation_unread_count, holder.getContext().getString(R.string.rc_conversation_unread_dot));
            } else {
                holder.setBackgroundRes(R.id.rc_conversation_unread_count, isDoNotDisturb ? R.drawable.rc_unread_count_bg_normal_gray : R.drawable.rc_unread_count_bg_normal);
                holder.setText(R.id.rc_conversation_unread_count, Integer.toString(count));
            }
        } else {
            holder.setVisible(R.id.rc_conversation_unread_count, false);
        }

        holder.setText(R.id.rc_conversation_date, RongDateUtils.getConversationListFormatDate(uiConversation.mCore.getSentTime(), holder.getContext()));
        // INVISIBLE rather than GONE keeps the pin icon's space in the layout.
        holder.getView(R.id.rc_pin_top_iv).setVisibility(uiConversation.mCore.isTop() ? View.VISIBLE : View.INVISIBLE);
        holder.setVisible(R.id.rc_conversation_no_disturb, uiConversation.mCore.getNotificationStatus().equals(Conversation.ConversationNotificationStatus.DO_NOT_DISTURB));
        //设置是否显示已读未读
        if (RongConfigCenter.featureConfig().isReadReceiptConversationType(Conversation.ConversationType.PRIVATE)
                && uiConversation.mCore.getSenderUserId().equals(RongIMClient.getInstance().getCurrentUserId())
                && uiConversation.mCore.getSentStatus().getValue() == Message.SentStatus.READ.getValue()
                && !(uiConversation.mCore.getLatestMessage() instanceof RecallNotificationMessage)) {
            // The read mark shows only if private read receipts are on, the current user sent the
            // latest message, its status is READ, and it is not a recall notice.
            holder.setVisible(R.id.rc_conversation_read_receipt, true);
        } else {
            holder.setVisible(R.id.rc_conversation_read_receipt, false);
        }
        //setCompoundDrawables接收左、上、右、下的顺序
        ((TextView) (holder.getView(R.id.rc_conversation_content))).setCompoundDrawables(null, null, null, null);
        // Drawables were cleared just above because holders are reused. An icon is added back only
        // for FAILED or SENDING, and only when there is no draft and the content is not empty.
        if (uiConversation.mCore.getSentStatus() != null && TextUtils.isEmpty(uiConversation.mCore.getDraft()) && !TextUtils.isEmpty(uiConversation.mConversationContent)) {
            //草稿为空时才显示发送失败或发送中的图标
            Drawable d = null;
            if (uiConversation.mCore.getSentStatus() == Message.SentStatus.FAILED) {
                d = ResourcesCompat.getDrawable(holder.getContext().getResources(), R.drawable.rc_ic_warning, holder.getContext().getTheme());
            } else if (uiConversation.mCore.getSentStatus() == Message.SentStatus.SENDING) {
                d = ResourcesCompat.getDrawable(holder.getContext().getResources(), R.drawable.rc_conversation_list_msg_sending, holder.getContext().getTheme());
            }
            if (d != null) {
                Bitmap bitmap = BitmapFactory.decodeResource(holder.getContext().getResources(), R.drawable.rc_ic_warning);
                // Both the warning and sending icons are sized square to the warning bitmap's
                // width.
                int size = bitmap.getWidth();
                d.setBounds(0, 0, size, size);
                ((TextView) (holder.getView(R.id.rc_conversation_content))).setCompoundDrawablePadding(10);
                ((TextView) (holder.getView(R.id.rc_conversation_content))).setCompoundDrawables(d, null, null, null);
            }
        }
        // The summary is set last, after the status icon has been placed beside it.
        holder.setText(R.id.rc_conversation_content, RongConfigCenter.conversationConfig().getMessageSummary(holder.getContext(), uiConversation.mCore.getLatestMessage()), TextView.BufferType.SPANNABLE);
    }

    /**
     * 判断此 item 对应的数据类型，单聊会话返回 true
     *
     * @param data 会话列表实体
     * @return 是否处理此类会话列表 item
     */
    @Override
    public boolean isItemViewType(io.rong.imkit.conversationlist.model.BaseUiConversation data) {
        // Comparing from the constant side gives false for a null conversation type.
        return Conversation.ConversationType.PRIVATE.equals(data.mCore.getConversationType());
    }
}
