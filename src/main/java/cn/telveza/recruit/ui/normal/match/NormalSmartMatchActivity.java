/*
 * Screen that shows NormalSmartMatchFragment in its container and is opened for a result through
 * launchActivity.
 */
package cn.telveza.recruit.ui.normal.match;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;

public class NormalSmartMatchActivity extends BaseActivity {

    /**
     * A negative requestCode such as -1 starts the screen with no result delivered back, while 0
     * or above is returned to the caller's onActivityResult.
     */
    public static void launchActivity(@NonNull Activity activity, @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode ){
        activity.startActivityForResult(new Intent(activity, NormalSmartMatchActivity.class), requestCode);
    }

    @Override
    protected void initUi() {
        NormalSmartMatchFragment smartMatchFragment = NormalSmartMatchFragment.newInstance("", "");
        // replace leaves only this fragment in the container, and commit runs the transaction
        // asynchronously.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container_fl, smartMatchFragment).commit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_smart_match_layout;
    }

    @Override
    protected void onRequestSuccess(Object data, String urlTag) {

    }
}
