/*
 * Hosts a ViewPager of JobSuggestFragment pages, one per job purpose in purposeList, with a
 * MagicIndicator tab strip above it and a row that opens the job-intention manager. The list
 * arrives through the newInstance arguments or later through setNewTabData. In both cases the
 * pages are rebuilt only through refreshTabs, which hands the child fragment manager, the pager,
 * the shared title and fragment lists and an inline DataProvider to IndexFragHelper.updateTab.
 * Rebuilds happen while the tab is visible, so a list set while it is hidden is parked behind
 * needsRefresh until the next onFragmentResume.
 */
package cn.telveza.recruit.ui.normal.index;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseFragment;
import cn.telveza.recruit.bean.job.JobFilterConditionBean;
import cn.telveza.recruit.ui.IndexFragHelper;
import cn.telveza.recruit.ui.normal.usercv.ManagerJobIntentionActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 首页推荐职位滑动的Fragment
 */
@Deprecated
public class IndexNormalTabRecommendFragment extends BaseFragment {

    @BindView(R.id.index_vp)
    ViewPager rollVp;
    @BindView(R.id.magic_indicator_view)
    View magicIndicatorView;
    @BindView(R.id.open_intent_rl)
    RelativeLayout open_intent_rl;
    @BindView(R.id.magic_indicator_ll)
    LinearLayout magicIndicatorLl;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;

    /**
     * Set by setNewTabData when the tab is not visible, then consumed and cleared by
     * onFragmentResume, which rebuilds the tabs.
     */
    private boolean needsRefresh;
    /**
     * Owned here but filled by IndexFragHelper.updateTab; the provider callbacks read tabFragments
     * and purposeList with the same index.
     */
    private final List<CharSequence> tabTitles = new ArrayList<>();
    private final List<Fragment> tabFragments = new ArrayList<>();

    private List<JobFilterConditionBean.DataBean.PurposeListBean> purposeList;
    private static final String ARG_LIST_KEY = "param1";
    private String extraParam;
    private static final String ARG_EXTRA_KEY = "param2";

    /**
     * The list is stored as Serializable, so the caller's list must be a serializable
     * implementation such as ArrayList, or this cast throws.
     */
    public static IndexNormalTabRecommendFragment newInstance(final List<JobFilterConditionBean.DataBean.PurposeListBean> list, final String extra) {
        final IndexNormalTabRecommendFragment fragment = new IndexNormalTabRecommendFragment();
        final Bundle args = new Bundle();
        args.putSerializable(ARG_LIST_KEY, (Serializable) list);
        args.putString(ARG_EXTRA_KEY, extra);
        fragment.setArguments(args);
        return fragment;
    }

    private void refreshTabs() {
        IndexFragHelper.getInstance().
                updateTab(getChildFragmentManager(), rollVp, tabFragments, tabTitles, purposeList, new IndexFragHelper.DataProvider() {
                    @Override
                    public String id(final int which) {
                        return purposeList.get(which).getValue();
                    }

                    @Override
                    public String name(final int which) {
                        return purposeList.get(which).getName();
                    }

                    @Override
                    public Fragment newFragment(final int which, final boolean hasElement) {
                        // When hasElement is false the page gets an empty purpose id and
                        // purposeList is not indexed at all.
                        if (hasElement) {
                            return JobSuggestFragment.newInstance(purposeList.get(which).getValue(), "");
                        } else {
                            return JobSuggestFragment.newInstance("", "");
                        }
                    }

                    @Override
                    public void refreshFragmentData(final int which, final boolean hasElement) {
                        if (hasElement) {
                            ((JobSuggestFragment) tabFragments.get(which)).setNewIdAndRefresh(purposeList.get(which).getValue());
                        } else {
                            ((JobSuggestFragment) tabFragments.get(which)).setNewIdAndRefresh("");
                        }
                    }

                    @Override
                    public void refreshIndicator() {
                        if (magicIndicator.getNavigator() != null)
                            magicIndicator.getNavigator().notifyDataSetChanged();
                    }

                    @Override
                    public void toggleIndicator(final boolean show) {
                        magicIndicatorLl.setVisibility(show ? View.VISIBLE : View.GONE);
                        // The divider view is hidden whether or not the strip is shown.
                        magicIndicatorView.setVisibility(View.GONE);
                    }

                    @Override
                    public void initIndicator(final boolean hasElement) {
                        if (hasElement) {
                            magicIndicatorLl.setVisibility(View.VISIBLE);
                            IndexFragHelper.getInstance().initMagicIndicator2(getActivity(), magicIndicator, tabTitles, rollVp);
                        } else {
                            magicIndicatorLl.setVisibility(View.GONE);
                        }
                    }
                });
    }

    private void openJobIntention(View view) {
        ManagerJobIntentionActivity.launchActivity(this, -1);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Unchecked cast: the value is whatever newInstance stored, or null when the key is
            // absent.
            purposeList = (List<JobFilterConditionBean.DataBean.PurposeListBean>) getArguments().getSerializable(ARG_LIST_KEY);
            extraParam = getArguments().getString(ARG_EXTRA_KEY);
        }
    }

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        final LinearLayout view =
                (LinearLayout) inflater.inflate(R.layout.fragment_normal_index_recommend, container, false);
        ButterKnife.bind(this, view);
        // Keeps two pages on each side of the current one alive, so their JobSuggestFragment state
        // survives short swipes.
        rollVp.setOffscreenPageLimit(2);
        return view;
    }

    @Override
    protected void onRequestSuccess(final Object object, final String tag) {

    }

    /**
     * 进入该tab被选中时调用
     */
    @Override
    protected void onFragmentResume(final boolean isFirst, final boolean isViewDestoryed) {
        // On the first visit, or after the list changed while hidden, every tab is rebuilt.
        // Otherwise only the current page is asked to refresh, and the adapter check skips that
        // step before any tabs exist.
        if (isFirst || needsRefresh) {
            needsRefresh = false;
            refreshTabs();
        } else {
            if (rollVp != null && rollVp.getAdapter() != null)
                ((JobSuggestFragment) tabFragments.get(rollVp.getCurrentItem())).onRefreshByParent();
        }
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        open_intent_rl.setOnClickListener(this::openJobIntention);
    }

    /**
     * Rebuilding touches child fragments and views, so it runs now only if the tab is visible;
     * otherwise needsRefresh defers it to onFragmentResume. The list reference is replaced, not
     * copied.
     */
    public void setNewTabData(final List<JobFilterConditionBean.DataBean.PurposeListBean> newDataList) {
        purposeList = newDataList;
        if (isFragmentVisible()) {
            refreshTabs();
        } else {
            needsRefresh = true;
        }
    }
}
