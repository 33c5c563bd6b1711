/*
 * Lists the posts for one subject in one sort order inside the subject detail ViewPager.
 * newInstance stores the subject and sort in the arguments, and initIntentData reads them back
 * before the base class asks for data. requestGetData fetches one page at a time and hands the
 * rows to the base class. While the list scrolls, the fragment drives the host activity's floating
 * ball, so it must be hosted by Circle2SubjectDetailActivity. Refreshing is started by the
 * activity through refreshSubject, not by a pull gesture in the fragment itself.
 */
package cn.telveza.recruit.ui2.circle2.subject;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.telveza.recruit.base.constant.AppConstants;
import cn.telveza.recruit.bean.Circle2Main2LocalListBean;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui2.base.BaseCommCircle2LocalFragment;
import cn.telveza.recruit.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * @Description Circle2SubjectDetailActivity 里 ViewPager 切换加载的页面
 */
public class Circle2SubjectDetailListFragment extends BaseCommCircle2LocalFragment {


    /**
     * 热门
     */
    public static final int SORT_HOT = 0;
    /**
     * 最近
     */
    public static final int SORT_RECENT = 1;

    private String subject;
    /**
     * Either SORT_HOT or SORT_RECENT; if the arguments are missing, it stays 0, which is SORT_HOT.
     */
    private int sort;

    /**
     * The values go through the arguments Bundle rather than a constructor, so the fragment keeps
     * its subject and sort when the system recreates it.
     */
    public static Circle2SubjectDetailListFragment newInstance(String subject, int sort) {
        Bundle bundle = new Bundle();
        bundle.putString("subject", subject);
        bundle.putInt("sort", sort);
        Circle2SubjectDetailListFragment fragment = new Circle2SubjectDetailListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getBgColor() {
        return Color.parseColor("#FFFFFF");
    }

    @Override
    protected void initIntentData() {
        super.initIntentData();
        Bundle bundle = getArguments();
        if (null != bundle) {
            subject = bundle.getString("subject");
            sort = bundle.getInt("sort");
        }
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);

        // The fragment's own swipe refresh is turned off because the activity's
        // VpSwipeRefreshLayout handles the pull and then calls refreshSubject.
        mSwRefresh.setEnabled(false);

        initAutoPlayer(rootView);

        mRvContentList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //               当不滚动时
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Each branch checks the host first, because scroll events can still arrive
                    // while the activity is finishing. The cast fails if any other activity hosts
                    // this fragment.
                    if (getActivity() != null && !getActivity().isFinishing()) ((Circle2SubjectDetailActivity)getActivity()).sendMessage101();
                } else {
                    // Any scroll movement cancels the pending expand and closes the ball at once.
                    // Going idle again restarts the 30 second countdown.
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        ((Circle2SubjectDetailActivity)getActivity()).removeMessage101();
                        ((Circle2SubjectDetailActivity)getActivity()).toggleBallExpand(false);
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected void onFragmentPause() {
        super.onFragmentPause();
    }

    @Override
    protected void onFragmentResume(boolean isFirstTimeOpen, boolean isViewDestroyed) {
        super.onFragmentResume(isFirstTimeOpen, isViewDestroyed);
    }

    /**
     * A hidden tab does not request now: it sets the base class's waitingToRefreshFlg instead.
     */
    public void refreshSubject() {
        if (isFragmentVisible()) {
            onRefresh();
        } else {
            waitingToRefreshFlg = true;
        }
    }


    @Override
    protected void requestGetData(boolean showLoadingIv) {
        HashMap<String, Object> map = RequestMapData.singleMap();
        map.put("Subject", subject);
        map.put("Sort", sort);
        // page counts the pages loaded so far, so the request asks for the next one. For example,
        // with page at 0 it asks for PageIndex 1, and page becomes 1 after the response.
        map.put("PageIndex", page + 1);
        map.put("PageSize", AppConstants.PAGE_COUNT);
        requestData("NoahCircle/OpenService/V2/Circle/GetSubjectCircles", map,
                Circle2Main2LocalListBean.class, new RequestApi.HttpCallback() {
                    @Override
                    public void onSuccess(Object result, String TAG) {
                        swipeStopRefreshing();
                        Circle2Main2LocalListBean circle2Main2LocalListBean = (Circle2Main2LocalListBean) result;
                        if (null != circle2Main2LocalListBean) {
                            // page advances whenever the response object is non-null, even if it
                            // has no rows. A null response leaves page unchanged, so the same page
                            // is asked for next time.
                            page++;
                            if (circle2Main2LocalListBean.getData() != null) curTotal = circle2Main2LocalListBean.getData().getTotal();
                            if (null != circle2Main2LocalListBean.getData() && null != circle2Main2LocalListBean.getData().getRows()) {
                                onLoadDataResult(circle2Main2LocalListBean.getData().getRows());
                            } else {
                                // An empty list is passed instead of null, so the base class still
                                // finishes the load and emptyListProcess can show the empty state.
                                onLoadDataResult(new ArrayList<>());
                            }
                            emptyListProcess();
                        }
                    }

                    @Override
                    public void onFail(int errCode, String msg, boolean unifiedErr) {
                        swipeStopRefreshing();
                        // The toast is skipped when unifiedErr is true; otherwise the server
                        // message is shown.
                        if (!unifiedErr) ToastUtils.showToastShort(msg);
                    }
                });
    }
}
