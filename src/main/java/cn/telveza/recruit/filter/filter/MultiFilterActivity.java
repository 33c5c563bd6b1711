/*
 * Hosts the multi-filter screen: a main filter fragment and a profession panel that share one
 * container and are swapped by hiding and showing. Callers start it for a result through
 * launchActivity with a serializable parameter holder, which initUi reads back and passes to a
 * newly created main fragment. initUi also creates the MtFilterChangedEvent returned by
 * getMtFilterChangedEvent; the profession panel writes its choice there. toggleAllIndustry creates
 * or reuses the panel and switches between the two fragments. The title bar's back action and the
 * system back button both leave through finishWithAnim.
 */
package cn.telveza.recruit.filter.filter;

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
import cn.telveza.recruit.bean.MtGetFilterBean;
import cn.telveza.recruit.event.MtFilterChangedEvent;

public class MultiFilterActivity extends BaseActivity
{
    /**
     * Both fragments live in fragmentContainerFl; their tags let initUi find them again after
     * recreation.
     */
    private MultiFilterFragment filterFragment;
    private FilterDrawerIndustryAllFragment industryFragment;
    /**
     * Built anew in initUi each time the activity is set up, and handed out by reference through
     * getMtFilterChangedEvent.
     */
    private MtFilterChangedEvent filterChangedEvent;

    @BindView(R.id.noahTitleBarLayout)
    NoahTitleBarLayout noahTitleBarLayout;

    /**
     * The request code must lie in -1..Short.MAX_VALUE. The holder travels as a Serializable extra
     * under the key initUi reads, and the enter animation is applied right after the start.
     */
    public static void launchActivity(Activity activity, @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode, MultiFilterParamHolder1 multiFilterParamHolder1)
    {
        Intent intent = new Intent(activity, MultiFilterActivity.class);
        intent.putExtra("multiFilterParamHolder1", multiFilterParamHolder1);
        activity.startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(R.anim.enter_slide_in_bottom, R.anim.exit_slide_out_bottom);
    }

    /**
     * Returns without starting anything when the fragment has no activity or it is finishing;
     * starting through the fragment delivers the result to that fragment.
     */
    public static void launchActivity(Fragment fragment, @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode, MultiFilterParamHolder1 multiFilterParamHolder1)
    {
        if(fragment.getActivity()==null||fragment.getActivity().isFinishing()){
            return;
        }
        Intent intent = new Intent(fragment.getActivity(), MultiFilterActivity.class);
        intent.putExtra("multiFilterParamHolder1", multiFilterParamHolder1);
        fragment.startActivityForResult(intent, requestCode);
        fragment.getActivity().overridePendingTransition(R.anim.enter_slide_in_bottom, R.anim.exit_slide_out_bottom);
    }

    @Override
    public void finishWithAnim()
    {
        // finishAfterTransition runs any return transition before finishing, and the override then
        // applies this screen's own exit animation pair.
        finishAfterTransition();
        overridePendingTransition(R.anim.exit_slide_in_bottom, R.anim.enter_slide_out_bottom);
    }

    public MtFilterChangedEvent getMtFilterChangedEvent()
    {
        return filterChangedEvent;
    }


    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_multi_filter;
    }

    @Override
    protected void initUi()
    {
        super.initUi();
        // Read on every setup, but passed on only when a new main fragment has to be created.
        MultiFilterParamHolder1 holder1 = (MultiFilterParamHolder1) getIntent().getSerializableExtra("multiFilterParamHolder1");
        noahTitleBarLayout.setActionProvider(this, new NoahTitleBarLayout.CommonProvider() {
            @Override
            protected void backPressed(@NonNull Activity context) {
                finishWithAnim();
            }
            @Override
            protected String getTitle() {
                return "";
            }

            @Override
            protected Drawable getNavigationIcon(Context context) {
                // A close icon replaces the default navigation icon, and getTitle returns an empty
                // title.
                return ResourcesCompat.getDrawable(getResources(), R.mipmap.top_comm_icon_close, getTheme());
            }
        });

        filterChangedEvent = new MtFilterChangedEvent();
        // After a restore both fragments are back in the container; they are reused, not added
        // again.
        filterFragment = (MultiFilterFragment) getSupportFragmentManager().findFragmentByTag("multiFilterFragment");
        industryFragment = (FilterDrawerIndustryAllFragment) getSupportFragmentManager().findFragmentByTag("industryFragment");
        // Only when no tagged main fragment exists, as on a first launch, is a new one built from
        // the intent's holder and added.
        if (filterFragment == null)
        {
            filterFragment=MultiFilterFragment.newInstance(holder1, "");
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragmentContainerFl, filterFragment, "multiFilterFragment")
                    .commit();
        }
    }

    @Override
    public void onBackPressed()
    {
        finishWithAnim();
    }

    /**
     * With open true, the main fragment is hidden and the profession panel shown; with false, the
     * reverse. The given bean always replaces the panel's current one, so the panel's confirm,
     * which passes null, also clears its bean. The panel is added under its tag only if it is not
     * already added, so a panel restored by the fragment manager is just shown or hidden.
     */
    public void toggleAllIndustry(boolean open, MtGetFilterBean mtGetFilterBean)
    {
        if (industryFragment == null)
        {
            industryFragment = FilterDrawerIndustryAllFragment.newInstance(mtGetFilterBean, "");
        } else
        {
            industryFragment.setMtGetFilterBean(mtGetFilterBean);
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // Set before the add, hide and show calls so the slide animations apply to them.
        ft.setCustomAnimations(R.anim.translate_bottom_dialog_in, R.anim.translate_bottom_dialog_out);
        if (!industryFragment.isAdded())
        {
            ft.add(R.id.fragmentContainerFl, industryFragment, "industryFragment");
        }
        if (open)
        {
            ft.hide(filterFragment)
                    .show(industryFragment);

        } else
        {
            ft.hide(industryFragment)
                    .show(filterFragment);
        }
        // Commits even after the activity has saved its state, accepting that this switch may be
        // lost if the activity is later recreated.
        ft.commitAllowingStateLoss();
    }
}
