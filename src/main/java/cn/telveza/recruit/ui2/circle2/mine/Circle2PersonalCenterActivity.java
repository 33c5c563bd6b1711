/*
 * Opens the personal circle page for one account, passing accountNo and accountType from the
 * launching intent into a Circle2PersonalCenterFragment that it adds to the content container. The
 * title bar gets a provider whose title is null.
 */
package cn.telveza.recruit.ui2.circle2.mine;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.IntRange;

import butterknife.BindView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.NoahTitleBarLayout;

/**
 * 个人中心-》个人
 */

public class Circle2PersonalCenterActivity extends BaseActivity {

    @BindView(R.id.noahTitleBarLayout)
    NoahTitleBarLayout noahTitleBarLayout;

    public static void launchActivity(Activity activity, @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode, String accountNo,
                                      int accountType) {
        // A null or empty accountNo stops the launch here, so the activity only starts with an
        // account to show.
        if (TextUtils.isEmpty(accountNo)) return;
        Intent intent = new Intent(activity, Circle2PersonalCenterActivity.class);
        intent.putExtra("accountNo", accountNo);
        intent.putExtra("accountType", accountType);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_circle2_personal_center;
    }

    @Override
    protected void initUi() {
        super.initUi();
        noahTitleBarLayout.setActionProvider(this, new NoahTitleBarLayout.CommonProvider() {
            @Override
            protected String getTitle() {
                return null;
            }

        });

        // These extra keys must match those written in launchActivity; a missing accountType reads
        // as 0.
        Circle2PersonalCenterFragment fragment = Circle2PersonalCenterFragment.newInstance(getIntent().getStringExtra("accountNo"),
                getIntent().getIntExtra("accountType", 0));
        getSupportFragmentManager().beginTransaction().add(R.id.contentFl, fragment).commit();
    }

    @Override
    protected void onRequestSuccess(Object object, String tag) {

    }

}
