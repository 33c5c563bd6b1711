/*
 * Message-settings screen with five switch rows bound from its layout. It only binds the views and
 * sets the toolbar title: no handlers are attached to the switches and no requests are sent. The
 * success callback is empty, and failures are passed to the base class.
 */
package cn.telveza.recruit.ui.me.normal;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.wigt.CustomItemSwitchSetting;

public class NotificationSettingActivity extends BaseActivity {
    @BindView(R.id.sw_receiveMsg)
    CustomItemSwitchSetting swReceiveMsg;
    @BindView(R.id.sw_message)
    CustomItemSwitchSetting swMessage;
    @BindView(R.id.sw_circle)
    CustomItemSwitchSetting swCircle;
    @BindView(R.id.sw_hide_sms)
    CustomItemSwitchSetting swHideSms;
    @BindView(R.id.sw_notification)
    CustomItemSwitchSetting swNotification;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notification_setting;
    }

    @Override
    protected void initUi() {
        // Binding fills the five switch fields; before this they are null.
        ButterKnife.bind(this);
        setToolBarTitleAndBack(R.string.title_message_setting, false);
    }

    @Override
    protected void onRequestSuccess(Object entity, String tag) {

    }
    @Override
    protected void onRequestFail(String tag, String error) {
        // Unlike the other screens here, this one keeps the base class's failure handling.
        super.onRequestFail(tag, error);
    }
}
