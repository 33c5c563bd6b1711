/*
 * Shows the filter screen as a modal that slides in from the bottom and returns a result. A caller
 * starts it through one of the launchActivity overloads, which store a MultiFilterParamHolder5
 * under the "multiFilterParamHolder5" extra. initUi reads that holder back and wires the title
 * bar's close icon to finishWithAnim. It then attaches a MultiFilterFragment5 built from the
 * holder, unless the container already holds one. The fragment sets the result and calls
 * finishWithAnim, and the back key and close icon use that same exit, so these exits all play the
 * reverse slide.
 */
package cn.telveza.recruit.filter.filter5;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.NoahTitleBarLayout;

public class MultiFilterActivity5 extends BaseActivity {
    public static final int TYPE_0 = 0;
    public static final int TYPE_1 = 1;

    @BindView(R.id.noahTitleBarLayout)
    NoahTitleBarLayout noahTitleBarLayout;
    /**
     * Holder read from the launching intent; it becomes the new fragment's argument, but the
     * fragment's own copy is what it edits and returns.
     */
    private MultiFilterParamHolder5 paramHolder;
    private MultiFilterFragment5 fragment;


    /**
     * Starts the screen from an activity, and the result arrives in that activity. The extra key
     * must match the one initUi reads. The slide-in animation is set right after the start call so
     * it replaces the default transition.
     */
    public static void launchActivity(Activity activity, @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode, MultiFilterParamHolder5 multiFilterParamHolder5) {
        Intent intent = new Intent(activity, MultiFilterActivity5.class);
        intent.putExtra("multiFilterParamHolder5", multiFilterParamHolder5);
        activity.startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(R.anim.enter_slide_in_bottom, R.anim.exit_slide_out_bottom);
    }

    /**
     * Fragment variant: the result goes to the fragment itself. When the host activity is gone or
     * finishing, it returns without starting anything, so no result ever arrives.
     */
    public static void launchActivity(Fragment fragment, @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode, MultiFilterParamHolder5 multiFilterParamHolder5) {
        if (fragment.getActivity() == null || fragment.getActivity().isFinishing())
            return;
        Intent intent = new Intent(fragment.getActivity(), MultiFilterActivity5.class);
        intent.putExtra("multiFilterParamHolder5", multiFilterParamHolder5);
        fragment.startActivityForResult(intent, requestCode);
        fragment.getActivity().overridePendingTransition(R.anim.enter_slide_in_bottom, R.anim.exit_slide_out_bottom);

    }


    @Override
    public void finishWithAnim() {
        // The override after finishing swaps the default close transition for the slide-out pair.
        finishAfterTransition();
        overridePendingTransition(R.anim.exit_slide_in_bottom, R.anim.enter_slide_out_bottom);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_multi_filter;
    }

    @Override
    protected void initUi() {
        super.initUi();
        // Null when the launcher sent no holder; the fragment then creates an empty one.
        paramHolder = (MultiFilterParamHolder5) getIntent().getSerializableExtra("multiFilterParamHolder5");
        noahTitleBarLayout.setActionProvider(this, new NoahTitleBarLayout.CommonProvider() {
            @Override
            protected void backPressed(@NonNull Activity activity) {
                MultiFilterActivity5.this.finishWithAnim();
            }

            @Override
            protected Drawable getNavigationIcon(Context context) {
                // Replaces the navigation icon with a close icon, matching the bottom-sheet style
                // of the screen.
                return ResourcesCompat.getDrawable(MultiFilterActivity5.this.getResources(), R.mipmap.top_comm_icon_close, MultiFilterActivity5.this.getTheme());
            }

            @Override
            protected String getTitle() {
                // An empty title leaves only the close icon in the bar.
                return "";
            }
        });
        // After the activity is recreated, the fragment manager has already restored the earlier
        // fragment here. Reusing it keeps a second fragment from being stacked into the same
        // container.
        Fragment existing = getSupportFragmentManager().findFragmentById(R.id.fragmentContainerFl);
        if (existing instanceof MultiFilterFragment5) {
            fragment = (MultiFilterFragment5) existing;
        } else {
            fragment = MultiFilterFragment5.newInstance(paramHolder, "");
            getSupportFragmentManager().beginTransaction().add(R.id.fragmentContainerFl, fragment).commit();
        }
    }


    @Override
    public void onBackPressed() {
        finishWithAnim();
    }

    @Override
    protected void onRequestSuccess(Object obj, String url) {

    }
}
