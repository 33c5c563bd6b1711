/*
 * Shows one discussion subject: a header with the subject's title, description and background
 * image, an optional list of hot posts that comes with the header data, and a paged list of
 * related posts. initUi reads the subject id from the intent, starts the header request and the
 * first page request, and builds the related-post adapter. Both lists build their adapters in
 * getBaseQuickAdapter and route child clicks through handleItemChildClick. The EventBus handlers
 * find a post by its PK_CID in each list and refresh its share, comment or like count there.
 * pageIndex is shared by loadMoreAbout, loadCircleList and onLoadDataResult, and a
 * CircleActivitySuccessEvent stays pending until onResume turns it into a dialog.
 */
package cn.telveza.recruit.ui.normal.circle;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.BuglyHelper;
import cn.telveza.recruit.base.ShareFragHelper;
import cn.telveza.recruit.base.constant.AppConstants;
import cn.telveza.recruit.bean.circle.CircleDetailShareSucBean;
import cn.telveza.recruit.bean.circle.CircleListItemBean;
import cn.telveza.recruit.bean.circle.CircleTopSubjectItemBean;
import cn.telveza.recruit.event.CircleActivitySuccessEvent;
import cn.telveza.recruit.event.CircleCommentEvent;
import cn.telveza.recruit.event.CircleLikeEvent;
import cn.telveza.recruit.event.CircleShareEvent;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.share.internal.PlatformType;
import cn.telveza.recruit.share.listener.ShareListenerAdapter;
import cn.telveza.recruit.ui.adapter.DynamicAdapter;
import cn.telveza.recruit.ui.comm.player.VideoPlayerActivity2;
import cn.telveza.recruit.util.EmptyCheckUtil;
import cn.telveza.recruit.util.SystemWrapperUtil;
import cn.telveza.recruit.util.ToastUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 话题详情页
 */
public class CircleHotTopicListActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    /**
     * Intent extra key: launchActivity writes the subject id under it and initUi reads it back.
     */
    public static final String SUBJECT_ID = "subjectId";
    @BindView(R.id.top_tb)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tvTopTitle;
    @BindView(R.id.no_data_ll)
    LinearLayout no_data_ll;
    @BindView(R.id.no_data_click_tv)
    TextView no_data_click_tv;
    @BindView(R.id.subject_tv)
    TextView subjectTv;
    @BindView(R.id.subject_desc_tv)
    TextView subjectDescTv;
    @BindView(R.id.hot_list_rv)
    RecyclerView hotListRv;
    @BindView(R.id.hot_dynamics_ll)
    LinearLayout hotDynamicsLl;
    @BindView(R.id.about_list_rv)
    RecyclerView aboutListRv;
    @BindView(R.id.about_dynamics_ll)
    LinearLayout aboutDynamicsLl;

    @BindView(R.id.circle_top_ll)
    LinearLayout circleTopLl;
    @BindView(R.id.btn_public_circle)
    FrameLayout publishCircleBtn;
    @BindView(R.id.circle_top_content_sv)
    NestedScrollView circleTopContentSv;
    /**
     * Raw subject id from the intent; it is sent with both requests, passed to the publish screen,
     * and shown as the title until the header data arrives.
     */
    private String subjectId;

    /**
     * Created only in bindTopSubject when the header data carries posts, so it can stay null;
     * every handler that touches it checks for null first.
     */
    private DynamicAdapter hotAdapter;
    private DynamicAdapter aboutAdapter;
    /**
     * Backing list of aboutAdapter. It is changed in place and the adapter is notified afterwards,
     * so it must stay the same object.
     */
    private final List<CircleListItemBean.DataBean.RowsBean> aboutList = new ArrayList<>();
    private final List<CircleListItemBean.DataBean.RowsBean> hotList = new ArrayList<>();

    /**
     * One-based number of the related-post page requested last. loadMoreAbout raises it before a
     * request, and a failed later page lowers it again.
     */
    private int pageIndex = 1;
    /**
     * Activity-success event kept until the next onResume can show it; null when nothing is
     * pending.
     */
    private CircleActivitySuccessEvent activitySuccessEvent;

    /**
     * Also used by handleItemChildClick to open another subject page from a post's subject tag.
     */
    public static void launchActivity(Context context, String subjectId) {
        Intent intent = new Intent(context, CircleHotTopicListActivity.class);
        intent.putExtra(SUBJECT_ID, subjectId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_circle_hot_topic;
    }

    @Override
    protected boolean openEventBus() {
        return true;
    }

    @Override
    protected void initUi() {
        // Views must be bound before any line below touches them.
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this);
        toolbar.setNavigationOnClickListener(this::onBackClick);
        subjectId = getIntent().getStringExtra(SUBJECT_ID);
        // Shows the raw id with the sharp-string format until bindTopSubject replaces it with the
        // subject name from the server.
        subjectTv.setText(getString(R.string.sharp_with_string, subjectId));
        // The hot section stays hidden unless the header response has posts.
        hotDynamicsLl.setVisibility(View.GONE);
        view_click();
        // The list callbacks use aboutAdapter, so they rely on initAboutList having run by the
        // time a response arrives.
        loadCircleTop(subjectId);
        loadCircleList(subjectId, pageIndex);
        initAboutList();
    }

    /**
     * Fills the header and the hot list from one response. Everything runs inside a try block, so
     * a missing circle subject raises a NullPointerException that is printed and reported through
     * BuglyHelper instead of closing the screen.
     */
    private void bindTopSubject(CircleTopSubjectItemBean.DataBean bean) {
        try {
            subjectTv.setText(getString(R.string.sharp_with_string, bean.getCircleSubject().getSubject()));
            subjectDescTv.setText(bean.getCircleSubject().getAlbumPageInfo());
            if (!TextUtils.isEmpty(bean.getCircleSubject().getAlbumPageImage())) {
                // Loads into a CustomTarget rather than an ImageView, so the decoded drawable is
                // set as the background of circleTopLl. The disk cache keeps the decoded resource.
                Glide.with(this).load(bean.getCircleSubject().getAlbumPageImage()).error(R.mipmap.personal_circle_top_img).placeholder(R.mipmap.personal_circle_top_img)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        try {
                            circleTopLl.setBackground(resource);
                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });

            } else {
                // Without an image URL the header uses a fixed drawable.
                circleTopLl.setBackgroundResource(R.drawable.subject_top_bg);
            }

            if (bean.getCircleList() != null && !bean.getCircleList().isEmpty()) {
                hotDynamicsLl.setVisibility(View.VISIBLE);
                // Looks up the list inside the hot section by the same id that hotListRv is bound
                // to.
                RecyclerView rv = hotDynamicsLl.findViewById(R.id.hot_list_rv);
                rv.setLayoutManager(new LinearLayoutManager(this));

                // Clearing first makes a repeated header response replace the hot posts instead of
                // adding to them; a fresh adapter is built each time.
                hotList.clear();
                hotList.addAll(bean.getCircleList());
                // Type 317 goes to DynamicAdapter for hot posts, while the related list uses 311.
                hotAdapter = (DynamicAdapter) getBaseQuickAdapter(rv, 317, hotList);
                rv.setAdapter(hotAdapter);
                hotAdapter.setOnItemClickListener(this);
                hotAdapter.setOnItemChildClickListener((adapter, view, position) -> onHotItemChildClick(adapter, view, position));
                // The hot list has no further pages, so load-more does nothing here.
                hotAdapter.setOnLoadMoreListener(() -> {
                }, rv);
                hotAdapter.disableLoadMoreIfNotFullPage();
                // The scroll to the top is posted 200 ms later through the scroll view's queue
                // rather than run at once.
                circleTopContentSv.postDelayed(()->scrollTopContentToTop(),200);
            } else {
                hotDynamicsLl.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            BuglyHelper.postException(e);
        }
    }

    /**
     * Requests one page of related posts, sending the page as a string. A page with rows goes to
     * onLoadDataResult. An empty first page clears the list and shows the no-data block, and an
     * empty later page keeps it hidden. Either way, an empty page ends load-more.
     */
    private void loadCircleList(String subjectId, int page) {
        requestData("NoahCircle/OpenService/V1/Circle/GetSubjectCircleList", RequestMapData.getSubjectCircleList(subjectId, "" + page), CircleListItemBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onFail(int resultCode, String msg, boolean manualProcess) {
                // A toast appears only when manualProcess is false.
                if (!manualProcess) {
                    ToastUtils.showToastShort("获取数据异常");
                }
                // A failed later page steps pageIndex back, so a retry asks for the same page.
                if (page > 1) {
                    pageIndex -= 1;
                    // Only a later page touches load-more state; a failed first page leaves the
                    // adapter and pageIndex as they are.
                    aboutAdapter.loadMoreFail();
                }
            }

            @Override
            public void onSuccess(Object object, String tag) {
                CircleListItemBean circleListItemBean = (CircleListItemBean) object;
                // Any null level or an empty row list counts as an empty page.
                if (circleListItemBean != null && circleListItemBean.getData() != null && circleListItemBean.getData().getRows() != null && !circleListItemBean.getData().getRows().isEmpty()) {
                    setNoDataVisible(false);
                    onLoadDataResult(circleListItemBean.getData().getRows());
                } else {
                    // Example: page 1 empty clears old rows and shows no data; page 3 empty keeps
                    // the rows of pages 1 and 2 on screen.
                    if (page == 1) {
                        aboutList.clear();
                        aboutAdapter.notifyDataSetChanged();
                        setNoDataVisible(true);
                    } else {
                        setNoDataVisible(false);
                    }
                    aboutAdapter.loadMoreEnd();
                }

            }
        });
    }

    /**
     * Fetches the header data with the id under the "Subject" key. Failures are ignored, so the
     * header keeps the id title and the hot section stays hidden.
     */
    private void loadCircleTop(String subjectId) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("Subject", subjectId);
        requestData("NoahCircle/OpenService/V1/Circle/GetCircleTop", map, CircleTopSubjectItemBean.class, false, new RequestApi.HttpCallback() {
            @Override
            public void onFail(int resultCode, String msg, boolean manualProcess) {

            }

            @Override
            public void onSuccess(Object object, String tag) {
                CircleTopSubjectItemBean obj = (CircleTopSubjectItemBean) object;
                // bindTopSubject only runs with non-null data.
                if (obj != null && obj.getData() != null) {
                    bindTopSubject(obj.getData());
                }
            }
        });
    }

    /**
     * Only the publish button gets a listener here; list clicks are set up with each adapter.
     */
    private void view_click() {
        publishCircleBtn.setOnClickListener(this::onPublishClick);
    }

    private void onPublishClick(View view) {
        // Returns early when isFastClick reports true, so a quick second tap does not open a
        // second screen.
        if (SystemWrapperUtil.isFastClick()) {
            return;
        }
        // The publish screen gets the public-circle type and this page's subject id.
        PublishCircleActivity.launchActivity(this, AppConstants.Circle.TYPE_PUBLIC_CIRCLE, subjectId);

    }

    /**
     * Showing makes the click text INVISIBLE, so it still keeps its space, and shows the block;
     * hiding uses GONE, which takes the whole block out of the layout.
     */
    private void setNoDataVisible(boolean isShow) {
        if (isShow) {
            no_data_click_tv.setVisibility(View.INVISIBLE);
            no_data_ll.setVisibility(View.VISIBLE);
        } else {
            no_data_ll.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onRequestSuccess(Object object, String tag) {

    }

    /**
     * Builds a DynamicAdapter for either list with one shared listener that sends comment, like,
     * share, video, header and body clicks to other screens or CircleFragHelper. The RecyclerView
     * gets a fixed size and a cache of 10 item views as a side effect.
     */
    protected BaseQuickAdapter<CircleListItemBean.DataBean.RowsBean, BaseViewHolder> getBaseQuickAdapter(RecyclerView recyclerView, int type, final List<CircleListItemBean.DataBean.RowsBean> dataList) {
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(10);

        return new DynamicAdapter(this, dataList, type, new DynamicAdapter.DynamicAdapterListener<CircleListItemBean.DataBean.RowsBean>() {
            @Override
            public void onCircleComment(CircleListItemBean.DataBean.RowsBean showBean) {

                // Comment clicks open the post detail with request code 311 and the post's PK_CID.
                CircleNormalDetailActivity.launchActivity(CircleHotTopicListActivity.this, 311, showBean.getPK_CID());
            }

            @Override
            public void onTopicClick(int pos) {

            }

            @Override
            public void onCircleLike(int position, CircleListItemBean.DataBean.RowsBean showBean) {
                // Sends the like through CircleFragHelper with the inherited isHr flag. On success
                // the server's state and count are written into both lists by
                // onPraiseCircleComment, instead of being toggled locally.
                CircleFragHelper.getInstance().praiseThisCircle(CircleHotTopicListActivity.this, position, showBean.getPK_CID(), isHr, new CircleFragHelper.PraiseCircleListener() {
                    @Override
                    public void circlePraiseFailed(int code, String msg, String tag, int currentPosition) {

                        // Failures go to the base activity's common error handling.
                        onRequestFail(code, msg, tag);
                    }

                    @Override
                    public void circlePraiseSuc(int currentPosition, Object object) {
                        try {
                            // The cast is inside the try block, so a response of another type is
                            // printed and reported instead of thrown.
                            CircleDetailShareSucBean obj = (CircleDetailShareSucBean) object;
                            if (obj != null) {
                                onPraiseCircleComment(showBean.getPK_CID(), obj.getData());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            BuglyHelper.postException(e);
                        }
                    }
                });
            }

            @Override
            public void onCircleShare(CircleListItemBean.DataBean.RowsBean showBean) {
                CircleFragHelper.getInstance().shareCircleContent(CircleHotTopicListActivity.this, showBean);

            }

            @Override
            public void onMenuClick(int pos) {

            }

            @Override
            public void onVideoClick(String url) {
                VideoPlayerActivity2.launchActivity(CircleHotTopicListActivity.this, url);
            }

            @Override
            public void onClickTopInfo(CircleListItemBean.DataBean.RowsBean showBean) {
                // Opens the profile only when the post has a publisher id.
                if (!TextUtils.isEmpty(showBean.getPublishUserID())) {
                    CircleFragHelper.getInstance().openPersonalOrEnterprisePage(CircleHotTopicListActivity.this, 311, showBean);
                }
            }

            @Override
            public void onClickBodyInfo(CircleListItemBean.DataBean.RowsBean showBean) {
                // Body clicks open the detail screen that matches the post's circle type.
                CircleFragHelper.getInstance().openCircleDetail(CircleHotTopicListActivity.this, showBean.getCircleType(), showBean.getPK_CID());
            }
        }, false);
    }

    /**
     * The adapter argument is ignored; the field aboutAdapter and its backing list are passed on,
     * so positions index aboutList.
     */
    private void onAboutItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        handleItemChildClick(aboutAdapter, aboutList, view, position);
    }

    /**
     * Dispatches a child click by view id. The adapter and the list passed in belong together, so
     * a position picks the same row in both. Ids that match no branch do nothing.
     */
    private void handleItemChildClick(BaseQuickAdapter<CircleListItemBean.DataBean.RowsBean, BaseViewHolder> adapter, List<CircleListItemBean.DataBean.RowsBean> list, View view, int position) {
        if (view.getId() == R.id.ll_like) {
            // The like is sent first, and the row is toggled locally only after the helper reports
            // success.
            praiseCircleCommentReq(adapter, position);
        } else if (view.getId() == R.id.item_tv_content) {
            CirclePersonDetailActivity2.launchActivity(this, -1, list.get(position).getPublishUserID());
        } else if (view.getId() == R.id.item_tv_subject) {
            // Opens a new subject page for the first subject of the post.
            launchActivity(this, list.get(position).getSubject().get(0));
        } else if (view.getId() == R.id.ll_share) {
            // Sharing needs a non-empty description; otherwise a data-error toast is shown.
            if (list != null && list.get(position) != null && list.get(position).getDescription() != null && !list.get(position).getDescription().isEmpty()) {
                CircleListItemBean.DataBean.RowsBean showBean = list.get(position);
                String url = "";
                try {
                    // The first media URL becomes the share image. A post with no media throws
                    // here, and the catch leaves url as an empty string.
                    url = showBean.getMedia().get(0).getMediaUrl();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ShareFragHelper.getInstance().circleContentShare(this, showBean.getPK_CID(), showBean.getDescription(), "", url, new ShareListenerAdapter() {
                    @Override
                    public void onShareComplete(PlatformType platformType) {
                        // After a completed share the post is re-read from the list, recorded, and
                        // broadcast. This activity also receives the CircleShareEvent and raises
                        // the share count in onCircleShareSuccess.
                        recordRefresh(list.get(position).getPK_CID());
                        EventBus.getDefault().post(new CircleShareEvent(list.get(position).getPK_CID()));
                    }

                    @Override
                    public void onShareCancel(PlatformType platformType) {
                    }

                    @Override
                    public void onShareError(PlatformType platformType, String errMsg) {
                    }
                });
            } else {
                ToastUtils.showToastShort("分享数据异常");

            }
        } else if (view.getId() == R.id.ll_comment) {
            // The lambda opens the comment detail with the post id; a true result from
            // emptyStringCheck shows the error toast.
            if (EmptyCheckUtil.emptyStringCheck(list.get(position).getPK_CID(), cid -> openCommentDetail(list, position, cid))) {
                ToastUtils.showToastShort("数据错误，请退出重试！");
            }
        } else if (view.getId() == R.id.rl_dyItem) {
            // A tap on the whole item opens the detail screen that matches the post's circle type.
            CircleFragHelper.getInstance().openCircleDetail(this, list.get(position).getCircleType(), list.get(position).getPK_CID());
        } else if (view.getId() == R.id.item_iv_avatar || view.getId() == R.id.ll_user_info) {
            CircleListItemBean.DataBean.RowsBean showBean = list.get(position);
            // Profiles open only for circle type 1 with anonymous status 0. Publish type 3 opens
            // the company page, 2 opens the person page, and any other type does nothing.
            if (showBean != null) {
                //不是匿名发布
                if (showBean.getCircleType() == 1 && showBean.getAnonymousStatus() == 0) {
                    //公司
                    if (showBean.getPublishType() == 3) {
                        CircleCompanyDetailActivity.launchActivity(this, showBean.getPublishUserID());
                    }
                    //个人
                    else if (showBean.getPublishType() == 2) {
                        CirclePersonDetailActivity2.launchActivity(this, -1, list.get(position).getPublishUserID());
                    }
                }
            }
        }
    }

    /**
     * Sets up the related list once: a vertical layout, and change animations turned off, so
     * in-place count refreshes redraw the row without the change animation. It then builds the
     * type 311 adapter over aboutList and wires clicks and load-more.
     */
    private void initAboutList() {
        aboutListRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        aboutListRv.setHasFixedSize(true);

        if (aboutListRv.getItemAnimator() != null) {
            ((SimpleItemAnimator) aboutListRv.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        aboutAdapter = (DynamicAdapter) getBaseQuickAdapter(aboutListRv, 311, aboutList);
        aboutListRv.setAdapter(aboutAdapter);

        aboutAdapter.setOnItemClickListener(this);
        aboutAdapter.setOnItemChildClickListener((adapter, view, position) -> onAboutItemChildClick(adapter, view, position));
        aboutAdapter.setOnLoadMoreListener(this::loadMoreAbout, aboutListRv);
        // When the first rows do not fill the screen, load-more is not offered.
        aboutAdapter.disableLoadMoreIfNotFullPage();
    }

    /**
     * Asks for the next page only when the rows loaded so far fill whole pages. Example: with 2 ×
     * PAGE_COUNT rows, pageIndex goes from 2 to 3 and page 3 is requested; with one row more,
     * load-more ends.
     */
    private void loadMoreAbout() {
        if (isFullPage(aboutList.size())) {
            // The pre-increment stores the new page number and sends that same number.
            loadCircleList(subjectId, ++pageIndex);
        } else {
            aboutAdapter.loadMoreEnd();
        }
    }

    /**
     * Zero also gives a remainder of 0, so an empty list counts as full.
     */
    private boolean isFullPage(int size) {
        return size % AppConstants.PAGE_COUNT == 0;
    }

    /**
     * Merges one page into aboutList. Page 1 replaces the content and is handed over with
     * setNewData; a later page is appended and reported as a ranged insert. From loadCircleList it
     * only receives non-empty rows, so it takes the loadMoreComplete branch there.
     */
    protected void onLoadDataResult(List<CircleListItemBean.DataBean.RowsBean> data) {
        if (pageIndex == 1) {
            aboutList.clear();
            aboutAdapter.notifyDataSetChanged();
        }
        if (data.isEmpty()) {
            aboutAdapter.loadMoreEnd();
        } else {
            aboutAdapter.loadMoreComplete();
        }

        // The current size is read before appending, because it is where the new block starts.
        int curSize = aboutList != null ? aboutList.size() : 0;
        int addSize = data.size();
        if (aboutList != null) {
            aboutList.addAll(data);
        }

        // Example for a later page: with 20 rows shown, one header and 10 new rows, the insert is
        // reported at adapter position 21 with a count of 10.
        if (pageIndex == 1) {
            aboutAdapter.setNewData(aboutList);
        } else {
            // The appended block is reported as inserted after the rows already shown.
            aboutAdapter.notifyItemRangeInserted(curSize + aboutAdapter.getHeaderLayoutCount(), addSize);
        }
    }


    /**
     * 点赞 or 取消点赞
     *
     * @param position
     */
    public void praiseCircleComment(BaseQuickAdapter<CircleListItemBean.DataBean.RowsBean, BaseViewHolder> adapter, int position) {
        // Flips the row's like state and count in place. Example: liked with 5 becomes not liked
        // with 4, and not liked with 5 becomes liked with 6. Only the position passed in is
        // refreshed.
        CircleListItemBean.DataBean.RowsBean row = adapter.getData().get(position);
        if (row.isIsPraise()) {
            row.setIsPraise(false);
            row.setPraiseNumber(row.getPraiseNumber() - 1);

        } else {
            row.setIsPraise(true);
            row.setPraiseNumber(row.getPraiseNumber() + 1);
        }

        adapter.refreshNotifyItemChanged(position);
    }


    /**
     * 点赞请求
     * position 点赞位置
     */
    public void praiseCircleCommentReq(BaseQuickAdapter<CircleListItemBean.DataBean.RowsBean, BaseViewHolder> adapter, int position) {
        // Sends the like for the row at the position. On success the helper's position is handed
        // to praiseCircleComment for the local toggle; on failure only the loading view is hidden.
        CircleFragHelper.getInstance().praiseThisCircle(this, position, adapter.getData().get(position).getPK_CID(), isHr, new CircleFragHelper.PraiseCircleListener() {
            @Override
            public void circlePraiseFailed(int code, String msg, String tag, int currentPosition) {
                hideLoadingView();
            }

            @Override
            public void circlePraiseSuc(int currentPosition, Object object) {
                praiseCircleComment(adapter, currentPosition);
            }
        });
    }

    /**
     * Writes the server's like state and count into the first row with a matching PK_CID in each
     * list, so a post shown in both lists stays consistent. Nothing happens for an empty id or a
     * null data bean.
     */
    public void onPraiseCircleComment(String pkCid, CircleDetailShareSucBean.DataBean dataBean) {
        if (!TextUtils.isEmpty(pkCid) && dataBean != null) {
            if (hotAdapter != null && !hotAdapter.getData().isEmpty()) {
                for (int i = 0; i < hotAdapter.getData().size(); i++) {
                    if (TextUtils.equals(pkCid, hotAdapter.getData().get(i).getPK_CID())) {
                        hotAdapter.getData().get(i).setPraise(dataBean.isPraise());
                        hotAdapter.getData().get(i).setPraiseNumber(dataBean.getNumber());
                        hotAdapter.refreshNotifyItemChanged(i);
                        // break leaves only the hot loop, so the related list is still searched.
                        break;
                    }
                }
            }

            if (aboutAdapter != null && !aboutAdapter.getData().isEmpty()) {
                for (int j = 0; j < aboutAdapter.getData().size(); j++) {
                    if (TextUtils.equals(pkCid, aboutAdapter.getData().get(j).getPK_CID())) {
                        aboutAdapter.getData().get(j).setPraise(dataBean.isPraise());
                        aboutAdapter.getData().get(j).setPraiseNumber(dataBean.getNumber());
                        aboutAdapter.refreshNotifyItemChanged(j);
                        return;
                    }
                }
            }
        }
    }

    private void onHotItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        handleItemChildClick(hotAdapter, hotList, view, position);
    }

    /**
     * Opens the post detail with request code 301 and the PK_CID of the row at pos.
     */
    private void openCommentDetail(List list, int pos, String puid) {
        CircleNormalDetailActivity.launchActivity(this, 301, ((CircleListItemBean.DataBean.RowsBean) list.get(pos)).getPK_CID());
    }

    /**
     * Item clicks do nothing; navigation runs through child clicks and the adapter listener.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    private void onBackClick(View view) {
        finish();
    }





    /**
     * Runs on the main thread for share events from any screen, including the one this activity
     * posts after its own shares. Only the first row with the matching id in each list gets a
     * higher share count.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCircleShareSuccess(CircleShareEvent event) {
        String cid = event.getCid();
        if (hotAdapter != null && !hotAdapter.getData().isEmpty()) {
            for (int i = 0; i < hotAdapter.getData().size(); i++) {
                if (TextUtils.equals(cid, hotAdapter.getData().get(i).getPK_CID())) {

                    hotAdapter.refreshShareCountByPosition(i);
                    break;
                }
            }
        }

        if (aboutAdapter != null && !aboutAdapter.getData().isEmpty()) {
            for (int j = 0; j < aboutAdapter.getData().size(); j++) {
                if (TextUtils.equals(cid, aboutAdapter.getData().get(j).getPK_CID())) {

                    aboutAdapter.refreshShareCountByPosition(j);
                    return;
                }
            }
        }
    }

    /**
     * Comment events carry the new count, which is set on the first matching row in each list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCircleCommentEvent(CircleCommentEvent event) {
        String cid = event.getCid();
        if (hotAdapter != null && !hotAdapter.getData().isEmpty()) {
            for (int i = 0; i < hotAdapter.getData().size(); i++) {
                if (TextUtils.equals(cid, hotAdapter.getData().get(i).getPK_CID())) {

                    hotAdapter.refreshCommentCountByPosition(i, event.getCommentCount());
                    break;
                }
            }
        }

        if (aboutAdapter != null && !aboutAdapter.getData().isEmpty()) {
            for (int j = 0; j < aboutAdapter.getData().size(); j++) {
                if (TextUtils.equals(cid, aboutAdapter.getData().get(j).getPK_CID())) {

                    aboutAdapter.refreshCommentCountByPosition(j, event.getCommentCount());
                    return;
                }
            }
        }
    }

    /**
     * Like events carry both the state and the count, so the rows show what the sender reported
     * instead of toggling.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCircleLikeEvent(CircleLikeEvent event) {
        String cid = event.getCid();
        if (hotAdapter != null && !hotAdapter.getData().isEmpty()) {
            for (int i = 0; i < hotAdapter.getData().size(); i++) {
                if (TextUtils.equals(cid, hotAdapter.getData().get(i).getPK_CID())) {

                    hotAdapter.refreshLikeCountByPosition(i, event.isPraise(), event.getLikeCount());
                    break;
                }
            }
        }

        if (aboutAdapter != null && !aboutAdapter.getData().isEmpty()) {
            for (int j = 0; j < aboutAdapter.getData().size(); j++) {
                if (TextUtils.equals(cid, aboutAdapter.getData().get(j).getPK_CID())) {

                    aboutAdapter.refreshLikeCountByPosition(j, event.isPraise(), event.getLikeCount());
                    return;
                }
            }
        }
    }

    private void showActivitySuccessDialog() {
        // The pending event is cleared after the dialog opens, so a later resume does not show it
        // again, and a second delayed task finds nothing to show.
        if (activitySuccessEvent == null) {
            return;
        }
        // showPendingActivityDialog checked getPcb() before posting this call.
        openActivitySuccessDialog(activitySuccessEvent.getPcb().getData());
        activitySuccessEvent = null;
    }

    /**
     * Only stores the event. A newer event replaces one still waiting, and the dialog appears on
     * the next resume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCircleActivityEvent(CircleActivitySuccessEvent event) {
        this.activitySuccessEvent = event;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume tries to show a pending activity dialog.
        showPendingActivityDialog();
    }

    /**
     * Spends one show from popCount and posts the dialog 300 ms later on the decor view. Example:
     * popCount 1 becomes 0 and one dialog is posted, and showing it clears the event; popCount 0
     * or a missing pcb drops the event without a dialog.
     */
    private void showPendingActivityDialog() {
        if (activitySuccessEvent != null && activitySuccessEvent.getPcb() != null) {
            if (activitySuccessEvent.getPopCount() > 0) {
                activitySuccessEvent.setPopCount(activitySuccessEvent.getPopCount() - 1);
                getWindow().getDecorView().postDelayed(this::showActivitySuccessDialog, 300);
            } else {
                activitySuccessEvent = null;
            }
        } else {
            activitySuccessEvent = null;
        }
    }
    /**
     * Posted from bindTopSubject to bring the header back into view after the hot list is filled.
     */
    private void scrollTopContentToTop(){
        circleTopContentSv.smoothScrollTo(0,0);
    }

}
