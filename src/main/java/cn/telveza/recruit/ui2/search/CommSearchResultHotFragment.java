/*
 * Shows the hot-list search results, built on BaseCommCircle2HotFragment. initView adds a header
 * with two mutually exclusive sort toggles and a media-type picker. Each change to sortType or
 * mediaType calls onRefresh. requestGetData reads the current query from the hosting
 * CommSearchActivity and sends it with the sort, media type and paging values; on success it
 * advances page and hands the rows to onLoadDataResult. The parent calls outRefresh, which either
 * refreshes at once or, when the page is hidden, sets waitingToRefreshFlg instead.
 */
package cn.telveza.recruit.ui2.search;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.constant.AppConstants;
import cn.telveza.recruit.bean.Circle2Main2HotListBean;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.comm.dialog.DialogUtil;
import cn.telveza.recruit.ui2.base.BaseCommCircle2HotFragment;
import cn.telveza.recruit.util.ConvertUtils;
import cn.telveza.recruit.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class CommSearchResultHotFragment extends BaseCommCircle2HotFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";


    /**
     * 0 while commSortTv is checked, 1 while timeSortTv is checked; sent as Sort.
     */
    private int sortType;
    /**
     * 0, 1 or 2, chosen by the three dialog options; sent as MediaType.
     */
    private int mediaType;
    /**
     * Query captured at each request and returned by oldSearchText; null until the first request.
     */
    private String searchText;


    public CommSearchResultHotFragment() {
        // Required empty public constructor
    }


    /**
     * Acts only when the tapped toggle is not already checked, so tapping the active sort again
     * does not reload, and the two toggles never end up both checked.
     */
    private void selectCommSort(CheckedTextView commSortTv, CheckedTextView timeSortTv, View v) {
        if(!commSortTv.isChecked()){
            commSortTv.setChecked(true);
            timeSortTv.setChecked(false);
            sortType = 0;
            onRefresh();
        }
    }

    private void selectTimeSort(CheckedTextView timeSortTv, CheckedTextView commSortTv, View v) {
        if(!timeSortTv.isChecked()){
            timeSortTv.setChecked(true);
            commSortTv.setChecked(false);
            sortType = 1;
            onRefresh();
        }
    }



    /**
     * Opens a bottom dialog whose three options each update the label and mediaType, then close
     * the dialog.
     */
    private void showMediaTypeDialog(TextView mediaTypeTv, View v) {
        DialogUtil.showBottomDialog(getActivity(), R.layout.comm_search_local_media_type, new DialogUtil.BottomDialogProvider() {
            @Override
            public void onDialogShow(View view, Dialog dialog) {
                TextView allTv = view.findViewById(R.id.mediaTypeAllTv);
                TextView imageTv = view.findViewById(R.id.mediaTypeImageTv);
                TextView videoTv = view.findViewById(R.id.mediaTypeVideoTv);
                allTv.setOnClickListener(v -> selectAllMediaType(mediaTypeTv, dialog ,v));
                imageTv.setOnClickListener(v -> selectImageMediaType(mediaTypeTv, dialog ,v));
                videoTv.setOnClickListener(v -> selectVideoMediaType(mediaTypeTv, dialog ,v));
            }

            @Override
            public void onDialogClosed(View view, Dialog dialog) {

            }
        });
    }

    /**
     * Reloads only when the value actually changes; the dialog is dismissed either way.
     */
    private void selectAllMediaType(TextView mediaTypeTv, Dialog dialog, View v) {
        if(mediaType != 0){
            mediaTypeTv.setText("不限");
            mediaType = 0;
            onRefresh();
        }
        if(dialog != null){
            dialog.dismiss();
        }
    }

    private void selectImageMediaType(TextView mediaTypeTv, Dialog dialog, View v) {
        if(mediaType!=1){
            mediaTypeTv.setText("图文");
            mediaType = 1;
            onRefresh();
        }
        if(dialog != null){
            dialog.dismiss();
        }
    }

    private void selectVideoMediaType(TextView mediaTypeTv, Dialog dialog, View v) {
        if(mediaType != 2){
            mediaTypeTv.setText("视频");
            mediaType = 2;
            onRefresh();
        }
        if(dialog != null){
            dialog.dismiss();
        }
    }


    public static CommSearchResultHotFragment newInstance(String param1, String param2) {
        CommSearchResultHotFragment fragment = new CommSearchResultHotFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getBgColor() {
        return Color.parseColor("#FFFFFF");
    }


    @Override
    protected void initView(View v) {
        super.initView(v);
        // Both filters are reset to 0 on every initView, which matches the default label set on
        // mediaTypeTv below.
        sortType = 0;

        top_header_fl.setVisibility(View.VISIBLE);
        // Clearing first keeps a repeated initView from stacking a second header into the same
        // container.
        top_header_fl.removeAllViews();
        // Inflated without attaching, so it gets layout params from top_header_fl and is added
        // exactly once by addView.
        RelativeLayout headerRl = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.comm_search_list_local_top, top_header_fl, false);
        CheckedTextView commSortTv = headerRl.findViewById(R.id.commSortTv);
        CheckedTextView timeSortTv = headerRl.findViewById(R.id.timeSortTv);
        RelativeLayout mediaTypeRl = headerRl.findViewById(R.id.mediaTypeRl);
        TextView mediaTypeTv = headerRl.findViewById(R.id.mediaTypeTv);
        mediaType = 0;
        mediaTypeTv.setText("不限");
        commSortTv.setOnClickListener(v2 -> selectCommSort(commSortTv, timeSortTv, v2));
        timeSortTv.setOnClickListener(v2 -> selectTimeSort(timeSortTv, commSortTv, v2));
        mediaTypeRl.setOnClickListener(v2 -> showMediaTypeDialog(mediaTypeTv, v2));
        top_header_fl.addView(headerRl);
        top_header_fl.setBackgroundColor(Color.WHITE);

        // Moves the refresh layout down 60dp so the list starts below the header; the cast
        // requires mSwRefresh to sit in a FrameLayout.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mSwRefresh.getLayoutParams();
        layoutParams.setMargins(0, ConvertUtils.dp2px(60.0F),0,0);
        mSwRefresh.setLayoutParams(layoutParams);

        setEmptyViewByType(20);

    }

    @Override
    protected String oldSearchText() {
        return searchText;
    }

    @Override
    protected void onFragmentResume(boolean isFirstLoad, boolean isFragmentRecreated) {
        super.onFragmentResume(isFirstLoad, isFragmentRecreated);
    }

    public void outRefresh() {
        // When hidden, no request is sent now; only waitingToRefreshFlg is set.
        if (isFragmentVisible()) {
            onRefresh();
        } else {
            waitingToRefreshFlg = true;
        }
    }

    @Override
    protected void requestGetData(boolean isShowLoading) {
        super.requestGetData(isShowLoading);
        HashMap<String, Object> singleDateMap = RequestMapData.singleMap();

        // The cast requires the host activity to be CommSearchActivity, or this throws
        // ClassCastException.
        searchText = ((CommSearchActivity)getActivity()).getSearchText();

        singleDateMap.put("Search", searchText);
        singleDateMap.put("Sort", sortType);
        singleDateMap.put("MediaType", mediaType);
        // page counts the pages already loaded, so the request asks for the next one. For example,
        // with page 2 it sends PageIndex 3.
        singleDateMap.put("PageIndex", page + 1);
        singleDateMap.put("PageSize", AppConstants.PAGE_COUNT);
        singleDateMap.put("Timestamp", System.currentTimeMillis());

        requestData("NoahCircle/OpenService/V2/News/Search", singleDateMap, Circle2Main2HotListBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onFail(int code, String msg, boolean isDealByBase) {
                // On failure the spinner stops, a toast shows unless the base already handled the
                // error, and the empty state is refreshed.
                swipeStopRefreshing();
                if (!isDealByBase) {
                    ToastUtils.showToastShort(msg);
                }
                emptyListProcess();
            }

            @Override
            public void onSuccess(Object o, String apiUrl) {
                swipeStopRefreshing();
                ((CommSearchActivity)getActivity()).doRecordSearchText();
                Circle2Main2HotListBean circleMain2HotListBean = (Circle2Main2HotListBean) o;
                // A null bean skips everything below, including the page increment and
                // emptyListProcess.
                if (circleMain2HotListBean != null) {
                    // page is advanced before onLoadDataResult runs, so that call sees the updated
                    // count.
                    page++;
                    if (circleMain2HotListBean.getData() != null) {
                        // curTotal keeps its previous value when the response has no data.
                        curTotal = circleMain2HotListBean.getData().getTotal();
                    }
                    // Missing data or rows become an empty list, so onLoadDataResult still runs
                    // and can end the paging.
                    if (circleMain2HotListBean.getData() != null && circleMain2HotListBean.getData().getRows() != null) {
                        onLoadDataResult(circleMain2HotListBean.getData().getRows());
                    } else {
                        onLoadDataResult(new ArrayList<>());
                    }
                    emptyListProcess();
                }
            }
        });
    }



}
