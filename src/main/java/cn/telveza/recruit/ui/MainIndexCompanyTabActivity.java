/*
 * The company-side home screen shows five tab labels over one container. Each tab's fragment is
 * created when first selected, added under the tag "tab" plus its index, and after that only shown
 * or hidden. initUi picks up fragments restored under those tags, connects IM for a saved company
 * user, then handles the launch intent and the unread badge. A reused instance reruns the intent
 * handling through onNewIntent. Sticky push and outside-open events are handled once each, and
 * unread events refresh the badge.
 */
package cn.telveza.recruit.ui;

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
import cn.telveza.recruit.bean.company.CompanyBaseUserInfoBean;
import cn.telveza.recruit.event.MsgCompanyUserUnreadEvent;
import cn.telveza.recruit.event.OutOpenEvent;
import cn.telveza.recruit.global.SaveUserData;
import cn.telveza.recruit.im.ImUtil;
import cn.telveza.recruit.live.ui.create.LiveHomeFragment;
import cn.telveza.recruit.ui.comm.splash.SplashUtil;
import cn.telveza.recruit.ui.company.msg.MsgCompanyFragment;
import cn.telveza.recruit.ui2.NewMy.NewHrMineFragment;
import cn.telveza.recruit.ui2.hrNewHome.HrHomeMainFragment;
import cn.telveza.recruit.umeng.UmPushEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 企业端主页：0 人才、1 直播、3 消息、4 我的（没有 2 号标签）。
 */
public class MainIndexCompanyTabActivity extends BaseActivity {

    /**
     * Positions in TAB_IDS, TAB_NAMES and fragments are the tab indexes; index 2 has a blank name
     * because its label is hidden.
     */
    private static final int[] TAB_IDS = {R.id.main_tab0_tv, R.id.main_tab1_tv, R.id.main_tab2_tv, R.id.main_tab3_tv, R.id.main_tab4_tv};
    private static final String[] TAB_NAMES = {"人才", "直播", "", "消息", "我的"};
    private final Fragment[] fragments = new Fragment[TAB_IDS.length];
    /**
     * -1 until the first switch, so switching to tab 0 at start is not skipped as "already
     * current".
     */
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
            // After the process is recreated, the FragmentManager restores fragments that were
            // already added. Finding them by tag stops switchTab from adding a second copy.
            fragments[i] = getSupportFragmentManager().findFragmentByTag("tab" + i);
        }
        // switchTab also rejects index 2, so the hidden label can never become selected.
        findViewById(R.id.main_tab2_tv).setVisibility(View.GONE);
        // After a restored session nobody has connected IM yet; a running connection is kept.
        CompanyBaseUserInfoBean userInfo = SaveUserData.getInstance().getCompanyUserInfo(this);
        // A session restored from saved data has not connected IM yet; this connects it with the
        // saved token.
        if (userInfo != null && userInfo.getData() != null) {
            ImUtil.connectImServer(userInfo.getData().getIMToken(), null);
        }
        handleIntent(getIntent());
        refreshTabUnreadCount();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the newest intent if the activity is later recreated.
        setIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        // Without a tabIndex extra the current tab stays, or tab 0 when none is shown yet. An
        // invalid index such as 2 or 7 is ignored by switchTab.
        switchTab(intent.getIntExtra("tabIndex", Math.max(curTab, 0)));
        SplashUtil.openPushTarget(this, intent.getStringExtra("targetId"), intent.getStringExtra("pushData"));
        // Removing targetId keeps a later handling of the same intent, for example after
        // recreation, from opening the target again.
        intent.removeExtra("targetId");
    }

    private Fragment newTabFragment(int index) {
        switch (index) {
            case 0:
                return HrHomeMainFragment.newInstance("", "");
            case 1:
                return LiveHomeFragment.newInstance("", "");
            case 3:
                return new MsgCompanyFragment();
            default:
                // Covers tab 4; switchTab never passes any other index here.
                return NewHrMineFragment.newInstance("", "");
        }
    }

    private void switchTab(int index) {
        if (index < 0 || index >= TAB_IDS.length || index == 2 || index == curTab) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Hiding every existing fragment first means only the chosen tab is visible after the
        // commit.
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
        // Switches can come from onNewIntent or events after state has been saved, where commit
        // would throw. This form accepts losing the change instead.
        transaction.commitAllowingStateLoss();
        for (int i = 0; i < TAB_IDS.length; i++) {
            // The selected state lets each label style itself as the current tab.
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
        // When IM reports nothing or fails, the smart-match count fills in: an empty count with 5
        // matches shows "5". An empty result hides the badge.
        if (TextUtils.isEmpty(count) && MsgCompanyFragment.smartMatchCount > 0) {
            count = String.valueOf(MsgCompanyFragment.smartMatchCount);
        }
        unreadTv.setText(count);
        unreadTv.setVisibility(TextUtils.isEmpty(count) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        twiceTouchExit();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onOutOpenEvent(OutOpenEvent event) {
        // Removing the sticky event stops it being delivered again when this activity registers
        // anew, for example after recreation.
        EventBus.getDefault().removeStickyEvent(event);
        SplashUtil.openOutside(this, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onUmPushEvent(UmPushEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        SplashUtil.openLink(this, event.url);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgCompanyUserUnreadEvent(MsgCompanyUserUnreadEvent event) {
        refreshTabUnreadCount();
    }

    /**
     * clearTask starts the main screen in a fresh task; otherwise an existing instance is brought
     * back and switched to tabIndex.
     */
    public static void launchActivity(Activity activity, @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode, boolean clearTask, int tabIndex) {
        Intent intent = new Intent(activity, MainIndexCompanyTabActivity.class);
        // clearTask clears the existing task and starts fresh. Otherwise CLEAR_TOP with SINGLE_TOP
        // reuses a running instance, which receives the intent in onNewIntent. A requestCode of -1
        // asks for no result.
        intent.setFlags(clearTask ? Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK
                : Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("tabIndex", tabIndex);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * From a push or a non-activity context (NEW_TASK): the messages tab when targetId is given,
     * whose conversation or notice is then opened.
     */
    public static void launchActivity(Context context, boolean clearTask, String targetId, String pushData) {
        Intent intent = new Intent(context, MainIndexCompanyTabActivity.class);
        // NEW_TASK is always set because context may not be an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | (clearTask ? Intent.FLAG_ACTIVITY_CLEAR_TASK
                : Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        // No targetId opens tab 0; otherwise the messages tab, where handleIntent passes targetId
        // and pushData to SplashUtil.openPushTarget.
        intent.putExtra("tabIndex", TextUtils.isEmpty(targetId) ? 0 : 3);
        intent.putExtra("targetId", targetId);
        intent.putExtra("pushData", pushData);
        context.startActivity(intent);
    }
}
