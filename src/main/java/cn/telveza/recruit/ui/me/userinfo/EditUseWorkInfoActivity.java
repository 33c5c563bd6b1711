/*
 * Edits one work-experience entry of a resume. When launched with an entry id, it loads that
 * entry, shows the delete button unless the entry is the last one, and can remove the entry.
 * Saving is a chain of steps: the OK click sends the entered text to a content check, a successful
 * check runs validateInput, validation calls saveWorkInfo, and a successful save finishes the
 * activity with RESULT_OK. Every request is keyed by its URL, and onRequestSuccess and
 * onRequestFail use that key to decide the next step.
 */
package cn.telveza.recruit.ui.me.userinfo;

import android.app.Activity;
import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.IntRange;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.bean.BaseJsonBean;
import cn.telveza.recruit.bean.job.CvWorkBean;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.util.InputUtil;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.util.UtilChooseDayAlter;

import java.util.Map;

public class EditUseWorkInfoActivity extends BaseActivity
{

	/**
	 * Intent extra keys that launchActivity writes and initUi reads back.
	 */
	public static final String PK_WEID = "pK_WEID";
	public static final String IS_LAST_ONE = "isLastOne";
	@BindView(R.id.ed_workInfo)
	EditText edWorkInfo;
	@BindView(R.id.scrollView)
	ScrollView   scrollView;
	@BindView(R.id.btn_ok)
	Button       btnOk;
	@BindView(R.id.tv_comply_et)
	EditText     tvComplyEt;
	@BindView(R.id.tv_startTime)
	TextView     tvStartTime;
	@BindView(R.id.rl_startTime)
	RelativeLayout rlStartTime;
	@BindView(R.id.tv_endTime)
	TextView     tvEndTime;
	@BindView(R.id.tv_zhiwu)
	EditText     tvZhiwu;
	@BindView(R.id.btn_toolbar_1)
	Button       btnDelete;

	/**
	 * Entry id taken from the launch intent; an empty value means a new entry, which skips loading
	 * and leaves PK_WEID out of the save request.
	 */
	private String pkWeid;

	/**
	 * Starts the editor for a result. The caller gets RESULT_OK after a successful save or delete.
	 * The annotation limits requestCode to 0 through 32767.
	 */
	public static void launchActivity(Activity activity, @IntRange(from = 0, to = 32767) int requestCode, String pkWEID, boolean isLastOne)
	{
		Intent intent = new Intent(activity, EditUseWorkInfoActivity.class);
		intent.putExtra(PK_WEID, pkWEID);
		intent.putExtra(IS_LAST_ONE, isLastOne);
		activity.startActivityForResult(intent, requestCode);
	}

	@Override
	protected int getLayoutId()
	{
		return R.layout.activity_edit_workhistory_info;
	}

	@Override
	protected void initUi()
	{
		ButterKnife.bind(this);
		setToolBarTitleAndBack(R.string.title_user_work_history, false);
		pkWeid = getIntent().getStringExtra(PK_WEID);
		boolean isLastOne = getIntent().getBooleanExtra(IS_LAST_ONE,false);
		// The delete button's visibility is changed only when an id exists. INVISIBLE hides the
		// button for the last entry but keeps its space in the layout.
		if (!TextUtils.isEmpty(pkWeid))
		{
			btnDelete.setVisibility(isLastOne ? View.INVISIBLE:View.VISIBLE);
			showLoadingView();
			loadWorkInfo();
		}
		initView();
	}

	/**
	 * 加载工作信息
	 */
	private void loadWorkInfo()
	{
		Map params = RequestMapData.singleMap();
		params.put("PK_WEID",pkWeid);
		// The URL passed here is also the key that onRequestSuccess matches to fill the form.
		requestData("https://openapi.recruit.example/Accredit/OpenService/V1/PersonalUser/GetUserResumeWorkExperience",params,CvWorkBean.class,"");
	}

	/**
	 * 删除工作信息
	 */
	private void deleteWorkInfo()
	{
		Map params = RequestMapData.singleMap();
		params.put("PK_WEID",pkWeid);
		requestData("https://openapi.recruit.example/Accredit/OpenService/V1/PersonalUser/RemoveUserResumeWorkExperience",params, BaseJsonBean.class,"");
	}

	private void saveWorkInfo()
	{
		Map params = RequestMapData.singleMap();
		// PK_WEID is sent only when editing an existing entry.
		if (!TextUtils.isEmpty(pkWeid))
		{
			params.put("PK_WEID",pkWeid);
		}
		params.put("CompanyName",tvComplyEt.getText().toString());
		params.put("BeginTime",tvStartTime.getText().toString());
		// The "至今" (to present) label becomes an empty EndTime, which reverses the mapping used
		// when the loaded data is displayed.
		params.put("EndTime",TextUtils.equals(tvEndTime.getText().toString(),"至今") ? "":tvEndTime.getText().toString());
		params.put("PositionName",tvZhiwu.getText().toString());
		params.put("WorkDescribe",edWorkInfo.getText().toString());
		requestData("https://openapi.recruit.example/Accredit/OpenService/V1/PersonalUser/SaveUserResumeWorkExperience",params, BaseJsonBean.class,"");
	}


	@Override
	protected void onRequestSuccess(Object data, String url)
	{
		// Responses that arrive after finish() has started are ignored, so no views are touched on
		// a closing screen.
		if (isFinishing()) return;
		hideLoadingView();
		// The URL is first mapped to an index; a URL that matches no case leaves -1, and the
		// second switch then does nothing.
		int index = -1;
		switch (url)
		{
			case "https://openapi.recruit.example/Accredit/OpenService/V1/PersonalUser/RemoveUserResumeWorkExperience":
				index = 0;
				break;
			case "https://openapi.recruit.example/Accredit/OpenService/V1/PersonalUser/SaveUserResumeWorkExperience":
				index = 1;
				break;
			case "https://openapi.recruit.example/Accredit/OpenService/V1/PersonalUser/GetUserResumeWorkExperience":
				index = 2;
				break;
			case "https://openapi.recruit.example/Metadata/OpenService/V1/General/CheckContentGreen":
				index = 3;
				break;
		}
		switch (index)
		{
			case 0:
				ToastUtils.showToastLong("删除成功");
				setResult(RESULT_OK);
				finish();
				break;
			case 1:
				ToastUtils.showToastLong("保存成功");
				setResult(RESULT_OK);
				finish();
				break;
			case 2:
				CvWorkBean cvWorkBean = (CvWorkBean) data;
				tvComplyEt.setText(cvWorkBean.getData().getCompanyName());
				// Places the cursor after the loaded company name.
				tvComplyEt.setSelection(tvComplyEt.getText().toString().length());
				tvStartTime.setText(cvWorkBean.getData().getBeginTime());
				tvZhiwu.setText(cvWorkBean.getData().getPositionName());
				// An empty end time from the server is shown as "至今", and saveWorkInfo turns it
				// back into an empty string.
				tvEndTime.setText(TextUtils.isEmpty(cvWorkBean.getData().getEndTime()) ? "至今" : cvWorkBean.getData().getEndTime());
				edWorkInfo.setText(cvWorkBean.getData().getWorkDescribe());
				break;
			case 3:
				validateInput();
				break;
		}
	}

	@OnClick({R.id.btn_ok, R.id.btn_toolbar_1, R.id.rl_endWorkTime,R.id.rl_startTime})
	public void onClick(View view)
	{
		switch (view.getId())
		{
			case R.id.btn_ok:
				// The flow continues only if the description, company or position is non-empty; if
				// all three are empty, the click does nothing and shows no message.
				if (!TextUtils.isEmpty(edWorkInfo.getText().toString())
				||!TextUtils.isEmpty(tvComplyEt.getText().toString())
				||!TextUtils.isEmpty(tvZhiwu.getText().toString()))
				{
					String content= edWorkInfo.getText().toString()+tvComplyEt.getText().toString()+tvZhiwu.getText().toString();
					showLoadingView();
					// OK stays disabled while the content check and save run. It is enabled again
					// on a validation failure or on a failed check or save request.
					btnOk.setEnabled(false);
					tmdCheck(content, ContentType.CTResume);
				}
				break;
			case R.id.btn_toolbar_1:
				showLoadingView();
				deleteWorkInfo();
				break;
			case R.id.rl_startTime:
				UtilChooseDayAlter.showChooseDayZhijin("开始时间", mContext, false, false, new WorkStartDaySelectCallback(this));
				break;
			case R.id.rl_endWorkTime://工作结束time
				String startTime = tvStartTime.getText().toString();
				// The end-date picker opens only after a start time is chosen, and that start time
				// is passed to the end-date callback.
				if (TextUtils.isEmpty(startTime)) ToastUtils.showToastLong("请先选择开始时间");
				else
					UtilChooseDayAlter.showChooseDayZhijin("结束时间", mContext, false, true, new WorkEndDaySelectCallback(this, startTime));
				break;
		}
	}

	/**
	 * Runs the checks in order and stops at the first failure, which re-enables OK. For example, a
	 * company of "   " trims to empty and shows "请填写公司". Company and position are trimmed, but the
	 * description is not, so a description of only spaces passes.
	 */
	private void validateInput()
	{
		if (TextUtils.isEmpty(tvComplyEt.getText().toString().trim())) {
			ToastUtils.showToastLong("请填写公司");
			btnOk.setEnabled(true);

		}
		else if (TextUtils.isEmpty(tvStartTime.getText().toString())) {
			ToastUtils.showToastLong("请选择开始时间");
			btnOk.setEnabled(true);
		}
		else if (TextUtils.isEmpty(tvEndTime.getText().toString())) {
			ToastUtils.showToastLong("请选择结束时间");
			btnOk.setEnabled(true);
		}
		else if (!UtilChooseDayAlter.judgeDate(tvStartTime.getText().toString(), tvEndTime.getText().toString(), "开始时间大于结束时间", "month2")) {
			btnOk.setEnabled(true);
		}
		else if (TextUtils.isEmpty(tvZhiwu.getText().toString().trim())) {
			ToastUtils.showToastLong("请填写职务");
			btnOk.setEnabled(true);
		}
		else if (TextUtils.isEmpty(edWorkInfo.getText().toString())) {
			ToastUtils.showToastLong("请填写工作描述");
			btnOk.setEnabled(true);
		}
		else {
			saveWorkInfo();
		}
	}

	@Override
	protected void onRequestFail(String failResult, String key) {
		// The loading view is hidden for every failed request. OK is re-enabled only for the
		// content-check and save URLs, the two requests that disabled it.
		if (isFinishing()) return;
		super.onRequestFail(failResult, key);
		hideLoadingView();
		ToastUtils.showToastLong(failResult);
		if (key.equals("https://openapi.recruit.example/Metadata/OpenService/V1/General/CheckContentGreen")) {
			btnOk.setEnabled(true);
		}else if(key.equals("https://openapi.recruit.example/Accredit/OpenService/V1/PersonalUser/SaveUserResumeWorkExperience")){
			btnOk.setEnabled(true);
		}
	}

	private void initView()
	{
		// The company field gets two InputUtil filters: a letter limit built with the value 30 and
		// a special-character filter.
		tvComplyEt.setFilters(new InputFilter[]{InputUtil.letterLimitInputFilter(30),
				InputUtil.specialLetterInputFilter()});
	}

	/**
	 * Sets the start-time text directly; validateInput checks the date order only when the user
	 * saves.
	 */
	public void yyy(String startTime) {
		tvStartTime.setText(startTime);


	}
}
