/*
 * Shows the circle subject heat ranking as a paged list under a header, fetching pages of ten from
 * the GetCircleSubjectHeatBiliboard service. onViewCreated hands AutoLoadMoreLayout an action
 * provider that draws rows, reports paging state, loads further pages, refreshes and handles taps.
 * Every fetch in the fragment goes through requestRankingPage: the first resume with an empty
 * list, load-more, list refresh and the status layout's retry button. pageIndex and total are the
 * shared paging state. The request sends pageIndex+1, success advances pageIndex, and refresh
 * resets it to 0. Tapping a row opens the hot topic list for that row's subject.
 */
package cn.telveza.recruit.ui.normal.circle;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseFragment;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.normal.bean.CircleRankingBean;
import cn.telveza.recruit.ui.wigt.AutoLoadMoreLayout;
import cn.telveza.recruit.ui.wigt.AutoLoadMoreUtil;
import cn.telveza.recruit.ui.wigt.StatusLayout;
import cn.telveza.recruit.util.SystemWrapperUtil;
import cn.telveza.recruit.util.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;

/**
 * 圈子热榜
 *
 * 圈子下边榜单
 *
 * A simple {@link Fragment} subclass.
 * Use the {@link CircleRankingFragment#newInstance} factory method to
 * create an instance of this fragment.
 */

public class CircleRankingFragment extends BaseFragment {

    @BindView(R.id.auto_load_more_layout)
    AutoLoadMoreLayout<CircleRankingBean.RowsBean> autoLoadMoreLayout;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";


    private BaseQuickAdapter<CircleRankingBean.RowsBean, BaseViewHolder> adapter;
    /**
     * Number of pages loaded so far. It is 0 before the first successful load, so the next page to
     * ask for is always pageIndex+1.
     */
    private int pageIndex;
    private CircleRankingBean rankingBean;
    private StatusLayout statusLayout;
    /**
     * Total row count from the latest reply that carried Data. A reply without Data leaves the
     * previous value in place.
     */
    private int total;

    /**
     * Medal drawables for ranks 1 to 3. They are loaded once in onViewCreated and reused by every
     * bound row.
     */
    private Drawable goldIcon,slilverIcon,copperIcon;

    public CircleRankingFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment CircleRankingFragment.
     */
    public static CircleRankingFragment newInstance(String param1, String param2) {
        CircleRankingFragment fragment = new CircleRankingFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 有网络时显示加载中并重新请求,否则显示错误状态
     */
    private void reloadData() {
        // Invoked by the status layout's refresh callback. Without a connection it shows the error
        // state and makes no request.
        if (checkNetworkConnected()){
            statusLayout.loading();
            requestRankingPage();
        } else {
            statusLayout.error();
        }

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_circle_ranking, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * 网絡加載模块
     */
    @Override
    protected void onFragmentResume(boolean isFirstResume, boolean isViewDestroyed) {
        super.onFragmentResume(isFirstResume,isViewDestroyed);
        BaseQuickAdapter adapter = autoLoadMoreLayout.getBaseQuickAdapter();
        // Fetches only while the adapter holds no rows, so coming back to the fragment does not
        // request pages that are already shown again.
        if (adapter.getData().isEmpty()){
            if (checkNetworkConnected()){
                requestRankingPage();
            } else {
                statusLayout.error();
            }
        }
    }

    @Override
    protected void onRequestSuccess(Object object, String tag) {

    }


    /**
     * 网絡加載模块end
     */

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        goldIcon = ResourcesCompat.getDrawable(getResources(), R.mipmap.ranking_gold_icon, getContext().getTheme());
        slilverIcon = ResourcesCompat.getDrawable(getResources(), R.mipmap.ranking_silver_icon, getContext().getTheme());
        copperIcon = ResourcesCompat.getDrawable(getResources(), R.mipmap.ranking_copper_icon, getContext().getTheme());

        adapter = autoLoadMoreLayout.setActionProvider(new AutoLoadMoreLayout.ActionProvider<CircleRankingBean.RowsBean>() {
            @Override
            public int pageCount() {
                return AutoLoadMoreUtil.getPageCount(this);
            }

            @Override
            public ViewGroup getHeaderView() {
                return (FrameLayout) View.inflate(getContext(), R.layout.circle_ranking_top_layout, null);
            }

            @Override
            public void convert(@NonNull BaseViewHolder helper, CircleRankingBean.RowsBean item) {

                // Layout position serves as the rank, so the first data row is expected at
                // position 1, below the header returned by getHeaderView.
                int layoutPosition = helper.getLayoutPosition();

                // The two flags are always opposite, so in any row exactly one of the medal image
                // and the position number is visible.
                helper.setGone(R.id.ranking_logo_iv,layoutPosition>0&&layoutPosition<=3);
                helper.setGone(R.id.ranking_position_tv, !(layoutPosition>0&&layoutPosition<=3));


                if (layoutPosition == 1){
                    helper.setImageDrawable(R.id.ranking_logo_iv,goldIcon);
                } else if (layoutPosition == 2){
                    helper.setImageDrawable(R.id.ranking_logo_iv,slilverIcon);
                } else if (layoutPosition == 3) {
                    helper.setImageDrawable(R.id.ranking_logo_iv,copperIcon);
                } else {
                    // Ranks below 10 get a leading zero. For example, position 7 shows "07" and
                    // position 12 shows "12".
                    helper.setText(R.id.ranking_position_tv,layoutPosition<10?("0"+layoutPosition):((String.valueOf(layoutPosition))));
                }

                helper.setText(R.id.ranking_title_tv,item.getSubject());
                // Heat is inserted with %s and followed by the heat suffix. A heat of 350 would
                // read "350热度".
                helper.setText(R.id.ranking_value_tv,String.format(Locale.getDefault(),"%s热度",item.getHeat()));
                helper.setGone(R.id.ranking_activity_logo_iv,item.isActivity());

                helper.addOnClickListener(R.id.circle_ranking_cl);

            }

            //不需要
            @Override
            public void onItemClick(BaseQuickAdapter<CircleRankingBean.RowsBean, BaseViewHolder> adapter, View view, int position) {
            }

            @Override
            public int[] getPageAndTotalSize() {
                // Gives the load-more layout the pages loaded so far and the server total, which
                // it uses to decide whether more pages remain.
                return new int[]{pageIndex, total};
            }

            @Override
            public void loadNextPage() {
                requestRankingPage();
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter<CircleRankingBean.RowsBean, BaseViewHolder> adapter, View view, int position) {

                // Ignores taps that come too quickly after the previous one, so a double tap does
                // not open the topic list twice.
                if (SystemWrapperUtil.isFastClick())
                    return;
                switch (view.getId()) {
                    case R.id.circle_ranking_cl:
                        // Checks the bounds before get(position), because the position may fall
                        // outside the current data list.
                        if (position < adapter.getData().size()) {
                            CircleHotTopicListActivity.launchActivity(getActivity(),adapter.getData().get(position).getSubject());
                        }
                        break;

                }
            }

            @Override
            public boolean needLoadMore() {
                return true;
            }

            @Override
            public void onRefreshList() {
                // Starts over from the first page: with pageIndex back at 0, the request asks for
                // PageIndex 1.
                pageIndex = 0;
                requestRankingPage();
            }
        }, R.layout.circle_ranking_layout, new ArrayList<>());

        // The status layout lives inside the adapter's empty view, and its callback and refresh
        // button are set up only when that view exists.
        FrameLayout emptyView = (FrameLayout) adapter.getEmptyView();
        if (emptyView != null){
            statusLayout = emptyView.findViewById(R.id.status_layout);
            statusLayout.setShowRefreshBtn(true);
            statusLayout.setCallback(new StatusLayout.Callback() {
                @Override
                public void refresh() {
                    reloadData();
                }
            });
        }

    }

    private void requestRankingPage() {
        Map singleMap = RequestMapData.singleMap();
        // The server's PageIndex starts at 1. For example, pageIndex 0 sends 1, and after that
        // load succeeds pageIndex becomes 1 and the next call sends 2.
        singleMap.put("PageIndex",pageIndex+1);
        singleMap.put("PageSize",10);

        requestData("NoahCircle/OpenService/v1/Retrieval/GetCircleSubjectHeatBiliboard", singleMap, CircleRankingBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object object, String tag) {
                autoLoadMoreLayout.swipeLayoutCompleted();

                // The counter advances before the rows are handed over, so onLoadDataResult
                // receives the number of the page just loaded.
                pageIndex++;

                rankingBean = (CircleRankingBean) object;


                if (rankingBean!=null&&rankingBean.getData()!=null){
                    total = rankingBean.getData().getTotal();
                }

                if (rankingBean!=null&&rankingBean.getData()!=null&&rankingBean.getData().getRows()!=null){

                    autoLoadMoreLayout.onLoadDataResult(pageIndex,rankingBean.getData().getRows());
                }else {
                    // When the reply has no rows, an empty list is still passed in, so the layout
                    // receives a result for this page and can end its load-more state.
                    autoLoadMoreLayout.onLoadDataResult(pageIndex,new ArrayList<>());
                }

                autoLoadMoreLayout.emptyListProcess();
            }

            @Override
            public void onFail(int errorType, String message, boolean isHandleError) {
                // A toast appears only when the failure was not already handled elsewhere.
                // pageIndex stays unchanged, so the next attempt asks for the same page.
                if (!isHandleError){
                    ToastUtils.showToastShort("获取数据失败");
                }
                autoLoadMoreLayout.swipeLayoutCompleted();
                // Called on both success and failure, so the empty or error view is updated
                // whatever the outcome of the request.
                autoLoadMoreLayout.emptyListProcess();
            }
        });
    }
}
