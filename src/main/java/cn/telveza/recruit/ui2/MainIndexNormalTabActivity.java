package cn.telveza.recruit.ui2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.bean.UserBaseInfo;
import cn.telveza.recruit.event.MsgNormalUserUnreadEvent;
import cn.telveza.recruit.event.NormalSmartMatchEvent;
import cn.telveza.recruit.event.OutOpenEvent;
import cn.telveza.recruit.global.SaveUserData;
import cn.telveza.recruit.im.ImUtil;
import cn.telveza.recruit.ui.comm.splash.SplashUtil;
import cn.telveza.recruit.ui.normal.msg.MsgNormalFragment;
import cn.telveza.recruit.ui2.circle2.Circle2MainFragment;
import cn.telveza.recruit.ui2.userJobfair.UserJobfairFragment;
import cn.telveza.recruit.ui2.userMy.UserNewMyFragment;
import cn.telveza.recruit.ui2.userNewHome.UserNewHomeFragment;
import cn.telveza.recruit.umeng.UmPushEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 求职者主页：0 首页、1 招聘会、2 圈子、3 消息、4 我的。
 */
public class MainIndexNormalTabActivity extends BaseActivity {

    private static final int[] TAB_IDS = {R.id.main_tab0_tv, R.id.main_tab1_tv, R.id.main_tab2_tv, R.id.main_tab3_tv, R.id.main_tab4_tv};
    private static final String[] TAB_NAMES = {"首页", "招聘会", "圈子", "消息", "我的"};
    private final Fragment[] fragments = new Fragment[TAB_IDS.length];
    private int curTab = -1;
    private TextView unreadTv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_index_tab;
    }

    @Override
    protected boolean openEventBus() {
        return true;
    }

    @Override
    protected void initUi() {
        super.initUi();
        unreadTv = findViewById(R.id.main_tab_unread_tv);
        for (int i = 0; i < TAB_IDS.length; i++) {
            final int index = i;
            TextView tabTv = findViewById(TAB_IDS[i]);
            tabTv.setText(TAB_NAMES[i]);
            tabTv.setOnClickListener(v -> switchTab(index));
            // Tabs restored by the fragment manager are reused instead of added twice.
            fragments[i] = getSupportFragmentManager().findFragmentByTag("tab" + i);
        }
        // After a restored session nobody has connected IM yet; a running connection is kept.
        UserBaseInfo userInfo = SaveUserData.getInstance().getNormalUserInfo(this);
        if (userInfo != null && userInfo.getData() != null) {
            ImUtil.connectImServer(userInfo.getData().getIMToken(), null);
        }
        handleIntent(getIntent());
        refreshTabUnreadCount();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent(intent);
    }

    /**
     * Switches to the tabIndex extra (the current tab when absent) and opens the push target once.
     */
    private void handleIntent(Intent intent) {
        switchTab(intent.getIntExtra("tabIndex", Math.max(curTab, 0)));
        SplashUtil.openPushTarget(this, intent.getStringExtra("targetId"), intent.getStringExtra("pushData"));
        intent.removeExtra("targetId");
    }

    private Fragment newTabFragment(int index) {
        switch (index) {
            case 0:
                return UserNewHomeFragment.newInstance("", "");
            case 1:
                return UserJobfairFragment.newInstance("", "");
            case 2:
                return Circle2MainFragment.newInstance("", "");
            case 3:
                return new MsgNormalFragment();
            default:
                return UserNewMyFragment.newInstance();
        }
    }

    /**
     * Tabs are created on first use and then hidden and shown, so each keeps its state.
     */
    private void switchTab(int index) {
        if (index < 0 || index >= TAB_IDS.length || index == curTab) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : fragments) {
            if (fragment != null) {
                transaction.hide(fragment);
            }
        }
        if (fragments[index] == null) {
            fragments[index] = newTabFragment(index);
            transaction.add(R.id.main_tab_content_fl, fragments[index], "tab" + index);
        } else {
            transaction.show(fragments[index]);
        }
        transaction.commitAllowingStateLoss();
        for (int i = 0; i < TAB_IDS.length; i++) {
            findViewById(TAB_IDS[i]).setSelected(i == index);
        }
        curTab = index;
    }

    /**
     * Badge of the messages tab: unread IM messages, or else new smart matches.
     */
    public void refreshTabUnreadCount() {
        ImUtil.getUnReadMsg(new ImUtil.UnreadCountCallBack() {
            @Override
            public void unreadCount(String count) {
                showUnread(count);
            }

            @Override
            public void error() {
                showUnread("");
            }
        });
    }

    private void showUnread(String count) {
        if (TextUtils.isEmpty(count) && MsgNormalFragment.smartMatchCount > 0) {
            count = String.valueOf(MsgNormalFragment.smartMatchCount);
        }
        unreadTv.setText(count);
        unreadTv.setVisibility(TextUtils.isEmpty(count) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        twiceTouchExit();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgNormalUserUnreadEvent(MsgNormalUserUnreadEvent event) {
        refreshTabUnreadCount();
    }

    /**
     * Sticky: a push link posted before this screen existed is opened once it registers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onUmPushEvent(UmPushEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        SplashUtil.openLink(this, event.url);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNormalSmartMatchEvent(NormalSmartMatchEvent event) {
        refreshTabUnreadCount();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onOutOpenEvent(OutOpenEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        SplashUtil.openOutside(this, event);
    }

    /**
     * clearTask starts the main screen in a fresh task; otherwise an existing instance is brought
     * back and switched to tabIndex.
     */
    public static void launchActivity(Activity activity, @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode, int tabIndex, boolean clearTask) {
        Intent intent = new Intent(activity, MainIndexNormalTabActivity.class);
        intent.setFlags(clearTask ? Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK
                : Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("tabIndex", tabIndex);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * From a push or a non-activity context: NEW_TASK, and the push target is opened on arrival.
     */
    public static void launchActivity(Context context, int tabIndex, String targetId, String pushData) {
        Intent intent = new Intent(context, MainIndexNormalTabActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("tabIndex", tabIndex);
        intent.putExtra("targetId", targetId);
        intent.putExtra("pushData", pushData);
        context.startActivity(intent);
    }
}
