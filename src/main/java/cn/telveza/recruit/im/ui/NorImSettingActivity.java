/*
 * Shows and edits the chat settings of one private conversation, named by the targetId extra,
 * using the connect bean extra for the other side's details. initUi reads both extras, closes the
 * screen when either is missing, fills the header and wires each settings row. The pin and
 * do-not-disturb states are read back from the IM SDK, and the blacklist and dislike states come
 * from one HTTP status request. The blacklist switch calls the server first and then the IM SDK.
 * The remark row round-trips through ImSettingRemarkActivity and its result comes back in
 * onActivityResult.
 */
package cn.telveza.recruit.im.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.bean.BaseBooleanBean;
import cn.telveza.recruit.bean.BaseDataBean;
import cn.telveza.recruit.bean.UserCheckBlackExistsBean;
import cn.telveza.recruit.bean.job.UserGetIMConnectBean;
import cn.telveza.recruit.im.ImUtil;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.comm.dialog.DialogUtil;
import cn.telveza.recruit.ui.comm.wigt.CommItemLayout5;
import cn.telveza.recruit.ui.normal.detail.JobReportActivity;
import cn.telveza.recruit.util.LogUtil;
import cn.telveza.recruit.util.StringUtil;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.util.imageloader.ImageLoaderHelper;

import io.rong.imkit.IMCenter;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.Locale;
import java.util.Map;

/**
 * 描述:个人与职位沟通-消息设置
 */
public class NorImSettingActivity extends BaseActivity {

    /**
     * Single-method callback that the server request helpers run after a successful response; it
     * is never called on failure.
     */
    public interface Listener {

        void onSuc();
    }

    @BindView(R.id.noahTitleBarLayout)
    NoahTitleBarLayout        noahTitleBarLayout;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout        swipe_refresh_layout;
    @BindView(R.id.comment_cil)
    CommItemLayout5           comment_cil;
    @BindView(R.id.clear_history_cil)
    CommItemLayout5           clear_history_cil;
    @BindView(R.id.say_hi_cil)
    CommItemLayout5           say_hi_cil;
    @BindView(R.id.report_cil)
    CommItemLayout5           report_cil;
    @BindView(R.id.pin_top_cil)
    CommItemLayout5           pin_top_cil;
    @BindView(R.id.not_disturb_cil)
    CommItemLayout5           not_disturb_cil;
    @BindView(R.id.avatarIv)
    ImageView                 avatarIv;
    @BindView(R.id.nameTv)
    TextView                  nameTv;
    @BindView(R.id.descTv)
    TextView                  descTv;
    @BindView(R.id.dislike_it_cil)
    CommItemLayout5           dislike_it_cil;
    @BindView(R.id.add_black_list_cil)
    CommItemLayout5           add_black_list_cil;
    @BindView(R.id.deleteContactTv)
    TextView                  deleteContactTv;
    /**
     * 备注修改请求码
     */
    private static final int  remarkRequestCode = 500;
    /**
     * Both flags stay false until loadBlacklistStatus succeeds. While false, the blacklist and
     * dislike switch handlers ignore every toggle. If the status request fails they stay false and
     * those switches stay disabled.
     */
    private boolean           blackStatusLoaded;
    private boolean           dislikeStatusLoaded;

    /**
     * The extra keys must match the ones initUi reads, and the bean travels as a Serializable
     * extra. A negative requestCode such as -1 means Android delivers no result back to the
     * caller.
     */
    public static void launchActivity(Activity activity, @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode, String targetId, UserGetIMConnectBean.DataBean imConnectBean) {
        Intent intent = new Intent(activity, NorImSettingActivity.class);
        intent.putExtra("targetId", targetId);
        intent.putExtra("imConnectBean", imConnectBean);
        activity.startActivityForResult(intent, requestCode);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_nor_im_setting;
    }

    @Override
    protected void onRequestSuccess(Object result, String tag) {

    }

    @Override
    protected void initUi() {
        super.initUi();

        // targetId is put in as a String; reading it back through getSerializableExtra works
        // because String is Serializable.
        final String targetId = (String) getIntent().getSerializableExtra("targetId");
        final UserGetIMConnectBean.DataBean imConnectBean = (UserGetIMConnectBean.DataBean) getIntent().getSerializableExtra("imConnectBean");

        // Every listener below dereferences imConnectBean and uses targetId without further
        // checks, so the screen closes before wiring anything when either is missing.
        if (TextUtils.isEmpty(targetId) || imConnectBean == null) {
            finish();
            return;
        }

        // Pull-to-refresh is turned off; nothing on this screen reloads by swiping.
        swipe_refresh_layout.setEnabled(false);

        noahTitleBarLayout.setActionProvider(NorImSettingActivity.this, new NoahTitleBarLayout.CommonProvider() {

            @Override
            protected String getTitle() {
                return "聊天设置";
            }
        });

        comment_cil.setListener(new CommItemLayout5.ListenerAdapter() {

            @Override
            public void onItemClick(View itemView) {

                // Without an enterprise account ID there is nothing to attach a remark to, so the
                // tap does nothing.
                if (imConnectBean.getEnterprise() == null
                        || TextUtils.isEmpty(imConnectBean.getEnterprise().getEnterpriseAccountID())) return;

                // remarkRequestCode lets onActivityResult recognise this result and show the
                // edited remark.
                ImSettingRemarkActivity.launchActivity(NorImSettingActivity.this, remarkRequestCode, imConnectBean.getEnterprise().getEnterpriseAccountID(), "");

            }
        });
        // The row starts with the remark stored on the bean; onActivityResult replaces it after a
        // successful edit.
        if (imConnectBean.getEnterprise() != null)
            comment_cil.setRemark(imConnectBean.getEnterprise().getRmarkName());

        // Clearing history runs through ClearHistoryListener, ClearHistoryDialogProvider,
        // HistoryMessagesCallback and ClearHistoryCallback, in that order.
        clear_history_cil.setListener(new ClearHistoryListener(this, imConnectBean, targetId));
        say_hi_cil.setListener(new CommItemLayout5.ListenerAdapter() {

            @Override
            public void onItemClick(View itemView) {

                // A request code of -1 means no result comes back from the greeting screen.
                SayHelloActivity.launchActivity(NorImSettingActivity.this, -1, imConnectBean);
            }
        });

        report_cil.setListener(new CommItemLayout5.ListenerAdapter() {

            @Override
            public void onItemClick(View itemView) {
                // Reporting needs the job position's ID; with no position or an empty ID the tap
                // is ignored.
                if (imConnectBean.getWorkPosition() == null) {
                    return;
                }

                String pkJobID = imConnectBean.getWorkPosition().getPK_WPID();

                if (TextUtils.isEmpty(pkJobID)) {
                    return;
                }

                JobReportActivity.launchActivity(NorImSettingActivity.this, -1, 0, pkJobID);

            }
        });

        imConnectBean.getUser();
        imConnectBean.getWorkPosition();
        UserGetIMConnectBean.EnterpriseBean enterpriseBean = imConnectBean.getEnterprise();

        String name = null;
        String companyName = null;
        String position = null;
        String avatar = null;
        if (enterpriseBean != null) {
            name = enterpriseBean.getName();
            companyName = enterpriseBean.getEnterpriseName();
            position = enterpriseBean.getPositionName();
            avatar = enterpriseBean.getHeadPortrait();
        }

        // Each header field is null when the enterprise is missing and goes through StringUtil
        // fallbacks before display.
        nameTv.setText(StringUtil.emptyOther(null, StringUtil.emptyOther(name, "")));
        descTv.setText(StringUtil.emptyOther(StringUtil.concatEmptyOther(companyName, "·", position), ""));
        // The avatar is loaded only for a non-empty URL; otherwise avatarIv keeps what the layout
        // gives it.
        if (!TextUtils.isEmpty(avatar))
            ImageLoaderHelper.loadUrlImage(this, avatarIv, avatar);

        // The switch is reset before its listener is attached, so this reset cannot send a pin
        // request; the stored state arrives later from conversationIsTop.
        pin_top_cil.setSwitchCheck(false);
        pin_top_cil.setListener(new CommItemLayout5.ListenerAdapter() {

            @Override
            public void onSwitch(boolean check) {
                // Pin outcomes are only written to the log, whether the SDK reports success or
                // failure.
                ImUtil.setConversationTop(Conversation.ConversationType.PRIVATE, targetId, check, new ImUtil.ConversationTopListener() {

                    @Override
                    public void onFail(RongIMClient.ErrorCode errorCode) {
                        LogUtil.info(String.format(Locale.CHINA, "对%s置顶失败，errorCode：%s，errorMsg：%s", targetId, errorCode.getValue(), errorCode.getMessage()));
                    }

                    @Override
                    public void onSuc(boolean isTop) {
                        LogUtil.info(String.format(Locale.CHINA, "对%s置顶：%s", targetId, isTop ? "操作成功！" : "操作失败！"));
                    }
                });
            }
        });

        // Fetches the stored pin state asynchronously and moves the switch to it; on failure the
        // switch stays unchecked.
        ImUtil.conversationIsTop(Conversation.ConversationType.PRIVATE, targetId, new ImUtil.ConversationTopListener() {

            @Override
            public void onFail(RongIMClient.ErrorCode errorCode) {
            }

            @Override
            public void onSuc(boolean isTop) {
                pin_top_cil.setSwitchCheck(isTop);
            }
        });

        not_disturb_cil.setListener(new CommItemLayout5.ListenerAdapter() {

            @Override
            public void onSwitch(boolean check) {

                Conversation.ConversationNotificationStatus status;
                // A checked switch maps to DO_NOT_DISTURB and an unchecked one to NOTIFY.
                if (check) {
                    status = Conversation.ConversationNotificationStatus.DO_NOT_DISTURB;
                } else {
                    status = Conversation.ConversationNotificationStatus.NOTIFY;
                }
                // The new status is only logged, on success or on failure.
                RongIM.getInstance().setConversationNotificationStatus(Conversation.ConversationType.PRIVATE, targetId, status, new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {

                    @Override
                    public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                        LogUtil.info(String.format(Locale.CHINA, "set 消息免打扰：%s", conversationNotificationStatus.name()));
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        LogUtil.info(String.format(Locale.CHINA, "set 消息免打扰 errorCode：%s, errorMsg：%s", errorCode.getValue(), errorCode.getMessage()));
                    }
                });
            }
        });
        // Reads the current status so the switch can show it: the switch is checked only for
        // DO_NOT_DISTURB. On error only a log line is written and the switch keeps its current
        // state.
        RongIMClient.getInstance().getConversationNotificationStatus(Conversation.ConversationType.PRIVATE, targetId, new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {

            @Override
            public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                not_disturb_cil.setSwitchCheck(conversationNotificationStatus
                        == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB);
                LogUtil.info(String.format(Locale.CHINA, "get 消息免打扰：%s", conversationNotificationStatus.name()));
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                LogUtil.info(String.format(Locale.CHINA, "get 消息免打扰 errorCode：%s, errorMsg：%s", errorCode.getValue(), errorCode.getMessage()));
            }
        });

        // The status is fetched only when an enterprise exists. Without one, both loaded flags
        // stay false and the two switches below stay disabled for the life of the screen.
        if (imConnectBean.getEnterprise() != null)
            loadBlacklistStatus(imConnectBean.getEnterprise().getEnterpriseAccountID());

        // Disabled until loadBlacklistStatus succeeds and enables it again.
        dislike_it_cil.setSwitcherEnable(false);
        // Uses the full Listener interface, so onItemClick must be implemented even though taps do
        // nothing on this row.
        dislike_it_cil.setListener(new CommItemLayout5.Listener() {

            @Override
            public void onItemClick(View itemView) {

            }

            @Override
            public void onSwitch(boolean check) {
                if (dislikeStatusLoaded == false) return;
                if (imConnectBean.getEnterprise() != null) {
                    if (check) {
                        // Checking sends Status 1 and unchecking sends Status 0 for the enterprise
                        // account; the toast appears only after the server reports success.
                        setPositionDislike(dislike_it_cil, imConnectBean.getEnterprise().getEnterpriseAccountID(), true, () -> {
                            ToastUtils.showToastShort("标记为对TA的岗位不感兴趣");
                        });
                    } else {
                        setPositionDislike(dislike_it_cil, imConnectBean.getEnterprise().getEnterpriseAccountID(), false, () -> {
                            ToastUtils.showToastShort("取消标记");
                        });
                    }
                }
            }
        });

        add_black_list_cil.setSwitcherEnable(false);
        add_black_list_cil.setListener(new CommItemLayout5.ListenerAdapter() {
            @Override
            public void onSwitch(boolean check) {
                if (blackStatusLoaded == false) return;

                if (imConnectBean.getEnterprise() != null) {
                    if (check) {
                        // The server blacklist is set first. Only after it succeeds is targetId
                        // added to the IM SDK blacklist, so a failed server call leaves the SDK
                        // blacklist untouched. The two calls use different IDs: the enterprise
                        // account ID for the server and targetId for the SDK.
                        setUserBlacklist(add_black_list_cil, imConnectBean.getEnterprise().getEnterpriseAccountID(), () -> {
                            addBlacklist(targetId);
                        });
                    } else {
                        // Removal keeps the same order: the server first, then the SDK blacklist
                        // entry for targetId.
                        cancelUserBlacklist(add_black_list_cil, imConnectBean.getEnterprise().getEnterpriseAccountID(), () -> {
                            removeBlacklist(targetId);
                        });
                    }
                }
            }

            // Shows a success toast or the SDK's error message; the switch itself is not changed
            // either way.
            private void addBlacklist(String targetId) {
                RongIMClient.getInstance().addToBlacklist(targetId, new RongIMClient.OperationCallback() {
                    @Override
                    public void onSuccess() {
                        ToastUtils.showToastShort("加入成功");
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        ToastUtils.showToastShort(errorCode.getMessage());
                    }
                });
            }

            private void removeBlacklist(String targetId) {
                RongIMClient.getInstance().removeFromBlacklist(targetId, new RongIMClient.OperationCallback() {
                    @Override
                    public void onSuccess() {
                        ToastUtils.showToastShort("移除成功");
                    }
                    
                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        ToastUtils.showToastShort(errorCode.getMessage());
                    }
                });
            }
        });

        // Deleting the contact asks for confirmation in dialog_clear_contract before anything is
        // removed.
        deleteContactTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.showCenterDialog(NorImSettingActivity.this, R.layout.dialog_clear_contract, new DialogUtil.CenterDialogProvider() {
                    @Override
                    public void onDialogShow(View viewDialog, Dialog alertDialog) {
                        TextView cancelTv = viewDialog.findViewById(R.id.cancelTv);
                        cancelTv.setOnClickListener((v) -> alertDialog.dismiss());
                        TextView okTv = viewDialog.findViewById(R.id.okTv);
                        okTv.setOnClickListener((v) -> {
                            clearConversation(targetId, alertDialog, v);
                        });
                    }

                    // Clears the conversation's history first and removes the conversation only
                    // after that succeeds. A successful removal returns RESULT_OK to the caller
                    // and closes this screen. Either failure shows a toast and leaves the screen
                    // open.
                    private void clearConversation(String targetId, Dialog alertDialog, View v) {
                        IMCenter.getInstance().cleanHistoryMessages(Conversation.ConversationType.PRIVATE, targetId, 0, true, new RongIMClient.OperationCallback() {
                            @Override
                            public void onSuccess() {
                                IMCenter.getInstance().removeConversation(Conversation.ConversationType.PRIVATE,
                                        targetId, new RongIMClient.ResultCallback<Boolean>() {
                                            @Override
                                            public void onSuccess(Boolean aBoolean) {
                                                setResult(RESULT_OK);
                                                finish();
                                            }

                                            @Override
                                            public void onError(RongIMClient.ErrorCode errorCode) {
                                                ToastUtils.showToastShort(String.format(Locale.CHINA, "处理失败：%s %s", errorCode.getValue(), errorCode.getMessage()));
                                            }
                                        });
                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode errorCode) {
                                ToastUtils.showToastShort(String.format(Locale.CHINA, "处理失败：%s %s", errorCode.getValue(), errorCode.getMessage()));
                            }
                        });
                        // The dialog closes immediately while the two asynchronous calls carry on.
                        alertDialog.dismiss();
                    }

                    @Override
                    public void onDialogClosed(View viewDialog, Dialog alertDialog) {

                    }
                });
            }
        });
    }

    /**
     * Sends the dislike flag for one HR account to SetBlackList, with Status 1 to set it and 0 to
     * clear it. The row is made clickable again on either outcome, and listener, when not null,
     * runs only on success.
     */
    private void setPositionDislike(View view, String accountId, boolean status, Listener listener) {
        Map map = RequestMapData.singleMap();
        map.put("HRID", accountId);
        map.put("Status", status ? 1 : 0);
        requestData("NoahRecruit/OpenService/v1/workpositionconnect/SetBlackList", map, BaseBooleanBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object object, String tag) {
                view.setClickable(true);
                if (listener != null)
                    listener.onSuc();

            }

            @Override
            public void onFail(int errorCode, String errMsg, boolean isDataError) {
                view.setClickable(true);
            }
        });
    }

    /**
     * Adds the enterprise account to the user's server-side blacklist. The response is read as a
     * BaseBooleanBean, and listener runs on any success callback. The view is made clickable again
     * on both outcomes.
     */
    private void setUserBlacklist(View view, String companyId, Listener listener) {

        Map map = RequestMapData.singleMap();
        map.put("PK_EAID", companyId);
        requestData("NoahRecruit/OpenService/v1/WorkPositionConnect/UserSetBlacklist", map, BaseBooleanBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object object, String tag) {
                BaseBooleanBean baseBooleanBean = (BaseBooleanBean) object;
                view.setClickable(true);
                if (listener != null)
                    listener.onSuc();

            }

            @Override
            public void onFail(int errorCode, String errMsg, boolean isDataError) {
                view.setClickable(true);
            }
        });

    }

    /**
     * Removal counterpart of setUserBlacklist; its response is parsed as BaseDataBean and the
     * callbacks behave the same way.
     */
    private void cancelUserBlacklist(View view, String companyId, Listener listener) {

        Map map = RequestMapData.singleMap();
        map.put("PK_EAID", companyId);
        requestData("NoahRecruit/OpenService/v1/WorkPositionConnect/UserCancelBlacklist", map, BaseDataBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object object, String tag) {
                view.setClickable(true);
                if (listener != null)
                    listener.onSuc();

            }

            @Override
            public void onFail(int errorCode, String errMsg, boolean isDataError) {
                view.setClickable(true);
            }
        });
    }

    /**
     * Asks the server for the blacklist state of the enterprise account. It then sets the
     * blacklist switch from isConnectBlack and the dislike switch from isPositionBlack.
     */
    private void loadBlacklistStatus(String companyId) {

        Map map = RequestMapData.singleMap();
        map.put("PK_EAID", companyId);
        requestData("NoahRecruit/OpenService/v1/WorkPositionConnect/UserCheckBlackExists", map, UserCheckBlackExistsBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object object, String tag) {
                // The switches are enabled and the loaded flags set only on success; on failure
                // the switches stay disabled.
                add_black_list_cil.setSwitcherEnable(true);
                dislike_it_cil.setSwitcherEnable(true);
                UserCheckBlackExistsBean bean = (UserCheckBlackExistsBean) object;
                // A success with no body or no data counts as neither flag set, so both switches
                // end up unchecked.
                if (bean == null || bean.getData() == null) {
                    add_black_list_cil.setSwitchCheck(false);
                    dislike_it_cil.setSwitchCheck(false);
                } else {
                    add_black_list_cil.setSwitchCheck(bean.getData().isConnectBlack());
                    dislike_it_cil.setSwitchCheck(bean.getData().isPositionBlack());
                }
                // The flags are set after the switches are checked. If setSwitchCheck reports
                // through onSwitch, the handlers still see false and send no request.
                blackStatusLoaded = true;
                dislikeStatusLoaded = true;
            }

            @Override
            public void onFail(int errorCode, String errMsg, boolean isDataError) {
                // Both switches stay disabled and the flags stay false. No other call reloads the
                // status, so the screen has to be reopened to try again.
                add_black_list_cil.setSwitcherEnable(false);
                dislike_it_cil.setSwitcherEnable(false);
            }
        });
    }

    /**
     * 这个方法主要监听备注做了修改后的效果
     * 备注的修改需要跳转{@link ImSettingRemarkActivity}进行修改
     *
     * @see ImSettingRemarkActivity
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed result counts; a cancelled remark edit leaves the row as it is.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == remarkRequestCode && data != null) {
                // The key must match the extra that ImSettingRemarkActivity puts in its result.
                String remark = data.getStringExtra("modifiedRemark");
                // An empty remark is ignored, so the row keeps its previous remark instead of
                // being blanked.
                if (!TextUtils.isEmpty(remark))
                    comment_cil.setRemark(remark);
            }
        }
    }
}
