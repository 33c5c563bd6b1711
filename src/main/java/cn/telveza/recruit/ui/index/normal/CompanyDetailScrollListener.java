/*
 * Follows the company detail list's vertical scrolling and switches the host activity's title. The
 * title shows the company name once the list has scrolled past the bottom of the company info
 * header, and is empty otherwise.
 */
package cn.telveza.recruit.ui.index.normal;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.telveza.recruit.ui.circle.CircleCompanyDetailActivity;
import cn.telveza.recruit.util.LogUtil;

class CompanyDetailScrollListener extends RecyclerView.OnScrollListener {
    final CircleCompanyDetailFragment fragment;

    CompanyDetailScrollListener(CircleCompanyDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        // The guard skips updates while the activity is gone or finishing, or before the header
        // view exists. The cast below requires the host to be a CircleCompanyDetailActivity.
        if (fragment.getActivity() != null && !fragment.getActivity().isFinishing() && fragment.companyInfoLayout != null) {
            // The offset is a running sum of dy kept on the fragment, not read from the list. It
            // is only right if every scroll passes through here, for example 120 then -40 gives
            // 80.
            fragment.scrollOffset = fragment.scrollOffset + dy;
            LogUtil.showDebug("recyclerView滑动监听：recyclerViewScrollYRecorder : " + fragment.scrollOffset + "    headerCompanyInfoRl.getBottom() : " + fragment.companyInfoLayout.getBottom());
            // The comparison is strict. With a header bottom of 300, an offset of 300 keeps the
            // empty title and 301 shows the name.
            if (fragment.scrollOffset > fragment.companyInfoLayout.getBottom()) {
                ((CircleCompanyDetailActivity) fragment.getActivity()).updateTitle(fragment.companyName);
            } else {
                ((CircleCompanyDetailActivity) fragment.getActivity()).updateTitle("");
            }
        }
    }

}
