/*
 * Shows one user's profile header above a paged list of that user's circle posts. initUi reads the
 * user id from the intent, builds the fading title bar, wires the adapter and load-more layout,
 * then starts the profile request and the first page request. Scrolling turns the name label's
 * window position into an alpha that moves the title bar between white and transparent and swaps
 * its icons. Events posted by other screens patch matching rows in place, and a success event is
 * held until the next resume, when it is shown as a dialog.
 */
package cn.telveza.recruit.ui.normal.circle;

import android.animation.ArgbEvaluator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.bean.UserBaseInfo;
import cn.telveza.recruit.bean.circle.CircleDetailShareSucBean;
import cn.telveza.recruit.bean.circle.CircleListItemBean;
import cn.telveza.recruit.event.CircleActivitySuccessEvent;
import cn.telveza.recruit.event.CircleBeRemovedEvent;
import cn.telveza.recruit.event.CircleCommentEvent;
import cn.telveza.recruit.event.CircleLikeEvent;
import cn.telveza.recruit.event.CircleShareEvent;
import cn.telveza.recruit.global.SaveUserData;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.adapter.DynamicAdapter;
import cn.telveza.recruit.ui.comm.player.VideoPlayerActivity2;
import cn.telveza.recruit.ui.normal.circle.mypublish.CircleMineMsgListActivity;
import cn.telveza.recruit.ui.wigt.AutoLoadMoreMultiLayout;
import cn.telveza.recruit.ui.wigt.TitleBarOptionMenu1;
import cn.telveza.recruit.util.SystemWrapperUtil;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.util.imageloader.ImageLoaderHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CirclePersonDetailActivity2 extends BaseActivity {

    /**
     * Serves both as the intent extra key and as the request parameter key in loadPersonDetail.
     */
    public static final String PK_UID = "PK_UID";

    @BindView(R.id.title_bar)
    NoahTitleBarLayout noahTitleBarLayout;

    @BindView(R.id.no_data_click_tv)
    TextView no_data_click_tv;

    @BindView(R.id.auto_load_more_layout)
    AutoLoadMoreMultiLayout<CircleListItemBean.DataBean.RowsBean> autoLoadMoreLayout;

    /**
     * Window y of the name label, captured once after the first layout; while it is still 0 the
     * scroll listener skips the title bar fade.
     */
    private int titleOffset;

    private DynamicAdapter adapter;

    private String personUid;

    /**
     * Number of pages loaded so far: the next request asks for pageIndex + 1, success increments
     * it, and onRefresh resets it to 0.
     */
    private int pageIndex;
    /**
     * Total reported by the last list response; it is handed to the layout together with pageIndex
     * through getPageAndTotalSize.
     */
    private int totalCount;

    private CirclePersonDetailBean personDetail;

    /**
     * Held from the event bus until the activity resumes, then shown at most once and cleared.
     */
    private CircleActivitySuccessEvent pendingSuccessEvent;

    private Drawable blackBackIcon;
    private Drawable whiteBackIcon;

    private QMUIRadiusImageView portraitImage;

    private TextView nameText;
    private TextView companyNameText;
    private TextView dotText;
    private TextView positionText;

    private NoahTitleBarLayout.CommonTransparentProvider titleBarProvider;

    /**
     * Views handed over by the title bar provider; updateState reads index 0 as the background,
     * index 1 as the Toolbar, index 2 as the title text and an optional index 3 as the message
     * icon.
     */
    private List<View> titleBarViews;

    private final ArgbEvaluator argbEvaluator = new ArgbEvaluator();

    /**
     * Copies the praise flag and count from the praise response into the row at the given
     * position, then redraws only that row.
     */
    private void updatePraiseItem(int position, CircleDetailShareSucBean circleDetailShareSucBean){
        adapter.getData().get(position).setIsPraise(circleDetailShareSucBean.getData().isPraise());
        adapter.getData().get(position).setPraiseNumber(circleDetailShareSucBean.getData().getNumber());
        adapter.refreshNotifyItemChanged(position);
    }

    /**
     * Fills the header views set in bindHeaderViews, showing the separator dot only when both
     * company and position are non-empty, so a lone value has no stray dot.
     */
    private void bindPersonInfo(Context context, CirclePersonDetailBean.DataBean personDetailBean){
        nameText.setText(personDetailBean.getName());
        companyNameText.setText(personDetailBean.getWorkCompanyName());
        positionText.setText(personDetailBean.getWorkPositionName());
        if (!TextUtils.isEmpty(personDetailBean.getWorkCompanyName()) && !TextUtils.isEmpty(personDetailBean.getWorkPositionName())) {
            dotText.setVisibility(View.VISIBLE);
        }else{
            dotText.setVisibility(View.GONE);
        }
        ImageLoaderHelper.loadPersonPortrait(context, portraitImage, personDetailBean.getHeadPortrait());
    }

    /**
     * Fetches the header profile for the uid; a null body or null data leaves the header as it
     * was, and both success and failure stop the swipe refresh indicator.
     */
    private void loadPersonDetail(String uid){
        final Map params = RequestMapData.singleMap();
        params.put(PK_UID, uid);
        RequestApi.getInstance().postRequest("NoahCircle/OpenService/V1/Circle/GetUserCircleHome", params, new RequestApi.CallbackData() {

            @Override
            public void fail(int oldCode, String failMsg, String oldRequestUrl) {
                // The isFinishing check keeps a late response from touching views of an activity
                // that is closing.
                if (!isFinishing()){
                    autoLoadMoreLayout.swipeLayoutCompleted();
                    ToastUtils.showToastShort(failMsg);
                }
            }

            @Override
            public void refreshTokenFailed() {
                exitToLoginPage(CirclePersonDetailActivity2.this, isHr);
            }

            @Override
            public void refreshTokenSuccess() {
                // Compares before decrementing, so a count of 1 allows one resend and the next
                // token refresh falls through to the login page; the same inherited counter is
                // also spent by loadCircleList.
                if (reqRetryCount-- > 0) {
                    RequestApi.getInstance().postRequest("NoahCircle/OpenService/V1/Circle/GetUserCircleHome", params, this, CirclePersonDetailBean.class, "NoahCircle/OpenService/V1/Circle/GetUserCircleHome");
                } else {
                    refreshTokenFailed();
                }
            }

            @Override
            public void success(Object t, String oldRequestUrl) {
                if (!isFinishing()){
                    autoLoadMoreLayout.swipeLayoutCompleted();
                    personDetail = (CirclePersonDetailBean) t;
                    if (personDetail == null || personDetail.getData() == null){
                        return;
                    }
                    bindPersonInfo(CirclePersonDetailActivity2.this, personDetail.getData());
                }
            }
        }, CirclePersonDetailBean.class, "NoahCircle/OpenService/V1/Circle/GetUserCircleHome");
    }

    /**
     * Requests the page after the last loaded one, for example page 1 when pageIndex is 0, and
     * passes the rows to the layout, which appends or resets them.
     */
    private void loadCircleList(){
        final Map params = RequestMapData.getUserCircleList(personUid, pageIndex + 1);
        RequestApi.getInstance().postRequest("NoahCircle/OpenService/V1/Circle/GetUserCircleList", params, new RequestApi.CallbackData() {

            @Override
            public void fail(int oldCode, String failMsg, String oldRequestUrl) {
                if (!isFinishing()){
                    autoLoadMoreLayout.swipeLayoutCompleted();
                    // A failed later page lets load-more be tapped to retry that page.
                    if (pageIndex > 0) {
                        autoLoadMoreLayout.loadMoreFail();
                    }
                    ToastUtils.showToastShort(failMsg);
                }
            }

            @Override
            public void refreshTokenFailed() {
                exitToLoginPage(CirclePersonDetailActivity2.this, isHr);
            }

            @Override
            public void refreshTokenSuccess() {
                if (reqRetryCount-- > 0) {
                    RequestApi.getInstance().postRequest("NoahCircle/OpenService/V1/Circle/GetUserCircleList", params, this, CircleListItemBean.class, "NoahCircle/OpenService/V1/Circle/GetUserCircleList");
                } else {
                    refreshTokenFailed();
                }
            }

            @Override
            public void success(Object t, String oldRequestUrl) {
                if (!isFinishing()){
                    // The page counts as loaded even when it comes back empty, so the layout gets
                    // the 1-based number of the page just fetched.
                    pageIndex++;
                    CircleListItemBean mBean = (CircleListItemBean) t;
                    if (mBean != null && mBean.getData() != null){
                        // Keeps the previous total when the body or data is missing.
                        totalCount = mBean.getData().getTotal();
                    }
                    // A missing or empty row list is passed on as an empty list rather than
                    // skipped, so the layout still ends its loading state.
                    if (mBean == null || mBean.getData() == null || mBean.getData().getRows() == null || mBean.getData().getRows().isEmpty()) {
                        autoLoadMoreLayout.onLoadDataResult(pageIndex, new ArrayList<CircleListItemBean.DataBean.RowsBean>());
                        return;
                    }
                    autoLoadMoreLayout.onLoadDataResult(pageIndex, mBean.getData().getRows());
                }
            }
        }, CircleListItemBean.class, "NoahCircle/OpenService/V1/Circle/GetUserCircleList");
    }

    /**
     * Called on each resume; it drops an event that has no payload. If pops remain, it spends one
     * and shows the dialog 300 ms later. For example, a pop count of 1 becomes 0 and the dialog is
     * posted. A count of 0 just clears the event.
     */
    private void checkPendingSuccessPopup(){
        if (pendingSuccessEvent == null || pendingSuccessEvent.getPcb() == null){
            pendingSuccessEvent = null;
            return;
        }

        if (pendingSuccessEvent.getPopCount() > 0){
            pendingSuccessEvent.setPopCount(pendingSuccessEvent.getPopCount() - 1);
            getWindow().getDecorView().postDelayed(this::showActivitySuccessDialog, 300L);
            return;
        }
        pendingSuccessEvent = null;
    }

    /**
     * The two requests run independently, and either callback may finish the refresh indicator
     * first.
     */
    private void initData(){
        loadPersonDetail(personUid);
        loadCircleList();
    }

    /**
     * Builds the list adapter and routes its callbacks. Comments open the normal detail screen,
     * likes go through CircleFragHelper and update the row in place, body taps open the detail
     * that matches the circle type, and video taps open the player.
     */
    private void initView(){
        adapter = new DynamicAdapter(this, new ArrayList<CircleListItemBean.DataBean.RowsBean>(), 312, new DynamicAdapter.DynamicAdapterListener<CircleListItemBean.DataBean.RowsBean>() {

            @Override
            public void onClickTopInfo(CircleListItemBean.DataBean.RowsBean entity) {

            }

            @Override
            public void onCircleComment(CircleListItemBean.DataBean.RowsBean entity) {
                CircleNormalDetailActivity.launchActivity(CirclePersonDetailActivity2.this, 301, entity.getPK_CID());
            }

            @Override
            public void onCircleLike(int position, CircleListItemBean.DataBean.RowsBean entity) {
                // The circle id is taken from adapter data at the given position, and the helper
                // hands that position back to circlePraiseSuc.
                CircleFragHelper.getInstance().praiseThisCircle(CirclePersonDetailActivity2.this, position, adapter.getData().get(position).getPK_CID(), isHr, new CircleFragHelper.PraiseCircleListener() {
                    @Override
                    public void circlePraiseSuc(int position, Object t) {
                        updatePraiseItem(position, (CircleDetailShareSucBean) t);
                    }

                    @Override
                    public void circlePraiseFailed(int oldCode, String failMsg, String oldRequestUrl, int failData) {
                        // A praise failure goes through the base activity's common request failure
                        // handling.
                        onRequestFail(oldCode, failMsg, oldRequestUrl);
                    }
                });
            }

            @Override
            public void onCircleShare(CircleListItemBean.DataBean.RowsBean entity) {
                CircleFragHelper.getInstance().shareCircleContent(CirclePersonDetailActivity2.this, entity);
            }

            @Override
            public void onMenuClick(int position) {

            }

            @Override
            public void onClickBodyInfo(CircleListItemBean.DataBean.RowsBean entity) {
                CircleFragHelper.getInstance().openCircleDetail(CirclePersonDetailActivity2.this, entity.getCircleType(), entity.getPK_CID());
            }

            @Override
            public void onVideoClick(String mediaUrl) {
                VideoPlayerActivity2.launchActivity(CirclePersonDetailActivity2.this, mediaUrl);
            }

            @Override
            public void onTopicClick(int position) {

            }

        }, true);
        // The header is inflated and its views are bound when the layout asks for it. The page and
        // total counts are reported back, next-page requests call loadCircleList, and pull to
        // refresh calls onRefresh.
        autoLoadMoreLayout.setActionProvider(new AutoLoadMoreMultiLayout.ActionProvider<CircleListItemBean.DataBean.RowsBean>() {
            @Override
            public ViewGroup getHeaderView() {
                LinearLayout layout = (LinearLayout) View.inflate(CirclePersonDetailActivity2.this, R.layout.circle_personal_detail_header_layout, null);
                bindHeaderViews(layout);
                return layout;
            }

            @Override
            public int[] getPageAndTotalSize() {
                return new int[]{pageIndex, totalCount};
            }

            @Override
            public void loadNextPage() {
                loadCircleList();
            }

            @Override
            public void convert(@NonNull BaseViewHolder helper, CircleListItemBean.DataBean.RowsBean item) {

            }

            @Override
            public void onItemClick(BaseQuickAdapter<CircleListItemBean.DataBean.RowsBean, BaseViewHolder> adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter<CircleListItemBean.DataBean.RowsBean, BaseViewHolder> adapter, View view, int position) {

            }

            @Override
            public void onRefreshList() {
                onRefresh();
            }
        }, adapter);
        // Turns the name label's y position into a fraction of titleOffset. With titleOffset 400,
        // a label at y 200 gives 0.5, a label scrolled above the window gives 0 (white bar), and
        // anything below 400 is capped at 1 (transparent bar).
        autoLoadMoreLayout.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Reused on every scroll callback instead of allocating a new array each time.
            private final int[] location = new int[2];

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (titleOffset > 0){
                    nameText.getLocationInWindow(location);
                    int offset = Math.max(location[1], 0);
                    titleBarProvider.updateState(Math.min((offset * 1F / titleOffset), 1F));
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {

            }
        });
    }

    /**
     * Starts the screen for a result from an activity, carrying the uid as the PK_UID extra;
     * requestCode is annotated to the range -1 to Short.MAX_VALUE.
     */
    public static void launchActivity(Activity activity, @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode, String pkUid){
        Intent intent = new Intent(activity, CirclePersonDetailActivity2.class);
        intent.putExtra(PK_UID, pkUid);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Fragment variant, so the result is delivered to the fragment instead of its host activity.
     */
    public static void launchActivity(Fragment fragment, @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode, String pkUid){
        Intent intent = new Intent(fragment.getActivity(), CirclePersonDetailActivity2.class);
        intent.putExtra(PK_UID, pkUid);
        fragment.startActivityForResult(intent, requestCode);
    }

    private void bindHeaderViews(LinearLayout headerLayout){
        portraitImage = headerLayout.findViewById(R.id.personal_portrait_civ);
        nameText = headerLayout.findViewById(R.id.personal_name_tv);
        companyNameText = headerLayout.findViewById(R.id.company_name_tv);
        dotText = headerLayout.findViewById(R.id.dot_tv);
        positionText = headerLayout.findViewById(R.id.company_position_tv);
        // One-shot listener: it records the name label's first laid-out y as titleOffset, then
        // removes itself so later layouts during scrolling cannot overwrite the reference point.
        nameText.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int[] location = new int[2];
                nameText.getLocationInWindow(location);
                titleOffset = location[1];
                nameText.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * The back icons are loaded before the provider is set because the provider's callbacks return
     * them; the bar starts with the white icon and an empty title.
     */
    private void initTitleBar(){
        blackBackIcon = ResourcesCompat.getDrawable(getResources(), R.mipmap.icon_back_black, null);
        whiteBackIcon = ResourcesCompat.getDrawable(getResources(), R.mipmap.icon_back_white, null);

        titleBarProvider = (NoahTitleBarLayout.CommonTransparentProvider) noahTitleBarLayout.setActionProvider(this, new NoahTitleBarLayout.CommonTransparentProvider() {
            @Override
            public Drawable getNavigationIcon(Context context) {
                return whiteBackIcon;
            }

            @Override
            public String getTitle() {
                return "";
            }

            @Override
            public void needUpdateStateViews(List<View> viewList) {
                titleBarViews = viewList;
            }

            @Override
            public void updateState(float alpha) {
                if (titleBarViews == null){
                    return;
                }
                // Alpha 0 gives an opaque white bar and alpha 1 a transparent one, with blended
                // colours in between.
                titleBarViews.get(0).setBackgroundColor((Integer) argbEvaluator.evaluate(alpha, Color.WHITE, Color.TRANSPARENT));
                // Past the halfway point the bar is mostly transparent over the header, so it uses
                // the white back icon, no title and the light message icon; below it, the bar
                // shows the black icon, the user's name and the dark message icon.
                if (alpha > 0.5F){
                    (( Toolbar)titleBarViews.get(1)).setNavigationIcon(whiteBackIcon);
                    ((TextView)titleBarViews.get(2)).setText("");
                    // The message icon exists only on the user's own profile, so index 3 is read
                    // only when the list has it.
                    if (titleBarViews.size() >= 4){
                        ((TitleBarOptionMenu1)titleBarViews.get(3)).setIconDrawable(R.mipmap.message_notification_light_icon);
                    }
                    QMUIStatusBarHelper.setStatusBarDarkMode(CirclePersonDetailActivity2.this);
                }else{
                    (( Toolbar)titleBarViews.get(1)).setNavigationIcon(blackBackIcon);
                    ((TextView)titleBarViews.get(2)).setText(nameText.getText());
                    if (titleBarViews.size() >= 4){
                        ((TitleBarOptionMenu1)titleBarViews.get(3)).setIconDrawable(R.mipmap.message_notification_dark_icon);
                    }
                    QMUIStatusBarHelper.setStatusBarLightMode(CirclePersonDetailActivity2.this);
                }
            }

            // Ignores rapid repeated taps before opening the message list.
            private void openMessageList(View view){
                if (SystemWrapperUtil.isFastClick()) {
                    return;
                }
                CircleMineMsgListActivity.launchActivity(CirclePersonDetailActivity2.this, -1);
            }

            // Clears the container, then adds a message icon only when a normal user is viewing
            // their own profile. The icon is also appended to titleBarViews so updateState can
            // recolour it.
            @Override
            public void addOptionMenus(ViewGroup menuContainer) {
                LinearLayout titleLayout = (LinearLayout)menuContainer;
                titleLayout.removeAllViews();

                if (SaveUserData.getInstance().isNormalUser()) {
                    UserBaseInfo normalBean = SaveUserData.getInstance().getNormalUserInfo(CirclePersonDetailActivity2.this);
                    if (normalBean != null && normalBean.getData() != null) {
                        if (TextUtils.equals(personUid, normalBean.getData().getPK_UID())) {
                            TitleBarOptionMenu1 messageIcon = new TitleBarOptionMenu1(CirclePersonDetailActivity2.this);
                            messageIcon.setIconDrawable(R.mipmap.message_notification_light_icon);
                            messageIcon.setOnParentClickListener(view -> openMessageList(view));
                            titleBarViews.add(messageIcon);
                            titleLayout.addView(messageIcon);
                        }
                    }
                }
            }
        });
    }

    /**
     * Runs after the 300 ms delay, so it checks the event again; it shows the payload's data and
     * clears the event so the dialog appears once.
     */
    private void showActivitySuccessDialog(){
        if (pendingSuccessEvent == null) {
            return;
        }
        openActivitySuccessDialog(pendingSuccessEvent.getPcb().getData());
        pendingSuccessEvent = null;
    }

    @Override
    protected void onRequestSuccess(Object t, String oldRequestUrl) {

    }

    @Override
    protected boolean openEventBus() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personnel_circle2;
    }

    /**
     * The order matters here. Binding comes before any bound view is used. The uid is read before
     * initTitleBar because addOptionMenus compares against it. Views are set up before initData
     * because the request callbacks touch the layout and the header views.
     */
    @Override
    protected void initUi() {
        QMUIStatusBarHelper.translucent(this);
        ButterKnife.bind(this);
        personUid = getIntent().getStringExtra(PK_UID);
        initTitleBar();
        initView();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        checkPendingSuccessPopup();
    }

    /**
     * Reloads the header and resets paging to 0, so the list request fetches page 1 again.
     */
    public void onRefresh(){
        loadPersonDetail(personUid);
        pageIndex = 0;
        loadCircleList();
    }

    /**
     * Only stores the event, replacing any earlier one; checkPendingSuccessPopup shows it on the
     * next resume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCircleActivityEvent(CircleActivitySuccessEvent event){
        pendingSuccessEvent = event;
    }

    /**
     * Removes the first row whose circle id matches; an empty id or an empty list is ignored. The
     * layout is then asked to handle a list that may now be empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCircleBeRemovedEvent(CircleBeRemovedEvent event){
        String pkCid = event.getCid();
        if (TextUtils.isEmpty(pkCid)){
            return;
        }

        List<CircleListItemBean.DataBean.RowsBean> list = adapter.getData();
        if (list.isEmpty()){
            return;
        }

        for (int i = 0; i < list.size(); i++) {
            if (TextUtils.equals(pkCid, list.get(i).getPK_CID())){
                adapter.remove(i);
                break;
            }
        }
        autoLoadMoreLayout.emptyListProcess();
    }

    /**
     * Updates the comment count of the first row with a matching id; no match leaves the list
     * untouched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCircleCommentEvent(CircleCommentEvent event){
        String cid = event.getCid();
        if (adapter.getData().isEmpty()){
            return;
        }
        for (int i = 0; i < adapter.getData().size(); i++) {
            CircleListItemBean.DataBean.RowsBean itemBean = adapter.getData().get(i);
            if (TextUtils.equals(cid, itemBean.getPK_CID())){
                adapter.refreshCommentCountByPosition(i, event.getCommentCount());
                break;
            }
        }
    }

    /**
     * Same lookup as for comments, applying the praise flag and like count to the matching row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCircleLikeEvent(CircleLikeEvent event){
        String cid = event.getCid();
        if (adapter.getData().isEmpty()){
            return;
        }
        for (int i = 0; i < adapter.getData().size(); i++) {
            CircleListItemBean.DataBean.RowsBean itemBean = adapter.getData().get(i);
            if (TextUtils.equals(cid, itemBean.getPK_CID())){
                adapter.refreshLikeCountByPosition(i, event.isPraise(), event.getLikeCount());
                break;
            }
        }
    }

    /**
     * Same lookup, bumping the share count of the matching row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCircleShareSuccess(CircleShareEvent event){
        String cid = event.getCid();
        if (adapter.getData().isEmpty()){
            return;
        }
        for (int i = 0; i < adapter.getData().size(); i++) {
            CircleListItemBean.DataBean.RowsBean itemBean = adapter.getData().get(i);
            if (TextUtils.equals(cid, itemBean.getPK_CID())){
                adapter.refreshShareCountByPosition(i);
                break;
            }
        }
    }
}
