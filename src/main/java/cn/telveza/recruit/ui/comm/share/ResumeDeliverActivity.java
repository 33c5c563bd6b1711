/*
 * Runs the job-seeker side of delivering a resume for one job position, driven entirely by bottom
 * dialogs over this activity. initUi reads the launch extras and calls loadResumePerfection. That
 * call fetches the completeness score and the available resumes, then shows a prompt when the
 * score is below 80 or goes straight to the selection dialog. In the selection dialog the user
 * picks the online resume, the attachment resume or one of up to three work-collection files. The
 * pick is kept in resumeUrl, resumeName, workCollectionId and in the attachment bean's accessory
 * type. Confirming posts a delivery request and sends the resume as an IM message, so the user
 * ends on the success dialog, and dismissDialog finishes the activity whenever it is called with
 * true.
 */
package cn.telveza.recruit.ui.comm.share;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IntRange;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.bean.AccessoryResumeBean;
import cn.telveza.recruit.bean.BaseJsonBean;
import cn.telveza.recruit.bean.GetUserResumePerfectionBean;
import cn.telveza.recruit.bean.im.UserResumeBean;
import cn.telveza.recruit.bean.job.UserGetIMConnectBean;
import cn.telveza.recruit.event.UserReplyHrGetSendResumeSucEvent;
import cn.telveza.recruit.im.ImUtil;
import cn.telveza.recruit.im.custom.CustomMsgUtil;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.comm.cpss.DocPreviewActivity2;
import cn.telveza.recruit.ui.comm.dialog.DialogUtil;
import cn.telveza.recruit.ui.normal.usercv.EditUseCVInfoActivity;
import cn.telveza.recruit.util.GsonUtil;
import cn.telveza.recruit.util.StringUtil;
import cn.telveza.recruit.util.ToastUtils;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.umeng.analytics.MobclickAgent;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ResumeDeliverActivity extends BaseActivity {

    /**
     * Completeness percentage below which the first dialog asks the user to finish the online
     * resume before delivering.
     */
    private static final int RESUME_PERFECTION_THRESHOLD = 80;

    private String workPositionId; // 岗位id
    private boolean fromJobDetail = false; // 是否来自岗位详情
    /**
     * The enterprise, user and IM fields below are copied from imConnectBean, by initUi or by
     * fillFromConnectBean, and are read when the IM resume messages are built.
     */
    private String enterpriseAccountId;
    private String userId;
    private String userName;
    /**
     * Name and URL of the chosen resume; both are reset to empty strings whenever the online
     * resume is chosen and overwritten when a file row is chosen.
     */
    private String resumeName;
    private String resumeUrl;
    /**
     * IM target id taken from the enterprise part of the connect bean; every resume message is
     * addressed to it.
     */
    private String imConnectId;
    /**
     * When true, a successful resume message also posts a UserReplyHrGetSendResumeSucEvent on the
     * default EventBus.
     */
    private boolean replyHrGetResume = false;
    private UserGetIMConnectBean.DataBean imConnectBean;
    private String messageUid;
    private String replyStatus;
    /**
     * Passed through unchanged into the posted UserReplyHrGetSendResumeSucEvent.
     */
    private boolean systemGetResume = false;
    /**
     * Id of the work-collection row last checked; confirmSelection sends it as the accessory id
     * when the recorded accessory type is 1.
     */
    private String workCollectionId;

    /**
     * Starts the activity from an existing IM connection; the bean's work position is read here,
     * so the bean and its work position must not be null.
     */
    public static void launchActivity(Activity activity, @IntRange(from = -1L, to = 32767L) int requestCode, UserGetIMConnectBean.DataBean iMConnectBean) {
        Intent intent = new Intent(activity, ResumeDeliverActivity.class);
        intent.putExtra("pkWPID", iMConnectBean.getWorkPosition().getPK_WPID());
        intent.putExtra("nowImConnectBean", iMConnectBean);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Same as the plain connection launch, but also records whether this delivery answers an HR
     * request for the resume, which controls the EventBus post after sending.
     */
    public static void launchActivity(Activity activity, @IntRange(from = -1L, to = 32767L) int requestCode, UserGetIMConnectBean.DataBean iMConnectBean, boolean isCReplyHrGetResume) {
        Intent intent = new Intent(activity, ResumeDeliverActivity.class);
        intent.putExtra("pkWPID", iMConnectBean.getWorkPosition().getPK_WPID());
        intent.putExtra("nowImConnectBean", iMConnectBean);
        intent.putExtra("isCReplyHrGetResume", isCReplyHrGetResume);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Full variant for answering an HR request; the message uid, reply status and system flag are
     * only stored as extras and read back in initUi.
     */
    public static void launchActivity(Activity activity, @IntRange(from = -1L, to = 32767L) int requestCode,
                                      UserGetIMConnectBean.DataBean iMConnectBean, boolean isCReplyHrGetResume,
                                      String messageUId, String replayStatus,boolean isSystemGetResume) {
        Intent intent = new Intent(activity, ResumeDeliverActivity.class);
        intent.putExtra("pkWPID", iMConnectBean.getWorkPosition().getPK_WPID());
        intent.putExtra("nowImConnectBean", iMConnectBean);
        intent.putExtra("isCReplyHrGetResume", isCReplyHrGetResume);
        intent.putExtra("messageUId", messageUId);
        intent.putExtra("replayStatus", replayStatus);
        intent.putExtra("isSystemGetResume", isSystemGetResume);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Launch from a job detail page with only the position id; no connect bean is passed, so the
     * IM fields are fetched later by connectAndDeliver.
     */
    public static void launchActivity(Activity activity, @IntRange(from = -1L, to = 32767L) int requestCode, String workPositionId) {
        Intent intent = new Intent(activity, ResumeDeliverActivity.class);
        intent.putExtra("pkWPID", workPositionId);
        intent.putExtra("intent_isFromJobDetail", true);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_resume_deliver;
    }

    /**
     * Reads all extras before loadResumePerfection runs, because the dialogs it opens and the send
     * methods depend on these fields.
     */
    @Override
    protected void initUi() {
        super.initUi();
        QMUIStatusBarHelper.translucent(this);
        workPositionId = getIntent().getStringExtra("pkWPID");
        replyHrGetResume = getIntent().getBooleanExtra("isCReplyHrGetResume", false);
        messageUid = getIntent().getStringExtra("messageUId");
        replyStatus = getIntent().getStringExtra("replayStatus");
        systemGetResume=getIntent().getBooleanExtra("isSystemGetResume",false);
        // The connect bean travels as a Serializable extra; it is null for the job-detail launch.
        imConnectBean = (UserGetIMConnectBean.DataBean) getIntent().getSerializableExtra("nowImConnectBean");
        if (imConnectBean != null) {
            // When a bean is present its position id replaces the pkWPID extra, so the extra and
            // the bean cannot disagree.
            workPositionId = imConnectBean.getWorkPosition().getPK_WPID();
            enterpriseAccountId = imConnectBean.getEnterprise().getEnterpriseAccountID();
            userId = imConnectBean.getUser().getUserID();
            userName = imConnectBean.getUser().getName();
            imConnectId = imConnectBean.getEnterprise().getIMConnectID();
        }
        fromJobDetail = getIntent().getBooleanExtra("intent_isFromJobDetail", false);
        loadResumePerfection();
    }

    /**
     * Fetches the completeness score, the text naming the missing sections, the online resume's
     * update time, the attachment resume and the work-collection list, then chooses between the
     * low-completeness prompt and the selection dialog.
     */
    private void loadResumePerfection() {
        requestData("NoahAccredit/OpenService/V1/User/GetUserResumePerfection", null, GetUserResumePerfectionBean.class, false, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object object, String tag) {
                GetUserResumePerfectionBean bean = (GetUserResumePerfectionBean) object;
                // Without data there is nothing to offer, so the activity closes (a null dialog is
                // skipped by dismissDialog).
                if (bean == null || bean.getData() == null) {
                    dismissDialog(null, true);
                    return;
                }
                String resumePerfectionStr = bean.getData().getResumePerfectionStr();
                String onlineTime = bean.getData().getOnlineTime();
                GetUserResumePerfectionBean.AccessoryBean resumeAccessory = bean.getData().getResumeAccessory();
                List<GetUserResumePerfectionBean.AccessoryBean> workCollection = bean.getData().getWorkCollection();
                int resumePerfection = bean.getData().getResumePerfection();
                // Example: a score of 65 shows the prompt first, while 80 or more goes directly to
                // the selection dialog.
                if (resumePerfection < RESUME_PERFECTION_THRESHOLD) {
                    DialogUtil.showBottomDialog(ResumeDeliverActivity.this, R.layout.user_resume_perfection, false, new DialogUtil.BottomDialogProvider() {
                        @Override
                        public void onDialogClosed(View dialogView, Dialog dialog) {
                        }

                        @Override
                        public void onDialogShow(View dialogView, Dialog dialog) {
                            // Any key event, Back included, dismisses the prompt and finishes the
                            // activity.
                            dialog.setOnKeyListener((dialogInterface, keyCode, keyEvent) -> handleKey(dialog, dialogInterface, keyCode, keyEvent));
                            dialog.setOnCancelListener(dialogInterface -> handleCancel(dialog, dialogInterface));
                            ImageView closeIv = dialogView.findViewById(R.id.close_iv);
                            TextView contentTv = dialogView.findViewById(R.id.content_tv);
                            TextView leftBtnTv = dialogView.findViewById(R.id.leftBtnTv);
                            TextView rightBtnTv = dialogView.findViewById(R.id.rightBtnTv);
                            SpannableString perfectionText = new SpannableString(String.format(Locale.getDefault(), "您的简历中关于%s未填写，简历完成度%d%%，当前完成度较低，完整的简历可增加面试几率！", resumePerfectionStr, resumePerfection));
                            // The fixed prefix before %s is 7 characters long, so the span from 7
                            // to 7 plus the inserted text's length colors exactly the
                            // missing-section text; for a 4-character value it covers indexes 7 to
                            // 11.
                            perfectionText.setSpan(new ForegroundColorSpan(Color.parseColor("#FF6644")), 7, resumePerfectionStr.length() + 7, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            contentTv.setText(perfectionText);
                            closeIv.setOnClickListener(view -> handleClose(dialog, view));
                            // The left button continues to the selection dialog with the same
                            // data, while the right button leads to editing the resume.
                            leftBtnTv.setOnClickListener(view -> handleLeftClick(resumePerfection, onlineTime, resumeAccessory, workCollection, dialog, view));
                            rightBtnTv.setOnClickListener(view -> handleRightClick(dialog, view));
                        }

                        // Returns false so the dialog still performs its own handling of the key
                        // after the activity has been asked to finish.
                        private boolean handleKey(Dialog dialog, DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                            dismissDialog(dialog, true);
                            return false;
                        }

                        private void handleCancel(Dialog dialog, DialogInterface dialogInterface) {
                            dismissDialog(dialog, true);
                        }

                        private void handleClose(Dialog dialog, View view) {
                            dismissDialog(dialog, true);
                        }

                        // Shows the selection dialog before dismissing the prompt, and passes
                        // false so the activity stays alive to host the new dialog.
                        private void handleLeftClick(int resumePerfection, String onlineTime, GetUserResumePerfectionBean.AccessoryBean resumeAccessory, List<GetUserResumePerfectionBean.AccessoryBean> workCollection, Dialog dialog, View view) {
                            showResumeSelectionDialog(resumePerfection, onlineTime, resumeAccessory, workCollection);
                            dismissDialog(dialog, false);
                        }

                        // Opens the resume editor with request code -1, which asks for no result,
                        // and then finishes this activity.
                        private void handleRightClick(Dialog dialog, View view) {
                            EditUseCVInfoActivity.launchActivity(ResumeDeliverActivity.this, -1);
                            dismissDialog(dialog, true);
                        }
                    });
                } else {
                    showResumeSelectionDialog(resumePerfection, onlineTime, resumeAccessory, workCollection);
                }
            }

            // Errors already handled centrally are not toasted a second time; either way the
            // activity closes, because no dialog was shown.
            @Override
            public void onFail(int errorCode, String errorMsg, boolean isUnifiedHandled) {
                if (!isUnifiedHandled) {
                    ToastUtils.showToastShort(errorMsg);
                }
                dismissDialog(null, true);
            }
        });
    }

    private void openConversation() {
        Map<String, Object> map = RequestMapData.singleMap();
        map.put("PK_WPID", workPositionId);
        map.put("PK_EAID", "");
        requestData("NoahRecruit/OpenService/v1/WorkPositionConnect/UserGetIMConnect", map, UserGetIMConnectBean.class, false, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object object, String tag) {
                UserGetIMConnectBean userGetIMConnectBean = (UserGetIMConnectBean) object;
                if (userGetIMConnectBean != null && userGetIMConnectBean.getData() != null) {
                    if (userGetIMConnectBean.getData().getEnterprise() != null
                            && userGetIMConnectBean.getData().getUser() != null) {
                        if (userGetIMConnectBean.getData().getWorkPosition() != null) {
                            UserGetIMConnectBean.WorkPositionBean workPosition = userGetIMConnectBean.getData().getWorkPosition();
                            String temp = String.format(Locale.getDefault(), "您好，对您的%s岗位很感兴趣，请您看下我的简历，如果合适可以随时联系我，期待回复。", workPosition.getWorkPositionName());
                            CustomMsgUtil.sendPrivateMsg(userGetIMConnectBean.getData().getEnterprise().getIMConnectID(), temp, temp,
                                    GsonUtil.objToJson(userGetIMConnectBean.getData()), new CustomMsgUtil.CallbackAdapter() {
                                    });
                            ImUtil.tryCreateConnect(userGetIMConnectBean.getData(), () -> {
                            });
                        }

                    }
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg, boolean isUnifiedHandled) {
            }
        });
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("PK_UID", "");
        objectMap.put("PK_WPID", workPositionId);
        objectMap.put("PK_EAID", "");
        MobclickAgent.onEventObject(this, "job_detail_open_conversation", objectMap);
    }

    /**
     * Used for the job-detail launch, which has no connect bean: the IM connection for the
     * position is fetched first, then the chosen resume is sent over it. The analytics event at
     * the end is logged as soon as the request starts, whatever its outcome, with empty user and
     * enterprise ids.
     */
    private void connectAndDeliver(GetUserResumePerfectionBean.AccessoryBean accessory, Dialog dialog) {
        Map<String, Object> map = RequestMapData.singleMap();
        map.put("PK_WPID", workPositionId);
        map.put("PK_EAID", "");
        requestData("NoahRecruit/OpenService/v1/WorkPositionConnect/UserGetIMConnect", map, UserGetIMConnectBean.class, false, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object object, String tag) {
                UserGetIMConnectBean userGetIMConnectBean = (UserGetIMConnectBean) object;
                if (userGetIMConnectBean != null && userGetIMConnectBean.getData() != null) {
                    // Stores the fetched connection and copies its ids into the fields, because
                    // both send methods read imConnectId, userName and the other fields directly.
                    imConnectBean = userGetIMConnectBean.getData();
                    fillFromConnectBean();
                    if (accessory != null) {
                        // Accessory type 2 marks the online resume as chosen, and any other
                        // recorded type sends the attachment message; a null accessory also means
                        // online.
                        if (accessory.getAccessoryType() == 2) {
                            sendOnlineResume(dialog);
                        } else {
                            sendAttachmentResume(dialog, accessory.getId());
                        }
                    } else {
                        sendOnlineResume(dialog);
                    }
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg, boolean isUnifiedHandled) {

            }
        });
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("PK_UID", "");
        objectMap.put("PK_WPID", workPositionId);
        objectMap.put("PK_EAID", "");
        MobclickAgent.onEventObject(this, "job_detail_open_conversation", objectMap);
    }

    /**
     * Copies the ids out of imConnectBean the same way initUi does, and does nothing when the bean
     * is null.
     */
    private void fillFromConnectBean() {
        if (imConnectBean != null) {
            workPositionId = imConnectBean.getWorkPosition().getPK_WPID();
            enterpriseAccountId = imConnectBean.getEnterprise().getEnterpriseAccountID();
            userId = imConnectBean.getUser().getUserID();
            userName = imConnectBean.getUser().getName();
            imConnectId = imConnectBean.getEnterprise().getIMConnectID();
        }
    }

    /**
     * Picks the row icon from a URL or an extension by suffix matching, so a bare extension like
     * ".pdf" and a full URL ending in .pdf give the same result. Only ".JPEG" is also checked in
     * upper case, so for example "cv.PDF" falls through to the online-resume icon. An empty value,
     * which the online row passes on purpose, also gives that icon.
     */
    private void setFileIcon(ImageView iconIv, String url) {
        if (TextUtils.isEmpty(url)) {
            iconIv.setImageResource(R.mipmap.resume_online_icon);
            return;
        }
        if (url.endsWith(".pdf")) {
            iconIv.setImageResource(R.mipmap.resume_pdf_icon);
        } else if (url.endsWith(".doc") || url.endsWith(".docx")) {
            iconIv.setImageResource(R.mipmap.resume_word_icon);
        } else if (url.endsWith(".jpg") || url.endsWith(".jpeg") || url.endsWith(".JPEG")
                || url.endsWith(".png") || url.endsWith(".gif")) {
            iconIv.setImageResource(R.mipmap.resume_image_icon);
        } else {
            iconIv.setImageResource(R.mipmap.resume_online_icon);
        }
    }

    /**
     * Final dialog after a successful delivery or message; closing it in any way (key, cancel or
     * the close icon) finishes the activity.
     */
    private void showDeliverSuccessDialog() {
        DialogUtil.showBottomDialog(ResumeDeliverActivity.this, R.layout.user_resume_deliver_suc, false, new DialogUtil.BottomDialogProvider() {
            @Override
            public void onDialogShow(View dialogView, Dialog dialog) {
                dialog.setOnKeyListener((dialogInterface, keyCode, keyEvent) -> handleKey(dialog, dialogInterface, keyCode, keyEvent));
                dialog.setOnCancelListener(dialogInterface -> handleCancel(dialog, dialogInterface));
                ImageView closeIv = dialogView.findViewById(R.id.close_iv);
                closeIv.setOnClickListener(v -> handleClose(dialog, v));
            }

            private boolean handleKey(Dialog dialog, DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                dismissDialog(dialog, true);
                return false;
            }

            private void handleCancel(Dialog dialog, DialogInterface dialogInterface) {
                dismissDialog(dialog, true);
            }

            private void handleClose(Dialog dialog, View v) {
                dismissDialog(dialog, true);
            }

            @Override
            public void onDialogClosed(View dialogView, Dialog dialog) {
            }
        });
    }


    private void handleMessageStatus() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("MessageUId", StringUtil.emptyOther(messageUid, ""));
        hashMap.put("EnterpriseAccountID", StringUtil.emptyOther(imConnectBean.getEnterprise().getEnterpriseAccountID(), ""));
        hashMap.put("Status", StringUtil.emptyOther(replyStatus, ""));

        RequestApi.getInstance().postRequest("NoahRecruit/OpenService/V1/WorkPositionConnect/HandelMsg", hashMap, new RequestApi.CallbackData() {
            @Override
            public void fail(int errorCode, String msg, String path) {
                super.fail(errorCode, msg, path);

            }

            @Override
            public void success(Object object, String path) {
                super.success(object, path);
                BaseJsonBean baseJsonBean = (BaseJsonBean) object;


            }
        }, BaseJsonBean.class, "NoahRecruit/OpenService/V1/WorkPositionConnect/HandelMsg");
    }


    /**
     * Unchecks every selectable row so that exactly one can be checked afterwards. Each child of
     * the list is expected to have been inflated from user_resume_selection_item and so to contain
     * a checkedCTV.
     */
    private void clearChecked(CheckedTextView onlineCv, CheckedTextView attachmentCv, LinearLayout accessoryListLl) {
        if (onlineCv != null) {
            onlineCv.setChecked(false);
        }
        if (attachmentCv != null) {
            attachmentCv.setChecked(false);
        }
        if (accessoryListLl != null && accessoryListLl.getChildCount() > 0) {
            for (int i = 0; i < accessoryListLl.getChildCount(); i++) {
                View itemView = accessoryListLl.getChildAt(i);
                CheckedTextView checkedCTV = itemView.findViewById(R.id.checkedCTV);
                checkedCTV.setChecked(false);
            }
        }
    }

    /**
     * Builds the selection dialog with an online-resume row, an optional attachment row and up to
     * three work-collection rows. Each row checks itself through the select handlers, which record
     * the choice in the activity fields and in the attachment bean's accessory type for
     * confirmSelection to read.
     */
    private void showResumeSelectionDialog(int resumePerfection, String onlineTime, GetUserResumePerfectionBean.AccessoryBean resumeAccessory, List<GetUserResumePerfectionBean.AccessoryBean> workCollection) {
        DialogUtil.showBottomDialog(ResumeDeliverActivity.this, R.layout.user_resume_selection, false, new DialogUtil.BottomDialogProvider() {
            @Override
            public void onDialogShow(View dialogView, Dialog dialog) {
                dialog.setOnKeyListener((dialogInterface, keyCode, keyEvent) -> handleKey(dialog, dialogInterface, keyCode, keyEvent));
                dialog.setOnCancelListener(dialogInterface -> handleCancel(dialog, dialogInterface));
                TextView resumePerfectionTv = dialogView.findViewById(R.id.resume_perfection_tv);
                // The label before the number is 7 characters plus a space, so the span from 8 to
                // the end colors only the value; for 65 it colors "65%".
                SpannableString perfectionText = new SpannableString("当前简历完善度 " + resumePerfection + "%");
                perfectionText.setSpan(new ForegroundColorSpan(Color.parseColor("#FD7240")), 8, perfectionText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                resumePerfectionTv.setText(perfectionText);
                LinearLayout uploadAccessLl = dialogView.findViewById(R.id.uploadAccessLl);
                // Uploading an attachment goes through the resume editor, and the activity
                // finishes afterwards.
                uploadAccessLl.setOnClickListener(v -> handleUploadClick(dialog, v));
                View onlineInclude = dialogView.findViewById(R.id.onlineInclude);
                View resumeInclude = dialogView.findViewById(R.id.resumeInclude);
                LinearLayout artAccessoryListLl = dialogView.findViewById(R.id.artAccessoryListLl);
                CheckedTextView onlineCv = onlineInclude.findViewById(R.id.checkedCTV);
                CheckedTextView attachmentCv = resumeInclude.findViewById(R.id.checkedCTV);
                onlineCv.setVisibility(View.VISIBLE);
                onlineCv.setOnClickListener(view -> {
                    // 在线简历
                    onSelectOnline(onlineCv, attachmentCv, artAccessoryListLl, resumeAccessory, view);
                });
                // 设置被选中的
                resumeUrl = "";
                resumeName = "";
                // Clicking the online row at build time makes it the default choice: the URL and
                // name stay empty and the attachment's type becomes 2. The attachment's listener
                // is attached later and is not involved in this first click.
                onlineCv.performClick();
                ((RelativeLayout) onlineInclude.findViewById(R.id.itemRl)).setOnClickListener(v -> {
                    // A tap anywhere on the row is forwarded to its check box, so both places go
                    // through the same select handler.
                    onlineCv.performClick();
                });
                TextView onlineLeftTopTipTv = onlineInclude.findViewById(R.id.leftTopTipTv);
                // The tip is shown and the button reads as a call to complete the resume under 80
                // percent; otherwise the button offers to view the resume.
                onlineLeftTopTipTv.setVisibility(resumePerfection < 80 ? View.VISIBLE : View.GONE);
                LinearLayout rightBtnLl = onlineInclude.findViewById(R.id.rightBtnLl);
                TextView rightBtnTv = onlineInclude.findViewById(R.id.rightBtnTv);
                rightBtnTv.setText(resumePerfection < 80 ? "去完善" : "查看");
                rightBtnTv.setTextColor(Color.parseColor("#FD7240"));
                rightBtnLl.setOnClickListener(view -> handleOnlineEditClick(dialog, view));
                ((TextView) onlineInclude.findViewById(R.id.nameTv)).setText("在线简历");
                ((TextView) onlineInclude.findViewById(R.id.resumeUpdateTv)).setText(onlineTime);

                ImageView iconIv2 = onlineInclude.findViewById(R.id.iconIv);
                // An empty value makes setFileIcon show the online-resume icon.
                setFileIcon(iconIv2, "");

                // The attachment row exists only when the server returned an attachment resume;
                // otherwise it is hidden and never gets a click listener.
                if (resumeAccessory != null) {
                    resumeInclude.setVisibility(View.VISIBLE);
                    attachmentCv.setOnClickListener(view -> {
                        // 附件简历
                        selectAttachment(resumeAccessory, onlineCv, attachmentCv, artAccessoryListLl, view);
                    });
                    ((RelativeLayout) resumeInclude.findViewById(R.id.itemRl)).setOnClickListener(v -> {
                        attachmentCv.performClick();
                    });
                    rightBtnLl = resumeInclude.findViewById(R.id.rightBtnLl);
                    rightBtnTv = resumeInclude.findViewById(R.id.rightBtnTv);
                    rightBtnTv.setVisibility(View.VISIBLE);
                    rightBtnTv.setText("预览");
                    rightBtnTv.setTextColor(Color.parseColor("#999999"));
                    rightBtnLl.setOnClickListener(view -> previewAttachment(resumeAccessory, dialog, view));
                    ((TextView) resumeInclude.findViewById(R.id.nameTv)).setText(resumeAccessory.getName());
                    ((TextView) resumeInclude.findViewById(R.id.resumeUpdateTv)).setText(resumeAccessory.getCreatTime());
                    ImageView iconIv = resumeInclude.findViewById(R.id.iconIv);
                    setFileIcon(iconIv, resumeAccessory.getExtension());
                } else {
                    resumeInclude.setVisibility(View.GONE);
                }
                // Removes any rows left in the container before adding the work-collection rows,
                // so rows are not duplicated.
                artAccessoryListLl.removeAllViews();
                if (workCollection == null || workCollection.isEmpty()) {
                    artAccessoryListLl.setVisibility(View.GONE);
                } else {
                    artAccessoryListLl.setVisibility(View.VISIBLE);
                    // At most the first three entries are shown, and null entries are skipped but
                    // still count toward the three; with five entries where entry 1 is null, only
                    // entries 0 and 2 appear.
                    for (int i = 0, length = Math.min(3, workCollection.size()); i < length; i++) {
                        GetUserResumePerfectionBean.AccessoryBean accessoryBean = workCollection.get(i);
                        if (accessoryBean == null) {
                            continue;
                        }
                        View itemRootView = LayoutInflater.from(ResumeDeliverActivity.this).inflate(R.layout.user_resume_selection_item, artAccessoryListLl, false);
                        CheckedTextView checkedCTV = itemRootView.findViewById(R.id.checkedCTV);
                        // Each lambda captures its own accessoryBean and checkedCTV, so a click
                        // records exactly that row's file.
                        checkedCTV.setOnClickListener(view -> {
                            // 选择artAccessoryListLl中的值
                            selectResumeItem(accessoryBean, onlineCv, attachmentCv, artAccessoryListLl, checkedCTV, resumeAccessory, view);
                        });
                        ((RelativeLayout) itemRootView.findViewById(R.id.itemRl)).setOnClickListener(v -> {
                            checkedCTV.performClick();
                        });
                        artAccessoryListLl.addView(itemRootView);
                        LinearLayout rightBtnLl2 = itemRootView.findViewById(R.id.rightBtnLl);
                        TextView rightBtnTv2 = itemRootView.findViewById(R.id.rightBtnTv);
                        rightBtnTv2.setVisibility(View.VISIBLE);
                        rightBtnTv2.setText("预览");
                        rightBtnTv2.setTextColor(Color.parseColor("#999999"));
                        rightBtnLl2.setOnClickListener(view -> previewListItem(accessoryBean, dialog, view));
                        ((TextView) itemRootView.findViewById(R.id.nameTv)).setText(accessoryBean.getName());
                        ((TextView) itemRootView.findViewById(R.id.resumeUpdateTv)).setText(accessoryBean.getCreatTime());
                        ImageView itemIconIv = itemRootView.findViewById(R.id.iconIv);
                        setFileIcon(itemIconIv, accessoryBean.getExtension());
                    }
                }
                TextView confirmBtn = dialogView.findViewById(R.id.confirmBtn);
                // The attachment bean is passed as the selection record, because its accessory
                // type reflects whichever row was checked last.
                confirmBtn.setOnClickListener(v -> confirmSelection(resumeAccessory, resumePerfection, dialog, v));
            }

            /**
             * 在线简历选中
             */
            public void onSelectOnline(CheckedTextView onlineCv, CheckedTextView attachmentCv, LinearLayout artAccessoryListLl, GetUserResumePerfectionBean.AccessoryBean resumeAccessory, View view) {
                selectOnlineResume(onlineCv, attachmentCv, artAccessoryListLl, resumeAccessory, view);
            }

            // Same behaviour as the prompt's key handler: any key closes the dialog and finishes
            // the activity.
            private boolean handleKey(Dialog dialog, DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                dismissDialog(dialog, true);
                return false;
            }

            private void handleCancel(Dialog dialog, DialogInterface dialogInterface) {
                dismissDialog(dialog, true);
            }

            // Opens the file preview and finishes this activity, so the delivery flow has to be
            // started again after previewing.
            private void previewListItem(GetUserResumePerfectionBean.AccessoryBean accessoryBean, Dialog dialog, View view) {
                DocPreviewActivity2.launchActivity(ResumeDeliverActivity.this, -1, false, accessoryBean.getUrl(), accessoryBean.getName());
                dismissDialog(dialog, true);
            }

            // Starts the delivery request when a position id exists and the name and URL are set.
            // Then, independently, sends the resume over IM: through connectAndDeliver for the
            // job-detail launch, otherwise directly with the ids from the launch bean.
            private void confirmSelection(GetUserResumePerfectionBean.AccessoryBean selectedAccessory, int resumePerfection, Dialog dialog, View view) {
                if (!TextUtils.isEmpty(workPositionId) && resumeUrl != null && resumeName != null) {
                    boolean isOnline;
                    String userResumeAccessoryID;
                    // With no attachment bean the choice cannot be recorded in it, so the delivery
                    // is treated as online whichever row is checked.
                    if (selectedAccessory == null) {
                        userResumeAccessoryID = "";
                        isOnline = true;
                    } else {
                        isOnline = selectedAccessory.getAccessoryType() == 2;
                        // Type 1 means a work-collection row was picked, so its stored id is sent;
                        // type 0 sends the attachment's own id; for type 2 deliverResume ignores
                        // the id.
                        userResumeAccessoryID = selectedAccessory.getAccessoryType() == 1 ? workCollectionId : selectedAccessory.getId();
                    }
                    deliverResume(resumePerfection, dialog, workPositionId, resumeName, resumeUrl, userResumeAccessoryID, isOnline);
                    // The selection dialog is closed without finishing, because the delivery
                    // callbacks still need the activity to show their dialogs.
                    dismissDialog(dialog, false);
                }
                if (fromJobDetail) {
                    connectAndDeliver(selectedAccessory, dialog);
                } else {
                    if (selectedAccessory != null) {
                        // 附件  ｜ 在线
                        if (selectedAccessory.getAccessoryType() == 2) {
                            sendOnlineResume(dialog);
                        } else {
                            sendAttachmentResume(dialog, selectedAccessory.getId());
                        }
                    } else {
                        sendOnlineResume(dialog);
                    }
                }
            }

            private void handleUploadClick(Dialog dialog, View view) {
                EditUseCVInfoActivity.launchActivity(ResumeDeliverActivity.this, -1);
                dismissDialog(dialog, true);
            }

            /**
             * 在线简历选中
             */
            private void selectOnlineResume(CheckedTextView onlineCv, CheckedTextView attachmentCv, LinearLayout artAccessoryListLl, GetUserResumePerfectionBean.AccessoryBean resumeAccessory, View view) {
                resumeUrl = "";
                resumeName = "";
                // 设置被选中的
                clearChecked(onlineCv, attachmentCv, artAccessoryListLl);
                onlineCv.setChecked(true);
                if (resumeAccessory != null) {
                    resumeAccessory.setAccessoryType(2);
                }
            }

            private void handleOnlineEditClick(Dialog dialog, View view) {
                EditUseCVInfoActivity.launchActivity(ResumeDeliverActivity.this, -1);
                dismissDialog(dialog, true);
            }

            /**
             * 选中附件简历
             */
            private void selectAttachment(GetUserResumePerfectionBean.AccessoryBean resumeAccessory, CheckedTextView onlineCv, CheckedTextView attachmentCv, LinearLayout artAccessoryListLl, View view) {
                resumeUrl = resumeAccessory.getUrl();
                resumeName = resumeAccessory.getName();

                // 设置被选中的
                clearChecked(onlineCv, attachmentCv, artAccessoryListLl);
                attachmentCv.setChecked(true);
                resumeAccessory.setAccessoryType(0);
            }

            // Opens a preview of the attachment resume and then finishes this activity.
            private void previewAttachment(GetUserResumePerfectionBean.AccessoryBean resumeAccessory, Dialog dialog, View view) {
                DocPreviewActivity2.launchActivity(ResumeDeliverActivity.this, -1, false, resumeAccessory.getUrl(), resumeAccessory.getName());
                dismissDialog(dialog, true);
            }

            // Records the row's URL, id and name and marks type 1 on the attachment bean, so
            // confirmSelection sends workCollectionId as the accessory id.
            private void selectResumeItem(GetUserResumePerfectionBean.AccessoryBean accessoryBean, CheckedTextView onlineCv, CheckedTextView attachmentCv, LinearLayout artAccessoryListLl, CheckedTextView checkedCTV2, GetUserResumePerfectionBean.AccessoryBean resumeAccessory, View view) {
                // 设置被选中的
                resumeUrl = accessoryBean.getUrl();
                workCollectionId = accessoryBean.getId();
                resumeName = accessoryBean.getName();

                clearChecked(onlineCv, attachmentCv, artAccessoryListLl);
                checkedCTV2.setChecked(true);
                if (resumeAccessory != null) {
                    resumeAccessory.setAccessoryType(1);
                }
            }

            @Override
            public void onDialogClosed(View dialogView, Dialog dialog) {
            }
        });
    }

    /**
     * Posts the delivery for the position together with the resume URL. The accessory id is
     * blanked for the online resume, and a null id is replaced by an empty string (through
     * StringUtil.emptyOther) for file resumes.
     */
    private void deliverResume(int resumePerfection, Dialog dialog, String pkwpid, String resumeName, String resumeUrl, String userResumeAccessoryID, boolean isOnline) {
        Map<String, Object> map = new HashMap<>();
        map.put("PK_WPID", pkwpid);
        map.put("DeliverFrom", 4);
        map.put("DeliverType", 0);
        if (isOnline) {
            map.put("UserResumeAccessoryID", "");
        } else {
            map.put("UserResumeAccessoryID", StringUtil.emptyOther(userResumeAccessoryID,""));
        }
        map.put("ResumeUrl", resumeUrl);
        requestData("NoahRecruit/OpenService/v1/WorkPositionDelivery/Deliver", map, AccessoryResumeBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object object, String tag) {
                // Shows the success dialog, then lets ResumeDeliverHelper handle the red-package
                // part of the response; its callback closes the selection dialog and finishes the
                // activity.
                showDeliverSuccessDialog();
                AccessoryResumeBean accessoryResumeBean = (AccessoryResumeBean) object;
                ResumeDeliverHelper.deliverRedPackage(ResumeDeliverActivity.this, accessoryResumeBean, () -> closeDialog(dialog));
            }

            @Override
            public void onFail(int errorCode, String errorMsg, boolean isUnifiedHandled) {
                // A failed delivery closes everything, and shows a toast only when the error was
                // not already handled centrally.
                dismissDialog(dialog, true);
                if (!isUnifiedHandled) {
                    ToastUtils.showToastShort(errorMsg);
                }
            }

            private void closeDialog(Dialog dialog) {
                dismissDialog(dialog, true);
            }
        });
    }

    /**
     * Central exit point: it dismisses the dialog only if it is still showing, so repeated calls
     * are harmless, and finishFlag decides whether the activity ends as well.
     */
    private void dismissDialog(Dialog dialog, boolean finishFlag) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (finishFlag) {
            finish();
        }
    }

    /**
     * Sends the chosen file's name and URL as a resume message to imConnectId. The IM connection
     * is created right after the send starts and does not wait for its result.
     */
    private void sendAttachmentResume(Dialog dialog, String accessoryID) {
        UserResumeBean resumeBean = new UserResumeBean();
        resumeBean.setUserID(enterpriseAccountId);
        resumeBean.setUserName(userName);
        resumeBean.setResumeName(resumeName);
        resumeBean.setAttachment(resumeUrl);
        String jsonResumeMsg = GsonUtil.objToJson(resumeBean);
        CustomMsgUtil.sendResumeMsg(imConnectId, jsonResumeMsg, null, null, new CustomMsgUtil.CallbackAdapter() {
            @Override
            public void onError(Message message, RongIMClient.ErrorCode e) {
                super.onError(message, e);
                // A failed send closes the dialog and the activity and tells the user that the
                // attachment could not be sent.
                dismissDialog(dialog, true);
                ToastUtils.showToastShort("附件简历发送失败！");
            }

            @Override
            public void onSuccess(Message message) {
                super.onSuccess(message);
                showDeliverSuccessDialog();
                // Only the reply-to-HR flow posts the event, with the file URL and the system
                // flag.
                if (replyHrGetResume) {
                    EventBus.getDefault().post(new UserReplyHrGetSendResumeSucEvent("附件简历", resumeUrl,systemGetResume));
                }
            }
        });
        if (imConnectBean != null) {
            ImUtil.tryCreateConnect(imConnectBean, () -> {
            });
        }
    }

    /**
     * Sends an online-resume message that identifies the user by userId and userName. The
     * connection is created afterwards in the same way as for attachments.
     */
    private void sendOnlineResume(Dialog dialog) {
        UserResumeBean resumeBean = new UserResumeBean();
        resumeBean.setUserID(userId);
        resumeBean.setUserName(userName);
        String jsonResumeMsg = GsonUtil.objToJson(resumeBean);
        CustomMsgUtil.sendOnlineResumeMsg(imConnectId, jsonResumeMsg, null, null, new CustomMsgUtil.CallbackAdapter() {
            @Override
            public void onError(Message message, RongIMClient.ErrorCode e) {
                super.onError(message, e);
                dismissDialog(dialog, true);
                ToastUtils.showToastShort("在线简历发送失败！");
            }

            @Override
            public void onSuccess(Message message) {
                super.onSuccess(message);
                showDeliverSuccessDialog();
                if (replyHrGetResume) {
                    // For online resumes the event carries userId where the attachment flow passes
                    // the file URL.
                    EventBus.getDefault().post(new UserReplyHrGetSendResumeSucEvent("在线简历", userId,systemGetResume));
                }
            }
        });
        if (imConnectBean != null) {
            ImUtil.tryCreateConnect(imConnectBean, () -> {
            });
        }
    }
}
