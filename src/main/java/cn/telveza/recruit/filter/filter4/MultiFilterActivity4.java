/*
 * Hosts a MultiFilterFragment4 in an activity that callers open for a result, with a slide-up
 * animation. Both launch methods put a MultiFilterParamHolder4, a type and a MultiFilterHolder
 * into the Intent. initUi reads them back, sets up a title bar with an empty title and a close
 * icon, and passes the same values to the fragment. The system back key and the title-bar back
 * action both end in finishWithAnim, which plays the reverse slide.
 */
package cn.telveza.recruit.filter.filter4;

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
import cn.telveza.recruit.ui2.search.CommSearchActivity.MultiFilterHolder;

public class MultiFilterActivity4 extends BaseActivity {

    /**
     * Allowed values for the "type" extra. TYPE_0 is also the default in initUi when the extra is
     * absent.
     */
    public static final int TYPE_0 = 0;
    public static final int TYPE_1 = 1;
    @BindView(R.id.noahTitleBarLayout)
    NoahTitleBarLayout noahTitleBarLayout;
    private MultiFilterFragment4 filterFragment;
    private MultiFilterHolder multiFilterHolder;

    public static void launchActivity(Activity activity, @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode,
                                      MultiFilterParamHolder4 multiFilterParamHolder4, int type, MultiFilterHolder multiFilterHolder) {
        Intent intent = new Intent(activity, MultiFilterActivity4.class);
        // These extra keys must match the names that initUi reads back.
        intent.putExtra("multiFilterParamHolder4", multiFilterParamHolder4);
        intent.putExtra("type", type);
        intent.putExtra("multiFilterHolder", multiFilterHolder);
        activity.startActivityForResult(intent, requestCode);
        //动画：自下而上进入
        activity.overridePendingTransition(R.anim.enter_slide_in_bottom, R.anim.exit_slide_out_bottom);
    }

    /**
     * Launching through the fragment delivers the result to that fragment. Nothing happens if the
     * fragment has no activity or its activity is finishing, because both the Intent's Context and
     * the transition come from that activity.
     */
    public static void launchActivity(Fragment fragment, @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode,
                                      MultiFilterParamHolder4 multiFilterParamHolder4, int type, MultiFilterHolder multiFilterHolder) {
        if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
            Intent intent = new Intent(fragment.getActivity(), MultiFilterActivity4.class);
            intent.putExtra("multiFilterParamHolder4", multiFilterParamHolder4);
            intent.putExtra("type", type);
            intent.putExtra("multiFilterHolder", multiFilterHolder);
            fragment.startActivityForResult(intent, requestCode);
            //动画：自下而上进入
            fragment.getActivity().overridePendingTransition(R.anim.enter_slide_in_bottom, R.anim.exit_slide_out_bottom);
        }
    }

    /**
     * 关闭窗口
     */
    @Override
    public void finishWithAnim() {
        //动画：自上而下退出,有转场
        finishAfterTransition();
        // Calling this right after finishing replaces the default exit animation for this close,
        // so the screen slides back down.
        overridePendingTransition(R.anim.exit_slide_in_bottom, R.anim.enter_slide_out_bottom);
    }
    /**
     * Gives the hosted fragment the MultiFilterHolder passed at launch. It returns null until
     * initUi has run.
     */
    public MultiFilterHolder getMultiFilterHolder() {
        return multiFilterHolder;
    }

    @Override
    protected void initUi() {
        super.initUi();
        int type = getIntent().getIntExtra("type", TYPE_0);
        // Either extra is null if the caller did not supply it, and both are passed on to
        // newInstance as read.
        multiFilterHolder = (MultiFilterHolder) getIntent().getSerializableExtra("multiFilterHolder");
        MultiFilterParamHolder4 multiFilterParamHolder4 = (MultiFilterParamHolder4) getIntent().getSerializableExtra("multiFilterParamHolder4");
        noahTitleBarLayout.setActionProvider(this, new NoahTitleBarLayout.CommonProvider() {
            @Override
            protected String getTitle() {
                return "";
            }

            @Override
            protected void backPressed(@NonNull Activity activity) {
                finishWithAnim();
            }

            @Override
            protected Drawable getNavigationIcon(Context context) {
                return ResourcesCompat.getDrawable(getResources(), R.mipmap.top_comm_icon_close, getTheme());
            }
        });
        // After a configuration change or process restore, the fragment manager has already
        // re-added the fragment. Reusing it here keeps a second copy from being stacked in the
        // container.
        Fragment existing = getSupportFragmentManager().findFragmentById(R.id.fragmentContainerFl);
        if (existing instanceof MultiFilterFragment4) {
            filterFragment = (MultiFilterFragment4) existing;
        } else {
            filterFragment = MultiFilterFragment4.newInstance(multiFilterParamHolder4, type,multiFilterHolder);
            getSupportFragmentManager().beginTransaction().add(R.id.fragmentContainerFl, filterFragment).commit();
        }
    }

    @Override
    public void onBackPressed() {
        // The system back key takes the same animated exit as the title-bar close button.
        finishWithAnim();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_multi_filter;
    }

    /**
     * The empty body means any request result delivered to this activity is ignored.
     */
    @Override
    protected void onRequestSuccess(Object object, String requestApi) {

    }
}
