/*
 * Shows one discussion topic: a header with the topic's title, description, background image and a
 * short "hot" list from one request, and below it a paged list of related posts from a second
 * request. initUi reads the topic id from the launching Intent, sends both requests and sets up
 * the related list, and onRequestSuccess routes each response by its URL string. pageNum is shared
 * by the load-more listener, onLoadDataResult and onRequestFail, so together they decide whether
 * the related list is replaced, appended to or rolled back. Two event-bus handlers react from
 * outside: a share event refreshes the matching rows in both lists, and an activity-success event
 * is stored until the next onResume shows its dialog.
 */
package cn.telveza.recruit.ui.circle;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.telveza.recruit.R;
import cn.telveza.recruit.adapter.DynamicAdapter;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.constant.AppConstants;
import cn.telveza.recruit.base.ShareFragHelper;
import cn.telveza.recruit.bean.circle.CircleListItemBean;
import cn.telveza.recruit.bean.circle.CircleTopSubjectItemBean;
import cn.telveza.recruit.event.CircleActivitySuccessEvent;
import cn.telveza.recruit.event.CircleShareEvent;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.util.EmptyCheckUtil;
import cn.telveza.recruit.util.SystemWrapperUtil;
import cn.telveza.recruit.util.ToastUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 热议话题页
 */
public class CircleHotTopicListActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

	@BindView(R.id.circle_top_content_sv)
	NestedScrollView circleTopContentSv;
	@BindView(R.id.no_data_click_tv)
	TextView        no_data_click_tv;
	@BindView(R.id.no_data_ll)
	LinearLayout    no_data_ll;


	@BindView(R.id.about_list_rv)
	RecyclerView        aboutListRv;//列表
	@BindView(R.id.about_dynamics_ll)
	LinearLayout        aboutDynamicsLl;//相关动态
	@BindView(R.id.hot_dynamics_ll)
	LinearLayout        hotDynamicsLl;//热议动态
	@BindView(R.id.hot_list_rv)
	RecyclerView        hotListRv;//热议列表
	@BindView(R.id.circle_top_ll)
	LinearLayout        circleTopLl;//顶部背景view
	@BindView(R.id.subject_desc_tv)
	TextView            subjectDescTv;
	@BindView(R.id.subject_tv)
	TextView subjectTv;     //顶部话题标题
	@BindView(R.id.btn_public_circle)
	Button   btn_public_circle;     //发布

	//Toolbar
	@BindView(R.id.tv_toolbar_title)
	TextView tvTopTitle;

	protected DynamicAdapter       mHotAdapter;     //热议adapter
	/**
	 * Backing list of the related section, given to aboutAdapter and its click listener as the
	 * same instance, so rows are cleared and appended in place rather than replaced.
	 */
	protected List<CircleListItemBean.DataBean.RowsBean> dataList    = new ArrayList<>();
	/**
	 * Backing list of the hot section, refilled in place from each header response.
	 */
	protected List<CircleListItemBean.DataBean.RowsBean> hotDataList = new ArrayList<>();
	private DynamicAdapter aboutAdapter;
	public static final String SUBJECT_ID = "subjectId";
	private String subjectId;
	/**
	 * Last requested page of related rows, starting at 1; a value of 1 makes the result handlers
	 * clear the list before adding.
	 */
	private int                         pageNum = 1;
	/**
	 * Kept between the event and onResume so the dialog only opens once the page is in front; set
	 * back to null once handled.
	 */
	private CircleActivitySuccessEvent activitySuccessEvent;//活动成功通知

	@Override
	protected int getLayoutId() {
		return R.layout.activity_circle_hot_topic;
	}

	@Override
	protected boolean openEventBus() {
		return true;
	}

	/**
	 * The response comes back through onRequestSuccess under the same URL, where
	 * openHomeActivityUrl fills the header and hot list.
	 */
	private void requestCircleTop(String subject) {
		Map<String, Object> reqDataParams = new HashMap<>();
		reqDataParams.put("Subject", subject);
		requestData("https://openapi.example/RecruitCircle/OpenService/V1/Circle/GetCircleTop", reqDataParams, CircleTopSubjectItemBean.class, "");
	}

	/**
	 * The count is lowered before the dialog is posted, so popCount 1 gives one dialog 300 ms
	 * later and leaves 0, while a popCount of 0 or a missing event just clears the field; the
	 * event is copied to a final local because the field is nulled.
	 */
	private void showActivitySuccessDialog() {
		if (activitySuccessEvent != null && activitySuccessEvent.getPcb() != null) {
			if (activitySuccessEvent.getPopCount() > 0) {
				activitySuccessEvent.setPopCount(activitySuccessEvent.getPopCount() - 1);
				final CircleActivitySuccessEvent event = activitySuccessEvent;
				getWindow().getDecorView().postDelayed(() -> {
					openActivitySuccessDialog(event.getPcb().getData());
					activitySuccessEvent = null;
				}, 300);
			} else {
				activitySuccessEvent = null;
			}
		} else {
			activitySuccessEvent = null;
		}
	}

	/**
	 * Only a size that is an exact multiple of the page size counts as possibly having more; with
	 * a page size of 10, 20 rows gives true and 15 gives false.
	 */
	private boolean isHasNextPage(int dataSize) {
		return dataSize % AppConstants.PAGE_COUNT == 0;
	}

	/**
	 * 启动本页面
	 */
	public static void launchActivity(Context context, String subjectId) {
		Intent intent = new Intent(context, CircleHotTopicListActivity.class);
		intent.putExtra(SUBJECT_ID, subjectId);
		context.startActivity(intent);
	}

	/**
	 * Shared by both sections; the same list instance goes to the adapter and to the video click
	 * listener so both index the same rows, and type is passed straight to DynamicAdapter.
	 */
	protected BaseQuickAdapter<CircleListItemBean.DataBean.RowsBean, BaseViewHolder> getBaseQuickAdapter(RecyclerView recyclerView, int type, List<CircleListItemBean.DataBean.RowsBean> dataList) {
		recyclerView.setHasFixedSize(true);
		recyclerView.setItemViewCacheSize(10);
		return new DynamicAdapter(this, dataList, type, new CircleHotTopicVideoClickListener(this, dataList), false);
	}


	@Override
	protected void initUi() {
		// Binding must come first, because every bound view below is used right after it.
		ButterKnife.bind(this);
		Toolbar toolbar = (Toolbar) findViewById(R.id.top_tb);
		setSupportActionBar(toolbar);
		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayShowTitleEnabled(false);
		}
		toolbar.setNavigationOnClickListener(v -> finish());
		//设置沉浸式状态栏
		QMUIStatusBarHelper.translucent(this);
		subjectId = getIntent().getStringExtra(SUBJECT_ID);
		subjectTv.setText("#" + subjectId);
		// The hot section stays hidden until a header response reports at least one hot row.
		hotDynamicsLl.setVisibility(View.GONE);
		btn_public_circle.setOnClickListener(v -> {
			// isFastClick filters rapid repeated taps so only one publish screen is opened.
			if (!SystemWrapperUtil.isFastClick()) {
				PublicCircleActivity.launchActivity(this, AppConstants.Circle.TYPE_PUBLIC_CIRCLE, subjectId);
			}
		});
		requestCircleTop(subjectId);
		requestSubjectCircleList(subjectId, pageNum);
		initAboutList();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onCircleActivityEvent(CircleActivitySuccessEvent event) {
		// Only stored here; showActivitySuccessDialog consumes it in onResume.
		activitySuccessEvent = event;
	}


	/**
	 * 分享成功后的回调事件
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onCircleShareSuccess(CircleShareEvent event) {
		String cid = event.getCid();
		// Both lists are searched, and only the first row with a matching id in each list is
		// refreshed.
		if (dataList != null && !dataList.isEmpty()) {
			for (int i = 0; i < dataList.size(); i++) {
				if (TextUtils.equals(cid, dataList.get(i).getPK_CID())) {
					aboutAdapter.refreshPosition(i);
					break;
				}
			}
		}
		if (hotDataList != null && !hotDataList.isEmpty()) {
			for (int i = 0; i < hotDataList.size(); i++) {
				if (TextUtils.equals(cid, hotDataList.get(i).getPK_CID())) {
					mHotAdapter.refreshPosition(i);
					break;
				}
			}
		}
	}

	protected void onLoadDataResult(List<CircleListItemBean.DataBean.RowsBean> result) {
		if (pageNum == 1) {
			// A first page replaces whatever was shown before instead of adding to it.
			dataList.clear();
			aboutAdapter.notifyDataSetChanged();
		}

		if (result.isEmpty()) {
			aboutAdapter.loadMoreEnd();
		} else {
			aboutAdapter.loadMoreComplete();
		}

		// The old size is taken before addAll so the insert position can be worked out: with 20
		// rows, 1 header and 10 new rows, rows 21 to 30 are reported as inserted.
		int dataSize = 0;
		int preDataSize = 0;
		if (dataList != null) {
			preDataSize = dataList.size();
		}
		dataSize = result.size();

		if (dataList != null) {
			dataList.addAll(result);
		}

		if (pageNum == 1) {
			// Page 1 hands the adapter the same list object it already holds, after the rows have
			// been added.
			aboutAdapter.setNewData(dataList);
		} else {
			// The appended block is reported as inserted after the rows already shown.
			aboutAdapter.notifyItemRangeInserted(preDataSize + aboutAdapter.getHeaderLayoutCount(), dataSize);
		}
	}

	@Override
	public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

	}

	protected void onRequestFail() {
		hideLoadingView();
	}

	@Override
	protected void onRequestSuccess(Object o, String url) {
		// Responses that arrive while the page is closing are dropped so no views are touched.
		if (isFinishing()) {
			return;
		}
		// Each case must match the URL passed to requestData exactly, or the response is ignored.
		switch (url) {
			case "https://openapi.example/RecruitCircle/OpenService/V1/Circle/GetCircleTop":
				CircleTopSubjectItemBean circleTopItemBean = (CircleTopSubjectItemBean) o;
				if (circleTopItemBean != null && circleTopItemBean.getData() != null) {
					openHomeActivityUrl(circleTopItemBean.getData());
				}
				break;
			case "https://openapi.example/RecruitCircle/OpenService/V1/Circle/GetSubjectCircleList":
				CircleListItemBean circleListItemBean = (CircleListItemBean) o;
				// No rows on page 1 means the topic has no posts, so the list is cleared and the
				// empty view shown; no rows on a later page only ends load-more.
				if (circleListItemBean == null || circleListItemBean.getData() == null || circleListItemBean.getData().getRows() == null || circleListItemBean.getData().getRows().isEmpty()) {
					if (pageNum == 1) {
						dataList.clear();
						aboutAdapter.notifyDataSetChanged();
						setEmptyViewVisible(true);
					} else {
						setEmptyViewVisible(false);
						aboutAdapter.loadMoreEnd();
					}
				} else {
					setEmptyViewVisible(false);
					onLoadDataResult(circleListItemBean.getData().getRows());
				}
				break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs after super.onResume so a stored success event is shown each time the page comes
		// back to the front.
		showActivitySuccessDialog();
	}

	/**
	 * Toggles the praise state locally and adjusts the count to match: a row with isPraise false
	 * and 5 praises becomes true and 6, and tapping again gives false and 5.
	 */
	public void praiseCircleComment(BaseQuickAdapter<CircleListItemBean.DataBean.RowsBean, BaseViewHolder> adapter, int position) {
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

	public void praiseCircleCommentReq(BaseQuickAdapter<CircleListItemBean.DataBean.RowsBean, BaseViewHolder> adapter, int position) {
		// Sends the praise request for the row's id through the helper; the listener receives the
		// adapter so it can update that same row.
		CircleFragHelper.getInstance().praiseThisCircle(this, position, adapter.getData().get(position).getPK_CID(), isHr, new CircleHotTopicPraiseListener(this, adapter));
	}

	public void showNoDataView(boolean show) {
		if (show) {
			// Passing true shows the cover view and false hides it.
			showCoverView(false);
		} else {
			hideCoverView();
		}
	}

	@Override
	protected void onRequestFail(String msg, String url) {
		super.onRequestFail(msg, url);
		// Only later pages roll back: if page 3 fails, pageNum returns to 2, so the next load-more
		// asks for page 3 again; a failed first page leaves pageNum at 1.
		if (TextUtils.equals(url, "https://openapi.example/RecruitCircle/OpenService/V1/Circle/GetSubjectCircleList") && pageNum > 1) {
			pageNum -= 1;
			aboutAdapter.loadMoreFail();
		}
	}

	private void initAboutList() {
		aboutListRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
		aboutListRv.setHasFixedSize(true);
		// Turning off change animations stops single-row refreshes, such as praise or share
		// updates, from cross-fading the row.
		SimpleItemAnimator itemAnimator = (SimpleItemAnimator) aboutListRv.getItemAnimator();
		if (aboutListRv.getItemAnimator() != null) itemAnimator.setSupportsChangeAnimations(false);
		aboutAdapter = (DynamicAdapter) getBaseQuickAdapter(aboutListRv, AppConstants.Circle.CIRCLE_DATA_TYPE_HOT_SUBJECT, dataList);
		aboutListRv.setAdapter(aboutAdapter);
		aboutAdapter.setOnItemClickListener(this);
		aboutAdapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(CircleHotTopicListActivity.this.aboutAdapter, dataList, view, position));
		// pageNum advances here, steps back only when a later page fails, and is never reset, so
		// page 1 is loaded only once, from initUi.
		aboutAdapter.setOnLoadMoreListener(() -> {
			// The list is judged by its current size: 20 rows with a page size of 10 asks for the
			// next page, while 15 ends loading.
			if (isHasNextPage(dataList.size())) {
				pageNum += 1;
				requestSubjectCircleList(subjectId, pageNum);
			} else {
				aboutAdapter.loadMoreEnd();
			}
		}, aboutListRv);
		// Load-more stays off while the first page does not fill the screen.
		aboutAdapter.disableLoadMoreIfNotFullPage();
	}

	/**
	 * The adapter and list come from the same section, so position indexes the same row in both.
	 */
	private void onItemChildClick(BaseQuickAdapter<CircleListItemBean.DataBean.RowsBean, BaseViewHolder> adapter, List<CircleListItemBean.DataBean.RowsBean> dataList, View view, int position) {
		if (view.getId() == R.id.ll_like) {//点赞
			praiseCircleCommentReq(adapter, position);
		} else if (view.getId() == R.id.item_tv_content) {
			CirclePersonDetailActivity2.launchActivity(this, 0, dataList.get(position).getPublishUserID());
		} else if (view.getId() == R.id.item_tv_subject) {// 点的是哪条话题(但是目前只传了第一条话题)
			// Opens another instance of this page for the first topic attached to the row.
			launchActivity(this, dataList.get(position).getSubject().get(0));
		} else if (view.getId() == R.id.ll_share) {//分享

			if (dataList != null && dataList.get(position) != null && dataList.get(position).getDescription() != null && !dataList.get(position).getDescription().isEmpty()) {
				CircleListItemBean.DataBean.RowsBean rowsBean = dataList.get(position);
				String shareContent = "";
				// If the row has no media, the exception is printed and the shared content stays
				// an empty string.
				try {
					shareContent = rowsBean.getMedia().get(0).getMediaUrl();
				} catch (Exception e) {
					e.printStackTrace();
				}
				ShareFragHelper.getInstance().circleContentShare(this, rowsBean.getPK_CID(), rowsBean.getDescription(), "", shareContent, new CircleHotTopicShareListener(this, dataList, position));
			} else {
				ToastUtils.showToastShort("分享数据异常");
			}
		} else if (view.getId() == R.id.ll_comment) {//评论
			// The callback opens the detail page; a true result from the check leads to the error
			// toast instead.
			boolean flag = EmptyCheckUtil.emptyStringCheck(dataList.get(position).getPK_CID(), obj -> {
				CircleNormalDetailActivity.launchActivity(this, AppConstants.Circle.TYPE_CIRCLE_DETAIL, dataList.get(position).getPK_CID());
			});
			if (flag) {
				ToastUtils.showToastShort("数据错误，请退出重试！");
			}
		} else if (view.getId() == R.id.rl_dyItem) {//跳转到职业圈详情
			CircleFragHelper.getInstance().openCircleDetail(this, dataList.get(position));
		} else if (view.getId() == R.id.item_iv_avatar || view.getId() == R.id.ll_user_info) {//跳转到个人或者公司
			CircleListItemBean.DataBean.RowsBean rowsBean = dataList.get(position);
			// Only rows with circleType 1 that are not anonymous open a profile: publishType 3
			// opens a company page, 2 a personal page, and any other value does nothing.
			if (rowsBean != null && rowsBean.getCircleType() == 1 && rowsBean.getAnonymousStatus() == 0) {
				if (rowsBean.getPublishType() == 3) {
					CircleCompanyDetailActivity.gotoCircleCompanyDetailActivity(this, rowsBean.getPublishUserID());
				} else if (rowsBean.getPublishType() == 2) {
					CirclePersonDetailActivity2.launchActivity(this, AppConstants.Circle.TYPE_CIRCLE_PERSON_PUBLISHED, dataList.get(position).getPublishUserID());
				}
			}
		}
	}

	/**
	 * 加载话题职业圈
	 */
	private void requestSubjectCircleList(String subjectId, int pageIndex) {
		// The page index is sent as a string.
		requestData("https://openapi.example/RecruitCircle/OpenService/V1/Circle/GetSubjectCircleList", RequestMapData.getSubjectCircleList(subjectId, pageIndex + ""), CircleListItemBean.class, "");
	}

	private void setEmptyViewVisible(boolean visible) {
		if (visible) {
			// INVISIBLE hides the retry text but keeps its space in the empty-state layout.
			no_data_click_tv.setVisibility(View.INVISIBLE);
			no_data_ll.setVisibility(View.VISIBLE);
		} else {
			no_data_ll.setVisibility(View.GONE);
		}
	}


	/**
	 * Fills the header and the hot list from the top-topic response; the whole body is inside one
	 * try, so an exception such as a missing circleSubject is printed and the remaining steps are
	 * skipped.
	 */
	private void openHomeActivityUrl(CircleTopSubjectItemBean.DataBean dataBean) {
		try {
			subjectTv.setText("#" + dataBean.getCircleSubject().getSubject());
			subjectDescTv.setText(dataBean.getCircleSubject().getAlbumPageInfo());
			if (!TextUtils.isEmpty(dataBean.getCircleSubject().getAlbumPageImage())) {
				Glide.with(this).load(dataBean.getCircleSubject().getAlbumPageImage()).error(R.mipmap.personal_circle_top_img).placeholder(R.mipmap.personal_circle_top_img).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(new CircleTopBackgroundTarget(this));
			} else {
				circleTopLl.setBackgroundResource(R.mipmap.personal_circle_top_img);
			}
			if (dataBean.getCircleList() != null && !dataBean.getCircleList().isEmpty()) {
				hotDynamicsLl.setVisibility(View.VISIBLE);
				// The list is looked up inside hotDynamicsLl, and this local hides the bound field
				// of the same name.
				RecyclerView hotListRv = (RecyclerView) hotDynamicsLl.findViewById(R.id.hot_list_rv);
				hotListRv.setLayoutManager(new LinearLayoutManager(this));
				// Clearing and refilling keeps the list instance the click handlers use, while a
				// new adapter is built for each response.
				hotDataList.clear();
				hotDataList.addAll(dataBean.getCircleList());
				mHotAdapter = (DynamicAdapter) getBaseQuickAdapter(hotListRv, AppConstants.Circle.CIRCLE_DATA_TYPE_HOT_SUBJECT_TOP, hotDataList);
				hotListRv.setAdapter(mHotAdapter);
				mHotAdapter.setOnItemClickListener(this);
				mHotAdapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(mHotAdapter, hotDataList, view, position));
				// The hot list has an empty load-more listener and never requests more pages.
				mHotAdapter.setOnLoadMoreListener(() -> {
				}, hotListRv);
				mHotAdapter.disableLoadMoreIfNotFullPage();
				// After a 200 ms delay the scroll view returns to the top so the header stays in
				// view once the hot rows are laid out.
				circleTopContentSv.postDelayed(() -> {
					circleTopContentSv.smoothScrollTo(0, 0);
				}, 200);
			} else {
				hotDynamicsLl.setVisibility(View.GONE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
