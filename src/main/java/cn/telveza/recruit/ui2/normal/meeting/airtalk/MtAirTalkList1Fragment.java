/*
 * Shows a paged list of air recruitment fairs from the GetJobFairDetailList request inside an
 * AutoLoadMoreLayout. loadPage builds the query from three sources: the filter result in
 * filterParams, the region, status and search text in paramHolder, and the page number. On success
 * it records pageIndex and totalCount, and the layout reads them through getPageAndTotalSize to
 * decide on further pages. onPageRefresh resets to page 1. It runs when a status toggle is
 * clicked, when the fragment resumes with an empty list or a changed search text, and when a
 * common search event brings a new district. initView must run first, because it sets the default
 * status and the region.
 */
package cn.telveza.recruit.ui2.normal.meeting.airtalk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseFragment;
import cn.telveza.recruit.base.SchemeFilterActivity;
import cn.telveza.recruit.base.constant.AppConstants;
import cn.telveza.recruit.bean.MtAirRecruitBean;
import cn.telveza.recruit.bean.job.SearchJobPositionBean;
import cn.telveza.recruit.event.CommonSearchEvent;
import cn.telveza.recruit.filter.filter5.MultiFilterActivity5;
import cn.telveza.recruit.filter.filter5.MultiFilterParamHolder5;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.wigt.AutoLoadMoreLayout;
import cn.telveza.recruit.ui.wigt.AutoLoadMoreUtil;
import cn.telveza.recruit.ui2.search.CommSearchActivity;
import cn.telveza.recruit.util.DateUtil;
import cn.telveza.recruit.util.LogUtil;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.util.imageloader.ImageLoaderHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaaach.citypicker.model.City2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MtAirTalkList1Fragment extends BaseFragment {
  private static final int REQUEST_CODE_FILTER = 600;
  @BindView(R.id.autoLoadMoreLayout) AutoLoadMoreLayout<MtAirRecruitBean.RowsBean> autoLoadMoreLayout;
  @BindView(R.id.willBeginningTv) CheckedTextView willBeginningTv;
  @BindView(R.id.endingTv) CheckedTextView endingTv;
  @BindView(R.id.industryTv) TextView industryTv;
  /**
   * Last page loaded successfully; it is 0 after a refresh until the first response arrives, and
   * loadNextPage asks for pageIndex + 1.
   */
  private int pageIndex;
  /**
   * Total row count from the latest response that carried data; a response without data keeps the
   * previous value.
   */
  private int totalCount;
  /**
   * ProfessionId is sent under the TimeSearch key, RegionID is the CityNo used when the filter has
   * no city, and Status is the status filter.
   */
  public static class ParamHolder {
    public String ProfessionId;
    public String ProfessionName;
    public String RegionID;
    public String Search;
    public int Status;
  }
  private final ArrayList<SearchJobPositionBean> jobPositions = new ArrayList<>();
  /**
   * True only when the "param2" argument equals "commonSearch"; it chooses where initView takes
   * the region from.
   */
  private boolean fromCommonSearch;
  /**
   * Replaced by the filter screen's result; its three name-value entries become IsOffline,
   * JobFairType and CityNo in loadPage.
   */
  private MultiFilterParamHolder5 filterParams = new MultiFilterParamHolder5();
  private final ParamHolder paramHolder = new ParamHolder();
  // Status values of a list item, used to pick the status color and the viewer-count text
  private interface RecruitStatus {
    int STATUS_IN_PROGRESS = 0;
    int STATUS_UPCOMING = 1;
    int STATUS_PAUSED = 2;
    int STATUS_ENDED = 3;
    int STATUS_CANCELLED = 4;
  }
  /**
   * Status values sent to the server: the will-begin toggle sends -2 and the ending toggle sends
   * 3.
   */
  private static final int STATUS_WILL_BEGIN = -2;
  private static final int STATUS_PENDING = 1;
  private static final int STATUS_ONGOING = 2;
  private static final int STATUS_ENDING = 3;

  /**
   * The filter screen is opened with the current filterParams, and its result comes back to
   * onActivityResult under REQUEST_CODE_FILTER.
   */
  private void openIndustryFilter(View v) { MultiFilterActivity5.launchActivity(this,REQUEST_CODE_FILTER,filterParams); }

  private void convertItem(BaseViewHolder holder, MtAirRecruitBean.RowsBean rb) {
    ImageView imageView = holder.getView(R.id.coverIv);
    ImageLoaderHelper.loadUrlImage(getContext(), imageView, rb.getPosterCoverAPPImgURL());
    holder.setText(R.id.recruitTitleTv, rb.getName());
    holder.setText(R.id.recruitStatusTv, rb.getState());
    holder.setTextColor(R.id.recruitStatusTv, getStatusColor(rb.getStatus()));
    holder.setText(R.id.dataTv, formatDateRange(rb));
    holder.addOnClickListener(R.id.recruitBtnTv);
    // With BaseViewHolder.setGone, true makes the view visible and false hides it, so the viewer
    // line shows only for a positive count; for example, 12 viewers on status 1 reads "12人在看",
    // while on status 3 it reads "12人看过".
    if (rb.getJoinUserCount() > 0) {
      holder.setGone(R.id.recruitRecordTv, true);
      if (rb.getStatus() == 0 || rb.getStatus() == 1) {
        holder.setText(R.id.recruitRecordTv, String.format(Locale.CHINA, "%d人在看", rb.getJoinUserCount()));
      } else {
        holder.setText(R.id.recruitRecordTv, String.format(Locale.CHINA, "%d人看过", rb.getJoinUserCount()));
      }
    } else {
      holder.setGone(R.id.recruitRecordTv, false);
    }
  }

  private void loadPage(final int page) {
    HashMap<String, Object> map = RequestMapData.singleMap();
    if (filterParams.nameValueBeanOne != null) {
      map.put("IsOffline", filterParams.nameValueBeanOne.getValue());
    }
    if (filterParams.nameValueBeanTwo != null) {
      map.put("JobFairType", filterParams.nameValueBeanTwo.getValue());
    }
    // A city chosen in the filter takes precedence over RegionID, so a later search event does not
    // change the query while a filter city is set.
    if (filterParams.nameValueBeanThree != null) {
      map.put("CityNo", filterParams.nameValueBeanThree.getValue());
    } else {
      map.put("CityNo", paramHolder.RegionID);
    }
    map.put("TimeSearchType", "0");
    // TimeSearch is sent only when ProfessionId is non-empty, and initView sets it to an empty
    // string.
    if (!TextUtils.isEmpty(paramHolder.ProfessionId)) {
      map.put("TimeSearch", paramHolder.ProfessionId);
    }
    // The current search text is stored on every load, so that onFragmentResume can compare it and
    // reload when it has changed.
    if (getActivity() instanceof CommSearchActivity) {
      paramHolder.Search = ((CommSearchActivity) getActivity()).getSearchText();
      if (!TextUtils.isEmpty(paramHolder.Search)) {
        map.put("Search", paramHolder.Search);
      }
    }
    map.put("Status", paramHolder.Status);
    map.put("PageIndex", page);
    map.put("PageSize", AppConstants.PAGE_COUNT);

    requestData(
            "NoahActivity/OpenService/V2/SpecialActivity/GetJobFairDetailList",
            map,
            MtAirRecruitBean.class,
            new RequestApi.HttpCallback() {
              @Override
              public void onFail(int errorCode, String errorMsg, boolean unifiedHandled) {
                // On failure pageIndex stays unchanged, so the next loadNextPage asks for the same
                // page again; a toast appears only when the error was not already handled
                // centrally.
                autoLoadMoreLayout.swipeLayoutCompleted();
                autoLoadMoreLayout.emptyListProcess();
                if (!unifiedHandled) {
                  ToastUtils.showToastShort(errorMsg);
                }
              }

              @Override
              public void onSuccess(Object object, String tag) {
                autoLoadMoreLayout.swipeLayoutCompleted();
                MtAirRecruitBean bean = (MtAirRecruitBean) object;
                // pageIndex moves only here, once the server has answered for that page.
                pageIndex = page;//记录当前的页数
                if (bean != null && bean.getData() != null) {
                  totalCount = bean.getData().getTotal();
                }
                // Null or empty rows still hand the layout an empty list for this page, so its
                // loading state ends and the empty view can show.
                if (bean != null
                && bean.getData() != null
                && bean.getData().getRows() != null
                && !bean.getData().getRows().isEmpty()) {
                autoLoadMoreLayout.onLoadDataResult(pageIndex, bean.getData().getRows());
                } else {
                autoLoadMoreLayout.onLoadDataResult(pageIndex, new ArrayList<>());
                }
                autoLoadMoreLayout.emptyListProcess();
              }
            });
  }

  @Override
  protected void onRequestSuccess(Object object, String tag) {}

  @Override
  protected int getBaseView() {
    return R.layout.fragment_mt_air_talk_list1;
  }

  public MtAirTalkList1Fragment() {}

  /**
   * Passing "commonSearch" as param2 makes initView take the region from CommSearchActivity;
   * param1 is stored but not read here.
   */
  public static MtAirTalkList1Fragment newInstance(String param1, String param2) {
    Bundle args = new Bundle();
    args.putString("param1", param1);
    args.putString("param2", param2);
    MtAirTalkList1Fragment fragment = new MtAirTalkList1Fragment();
    fragment.setArguments(args);

    return fragment;
  }

  /**
   * Returns an empty string for a null row; otherwise both times are parsed and reformatted by
   * DateUtil and joined as "begin-end".
   */
  private String formatDateRange(MtAirRecruitBean.RowsBean rowsBean) {
    if (rowsBean == null) {
      return "";
    }
    String beginDateStr = rowsBean.getBeginTime();
    String endDateStr = rowsBean.getEndTime();
    String beginFmt = DateUtil.date2MMdd1(DateUtil.yyyyMMddHHmmss2Date(beginDateStr));
    String endFmt = DateUtil.date2MMdd1(DateUtil.yyyyMMddHHmmss2Date(endDateStr));
    return String.format(Locale.getDefault(), "%s-%s", beginFmt, endFmt);
  }
  /**
   * Status 0 is shown green, status 4 orange, and every other value grey.
   */
  private int getStatusColor(int status) {
    switch (status) {
      case RecruitStatus.STATUS_IN_PROGRESS:
        return Color.parseColor("#00B38A");
      case RecruitStatus.STATUS_CANCELLED:
        return Color.parseColor("#FD7240");
      default:
        return Color.parseColor("#666666");
    }
  }

  /**
   * The two toggles act as a pair: checking one unchecks the other, sets the status filter and
   * reloads from page 1.
   */
  private void onWillBeginningClick(View view) {
    willBeginningTv.setChecked(true);
    endingTv.setChecked(false);
    paramHolder.Status = STATUS_WILL_BEGIN;
    onPageRefresh();
  }

  private void onEndingClick(View view) {
    willBeginningTv.setChecked(false);
    endingTv.setChecked(true);
    paramHolder.Status = STATUS_ENDING;
    onPageRefresh();
  }

  @Override
  protected void initView(View view) {
    super.initView(view);

    Bundle bundle = getArguments();
    if (bundle != null) {
      String value = bundle.getString("param2");
      LogUtil.showDebug("commonAir1",value);
      // Only the exact text "commonSearch" sets the flag.
      fromCommonSearch = value.equals("commonSearch");
    }
    // needLoadMore always returns true, and the page count comes from AutoLoadMoreUtil using this
    // provider's page and total.
    autoLoadMoreLayout.setActionProvider(
            new AutoLoadMoreLayout.ActionProvider<MtAirRecruitBean.RowsBean>() {
              @Override
              public boolean needLoadMore() {
                return true;
              }

              @Override
              public int[] getPageAndTotalSize() {
                return new int[] {pageIndex, totalCount};
              }

              @Override
              public void loadNextPage() {
                loadPage(pageIndex + 1);
              }

              @Override
              public ViewGroup getHeaderView() {
                return null;
              }

              @Override
              public void convert(@NonNull BaseViewHolder holder, MtAirRecruitBean.RowsBean rb) {
                convertItem(holder, rb);
              }

              @Override
              public void onItemClick(
                      BaseQuickAdapter<MtAirRecruitBean.RowsBean, BaseViewHolder> adapter,
                      View view,
                      int position) {}

              @Override
              public void onItemChildClick(
                      BaseQuickAdapter<MtAirRecruitBean.RowsBean, BaseViewHolder> adapter,
                      View view,
                      int position) {
                // Only the recruitBtnTv child click does anything: it opens the row's LinkUrl
                // through SchemeFilterActivity, or shows a toast when the link is empty.
                MtAirRecruitBean.RowsBean rb = adapter.getData().get(position);
                if (rb != null) {
                  if (view.getId() == R.id.recruitBtnTv) {
                    if (!TextUtils.isEmpty(rb.getLinkUrl())) {
                      String url = rb.getLinkUrl();
                      SchemeFilterActivity.launchActivity(getActivity(), -1, Uri.parse(url));
                    } else {
                      ToastUtils.showToastShort("数据错误");
                    }
                  }
                }
              }

              @Override
              public void onRefreshList() {
                onPageRefresh();
              }

              @Override
              public int pageCount() {
                return AutoLoadMoreUtil.getPageCount(this);
              }
            },
            R.layout.fragment_mt_air_recruit,
            new ArrayList<MtAirRecruitBean.RowsBean>());

    // Only the loading view is shown here; the first request is left to onFragmentResume, which
    // reloads whenever the adapter is empty.
    autoLoadMoreLayout.setNewLoadingView(R.layout.shining_loading_view);
    autoLoadMoreLayout.loading();
    paramHolder.ProfessionId = "";
    paramHolder.ProfessionName = "";
    // Starts on the will-begin status with its toggle checked, which matches what the first
    // request sends.
    paramHolder.Status = STATUS_WILL_BEGIN;
    willBeginningTv.setChecked(true);
    willBeginningTv.setOnClickListener(v -> onWillBeginningClick(v));
    endingTv.setOnClickListener(v -> onEndingClick(v));
    industryTv.setOnClickListener(v -> openIndustryFilter(v));
    // Inside the search screen the list uses empty-view type 20.
    if (getActivity() instanceof CommSearchActivity) {
      autoLoadMoreLayout.setEmptyViewByType(20);
    }
    // In search mode the region is the search screen's current city code, with a fixed id when
    // there is no city; if the activity is gone or finishing, RegionID stays unset.
    if (fromCommonSearch) {
      CommSearchActivity activity = (CommSearchActivity) getActivity();
      if (activity != null && !activity.isFinishing()) {
        City2 currentCity = activity.getCity2();
        if (currentCity != null) {
          paramHolder.RegionID = currentCity.getCode();//默认当前城市对应ID
        } else {
          paramHolder.RegionID = "202005281504232310000000000000000040";
        }
      }
    }else {
      SharedPreferences sharedPreferences = getActivity().getSharedPreferences("homeAddressSetSP", Context.MODE_PRIVATE);
      // Outside search mode the saved home city id is used, with a fixed default when none is
      // stored.
      paramHolder.RegionID = sharedPreferences.getString("cityId","130100");
    }
  }

  @Override public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only an OK result for the filter request with data replaces filterParams; clearing the
    // adapter leaves the list empty, which is the condition onFragmentResume checks before
    // reloading with the new filters.
    if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_FILTER && data != null){
      filterParams = (MultiFilterParamHolder5) data.getSerializableExtra("multi_filter5_result");
      autoLoadMoreLayout.getBaseQuickAdapter().getData().clear();
      autoLoadMoreLayout.getBaseQuickAdapter().notifyDataSetChanged();
    }
  }

  /**
   * Delivered on the main thread, because it updates the query and starts a request that touches
   * views; the new DistrictId applies only while the filter has no city.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onCommonSearchEvent(CommonSearchEvent commonSearchEvent) {
    paramHolder.RegionID = commonSearchEvent.DistrictId;
    onPageRefresh();
  }


  @Override
  protected boolean openEventBus() {
    return true;
  }

  /**
   * Reloads from page 1 when the list is empty, or when the fragment is inside the search screen
   * and the text there differs from the one used in the last request; TextUtils.equals treats two
   * nulls as equal.
   */
  @Override
  protected void onFragmentResume(boolean isFirst, boolean isViewDestroyed) {
    super.onFragmentResume(isFirst, isViewDestroyed);
    BaseQuickAdapter<MtAirRecruitBean.RowsBean, BaseViewHolder> adapter =
            autoLoadMoreLayout.getBaseQuickAdapter();
    if (adapter != null && adapter.getData().isEmpty()) {
      onPageRefresh();
    } else if (getActivity() instanceof CommSearchActivity) {
      if (!TextUtils.equals(((CommSearchActivity) getActivity()).getSearchText(), paramHolder.Search)) {
        onPageRefresh();
      }
    }
  }


  /**
   * pageIndex is reset before the request, so if page 1 fails, the next load-more still asks for
   * page 1.
   */
  public void onPageRefresh() {
    pageIndex = 0;
    loadPage(pageIndex + 1);
  }
}
