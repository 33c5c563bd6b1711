/*
 * Screen hosting TencentMapFragment to show a job address with its distance. launchActivity packs
 * latitude, longitude, address and distance as extras and starts the screen for a result. initUi
 * sets the status bar and title, then copies those extras into the fragment's arguments under the
 * same keys. The fragment is added only on a first creation, because after recreation it is
 * restored by the fragment manager.
 */
package cn.telveza.recruit.ui2.map;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.IntRange;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.NoahTitleBarLayout;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

public class TencentMapActivity extends BaseActivity {

    @BindView(R.id.noah_title_bar_layout)
    NoahTitleBarLayout noahTitleBarLayout;

    @BindView(R.id.fragmentContainerFl)
    FrameLayout fragmentContainerFl;

    /**
     * The request code is limited to -1 through Short.MAX_VALUE and is handed back to the calling
     * activity's result callback.
     */
    public static void launchActivity(Activity act, @IntRange(from = -1, to = Short.MAX_VALUE) int code, double latitude, double longitude, String address, String distance) {

        Intent intent = new Intent(act, TencentMapActivity.class);
        intent.putExtra("lat", latitude);
        intent.putExtra("lng", longitude);
        intent.putExtra("address", address);
        intent.putExtra("distance", distance);
        act.startActivityForResult(intent , code);
    }

    @Override
    protected void onRequestSuccess(Object result, String tag) {

    }

    @Override
    protected void initUi() {
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        // Must run before noahTitleBarLayout is used below, since ButterKnife assigns that field.
        ButterKnife.bind(this);

        noahTitleBarLayout.setActionProvider(this, new NoahTitleBarLayout.CommonProvider() {
            @Override
            public String getTitle() {
                return TencentMapActivity.this.getString(R.string.title_public_job_address);
            }
        });

        // Missing extras fall back to 0.0 for the coordinates and null for the strings, and are
        // passed on unchanged.
        double lat = getIntent().getDoubleExtra("lat", 0.0);
        double lng = getIntent().getDoubleExtra("lng", 0.0);

        String address = getIntent().getStringExtra("address");
        String distance = getIntent().getStringExtra("distance");

        // After recreation the fragment manager has already restored the map fragment.
        if (getSupportFragmentManager().findFragmentById(R.id.fragmentContainerFl) != null) {
            return;
        }
        TencentMapFragment mapFragment = new TencentMapFragment();
        Bundle bundle = new Bundle();
        bundle.putDouble("lat", lat);
        bundle.putDouble("lng", lng);
        bundle.putString("address", address);
        bundle.putString("distance", distance);

        mapFragment.setArguments(bundle);
        // The tag "tencentMapFragment" makes the fragment retrievable by tag as well as by the
        // container id checked above.
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fragmentContainerFl, mapFragment, "tencentMapFragment")
                .commit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tencent_map_layout;
    }
}
