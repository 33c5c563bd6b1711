/*
 * A plain screen that shows the activity_live_home2 layout and closes when its back image is
 * tapped. launchActivity starts it for a result.
 */
package cn.telveza.recruit.live.ui.create;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.IntRange;

import butterknife.BindView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;

public class LiveHomeActivity extends BaseActivity {
    @BindView(R.id.backIv)
    ImageView backIv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_home2;
    }

    public static void launchActivity(Activity context, @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode) {
        Intent intent = new Intent(context, LiveHomeActivity.class);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initUi() {
        super.initUi();
        // finish sets no result, so a caller waiting on requestCode receives RESULT_CANCELED.
        backIv.setOnClickListener(this::onBackClick);
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * No requests are made here, so there is nothing to handle.
     */
    @Override
    protected void onRequestSuccess(Object o, String tag) {

    }
}
