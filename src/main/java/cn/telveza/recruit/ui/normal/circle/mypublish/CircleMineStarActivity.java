/*
 * Hosts the user's liked-circle list. launchActivity starts this screen for a result. initUi sets
 * a light status bar, binds the views, sets up the title bar and then puts a
 * CircleMineStarFragment into the fragment container. The activity shows no list of its own; the
 * content comes from that fragment.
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

public class CircleMineStarActivity extends BaseActivity {


@BindView(R.id.noah_title_bar_layout)
    NoahTitleBarLayout noahTitleBarLayout;

    /**
     * requestCode is annotated to lie between -1 and Short.MAX_VALUE, and the calling activity
     * receives it in onActivityResult when this screen finishes.
     */
    public static void launchActivity(Activity activity,
                                      @IntRange(from = -1, to = Short.MAX_VALUE)int requestCode) {
        Intent intent = new Intent(activity, CircleMineStarActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initUi() {
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // Binding must come before setupTitleBar, because setupTitleBar uses noahTitleBarLayout,
        // which is null until bound.
        ButterKnife.bind(this);

        setupTitleBar();
        showStarFragment();
    }

    private void showStarFragment() {
        CircleMineStarFragment circleMineStarFragment=CircleMineStarFragment.newInstance();
        // replace removes any fragment already in fragment_container, so calling this again leaves
        // one star fragment, not two.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_container,circleMineStarFragment)
                .commit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_circle;
    }

    @Override
    protected void onRequestSuccess(Object object, String from) {

    }

    private void setupTitleBar() {
        // The title comes from a string resource, and no menu items are added.
        noahTitleBarLayout.setActionProvider(CircleMineStarActivity.this, new NoahTitleBarLayout.CommonProvider(){

            @Override
            public void addOptionMenus(ViewGroup layout_menuItems) {

            }

            @Override
            public String getTitle() {
                return getString(R.string.title_circle_like);
            }
        });
    }
}
