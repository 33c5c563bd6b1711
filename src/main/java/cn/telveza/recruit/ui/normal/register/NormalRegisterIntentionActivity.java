/*
 * Lets a job seeker edit between one and three job intentions, each holding an industry,
 * positions, a salary range and a city, and returns the edited list to the caller. The list comes
 * from the caller's "oldIntentionList" extra or starts as one blank entry, and
 * NormalRegisterIntentionAdapter shows it. A row tap stores the row in selectedIndex and then
 * opens a picker screen or the salary dialog. onActivityResult and applySalaryRange write each
 * picked value into both the bean at selectedIndex and the shared IntentionParams, then refresh
 * the list. Saving checks every intention and hands the list back as "chooseIntentionData", and
 * the list, params, jobStatus and selectedIndex survive recreation through the saved state.
 */
package cn.telveza.recruit.ui.normal.register;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.BuglyHelper;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.bean.BaseJsonBean;
import cn.telveza.recruit.bean.JobIntentionBean;
import cn.telveza.recruit.bean.PositionBean;
import cn.telveza.recruit.bean.SelectedCityInfoBean;
import cn.telveza.recruit.bean.job.JobPositionBean;
import cn.telveza.recruit.filter.filter.CitySelectorActivity;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.normal.register.position.NormalRegisterPositionActivity;
import cn.telveza.recruit.ui.normal.usercv.ChooseJobIndustryActivity;
import cn.telveza.recruit.util.GsonUtil;
import cn.telveza.recruit.util.LogUtil;
import cn.telveza.recruit.util.StringBuilderUtil;
import cn.telveza.recruit.util.StringUtil;
import cn.telveza.recruit.util.SystemWrapperUtil;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.wigt.datepicker.DamnSalaryAlertView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class NormalRegisterIntentionActivity extends BaseActivity implements View.OnClickListener {
    private static final int REQUEST_POSITION = 1101;  // 跳转选择职位
    private static final int REQUEST_SKIPPED = 1102;  // 未处理的请求码
    private static final int REQUEST_CITY = 1103;   // 跳转选择地区

    /**
     * Passed as the request code when ChooseJobIndustryActivity is opened; onActivityResult then
     * reads that screen's indus_id and indus_name extras under it.
     */
    public static final int CODE_CHOOSEINDUSTRY = 2; // 跳转去选择行业

    /**
     * Index into intentions of the row being edited. Each tap callback sets it before opening a
     * picker, and onActivityResult and applySalaryRange write into the row it names.
     */
    private int selectedIndex;
    private NormalRegisterIntentionActivity activity;
    /**
     * Stays -1 unless a launch passes a non-negative oldIntention; it is kept in the saved state
     * and sent back as job_status by saveIntentions.
     */
    private int jobStatus = -1; // 我的求职状态
    @BindView(R.id.noah_title_bar_layout)
    NoahTitleBarLayout noah_title_bar_layout;
    @BindView(R.id.save_tv)
    TextView save_tv;
    private NormalRegisterIntentionAdapter adapter;

    // 已选择的职位
    private final ArrayList<JobPositionBean.ChildrenBean> selectedPositions = new ArrayList<>();  // 记录变更

    /**
     * One holder shared by all rows, so each pick overwrites it and it reflects the latest pick
     * for whichever row was edited; per-row values live in intentions.
     */
    private IntentionParams params;            // 参数收集
    /**
     * Serializable so the whole holder can be stored in the saved instance state under
     * "ParamHolder".
     */
    static class IntentionParams implements Serializable {
        // 选择的职位
        public ArrayList<PositionBean> positions = new ArrayList<>();
        public String provinceNo, cityNo, districtNo, provinceName, cityName, districtName;     //地址
        public Double workLng, workLat;
        public String salaryMin, salaryMax; // 薪资范围
        public String professionId;
        public String professionName;

        /**
         * Returns true only with at least one position, a province number and both salary bounds;
         * city, district and industry are not checked. Empty strings count as missing because
         * TextUtils.isEmpty is used.
         */
        public boolean isComplete(){
            if (null == positions || positions.isEmpty()){
                return false;
            }
            if (TextUtils.isEmpty(provinceNo)){
                return false;
            }
            if (TextUtils.isEmpty(salaryMin)){
                return false;
            }
            if (TextUtils.isEmpty(salaryMax)){
                return false;
            }
            return true;
        }
    }

    /**
     * Rows shown by the adapter and returned to the caller. The adapter is built on this same list
     * object, so rows are added, removed and edited in place.
     */
    private ArrayList<JobIntentionBean>  intentions = new ArrayList<>();

    /**
     * Turns a picker label into a numeric string. Null or empty is returned unchanged, the
     * negotiable label 面议 becomes "0", and every K becomes three zeros, so "8K" gives "8000".
     */
    private String formatSalary(String salaryString){
        if (TextUtils.isEmpty(salaryString)){
            return salaryString;
        }
        if (TextUtils.equals(salaryString, "面议")){
            return "0";
        }
        return salaryString.replace("K","000");
    }



    /**
     * Checks rows in list order and stops at the first null field, showing a toast that names it;
     * fields are checked as industry, then position, salary and city. An empty string is not null,
     * so it passes.
     */
    private boolean validateIntentions(){
        for (JobIntentionBean intention : intentions) {
            if (null == intention.ProfessionName){
                ToastUtils.showToastShort("请选择期望行业！");
                return false;
            }
            if (null == intention.PositionName){
                ToastUtils.showToastShort("请选择期望职位！");
                return false;
            }
            if (null == intention.Salary){
                ToastUtils.showToastShort("请选择期薪资！");
                return false;
            }
            if (null == intention.CityName){
                ToastUtils.showToastShort("请选择期望城市！");
                return false;
            }
        }
        return true;
    }
    /**
     * The result is the whole edited list; this path sends nothing to the server.
     */
    private void submitIntentions() {
        if (!validateIntentions()){
            return;
        }

        Intent intent = new Intent();
        // 将修改过的Intentions 回传给Activity
        intent.putExtra("chooseIntentionData", intentions);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Runs from the salary dialog for the row at selectedIndex. For example, picks "5K" and "8K"
     * store SalaryMin "5000" and SalaryMax "8000", and Salary becomes the two raw labels joined by
     * string_connect_string. If either side is 面议, Salary shows 面议, while each bound is still
     * formatted on its own, so that side becomes "0".
     */
    private void applySalaryRange(String salaryMin, String salaryMax){
        params.salaryMin = formatSalary(salaryMin);
        params.salaryMax = formatSalary(salaryMax);

        JobIntentionBean intnetionBean = intentions.get(selectedIndex);
        if (TextUtils.equals(salaryMin, "面议") || TextUtils.equals(salaryMax, "面议")) {
            intnetionBean.Salary = "面议";
        }else {
            intnetionBean.Salary = getString(R.string.string_connect_string, salaryMin, salaryMax);
        }
        intnetionBean.SalaryMin = formatSalary(salaryMin);
        intnetionBean.SalaryMax = formatSalary(salaryMax);
        adapter.notifyDataSetChanged();
    }

    /**
     * The dialog's callback calls applySalaryRange, so selectedIndex must already point at the
     * tapped row.
     */
    private void showSalaryPicker(){
        DamnSalaryAlertView salaryPicker = new DamnSalaryAlertView("请选择月薪(单位:千元)", this, (salaryMin, salaryMax) -> applySalaryRange(salaryMin, salaryMax));
        salaryPicker.show();
    }

    /**
     * Starts this screen with only a job status; initUi ignores a negative value and leaves
     * jobStatus at -1. The result arrives in the caller's onActivityResult under requestCode.
     */
    public static void launchActivity(final Activity context,@IntRange(from = -1,to = Short.MAX_VALUE) int requestCode, int oldIntention){
        Intent intent = new Intent(context, NormalRegisterIntentionActivity.class);
        intent.putExtra("oldIntention", oldIntention);
        context.startActivityForResult( intent, requestCode);
    }

/**
 * Posts the collected params as JSON, with the district number and name always sent empty whatever
 * was picked. Both callbacks finish with RESULT_OK and job_status, and only the success callback
 * adds the profession id and name.
 */
private void saveIntentions(){
        HashMap<String, Object> map = RequestMapData.singleMap();
        map.put("Position", params.positions);
        map.put("ProvinceNo", params.provinceNo);
        map.put("CityNo", params.cityNo);
        map.put("DistrictNo", "");
        map.put("ProvinceName", params.provinceName);
        map.put("CityName", params.cityName);
        map.put("DistrictName", "");

        map.put("WorkLng", params.workLng);
        map.put("WorkLat", params.workLat);

        map.put("SalaryMin", params.salaryMin);
        map.put("SalaryMax", params.salaryMax);
        requestDataPostJson("NoahAccredit/OpenService/v1/PersonalUser/SaveAppUserPositionPurposeExperience", GsonUtil.mapToJson(map), BaseJsonBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object object, String tag) {
                statusLayoutHidden();
                Intent intent = new Intent();
                intent.putExtra("job_status", jobStatus);
                intent.putExtra("ProfessionID",params.professionId);
                intent.putExtra("ProfessionName",params.professionName);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onFail(int code, String msg, boolean isRequestSuccess) {
                statusLayoutHidden();
                try {
                    Intent intent = new Intent();
                    intent.putExtra("job_status", jobStatus);
                    setResult(RESULT_OK, intent);
                } catch (Exception e){
                    e.printStackTrace();
                    BuglyHelper.postException(e);
                }

                finish();
            }
        });
    }

    /**
     * Starts this screen on an existing list of intentions; initUi edits that list when nothing
     * was restored.
     */
    public static void launchActivity(final Activity context,@IntRange(from = -1,to = Short.MAX_VALUE) int requestCode, ArrayList<JobIntentionBean> aimIntents){
        Intent intent = new Intent(context, NormalRegisterIntentionActivity.class);
        intent.putExtra("oldIntentionList", aimIntents);
        context.startActivityForResult( intent, requestCode);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // params, jobStatus, intentions and selectedIndex are part of the saved state.
        outState.putSerializable("ParamHolder", this.params);
        outState.putInt("JobStatus", this.jobStatus);
        outState.putSerializable("Intentions", this.intentions);
        outState.putInt("SelectedIndex", this.selectedIndex);
    }

    @Override
    protected void initUi(@Nullable Bundle savedInstanceState) {
        super.initUi(savedInstanceState);
        if (null != savedInstanceState){
            this.params = (IntentionParams) savedInstanceState.getSerializable("ParamHolder");
            this.jobStatus =  savedInstanceState.getInt("JobStatus", -1);
            ArrayList<JobIntentionBean> savedIntentions = (ArrayList<JobIntentionBean>) savedInstanceState.getSerializable("Intentions");
            if (null != savedIntentions && !savedIntentions.isEmpty()){
                intentions.clear();
                intentions.addAll(savedIntentions);
                this.selectedIndex = savedInstanceState.getInt("SelectedIndex", 0);
                if (null != adapter){
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
     // The row is fetched before the result is checked, so intentions must be non-empty here;
     // initUi ensures at least one row.
     JobIntentionBean intnetionBean = intentions.get(selectedIndex);

        switch (resultCode){
            case RESULT_OK:{
                if (null == data){
                    break;
                }
                switch (requestCode){

                    case REQUEST_POSITION:{
                        // A new pick replaces the previous selection rather than merging with it.
                        selectedPositions.clear();

                        ArrayList<JobPositionBean.ChildrenBean> selected =  (ArrayList<JobPositionBean.ChildrenBean>)data.getSerializableExtra("selected_position_data");


                        selectedPositions.addAll(selected);
                        // An empty pick leaves the row and params.positions unchanged. For picks A
                        // and B, params.positions gets two PositionBean entries, and the row name
                        // becomes "A、B" because cutTail drops the final separator.
                        if (!selectedPositions.isEmpty()){
                            StringBuilderUtil sb = new StringBuilderUtil();
                            params.positions.clear();
                            for (int index = 0; index < selectedPositions.size(); index++) {
                                JobPositionBean.ChildrenBean pos = selectedPositions.get(index);
                                PositionBean p = new PositionBean();
                                p.setPositionID(pos.getPositionID());
                                p.setPositionName(pos.getPositionName());
                                params.positions.add(p);

                                sb.appendWithTail(selectedPositions.get(index).getPositionName(),"、");
                            }
                            sb.cutTail("、");
                            intnetionBean.Position = selected;
                            intnetionBean.PositionName = sb.toString();
                        }
                    }
                    break;

                    case REQUEST_CITY:{
                        SelectedCityInfoBean cityInfo = (SelectedCityInfoBean) data.getSerializableExtra("selected_city_info");
                        if (null != cityInfo){
                            params.provinceNo = cityInfo.getProvinceNo();
                            params.provinceName = cityInfo.getProvinceName();
                            params.cityNo = cityInfo.getCityNo();
                            params.cityName = cityInfo.getCityName();
                            params.districtNo = cityInfo.getDistrictNo();
                            params.districtName = cityInfo.getDistrictName();
                            // A city pick resets the work coordinates to 0.0 in both params and
                            // the row.
                            params.workLat = (Double) 0.0;
                            params.workLng = (Double) 0.0;

                            intnetionBean.ProvinceName = cityInfo.getProvinceName();
                            intnetionBean.ProvinceNo = cityInfo.getProvinceNo();
                            intnetionBean.CityName = cityInfo.getCityName();
                            intnetionBean.CityNo = cityInfo.getCityNo();
                            intnetionBean.DistrictNo = cityInfo.getDistrictNo();
                            intnetionBean.DistrictName = cityInfo.getDistrictName();
                            intnetionBean.WorkLat = (Double) 0.0;
                            intnetionBean.WorkLng = (Double) 0.0;
                        }
                    }
                    break;
                    case CODE_CHOOSEINDUSTRY: {
                        // 选择期望行业
                        params.professionId = data.getStringExtra("indus_id");
                        params.professionName = data.getStringExtra("indus_name");

                        // The row keeps its own copy of the industry, apart from params.
                        intnetionBean.ProfessionID = data.getStringExtra("indus_id");
                        intnetionBean.ProfessionName = data.getStringExtra("indus_name");
                    }
                    break;
                }
            }
        }
        // The list is refreshed for every result, cancelled ones included.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_edit_intention_layout;
    }

    @Override
    protected void initUi() {
        super.initUi();
        activity = this;
        if (intentions.isEmpty()) {
            selectedIndex = 0;
        }

        if (null != params){
            StringBuilderUtil sb = new StringBuilderUtil();
            for (int index = 0; index < params.positions.size(); index++) {
                sb.appendWithTail(params.positions.get(index).getPositionName(),"、");
            }
            sb.cutTail("、");
        }else {
            params = new IntentionParams();
            int oldStatus = getIntent().getIntExtra("oldIntention", -1);
            if (oldStatus >= 0 ){
                jobStatus = oldStatus;
            }

        }

        noah_title_bar_layout.setActionProvider(this, new NoahTitleBarLayout.CommonProvider() {
            @Override
            protected String getTitle() {
                return null;
            }
        });
        // save_tv is wired to this activity's onClick, which runs submitIntentions.
        save_tv.setOnClickListener(this);
        save_tv.setEnabled(true);

        // When nothing was restored, a non-empty "oldIntentionList" becomes the list that is
        // edited and returned; otherwise one blank intention is added, so the list is never empty.
        ArrayList aimintentions =  (ArrayList )getIntent().getSerializableExtra("oldIntentionList");
        if (intentions.isEmpty() && aimintentions != null && aimintentions.size()>0){
            intentions=aimintentions;
        }else if (intentions.isEmpty()){
            JobIntentionBean intention1 = new JobIntentionBean();
            intentions.add(intention1);
        }


        // The adapter is created only after intentions is settled, because it keeps the list
        // object it is given; reassigning intentions afterwards would leave the adapter on the old
        // list.
        ListView listView = (ListView)findViewById(R.id.listView);
        listView.setDividerHeight(0);
        listView.setVerticalScrollBarEnabled(false);
        adapter = new NormalRegisterIntentionAdapter(NormalRegisterIntentionActivity.this,R.layout.activity_add_edit_intention_item_layout,intentions);

        // The header and footer are inflated without a parent and added before setAdapter, which
        // older platform versions require.
        View headerVeiw = LayoutInflater.from(this)
                .inflate(R.layout.activity_add_edit_intention_head_layout,null );
        View footerVeiw = LayoutInflater.from(this)
                .inflate(R.layout.activity_add_edit_intention_foot_layout,null );

        listView.addHeaderView(headerVeiw);
        listView.addFooterView(footerVeiw);

        listView.setAdapter(adapter);


        Button addNewBtn = (Button) findViewById(R.id.addNewIntentBtn);

        // Row clicks are only logged, and the real actions come from the button taps the adapter
        // reports. The position here also counts the header row.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LogUtil.showDebug("leo tap Item", String.valueOf(position));
            }
        });

        // Each callback first records selectedIndex, so the result handler knows which row to
        // update.
        adapter.setOnItemTapListener(new NormalRegisterIntentionAdapter.OnItemTapListener() {
            @Override
            public void tapPosition(int positionIndex) {
                selectedIndex = positionIndex;
                JobIntentionBean intb = intentions.get(selectedIndex);
                // The row's current Position list is handed to the position picker.
                NormalRegisterPositionActivity.launchActivity(activity, REQUEST_POSITION, 1,intb.Position);

                LogUtil.showDebug("btnleo", String.valueOf(positionIndex) + "tapPosition");
            }

            @Override
            public void tapIndustry(int positionIndex) {
                selectedIndex = positionIndex;
                ChooseJobIndustryActivity.launchActivity(activity, CODE_CHOOSEINDUSTRY, ChooseJobIndustryActivity.FROM_EDIT_JOB_INTENT);
                LogUtil.showDebug("btnleo", String.valueOf(positionIndex) + "tapIndustry");
            }

            @Override
            public void tapSalary(int positionIndex) {
                selectedIndex = positionIndex;
                showSalaryPicker();
                LogUtil.showDebug("btnleo", String.valueOf(positionIndex) + "tapSalary");
            }

            @Override
            public void tapAddress(int positionIndex) {
                selectedIndex = positionIndex;
                JobIntentionBean intb = intentions.get(selectedIndex);
                // StringUtil.emptyOther is given "" as the fallback for the row's province and
                // city numbers.
                CitySelectorActivity.launchActivity(activity, REQUEST_CITY, StringUtil.emptyOther(intb.ProvinceNo,""), StringUtil.emptyOther(intb.CityNo,""));
                LogUtil.showDebug("btnleo", String.valueOf(positionIndex) + "addressBtn");
            }
            @Override
            public void tapClose(int positionIndex) {
              // At least one row must remain, so removal is refused when only one is left; the
              // adapter also hides the close icon in that case.
              selectedIndex = positionIndex;
              int oldL = intentions.size();
              if( oldL == 1){
                  ToastUtils.showToastShort("至少要有一个求职意向！");
                  return ;
              }
                        intentions.remove(positionIndex);
                        adapter.notifyDataSetChanged();
            }

        });

        addNewBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // At most three rows are allowed, so the add button refuses a fourth.
                if (intentions.size() >= 3){
                    ToastUtils.showToastShort("最多可以有3个求职意向！");
                    return ;
                }

                JobIntentionBean intention2 = new JobIntentionBean();
                intentions.add(intention2);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onRequestSuccess(Object object, String fromCache) {
    }

    @Override
    public void onClick(View v) {
        // Taps that SystemWrapperUtil.isFastClick(300) flags are dropped, so a quick double tap
        // cannot submit twice.
        if (SystemWrapperUtil.isFastClick(300)) {
            return;
        }
        switch (v.getId()){
            case R.id.save_tv:{
                submitIntentions();
            }
            break;

            // These cases use view ids shared with the row buttons and work on params and
            // selectedPositions instead of a row; within initUi, only save_tv is given this
            // listener.
            case R.id.industry_cil:{   // 选择行业
                ChooseJobIndustryActivity.launchActivity(this, CODE_CHOOSEINDUSTRY, ChooseJobIndustryActivity.FROM_EDIT_JOB_INTENT);
            } break;

            case R.id.position_cil: { // 选择职位
                NormalRegisterPositionActivity.launchActivity(this, REQUEST_POSITION, 1,selectedPositions);
            } break;
            case R.id.address_cil: {
                CitySelectorActivity.launchActivity(this, REQUEST_CITY, StringUtil.emptyOther(params.provinceNo,""), StringUtil.emptyOther(params.cityNo,""));
            } break;
            default:break;
        }
    }
}
