/*
 * Hosts a LoginFragment in a container view and drives delayed UI changes through one Handler.
 * uiHidden, set true in onCreate, picks the branch in toggleUi. When it is true, the action bar is
 * hidden and the flag cleared; otherwise fullscreen layout flags are applied and the flag set.
 * Each of those two methods cancels the other's pending task and posts its own after 300 ms, and
 * scheduleToggle likewise keeps at most one toggleUiTask pending.
 */
package cn.telveza.recruit.ui.login;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import cn.telveza.recruit.R;
import cn.telveza.recruit.fragment.login.LoginFragment;

public class LoginWebActivity extends AppCompatActivity {
    private final Handler handler = new Handler();
    private final Runnable hideActionBarTask = new HideSystemUiRunnable(this);
    private final Runnable hideSystemUiTask = new ShowActionBarRunnable(this);
    private final Runnable toggleUiTask = new PermissionRequestRunnable(this);

    final void toggleUi() {
        if (uiHidden) {
            hideActionBar();
        } else {
            hideSystemUi();
        }
    }

    View containerView;

    private boolean uiHidden;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_web);
        uiHidden = true;
        containerView = findViewById(R.id.fragment_login_container);
        containerView.setOnClickListener(new ViewClickListener(this));

        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_login_container, LoginFragment
                        .newInstance("", ""))
                .commit();


    }



    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The first toggleUiTask runs 100 ms after onPostCreate, once the layout and fragment
        // transaction are set up.
        scheduleToggle(100);
    }

    private final View.OnTouchListener touchListener = new UiTouchListener(this);

    private void hideSystemUi() {
        containerView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        uiHidden = true;
        // Schedule a runnable to display UI elements after a delay
        handler.removeCallbacks(hideActionBarTask);
        // Removing the opposite task first keeps the two branches' pending tasks from both firing.
        handler.postDelayed(hideSystemUiTask, 300);
    }

    final void hideActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        uiHidden = false;
        // Schedule a runnable to remove the status and navigation bar after a delay
        handler.removeCallbacks(hideSystemUiTask);
        handler.postDelayed(hideActionBarTask, 300);
    }

    /**
     * Schedules toggleUiTask in [delayMillis] milliseconds, canceling any
     * previously scheduled run.
     */
    final void scheduleToggle(int delayMillis) {
        handler.removeCallbacks(toggleUiTask);
        handler.postDelayed(toggleUiTask, delayMillis);
    }



}
