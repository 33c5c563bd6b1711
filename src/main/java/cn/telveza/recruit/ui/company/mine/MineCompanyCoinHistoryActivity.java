/*
 * Shows one of two history lists in a single activity, chosen by an int extra. launchActivity
 * stores the caller's choice under FROM_EXTRA_KEY, and initUi reads it back into from. Both the
 * title bar and the fragment placed in fragment_container branch on that field, so it must be read
 * before either is set up.
 */
package cn.telveza.recruit.ui.company.mine;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.IntRange;

import butterknife.BindView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.NoahTitleBarLayout;

public class MineCompanyCoinHistoryActivity extends BaseActivity {

    public static final int FROM_TASK_LIST = 0;
    public static final int FROM_LIVE_LIST = 1;

    private static final String FROM_EXTRA_KEY = "from";

    @BindView(R.id.noah_title_bar_layout)
    NoahTitleBarLayout noahTitleBarLayout;

    private int from;

    /**
     * Only FROM_TASK_LIST picks the coin history list; any other value, including FROM_LIVE_LIST
     * or an unexpected number, falls through to the live history fragment.
     */
    private void initFragment() {
        if (from == FROM_TASK_LIST) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fragment_container, MineCompanyCoinHistoryListFragment.newInstance("", ""))
                    .commit();
        } else {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fragment_container, MineCompanyLiveHistoryFragment.newInstance("", ""))
                    .commit();
        }
    }

    private void initTitleBar() {
        noahTitleBarLayout.setActionProvider(this, new NoahTitleBarLayout.CommonProvider() {
            @Override
            public String getTitle() {
                // Reads from each time the title bar asks, so it follows the value set in initUi.
                return from == FROM_TASK_LIST ? getString(R.string.title_coin_history) : getString(R.string.title_live_history);
            }
        });
    }

    /**
     * A requestCode of -1 starts the activity without a result reaching onActivityResult, since
     * Android only reports results for non-negative codes.
     */
    public static void launchActivity(Activity activity, @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode, int from) {
        Intent intent = new Intent(activity, MineCompanyCoinHistoryActivity.class);
        intent.putExtra(FROM_EXTRA_KEY, from);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initUi() {
        super.initUi();
        // A missing extra defaults to 0, which is FROM_TASK_LIST.
        from = getIntent().getIntExtra(FROM_EXTRA_KEY, 0);
        initTitleBar();
        initFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coin_history_list;
    }

    @Override
    protected void onRequestSuccess(Object object, String tag) {

    }

    @Override
    protected void onRequestFail(int resultCode, String resultDesc, String tag) {

    }
}
