/*
 * Hosts the system notification list. initUi first configures the title bar, then places a
 * SystemNotificationMsgListFragment in fragment_container. launchActivity is the entry point and
 * starts the activity for a result.
 */
package cn.telveza.recruit.ui.normal.msg;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.IntRange;

import butterknife.BindView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.ui.comm.sysmsg.SystemNotificationMsgListFragment;

public class SystemNotificationMsgActivity extends BaseActivity {


    @Override
    protected void onRequestSuccess(Object t, String requestCode) {

    }

    @Override
    protected void onRequestFail(int status, String msg, String requestCode) {

    }

    @BindView(R.id.noah_title_bar_layout)
    NoahTitleBarLayout noahTitleBarLayout;

    private void addListFragment() {
        // replace removes whatever fragment is already in the container, so only one list is
        // shown.
        SystemNotificationMsgListFragment fragment = SystemNotificationMsgListFragment.newInstance(0, "");
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
    }

    private void setupTitleBar() {
        // The provider supplies only the title, taken from the title_notification string resource.
        NoahTitleBarLayout.CommonProvider provider = new NoahTitleBarLayout.CommonProvider() {
            @Override
            public String getTitle() {
                return getString(R.string.title_notification);
            }
        };
        noahTitleBarLayout.setActionProvider(this, provider);
    }

    /**
     * requestCode runs from -1 to Short.MAX_VALUE; a negative code makes Android start the
     * activity without returning a result.
     */
    public static void launchActivity(Activity activity, @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode) {
        Intent intent = new Intent(activity, SystemNotificationMsgActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initUi() {
        super.initUi();
        setupTitleBar();
        addListFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_system_msg_list;
    }
}
