/*
 * Filter screen for the fair hall with three single-choice lists (online/offline, status,
 * district) and a begin/end date pair. It takes a serializable FilterParamHolder from the
 * launching fragment, restores the dates and list positions from it, and fetches the list options
 * from the server. Every choice is written back into that holder. Confirm checks the order of the
 * dates and returns the holder under FILTER_PARAMS with RESULT_OK. Cancel and back close the
 * screen without setting a result here, and reset only clears the holder and the menus in place.
 */
package cn.telveza.recruit.ui2.company.hrjobfair.fair;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.bean.MtGetFilterBean;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.util.DateUtil;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.util.UtilChooseDayAlter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class FairHallFilterActivity extends BaseActivity {

    /**
     * Intent extra key under which the edited holder is returned to the caller.
     */
    public static final String FILTER_PARAMS = "filter_params";

    @BindView(R.id.fairOnlineOfflineRv)
    RecyclerView fairOnlineOfflineRv;
    @BindView(R.id.fairStatusRv)
    RecyclerView fairStatusRv;
    @BindView(R.id.fairDistrictRv)
    RecyclerView fairDistrictRv;
    @BindView(R.id.beginTimeTv)
    TextView beginTimeTv;
    @BindView(R.id.endTimeTv)
    TextView endTimeTv;
    @BindView(R.id.resetFl)
    FrameLayout resetFl;
    @BindView(R.id.cancel_tv)
    TextView cancel_tv;
    @BindView(R.id.confirm_Tv)
    TextView confirm_Tv;

    /**
     * Each menu starts from the index saved in the holder and writes both taps and restored picks
     * back into it.
     */
    private FairFilterMenu<MtGetFilterBean.CommIntBean> isOfflineMenu;//线上线下
    private FairFilterMenu<MtGetFilterBean.CommIntBean> statusMenu;
    private FairFilterMenu<MtGetFilterBean.RegionBean> districtMenu;
    private FilterParamHolder filterParams;

    /**
     * The fragment starts the activity, so the result goes to the fragment's onActivityResult.
     * Nothing happens if the host activity is detached or finishing.
     */
    public static void launchActivity(@NonNull Fragment fragment,
                                      @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode, FilterParamHolder filterParamHolder) {
        final Activity hostActivity = fragment.getActivity();
        if (hostActivity != null && !hostActivity.isFinishing()) {
            Intent intent = new Intent(hostActivity, FairHallFilterActivity.class);
            intent.putExtra("filterParamHolder", filterParamHolder);
            fragment.startActivityForResult(intent, requestCode);
            // Bottom slide-in transition, applied right after the start request.
            hostActivity.overridePendingTransition(R.anim.enter_slide_in_bottom, R.anim.exit_slide_out_bottom);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fair_hall_filter;
    }

    @Override
    protected void initUi() {
        super.initUi(false);
        QMUIStatusBarHelper.translucent(this);
        // A missing extra falls back to an empty holder, so later writes to filterParams never hit
        // null.
        filterParams = (FilterParamHolder) getIntent().getSerializableExtra("filterParamHolder");
        if (filterParams == null) {
            filterParams = new FilterParamHolder();
        }
        if (!TextUtils.isEmpty(filterParams.beginTimeText)) {
            beginTimeTv.setText(filterParams.beginTimeText);
        }
        if (!TextUtils.isEmpty(filterParams.endTimeText)) {
            endTimeTv.setText(filterParams.endTimeText);
        }
        beginTimeTv.setOnClickListener(this::onBeginTimeClick);
        endTimeTv.setOnClickListener(this::onEndTimeClick);

        // Passing the saved index lets the menu mark it selected on first bind and call
        // onIsOfflineSelected with it. That callback then reloads the holder's bean from the
        // freshly loaded data.
        isOfflineMenu = new FairFilterMenu<MtGetFilterBean.CommIntBean>(this, fairOnlineOfflineRv, filterParams.fairIsOfflineIndex, this::onIsOfflineSelected) {
            @Override
            protected void readConvert(@NonNull BaseViewHolder helper, MtGetFilterBean.CommIntBean item) {
                helper.setText(R.id.tv_item_name, item.getName());
            }
        };

        isOfflineMenu.addItemClickListener(this::selectIsOffline);

        statusMenu = new FairFilterMenu<MtGetFilterBean.CommIntBean>(this, fairStatusRv, filterParams.fairStatusIndex, this::onStatusSelected) {
            @Override
            protected void readConvert(@NonNull BaseViewHolder helper, MtGetFilterBean.CommIntBean item) {
                helper.setText(R.id.tv_item_name, item.getName());
            }
        };
        statusMenu.addItemClickListener(this::selectStatus);

        districtMenu = new FairFilterMenu<MtGetFilterBean.RegionBean>(this, fairDistrictRv, filterParams.fairDistrictIndex, this::onDistrictSelected) {
            @Override
            protected void readConvert(@NonNull BaseViewHolder helper, MtGetFilterBean.RegionBean item) {
                helper.setText(R.id.tv_item_name, item.getName());
            }
        };
        districtMenu.addItemClickListener(this::selectDistrict);
        cancel_tv.setOnClickListener(this::onCancelClick);
        confirm_Tv.setOnClickListener(this::onConfirmClick);
        resetFl.setOnClickListener(this::onResetClick);
        // Requested last, so all three menus exist before data arrives in onSuccess.
        requestFilterData();
    }

    @Override
    public void onBackPressed() {
        finishWithAnim();
    }

    private void requestFilterData() {
        // Fixed request parameters; the two ID fields are sent empty.
        HashMap<String, Object> map = RequestMapData.singleMap();
        map.put("JobFairCityType", "2");
        map.put("RegionParentID", "");
        map.put("PK_SAID", "");
        requestData("NoahActivity/OpenService/V2/SpecialActivity/GetFilter", map, MtGetFilterBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onFail(int errorType, String errorMsg, boolean handled) {
                if (!handled) {
                    ToastUtils.showToastShort(errorMsg);
                }
            }

            @Override
            public void onSuccess(Object backData, String key) {
                MtGetFilterBean filterBean = ((MtGetFilterBean) backData);
                // If the response or its data is null, no menu receives any items.
                if (filterBean != null && filterBean.getData() != null) {
                    //线上线下
                    List<MtGetFilterBean.CommIntBean> isOffline = filterBean.getData().getIsOffline();
                    // Relabels only the first entry named "不限" to "全部". The loop stops at that
                    // match, and a list without such an entry is loaded unchanged.
                    for (int i = 0; i < isOffline.size(); i++) {
                        MtGetFilterBean.CommIntBean bean = isOffline.get(i);
                        if (TextUtils.equals(bean.getName(), "不限")) {
                            bean.setName("全部");
                            break;
                        }
                    }
                    isOfflineMenu.loadNewData(isOffline);

                    //状态
                    List<MtGetFilterBean.CommIntBean> status = new ArrayList<>();
                    MtGetFilterBean.CommIntBean bean0 = new MtGetFilterBean.CommIntBean();
                    bean0.setName("全部");
                    bean0.setValue(0);
                    status.add(bean0);
                    MtGetFilterBean.CommIntBean bean1 = new MtGetFilterBean.CommIntBean();
                    bean1.setName("进行中的");
                    bean1.setValue(2);
                    status.add(bean1);
                    MtGetFilterBean.CommIntBean bean2 = new MtGetFilterBean.CommIntBean();
                    bean2.setName("已结束的");
                    bean2.setValue(3);
                    status.add(bean2);
                    statusMenu.loadNewData(status);

                    //地区
                    List<MtGetFilterBean.RegionBean> region = filterBean.getData().getRegion();
                    for (int i = 0; i < region.size(); i++) {
                        MtGetFilterBean.RegionBean bean = region.get(i);
                        if (TextUtils.equals(bean.getName(), "不限")) {
                            bean.setName("全部");
                            break;
                        }
                    }
                    districtMenu.loadNewData(region);
                }
            }
        });
    }

    /**
     * Tap handler that stores both the bean and its position; the menu uses the position to
     * restore the choice when the screen opens again.
     */
    private void selectIsOffline(Object key, int index) {
        filterParams.fairIsOffline = isOfflineMenu.getData().get(index);
        filterParams.fairIsOfflineIndex = index;
    }


    private void selectStatus(Object key, int index) {
        filterParams.fairStatus = statusMenu.getData().get(index);
        filterParams.fairStatusIndex = index;
    }

    private void selectDistrict(Object key, int index) {
        filterParams.fairDistrict = districtMenu.getData().get(index);
        filterParams.fairDistrictIndex = index;
    }

    /**
     * Restore callback from FairFilterMenu. The key is the boxed saved index, which is unboxed
     * here to read the bean from the current data. The null check skips the callback if it arrives
     * before the field is assigned.
     */
    private void onIsOfflineSelected(Object key) {
        if (isOfflineMenu != null) {
            int index = (int) key;
            MtGetFilterBean.CommIntBean commIntBean = isOfflineMenu.getData().get(index);
            filterParams.fairIsOffline = commIntBean;
            filterParams.fairIsOfflineIndex = index;
        }
    }

    /**
     * Same restore path as onIsOfflineSelected, for the status list.
     */
    private void onStatusSelected(Object key) {
        if (statusMenu != null) {
            int index = (int) key;
            MtGetFilterBean.CommIntBean commIntBean = statusMenu.getData().get(index);
            filterParams.fairStatus = commIntBean;
            filterParams.fairStatusIndex = index;
        }
    }

    /**
     * Same restore path as onIsOfflineSelected, for the district list.
     */
    private void onDistrictSelected(Object key) {
        if (districtMenu != null) {
            int index = (int) key;
            MtGetFilterBean.RegionBean regionBean = districtMenu.getData().get(index);
            filterParams.fairDistrict = regionBean;
            filterParams.fairDistrictIndex = index;
        }
    }

    private void onBeginTimeClick(View view) {
        String mTimeYearMonth = "";
        // Presets the picker with the previous begin text, or with an empty string when none is
        // stored.
        if (filterParams != null && !TextUtils.isEmpty(filterParams.beginTimeText)) mTimeYearMonth = filterParams.beginTimeText;
        UtilChooseDayAlter.showBeginTime(this, mTimeYearMonth, this::setBeginTime);
    }

    private void setBeginTime(String yearMonth) {
        beginTimeTv.setText(yearMonth);
        // Stored in the holder so that reopening the screen shows the same text.
        filterParams.beginTimeText = yearMonth;
    }

    private void onEndTimeClick(View view) {
        // Reads the label rather than the holder, so the begin date shown on screen drives the end
        // picker.
        String beginTimeStr = beginTimeTv.getText().toString().trim();
        Date beginDate = null;
        Calendar calendar = Calendar.getInstance();
        if (!TextUtils.isEmpty(beginTimeStr)) beginDate = DateUtil.yyyyMMdd2Date(beginTimeStr);
        if (beginDate != null) {
            calendar.setTime(beginDate);
            // Calendar.MONTH is zero-based, hence the +1, and the day passed is one after the
            // begin day. For example, a begin date on the 15th of March gives month 3 and day 16.
            UtilChooseDayAlter.showEndTime(this, calendar, false, calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH) + 1, this::setEndTime);
        } else {
            // No begin time chosen: open the picker from 1980-01-01 with today's month and day
            final int month = calendar.get(Calendar.MONTH) + 1;
            final int day = calendar.get(Calendar.DAY_OF_MONTH);
            // Month and day are captured before the calendar is moved, so they still reflect
            // today.
            calendar.setTime(DateUtil.yyyyMMdd2Date("1980-01-01"));
            UtilChooseDayAlter.showEndTime(this, calendar, true, month, day, this::setEndTimeFallback);
        }
    }

    private void setEndTimeFallback(String yearMonthStr) {
        endTimeTv.setText(yearMonthStr);
        // Has the same effect as setEndTime and is the callback for the path with no begin date.
        filterParams.endTimeText = yearMonthStr;
    }

    private void setEndTime(String dateText) {
        endTimeTv.setText(dateText);
        filterParams.endTimeText = dateText;
    }

    private void onCancelClick(View view) {
        finishWithAnim();
    }

    private void onConfirmClick(View view) {
        // Order is checked only when both texts are non-null; if either is unset, the result is
        // returned without any comparison.
        if (filterParams.endTimeText != null && filterParams.beginTimeText != null) {
            Calendar beginTime = Calendar.getInstance();
            beginTime.setTime(DateUtil.parseDateStrYmd(filterParams.beginTimeText));

            Calendar endTime = Calendar.getInstance();
            endTime.setTime(DateUtil.parseDateStrYmd(filterParams.endTimeText));

            // after() is strict, so equal begin and end dates pass. A begin later than the end
            // shows the toast and keeps the screen open without a result.
            if (beginTime.after(endTime)) {
                ToastUtils.showToastShort("开始时间应在结束时间之后");
                return;
            }
        }
        Intent intent = new Intent();
        intent.putExtra(FILTER_PARAMS, filterParams);
        // This is the only path in this class that hands the holder back under FILTER_PARAMS.
        setResult(RESULT_OK, intent);
        finishWithAnim();
    }


    private void onResetClick(View view) {
        // Clears the labels as well as the holder, because onEndTimeClick reads the begin label
        // directly.
        beginTimeTv.setText("");
        endTimeTv.setText("");
        filterParams.reset();
        // Each menu drops its highlighted choice; no result is sent until confirm.
        isOfflineMenu.resetChoose();
        statusMenu.resetChoose();
        districtMenu.resetChoose();
    }
}
