/*
 * Shows the system notification list under the notification title with a back button. It places a
 * SystemNotificationMsgListFragment, built with 0 and an empty string, into fragment_container.
 * Both request callbacks are empty because this activity makes no requests.
 */
package cn.telveza.recruit.ui.msg;

import butterknife.ButterKnife;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.fragment.msg.SystemNotificationMsgListFragment;

public class SystemNotificationMsgActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_system_msg_list;
    }

    @Override
    protected void initUi() {
        ButterKnife.bind(this);
        setToolBarTitleAndBack(R.string.title_notification, true);
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, SystemNotificationMsgListFragment.newInstance(0, "")).commit();
    }

    @Override
    protected void onRequestSuccess(Object o, String requesUrl) {

    }

    @Override
    protected void onRequestFail(String code, String requesUrl) {

    }
}
