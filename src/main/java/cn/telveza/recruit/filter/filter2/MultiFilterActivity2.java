/*
 * Full-screen filter picker that slides up from the bottom and hosts MultiFilterFragment2. Callers
 * start it through launchActivity, which puts a MultiFilterParamHolder2 and a MultiFilterHolder
 * into the intent. initUi reads both back, keeps the MultiFilterHolder for the fragment to fetch
 * through getMultiFilterHolder, and passes the param holder into the fragment's arguments. Every
 * way out goes through finishWithAnim, which plays the slide-down exit, and only the fragment's OK
 * button sets a result before that.
 */
package cn.telveza.recruit.filter.filter2;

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
import cn.telveza.recruit.event.MtFilterChangedEvent;
import cn.telveza.recruit.ui2.search.CommSearchActivity;

public class MultiFilterActivity2 extends BaseActivity {

    @BindView(R.id.noahTitleBarLayout)
    NoahTitleBarLayout noahTitleBarLayout;

    private MultiFilterFragment2 contentFragment;
    private MtFilterChangedEvent filterChangedEvent;
    /**
     * Kept from the intent so the fragment can pull its option lists through getMultiFilterHolder;
     * it is null when the caller passed none.
     */
    private CommSearchActivity.MultiFilterHolder filterHolder;

    /**
     * A requestCode of -1 opens the screen without expecting a result, since
     * startActivityForResult treats negative codes that way; the extra keys must match those read
     * in initUi.
     */
    public static void launchActivity(Activity context, @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode, MultiFilterParamHolder2 multiFilterParamHolder2, CommSearchActivity.MultiFilterHolder multiFilterHolder) {
        Intent intent = new Intent(context, MultiFilterActivity2.class);
        intent.putExtra("multiFilterParamHolder2", multiFilterParamHolder2);
        intent.putExtra("multiFilterHolder", multiFilterHolder);
        context.startActivityForResult(intent, requestCode);
        // Called right after starting, so the slide-in-from-bottom animation replaces the default
        // transition.
        context.overridePendingTransition(R.anim.enter_slide_in_bottom, R.anim.exit_slide_out_bottom);
    }

    public static void launchActivity(Fragment fragment, @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode, MultiFilterParamHolder2 multiFilterParamHolder2, CommSearchActivity.MultiFilterHolder multiFilterHolder) {
        // Returns without launching when the fragment is detached or its activity is finishing,
        // since both the intent and the transition need that activity.
        if (fragment.getActivity() == null || fragment.getActivity().isFinishing()) return;
        Intent intent = new Intent(fragment.getActivity(), MultiFilterActivity2.class);
        intent.putExtra("multiFilterParamHolder2", multiFilterParamHolder2);
        intent.putExtra("multiFilterHolder", multiFilterHolder);
        fragment.startActivityForResult(intent, requestCode);
        fragment.getActivity().overridePendingTransition(R.anim.enter_slide_in_bottom, R.anim.exit_slide_out_bottom);
    }

    @Override
    public void finishWithAnim() {
        finishAfterTransition();
        // Called after the finish call so it governs the closing transition, sliding the screen
        // back down.
        overridePendingTransition(R.anim.exit_slide_in_bottom, R.anim.enter_slide_out_bottom);
    }

    public CommSearchActivity.MultiFilterHolder getMultiFilterHolder() {
        return filterHolder;
    }

    @Override
    protected void onRequestSuccess(Object data, String url) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_multi_filter;
    }

    @Override
    protected void initUi() {
        super.initUi();

        MultiFilterParamHolder2 multiFilterParamHolder2 = (MultiFilterParamHolder2) getIntent().getSerializableExtra("multiFilterParamHolder2");
        // Read before the fragment is added below, so getMultiFilterHolder already has its value
        // when the fragment's onViewCreated asks for it.
        filterHolder = (CommSearchActivity.MultiFilterHolder) getIntent().getSerializableExtra("multiFilterHolder");

        noahTitleBarLayout.setActionProvider(this, new NoahTitleBarLayout.CommonProvider() {
            @Override
            protected void backPressed(@NonNull Activity activity) {
                finishWithAnim();
            }

            @Override
            protected String getTitle() {
                return "";
            }

            @Override
            protected Drawable getNavigationIcon(Context context) {
                return ResourcesCompat.getDrawable(getResources(), R.mipmap.top_comm_icon_close, getTheme());
            }
        });

        filterChangedEvent = new MtFilterChangedEvent();
        // After a recreation the fragment manager has already put the old fragment back into the
        // container, so it is reused instead of stacking a second copy.
        Fragment existing = getSupportFragmentManager().findFragmentById(R.id.fragmentContainerFl);
        if (existing instanceof MultiFilterFragment2) {
            contentFragment = (MultiFilterFragment2) existing;
        } else {
            contentFragment = MultiFilterFragment2.newInstance(multiFilterParamHolder2, "");
            getSupportFragmentManager().beginTransaction().add(R.id.fragmentContainerFl, contentFragment).commit();
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes without setResult, so the caller receives RESULT_CANCELED, the same as with
        // the close icon.
        finishWithAnim();
    }

}
