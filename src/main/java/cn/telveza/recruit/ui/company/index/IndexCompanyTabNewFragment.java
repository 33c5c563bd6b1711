/*
 * A tab page that shows one IndexPersonHotFragment per work position in a ViewPager, with a
 * MagicIndicator title strip. The type and the position list arrive through newInstance arguments
 * and are read in onCreate. onCreateView binds the views and calls setupTabs, which hands the
 * pager, the fragment and title lists and a DataProvider to IndexFragHelper. The provider's
 * callbacks read workPositionList and fragments by position, so the two must stay in step. New
 * data from setNewTabData rebuilds the tabs at once when visible, or through needRefresh at the
 * next resume.
 */
package cn.telveza.recruit.ui.company.index;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseFragment;
import cn.telveza.recruit.bean.company.CompanyPersonFillterBean;
import cn.telveza.recruit.ui.IndexFragHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class IndexCompanyTabNewFragment extends BaseFragment {

    /**
     * Bundle keys for the type and the position list.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.index_vp)
    ViewPager rollVp;
    @BindView(R.id.magic_indicator_view)
    View magicIndicatorView;
    @BindView(R.id.magic_indicator_ll)
    LinearLayout magicIndicatorLl;
    private int type;
    private List<CompanyPersonFillterBean.DataBean.WorkPositionListBean> workPositionList;

    /**
     * Passed to IndexFragHelper on each setupTabs call; the provider and onFragmentResume cast
     * entries to IndexPersonHotFragment by position, so only those may be stored here.
     */
    private final List<Fragment> fragments = new ArrayList<Fragment>();
    private final List<CharSequence> titles = new ArrayList<CharSequence>();

    /**
     * Set when new tab data arrives while the fragment is not visible; onFragmentResume consumes
     * it.
     */
    private boolean needRefresh;

    public static IndexCompanyTabNewFragment newInstance(int type, List<CompanyPersonFillterBean.DataBean.WorkPositionListBean> param2) {
        IndexCompanyTabNewFragment fragment = new IndexCompanyTabNewFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, type);
        // The cast requires a Serializable list such as ArrayList, or it throws
        // ClassCastException.
        args.putSerializable(ARG_PARAM2, (Serializable) param2);
        fragment.setArguments(args);
        return fragment;
    }

    private void setupTabs() {
        IndexFragHelper.getInstance().updateTab(getChildFragmentManager(),
                rollVp,
                fragments,
                titles,
                workPositionList
                ,
                new IndexFragHelper.DataProvider() {
                    @Override
                    public String id(int position) {
                        // Each position indexes workPositionList directly, so it must be below the
                        // list's size.
                        return workPositionList.get(position).getPK_WPID();
                    }

                    @Override
                    public String name(int position) {
                        return workPositionList.get(position).getWorkPositionName();
                    }

                    @Override
                    public Fragment newFragment(int position, boolean isNormal) {
                        // In the normal case the page gets its position's PK_WPID; otherwise it
                        // gets an empty id, with the same type either way.
                        if (isNormal) {
                            return IndexPersonHotFragment.newInstance(type, //通过这个type
                                    workPositionList.get(position).getPK_WPID());
                        } else {
                            return IndexPersonHotFragment.newInstance(type, //通过这个type
                                    "");
                        }
                    }

                    @Override
                    public void refreshFragmentData(int position, boolean isNormal) {
                        if (isNormal) {
                            // Existing pages are reused: the page at this position is given the
                            // new id and refreshed rather than replaced.
                            IndexPersonHotFragment indexPersonHotFragment = (IndexPersonHotFragment) fragments.get(position);
                            indexPersonHotFragment.setNewIdAndRefresh(workPositionList.get(position).getPK_WPID());
                        } else {
                            IndexPersonHotFragment indexPersonHotFragment = (IndexPersonHotFragment) fragments.get(position);
                            indexPersonHotFragment.setNewIdAndRefresh("");
                        }

                    }

                    @Override
                    public void refreshIndicator() {
                        // A navigator may not be set yet, and in that case there is nothing to
                        // refresh.
                        if (magicIndicator.getNavigator() != null) {
                            magicIndicator.getNavigator().notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void initIndicator(boolean isNormal) {
                        // Only the normal case builds the indicator from titles and rollVp;
                        // otherwise the whole strip is hidden.
                        if (isNormal) {
                            magicIndicatorLl.setVisibility(View.VISIBLE);
                            IndexFragHelper.getInstance().initMagicIndicator3(getActivity(),
                                    magicIndicator,
                                    titles,
                                    rollVp);
                        } else {
                            magicIndicatorLl.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void toggleIndicator(boolean isVisible) {
                        magicIndicatorLl.setVisibility(isVisible ? View.VISIBLE : View.GONE);
                        magicIndicator.setVisibility(isVisible ? View.VISIBLE : View.GONE);
                        // The separator view stays gone whatever isVisible is.
                        magicIndicatorView.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * 回调，获取数据直接再此加载
     */
    @Override
    protected void onRequestSuccess(Object object, String command) {
    }

    /**
     * 回调，获取数据直接再此加载
     */
    @Override
    protected void onRequestFail(int errorCode, String errorMessage, String command) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, type stays 0 and workPositionList stays null.
        if (getArguments() != null) {
            type = getArguments().getInt(ARG_PARAM1);
            workPositionList = (List<CompanyPersonFillterBean.DataBean.WorkPositionListBean>) getArguments().getSerializable(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout view = (LinearLayout) inflater.inflate(R.layout.fragment_company_index_recommend, container, false);
        ButterKnife.bind(this, view);
        // Keeps one page on each side of the current one alive.
        rollVp.setOffscreenPageLimit(1);
        // setupTabs uses the bound views, so it runs only after ButterKnife.bind.
        setupTabs();
        return view;
    }

    @Override
    protected void onFragmentResume(boolean isFirstResume, boolean isViewDestroyed) {
        // The first resume, or a resume after data changed while hidden, rebuilds the tabs and
        // clears the flag; any other resume asks only the current page to refresh.
        if (isFirstResume || needRefresh) {
            needRefresh = false;
            setupTabs();
        } else {
            // The adapter check skips the refresh until tabs exist; fragments.get uses the pager's
            // current index, so the list must match the pager's pages.
            if (rollVp != null && rollVp.getAdapter() != null) {
                IndexPersonHotFragment indexPersonHotFragment = (IndexPersonHotFragment) fragments.get(rollVp.getCurrentItem());
                indexPersonHotFragment.onRefreshByParent();
            }
        }
    }

    public void setNewTabData(List<CompanyPersonFillterBean.DataBean.WorkPositionListBean> newDataList) {
        this.workPositionList = newDataList;
        // Example: data that arrives while the fragment is hidden sets needRefresh, and the next
        // onFragmentResume rebuilds the tabs from this list.
        if (isFragmentVisible()) {
            setupTabs();
        } else {
            needRefresh = true;
        }
    }
}
