/*
 * Row listener for the clear-history item: a tap opens the dialog_clear_history centre dialog,
 * whose provider reads this listener's connect bean and target id. It keeps the activity, bean and
 * conversation id together so the dialog and the later callbacks can reach them.
 */
package cn.telveza.recruit.im.ui;

import android.view.View;

import cn.telveza.recruit.R;
import cn.telveza.recruit.bean.job.UserGetIMConnectBean;
import cn.telveza.recruit.ui.comm.dialog.DialogUtil;
import cn.telveza.recruit.ui.comm.wigt.CommItemLayout5;

class ClearHistoryListener extends CommItemLayout5.ListenerAdapter {
    final NorImSettingActivity activity;
    final UserGetIMConnectBean.DataBean imConnectBean;
    final String targetId;

    ClearHistoryListener(final NorImSettingActivity settingActivity,
                         final UserGetIMConnectBean.DataBean dataBean, final String idString) {
        activity = settingActivity;
        imConnectBean = dataBean;
        targetId = idString;
    }

    @Override
    public void onItemClick(View itemView) {
        DialogUtil.showCenterDialog(activity, R.layout.dialog_clear_history,
                new ClearHistoryDialogProvider(this));
    }
}
