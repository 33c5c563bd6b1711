/*
 * Shows a paged list of circle posts and picks the list endpoint from the circle type passed to
 * newInstance. The arguments are read in initIntentData, and initSet asks for page + 1.
 * onRequestSuccess then advances page, keeps the server total and passes the rows to
 * GetCircleListSuccess, which appends them or handles an empty reply. For the normal circle type
 * with a normal user, a banner header is filled from a cached ad entry. EventBus events update
 * like and share counts and queue a popup that is shown on the next resume.
 */
package cn.telveza.recruit.ui.index.normal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.telveza.recruit.R;
import cn.telveza.recruit.adapter.DynamicAdapter;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.BaseListFragment;
import cn.telveza.recruit.base.BuglyHelper;
import cn.telveza.recruit.base.constant.AppConstants;
import cn.telveza.recruit.base.ShareFragHelper;
import cn.telveza.recruit.bean.ADsBean;
import cn.telveza.recruit.bean.circle.CircleListItemBean;
import cn.telveza.recruit.event.CircleActivitySuccessEvent;
import cn.telveza.recruit.event.CircleLikeEvent;
import cn.telveza.recruit.event.CircleShareEvent;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.wigt.MyLoadMoreView;
import cn.telveza.recruit.ui.circle.CircleCompanyDetailActivity;
import cn.telveza.recruit.ui.circle.CircleFragHelper;
import cn.telveza.recruit.ui.circle.CircleHotTopicListActivity;
import cn.telveza.recruit.ui.circle.CircleNormalDetailActivity;
import cn.telveza.recruit.ui.circle.CirclePersonDetailActivity2;
import cn.telveza.recruit.ui.circle.PublicCircleActivity;
import cn.telveza.recruit.ui.circle.view.CircleListView;
import cn.telveza.recruit.ui.index.IndexFragHelper;
import cn.telveza.recruit.util.EmptyCheckUtil;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.util.location.NoahLocationManager;
import cn.telveza.recruit.wigt.SaveUserData;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DynamicRecommendFragment extends BaseListFragment<CircleListItemBean.DataBean.RowsBean> implements CircleListView, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener {

    /**
     * Packs the four values into the arguments Bundle under the keys that initIntentData reads
     * back, so they survive fragment re-creation.
     */
    public static DynamicRecommendFragment newInstance(int circleType, String param2, boolean isSHowBtn, int from) {
        DynamicRecommendFragment fragment = new DynamicRecommendFragment();
        Bundle args = new Bundle();
        args.putInt("circle_type", circleType);
        args.putString("param2", param2);
        args.putBoolean("is_show_btn", isSHowBtn);
        args.putInt("from", from);
        fragment.setArguments(args);
        return fragment;
    }


    private int circleType;
    private String param2;
    @BindView(R.id.btn_public_circle)
    Button btnPublicCircle;
    private boolean isSHowBtn;
    private int from;

    // 首页动态列表
    @Override
    protected BaseQuickAdapter<CircleListItemBean.DataBean.RowsBean, BaseViewHolder> getBaseQuickAdapter() {
        // The adapter is built only once and the same instance is returned on every call, so the
        // header and load-more view added in onCreateView stay on it.
        mRvContentList.setHasFixedSize(true);
        mRvContentList.setItemViewCacheSize(10);
        if (dynamicAdapter == null)
            dynamicAdapter = new DynamicAdapter(getContext(), dataList, circleType, new DynamicRecommendVideoClickListener(this), true);
        return dynamicAdapter;
    }

    @Override
    protected boolean openEventBus() {
        return true;
    }

    @Override
    protected void initIntentData() {
        // Runs before initSet uses these fields; a fragment created without newInstance has no
        // arguments to read here.
        circleType = getArguments().getInt("circle_type");
        param2 = getArguments().getString("param2");
        isSHowBtn = getArguments().getBoolean("is_show_btn");
        from = getArguments().getInt("from");
    }


    @Override
    protected void initSet(View view) {
        // The first load asks for page + 1; onRequestSuccess increments page only after a reply
        // arrives.
        btnPublicCircle.setVisibility(isSHowBtn ? View.VISIBLE : View.GONE);
        requestCircleList(page + 1);
    }


    @Override
    protected boolean isHasNextPage(int size) {
        // For PUBLISH_FROM_HOME, paging follows the server total rather than the size of the last page.
        // This applies only once a non-empty list has arrived.
        if (from == AppConstants.Circle.PUBLISH_FROM_HOME) {
            // latestListBean is set only from a non-empty reply, so until then the base class
            // decides from the size of the last page.
            if (latestListBean != null) {
                // 获取总页数
                int total = 0;
                // If the bean has no data, the exception is swallowed and total stays 0, which
                // gives zero pages and so no next page.
                try {
                    total = latestListBean.getData().getTotal();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                int PAGE_COUNT = AppConstants.PAGE_COUNT;
                //总页数
                int countPage = total % PAGE_COUNT == 0 ? total / PAGE_COUNT : total / PAGE_COUNT + 1;
                return page < countPage;
            }
        }

        return super.isHasNextPage(size);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a post is published or a detail screen closes with RESULT_OK, the list reloads
        // from the start.
        if (resultCode == Activity.RESULT_OK && (requestCode == AppConstants.Circle.TYPE_PUBLIC_CIRCLE || requestCode == AppConstants.Circle.TYPE_CIRCLE_DETAIL)) {
            // Setting page to 0 makes the request ask for page 1, and onRequestSuccess raises page
            // to 1, so an empty reply clears the list instead of ending load-more.
            page = 0;
            requestCircleList(page + 1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup view = (ViewGroup) super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        try {
            // Any exception while setting up the adapter is caught, logged and reported through
            // BuglyHelper, and the view is still returned.
            dynamicAdapter.setLoadMoreView(new MyLoadMoreView());
            if (circleType == AppConstants.Circle.CIRCLE_DATA_TYPE_NORMAL) {
                if (SaveUserData.getInstance().isNormalUser()) {
                    // The banner header is added only for the normal circle type when the user is
                    // a normal user; pull-to-refresh is disabled for the normal type either way.
                    View topView=createTopBannerView(view);
                    dynamicAdapter.addHeaderView(topView);
                }
                mSwRefresh.setEnabled(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
            BuglyHelper.postException(e);
        }
        return view;
    }
 /**
  * Created lazily in getBaseQuickAdapter and used directly wherever DynamicAdapter-specific calls
  * are needed.
  */
 private DynamicAdapter dynamicAdapter;

    @Override
    protected void initDisplayData(View rootView) {
    }

    @Override
    public void showNoDataView(boolean isNoData) {
        // With no data the cover view is shown; otherwise only the loading view is hidden.
        if (isNoData) showCover(100, false);
        else hideLoadingView();
    }

    // 状态点赞监听
    @Override
    public void praiseCircleComment(int index) {
        // An index of -1 or lower is ignored. The flag is toggled and the count moves by one, so a
        // praised post with 5 likes becomes unpraised with 4.
        if (index > -1) {
            if (dataList.get(index).isIsPraise()) {
                dataList.get(index).setIsPraise(false);
                dataList.get(index).setPraiseNumber(dataList.get(index).getPraiseNumber() - 1);
            } else {
                dataList.get(index).setIsPraise(true);
                dataList.get(index).setPraiseNumber(dataList.get(index).getPraiseNumber() + 1);
            }
            baseQuickAdapter.refreshNotifyItemChanged(index);
        }
    }


    @Override
    public void GetCircleListFail() {
        swipeStopRefreshing();
    }

    /**
     * Holds the last non-empty list reply; isHasNextPage reads its total for the home publish
     * source.
     */
    private CircleListItemBean latestListBean;

    //刷新、更多请求（子类可重写）
    @Override
    protected void requestGetData(boolean isRefresh) {
        requestCircleList(page + 1);
    }

    @Override
    public void GetCircleListSuccess(CircleListItemBean bean) {
        // Only a reply with at least one row is appended through the base class's
        // onLoadDataResult.
        if (bean != null && bean.getData() != null && bean.getData().getRows() != null && !bean.getData().getRows().isEmpty()) {
            onLoadDataResult(bean.getData().getRows());
        } else {
            // page has already been incremented by onRequestSuccess, so page 1 means the first
            // page came back empty: the list is cleared and the cover shown. On later pages an
            // empty reply only ends load-more.
            if (page == 1) {
                dataList.clear();
                baseQuickAdapter.notifyDataSetChanged();
                showCover(100, false);
            } else {
                baseQuickAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void shareCircleSucess() {

    }

    @OnClick({R.id.btn_public_circle})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_public_circle:
                // Only the hot-topic source passes param2 on to the publish screen; every other
                // source passes an empty string.
                if (from == AppConstants.Circle.PUBLISH_FROM_HOT) {
                    PublicCircleActivity.launchActivity(this, AppConstants.Circle.TYPE_PUBLIC_CIRCLE, param2);
                } else {
                    PublicCircleActivity.launchActivity(this, AppConstants.Circle.TYPE_PUBLIC_CIRCLE, "");
                }
                break;
        }
    }

    @Override
    protected void onRequestSuccess(Object result, String requestUrl) {
        // The loading view is hidden before the activity check, so it is hidden even when the rest
        // is skipped.
        hideLoadingView();
        if (getActivity() == null || getActivity().isFinishing()) return;
        switch (requestUrl) {
            case "https://api.recruit.example/CircleService/OpenService/V1/Circle/GetCircleList":
            case "https://api.recruit.example/CircleService/OpenService/V1/Circle/GetUserCircleList":
            case "https://api.recruit.example/CircleService/OpenService/V1/Circle/GetEnterpriseCircleList":
            case "https://api.recruit.example/CircleService/OpenService/V1/Circle/GetUserPublishCircleList":
            case "https://api.recruit.example/CircleService/OpenService/V1/Circle/GetUserPraiseCircleList":
            case "https://api.recruit.example/CircleService/OpenService/V1/Circle/GetUserBrowseCircleList":
            case "https://api.recruit.example/CircleService/OpenService/V1/Circle/GetSubjectCircleList":
                // page counts the pages received, and every list endpoint is handled the same way
                // here.
                page++;
                CircleListItemBean bean = (CircleListItemBean) result;
                // curTotal takes the server total whenever data is present, even if the rows are
                // empty.
                if (bean != null && bean.getData() != null) curTotal = bean.getData().getTotal();
                if (bean == null || bean.getData() == null || bean.getData().getRows() == null || bean.getData().getRows().isEmpty()) {
                    GetCircleListSuccess(bean);
                } else {
                        // latestListBean is replaced only for a reply with rows, so an empty last
                        // page keeps the previous total for paging.
                        latestListBean = bean;
                    showNoDataView(false);
                    GetCircleListSuccess(bean);
                }
                break;

            case "https://api.recruit.example/CircleService/OpenService/V1/Circle/ShareCircle":
                shareCircleSucess();
                break;
            case "https://api.recruit.example/BringService/OpenService/v1/Material/GetSpaceList":
                ADsBean adsBean = (ADsBean) result;
                List<ADsBean.DataBean> list = adsBean.getData();
                // The UM0006 slot is cleared first so the fresh reply can fill it. The other site
                // codes keep any entry already cached, and the first entry per site in this reply
                // fills an empty slot.
                SaveUserData.getInstance().setUmAdBean("UM0006",null);
                for (int i = 0; i < list.size(); i++) {
                    if (SaveUserData.getInstance().getUmAdBeanByCode(list.get(i).getSiteNo()) == null)
                        SaveUserData.getInstance().setUmAdBean(list.get(i).getSiteNo(), list.get(i));
                }
                // Displays the banner from the entry just stored, or requests ads if it is still
                // empty.
                showTopBanner();
                break;
        }
    }

    /**
     * When isChangeCity is true the fixed region ID is sent; otherwise the region comes from the
     * location manager's most recent region.
     */
    private void requestAds(boolean isChangeCity) {
        Map<String, Object> mapData = RequestMapData.singleMap();
        mapData.put("RegionNo", isChangeCity?"202005281504232310000000000000000004":NoahLocationManager.getInstance().getRecentRegionId(getActivity()));
        mapData.put("SiteType", "UM");
        requestData("https://api.recruit.example/BringService/OpenService/v1/Material/GetSpaceList", mapData, ADsBean.class, "");
    }

    /**
     * Every branch uses the same CircleListItemBean type and empty tag, so onRequestSuccess tells
     * the replies apart only by URL.
     */
    private void requestCircleList(int page) {
        if (circleType == AppConstants.Circle.CIRCLE_DATA_TYPE_HOT_SUBJECT) {
            // The hot-subject list uses the param2 field and sends the page as a string; the
            // person and company lists read param2 from the arguments again.
            requestData("https://api.recruit.example/CircleService/OpenService/V1/Circle/GetSubjectCircleList", RequestMapData.getSubjectCircleList(param2, "" + page), CircleListItemBean.class, "");
        } else if (circleType == AppConstants.Circle.CIRCLE_DATA_TYPE_PERSON) {
            requestData("https://api.recruit.example/CircleService/OpenService/V1/Circle/GetUserCircleList", RequestMapData.getUserCircleList(getArguments().getString("param2"), page), CircleListItemBean.class, "");
        } else if (circleType == AppConstants.Circle.CIRCLE_DATA_TYPE_COMPANY_DETAIL) {
            requestData("https://api.recruit.example/CircleService/OpenService/V1/Circle/GetEnterpriseCircleList", RequestMapData.getCompanyCircleList(getArguments().getString("param2"), page), CircleListItemBean.class, "");
        } else if (circleType == AppConstants.Circle.CIRCLE_DATA_TYPE_MINE_CIRCLE_LIST) {
            requestData("https://api.recruit.example/CircleService/OpenService/V1/Circle/GetUserPublishCircleList", RequestMapData.getMineCircleList(page), CircleListItemBean.class, "");
        } else if (circleType == AppConstants.Circle.CIRCLE_DATA_TYPE_MINE_LIKE_LIST) {
            requestData("https://api.recruit.example/CircleService/OpenService/V1/Circle/GetUserPraiseCircleList", RequestMapData.getCircleList(page), CircleListItemBean.class, "");
        } else if (circleType == AppConstants.Circle.CIRCLE_DATA_TYPE_MINE_VIEW_LIST) {
            requestData("https://api.recruit.example/CircleService/OpenService/V1/Circle/GetUserBrowseCircleList", RequestMapData.getCircleList(page), CircleListItemBean.class, "");
        } else {
            requestData("https://api.recruit.example/CircleService/OpenService/V1/Circle/GetCircleList", RequestMapData.getCircleList(page), CircleListItemBean.class, "");
        }
    }

    @Override
    protected void onRequestFail(String errorMsg, String requestUrl) {
        // Refreshing is stopped on every failure once the activity is still alive; a failed share
        // needs nothing further.
        super.onRequestFail(errorMsg, requestUrl);
        hideLoadingView();
        if (getActivity() == null || getActivity().isFinishing()) return;
        swipeStopRefreshing();
        switch (requestUrl) {
            case "https://api.recruit.example/CircleService/OpenService/V1/Circle/ShareCircle":
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    /**
     * Passed to IndexFragHelper.bannerProcess along with the banner views each time the banner is
     * shown.
     */
    private final ArrayList<String> bannerList = new ArrayList<>();

    private void showTopBanner() {
        // When nothing is cached for UM0006 and no ad request has been made yet, the card is
        // hidden and one request is sent. Its reply calls this method again.
        ADsBean.DataBean dataBean = SaveUserData.getInstance().getUmAdBeanByCode("UM0006");
        if(dataBean==null&&!isRequestAds){
            // isRequestAds is never reset, so this path requests ads at most once per fragment
            // instance; a second miss passes the null entry on to bannerProcess.
            isRequestAds=true;
            topBannerCard.setVisibility(View.GONE);
            requestAds(true);
            return;
        }
        // Skipped when the fragment is detached, since bannerProcess needs the activity.
        if (isAdded()) {
            IndexFragHelper.getInstance().bannerProcess(getActivity(),2,dataBean, topBannerCard, topBanner, bannerList);
        }
    }

    private Banner topBanner;
    private CardView topBannerCard;
    /**
     * Set the first time showTopBanner finds no cached entry, to stop repeated ad requests.
     */
    private boolean isRequestAds;

    private View createTopBannerView(ViewGroup parent) {
        // Inflated without attaching, because the adapter adds it as a header view.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.circle_home_top_layout, parent, false);
        topBanner = view.findViewById(R.id.top_banner_view);
        topBannerCard= view.findViewById(R.id.top_banner_card_view);
        // The banner fields must be assigned before showTopBanner runs, because it uses
        // topBannerCard.
        showTopBanner();
        return view;
    }
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
        switch (view.getId()) {
            case R.id.fragment_avatar:
            case R.id.item_iv_avatar://头像
            case R.id.ll_user_info://用户名
                // 不显示匿名企业和匿名状态
                if (!(circleType == AppConstants.Circle.CIRCLE_DATA_TYPE_PERSON || circleType == AppConstants.Circle.CIRCLE_DATA_TYPE_COMPANY_DETAIL)) {
                    CircleListItemBean.DataBean.RowsBean dataBean = dataList.get(position);
                    if (dataBean != null) {
                        if (dataBean.getCircleType() == 1 && dataBean.getAnonymousStatus() == 0) {
                            if (dataBean.getPublishType() == 3)
                                CircleCompanyDetailActivity.gotoCircleCompanyDetailActivity(getContext(), dataBean.getPublishUserID());
                            else if (dataBean.getPublishType() == 2)
                                CirclePersonDetailActivity2.launchActivity(this, AppConstants.Circle.TYPE_CIRCLE_PERSON_PUBLISHED, dataList.get(position).getPublishUserID());
                        }
                    }
                }
                break;
            case R.id.item_tv_content://点击内容
            case R.id.rl_dyItem://点击item
            case R.id.rv_photo_list://点击图片列表item

                CircleFragHelper.getInstance().openCircleDetail(getContext(), dataList.get(position));
                break;
            case R.id.item_tv_subject://话题
                CircleHotTopicListActivity.launchActivity(getActivity(), dataList.get(position).getSubject().get(0));
                break;
            case R.id.ll_comment://评论
                // The toast is shown when emptyStringCheck returns true; the lambda opens the
                // detail screen for this post's ID with the TYPE_CIRCLE_DETAIL request code, so a
                // RESULT_OK return reloads the list.
                if (EmptyCheckUtil.emptyStringCheck(dataList.get(position).getPK_CID(), object -> CircleNormalDetailActivity.launchActivity(DynamicRecommendFragment.this, AppConstants.Circle.TYPE_CIRCLE_DETAIL, dataList.get(position).getPK_CID()))) {
                    ToastUtils.showToastShort("数据错误，请退出重试！");
                }
                break;
            case R.id.ll_like://点赞
                CircleFragHelper.getInstance().praiseThisCircle(getActivity(), position, dataList.get(position).getPK_CID(), isHr, new DynamicRecommendPraiseListener(this));
                break;
            case R.id.ll_share://分享
                // Sharing needs a non-empty description; otherwise a toast is shown.
                if (dataList != null && dataList.get(position) != null && dataList.get(position).getDescription() != null && !dataList.get(position).getDescription().isEmpty()) {
                    CircleListItemBean.DataBean.RowsBean rowsBean = dataList.get(position);
                    String iconUrl = "";    //分享图标--取第一个图片或视频封面传
                    // A post without media throws here, and the icon URL stays empty.
                    try {
                        iconUrl = rowsBean.getMedia().get(0).getMediaUrl();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    ShareFragHelper.getInstance().circleContentShare(getActivity(), rowsBean.getPK_CID(), rowsBean.getDescription(), "", iconUrl, new DynamicRecommendShareListener(this, position));
                } else {
                    ToastUtils.showToastShort("分享数据异常");
                }
                break;
        }
    }
/**
 * Holds the last CircleActivitySuccessEvent until showActivitySuccessPopup uses or drops it on
 * resume.
 */
private  CircleActivitySuccessEvent pcb;
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onCircleActivityEvent(CircleActivitySuccessEvent event) {
                 // Only stored here; the popup waits for the next onFragmentResume.
                 pcb = event;
    }
    private void showActivitySuccessPopup(){
        // Every branch ends with pcb set to null, so each stored event is handled on one resume
        // only. With popCount 1, the count drops to 0 and one dialog is posted after 300 ms.
        if (pcb != null&&pcb.getPcb()!=null) {
            if(pcb.getPopCount()>0){
                pcb.setPopCount(pcb.getPopCount()-1);
                View view = getActivity().getWindow().getDecorView();
                view.postDelayed(() -> {
                    Activity activity = getActivity();
                    // By the time the delayed task runs, the activity or event may be gone, so
                    // both are checked again.
                    if (activity != null && !activity.isFinishing() && pcb != null && pcb.getPcb() != null) {
                        ((BaseActivity) activity).openActivitySuccessDialog(pcb.getPcb().getData());
                    }
                    pcb = null;
                }, 300);
            }else {
                pcb = null;
            }
        } else {
            pcb = null;
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onCircleLikeEvent(CircleLikeEvent event) {    //点赞、评论的事件处理
        String cid = event.getCid();
        // Comment events are ignored; only the first post whose ID matches gets its like state and
        // count refreshed.
        if (dataList != null && !dataList.isEmpty() && !event.isCommentFlag()) {
            for (int i = 0; i < dataList.size(); i++) {
                if (TextUtils.equals(cid, dataList.get(i).getPK_CID())) {
                    ((DynamicAdapter) baseQuickAdapter).refreshLikePosition(i, event.isPraise(), event.getLikeCount());
                    break;
                }
            }
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onCircleShareSuccess(CircleShareEvent event) {    //内容分享后，改变分享数
        String cid = event.getCid();
        if (dataList != null && !dataList.isEmpty()) {
            // Only the first matching post is refreshed; an error while refreshing is logged and
            // reported, and the loop then goes on to the next item.
            for (int i = 0; i < dataList.size(); i++) {
                CircleListItemBean.DataBean.RowsBean cb = dataList.get(i);
                try {
                    if (TextUtils.equals(cid, cb.getPK_CID())) {
                        dynamicAdapter.refreshPosition(i);
                        break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    BuglyHelper.postException(e);
                }
            }
        }
    }

    @Override
    protected void onFragmentResume(boolean firstResume, boolean isFragmentVisibleHidden) {
        super.onFragmentResume(firstResume, isFragmentVisibleHidden);
        // Any event stored while the fragment was hidden is shown once it resumes.
        showActivitySuccessPopup();
    }


    /**
     * 下拉刷新获取最新数据
     */
    @Override
    public void onRefresh() {
        super.onRefresh();
        // For the normal circle type with a normal user, the ads are requested again with the
        // located region, so the banner follows the current region.
        if(circleType == AppConstants.Circle.CIRCLE_DATA_TYPE_NORMAL){
            if (SaveUserData.getInstance().isNormalUser())
                requestAds(false);
        }
    }
}
