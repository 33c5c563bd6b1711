/*
 * Lists newly posted job positions for one purpose id, fetched page by page from the GetNewList
 * endpoint and shown through the inner JobAdapter. Paging state comes from BaseListFragment.
 * EventBus city and filter events clear the list for reload, which onFragmentResume carries out
 * only while the parent is visible. A rejection event removes the matching position in place, and
 * tapping a row opens JobDetailActivity for that position's id.
 */
package cn.telveza.recruit.ui.normal.index;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseListFragment;
import cn.telveza.recruit.base.LifecycleFragment;
import cn.telveza.recruit.bean.job.JobNewsBean;
import cn.telveza.recruit.bean.job.WorkPositionListBean;
import cn.telveza.recruit.event.NormalCityCodeSelectedEvent;
import cn.telveza.recruit.event.NormalIndexFilteredEvent;
import cn.telveza.recruit.event.NormalWorkPositionReject;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.ui.IndexFragHelper;
import cn.telveza.recruit.ui.normal.detail.JobDetailActivity;
import cn.telveza.recruit.util.StringBuilderUtil;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.util.imageloader.ImageLoaderHelper;
import cn.telveza.recruit.wigt.FlowLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Deprecated
public class JobNewsFragment extends BaseListFragment<WorkPositionListBean> {

private String purposeId;
private String extraParam;
private static final String ARG_PURPOSE_ID_KEY = "param1";
private static final String ARG_EXTRA_KEY = "param2";
private JobAdapter jobAdapter;

public static JobNewsFragment newInstance(final String purposeId, final String extra) {
final JobNewsFragment fragment = new JobNewsFragment();
final Bundle args = new Bundle();
args.putString(ARG_PURPOSE_ID_KEY, purposeId);
args.putString(ARG_EXTRA_KEY, extra);
fragment.setArguments(args);
return fragment;
}

@Override
protected BaseQuickAdapter<WorkPositionListBean, BaseViewHolder> getBaseQuickAdapter() {
// Runs while the adapter is built, so mRvContentList must already exist; the ten-view cache keeps
// recently scrolled rows without rebinding.
mRvContentList.setHasFixedSize(true);
mRvContentList.setItemViewCacheSize(10);
jobAdapter = new JobAdapter(R.layout.item_job_rc_index_layout, dataList);
return jobAdapter;
}

@Override
public void onCreate(final Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
if (getArguments() != null) {
purposeId = getArguments().getString(ARG_PURPOSE_ID_KEY);
extraParam = getArguments().getString(ARG_EXTRA_KEY);
}
}

@Override
public void onItemClick(final BaseQuickAdapter adapter, final View view, final int position) {}

@Override
public void onItemChildClick(final BaseQuickAdapter adapter, final View view, final int position) {}

@Override
protected void onRequestSuccess(final Object object, final String tag) {}

@Override
protected boolean openEventBus() {
return true;
}

@Override
protected boolean tmdLoadingFlg() {
return true;
}

@Override
public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
super.onViewCreated(view, savedInstanceState);
// Pull-to-refresh is turned off, so reloads are driven from resume, events and the parent instead.
mSwRefresh.setEnabled(false);
}

@Override
protected void requestGetData(final boolean appendCache) {
// Requests page+1, and page itself advances only in onSuccess, so a failed request asks for the
// same page next time.
requestData("NoahRecruit/OpenService/V1/WorkPosition/GetNewList", getRequestMap(page+1, true,purposeId), JobNewsBean.class,new RequestApi.HttpCallback() {
@Override
public void onFail(final int errorCode, final String errorMsg, final boolean unifiedHandled) {
// When unifiedHandled is true the toast is skipped; either way the spinner stops and the
// empty-list state is re-evaluated.
if (!unifiedHandled)ToastUtils.showToastShort("获取数据失败");

swipeStopRefreshing();

emptyListProcess();
}

@Override
public void onSuccess(final Object object, final String tag) {
page++;
final JobNewsBean bean = (JobNewsBean) object;
// The total is taken whenever data is present, even if rows are null. A missing body or row list
// still goes through onLoadDataResult as an empty page.
if(null != bean && null != bean.getData())curTotal = bean.getData().getTotal();
if (null != bean && null != bean.getData() && bean.getData().getRows() != null) {
onLoadDataResult(bean.getData().getRows());
} else {
onLoadDataResult(new ArrayList<WorkPositionListBean>());
}

emptyListProcess();
}
});
}

@Override
protected void onFragmentResume(final boolean isFirst, final boolean isViewDestoryed) {
// Assumes the parent is a LifecycleFragment; the cast fails otherwise, and a null parent throws on
// the next line.
final LifecycleFragment parentFragment = (LifecycleFragment) getParentFragment();
if (!parentFragment.isFragmentVisible()) return;
// Reloads when nothing is shown yet or waitingToRefreshFlg is set; otherwise it only hides the
// status layout over the existing rows.
if (baseQuickAdapter.getData().isEmpty() || waitingToRefreshFlg) {
waitingToRefreshFlg = false;
onRefresh();
statusLayoutLoading();
} else statusLayoutHidden();
}

@Subscribe(threadMode = ThreadMode.MAIN)
public void onNormalCityCodeSelectedEvent(final NormalCityCodeSelectedEvent event) {
clearDataAndWaitToRefresh();
}

@Subscribe(threadMode = ThreadMode.MAIN)
public void onNormalIndexFilteredEvent(final NormalIndexFilteredEvent event) {
clearDataAndWaitToRefresh();
}

@Subscribe(threadMode = ThreadMode.MAIN)
public void onNormalWorkPositionReject(final NormalWorkPositionReject event) {
// Removes only the first row whose id matches wpId, counting its index by hand for
// notifyItemRemoved. For example, a match at the third row is removed from the adapter's own list
// and position 2 is notified. No match leaves the list untouched.
final String wpId = event.getWpId();
if (baseQuickAdapter.getData().isEmpty()) return;
final Iterator<WorkPositionListBean> iterator = baseQuickAdapter.getData().iterator();
int position = 0;
while (iterator.hasNext()) {
final WorkPositionListBean next = iterator.next();
if (TextUtils.equals(next.getPK_WPID(), wpId)) {
iterator.remove();
jobAdapter.notifyItemRemoved(position);
break;
}
position++;
}
}

public void onRefreshByParent() {
// The adapter is null until the list is set up, so calls from the parent before that point are
// ignored.
if (null == baseQuickAdapter)return;
// Only an empty list in a visible fragment triggers a load; a filled list just has its status
// layout hidden.
if (baseQuickAdapter.getData().isEmpty() && isFragmentVisible()) {
onRefresh();
statusLayoutLoading();
} else statusLayoutHidden();
}

/**
 * Changing the purpose id discards the current rows, since they belong to the old id.
 */
public void setNewIdAndRefresh(final String newId) {
purposeId = newId;
clearDataAndWaitToRefresh();
}

class JobAdapter extends BaseQuickAdapter<WorkPositionListBean, BaseViewHolder> {

/**
 * One builder is shared by every row, so it is cleared before each row's info line is assembled.
 */
StringBuilderUtil infoBuilder = new StringBuilderUtil();

public JobAdapter(int layoutResId, @Nullable List<WorkPositionListBean> data) {
super(layoutResId, data);
}

private void openJobDetail(final WorkPositionListBean item, final View view) {
JobDetailActivity.launchActivity(JobNewsFragment.this.getActivity(), -1, item.getPK_WPID(), false, false);
}

@Override
protected void convert(@NonNull final BaseViewHolder helper, final WorkPositionListBean item) {
ImageLoaderHelper.loadEnterpriseLogo(JobNewsFragment.this.getContext(), (ImageView) helper.getView(R.id.work_position_iv), "");

helper.setText(R.id.tv_job_name, item.getWorkPositionName());
IndexFragHelper.getInstance().setTextEmptyGone(helper, R.id.tv_company, item.getEnterpriseName());

final FlowLayout flowLayout = helper.getView(R.id.welfare_fl);

IndexFragHelper.getInstance().addFlowItem(mContext, flowLayout, item.getWelfare());

infoBuilder.clearContent();
// Joins city, district, work time and degree with ' · ' between them; cutTail is then given the
// same separator in case the line ends with it.
infoBuilder
.appendWithTail(item.getCityName(), " · ")
.appendWithTail(item.getDistrictName()," · ")
.appendWithTail(item.getWorkTime()," · ")
.appendWithTail(item.getDegreeName(), "");
infoBuilder.cutTail(" · ");
helper.setText(R.id.tv_job_need, infoBuilder.toString());

helper.setText(R.id.tv_money,item.getSalary());

// The pin label is shown only when the item has labels; setGone with false hides it.
if (null == item.getLabelList() || item.getLabelList().isEmpty()) {
helper.setGone(R.id.pin_top_tv, false);
} else {
helper.setGone(R.id.pin_top_tv, true);
IndexFragHelper.getInstance().pinLeftTopLabel(JobNewsFragment.this.getContext(),
(AppCompatTextView) helper.getView(R.id.pin_top_tv), item.getLabelList());
}

helper.setOnClickListener(R.id.job_rc_index_root_rl, v -> openJobDetail(item, v));
}
}
}
