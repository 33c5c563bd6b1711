/*
 * Shows the "my circle" menu, whose four rows open lists of the user's posts, likes, comments and
 * view history. Callers pass an unread count as the "num" extra. initUi copies it into the static
 * unReadNum, and onDestroy sets it back to 0. The screen subscribes to MsgDotEvent, but the
 * handler only logs the count and shows a debug toast. It issues no network requests, so
 * onRequestSuccess does nothing.
 */
package cn.telveza.recruit.ui.me.normal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.IntRange;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.event.MsgDotEvent;
import cn.telveza.recruit.ui.circle.me.CircleMineCommentListActivity;
import cn.telveza.recruit.ui.circle.me.CircleMineLikeListActivity;
import cn.telveza.recruit.ui.circle.me.CircleMinePublicListActivity;
import cn.telveza.recruit.ui.circle.me.CircleMineViewHistoryListActivity;
import cn.telveza.recruit.util.LogUtil;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.wigt.UserItemLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的圈子
 */
public class MineCircleActivity extends BaseActivity {
    @BindView(R.id.me_releases)
    UserItemLayout meReleases;
    @BindView(R.id.me_myFabulous)
    UserItemLayout meMyFabulous;
    @BindView(R.id.me_mycomments)
    UserItemLayout meMycomments;
    @BindView(R.id.me_history)
    UserItemLayout meHistory;

    /**
     * Static, so it is shared by every instance; whichever instance is destroyed resets it to 0
     * for all.
     */
    public static int unReadNum = 0;

    /**
     * Activity-started overload; the result goes to that activity's onActivityResult.
     */
    public static void launchActivity(Activity activity, @IntRange(from = 0, to = Short.MAX_VALUE) int requestCode, int num) {
        Intent intent = new Intent(activity, MineCircleActivity.class);
        intent.putExtra("num", num);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Fragment-started overload; because fragment.startActivityForResult is used, the result goes
     * to the fragment rather than its host activity.
     */
    public static void launchActivity(Fragment fragment, @IntRange(from = 0, to = Short.MAX_VALUE) int requestCode, int num) {
        Intent intent = new Intent(fragment.getActivity(), MineCircleActivity.class);
        intent.putExtra("num", num);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_setting_circle;
    }

    @Override
    protected void initUi() {
        ButterKnife.bind(this);
        setToolBarTitleAndBack(R.string.title_mine_circle, true);
        // Falls back to 0 when the caller supplied no "num" extra.
        unReadNum = getIntent().getIntExtra("num", 0);

        //我的发布永久显示
        meReleases.setVisibility(View.VISIBLE);

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected boolean openEventBus() {
        // Opts this screen into the base class's event bus handling, which onEventMain relies on.
        return true;
    }

    @Override
    protected void onDestroy() {
        // Resets the shared count before the base teardown runs.
        unReadNum = 0;
        super.onDestroy();
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, where the toast must be shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(MsgDotEvent event) {
        ToastUtils.showToastShortOnlyDebug("event bus event " + event.getBottomDotCount());
        LogUtil.i("dev", "event bus event " + event.getBottomDotCount());
    }

    @Override
    protected void onRequestSuccess(Object t, String url) {

    }

    @Override
    protected void onRequestFail(String url, String e) {
        super.onRequestFail(url, e);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick({R.id.me_releases, R.id.me_myFabulous, R.id.me_mycomments, R.id.me_history})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.me_releases:
                // Only the posts list is opened through its own launcher with request code 0; the
                // other rows use the base gotoActivity.
                CircleMinePublicListActivity.launchActivity(this, 0);
                break;
            case R.id.me_myFabulous:
                gotoActivity(mContext, CircleMineLikeListActivity.class);
                break;
            case R.id.me_mycomments:
                gotoActivity(mContext, CircleMineCommentListActivity.class);
                break;
            case R.id.me_history:
                gotoActivity(mContext, CircleMineViewHistoryListActivity.class);
                break;
            default:
                break;
        }
    }
}
