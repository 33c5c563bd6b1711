/*
 * Runs a one-to-one chat screen between a job seeker and an enterprise on top of the RongIM
 * conversation UI, with a top bar of actions: share a phone number, add to a talent pool, send or
 * request a resume, and mark as unsuitable. starConversationActivity packs the connection data
 * into a bundle for RongIM, and initUi reads it back from the intent, starts a refresh of that
 * data and places the chat fragment. Each action either opens a confirm dialog whose listener is
 * handed this activity, or posts a request whose result comes back to onRequestSuccess, matched by
 * URL. The imConnectBean field is the state most of these paths read, and they check it for null
 * before use.
 */
package cn.telveza.recruit.im.custom;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.bean.AccessoryResumeBean;
import cn.telveza.recruit.bean.BaseJsonBean;
import cn.telveza.recruit.bean.circle.UpLoadCircleBean;
import cn.telveza.recruit.bean.company.TalenLiraryListBean;
import cn.telveza.recruit.bean.job.UserGetIMConnectBean;
import cn.telveza.recruit.event.CompanyWorkPositionReject;
import cn.telveza.recruit.event.NormalWorkPositionReject;
import cn.telveza.recruit.event.WelcomeMessageReceivedEvent;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.util.GsonUtil;
import cn.telveza.recruit.util.ImageUtill;
import cn.telveza.recruit.util.LogUtil;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.wigt.SaveUserData;
import cn.telveza.recruit.wigt.dialog.DialogUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CustomConversationActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Filled by ButterKnife.bind in initUi; they stay null until then, so any code touching them
     * must run after that call.
     */
    @BindView(R.id.chat_top_phone_rl)
    RelativeLayout    chatTopPhoneRl;     //拨打电话
    @BindView(R.id.hide_add_talents_lib_space)
    Space             hideAddTalentsLibSpace; //"加人才库"的占位控件，求职者端隐藏
    @BindView(R.id.chat_top_add_rl)
    RelativeLayout    chatTopAddRl;       //加人才库
    @BindView(R.id.chat_top_send_rl)
    RelativeLayout    chatTopSendRl;      //发送/请求简历
    @BindView(R.id.attached_resume_tv)
    TextView          attachedResumeTv; //附件简历
    @BindView(R.id.chat_top_reject_rl)
    RelativeLayout    chatTopRejectRl;  //不合适

    /**
     * Connection data (user, enterprise, work position) read from the launching intent; it may be
     * null, which is why most handlers check it first.
     */
    UserGetIMConnectBean imConnectBean;


    /**
     * Both values come from the "title" and "targetId" query parameters of the intent's data Uri
     * and stay null when the intent has no Uri.
     */
    private String                         conversationTitle;
    private String                         targetId;
    /**
     * Defaults to "word"; uploadResumeFile overwrites it only for pdf, doc or docx paths, so any
     * other extension keeps whatever value it already had.
     */
    String                                 accessoryType      = "word";
    List<UpLoadCircleBean.DataBean>        uploadedImageList = new ArrayList<>();
    private boolean                        fromChatList;
    /**
     * True only when the launcher asked for it and no "chat_fragment" survived a recreation; it is
     * handed to the chat fragment.
     */
    private boolean                        firstConnect;
    boolean                                isSendResume       = false;
    boolean                                isOpenClick        = false;


    /**
     * Chooses the chat partner from the current role: role 2 is the enterprise side
     * (refreshUserGetIMConnectBean uses the enterprise endpoint for it), so it opens a chat with
     * the job seeker's IM ID and name, and every other role opens a chat with the enterprise's IM
     * ID and name.
     */
    public static void starConversationActivity(Context context, UserGetIMConnectBean connectBean, boolean isFromChatList, boolean isFirstConnect) {
        Conversation.ConversationType conversationType = Conversation.ConversationType.PRIVATE;

        String targetId, title;
        int currentUserRole = SaveUserData.getInstance().getCurrentUserRole();
        if (currentUserRole == 2) {
            targetId = connectBean.getData().getUser().getIMConnectID();
            title = connectBean.getData().getUser().getName();
        } else {
            targetId = connectBean.getData().getEnterprise().getIMConnectID();
            title = connectBean.getData().getEnterprise().getName();
        }

        Bundle           bundle;
        bundle = new Bundle();
        // These keys match the ones initFromIntent reads back; renaming one side silently drops
        // the value there.
        bundle.putSerializable("get_im_connect_bean", connectBean);
        bundle.putSerializable("is_from_chat_list", isFromChatList);
        bundle.putSerializable("first_connect", isFirstConnect);

        RongIM.getInstance().startConversation(context, conversationType, targetId, title, bundle);
    }

    /**
     * Can return null when the activity was started without connection data.
     */
    public UserGetIMConnectBean getIMConnectBean() {
        return imConnectBean;
    }

    @Override
    protected void initUi() {
        // Binding has to come before initFromIntent, because that method ends with initTopTab,
        // which sets listeners and visibility on the bound views.
        ButterKnife.bind(this);
        initFromIntent();
        setTitleAndBack(conversationTitle);
    }

    /**
     * Only the enterprise side (isHr) sees the "add to talent pool" button and its spacer, and the
     * send button reads "request resume"; job seekers get "send resume".
     */
    private void initTopTab() {
        chatTopPhoneRl.setOnClickListener(this);
        chatTopAddRl.setOnClickListener(this);
        chatTopSendRl.setOnClickListener(this);
        chatTopRejectRl.setOnClickListener(this);

        if (isHr) {
            hideAddTalentsLibSpace.setVisibility(View.VISIBLE);
            chatTopAddRl.setVisibility(View.VISIBLE);
            attachedResumeTv.setText("请求简历");
        } else {
            hideAddTalentsLibSpace.setVisibility(View.GONE);
            chatTopAddRl.setVisibility(View.GONE);
            attachedResumeTv.setText("发简历");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_custom_conversation_layout;
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.chat_top_phone_rl:
                if (imConnectBean != null) {
                    // A connect status of -1 blocks phone sharing with a toast, which says both
                    // sides must have replied first.
                    if (imConnectBean.getData().getWorkPosition().getConnectStatus() == -1) {
                        ToastUtils.showToastShort("双方回复后才可以发送电话");
                        return;
                    }
                    String phone, IMConnectID;
                    // The enterprise sends its own contact phone to the user's IM ID, and a job
                    // seeker sends the user phone to the enterprise's IM ID; the actual send
                    // happens in the dialog listener after confirmation.
                    if (isHr) {
                        phone = imConnectBean.getData().getEnterprise().getContactPhone();
                        IMConnectID = imConnectBean.getData().getUser().getIMConnectID();
                    } else {
                        phone = imConnectBean.getData().getUser().getContactPhone();
                        IMConnectID = imConnectBean.getData().getEnterprise().getIMConnectID();
                    }
                    DialogUtil.showTwoBtnDialog(CustomConversationActivity.this, "", "确认要发送手机号给对方吗？", "取消", "确定", new PhoneContactDialogListener(CustomConversationActivity.this, IMConnectID, phone));
                }
                break;
            case R.id.chat_top_add_rl:
                if (isHr) {
                    // Only fetches the pool list; the pick dialog and the transfer request follow
                    // in the GetTalentPoolList case of onRequestSuccess.
                    requestData("https://openapi.recruit.example/NoahTalentPool/OpenService/v1/TalentPool/GetTalentPoolList", RequestMapData.getBigListMap(), TalenLiraryListBean.class, "");
                }
                break;
            case R.id.chat_top_send_rl:

                if (isHr) {
                    DialogUtil.showTwoBtnDialog(CustomConversationActivity.this, "", "需要求职者发送附件简历？", "取消", "确定", new CancelDialogListener(CustomConversationActivity.this));
                } else {

                    // Job seeker path: with no attachment on record it offers upload or online
                    // resume; with a Map attachment it asks to confirm sending it; any other type
                    // only gets a debug-build toast.
                    if (imConnectBean != null && imConnectBean.getData() != null && imConnectBean.getData().getEnterprise() != null && imConnectBean.getData().getUser() != null) {
                        Object accessory = imConnectBean.getData().getUser().getAccessory();
                        if (accessory == null) {
                            showAttachmentDialog(imConnectBean);
                        } else {
                            if (accessory instanceof Map) {
                                confirmSendAccessory((Map<String, Object>) accessory);
                            } else {
                                ToastUtils.showToastShortOnlyDebug("附件简历accessory不是map对象（只在测试包弹）");
                            }
                        }
                    }
                }
                break;

            case R.id.chat_top_reject_rl:
                if (imConnectBean != null) {
                    // The enterprise reports the user account ID plus position ID, and a job
                    // seeker reports only the position ID; each success case in onRequestSuccess
                    // then posts its own reject event.
                    if (isHr) {
                        //企业端标记不合适
                        markWorkPositionUnfitByEnterprise(imConnectBean.getData().getUser().getUserAccountID(), imConnectBean.getData().getWorkPosition().getPK_WPID());
                    } else {
                        markUserUnfit(imConnectBean.getData().getWorkPosition().getPK_WPID());
                    }
                }


                break;
            default:
                break;
        }
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Company users get the green theme and status bar; all other users get the white ones.
        if (SaveUserData.getInstance().isCompanyUser()) {
            setTheme(R.style.baseGreenAppTheme);
            setStatusBarMainGreen();
        } else {
            setTheme(R.style.baseWhiteAppTheme);
            setStatusBarWhite();
        }
    }

    @Override
    protected void onRequestFail(String url, String msgInfo) {
        super.onRequestFail(url, msgInfo);
        // Shows the server's message for any failed request from this screen, whichever URL it
        // was.
        Toast.makeText(mContext, msgInfo, Toast.LENGTH_SHORT).show();

    }

    @Override
    protected boolean openEventBus() {
        // Returning true opts this activity into EventBus, which the welcome-message handler below
        // needs in order to fire.
        return true;
    }

    @Override
    protected void onRequestSuccess(Object result, String url) {
        // Dispatch is by exact URL string, so each case must match the URL passed to requestData
        // character for character or its result is ignored.
        switch (url) {
            case "https://openapi.recruit.example/NoahRecruit/OpenService/v1/WorkPositionConnect/UserUnconformity": //用户不合适
                BaseJsonBean baseJsonBean = (BaseJsonBean) result;
                if (baseJsonBean != null) {
                    ToastUtils.showToastShort("已标记为不合适");
                    // imConnectBean is dereferenced without a check here; this is safe only
                    // because markUserUnfit is called solely from a branch that already checked
                    // it.
                    EventBus.getDefault().post(new NormalWorkPositionReject(imConnectBean.getData().getWorkPosition().getPK_WPID(), imConnectBean.getData().getEnterprise().getEnterpriseID(), imConnectBean.getData().getEnterprise().getEnterpriseAccountID()));
                }
                break;
            case "https://openapi.recruit.example/NoahRecruit/OpenService/v1/WorkPositionConnect/EnterpriseUnconformity": //企业不合适
                BaseJsonBean baseJsonBean2 = (BaseJsonBean) result;
                if (baseJsonBean2 != null) {
                    ToastUtils.showToastShort("已标记为不合适");
                    EventBus.getDefault().post(new CompanyWorkPositionReject(imConnectBean.getData().getWorkPosition().getPK_WPID(), imConnectBean.getData().getUser().getUserID(), imConnectBean.getData().getUser().getUserAccountID()));
                }
                break;
            case "https://openapi.recruit.example/NoahRecruit/OpenService/v1/WorkPositionDelivery/Deliver": //投递职位
                // Only the job seeker side reacts; on success it sends a fixed text message to the
                // enterprise's IM ID, with the connection bean as JSON in the extra field.
                if (!isHr) {
                    ToastUtils.showToastShort("投递成功");
                    //给hr发条消息
                    if (imConnectBean != null && imConnectBean.getData() != null && imConnectBean.getData().getEnterprise() != null) {
                        String content = "您好，我已发送简历，您可以在个人中心--投递查看";
                        CustomMsgUtil.sendPrivateMsg(imConnectBean.getData().getEnterprise().getIMConnectID(), content, content, GsonUtil.toJson(imConnectBean), new ConversationSendCallbackAdapter(CustomConversationActivity.this));
                    }
                }
                break;
            case "https://openapi.recruit.example/NoahRecruit/OpenService/v1/WorkPositionConnect/SendResume": //发送简历给企业
                ToastUtils.showToastShort("发送成功");
                if (imConnectBean != null && imConnectBean.getData() != null && imConnectBean.getData().getUser() != null) {
                    Map<String, Object> accessoryObject = (Map<String, Object>) imConnectBean.getData().getUser().getAccessory();
                    if (accessoryObject != null) {


                        // The attachment name is put into the message; for an AccessoryName of
                        // "cv.pdf" the text names 《cv.pdf》 as sent to the mailbox.
                        String text = "附件简历《" + accessoryObject.get("AccessoryName") + "》已发送至您的邮箱，请查看";
                        CustomMsgUtil.sendPrivateMsg(imConnectBean.getData().getEnterprise().getIMConnectID(), text, text, GsonUtil.toJson(imConnectBean), new ConversationFileCallbackAdapter(this));
                    }
                }
                break;
            case "https://openapi.recruit.example/NoahTalentPool/OpenService/v1/TalentPool/GetTalentPoolList": //获取人才库列表
                TalenLiraryListBean listBean = ((TalenLiraryListBean) result);
                // Null or empty rows lead to the "no talent pool set" toast; otherwise the chosen
                // pool ID is sent with the chat user's UserID to TransferTalentPoolResume.
                if (listBean != null && listBean.getData() != null && listBean.getData().getRows() != null && !listBean.getData().getRows().isEmpty()) {
                    //显示dialog选择要添加到的人才库
                    DialogUtil.showChooseLibraryDialog(mContext, listBean, pkTpid -> {
                        Map<String, Object> maps = RequestMapData.singleMap();
                        maps.put("UserID", imConnectBean.getData().getUser().getUserID());
                        maps.put("PK_TPID", pkTpid);
                        requestData("https://openapi.recruit.example/NoahTalentPool/OpenService/v1/TalentPoolResume/TransferTalentPoolResume", maps, BaseJsonBean.class, "");
                    });
                } else {
                    ToastUtils.showToastShort("未设置人才库");
                }

                break;
            case "https://openapi.recruit.example/NoahTalentPool/OpenService/v1/TalentPoolResume/TransferTalentPoolResume": //人才库加人
                ToastUtils.showToastLong("添加成功");
                break;

            // Once the attachment record is saved, the position is delivered (whose success
            // messages the enterprise) and the connection data is re-fetched so it reflects the
            // new attachment.
            case "https://openapi.recruit.example/NoahAccredit/OpenService/V1/PersonalUser/UploadResumeAccessory":  //附件简历上传, 得到上传url后调用这个接口通知后台
                ToastUtils.showToastShort("简历已上传");
                deliverResume(imConnectBean);
                refreshUserGetIMConnectBean();
                break;
            default:
                break;
        }
    }

    /**
     * 监听 welcome 消息的接收事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWelcomeMessageReceivedEvent(WelcomeMessageReceivedEvent event) {
        // A welcome message changes the connection state on the server, so the local copy is
        // fetched again.
        refreshUserGetIMConnectBean();
    }


    /**
     * 获取最新的 im 聊天数据
     */
    public void refreshUserGetIMConnectBean() {
        // Nothing to refresh without a position ID to send.
        if (imConnectBean == null) {
            return;
        }
        Map<String, Object> map = RequestMapData.singleMap();
        map.put("PK_WPID", imConnectBean.getData().getWorkPosition().getPK_WPID());
        String url = "";
        // Role 1 sends only PK_WPID to the user endpoint; role 2 also sends the user's ID as
        // PK_UID to the enterprise endpoint; any other role leaves url empty and no request is
        // made.
        if (SaveUserData.getInstance().getCurrentUserRole() == 1) {
            url = "https://openapi.recruit.example/NoahRecruit/OpenService/v1/WorkPositionConnect/UserGetIMConnect";
        } else if (SaveUserData.getInstance().getCurrentUserRole() == 2) {
            map.put("PK_UID", imConnectBean.getData().getUser().getUserID());
            url = "https://openapi.recruit.example/NoahRecruit/OpenService/v1/WorkPositionConnect/EnterpriseGetIMConnect";
        }
        if (!TextUtils.isEmpty(url)) {
            // The response goes to ConnectInfoCallback, not to onRequestSuccess, and the URL
            // doubles as the request tag.
            RequestApi.getInstance().postRequest(url, map, new ConnectInfoCallback(this), UserGetIMConnectBean.class, url);
        }
    }

    /**
     * 从activity启动项中读取im聊天数据
     * 然后显示聊天对话框fragment
     */
    private void initFromIntent() {
        Intent intent = getIntent();
        if (intent != null) {

            imConnectBean = (UserGetIMConnectBean) intent.getSerializableExtra("get_im_connect_bean");
            fromChatList = intent.getBooleanExtra("is_from_chat_list", false);
            // A chat fragment kept from before a recreation has already sent the welcome message.
            firstConnect = intent.getBooleanExtra("first_connect", false)
                    && getSupportFragmentManager().findFragmentByTag("chat_fragment") == null;

            Uri dataUri = intent.getData();
            if (dataUri != null) {
                conversationTitle = dataUri.getQueryParameter("title");

                targetId = dataUri.getQueryParameter("targetId");
            }
            // The refresh is asynchronous, so the fragment shown next still gets the bean from the
            // intent, not the refreshed one.
            refreshUserGetIMConnectBean();

            // A null bean still shows the chat fragment, but with no arguments and no read receipt
            // sent.
            if (imConnectBean != null) {
                showConversationFragment(imConnectBean, firstConnect);
            } else {
                showConversationFragment(null, firstConnect);
            }
        }

        LogUtil.i("custom_conversation", firstConnect ? "========> 第一次唠嗑" : "========> 第n次唠嗑");

        // Runs even when the intent is null, so the top bar is always wired up.
        initTopTab();
    }

    private void showConversationFragment(UserGetIMConnectBean connectBean, boolean isFirstConnect) {
        // A new fragment replaces whatever sits in the container; the "chat_fragment" tag is what
        // initFromIntent looks up to detect a kept fragment.
        Fragment fragment = new CustomConversationFragment();

        Bundle bundle = new Bundle();
        if (connectBean != null) {
            bundle.putSerializable("user_get_im_connect_bean", connectBean);
            bundle.putBoolean("first_connect", isFirstConnect);

            fragment.setArguments(bundle);

            // The receipt goes to the other party: a normal user acknowledges the enterprise's IM
            // ID, anyone else the user's IM ID.
            if (SaveUserData.getInstance().isNormalUser()) {
                sendReadReceipt(connectBean.getData().getEnterprise().getIMConnectID());
            } else {
                sendReadReceipt(connectBean.getData().getUser().getIMConnectID());
            }
        }

        getSupportFragmentManager().beginTransaction().replace(R.id.chat_fragment_container, fragment, "chat_fragment")
                .commitAllowingStateLoss();
    }

    private void markUserUnfit(String workPostionId) {
        Map<String, Object> map = RequestMapData.singleMap();
        map.put("PK_WPID", workPostionId);
        requestData("https://openapi.recruit.example/NoahRecruit/OpenService/v1/WorkPositionConnect/UserUnconformity", map, BaseJsonBean.class, "");
    }

    private void sendReadReceipt(String targetId) {
        long timestamp = System.currentTimeMillis();
        // Marks messages up to the current time as read; the null callback means success or
        // failure is not observed.
        RongIMClient.getInstance().sendReadReceiptMessage(Conversation.ConversationType.PRIVATE, targetId, timestamp, null);
    }

    void deliverResume(UserGetIMConnectBean connectBean) {
        // Without a work position there is nothing to deliver, so the call is skipped silently.
        if (connectBean != null && connectBean.getData() != null && connectBean.getData().getWorkPosition() != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("PK_WPID", connectBean.getData().getWorkPosition().getPK_WPID());
            map.put("DeliverFrom", 2);
            map.put("DeliverType", 1);
            map.put("UserResumeAccessoryID", "");
            // The response is parsed as AccessoryResumeBean; the Deliver case in onRequestSuccess
            // handles success.
            requestData("https://openapi.recruit.example/NoahRecruit/OpenService/v1/WorkPositionDelivery/Deliver", map, AccessoryResumeBean.class, "");
        }
    }

    private void showAttachmentDialog(UserGetIMConnectBean connectBean) {
        // The listener gets the bean so it can act on either choice: uploading an attachment or
        // sending the online resume.
        DialogUtil.showTwoBtnDialog(this, "您还未上传附件简历", "您可以发送在线简历或上传附件简历", "上传附件简历", "发送在线简历", new ResumeSelectDialogListener(this, connectBean));

    }

    private void confirmSendAccessory(Map<String, Object> accessoryObject) {
        DialogUtil.showTwoBtnDialog(this, "", "确认要发送附件简历吗？", "取消", "确定", new SendResumeDialogListener(this, accessoryObject));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled, and only request code 3 (a picked resume file);
        // other codes are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 3: //选择了本地简历文件
                    handlePickedFile(data);
                    break;
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void handlePickedFile(Intent data) {
        // data is used without a null check, relying on a RESULT_OK pick result to carry the
        // chosen file's Uri.
        Uri uri = data.getData();

        // The content Uri is turned into a file-system path so it can be uploaded by path as a
        // one-element list.
        String path = ImageUtill.getPath(mContext, uri);
        File photoFile = new File(path);
        List<String> uploadImgList = new ArrayList<>();
        uploadImgList.add(photoFile.getAbsolutePath());
        //需要对上传资源的类型做判断
        uploadResumeFile(uploadImgList);
    }


    final void sendPrivateMessage(String targetId, String content) {
        // Sends text only; the push content and extra fields are left empty.
        CustomMsgUtil.sendPrivateMsg(targetId, content, "", "", new ConversationReceiptAdapter(this));
    }

    //上传本地简历
    private void uploadResumeFile(List<String> resultList) {
        // Only the first path is checked, case-insensitively: "/sdcard/CV.PDF" becomes "cv.pdf"
        // and sets "pdf", "resume.docx" sets "word", and "notes.txt" leaves accessoryType
        // unchanged.
        if (resultList.get(0).toLowerCase().endsWith("pdf")) {
            accessoryType = "pdf";
        } else if (resultList.get(0).toLowerCase().endsWith("doc") || resultList.get(0).toLowerCase().endsWith("docx")) {
            accessoryType = "word";
        }
        String method = "https://openapi.recruit.example/NoahMetadata/OpenService/V1/StaticFile/UploadFileByte";
        // The upload result goes to UploadPicCallback, with the upload URL as the tag.
        RequestApi.getInstance().postUploadPic(method, resultList, new UploadPicCallback(this), UpLoadCircleBean.class, method);
    }

    //把附件简历相关的数据提交到后台
    final void uploadResumeAccessory(String accessoryUrl, String accessoryName, String accessoryType, String accessorySize) {
        Map<String, Object> map = RequestMapData.singleMap();
        map.put("AccessoryUrl", accessoryUrl);
        map.put("AccessoryName", accessoryName);
        map.put("AccessoryType", accessoryType);
        map.put("AccessorySize", accessorySize);
        requestData("https://openapi.recruit.example/NoahAccredit/OpenService/V1/PersonalUser/UploadResumeAccessory", map, BaseJsonBean.class, "");
    }

    final void requestResumeFromUser() {
        // Sends a fixed resume request text to the job seeker's IM ID, with the connection bean as
        // JSON in the extra field.
        if (imConnectBean != null && imConnectBean.getData() != null && imConnectBean.getData().getUser() != null) {
            CustomMsgUtil.sendPrivateMsg(imConnectBean.getData().getUser().getIMConnectID(), "可以发份简历过来么", "可以发份简历过来么", GsonUtil.toJson(imConnectBean), new ConversationCallbackAdapter(this));
        }
    }


    private void markWorkPositionUnfitByEnterprise(String userAccountID, String workPostionID) {
        // Its success case in onRequestSuccess posts CompanyWorkPositionReject with the position,
        // user ID and user account ID.
        Map<String, Object> map = RequestMapData.singleMap();
        map.put("UserAccountID", userAccountID);
        map.put("PK_WPID", workPostionID);
        requestData("https://openapi.recruit.example/NoahRecruit/OpenService/v1/WorkPositionConnect/EnterpriseUnconformity", map, BaseJsonBean.class, "");
    }


}
