/*
 * Relays each checked-state change of a compound button to the listener held by
 * CustomItemSwitchSetting, passing the new state to check.
 */
package cn.telveza.recruit.wigt;

import android.widget.CompoundButton;

/**
 * <pre>
 *     PackageName  : cn.telveza.recruit.wigt
 *     Description  : 开关的点击事件
 * </pre>
 */
class SwitchCheckedListener implements CompoundButton.OnCheckedChangeListener {

    final CustomItemSwitchSetting setting;

    SwitchCheckedListener(CustomItemSwitchSetting setting) {
        this.setting = setting;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The field is read on each change, so a null listener drops the event.
        if (setting.listener != null) {
            setting.listener.check(isChecked);
        }
    }
}
