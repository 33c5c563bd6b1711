/*
 * Shows a candidate-search filter screen. It reads a serialized IndexFilterHelper and a caller
 * code from the launching Intent, fetches option lists from the talent-filter endpoint, and fills
 * five single-choice menus, an age menu and a two-thumb salary bar. Each selection writes a
 * request value into filterValues and records the chosen position on filterHelper, whose stored
 * positions are handed to each menu when it is built. The OK button saves filterValues for index
 * or message callers, posts the matching EventBus event, and returns both the helper and the map
 * as the activity result. The reset button clears all of them.
 */
package cn.telveza.recruit.ui.company.index;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.IntRange;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.BuglyHelper;
import cn.telveza.recruit.bean.company.CompanyPersonFillterBean;
import cn.telveza.recruit.event.CompanyIndexFilteredEvent;
import cn.telveza.recruit.event.CompanyMessageIndexFilteredEvent;
import cn.telveza.recruit.global.SaveUserData;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.IndexFilterHelper;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.viewslib.view.DoubleSeekBar2;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class IndexPersonFilterActivity extends BaseActivity {
    /**
     * Caller codes travel under FROM_KEY. They decide which sections are shown once the options
     * load and where OK stores the map. Any other value shows only the experience and salary
     * sections.
     */
    private static final String FROM_KEY = "from";
    public static final int FROM_INDEX=0;
    public static final int FROM_SMART_MATCH=1;
    public static final int FROM_MESSAGE=2;
    @BindView(R.id.rc_work)
    RecyclerView rcWork;
    @BindView(R.id.rc_education)
    RecyclerView rcEducation;
    @BindView(R.id.rc_age)
    RecyclerView rcAge;
    @BindView(R.id.rc_sex)
    RecyclerView rcSex;
    @BindView(R.id.rc_cv_updateTime)
    RecyclerView rcCvUpdateTime;
    @BindView(R.id.rc_findJob_status)
    RecyclerView rcFindJobStatus;
    @BindView(R.id.salary_dsb)
    DoubleSeekBar2 salaryDsb;
    @BindView(R.id.btn_reset)
    Button btnReset;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.part_exp_ll)
    LinearLayout partExpLl;
    @BindView(R.id.part_degree_ll)
    LinearLayout partDegreeLl;
    @BindView(R.id.part_salary_ll)
    LinearLayout partSalaryLl;
    @BindView(R.id.part_age_ll)
    LinearLayout partAgeLl;
    @BindView(R.id.part_gender_ll)
    LinearLayout partGenderLl;
    @BindView(R.id.part_update_time_ll)
    LinearLayout partUpdateTimeLl;
    @BindView(R.id.part_status_ll)
    LinearLayout partStatusLl;

    private PersonWorkPositionMenu workPositionMenu;
    private PersonCompanyAgeMenu companyAgeMenu;
    /**
     * Holds the work time, degree, sex, update time and apply status menus in that index order.
     * onValueItemSelected, the put methods and the reset loop all rely on these indices.
     */
    private final PersonFilterCompanyValueMenu[] valueMenus = new PersonFilterCompanyValueMenu[5] ;

    /**
     * Keeps the selected position for each section and the raw salary thumb positions. It is read
     * when the menus are built, updated on every selection, and returned to the caller on OK.
     */
    private IndexFilterHelper filterHelper;

    /**
     * Set only by the Fragment overload that passes a wpId and otherwise null. It is forwarded in
     * CompanyIndexFilteredEvent.
     */
    private String recruitWpId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_index_choose_person;
    }

    /**
     * Request parameters keyed by server field names, all with String values. The menu callbacks,
     * the salary listener, reset and OK all share this map.
     */
    private final HashMap<String, Object> filterValues = new HashMap<>();

    private int from;

    @Override
    protected void initUi() {
        // Binding must come first, because every view field used below is assigned here.
        ButterKnife.bind(this);
        setToolBarTitleAndBack(R.string.title_indexchoose, true);
        // The Intent must carry the helper, since every following step dereferences filterHelper.
        filterHelper = (IndexFilterHelper) getIntent().getSerializableExtra("index_filter_holder");
        from = getIntent().getIntExtra(FROM_KEY, 0);
        recruitWpId=getIntent().getStringExtra("wpId");
        // The success callback writes into valueMenus and companyAgeMenu, which are built on the
        // following lines.
        requestFilterData();
        valueMenus[0]= new PersonFilterCompanyValueMenu(this,rcWork, filterHelper.HOME_FILTER_WORK_TIME, this::putWorkTime);
        valueMenus[1]= new PersonFilterCompanyValueMenu(this,rcEducation, filterHelper.HOME_FILTER_DEGREE_LEVEL, this::putDegreeLevel);
        valueMenus[2]= new PersonFilterCompanyValueMenu(this,rcSex, filterHelper.HOME_FILTER_SEX, this::putSex);
        valueMenus[3]= new PersonFilterCompanyValueMenu(this,rcCvUpdateTime, filterHelper.HOME_FILTER_UPDATE_TIME, this::putUpdateTime);
        valueMenus[4]= new PersonFilterCompanyValueMenu(this,rcFindJobStatus, filterHelper.HOME_FILTER_APPLY_STATUS, this::putApplyStatus);
        for (int i=0;i<=4;i++){
            // The loop index is copied into an effectively final local so the lambda can capture
            // it. It tells onValueItemSelected which menu fired.
            int finalI = i;
            valueMenus[i].addItemClickListener((data, position) -> {
                onValueItemSelected(finalI,data, position);
            });
        }
        companyAgeMenu=new PersonCompanyAgeMenu(this,rcAge, filterHelper.HOME_FILTER_AGE, this::putAge);
        companyAgeMenu.addItemClickListener((data, position) -> onAgeItemSelected(data, position));
        // Restoring the salary range is deferred until the bar's first global layout. The listener
        // then removes itself, so later layouts do not overwrite what the user has moved.
        salaryDsb.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                restoreSalaryRange();
                salaryDsb.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        salaryDsb.setOnSeekBarChangeListener(new DoubleSeekBar2.OnSeekBarChangeListener() {
            @Override
            public void onProgressBefore() {
            }

            @Override
            public void onProgressChanged(DoubleSeekBar2 SeekBar, double progressLow, double progressHigh, int rawProgressHigh, int rawProgressHigh1, String progressLowString, String progressHighString) {
                // Stores the bar's formatted labels as request values. rawProgressHigh goes to the
                // min status and rawProgressHigh1 to the max status, so restoreSalaryRange can put
                // the thumbs back next time.
                filterValues.put("MinSalary", progressLowString);
                filterValues.put("MaxSalary", progressHighString);
                filterHelper.HOME_FILTER_MIN_SALARY_STATUS=rawProgressHigh;
                filterHelper.HOME_FILTER_MAX_SALARY_STATUS=rawProgressHigh1;
            }

            @Override
            public void onProgressAfter() {

            }
        });
    }

    /**
     * A stored status above -1 is a raw thumb position, and its request value is
     * SALARY_NUMBER_ARRAY at status minus one, floored at zero. For example, status 3 sets the
     * thumb to 3 and the value to SALARY_NUMBER_ARRAY[2], while statuses 0 and 1 both read index
     * 0. With no stored status the thumbs go to 0 and 33 and both values are "0". Any exception,
     * such as an index past the array, is printed and reported through BuglyHelper.
     */
    private void restoreSalaryRange() {
        try {

            if (filterHelper.HOME_FILTER_MIN_SALARY_STATUS > -1) {
                salaryDsb.setProgressLowRate(filterHelper.HOME_FILTER_MIN_SALARY_STATUS);
                filterValues.put("MinSalary", IndexFilterHelper.SALARY_NUMBER_ARRAY[Math.max(filterHelper.HOME_FILTER_MIN_SALARY_STATUS - 1,0)]);
            } else {
                salaryDsb.setProgressLowRate(0);
                filterValues.put("MinSalary", "0");
            }
            if (filterHelper.HOME_FILTER_MAX_SALARY_STATUS > -1) {
                salaryDsb.setProgressHighRate(filterHelper.HOME_FILTER_MAX_SALARY_STATUS);
                filterValues.put("MaxSalary", IndexFilterHelper.SALARY_NUMBER_ARRAY[Math.max(filterHelper.HOME_FILTER_MAX_SALARY_STATUS - 1,0)]);
            } else {
                salaryDsb.setProgressHighRate(33);
                filterValues.put("MaxSalary", "0");
            }

        } catch (Exception e) {
            e.printStackTrace();
            BuglyHelper.postException(e);
        }


    }

    /**
     * Callback given to the work-time menu. The position arrives as an Object and is cast to int.
     * Nothing is written while the menu holds no data, for example before the options have loaded.
     */
    private void putWorkTime(Object position) {
        int pos = (int) position;
        if (valueMenus[0].getData() != null && !valueMenus[0].getData().isEmpty()) {
            filterValues.put("WorkTime", valueMenus[0].getData().get(pos).getValue()+"");
        }
    }

    /**
     * Same pattern as putWorkTime for the degree menu, under the key DegreeLevel.
     */
    private void putDegreeLevel(Object position) {
        int pos = (int) position;
        if (valueMenus[1].getData() != null && !valueMenus[1].getData().isEmpty()) {
            filterValues.put("DegreeLevel", valueMenus[1].getData().get(pos).getValue()+"");
        }
    }

    /**
     * Same pattern for the sex menu, under the key Sex.
     */
    private void putSex(Object position) {
        int pos = (int) position;
        if (valueMenus[2].getData() != null && !valueMenus[2].getData().isEmpty()) {
            filterValues.put("Sex", valueMenus[2].getData().get(pos).getValue()+"");
        }
    }

    /**
     * Same pattern for the update-time menu, under the key UpdateTime.
     */
    private void putUpdateTime(Object position) {
        int pos = (int) position;
        if (valueMenus[3].getData() != null && !valueMenus[3].getData().isEmpty()) {
            filterValues.put("UpdateTime",  valueMenus[3].getData().get(pos).getValue()+"");
        }
    }

    /**
     * Starts the screen for a result from an Activity. No wpId extra is added here, so recruitWpId
     * stays null.
     */
    public static void launchActivity(Activity activity, @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode, int from, IndexFilterHelper filterHelper) {
        Intent intent = new Intent(activity, IndexPersonFilterActivity.class);
        intent.putExtra("index_filter_holder", filterHelper);
        intent.putExtra(FROM_KEY, from);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Same pattern for the apply-status menu, under the key ApplyStatus.
     */
    private void putApplyStatus(Object position) {
        int pos = (int) position;
        if (valueMenus[4].getData() != null && !valueMenus[4].getData().isEmpty()) {
            filterValues.put("ApplyStatus", valueMenus[4].getData().get(pos).getValue()+"");
        }
    }

    /**
     * menuPosition is the valueMenus index captured in initUi. The clicked item's value goes into
     * filterValues and the position goes onto filterHelper, so the choice survives into the next
     * visit. Indices outside 0 to 4 change nothing.
     */
    private void onValueItemSelected(int menuPosition,Object object, int position) {
        switch (menuPosition){

            case 0:
                filterValues.put("WorkTime", valueMenus[menuPosition].getData().get(position).getValue()+"");
                filterHelper.HOME_FILTER_WORK_TIME = position;
                break;
            case 1:
                filterValues.put("DegreeLevel", valueMenus[menuPosition].getData().get(position).getValue()+"");
                filterHelper.HOME_FILTER_DEGREE_LEVEL = position;
                break;
            case 2:
                filterValues.put("Sex", valueMenus[menuPosition].getData().get(position).getValue()+"");
                filterHelper.HOME_FILTER_SEX=position;
                break;
            case 3:

                filterValues.put("UpdateTime", valueMenus[menuPosition].getData().get(position).getValue()+"");
                filterHelper.HOME_FILTER_UPDATE_TIME = position;
                break;
            case 4:
                filterValues.put("ApplyStatus", valueMenus[menuPosition].getData().get(position).getValue()+"");
                filterHelper.HOME_FILTER_APPLY_STATUS = position;
                break;
        }
    }

    /**
     * An age item carries a range, so a single choice writes both MinAge and MaxAge.
     */
    private void putAge(Object position) {
        int pos = (int) position;
        if (companyAgeMenu.getData() != null && !companyAgeMenu.getData().isEmpty()) {
            filterValues.put("MinAge", companyAgeMenu.getData().get(pos).getMinAge()+"");
            filterValues.put("MaxAge", companyAgeMenu.getData().get(pos).getMaxAge()+"");
        }
    }

    /**
     * Like putAge, but it also stores the position on filterHelper for the next visit.
     */
    private void onAgeItemSelected(Object object,int position) {
        filterValues.put("MinAge", companyAgeMenu.getData().get(position).getMinAge()+"");
        filterValues.put("MaxAge", companyAgeMenu.getData().get(position).getMaxAge()+"");
        filterHelper.HOME_FILTER_AGE = position;
    }
    /**
     * On success, index and message callers get every menu filled and every section shown. Smart
     * match gets only the work-time options, with the other five sections hidden. Experience and
     * salary are shown for every caller, and a null body or data leaves the screen as laid out. A
     * failure shows a toast only when the request layer has not already handled it.
     */
    private void requestFilterData() {
        requestData("NoahAccredit/OpenService/V1/EnterpriseClient/GetTalentFilter",
                RequestMapData.singleMap(),
                CompanyPersonFillterBean.class, new RequestApi.HttpCallback() {
                    @Override
                    public void onFail(int code, String errorMsg,boolean alreadyHandled) {
                        if (!alreadyHandled){
                            ToastUtils.showToastShort("收藏失败");
                        }

                    }

                    @Override
                    public void onSuccess(Object object, String tag) {
                        CompanyPersonFillterBean bean= (CompanyPersonFillterBean) object;
                        if (bean == null||bean.getData()==null) {
                            return;
                        }
                        CompanyPersonFillterBean.DataBean data = bean.getData();
                        if (from==FROM_INDEX||from==FROM_MESSAGE){
                            valueMenus[0].loadNewData(data.getWorkTime());
                            valueMenus[1].loadNewData(data.getDegreeList());
                            valueMenus[2].loadNewData(data.getSex());
                            valueMenus[3].loadNewData(data.getUpdateTime());
                            valueMenus[4].loadNewData(data.getApplyStatus());
                            companyAgeMenu.loadNewData(data.getAge());
                            partDegreeLl.setVisibility(View.VISIBLE);
                            partAgeLl.setVisibility(View.VISIBLE);
                            partGenderLl.setVisibility(View.VISIBLE);
                            partUpdateTimeLl.setVisibility(View.VISIBLE);
                            partStatusLl.setVisibility(View.VISIBLE);
                        }else if (from==FROM_SMART_MATCH){
                            valueMenus[0].loadNewData(data.getWorkTime());
                            partDegreeLl.setVisibility(View.GONE);
                            partAgeLl.setVisibility(View.GONE);
                            partGenderLl.setVisibility(View.GONE);
                            partUpdateTimeLl.setVisibility(View.GONE);
                            partStatusLl.setVisibility(View.GONE);
                        }
                        partExpLl.setVisibility(View.VISIBLE);
                        partSalaryLl.setVisibility(View.VISIBLE);

                    }
                });
    }

    @OnClick({R.id.btn_reset, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Resets every menu and moves the thumbs to 0 and 33, matching restoreSalaryRange with
            // no stored status. It then clears the helper's keys and empties the map, reseeding
            // both salary values with "0" so they are always present.
            case R.id.btn_reset:
                for (int i=0;i<5;i++){
                    valueMenus[i].resetChoose();
                }
                companyAgeMenu.resetChoose();
                salaryDsb.setProgressHighRate(33);
                salaryDsb.setProgressLowRate(0);
                filterHelper.clearCompanyFilterKey();
                filterValues.clear();
                filterValues.put("MinSalary", "0");
                filterValues.put("MaxSalary", "0");
                break;
            case R.id.btn_ok:
                // Only index and message callers persist the map and post an event. Smart match,
                // or any other caller, receives only the result Intent below.
                if (from==FROM_INDEX){
                    SaveUserData.getInstance().setFilterCompanyJobChooseMap(filterValues);
                    EventBus.getDefault().post(new CompanyIndexFilteredEvent(recruitWpId));
                }else if (from==FROM_MESSAGE){
                    SaveUserData.getInstance().setFilterCompanyMessageChooseMap(filterValues);
                    EventBus.getDefault().post(new CompanyMessageIndexFilteredEvent());
                }
                Intent intent = new Intent();
                intent.putExtra("index_filter_holder", filterHelper);
                // HashMap is Serializable, so the map is sent as a Serializable extra alongside
                // the helper.
                intent.putExtra("chooseFilterMap", filterValues);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
        }
    }

    /**
     * Empty override, because the filter request's results go to the callback passed in
     * requestFilterData.
     */
    @Override
    protected void onRequestSuccess(Object object, String tag) {

    }

    @Override
    protected void onRequestFail(int code, String errorMsg, String tag) {

    }

    /**
     * Same as the Activity overload, but the result is delivered to the fragment's
     * onActivityResult.
     */
    public static void launchActivity(Fragment fragment, @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode, int from, IndexFilterHelper filterHelper) {
        Intent intent = new Intent(fragment.getActivity(), IndexPersonFilterActivity.class);
        intent.putExtra("index_filter_holder", filterHelper);
        intent.putExtra(FROM_KEY, from);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * The only launcher that passes wpId, which OK then forwards in CompanyIndexFilteredEvent for
     * index callers.
     */
    public static void launchActivity(Fragment fragment, @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode, int from, IndexFilterHelper filterHelper,String recruitWpId) {
        Intent intent = new Intent(fragment.getActivity(), IndexPersonFilterActivity.class);
        intent.putExtra("index_filter_holder", filterHelper);
        intent.putExtra(FROM_KEY, from);
        intent.putExtra("wpId",recruitWpId);
        fragment.startActivityForResult(intent, requestCode);
    }
}
