/*
 * Lists talent search results from the new-talent endpoint, using a parameter map that the host
 * replaces through search. Each call to requestGetData writes the next PageIndex into
 * searchParams, and the inline callback advances page on success. search therefore resets page to
 * 0 before onRefresh, so results start again at page one. A reject event removes the matching
 * person's row whatever position id it carries.
 */
package cn.telveza.recruit.ui.company.index;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseListFragment;
import cn.telveza.recruit.base.constant.AppConstants;
import cn.telveza.recruit.bean.company.TopTalenListBean;
import cn.telveza.recruit.event.CompanyWorkPositionReject;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.company.personcv.PersonCvDetailInfoActivity;
import cn.telveza.recruit.ui.company.search.IndexSearchPersonActivity;
import cn.telveza.recruit.util.imageloader.ImageLoaderHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IndexPersonSearchFragment extends BaseListFragment<TopTalenListBean.DataBean.RowsBean> {


    private static final String KEY_PARAM1 = "param1";
    private int tabStyle = 1;

    private static final String KEY_PARAM2 = "param2";
    /**
     * Passed to the CV detail screen when a row is clicked.
     */
    private String wpId;

    public static IndexPersonSearchFragment newInstance(int tabStyle, String wpId) {
        IndexPersonSearchFragment fragment = new IndexPersonSearchFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_PARAM1, tabStyle);
        args.putString(KEY_PARAM2, wpId);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BaseQuickAdapter<TopTalenListBean.DataBean.RowsBean, BaseViewHolder> getBaseQuickAdapter() {
        return new JobAdapter(R.layout.item_rc_company_person, dataList);
    }

    @Override
    protected void initView(View view) {
        super.initView(view);

    }

    /**
     * Matches on PK_UID alone, unlike the hot list, which also compares wpId. index is the match's
     * position: a match on the first row gives 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCompanyWorkPositionReject(CompanyWorkPositionReject event) {
        String uId = event.getUId();
        if (baseQuickAdapter.getData().isEmpty()) return;
        boolean find = false;
        int index = 0;
        Iterator<TopTalenListBean.DataBean.RowsBean> iterator = baseQuickAdapter.getData().iterator();
        while (iterator.hasNext()) {
            TopTalenListBean.DataBean.RowsBean next = iterator.next();
            if (TextUtils.equals(next.getPK_UID(), uId)) {
                find = true;
                // Removing through the iterator avoids concurrent modification, and the break
                // keeps index at the removed row.
                iterator.remove();
                break;
            }
            index++;
        }
        if (find) {
            baseQuickAdapter.notifyItemRemoved(index);
        }
    }


    @Override
    protected boolean openEventBus() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            tabStyle = getArguments().getInt(KEY_PARAM1);
            wpId = getArguments().getString(KEY_PARAM2);
        }
        // A default map, so requestGetData has somewhere to write PageIndex before any search
        // call. search later replaces it.
        searchParams = RequestMapData.getNominateList(page + "");
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Ignores positions outside the current data.
        if (position < baseQuickAdapter.getData().size()) {
            String pk_uid = baseQuickAdapter.getData().get(position).getPK_UID();
            PersonCvDetailInfoActivity.launchActivity(getActivity(), -1, pk_uid, wpId, false, false);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }

    /**
     * Mutable and shared: requestGetData puts PageIndex into it, so a map handed to search also
     * receives that key.
     */
    Map<String, Object> searchParams;

    @Override
    protected void requestGetData(boolean isCache) {
        // Asks for the page after those loaded: page 0 sends PageIndex 1, and a success moves page
        // to 1, so the next load sends 2.
        int pageIndx = page + 1;
        searchParams.put("PageIndex", pageIndx);
        requestData("NoahAccredit/OpenService/V1/EnterpriseClient/GetNewTalentList", searchParams, TopTalenListBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object result, String method) {
                // Stops the refresh indicator first. Missing data or rows is then handed on as an
                // empty list, and curTotal is left unchanged when data is absent.
                swipeStopRefreshing();
                page++;
                TopTalenListBean response = (TopTalenListBean) result;
                if (response != null && response.getData() != null) {
                    curTotal = response.getData().getTotal();
                }
                if (response != null && response.getData() != null && response.getData().getRows() != null) {
                    onLoadDataResult(response.getData().getRows());
                } else {
                    onLoadDataResult(new ArrayList<>());
                }
                emptyListProcess();
            }

            @Override
            public void onFail(int errorCode, String errorMessage, boolean unifiedHandled) {
                swipeStopRefreshing();
                // The drop menu is hidden only when the host activity is an IndexSearchPersonActivity.
                if (getActivity() instanceof IndexSearchPersonActivity) {
                    ((IndexSearchPersonActivity) getActivity()).hideDropMenu();
                }
                emptyListProcess();
            }
        });
    }

    /**
     * Adopts the caller's map as the request parameters. Setting page to 0 makes the next request
     * send PageIndex 1, and PageSize comes from AppConstants.PAGE_COUNT.
     */
    public void search(HashMap<String, Object> params) {
        // 执行搜索逻辑
        searchParams = params;
        page = 0;
        searchParams.put("PageSize", AppConstants.PAGE_COUNT);
        onRefresh();
    }


    @Override
    protected void onRequestSuccess(Object result, String method) {

    }

    /**
     * A static class that needs no fragment state. It reads item fields directly, including
     * getWorkExperience, so each item must be non-null and carry work experience.
     */
    static class JobAdapter extends BaseQuickAdapter<TopTalenListBean.DataBean.RowsBean, BaseViewHolder> {

        public JobAdapter(int layoutResId, @Nullable List<TopTalenListBean.DataBean.RowsBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, TopTalenListBean.DataBean.RowsBean item) {
            helper.setText(R.id.tv_nickName, item.getName());
            // The parts are joined with fixed runs of spaces rather than a builder.
            helper.setText(R.id.tv_userInfo, item.getAge() + "  " + item.getDegreeName() + "   " + item.getWorkExperience().getPositionName() + "" + "   " + item.getWorkEmpirical() + "年工作经验");
            helper.setText(R.id.tv_CvInfo, "更新于" + item.getUpdateTime());

            ImageLoaderHelper.loadPersonPortrait(mContext, helper.getView(R.id.circle_avatar), item.getHeadPortrait());
        }
    }

}
