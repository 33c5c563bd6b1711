/*
 * Renders centered, bubble-free tip rows whose content string is JSON for UserResumeBean. It
 * rewords the tip by direction and hides rows for refusals or empty text. A tap on the row's link
 * view dispatches on the bean's type to open an online resume, open a resume file, or show a phone
 * or contact-id dialog. For online resumes, a normal user fetches their own resume file URL from
 * the server behind a loading dialog, while a company user opens a detail screen. Every opener
 * casts the holder's context to Activity, so rows must be hosted in an Activity or the cast
 * throws.
 */
package cn.telveza.recruit.im.message;

import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import cn.telveza.recruit.R;
import cn.telveza.recruit.bean.BaseStringBean;
import cn.telveza.recruit.bean.im.UserResumeBean;
import cn.telveza.recruit.global.SaveUserData;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.ui.comm.cpss.DocPreviewActivity2;
import cn.telveza.recruit.ui.comm.dialog.DialogUtil;
import cn.telveza.recruit.ui.company.personcv.PersonCvDetailInfoActivity;
import cn.telveza.recruit.ui.normal.usercv.ResumeTemplateActivity2;
import cn.telveza.recruit.util.GsonUtil;
import cn.telveza.recruit.util.StringUtil;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.HashMap;
import java.util.List;

public class GrayTipMessageItemProvider extends BaseMessageItemProvider<GrayTipMessage> {
    /**
     * Tips are system-style rows: centered, with no portrait, no read state and no name in the
     * summary.
     */
    public GrayTipMessageItemProvider() {
        super();
        mConfig.showPortrait = false;
        mConfig.showContentBubble = false; // Disable background bubble
        mConfig.centerInHorizontal = true;
        mConfig.showReadState = false;
        mConfig.showWarning = false;
        mConfig.showProgress = false;
        mConfig.showSummaryWithName = false;
    }
    /**
     * Posts an empty parameter map. On success, the response is cast to BaseStringBean, and 200 ms
     * later on the window's decor view the dialog is dismissed and ResumeTemplateActivity2 opens
     * with its data. On failure, only the dialog is dismissed.
     */
    private void fetchResumeFileAndOpen(Activity activity,com.qmuiteam.qmui.widget.dialog.QMUITipDialog dialog) {
        HashMap<String, Object> params = new HashMap<>();
        RequestApi.getInstance().postRequest("NoahAccredit/OpenService/V1/User/GetMyResumeFileUrl",
                params, new RequestApi.CallbackData() {
                    @Override
                    public void success(Object response, String method) {
                        super.success(response, method);
                        BaseStringBean baseStringBean = (BaseStringBean) response;
                        // The delayed run checks isShowing so that a dialog already closed is not
                        // dismissed again.
                        activity.getWindow().getDecorView().postDelayed(() -> {
                            if(dialog.isShowing()) dialog.dismiss();
                            ResumeTemplateActivity2.launchActivity(activity, -1, baseStringBean.getData());
                        },200);
                    }
                    @Override
                    public void fail(int code, String msg, String method) {
                        super.fail(code, msg, method);
                        if(dialog.isShowing()) dialog.dismiss();
                    }
                }, BaseStringBean.class, "NoahAccredit/OpenService/V1/User/GetMyResumeFileUrl");

    }
    private void openResumeFile(ViewHolder holder, UserResumeBean bean){
        // Passes linkData and resumeName straight to the preview activity.
        DocPreviewActivity2.launchActivity((Activity) holder.getContext(),-1,false,bean.getLinkData(),bean.getResumeName());
    }
    private void openOnlineResume(ViewHolder holder, UserResumeBean bean){
        // For company users, linkData is the id handed to PersonCvDetailInfoActivity; normal users
        // ignore it and fetch their own resume instead.
        String dlvyId = StringUtil.emptyOther(bean.getLinkData(),"");
        com.qmuiteam.qmui.widget.dialog.QMUITipDialog tipDialog = new com.qmuiteam.qmui.widget.dialog.QMUITipDialog.Builder((Activity) holder.getContext())
                .setIconType(com.qmuiteam.qmui.widget.dialog.QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("加载中...")
                .create();
        tipDialog.setOnDismissListener(dialogInterface-> {
        });
        // Only the normal-user path shows the loading dialog, since only that path waits on a
        // network call.
        if(SaveUserData.getInstance().isNormalUser()){
            tipDialog.show();
            fetchResumeFileAndOpen((Activity) holder.getContext(),tipDialog);
        }else{
            PersonCvDetailInfoActivity.launchActivity((Activity) holder.getContext(),-1,dlvyId,"",true);
        }
    }
    private void showPhoneDialog(ViewHolder holder, String phone){
        DialogUtil.showContactPhoneDialog(holder.getContext(),phone);
    }
    private void showWechatDialog(ViewHolder holder, String wechat){
        DialogUtil.showContactWechatDialog(holder.getContext(),wechat);
    }
    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof GrayTipMessage;
    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        return ViewHolder.createViewHolder(parent.getContext(), parent, R.layout.gray_tip_message_layout);
    }

    @Override
    protected void bindMessageContentViewHolder(
            ViewHolder holder,
            ViewHolder parentHolder,
            GrayTipMessage grayTipMessage,
            UiMessage uiMessage,
            int position,
            List<UiMessage> list,
            IViewProviderListener<UiMessage> listener
    ) {
        // If parsing fails or content is null, the item is hidden and its text and listener
        // are cleared.
        UserResumeBean bean = null;
        try {
            // Any parse exception leaves bean null, which the final else branch handles.
            bean = GsonUtil.jsonToObj(grayTipMessage.getContent(), UserResumeBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(bean != null && bean.getContent() != null){
            String content = bean.getContent();
            // Received tips with one of four known texts get peer-facing wording ending in a
            // comma; other received texts are shown unchanged. Sent tips get a comma appended, for
            // example 已成功发送电话 becomes 已成功发送电话，. The exact refusal text is left alone.
            if (uiMessage.getMessageDirection()== Message.MessageDirection.RECEIVE){
                if(TextUtils.equals(bean.getContent(), "在线简历已送达")){
                    content = "对方在线简历已送达，";
                }else if(TextUtils.equals(bean.getContent(), "附件简历已送达")){
                    content = "对方附件简历已送达，";
                }else if(TextUtils.equals(bean.getContent(), "已成功发送电话")){
                    content = "对方联系电话已送达，";
                }else if(TextUtils.equals(bean.getContent(), "已成功发送微信")){
                    content = "对方微信已送达，";
                }
            }else if(!TextUtils.equals(bean.getContent(), "对方已拒绝")){
                content = bean.getContent() + "，";
            }

            // Visibility is tested on the raw content: any text containing 对方已拒绝, or an empty
            // string, hides the row.
            if(bean.getContent().contains("对方已拒绝") || TextUtils.equals(bean.getContent(), "")){
                holder.itemView.setVisibility(View.GONE);
            }else{
                holder.itemView.setVisibility(View.VISIBLE);
            }
            holder.setText(R.id.tv_gray_tip_message, content);
            // bean is reassigned inside the try block, so the listener captures this effectively
            // final copy instead.
            UserResumeBean resumeBean = bean;
            holder.getView(R.id.tv_gray_tip_message_click).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(TextUtils.equals(resumeBean.getType(), "在线简历")){
                        openOnlineResume(holder, resumeBean);
                    }else if(TextUtils.equals(resumeBean.getType(), "附件简历")){
                        openResumeFile(holder, resumeBean);
                    }else if(TextUtils.equals(resumeBean.getType(), "电话")){
                        showPhoneDialog(holder, resumeBean.getLinkData());
                    }else if(TextUtils.equals(resumeBean.getType(), "微信")){
                        String wechatNum;
                        // Sent tips show the other side's id from otherWechatNo, and received tips
                        // show linkData.
                        if(uiMessage.getMessageDirection() == Message.MessageDirection.SEND){
                            wechatNum = resumeBean.getOtherWechatNo();
                        }else{
                            wechatNum = resumeBean.getLinkData();
                        }
                        showWechatDialog(holder, wechatNum);
                    }
                }
            });
        }else{
            // Clearing the text and the listener means no earlier bind's text or click target
            // remains on this holder.
            holder.itemView.setVisibility(View.GONE);
            holder.setText(R.id.tv_gray_tip_message, "");
            holder.getView(R.id.tv_gray_tip_message_click).setOnClickListener(null);
        }
    }

    @Override
    public Spannable getSummarySpannable(Context context, GrayTipMessage grayTipMessage) {
        // Only the exact refusal text gets its own label; null content or any other text yields
        // the generic tip label.
        UserResumeBean bean = GsonUtil.jsonToObj(grayTipMessage.getContent(), UserResumeBean.class);
        if(bean == null || bean.getContent() == null){
            return  new SpannableString("[提示消息]");
        }else{
            if(TextUtils.equals(bean.getContent(), "对方已拒绝")){
                return new SpannableString("[对方已拒绝]");
            }else{
                return new SpannableString("[提示消息]");
            }
        }
    }

    @Override
    protected boolean onItemClick(
            ViewHolder holder,
            GrayTipMessage grayTipMessage,
            UiMessage uiMessage,
            int position,
            List<UiMessage> list,
            IViewProviderListener<UiMessage> listener
    ) {
        // Returns false for every row tap; actions come only from the listener on
        // tv_gray_tip_message_click.
        return false;
    }
}
