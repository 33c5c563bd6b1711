/*
 * Shows five status rows and returns the user's pick to the caller as an integer extra.
 * launchActivity starts the screen for a result. initUi sets up the title bar, turns off
 * pull-to-refresh and makes the activity the click listener for all five rows. onClick maps the
 * tapped row to a code, sets RESULT_OK with that code under JOB_STATUS and finishes.
 */
package cn.telveza.recruit.ui.normal.register;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.IntRange;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.util.SystemWrapperUtil;

public class NormalRegisterStatusActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Key for the chosen status code in the result Intent that the caller receives in
     * onActivityResult.
     */
    public static final String JOB_STATUS = "job_status";
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipe_refresh_layout;
    @BindView(R.id.status_01_ll)
    LinearLayout status_01_ll;
    @BindView(R.id.status_02_ll)
    LinearLayout status_02_ll;
    @BindView(R.id.status_03_ll)
    LinearLayout status_03_ll;
    @BindView(R.id.status_04_ll)
    LinearLayout status_04_ll;
    @BindView(R.id.status_05_ll)
    LinearLayout status_05_ll;
    @BindView(R.id.noah_title_bar_layout)
    NoahTitleBarLayout noah_title_bar_layout;

    /**
     * requestCode follows startActivityForResult: a value of 0 or more is handed back to the
     * caller's onActivityResult, while -1 asks for no result at all.
     */
    public static void launchActivity(Activity activity, @IntRange(from = -1, to = 32767) int requestCode) {
        Intent intent = new Intent(activity, NormalRegisterStatusActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initUi() {
        super.initUi();
        noah_title_bar_layout.setActionProvider(this, new NoahTitleBarLayout.CommonProvider() {
            @Override
            protected String getTitle() {
                return "";
            }
        });
        // Disabling the SwipeRefreshLayout stops the pull gesture from starting a refresh on this
        // list of fixed choices.
        swipe_refresh_layout.setEnabled(false);
        status_01_ll.setOnClickListener(this);
        status_02_ll.setOnClickListener(this);
        status_03_ll.setOnClickListener(this);
        status_04_ll.setOnClickListener(this);
        status_05_ll.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A tap that isFastClick(300) reports as coming too soon is dropped before any result is
        // set or the screen is finished.
        if (SystemWrapperUtil.isFastClick(300)) {
            return;
        }
        Intent intent = new Intent();
        // The mapping is not positional: the first row gives 0 and rows two to five give 2 to 5,
        // so no row returns 1. For example, tapping status_03_ll puts 3 under JOB_STATUS.
        switch (v.getId()) {
            case R.id.status_01_ll:
                intent.putExtra(JOB_STATUS, 0);
                break;
            case R.id.status_02_ll:
                intent.putExtra(JOB_STATUS, 2);
                break;
            case R.id.status_03_ll:
                intent.putExtra(JOB_STATUS, 3);
                break;
            case R.id.status_04_ll:
                intent.putExtra(JOB_STATUS, 4);
                break;
            case R.id.status_05_ll:
                intent.putExtra(JOB_STATUS, 5);
                break;
            // An unmatched id leaves the Intent without JOB_STATUS, yet the result is still
            // RESULT_OK, so readers need a default when the extra is absent.
            default:
                break;
        }
        // The result has to be set before finish() for the caller to receive it.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onRequestSuccess(Object object, String requestTag) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_select_status_layout;
    }
}
