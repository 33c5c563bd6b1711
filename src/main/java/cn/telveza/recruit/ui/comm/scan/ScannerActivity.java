/*
 * Hosts the scanning screen. launchActivity starts it for a result with a bottom slide animation.
 * initUi makes the status bar translucent, keeps the screen on, builds a transparent title bar
 * with a white "Scan" title, a back icon and a close button, then puts a ScannerFragment into the
 * scanner_fl container. The fragment is told it is not in PC-login mode, so its PC-login tip stays
 * hidden. finish plays the same slide animations, so opening and closing look the same.
 */
package cn.telveza.recruit.ui.comm.scan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.IntRange;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.NoahTitleBarLayout;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.List;

public class ScannerActivity extends BaseActivity {
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_bottom);
    }

    @Override
    protected void initUi() {
        super.initUi(false);
        QMUIStatusBarHelper.translucent(this);
        //设置屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        initTitleBar();
        initView();
    }

    private void initTitleBar() {
        NoahTitleBarLayout noahTitleBarLayout = findViewById(R.id.noahTitleBarLayout);
        noahTitleBarLayout.setActionProvider(this, new NoahTitleBarLayout.CommonTransparentProvider() {

            @Override
            public String getTitle() {
                return "扫一扫";
            }

            @Override
            public int titleTextColor() {
                return Color.WHITE;
            }

            @Override
            public Drawable getNavigationIcon(Context context) {
                return ResourcesCompat.getDrawable(context.getResources(), R.mipmap.icon_back_white, context.getTheme());
            }

            @Override
            public void addOptionMenus(ViewGroup parentView) {
                // The cast assumes the title bar passes in a LinearLayout. Clearing it first keeps
                // repeated calls from stacking up duplicate close buttons.
                LinearLayout menusRoot = (LinearLayout) parentView;
                menusRoot.removeAllViews();
                ImageView cancelIv = new ImageView(ScannerActivity.this);
                cancelIv.setVisibility(View.VISIBLE);
                cancelIv.setImageResource(R.mipmap.close_icon);
                // Closing from the menu goes through this activity's finish, so the slide-out
                // animation still plays.
                cancelIv.setOnClickListener(this::onCloseClick);
                menusRoot.addView(cancelIv);
            }

            private void onCloseClick(View view) {
                finish();
            }

            @Override
            public void needUpdateStateViews(List<View> views) {

            }

            @Override
            public void updateState(float transFactor) {

            }

            @Override
            public boolean needTopMargin() {
                return true;
            }
        });
    }

    private void initView() {
        Fragment fragment = new ScannerFragment();
        Bundle bundle = new Bundle();
        // The key "isPcLogin" must match the one ScannerFragment.initView reads. A value of false
        // hides its PC-login tip.
        bundle.putBoolean("isPcLogin", false);
        fragment.setArguments(bundle);
        // Using replace rather than add swaps out any fragment already in scanner_fl, so only one
        // scanner fragment sits in the container.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.scanner_fl, fragment)
                .commit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.scanner_activity;
    }

    /**
     * On Android a negative requestCode such as -1 behaves like a plain start with no result
     * delivered. The pending transition is set straight after the start call so the slide applies
     * to this launch.
     */
    public static void launchActivity(Activity activity, @IntRange(from = -1L, to = Short.MAX_VALUE) int requestCode) {
        Intent intent = new Intent(activity, ScannerActivity.class);
        activity.startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_bottom);
    }
}
