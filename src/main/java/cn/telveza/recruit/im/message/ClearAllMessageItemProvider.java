/*
 * Plugs ClearAllMessage into the chat list. isMessageViewType selects the message,
 * onCreateMessageContentViewHolder inflates a fixed layout, and the constructor's config shows the
 * row centered with no avatar, bubble, read state or resend icon. Binding writes no data into the
 * view, so the row shows only what the layout itself holds. getSummarySpannable supplies the
 * conversation-list preview, taken from the part of content before the first ===.
 */
package cn.telveza.recruit.im.message;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.ViewGroup;

import cn.telveza.recruit.R;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.List;

/**
 * 展示清空消息
 */

public class ClearAllMessageItemProvider extends BaseMessageItemProvider<ClearAllMessage> {

    /**
     * @param data 消息的实体类，可通过此参数向UI界面传递数据
     * @return 是否用该Provider展示此消息
     */
    @Override
    protected boolean isMessageViewType(MessageContent data) {
        return data instanceof ClearAllMessage;
    }


    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        return ViewHolder.createViewHolder(parent.getContext(), parent, R.layout.layout_clear_all);
    }

    /**
     * 用来设置在会话列表中ViewHolder里的UI展示
     * @param holder ViewHolder
     * @param parentHolder 父容器View的Holder
     * @param exchangeWechatMesssage 消息实体
     * @param position 消息位置(从0开始)
     * @param list 消息列表
     */
    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, ClearAllMessage exchangeWechatMesssage, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // 无需绑定数据
    }

    /**
     * 设置会话列表中该消息展示的文字
     * @param context
     * @param clearAllMessage 具体的自定义消息内容
     * @return 消息展示的文字
     */
    @Override
    public Spannable getSummarySpannable(Context context, ClearAllMessage clearAllMessage) {
        try {
            String content = clearAllMessage.getContent();
            if (!TextUtils.isEmpty(content)) {
                // Example: "Messages cleared===123" splits into ["Messages cleared","123"], so the
                // preview shows "Messages cleared". Content that starts with === gives an empty
                // first part and falls through to the empty preview.
                String[] newStr = content.split("===");
                if (!TextUtils.isEmpty(newStr[0])) {
                    return new SpannableString(newStr[0]);
                }
            }
        }catch (Exception e){
            // Content that is exactly === splits into an empty array, so newStr[0] throws. This
            // catch turns that case into the empty preview below.
            e.printStackTrace();
        }
        // Null content, empty content and content with an empty leading part all end here with an
        // empty preview.
        return new SpannableString("");
    }

    /**
     * mConfig belongs to the base class. These flags are set once per provider instance and apply
     * to every ClearAllMessage row it renders.
     */
    public ClearAllMessageItemProvider() {
        mConfig.showPortrait = false;//设置是否显示头像
        mConfig.showContentBubble = false;//设置是否显示气泡
        mConfig.centerInHorizontal = true;//设置是否横向居中显示
        mConfig.showReadState = false;//设置是否显示已读状态
        mConfig.showWarning = false;//设置是否显示重发图标
        mConfig.showProgress = false;//是否显示发送中对话框
        mConfig.showSummaryWithName = false; //设置是否会话列表中显示用户名
    }

    //自定义消息的点击事件，不做处理
    @Override
    protected boolean onItemClick(ViewHolder holder, ClearAllMessage data, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // Returning false leaves the click unconsumed.
        return false;
    }
}
