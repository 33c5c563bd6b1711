/*
 * Shows a ranking screen with two parts. Three fixed tiles open ranking detail pages for the
 * search, follow and recruit lists. Below them, a pull-to-refresh list shows one card per ranking
 * fetched from the billboard endpoint. initView wires the listeners, builds InnerAdapter and
 * starts loadRankingData, whose callback either replaces or clears the adapter's rows and always
 * stops the spinner. InnerAdapter.convert draws each card: a position badge for the first six
 * cards, the ranking label, and up to three enterprise lines whose taps open the enterprise detail
 * page.
 */
package cn.telveza.recruit.ui2.normal.famous;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseFragment;
import cn.telveza.recruit.bean.FamousEnterpriseBean;
import cn.telveza.recruit.bean.job.EnterpriseDTO;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.ui.wigt.MyLoadMoreView;
import cn.telveza.recruit.ui2.normal.detail.EnterpriseDetail2Activity;
import cn.telveza.recruit.util.ConvertUtils;
import cn.telveza.recruit.util.imageloader.ImageLoaderHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class FamousRankingFragment extends BaseFragment {

    @BindView(R.id.bottomRankingRv)
    RecyclerView bottomRankingRv;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;


    /**
     * Created in initView; loadRankingData and onLoadMore both dereference it, so neither may run
     * before initView.
     */
    private InnerAdapter rankingAdapter;

    @BindView(R.id.hotRankingRl)
    RelativeLayout hotRankingRl;

    @BindView(R.id.subscribeRankingRl)
    RelativeLayout subscribeRankingRl;

    @BindView(R.id.recruitRankingRl)
    RelativeLayout recruitRankingRl;




    /**
     * Packs both strings into the argument bundle under the keys param1 and param2.
     */
    public static FamousRankingFragment newInstance(String param1, String param2) {
        FamousRankingFragment fragment = new FamousRankingFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * loadRankingData requests no page, so a load-more request is answered at once by marking the
     * end, which shows the end state of MyLoadMoreView instead of fetching more.
     */
    private void onLoadMore() {
        rankingAdapter.loadMoreEnd();
    }

    /**
     * Each tile opens the detail activity with requestCode -1, a fixed ranking key ("search",
     * "follow" or "recruit"), a fixed title and an empty description; the view argument is not
     * used.
     */
    private void openHotSearchRanking(View view){
        FamousRankingDetailActivity.launchActivity(getActivity(), -1,"search","热搜榜","");
    }

    private void openFollowRanking(View view){
        FamousRankingDetailActivity.launchActivity(getActivity(),-1,"follow","订阅榜","");
    }

    private void openRecruitRanking(View view){
        FamousRankingDetailActivity.launchActivity(getActivity(),-1,"recruit","招聘榜","");
    }



    /**
     * Requests the billboard endpoint with no parameters and expects a FamousEnterpriseBean. Both
     * callbacks stop the refresh spinner, so a pull-to-refresh does not stay spinning after either
     * success or failure.
     */
    private void loadRankingData(){
        requestData("NoahAccredit/OpenService/V2/Enterprise/EnterpriseBillboardList",null, FamousEnterpriseBean.class,true, new RequestApi.HttpCallback() {

            @Override
            public void onSuccess(Object object, String tag) {

                swipeRefreshLayout.setRefreshing(false);

                FamousEnterpriseBean famousEnterpriseBean = (FamousEnterpriseBean) object;
                FamousEnterpriseBean.DataBean data = famousEnterpriseBean.getData();

                // A null data block, null rows or an empty list all end in an empty list. The
                // adapter's backing list is cleared in place and redrawn, so an earlier load's
                // cards disappear on refresh.
                if(data == null || data.getRows()== null || data.getRows().isEmpty()){
                    rankingAdapter.getData().clear();
                    rankingAdapter.notifyDataSetChanged();

                }else{
                    // setNewData replaces the whole list, so a refresh never appends duplicate
                    // cards; loadMoreComplete resets the load-more footer to idle.
                    rankingAdapter.setNewData(data.getRows());
                    rankingAdapter.loadMoreComplete();

                }




            }

            @Override
            public void onFail(int errorCode, String errorMsg,boolean unifiedHandled) {
                // On failure the current cards stay as they were; only the spinner is stopped.
                swipeRefreshLayout.setRefreshing(false);

            }
        });

    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // Pulling down reloads the whole list through the same request as the first load.
        swipeRefreshLayout.setOnRefreshListener(()->loadRankingData());


        bottomRankingRv.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false));
        // Starts with an empty list so the RecyclerView has an adapter before the first response
        // arrives.
        rankingAdapter = new InnerAdapter(R.layout.famout_ranking_item,new ArrayList<>());
        // The listener is tied to bottomRankingRv, so scrolling to its end calls onLoadMore.
        rankingAdapter.setOnLoadMoreListener(()->onLoadMore(),bottomRankingRv);
        rankingAdapter.setLoadMoreView(new MyLoadMoreView());
        bottomRankingRv.setAdapter(rankingAdapter);

        hotRankingRl.setOnClickListener(v ->openHotSearchRanking(v));

        subscribeRankingRl.setOnClickListener(v ->openFollowRanking(v));

        recruitRankingRl.setOnClickListener(v ->openRecruitRanking(v));

        // The first load runs last, after the adapter exists, because its callback touches
        // rankingAdapter and swipeRefreshLayout.
        loadRankingData();


    }


    @Override
    protected int getBaseView() {
        return R.layout.fragment_famous_ranking;
    }

    @Override
    protected void onRequestSuccess(Object object, String mType) {

    }

    /**
     * Binds one FamousEnterpriseBean.RowsBean per card. It is an inner class so its click handlers
     * can call the fragment's getActivity().
     */
    public class InnerAdapter extends BaseQuickAdapter<FamousEnterpriseBean.RowsBean, BaseViewHolder> {

        public InnerAdapter(int layoutResId, @Nullable List<FamousEnterpriseBean.RowsBean> data) {
            super(layoutResId, data);
        }



        /**
         * Opens the ranking detail page using this row's label id as the ranking key, its label as
         * the title, and its description.
         */
        private void onRankingHeaderClick(FamousEnterpriseBean.RowsBean rowsBean,View view){
            String labelId = rowsBean.getLabelID();
            String label = rowsBean.getLabel();
            String desc = rowsBean.getDescription();


            FamousRankingDetailActivity.launchActivity(getActivity(), -1,labelId,label,desc);

        }

        private void onEnterpriseClick(EnterpriseDTO enterpriseDTO, View view){

            // Opens the enterprise detail page keyed by the enterprise's PK_EID, with requestCode
            // -1.
            EnterpriseDetail2Activity.launchActivity(getActivity(), -1,enterpriseDTO.getPK_EID());
        }


        @Override
        protected void convert(@NonNull BaseViewHolder helper, FamousEnterpriseBean.RowsBean item) {

            ImageView topLogoIv = helper.getView(R.id.famousRankingDetailTopLogoIv);
            // Cards at layout positions 0 to 5 each get their own badge image; from position 6 on
            // the badge is hidden. Rows are recycled, so the GONE branch is needed to hide a badge
            // left over from an earlier bind.
            if (helper.getLayoutPosition() == 0){
                topLogoIv.setVisibility(View.VISIBLE);
                topLogoIv.setImageResource(R.mipmap.famous_ranking_top1_icon);
            }else if(helper.getLayoutPosition() == 1){
                topLogoIv.setVisibility(View.VISIBLE);
                topLogoIv.setImageResource(R.mipmap.famous_ranking_top2_icon);
            }else if (helper.getLayoutPosition() == 2){
                topLogoIv.setVisibility(View.VISIBLE);
                topLogoIv.setImageResource(R.mipmap.famous_ranking_top3_icon);
            }else if (helper.getLayoutPosition() == 3){
                topLogoIv.setVisibility(View.VISIBLE);
                topLogoIv.setImageResource(R.mipmap.famous_ranking_top4_icon);
            }else if(helper.getLayoutPosition() == 4){
                topLogoIv.setVisibility(View.VISIBLE);
                topLogoIv.setImageResource(R.mipmap.famous_ranking_top5_icon);
            }else if (helper.getLayoutPosition() == 5){
                topLogoIv.setVisibility(View.VISIBLE);
                topLogoIv.setImageResource(R.mipmap.famous_ranking_top6_icon);
            }else{
                topLogoIv.setVisibility(View.GONE);
            }

            TextView topNameIv = helper.getView(R.id.famousRankingDetailTopNameIv);

            topNameIv.setText(item.getLabel());

            //当点击到 顶部， logo 名称，详细列表
            View.OnClickListener onClickListener = v -> onRankingHeaderClick(item,v);


            // The badge, the label and the see-all text share one listener, so all three open the
            // same ranking detail.
            topLogoIv.setOnClickListener(onClickListener);
            topNameIv.setOnClickListener(onClickListener);
            helper.getView(R.id.famousRankingSeeAllTv).setOnClickListener(onClickListener);

            LinearLayout famousRankingDetailListLl = helper.getView(R.id.famousRankingDetailListLl);
            // A recycled card still holds the lines of its previous row, so the container is
            // emptied before rebuilding.
            famousRankingDetailListLl.removeAllViews();

            // Shows at most the first three enterprises: with five entries only indexes 0, 1 and 2
            // are drawn, and with two entries only 0 and 1. A null entry is skipped but still uses
            // up its index, so if entry 0 is null the first drawn line gets the second medal.
            for(int i=0;i< Math.min(3,item.getEnterprise().size());i++){
                EnterpriseDTO enterpriseDTO = item.getEnterprise().get(i);
                if(enterpriseDTO == null) continue;

                // Inflated with attachToRoot false so the layout params come from the container;
                // the line is added explicitly at the end of the loop.
                View lineView = LayoutInflater.from(mContext).inflate(R.layout.famous_ranking_item_line,famousRankingDetailListLl,false);

                ImageView famousRankingMedalIv = lineView.findViewById(R.id.famousRankingMedalIv);
                ImageView famousRankingEntLogoIv = lineView.findViewById(R.id.famousRankingEntLogoIv);


                TextView famousRankingEntNameTv = lineView.findViewById(R.id.famousRankingEntNameTv);

                FrameLayout famousRankingRightFl = lineView.findViewById(R.id.famousRankingRightFl);



                // Index 0 gets the first medal and a bomb icon, index 1 gets the second medal and
                // a hot icon, and index 2 gets only the third medal.
                if(i == 0){
                    famousRankingMedalIv.setImageResource(R.mipmap.famous_ranking_medal1_icon);

                    famousRankingRightFl.removeAllViews();

                    ImageView bombImg = new ImageView(mContext);
                    bombImg.setImageResource(R.mipmap.famous_bomb_icon);

                    // The icon is an 18dp square, converted to pixels, and pinned to the end side
                    // of the frame.
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ConvertUtils.dp2px(18),ConvertUtils.dp2px(18), Gravity.END);


                    famousRankingRightFl.addView(bombImg,layoutParams);



                }else if(i== 1){
                    famousRankingMedalIv.setImageResource(R.mipmap.famous_ranking_medal2_icon);

                    famousRankingRightFl.removeAllViews();

                    ImageView hotImg = new ImageView(mContext);
                    hotImg.setImageResource(R.mipmap.famous_hot_icon);

                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ConvertUtils.dp2px(18),ConvertUtils.dp2px(18), Gravity.END);


                    famousRankingRightFl.addView(hotImg,layoutParams);
                }else if(i== 2){
                    famousRankingMedalIv.setImageResource(R.mipmap.famous_ranking_medal3_icon);

                }


                //加载 logo
                ImageLoaderHelper.loadEnterpriseLogo(mContext,famousRankingEntLogoIv,enterpriseDTO.getLogo());

                famousRankingEntNameTv.setText(enterpriseDTO.getName());
                //点击的事件

                lineView.setOnClickListener(v -> onEnterpriseClick(enterpriseDTO,v));
                // Each lambda captures the enterprise of its own line, so a tap opens that line's
                // enterprise rather than the last one of the loop.
                famousRankingDetailListLl.addView(lineView);
            }



        }
    }



}
