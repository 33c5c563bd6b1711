/*
 * Collects a company's basic profile (short name, industry, size plus funding stage, and one
 * registration code) and posts it before opening the authentication screen. initUi reads the
 * enterprise name from the intent, wires the listeners, then asks GetEnterpriseBaseApp for stored
 * values to prefill. Every edit writes into the shared formHolder and re-runs validate(false) to
 * enable or disable done_tv. A tap on done_tv runs validate(true) and then SaveEnterpriseBaseApp.
 * Short name and industry come back through onActivityResult, size and funding from a two-column
 * dialog, and formHolder survives recreation through onSaveInstanceState and initUi(Bundle).
 */
package cn.telveza.recruit.ui.company.register;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.bean.GetEnterpriseBaseAppBean;
import cn.telveza.recruit.bean.GetEnterpriseBaseAppBean.Capital;
import cn.telveza.recruit.bean.GetEnterpriseBaseAppBean.Profession;
import cn.telveza.recruit.bean.GetEnterpriseBaseAppBean.Scale;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.comm.SimpleTextWatcher;
import cn.telveza.recruit.ui.comm.wigt.CommItemLayout3;
import cn.telveza.recruit.ui.company.register.auth.HrRegisterAuthActivity;
import cn.telveza.recruit.ui.normal.usercv.ChooseJobIndustryActivity;
import cn.telveza.recruit.util.SystemWrapperUtil;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.util.UtilChooseDayAlter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 补充企业基础资料：公司简称、所属行业、公司规模及证件代码，提交后进入企业认证
 */
public class HrRegisterNewCompanyActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Request codes that onActivityResult uses to tell the returning screens apart: 1001 for the
	 * short name screen and 1002 for the industry chooser.
	 */
	private static final int REQUEST_CODE_SHORT_NAME = 1001;
	private static final int REQUEST_CODE_INDUSTRY = REQUEST_CODE_SHORT_NAME + 1;
	@BindView(R.id.swipe_refresh_layout) SwipeRefreshLayout swipe_refresh_layout;
	@BindView(R.id.noah_title_bar_layout) NoahTitleBarLayout noah_title_bar_layout;
	//公司规模
	@BindView(R.id.company_size_cil3) CommItemLayout3 company_size_cil3;
	//所属行业
	@BindView(R.id.industry_cil3) CommItemLayout3 industry_cil3;
	//公司简称
	@BindView(R.id.company_short_name_cil3) CommItemLayout3 company_short_name_cil3;
	//底部代码选择
	@BindView(R.id.code_selection_rg) RadioGroup code_selection_rg;
	@BindView(R.id.unify_social_credit_code_rb) RadioButton unify_social_credit_code_rb;
	@BindView(R.id.taxpayer_registration_code_rb) RadioButton taxpayer_registration_code_rb;
	@BindView(R.id.busi_registration_code_rb) RadioButton busi_registration_code_rb;
	//底部代码输入
	@BindView(R.id.bottom_code_tip_tv) TextView bottom_code_tip_tv;
	@BindView(R.id.bottom_code_et) EditText bottom_code_et;
	//公司名称
	@BindView(R.id.company_name_tv) TextView company_name_tv;
	@BindView(R.id.done_tv) TextView done_tv;
	/**
	 * Last response from the load request; kept only so the prefill in onSuccess can read its
	 * data.
	 */
	private GetEnterpriseBaseAppBean baseInfo;
	/**
	 * Name from the launching intent; it is sent with the load request and handed to the
	 * authentication screen after a successful save.
	 */
	private String enterpriseName;
	/**
	 * Final, so restored state is copied into it with copyFrom rather than replacing it. Every
	 * listener reads and writes this one object.
	 */
	private final ParamHolder formHolder = new ParamHolder();
	/**
	 * List position equals the scale value (0 to 5), so the dialog's left index and the stored
	 * value match here.
	 */
	private final ArrayList<GetEnterpriseBaseAppBean.Scale> scaleOptions = new ArrayList<>();
	/**
	 * Values run 0 to 6 and then 10, so index 7 maps to value 10. onConfirm therefore reads
	 * getValue() and never uses the raw index.
	 */
	private final ArrayList<GetEnterpriseBaseAppBean.Capital> capitalOptions;

	{
		Scale scale0 = new Scale();
		scale0.setName("20人以下");
		scale0.setValue(0);
		scaleOptions.add(scale0);
		Scale scale1 = new Scale();
		scale1.setName("20-99人");
		scale1.setValue(1);
		scaleOptions.add(scale1);
		Scale scale2 = new Scale();
		scale2.setName("100-499人");
		scale2.setValue(2);
		scaleOptions.add(scale2);
		Scale scale3 = new Scale();
		scale3.setName("500-999人");
		scale3.setValue(3);
		scaleOptions.add(scale3);
		Scale scale4 = new Scale();
		scale4.setName("1000-9999人");
		scale4.setValue(4);
		scaleOptions.add(scale4);
		Scale scale5 = new Scale();
		scale5.setName("10000人以上");
		scale5.setValue(5);
		scaleOptions.add(scale5);
	}
	
	{
		capitalOptions = new ArrayList<>();
		Capital capital0 = new Capital();
		capital0.setName("不需要融资");
		capital0.setValue(0);
		capitalOptions.add(capital0);
		Capital capital1 = new Capital();
		capital1.setName("未融资");
		capital1.setValue(1);
		capitalOptions.add(capital1);
		Capital capital2 = new Capital();
		capital2.setName("天使轮");
		capital2.setValue(2);
		capitalOptions.add(capital2);
		Capital capital3 = new Capital();
		capital3.setName("A轮");
		capital3.setValue(3);
		capitalOptions.add(capital3);
		Capital capital4 = new Capital();
		capital4.setName("B轮");
		capital4.setValue(4);
		capitalOptions.add(capital4);
		Capital capital5 = new Capital();
		capital5.setName("C轮");
		capital5.setValue(5);
		capitalOptions.add(capital5);
		Capital capital6 = new Capital();
		capital6.setName("D轮及以上");
		capital6.setValue(6);
		capitalOptions.add(capital6);
		Capital capital10 = new Capital();
		capital10.setName("已上市");
		capital10.setValue(10);
		capitalOptions.add(capital10);
	}
	
	/**
	 * Starts this screen for a result and passes the enterprise name under the extra key
	 * "enterprise_name", which initUi reads back.
	 */
	public static void launchActivity(Activity activity, @IntRange(from = -1L,
			to = 32767L) int requestCode, String enterpriseName) {
		Intent intent = new Intent(activity, HrRegisterNewCompanyActivity.class);
		intent.putExtra("enterprise_name", enterpriseName);
		activity.startActivityForResult(intent, requestCode);
	}
	
	@Override protected int getLayoutId() {
		return R.layout.activity_hr_register_new_company_layout;
	}
	
	@Override protected void initUi() {
		super.initUi();
		// Turns off the pull gesture so the layout cannot start a refresh.
		swipe_refresh_layout.setEnabled(false);
		noah_title_bar_layout.setActionProvider(this, new NoahTitleBarLayout.CommonProvider() {
			@Override
			protected String getTitle() {
				return null;
			}
		}
		);
		enterpriseName = getIntent().getStringExtra("enterprise_name");
		company_name_tv.setText(enterpriseName);
		// Seeds the holder from the intent; a later copyFrom from saved state overwrites it with
		// the saved value.
		formHolder.enterpriseName = enterpriseName;
		code_selection_rg.setOnCheckedChangeListener((group, checkedId) -> onCodeTypeChanged(group, checkedId));
		// Every keystroke copies the code into businessLicense and re-checks whether done can be
		// enabled.
		bottom_code_et.addTextChangedListener(new SimpleTextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {
				formHolder.businessLicense = s.toString();
				done_tv.setEnabled(formHolder.validate(false));
			}
		});
		// Sets the starting state: disabled unless the holder already passes validation.
		done_tv.setEnabled(formHolder.validate(false));
		
		company_size_cil3.setOnClickListener(this);
		industry_cil3.setOnClickListener(this);
		company_short_name_cil3.setOnClickListener(this);
		done_tv.setOnClickListener(this);
		
		loadEnterpriseBase();
	}
	
	/**
	 * Maps the checked radio id to the label, the hint and the licenseType constant sent as
	 * BusinessLicenseKey. Any other id falls through with nothing changed. licenseType stays 0
	 * (unified) until a radio is checked.
	 */
	private void onCodeTypeChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
			case R.id.busi_registration_code_rb:
				bottom_code_tip_tv.setText("工商注册号");
				bottom_code_et.setHint("请填写工商注册号");
				formHolder.licenseType = ParamHolder.CODE_TYPE_BUSINESS;
				break;
			case R.id.taxpayer_registration_code_rb:
				bottom_code_tip_tv.setText("纳税人识别号");
				bottom_code_et.setHint("请填写纳税人识别号");
				formHolder.licenseType = ParamHolder.CODE_TYPE_TAXPAYER;
				break;
			case R.id.unify_social_credit_code_rb:
				bottom_code_tip_tv.setText("统一社会信用代码");
				bottom_code_et.setHint("请填写统一社会信用代码");
				formHolder.licenseType = ParamHolder.CODE_TYPE_UNIFIED;
				break;
		}
	}
	
	@Override public void onClick(View v) {
		// Drops the tap when isFastClick(300) reports a rapid repeat, so one tap cannot open two
		// screens or send two saves.
		if (SystemWrapperUtil.isFastClick(300)) {
			return;
		}
		switch (v.getId()) {
			case R.id.company_short_name_cil3: {
				// Passes the current abbreviation so the short name screen can show it; the reply
				// arrives under REQUEST_CODE_SHORT_NAME.
				HrRegisterCompanyShortNameActivity.launchActivity(this, REQUEST_CODE_SHORT_NAME, formHolder.abbreviation);
				break;
			}
			case R.id.company_size_cil3: {
				UtilChooseDayAlter.showCompanyScaleDialog(this, scaleOptions, capitalOptions, new UtilChooseDayAlter.OnSimpleIntDoubleAdapter() {
					@Override public void onConfirm(int leftPosition, int rightPosition) {
						// Label joins the two names. Positions 1 and 3 give "20-99人" + "A轮" =
						// "20-99人A轮", with scaleValue 1 and capitalValue 3.
						company_size_cil3.setLabelDesc(scaleOptions.get(leftPosition).getName() + capitalOptions.get(rightPosition).getName());
						final Scale scale = scaleOptions.get(leftPosition);
						formHolder.scaleName = scale.getName();
						formHolder.scaleValue = scale.getValue();
						final Capital capital = capitalOptions.get(rightPosition);
						formHolder.capitalName = capital.getName();
						formHolder.capitalValue = capital.getValue();
						done_tv.setEnabled(formHolder.validate(false));
					}
				});
				break;
			}
			case R.id.industry_cil3: {
				ChooseJobIndustryActivity.launchActivity(this, REQUEST_CODE_INDUSTRY, 1);
				break;
			}
			case R.id.done_tv: {
				saveEnterpriseBase();
				break;
			}
		}
	}
	
	/**
	 * Left empty because both requests here use their own inline callbacks.
	 */
	@Override protected void onRequestSuccess(Object obj, String tag) {
	}
	
	/**
	 * Shows the loading state, asks for stored data by enterprise name and, if data is present,
	 * fills the form from it. When the response or its data is null, nothing is prefilled.
	 */
	private void loadEnterpriseBase() {
		statusLayoutLoading();
		HashMap<String, Object> param = RequestMapData.singleMap();
		param.put("EnterpriseName", enterpriseName);
		requestData("NoahAccredit/Account/GetEnterpriseBaseApp", param, GetEnterpriseBaseAppBean.class
				, new RequestApi.HttpCallback() {
			@Override public void onSuccess(Object obj, String tag) {
				statusLayoutHidden();
				baseInfo = (GetEnterpriseBaseAppBean) obj;
				if (baseInfo != null && baseInfo.getData() != null) {
					String name = baseInfo.getData().getAbbreviation();
					company_short_name_cil3.setLabelDesc(name);
					formHolder.abbreviation = name;
					Profession profession = baseInfo.getData().getProfession();
					if (profession != null) {
						industry_cil3.setLabelDesc(profession.getProfessionName());
						formHolder.professionId = profession.getProfessionID();
						formHolder.professionName = profession.getProfessionName();
					}
					// Scale name comes first, then the capital name is appended. If only capital
					// is present, the label shows just the capital name.
					String text = "";
					Scale scale = baseInfo.getData().getScale();
					if (scale != null) {
						text = scale.getName();
						formHolder.scaleName = scale.getName();
						formHolder.scaleValue = scale.getValue();
					}
					Capital capital = baseInfo.getData().getCapital();
					if (capital != null) {
						text += capital.getName();
						formHolder.capitalName = capital.getName();
						formHolder.capitalValue = capital.getValue();
					}
					company_size_cil3.setLabelDesc(text);
					// businessLicense is not set yet at this point; setText two lines below fires
					// the text watcher, which validates again.
					done_tv.setEnabled(formHolder.validate(false));
					// Checking this radio runs onCodeTypeChanged, which resets licenseType to
					// unified even if a restored holder had another type. It runs before setText
					// so the label and hint match the code filled in.
					code_selection_rg.check(R.id.unify_social_credit_code_rb);
					bottom_code_et.setText(baseInfo.getData().getBusinessLicense());
				}
			}
			
			// Shows msg here only when showToast is false.
			@Override public void onFail(int code, String msg, boolean showToast) {
				if (!showToast) {
					ToastUtils.showToastShort(msg);
				}
			}
		});
	}
	
	/**
	 * validate(true) toasts the first missing field and stops before any request is sent.
	 */
	private void saveEnterpriseBase() {
		if (!formHolder.validate(true)) {
			return;
		}
		statusLayoutLoading();
		HashMap<String, Object> param = RequestMapData.singleMap();
		param.put("EnterpriseName", formHolder.enterpriseName);
		param.put("Abbreviation", formHolder.abbreviation);
		// The id is sent, but validate checks professionName, so both must be set together.
		param.put("ProfessionID", formHolder.professionId);
		param.put("Scale", formHolder.scaleValue);
		param.put("Capital", formHolder.capitalValue);
		param.put("BusinessLicense", formHolder.businessLicense);
		param.put("BusinessLicenseKey", formHolder.licenseType);
		requestData("NoahAccredit/Account/SaveEnterpriseBaseApp", param, GetEnterpriseBaseAppBean.class
				, new RequestApi.HttpCallback() {
			@Override public void onSuccess(Object obj, String tag) {
				statusLayoutHidden();
				// On success, moves on to authentication with requestCode -1 and flag true.
				HrRegisterAuthActivity.launchActivity(HrRegisterNewCompanyActivity.this, -1
						, enterpriseName, true);
			}
			
			@Override public void onFail(int code, String msg, boolean showToast) {
				if (!showToast) {
					ToastUtils.showToastShort(msg);
				}
			}
		});
	}
	
	/**
	 * Acts only on RESULT_OK with non-null data. Short name arrives under "short_name", industry
	 * under "indus_id" and "indus_name". Each branch re-checks done_tv afterwards.
	 */
	@Override protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == REQUEST_CODE_SHORT_NAME && data != null) {
				String shortName = data.getStringExtra("short_name");
				company_short_name_cil3.setLabelDesc(shortName);
				formHolder.abbreviation = shortName;
				done_tv.setEnabled(formHolder.validate(false));
			} else if (requestCode == REQUEST_CODE_INDUSTRY && data != null) {
				formHolder.professionId = data.getStringExtra("indus_id");
				formHolder.professionName = data.getStringExtra("indus_name");
				industry_cil3.setLabelDesc(formHolder.professionName);
				done_tv.setEnabled(formHolder.validate(false));
			}
		}
	}
	
	@Override protected void onSaveInstanceState(@NonNull Bundle outState) {
		super.onSaveInstanceState(outState);
		// ParamHolder is Serializable, so the whole form goes into the bundle under "ParamHolder".
		outState.putSerializable("ParamHolder", formHolder);
	}
	
	@Override protected void initUi(@Nullable Bundle savedInstanceState) {
		super.initUi(savedInstanceState);
		if (savedInstanceState != null) {
			//恢复表单数据
			ParamHolder paramHolder = (ParamHolder) savedInstanceState.getSerializable("ParamHolder");
			if (paramHolder != null) {
				formHolder.copyFrom(paramHolder);
			}
		}
	}
	
	/**
	 * Form state and request parameters in one Serializable object, so it can be stored in a
	 * Bundle across recreation.
	 */
	static class ParamHolder implements Serializable {
		
		/**
		 * Values sent as BusinessLicenseKey and set by onCodeTypeChanged.
		 */
		public static final int CODE_TYPE_UNIFIED = 0;
		public static final int CODE_TYPE_TAXPAYER = 1;
		public static final int CODE_TYPE_BUSINESS = 2;
		
		public ParamHolder() {
		}
		
		//请求接口参数 EnterpriseName
		public String enterpriseName;
		//请求接口参数 Abbreviation
		public String abbreviation;
		//请求接口参数 ProfessionID
		public String professionId;
		public String professionName;
		//请求接口参数 Scale
		public String scaleName;
		public int scaleValue;
		//请求接口参数 Capital
		public String capitalName;
		public int capitalValue;
		//请求接口参数 BusinessLicense
		public String businessLicense;
		//请求接口参数 BusinessLicenseKey：0 统一社会信用代码  1 纳税人识别号  2 工商注册号
		public int licenseType;
		
		/**
		 * Checks abbreviation, professionName, scaleName and businessLicense in that order and
		 * returns false at the first empty one; capitalName is not checked. With showToast true,
		 * the toast names that field. Example: all filled except the code and licenseType 1 gives
		 * the toast "纳税人识别号不能为空" and false.
		 */
		public boolean validate(boolean showToast) {
			if (TextUtils.isEmpty(abbreviation)) {
				if (showToast) {
					ToastUtils.showToastShort("公司简称不能为空");
				}
				return false;
			}
			if (TextUtils.isEmpty(professionName)) {
				if (showToast) {
					ToastUtils.showToastShort("公司所属行业不能为空");
				}
				return false;
			}
			if (TextUtils.isEmpty(scaleName)) {
				if (showToast) {
					ToastUtils.showToastShort("公司规模不能为空");
				}
				return false;
			}
			if (TextUtils.isEmpty(businessLicense)) {
				if (showToast) {
					switch (licenseType) {
						case CODE_TYPE_BUSINESS:
							ToastUtils.showToastShort("工商注册号不能为空");
							break;
						case CODE_TYPE_TAXPAYER:
							ToastUtils.showToastShort("纳税人识别号不能为空");
							break;
						case CODE_TYPE_UNIFIED:
							ToastUtils.showToastShort("统一社会信用代码不能为空");
							break;
					}
				}
				return false;
			}
			return true;
		}
		
		/**
		 * Copies every field one by one; holder must not be null.
		 */
		public void copyFrom(ParamHolder holder) {
			this.enterpriseName = holder.enterpriseName;
			this.abbreviation = holder.abbreviation;
			this.professionId = holder.professionId;
			this.professionName = holder.professionName;
			this.scaleName = holder.scaleName;
			this.scaleValue = holder.scaleValue;
			this.capitalName = holder.capitalName;
			this.capitalValue = holder.capitalValue;
			this.businessLicense = holder.businessLicense;
			this.licenseType = holder.licenseType;
		}
	}
}
