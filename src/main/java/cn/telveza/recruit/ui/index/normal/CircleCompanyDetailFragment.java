/*
 * Shows one company's circle page: a header with the company profile above a paged list of the
 * company's posts. The company id comes from the arguments; the profile (GetEnterpriseCircleHome)
 * and the list pages (GetEnterpriseCircleList) are then requested. Every response returns through
 * onRequestSuccess, which dispatches on the URL, and list pages go through GetCircleListSuccess
 * into the base list paging. Item taps open a detail, or praise or share a post. EventBus events
 * either queue a success popup for the next resume or refresh a row that was shared.
 */
package cn.telveza.recruit.ui.index.normal;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.adapter.DynamicAdapter;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.BaseListFragment;
import cn.telveza.recruit.base.ShareFragHelper;
import cn.telveza.recruit.base.constant.AppConstants;
import cn.telveza.recruit.bean.circle.CircleCompanyBean;
import cn.telveza.recruit.bean.circle.CircleListItemBean;
import cn.telveza.recruit.event.CircleActivitySuccessEvent;
import cn.telveza.recruit.event.CircleShareEvent;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.wigt.MyLoadMoreView;
import cn.telveza.recruit.ui.circle.CircleFragHelper;
import cn.telveza.recruit.ui.circle.CircleHotTopicListActivity;
import cn.telveza.recruit.ui.circle.CircleNormalDetailActivity;
import cn.telveza.recruit.ui.circle.view.CircleListView;
import cn.telveza.recruit.util.EmptyCheckUtil;
import cn.telveza.recruit.util.Glide.GlideTools;
import cn.telveza.recruit.util.StringBuilderUtil;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.viewslib.view.excotextview.ExCoTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CircleCompanyDetailFragment extends BaseListFragment<CircleListItemBean.DataBean.RowsBean>
        implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, CircleListView, View.OnClickListener {
    /**
     * Header views are assigned only in createHeaderView and filled by bindCompanyInfo, so they
     * stay null until onCreateView has run.
     */
    private ImageView avatarView;
    private TextView nameView;
    private TextView complyInfoView;
    private ExCoTextView descView;
    @BindView(R.id.btn_public_circle)
    Button btnPublicCircle;

    /**
     * Same instance that getBaseQuickAdapter returns, kept typed as DynamicAdapter for
     * refreshPosition and for the header and load-more setup.
     */
    private DynamicAdapter adapter;
    RelativeLayout companyInfoLayout;
    private String companyEid;
    private CircleListItemBean circleListBean;

    /**
     * Latest activity-success event received; showActivitySuccessPopup consumes it and clears it.
     */
    private CircleActivitySuccessEvent activitySuccessEvent;
    /**
     * Praise state a row had before the last toggle in praiseCircleComment.
     */
    boolean wasPraised = false;
    private int selectedPosition = -1;
    /**
     * Company name taken from the latest profile response.
     */
    String companyName;
    private final ArrayList<String> subjectTags = new ArrayList<>();

    /**
     * Stores the company id under the pkEid key, which is the key initIntentData reads back.
     */
    public static CircleCompanyDetailFragment newInstance(String pKeid, String param2) {
        CircleCompanyDetailFragment fragment = new CircleCompanyDetailFragment();
        Bundle args = new Bundle();
        args.putString("pkEid", pKeid);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void GetCircleListFail() {

    }

    /**
     * Non-empty rows go to onLoadDataResult. On null or empty data, page 1 clears the list and
     * shows the cover, while later pages only end load-more. onRequestSuccess increments page
     * before calling this, so page equals the page just loaded: if page is 0 when requesting, the
     * request asks for 1 and page becomes 1.
     */
    @Override
    public void GetCircleListSuccess(CircleListItemBean bean) {
        if (bean != null && bean.getData() != null && bean.getData().getRows() != null && !bean.getData().getRows().isEmpty()) {
            onLoadDataResult(bean.getData().getRows());
        } else {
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
    protected BaseQuickAdapter<CircleListItemBean.DataBean.RowsBean, BaseViewHolder> getBaseQuickAdapter() {
        // Besides building the adapter, this tunes the RecyclerView and installs the scroll
        // listener. The adapter field must be set here, because onCreateView dereferences it right
        // after super.onCreateView.
        mRvContentList.setHasFixedSize(true);
        mRvContentList.setItemViewCacheSize(10);
        mRvContentList.setOnScrollListener(new CompanyDetailScrollListener(this));
        adapter = new DynamicAdapter(getContext(), dataList, AppConstants.Circle.CIRCLE_DATA_TYPE_COMPANY_DETAIL, new VideoItemClickListener(this), true);
        return adapter;
    }

    @Override
    protected boolean openEventBus() {
        return true;
    }

    @Override
    protected void initDate(View view) {
        // Fetches the profile for the header; initDisplayData requests the list separately.
        loadCompanyHome(companyEid);
    }

    @Override
    protected void initDisplayData(View view) {
        requestGetData(false);
    }

    @Override
    protected void initIntentData() {
        // Relies on the arguments set by newInstance, and companyEid feeds both requests.
        Bundle bundle = getArguments();
        companyEid = bundle.getString("pkEid");
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // The publish button is hidden on this page.
        btnPublicCircle.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from publishing or from a post detail reloads the page, through
        // onRefresh.
        if (resultCode == AppCompatActivity.RESULT_OK) {
            if (requestCode == AppConstants.Circle.TYPE_PUBLIC_CIRCLE || requestCode == AppConstants.Circle.TYPE_CIRCLE_DETAIL) {
                onRefresh();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCircleActivityEvent(CircleActivitySuccessEvent event) {
        // The event is only stored here; the popup is shown on the next resume.
        activitySuccessEvent = event;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCircleShareSuccess(CircleShareEvent event) {
        // Refreshes only the first row whose PK_CID matches the shared post's id; with no match
        // the list is left untouched.
        String cid = event.getCid();
        if (dataList == null || dataList.isEmpty()) {
            return;
        }
        for (int i = 0; i < dataList.size(); i++) {
            if (TextUtils.equals(cid, dataList.get(i).getPK_CID())) {
                adapter.refreshPosition(i);
                return;
            }
        }
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The header is inflated against the root but added through the adapter, and inflating it
        // assigns the views that bindCompanyInfo fills.
        ViewGroup root = (ViewGroup) super.onCreateView(inflater, container, savedInstanceState);
        adapter.setLoadMoreView(new MyLoadMoreView());
        adapter.addHeaderView(createHeaderView(root));
        return root;
    }

    @Override
    protected void onFragmentResume(boolean firstVisible, boolean isFragmentVisible) {
        super.onFragmentResume(firstVisible, isFragmentVisible);
        // Each resume gives a queued activity-success event its chance to show.
        showActivitySuccessPopup();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter1, View view, int position) {
        // Here position indexes dataList directly.
        switch (view.getId()) {
            case R.id.item_tv_content:
                // Opening the detail from the text is wrapped, so any failure is only logged.
                try {
                    CircleFragHelper.getInstance().openCircleDetail(getActivity(), dataList.get(position));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.rl_dyItem:
            case R.id.rv_photo_list:
                CircleFragHelper.getInstance().openCircleDetail(getActivity(), dataList.get(position));
                break;
            case R.id.item_tv_subject:
                // Opens the topic list for the post's first subject only.
                CircleHotTopicListActivity.launchActivity(getActivity(), dataList.get(position).getSubject().get(0));
                break;
            case R.id.ll_like:
                // The result of the praise toggle arrives in CirclePraiseListener.
                CircleFragHelper.getInstance().praiseThisCircle(getActivity(), position, dataList.get(position).getPK_CID(), isHr, new CirclePraiseListener(this));
                break;
            case R.id.ll_comment:
                // The lambda opens the detail with TYPE_CIRCLE_DETAIL, so a successful return
                // triggers onRefresh; when emptyStringCheck returns true, a data-error toast is
                // shown.
                boolean status = EmptyCheckUtil.emptyStringCheck(dataList.get(position).getPK_CID(), id -> CircleNormalDetailActivity.launchActivity(this, AppConstants.Circle.TYPE_CIRCLE_DETAIL, dataList.get(position).getPK_CID()));
                if (status) {
                    ToastUtils.showToastShort("数据错误，请退出重试！");
                }
                break;
            case R.id.ll_share:
                // Sharing needs a non-empty description; without one, the toast is all that
                // happens.
                if (dataList == null || dataList.get(position) == null || dataList.get(position).getDescription() == null || dataList.get(position).getDescription().isEmpty()) {
                    ToastUtils.showToastShort("分享数据异常");
                    break;
                }
                String shareCover = "";
                CircleListItemBean.DataBean.RowsBean rowsBean = dataList.get(position);
                // The cover is the first media URL; with no media, the exception is logged and the
                // cover stays an empty string.
                try {
                    shareCover = rowsBean.getMedia().get(0).getMediaUrl();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ShareFragHelper.getInstance().circleContentShare(getActivity(), rowsBean.getPK_CID(), rowsBean.getDescription(), "", shareCover, new CircleCompanyShareListener(this, position));
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Besides the base refresh, this reloads the header profile.
        super.onRefresh();
        loadCompanyHome(companyEid);
    }

    @Override
    protected void onRequestFail(String msg, String url) {
        super.onRequestFail(msg, url);
        // UI work is skipped once the host activity is gone or finishing.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        hideLoadingView();
        swipeStopRefreshing();
        ToastUtils.showToastShort(msg);
    }

    @Override
    protected void onRequestSuccess(Object obj, String url) {
        // Loading and refresh indicators stop before the host check, so they stop even when the
        // result is then dropped.
        hideLoadingView();
        swipeStopRefreshing();

        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        switch (url) {
            // Profile response: the company name is remembered and the header is filled.
            case "https://openapi.recruit.example/CircleApi/OpenService/V1/Circle/GetEnterpriseCircleHome":
                CircleCompanyBean companyBean = (CircleCompanyBean) obj;
                if (companyBean != null && companyBean.getData() != null) {
                    CircleCompanyBean.DataBean dataBean = companyBean.getData();
                    companyName = dataBean.getName();
                    bindCompanyInfo(dataBean);
                }
                break;
            case "https://openapi.recruit.example/CircleApi/OpenService/V1/Circle/GetEnterpriseCircleList":
                // The page counts as loaded before its rows are handed on, which the page-1 test
                // in GetCircleListSuccess relies on.
                page++;
                CircleListItemBean circleListItemBean = (CircleListItemBean) obj;
                if (circleListItemBean != null && circleListItemBean.getData() != null) {
                    // curTotal takes the total reported by the server.
                    curTotal = circleListItemBean.getData().getTotal();
                }
                if (circleListItemBean != null && circleListItemBean.getData() != null && circleListItemBean.getData().getRows() != null && !circleListItemBean.getData().getRows().isEmpty()) {
                    // A non-empty page is also cached and hides the no-data view.
                    circleListBean = circleListItemBean;
                    showNoDataView(false);
                    GetCircleListSuccess(circleListItemBean);
                } else {
                    // An empty response is passed on too: the first page shows the cover, a later
                    // page ends load-more.
                    GetCircleListSuccess(circleListItemBean);
                }
                break;
            case "https://openapi.recruit.example/CircleApi/OpenService/V1/Circle/ShareCircle":
                shareCircleSucess();
                break;
        }
    }

    @Override
    public void praiseCircleComment(int position) {
        // Flips the row's praise state locally and moves its count by one: a row not praised with
        // 3 becomes praised with 4. Negative positions are ignored.
        if (position > -1) {
            wasPraised = dataList.get(position).isIsPraise();
            if (dataList.get(position).isIsPraise()) {
                dataList.get(position).setIsPraise(false);
                dataList.get(position).setPraiseNumber(dataList.get(position).getPraiseNumber() - 1);
            } else {
                dataList.get(position).setIsPraise(true);
                dataList.get(position).setPraiseNumber(dataList.get(position).getPraiseNumber() + 1);
            }
            baseQuickAdapter.refreshNotifyItemChanged(position);
        }
    }

    @Override
    protected void requestGetData(boolean bshow) {
        // Asks for the page after the last one loaded (page + 1), filtered by the company id.
        Map<String, Object> companyMap = RequestMapData.getCommonList(page + 1);
        companyMap.put("PK_EID", companyEid);
        requestData("https://openapi.recruit.example/CircleApi/OpenService/V1/Circle/GetEnterpriseCircleList", companyMap, CircleListItemBean.class, "");
    }

    int scrollOffset = 0;

    @Override
    public void showNoDataView(boolean show) {
        if (show) {
            showCover(100, false);
        } else {
            hideLoadingView();
        }
    }

    @Override
    public void shareCircleSucess() {
    }

    //活动成功弹框
    private void showActivitySuccessPopup() {
        // An event without a payload is dropped.
        if (activitySuccessEvent == null || activitySuccessEvent.getPcb() == null) {
            activitySuccessEvent = null;
            return;
        }
        // A positive popCount is spent by one and the dialog shows 300 ms later. For example,
        // popCount 1 becomes 0 and the dialog shows once, while 0 only clears the event.
        if (activitySuccessEvent.getPopCount() > 0) {
            activitySuccessEvent.setPopCount(activitySuccessEvent.getPopCount() - 1);

            // The event is captured so the delayed task uses this one even if the field changes in
            // the meantime.
            final CircleActivitySuccessEvent event = activitySuccessEvent;
            getActivity().getWindow().getDecorView().postDelayed(() -> {
                // The fragment may have detached during the delay.
                if (getActivity() == null) {
                    return;
                }
                ((BaseActivity) getActivity()).openActivitySuccessDialog(event.getPcb().getData());
                activitySuccessEvent = null;
            }, 300);
        } else {
            activitySuccessEvent = null;
        }
    }


    private void loadCompanyHome(String companyEid) {
        // The request is keyed by PK_EID; its response is parsed into CircleCompanyBean and
        // handled in onRequestSuccess.
        Map<String, Object> circleMap = RequestMapData.singleMap();
        circleMap.put("PK_EID", companyEid);
        requestData("https://openapi.recruit.example/CircleApi/OpenService/V1/Circle/GetEnterpriseCircleHome", circleMap, CircleCompanyBean.class, "");
    }

    private View createHeaderView(ViewGroup parent) {
        // attachToRoot is false because the adapter adds this view as its header.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.activity_circle_company_detail_header, parent, false);
        avatarView = view.findViewById(R.id.item_iv_avatar);
        companyInfoLayout = view.findViewById(R.id.company_info_rl);
        nameView = view.findViewById(R.id.tv_item_name);
        complyInfoView = view.findViewById(R.id.tv_comply_info);

        descView = view.findViewById(R.id.tv_company_desc);

        return view;
    }

    private void bindCompanyInfo(CircleCompanyBean.DataBean dataBean) {
        if (dataBean != null) {
            // The logo is drawn with rounded corners of radius 5.
            GlideTools.loadRoundImage(getActivity(), dataBean.getLogoUrl(), avatarView, 5);
            nameView.setText(dataBean.getName());
            descView.setText(dataBean.getRecommend());

            StringBuilderUtil stringBuilderUtil = new StringBuilderUtil();
            // Each profession is appended with the " | " separator, and cutTail is then given the
            // same separator; this part stays empty when there are no professions.
            if (dataBean.getProfession() != null && !dataBean.getProfession().isEmpty()) {
                final String compare = " | ";
                for (int i = 0; i < dataBean.getProfession().size(); i++) {
                    stringBuilderUtil.appendWithTail(dataBean.getProfession().get(i), compare);
                }
                stringBuilderUtil.cutTail(compare);
            }
            // City, nature, scale and the profession text are joined by single spaces, and
            // String.format prints any null field as null.
            String comInfo = String.format("%s %s %s %s", dataBean.getCityName(), dataBean.getNature(), dataBean.getScale(), stringBuilderUtil.toString());
            complyInfoView.setText(comInfo);
        }
    }

}
