/*
 * Lets a company user filter candidates by work time, education, sex, update time, job-search
 * status, age and a salary range. One network request supplies the options, which fill five value
 * menus and an age menu. Each pick writes a string into filterMap and records the chosen position
 * in the IndexFilterHelper passed in by the caller. Reset clears the menus, seek bar, helper and
 * map; OK stores the map in SaveUserData, posts an event, and returns the updated helper as the
 * activity result.
 */
package cn.telveza.recruit.ui.index.company;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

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
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.IndexFilterHelper;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.viewslib.view.DoubleSeekBar2;
import cn.telveza.recruit.wigt.SaveUserData;
import cn.telveza.recruit.wigt.job.company.PersonCompanyAgeMenu;
import cn.telveza.recruit.wigt.job.company.PersonFilterCompanyValueMenu;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class IndexFilerPersonActivity extends BaseActivity{
    PersonCompanyAgeMenu ageMenu;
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

    private final String SEEK_1 = "https://openapi.recruit.example/RecruitService/OpenService/V1/WorkPosition/GetFilter";
    private final String SEEK_2 = "https://openapi.recruit.example/AccreditService/OpenService/V1/EnterpriseClient/GetTalentFilter";

    /**
     * Indices 0 to 4 are work time, education, sex, update time and job-search status. The reset
     * loop, the click switch and onRequestSuccess all rely on this order.
     */
    PersonFilterCompanyValueMenu[] filterMenus = new PersonFilterCompanyValueMenu[5];
    /**
     * Request parameters keyed by the server's filter names. Every value is stored as a string,
     * numbers included.
     */
    HashMap<String,Object> filterMap = new HashMap<>();


    /**
     * Thirty-three entries, indices 0 to 32, with 0 at both ends. restoreSalaryFilter reads entry
     * position minus 1, clamped at 0. Position 5 gives "4000", position 0 or 1 gives "0", and
     * position 33, the bar's top, gives the trailing "0".
     */
    private final String[] salaryOptions = new String[]{"0",
            "1000", "2000", "3000","4000","5000","6000","7000","8000","9000","10000",
            "11000", "12000", "13000","14000", "15000", "16000", "17000","18000", "19000", "20000","25000",
            "30000","35000", "40000", "45000", "50000", "55000","60000", "65000", "70000", "75000","0"};


    IndexFilterHelper filterHelper;


    /**
     * The upper bound Integer.MAX_VALUE>>16 is 32767, which keeps the request code within 16 bits.
     * The helper travels as a Serializable extra under index_filter_holder.
     */
    public static void launchActivity(Activity activity, @IntRange(from = 0, to = Integer.MAX_VALUE>>16) int requestCode, IndexFilterHelper helper){
        Intent intent = new Intent(activity,IndexFilerPersonActivity.class);
        intent.putExtra("index_filter_holder",helper);
        activity.startActivityForResult(intent,requestCode);
    }
    public static void launchActivity(Fragment activity,@IntRange(from = 0, to = Integer.MAX_VALUE>>16) int requestCode,IndexFilterHelper helper){
        Intent intent = new Intent(activity.getActivity(),IndexFilerPersonActivity.class);
        intent.putExtra("index_filter_holder",helper);
        activity.startActivityForResult(intent,requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_index_choose_person;
    }

    @Override
    protected void initUi() {
        ButterKnife.bind(this);
        setToolBarTitleAndBack(R.string.title_indexchoose,true);
        // Read before any menu is built, because each menu's starting selection comes from the
        // helper's saved positions.
        filterHelper = (IndexFilterHelper) getIntent().getSerializableExtra("index_filter_holder");


        // The response is handled in onRequestSuccess, which fills the menus built below.
        requestFilterData();

        // The constructor callback receives an index as an Integer and copies that entry's value
        // into filterMap. It skips the write while the menu has no data yet.
        filterMenus[0] = new PersonFilterCompanyValueMenu(mContext,rcWork, filterHelper.HOME_FILTER_WORK_TIME, o -> {
            int i = (Integer) o;
            if (filterMenus[0].getData() == null || filterMenus[0].getData().isEmpty())return;
            filterMap.put("WorkTime",filterMenus[0].getData().get(i).getValue()+"");
        });

        filterMenus[1] = new PersonFilterCompanyValueMenu(mContext,rcEducation, filterHelper.HOME_FILTER_DEGREE_LEVEL, o -> {
            int i = (Integer) o;
            if (filterMenus[1].getData() == null || filterMenus[1].getData().isEmpty())return;
            filterMap.put("DegreeLevel",filterMenus[1].getData().get(i).getValue()+"");
        });

        filterMenus[2] = new PersonFilterCompanyValueMenu(mContext,rcSex, filterHelper.HOME_FILTER_SEX, o -> {
            int i = (Integer) o;
            if (filterMenus[2].getData() == null || filterMenus[2].getData().isEmpty())return;
            filterMap.put("Sex",filterMenus[2].getData().get(i).getValue()+"");
        });

        filterMenus[3] = new PersonFilterCompanyValueMenu(mContext,rcCvUpdateTime, filterHelper.HOME_FILTER_UPDATE_TIME, o -> {
            int i = (Integer) o;
            if (filterMenus[3].getData() == null || filterMenus[3].getData().isEmpty())return;
            filterMap.put("UpdateTime",filterMenus[3].getData().get(i).getValue()+"");
        });

        filterMenus[4] = new PersonFilterCompanyValueMenu(mContext,rcFindJobStatus, filterHelper.HOME_FILTER_APPLY_STATUS, o -> {
            int i = (Integer) o;
            if (filterMenus[4].getData() == null || filterMenus[4].getData().isEmpty())return;
            filterMap.put("ApplyStatus",filterMenus[4].getData().get(i).getValue()+"");
        });

        for (int i = 0; i <= 4; i++) {
            // Copies the loop counter into an effectively final local so each lambda keeps its own
            // menu index.
            int index = i;
            // A tap updates the request value and also stores the tapped position in the helper.
            // Reopening the screen with the returned helper then restores the same picks.
            filterMenus[i].addItemClickListener((model, position) -> {
                switch (index) {
                    case 0:
                        filterMap.put("WorkTime", filterMenus[index].getData().get(position).getValue() + "");
                        filterHelper.HOME_FILTER_WORK_TIME = position;
                        break;
                    case 1:
                        filterMap.put("DegreeLevel", filterMenus[index].getData().get(position).getValue() + "");
                        filterHelper.HOME_FILTER_DEGREE_LEVEL = position;
                        break;
                    case 2:
                        filterMap.put("Sex", filterMenus[index].getData().get(position).getValue() + "");
                        filterHelper.HOME_FILTER_SEX = position;
                        break;
                    case 3:
                        filterMap.put("UpdateTime", filterMenus[index].getData().get(position).getValue() + "");
                        filterHelper.HOME_FILTER_UPDATE_TIME = position;
                        break;
                    case 4:
                        filterMap.put("ApplyStatus", filterMenus[index].getData().get(position).getValue() + "");
                        filterHelper.HOME_FILTER_APPLY_STATUS = position;
                        break;

                }
            });
        }

        // One age choice fills two keys, MinAge and MaxAge, both taken from the same entry.
        ageMenu = new PersonCompanyAgeMenu(mContext,rcAge,filterHelper.HOME_FILTER_AGE, o -> {
            int i = (Integer) o;
            if (ageMenu.getData() == null || ageMenu.getData().isEmpty())return;
            filterMap.put("MinAge",ageMenu.getData().get(i).getMinAge()+"");
            filterMap.put("MaxAge",ageMenu.getData().get(i).getMaxAge()+"");
        });
        ageMenu.addItemClickListener((model, position) -> {
            filterMap.put("MinAge",ageMenu.getData().get(position).getMinAge()+"");
            filterMap.put("MaxAge",ageMenu.getData().get(position).getMaxAge()+"");
            filterHelper.HOME_FILTER_AGE = position;
        });



        // The salary bar's starting position is applied from a global-layout callback, which fires
        // once the bar has been measured and placed.
        salaryDsb.getViewTreeObserver().addOnGlobalLayoutListener(new IndexFilerPersonGlobalLayoutListener(this));

        salaryDsb.setOnSeekBarChangeListener(new IndexFilerPersonSeekBarListener(this));


    }


    @OnClick({R.id.btn_reset, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_reset:

                for (int i = 0; i < 5; i++) {
                    filterMenus[i].clearChoose();
                }

                ageMenu.clearChoose();

                // Returns the bar to its full span, 0 to 33, the same defaults restoreSalaryFilter
                // uses when no salary is saved.
                salaryDsb.setProgressHighRate(33);
                salaryDsb.setProgressLowRate(0);
                filterHelper.clearCompanyFilterKey();
                // The map is cleared before the salary keys are rewritten. After a reset it holds
                // exactly MinSalary and MaxSalary, both "0".
                filterMap.clear();
                filterMap.put("MinSalary","0");
                filterMap.put("MaxSalary","0");

                break;
            case R.id.btn_ok:
                // The map is stored before the event is posted, so code reacting to the event can
                // already read the new filters. The helper goes back with RESULT_OK.
                SaveUserData.getInstance().setFilterCompanyJobChooseMap(filterMap);

                EventBus.getDefault().post(new CompanyIndexFilteredEvent(""));

                Intent intent = new Intent();
                intent.putExtra("index_filter_holder",filterHelper);
                setResult(RESULT_OK,intent);


                finish();
                break;
        }
    }


    @Override
    protected void onRequestSuccess(Object requestData, String url) {
        // A String switch compares with equals, so the returned url must match the constant's
        // text. Only SEEK_2 responses fill menus.
        switch (url) {
            case SEEK_2:
                CompanyPersonFillterBean companyPersonFillterBean = (CompanyPersonFillterBean) requestData;
                CompanyPersonFillterBean.DataBean bean = companyPersonFillterBean.getData();

                filterMenus[0].onLoadData(bean.getWorkTime());
                filterMenus[1].onLoadData(bean.getDegreeList());
                filterMenus[2].onLoadData(bean.getSex());
                filterMenus[3].onLoadData(bean.getUpdateTime());
                filterMenus[4].onLoadData(bean.getApplyStatus());

                ageMenu.onLoadData(bean.getAge());
                break;

        }
    }


    @Override
    protected void onRequestFail(String Message, String url) {
        // Failures for either filter address show the server's message; other urls are ignored
        // here.
        switch (url){
            case SEEK_1:
            case SEEK_2:
                ToastUtils.showToastLong(Message);
                break;
        }
    }

    private void requestFilterData(){
        requestData(SEEK_2, RequestMapData.singleMap(), CompanyPersonFillterBean.class,"");

    }

    /**
     * Syncs the seek bar and filterMap from the helper's saved salary positions. A value of -1 or
     * below means nothing was saved, which yields the range 0 to 33 with both salaries "0". A
     * position above 33 would index past salaryOptions; the exception is printed and reported
     * through BuglyHelper instead of escaping.
     */
    final void restoreSalaryFilter(){
        try {
            if (filterHelper.HOME_FILTER_MIN_SALARY_STATUS > -1) {
                salaryDsb.setProgressLowRate(filterHelper.HOME_FILTER_MIN_SALARY_STATUS);
                filterMap.put("MinSalary", salaryOptions[Math.max(filterHelper.HOME_FILTER_MIN_SALARY_STATUS - 1, 0)]);
            } else {
                salaryDsb.setProgressLowRate(0);
                filterMap.put("MinSalary", "0");
            }

            if (filterHelper.HOME_FILTER_MAX_SALARY_STATUS > -1) {
                salaryDsb.setProgressHighRate(filterHelper.HOME_FILTER_MAX_SALARY_STATUS);
                filterMap.put("MaxSalary", salaryOptions[Math.max(filterHelper.HOME_FILTER_MAX_SALARY_STATUS - 1, 0)]);
            } else {
                salaryDsb.setProgressHighRate(33);
                filterMap.put("MaxSalary", "0");
            }
        } catch (Exception e) {
            e.printStackTrace();
            BuglyHelper.postException(e);
        }
    }
}
