/*
 * Settings screen for the private chat identified by the `targetId` extra, with a do-not-disturb
 * switch and a pin-to-top switch. `initUi` attaches each switch's listener, which writes the
 * change to RongIM, and then asks RongIM asynchronously for the current state to set the switch.
 * Results of the writes are only logged; a failed write leaves the switch as the user set it. The
 * refresh gesture of the layout is turned off, and `onRequestSuccess` does nothing.
 */
package cn.telveza.recruit.im.ui;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.IntRange;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.im.ImUtil;
import cn.telveza.recruit.ui.comm.wigt.CommItemLayout5;
import cn.telveza.recruit.util.LogUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.Locale;

/**
 * desc   : 小助手设置
 */
public class ImSettingAssistantActivity extends BaseActivity {

    /**
     * `targetId` is passed as a string extra and used as the private conversation id in every
     * RongIM call on this screen.
     */
    public static void launchActivity(Activity activity,
                                      @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode,
                                      String targetId) {
        Intent intent = new Intent(activity, ImSettingAssistantActivity.class);
        intent.putExtra("targetId", targetId);
        activity.startActivityForResult(intent, requestCode);
    }

    @BindView(R.id.noahTitleBarLayout)
    NoahTitleBarLayout noahTitleBarLayout;
    @BindView(R.id.message_do_not_disturb_cil)
    CommItemLayout5 message_do_not_disturb_cil;
    @BindView(R.id.talk_pin_top_cil)
    CommItemLayout5 talk_pin_top_cil;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipe_refresh_layout;

    @Override
    protected void onRequestSuccess(Object data, String url) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_im_setting_assistant;
    }

    @Override
    protected void initUi() {
        super.initUi();

        // Null if the screen was started without the extra; it is passed unchanged to all four
        // calls below.
        String targetId = getIntent().getStringExtra("targetId");

        // The layout includes a `SwipeRefreshLayout`, but its pull gesture is disabled because
        // this screen has nothing to reload.
        swipe_refresh_layout.setEnabled(false);

        // 标题栏
        noahTitleBarLayout.setActionProvider(this, new NoahTitleBarLayout.CommonProvider() {
            @Override
            protected String getTitle() {
                return "小助手设置";
            }
        });

        // Checked maps to `DO_NOT_DISTURB` and unchecked to `NOTIFY` for this private
        // conversation.
        message_do_not_disturb_cil.setListener(new CommItemLayout5.ListenerAdapter() {
            @Override
            public void onSwitch(boolean check) {

                Conversation.ConversationNotificationStatus status = check ?
                        Conversation.ConversationNotificationStatus.DO_NOT_DISTURB :
                        Conversation.ConversationNotificationStatus.NOTIFY;

                // The new status is written through `RongIM` while it is read through
                // `RongIMClient` below; both callbacks only log, and the switch is not reverted on
                // error.
                RongIM.getInstance().setConversationNotificationStatus(Conversation.ConversationType.PRIVATE,
                        targetId,
                        status, new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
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

        // Asynchronous read of the current status; the switch turns on only when the status is
        // exactly `DO_NOT_DISTURB`.
        RongIMClient.getInstance().getConversationNotificationStatus(Conversation.ConversationType.PRIVATE,
                targetId,
                new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
                    @Override
                    public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                        message_do_not_disturb_cil.setSwitchCheck(conversationNotificationStatus == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB);
                        LogUtil.info(String.format(Locale.CHINA, "get 消息免打扰：%s", conversationNotificationStatus.name()));
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        // On error the switch keeps whatever state it had, and the failure is only
                        // logged.
                        LogUtil.info(String.format(Locale.CHINA, "get 消息免打扰 errorCode：%s, errorMsg：%s", errorCode.getValue(), errorCode.getMessage()));
                    }
                });

        // 置顶聊天
        talk_pin_top_cil.setSwitchCheck(false);
        // The switch starts unchecked and is corrected when the `conversationIsTop` query below
        // answers.
        talk_pin_top_cil.setListener(new CommItemLayout5.ListenerAdapter() {
            @Override
            public void onSwitch(boolean check) {
                // `check` true pins the chat and false unpins it; here `isOK` reports whether the
                // operation succeeded, which is only logged.
                ImUtil.setConversationTop(Conversation.ConversationType.PRIVATE,
                        targetId,
                        check,
                        new ImUtil.ConversationTopListener() {
                            @Override
                            public void onSuc(boolean isOK) {
                                LogUtil.info(String.format(Locale.CHINA, "对%s置顶：%s", targetId, isOK ? "操作成功！" : "操作失败！"));
                            }

                            @Override
                            public void onFail(RongIMClient.ErrorCode code) {
                                LogUtil.info(String.format(Locale.CHINA, "对%s置顶失败，errorCode：%s，errorMsg：%s", targetId, code.getValue(), code.getMessage()));
                            }
                        });
            }
        });

        // The same listener type is reused for the query, but here `isOK` means the conversation
        // is currently pinned and is copied straight to the switch.
        ImUtil.conversationIsTop(Conversation.ConversationType.PRIVATE,
                targetId,
                new ImUtil.ConversationTopListener() {
                    @Override
                    public void onSuc(boolean isOK) {
                        talk_pin_top_cil.setSwitchCheck(isOK);
                    }

                    // A failed query leaves the switch unchecked, as set before the listener was
                    // attached.
                    @Override
                    public void onFail(RongIMClient.ErrorCode code) {

                    }
                });
    }
}
