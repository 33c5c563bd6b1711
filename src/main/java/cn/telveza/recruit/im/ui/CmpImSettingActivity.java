/*
 * Shows and edits the employer-side settings of one private IM conversation: a candidate profile
 * header, a remark, clearing history, a greeting, reporting, resume collecting, talent-pool
 * membership, the blacklist and deleting the contact. launchActivity passes the targetId and
 * imConnectBean extras, and initUi reads them, finishes at once if either is missing, then fills
 * the header, attaches the row listeners and starts the status queries. Each toggle row is
 * disabled when tapped, and the matching server or IM SDK callback re-enables it, so each row has
 * at most one request in flight. Talent-pool state goes through TalentLibViewModel LiveData into
 * updateTalentStatus, showTalentPoolDialog and onTalentRemoved, which share talentPoolId and
 * talentPoolResumeId. A blacklist change runs a server request first and the IM SDK call only
 * after it succeeds, and a remark edited on another screen returns through onActivityResult.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.bean.AddTalentBean;
import cn.telveza.recruit.bean.BaseBooleanBean;
import cn.telveza.recruit.bean.BaseDataBean;
import cn.telveza.recruit.bean.BaseJsonBean;
import cn.telveza.recruit.bean.IsExistTalentBean;
import cn.telveza.recruit.bean.company.TalentLibListBean2;
import cn.telveza.recruit.bean.job.GetMarkerResumeStatusBean;
import cn.telveza.recruit.bean.job.UserGetIMConnectBean;
import cn.telveza.recruit.im.message.ClearAllMessage;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.comm.dialog.DialogUtil;
import cn.telveza.recruit.ui.comm.share.ShareDialogActivity;
import cn.telveza.recruit.ui.comm.wigt.CommItemLayout5;
import cn.telveza.recruit.ui.company.personcv.TalentLibViewModel;
import cn.telveza.recruit.ui.normal.detail.JobReportActivity;
import cn.telveza.recruit.util.GsonUtil;
import cn.telveza.recruit.util.StringBuilderUtil;
import cn.telveza.recruit.util.StringUtil;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.util.imageloader.ImageLoaderHelper;

import io.rong.imkit.IMCenter;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 企业IM设置界面
 */
public class CmpImSettingActivity extends BaseActivity {
    /**
     * Request code for the remark editor started from the remark row; onActivityResult applies a
     * returned remark only when the result carries this code.
     */
    private static final int remarkRequestCode = 500;

    /**
     * Success hook passed to addToBlacklist2 and removeFromBlacklist2. It runs only after the
     * server call succeeds, and it is used to chain the matching IM SDK blacklist call.
     */
    public interface Listener {
        void onSuc();
    }
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipe_refresh_layout;

    @BindView(R.id.noahTitleBarLayout)
    NoahTitleBarLayout noahTitleBarLayout;

    @BindView(R.id.avatarIv)
    ImageView avatarIv;

    @BindView(R.id.nameTv)
    TextView nameTv;

    @BindView(R.id.descTv)
    TextView descTv;

    @BindView(R.id.statusTv)
    TextView statusTv;

    @BindView(R.id.comment_cil)
    CommItemLayout5 comment_cil;

    @BindView(R.id.clear_history_cil)
    CommItemLayout5 clear_history_cil;

    @BindView(R.id.share_cil)
    CommItemLayout5  share_cil;


    @BindView(R.id.collect_resume_cil)
    CommItemLayout5 collect_resume_cil;

    @BindView(R.id.add_talent_cil)
    CommItemLayout5 add_talent_cil;

    @BindView(R.id.say_hi_cil)
    CommItemLayout5  say_hi_cil;

    @BindView(R.id.report_cil)
    CommItemLayout5 report_cil;

    @BindView(R.id.add_black_list_cil)
    CommItemLayout5 add_black_list_cil;

    @BindView(R.id.deleteContactTv)
    TextView deleteContactTv;

    /**
     * Conversation details from the launching intent. The row listeners, the dialogs and
     * onActivityResult read it without a null check, which is why initUi finishes the activity
     * before binding anything when the extra is missing.
     */
    private UserGetIMConnectBean.DataBean imConnectInfo;
    /**
     * Talent-pool record ids. They are set by the existence check or by a successful add and
     * cleared by a removal. If talentPoolId is empty while the switch is on, a tap only re-enables
     * the row and sends no remove request.
     */
    private String talentPoolId;
    private String talentPoolResumeId;

    // 黑名单状态查询成功后才允许切换
    private boolean blacklistChecked;

    /**
     * Observer for the existence-check LiveData. The row is re-enabled before the null checks, so
     * a missing response leaves the switch as it was but still clickable. Otherwise an empty
     * PK_TPID turns the switch off and a non-empty one turns it on, and both ids are stored for a
     * later removal.
     */
    private void updateTalentStatus(IsExistTalentBean isExistTalentBean) {
        add_talent_cil.setEnabled(true);
        if (isExistTalentBean == null || isExistTalentBean.getData() == null) {
            return;
        }
        talentPoolId = isExistTalentBean.getData().getPK_TPID();
        talentPoolResumeId = isExistTalentBean.getData().getPK_TPRID();
        add_talent_cil.setSwitchCheck(!TextUtils.isEmpty(talentPoolId));
    }

    /**
     * Runs each time the pool-list LiveData emits, which happens after a tap calls
     * getTalentPoolList. The pool picked in the dialog and the candidate's user id go to
     * addToTalentPool. On success the switch turns on and the returned ids are stored. On failure
     * or dismissal the loading view is hidden and the row is re-enabled.
     */
    private void showTalentPoolDialog(TalentLibViewModel talentLibViewModel, TalentLibListBean2 talentLibListBean) {
        DialogUtil.showChooseLibraryDialog(this, talentLibListBean, new DialogUtil.LibraryDialogListener() {
            @Override
            public void addToLibrary(String tpID) {
                String userID = imConnectInfo.getUser().getUserID();
                talentLibViewModel.addToTalentPool(userID, tpID, new TalentLibViewModel.TalentLibListener() {
                    @Override
                    public void onSuc(Object o) {
                        // The result can arrive after the user has left the screen, so the
                        // callback returns early while the activity is finishing and skips the
                        // view updates.
                        if (isFinishing()) {
                            return;
                        }
                        hideLoadingView();
                        add_talent_cil.setEnabled(true);
                        add_talent_cil.setSwitchCheck(true);
                        AddTalentBean addTalentBean = (AddTalentBean) o;
                        if (addTalentBean != null && addTalentBean.getData() != null) {
                            talentPoolId = addTalentBean.getData().getPK_TPID();
                            talentPoolResumeId = addTalentBean.getData().getPK_TPRID();
                        }
                        ToastUtils.showToastShort("已添加到人才库");
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg) {
                        if (isFinishing()) {
                            return;
                        }
                        hideLoadingView();
                        add_talent_cil.setEnabled(true);
                        ToastUtils.showToastShort(errorMsg);
                    }
                });
            }

            @Override
            public void onDismiss() {
                hideLoadingView();
                add_talent_cil.setEnabled(true);
            }
        });
    }

    private void onTalentRemoved(BaseDataBean baseDataBean) {
        // A non-null result turns the switch off and a null one leaves it on. The stored ids are
        // cleared only when the switch turns off.
        add_talent_cil.setSwitchCheck(!(baseDataBean != null));
        // The row is re-enabled and the loading view hidden whatever the result, which ends the
        // disabled state that the click handler set before calling removeFromTalentPool.
        add_talent_cil.setEnabled(true);
        hideLoadingView();
        if (baseDataBean != null) {
            talentPoolId = null;
            talentPoolResumeId = null;
        }
    }
    /**
     * 删除联系人：清空此会话的所有聊天数据并删除会话
     */
    private  void showClearContactDialog(String targetId, View v) {
        // Cancel only closes the dialog. OK runs the inner cleanMessages, which deletes the whole
        // conversation and closes this screen.
        DialogUtil.showCenterDialog(this, R.layout.dialog_clear_contract, new DialogUtil.CenterDialogProvider() {
            @Override
            public void onDialogShow(View dialogView, Dialog alertDialog) {
                ((TextView)dialogView.findViewById(R.id.cancelTv)).setOnClickListener(v -> {
                    alertDialog.dismiss();
                });
                ((TextView)dialogView.findViewById(R.id.okTv)).setOnClickListener(v -> {
                    cleanMessages(targetId, alertDialog, v);
                });
            }
            @Override
            public void onDialogClosed(View dialog, Dialog alertDialog) {
            }

            /**
             * 清空聊天记录后删除整个会话，成功后关闭页面
             * @param targetId 会话id
             * @param alertDialog dialog
             * @param v View
             */
            private void cleanMessages(String targetId, Dialog alertDialog, View v) {
                // Two chained IM calls: the history is cleared first, and only when that succeeds
                // is the conversation removed. RESULT_OK is set and the screen finished only after
                // the removal succeeds, so the caller sees OK only when both steps worked. A
                // failure at either step shows the error value and message and leaves the screen
                // open.
                IMCenter.getInstance().cleanHistoryMessages(Conversation.ConversationType.PRIVATE, targetId, 0, true,
                        new RongIMClient.OperationCallback() {
                            @Override
                            public void onSuccess() {
                                // 清除消息记录后，删除会话
                                IMCenter.getInstance().removeConversation(Conversation.ConversationType.PRIVATE, targetId,
                                        new RongIMClient.ResultCallback<Boolean>() {
                                            @Override
                                            public void onSuccess(Boolean result) {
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
                // The dialog is dismissed right after the request is issued, not in a callback, so
                // it closes while the IM operation is still pending.
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Marks the candidate's resume as collected. The row click has already shown the loading view
     * and disabled the row, so both callbacks hide the loading view and re-enable the row. The
     * failure toast appears only when httpStatus is false, and the switch turns on only after
     * success.
     */
    private void collectResume(String userID) {
        Map<String, Object> params = RequestMapData.singleMap();
        params.put("UserID", userID);
        requestData("NoahTalentPool/OpenService/v1/MarkerResume/MarkerResume", params, BaseJsonBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onFail(int errorCode, String errorString, boolean httpStatus) {
                hideLoadingView();
                collect_resume_cil.setEnabled(true);
                if (!httpStatus) {
                    ToastUtils.showToastLong("收藏失败");
                }
            }

            @Override
            public void onSuccess(Object obj, String requestId) {
                hideLoadingView();
                ToastUtils.showToastLong("已收藏");
                collect_resume_cil.setEnabled(true);
                collect_resume_cil.setSwitchCheck(true);
            }
        });

    }

    /**
     * Removes the candidate from the server-side blacklist. On failure the view becomes clickable
     * and enabled again. On success it is only made clickable and stays disabled, because the
     * listener then starts the IM SDK removal, whose callbacks re-enable the row.
     */
    private void removeFromBlacklist2(View selfV, String uid, Listener listener) {
        showLoadingView();
        Map<String, Object> params = RequestMapData.singleMap();
        params.put("PK_UID", uid);
        requestData("NoahRecruit/OpenService/v1/WorkPositionConnect/HRCancelBlacklist", params, BaseDataBean.class,
                new RequestApi.HttpCallback() {
                    @Override
                    public void onFail(int errorCode, String errorString, boolean httpStatus) {
                        hideLoadingView();
                        selfV.setClickable(true);
                        selfV.setEnabled(true);
                        if (!httpStatus) {
                            ToastUtils.showToastShort(errorString);
                        }
                    }

                    @Override
                    public void onSuccess(Object obj, String requestId) {
                        hideLoadingView();
                        selfV.setClickable(true);
                        if (listener != null) {
                            listener.onSuc();
                        }
                    }
                });
    }

    /**
     * Queries whether the candidate is blacklisted on the server. Success sets the switch and sets
     * blacklistChecked, the only place that flag becomes true, so taps on the row work only after
     * this call succeeds. A failure re-enables the row, but the flag stays false and the click
     * handler still ignores taps.
     */
    private void checkBlacklistStatus(String pK_UID) {
        Map<String, Object> params = RequestMapData.singleMap();
        params.put("PK_UID", pK_UID);
        requestData("NoahRecruit/OpenService/v1/WorkPositionConnect/HRCheckBlackExists", params, BaseBooleanBean.class,
                new RequestApi.HttpCallback() {
                    @Override
                    public void onFail(int errorCode, String errorString, boolean httpStatus) {
                        add_black_list_cil.setEnabled(true);
                    }

                    @Override
                    public void onSuccess(Object obj, String requestId) {
                        BaseBooleanBean baseBooleanBean = (BaseBooleanBean)obj;
                        add_black_list_cil.setSwitchCheck(baseBooleanBean.getData());
                        blacklistChecked = true;
                        add_black_list_cil.setEnabled(true);
                    }
                });
    }

    /**
     * Starts this screen for a result, carrying the two extras that initUi needs. The IntRange
     * allows -1, the value the other launchers in this file pass, and on Android a negative
     * request code returns no result to the caller.
     */
    public static void launchActivity(Activity activity, @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode, String targetId, UserGetIMConnectBean.DataBean imConnectBean) {
        Intent it = new Intent(activity, CmpImSettingActivity.class);
        it.putExtra("targetId", targetId);
        it.putExtra("imConnectBean", imConnectBean);
        activity.startActivityForResult(it, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cmp_im_setting;
    }

    /**
     * Server-side blacklist add, sending both the user id and the user account id. It re-enables
     * the row the same way as removeFromBlacklist2, leaving the row disabled on success so the IM
     * SDK step can finish first.
     */
    private void addToBlacklist2(View selfV, String uid, String taid, Listener listener) {
        showLoadingView();
        Map<String, Object> params = RequestMapData.singleMap();
        params.put("PK_UID", uid);
        params.put("PK_UAID", taid);
        requestData("NoahRecruit/OpenService/v1/WorkPositionConnect/HRSetBlacklist", params, BaseBooleanBean.class,
                new RequestApi.HttpCallback() {
                    @Override
                    public void onFail(int errorCode, String errorString, boolean httpStatus) {
                        hideLoadingView();
                        selfV.setClickable(true);
                        selfV.setEnabled(true);
                        if (!httpStatus) {
                            ToastUtils.showToastShort(errorString);
                        }
                    }

                    @Override
                    public void onSuccess(Object obj, String requestId) {
                        hideLoadingView();
                        selfV.setClickable(true);
                        if (listener != null) {
                            listener.onSuc();
                        }
                    }
                });
    }

    /**
     * Undoes a collect for one user. The id is sent under the indexed key "UserID[0]", while
     * collectResume sends a plain "UserID". Success unchecks the switch and re-enables the row.
     */
    private void cancelCollectResume(String uid) {
        Map<String, Object> params = RequestMapData.singleMap();
        params.put("UserID[0]", uid);
        requestData("NoahTalentPool/OpenService/v1/MarkerResume/RemoveMarkerResume", params, BaseJsonBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onFail(int errorCode, String errorString, boolean httpStatus) {
                hideLoadingView();
                collect_resume_cil.setEnabled(true);
                if (!httpStatus) {
                    ToastUtils.showToastShort("取消收藏失败");
                }
            }

            @Override
            public void onSuccess(Object obj, String requestId) {
                hideLoadingView();
                ToastUtils.showToastLong("已取消收藏");
                collect_resume_cil.setEnabled(true);
                collect_resume_cil.setSwitchCheck(false);
            }
        });
    }

    /**
     * Loads the initial collect state of the switch. Failures are ignored, so the switch stays
     * unchecked, the state initUi set just before calling this.
     */
    private void loadResumeCollectStatus(String uid) {
        Map<String, Object> params = RequestMapData.singleMap();
        params.put("UserID", uid);
        requestData("NoahTalentPool/OpenService/v1/MarkerResume/GetMarkerResumeStatus", params, GetMarkerResumeStatusBean.class, false,
                new RequestApi.HttpCallback() {
                    @Override
                    public void onFail(int errorCode, String errorString, boolean httpStatus) {

                    }

                    @Override
                    public void onSuccess(Object obj, String requestId) {
                        GetMarkerResumeStatusBean getMarkerResumeStatusBean = (GetMarkerResumeStatusBean) obj;
                        if (getMarkerResumeStatusBean != null && getMarkerResumeStatusBean.getData() != null) {
                            // The switch is set only when the response and its data are present;
                            // otherwise it keeps its unchecked default.
                            boolean isCollected = getMarkerResumeStatusBean.getData().isMarker();
                            collect_resume_cil.setSwitchCheck(isCollected);
                        }
                    }
                });
    }

    /**
     * Left empty because every request in this screen handles its response in its own callback.
     */
    @Override
    protected void onRequestSuccess(Object response, String tag) {

    }

    @Override
    protected void initUi() {
        super.initUi();
        // Both extras come from launchActivity. The id is read with getSerializableExtra and cast,
        // because launchActivity stores it with putExtra(String, String).
        String targetId = (String)getIntent().getSerializableExtra("targetId");
        imConnectInfo = (UserGetIMConnectBean.DataBean)getIntent().getSerializableExtra("imConnectBean");
        if (TextUtils.isEmpty(targetId) || imConnectInfo == null) {
            finish();
            return;
        }

        // Pull-to-refresh is turned off, so a swipe on this page starts no refresh.
        swipe_refresh_layout.setEnabled(false);
        noahTitleBarLayout.setActionProvider(this, new NoahTitleBarLayout.CommonProvider() {
            @Override
            protected String getTitle() {
                return "聊天设置";
            }
        });

        // 备注
        comment_cil.setListener(new CommItemLayout5.ListenerAdapter(){
            @Override
            public void onItemClick(View v) {
                // The remark editor opens only when the enterprise has a non-empty account id. It
                // receives an empty string and the candidate's user id, and the new remark comes
                // back through onActivityResult under remarkRequestCode.
                if (imConnectInfo.getEnterprise() != null && !TextUtils.isEmpty(imConnectInfo.getEnterprise().getEnterpriseAccountID())) {
                    ImSettingRemarkActivity.launchActivity(CmpImSettingActivity.this, remarkRequestCode, "", imConnectInfo.getUser().getUserID());
                }
            }
        });
        // The stored remark is shown only when the user data exists; otherwise the row keeps its
        // layout default.
        if (imConnectInfo.getUser() != null) {
            comment_cil.setRemark(imConnectInfo.getUser().getRmarkName());
        }

        // 清空聊天历史
        clear_history_cil.setListener(new CommItemLayout5.ListenerAdapter(){
            @Override
            public void onItemClick(View v) {
                DialogUtil.showCenterDialog(CmpImSettingActivity.this, R.layout.dialog_clear_history, new DialogUtil.CenterDialogProvider() {
                    @Override
                    public void onDialogShow(View dialogView, Dialog alertDialog) {
                        TextView titleTv = dialogView.findViewById(R.id.titleTv);
                        String checkNickName = imConnectInfo.getUser() != null ? imConnectInfo.getUser().getName() : null;
                        titleTv.setText(String.format(Locale.CHINA, "确定清空%s聊天记录？", StringUtil.emptyTestOther(checkNickName,"与" + checkNickName + "的", "")));
                        ((TextView)dialogView.findViewById(R.id.cancelTv)).setOnClickListener(v -> {
                            alertDialog.dismiss();
                        });
                        ((TextView)dialogView.findViewById(R.id.okTv)).setOnClickListener(v -> {
                            cleanMessages(targetId, alertDialog, v);
                        });
                    }

                    @Override
                    public void onDialogClosed(View dialog, Dialog alertDialog) {
                    }

                    /**
                     * 清空当前会话的聊天记录：
                     * 1、先获取最后一条聊天消息
                     * 2、清空此会话的聊天消息
                     * 3、再以最后一条消息之后的时间插入一条清空信息
                     * 没有聊天消息时不做处理
                     * @param alertDialog dialog
                     * @param v View
                     */
                    private void cleanMessages(String targetId, Dialog alertDialog, View v) {
                        // Inner cleanMessages for clearing the chat: it first fetches the single
                        // latest message. With no messages nothing is cleared and no toast is
                        // shown, though the dialog is still dismissed at the end.
                        RongIM.getInstance().getLatestMessages(Conversation.ConversationType.PRIVATE, targetId, 1, new RongIMClient.ResultCallback<List<Message>>() {
                            @Override
                            public void onSuccess(List<Message> messages) {
                                if(messages == null || messages.isEmpty()) {
                                    return;
                                }
                                // The marker is timed one millisecond after the last message so
                                // that it sorts after it. For example, a last message sent at
                                // 1700000000000 ms gives a marker at 1700000000001 ms.
                                long sentTime = messages.get(0).getSentTime() + 1;
                                IMCenter.getInstance().cleanHistoryMessages(Conversation.ConversationType.PRIVATE, targetId, 0, true,
                                        new RongIMClient.OperationCallback() {
                                            @Override
                                            public void onSuccess() {
                                                ToastUtils.showToastShort("删除成功");
                                                ClearAllMessage clearAllMessage = new ClearAllMessage();
                                                // After clearing succeeds, a ClearAllMessage whose
                                                // content is "===" followed by the JSON of
                                                // imConnectInfo is inserted as an incoming message
                                                // from the current user id with ReceivedStatus(8).
                                                // The insert callbacks are empty, so a failed insert
                                                // shows nothing after the success toast.
                                                clearAllMessage.setContent("===" + GsonUtil.objToJson(imConnectInfo));

                                                RongIM.getInstance().insertIncomingMessage(Conversation.ConversationType.PRIVATE,
                                                        targetId,
                                                        RongIM.getInstance().getCurrentUserId(),
                                                        new Message.ReceivedStatus(8),
                                                        clearAllMessage,
                                                        sentTime,
                                                        new RongIMClient.ResultCallback<Message>() {
                                                            @Override
                                                            public void onSuccess(Message message) {
                                                            }

                                                            @Override
                                                            public void onError(RongIMClient.ErrorCode errorCode) {
                                                            }
                                                        });
                                            }

                                            @Override
                                            public void onError(RongIMClient.ErrorCode errorCode) {
                                                ToastUtils.showToastShort(String.format(Locale.CHINA, "删除失败：%s %s", errorCode.getValue(), errorCode.getMessage()));
                                            }
                                        });
                            }

                            // Failures of the latest-message lookup are ignored; the dialog still
                            // closes because the dismissal below does not wait for either
                            // callback.
                            @Override
                            public void onError(RongIMClient.ErrorCode errorCode) {
                            }
                        });
                        alertDialog.dismiss();
                    }
                });
            }
        });

        // 打个招呼
        say_hi_cil.setListener(new CommItemLayout5.ListenerAdapter(){
            @Override
            public void onItemClick(View v) {
                // A request code of -1 opens the greeting screen with the full conversation
                // details and expects no result back.
                SayHelloActivity.launchActivity(CmpImSettingActivity.this, -1, imConnectInfo);
            }
        });

        // 举报
        report_cil.setListener(new CommItemLayout5.ListenerAdapter(){
            @Override
            public void onItemClick(View v) {
                // Reporting needs a work position and a non-empty position id; without either, a
                // tap does nothing. The value 6 is passed through unchanged to the report screen.
                if (imConnectInfo.getWorkPosition() == null) {
                    return;
                }
                String pkWpid = imConnectInfo.getWorkPosition().getPK_WPID();
                if (!TextUtils.isEmpty(pkWpid)) {
                    JobReportActivity.launchActivity(CmpImSettingActivity.this, -1, 6, pkWpid);
                }
            }
        });

        UserGetIMConnectBean.UserBean userBean = imConnectInfo.getUser();
        UserGetIMConnectBean.WorkPositionBean workPositionBean = imConnectInfo.getWorkPosition();
        UserGetIMConnectBean.EnterpriseBean enterpriseBean = imConnectInfo.getEnterprise();
        String positionName = enterpriseBean == null ? null : enterpriseBean.getPositionName();



        // When user data is missing, the text fields are null, sex defaults to 1 and working years
        // to 0. The header then shows "男" and "0年工作经验", and the boy default avatar is used unless
        // a head image exists.
        String mAge = userBean == null ? null : userBean.getAge() + "岁";
        String mDegreeName = userBean == null ? null : userBean.getDegreeName();
        String checkWorkTime = userBean == null ? null : userBean.getWorkTime() + "年";

        String headImage = userBean == null ? null : userBean.getHeadPortrait();
        int sex = userBean == null ? 1 : userBean.getSex();
        String onlineStatus = userBean == null ? null : userBean.getOnlineStatus();
        int workingYears =userBean == null ? 0 : userBean.getWorkingYears();
        String name = userBean == null ? null : userBean.getName();
        nameTv.setText(StringUtil.emptyOther(null, StringUtil.emptyOther(name, "")));
        StringBuilderUtil stringBuilderUtil = new StringBuilderUtil();

        // The description is built in a fixed order (gender, age, degree, working years), each
        // followed by a space. Any sex value other than 1, including 0, shows "女".
        stringBuilderUtil.appendWithTail(sex == 1 ? "男" : "女", " ");
        stringBuilderUtil.appendWithTail(mAge, " ");
        stringBuilderUtil.appendWithTail(mDegreeName, " ");
        stringBuilderUtil.appendWithTail(workingYears +"年工作经验", " ");

        descTv.setText(stringBuilderUtil.toString());
        // Prefixes the online status with "更新于"; when the status is empty, the empty fallback
        // leaves just the prefix.
        statusTv.setText("更新于" + StringUtil.emptyOther(onlineStatus, ""));


        // A non-empty head image URL is loaded; otherwise the default avatar follows the same sex
        // rule as the description.
        if (!TextUtils.isEmpty(headImage)) {
            ImageLoaderHelper.loadUrlImage(this, avatarIv, headImage);
        } else {
            int res = sex == 1 ? R.mipmap.default_kid_boy_icon : R.mipmap.default_kid_girl_icon;
            avatarIv.setImageResource(res);
        }

        // 分享
        share_cil.setVisibility(View.GONE);
        // The share row is hidden just above, but its listener is still attached. A tap would open
        // the share screen with fixed recommendation texts, an empty third text and the logo image
        // URL.
        share_cil.setListener(new CommItemLayout5.Listener() {
            @Override
            public void onSwitch(boolean isChecked) {
            }

            @Override
            public void onItemClick(View v) {
                ShareDialogActivity.launchActivity(
                        CmpImSettingActivity.this,
                        -1,
                        "人才推荐",
                        "你的朋友推荐Ta的简历给你，点击查看简历详情",
                        "",
                        "https://resources.example/appfiles/logo05.png");
            }
        });


        // 收藏简历
        collect_resume_cil.setVisibility(View.GONE);
        // The collect row is hidden, and its switch is not directly clickable, so taps reach
        // onItemClick. The switch starts unchecked until loadResumeCollectStatus answers.
        collect_resume_cil.setSwitcherClickable(false);
        collect_resume_cil.setSwitchCheck(false);
        if (imConnectInfo.getUser() != null) {
            String uid = imConnectInfo.getUser().getUserID();
            loadResumeCollectStatus(uid);
        }

        collect_resume_cil.setListener(new CommItemLayout5.Listener() {
            @Override
            public void onSwitch(boolean isChecked) {
            }

            @Override
            public void onItemClick(View v) {
                showLoadingView();
                collect_resume_cil.setEnabled(false);
                // The switch changes only after a server success, so its checked state is the last
                // confirmed state: unchecked sends collect and checked sends cancel. The row was
                // disabled one line earlier, and the request callbacks re-enable it.
                SwitchCompat switchCompat = v.findViewById(R.id.switch_compat);
                if (imConnectInfo.getUser() != null) {
                    if (!switchCompat.isChecked()) {
                        collectResume(imConnectInfo.getUser().getUserID());
                    } else{
                        cancelCollectResume(imConnectInfo.getUser().getUserID());
                    }
                }
            }
        });


        // 人才库
        add_talent_cil.setEnabled(false);
        // The talent row starts disabled with a non-clickable switch. updateTalentStatus enables
        // it once the existence check emits.
        add_talent_cil.setSwitcherClickable(false);

        TalentLibViewModel viewModel = new ViewModelProvider(this).get(TalentLibViewModel.class);

        LiveData<IsExistTalentBean> isExistTalentBeanLiveData = viewModel.isExistTalentLiveData();
        // Each observer is attached only when the LiveData has none yet, so a LiveData held by the
        // ViewModel never gets a second observer from this screen. Every handler below depends on
        // these three observers being in place.
        if (!isExistTalentBeanLiveData.hasObservers()) {
            isExistTalentBeanLiveData.observe(this, isExistTalentBean -> updateTalentStatus(isExistTalentBean));
        }

        if (imConnectInfo.getUser() != null) {
            // Starts the existence check, whose result arrives through the LiveData observed above
            // and reaches updateTalentStatus.
            viewModel.isInTalentLib(imConnectInfo.getUser().getUserID());
        }

        LiveData<TalentLibListBean2> talentLibBeanLiveData =  viewModel.getTalentPoolLiveData();
        if (!talentLibBeanLiveData.hasObservers()) {
            // The pool list emits only after a tap with the switch off calls getTalentPoolList,
            // and each emission opens the library picker dialog.
            talentLibBeanLiveData.observe(this, talentLibListBean -> showTalentPoolDialog(viewModel, talentLibListBean));
        }

        LiveData<BaseDataBean> baseDataBeanLiveData = viewModel.getRemoveFromTalentPoolBean();
        if (!baseDataBeanLiveData.hasObservers()) {
            baseDataBeanLiveData.observe(this, baseDataBean -> onTalentRemoved(baseDataBean));
        }

        add_talent_cil.setListener(new CommItemLayout5.Listener() {
            @Override
            public void onSwitch(boolean isChecked) {
            }

            @Override
            public void onItemClick(View v) {
                // The handler disables the row before sending a request, so this guard drops
                // repeated taps while a request is in flight.
                if (!add_talent_cil.isEnabled()) {
                    return;
                }
                showLoadingView();
                add_talent_cil.setEnabled(false);
                SwitchCompat switchCompat = v.findViewById(R.id.switch_compat);

                // With the switch on, removal needs talentPoolId. The visible result reaches
                // onTalentRemoved through the removal LiveData, and this listener only shows a
                // toast. With an empty id the loading view is hidden and the row re-enabled, with
                // no request sent.
                if (switchCompat.isChecked()) {
                    if (!TextUtils.isEmpty(talentPoolId)) {
                        viewModel.removeFromTalentPool(talentPoolId, talentPoolResumeId, new TalentLibViewModel.TalentLibListener() {
                            @Override
                            public void onSuc(Object o) {
                                ToastUtils.showToastShort("已成功从人才库中移除");
                            }

                            @Override
                            public void onFail(int errorCode, String errorMsg) {
                                ToastUtils.showToastShort(errorMsg);
                            }
                        });
                    } else {
                        hideLoadingView();
                        add_talent_cil.setEnabled(true);
                    }
                } else {
                    // With the switch off, the pool list is requested, and adding continues in
                    // showTalentPoolDialog when the list arrives.
                    viewModel.getTalentPoolList();
                }
            }
        });



        // 加入黑名单
        add_black_list_cil.setEnabled(false);
        add_black_list_cil.setSwitchCheck(false);
        // The blacklist switch starts off and not clickable, and the row stays disabled until
        // checkBlacklistStatus answers.
        add_black_list_cil.setSwitcherClickable(false);

        // Without user data the row is enabled at once, but blacklistChecked stays false, so taps
        // are still ignored.
        if (imConnectInfo.getUser() != null) {
            checkBlacklistStatus(imConnectInfo.getUser().getUserID());
        } else {
            add_black_list_cil.setEnabled(true);
        }

        add_black_list_cil.setListener(new CommItemLayout5.ListenerAdapter(){
            @Override
            public void onItemClick(View v) {
                // Taps do nothing until a blacklist status query has succeeded, so the switch
                // never starts a change from an unconfirmed state.
                if (!blacklistChecked) {
                    return;
                }
                add_black_list_cil.setEnabled(false);
                SwitchCompat switchCompat = v.findViewById(R.id.switch_compat);
                if(switchCompat != null) {
                    if (!switchCompat.isChecked()) {
                        // Unchecked starts an add and checked starts a removal. Each has two
                        // steps, the server request and then the IM SDK call in the listener. The
                        // switch changes only when the SDK step succeeds, and a server failure
                        // leaves it as it was.
                        addToBlacklist2(add_black_list_cil, imConnectInfo.getUser().getUserID(), imConnectInfo.getUser().getUserAccountID(), ()->{
                            addBlacklist(targetId);
                        });
                    } else {
                        removeFromBlacklist2(add_black_list_cil, imConnectInfo.getUser().getUserID(), ()->{
                            removeBlacklist(targetId);
                        });
                    }
                }
            }

            // Adds the target to the IM SDK blacklist after the server add. Both outcomes
            // re-enable the row, and the switch turns on only on success.
            private void addBlacklist(String targetId) {
                RongIMClient.getInstance().addToBlacklist(targetId, new RongIMClient.OperationCallback() {
                    @Override
                    public void onSuccess() {
                        add_black_list_cil.setSwitchCheck(true);
                        ToastUtils.showToastShort("加入成功");
                        add_black_list_cil.setEnabled(true);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        ToastUtils.showToastShort(errorCode.getMessage());
                        add_black_list_cil.setEnabled(true);
                    }
                });
            }

            // Removes the target from the IM SDK blacklist after the server removal. Both outcomes
            // re-enable the row, and the switch turns off only on success.
            private void removeBlacklist(String targetId) {
                RongIMClient.getInstance().removeFromBlacklist(targetId, new RongIMClient.OperationCallback() {
                    @Override
                    public void onSuccess() {
                        ToastUtils.showToastShort("移除成功");
                        add_black_list_cil.setSwitchCheck(false);
                        add_black_list_cil.setEnabled(true);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        ToastUtils.showToastShort(errorCode.getMessage());
                        add_black_list_cil.setEnabled(true);
                    }
                });
            }
        });



        // Deleting the contact asks for confirmation first. Confirming clears the history, removes
        // the conversation and closes this screen with RESULT_OK.
        deleteContactTv.setOnClickListener(v -> {
            showClearContactDialog(targetId, v);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the remark editor that carries data is handled; other results and
        // request codes are ignored.
        if (resultCode != RESULT_OK || requestCode != remarkRequestCode || data == null) {
            return;
        }
        String modifiedRemark = data.getStringExtra("modifiedRemark");
        // An empty remark is ignored. A new remark is shown on the row and also stored in
        // imConnectInfo, which is passed on to other screens opened later from this one.
        if (!TextUtils.isEmpty(modifiedRemark)) {
            comment_cil.setRemark(modifiedRemark);
            imConnectInfo.getUser().setRmarkName(modifiedRemark);
        }

    }
}
