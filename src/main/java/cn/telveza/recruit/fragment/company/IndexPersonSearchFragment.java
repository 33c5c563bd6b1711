/*
 * Shows talent search results in a paged list, sending one list request for every page. onCreate
 * seeds searchParams with default paging values. search swaps in the caller's map, resets page to
 * 0, adds PageSize and refreshes. requestGetData writes PageIndex as page + 1 into that same map
 * before each request. onRequestSuccess increments page and either appends rows or shows the empty
 * cover. A reject event removes the first row for the rejected user, whatever its position. An
 * item click opens the résumé screen with the tag from the arguments.
 */
package cn.telveza.recruit.fragment.company;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseListFragment;
import cn.telveza.recruit.base.constant.AppConstants;
import cn.telveza.recruit.bean.company.TopTalenListBean;
import cn.telveza.recruit.event.CompanyWorkPositionReject;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.index.company.IndexSearchPersonActivity;
import cn.telveza.recruit.ui.index.company.PersonCvDetailInfoActivity;
import cn.telveza.recruit.util.imageloader.ImageLoaderHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A simple {@link androidx.fragment.app.Fragment} subclass.
 * Use the {@link IndexPersonSearchFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class IndexPersonSearchFragment extends BaseListFragment<TopTalenListBean.DataBean.RowsBean> {
    /**
     * Returned to the base class by getBaseQuickAdapter; the reject handler calls
     * notifyItemRemoved on it.
     */
    private SearchTalentAdapter adapter;
    /**
     * Read from "param2" and passed to PersonCvDetailInfoActivity on item click.
     */
    private String sourceTag;
    private int tabStyle = 1;
    /**
     * One map, reused and changed by every request. After search it is the caller's own map, which
     * then receives the PageSize and PageIndex writes.
     */
    Map<String, Object> searchParams;

    /**
     * @param tabStyle        样式
     * @param workPositionArg 职位id
     * @return A new instance of fragment IndexPersonSearchFragment.
     */
    public static IndexPersonSearchFragment newInstance(int tabStyle, String workPositionArg) {
        IndexPersonSearchFragment fragment = new IndexPersonSearchFragment();
        Bundle args = new Bundle();
        args.putInt("param1", tabStyle);
        args.putString("param2", workPositionArg);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected BaseQuickAdapter<TopTalenListBean.DataBean.RowsBean, BaseViewHolder> getBaseQuickAdapter() {
        adapter = new SearchTalentAdapter(R.layout.item_rc_company_person, dataList);
        return adapter;
    }

    /**
     * Nothing is fetched at display time here; rows arrive through search or through requests the
     * base class starts.
     */
    @Override
    protected void initDisplayData(View rootView) {

    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
    }


    /**
     * 企业简历 接口 不喜欢
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCompanyWorkPositionReject(CompanyWorkPositionReject event) {
        // Unlike the hot list, matching is on user id alone. position counts the rows before the
        // match, so the notified index is the removed index.
        boolean isExist = false;
        int position = 0;
        String PK_UID = event.getUId();
        if (!dataList.isEmpty()) {
            Iterator<TopTalenListBean.DataBean.RowsBean> iterator = dataList.iterator();
            while (iterator.hasNext()) {
                TopTalenListBean.DataBean.RowsBean next = iterator.next();
                if (TextUtils.equals(next.getPK_UID(), PK_UID)) {
                    iterator.remove();
                    isExist = true;
                    break;
                }
                position++;
            }
            if (isExist) {
                adapter.notifyItemRemoved(position);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            tabStyle = getArguments().getInt("param1");
            sourceTag = getArguments().getString("param2");
        }

        // Built from the base page value at creation; requestGetData overwrites PageIndex before
        // each send.
        searchParams = RequestMapData.getNominateList(page + "");
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Clicks at positions past the end of dataList are ignored.
        if (position < dataList.size()) {
            PersonCvDetailInfoActivity.launchActivity(getActivity(), dataList.get(position).getPK_UID(), sourceTag);
        }

    }

    @Override
    protected boolean openEventBus() {
        return true;
    }

    @Override
    protected void onRequestFail(String errorMsg, String tag) {
        super.onRequestFail(errorMsg, tag);
        // The cast below requires the host to be IndexSearchPersonActivity and throws
        // ClassCastException for any other host. The drop menu and cover are touched only while
        // that activity is not finishing.
        switch (tag) {
            case "https://openapi.recruit.example/Accredit/OpenService/V1/EnterpriseClient/GetNewTalentList":
                swipeStopRefreshing();
                if (getActivity() != null && !getActivity().isFinishing()) {
                    ((IndexSearchPersonActivity) getActivity()).hideDropMenu();
                    showCover(100, true);
                }
                break;
        }
    }

    @Override
    protected void onRequestSuccess(Object obj, String flag) {
        switch (flag) {
            case "https://openapi.recruit.example/Accredit/OpenService/V1/EnterpriseClient/GetNewTalentList":
                // page counts received responses, empty ones included; see requestGetData for the
                // next index.
                page++;
                TopTalenListBean data = (TopTalenListBean) obj;
                if (null != data && null != data.getData()) {
                    this.curTotal = data.getData().getTotal();
                }
                if (data != null && data.getData() != null && data.getData().getRows() != null && !data.getData().getRows()
                        .isEmpty()) {
                    // Rows are appended before the cover is hidden.
                    onLoadDataResult(data.getData().getRows());
                    hideCover();
                } else {
                    // An empty first page clears rows left from an earlier search and shows the
                    // cover; an empty later page only ends load-more.
                    if (page == 1) {
                        dataList.clear();
                        baseQuickAdapter.notifyDataSetChanged();
                        showCover(100, true);
                    } else {
                        baseQuickAdapter.loadMoreEnd();
                    }
                }
                break;
        }

    }


    @Override
    protected void requestGetData(boolean isRefresh) {
        int reqPageNum = page + 1;
        // After search resets page to 0, the first request carries PageIndex 1; once two pages
        // have arrived, the next request asks for 3.
        searchParams.put("PageIndex", reqPageNum);
        requestData("https://openapi.recruit.example/Accredit/OpenService/V1/EnterpriseClient/GetNewTalentList", searchParams, TopTalenListBean.class, "");
    }

    public void search(HashMap<String, Object> params) {
        searchParams = params;
        // Resetting page makes the next request ask for page 1 of the new criteria; the put below
        // adds PageSize to the caller's map.
        page = 0;
        searchParams.put("PageSize", AppConstants.PAGE_COUNT);
        onRefresh();
    }

    /**
     * Uses the same row text as the hot list, but loads the avatar through ImageLoaderHelper.
     */
    static class SearchTalentAdapter extends BaseQuickAdapter<TopTalenListBean.DataBean.RowsBean, BaseViewHolder> {

        public SearchTalentAdapter(int layoutResId, @Nullable List<TopTalenListBean.DataBean.RowsBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, TopTalenListBean.DataBean.RowsBean item) {
            helper.setText(R.id.tv_nickName, item.getName());
            // Needs a non-null work experience on every row, since its position name is read
            // without a check.
            helper.setText(R.id.tv_userInfo, item.getAge()
                    + "  " + item.getDegreeName()
                    + "   " + item.getWorkExperience().getPositionName()
                    + "   " + item.getWorkEmpirical() + "年工作经验");
            helper.setText(R.id.tv_CvInfo, "更新于" + item.getUpdateTime());

            ImageLoaderHelper.loadPersonPortrait(mContext, (ImageView) helper.getView(R.id.circle_avatar), item.getHeadPortrait());
        }
    }
}
