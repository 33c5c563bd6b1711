/*
 * Runs a private chat between a job seeker and an HR user on the Rong IM kit: it hosts
 * CustomConversationFragment under a title bar, a row of top actions (phone, WeChat, resume,
 * unsuitable) and a bottom sheet that lists positions. Server-side connect data lives in
 * imConnectBean, and refreshIMConnectBean refreshes it. SaveUserData.isNormalUser() (and isHr)
 * picks which side's IDs, numbers, endpoints and texts apply. Actions send custom messages through
 * CustomMsgUtil, and replies come back as EventBus events. Those events fill the shared
 * resumeBean, then handleResumeMsg reports to the server and updates the message in the list, and
 * sendGrayTip posts a tip. An edited WeChat number is kept in fixedWechat and mirrored in the
 * "fixWechatSP" preferences.
 */
package cn.telveza.recruit.im;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.base.PermissionConst;
import cn.telveza.recruit.bean.AccessoryResumeBean;
import cn.telveza.recruit.bean.BaseJsonBean;
import cn.telveza.recruit.bean.circle.FileUploadBean;
import cn.telveza.recruit.bean.company.TalentLibListBean2;
import cn.telveza.recruit.bean.im.UserResumeBean;
import cn.telveza.recruit.bean.job.EnterpriseDTO;
import cn.telveza.recruit.bean.job.HrEntBottomListBean;
import cn.telveza.recruit.bean.job.UserGetIMConnectBean;
import cn.telveza.recruit.bean.job.WorkPositionDTO;
import cn.telveza.recruit.event.ChatByRecordhistoryRefreshStatusAfterEvent;
import cn.telveza.recruit.event.ChatMsgExchangePhoneAgreeEvent;
import cn.telveza.recruit.event.ChatMsgExchangePhoneRefuseEvent;
import cn.telveza.recruit.event.ChatMsgExchangeWechatAgreeEvent;
import cn.telveza.recruit.event.ChatMsgExchangeWechatRefuseEvent;
import cn.telveza.recruit.event.CloseOldConversationPageEvent;
import cn.telveza.recruit.event.CompanyWorkPositionReject;
import cn.telveza.recruit.event.HrGetResumeUserSendResumeMsgEvent;
import cn.telveza.recruit.event.HrGetResumeUserThinkAboutMsgEvent;
import cn.telveza.recruit.event.NormalWorkPositionReject;
import cn.telveza.recruit.event.ReceiveExchangeWechatMsgHandleEvent;
import cn.telveza.recruit.event.ReceiveMsgRefreshExchangeWechatRedDotStatusEvent;
import cn.telveza.recruit.event.RemarkModEvent;
import cn.telveza.recruit.event.SystemHrGetResumeUserSendResumeMsgEvent;
import cn.telveza.recruit.event.SystemHrGetResumeUserThinkAboutMsgEvent;
import cn.telveza.recruit.event.UserReplyHrGetSendResumeSucEvent;
import cn.telveza.recruit.event.WelcomeMessageReceivedEvent;
import cn.telveza.recruit.global.SaveUserData;
import cn.telveza.recruit.im.custom.CustomMsgUtil;
import cn.telveza.recruit.im.message.ExchangePhoneMessage;
import cn.telveza.recruit.im.message.ExchangeWechatMessage;
import cn.telveza.recruit.im.message.HrInviteUserMessage;
import cn.telveza.recruit.im.message.HrSystemInvitationUserMsg;
import cn.telveza.recruit.im.ui.CmpImSettingActivity;
import cn.telveza.recruit.im.ui.ImSettingAssistantActivity;
import cn.telveza.recruit.im.ui.NorImSettingActivity;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.tools.ImageUtil;
import cn.telveza.recruit.ui.comm.dialog.DialogUtil;
import cn.telveza.recruit.ui.comm.dialog.TwoBtnDialogListener;
import cn.telveza.recruit.ui.comm.share.ResumeDeliverActivity;
import cn.telveza.recruit.ui.comm.share.ResumeDeliverHelper;
import cn.telveza.recruit.ui.company.personcv.TalentLibViewModel;
import cn.telveza.recruit.util.GsonUtil;
import cn.telveza.recruit.util.IntentUtil;
import cn.telveza.recruit.util.LogUtil;
import cn.telveza.recruit.util.StringUtil;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.util.device.DeviceUtil;
import cn.telveza.recruit.wigt.CustomLableLayout;
import cn.telveza.recruit.wigt.permission.PermissionAdapter;
import cn.telveza.recruit.wigt.permission.PermissionHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/** 自定义会话页Activity，标题栏通过 {@link NoahTitleBarLayout} 的主标题和副标题展示 */
public class CustomConversationActivity extends BaseActivity implements View.OnClickListener {
  /**
   * A RESULT_OK for this request code makes onActivityResult close the phrase module through
   * ImUtil.
   */
  public static final int REQ_CODE_EDIT = 401;
  /**
   * openImSetting passes this code for both settings screens, and a RESULT_OK for it finishes this
   * activity.
   */
  public static final int REQ_CODE_SETTING = 402;
  /**
   * Intent extra key under which both startConversationActivity overloads store the connect bean;
   * readIntentExtras reads it back.
   */
  private static final String imConnectBeanKey = "get_im_connect_bean";
  /**
   * Shown while a WeChat exchange is in status 0, meaning not yet handled; hidden again when an
   * exchange is agreed, refused or cleared by event.
   */
  @BindView(R.id.wechatTopRedDotV)
  View wechatTopRedDotV;
  @BindView(R.id.bottomSheetRl)
  RelativeLayout bottomSheetRl;
  @BindView(R.id.deliverTv)
  TextView deliverTv;
  @BindView(R.id.hide_add_talents_lib_space)
  View hideAddTalentsLibSpace;
  private PopupWindow popupWindow;
  private CustomConversationFragment conversationFragment;
  /**
   * Message list position taken from the latest reply event; onUserReplyHrGetSendResumeSucEvent
   * reloads that row. It stays 0 until an event sets it.
   */
  private int position;
  /**
   * UId of the request message the latest reply event refers to; deliverResumeToHr forwards it to
   * ResumeDeliverActivity.
   */
  private String messageUId;
  /**
   * Set to "1" by the agree handlers and "2" by the refuse handlers, then forwarded by
   * deliverResumeToHr together with messageUId.
   */
  private String handleResult;
  /**
   * Scratch record reused by every reply flow; its fields persist between actions, so each handler
   * sets TagertMsgID, Status, Type and LinkData before calling handleResumeMsg or sendGrayTip.
   */
  private UserResumeBean resumeBean;

  /**
   * Direction of the WeChat exchange message last examined by checkPendingWechatExchange; the
   * WeChat button uses it to tell a received request from a sent one.
   */
  private Message.MessageDirection messageDirection;
  private UiMessage uiMessage;
  /**
   * The other party's WeChat number from the latest exchange event or pending request; sendGrayTip
   * sends it as OtherWechatNo.
   */
  private String otherWechatNo;
  /**
   * Disposed in onDestroy so the storage permission request stops delivering results to a
   * destroyed activity.
   */
  private Disposable permissionDisposable;
  private TextView titleTv;

  /**
   * An edited WeChat number overrides the default number in sendExchangeWechatInvite and
   * sendGrayTip. Each of those sends sets it back to null, while clearFixedWechat also empties the
   * preference copy.
   */
  private String fixedWechat;       // C端固定微信缓存

  /**
   * 检查未处理的微信请求
   */
  private Boolean checkPendingWechatExchange() {
    // Walks the fragment's current messages from the start and stops at the first
    // ExchangeWechatMessage whose status is 0. messageDirection and uiMessage are overwritten for
    // every WeChat exchange message passed over, so when nothing is pending they still point at
    // the last one seen. Example: for [accepted A, pending B, pending C] it stops at B, returns
    // true, and both fields refer to B.
    Boolean pendingWechatRequest = false;
    List<UiMessage> nowDataSource = conversationFragment.getNowDataSource();
    for (UiMessage uiMessage : nowDataSource) {
      if (uiMessage.getMessage().getContent() instanceof ExchangeWechatMessage) {
        ExchangeWechatMessage message = (ExchangeWechatMessage) uiMessage.getMessage().getContent();
        messageDirection = uiMessage.getMessageDirection();
        this.uiMessage = uiMessage; // 记住这条消息
        if (message.getStatus() == 0) {
          pendingWechatRequest = true;
          // Only a request this user sent supplies a number: its JSON content is parsed as
          // UserResumeBean and the WeChat value is cached in fixedWechat and the preferences,
          // where showExchangeWechatingDialog reads it.
          if (uiMessage.getMessageDirection() == Message.MessageDirection.SEND) {
            UserResumeBean data = GsonUtil.jsonToObj(message.getContent(), UserResumeBean.class);
            if (data != null) {
              fixedWechat = data.getWeChat();
              SharedPreferences sp = getSharedPreferences("fixWechatSP", MODE_PRIVATE);
              SharedPreferences.Editor editor = sp.edit();
              editor.putString("fixWechatKey", data.getWeChat());
              editor.apply();
            }
          }
          break;
        }
      }
    }
    return pendingWechatRequest;
  }

  /**
   * 查找未处理请求中的微信号
   */
  private String findPendingWechat() {
    // Unlike checkPendingWechatExchange, this reads the status from the parsed JSON content rather
    // than from message.getStatus(). The first message whose JSON status is 0 decides the result,
    // and an empty or missing number there gives null.
    List<UiMessage> nowDataSource = conversationFragment.getNowDataSource();
    for (UiMessage uiMessage : nowDataSource) {
      if (uiMessage.getMessage().getContent() instanceof ExchangeWechatMessage) {
        UserResumeBean data = GsonUtil.jsonToObj(
          ((ExchangeWechatMessage) uiMessage.getMessage().getContent()).getContent(),
          UserResumeBean.class
        );
        if (data != null && data.getStatus() == 0) {
          return (data.getWeChat() != null && !data.getWeChat().isEmpty()) ? data.getWeChat() : null;
        }
      }
    }
    return null;
  }

  /**
   * 清除固定微信号
   */
  private void clearFixedWechat() {
    // Writes an empty string rather than removing the key; showExchangeWechatingDialog treats an
    // empty value as "no edited number" and falls back on the bean's number.
    SharedPreferences sp = getSharedPreferences("fixWechatSP", MODE_PRIVATE);
    SharedPreferences.Editor editor = sp.edit();
    editor.putString("fixWechatKey", "");
    editor.apply();
    fixedWechat = null;
  }

  /**
   * 刷新微信交换小红点
   */
  private void refreshWechatRedDot() {
    // The check runs 800 ms later on the main thread, so it reads the fragment's message list as
    // it stands then rather than when the event arrived.
    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
      @Override
      public void run() {
        if (checkPendingWechatExchange()) {
          // otherWechatNo is refreshed only while a request is pending; otherwise it keeps its
          // previous value.
          otherWechatNo = findPendingWechat();
          wechatTopRedDotV.setVisibility(View.VISIBLE);
        } else {
          wechatTopRedDotV.setVisibility(View.GONE);
        }
      }
    }, 800);
  }

  /**
   * 显示无简历弹窗（C端未上传附件时）
   */
  private void showAttachmentMissingDialog(UserGetIMConnectBean.DataBean imConnectBean) {
    // negative() delivers the online resume, and positive() starts the storage permission and file
    // pick flow, whose result returns through onActivityResult with request code 3. Both collapse
    // the bottom sheet at once, without waiting for that result.
    DialogUtil.showTwoBtnDialog(
      CustomConversationActivity.this, "您还未上传附件简历",
      "您可以发送在线简历或上传附件简历", "上传附件简历", "发送在线简历",
      new TwoBtnDialogListener() {
        @Override
        public void negative() {
          deliverOnlineResume(imConnectBean);
          // 发完关闭弹窗
          CustomConversationHelper.collapsed(bottomSheetRl);
        }

        @Override
        public void positive() {
          requestStoragePermission();
          // 上传附件后也关闭弹窗
          CustomConversationHelper.collapsed(bottomSheetRl);
        }
      }
    );
  }
 
  /**
   * 确认发送附件简历弹窗
   */
  private void confirmSendAttachmentResume(Map<String, Object> accessoryMap) {
    // negative() posts SendResume with the accessory's PK_URAID and the enterprise account ID, and
    // on success sends a private text naming the file. After starting that request it also calls
    // deliverOnlineResume, so both requests are issued from one tap; positive() keeps the Adapter
    // default.
    DialogUtil.showTwoBtnDialog(
      CustomConversationActivity.this, "", "确认要发送附件简历吗？", "取消", "确定",
      new TwoBtnDialogListener.Adapter() {
        @Override
        public void negative() {
          // The null check guards only the SendResume request; deliverOnlineResume below still
          // runs.
          if (accessoryMap != null) {
            Map<String, Object> params = new HashMap<>();
            params.put("PK_URAID", accessoryMap.get("PK_URAID"));
            // Reads the imConnectBean field when the button is pressed, which may be a newer bean
            // than the one the dialog was opened for.
            params.put("EnterpriseAccountID", imConnectBean.getEnterprise().getEnterpriseAccountID());
            requestData(
              "NoahRecruit/OpenService/v1/WorkPositionConnect/SendResume",
              params, AccessoryResumeBean.class,
              new RequestApi.HttpCallback() {
                @Override
                public void onFail(int errorCode, String errorMsg, boolean isShowToast) {
                  // The generic failure toast is shown only when isShowToast is false.
                  if (!isShowToast) {
                    ToastUtils.showToastShort("发送失败");
                  }
                  // 失败也关闭弹窗
                  CustomConversationHelper.collapsed(bottomSheetRl);
                }

                @Override
                public void onSuccess(Object obj, String flag) {
                  ToastUtils.showToastShort("发送成功");
                  if (imConnectBean != null
                      && imConnectBean.getUser() != null) {
                    Object accessoryObj = imConnectBean.getUser().getAccessory();
                    // Re-reads the accessory from the current imConnectBean and shadows the method
                    // parameter; the chat message is sent only when that value is a Map.
                    if (accessoryObj instanceof Map) {
                      Map<String, String> accessoryMap = (Map<String, String>) accessoryObj;
                      // Example: an AccessoryName of cv.pdf gives the text
                      // 附件简历《cv.pdf》已发送至您的邮箱，请查看, used as both content and push text.
                      String nameStr = "附件简历《" + accessoryMap.get("AccessoryName") + "》已发送至您的邮箱，请查看";
                      CustomMsgUtil.sendPrivateMsg(targetId,
                        nameStr, nameStr, GsonUtil.objToJson(imConnectBean),
                        new CustomMsgUtil.CallbackAdapter() {});
                    }
                  }
                  // 成功后关闭弹窗
                  CustomConversationHelper.collapsed(bottomSheetRl);
                }
              });
          }
          LogUtil.i("RongLog_app",
            "----------确认要发送附件简历[√]----------");
          deliverOnlineResume(imConnectBean);
        }
      });
  }

  /**
   * 发送附件简历
   */
  private void sendAttachmentResume() {
    // Does nothing unless bean, enterprise and user are all present. A null accessory opens the
    // missing-attachment dialog, a Map opens the confirmation, and any other type gives a
    // debug-only toast and collapses the sheet.
    boolean imConnectBeanFlag = imConnectBean != null
        && imConnectBean.getEnterprise() != null
        && imConnectBean.getUser() != null;
    if (imConnectBeanFlag) {
      Object accessoryObj = imConnectBean.getUser().getAccessory();
      if (accessoryObj == null) {
        showAttachmentMissingDialog(imConnectBean);
      } else {
        if (accessoryObj instanceof Map) {
          LogUtil.i("RongLog_app",
            "----------确认要发送附件简历弹框询问----------");
          confirmSendAttachmentResume((Map) accessoryObj);
        } else {
          ToastUtils.showToastShortOnlyDebug("附件简历accessory不是map对象（只在测试包弹）");
          LogUtil.i("RongLog_app",
            "----------附件简历accessory不是map对象----------");
          CustomConversationHelper.collapsed(bottomSheetRl);
        }
      }
    }
  }

  /** 处理选择的文件 */
  @TargetApi(Build.VERSION_CODES.KITKAT)
  private void handlePickedFile(Intent data) {
    // On Android Q and later, a content URI is copied through ImageUtil.copyAndUseUriAboveQ and
    // that path is uploaded directly, bypassing handleLocalFile's existence check. A file URI uses
    // its raw path, and other schemes, or any URI on older releases, are resolved with
    // ImageUtil.getPath.
    Uri uri = data.getData();
    // A result without a URI is ignored without feedback.
    if (uri == null) return;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      if (TextUtils.equals(uri.getScheme(), "content")) {
        String content = ImageUtil.copyAndUseUriAboveQ(this, uri);
        List<String> files = Collections.singletonList(content);
        uploadResumeFiles(files);
      } else if (TextUtils.equals(uri.getScheme(), "file")) {
        handleLocalFile(uri.getPath());
      } else {
        handleLocalFile(ImageUtil.getPath(this, uri));
      }
    } else {
      handleLocalFile(ImageUtil.getPath(this, uri));
    }
  }

  /** 更新交换电话消息状态 */
  private void updatePhoneMessageStatus(UiMessage uiMessage, int status) {
    // Changes only the in-memory message content and redraws the list; content of another type is
    // left alone.
    if (uiMessage != null) {
      if (uiMessage.getMessage().getContent() instanceof ExchangePhoneMessage) {
        ((ExchangePhoneMessage) uiMessage.getMessage().getContent()).setStatus(status);
        conversationFragment.refreshNowListView();
      }
    }
  }

  /** 更新微信交换消息状态 */
  private void updateWechatMessageStatus(UiMessage uiMessage, int status) {
    // Same in-memory update as updatePhoneMessageStatus, for WeChat exchange messages.
    if (uiMessage != null) {
      if (uiMessage.getMessage().getContent() instanceof ExchangeWechatMessage) {
        ((ExchangeWechatMessage) uiMessage.getMessage().getContent()).setStatus(status);
        conversationFragment.refreshNowListView();
      }
    }
  }

  /** 请求发送简历 */
  private void sendResumeRequestMsg() {
    // A local UserResumeBean shadows the field, so the shared resumeBean is untouched; the same
    // JSON serves as content and push text.
    UserResumeBean resumeBean = new UserResumeBean();
    resumeBean.setContent("我想要一份你的简历，你是否同意？");
    String jsonString = GsonUtil.objToJson(resumeBean);
    CustomMsgUtil.HrInviteUserResumeMsg(
      targetId, jsonString, jsonString,
      GsonUtil.objToJson(imConnectBean),
      new CustomMsgUtil.CallbackAdapter() {}
    );
  }

  /** HR标记不合适 */
  private void markCandidateUnsuitable(String userAccountID, String pkWpId) {
    // Posts EnterpriseUnconformity with the candidate's account ID and the position ID. On a
    // non-null response it posts CompanyWorkPositionReject built from imConnectBean as it is at
    // response time, not from the arguments.
    Map<String, Object> params = RequestMapData.singleMap();
    params.put("UserAccountID", userAccountID);
    params.put("PK_WPID", pkWpId);
    requestData(
      "NoahRecruit/OpenService/v1/WorkPositionConnect/EnterpriseUnconformity",
      params, BaseJsonBean.class,
      new RequestApi.HttpCallback() {
        @Override
        public void onFail(int errorCode, String errorMge, boolean isShowToast) {
          if (!isShowToast) {
            ToastUtils.showToastShort("标记失败");
          }
        }

        @Override
        public void onSuccess(Object obj, String flag) {
          BaseJsonBean data = (BaseJsonBean) obj;
          if (data != null) {
            ToastUtils.showToastShort("已标记为不合适");
            EventBus.getDefault().post(
              new CompanyWorkPositionReject(
                imConnectBean.getWorkPosition().getPK_WPID(),
                imConnectBean.getUser().getUserID(),
                imConnectBean.getUser().getUserAccountID()
              )
            );
          }
        }
      });
  }

  /** 求职者标记岗位不合适 */
  private void markPositionUnsuitable(String pkWpId) {
    // Job-seeker side of marking: only the position ID is sent, and success posts
    // NormalWorkPositionReject with the position and enterprise IDs from the current bean.
    Map<String, Object> params = RequestMapData.singleMap();
    params.put("PK_WPID", pkWpId);
    requestData(
      "NoahRecruit/OpenService/v1/WorkPositionConnect/UserUnconformity",
      params, BaseJsonBean.class,
      new RequestApi.HttpCallback() {
        @Override
        public void onFail(int errorCode, String errorMge, boolean isShowToast) {
          if (!isShowToast) {
            ToastUtils.showToastShort("标记失败");
          }
        }

        @Override
        public void onSuccess(Object obj, String flag) {
          BaseJsonBean data = (BaseJsonBean) obj;
          if (data != null) {
            ToastUtils.showToastShort("已标记为不合适");
            EventBus.getDefault().post(
              new NormalWorkPositionReject(
                imConnectBean.getWorkPosition().getPK_WPID(),
                imConnectBean.getEnterprise().getEnterpriseID(),
                imConnectBean.getEnterprise().getEnterpriseAccountID()
              )
            );
          }
        }
      });
  }

  /**
   * Set from the file extension by uploadResumeFiles and read later in its upload success
   * callback.
   */
  private String fileType = "";
  /**
   * Replaced on each upload; only the first entry is passed on to saveResumeAccessory.
   */
  private List<FileUploadBean.DataBean> uploadedFiles = new ArrayList<>();

  /** 初始化简历投递弹出框 */
  private void initBottomSheet() {
    // JobSelectAdapter supplies the sheet's rows. onDeliverClick refreshes the connect data for
    // the chosen position before deliverWithBean launches delivery, and onStateChanged dims the
    // page while the sheet is open.
    CustomConversationHelper.initBottomSheet(
      this, bottomSheetRl,
      new CustomConversationHelper.BottomSheetProvider<HrEntBottomListBean.RowsBean>() {
        @Override
        public BaseQuickAdapter<HrEntBottomListBean.RowsBean, BaseViewHolder> getAdapter() {
          return new JobSelectAdapter(R.layout.conversation_job_select);
        }

        @Override
        public void onDeliverClick(String pkWpId) {
          // The selected pkWpId is passed on. When it is empty the refresh falls back to the
          // bean's own work position.
          refreshIMConnectBean(
            pkWpId,
            data -> deliverWithBean(data));
        }

        // refreshIMConnectBean has already stored data.getData() in imConnectBean before calling
        // the listener, so launching with the field uses the refreshed bean. If the bean was null
        // the refresh returns early and this is never reached.
        private void deliverWithBean(UserGetIMConnectBean imData) {
          if (imData.getData() != null && imData.getData().getWorkPosition() != null) {
            ResumeDeliverActivity.launchActivity(
              CustomConversationActivity.this, -1, imConnectBean
            );
            CustomConversationHelper.collapsed(bottomSheetRl);
          }
        }

        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
          // Collapsing resets the selection to the first row and forgets the checked view, but
          // selectedPkWpid keeps its last value.
          if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
            selectedPosition = 0;
            selectedItemView = null;
          }
          // When expanded, the coordinator is tinted translucent gray and made clickable and
          // focusable so touches behind the sheet are absorbed; every other state restores a
          // transparent, non-clickable background.
          if (newState == BottomSheetBehavior.STATE_EXPANDED) {
            coordinatorLayout.setBackgroundColor(Color.parseColor("#BB333333"));
            coordinatorLayout.setClickable(true);
            coordinatorLayout.setFocusable(true);
            coordinatorLayout.setFocusableInTouchMode(true);
          } else {
            coordinatorLayout.setBackgroundColor(0);
            coordinatorLayout.setClickable(false);
            coordinatorLayout.setFocusable(false);
            coordinatorLayout.setFocusableInTouchMode(false);
          }
        }
      }
    );
  }

  @BindView(R.id.chat_top_send_phone)
  TextView topSendPhoneTv;
  @BindView(R.id.sheetTipTv)
  TextView sheetTipTv;
  @BindView(R.id.contentRv)
  RecyclerView contentRv;
  @BindView(R.id.attached_resume_tv)
  TextView attachedResumeTv;
  /**
   * 底部岗位列表中选中的岗位ID
   */
  private String selectedPkWpid;
  /**
   * Row view that is currently checked; onJobItemSelected unchecks it directly when another row is
   * picked.
   */
  private View selectedItemView;
  /**
   * Adapter position of the checked row; starting at 0 means the first row is bound as checked
   * without a tap.
   */
  private int selectedPosition = 0;

  /**
   * The serialized extra is assigned even when absent, so a missing extra sets imConnectBean to
   * null; a non-empty pushData JSON then replaces it.
   */
  private void readIntentExtras() {
    if (getIntent() != null) {
      imConnectBean = (UserGetIMConnectBean.DataBean) getIntent().getSerializableExtra(imConnectBeanKey);
      fromChatList = getIntent().getBooleanExtra("is_from_chat_list", false);
      // A chat fragment kept from before a recreation has already had its first connect.
      firstConnect = getIntent().getBooleanExtra("first_connect", false)
          && getSupportFragmentManager().findFragmentByTag("chat_fragment") == null;
      targetId = getIntent().getStringExtra("targetId");
      String pushData = getIntent().getStringExtra("pushData");
      if (!TextUtils.isEmpty(pushData)) {
        // pushData takes precedence over the serialized bean extra.
        imConnectBean = GsonUtil.jsonToObj(pushData, UserGetIMConnectBean.DataBean.class);
      }
    }
  }

  /**
   * The provider's getToolbar is where titleTv and subTitleTv are assigned, and updateTitle at the
   * end of this method dereferences both.
   */
  private void initTitleBar() {
    noahTitleBarLayout.setActionProvider(this, new NoahTitleBarLayout.SubTitleProvider() {
      @Override
      protected void getToolbar(Toolbar toolbar) {
        super.getToolbar(toolbar);
        titleTv = toolbar.findViewById(R.id.title_tv);
        subTitleTv = toolbar.findViewById(R.id.sub_title_tv);
      }

      @Override
      public void addOptionMenus(ViewGroup rightOptionLl) {
        LinearLayout optionLl = (LinearLayout) rightOptionLl;
        // Clearing the container first keeps repeated menu creation from stacking icons; the
        // second call has nothing left to remove.
        optionLl.removeAllViews();
        optionLl.removeAllViews();
        ImageView settingOption = new ImageView(CustomConversationActivity.this);
        settingOption.setImageResource(R.mipmap.three_dots_black_icon);
        // INVISIBLE rather than GONE keeps the icon's space in the toolbar for admin and assistant
        // chats.
        if (ImUtil.isAdminOrZhushou(targetId)) {
          settingOption.setVisibility(View.INVISIBLE);
        } else {
          settingOption.setVisibility(View.VISIBLE);
        }
        settingOption.setOnClickListener(view -> {
          onOptionClick(view);
        });
        optionLl.addView(settingOption);
      }

      private void onOptionClick(View view) {
        openImSetting();
      }
    });
    // 设置主标题、副标题
    if (imConnectBean != null) {
      imConnectBean.getWorkPosition();
      UserGetIMConnectBean.UserBean user = imConnectBean.getUser();
      UserGetIMConnectBean.EnterpriseBean enterprise = imConnectBean.getEnterprise();

      // Job-seeker side: the title comes from the enterprise's name and the subtitle joins the
      // position name and enterprise name around "/" through StringUtil.concatEmptyOther.
      if (SaveUserData.getInstance().isNormalUser()) {
        titleText = (enterprise != null)
            ? StringUtil.emptyOther(null, StringUtil.emptyOther(enterprise.getName(), "")) : "";
        subTitleText = StringUtil.concatEmptyOther(
            (enterprise != null) ? enterprise.getPositionName() : "", "/",
            (enterprise != null) ? StringUtil.emptyOther(enterprise.getEnterpriseName(), "") : "");
      } else {
        // HR side: the title is the candidate's name and the subtitle is the position name, which
        // needs getWorkPosition to be non-null.
        titleText = (user != null)
            ? StringUtil.emptyOther(user.getName(), "") : "";
        subTitleText = imConnectBean.getWorkPosition().getWorkPositionName();
      }
    }
    updateTitle();
  }

  /**
   * Rendered by updateTitle; written by initTitleBar, by initView for assistant chats and, on the
   * job-seeker side, by each successful refresh.
   */
  private String titleText;
  private String subTitleText;
  @BindView(R.id.chat_top_first_iv)
  ImageView chatTopSendPhoneIV;
  @BindView(R.id.chat_top_second_iv)
  ImageView chatTopExchangeWechatIV;
  @BindView(R.id.chat_top_third_iv)
  ImageView chatTopGetResumesIV;
  @BindView(R.id.chat_top_forth_iv)
  ImageView chatTopUnFitIV;

  /**
   * IM ID of the other party from the intent; every message, gray tip and read receipt in this
   * class goes to it.
   */
  private String targetId;

  /**
   * Returns the current bean, which each successful refreshIMConnectBean replaces.
   */
  public UserGetIMConnectBean.DataBean getIMConnectBean() {
    return imConnectBean;
  }

  private UserGetIMConnectBean.DataBean imConnectBean;
  private boolean fromChatList;
  /**
   * true only when the intent asked for it and no fragment tagged chat_fragment exists yet; passed
   * to the fragment's arguments.
   */
  private boolean firstConnect;

  @BindView(R.id.noahTitleBarLayout)
  NoahTitleBarLayout noahTitleBarLayout;
  @BindView(R.id.coordinatorLayout)
  CoordinatorLayout coordinatorLayout;
  @BindView(R.id.top_options_ll)
  LinearLayout top_options_ll;
  @BindView(R.id.chat_top_phone_rl)
  RelativeLayout chatTopPhoneRl;
  @BindView(R.id.chat_top_add_rl)
  RelativeLayout chatTopAddRl;
  @BindView(R.id.chat_top_reject_rl)
  RelativeLayout chatTopRejectRl;
  @BindView(R.id.chat_top_send_rl)
  RelativeLayout chatTopSendRl;
  /**
   * 副标题
   */
  private TextView subTitleTv;

  /**
   * The fragment is shown first with whatever bean the intent gave, then the bean is refreshed
   * from the server; the refresh does nothing when no bean was supplied.
   */
  private void initData() {
    if (imConnectBean != null) {
      showConversationFragment(imConnectBean, firstConnect);
    } else {
      showConversationFragment(null, firstConnect);
    }
    refreshIMConnectBean(null, null);
  }

  private void initView() {
    // Admin and assistant chats hide the whole action row, get a fixed title and no subtitle, and
    // get no click listeners; the bottom sheet is still set up.
    if (ImUtil.isAdminOrZhushou(targetId)) {
      top_options_ll.setVisibility(View.GONE);
      titleText = "求职小助手";
      subTitleText = null;
      updateTitle();
    } else {
      top_options_ll.setVisibility(View.VISIBLE);
      chatTopPhoneRl.setOnClickListener(this);
      chatTopAddRl.setOnClickListener(this);
      chatTopSendRl.setOnClickListener(this);
      chatTopRejectRl.setOnClickListener(this);
      // HR users get their own icons and the labels 要电话 and 求简历; job seekers keep the layout's
      // defaults.
      if (isHr) {
        chatTopSendPhoneIV.setImageResource(R.mipmap.chat_top_phone_hr);
        chatTopExchangeWechatIV.setImageResource(R.mipmap.chat_top_wechat_hr);
        chatTopGetResumesIV.setImageResource(R.mipmap.chat_top_resumes_hr);
        chatTopUnFitIV.setImageResource(R.mipmap.chat_top_unfit_hr);
        topSendPhoneTv.setText("要电话");
        attachedResumeTv.setText("求简历");
      }
    }

    initBottomSheet();
  }

  /**
   * Builds the tip from resumeBean, so callers set Type, TagertMsgID, Status and LinkData first.
   * Example: after a WeChat agree where the user edited the number to abc, Type is 微信 and
   * fixedWechat is abc, so LinkData is abc whatever resumeBean holds.
   */
  private void sendGrayTip(String content) {
    HashMap<String, Object> map = new HashMap<>();
    // For a WeChat tip, an edited WeChat number takes precedence over resumeBean's link. It is
    // cleared after the send either succeeds or fails, so the edit applies to one tip only.
    String linkData = fixedWechat != null && TextUtils.equals(resumeBean.getType(), "微信")
        ? fixedWechat : resumeBean.getLinkData();
    map.put("Content", StringUtil.emptyOther(content, ""));
    map.put("Type", StringUtil.emptyOther(resumeBean.getType(), ""));
    map.put("LinkData", StringUtil.emptyOther(linkData, ""));
    map.put("TagertMsgID", StringUtil.emptyOther(resumeBean.getTagertMsgID(), ""));
    map.put("Status", resumeBean.getStatus());
    map.put("OtherWechatNo", StringUtil.emptyOther(otherWechatNo, ""));
    // Tells the receiving side whether the tip comes from a job seeker or an HR user.
    map.put("IDName", SaveUserData.getInstance().isNormalUser() ? "User" : "HR");

    String s = GsonUtil.objToJson(map);

    // Sent without push content; both result callbacks clear fixedWechat.
    CustomMsgUtil.GrayTipMessage(
      targetId, s,
      null, null,
      new CustomMsgUtil.CallbackAdapter() {
        @Override
        public void onSuccess(Message message) {
          super.onSuccess(message);
          fixedWechat = null;
        }

        @Override
        public void onError(Message message, RongIMClient.ErrorCode code) {
          super.onError(message, code);
          fixedWechat = null;
        }
      }
    );
  }

  /**
   * Job seekers deliver their online resume; HR users send the resume-request message.
   */
  private void onSendResumeClick() {
    if (SaveUserData.getInstance().isNormalUser()) {
      deliverOnlineResumeDirect();
    } else {
      sendResumeRequestMsg();
    }
  }

  /**
   * HR sends the enterprise's contact phone and job seekers send their own, both to targetId as
   * plain text inside a fixed sentence.
   */
  private void sendPhoneNumber() {
    String contactPhone;
    String chatTarget;
    if (isHr) {
      contactPhone = imConnectBean.getEnterprise().getContactPhone();
      chatTarget = targetId;
    } else {
      contactPhone = imConnectBean.getUser().getContactPhone();
      chatTarget = targetId;
    }

    String nameStr = "您好，我的电话是：\n" + contactPhone + "，请和我联系";
    CustomMsgUtil.sendPrivateMsg(
      chatTarget, nameStr, nameStr, GsonUtil.objToJson(imConnectBean),
      new CustomMsgUtil.CallbackAdapter() {});
  }

  /**
   * Shows this user's number with the other party's avatar. A non-empty number in the preferences
   * replaces the bean's number, so an earlier edit or a sent request's number is what appears.
   */
  private void showExchangeWechatingDialog() {
    if (imConnectBean != null) {
      String wechatNo;
      String avatarLink;
      if (SaveUserData.getInstance().isNormalUser()) {
        wechatNo =  imConnectBean.getUser().getWeChatNo();
        avatarLink = imConnectBean.getEnterprise().getHeadPortrait();
      } else {
        wechatNo = imConnectBean.getEnterprise().getWeChatNo();
        avatarLink = imConnectBean.getUser().getHeadPortrait();
      }
      SharedPreferences sp = getSharedPreferences("fixWechatSP", MODE_PRIVATE);
      String fixedWechat = sp.getString("fixWechatKey", "");
      // 如果缓存为空，使用原始微信号
      wechatNo = fixedWechat.isEmpty() ? wechatNo : fixedWechat;
      DialogUtil.showExchangeWechatingDialog(this, avatarLink, wechatNo);
    }
  }

  /**
   * confirm reports handling only on the job-seeker side. fix updates the label and resumeBean's
   * link data; handleResumeMsg does not send that field, but its follow-up gray tip does.
   */
  private void showInvitePhoneDialog(UiMessage uiMessage, int status) {
    if (imConnectBean == null
        || imConnectBean.getUser() == null) return;
    String phoneNo = imConnectBean.getUser().getContactPhone();
    DialogUtil.showInvitePhoneDialog(this, phoneNo, new DialogUtil.MessageHandleListener() {
      @Override
      public void cancle() {
      }

      @Override
      public void confirm() {
        if (SaveUserData.getInstance().isNormalUser()) {
          handleResumeMsg(resumeBean.getStatus(), "电话");
        }
      }

      @Override
      public void onDismiss() {
      }

      @Override
      public void fix(Context context, TextView tv) {
        DialogUtil.showFixPhoneDialog(context,
          imConnectBean.getUser().getContactPhone(),
          new DialogUtil.MessageFixListener() {
            @Override
            public void fixSave(String phoneNo) {
              tv.setText("您的电话号：" + phoneNo);
              resumeBean.setLinkData(phoneNo);
            }
          }
        );
      }
    });
  }

  /**
   * Shows this user's own number and avatar. With isReceive true, confirm reports the reply
   * through handleResumeMsg. Otherwise confirm resets the status to 0 and sends a new invite.
   */
  private void showExchangeWechatDialog(UiMessage uiMessage, String contactWechat, boolean isReceive) {
    if (imConnectBean != null) {
      String wechatNo;
      String avatarLink;
      if (SaveUserData.getInstance().isNormalUser()) {
        wechatNo =  imConnectBean.getUser().getWeChatNo();
        avatarLink = imConnectBean.getUser().getHeadPortrait();
      } else {
        wechatNo = imConnectBean.getEnterprise().getWeChatNo();
        avatarLink = imConnectBean.getEnterprise().getHeadPortrait();
      }
      // Captured before the dialog opens, so the edit dialog is prefilled with the bean's number
      // rather than an earlier edit.
      String currentWechat = wechatNo;

      DialogUtil.showExchangeWechatDialog(
        this, avatarLink, wechatNo,
        new DialogUtil.MessageHandleListener() {
          @Override
          public void cancle() {
          }

          @Override
          public void confirm() {
            if (isReceive) {
              if (imConnectBean != null) {
                // Resets the link data to the bean's number, replacing an edited one in
                // resumeBean; sendGrayTip still prefers fixedWechat for type 微信, so the edit
                // reaches the tip.
                String wechatNo;
                if (SaveUserData.getInstance().isNormalUser()) {
                  wechatNo =  imConnectBean.getUser().getWeChatNo();
                } else {
                  wechatNo = imConnectBean.getEnterprise().getWeChatNo();
                }
                resumeBean.setLinkData(wechatNo);
              }
              handleResumeMsg(resumeBean.getStatus(), "微信");
            } else {
              resumeBean.setStatus(0);
              sendExchangeWechatInvite();
            }
          }

          @Override
          public void onDismiss() {
          }

          @Override
          public void fix(Context context, TextView tv) {
            DialogUtil.showFixWechatDialog(context, currentWechat, new DialogUtil.MessageFixListener() {
              @Override
              public void fixSave(String weChatNo) {
                tv.setText("您的微信号：" + weChatNo);
                resumeBean.setLinkData(weChatNo);
                // The edit goes to the field, read by sendExchangeWechatInvite and sendGrayTip,
                // and to the preferences, read by showExchangeWechatingDialog.
                fixedWechat = weChatNo;

                SharedPreferences sp = getSharedPreferences("fixWechatSP", MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                editor.putString("fixWechatKey", weChatNo);
                editor.apply();
              }
            });
          }
        });
    }
  }

  /** 点击电话 */
  private void onPhoneClick() {
    // Requires a connect status of 0 or more; a negative status only shows a toast. Job seekers
    // send their phone at once and post a status-1 tip with an empty target ID, while HR users
    // send an exchange invite instead.
    if (imConnectBean != null) {
      boolean notRejectedFlg = imConnectBean.getWorkPosition().getConnectStatus() >= 0;
      if (notRejectedFlg) {
        if (SaveUserData.getInstance().isNormalUser()) {
          sendPhoneNumber();
          if (imConnectBean != null) {
            resumeBean.setTagertMsgID("");
            resumeBean.setStatus(1);
            resumeBean.setType("电话");
            resumeBean.setLinkData(imConnectBean.getUser().getContactPhone());
            sendGrayTip("已成功发送电话");
          }
        } else {
          sendExchangePhoneInvite();
        }
      } else {
        ToastUtils.showToastShort("双方回复后才可以发送电话");
      }
    }
  }

  @Override
  public void onClick(View v) {
    // The action row's four buttons are dispatched here by view ID; other IDs are ignored.
    switch (v.getId()) {
      case R.id.chat_top_add_rl: {
        if (imConnectBean != null) {
          if (imConnectBean.getWorkPosition().getConnectStatus() >= 0) {
            // A pending request has two outcomes. If it was received, a reply dialog opens with
            // resumeBean preset, for example target UId u1, status 1 and type 微信. If this user
            // sent it, an "exchanging" dialog opens. With nothing pending a new invite dialog
            // opens.
            if (checkPendingWechatExchange()) {
              // 对方发起的交换请求：直接处理；自己发起的：显示交换中弹窗
              if (messageDirection == Message.MessageDirection.RECEIVE) {
                if (uiMessage != null) {
                  resumeBean.setTagertMsgID(uiMessage.getMessage().getUId());
                }
                resumeBean.setStatus(1);
                resumeBean.setType("微信");
                // A break inside the nested if leaves the whole switch, so only one dialog opens
                // per tap.
                showExchangeWechatDialog(null, "", true);
                break;
              }
              showExchangeWechatingDialog();
              break;
            }
            showExchangeWechatDialog(null, "", false);
            break;
          }
          ToastUtils.showToastShort("双方回复后才可以交换微信");
        }
        break;
      }
      case R.id.chat_top_phone_rl:
        onPhoneClick();
        break;
      case R.id.chat_top_reject_rl: {
        if (imConnectBean != null) {
          // HR users mark the candidate unsuitable; job seekers mark the position.
          if (isHr) {
            markCandidateUnsuitable(imConnectBean.getUser().getUserAccountID(),
              imConnectBean.getWorkPosition().getPK_WPID());
            break;
          }
          markPositionUnsuitable(imConnectBean.getWorkPosition().getPK_WPID());
        }
        break;
      }
      case R.id.chat_top_send_rl:
        onSendResumeClick();
        break;
      default:
        break;
    }
  }

  /**
   * Reached only from onPhoneClick on the HR side; the content JSON doubles as push text.
   */
  private void sendExchangePhoneInvite() {
    UserResumeBean userResumeBean = new UserResumeBean();
    userResumeBean.setContent("我想要和你交换电话，你是否同意？");
    String jsonStr = GsonUtil.objToJson(userResumeBean);
    CustomMsgUtil.ExchangePhoneMsg(
        targetId, jsonStr, jsonStr, GsonUtil.objToJson(imConnectBean),
        new CustomMsgUtil.CallbackAdapter() {
          @Override
          public void onSuccess(Message message) {
            super.onSuccess(message);
          }
        }
    );
  }

  /**
   * Assistant settings are launched with -1 and return no result; the others use REQ_CODE_SETTING,
   * so only they can finish this screen through onActivityResult.
   */
  private void openImSetting() {
    if (ImUtil.isAdminOrZhushou(targetId)) {
      ImSettingAssistantActivity.launchActivity(this, -1, targetId);
    } else {
      if (SaveUserData.getInstance().isNormalUser()) {
        NorImSettingActivity.launchActivity(
            this, REQ_CODE_SETTING, targetId, imConnectBean);
      } else {
        CmpImSettingActivity.launchActivity(
            this, REQ_CODE_SETTING, targetId, imConnectBean);
      }
    }
  }

  /**
   * Number precedence is edited number, then this side's default from the bean, then an empty
   * string when there is no bean. The caller has set the status to 0. On success the red dot is
   * shown for the new pending request and fixedWechat is cleared, while the preference copy stays.
   */
  private void sendExchangeWechatInvite() {
    Map<String, Object> params = RequestMapData.singleMap();
    params.put("Content", "我想要和你交换微信，你是否同意？");
    // 已修改的微信 -> 默认微信 -> ""
    String wechatNo;
    if (fixedWechat == null || fixedWechat.isEmpty()) {
      wechatNo = imConnectBean != null ?
        (SaveUserData.getInstance().isNormalUser() ? imConnectBean.getUser().getWeChatNo() : imConnectBean.getEnterprise().getWeChatNo())
        : "";
    } else {
      wechatNo = fixedWechat;
    }
    params.put("WeChat", wechatNo);
    params.put("Status", resumeBean.getStatus());
    params.put("IDName", SaveUserData.getInstance().isNormalUser() ? "User" : "HR");

    String jsonStr = GsonUtil.mapToJson(params);
    CustomMsgUtil.ExchangeWechatMsg(
        targetId, jsonStr, jsonStr, GsonUtil.objToJson(imConnectBean),
        new CustomMsgUtil.CallbackAdapter() {
      @Override
      public void onSuccess(Message message) {
        super.onSuccess(message);
        wechatTopRedDotV.setVisibility(View.VISIBLE);
        fixedWechat = null;
      }
    });
  }

  /** 显示会话Fragment */
  private void showConversationFragment(
    UserGetIMConnectBean.DataBean imConnectBean, boolean isFirstConnect) {
    // Replaces the container's content with a new fragment tagged chat_fragment, the tag
    // readIntentExtras checks. The field is set before the commit is carried out.
    CustomConversationFragment fragment = new CustomConversationFragment();
    conversationFragment = fragment;
    Bundle b = new Bundle();
    if (imConnectBean != null) {
      b.putSerializable("user_get_im_connect_bean", imConnectBean);
    }
    b.putBoolean("first_connect", isFirstConnect);
    b.putString("targetId", targetId);
    fragment.setArguments(b);
    getSupportFragmentManager()
      .beginTransaction()
      .replace(R.id.chat_fragment_container, fragment, "chat_fragment")
      .commit();

    // 发送已读回执
    sendReadReceipt(targetId);
  }

  /**
   * Uses the current time as the last-read time, which marks the conversation read up to now; all
   * callbacks are empty, so a failed receipt goes unnoticed.
   */
  private void sendReadReceipt(String targetId) {
    // 使用当前时间作为时间戳
    long lastReadTime = System.currentTimeMillis();

    RongIMClient.getInstance().sendReadReceiptMessage(
      Conversation.ConversationType.PRIVATE,
      targetId,
      lastReadTime,
      new IRongCallback.ISendMessageCallback() {
        @Override
        public void onAttached(Message message) {
        }

        @Override
        public void onSuccess(Message message) {
        }

        @Override
        public void onError(Message message, RongIMClient.ErrorCode errorCode) {
        }
      }
    );
  }

  /**
   * All callbacks are empty; the request is made only to show the system prompt.
   */
  private void requestAudioPermission() {
    PermissionHelper.requestAudio(this, new PermissionAdapter() {
      @Override
      public void onGrant() {}

      @Override
      public void onRejectTotally() {}

      @Override
      public void onDispose(Disposable d) {}
    });
  }

  /**
   * requestEachCombined emits one combined result for the storage permission group; the disposable
   * is kept for onDestroy.
   */
  private void requestStoragePermission() {
    permissionDisposable = new RxPermissions(this).requestEachCombined(
        PermissionConst.storagePermissions)
        .subscribe(this::onStoragePermissionResult);
  }

  /**
   * Granted opens the PDF/Word picker with request code 3. When a rationale is due, the dialog's
   * positive button opens the picker directly without asking again. Otherwise a toast points to
   * system settings.
   */
  private void onStoragePermissionResult(Permission permission) throws Exception {
    if (permission.granted) {
      IntentUtil.pickPdfAndWord(this, 3);
    } else {
      if (permission.shouldShowRequestPermissionRationale) {
        DialogUtil.showTwoBtnDialog(this, "权限请求",
            getString(R.string.permission_read_write_external_storage),
            "授权", "拒绝", new TwoBtnDialogListener.Adapter() {
              @Override
              public void positive() {
                super.positive();
                IntentUtil.pickPdfAndWord(CustomConversationActivity.this, 3);
              }
            });
      } else {
        ToastUtils.showToastShort(getString(R.string.open_system_setting_of_read_write_external_storage));
      }
    }
  }

  /** 加载可以投递的岗位 */
  private void loadHrJobList() {
    // Page 1 with a page size of 1000 fetches up to 1000 positions in one request; the enterprise
    // must be present in the bean.
    Map<String, Object> params = RequestMapData.singleMap();
    params.put("PK_EAID", imConnectBean.getEnterprise().getEnterpriseAccountID());
    params.put("PageIndex", 1);
    params.put("PageSize", 1000);

    requestData(
      "NoahRecruit/OpenService/V2/WorkPosition/HRPurposedList",
      params, HrEntBottomListBean.class,
      new RequestApi.HttpCallback() {
        @Override
        public void onFail(int errorCode, String errorMge, boolean isShowToast) {
          if (!isShowToast) ToastUtils.showToastShort("获取数据失败");
        }

        @Override
        public void onSuccess(Object obj, String flag) {
          // Without an adapter on contentRv only the tip text is cleared.
          BaseQuickAdapter<HrEntBottomListBean.RowsBean, BaseViewHolder> adapter =
              (BaseQuickAdapter) contentRv.getAdapter();
          if (adapter != null) {
            HrEntBottomListBean bottomListBean = (HrEntBottomListBean) obj;
            if (bottomListBean != null && bottomListBean.getData() != null
                && bottomListBean.getData().getRows() != null
                && !bottomListBean.getData().getRows().isEmpty()) {
              adapter.setNewData(bottomListBean.getData().getRows());
              int total = bottomListBean.getData().getTotal();

              // The number starts after five characters of the template, so total 12 gives a span
              // of [5, 7) that colors 12, and total 7 gives [5, 6).
              String tipsText = String.format(Locale.CHINA,
                  "该HR下有%d个岗位供您挑选，快来投递吧~", total);
              SpannableString ss = new SpannableString(tipsText);
              ForegroundColorSpan span = new ForegroundColorSpan(
                  getResources().getColor(R.color.main_blue_color2));
              ss.setSpan(span, 5, String.valueOf(total).length() + 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
              sheetTipTv.setText(ss);

              // The sheet opens only when there is at least one row; an empty result clears the
              // list and shows a toast instead.
              CustomConversationHelper.expand(bottomSheetRl);
            } else {
              adapter.setNewData(new ArrayList<>());
              sheetTipTv.setText("");
              ToastUtils.showToastShort("对方没有可以投递的岗位");
            }
          } else {
            sheetTipTv.setText("");
          }
        }
      });
  }

  /** 点击发在线简历 */
  private void deliverOnlineResumeDirect() {
    // With a position ID the delivery screen opens directly; without one the HR's position list is
    // loaded into the sheet.
    boolean hasWorkPosition = imConnectBean != null
      && imConnectBean.getWorkPosition() != null;
    String pkWpid = hasWorkPosition
      ? imConnectBean.getWorkPosition().getPK_WPID() : null;
    if (!TextUtils.isEmpty(pkWpid)) {
      ResumeDeliverActivity.launchActivity(this, -1, imConnectBean, false);
      CustomConversationHelper.collapsed(bottomSheetRl);
    } else {
      loadHrJobList();
    }
  }

  /** 投递简历到聊天HR所在的岗位 */
  private void deliverOnlineResume(UserGetIMConnectBean.DataBean dataBean) {
    // selectedPkWpid, which survives a collapse, wins over the bean's position, so an earlier
    // sheet choice can still apply here.
    if (dataBean == null || dataBean.getWorkPosition() == null) return;

    Map<String, Object> params = new HashMap<>();
    // 优先使用底部弹窗中选中的岗位
    String pkWpid = !TextUtils.isEmpty(selectedPkWpid) ? selectedPkWpid : dataBean.getWorkPosition().getPK_WPID();
    params.put("PK_WPID", pkWpid);
    params.put("DeliverFrom", 4);
    params.put("DeliverType", 1);
    params.put("UserResumeAccessoryID", "");

    requestData(
      "NoahRecruit/OpenService/v1/WorkPositionDelivery/Deliver",
      params, AccessoryResumeBean.class,
      new RequestApi.HttpCallback() {
        @Override
        public void onFail(int errorCode, String errorMge, boolean isShowToast) {
          // Callbacks that arrive after the activity started finishing do nothing.
          if (isFinishing()) return;
          LogUtil.i("RongLog_app",
              "----------投递在线简历失败----------");
          ToastUtils.showToastShort(errorMge);
        }

        @Override
        public void onSuccess(Object obj, String flag) {
          if (isFinishing()) return;

          // The confirmation message is sent only on the job-seeker side; on the HR side only a
          // log line is written.
          if (SaveUserData.getInstance().isNormalUser()) {
            LogUtil.i("RongLog_app",
                "----------投递在线简历成功，发送消息“您好，我已发送简历，您可以在个人中心--投递查看”----------");
            ToastUtils.showToastShort("投递成功");
            if (imConnectBean != null
                && imConnectBean.getEnterprise() != null) {
              CustomMsgUtil.sendPrivateMsg(
                targetId, "您好，我已发送简历，您可以在个人中心--投递查看",
                "您好，我已发送简历，您可以在个人中心--投递查看",
                GsonUtil.objToJson(imConnectBean),
                new CustomMsgUtil.CallbackAdapter() {}
              );
            }
          } else {
            LogUtil.i("RongLog_app",
                "----------当前用户信息错误，需要是C端用户----------");
          }

          AccessoryResumeBean accessoryResumeBean = (AccessoryResumeBean) obj;
          // ResumeDeliverHelper.deliverRedPackage is called only when the response has non-empty
          // ExtendData.
          if (accessoryResumeBean != null
              && accessoryResumeBean.getData() != null
              && !TextUtils.isEmpty(accessoryResumeBean.getData().getExtendData())) {
            ResumeDeliverHelper.deliverRedPackage(CustomConversationActivity.this, accessoryResumeBean, () -> {});
          }
        }
      });
  }

  /** HR处理求简历，投递简历给聊天用户所在岗位 */
  private void deliverResumeToHr(boolean isFromSystemSuggestion) {
    // 有岗位时直接投递
    boolean hasWorkPosition = imConnectBean != null
      && imConnectBean.getWorkPosition() != null;
    // messageUId, handleResult and the system flag go to ResumeDeliverActivity so the delivery can
    // be tied to the request message; without a position ID the list is loaded instead.
    String pkWpid = hasWorkPosition
      ? imConnectBean.getWorkPosition().getPK_WPID() : null;
    if (!TextUtils.isEmpty(pkWpid)) {
      ResumeDeliverActivity.launchActivity(
        this, -1, imConnectBean, true, messageUId, handleResult, isFromSystemSuggestion);
      CustomConversationHelper.collapsed(bottomSheetRl);
      return;
    }
    // 没有岗位时加载可投递的岗位
    loadHrJobList();
  }

  /**
   * Single-choice list of positions; it reads and writes the activity's selection fields directly
   * instead of keeping its own state.
   */
  public class JobSelectAdapter extends BaseQuickAdapter<HrEntBottomListBean.RowsBean, BaseViewHolder> {
    public JobSelectAdapter(int layoutResId) {
      super(layoutResId);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(@NonNull BaseViewHolder helper, HrEntBottomListBean.RowsBean item) {
      // Rows whose item, position or enterprise is missing are not bound.
      if (item == null) return;
      WorkPositionDTO positionDTO = item.getWorkPosition();
      EnterpriseDTO enterpriseDTO = item.getEnterprise();
      if (positionDTO == null || enterpriseDTO == null) return;

      helper.setText(R.id.jobNameTv, positionDTO.getName());
      helper.setText(R.id.jobSalaryTv, positionDTO.getSalary());

      LinearLayout descLL = helper.getView(R.id.descLl);
      // Label views are rebuilt on every bind because row views are recycled.
      descLL.removeAllViews();
      if (!TextUtils.isEmpty(positionDTO.getWorkTime())) {
        CustomLableLayout customLableLayout = new CustomLableLayout(CustomConversationActivity.this);
        customLableLayout.setLabName(positionDTO.getWorkTime());
        descLL.addView(customLableLayout);
      }
      if (!TextUtils.isEmpty(positionDTO.getDegree())) {
        CustomLableLayout customLableLayout = new CustomLableLayout(CustomConversationActivity.this);
        customLableLayout.setLabName(positionDTO.getDegree());
        descLL.addView(customLableLayout);
      }
      /* 占位空间 */
      View spaceV = new View(CustomConversationActivity.this);
      // A zero-size spacer with weight 1 pushes the address text to the end of the row.
      LinearLayout.LayoutParams spaceLP = new LinearLayout.LayoutParams(
          0, 0, 1.0F);
      descLL.addView(spaceV, spaceLP);

      TextView addressTv = new TextView(CustomConversationActivity.this);
      addressTv.setTextColor(getResources()
          .getColor(R.color.common_gray_text_color));
      // The unit is pixels, matching getDimensionPixelSize.
      addressTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_size_13));
      addressTv.setText(positionDTO.getCity() + "-" + positionDTO.getDistrict());
      descLL.addView(addressTv);

      helper.setText(R.id.nameScaleTv, "公司规模 " + enterpriseDTO.getScale());
      // Checked state is recomputed from selectedPosition on every bind, and binding the checked
      // row records its ID and view, which is how the first row's ID becomes selectedPkWpid
      // without a tap.
      boolean checked = selectedPosition == helper.getAbsoluteAdapterPosition();
      helper.setChecked(R.id.checkCb, checked);
      if (checked) {
        selectedPkWpid = positionDTO.getPK_WPID();
        selectedItemView = helper.itemView;
      }
      helper.itemView.setOnClickListener(view -> {
        onJobItemSelected(helper, positionDTO, view);
      });
      // Clicks on the checkbox are forwarded to the row so both go through onJobItemSelected.
      helper.getView(R.id.checkCb).setOnClickListener(view -> {
        helper.itemView.performClick();
      });
    }

    /**
     * Unchecks the previous row's checkbox directly instead of notifying the adapter, then records
     * the new position, ID and view.
     */
    private void onJobItemSelected(BaseViewHolder helper, WorkPositionDTO positionDTO, View view) {
      selectedPosition = helper.getAbsoluteAdapterPosition();
      if (selectedItemView != null) {
        CheckBox previousCb = selectedItemView.findViewById(R.id.checkCb);
        previousCb.setChecked(false);
      }
      CheckBox cb = view.findViewById(R.id.checkCb);
      cb.setChecked(true);
      selectedPkWpid = positionDTO.getPK_WPID();
      selectedItemView = view;
    }

    /**
     * An empty or null selection is returned as null.
     */
    public String getSelectedPkWpid() {
      if (!TextUtils.isEmpty(selectedPkWpid)) {
        return selectedPkWpid;
      }
      return null;
    }
  }

  /**
   * The hasObservers check keeps repeated calls from adding a second observer; each emission of
   * the pool list opens the library chooser.
   */
  public void initTalentLibViewModel() {
    talentLibViewModel = new ViewModelProvider(this).get(TalentLibViewModel.class);
    LiveData<TalentLibListBean2> mutableLiveData =
      talentLibViewModel.getTalentPoolLiveData();
    if (!mutableLiveData.hasObservers()) {
      mutableLiveData.observe(this, talentLibListBean -> showTalentLibChooser(talentLibListBean));
    }
  }

  private TalentLibViewModel talentLibViewModel;

  /**
   * The loading view stays up until the chooser is dismissed or the add request returns.
   */
  public void addTalentLibNew() {
    showLoadingView();
    talentLibViewModel.getTalentPoolList();
  }

  private void showTalentLibChooser(TalentLibListBean2 bean) {
    DialogUtil.showChooseLibraryDialog(
      CustomConversationActivity.this,
      bean,
      new DialogUtil.LibraryDialogListener() {
        @Override
        public void addToLibrary(String selectedKey) {
          // The candidate's user ID is read from the current bean when the user picks a library.
          String userId = imConnectBean.getUser().getUserID();
          talentLibViewModel.addToTalentPool(
            userId, selectedKey, new TalentLibViewModel.TalentLibListener() {
              @Override
              public void onFail(int errorCode, String errorMsg) {
                if (isFinishing()) return;
                hideLoadingView();
                ToastUtils.showToastShort(errorMsg);
              }

              @Override
              public void onSuc(Object result) {
                if (isFinishing()) return;

                hideLoadingView();
                ToastUtils.showToastShort("已添加到人才库");
              }
            }
          );
        }

        @Override
        public void onDismiss() {
          hideLoadingView();//关闭弹窗时关闭加载条
        }
      }
    );
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_custom_conversation_layout;
  }

  @Override
  protected boolean openEventBus() {
    return true;
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Restores the bean written by onSaveInstanceState.
    if (savedInstanceState != null) {
      imConnectBean = (UserGetIMConnectBean.DataBean) savedInstanceState.getSerializable("imConnectBean");
    }
    // A fresh resumeBean per activity instance; every reply flow relies on it being non-null.
    resumeBean = new UserResumeBean();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (permissionDisposable != null) {
      permissionDisposable.dispose();
    }
    // Unregisters this subscriber from EventBus after the base teardown.
    EventBus.getDefault().unregister(this);
  }

  @Override
  protected void onSaveInstanceState(@NonNull Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putSerializable("imConnectBean", imConnectBean);
  }

  /**
   * The order matters: the extras supply targetId and the bean used by the title bar and views,
   * initView may call updateTitle, which needs the title views, and initData needs targetId for
   * the fragment and receipt.
   */
  @Override
  protected void initUi() {
    super.initUi();

    readIntentExtras();
    initTitleBar();
    initView();
    initData();
    initTalentLibViewModel();

    // The audio prompt is requested only when DeviceUtil.isHuaWei() returns true.
    if (DeviceUtil.isHuaWei()) {
      requestAudioPermission();
    }
  }

  @Override
  protected void onRequestSuccess(Object data, String flag) {

  }

  @Override
  protected void onRequestFail(int errorCode, String errorMge, String flag) {
    super.onRequestFail(errorCode, errorMge, flag);
    // Requests that report through the base class show the raw error message as a toast.
    Toast.makeText(CustomConversationActivity.this, errorMge, Toast.LENGTH_SHORT).show();
  }

  /**
   * 通过会话对象ID跳转会话页面
   */
  public static void startConversationActivity(
    Context context, String targetId, String pushData,
    boolean isFromChatList, boolean firstConnect) {
    // An empty target ID is ignored. The bundle carries the same keys readIntentExtras reads, with
    // a null bean and the push JSON instead.
    if (TextUtils.isEmpty(targetId)) return;
    RongUserInfoManager.getInstance().getUserInfo(targetId);
    Bundle bundle = new Bundle();
    bundle.putSerializable(imConnectBeanKey, null);
    bundle.putSerializable("is_from_chat_list", isFromChatList);
    bundle.putSerializable("first_connect", firstConnect);
    bundle.putSerializable("targetId", targetId);
    bundle.putSerializable("pushData", pushData);
    RongIM.getInstance().startConversation(context, Conversation.ConversationType.PRIVATE, targetId, bundle);
  }

  /**
   * 通过IMConnectBean跳转会话页面
   */
  public static void startConversationActivity(
    Context context, UserGetIMConnectBean.DataBean userGetIMConnectBean,
    boolean isFromChatList, boolean firstConnect) {
    // The target is the other party's IM ID: the enterprise's for job seekers and the user's for
    // HR. Without that side's data only a debug-only toast appears and nothing is started.
    Conversation.ConversationType conversationType = Conversation.ConversationType.PRIVATE;
    String targetId;
    if (SaveUserData.getInstance().isNormalUser()) {
      if (userGetIMConnectBean != null && userGetIMConnectBean.getEnterprise() != null) {
        targetId = userGetIMConnectBean.getEnterprise().getIMConnectID();
        userGetIMConnectBean.getEnterprise().getName();
      } else {
        ToastUtils.showToastShortOnlyDebug("extra 错误 ...");
        return;
      }
    } else {
      if (userGetIMConnectBean != null && userGetIMConnectBean.getUser() != null) {
        targetId = userGetIMConnectBean.getUser().getIMConnectID();
        userGetIMConnectBean.getUser().getName();
      } else {
        ToastUtils.showToastShortOnlyDebug("extra 错误 ...");
        return;
      }
    }
    Bundle bundle = new Bundle();
    bundle.putSerializable(imConnectBeanKey, userGetIMConnectBean);
    bundle.putSerializable("is_from_chat_list", isFromChatList);
    bundle.putSerializable("first_connect", firstConnect);
    bundle.putSerializable("targetId", targetId);
    RongIM.getInstance().startConversation(context, conversationType, targetId, bundle);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only RESULT_OK results are handled.
    if (resultCode == RESULT_OK) {
      switch (requestCode) {
        // 3 is the request code passed to IntentUtil.pickPdfAndWord.
        case 3: {
          if (data != null) handlePickedFile(data);
          else LogUtil.i("RongLog_app",
              "----------读取本地图片错误，onActivityResult data == null----------");
          break;
        }
        case REQ_CODE_EDIT: {
          // 短语编辑页面返回 && 关闭模块
          ImUtil.tryClosingPhraseModule();
          break;
        }
        case REQ_CODE_SETTING: {
          finish();
          break;
        }
      }
    }
  }

  /**
   * 处理本地文件
   */
  private void handleLocalFile(String imagePath) {
    // An empty or nonexistent path shows 文件无效; otherwise the file's absolute path becomes the
    // one-item upload list.
    if (TextUtils.isEmpty(imagePath) || !(new File(imagePath)).exists()) {
      ToastUtils.showToastShort("文件无效");
      LogUtil.i("RongLog_app",
        "----------读取本地图片错误，file isn't exist----------");
      return;
    }
    List<String> files = new ArrayList<>();
    File file = new File(imagePath);
    if (file.exists()) {
      files.add(file.getAbsolutePath());
    }
    uploadResumeFiles(files);
  }

  /** 上传简历附件 */
  private void uploadResumeFiles(List<String> files) {
    // Only the first file's name is checked, after lowercasing: ending in pdf gives pdf, doc or
    // docx gives word, and anything else is refused. Example: CV.DOCX becomes cv.docx and uploads
    // as word.
    if (files == null || files.isEmpty()) return;

    String name = files.get(0).toLowerCase();
    if (name.endsWith("pdf")) {
      fileType = "pdf";
    } else if (name.endsWith("doc") || name.endsWith("docx")) {
      fileType = "word";
    } else {
      ToastUtils.showToastShort("不支持此文件类型");
      return;
    }

    RequestApi.getInstance().uploadFile(
      "NoahMetadata/OpenService/V1/StaticFile/UploadFileByte",
      files, new RequestApi.CallbackData() {
        @Override
        public void success(Object data, String flag) {
          if (isFinishing()) return;
          FileUploadBean bean = (FileUploadBean) data;
          // The first uploaded file's URL, name and type are saved as the accessory, with its size
          // passed through Double and truncated to an int, so 2048.7 is sent as "2048".
          uploadedFiles = bean.getData();
          LogUtil.showDebug(
            "---------附件简历文件上传成功 url: " + uploadedFiles.get(0).getFileUrl() + "---------");
          saveResumeAccessory(
            uploadedFiles.get(0).getFileUrl(), uploadedFiles.get(0).getFileName(),
            fileType, "" + Double.valueOf(uploadedFiles.get(0).getFileSize()).intValue());
        }

        @Override
        public void fail(int errorId, String msg, String flag) {
          if (isFinishing()) return;
          LogUtil.showDebug(
            "---------附件简历文件上传失败---------" + msg);
          ToastUtils.showToastLong(msg);
        }

        @Override
        public void refreshTokenFailed() {}

        @Override
        public void refreshTokenSuccess() {}
      }, FileUploadBean.class, "NoahMetadata/OpenService/V1/StaticFile/UploadFileByte"
    );
  }

  private void saveResumeAccessory(
    String fileUrl, String fileName, String fileType, String accessorySize) {
    // Registers the uploaded file as the resume attachment. On success it delivers the online
    // resume and then refreshes the bean; the delivery starts before the refresh returns.
    Map<String, Object> params = RequestMapData.singleMap();
    params.put("AccessoryUrl", fileUrl);
    params.put("AccessoryName", fileName);
    params.put("AccessoryType", fileType);
    params.put("AccessorySize", accessorySize);
    requestData(
      "NoahAccredit/OpenService/V1/PersonalUser/UploadResumeAccessory",
      params,
      BaseJsonBean.class,
      new RequestApi.HttpCallback() {
        @Override
        public void onFail(int errorCode, String errorMge, boolean isShowToast) {
          if (isFinishing()) return;
          if (!isShowToast) {
            ToastUtils.showToastShort("文件处理失败");
          }
          LogUtil.showDebug(
            "---------附件简历上传成功---------");
        }

        @Override
        public void onSuccess(Object data, String flag) {
          if (isFinishing()) return;
          ToastUtils.showToastShort("简历已上传");
          LogUtil.showDebug(
            "---------附件简历上传成功，刷新IMConnectBean---------");
          CustomConversationActivity.this.deliverOnlineResume(imConnectBean);
          refreshIMConnectBean(null, null);
        }
      }
    );
  }

  /** 刷新 IM 相关数据回调 */
  public interface ImConnectRefreshListener {
    /**
     * Called only after a successful, non-null response, once imConnectBean already holds the new
     * data.
     */
    void onRefreshSuc(UserGetIMConnectBean connectBean);
  }

  /** 刷新IMConnectBean */
  public void refreshIMConnectBean(
      String pkWpid,
      ImConnectRefreshListener listener
  ) {
    // Without a bean there is nothing to query, and the listener is not called.
    if (imConnectBean == null) return;

    Map<String, Object> params = RequestMapData.singleMap();
    // PK_WPID comes from the argument, else from the bean's position, else it is left out.
    if (!TextUtils.isEmpty(pkWpid)) {
      params.put("PK_WPID", pkWpid);
    } else if (imConnectBean.getWorkPosition() != null) {
      params.put("PK_WPID", imConnectBean.getWorkPosition().getPK_WPID());
    }

    String url;
    if (SaveUserData.getInstance().isNormalUser()) {
      if (imConnectBean.getEnterprise() != null) {
        params.put("PK_EAID", imConnectBean.getEnterprise().getEnterpriseAccountID());
      }
      url = "NoahRecruit/OpenService/v1/WorkPositionConnect/UserGetIMConnect";
    } else {
      if (imConnectBean.getUser() != null) {
        params.put("PK_UID", imConnectBean.getUser().getUserID());
      }
      url = "NoahRecruit/OpenService/v1/WorkPositionConnect/EnterpriseGetIMConnect";
    }

    requestData(
        url, params, UserGetIMConnectBean.class, false,
        new RequestApi.HttpCallback() {
          @Override
          public void onFail(int errorCode, String errorMge, boolean isShowToast) {
            LogUtil.info("RongLog_app", "---------IMConnectBean刷新失败---------");
          }

          @Override
          public void onSuccess(Object obj, String flag) {
            LogUtil.info("RongLog_app", "---------IMConnectBean刷新成功---------");
            UserGetIMConnectBean data = (UserGetIMConnectBean) obj;
            if (data != null) {
              // The field takes data.getData() even when that is null, and a null bean makes later
              // refreshes return early.
              imConnectBean = data.getData();
              LogUtil.info("RongLog_app",
                  "IM ConnectStatus = " + (imConnectBean != null && imConnectBean.getWorkPosition() != null
                      ? String.valueOf(imConnectBean.getWorkPosition().getConnectStatus()) : "null"));
              // Only the job-seeker title is updated after a refresh; the subtitle and the HR
              // title keep their earlier values.
              if (SaveUserData.getInstance().isNormalUser()) {
                UserGetIMConnectBean.EnterpriseBean enterpriseBean =
                    imConnectBean != null ? imConnectBean.getEnterprise() : null;
                titleText = null;
                if (enterpriseBean != null) {
                  titleText = StringUtil.emptyOther(null, StringUtil.emptyOther(enterpriseBean.getName(), ""));
                }
                updateTitle();
              }

              if (listener != null) {
                listener.onRefreshSuc(data);
              }
            }
          }
        });
  }


  /** 更新 title */
  private void updateTitle() {
    // The subtitle view is hidden when the text is null or empty.
    titleTv.setText(StringUtil.emptyOther(titleText, ""));
    String emptySubTitle = StringUtil.emptyOther(subTitleText, "");
    if (!TextUtils.isEmpty(emptySubTitle)) {
      subTitleTv.setVisibility(View.VISIBLE);
      subTitleTv.setText(StringUtil.emptyOther(subTitleText, ""));
    } else {
      subTitleTv.setVisibility(View.GONE);
    }
  }

  // 事件回调 ___________________________________________________________________________________
  /** 红点消除监听 */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onReceiveMsgRefreshExchangeWechatRedDotStatusEvent(
    ReceiveMsgRefreshExchangeWechatRedDotStatusEvent event) {
    // The red dot is hidden and the edited number is dropped from both the field and the
    // preferences.
    wechatTopRedDotV.setVisibility(View.GONE);
    clearFixedWechat();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onWelcomeMessageReceivedEvent(WelcomeMessageReceivedEvent event) {
    // Refreshes for the position named by the welcome message instead of the bean's own.
    refreshIMConnectBean(event.getPkWPID(), null);
  }

  /** 备注修改后刷新 */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onRemarkModEvent(RemarkModEvent event) {
    refreshIMConnectBean(null, null);
  }

  /** 聊天记录状态刷新后更新微信红点 */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onChatByRecordhistoryRefreshStatusAfterEvent(
    ChatByRecordhistoryRefreshStatusAfterEvent event) {
    // Rechecks pending WeChat requests after the fragment has refreshed message states.
    refreshWechatRedDot();
  }


  /** 用户回复求简历后，改变状态 */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onUserReplyHrGetSendResumeSucEvent(UserReplyHrGetSendResumeSucEvent event) {
    // position is the one stored by the last reply event handler, or 0 when none has run.
    conversationFragment.relaodListView(position);
    LogUtil.i("userReplay", "刷新来了" + position);

    // getLinkData() must be non-null here; an empty value keeps the previous link data.
    if (!event.getLinkData().isEmpty()) {
      resumeBean.setLinkData(event.getLinkData());
    }

    // The report uses whatever target UId and status the last request event stored in resumeBean.
    if (event.isSystemGetResume()) {
      handleResumeMsg(resumeBean.getStatus(), "系统简历");
    } else {
      handleResumeMsg(resumeBean.getStatus(), "简历");
    }

    // Only the name 在线简历 counts as an online resume; any other name is reported as an attachment.
    if (TextUtils.equals(event.getResumeName(), "在线简历")) {
      resumeBean.setType("在线简历");
      sendGrayTip("在线简历已送达");
    } else {
      resumeBean.setType("附件简历");
      sendGrayTip("附件简历已送达");
    }
  }

  /** 同意交换电话 */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onChatMsgExchangePhoneAgreeEvent(ChatMsgExchangePhoneAgreeEvent event) {
    // The link data is this side's own phone: the user's for job seekers and the enterprise's for
    // HR, then the phone dialog opens.
    position = event.getPosition();
    messageUId = event.getMessageUId();
    handleResult = "1";
    resumeBean.setTagertMsgID(event.getMessageUId());
    resumeBean.setStatus(1);
    resumeBean.setType("电话");

    if (imConnectBean != null) {
      resumeBean.setLinkData(
        SaveUserData.getInstance().isNormalUser()
          ? imConnectBean.getUser().getContactPhone()
          : imConnectBean.getEnterprise().getContactPhone()
      );
    }

    // Nothing is shown when the bean has no user.
    showInvitePhoneDialog(null, 0);
  }
  /** 拒绝交换电话 */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onChatMsgExchangePhoneRefuseEvent(ChatMsgExchangePhoneRefuseEvent event) {
    // Refusal is reported to the server, then a tip with type 电话 and status 2 is sent.
    position = event.getPosition();
    messageUId = event.getMessageUId();
    handleResult = "2";
    resumeBean.setTagertMsgID(event.getMessageUId());
    resumeBean.setStatus(2);
    resumeBean.setType("电话");

    handleResumeMsg(resumeBean.getStatus(), "电话");
    sendGrayTip("对方已拒绝");
  }

  /** 同意交换微信 */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onChatMsgExchangeWechatAgreeEvent(ChatMsgExchangeWechatAgreeEvent event) {
    // The edited number is cleared right after the dialog opens, before the user confirms, so an
    // edit made inside this dialog sets fixedWechat again afterwards.
    position = event.getPosition();
    messageUId = event.getMessageUId();
    handleResult = "1";
    resumeBean.setTagertMsgID(event.getMessageUId());
    resumeBean.setStatus(1);
    resumeBean.setType("微信");

    if (imConnectBean != null) {
      resumeBean.setLinkData(
        SaveUserData.getInstance().isNormalUser()
          ? imConnectBean.getUser().getWeChatNo()
          : imConnectBean.getEnterprise().getWeChatNo()
      );
    }

    showExchangeWechatDialog(null, "", true);
    clearFixedWechat();
  }

  /** 拒绝交换微信 */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onChatMsgExchangeWechatRefuseEvent(ChatMsgExchangeWechatRefuseEvent event) {
    // Reports the refusal, sends a tip and drops any edited number.
    position = event.getPosition();
    messageUId = event.getMessageUId();
    handleResult = "2";
    resumeBean.setTagertMsgID(event.getMessageUId());
    resumeBean.setStatus(2);
    resumeBean.setType("微信");
    handleResumeMsg(resumeBean.getStatus(), "微信");
    sendGrayTip("对方已拒绝");
    clearFixedWechat();
  }

  /** 系统简历，用户同意投简历给HR */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onSystemHrGetResumeUserSendResumeMsgEvent(
      SystemHrGetResumeUserSendResumeMsgEvent event) {
    // Only resumeBean and the reply fields are set here; deliverResumeToHr then opens delivery or
    // the position list.
    position = event.getPosition();
    messageUId = event.getMessageUId();
    handleResult = "1";
    resumeBean.setTagertMsgID(event.getMessageUId());
    resumeBean.setStatus(1);
    resumeBean.setType("系统简历");

    deliverResumeToHr(true);
  }

  /** 系统简历，用户拒绝投简历给HR */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onSystemHrGetResumeUserthinkAboutMsgEvent(
      SystemHrGetResumeUserThinkAboutMsgEvent event) {
    // Reports the refusal without a gray tip, unlike onHrGetResumeUserthinkAboutMsgEvent.
    position = event.getPosition();
    messageUId = event.getMessageUId();
    handleResult = "2";

    resumeBean.setTagertMsgID(event.getMessageUId());
    resumeBean.setStatus(2);
    resumeBean.setType("系统简历");

    handleResumeMsg(resumeBean.getStatus(), "系统简历");
  }

  /**
   * 收到关闭旧会话页面的通知
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onCloseOldConversationPageEvent(CloseOldConversationPageEvent event) {
    // A page that is already finishing is left alone; otherwise it finishes.
    if (isFinishing()) return;
    finish();
  }

  /**
   * 用户同意投简历给HR
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onHrGetResumeUserSendResumeMsgEvent(HrGetResumeUserSendResumeMsgEvent event) {
    // Same flow as the system variant, with type 简历 and the system flag false.
    position = event.getPosition();
    messageUId = event.getMessageUId();
    handleResult = "1";
    resumeBean.setTagertMsgID(event.getMessageUId());
    resumeBean.setStatus(1);
    resumeBean.setType("简历");

    deliverResumeToHr(false);
  }
  /** 用户拒绝投简历给HR */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onHrGetResumeUserthinkAboutMsgEvent(HrGetResumeUserThinkAboutMsgEvent event) {
    // Reports the refusal for type 简历 and sends a refusal tip.
    position = event.getPosition();
    messageUId = event.getMessageUId();
    handleResult = "2";
    resumeBean.setTagertMsgID(event.getMessageUId());
    resumeBean.setStatus(2);
    resumeBean.setType("简历");

    handleResumeMsg(resumeBean.getStatus(), "简历");
    sendGrayTip("对方已拒绝");
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onReceiveExchangeWechatMsgHandleEvent(ReceiveExchangeWechatMsgHandleEvent event) {
    // The event's number always becomes otherWechatNo, but it is kept as the fixed number only for
    // messages this user sent.
    otherWechatNo = event.getReceiveWechat();

    if (event.getDirection() == Message.MessageDirection.SEND) {
      fixedWechat = event.getReceiveWechat();
      // 把这个消息显示的微信号存起来
      SharedPreferences sp = getSharedPreferences("fixWechatSP", MODE_PRIVATE);
      SharedPreferences.Editor editor = sp.edit();
      editor.putString("fixWechatKey", event.getReceiveWechat());
      editor.apply();
    }


    // Status 0 shows the red dot; other statuses leave it as it is.
    if (event.getStatus() == 0) {
      wechatTopRedDotV.setVisibility(View.VISIBLE);
    }
  }

  /**
   * 消息处理通用接口
   * @param status 消息处理的状态
   * @param type 消息处理的类型（电话、微信、系统简历、简历）
   */
  private void handleResumeMsg(int status, String type) {
    // The request carries the target UId, the other party's ID and resumeBean's status; the status
    // parameter is not sent and drives only the local update, though callers pass the same value.
    // Example: type 微信 with status 1 sets the message to 1, sends 已成功发送微信 and hides the red dot,
    // while status 2 hides the dot without a tip.
    HashMap<String, Object> map = new HashMap<>();
    map.put("MessageUId", StringUtil.emptyOther(resumeBean.getTagertMsgID(), ""));
    if (SaveUserData.getInstance().isNormalUser()) {
      map.put("EnterpriseAccountID",
        StringUtil.emptyOther(imConnectBean.getEnterprise().getEnterpriseAccountID(), ""));
    } else {
      map.put("UserID", StringUtil.emptyOther(imConnectBean.getUser().getUserID(), ""));
    }
    map.put("Status", resumeBean.getStatus());
    RequestApi.getInstance().postRequest(
      "NoahRecruit/OpenService/V1/WorkPositionConnect/HandelMsg",
      map, new RequestApi.CallbackData() {
        @Override
        public void success(Object data, String flag) {
          super.success(data, flag);
          BaseJsonBean bean = (BaseJsonBean) data;
          // An empty target UId skips every local update.
          if (!resumeBean.getTagertMsgID().isEmpty()) {
            UiMessage uiMessage = conversationFragment.getDatasouceNowMessageData(
              resumeBean.getTagertMsgID()
            );
            if (uiMessage != null) {
              if (TextUtils.equals(type, "电话")) {
                updatePhoneMessageStatus(uiMessage, status);
                if (status == 1) {
                  sendGrayTip("已成功发送电话");
                }
              } else if (TextUtils.equals(type, "微信")) {
                updateWechatMessageStatus(uiMessage, status);
                if (status == 1) {
                  sendGrayTip("已成功发送微信");
                }
                if (status == 1 || status == 2) {
                  wechatTopRedDotV.setVisibility(View.GONE);
                }
              } else if (TextUtils.equals(type, "系统简历")) {
                // The content is cast by type, so the message found must match: any type other
                // than 电话, 微信 or 系统简历 is treated as HrInviteUserMessage.
                HrSystemInvitationUserMsg hrSystemInviteUserMsg =
                  (HrSystemInvitationUserMsg) uiMessage.getMessage().getContent();
                hrSystemInviteUserMsg.setStatus(status);
                conversationFragment.refreshNowListView();
              } else {
                // 求简历
                HrInviteUserMessage hrInviteUserMsg =
                  (HrInviteUserMessage) uiMessage.getMessage().getContent();
                hrInviteUserMsg.setStatus(status);
                conversationFragment.refreshNowListView();
              }
            }
          }
        }
      },
      BaseJsonBean.class, "NoahRecruit/OpenService/V1/WorkPositionConnect/HandelMsg"
    );
  }
}
