/*
 * Shows a paged list of HR rows under a bar of two sort chips, and loads each page from the
 * SearchMatchHR service. initView reads the arguments into mParamHolder and builds the chips. A
 * chip tap writes Sort and calls onRefresh. requestGetData builds the request map from the saved
 * filter map (only under JobIntentionFragment2), the region code from the parent fragment or host
 * activity, the current location and mParamHolder. A successful reply advances page and hands the
 * rows to onLoadDataResult. City or filter events and setNewIdAndRefresh call
 * clearDataAndWaitToRefresh, and onFragmentResume reloads when the list is empty or
 * waitingToRefreshFlg is set.
 */
package cn.telveza.recruit.ui2.normal.find;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseListFragment;
import cn.telveza.recruit.base.NZPApplication;
import cn.telveza.recruit.base.constant.AppConstants;
import cn.telveza.recruit.bean.job.FindHrList2Bean;
import cn.telveza.recruit.bean.job.WorkPositionDTO;
import cn.telveza.recruit.event.NormalCityCodeSelectedEvent;
import cn.telveza.recruit.event.NormalIndexFilteredEvent;
import cn.telveza.recruit.global.SaveUserData;
import cn.telveza.recruit.global.location.LocationInfoBean;
import cn.telveza.recruit.global.location.NoahLocationManager;
import cn.telveza.recruit.im.ImUtil;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui2.normal.detail.HRDetail2Activity;
import cn.telveza.recruit.ui2.normal.detail.fragments.JobIntentionFragment2;
import cn.telveza.recruit.util.ConvertUtils;
import cn.telveza.recruit.util.StringUtil;
import cn.telveza.recruit.util.SystemWrapperUtil;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.util.imageloader.ImageLoaderHelper;
import cn.telveza.recruit.viewslib.view.bottomsheet.MyViewPagerBottomSheetBehavior;
import cn.telveza.recruit.wigt.CustomLableLayout;
import cn.telveza.recruit.wigt.FlowLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * List items are FindHrList2Bean.RowsBean. mRvContentList, dataList, page, curTotal and the
 * refresh helpers come from BaseListFragment.
 */
public class NormalFindHomeListFragment extends BaseListFragment<FindHrList2Bean.RowsBean> {

  private MyViewPagerBottomSheetBehavior<RelativeLayout> bottomSheetBehavior;

  /**
   * param1 becomes mParamHolder.PK_PEID and param2 becomes WorkNature, both read back in initView.
   */
  public static NormalFindHomeListFragment newInstance(String param1, int param2) {
    NormalFindHomeListFragment fragment = new NormalFindHomeListFragment();
    Bundle args = new Bundle();
    args.putString("param1", param1);
    args.putInt("param2", param2);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected void initView(View view) {
    super.initView(view);

    // Without arguments, PK_PEID stays null and WorkNature stays 0 in every request.
    if (getArguments() != null) {
      mParamHolder.PK_PEID = getArguments().getString("param1");
      mParamHolder.WorkNature = getArguments().getInt("param2");
    }


    top_header_fl.setVisibility(View.VISIBLE);
    // Clears the header first, so running initView again does not stack a second filter bar.
    top_header_fl.removeAllViews();
    // Inflated without attaching, then added at the end, after the chips are built.
    HorizontalScrollView horizontalScrollView = (HorizontalScrollView) LayoutInflater.from(getContext()).inflate(R.layout.find_hr_list_filter, top_header_fl, false);
    LinearLayout hrFilterLl = horizontalScrollView.findViewById(R.id.hrFilterLl);

    // List index i maps to Sort value i + 1 in selectSort, so label order decides the server sort
    // codes.
    List<String> strings = new ArrayList<>();
    strings.add("活跃优先");
    strings.add("离我最近");
    top_header_fl.setPadding(ConvertUtils.dp2px(15), ConvertUtils.dp2px(10), ConvertUtils.dp2px(15), ConvertUtils.dp2px(10));
    for (int i = 0; i < strings.size(); i++) {
      CheckedTextView checkedTextView = new CheckedTextView(getActivity());
      checkedTextView.setText(strings.get(i));
      checkedTextView.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.find_filter_bg_selector, getActivity().getTheme()));
      // The theme-aware getColorStateList overload exists only from API 23, so older devices use
      // the getColor call below.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        checkedTextView.setTextColor(getResources().getColorStateList(R.color.find_filter_text_color_selector, getActivity().getTheme()));
      } else {
        checkedTextView.setTextColor(getResources().getColor(R.color.find_filter_text_color_selector));
      }
      checkedTextView.setPadding(ConvertUtils.dp2px(5), ConvertUtils.dp2px(2), ConvertUtils.dp2px(5), ConvertUtils.dp2px(2));
      LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
          ViewGroup.LayoutParams.WRAP_CONTENT);
      layoutParams.setMarginEnd(ConvertUtils.dp2px(15));

      // Copied into an effectively final local so the lambda can capture this chip's index.
      int finalI = i;
      checkedTextView.setOnClickListener(v -> {
        selectSort(hrFilterLl, finalI, v);
      });
      hrFilterLl.addView(checkedTextView, layoutParams);
    }

    // Starts at "0" with no chip checked. Chip taps then give "1" or "2".
    mParamHolder.Sort=String.valueOf(0);

    top_header_fl.addView(horizontalScrollView);

    top_header_fl.setBackgroundColor(Color.WHITE);

    mRvContentList.setPadding(0, ConvertUtils.dp2px(45), 0, 0);

    setNewEmptyView(View.inflate(getContext(), R.layout.empty_view_layout, null));
  }

  /**
   * Checks only the tapped chip and unchecks the rest, so exactly one chip is checked afterwards.
   * For example, tapping the second chip (position 1) sends Sort "2". onRefresh then reloads with
   * the new value.
   */
  private void selectSort(LinearLayout hrFilterLl, int position, View view) {
    for (int i = 0; i < hrFilterLl.getChildCount(); i++) {
      CheckedTextView checkedTextView = (CheckedTextView) hrFilterLl.getChildAt(i);
      checkedTextView.setChecked(i == position);
    }

    mParamHolder.Sort=String.valueOf(position+1);

    onRefresh();
  }

  /**
   * The 1.0f factor forces a floating point ratio. For example, 2400/1080 ≈ 2.22 is tall, while
   * 2160/1080 = 2.0 is not, because the test is strictly greater than 2.
   */
  private boolean isTallScreen() {
    return NZPApplication.SCREEN_HEIGHT * 1.0f / NZPApplication.SCREEN_WIDTH > 2;
  }


  /**
   * Binds each row into R.layout.layout_find_bottom. Rows whose item or HR is null keep only the
   * card radius and get no click listeners.
   */
  class InnerAdapter extends BaseQuickAdapter<FindHrList2Bean.RowsBean, BaseViewHolder> {


    public InnerAdapter(int layoutResId, @Nullable List<FindHrList2Bean.RowsBean> data) {
      super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, FindHrList2Bean.RowsBean item) {
      QMUIFrameLayout shadowFl = helper.getView(R.id.shadow_fl);
      // Radius is reapplied on every bind, since the holder may be recycled.
      shadowFl.setRadius(ConvertUtils.dp2px(10), 0);
      if (item != null) {

        FindHrList2Bean.HRBean hrBean = item.getHR();
        if (hrBean != null) {

          ImageLoaderHelper.loadUrlImage(mContext, helper.getView(R.id.hrAvatarIv), hrBean.getHeadPortrait());
          helper.setText(R.id.hrNameTv, hrBean.getName());

          // With a company name, the position line is the name followed by what emptyTestOther
          // returns for the position. Without one, it shows the position alone.
          if (!TextUtils.isEmpty(hrBean.getEntName())) {
            helper.setText(R.id.hrPositionTv, hrBean.getEntName() + StringUtil.emptyTestOther(hrBean.getPosition(), "·" + hrBean.getPosition(), ""));
          } else {
            helper.setText(R.id.hrPositionTv, hrBean.getPosition());
          }


          // setGone shows the status view only when the status text is non-empty, and otherwise
          // removes it from layout.
          helper.setGone(R.id.hrStatusTv, !TextUtils.isEmpty(hrBean.getOnlineStatus()));
          helper.setText(R.id.hrStatusTv, hrBean.getOnlineStatus());


          FlowLayout welfareFlowLayout = helper.getView(R.id.welfareFlowLayout);
          // Recycled holders still carry the previous row's tags, so they are cleared before new
          // ones are added.
          welfareFlowLayout.removeAllViews();
          if (hrBean.getTags() != null && !hrBean.getTags().isEmpty()) {
            // Shows at most four tags. A row with six tags shows its first four, and one with two
            // shows both.
            for (int i = 0; i < Math.min(4, hrBean.getTags().size()); i++) {
              CustomLableLayout textView = new CustomLableLayout(getContext());
              textView.setLabName(hrBean.getTags().get(i));
              // Tall screens let a tag show up to 8 ems before truncating, other screens 6.
              textView.setTextMaxEms(isTallScreen() ? 8 : 6);
              textView.setSingleLine();
              welfareFlowLayout.addView(textView);
            }
          }


          // Registers the card and the talk button as child clicks, which is what routes their
          // taps to onItemChildClick.
          helper.addOnClickListener(R.id.shadow_fl);
          helper.addOnClickListener(R.id.talkTv);
        }
      }
    }
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
  }

  @Override
  protected void onFragmentResume(boolean createViewFirstResumeFlag, boolean createViewFlg) {

    // Both refresh branches clear the flag before calling onRefresh, so one resume triggers one
    // reload. The first branch also covers the first visit, when nothing has loaded yet.
    if (baseQuickAdapter != null && baseQuickAdapter.getData().isEmpty()) {
      waitingToRefreshFlg = false;

      onRefresh();

      statusLayoutLoading();
    } else if (waitingToRefreshFlg) {
      waitingToRefreshFlg = false;

      onRefresh();

      statusLayoutLoading();
    } else {
      statusLayoutHidden();
    }
  }

  @Override
  protected boolean tmdLoadingFlg() {
    return true;
  }

  @Override
  protected boolean openEventBus() {
    return true;
  }


  @Override
  protected BaseQuickAdapter<FindHrList2Bean.RowsBean, BaseViewHolder> getBaseQuickAdapter() {
    // Applied each time the adapter is created. It keeps up to 10 off-screen rows bound.
    mRvContentList.setHasFixedSize(true);
    mRvContentList.setItemViewCacheSize(10);

    return new InnerAdapter(R.layout.layout_find_bottom, dataList);
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

  }

  @Override
  public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    // Taps that isFastClick(300) rejects are dropped, so a double tap cannot open two screens.
    if (SystemWrapperUtil.isFastClick(300)) {
      return;
    }

    // position indexes the adapter's current data, so it must match the rows that were just bound.
    FindHrList2Bean.RowsBean bean = baseQuickAdapter.getData().get(position);

    switch (view.getId()) {
      case R.id.shadow_fl:
        if (bean != null && bean.getHR() != null) {
          FindHrList2Bean.HRBean hr = bean.getHR();
          // Opens the HR detail screen with -1 as its second argument plus this HR's company id
          // and PK_EAID.
          HRDetail2Activity.launchActivity(getActivity(), -1, hr.getEntID(), hr.getPK_EAID());
        }

        break;
      case R.id.talkTv:
        if (bean != null && bean.getHR() != null) {
          FindHrList2Bean.HRBean hr = bean.getHR();

          WorkPositionDTO workPosition = bean.getWorkPosition();
          String pK_EAID = hr != null ? StringUtil.emptyOther(hr.getPK_EAID(), "") : "";
          String pK_WPID = workPosition != null ? StringUtil.emptyOther(workPosition.getPK_WPID(), "") : "";
          // Opens a chat keyed only by the HR's PK_EAID, then logs the analytics event. The event
          // carries PK_WPID and PK_EAID, using empty strings where a value is missing, and PK_UID
          // is always empty.
          ImUtil.requestGotoChat(getActivity(), "", "", pK_EAID, false, false);
          Map<String, Object> map = new HashMap<>();
          map.put("PK_UID", "");
          map.put("PK_WPID", pK_WPID);
          map.put("PK_EAID", pK_EAID);
          MobclickAgent.onEventObject(getActivity(), "normal_find_open_conversation", map);

        }


        break;
      default:
        break;

    }
  }


  @Override
  protected boolean needSwipeRefresh() {
    return false;
  }

  @Override
  protected void requestGetData(boolean refreshFlg) {

    // Stays null, and adds nothing to the request, unless the parent is JobIntentionFragment2.
    Map<String, Object> filterChooseMap = null;

    Fragment parentFragment = getParentFragment();

    if (parentFragment instanceof JobIntentionFragment2) {
      SaveUserData instance = SaveUserData.getInstance();
      filterChooseMap = instance.getFilterChooseMap();
    }


    HashMap<String, Object> stringObjectHashMap = RequestMapData.singleMap();


    if (filterChooseMap != null) {
      // Filter entries go in first, so the explicit keys put below overwrite any filter entry with
      // the same name.
      stringObjectHashMap.putAll(filterChooseMap);
    }


    // If the fragment sits under neither host, RegionCode keeps whatever value it held from an
    // earlier request.
    if (parentFragment instanceof NormalFindHomeFragment) {
      NormalFindHomeFragment findHomeFragment = (NormalFindHomeFragment) parentFragment;
      mParamHolder.RegionCode = findHomeFragment.getCityCode();
    } else if (getActivity() instanceof NormalFindRecruitActivity) {
      NormalFindRecruitActivity findHomeFragment = (NormalFindRecruitActivity) getActivity();
      mParamHolder.RegionCode= findHomeFragment.getIntentRegionCode();
    }

    LocationInfoBean locationInfoBean = NoahLocationManager.getInstance().getLocationInfoBean();
    // Without a location fix, Lat and Lng are sent as 0.
    if (locationInfoBean != null) {
      mParamHolder.Lat=locationInfoBean.getLatitude();
      mParamHolder.Lng=locationInfoBean.getLongitude();
    } else {
      mParamHolder.Lat=0;
      mParamHolder.Lng=0;
    }

    stringObjectHashMap.put("WorkNature", mParamHolder.WorkNature);
    stringObjectHashMap.put("RegionCode", mParamHolder.RegionCode);
    stringObjectHashMap.put("Lat", mParamHolder.Lat);
    stringObjectHashMap.put("Lng", mParamHolder.Lng);
    stringObjectHashMap.put("PK_PEID", mParamHolder.PK_PEID);
    stringObjectHashMap.put("Sort", mParamHolder.Sort);

    // Server pages start at 1 while page counts loaded pages. page 0 requests PageIndex 1, and
    // page 2 requests PageIndex 3.
    stringObjectHashMap.put("PageIndex", page + 1);
    stringObjectHashMap.put("PageSize", AppConstants.PAGE_COUNT);

    requestData(
        "NoahRecruit/OpenService/V2/WorkPosition/SearchMatchHR",
        stringObjectHashMap, FindHrList2Bean.class, new RequestApi.HttpCallback() {
          @Override
          public void onFail(int errorCode, String errorMsg, boolean showToast) {
            if (!showToast) {
              ToastUtils.showToastShort("获取数据失败");
            }

            emptyListProcess();
          }

          @Override
          public void onSuccess(Object object, String flag) {
            // Incremented before the rows are handled, so the next load requests the following
            // page even if this one was empty.
            page++;

            FindHrList2Bean findHrNewBean = (FindHrList2Bean) object;
            if (findHrNewBean != null && findHrNewBean.getData() != null) {
              // curTotal is updated only when the reply has data, and otherwise keeps its previous
              // value.
              curTotal = findHrNewBean.getData().getTotal();
            }
            if (findHrNewBean != null && findHrNewBean.getData() != null && findHrNewBean.getData().getRows() != null) {


              List<FindHrList2Bean.RowsBean> rowsBeans = findHrNewBean.getData().getRows();


              onLoadDataResult(rowsBeans);

            } else {
              // A reply without rows is passed on as an empty list, so onLoadDataResult never
              // receives null.
              onLoadDataResult(new ArrayList<>());
            }

            emptyListProcess();
          }
        }
    );

  }

  /**
   * A city change and a filter change are handled the same way. Both clear the list, and
   * onFragmentResume later reloads it, because an empty list triggers onRefresh.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onNormalCityCodeSelectedEvent(NormalCityCodeSelectedEvent event) {
    clearDataAndWaitToRefresh();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onNormalIndexFilteredEvent(NormalIndexFilteredEvent event) {
    clearDataAndWaitToRefresh();
  }

  public void setBehaviour(MyViewPagerBottomSheetBehavior<RelativeLayout> behaviour) {
    this.bottomSheetBehavior = behaviour;
  }


  public RecyclerView getRecyclerView() {
    return mRvContentList;
  }

  /**
   * Resetting page makes this request ask for PageIndex 1 straight away. It does not wait for a
   * resume.
   */
  public void changeCityRefresh() {
    page = 0;
    requestGetData(false);
  }

  public String getPkPeId() {
    return mParamHolder.PK_PEID;
  }

  /**
   * The new PK_PEID is sent from the next request onward, and clearing the list makes
   * onFragmentResume reload it.
   */
  public void setNewIdAndRefresh(String businessId) {

      mParamHolder.PK_PEID = businessId;

      clearDataAndWaitToRefresh();
  }


  /**
   * Holds the query values that requestGetData copies into every request: arguments, sort, region
   * and location.
   */
  public static class ParamHolder implements Serializable {
    public int WorkNature;
    public double Lat;
    public double Lng;
    public String RegionCode;
    public String PK_PEID;
    public String Sort;

  }

  /**
   * Final, with its fields changed in place, so getPkPeId and requestGetData always read the
   * latest values.
   */
  public final ParamHolder mParamHolder = new ParamHolder();
}
