/*
 * Full-screen host activity that shows a LiveShowFragment for an option index. launchActivity puts
 * the index in the intent, and initUi reads it back, defaulting to 0. initUi then replaces the
 * container with the fragment.
 */
package cn.telveza.recruit.ui2.userNewHome;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.IntRange;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;

public class SenceLiveActivity extends BaseActivity {
    private Toolbar toolbar;
    private RelativeLayout containerRl;

    private void loadLiveFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fragment_container, LiveShowFragment.newInstance(optionIndex, 0));
        fragmentTransaction.commit();
    }

    private int optionIndex;

    /**
     * A request code of -1 starts the activity without expecting a result.
     */
    public static void launchActivity(Activity c, @IntRange(from = -1, to = Short.MAX_VALUE) int requestReqD,
                                      int optionIndex) {
        Intent intent = new Intent(c, SenceLiveActivity.class);
        intent.putExtra("optionIndex", optionIndex);
        c.startActivityForResult(intent, requestReqD);
    }

    @Override
    protected void initUi() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            // Lets the window lay out past the screen decorations, so content can draw under the
            // status bar.
            window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }

        // Must be read before loadLiveFragment, which passes optionIndex to the fragment.
        optionIndex = getIntent().getIntExtra("optionIndex", 0);
        loadLiveFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sence_live;
    }

}
