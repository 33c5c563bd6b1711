/*
 * Hosts one list fragment under a title bar with a fixed title. Callers start it for a result
 * through launchActivity, and initUi adds the fragment to the container only when the container is
 * still empty.
 */
package cn.telveza.recruit.ui2.normal.famous;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.IntRange;

import butterknife.BindView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.NoahTitleBarLayout;

public class FamousRankingActivity extends BaseActivity {


    private FamousRankingFragment fragment;

    /**
     * Starts this screen with no extras. requestCode goes straight to startActivityForResult, and
     * the annotation allows values from -1 to Short.MAX_VALUE.
     */
    public static void launchActivity(Activity act, @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode) {
        Intent intent = new Intent(act, FamousRankingActivity.class);
        act.startActivityForResult(intent, requestCode);
    }

    @BindView(R.id.noahTitleBarLayout)
    NoahTitleBarLayout noahTitleBarLayout;

    @Override
    protected void initUi() {
        super.initUi();
        noahTitleBarLayout.setActionProvider(this, new NoahTitleBarLayout.CommonProvider() {

            @Override
            public String getTitle() {
                return "名企榜";
            }
        });
        // Checking the container first keeps a recreated activity from stacking a second fragment
        // over the one the fragment manager restored. In that case the fragment field stays null.
        if (getSupportFragmentManager().findFragmentById(R.id.fragmentContainerFl) == null) {
            fragment = FamousRankingFragment.newInstance("", "");
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.fragmentContainerFl, fragment)
                    .show(fragment)
                    .commit();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_famous_ranking;
    }

    @Override
    protected void onRequestSuccess(Object data, String act) {

    }

}
