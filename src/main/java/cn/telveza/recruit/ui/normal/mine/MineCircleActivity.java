/*
 * Shows the circle menu screen with four items. Only the releases item acts, opening the user's
 * publications screen. The unread count arrives as the "num" extra and is kept in a static field
 * until the activity is destroyed. The activity opts into the event bus, and message-dot events
 * are only logged and shown as a debug toast.
 */
package cn.telveza.recruit.ui.normal.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.IntRange;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.event.MsgDotEvent;
import cn.telveza.recruit.ui.wigt.UserItemLayout;
import cn.telveza.recruit.ui2.circle2.mine.Circle2MinePubActivity;
import cn.telveza.recruit.util.LogUtil;
import cn.telveza.recruit.util.ToastUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineCircleActivity extends BaseActivity {


    @BindView(R.id.me_releases)
    UserItemLayout meReleases;
    @BindView(R.id.me_mycomments)
    UserItemLayout meMycomments;
    @BindView(R.id.me_myFabulous)
    UserItemLayout meMyFabulous;
    @BindView(R.id.me_history)
    UserItemLayout meHistory;
    /**
     * Static, so every instance shares it; initUi sets it from the "num" extra, default 0, and
     * onDestroy resets it to 0.
     */
    public  static int unReadNum;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_setting_circle;
    }


    @Override
    protected void onRequestSuccess(Object object, String tag) {

    }

    @Override
    protected void initUi() {
        ButterKnife.bind(this);
        setToolBarTitleAndBack(R.string.title_mine_circle, true);
        unReadNum=getIntent().getIntExtra("num", 0);

        // The releases item is made visible in code when the screen opens.
        meReleases.setVisibility(View.VISIBLE);
    }

    @Override
    protected boolean openEventBus() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }



    @Override
    protected void onDestroy() {

        unReadNum = 0;
        super.onDestroy();
    }

    /**
     * Called on the main thread for each MsgDotEvent; it only reports the dot count and changes
     * nothing on screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(MsgDotEvent msgDotEvent) {
        ToastUtils.showToastShortOnlyDebug("event bus event " + msgDotEvent.getBottomDotCount());
        LogUtil.info("event bus event " + msgDotEvent.getBottomDotCount());
    }


    @OnClick({R.id.me_releases, R.id.me_mycomments, R.id.me_myFabulous, R.id.me_history})
    public void onViewClicked(View view) {
        // The four ids are bound to clicks, but only me_releases has a case; taps on the other
        // three do nothing.
        switch (view.getId()) {
            case R.id.me_releases:
                Circle2MinePubActivity.launchActivity(this,-1);
                break;
        }
    }

    /**
     * Started from the fragment, so any result returns to that fragment's onActivityResult.
     */
    public static void launchActivity(Fragment context, @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode, int num) {
        Intent intent = new Intent(context.getActivity(), MineCircleActivity.class);
        intent.putExtra("num", num);
        context.startActivityForResult(intent, requestCode);

    }

    /**
     * Same as the fragment overload, but the result returns to the activity.
     */
    public static void launchActivity(Activity context, @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode, int num) {
        Intent intent = new Intent(context, MineCircleActivity.class);
        intent.putExtra("num", num);
        context.startActivityForResult(intent, requestCode);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onRequestFail(int errorCode, String object, String tag) {
        super.onRequestFail(errorCode, object, tag);
    }
}
