/*
 * Hosts CircleMineCommentFragment on a screen with a title bar. initUi turns on light status bar
 * mode, binds the title bar with ButterKnife, sets its title and then puts the fragment into
 * fragment_container. The bind must come before initTitleBar, since noahTitleBarLayout stays null
 * until it is bound.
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

public class CircleMineCommentListActivity extends BaseActivity {

    @BindView(R.id.noah_title_bar_layout)
    NoahTitleBarLayout noahTitleBarLayout;
    @Override
    protected void onRequestSuccess(Object o, String url) {

    }

    @Override
    protected void onRequestFail(int code, String msg, String url) {

    }

    private void initTitleBar() {
        // The title comes from the title_circle_comment string resource, and no option menus are
        // added to the bar.
        noahTitleBarLayout.setActionProvider(this, new NoahTitleBarLayout.CommonProvider() {

            @Override
            public String getTitle() {
                return getString(R.string.title_circle_comment);
            }

            @Override
            public void addOptionMenus(ViewGroup llTitleOption) {

            }
        });
    }

    private void addCommentFragment() {
        CircleMineCommentFragment commentFragment = CircleMineCommentFragment.newInstance("", "");
        // replace rather than add, so the container never ends up holding two comment fragments at
        // once.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_container, commentFragment)
                .commit();
    }

    @Override
    protected void initUi() {
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        ButterKnife.bind(this);
        initTitleBar();
        addCommentFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_circle_comment_layout;
    }

    /**
     * Starts this screen for a result with i as the request code; the annotation limits i to -1
     * through Short.MAX_VALUE.
     */
    public static void launchActivity(Activity context, @IntRange(from=-1,to=Short.MAX_VALUE) int i) {
        Intent intent = new Intent(context, CircleMineCommentListActivity.class);
        context.startActivityForResult(intent, i);
    }
}
