/*
 * Collects the first page of a job posting (category, title, experience, degree, salary and work
 * address) and either creates a new posting or edits an existing one, depending on whether an id
 * arrived in the launching Intent. initUi requests the experience and degree options and, in edit
 * mode, the stored posting details. Network responses come back through onRequestSuccess, which
 * dispatches on the request URL. The chooser screens report back through onActivityResult, and
 * every choice is written into the shared saveParam. submitPosition checks the inputs and hands
 * saveParam to PublicJobPostInfoNextActivity under request code 1002. When that screen returns OK,
 * this one also returns OK and finishes.
 */
package cn.telveza.recruit.ui.index.company.jobpost;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.BuglyHelper;
import cn.telveza.recruit.bean.BaseJsonBean;
import cn.telveza.recruit.bean.MapSerializable;
import cn.telveza.recruit.bean.company.PublicJobPostChooseBean;
import cn.telveza.recruit.bean.job.EditPositionBean;
import cn.telveza.recruit.bean.job.SavePositionParamBean;
import cn.telveza.recruit.datepicker.AlertView;
import cn.telveza.recruit.datepicker.AlertViewSalary;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.me.userinfo.ChooseJobIntentPostActivity;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.wigt.dialog.DialogUtil;
import cn.telveza.recruit.ui.comm.dialog.TwoBtnDialogListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PublicJobPostInfoActivity extends BaseActivity {
    /**
     * Indexed directly by the numeric work-time code from the posting details, so code 3 shows
     * "1-3年". Codes outside 0..7 are caught where the lookup happens.
     */
    private static final String[] workExperienceLabels = new String[]{"不限", "应届毕业生", "1年以下", "1-3年", "3-5年", "5-7年", "7-10年", "10年以上"};
    public static String pk_wpid;
    /**
     * editjobpost key
     */
    public static final String PK_WPID = "pk_WPID";
    /**
     * Salary bounds as display strings, set by the salary dialog or copied from the loaded
     * posting. Both are set together, so submitPosition checks only minSalary.
     */
    String minSalary;
    String maxSalary;
    /**
     * Category id returned by ChooseJobIntentPostActivity. It is null until the user picks one,
     * and create mode refuses to submit without it.
     */
    String positionId;
    /**
     * String form of the chosen WorkTime option's value. submitPosition parses it back to an int,
     * so it holds only values produced by String concatenation of an int.
     */
    String workTime;//工作经验
    PublicJobPostChooseBean.DataBean.DegreeListBean degreeBean;//学历
    /**
     * Stays null until the GetDropList response arrives; the experience and degree pickers do
     * nothing until then.
     */
    PublicJobPostChooseBean dropListBean;//下拉选择对象
    HashMap<String, Object> requestParams;
    /**
     * Stays null until the address screen returns a map. Create mode uses this null check to
     * require an address.
     */
    HashMap<String, Object> addressParams;//存储地址信息
 @Nullable
 String intentPkWpid;
    /**
     * A non-empty value switches submitPosition to edit mode and is copied into saveParam as
     * PK_WPID.
     */
    String editPkWpid; // 编辑岗位时的岗位ID
    /**
     * Filled by the ToEditPositionDetails response. Edit-mode submission waits for it and passes
     * it on to the next screen.
     */
    EditPositionBean positionDetail; // 编辑岗位时的岗位详情
    /**
     * Accumulates every field sent to the next screen. In edit mode it starts as a copy of the
     * loaded posting and is then overwritten only where the user picks something new.
     */
    SavePositionParamBean saveParam;
 @BindView(R.id.tv_post)
 TextView tvPost;
 @BindView(R.id.tv_workExpren)
 TextView tvWorkExpren;
 @BindView(R.id.tv_degree)
 TextView tvDegree;
 @BindView(R.id.btn_toolbar_1)
 Button btnToolbar1;
 @BindView(R.id.tv_address)
 TextView tvAddress;
 @BindView(R.id.rl_address)
 RelativeLayout rlAddress;
 @BindView(R.id.btn_next)
 Button btnNext;
 @BindView(R.id.tv_salary)
 TextView tvSalary;
 /**
  * Checked means the salary is negotiable. Its listener keeps salaryNegotiable, saveParam's salary
  * type and tvSalary in step.
  */
 @BindView(R.id.ck_salaryType)
 CheckBox ckSalaryType;
 @BindView(R.id.ed_jobName)
 EditText edJobName;
 @BindView(R.id.rl_jobName)
 RelativeLayout rlJobName;
 @BindView(R.id.scrollView)
 ScrollView scrollView;
 @BindView(R.id.toolbar3)
 Toolbar toolbar3;
 @BindView(R.id.tv_toolbar_title)
 TextView tvToolbarTitle;
 @BindView(R.id.rl_post)
 RelativeLayout rlPost;
 @BindView(R.id.rl_choose_salary)
 RelativeLayout rlChooseSalary;
 @BindView(R.id.rl_choose_degree)
 RelativeLayout rlChooseDegree;
 //默认是固定工资
    boolean salaryNegotiable = false;//是否面议
    /**
     * choose jobintent request code
     */
    public static final int CODE_CHOOSEJOBINTENT = 1, CODE_CHOOSE_CITY = 2;
    /**
     * The picker dialogs are rebuilt on each open, so each one always reflects the current option
     * lists.
     */
    AlertView experienceDialog;
    AlertView degreeDialog;
 AlertViewSalary salaryDialog;

    /**
     * Starts this screen for a result. A null or empty pk_wpid opens it in create mode; any other
     * value opens that posting for editing and enables deletion.
     */
    public static void launchActivity(Activity activity, @IntRange(from = 0, to = Short.MAX_VALUE) int requestCode, String pk_wpid) {
        Intent intent = new Intent(activity, PublicJobPostInfoActivity.class);
        intent.putExtra(PK_WPID, pk_wpid);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_public_job_message;
    }

    /**
     * Setup order matters. The views are bound first, and saveParam exists before the checkbox
     * listener that writes to it. The listener is attached before setChecked so that any state
     * change goes through it. Only after that is the Intent read to decide between create and edit
     * mode.
     */
    @Override
    protected void initUi() {
      ButterKnife.bind(this);
        setToolBarTitleAndBack(R.string.title_public_job_info, false);

        loadDropList();
        requestParams = RequestMapData.singleMap();
        saveParam = new SavePositionParamBean();
        // Checking stores salary type 0 and shows "面议". Unchecking stores type 1 and restores the
        // hint text, which submitPosition compares against to detect a missing salary.
        ckSalaryType.setOnCheckedChangeListener((buttonView, isChecked) -> {
          salaryNegotiable = isChecked;

          if (isChecked) {
            tvSalary.setText("面议");
            saveParam.setSalaryType(0);
          } else {
            saveParam.setSalaryType(1);
            tvSalary.setText("请选择合理的薪资范围");
          }
        });
      ckSalaryType.setChecked(false);

        // Edit mode is entered only for a non-empty id. It reveals the toolbar delete button and
        // asks for the posting details, which arrive later in onRequestSuccess.
        if (getIntent() != null) {
            intentPkWpid = getIntent().getStringExtra(PK_WPID);
            if (!TextUtils.isEmpty(intentPkWpid)) {
                editPkWpid = intentPkWpid;
                saveParam.setPK_WPID(editPkWpid);
                btnToolbar1.setVisibility(View.VISIBLE);
                loadPositionDetail(intentPkWpid);
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Chooser results are applied only when the user confirmed and data came back; a cancelled
        // chooser leaves earlier choices in place.
        if (resultCode == RESULT_OK&&data!=null) {
            // The category name also fills an empty job-name field, but it never overwrites text
            // the user has typed.
            if (requestCode == CODE_CHOOSEJOBINTENT) {
                String position_name = data.getStringExtra("position_name");
                tvPost.setText(position_name);
                positionId = data.getStringExtra("position_id");
                if (TextUtils.isEmpty(edJobName.getText().toString())) {
                    edJobName.setText(position_name);
                }
            }else if (requestCode == CODE_CHOOSE_CITY) {
                // The address screen returns its fields in a serializable map. The keys read below
                // are the ones this screen relies on, and the coordinates are expected to be
                // Double values.
                MapSerializable mapSerializable = (MapSerializable) data.getSerializableExtra("addressData");
                addressParams = mapSerializable.getMap();
                //添加到接口请求参数中
                requestParams.putAll(addressParams);
                tvAddress.setText(String.format("%s%s%s%s", addressParams.get("ProvinceName"), addressParams.get("CityName"), requestParams.get("DistrictName"), requestParams.get("Address")));
                saveParam.setProvinceName((String) addressParams.get("ProvinceName"));
                saveParam.setCityName((String) addressParams.get("CityName"));
                saveParam.setDistrictName((String) addressParams.get("DistrictName"));
                saveParam.setProvinceNo((String) addressParams.get("ProvinceNo"));
                saveParam.setCityNo((String) addressParams.get("CityNo"));
                saveParam.setDistrictNo((String) addressParams.get("DistrictNo"));
                saveParam.setWorkLat((Double) addressParams.get("WorkLat"));
                saveParam.setWorkLng((Double) addressParams.get("WorkLng"));
                saveParam.setAddress((String) addressParams.get("Address"));
            }
        }
        // 下面编辑岗位返回发布岗位列表刷新数据
        if (resultCode == RESULT_OK&& requestCode == 1002) {
            setResult(RESULT_OK);
            finish();
        }

    }
    /**
     * Failures get only the base class handling; no field here is reset, so the user can retry the
     * same action.
     */
    @Override
    protected void onRequestFail(String methodUrl, String msg) {
        super.onRequestFail(methodUrl, msg);
    }

    @Override
    protected void onRequestSuccess(Object data, String methodUrl) {
        if (methodUrl.equals("https://openapi.recruit.example/Accredit/OpenService/V1/PersonalUser/SaveUserResumePositionPurposeExperience")) {
            ToastUtils.showToastLong("保存成功");
            finish();
        }else if (methodUrl.equals("https://openapi.recruit.example/Accredit/OpenService/V1/PersonalUser/GetUserResumePositionPurposeExperience")) {
            // 此接口的返回在这里不做处理
        } else if (methodUrl.equals("https://openapi.recruit.example/Recruit/OpenService/v1/WorkPosition/GetDropList")) {
            // Caching this list is what enables the experience and degree pickers.
            dropListBean = (PublicJobPostChooseBean) data;
        } else if (methodUrl.equals("https://openapi.recruit.example/Recruit/OpenService/v1/WorkPosition/ToEditPositionDetails")){ // 编辑岗位，获取岗位详情
            // Edit mode: the loaded posting fills the visible fields and is then copied field by
            // field into saveParam, so an unchanged form can be submitted as is.
            positionDetail = (EditPositionBean) data;
            if (positionDetail != null) {
                tvPost.setText(positionDetail.getData().getPositionName());
                edJobName.setText(positionDetail.getData().getWorkPositionName());
                // The catch covers a work-time code outside the label table; the experience field
                // is then left blank and loading continues.
                try {
                    tvWorkExpren.setText(workExperienceLabels[positionDetail.getData().getWorkTime()]);
                }catch (Exception e) {
                    e.printStackTrace();
                }
                tvDegree.setText(positionDetail.getData().getDegreeName()+"");
                tvAddress.setText(positionDetail.getData().getCityName() + positionDetail.getData().getDistrictName());
                // Salary type 0 is negotiable. setChecked(true) also fires the checkbox listener,
                // which repeats these assignments.
                if (positionDetail.getData().getSalaryType() == 0) {
                    salaryNegotiable = true;
                    saveParam.setSalaryType(0);
                    ckSalaryType.setChecked(true);
                    tvSalary.setText("面议");
              }else {
                    salaryNegotiable = false;
                    saveParam.setSalaryType(1);
                    tvSalary.setText(positionDetail.getData().getMinSalary()+"-"+positionDetail.getData().getMaxSalary());
                    // Keeping the loaded bounds here lets an edit pass the minSalary check in
                    // submitPosition without reopening the salary picker.
                    minSalary = positionDetail.getData().getMinSalary()+"";
                    maxSalary = positionDetail.getData().getMaxSalary()+"";
                }
                // 把岗位详情中的数据拷贝给save实体类, 给下一步的保存接口提供参数
                saveParam.setPositionID(positionDetail.getData().getPositionID());
                // 下面保存工作岗位名称
                saveParam.setWorkPositionName(positionDetail.getData().getWorkPositionName());
                // 薪资类型：0面议，1固定薪资
                saveParam.setSalaryType(positionDetail.getData().getSalaryType());
                //下面保存工作经验
                saveParam.setWorkTime(positionDetail.getData().getWorkTime());
                //下面设置最低学历
                saveParam.setDegreeID(positionDetail.getData().getDegreeID());
                //下面设置学历等级
                saveParam.setDegreeLevel(positionDetail.getData().getDegreeLevel());
                // 下面设置学历名称
                saveParam.setDegreeName(positionDetail.getData().getDegreeName());
                // 下面设置最低薪资
                saveParam.setMinSalary(positionDetail.getData().getSalaryType() == 0 ? "0" :   positionDetail.getData().getMinSalary() + "");
                // 下面设置最大薪资
                saveParam.setMaxSalary(positionDetail.getData().getSalaryType() == 0 ? "0" : positionDetail.getData().getMaxSalary() + "");
                // 下面设置招聘人数
                saveParam.setRecruitNumber(positionDetail.getData().getRecruitNumber());
                // 下面设置区编码
                saveParam.setDistrictNo(positionDetail.getData().getDistrictNo());
                // 下面保存地址信息
                saveParam.setAddress(positionDetail.getData().getAddress());
                // 下面设置省编码
                saveParam.setProvinceNo(positionDetail.getData().getProvinceNo());
                // 下面设置城市名称
                saveParam.setCityName(positionDetail.getData().getCityName());
                // 下面保存纬度
                saveParam.setWorkLat(positionDetail.getData().getWorkLat());
                // 下面保存省名称
                saveParam.setProvinceName(positionDetail.getData().getProvinceName());
                // 下面设置区名称
                saveParam.setDistrictName(positionDetail.getData().getDistrictName());
                // 下面保存工作性质
                saveParam.setWorkNature(positionDetail.getData().getWorkNature());
                // 下面设置经度
                saveParam.setWorkLng(positionDetail.getData().getWorkLng());
                // 下面设置工作性别
                saveParam.setWorkSex(positionDetail.getData().getWorkSex());
                // 下面设置工作描述
                saveParam.setWorkDescription(positionDetail.getData().getWorkDescription());
                // 下面设置工作的城市编码
                saveParam.setCityNo(positionDetail.getData().getCityNo());
            }
        } else if (methodUrl.equals("https://openapi.recruit.example/Recruit/OpenService/v1/WorkPosition/RemoveWorkPostion")) {
            // After a delete, returning OK lets the caller refresh before this screen closes.
            ToastUtils.showToastShort("删除成功");
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * One handler serves every clickable row. The address row and its text view share a branch, so
     * tapping either one opens the address chooser.
     */
    @OnClick({R.id.btn_next, R.id.rl_address, R.id.tv_address, R.id.rl_post, R.id.rl_choose_degree, R.id.btn_toolbar_1,R.id.rl_workExpren,R.id.rl_choose_salary})
    public void onViewClicked(View view) {
      switch (view.getId()) {
        case R.id.rl_address:
        case R.id.tv_address:
          Intent intent = new Intent(mContext, PublicJobAddressActivity.class);
          startActivityForResult(intent, CODE_CHOOSE_CITY);
              break;
        case R.id.btn_next:
          submitPosition();
              break;
        case R.id.rl_post:
          Intent intentPost = new Intent(mContext, ChooseJobIntentPostActivity.class);
          startActivityForResult(intentPost,CODE_CHOOSEJOBINTENT);
              break;
            case R.id.btn_toolbar_1:// 点击执行删除岗位操作
              showDeleteConfirm();
            break;
            case R.id.rl_workExpren:
                //选择工作经验
                    showExperienceDialog();
                break;
      case R.id.rl_choose_salary:
        //选择期望薪资
        try {
              showSalaryDialog();
            } catch (Exception e) {
            e.printStackTrace();
              BuglyHelper.postException(e);
            }
        break;
            case R.id.rl_choose_degree:
                //选择学历
                showDegreeDialog();
                break;
    }
    }

    /**
     * 加载经验要求、学历等下拉选项数据
     */
    private void loadDropList() {
        // The local map shadows the requestParams field. The drop list has no parameters beyond
        // what singleMap supplies, and its reply is handled in onRequestSuccess.
        Map<String, Object> requestParams = RequestMapData.singleMap();
        requestData("https://openapi.recruit.example/Recruit/OpenService/v1/WorkPosition/GetDropList", requestParams, PublicJobPostChooseBean.class, "");
    }

    /**
     * 删除岗位
     */
    private void removePosition(String pkWpid) {
        // The posting id is sent under the same "pk_WPID" key used for the details request. The
        // reply is handled in the RemoveWorkPostion branch of onRequestSuccess.
        Map<String, Object> requestParams = RequestMapData.singleMap();
        requestParams.put(PK_WPID, pkWpid);
        requestData("https://openapi.recruit.example/Recruit/OpenService/v1/WorkPosition/RemoveWorkPostion", requestParams, BaseJsonBean.class,"");
    }

    /**
     * Adds the lower-bound choices for the salary picker: 250 entries from 1000 to 250000 in steps
     * of 1000.
     */
    private void fillMinSalaryOptions(List<String> options) {
        options.add("1000");
        options.add("2000");
        options.add("3000");
        options.add("4000");
        options.add("5000");
        options.add("6000");
        options.add("7000");
        options.add("8000");
        options.add("9000");
        options.add("10000");
        options.add("11000");
        options.add("12000");
        options.add("13000");
        options.add("14000");
        options.add("15000");
        options.add("16000");
        options.add("17000");
        options.add("18000");
        options.add("19000");
        options.add("20000");
        options.add("21000");
        options.add("22000");
        options.add("23000");
        options.add("24000");
        options.add("25000");
        options.add("26000");
        options.add("27000");
        options.add("28000");
        options.add("29000");
        options.add("30000");
        options.add("31000");
        options.add("32000");
        options.add("33000");
        options.add("34000");
        options.add("35000");
        options.add("36000");
        options.add("37000");
        options.add("38000");
        options.add("39000");
        options.add("40000");
        options.add("41000");
        options.add("42000");
        options.add("43000");
        options.add("44000");
        options.add("45000");
        options.add("46000");
        options.add("47000");
        options.add("48000");
        options.add("49000");
        options.add("50000");
        options.add("51000");
        options.add("52000");
        options.add("53000");
        options.add("54000");
        options.add("55000");
        options.add("56000");
        options.add("57000");
        options.add("58000");
        options.add("59000");
        options.add("60000");
        options.add("61000");
        options.add("62000");
        options.add("63000");
        options.add("64000");
        options.add("65000");
        options.add("66000");
        options.add("67000");
        options.add("68000");
        options.add("69000");
        options.add("70000");
        options.add("71000");
        options.add("72000");
        options.add("73000");
        options.add("74000");
        options.add("75000");
        options.add("76000");
        options.add("77000");
        options.add("78000");
        options.add("79000");
        options.add("80000");
        options.add("81000");
        options.add("82000");
        options.add("83000");
        options.add("84000");
        options.add("85000");
        options.add("86000");
        options.add("87000");
        options.add("88000");
        options.add("89000");
        options.add("90000");
        options.add("91000");
        options.add("92000");
        options.add("93000");
        options.add("94000");
        options.add("95000");
        options.add("96000");
        options.add("97000");
        options.add("98000");
        options.add("99000");
        options.add("100000");
        options.add("101000");
        options.add("102000");
        options.add("103000");
        options.add("104000");
        options.add("105000");
        options.add("106000");
        options.add("107000");
        options.add("108000");
        options.add("109000");
        options.add("110000");
        options.add("111000");
        options.add("112000");
        options.add("113000");
        options.add("114000");
        options.add("115000");
        options.add("116000");
        options.add("117000");
        options.add("118000");
        options.add("119000");
        options.add("120000");
        options.add("121000");
        options.add("122000");
        options.add("123000");
        options.add("124000");
        options.add("125000");
        options.add("126000");
        options.add("127000");
        options.add("128000");
        options.add("129000");
        options.add("130000");
        options.add("131000");
        options.add("132000");
        options.add("133000");
        options.add("134000");
        options.add("135000");
        options.add("136000");
        options.add("137000");
        options.add("138000");
        options.add("139000");
        options.add("140000");
        options.add("141000");
        options.add("142000");
        options.add("143000");
        options.add("144000");
        options.add("145000");
        options.add("146000");
        options.add("147000");
        options.add("148000");
        options.add("149000");
        options.add("150000");
        options.add("151000");
        options.add("152000");
        options.add("153000");
        options.add("154000");
        options.add("155000");
        options.add("156000");
        options.add("157000");
        options.add("158000");
        options.add("159000");
        options.add("160000");
        options.add("161000");
        options.add("162000");
        options.add("163000");
        options.add("164000");
        options.add("165000");
        options.add("166000");
        options.add("167000");
        options.add("168000");
        options.add("169000");
        options.add("170000");
        options.add("171000");
        options.add("172000");
        options.add("173000");
        options.add("174000");
        options.add("175000");
        options.add("176000");
        options.add("177000");
        options.add("178000");
        options.add("179000");
        options.add("180000");
        options.add("181000");
        options.add("182000");
        options.add("183000");
        options.add("184000");
        options.add("185000");
        options.add("186000");
        options.add("187000");
        options.add("188000");
        options.add("189000");
        options.add("190000");
        options.add("191000");
        options.add("192000");
        options.add("193000");
        options.add("194000");
        options.add("195000");
        options.add("196000");
        options.add("197000");
        options.add("198000");
        options.add("199000");
        options.add("200000");
        options.add("201000");
        options.add("202000");
        options.add("203000");
        options.add("204000");
        options.add("205000");
        options.add("206000");
        options.add("207000");
        options.add("208000");
        options.add("209000");
        options.add("210000");
        options.add("211000");
        options.add("212000");
        options.add("213000");
        options.add("214000");
        options.add("215000");
        options.add("216000");
        options.add("217000");
        options.add("218000");
        options.add("219000");
        options.add("220000");
        options.add("221000");
        options.add("222000");
        options.add("223000");
        options.add("224000");
        options.add("225000");
        options.add("226000");
        options.add("227000");
        options.add("228000");
        options.add("229000");
        options.add("230000");
        options.add("231000");
        options.add("232000");
        options.add("233000");
        options.add("234000");
        options.add("235000");
        options.add("236000");
        options.add("237000");
        options.add("238000");
        options.add("239000");
        options.add("240000");
        options.add("241000");
        options.add("242000");
        options.add("243000");
        options.add("244000");
        options.add("245000");
        options.add("246000");
        options.add("247000");
        options.add("248000");
        options.add("249000");
        options.add("250000");
    }

    /**
     * Adds the upper-bound choices: 259 entries from 2000 to 260000. At any shared index the upper
     * value is 1000 above the lower one; for example, index 4 gives 5000 and 6000.
     */
    private void fillMaxSalaryOptions(List<String> options) {
        options.add("2000");
        options.add("3000");
        options.add("4000");
        options.add("5000");
        options.add("6000");
        options.add("7000");
        options.add("8000");
        options.add("9000");
        options.add("10000");
        options.add("11000");
        options.add("12000");
        options.add("13000");
        options.add("14000");
        options.add("15000");
        options.add("16000");
        options.add("17000");
        options.add("18000");
        options.add("19000");
        options.add("20000");
        options.add("21000");
        options.add("22000");
        options.add("23000");
        options.add("24000");
        options.add("25000");
        options.add("26000");
        options.add("27000");
        options.add("28000");
        options.add("29000");
        options.add("30000");
        options.add("31000");
        options.add("32000");
        options.add("33000");
        options.add("34000");
        options.add("35000");
        options.add("36000");
        options.add("37000");
        options.add("38000");
        options.add("39000");
        options.add("40000");
        options.add("41000");
        options.add("42000");
        options.add("43000");
        options.add("44000");
        options.add("45000");
        options.add("46000");
        options.add("47000");
        options.add("48000");
        options.add("49000");
        options.add("50000");
        options.add("51000");
        options.add("52000");
        options.add("53000");
        options.add("54000");
        options.add("55000");
        options.add("56000");
        options.add("57000");
        options.add("58000");
        options.add("59000");
        options.add("60000");
        options.add("61000");
        options.add("62000");
        options.add("63000");
        options.add("64000");
        options.add("65000");
        options.add("66000");
        options.add("67000");
        options.add("68000");
        options.add("69000");
        options.add("70000");
        options.add("71000");
        options.add("72000");
        options.add("73000");
        options.add("74000");
        options.add("75000");
        options.add("76000");
        options.add("77000");
        options.add("78000");
        options.add("79000");
        options.add("80000");
        options.add("81000");
        options.add("82000");
        options.add("83000");
        options.add("84000");
        options.add("85000");
        options.add("86000");
        options.add("87000");
        options.add("88000");
        options.add("89000");
        options.add("90000");
        options.add("91000");
        options.add("92000");
        options.add("93000");
        options.add("94000");
        options.add("95000");
        options.add("96000");
        options.add("97000");
        options.add("98000");
        options.add("99000");
        options.add("100000");
        options.add("101000");
        options.add("102000");
        options.add("103000");
        options.add("104000");
        options.add("105000");
        options.add("106000");
        options.add("107000");
        options.add("108000");
        options.add("109000");
        options.add("110000");
        options.add("111000");
        options.add("112000");
        options.add("113000");
        options.add("114000");
        options.add("115000");
        options.add("116000");
        options.add("117000");
        options.add("118000");
        options.add("119000");
        options.add("120000");
        options.add("121000");
        options.add("122000");
        options.add("123000");
        options.add("124000");
        options.add("125000");
        options.add("126000");
        options.add("127000");
        options.add("128000");
        options.add("129000");
        options.add("130000");
        options.add("131000");
        options.add("132000");
        options.add("133000");
        options.add("134000");
        options.add("135000");
        options.add("136000");
        options.add("137000");
        options.add("138000");
        options.add("139000");
        options.add("140000");
        options.add("141000");
        options.add("142000");
        options.add("143000");
        options.add("144000");
        options.add("145000");
        options.add("146000");
        options.add("147000");
        options.add("148000");
        options.add("149000");
        options.add("150000");
        options.add("151000");
        options.add("152000");
        options.add("153000");
        options.add("154000");
        options.add("155000");
        options.add("156000");
        options.add("157000");
        options.add("158000");
        options.add("159000");
        options.add("160000");
        options.add("161000");
        options.add("162000");
        options.add("163000");
        options.add("164000");
        options.add("165000");
        options.add("166000");
        options.add("167000");
        options.add("168000");
        options.add("169000");
        options.add("170000");
        options.add("171000");
        options.add("172000");
        options.add("173000");
        options.add("174000");
        options.add("175000");
        options.add("176000");
        options.add("177000");
        options.add("178000");
        options.add("179000");
        options.add("180000");
        options.add("181000");
        options.add("182000");
        options.add("183000");
        options.add("184000");
        options.add("185000");
        options.add("186000");
        options.add("187000");
        options.add("188000");
        options.add("189000");
        options.add("190000");
        options.add("191000");
        options.add("192000");
        options.add("193000");
        options.add("194000");
        options.add("195000");
        options.add("196000");
        options.add("197000");
        options.add("198000");
        options.add("199000");
        options.add("200000");
        options.add("201000");
        options.add("202000");
        options.add("203000");
        options.add("204000");
        options.add("205000");
        options.add("206000");
        options.add("207000");
        options.add("208000");
        options.add("209000");
        options.add("210000");
        options.add("211000");
        options.add("212000");
        options.add("213000");
        options.add("214000");
        options.add("215000");
        options.add("216000");
        options.add("217000");
        options.add("218000");
        options.add("219000");
        options.add("220000");
        options.add("221000");
        options.add("222000");
        options.add("223000");
        options.add("224000");
        options.add("225000");
        options.add("226000");
        options.add("227000");
        options.add("228000");
        options.add("229000");
        options.add("230000");
        options.add("231000");
        options.add("232000");
        options.add("233000");
        options.add("234000");
        options.add("235000");
        options.add("236000");
        options.add("237000");
        options.add("238000");
        options.add("239000");
        options.add("240000");
        options.add("241000");
        options.add("242000");
        options.add("243000");
        options.add("244000");
        options.add("245000");
        options.add("246000");
        options.add("247000");
        options.add("248000");
        options.add("249000");
        options.add("250000");
        options.add("251000");
        options.add("252000");
        options.add("253000");
        options.add("254000");
        options.add("255000");
        options.add("256000");
        options.add("257000");
        options.add("258000");
        options.add("259000");
        options.add("260000");
    }

    /**
     * 显示删除岗位弹框
     */
    private void showDeleteConfirm() {
        // Confirmation dialog with "确定" and "取消" buttons; only the positive button leads to a
        // network call.
        DialogUtil.showTwoBtnDialog(this, "删除岗位", "确认要删除此岗位吗？", "确定", "取消", new TwoBtnDialogListener() {
            @Override
            public void positive() {
                // The delete button is only made visible when intentPkWpid is non-empty, so the id
                // sent here comes from the launching Intent. "确定" is the positive button.
                removePosition(intentPkWpid);
            }

            // Cancelling leaves the posting untouched.
            @Override
            public void negative() {

            }
        });
    }
    /**
     * 显示选择经验要求dialog
     */
    private void showExperienceDialog() {
        List<String> nameList = new ArrayList<>();
        // The tap is ignored until GetDropList has answered.
        if(dropListBean==null)return;
        List<PublicJobPostChooseBean.DataBean.WorkTimeBean> workTimeList = dropListBean.getData().getWorkTime();
        for (int i = 0; i < workTimeList.size(); i++) {
            nameList.add(workTimeList.get(i).getName());
        }
        // The label list and workTimeList share indices, so the selected position maps straight
        // back to its option.
        experienceDialog = new AlertView("请选择经验要求", mContext, nameList, null, null, (o, position) -> {
          // The value is kept as a string, and also as an int in saveParam. For an option with
          // value 3, workTime becomes "3" and later parses back to 3.
          workTime = workTimeList.get(position).getValue() + "";
          tvWorkExpren.setText(workTimeList.get(position).getName());
          //提交数据
          saveParam.setWorkTime(workTimeList.get(position).getValue());
        });
        experienceDialog.show();
    }

    private void showSalaryDialog(){
      List<String> nameList1 = new ArrayList<>();
      List<String> nameList2 = new ArrayList<>();
      fillMinSalaryOptions(nameList1);
      fillMaxSalaryOptions(nameList2);
      // The lambda parameters shadow the minSalary and maxSalary fields, which is why this. is
      // needed when they are stored.
      salaryDialog = new AlertViewSalary("期望薪资", mContext, nameList1, nameList2, (minSalary, maxSalary) -> {
        salaryNegotiable = false;
        saveParam.setSalaryType(1);
        // Unchecking first matters. If the box was checked, its listener resets tvSalary to the
        // hint, and the next line then replaces that with the chosen range, for example
        // "5000-8000".
        ckSalaryType.setChecked(false);
        tvSalary.setText(String.format("%s-%s", minSalary, maxSalary));
        // 记录选择的最低和最高薪资
        this.minSalary = minSalary;
        this.maxSalary = maxSalary;
      });
      salaryDialog.show();
    }
  /**
   * 显示选择学历弹框
   */
    private void showDegreeDialog() {
        List<String> nameList = new ArrayList<>();
        if(dropListBean==null)return;
        // As with experience, the label list and degreeList share indices.
        final List<PublicJobPostChooseBean.DataBean.DegreeListBean> degreeList = dropListBean.getData().getDegreeList();
        for (int i = 0; i < degreeList.size(); i++) {
            nameList.add(degreeList.get(i).getName());
        }
        degreeDialog = new AlertView("选择学历", mContext, nameList, null, null, (o, position) -> {
          tvDegree.setText(degreeList.get(position).getName());
          //提交数据
          degreeBean = degreeList.get(position);
          // The option's single value serves as both the degree ID, as a string, and the degree
          // level.
          saveParam.setDegreeID("" + degreeBean.getValue());
          saveParam.setDegreeLevel(degreeBean.getValue());
          saveParam.setDegreeName(degreeBean.getName());
        });
        degreeDialog.show();
      }

    /**
     * Create mode checks the fields in screen order and stops at the first missing one with a
     * toast. Edit mode checks only salary, because every other field already holds the loaded
     * posting's values. Both modes hand saveParam to the next screen under code 1002.
     */
    private void submitPosition() {
        if (TextUtils.isEmpty(editPkWpid)) {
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
            // Finding the hint text means the box is unchecked and no range has been picked yet.
            if (TextUtils.equals(tvSalary.getText().toString(),"请选择合理的薪资范围")) {
                ToastUtils.showToastLong("请选择期望薪资");
                return;
            }
            // A negotiable salary is sent as bounds "0" to "0".
            if (salaryNegotiable) {
                saveParam.setMinSalary("0");
                saveParam.setMaxSalary("0");
            } else {
                if (TextUtils.isEmpty(minSalary)) {
                    ToastUtils.showToastLong("请选择期望薪资");
                    return;
                }
                saveParam.setMinSalary(minSalary);
                saveParam.setMaxSalary(maxSalary);
          }
            // 下面保存工作岗位名称
            saveParam.setWorkPositionName(edJobName.getText().toString());
            // 下面保存岗位类别id
            saveParam.setPositionID(positionId);
            // 下面保存薪资是否面议
            saveParam.setSalaryType(salaryNegotiable ? 0 : 1);
            //下面保存工作经验
            saveParam.setWorkTime(Integer.parseInt(workTime));
            //下面设置最低学历
            saveParam.setDegreeID("" + degreeBean.getValue());
            //下面设置学历等级
            saveParam.setDegreeLevel(degreeBean.getValue());
            // 下面设置学历名称
            saveParam.setDegreeName(degreeBean.getName());

            // Checked after saveParam has been partly filled. If it fails, those fields stay set
            // and are simply rewritten on the next attempt.
            if (addressParams == null){
                ToastUtils.showToastLong("请选择地址");
                return;
            }
            // The address fields in saveParam were already set when the chooser returned; this
            // only merges the same map into requestParams.
            requestParams.putAll(addressParams);
            // No posting detail is passed when creating.
            PublicJobPostInfoNextActivity.launchActivity(((Activity) mContext), 1002, saveParam, null);
        } else {
          // 编辑岗位发布岗位
          if (positionDetail != null) {
            saveParam.setWorkPositionName(edJobName.getText().toString());
            // Each override applies only when the user made a new choice in this session;
            // otherwise the value copied from positionDetail stays.
            if (!TextUtils.isEmpty(positionId))
              saveParam.setPositionID(positionId);
            if (!TextUtils.isEmpty(workTime))
              saveParam.setWorkTime(Integer.parseInt(workTime));
            if (degreeBean != null) {
              saveParam.setDegreeID("" + degreeBean.getValue());
              saveParam.setDegreeLevel(degreeBean.getValue());
              saveParam.setDegreeName(degreeBean.getName());
            }

            if (salaryNegotiable) {
              saveParam.setMinSalary("0");
              saveParam.setMaxSalary("0");
            } else {
              if (TextUtils.isEmpty(minSalary)) {
                ToastUtils.showToastLong("请选择期望薪资");
                return;
              }
              saveParam.setMinSalary(minSalary);
              saveParam.setMaxSalary(maxSalary);
            }
          // The loaded detail goes along with saveParam so the next screen can work from the
          // existing posting.
          PublicJobPostInfoNextActivity.launchActivity(((Activity) mContext), 1002, saveParam, positionDetail);
          }
        }

    }

    private void loadPositionDetail(String pk_wpid) {
        // The reply to this request fills the form in the ToEditPositionDetails branch of
        // onRequestSuccess.
        Map<String, Object> postDetailParam = RequestMapData.singleMap();
        postDetailParam.put(PK_WPID, pk_wpid);
        requestData("https://openapi.recruit.example/Recruit/OpenService/v1/WorkPosition/ToEditPositionDetails", postDetailParam, EditPositionBean.class, "");
    }
}
