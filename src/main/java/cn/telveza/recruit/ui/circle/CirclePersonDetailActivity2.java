/*
 * Shows one user's circle profile: a header card with name, company, position and avatar, and
 * below it a paged list of that user's posts. initUi binds the views and reads the user id from
 * the launch intent. It then sends a profile request and a first-page list request, and
 * onRequestSuccess routes each reply by its request key to bindPersonInfo or onLoadDataResult.
 * pageIndex is shared by refresh, load-more and the result handler, and dataList is the same list
 * the adapter renders, so each change to it is followed by an adapter notification. EventBus
 * handlers keep like and share state in step with other screens and queue an activity-success
 * dialog that onResume shows.
 */
package cn.telveza.recruit.ui.circle;

import android.animation.ArgbEvaluator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.telveza.recruit.R;
import cn.telveza.recruit.adapter.DynamicAdapter;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.BaseListFragment;
import cn.telveza.recruit.base.constant.AppConstants;
import cn.telveza.recruit.base.ShareFragHelper;
import cn.telveza.recruit.bean.circle.CircleListItemBean;
import cn.telveza.recruit.event.CircleActivitySuccessEvent;
import cn.telveza.recruit.event.CircleLikeEvent;
import cn.telveza.recruit.event.CircleShareEvent;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.SafeSwipeMenuRecyclerView;
import cn.telveza.recruit.ui.circle.me.CircleMineMsgListActivity;
import cn.telveza.recruit.ui.circle.view.CirclePersonalDetailView;
import cn.telveza.recruit.util.Glide.GlideTools;
import cn.telveza.recruit.util.SystemWrapperUtil;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.viewslib.view.scrollview.ListenedScrollView;
import cn.telveza.recruit.wigt.TitleBarOptionMenu1;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CirclePersonDetailActivity2 extends BaseActivity implements CirclePersonalDetailView
		, BaseQuickAdapter.OnItemClickListener
		, BaseQuickAdapter.OnItemChildClickListener
		, SwipeRefreshLayout.OnRefreshListener
		, BaseQuickAdapter.RequestLoadMoreListener {

	/**
	 * Intent extra key carrying the user id whose profile and posts are shown; both launchActivity
	 * overloads write it and initUi reads it.
	 */
	public static final String PK_UID = "PK_UID";
	@BindView(R.id.tv_toolbar_title)
	TextView tv_toolbar_title;
	@BindView(R.id.personal_circle_top_cv)
	CardView personal_circle_top_cv;
	@BindView(R.id.transparent_tool_bar)
	LinearLayout transparent_tool_bar;
	@BindView(R.id.content_swipe_layout)
	SwipeRefreshLayout content_swipe_layout;
	@BindView(R.id.content_scroll_view)
	ListenedScrollView content_scroll_view;
	@BindView(R.id.circle_list_rv)
	SafeSwipeMenuRecyclerView circle_list_rv;
	@BindView(R.id.tv_zhiwei)
	TextView tvZhiwei;
	@BindView(R.id.tv_company)
	TextView tvCompany;
	@BindView(R.id.tv_nikeName)
	TextView tvNikeName;
	@BindView(R.id.iv_back)
	ImageView iv_back;
	@BindView(R.id.back_fl)
	RelativeLayout back_fl;
	@BindView(R.id.title_bar_space_view)
	View title_bar_space_view;

	@BindView(R.id.no_data_click_tv)
	TextView no_data_click_tv;

	@BindView(R.id.no_data_layout)
	LinearLayout no_data_layout;

	@BindView(R.id.iv_avatar)
	CircleImageView ivAvatar;

	/**
	 * User id from the launch intent; passed unchanged to the profile request and every list
	 * request.
	 */
	private String uid;
	@BindView(R.id.right_container_ll)
	LinearLayout right_container_ll;

	/**
	 * Rebuilds the toolbar's right side with a single notification icon; clearing first keeps
	 * repeated calls from stacking icons. Taps inside the fast-click window are dropped, others
	 * open the message list with request code 0.
	 */
	private void initRightMenu() {
		right_container_ll.removeAllViews();
		TitleBarOptionMenu1 optionMenu1 = new TitleBarOptionMenu1(this);
		optionMenu1.setIconDrawable(R.mipmap.circle_notification_icon);
		optionMenu1.setOnIconClickListener(v -> {
			if (SystemWrapperUtil.isFastClick()) {
				return;
			}
			CircleMineMsgListActivity.launchActivity(this, 0);
		});

		right_container_ll.addView(optionMenu1);
	}


	@Override
	protected boolean openEventBus() {
		return true;
	}

	/**
	 * Backing list for the adapter, which is built on this same instance, so rows added or removed
	 * here are what the list shows once the adapter is notified.
	 */
	protected List<CircleListItemBean.DataBean.RowsBean> dataList = new ArrayList<>();
	/**
	 * Supplies swipe-menu items and handles their clicks; stays null unless setItemSwipeListener
	 * is called, and while null the swipe callbacks below do nothing.
	 */
	private BaseListFragment.ItemSwipeListener itemSwipeListener;
	/**
	 * Built during instance construction, sharing dataList with this activity.
	 */
	private final DynamicAdapter adapter = new DynamicAdapter(this, dataList, AppConstants.Circle.CIRCLE_DATA_TYPE_PERSON, new CirclePersonVideoClickListener(this), true);
	/**
	 * Last activity-success event received from the bus, held until onResume can show its dialog.
	 */
	private CircleActivitySuccessEvent pendingActivityEvent;

	/**
	 * Shows the held event's dialog once and forgets it. An event without payload, or whose pop
	 * count is already zero, is dropped without a dialog. The count is decremented on the event
	 * object itself before the dialog is posted.
	 */
	private void showPendingActivityDialog() {
		if (pendingActivityEvent != null) {
			if (pendingActivityEvent.getPcb() != null) {
				if (pendingActivityEvent.getPopCount() > 0) {
					pendingActivityEvent.setPopCount(pendingActivityEvent.getPopCount() - 1);
					// Captured in a local so the callback, run 300 ms later, opens the dialog for
					// this event's payload.
					final CircleActivitySuccessEvent event = pendingActivityEvent;
					getWindow().getDecorView().postDelayed(() -> {
						openActivitySuccessDialog(event.getPcb().getData());
						pendingActivityEvent = null;
					}, 300);
				} else {
					pendingActivityEvent = null;
				}
			} else {
				pendingActivityEvent = null;
			}
		}
	}

	/**
	 * Asks for the profile and the first list page; pageIndex is still 0 here, so pageIndex + 1 is
	 * 1.
	 */
	private void initData() {
		requestPersonHome(uid);
		requestCircleList(uid, (pageIndex + 1));
	}


	/**
	 * Number of list pages loaded so far: 0 before the first reply, reset to 0 by pull-to-refresh,
	 * and bumped only when a list request succeeds, so a failed load-more asks for the same page
	 * again.
	 */
	private int pageIndex;
	private final ArgbEvaluator argbEvaluator = new ArgbEvaluator();
	/**
	 * Back arrows that updateTitleBarAlpha swaps between for the scrolled and unscrolled states.
	 */
	private Drawable scrolledBackIcon;
	private Drawable transparentBackIcon;

	/**
	 * Wires the list, swipe menus, pull-to-refresh, load-more and the scroll-driven title bar; the
	 * adapter listeners route row and child taps to this activity's onItemClick and
	 * onItemChildClick.
	 */
	private void initView() {
		scrolledBackIcon = ResourcesCompat.getDrawable(getResources(), R.drawable.icon_back_black, null);
		transparentBackIcon = ResourcesCompat.getDrawable(getResources(), R.drawable.icon_back_black, null);

		back_fl.setOnClickListener(view -> finish());


		circle_list_rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
		circle_list_rv.setHasFixedSize(true);
		circle_list_rv.setItemViewCacheSize(10);

		circle_list_rv.setAdapter(adapter);
		SimpleItemAnimator itemAnimator = (SimpleItemAnimator) circle_list_rv.getItemAnimator();
		if (itemAnimator != null) {
			// Turning off change animations keeps a single refreshed row, as after a like or
			// share, from flashing.
			itemAnimator.setSupportsChangeAnimations(false);
		}

		circle_list_rv.setSwipeMenuCreator((leftMenu, rightMenu, position) -> {
			if (null != itemSwipeListener) {
				itemSwipeListener.addRightMenu(rightMenu);
			}
		});


		circle_list_rv.setSwipeMenuItemClickListener(menuBridge -> {
			if (SystemWrapperUtil.isFastClick()) {
				return;
			}
			menuBridge.closeMenu();
			if (null != itemSwipeListener) {
				itemSwipeListener.onItemClick(menuBridge.getPosition(), menuBridge.getAdapterPosition());
			}
		});
		// A position equal to dataList.size() lies past the last data row, so it is not forwarded
		// to the item listener.
		circle_list_rv.setSwipeItemClickListener((itemView, position) -> {
			BaseQuickAdapter.OnItemClickListener itemClickListener = adapter.getOnItemClickListener();
			if (null != itemClickListener) {
				if (position == dataList.size()) {
					return;
				}
				itemClickListener.onItemClick(adapter, itemView, position);
			}
		});

		content_swipe_layout.setOnRefreshListener(this);
		adapter.setOnItemClickListener(this);
		adapter.setOnItemChildClickListener(this);
		adapter.setOnLoadMoreListener(this, circle_list_rv);
		// Keeps load-more from firing while the loaded rows do not fill the screen.
		adapter.disableLoadMoreIfNotFullPage();
		circle_list_rv.setAdapter(adapter);

		// Every scroll of the outer scroll view recolours the title bar.
		content_scroll_view.setOnScrollChanged(this::updateTitleBarAlpha);
	}


	/**
	 * Opens this screen for the given user; the result returns to the activity under requestCode,
	 * which the annotation limits to 0 through Short.MAX_VALUE.
	 */
	public static void launchActivity(Activity activity, @IntRange(from = 0, to = Short.MAX_VALUE) int requestCode, String uid) {
		Intent intent = new Intent(activity, CirclePersonDetailActivity2.class);
		intent.putExtra(PK_UID, uid);
		activity.startActivityForResult(intent, requestCode);
	}

	/**
	 * Same as the Activity variant, but started through the fragment, so the fragment receives the
	 * result.
	 */
	public static void launchActivity(Fragment fragment, @IntRange(from = 0, to = Short.MAX_VALUE) int requestCode, String uid) {
		Intent intent = new Intent(fragment.getActivity(), CirclePersonDetailActivity2.class);
		intent.putExtra(PK_UID, uid);
		fragment.startActivityForResult(intent, requestCode);
	}


	/**
	 * Merges one page of rows into the list. It runs after pageIndex has been incremented, so
	 * pageIndex 1 means a first load or a refresh: the old rows are cleared and the list replaced.
	 * Any other page is appended and only the new range is announced. Returns without effect once
	 * the views are unbound or when rows is null.
	 */
	private void onLoadDataResult(List<CircleListItemBean.DataBean.RowsBean> rows) {

		if (content_swipe_layout == null || rows == null) {
			return;
		}
		setSwipeRefreshing(false);

		// if it's loading first page data then clear previous data
		if (pageIndex == 1) {
			this.dataList.clear();
			adapter.notifyDataSetChanged();
		}
		// An empty page tells the adapter there is nothing more to load; otherwise the load-more
		// spinner ends and another load is allowed.
		if (rows.isEmpty()) {
			adapter.loadMoreEnd();
		} else {
			adapter.loadMoreComplete();
		}
		//刷新数据

		int old = 0;
		// old is read before addAll, so it marks where the new rows begin.
		if (dataList != null) {
			old = dataList.size();
		}
		int newSize = rows.size();
		if (dataList != null) {
			dataList.addAll(rows);
		}
		// Page 1 hands the whole list to the adapter; later pages notify from old plus the header
		// count, so with one header, old 10 and newSize 10 notify positions 11 through 20.
		if (pageIndex == 1) {
			adapter.setNewData(dataList);
		} else {
			// Starts at the old end. For example, old 10 and newSize 10 inserts
			// positions 10 through 19.
			adapter.notifyItemRangeInserted(old + adapter.getHeaderLayoutCount(), newSize);
		}

	}


	/**
	 * Part of the detail view contract; this screen shows no loading state for it.
	 */
	@Override
	public void loadingCircleDetail() {
	}


	@Override
	protected void onResume() {
		super.onResume();
		// Shows any activity-success dialog queued by the bus while the screen was in the
		// background.
		showPendingActivityDialog();
	}

	/**
	 * Toggles the like on one row locally and redraws only that row; for example, a liked row with
	 * 5 likes becomes unliked with 4. Throws if position is outside dataList.
	 */
	final void praiseCircleComment(int position) {
		if (dataList.get(position).isIsPraise()) {
			dataList.get(position).setIsPraise(false);
			dataList.get(position).setPraiseNumber(dataList.get(position).getPraiseNumber() - 1);
		} else {
			dataList.get(position).setIsPraise(true);
			dataList.get(position).setPraiseNumber(dataList.get(position).getPraiseNumber() + 1);
		}
		adapter.refreshNotifyItemChanged(position);
	}


	/**
	 * Hands a non-empty page to onLoadDataResult; a reply with no data or no rows is ignored here.
	 */
	public void getCircleListSuccess(CircleListItemBean circleListItemBean) {
		if (circleListItemBean.getData() == null) {
			return;
		}
		if (circleListItemBean.getData().getRows() == null || circleListItemBean.getData().getRows().isEmpty()) {
			return;
		}

		onLoadDataResult(circleListItemBean.getData().getRows());
	}

	/**
	 * Order matters: views must be bound before any method touches them, and uid must be read
	 * before initData sends it.
	 */
	@Override
	protected void initUi() {
		QMUIStatusBarHelper.translucent(this);

		ButterKnife.bind(this);
		uid = getIntent().getStringExtra(PK_UID);

		initRightMenu();
		initView();
		initData();
	}

	/**
	 * Treats a whole number of pages as possibly having more. With a page size of 10, 20 loaded
	 * rows asks for the next page while 23 ends the list; 0 rows also counts as a whole number.
	 */
	protected boolean isHasNextPage(int size) {
		return size % AppConstants.PAGE_COUNT == 0;
	}

	/**
	 * Only stores the event and leaves the dialog to onResume; a newer event replaces an older one
	 * not yet shown.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onCircleActivityEvent(CircleActivitySuccessEvent event) {
		pendingActivityEvent = event;
	}

	/**
	 * Applies a like made elsewhere to the first row with the same post id. Likes on comments
	 * (comment flag set) are ignored, and an empty list or no match changes nothing.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onCircleLikeSuccess(CircleLikeEvent event) {
		String cid = event.getCid();
		if (dataList == null || dataList.isEmpty() || event.isCommentFlag()) {
			return;
		}
		for (int i = 0; i < dataList.size(); i++) {
			if (TextUtils.equals(cid, dataList.get(i).getPK_CID())) {
				adapter.refreshLikePosition(i, event.isPraise(), event.getLikeCount());
				break;
			}
		}
	}

	/**
	 * Redraws the first row whose post id matches a share made elsewhere; nothing happens when the
	 * list is empty or no row matches.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onCircleShareSuccess(CircleShareEvent event) {
		String cid = event.getCid();
		if (dataList == null || dataList.isEmpty()) {
			return;
		}
		for (int i = 0; i < dataList.size(); i++) {
			if (TextUtils.equals(cid, dataList.get(i).getPK_CID())) {
				adapter.refreshPosition(i);
				break;
			}
		}
	}

	@Override
	public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

	}

	/**
	 * Routes taps on a row's child views by view id: like sends a request, subject opens the topic
	 * list for the first subject, and share opens the share panel. Comment and the row body open
	 * the post detail.
	 */
	@Override
	public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

		if (view.getId() == R.id.ll_like) {
			praiseCircleCommentReq(position);
		} else if (view.getId() == R.id.item_tv_subject) {//热门话题
			CircleHotTopicListActivity.launchActivity(this, dataList.get(position).getSubject().get(0));
		} else if (view.getId() == R.id.ll_share) {

			CircleListItemBean.DataBean.RowsBean rowsBean = dataList.get(position);
			// Sharing needs a non-empty description; the cover stays an empty string when reading
			// the first media item fails, because any exception there is caught.
			if (rowsBean != null && rowsBean.getDescription() != null && !rowsBean.getDescription().isEmpty()) {
				String coverImage = "";
				try {
					coverImage = rowsBean.getMedia().get(0).getMediaUrl();
				} catch (Exception e) {
					e.printStackTrace();
				}
				CircleShareListener listener = new CircleShareListener(this, rowsBean, position);
				ShareFragHelper.getInstance().circleContentShare(this, rowsBean.getPK_CID(), rowsBean.getDescription(), "", coverImage, listener);
			} else {
				ToastUtils.showToastShort("分享数据异常");
			}

		} else if (view.getId() == R.id.ll_comment) {
			CircleNormalDetailActivity.launchActivity(this, 0, dataList.get(position).getPK_CID());
		} else if (view.getId() == R.id.rl_dyItem) {
			CircleFragHelper.getInstance().openCircleDetail(this, dataList.get(position));
		}
	}

	@Override
	public void onLoadMoreRequested() {
		// Requests the next page when the row count is a whole number of pages, otherwise marks
		// the list finished.
		if (isHasNextPage(dataList.size())) {
			requestCircleList(uid, pageIndex + 1);
		} else {
			adapter.loadMoreEnd();
		}
	}

	@Override
	public void onRefresh() {
		// Resetting to 0 makes the reply count as page 1, so it replaces the current rows.
		pageIndex = 0;
		requestCircleList(uid, pageIndex + 1);
	}

	@Override
	protected void onRequestFail(String errString, String url) {
		super.onRequestFail(errString, url);
		setSwipeRefreshing(false);
		if ("https://openapi.recruit.example/CircleApi/OpenService/V1/Circle/GetUserCircleList".equals(url)) {
			adapter.loadMoreFail();
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_personnel_circle2;
	}

	@Override
	protected void onRequestSuccess(Object data, String interfaceKey) {
		// Replies arriving while the activity is finishing are dropped; the rest are dispatched on
		// the request key.
		if (isFinishing()) {
			return;
		}
		hideLoadingView();
		setSwipeRefreshing(false);
		switch (interfaceKey) {
			case "https://openapi.recruit.example/CircleApi/OpenService/V1/Circle/GetUserCircleList":
				// Incremented before the rows are examined, so an empty reply also advances the
				// page count.
				pageIndex++;
				CircleListItemBean circleListItemBean = (CircleListItemBean) data;
				if (circleListItemBean != null && circleListItemBean.getData() != null &&
						circleListItemBean.getData().getRows() != null && !circleListItemBean.getData().getRows().isEmpty()) {
					toggleNoDataView(false);
					getCircleListSuccess(circleListItemBean);
				} else {
					// With an empty reply, existing rows just end paging; with no rows at all, the
					// empty-state view is shown.
					if (dataList != null && !dataList.isEmpty()) {
						adapter.loadMoreEnd();
					} else {
						toggleNoDataView(true);
					}
				}
				break;
			case "https://openapi.recruit.example/CircleApi/OpenService/V1/Circle/GetUserCircleHome":
				// Kept in a field so updateTitleBarAlpha can show the person's name once the page
				// is scrolled.
				personDetail = (CirclePersonDetailBean) data;
				if (personDetail != null && personDetail.getData() != null) {
					bindPersonInfo(CirclePersonDetailActivity2.this, personDetail.getData());
				}
				break;
		}

	}

	/**
	 * Fades the title bar over the first 100 px of scroll: at scrollY 50 the fraction is 0.5 and
	 * the colour is about half-opaque white. Past 100 it is solid white, shows the person's name
	 * and puts the status bar in light mode. Only scrollY is used.
	 */
	private void updateTitleBarAlpha(int scrollX, int scrollY, int oldX, int oldY) {
		if (scrollY > 100) {
			transparent_tool_bar.setBackgroundColor(0xFFFFFFFF);
			if (personDetail != null && personDetail.getData() != null) {
				tv_toolbar_title.setText(personDetail.getData().getName());
			}
			iv_back.setImageDrawable(scrolledBackIcon);
			QMUIStatusBarHelper.setStatusBarLightMode(this);
		} else {
			float progress = scrollY / 100.0f;
			transparent_tool_bar.setBackgroundColor((int) argbEvaluator.evaluate(progress, 0x00000000, 0xFFFFFFFF));
			tv_toolbar_title.setText("");
			iv_back.setImageDrawable(transparentBackIcon);
			QMUIStatusBarHelper.setStatusBarDarkMode(this);
		}
	}

	public void praiseCircleCommentReq(int position) {
		// Sends the like request for one row's post through the shared helper; the row itself is
		// not changed here.
		CircleFragHelper.getInstance().praiseThisCircle(this, position, dataList.get(position).getPK_CID(), isHr, new CirclePersonPraiseListener(this));
	}

	protected void setItemSwipeListener(BaseListFragment.ItemSwipeListener itemSwipeListener) {
		this.itemSwipeListener = itemSwipeListener;
	}

	public void toggleNoDataView(final boolean showFlag) {
		no_data_layout.setVisibility(showFlag ? View.VISIBLE : View.GONE);
		// The retry text inside the empty view stays invisible whichever way the layout is
		// toggled.
		no_data_click_tv.setVisibility(View.INVISIBLE);
	}

	private void setSwipeRefreshing(boolean set) {
		content_swipe_layout.setRefreshing(set);
	}

	/**
	 * Last profile reply; null until the profile request succeeds.
	 */
	private CirclePersonDetailBean personDetail;

	/**
	 * 获取个人圈详情
	 *
	 * @param uid
	 */
	private void requestPersonHome(String uid) {
		Map<String, Object> params = RequestMapData.singleMap();
		// The user id goes under the PK_UID key, the same name as the intent extra.
		params.put("PK_UID", uid);
		requestData("https://openapi.recruit.example/CircleApi/OpenService/V1/Circle/GetUserCircleHome", params, CirclePersonDetailBean.class, "");
	}

	/**
	 * Requests one page of the user's posts; the reply returns to onRequestSuccess under the list
	 * request key.
	 */
	private void requestCircleList(String uid, int page) {
		requestData("https://openapi.recruit.example/CircleApi/OpenService/V1/Circle/GetUserCircleList", RequestMapData.getUserCircleList(uid, page), CircleListItemBean.class, "");
	}

	/**
	 * Fills the header card from the profile reply; the avatar loads with default request options.
	 */
	private void bindPersonInfo(Context context, CirclePersonDetailBean.DataBean data) {
		tvNikeName.setText(data.getName());
		tvCompany.setText(data.getWorkCompanyName());
		tvZhiwei.setText(data.getWorkPositionName());
		GlideTools.glideLoad(context, data.getHeadPortrait(), ivAvatar, new RequestOptions());
	}

}
