/*
 * Hosts the filter screen as a slide-up activity whose single container holds two fragments.
 * Callers start it through either launchActivity, which passes the current choices
 * (MultiFilterParamHolder3) and the option lists (MultiFilterHolder) as Serializable extras.
 * initUi reads the extras, keeps the option holder for the fragments to fetch, and adds the main
 * filter fragment. toggleAllIndustry swaps the main fragment with the all-professions fragment,
 * creating that one lazily. Back press first swaps back before closing. The result is set by
 * MultiFilterFragment3 before it calls finishWithAnim.
 */
package cn.telveza.recruit.filter.filter3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.ui2.search.CommSearchActivity;

public class MultiFilterActivity3 extends BaseActivity {
    @BindView(R.id.noahTitleBarLayout)
    NoahTitleBarLayout noahTitleBarLayout;

    /**
     * The request code is limited to -1..0x7fff. The slide-in animation is applied right after
     * starting, so it replaces the default transition.
     */
    public static void launchActivity(Activity activity, @IntRange(from = -0x1, to = 0x7fff) int requestCode, MultiFilterParamHolder3 mMultiFilterParamHolder3, CommSearchActivity.MultiFilterHolder multiFilterHolder) {
        Intent toIt = new Intent(activity, MultiFilterActivity3.class);
        toIt.putExtra("multiFilterParamHolder3", mMultiFilterParamHolder3);
        toIt.putExtra("multiFilterHolder", multiFilterHolder);
        activity.startActivityForResult(toIt, requestCode);
        //actionA 到 actionB 时：actionA代表即将进入的A页面的动作，actionB代表即将退出的B页面的动作 actionA是B页面的actionB，反之亦同。
        activity.overridePendingTransition(R.anim.enter_slide_in_bottom, R.anim.exit_slide_out_bottom);

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_multi_filter;
    }

    /**
     * Shared exit path for the close icon, back press and confirm; it plays the reverse slide.
     */
    @Override
    public void finishWithAnim() {
        finishAfterTransition();
        overridePendingTransition(R.anim.exit_slide_in_bottom, R.anim.enter_slide_out_bottom);

    }

    public MultiFilterFragment3 getMultiFilterFragment3() {
        return filterFragment;
    }

    /**
     * Filled in initUi and null before that; both fragments stop loading data when it is null,
     * which leaves their menus empty.
     */
    private CommSearchActivity.MultiFilterHolder multiFilterHolder;

    public CommSearchActivity.MultiFilterHolder getMultiFilterHolder() {
        return multiFilterHolder;
    }

    @Override
    protected void initUi() {
        super.initUi();
        // Either extra can be null; a null param holder makes MultiFilterFragment3 start with a
        // fresh, empty holder.
        MultiFilterParamHolder3 mMultiFilterParamHolder3 = (MultiFilterParamHolder3) getIntent().getSerializableExtra("multiFilterParamHolder3");
        multiFilterHolder = (CommSearchActivity.MultiFilterHolder) getIntent().getSerializableExtra("multiFilterHolder");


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
            protected Drawable getNavigationIcon(Context ctx) {
                return ResourcesCompat.getDrawable(getResources(), R.mipmap.top_comm_icon_close, getTheme());
            }
        });

        // filterFragment is created only here; toggleAllIndustry hides and shows it, so it depends
        // on initUi having run. After a restore both fragments are back in the container and are
        // reused.
        filterFragment = (MultiFilterFragment3) getSupportFragmentManager().findFragmentByTag("filterFragment");
        // Looking up by tag after a restore keeps toggleAllIndustry from adding a second copy of
        // this fragment.
        allProfessionsFragment = (MultiAllProfessionsFragment3) getSupportFragmentManager().findFragmentByTag("allProfessionsFragment");
        if (filterFragment == null) {
            filterFragment = MultiFilterFragment3.newInstance(mMultiFilterParamHolder3, "");
            getSupportFragmentManager().beginTransaction().add(R.id.fragmentContainerFl, filterFragment, "filterFragment").commit();
        }
    }

    @Override
    protected void onRequestSuccess(Object object, String params) {

    }

    private MultiFilterFragment3 filterFragment;


    @Override
    public void onBackPressed() {
        // While the all-professions page is visible, back returns to the main page; otherwise it
        // closes the screen.
        if (allProfessionsFragment != null && allProfessionsFragment.isAdded() && allProfessionsFragment.isVisible()) {
            toggleAllIndustry(false);

        } else {
            finishWithAnim();
        }
    }

    private MultiAllProfessionsFragment3 allProfessionsFragment;

    /**
     * true hides the main fragment and shows the full profession list, and false does the reverse.
     * On the first call with true, the new fragment is created, added and shown in one
     * transaction; later calls only hide and show. commitAllowingStateLoss does not throw after
     * state is saved, but the switch may then be lost on restore.
     */
    public void toggleAllIndustry(boolean toggle) {
        if (allProfessionsFragment == null)
            allProfessionsFragment = MultiAllProfessionsFragment3.newInstance("", "");
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
        beginTransaction.setCustomAnimations(R.anim.translate_bottom_dialog_in, R.anim.translate_bottom_dialog_out);
        if (!allProfessionsFragment.isAdded())
            beginTransaction.add(R.id.fragmentContainerFl, allProfessionsFragment, "allProfessionsFragment");
        if (toggle) {

            beginTransaction
                    .hide(filterFragment)
                    .show(allProfessionsFragment)
                    .commitAllowingStateLoss();
        } else {

            beginTransaction
                    .hide(allProfessionsFragment)
                    .show(filterFragment)
                    .commitAllowingStateLoss();
        }
    }

    /**
     * Variant that delivers the result to the fragment's onActivityResult. It returns without
     * starting anything when the fragment has no live activity.
     */
    public static void launchActivity(Fragment fragment, @IntRange(from = -0x1, to = 0x7fff) int requestCode, MultiFilterParamHolder3 mMultiFilterParamHolder3, CommSearchActivity.MultiFilterHolder multiFilterHolder) {
        if (fragment.getActivity() == null || fragment.getActivity().isFinishing()) return;
        Intent toIt = new Intent(fragment.getActivity(), MultiFilterActivity3.class);
        toIt.putExtra("multiFilterParamHolder3", mMultiFilterParamHolder3);
        toIt.putExtra("multiFilterHolder", multiFilterHolder);
        fragment.startActivityForResult(toIt, requestCode);
        //actionA 到 actionB 时：actionA代表即将进入的A页面的动作，actionB代表即将退出的B页面的动作 actionA是B页面的actionB，反之亦同。
        fragment.getActivity().overridePendingTransition(R.anim.enter_slide_in_bottom, R.anim.exit_slide_out_bottom);

    }


}
