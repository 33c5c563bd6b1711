/*
 * Shows one company's page: a header with logo, name, a joined info line and a description, above
 * a paged, pull-to-refresh list of that company's circle posts. initUi reads the company id from
 * the intent, sets up the title bar, then the list and its header, then fires the company-home
 * request and the first list request. As the list scrolls, the header label's window position,
 * measured against where it first sat, moves the title bar between a transparent look and an
 * opaque white one that shows the company name. EventBus events for comments, likes and shares
 * patch the matching row in place. A success event is held until onResume, which posts a delayed
 * dialog.
 */
package cn.telveza.recruit.ui.normal.circle;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.bean.circle.CircleCompanyBean;
import cn.telveza.recruit.bean.circle.CircleDetailShareSucBean;
import cn.telveza.recruit.bean.circle.CircleListItemBean;
import cn.telveza.recruit.event.CircleActivitySuccessEvent;
import cn.telveza.recruit.event.CircleCommentEvent;
import cn.telveza.recruit.event.CircleLikeEvent;
import cn.telveza.recruit.event.CircleShareEvent;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.adapter.DynamicAdapter;
import cn.telveza.recruit.ui.comm.player.VideoPlayerActivity2;
import cn.telveza.recruit.ui.wigt.AutoLoadMoreMultiLayout;
import cn.telveza.recruit.util.StringBuilderUtil;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.util.imageloader.ImageLoaderHelper;
import cn.telveza.recruit.viewslib.view.excotextview.ExCoTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 单位首页
 */
public class CircleCompanyDetailActivity extends BaseActivity {
    /**
     * Intent extra key for the company id; launchActivity writes it and initUi reads it.
     */
    public static final String PK_EID = "pk_eid";

    @BindView(R.id.auto_load_more_layout)
    AutoLoadMoreMultiLayout<CircleListItemBean.DataBean.RowsBean> autoLoadMoreLayout;
    @BindView(R.id.noah_title_bar_layout)
    NoahTitleBarLayout noahTitleBarLayout;
    /**
     * Latest success event from EventBus, kept until a resume can show its dialog; a newer event
     * replaces an older one.
     */
    private CircleActivitySuccessEvent pendingSuccessEvent;
    /**
     * Server total from the most recent list response that carried data; reported to the load-more
     * layout together with pageIndex.
     */
    private int totalSize;
    /**
     * 企业信息头部view
     */
    private HeaderViews headerViews;
    private String pkEid;
    /**
     * Count of list pages loaded so far; requests ask for pageIndex + 1, it rises only on a
     * successful reply and onRefresh resets it to 0.
     */
    private int pageIndex;
    private DynamicAdapter dynamicAdapter;

    /**
     * Null until company data binds; used as the title while the bar is opaque.
     */
    private String companyName;
    /**
     * 企业详情 label 到屏幕顶部距离
     */
    private int headerTop;
    private Drawable backIconDark;
    private Drawable backIconLight;
    /**
     * Views handed over by the title bar layout; updateState reads index 0 as the background view,
     * 1 as the Toolbar and 2 as the title TextView.
     */
    private List<View> stateViews;
    private NoahTitleBarLayout.CommonTransparentProvider titleBarProvider;


    /**
     * An empty or null id returns without starting anything, so this entry point never opens the
     * page without an id.
     */
    public static void launchActivity(Context context, String pk_EID) {
        if (TextUtils.isEmpty(pk_EID)) return;
        Intent intent = new Intent(context, CircleCompanyDetailActivity.class);
        intent.putExtra(PK_EID, pk_EID);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_circle_company_detail;
    }

    @Override
    protected void initUi() {
        QMUIStatusBarHelper.translucent(this);
        // Binding comes before initTitleBar and initView, which both use the bound layouts.
        ButterKnife.bind(this);
        // Read before initData, because both requests send this id as PK_EID.
        pkEid = getIntent().getStringExtra(PK_EID);
        // Must run before initView: the scroll listener added there calls titleBarProvider.
        initTitleBar();
        initView();
        initData();
    }

    private void initData() {
        // The two requests run independently; if company data arrives before the list header is
        // bound, bindCompanyInfo skips it and the header stays empty until the next refresh.
        requestCompanyHome();
        requestEnterpriseCircleList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCircleActivityEvent(CircleActivitySuccessEvent event) {
        // Only stored here; showPendingPopup acts on it at the next resume.
        pendingSuccessEvent = event;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCircleCommentEvent(CircleCommentEvent event) {
        String circleId = event.getCid();
        // Only the first row with a matching id is updated; an id not in the list is ignored.
        if (dynamicAdapter.getData().isEmpty()) {
            return;
        }
        for (int i = 0; i < dynamicAdapter.getData().size(); i++) {
            if (TextUtils.equals(circleId, dynamicAdapter.getData().get(i).getPK_CID())) {
                dynamicAdapter.refreshCommentCountByPosition(i, event.getCommentCount());
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCircleLikeEvent(CircleLikeEvent event) {
        // Same first-match lookup as for comments, passing the new praise flag and count so the
        // row follows a like made on another screen.
        String circleId = event.getCid();
        if (dynamicAdapter.getData().isEmpty()) {
            return;
        }
        for (int i = 0; i < dynamicAdapter.getData().size(); i++) {
            if (TextUtils.equals(circleId, dynamicAdapter.getData().get(i).getPK_CID())) {
                dynamicAdapter.refreshLikeCountByPosition(i, event.isPraise(), event.getLikeCount());
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCircleShareSuccess(CircleShareEvent event) {
        // The event supplies no count; only the matching row's position is handed to the adapter.
        String circleId = event.getCid();
        if (dynamicAdapter.getData().isEmpty()) {
            return;
        }
        for (int i = 0; i < dynamicAdapter.getData().size(); i++) {
            if (TextUtils.equals(circleId, dynamicAdapter.getData().get(i).getPK_CID())) {
                dynamicAdapter.refreshShareCountByPosition(i);
                break;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each resume, so an event received while another screen was in front shows its
        // dialog on return.
        showPendingPopup();
    }

    /**
     * Null event or null payload clears the field; popCount above 0 is decremented and a dialog is
     * posted 300 ms later; popCount 0 or below clears the field without a dialog.
     */
    private void showPendingPopup() {
        if (pendingSuccessEvent == null || pendingSuccessEvent.getPcb() == null) {
            pendingSuccessEvent = null;
            return;
        }
        if (pendingSuccessEvent.getPopCount() > 0) {
            pendingSuccessEvent.setPopCount(pendingSuccessEvent.getPopCount() - 1);
            getWindow().getDecorView().postDelayed(this::showActivitySuccessDialog, 300);
        } else {
            pendingSuccessEvent = null;
        }
    }

    private void showActivitySuccessDialog() {
        // Reads the field when the delayed call runs; if it was cleared meanwhile, nothing is shown.
        CircleActivitySuccessEvent event = pendingSuccessEvent;
        pendingSuccessEvent = null;
        if (event == null || event.getPcb() == null) return;
        openActivitySuccessDialog(event.getPcb().getData());
    }

    @Override
    protected boolean openEventBus() {
        return true;
    }

    private void initView() {
        // Row taps are routed here: body tap opens the post detail by type and id, comment opens
        // the normal detail screen, like sends a praise request, share and video hand off to their
        // helpers.
        dynamicAdapter = new DynamicAdapter(this, new ArrayList<>(), 313, new DynamicAdapter.DynamicAdapterListener<CircleListItemBean.DataBean.RowsBean>() {


            @Override
            public void onTopicClick(int position) {

            }

            @Override
            public void onClickBodyInfo(CircleListItemBean.DataBean.RowsBean item) {
                CircleFragHelper.getInstance().openCircleDetail(CircleCompanyDetailActivity.this, item.getCircleType(), item.getPK_CID());
            }

            @Override
            public void onClickTopInfo(CircleListItemBean.DataBean.RowsBean item) {

            }

            @Override
            public void onCircleComment(CircleListItemBean.DataBean.RowsBean item) {
                CircleNormalDetailActivity.launchActivity(CircleCompanyDetailActivity.this, 301, item.getPK_CID());

            }

            @Override
            public void onCircleLike(int position, CircleListItemBean.DataBean.RowsBean item) {
                // The post id is read from the adapter row at the tapped position, and the reply
                // is written back into the row at the position the helper returns.
                CircleFragHelper.getInstance().praiseThisCircle(CircleCompanyDetailActivity.this, position, dynamicAdapter.getData().get(position).getPK_CID(), isHr, new CircleFragHelper.PraiseCircleListener() {
                    @Override
                    public void circlePraiseFailed(int errorCode, String errorMsg, String tag, int position) {
                        // Praise failures go to the activity's general request-failure handler.
                        CircleCompanyDetailActivity.this.onRequestFail(errorCode, errorMsg, tag);
                    }

                    @Override
                    public void circlePraiseSuc(int position, Object obj) {
                        CircleDetailShareSucBean shareSucBean = (CircleDetailShareSucBean) obj;
                        updatePraiseState(position, shareSucBean);
                    }
                });
            }

            @Override
            public void onCircleShare(CircleListItemBean.DataBean.RowsBean item) {
                CircleFragHelper.getInstance().shareCircleContent(CircleCompanyDetailActivity.this, item);

            }

            @Override
            public void onMenuClick(int position) {

            }

            @Override
            public void onVideoClick(String videoUrl) {
                VideoPlayerActivity2.launchActivity(CircleCompanyDetailActivity.this, videoUrl);
            }
        }, true);

        // Connects the list to this activity: it inflates and binds the header, loads further
        // pages, reports paging counts and runs a full refresh on pull-down.
        autoLoadMoreLayout.setActionProvider(new AutoLoadMoreMultiLayout.ActionProvider<CircleListItemBean.DataBean.RowsBean>() {
            @Override
            public ViewGroup getHeaderView() {
                LinearLayout inflatedView = (LinearLayout) View.inflate(CircleCompanyDetailActivity.this, R.layout.circle_company_detail_header_layout, null);
                // Sets headerViews, which bindCompanyInfo and the scroll listener both depend on.
                bindHeaderViews(inflatedView);
                return inflatedView;
            }

            @Override
            public void loadNextPage() {
                requestEnterpriseCircleList();
            }

            @Override
            public int[] getPageAndTotalSize() {
                // For example {2, 45} after two pages of a list whose server total is 45.
                return new int[]{pageIndex, totalSize};
            }

            @Override
            public void onRefreshList() {
                onRefresh();
            }

            @Override
            public void convert(@NonNull BaseViewHolder helper, CircleListItemBean.DataBean.RowsBean item) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter<CircleListItemBean.DataBean.RowsBean, BaseViewHolder> adapter, View view, int position) {

            }

            @Override
            public void onItemClick(BaseQuickAdapter<CircleListItemBean.DataBean.RowsBean, BaseViewHolder> adapter, View view, int position) {

            }

        }, dynamicAdapter);
        autoLoadMoreLayout.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Reused on every scroll callback instead of allocating a new array each time.
            private int[] location = new int[2];


            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // headerTop stays 0 until the header label has laid out, which also means
                // headerViews is set; the check also prevents dividing by zero.
                if (headerTop > 0) {
                    headerViews.labelView.getLocationInWindow(location);
                    int y = location[1];
                    // With headerTop 600 and the label now at y 300, fraction is 0.5; a label
                    // scrolled above the window top gives a negative y, clamped to 0 (fully
                    // opaque), and y above headerTop is capped at 1 (fully transparent).
                    float fraction = Math.max(y, 0) * 1f / headerTop;
                    titleBarProvider.updateState(Math.min(fraction, 1));
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {

            }
        });

    }

    /**
     * pageIndex is reset before the list request because that request reads it, so page 1 is
     * fetched again.
     */
    private void onRefresh() {
        requestCompanyHome();
        pageIndex = 0;
        requestEnterpriseCircleList();
    }

    /**
     * Copies the server's praise flag and count into the row, then redraws only that item.
     */
    private void updatePraiseState(int position, CircleDetailShareSucBean shareSucBean) {
        dynamicAdapter.getData().get(position).setIsPraise(shareSucBean.getData().isPraise());
        dynamicAdapter.getData().get(position).setPraiseNumber(shareSucBean.getData().getNumber());
        dynamicAdapter.refreshNotifyItemChanged(position);
    }

    protected void requestEnterpriseCircleList() {
        // Pages are one-based here: with pageIndex 0 this asks for page 1.
        Map<String, Object> request = RequestMapData.getCommonList(pageIndex + 1);
        request.put("PK_EID", pkEid);

        requestData("NoahCircle/OpenService/V1/Circle/GetEnterpriseCircleList", request, CircleListItemBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onFail(int errorCode, String errorMsg, boolean unifiedHandled) {
                if (isFinishing()) return;
                // The message is shown even when unifiedHandled is true.
                ToastUtils.showToastShort(errorMsg);
            }

            @Override
            public void onSuccess(Object object, String tag) {
                if (isFinishing()) return;
                // Incremented first, so onLoadDataResult gets the number of the page just loaded;
                // the counter advances even when that page is empty.
                pageIndex++;
                CircleListItemBean body = (CircleListItemBean) object;
                if (body != null && body.getData() != null) {
                    totalSize = body.getData().getTotal();
                }
                if (body != null && body.getData() != null && body.getData().getRows() != null && !body.getData().getRows().isEmpty()) {
                    autoLoadMoreLayout.onLoadDataResult(pageIndex, body.getData().getRows());
                } else {
                    // A null body or empty rows still reports an empty page, so the layout can end
                    // its loading state.
                    autoLoadMoreLayout.onLoadDataResult(pageIndex, new ArrayList<>());
                }
            }
        });
    }

    /**
     * Also records, once, the header label's window y after its first layout; this is the
     * reference the title bar fade is measured against.
     */
    private void bindHeaderViews(LinearLayout inflatedView) {
        headerViews = new HeaderViews();
        headerViews.logoView = inflatedView.findViewById(R.id.company_logo_iv);
        headerViews.nameView = (TextView) inflatedView.findViewById(R.id.company_name_tv);
        headerViews.infoView = (TextView) inflatedView.findViewById(R.id.company_info_tv);
        headerViews.descView = (ExCoTextView) inflatedView.findViewById(R.id.company_desc_tv);
        headerViews.labelView = (TextView) inflatedView.findViewById(R.id.header_label_tv);
        headerViews.labelView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int[] rect = new int[2];
                headerViews.labelView.getLocationInWindow(rect);
                headerTop = rect[1];
                // Removing the listener keeps headerTop from that first layout, so later layouts
                // during scrolling do not overwrite it; if that first y was 0, the fade stays off.
                headerViews.labelView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    private void initTitleBar() {
        // Loaded before the provider is created, because getNavigationIcon returns backIconLight.
        backIconDark=ResourcesCompat.getDrawable(getResources(), R.mipmap.icon_back_black,null);
        backIconLight=ResourcesCompat.getDrawable(getResources(), R.mipmap.icon_back_white,null);
        titleBarProvider = (NoahTitleBarLayout.CommonTransparentProvider) noahTitleBarLayout.setActionProvider(this, new NoahTitleBarLayout.CommonTransparentProvider() {
            @Override
            public Drawable getNavigationIcon(Context context) {
                // The light icon matches the transparent state the bar starts in.
                return backIconLight;
            }

            @Override
            public void addOptionMenus(ViewGroup menusViewGroup) {

            }

            @Override
            public String getTitle() {
                return "";
            }

            @Override
            public void needUpdateStateViews(List<View> viewList) {
                stateViews = viewList;
            }

            @Override
            public void updateState(float fraction) {
                // Updates are ignored until the title bar layout supplies its views.
                if(stateViews==null){
                    return;
                }
                View back=stateViews.get(0);
                // ArgbEvaluator blends each channel: fraction 1 gives transparent, 0 gives opaque
                // white and 0.25 a mostly white background.
                back.setBackgroundColor((int) argbEvaluator.evaluate(fraction,0xffffffff,0x00000000));
                Toolbar toolbar = (Toolbar) stateViews.get(1);
                TextView title = (TextView) stateViews.get(2);
                // Above 0.5 the bar counts as transparent: light back icon, no title, dark status
                // bar mode. Otherwise it uses the dark icon, shows the company name and sets light
                // status bar mode.
                if (fraction > 0.5f) {
                    toolbar.setNavigationIcon(backIconLight);
                    title.setText("");
                    QMUIStatusBarHelper.setStatusBarDarkMode(CircleCompanyDetailActivity.this);
                } else {
                    toolbar.setNavigationIcon(backIconDark);
                    // Before company data binds, companyName is null, so the title is blank.
                    title.setText(companyName);
                    QMUIStatusBarHelper.setStatusBarLightMode(CircleCompanyDetailActivity.this);
                }
            }

        });
    }

    /**
     * An instance field initialised at construction, so it exists before updateState can first
     * run, even though it is declared after that code.
     */
    private final ArgbEvaluator argbEvaluator=new ArgbEvaluator();

    @Override
    protected void onRequestSuccess(Object object, String tag) {

    }

    private void requestCompanyHome() {
        Map<String, Object> request = RequestMapData.singleMap();
        request.put("PK_EID", pkEid);

        requestData("NoahCircle/OpenService/V1/Circle/GetEnterpriseCircleHome", request, CircleCompanyBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object object, String tag) {
                if (isFinishing()) return;
                // A company-home response ends the swipe refresh, whether it succeeds or fails.
                autoLoadMoreLayout.swipeLayoutCompleted();
                CircleCompanyBean body = (CircleCompanyBean) object;
                if (body != null && body.getData() != null) {
                    bindCompanyInfo(body.getData());
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg, boolean unifiedHandled) {
                if (isFinishing()) return;
                autoLoadMoreLayout.swipeLayoutCompleted();
                // The toast appears only when the shared failure handling has not already reported
                // the error.
                if (!unifiedHandled) ToastUtils.showToastShort(errorMsg);
            }
        });
    }

    private void bindCompanyInfo(CircleCompanyBean.DataBean data) {
        // The header may not be bound yet; in that case nothing, not even companyName, is updated.
        if (headerViews != null) {
            companyName=data.getName();
            headerViews.nameView.setText(companyName);
            StringBuilderUtil info = new StringBuilderUtil();
            // City, nature, scale and each profession are appended with a " · " tail, and cutTail
            // then drops the last one, so parts A, B and C read "A · B · C".
            info.appendWithTail(data.getCityName(), " · ");
            info.appendWithTail(data.getNature(), " · ");
            info.appendWithTail(data.getScale(), " · ");
            // A null profession list is skipped, leaving only the first three parts.
            if (data.getProfession() != null) {
                for (int i = 0; i < data.getProfession().size(); i++) {
                    info.appendWithTail(data.getProfession().get(i), " · ");
                }
            }
            info.cutTail(" · ");
            headerViews.infoView.setText(info.toString());
            headerViews.descView.setText(data.getRecommend());
            ImageLoaderHelper.loadUrlImage(this, headerViews.logoView, data.getLogoUrl());
        }
    }

    /**
     * Holds the header's views after inflation; labelView serves both as the scroll position probe
     * and as the first-layout reference.
     */
    private static class HeaderViews {
        public QMUIRadiusImageView logoView;
        public TextView nameView;
        public TextView infoView;
        public ExCoTextView descView;
        public TextView labelView;
    }
}
