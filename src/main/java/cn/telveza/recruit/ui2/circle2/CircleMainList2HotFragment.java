/*
 * Shows the hot news feed through BaseCommCircle2HotFragment, fetching one page at a time from the
 * news-list service. The page field holds the count of pages already loaded. Each request asks for
 * page + 1 and increments page only when a reply bean arrives. Every reply is handed to
 * onLoadDataResult and emptyListProcess, and the first page also shows a refresh tip with its row
 * count.
 */
package cn.telveza.recruit.ui2.circle2;

import android.os.Bundle;
import android.view.View;

import cn.telveza.recruit.base.constant.AppConstants;
import cn.telveza.recruit.bean.Circle2Main2HotListBean;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui2.base.BaseCommCircle2HotFragment;
import cn.telveza.recruit.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

/**
 * 圈子 - 热门列表
 */
public class CircleMainList2HotFragment extends BaseCommCircle2HotFragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    public static CircleMainList2HotFragment newInstance(String param1, String param2) {
        CircleMainList2HotFragment fragment = new CircleMainList2HotFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // The fragment itself receives pull-to-refresh events, and the auto player is set up on
        // the same root view.
        mSwRefresh.setOnRefreshListener(this);
        initAutoPlayer(view);
    }

    @Override
    protected void requestGetData(boolean showProgress) {
        HashMap<String, Object> map = RequestMapData.singleMap();
        // PageIndex starts at 1. For example, with page at 0 the request asks for page 1, and
        // after success page becomes 1.
        map.put("PageIndex", page + 1);
        map.put("PageSize", AppConstants.PAGE_COUNT);
        // The current time in milliseconds is sent with every page request.
        map.put("Timestamp", System.currentTimeMillis());

        requestData("NoahCircle/OpenService/V2/News/NewsList", map, Circle2Main2HotListBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onFail(int code, String msg, boolean uniteHandled) {
                mSwRefresh.setRefreshing(false);
                // A toast shows only when the callback reports that the failure was not already
                // handled.
                if (!uniteHandled) {
                    ToastUtils.showToastShort(msg);
                }
                emptyListProcess();
            }

            @Override
            public void onSuccess(Object data, String apiUrl) {
                mSwRefresh.setRefreshing(false);
                Circle2Main2HotListBean circle2Main2HotListBean = (Circle2Main2HotListBean) data;
                if (circle2Main2HotListBean != null) {
                    // The page advances even if data or rows are null. A null bean leaves page
                    // unchanged and skips emptyListProcess.
                    page += 1;
                    if (circle2Main2HotListBean.getData() != null) {
                        curTotal = circle2Main2HotListBean.getData().getTotal();
                    }
                    if (circle2Main2HotListBean.getData() == null || circle2Main2HotListBean.getData().getRows() == null) {
                        // Missing rows are passed as an empty list so the base class still
                        // finishes the load.
                        onLoadDataResult(new ArrayList<>());
                    } else {
                        // The tip shows only right after the first page loads. For example, a
                        // first page of 20 rows reports 20.
                        if (page == 1) {//刷新提示
                            refreshTipLayout(true, null, String.format(Locale.CHINA, "更新%d条热榜", circle2Main2HotListBean.getData().getRows().size()));
                        }
                        onLoadDataResult(circle2Main2HotListBean.getData().getRows());
                    }

                    emptyListProcess();
                }
            }
        });
    }

}
