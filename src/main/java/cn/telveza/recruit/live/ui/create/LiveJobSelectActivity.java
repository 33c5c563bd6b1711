/*
 * Hosts a LiveJobSelectFragment for a LiveRoomSaveBean passed as a serializable extra, and
 * forwards back presses to it. initUi reuses a fragment the manager already holds in the
 * container, which happens after the activity is recreated. Otherwise it creates and adds a new
 * fragment. Both paths set jobSelectFragment, which onBackPressed needs.
 */
package cn.telveza.recruit.live.ui.create;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.IntRange;
import androidx.fragment.app.Fragment;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.bean.LiveRoomSaveBean;

public class LiveJobSelectActivity extends BaseActivity {

    private LiveJobSelectFragment jobSelectFragment;

    public static void launchActivity(Activity context, @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode,
                                      LiveRoomSaveBean liveRoomSaveBean) {
        Intent intent = new Intent(context, LiveJobSelectActivity.class);
        intent.putExtra("liveRoomSaveBean", liveRoomSaveBean);
        context.startActivityForResult(intent, requestCode);
    }

    public static void launchActivity(Fragment fragment, @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode,
                                      LiveRoomSaveBean liveRoomSaveBean) {
        Intent intent = new Intent(fragment.getActivity(), LiveJobSelectActivity.class);
        intent.putExtra("liveRoomSaveBean", liveRoomSaveBean);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_job_select;
    }

    @Override
    protected void initUi() {
        super.initUi();
        // Null if the caller passed no bean.
        LiveRoomSaveBean liveRoomSaveBean = (LiveRoomSaveBean) getIntent().getSerializableExtra("liveRoomSaveBean");
        Fragment existing = getSupportFragmentManager().findFragmentById(R.id.fragmentContainerFl);
        // Reusing the restored fragment avoids stacking a second copy in the container; the early
        // return keeps that fragment's own arguments.
        if (existing instanceof LiveJobSelectFragment) {
            jobSelectFragment = (LiveJobSelectFragment) existing;
            return;
        }
        jobSelectFragment = LiveJobSelectFragment.newInstance(liveRoomSaveBean,"");
        getSupportFragmentManager().beginTransaction().add(R.id.fragmentContainerFl, jobSelectFragment).commit();
    }

    @Override
    protected void onRequestSuccess(Object o, String tag) {

    }

    @Override
    public void onBackPressed() {
        // The fragment returns true when it has handled back itself; false falls through to the
        // default, which closes the screen.
        if (!jobSelectFragment.onBackPressed()){
            super.onBackPressed();
        }
    }
}
