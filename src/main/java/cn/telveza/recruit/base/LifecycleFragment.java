package cn.telveza.recruit.base;

import androidx.fragment.app.Fragment;

/**
 * Fragment that tells subclasses when it really becomes visible to the user and when it stops
 * being visible: resumed, not hidden and, inside a pager, the current page.
 */
public abstract class LifecycleFragment extends Fragment {

    private boolean fragmentVisible;
    private boolean firstResume = true;
    private boolean viewDestroyed;

    /**
     * @param isFirst         first time the fragment became visible
     * @param isViewDestroyed its view was destroyed and rebuilt since it was last visible
     */
    protected void onFragmentResume(boolean isFirst, boolean isViewDestroyed) {
    }

    protected void onFragmentPause() {
    }

    public boolean isFragmentVisible() {
        return fragmentVisible;
    }

    @Override
    public void onResume() {
        super.onResume();
        dispatchVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatchInvisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            dispatchInvisible();
        } else {
            dispatchVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            dispatchVisible();
        } else {
            dispatchInvisible();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewDestroyed = true;
    }

    private void dispatchVisible() {
        if (fragmentVisible || !isResumed() || isHidden() || !getUserVisibleHint()) {
            return;
        }
        fragmentVisible = true;
        boolean first = firstResume;
        boolean destroyed = viewDestroyed;
        firstResume = false;
        viewDestroyed = false;
        onFragmentResume(first, destroyed);
    }

    private void dispatchInvisible() {
        if (fragmentVisible) {
            fragmentVisible = false;
            onFragmentPause();
        }
    }
}
