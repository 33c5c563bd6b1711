/*
 * Renders ResumeMessage rows in a RongIM conversation list. isMessageViewType routes ResumeMessage
 * content here, onCreateMessageContentViewHolder inflates resume_message_layout, and
 * bindMessageContentViewHolder fills each row. Binding parses the message's JSON content into
 * UserResumeBean to show the sender's name and to make the "tap to view" control open a document
 * preview. It then chooses a portrait URL from the account role (normal user or company) and the
 * message direction, with the IM user's portrait as the fallback. getSummarySpannable builds the
 * conversation-list preview from the "UserName" key of the same JSON.
 */
package cn.telveza.recruit.im.message;

import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.bean.im.UserResumeBean;
import cn.telveza.recruit.bean.job.UserGetIMConnectBean;
import cn.telveza.recruit.global.SaveUserData;
import cn.telveza.recruit.ui.comm.cpss.DocPreviewActivity2;
import cn.telveza.recruit.util.GsonUtil;
import cn.telveza.recruit.util.imageloader.ImageLoaderHelper;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class ResumeMessageItemProvider extends BaseMessageItemProvider<ResumeMessage> {

    /**
     * Shows the sender portrait and read state, draws no bubble, and keeps the row aligned to its
     * side instead of centring it.
     */
    public ResumeMessageItemProvider() {
        // 描述界面显示的一些样式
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
        return messageContent instanceof ResumeMessage;
    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup viewGroup, int i) {
        return ViewHolder.createViewHolder(viewGroup.getContext(), viewGroup, R.layout.resume_message_layout);
    }

    @Override
    protected boolean onItemClick(ViewHolder viewHolder, ResumeMessage resumeMessage, UiMessage uiMessage, int i, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        // Returns false, so the row itself handles no click; the preview opens only through the
        // tapLookTv listener set during binding.
        return false;
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, ResumeMessage resumeMessage, UiMessage uiMessage, int i, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        // Each branch sets all four paddings, so a recycled holder never keeps the other
        // direction's offsets. Received rows get 146 px on the right; sent rows get 17 px on the
        // left and move the read receipt 60 px to the right.
        if (uiMessage.getMessageDirection() == Message.MessageDirection.RECEIVE) {
            holder.itemView.findViewById(R.id.userSendResumesFl).setPadding(0, 0, 146, 0);
        } else {
            holder.itemView.findViewById(R.id.userSendResumesFl).setPadding(17, 0, 0, 0);
            View statusView = parentHolder.itemView.findViewById(R.id.rc_read_receipt);
            if (null != statusView) {
                statusView.setPadding(60, 0, 0, 0);
            }
        }

        // The content is UserResumeBean JSON. If parsing throws or gives null, the name is
        // cleared and no preview click listener is set.
        UserResumeBean bean = null;
        try {
            bean = GsonUtil.jsonToObj(resumeMessage.getContent(), UserResumeBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Resetting before the null check stops a recycled holder from showing an earlier
        // message's name or opening its attachment.
        holder.setText(R.id.onlineResumeNameTv, "");
        holder.itemView.findViewById(R.id.tapLookTv).setOnClickListener(null);
        if (null != bean) {
            holder.setText(R.id.onlineResumeNameTv, bean.getUserName() + "的附件简历");
            // A copy is needed because bean is reassigned inside the try block, and the lambda can
            // only capture an effectively final local.
            UserResumeBean finalBean = bean;
            // Passes the attachment and resume name from the parsed bean to DocPreviewActivity2.
            // The holder's context is cast to Activity for the launch.
            holder.itemView.findViewById(R.id.tapLookTv).setOnClickListener((v) ->
                    DocPreviewActivity2.launchActivity((Activity) holder.getContext(), -1, false, finalBean.getAttachment(),
                            finalBean.getResumeName()));


            if (uiMessage.getMessage() != null && null != uiMessage.getMessage().getMessageDirection()) {
                // 头像
                //如果是自己显示自己的头像（显示企业的头像），不是就显示消息的对方头像
                boolean isMy = uiMessage.getMessage().getMessageDirection().equals(Message.MessageDirection.SEND);
                // The portrait view belongs to the parent holder: the right portrait for sent rows
                // and the left one for received rows.
                ImageView imageView = parentHolder.getView(isMy ? R.id.rc_right_portrait : R.id.rc_left_portrait);
                // The IM-level portrait URI is the fallback for every branch below. It stays ""
                // when the message has no user info or no portrait URI.
                String rongPortrait = "";
                if (uiMessage.getUserInfo() != null && uiMessage.getUserInfo().getPortraitUri() != null) {
                    rongPortrait = uiMessage.getUserInfo().getPortraitUri().toString();
                }

                String url = "";
                // A normal-user account takes the peer's portrait from the enterprise section of
                // the peer's extra JSON and its own portrait from the stored normal-user profile.
                // A company account takes its own portrait from the stored company profile and the
                // peer's from the user section of extra.
                if (SaveUserData.getInstance().isNormalUser()) {
                    if (!isMy) {
                        if (uiMessage.getUserInfo() != null && uiMessage.getUserInfo().getExtra() != null) {
                            // The extra string is parsed as UserGetIMConnectBean.DataBean JSON.
                            // When extra is null, url stays "" and the fallback below is skipped.
                            url = GsonUtil.jsonToObj(uiMessage.getUserInfo().getExtra(), UserGetIMConnectBean.DataBean.class)
                                    .getEnterprise().getHeadPortrait();


                            //若企业未设置头像，使用融云定义的头像
                            if (url == null || url.isEmpty()) {
                                url = rongPortrait;
                            }
                        }

                    } else {
                        // A null or empty stored portrait falls back to rongPortrait.
                        if (SaveUserData.getInstance().getNormalUserInfo(holder.getContext()).getData().getHeadPortrait() == null) {
                            url = rongPortrait;
                        } else {
                            //若个人未设置头像，使用融云定义的头像
                            url = SaveUserData.getInstance().getNormalUserInfo(holder.getContext()).getData().getHeadPortrait();
                            if (url.isEmpty()) {
                                url = rongPortrait;
                            }
                        }
                    }
                } else {
                    if (isMy) {
                        if (SaveUserData.getInstance().getCompanyUserInfo(holder.getContext()).getData().getHeadPortrait() == null) {
                            url = rongPortrait;
                        } else {
                            //若企业未设置头像，使用融云定义的头像
                            url = SaveUserData.getInstance().getCompanyUserInfo(holder.getContext()).getData().getHeadPortrait();
                            if (url.isEmpty()) {
                                url = rongPortrait;
                            }
                        }
                    } else {
                        if (uiMessage.getUserInfo() != null && uiMessage.getUserInfo().getExtra() != null) {
                            // Mirrors the enterprise branch but reads the user section of the same
                            // extra JSON.
                            url = GsonUtil.jsonToObj(uiMessage.getUserInfo().getExtra(), UserGetIMConnectBean.DataBean.class)
                                    .getUser().getHeadPortrait();
                            if (url == null || url.isEmpty()) {
                                url = rongPortrait;
                            }
                        }
                    }
                }

                // Loads when the resolved url or the IM portrait URI is non-empty; an empty url
                // then shows the default image.
                if (!TextUtils.isEmpty(url) || !TextUtils.isEmpty(rongPortrait)) {
                    // Example: a received message with no extra but a portrait URI leaves url as
                    // "" while rongPortrait is non-empty, so the loader is still called, with "".
                    // When both are empty, no load happens and the view keeps its current image.
                    ImageLoaderHelper.loadPersonPortrait(parentHolder.itemView.getContext(), imageView, url);
                }
            }
        }

    }

    /**
     * Reads the raw JSON with org.json. getString throws when "UserName" is absent, and the catch
     * then leaves the name empty. Example: {"UserName":"A"} gives "[A的简历]", while empty content or
     * a missing key gives "[附件简历]".
     */
    @Override
    public Spannable getSummarySpannable(Context context, ResumeMessage message) {
        String resumeUserName = "";
        try {
            String content = message.getContent();
            if (!TextUtils.isEmpty(content)) {
                JSONObject object = new JSONObject(content);
                resumeUserName = object.getString("UserName");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(resumeUserName)) {
            return new SpannableString(String.format(Locale.CHINA, "[%s的简历]", resumeUserName));
        } else {
            return new SpannableString("[附件简历]");
        }
    }
}
