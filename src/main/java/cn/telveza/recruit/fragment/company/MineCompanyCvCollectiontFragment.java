/*
 * Shows the company's bookmarked resumes as a paged, searchable list; rows can be swiped to delete
 * or tapped to open the resume detail. requestParams is one map reused across requests:
 * initDisplayData creates it, requestGetData writes PageIndex into it, and searchCv merges filters
 * into it or rebuilds it. For that reason initDisplayData must run before any other list request.
 * onRequestSuccess tells list and removal responses apart by URL. It toggles the empty cover and
 * the host activity's search view, and it removes a deleted row locally. The host activity is cast
 * to MineCompanyCvCollectionActivity, so only that activity can host this fragment.
 */
package cn.telveza.recruit.fragment.company;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseListFragment;
import cn.telveza.recruit.bean.BaseJsonBean;
import cn.telveza.recruit.bean.company.CompanyPersonCollectionListBean;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.index.company.PersonCvDetailInfoActivity;
import cn.telveza.recruit.ui.me.company.MineCompanyCvCollectionActivity;
import cn.telveza.recruit.util.Glide.GlideTools;
import cn.telveza.recruit.util.ToastUtils;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 公司-简历收藏列表
 */
public class MineCompanyCvCollectiontFragment
        extends BaseListFragment<CompanyPersonCollectionListBean.DataBean.RowsBean> {

    // TODO: Rename parameter arguments, choose names that match
    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    // TODO: Rename and change types of parameters
    private int argNumber = 1;
    private String argText;

    List<CompanyPersonCollectionListBean.DataBean.RowsBean> rowList;
    /**
     * The same adapter object that is returned to the base class, kept here for direct access.
     */
    CvCollectionAdapter cvAdapter;
    /**
     * Parameters shared by every list request; filter keys added here stay until searchCv rebuilds
     * the map.
     */
    Map requestParams;
    /**
     * Index of the row being removed; the RemoveMarkerResume success branch deletes the adapter
     * row at this index.
     */
    int removePosition;
    public MineCompanyCvCollectiontFragment() {
        // Required empty public constructor
    }

    public static MineCompanyCvCollectiontFragment newInstance(int number, String titleText) {
        MineCompanyCvCollectiontFragment fragment = new MineCompanyCvCollectiontFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, number);
        args.putString(ARG_PARAM2, titleText);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            argNumber = getArguments().getInt(ARG_PARAM1);
            argText = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    protected void initDisplayData(View view) {
        // Created here, before the first requestGetData, because requestGetData writes into this
        // map and needs it to exist.
        requestParams = RequestMapData.getCommonList(page + 1);
        requestGetData(false);
    }

    @Override
    protected BaseQuickAdapter<CompanyPersonCollectionListBean.DataBean.RowsBean, BaseViewHolder> getBaseQuickAdapter() {
        mRvContentList.setHasFixedSize(true);
        mRvContentList.setItemViewCacheSize(10);
        // The swipe listener receives this fragment, so a swipe can start a removal on it.
        setItemSwipeListener(new CvCollectSwipeListener(this));
        cvAdapter = new CvCollectionAdapter(R.layout.item_rc_company_cv_collection_list, dataList);
        return cvAdapter;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int viewId = view.getId();
        if (viewId == R.id.rl_content) {//查看简历详情
            // The user ID comes from the adapter's current data at the tapped position, so that
            // data must still match the rows shown.
            PersonCvDetailInfoActivity.launchActivity(getActivity(), baseQuickAdapter.getData().get(position).getUserID(), "");

        }
    }

    @Override
    protected void onRequestFail(String tag, String requestUrl) {
        super.onRequestFail(tag, requestUrl);
        // On failure the loading view and the refresh indicator are both stopped and the cover is
        // shown, so the screen does not stay in a loading state.
        hideLoadingView();
        swipeStopRefreshing();
        showCover(100, true);
        if (getActivity() != null) {
            ((MineCompanyCvCollectionActivity) getActivity()).showHideSearchView(false);
        }
        ToastUtils.showToastLong(tag);
    }

    @Override
    protected void onRequestSuccess(Object data, String requestUrl) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        hideLoadingView();
        String urlSuffice = requestUrl;
        switch (urlSuffice) {
            case "https://openapi.recruit.example/TalentPool/OpenService/v1/MarkerResume/GetMarkerResumeList":
                // As in the other list screens, page counts answered requests: it is incremented
                // first, so page == 1 below means the first page came back empty.
                page++;
                CompanyPersonCollectionListBean companyPersonCollectionListBean = (CompanyPersonCollectionListBean) data;
                if (companyPersonCollectionListBean != null && companyPersonCollectionListBean.getData() != null) {
                    curTotal = companyPersonCollectionListBean.getData().getTotal();
                }
                if (companyPersonCollectionListBean != null && companyPersonCollectionListBean.getData() != null && companyPersonCollectionListBean.getData().getRows() != null && !companyPersonCollectionListBean.getData().getRows().isEmpty()) {
                    rowList = companyPersonCollectionListBean.getData().getRows();
                    onLoadDataResult(rowList);
                    // 有数据 隐藏空view，显示搜索框
                    hideCover();
                    if (getActivity() != null) {
                        ((MineCompanyCvCollectionActivity) getActivity()).showHideSearchView(true);
                    }
                } else {
                    if (page == 1) {
                        dataList.clear();
                        baseQuickAdapter.notifyDataSetChanged();
                        showCover(100, false);
                    } else {
                        baseQuickAdapter.loadMoreEnd();
                    }
                    // 返回数据为空，隐藏搜索框
                    ((MineCompanyCvCollectionActivity) getActivity()).showHideSearchView(false);

                }
                break;
            case "https://openapi.recruit.example/TalentPool/OpenService/v1/MarkerResume/RemoveMarkerResume":
                ToastUtils.showToastLong("删除成功");
                // The row is taken out of the adapter's list without a refetch; removePosition
                // must still point at it when this response arrives, and curTotal keeps its old
                // value.
                baseQuickAdapter.getData().remove(removePosition);
                baseQuickAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    protected void requestGetData(boolean isRefresh) {
        showLoadingView();
        // Asks for the page after those already loaded; a refresh resets page to 0.
        requestParams.put("PageIndex", page + 1);
        requestData("https://openapi.recruit.example/TalentPool/OpenService/v1/MarkerResume/GetMarkerResumeList", requestParams, CompanyPersonCollectionListBean.class, "");
    }

    public void searchCv(Map resultMap) {
        // A non-empty result adds to or overwrites keys in the existing map, so filter keys
        // missing from resultMap keep their earlier values.
        if (resultMap != null && resultMap.size() > 0) {
            requestParams.putAll(resultMap);
        } else {
            // A null or empty result clears every filter: page becomes 1 and the map is rebuilt
            // from getNewList with "1".
            page = 1;
            requestParams = RequestMapData.getNewList(page + "");
        }
        onRefresh();
    }

    final void removeResume(String userID) {
        Map map = RequestMapData.singleMap();
        // The ID is sent under the indexed key UserID[0], as the only element of a list.
        map.put("UserID[0]", userID);
        requestData("https://openapi.recruit.example/TalentPool/OpenService/v1/MarkerResume/RemoveMarkerResume", map, BaseJsonBean.class, "");
    }

    static class CvCollectionAdapter extends BaseQuickAdapter<CompanyPersonCollectionListBean.DataBean.RowsBean, BaseViewHolder> {

        public CvCollectionAdapter(int layoutResId, @Nullable List<CompanyPersonCollectionListBean.DataBean.RowsBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder baseViewHolder, CompanyPersonCollectionListBean.DataBean.RowsBean rowsBean) {
            baseViewHolder.setText(R.id.tv_nickName, rowsBean.getUserName()); //nickName
            // For example, city A, degree B and 3 years of work give "A | B | 3年经验";
            // Locale.getDefault() decides how the number is written.
            baseViewHolder.setText(R.id.tv_userInfo, String.format(Locale.getDefault(), "%s | %s | %d年经验", rowsBean.getCityName(), rowsBean.getDegreeName(), rowsBean.getWorkEmpirical()));
            baseViewHolder.setText(R.id.tv_position, rowsBean.getWorkExperiencePositionName()); //职位
            ImageView imageView = baseViewHolder.getView(R.id.circle_avatar);
            GlideTools.glideLoad(mContext, rowsBean.getHeadPortrait(), imageView, new RequestOptions());
            // All three views are registered as child clicks, but onItemChildClick here responds
            // only to rl_content.
            baseViewHolder.addOnClickListener(R.id.root_swipe_layout);
            baseViewHolder.addOnClickListener(R.id.tv_item_delete); // 侧滑删除
            baseViewHolder.addOnClickListener(R.id.rl_content); //查看简历详情
        }
    }

}
