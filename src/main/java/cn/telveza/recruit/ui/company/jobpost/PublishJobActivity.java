/*
 * Runs the first page of creating or editing a job post, where the employer picks a category,
 * name, experience, degree, salary, work address and end date, all gathered into one
 * SavePositionParamBean. initUi reads the launch extras, builds the title bar's delete action,
 * then calls initData, which loads the option lists and, when a post id was passed, loads that
 * post and pre-fills the form. Pickers and child-screen results write into shared fields
 * (positionId, workTime, degreeBean, minSalary, maxSalary, isDiscussable, addressMap, endDate),
 * and submit validates them before passing the bean to PublishJobNextActivity2 under request code
 * 1002. When that page returns RESULT_OK, this screen passes the result up to its own caller and
 * closes.
 */
package cn.telveza.recruit.ui.company.jobpost;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.BuglyHelper;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.bean.BaseJsonBean;
import cn.telveza.recruit.bean.company.PublicJobPostChooseBean;
import cn.telveza.recruit.bean.job.EditPositionBean;
import cn.telveza.recruit.bean.job.SavePositionParamBean;
import cn.telveza.recruit.event.JobChangedEvent;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.comm.dialog.DialogUtil;
import cn.telveza.recruit.ui.comm.dialog.TwoBtnDialogListener;
import cn.telveza.recruit.ui.normal.usercv.ChooseJobIntentPostActivity;
import cn.telveza.recruit.util.SystemWrapperUtil;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.util.UtilChooseDayAlter;
import cn.telveza.recruit.datepicker.AlertView;
import cn.telveza.recruit.datepicker.AlertViewSalary;
import cn.telveza.recruit.wigt.datepicker.OnConfirmeListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 发布职位信息，第一页
 */
public class PublishJobActivity extends BaseActivity {

    /**
     * Request code for the category chooser; its result sets tvPost and positionId in
     * onActivityResult and may fill the name field.
     */
    private static final int REQUEST_POSITION = 0x01;
    /**
     * Request code for the address screen; its result fills addressMap, paramMap and the address
     * fields of saveParamBean in onActivityResult.
     */
    private static final int REQUEST_ADDRESS = 0x02;
    /**
     * Extra key written by launchActivity and read by initData, so both sides stay in step through
     * this one constant.
     */
    private static final String EXTRA_PK_WPID = "pk_WPID";
    /**
     * True while the salary is marked negotiable through ckSalaryType; submit then sends "0" for
     * both bounds with salary type 0, otherwise the stored range with type 1.
     */
    private boolean isDiscussable = false;

    @BindView(R.id.noah_title_bar_layout)
    NoahTitleBarLayout noahTitleBarLayout;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.rl_post)
    RelativeLayout rlPost;
    @BindView(R.id.tv_post)
    TextView tvPost;
    @BindView(R.id.ed_jobName)
    EditText edJobName;
    @BindView(R.id.tv_workExpren)
    TextView tvWorkExpren;
    @BindView(R.id.tv_degree)
    TextView tvDegree;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ck_salaryType)
    CheckBox ckSalaryType;
    @BindView(R.id.tv_salary)
    TextView tvSalary;
    @BindView(R.id.rl_jobName)
    LinearLayout rlJobName;
    @BindView(R.id.tv_endDate)
    TextView tvEndDate;
    @BindView(R.id.btn_next)
    Button btnNext;
    /**
     * Degree and work-time lists; null until fetchDropList succeeds, and the degree, work-time and
     * end-date pickers check it before opening.
     */
    private PublicJobPostChooseBean dropListBean;
    /**
     * Created in initData; address results are merged in here, and the address label is formatted
     * from it.
     */
    private HashMap<String, Object> paramMap;
    /**
     * Address picked on the address screen, keyed by names such as "ProvinceName", "CityNo" and
     * "WorkLat"; null until that screen returns, and the create branch of submit stops while it is
     * null.
     */
    private HashMap<String, Object> addressMap;
    /**
     * Post loaded by loadPositionDetail in edit mode; the edit branch of submit returns at once
     * while it is null, so tapping next before loading finishes does nothing.
     */
    private EditPositionBean editPositionBean;
    /**
     * The one bean filled by pickers, loading and submit, then handed to the next page; it is
     * created in initData, so every setter call here relies on initData having run first.
     */
    private SavePositionParamBean saveParamBean;
    @BindView(R.id.rl_address)
    LinearLayout rlAddress;

    /**
     * Kept as a field so the confirm callback can read the selected index from the same dialog it
     * was shown on.
     */
    private AlertView workTimeAlertView;
    private AlertView degreeAlertView;
    /**
     * Empty or null selects the create branch of submit, which demands every field; a non-empty id
     * selects the edit branch, which keeps loaded values for fields left untouched.
     */
    @Nullable
    private String pkWpid;//岗位id，新增时为null，编辑时为id
    private String minSalary;//最小薪资
    private String maxSalary;//最大薪资
    /**
     * Set only by the category chooser result or restored state; in edit mode the loaded category
     * id lives in saveParamBean until the user picks a new one.
     */
    private String positionId;//岗位id
    /**
     * Text form of the picked WorkTimeBean value; submit parses it with Integer.parseInt, so it
     * must hold only digits.
     */
    private String workTime;//工作年限
    /**
     * The picked degree entry; its value is sent both as DegreeID (as text) and DegreeLevel, its
     * name as DegreeName.
     */
    private PublicJobPostChooseBean.DataBean.DegreeListBean degreeBean;//学历相关信息

    /**
     * Created in initTitleBar and kept invisible until initData finds a post id, so initTitleBar
     * has to run before initData.
     */
    private TextView tvDelete;
    /**
     * Read from the launch extra in initUi and forwarded unchanged to the next page.
     */
    private boolean isFromHallInfo;
    /**
     * Date text from the picker or the loaded post; both submit branches refuse to continue while
     * it is empty.
     */
    private String endDate;//岗位截至日期

    @BindView(R.id.rl_endDate)
    LinearLayout rlEndDate;
    @BindView(R.id.rl_choose_salary)
    RelativeLayout rlChooseSalary;
    @BindView(R.id.rl_choose_degree)
    RelativeLayout rlChooseDegree;

    /**
     * Callback of the salary picker; any chosen range ends negotiable mode. Unchecking a checked
     * box fires onSalaryTypeToggled, which writes the placeholder label, so the range text is set
     * afterwards to overwrite it. Example: min "5000", max "8000" are formatted through
     * string_connect_string, and minSalary becomes "5000", maxSalary "8000".
     */
    private void setSalaryRange(String min, String max) {
        isDiscussable = false;
        saveParamBean.setSalaryType(1);
        ckSalaryType.setChecked(false);
        tvSalary.setText(getString(R.string.string_connect_string, min, max));
        minSalary = min;
        maxSalary = max;
    }

    /**
     * Loads the degree and work-time option lists. On failure dropListBean stays null, and the
     * degree, work-time and end-date pickers then request the lists again instead of opening.
     */
    private void fetchDropList() {
        // Sends the base parameter map to GetDropList and parses the reply as
        // PublicJobPostChooseBean.
        requestData("NoahRecruit/OpenService/v1/WorkPosition/GetDropList", RequestMapData.singleMap(), PublicJobPostChooseBean.class, new RequestApi.HttpCallback() {
            @Override

            public void onSuccess(Object object, String tag) {
                // Only stores the lists; no picker opens here, the next tap on a picker row uses
                // them.
                dropListBean = (PublicJobPostChooseBean) object;
            }

            @Override
            public void onFail(int code, String errStr, boolean isHandled) {
                // isHandled means the shared request layer has already reported the failure, so a
                // toast is shown only when it has not.
                if (!isHandled) {
                    ToastUtils.showToastShort("获取数据失败");
                }
            }
        });
    }

    /**
     * Validates the form and opens the second page. In create mode it checks, in order, category,
     * name, experience, degree, salary, address and end date, stopping at the first missing one
     * with a toast. In edit mode only salary and end date are required, since saveParamBean
     * already holds the loaded values, and other fields overwrite them only when picked on this
     * page.
     */
    private void submit() {
        // Empty pkWpid means a new post.
        if (TextUtils.isEmpty(pkWpid)) {
            if (TextUtils.isEmpty(positionId)) {
                ToastUtils.showToastLong("请选择岗位类别");
                return;
            }
            if (TextUtils.isEmpty(edJobName.getText().toString().trim())) {
                ToastUtils.showToastLong("请填写岗位名称");
                return;
            }
            if (TextUtils.isEmpty(workTime)) {
                ToastUtils.showToastLong("请选择经验要求");
                return;
            }
            if (degreeBean == null) {
                ToastUtils.showToastLong("请选择学历");
                return;
            }
            // The label still showing the text that onSalaryTypeToggled writes on uncheck means
            // neither a range nor negotiable was chosen.
            if (TextUtils.equals(tvSalary.getText().toString(), "请选择合理的薪资范围")) {
                ToastUtils.showToastLong("请选择期望薪资");
                return;
            }
            // Negotiable sends "0" for both bounds.
            if (isDiscussable) {
                saveParamBean.setMinSalary("0");
                saveParamBean.setMaxSalary("0");
            } else {
                // A label that is not the placeholder but no stored minimum still blocks the
                // submit.
                if (TextUtils.isEmpty(minSalary)) {
                    ToastUtils.showToastLong("请选择期望薪资");
                    return;
                }
                saveParamBean.setMinSalary(minSalary);
                saveParamBean.setMaxSalary(maxSalary);
            }
            // The untrimmed text is sent, although the emptiness check above trimmed it.
            saveParamBean.setWorkPositionName(edJobName.getText().toString());
            saveParamBean.setPositionID(positionId);
            saveParamBean.setSalaryType(isDiscussable ? 0 : 1);

            // workTime holds a WorkTimeBean value as text, e.g. value 3 gives "3" and is sent back
            // as 3.
            saveParamBean.setWorkTime(Integer.parseInt(workTime));
            // Example: a degree with value 4 gives DegreeID "4" and DegreeLevel 4.
            saveParamBean.setDegreeID("" + degreeBean.getValue());
            saveParamBean.setDegreeLevel(degreeBean.getValue());
            saveParamBean.setDegreeName(degreeBean.getName());

            // This check runs after the earlier fields were already written into saveParamBean;
            // returning here leaves them set, and the next submit writes them again.
            if (addressMap == null) {
                ToastUtils.showToastLong("请选择地址");
                return;
            }
            // The address fields reach saveParamBean in onActivityResult; this line only merges
            // into paramMap.
            paramMap.putAll(addressMap);
            if (TextUtils.isEmpty(endDate)) {
                ToastUtils.showToastLong("请选择招聘截止日期");
                return;
            }
            saveParamBean.setEndTime(endDate);
            // 1002 is matched in onActivityResult to pass the next page's result upward; the null
            // edit bean marks create mode there.
            PublishJobNextActivity2.launchActivity(this, 1002, saveParamBean, null, isFromHallInfo);
        } else {
            // Edit mode before loadPositionDetail has returned: the tap is ignored.
            if (null == editPositionBean) {
                return;
            }
            saveParamBean.setWorkPositionName(edJobName.getText().toString());
            // Empty means the category was not changed here, so the loaded PositionID in
            // saveParamBean stays.
            if (!TextUtils.isEmpty(positionId)) {
                saveParamBean.setPositionID(positionId);
            }
            // Likewise the loaded WorkTime is kept unless experience was picked again.
            if (!TextUtils.isEmpty(workTime)) {
                saveParamBean.setWorkTime(Integer.parseInt(workTime));
            }
            if (degreeBean != null) {
                saveParamBean.setDegreeID("" + degreeBean.getValue());
                saveParamBean.setDegreeLevel(degreeBean.getValue());
                saveParamBean.setDegreeName(degreeBean.getName());
            }
            // isDiscussable, minSalary and maxSalary were set from the loaded post, so an
            // untouched post passes this check with its original salary.
            if (isDiscussable) {
                saveParamBean.setMinSalary("0");
                saveParamBean.setMaxSalary("0");
            } else {
                if (TextUtils.isEmpty(minSalary)) {
                    ToastUtils.showToastLong("请选择期望薪资");
                    return;
                }
                saveParamBean.setMinSalary(minSalary);
                saveParamBean.setMaxSalary(maxSalary);
            }
            // Address is not checked in edit mode: the loaded address is already in saveParamBean,
            // and onActivityResult overwrites it when a new one is picked.
            if (!TextUtils.isEmpty(endDate)) {
                saveParamBean.setEndTime(endDate);
                PublishJobNextActivity2.launchActivity(this, 1002, saveParamBean, editPositionBean, isFromHallInfo);
            } else {
                ToastUtils.showToastLong("请选择招聘截止日期");
            }
        }
    }

    /**
     * Without lists it starts a reload and returns, so the user must tap again once the lists have
     * arrived. Otherwise it shows the degree names in list order, which lets the picker's selected
     * index map straight back to degreeList.
     */
    private void showDegreePicker() {
        List<String> spinnerList = new ArrayList<String>();
        List<PublicJobPostChooseBean.DataBean.DegreeListBean> degreeList;
        if (dropListBean == null) {
            fetchDropList();
            return;
        }
        degreeList = dropListBean.getData().getDegreeList();
        for (int i = 0; i < degreeList.size(); i++) {
            spinnerList.add(degreeList.get(i).getName());
        }
        degreeAlertView = new AlertView("选择学历", this, spinnerList, null, null, new OnConfirmeListener() {

            @Override
            public void result(String str) {
                tvDegree.setText(str);
                // getYearView().getSelectedItem() is an index into spinnerList, which was built in
                // the same order as degreeList; picking the third name gives degreeList.get(2).
                degreeBean = degreeList.get(degreeAlertView.getYearView().getSelectedItem());
            }
        });

        degreeAlertView.show();
    }

    /**
     * dropListBean acts only as a gate here: the date picker uses no list, yet it does not open
     * until the lists have loaded.
     */
    private void showEndDatePicker() {
        if (null == dropListBean) {
            fetchDropList();
            return;
        }
        // The picked text goes to onEndDateSelected and is stored as it is.
        UtilChooseDayAlter.showChooseDate("选择日期", this, true, str -> onEndDateSelected(str));
    }

    /**
     * Builds fresh option lists on each tap, minimums 1000 to 250000 and maximums 2000 to 260000
     * in steps of 1000, and passes the chosen pair to setSalaryRange. No relation between the two
     * chosen values is checked in this method.
     */
    private void showSalaryPicker() {
        List<String> minSalaryList = new ArrayList<>();
        List<String> maxSalaryList = new ArrayList<>();
        fillMinSalaryOptions(minSalaryList);
        fillMaxSalaryOptions(maxSalaryList);
        new AlertViewSalary("期望薪资", this, minSalaryList, maxSalaryList, (min, max) -> setSalaryRange(min, max)).show();
    }

    /**
     * Same gate as the degree picker: no lists means a reload and no dialog.
     */
    private void showWorkTimePicker() {
        List<PublicJobPostChooseBean.DataBean.WorkTimeBean> workTimeList;
        if (dropListBean == null) {
            fetchDropList();
            return;
        }
        List<String> spinnerList = new ArrayList<String>();
        workTimeList = dropListBean.getData().getWorkTime();
        for (int i = 0; i < workTimeList.size(); i++) {
            spinnerList.add(workTimeList.get(i).getName());
        }
        workTimeAlertView = new AlertView("请选择经验要求", this, spinnerList, null, null, new OnConfirmeListener() {

            @Override
            public void result(String str) {
                tvWorkExpren.setText(str);
                // Stores the bean's value as text, not its label; e.g. value 2 becomes "2" while
                // the label goes to tvWorkExpren. The index maps back to workTimeList because
                // spinnerList was built in the same order.
                workTime = "" + workTimeList.get(workTimeAlertView.getYearView().getSelectedItem()).getValue();
            }
        });

        workTimeAlertView.show();
    }

    /**
     * Order matters: saveParamBean must exist before the checkbox listener can fire and before
     * loadPositionDetail's callback writes into it, and tvDelete must already exist from
     * initTitleBar.
     */
    private void initData() {
        fetchDropList();//拉取岗位信息
        paramMap = RequestMapData.singleMap();
        saveParamBean = new SavePositionParamBean();
        ckSalaryType.setOnCheckedChangeListener((buttonView, isChecked) -> onSalaryTypeToggled(buttonView, isChecked));
        // A CompoundButton notifies its listener only on a real change, so setting an unchecked
        // box to false fires nothing; isDiscussable stays false and the salary label keeps its
        // layout text.
        ckSalaryType.setChecked(false);
        if (getIntent() != null) {
            pkWpid = getIntent().getStringExtra(EXTRA_PK_WPID);
            // A non-empty id switches to edit mode: the id goes into the bean, delete becomes
            // visible and the post is loaded.
            if (!TextUtils.isEmpty(pkWpid)) {
                saveParamBean.setPK_WPID(pkWpid);
                tvDelete.setVisibility(View.VISIBLE);
                loadPositionDetail(pkWpid);//拉取编辑
            }
        }
    }

    /**
     * Starts this screen for a result; pass null or empty pk_WPID to create a post, or a post id
     * to edit it. isFromHallInfo travels to the next page.
     */
    public static void launchActivity(Activity activity, @IntRange(from = -1, to = 32767) int requestCode, final String pk_WPID, boolean isFromHallInfo) {
        Intent intent = new Intent(activity, PublishJobActivity.class);
        intent.putExtra(EXTRA_PK_WPID, pk_WPID);
        intent.putExtra("isFromHallInfo", isFromHallInfo);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Calls RemoveWorkPostion with the post id; on success it posts JobChangedEvent on the default
     * EventBus, returns RESULT_OK and closes, and on failure it shows a toast only when the
     * request layer has not handled it.
     */
    private void deletePosition(String pk_WPID) {
        Map<String, Object> requestParams = RequestMapData.singleMap();
        requestParams.put("pk_WPID", pk_WPID);
        requestData("NoahRecruit/OpenService/v1/WorkPosition/RemoveWorkPostion", requestParams, BaseJsonBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onFail(int code, String errStr, boolean isHandled) {
                if (!isHandled) {
                    ToastUtils.showToastShort("删除失败");
                }
            }

            @Override
            public void onSuccess(Object object, String tag) {
                ToastUtils.showToastShort("删除成功");
                EventBus.getDefault().post(new JobChangedEvent());
                setResult(RESULT_OK);
                PublishJobActivity.this.finish();
            }
        });
    }

    /**
     * Shows a two-button dialog; only the positive button deletes, and only while a post id is
     * present.
     */
    private void confirmDelete() {
        TwoBtnDialogListener listener = new TwoBtnDialogListener.Adapter() {
            @Override

            public void positive() {
                if (!TextUtils.isEmpty(pkWpid)) {
                    deletePosition(pkWpid);//删除
                }
            }
        };
        DialogUtil.showTwoBtnDialog(PublishJobActivity.this, "删除岗位", "确定", "取消", listener);
    }

    /**
     * Fills both the visible fields and saveParamBean from the loaded post, so an unchanged edit
     * submits the loaded values. positionId, workTime, degreeBean and addressMap stay unset here,
     * which is why submit's edit branch falls back on saveParamBean.
     */
    private void loadPositionDetail(final String pk_WPID) {
        Map<String, Object> requestParams = RequestMapData.singleMap();
        requestParams.put("pk_WPID", pk_WPID);
        requestData("NoahRecruit/OpenService/v1/WorkPosition/ToEditPositionDetails", requestParams, EditPositionBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onFail(int code, String errStr, boolean isHandled) {
                if (!isHandled) {
                    ToastUtils.showToastShort("获取数据失败");
                }
            }

            @Override
            public void onSuccess(Object object, String tag) {
                editPositionBean = (EditPositionBean) object;
                if (editPositionBean == null) {
                    return;
                }
                // A reply without data leaves the form empty, but editPositionBean is already set,
                // so submit's edit branch runs against an empty bean.
                if (editPositionBean.getData() == null) {
                    return;
                }

                tvPost.setText(editPositionBean.getData().getPositionName());//岗位名称类别
                edJobName.setText(editPositionBean.getData().getWorkPositionName());

                try {
                    // WorkTime is used as an index into WORK_TIME_LABELS; 3 shows the fourth
                    // label. An index outside 0 to 7 throws, is caught and printed, and the label
                    // stays as it was.
                    tvWorkExpren.setText(WORK_TIME_LABELS[editPositionBean.getData().getWorkTime()]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                tvDegree.setText(editPositionBean.getData().getDegreeName());
                // Joins province, city, district and street address with no separator into one
                // label.
                tvAddress.setText(String.format(Locale.getDefault(), "%s%s%s%s", editPositionBean.getData().getProvinceName(), editPositionBean.getData().getCityName(), editPositionBean.getData().getDistrictName(), editPositionBean.getData().getAddress()));

                // SalaryType 0 means negotiable, the same code onSalaryTypeToggled and submit use.
                if (editPositionBean.getData().getSalaryType() == 0) {
                    isDiscussable = true;
                    saveParamBean.setSalaryType(0);
                    // Changing the box from unchecked fires onSalaryTypeToggled, which repeats the
                    // same flag, label and type.
                    ckSalaryType.setChecked(true);
                    tvSalary.setText("面议");
                } else {
                    isDiscussable = false;
                    saveParamBean.setSalaryType(1);
                    // Example: bounds 5000 and 8000 are formatted through integer_connect_integer
                    // and kept as "5000" and "8000" in minSalary and maxSalary, so submit can send
                    // them back unchanged.
                    tvSalary.setText(getString(R.string.integer_connect_integer, Integer.valueOf(editPositionBean.getData().getMinSalary()), Integer.valueOf(editPositionBean.getData().getMaxSalary())));
                    minSalary = "" + editPositionBean.getData().getMinSalary();
                    maxSalary = "" + editPositionBean.getData().getMaxSalary();
                }
                // Without an end time, endDate stays null and submit asks for one.
                if (editPositionBean.getData().getEndTime() != null) {
                    endDate = editPositionBean.getData().getEndTime();
                    tvEndDate.setText(editPositionBean.getData().getEndTime());
                }

                // Every loaded field is copied, including ones this page never edits (recruit
                // number, nature, sex, description), so the next page receives them.
                saveParamBean.setPositionID(editPositionBean.getData().getPositionID());
                saveParamBean.setWorkPositionName(editPositionBean.getData().getWorkPositionName());
                // Writes the loaded salary type as it is, after the 0 or 1 set in the branch
                // above.
                saveParamBean.setSalaryType(editPositionBean.getData().getSalaryType());
                saveParamBean.setWorkTime(editPositionBean.getData().getWorkTime());
                saveParamBean.setDegreeID(editPositionBean.getData().getDegreeID());
                saveParamBean.setDegreeLevel(editPositionBean.getData().getDegreeLevel());
                saveParamBean.setDegreeName(editPositionBean.getData().getDegreeName());
                // Negotiable posts carry "0" bounds, matching what submit sends for negotiable.
                saveParamBean.setMinSalary(editPositionBean.getData().getSalaryType() == 0 ? "0" : "" + editPositionBean.getData().getMinSalary());
                saveParamBean.setMaxSalary(editPositionBean.getData().getSalaryType() == 0 ? "0" : editPositionBean.getData().getMaxSalary() + "");

                saveParamBean.setRecruitNumber(editPositionBean.getData().getRecruitNumber());

                saveParamBean.setDistrictNo(editPositionBean.getData().getDistrictNo());
                saveParamBean.setAddress(editPositionBean.getData().getAddress());
                saveParamBean.setProvinceNo(editPositionBean.getData().getProvinceNo());
                saveParamBean.setCityName(editPositionBean.getData().getCityName());
                saveParamBean.setWorkLat(editPositionBean.getData().getWorkLat());
                saveParamBean.setProvinceName(editPositionBean.getData().getProvinceName());
                saveParamBean.setDistrictName(editPositionBean.getData().getDistrictName());
                saveParamBean.setWorkNature(editPositionBean.getData().getWorkNature());
                saveParamBean.setWorkLng(editPositionBean.getData().getWorkLng());
                saveParamBean.setWorkSex(editPositionBean.getData().getWorkSex());
                saveParamBean.setWorkDescription(editPositionBean.getData().getWorkDescription());

                saveParamBean.setCityNo(editPositionBean.getData().getCityNo());
                saveParamBean.setEndTime(editPositionBean.getData().getEndTime());
            }
        });
    }

    /**
     * Maximum-salary options: 259 entries from 2000 to 260000 in steps of 1000, in ascending
     * order.
     */
    private void fillMaxSalaryOptions(List<String> salary) {
        salary.add("2000");
        salary.add("3000");
        salary.add("4000");
        salary.add("5000");
        salary.add("6000");
        salary.add("7000");
        salary.add("8000");
        salary.add("9000");
        salary.add("10000");
        salary.add("11000");
        salary.add("12000");
        salary.add("13000");
        salary.add("14000");
        salary.add("15000");
        salary.add("16000");
        salary.add("17000");
        salary.add("18000");
        salary.add("19000");
        salary.add("20000");
        salary.add("21000");
        salary.add("22000");
        salary.add("23000");
        salary.add("24000");
        salary.add("25000");
        salary.add("26000");
        salary.add("27000");
        salary.add("28000");
        salary.add("29000");
        salary.add("30000");
        salary.add("31000");
        salary.add("32000");
        salary.add("33000");
        salary.add("34000");
        salary.add("35000");
        salary.add("36000");
        salary.add("37000");
        salary.add("38000");
        salary.add("39000");
        salary.add("40000");
        salary.add("41000");
        salary.add("42000");
        salary.add("43000");
        salary.add("44000");
        salary.add("45000");
        salary.add("46000");
        salary.add("47000");
        salary.add("48000");
        salary.add("49000");
        salary.add("50000");
        salary.add("51000");
        salary.add("52000");
        salary.add("53000");
        salary.add("54000");
        salary.add("55000");
        salary.add("56000");
        salary.add("57000");
        salary.add("58000");
        salary.add("59000");
        salary.add("60000");
        salary.add("61000");
        salary.add("62000");
        salary.add("63000");
        salary.add("64000");
        salary.add("65000");
        salary.add("66000");
        salary.add("67000");
        salary.add("68000");
        salary.add("69000");
        salary.add("70000");
        salary.add("71000");
        salary.add("72000");
        salary.add("73000");
        salary.add("74000");
        salary.add("75000");
        salary.add("76000");
        salary.add("77000");
        salary.add("78000");
        salary.add("79000");
        salary.add("80000");
        salary.add("81000");
        salary.add("82000");
        salary.add("83000");
        salary.add("84000");
        salary.add("85000");
        salary.add("86000");
        salary.add("87000");
        salary.add("88000");
        salary.add("89000");
        salary.add("90000");
        salary.add("91000");
        salary.add("92000");
        salary.add("93000");
        salary.add("94000");
        salary.add("95000");
        salary.add("96000");
        salary.add("97000");
        salary.add("98000");
        salary.add("99000");
        salary.add("100000");
        salary.add("101000");
        salary.add("102000");
        salary.add("103000");
        salary.add("104000");
        salary.add("105000");
        salary.add("106000");
        salary.add("107000");
        salary.add("108000");
        salary.add("109000");
        salary.add("110000");
        salary.add("111000");
        salary.add("112000");
        salary.add("113000");
        salary.add("114000");
        salary.add("115000");
        salary.add("116000");
        salary.add("117000");
        salary.add("118000");
        salary.add("119000");
        salary.add("120000");
        salary.add("121000");
        salary.add("122000");
        salary.add("123000");
        salary.add("124000");
        salary.add("125000");
        salary.add("126000");
        salary.add("127000");
        salary.add("128000");
        salary.add("129000");
        salary.add("130000");
        salary.add("131000");
        salary.add("132000");
        salary.add("133000");
        salary.add("134000");
        salary.add("135000");
        salary.add("136000");
        salary.add("137000");
        salary.add("138000");
        salary.add("139000");
        salary.add("140000");
        salary.add("141000");
        salary.add("142000");
        salary.add("143000");
        salary.add("144000");
        salary.add("145000");
        salary.add("146000");
        salary.add("147000");
        salary.add("148000");
        salary.add("149000");
        salary.add("150000");
        salary.add("151000");
        salary.add("152000");
        salary.add("153000");
        salary.add("154000");
        salary.add("155000");
        salary.add("156000");
        salary.add("157000");
        salary.add("158000");
        salary.add("159000");
        salary.add("160000");
        salary.add("161000");
        salary.add("162000");
        salary.add("163000");
        salary.add("164000");
        salary.add("165000");
        salary.add("166000");
        salary.add("167000");
        salary.add("168000");
        salary.add("169000");
        salary.add("170000");
        salary.add("171000");
        salary.add("172000");
        salary.add("173000");
        salary.add("174000");
        salary.add("175000");
        salary.add("176000");
        salary.add("177000");
        salary.add("178000");
        salary.add("179000");
        salary.add("180000");
        salary.add("181000");
        salary.add("182000");
        salary.add("183000");
        salary.add("184000");
        salary.add("185000");
        salary.add("186000");
        salary.add("187000");
        salary.add("188000");
        salary.add("189000");
        salary.add("190000");
        salary.add("191000");
        salary.add("192000");
        salary.add("193000");
        salary.add("194000");
        salary.add("195000");
        salary.add("196000");
        salary.add("197000");
        salary.add("198000");
        salary.add("199000");
        salary.add("200000");
        salary.add("201000");
        salary.add("202000");
        salary.add("203000");
        salary.add("204000");
        salary.add("205000");
        salary.add("206000");
        salary.add("207000");
        salary.add("208000");
        salary.add("209000");
        salary.add("210000");
        salary.add("211000");
        salary.add("212000");
        salary.add("213000");
        salary.add("214000");
        salary.add("215000");
        salary.add("216000");
        salary.add("217000");
        salary.add("218000");
        salary.add("219000");
        salary.add("220000");
        salary.add("221000");
        salary.add("222000");
        salary.add("223000");
        salary.add("224000");
        salary.add("225000");
        salary.add("226000");
        salary.add("227000");
        salary.add("228000");
        salary.add("229000");
        salary.add("230000");
        salary.add("231000");
        salary.add("232000");
        salary.add("233000");
        salary.add("234000");
        salary.add("235000");
        salary.add("236000");
        salary.add("237000");
        salary.add("238000");
        salary.add("239000");
        salary.add("240000");
        salary.add("241000");
        salary.add("242000");
        salary.add("243000");
        salary.add("244000");
        salary.add("245000");
        salary.add("246000");
        salary.add("247000");
        salary.add("248000");
        salary.add("249000");
        salary.add("250000");
        salary.add("251000");
        salary.add("252000");
        salary.add("253000");
        salary.add("254000");
        salary.add("255000");
        salary.add("256000");
        salary.add("257000");
        salary.add("258000");
        salary.add("259000");
        salary.add("260000");
    }

    /**
     * Minimum-salary options: 250 entries from 1000 to 250000 in steps of 1000, in ascending
     * order.
     */
    private void fillMinSalaryOptions(List<String> salary) {
        salary.add("1000");
        salary.add("2000");
        salary.add("3000");
        salary.add("4000");
        salary.add("5000");
        salary.add("6000");
        salary.add("7000");
        salary.add("8000");
        salary.add("9000");
        salary.add("10000");
        salary.add("11000");
        salary.add("12000");
        salary.add("13000");
        salary.add("14000");
        salary.add("15000");
        salary.add("16000");
        salary.add("17000");
        salary.add("18000");
        salary.add("19000");
        salary.add("20000");
        salary.add("21000");
        salary.add("22000");
        salary.add("23000");
        salary.add("24000");
        salary.add("25000");
        salary.add("26000");
        salary.add("27000");
        salary.add("28000");
        salary.add("29000");
        salary.add("30000");
        salary.add("31000");
        salary.add("32000");
        salary.add("33000");
        salary.add("34000");
        salary.add("35000");
        salary.add("36000");
        salary.add("37000");
        salary.add("38000");
        salary.add("39000");
        salary.add("40000");
        salary.add("41000");
        salary.add("42000");
        salary.add("43000");
        salary.add("44000");
        salary.add("45000");
        salary.add("46000");
        salary.add("47000");
        salary.add("48000");
        salary.add("49000");
        salary.add("50000");
        salary.add("51000");
        salary.add("52000");
        salary.add("53000");
        salary.add("54000");
        salary.add("55000");
        salary.add("56000");
        salary.add("57000");
        salary.add("58000");
        salary.add("59000");
        salary.add("60000");
        salary.add("61000");
        salary.add("62000");
        salary.add("63000");
        salary.add("64000");
        salary.add("65000");
        salary.add("66000");
        salary.add("67000");
        salary.add("68000");
        salary.add("69000");
        salary.add("70000");
        salary.add("71000");
        salary.add("72000");
        salary.add("73000");
        salary.add("74000");
        salary.add("75000");
        salary.add("76000");
        salary.add("77000");
        salary.add("78000");
        salary.add("79000");
        salary.add("80000");
        salary.add("81000");
        salary.add("82000");
        salary.add("83000");
        salary.add("84000");
        salary.add("85000");
        salary.add("86000");
        salary.add("87000");
        salary.add("88000");
        salary.add("89000");
        salary.add("90000");
        salary.add("91000");
        salary.add("92000");
        salary.add("93000");
        salary.add("94000");
        salary.add("95000");
        salary.add("96000");
        salary.add("97000");
        salary.add("98000");
        salary.add("99000");
        salary.add("100000");
        salary.add("101000");
        salary.add("102000");
        salary.add("103000");
        salary.add("104000");
        salary.add("105000");
        salary.add("106000");
        salary.add("107000");
        salary.add("108000");
        salary.add("109000");
        salary.add("110000");
        salary.add("111000");
        salary.add("112000");
        salary.add("113000");
        salary.add("114000");
        salary.add("115000");
        salary.add("116000");
        salary.add("117000");
        salary.add("118000");
        salary.add("119000");
        salary.add("120000");
        salary.add("121000");
        salary.add("122000");
        salary.add("123000");
        salary.add("124000");
        salary.add("125000");
        salary.add("126000");
        salary.add("127000");
        salary.add("128000");
        salary.add("129000");
        salary.add("130000");
        salary.add("131000");
        salary.add("132000");
        salary.add("133000");
        salary.add("134000");
        salary.add("135000");
        salary.add("136000");
        salary.add("137000");
        salary.add("138000");
        salary.add("139000");
        salary.add("140000");
        salary.add("141000");
        salary.add("142000");
        salary.add("143000");
        salary.add("144000");
        salary.add("145000");
        salary.add("146000");
        salary.add("147000");
        salary.add("148000");
        salary.add("149000");
        salary.add("150000");
        salary.add("151000");
        salary.add("152000");
        salary.add("153000");
        salary.add("154000");
        salary.add("155000");
        salary.add("156000");
        salary.add("157000");
        salary.add("158000");
        salary.add("159000");
        salary.add("160000");
        salary.add("161000");
        salary.add("162000");
        salary.add("163000");
        salary.add("164000");
        salary.add("165000");
        salary.add("166000");
        salary.add("167000");
        salary.add("168000");
        salary.add("169000");
        salary.add("170000");
        salary.add("171000");
        salary.add("172000");
        salary.add("173000");
        salary.add("174000");
        salary.add("175000");
        salary.add("176000");
        salary.add("177000");
        salary.add("178000");
        salary.add("179000");
        salary.add("180000");
        salary.add("181000");
        salary.add("182000");
        salary.add("183000");
        salary.add("184000");
        salary.add("185000");
        salary.add("186000");
        salary.add("187000");
        salary.add("188000");
        salary.add("189000");
        salary.add("190000");
        salary.add("191000");
        salary.add("192000");
        salary.add("193000");
        salary.add("194000");
        salary.add("195000");
        salary.add("196000");
        salary.add("197000");
        salary.add("198000");
        salary.add("199000");
        salary.add("200000");
        salary.add("201000");
        salary.add("202000");
        salary.add("203000");
        salary.add("204000");
        salary.add("205000");
        salary.add("206000");
        salary.add("207000");
        salary.add("208000");
        salary.add("209000");
        salary.add("210000");
        salary.add("211000");
        salary.add("212000");
        salary.add("213000");
        salary.add("214000");
        salary.add("215000");
        salary.add("216000");
        salary.add("217000");
        salary.add("218000");
        salary.add("219000");
        salary.add("220000");
        salary.add("221000");
        salary.add("222000");
        salary.add("223000");
        salary.add("224000");
        salary.add("225000");
        salary.add("226000");
        salary.add("227000");
        salary.add("228000");
        salary.add("229000");
        salary.add("230000");
        salary.add("231000");
        salary.add("232000");
        salary.add("233000");
        salary.add("234000");
        salary.add("235000");
        salary.add("236000");
        salary.add("237000");
        salary.add("238000");
        salary.add("239000");
        salary.add("240000");
        salary.add("241000");
        salary.add("242000");
        salary.add("243000");
        salary.add("244000");
        salary.add("245000");
        salary.add("246000");
        salary.add("247000");
        salary.add("248000");
        salary.add("249000");
        salary.add("250000");
    }

    /**
     * Replaces the title bar's menu with a single delete text. It starts INVISIBLE, so create mode
     * never shows it while its space is kept, and initData makes it visible in edit mode.
     */
    private void initTitleBar() {
        noahTitleBarLayout.setActionProvider(this, new NoahTitleBarLayout.CommonProvider() {
            @Override
            protected void addOptionMenus(ViewGroup menuContainer) {
                LinearLayout factor = (LinearLayout) menuContainer;
                factor.removeAllViews();
                tvDelete = new TextView(PublishJobActivity.this);
                tvDelete.setText("删除");
                tvDelete.setVisibility(View.INVISIBLE);
                tvDelete.setOnClickListener(v -> onDeleteClick(v));
                factor.addView(tvDelete);
            }

            private void onDeleteClick(View v) {
                // Taps that isFastClick flags are dropped, so a quick double tap opens at most one
                // dialog.
                if (SystemWrapperUtil.isFastClick()) {
                    return;
                }
                confirmDelete();
            }

            @Override
            protected String getTitle() {
                return PublishJobActivity.this.getString(R.string.title_public_job_info);
            }
        });
    }

    /**
     * Checked means negotiable, with the negotiable label and type 0. Unchecked sets type 1 and
     * the placeholder label that submit treats as no salary chosen; an earlier minSalary and
     * maxSalary remain stored but are no longer shown.
     */
    private void onSalaryTypeToggled(CompoundButton buttonView, boolean isChecked) {
        isDiscussable = isChecked;
        if (isChecked) {
            tvSalary.setText("面议");
            saveParamBean.setSalaryType(0);
        } else {
            saveParamBean.setSalaryType(1);
            tvSalary.setText("请选择合理的薪资范围");
        }
    }

    /**
     * Stores the picker text as it is; submit sends it unchanged as EndTime.
     */
    private void onEndDateSelected(String str) {
        tvEndDate.setText(str);
        endDate = str;
    }

    /**
     * isFromHallInfo is read before anything else runs, and initTitleBar comes before initData
     * because initData may make tvDelete visible.
     */
    @Override
    protected void initUi() {
        super.initUi();
        Intent intent = getIntent();
        isFromHallInfo = intent.getBooleanExtra("isFromHallInfo", false);
        initTitleBar();
        initData();
    }

    /**
     * Left empty: each request here handles its reply in its own callback.
     */
    @Override
    protected void onRequestSuccess(Object object, String tag) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_public_job_message;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without RESULT_OK or without data leave the form unchanged.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == REQUEST_POSITION) {
                String chosenPositionName = data.getStringExtra("position_name");
                tvPost.setText(chosenPositionName);
                positionId = data.getStringExtra("position_id");
                // The name field is filled with the category name only when it is empty, so a
                // typed name is kept.
                String jobName = edJobName.getText().toString();
                if (TextUtils.isEmpty(jobName)) {
                    //自动带出岗位名称
                    edJobName.setText(chosenPositionName);
                }
            } else if (requestCode == REQUEST_ADDRESS) {
                // The new address map replaces the old one; a later tap on the address row passes
                // it back to the address screen as its starting point.
                addressMap = (HashMap<String, Object>) data.getSerializableExtra("addressData");
                paramMap.putAll(addressMap);

                // Formatted from paramMap after the merge, which now holds the same address keys
                // as addressMap.
                tvAddress.setText(String.format("%s%s%s%s", paramMap.get("ProvinceName"), paramMap.get("CityName"), paramMap.get("DistrictName"), paramMap.get("Address")));

                saveParamBean.setProvinceName((String) addressMap.get("ProvinceName"));
                saveParamBean.setCityName((String) addressMap.get("CityName"));
                saveParamBean.setDistrictName((String) addressMap.get("DistrictName"));

                saveParamBean.setProvinceNo((String) addressMap.get("ProvinceNo"));
                saveParamBean.setCityNo((String) addressMap.get("CityNo"));
                saveParamBean.setDistrictNo((String) addressMap.get("DistrictNo"));

                // These casts require the address screen to store WorkLat and WorkLng as Double
                // and the other keys as String; any other type throws ClassCastException.
                saveParamBean.setWorkLat((Double) addressMap.get("WorkLat"));
                saveParamBean.setWorkLng((Double) addressMap.get("WorkLng"));
                saveParamBean.setAddress((String) addressMap.get("Address"));

            }
        }
        // 1002 is the next page's request code; its RESULT_OK is passed upward with the same data
        // and this page closes, so the caller sees the result of the whole flow.
        if (resultCode == RESULT_OK && requestCode == 1002) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @OnClick({R.id.rl_post, R.id.rl_address, R.id.rl_endDate, R.id.btn_next, R.id.rl_workExpren, R.id.rl_choose_salary, R.id.rl_choose_degree, 2131362849})
    public void onViewClicked(View view) {
        // Fast repeated taps are dropped, so a double tap cannot open two pickers or submit twice.
        if (SystemWrapperUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_next:
                submit();
                break;

            case R.id.rl_post:
                ChooseJobIntentPostActivity.launchActivity(this, REQUEST_POSITION);
                break;

            case R.id.rl_address:
                // Starting address for the address screen: the latest pick comes first, otherwise
                // the loaded post's address in edit mode, otherwise null when nothing is known
                // yet.
                PublicJobAddressActivity2.AddressInfoBean addressInfoBean = null;
                if (null != addressMap) {
                    addressInfoBean = new PublicJobAddressActivity2.AddressInfoBean();
                    addressInfoBean.address = (String) addressMap.get("Address");
                    addressInfoBean.latitude = (Double) addressMap.get("WorkLat");
                    addressInfoBean.longitude = (Double) addressMap.get("WorkLng");
                    addressInfoBean.provinceNo = (String) addressMap.get("ProvinceNo");
                    addressInfoBean.cityNo = (String) addressMap.get("CityNo");
                    addressInfoBean.districtNo = (String) addressMap.get("DistrictNo");
                    addressInfoBean.provinceName = (String) addressMap.get("ProvinceName");
                    addressInfoBean.cityName = (String) addressMap.get("CityName");
                    addressInfoBean.districtName = (String) addressMap.get("DistrictName");
                } else if (!TextUtils.isEmpty(pkWpid)) {
                    // Still null before the post has loaded, so the address screen then opens
                    // empty.
                    if (editPositionBean != null && editPositionBean.getData() != null) {
                        addressInfoBean = new PublicJobAddressActivity2.AddressInfoBean();
                        addressInfoBean.address = editPositionBean.getData().getAddress();
                        addressInfoBean.latitude = editPositionBean.getData().getWorkLat();
                        addressInfoBean.longitude = editPositionBean.getData().getWorkLng();
                        addressInfoBean.provinceNo = editPositionBean.getData().getProvinceNo();
                        addressInfoBean.cityNo = editPositionBean.getData().getCityNo();
                        addressInfoBean.districtNo = editPositionBean.getData().getDistrictNo();
                        addressInfoBean.provinceName = editPositionBean.getData().getProvinceName();
                        addressInfoBean.cityName = editPositionBean.getData().getCityName();
                        addressInfoBean.districtName = editPositionBean.getData().getDistrictName();
                    }
                }
                PublicJobAddressActivity2.launchActivity(this, REQUEST_ADDRESS, addressInfoBean);
                break;

            case R.id.rl_endDate:
                showEndDatePicker();
                break;

            case R.id.rl_workExpren:
                showWorkTimePicker();
                break;
            case R.id.rl_choose_degree:
                showDegreePicker();
                break;
            case R.id.rl_choose_salary:
                // Errors from the salary picker are printed and reported through
                // BuglyHelper.postException instead of closing the screen.
                try {
                    showSalaryPicker();
                } catch (Exception ex) {
                    ex.printStackTrace();
                    BuglyHelper.postException(ex);
                }
                break;
            default:
        }
    }

    @Override
    protected void onRestart() {
        // Only calls super; no state is reloaded on restart.
        super.onRestart();

        
    }

    /**
     * 在这里恢复数据
     *
     * @param savedInstanceState
     */
    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        // Restores the choices saved in onSaveInstanceState; each key must match the one written
        // there. It returns early when tvPost was never bound, and the restored values replace
        // what initData or loading had set.
        super.onRestoreInstanceState(savedInstanceState);
        if (null == tvPost) {
            return;
        }
        tvPost.setText(savedInstanceState.getString("chosenPositionName"));
        positionId = savedInstanceState.getString("chosenPositionId");

        workTime = savedInstanceState.getString("chosenWorkTime");

        degreeBean = (PublicJobPostChooseBean.DataBean.DegreeListBean) savedInstanceState.getSerializable("mDegreeListBean");
        tvDegree.setText(savedInstanceState.getString("tvDegreeText"));
        tvWorkExpren.setText(savedInstanceState.getString("chosenWorkTimeText"));
        isDiscussable = savedInstanceState.getBoolean("isDiscussableFlg");
        tvSalary.setText(savedInstanceState.getString("chosenSalaryText"));
        minSalary = savedInstanceState.getString("chosenSalaryMin");
        maxSalary = savedInstanceState.getString("chosenSalaryMax");
        tvAddress.setText(savedInstanceState.getString("chosenAddressText"));
        addressMap = (HashMap<String, Object>) savedInstanceState.getSerializable("mapAddress");
    }

    /**
     * 保存数据
     *
     * @param outState
     */
    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // Saves both the labels and the values behind them, so a restored form passes submit's
        // checks without picking again; degreeBean and addressMap are stored as Serializable.
        super.onSaveInstanceState(outState);
        outState.putString("chosenPositionName", tvPost.getText().toString());
        outState.putString("chosenPositionId", positionId);
        outState.putString("chosenWorkTimeText", tvWorkExpren.getText().toString());
        outState.putString("chosenWorkTime", workTime);
        outState.putSerializable("tvDegreeText", tvDegree.getText().toString());
        outState.putSerializable("mDegreeListBean", degreeBean);
        outState.putBoolean("isDiscussableFlg", isDiscussable);
        outState.putString("chosenSalaryText", tvSalary.getText().toString());
        outState.putString("chosenSalaryMin", minSalary);
        outState.putString("chosenSalaryMax", maxSalary);
        outState.putSerializable("chosenAddressText", tvAddress.getText().toString());
        outState.putSerializable("mapAddress", addressMap);
    }

    /**
     * Labels looked up by the loaded WorkTime in loadPositionDetail: eight entries, valid indexes
     * 0 to 7.
     */
    private static final String[] WORK_TIME_LABELS = new String[]{"不限", "应届毕业生", "1年以下", "1-3年", "3-5年", "5-7年", "7-10年", "10年以上"};
}
