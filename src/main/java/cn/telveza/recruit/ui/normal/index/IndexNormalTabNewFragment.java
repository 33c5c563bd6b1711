/*
 * Hosts a ViewPager of JobNewsFragment pages built from purposeList, with an optional
 * MagicIndicator tab strip and a row that opens the job-intention editor.
 * IndexFragHelper.updateTab builds the tabs and calls back through a DataProvider for ids, titles,
 * new pages, page refreshes and indicator visibility, sharing this class's fragments and tabtitles
 * lists. Tabs are built on the first visible resume; later resumes only refresh the current page.
 * setNewTabData swaps the list and rebuilds at once when visible, otherwise it sets pendingRestore
 * so the next resume rebuilds.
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

public class IndexNormalTabNewFragment extends BaseFragment {
    public IndexNormalTabNewFragment() {
    }

    /**
     * Held here but filled by IndexFragHelper.updateTab. Entries are cast to JobNewsFragment when
     * refreshed.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<CharSequence> tabtitles = new ArrayList<>();

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @BindView(R.id.magic_indicator_ll)
    LinearLayout magicIndicatorLl;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.magic_indicator_view)
    View magicIndicatorView;
    @BindView(R.id.open_intent_rl)
    RelativeLayout open_intent_rl;
    private View rootView;
    private ViewPager viewPager;

    private List<JobFilterConditionBean.DataBean.PurposeListBean> purposeList;
    private String param2;
    private static final int INITIAL_PAGE = 1;
    /**
     * Set when new tab data arrives while the fragment is hidden; onFragmentResume then rebuilds
     * and clears it.
     */
    private boolean pendingRestore;

    /**
     * param1 is cast to Serializable, so the caller must pass a List class that implements it,
     * such as ArrayList, or this throws ClassCastException.
     */
    public static IndexNormalTabNewFragment newInstance(List<JobFilterConditionBean.DataBean.PurposeListBean> param1, String param2) {
        IndexNormalTabNewFragment fragment = new IndexNormalTabNewFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, (Serializable) param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            purposeList = (List<JobFilterConditionBean.DataBean.PurposeListBean>) getArguments().getSerializable(ARG_PARAM1);
            param2 = getArguments().getString(ARG_PARAM2);
        }

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_normal_index_recommend, container, false);
        ButterKnife.bind(this, rootView);

        viewPager = rootView.findViewById(R.id.index_vp);
        // INITIAL_PAGE + 1 = 2 keeps two pages on each side of the current one alive.
        viewPager.setOffscreenPageLimit(INITIAL_PAGE + 1);

        return rootView;
    }

    private void updateTabs() {
        IndexFragHelper.getInstance().updateTab(getChildFragmentManager(), viewPager, fragments, tabtitles, purposeList, new IndexFragHelper.DataProvider() {
            @Override
            public void initIndicator(boolean requireIndicator) {
                if (requireIndicator) {
                    magicIndicatorLl.setVisibility(View.VISIBLE);
                    IndexFragHelper.getInstance().initMagicIndicator2(getActivity(), magicIndicator, tabtitles, viewPager);
                } else {
                    magicIndicatorLl.setVisibility(View.GONE);
                }
            }

            @Override
            public String id(int index) {
                // id, name and newFragment index purposeList directly, so the helper's indexes
                // must lie within the current list.
                return purposeList.get(index).getValue();
            }

            @Override
            public String name(int index) {
                return purposeList.get(index).getName();
            }

            @Override
            public Fragment newFragment(int index, boolean requireFragment) {
                // With requireFragment false, the page is created with an empty id instead of an
                // intention value.
                return requireFragment ? JobNewsFragment.newInstance(purposeList.get(index).getValue(), "") : JobNewsFragment.newInstance("", "");
            }

            @Override
            public void refreshFragmentData(int index, boolean requireFragment) {
                if (requireFragment) {
                    JobNewsFragment jobNewsFragment = (JobNewsFragment) fragments.get(index);
                    jobNewsFragment.setNewIdAndRefresh(purposeList.get(index).getValue());
                } else {
                    JobNewsFragment jobNewsFragment = (JobNewsFragment) fragments.get(index);
                    jobNewsFragment.setNewIdAndRefresh("");
                }
            }

            @Override
            public void refreshIndicator() {
                if (magicIndicator.getNavigator() != null) {
                    magicIndicator.getNavigator().notifyDataSetChanged();
                }
            }

            @Override
            public void toggleIndicator(boolean requireIndicator) {
                magicIndicatorLl.setVisibility(requireIndicator ? View.VISIBLE : View.GONE);
                magicIndicator.setVisibility(requireIndicator ? View.VISIBLE : View.GONE);
                // The divider view is hidden whether or not the indicator is shown.
                magicIndicatorView.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        open_intent_rl.setOnClickListener(v -> {
            onJobIntentionClicked(v);
        });
    }

    private void onJobIntentionClicked(View view) {
        ManagerJobIntentionActivity.launchActivity(this, -1);
    }

    @Override
    protected void onFragmentResume(boolean isFirstVisible, boolean isViewDestroyed) {
        // The flag is cleared before rebuilding. Otherwise the current page is refreshed, but only
        // once an adapter exists, and getCurrentItem must be a valid index into fragments.
        if (isFirstVisible || pendingRestore) {
            pendingRestore = false;
            updateTabs();
        } else if (viewPager != null && viewPager.getAdapter() != null) {
            JobNewsFragment currentFragment = (JobNewsFragment) fragments.get(viewPager.getCurrentItem());
            currentFragment.onRefreshByParent();
        }
    }

    public void setNewTabData(List<JobFilterConditionBean.DataBean.PurposeListBean> purposeList) {
        this.purposeList = purposeList;
        // Rebuilding is deferred while hidden; the next onFragmentResume sees pendingRestore and
        // rebuilds.
        if (isFragmentVisible()) {
            updateTabs();
        } else {
            pendingRestore = true;
        }
    }

    @Override
    protected void onRequestSuccess(Object data, String id) {
    }

    @Override
    protected void onRequestFail(int errorCode, String object, String tag) {

    }
}
