/*
 * Shows the user's certificates by placing UserMyCertificationFragment in this activity's fragment
 * container under a titled bar. initUi binds the views before initTitleBar runs, because that
 * method uses the bound noahTitleBarLayout, and only then shows the fragment.
 */
package cn.telveza.recruit.ui2.userMy;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.annotation.IntRange;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.NoahTitleBarLayout;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

public class UserMyCertificationActivity extends BaseActivity {
    @BindView(R.id.noah_title_bar_layout)
    NoahTitleBarLayout noahTitleBarLayout;

    /**
     * A request code of -1, the lowest allowed, makes startActivityForResult act like a plain
     * start with no result delivered back.
     */
    public static void launchActivity(Activity act, @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode) {
        act.startActivityForResult(new Intent(act, UserMyCertificationActivity.class), requestCode);
    }

    @Override
    protected void initUi() {
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        ButterKnife.bind(this);

        initTitleBar();
        showCertificationFragment();
    }

    private void showCertificationFragment() {
        FragmentManager manager = getSupportFragmentManager();
        // replace rather than add removes any fragment already in the container, so running this
        // again still leaves a single instance.
        manager.beginTransaction()
                .replace(R.id.fragment_container, UserMyCertificationFragment.newInstance("", ""))
                .commit();
    }

    private void initTitleBar() {
        noahTitleBarLayout.setActionProvider(this, new NoahTitleBarLayout.CommonProvider() {
            @Override
            public void addOptionMenus(ViewGroup menuLayout) {
            }

            @Override
            public String getTitle() {
                return "我的证书";
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_my_certification;
    }
}
