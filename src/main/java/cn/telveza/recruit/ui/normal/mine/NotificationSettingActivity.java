/*
 * Shows a notification settings screen that binds five switch rows and sets up a title bar. It
 * uses the light status bar mode and titles the bar from title_message_setting, with no option
 * menus.
 */
package cn.telveza.recruit.ui.normal.mine;

import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.wigt.CustomItemSwitchSetting;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

public class NotificationSettingActivity extends BaseActivity {

    /**
     * Each field stays null until ButterKnife.bind runs in initUi.
     */
    @BindView(R.id.title_bar)
    NoahTitleBarLayout noahTitleBarLayout;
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

    private void initTitleBar() {
        // CommonProvider supplies the title text, and the empty addOptionMenus adds nothing to the
        // bar.
        noahTitleBarLayout.setActionProvider(this, new NoahTitleBarLayout.CommonProvider() {

            @Override
            public String getTitle() {
                return getString(R.string.title_message_setting);
            }

            @Override
            public void addOptionMenus(ViewGroup group) {

            }
        });
    }

    @Override
    protected void initUi() {
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // Views are bound before initTitleBar, which reads noahTitleBarLayout.
        ButterKnife.bind(this);
        initTitleBar();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notification_setting;
    }

}
