/*
 * Hosts CircleMineHistoryFragment on a screen with a title bar. initUi turns on light status bar
 * mode, binds the title bar with ButterKnife, sets its title and then places the fragment in
 * fragment_container. The bind has to run before initTitleBar, because noahTitleBarLayout is null
 * until then.
 */
package cn.telveza.recruit.ui.normal.circle.mypublish;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.annotation.IntRange;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.NoahTitleBarLayout;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

public class CircleMineHistoryActivity extends BaseActivity {

    @BindView(R.id.noah_title_bar_layout)
    NoahTitleBarLayout noahTitleBarLayout;
    @Override
    protected void onRequestSuccess(Object o, String url) {

    }

    private void initTitleBar() {
        // The title is read from title_collect_view_history, and the options area is left empty.
        noahTitleBarLayout.setActionProvider(this, new NoahTitleBarLayout.CommonProvider() {

            @Override
            public String getTitle() {
                return getString(R.string.title_collect_view_history);
            }

            @Override
            public void addOptionMenus(ViewGroup llTitleOption) {

            }
        });
    }

    private void addHistoryFragment() {
        // replace puts this fragment in place of anything already in fragment_container.
        CircleMineHistoryFragment fragment = CircleMineHistoryFragment.newInstance("", "");
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .commit();
    }

    @Override
    protected void initUi() {
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        ButterKnife.bind(this);
        initTitleBar();
        addHistoryFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_circle_mine_history_layout;
    }

    /**
     * Opens this screen for a result with i as the request code, which the annotation limits to -1
     * through Short.MAX_VALUE.
     */
    public static void launchActivity(Activity context, @IntRange(from = -1, to = Short.MAX_VALUE) int i) {
        Intent intent = new Intent(context, CircleMineHistoryActivity.class);
        context.startActivityForResult(intent, i);
    }
}
