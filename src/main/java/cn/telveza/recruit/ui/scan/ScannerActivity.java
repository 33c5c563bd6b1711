/*
 * Hosts the scan screen. A caller opens it for a result, and on setup it keeps the display awake
 * and places a fresh ScannerFragment into the scanner_fl container.
 */
package cn.telveza.recruit.ui.scan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.IntRange;
import androidx.fragment.app.Fragment;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;

/**
 * 扫码界面
 */
public class ScannerActivity extends BaseActivity {

    @Override
    protected void onRequestSuccess(Object result, String what) {

    }

    /**
     * The request code is bounded to 0..Short.MAX_VALUE, and the caller's onActivityResult
     * receives it back when this activity finishes.
     */
    public static void launchActivity(Activity activity, @IntRange(from = 0, to = Short.MAX_VALUE) int requestCode) {
        Intent intent = new Intent(activity, ScannerActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initUi() {
        // Keeps the screen from dimming or locking while the camera is scanning.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        Fragment fragment = new ScannerFragment();
        Bundle bundle = null;
        // The fragment gets no arguments, and its initIntentData is empty, so it needs none.
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.scanner_fl, fragment).commit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.scanner_activity;
    }

}
