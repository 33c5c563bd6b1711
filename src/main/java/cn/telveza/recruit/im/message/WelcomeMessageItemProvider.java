/*
 * Renders a custom WelcomeMessage in a RongIM conversation as a centred job card. Message content
 * is JSON, parsed into WelcomeWorkPositionBean, which fills the enterprise logo, name, greeting, a
 * profession and scale line, one position row, and a footer giving the send date and who started
 * the chat. Tapping the position row opens job detail, and tapping the card opens enterprise
 * detail. One shared descBuilder is cleared before each of its two uses in a bind. The same JSON
 * is parsed again to build the summary text, which falls back to a fixed label.
 */
package cn.telveza.recruit.im.message;

import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NZPApplication;
import cn.telveza.recruit.bean.job.WelcomeWorkPositionBean;
import cn.telveza.recruit.ui2.normal.detail.EnterpriseDetail2Activity;
import cn.telveza.recruit.ui2.normal.detail.JobDetail2Activity;
import cn.telveza.recruit.util.ConvertUtils;
import cn.telveza.recruit.util.DateUtil;
import cn.telveza.recruit.util.GsonUtil;
import cn.telveza.recruit.util.StringBuilderUtil;
import cn.telveza.recruit.util.StringUtil;
import cn.telveza.recruit.util.imageloader.ImageLoaderHelper;

import io.rong.imkit.RongIM;
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.MessageItemProviderConfig;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.util.Date;
import java.util.List;
import java.util.Locale;

public class WelcomeMessageItemProvider extends BaseMessageItemProvider<WelcomeMessage> {
    /**
     * Reused across binds and for both description lines, so it still holds the previous text
     * until clearContent is called.
     */
    private final StringBuilderUtil descBuilder = new StringBuilderUtil();
    /**
     * Turns off the portrait, bubble, read state, warning and progress, and centres the item, so
     * the card stands alone in the middle of the message list.
     */
    public WelcomeMessageItemProvider() {
        MessageItemProviderConfig config = mConfig;
        config.showPortrait = false;
        config.showContentBubble = false;
        config.centerInHorizontal = true;
        config.showReadState = false;
        config.showWarning = false;
        config.showProgress = false;
        config.showSummaryWithName = true;
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        // Only WelcomeMessage content is routed to this provider.
        return messageContent instanceof WelcomeMessage;
    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup viewGroup, int i) {
        return ViewHolder.createViewHolder(viewGroup.getContext(), viewGroup, R.layout.welcome_message_layout2);
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder targetHolder, WelcomeMessage content, UiMessage uiMessage, int i, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        // Makes rulerView's width the screen width minus a 20dp margin on each side, with height
        // -2 (wrap content). For example, if dp2px(20) gives 60 on a 1080-px screen, the width is
        // 1080 - 120 = 960.
        holder.getView(R.id.rulerView).setLayoutParams(new LinearLayout.LayoutParams(NZPApplication.SCREEN_WIDTH - ConvertUtils.dp2px(20.0F) * 2, -2));
        WelcomeWorkPositionBean workPositionBean = null;
        // A parse failure is caught and leaves the bean null, so the else branch blanks the card
        // instead of breaking the list.
        try {
            workPositionBean = GsonUtil.jsonToObj(content.getContent(), WelcomeWorkPositionBean.class);
        } catch (Exception ex){
            ex.printStackTrace();
        }
        LinearLayout wpLayout = (LinearLayout) holder.getView(R.id.welcomeWpListLl);
        if(workPositionBean != null) {

            // An empty result from the logo lookup falls through to the default enterprise icon
            // below.
            String logoUrl = StringUtil.emptyOther(workPositionBean.getLogoUrl(), null);
            if (!TextUtils.isEmpty(logoUrl)) {
                ImageLoaderHelper.loadEnterpriseLogo(holder.getContext(), (ImageView) holder.getView(R.id.welcomeAvatarTv), logoUrl);
            }else{
                holder.setImageResource(R.id.welcomeAvatarTv,R.mipmap.default_ent_icon);
            }
            holder.setText(R.id.welcomeNameTv, workPositionBean.getEnterpriseName());
            holder.setText(R.id.welcomeWordTv,String.format(Locale.CHINA,"您好，%s正在寻找优秀人才，您有兴趣聊聊吗？",workPositionBean.getEnterpriseName()));

            // Clears text left over from the previous bind or use.
            descBuilder.clearContent();
            // Profession and scale are joined with " · " and the trailing separator is cut, so
            // "IT" and "100人" show as "IT · 100人".
            descBuilder.appendWithTail(workPositionBean.getProfession()," \u00B7 ").appendWithTail(workPositionBean.getScale()," \u00B7 ");
            descBuilder.cutTail(" \u00B7 ");
            holder.setText(R.id.welcomeDescTv,descBuilder.toString());

            // Holders are recycled, so any earlier position row is removed first; otherwise rows
            // would pile up across binds.
            wpLayout.removeAllViews();
            // Inflated without attaching, and added to the list only after every field and
            // listener is set.
            View wpItemView = LayoutInflater.from(holder.getContext()).inflate(R.layout.welcome_message_layout_item, (ViewGroup) holder.getView(R.id.welcomeWpListLl), false);
            TextView wpNameTv = wpItemView.findViewById(R.id.welcomeItemWpNameTv);
            TextView wpDescTv = wpItemView.findViewById(R.id.welcomeItemDescTv);
            TextView wpMoneyTv = wpItemView.findViewById(R.id.welcomeItemSalaryTv);
            wpNameTv.setText(workPositionBean.getWorkPositionName());

            descBuilder.clearContent();
            // City, degree and work time are joined the same way as the line above, reusing the
            // cleared builder.
            descBuilder.appendWithTail(workPositionBean.getCityName()," \u00B7 ").appendWithTail(workPositionBean.getDegreeName()," \u00B7 ")
                    .appendWithTail(workPositionBean.getWorkTime()," \u00B7 ");
            descBuilder.cutTail(" \u00B7 ");
            wpDescTv.setText(descBuilder.toString());

            wpMoneyTv.setText(workPositionBean.getSalary());

            // IDs are copied into final locals so the click lambdas can capture them.
            String finalWpPkid = workPositionBean.getPK_WPID();
            String finalEnterPkid = workPositionBean.getEntId();
            String finalEnterId = workPositionBean.getEntID();
            // Opens job detail with the position ID. The cast requires the holder's context to be
            // an Activity.
            wpItemView.setOnClickListener(v -> JobDetail2Activity.launchActivity((Activity) holder.getContext(), -1, finalWpPkid,false,false));
            // getEntId is preferred and getEntID is the fallback. If both are empty, the click
            // does nothing.
            holder.itemView.setOnClickListener(v -> {
                String enterId = finalEnterPkid;
                if(TextUtils.isEmpty(enterId)){
                    enterId = finalEnterId;
                }
                if(!TextUtils.isEmpty(enterId)){
                    EnterpriseDetail2Activity.launchActivity((Activity) holder.getContext(),-1,enterId);
                }
            });

            long timestamp = uiMessage.getMessage().getSentTime();
            String timeStr = DateUtil.date2MMdd(new Date(timestamp));
            String senderUserId = uiMessage.getMessage().getSenderUserId();
            // Shows "你" when the current user sent the message. Otherwise it uses the cached
            // sender name, or "未知" when no UserInfo is returned.
            String lastName = "你";
            if(!TextUtils.equals(senderUserId, RongIM.getInstance().getCurrentUserId())){
                UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(senderUserId);
                lastName = userInfo != null ? userInfo.getName() : "未知";
            }
            holder.setText(R.id.welcomeTimeTv,String.format(Locale.CHINA,"%s 由%s发起了沟通",timeStr,lastName));
            wpLayout.addView(wpItemView);
        } else {
            // Resets every field, the image and the click listener so a recycled holder shows
            // nothing from an earlier message.
            holder.setText(R.id.welcomeWordTv,"");
            holder.setText(R.id.welcomeNameTv,"");
            holder.setText(R.id.welcomeDescTv,"");
            holder.setText(R.id.welcomeTimeTv,"");
            holder.setImageResource(R.id.welcomeAvatarTv,R.mipmap.default_ent_icon);
            holder.itemView.setOnClickListener(null);
            wpLayout.removeAllViews();
        }

    }

    @Override
    protected boolean onItemClick(ViewHolder holder, WelcomeMessage model, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        return false;
    }

    @Override
    public Spannable getSummarySpannable(Context context, WelcomeMessage content) {
        Spannable spannable;
        String contentStr = content.getContent();
        // Empty content gives "[岗位名片]". Otherwise the position name is wrapped in brackets, for
        // example "[Java开发]", with the same label used when the name is empty or parsing yields
        // null.
        if(TextUtils.isEmpty(contentStr)){
            spannable = new SpannableString("[岗位名片]");
        } else {
            WelcomeWorkPositionBean workPositionBean = GsonUtil.jsonToObj(contentStr, WelcomeWorkPositionBean.class);
            if(workPositionBean != null){
                spannable = new SpannableString(String.format(Locale.getDefault(), "[%s]", StringUtil.emptyOther(workPositionBean.getWorkPositionName(),"岗位名片")));
            } else {
                spannable = new SpannableString("[岗位名片]");
            }
        }
        return spannable;
    }
}
