/*
 * Shows paged search results from the circle search endpoint, under a header bar that has two sort
 * choices and a media-type picker opened as a bottom dialog. Each selector writes sortType or
 * mediaType and then calls onRefresh. requestGetData reads those fields, together with the search
 * text fetched from the host activity, on every request. That request casts getActivity() to
 * CommSearchActivity, so the fragment must be hosted there. Responses advance the page counter,
 * update curTotal and hand their rows to the base list handling.
 */
package cn.telveza.recruit.ui2.search;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.constant.AppConstants;
import cn.telveza.recruit.bean.Circle2Main2LocalListBean;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.comm.dialog.DialogUtil;
import cn.telveza.recruit.ui2.base.BaseCommCircle2LocalFragment;
import cn.telveza.recruit.util.ConvertUtils;
import cn.telveza.recruit.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class CommSearchResultLocalFragment extends BaseCommCircle2LocalFragment {
    private static final String ARG_PARAM1_KEY = "param1";
    private static final String ARG_PARAM2_KEY = "param2";
    /**
     * Holds the text sent with the latest request. It is null until the first request, and
     * oldSearchText returns it.
     */
    private String searchText;

    /**
     * 0 while the comm-sort view is checked and 1 while the time-sort view is checked. It is sent
     * as "Sort".
     */
    private int sortType;
    /**
     * 0 pairs with the label "不限", 1 with "图文" and 2 with "视频". It is sent as "MediaType".
     */
    private int mediaType;

    /**
     * Does nothing when this option is already checked, so tapping it again starts no refresh.
     * Otherwise it checks one view, unchecks the other and resets sortType to 0.
     */
    private void selectCommSort(CheckedTextView commSortTv, CheckedTextView timeSortTv, View view) {
        if (!commSortTv.isChecked()) {
            commSortTv.setChecked(true);
            timeSortTv.setChecked(false);
            // The field is set before onRefresh so the reload carries the new sort value.
            sortType = 0;
            onRefresh();
        }
    }

    private void selectTimeSort(CheckedTextView timeSortTv, CheckedTextView commSortTv, View view) {
        if (!timeSortTv.isChecked()) {
            timeSortTv.setChecked(true);
            commSortTv.setChecked(false);
            sortType = 1;
            onRefresh();
        }
    }


    /**
     * Each option in the dialog updates mediaType and the header label only when the value
     * changes. Every option dismisses the dialog either way, so picking the current option just
     * closes it.
     */
    private void showMediaTypeDialog(TextView mediaTypeTv, View view) {
        DialogUtil.showBottomDialog(getActivity(), R.layout.comm_search_local_media_type, new DialogUtil.BottomDialogProvider() {
            private void selectAllMediaType(TextView mediaTypeTv, Dialog dialogProvider, View view1) {
                if (mediaType != 0) {
                    mediaTypeTv.setText("不限");
                    mediaType = 0;
                    onRefresh();
                }
                // Runs even when nothing changed, so choosing the option already selected still
                // closes the dialog without a reload.
                if (dialogProvider != null) dialogProvider.dismiss();
            }

            private void selectImageMediaType(TextView mediaTypeTv, Dialog dialogProvider, View view1) {
                if (mediaType != 1) {
                    mediaTypeTv.setText("图文");
                    mediaType = 1;
                    onRefresh();
                }
                if (dialogProvider != null) dialogProvider.dismiss();
            }

            private void selectVideoMediaType(TextView mediaTypeTv, Dialog dialogProvider, View view1) {
                if (mediaType != 2) {
                    mediaTypeTv.setText("视频");
                    mediaType = 2;
                    onRefresh();
                }
                if (dialogProvider != null) dialogProvider.dismiss();
            }


            @Override
            public void onDialogShow(View dialogView, Dialog dialogProvider) {
                TextView mediaTypeAllTv = dialogView.findViewById(R.id.mediaTypeAllTv);
                TextView mediaTypeImageTv = dialogView.findViewById(R.id.mediaTypeImageTv);
                TextView mediaTypeVideoTv = dialogView.findViewById(R.id.mediaTypeVideoTv);

                mediaTypeAllTv.setOnClickListener(v -> selectAllMediaType(mediaTypeTv, dialogProvider, v));
                mediaTypeImageTv.setOnClickListener(v -> selectImageMediaType(mediaTypeTv, dialogProvider, v));
                mediaTypeVideoTv.setOnClickListener(v -> selectVideoMediaType(mediaTypeTv, dialogProvider, v));
            }

            @Override
            public void onDialogClosed(View dialogView, Dialog dialog) {

            }
        });
    }

    public CommSearchResultLocalFragment() {

    }

    /**
     * param1 is stored with putSerializable and param2 with putString, under the two argument
     * keys.
     */
    public static CommSearchResultLocalFragment newInstance(String param1,
                                                            String param2) {
        CommSearchResultLocalFragment fragment = new CommSearchResultLocalFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1_KEY, param1);
        args.putString(ARG_PARAM2_KEY, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getBgColor() {
        return Color.parseColor("#FFFFFF");
    }


    /**
     * Builds the header bar and resets both filters to 0 on every call, so a rebuilt view starts
     * from comm sort and all media types.
     */
    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        sortType = 0;
        top_header_fl.setVisibility(View.VISIBLE);
        // Clears the header before inflating, so calling initView again does not stack a second
        // bar.
        top_header_fl.removeAllViews();
        RelativeLayout g = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.comm_search_list_local_top, top_header_fl, false);
        CheckedTextView mCommSortTv = g.findViewById(R.id.commSortTv);
        CheckedTextView mTimeSortTv = g.findViewById(R.id.timeSortTv);
        RelativeLayout mMediaTypeRl = g.findViewById(R.id.mediaTypeRl);
        TextView mediaTypeTv = g.findViewById(R.id.mediaTypeTv);

        mediaType = 0;
        mediaTypeTv.setText("不限");

        mCommSortTv.setOnClickListener(view -> selectCommSort(mCommSortTv, mTimeSortTv, view));
        mTimeSortTv.setOnClickListener(view -> selectTimeSort(mTimeSortTv, mCommSortTv, view));
        mMediaTypeRl.setOnClickListener(view -> showMediaTypeDialog(mediaTypeTv, view));
        top_header_fl.addView(g);
        top_header_fl.setBackgroundColor(Color.WHITE);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mSwRefresh.getLayoutParams();
        // A provisional 60dp top margin keeps the list below the header before the header has been
        // measured.
        layoutParams.setMargins(0, ConvertUtils.dp2px(60.0F), 0, 0);
        mSwRefresh.setLayoutParams(layoutParams);

        // After the first layout pass, the margin is replaced by the header's real height, for
        // example 52px measured gives a 52px margin. The listener then removes itself so this runs
        // once.
        g.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mSwRefresh.getLayoutParams();
                layoutParams.setMargins(0, g.getHeight(), 0, 0);
                mSwRefresh.setLayoutParams(layoutParams);
                g.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        setEmptyViewByType(20);
        initAutoPlayer(rootView);
    }

    /**
     * Returns the text used by the most recent request, not the text currently typed in the host
     * activity.
     */
    @Override
    protected String oldSearchText() {
        return searchText;
    }

    @Override
    protected void onFragmentResume(boolean isFirstInit, boolean isUIInit) {
        super.onFragmentResume(isFirstInit, isUIInit);
    }

    /**
     * Reloads at once when visible. Otherwise it only sets waitingToRefreshFlg, leaving the reload
     * pending.
     */
    public void outRefresh() {
        if (isFragmentVisible()) {
            onRefresh();
        } else {
            waitingToRefreshFlg = true;
        }
    }


    /**
     * page counts the pages already loaded, so PageIndex is 1-based. page 0 requests PageIndex 1
     * and page 2 requests PageIndex 3.
     */
    @Override
    protected void requestGetData(boolean isLoadMore) {
        super.requestGetData(isLoadMore);
        HashMap<String, Object> params = RequestMapData.singleMap();
        // The assignment inside put records the exact text sent, for oldSearchText.
        params.put("Search", searchText = ((CommSearchActivity) getActivity()).getSearchText());
        params.put("Sort", sortType);
        params.put("MediaType", mediaType);
        params.put("PageIndex", page + 1);
        params.put("PageSize", AppConstants.PAGE_COUNT);
        params.put("Timestamp", System.currentTimeMillis());


        requestData("NoahCircle/OpenService/V2/Circle/Search", params, Circle2Main2LocalListBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onFail(int requestId, String errorMsg, boolean errExceptionProcessed) {
                swipeStopRefreshing();
                if (!errExceptionProcessed)
                    ToastUtils.showToastShort(errorMsg);
                emptyListProcess();
            }

            @Override
            public void onSuccess(Object data, String dataCursor) {
                swipeStopRefreshing();
                ((CommSearchActivity) getActivity()).doRecordSearchText();
                Circle2Main2LocalListBean circle2Main2LocalListBean = (Circle2Main2LocalListBean) data;
                if (null != circle2Main2LocalListBean) {
                    // page only advances when a body arrives, so a null body leaves the next
                    // PageIndex unchanged.
                    page++;
                    if (null != circle2Main2LocalListBean.getData())
                        curTotal = circle2Main2LocalListBean.getData().getTotal();
                    if (null != circle2Main2LocalListBean.getData() && null != circle2Main2LocalListBean.getData().getRows()) {
                        onLoadDataResult(circle2Main2LocalListBean.getData().getRows());
                    } else {
                        // Missing data or rows are passed on as an empty list, so the list
                        // handling still runs.
                        onLoadDataResult(new ArrayList<>());
                    }
                    emptyListProcess();
                }
            }
        });
    }
}
