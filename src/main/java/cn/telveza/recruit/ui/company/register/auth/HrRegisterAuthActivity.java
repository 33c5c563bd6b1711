/*
 * Verification screen an HR user reaches after picking or creating a company during registration.
 * initUi reads the company name and the isFromNew flag, wires the four proof items and the bottom
 * bar, resets the verification state to 0 and calls checkAuthStatus. That call asks the server for
 * the account's verification status and, based on the audit status, either leaves the user here,
 * sends them to the result screen, or opens the company home screen after a short delay. Each
 * proof item opens its own upload screen for a result; a RESULT_OK from one of them is passed back
 * to this screen's caller, closing the registration chain. The bottom bar can also switch the
 * account to a normal user through switchToNormalUser or log out.
 */
package cn.telveza.recruit.ui.company.register.auth;

import android.app.Activity;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;

import androidx.annotation.IntRange;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.EnvManager;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.bean.UserLoginPasswordBean;
import cn.telveza.recruit.bean.company.GetEnterpriseAccountBaseAppBean;
import cn.telveza.recruit.bean.login.LoginAccessTokenBean;
import cn.telveza.recruit.global.SaveUserData;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.MainIndexCompanyTabActivity;
import cn.telveza.recruit.ui.comm.dialog.DialogUtil;
import cn.telveza.recruit.ui.comm.wigt.CommBigLabelLayout;
import cn.telveza.recruit.ui.comm.wigt.CommItemLayout4;
import cn.telveza.recruit.ui.company.register.HrRegisterBottomLayout;
import cn.telveza.recruit.ui.company.register.HrRegisterHelper;
import cn.telveza.recruit.ui.company.register.HrRegisterInfoActivity;
import cn.telveza.recruit.util.SystemWrapperUtil;
import cn.telveza.recruit.util.ToastUtils;

/**
 * HR注册/登录--认证
 *
 */

public class HrRegisterAuthActivity extends BaseActivity implements View.OnClickListener
{

	@BindView(R.id.noah_title_bar_layout)
	NoahTitleBarLayout noah_title_bar_layout;
	@BindView(R.id.swipe_refresh_layout)
	SwipeRefreshLayout swipe_refresh_layout;
	@BindView(R.id.comm_big_label_layout)
	CommBigLabelLayout comm_big_label_layout;
	@BindView(R.id.business_license_cil4)
	CommItemLayout4    business_license_cil4;
	@BindView(R.id.work_certificate_cil4)
	CommItemLayout4    work_certificate_cil4;
	@BindView(R.id.business_authorization_cil4)
	CommItemLayout4    business_authorization_cil4;
	@BindView(R.id.social_security_cil4)
	CommItemLayout4    social_security_cil4;
	@BindView(R.id.hr_register_bottom_layout)
	HrRegisterBottomLayout hr_register_bottom_layout;

	/**
	 * Separate request codes per proof type; onActivityResult treats a RESULT_OK from any of them
	 * the same way.
	 */
	private static final int REQUEST_CODE_BUSINESS_LICENSE       = 1001;
	private static final int REQUEST_CODE_WORK_CERTIFICATE       = 1002;
	private static final int REQUEST_CODE_BUSINESS_AUTHORIZATION = 1003;
	private static final int REQUEST_CODE_OTHER                  = 1004;

	/**
	 * Taken from the Intent and, when empty, filled from the status response; it is passed to each
	 * proof upload screen.
	 */
	private String enterpriseName;
	/**
	 * True when the company was just created; only the business licence option is then allowed.
	 */
	private boolean isFromNew;

	@Override
	protected int getLayoutId()
	{
		return R.layout.activity_hr_register_company_auth_layout;
	}

	private void switchToNormalUser()
	{
		// Requests a token set for the linked normal-user account; any failure is ignored and the
		// user stays on this screen.
		requestData("NoahAccredit/Account/RequestAssociatedAccountToken", RequestMapData.singleMap(), UserLoginPasswordBean.class, new RequestApi.HttpCallback()
		{
			@Override
			public void onSuccess(Object object, String tag)
			{
				UserLoginPasswordBean passwordBean = (UserLoginPasswordBean) object;
				if (passwordBean != null)
				{
					if (passwordBean.getData() != null)
					{
						// Saves role 1 before the new tokens, then copies every token field from
						// the response into a fresh LoginAccessTokenBean.
						SaveUserData.getInstance()
						            .setUserRole(1);
						LoginAccessTokenBean loginAccessTokenBean = new LoginAccessTokenBean();
						LoginAccessTokenBean.DataBean loginAccessDataBean = new LoginAccessTokenBean.DataBean();
						// Uses the device's current time as the creation time, the point from
						// which the stored expiry values are counted.
						loginAccessDataBean.setCreateTime(System.currentTimeMillis());
						loginAccessDataBean.setAccessToken(passwordBean.getData()
						                                               .getAccessToken());
						loginAccessDataBean.setRefreshToken(passwordBean.getData()
						                                                .getRefreshToken());
						loginAccessDataBean.setRefreshTokenExpiresTime(passwordBean.getData()
						                                                           .getRefreshTokenExpiresTime());
						loginAccessDataBean.setScope(passwordBean.getData()
						                                         .getScope());
						loginAccessDataBean.setTokenExpiresTime(passwordBean.getData()
						                                                    .getTokenExpiresTime());
						loginAccessDataBean.setTokenType(passwordBean.getData()
						                                             .getTokenType());
						// Marks the saved session as a normal user, which is the flag changeRole
						// checks before starting another switch.
						loginAccessDataBean.setNormalUser(true);
						loginAccessDataBean.setUserPerfect(passwordBean.getData()
						                                               .isUserPerfect());
						loginAccessTokenBean.setData(loginAccessDataBean);
						SaveUserData.getInstance()
						            .saveAccessToken(HrRegisterAuthActivity.this, loginAccessTokenBean);
						// Runs after the token is saved, so the environment switch starts with the
						// new session already stored.
						EnvManager.getInstance()
						          .changeToNormal(HrRegisterAuthActivity.this);
					}
				}
			}

			@Override
			public void onFail(int ERROR_CODE, String errorMsg, boolean isInterHandler)
			{

			}
		});
	}

	/**
	 * 检查认证状态
	 *
	 */
	private void checkAuthStatus()
	{
		// Loading shows until either callback runs; on failure the screen stays in the state 0 set
		// by initUi.
		statusLayoutLoading();

		requestData("NoahAccredit/Account/GetHrAttestationStatus", RequestMapData.singleMap(), GetEnterpriseAccountBaseAppBean.class, new RequestApi.HttpCallback()
		{
			// Closes this screen, asks SaveUserData to fetch the company user info, and opens the
			// company home tab; -1 means no result is returned here.
			private void goToMainIndex()
			{
				finish();
				SaveUserData.getInstance()
				            .getCompanyUserInfo(HrRegisterAuthActivity.this);
				MainIndexCompanyTabActivity.launchActivity(HrRegisterAuthActivity.this, -1, false, 0);
			}

			@Override
			public void onFail(int ERROR_CODE, String errorMsg, boolean isInterHandler)
			{
				statusLayoutHidden();
				if (!isInterHandler)
				{
					ToastUtils.showToastShort(errorMsg);
				}
			}

			@Override
			public void onSuccess(Object object, String tag)
			{
				statusLayoutHidden();
				GetEnterpriseAccountBaseAppBean accountBaseAppBean = (GetEnterpriseAccountBaseAppBean) object;
				if (accountBaseAppBean != null)
				{
					if (accountBaseAppBean.getData() != null)
					{
						GetEnterpriseAccountBaseAppBean.DataBean data = accountBaseAppBean.getData();
						// A name passed by the caller takes priority; the server's enterprise name
						// is used only when none was given.
						if (TextUtils.isEmpty(enterpriseName))
						{
							enterpriseName = data.getEnterpriseName();
						}
						// The audit status is read only when the account reports isVerification;
						// otherwise the state is reset to 0.
						if (data.isVerification())
						{
							if (data.getAuditStatus() == 1)
							{
								HrRegisterHelper.setAuthStateVerifying(HrRegisterAuthActivity.this, 1);
							}
							else if (data.getAuditStatus() == 3)
							{
								// Audit status 3 records state 3, then this screen closes and the
								// result screen opens with no result expected.
								HrRegisterHelper.setAuthStateVerifying(HrRegisterAuthActivity.this, 3);
								finish();
								HrRegisterAuthResultActivity.launchActivity(HrRegisterAuthActivity.this, -1);
							}
							else if (data.getAuditStatus() == 2)
							{
								HrRegisterHelper.setAuthStateVerifying(HrRegisterAuthActivity.this, 2);
								// Status 2 records state 2 at once and waits 1500 ms on the decor
								// view's handler before opening the home screen, so the new state
								// is visible first.
								getWindow().getDecorView()
								           .postDelayed(() ->
								           {
									           goToMainIndex();
								           }, 1500);
							}
							else
							{
								// Any audit status other than 1, 2 or 3 falls back to state 0, the
								// same as an unverified account.
								HrRegisterHelper.setAuthStateVerifying(HrRegisterAuthActivity.this, 0);
							}
						}
						else
						{
							HrRegisterHelper.setAuthStateVerifying(HrRegisterAuthActivity.this, 0);
						}
					}
				}
			}
		});
	}

	/**
	 * @param isNew        是否新创建企业
	 */
	public static void launchActivity(Activity activity, @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode, String enterpriseName, boolean isNew)
	{
		Intent intent = new Intent(activity, HrRegisterAuthActivity.class);
		intent.putExtra("enterpriseName", enterpriseName);
		intent.putExtra("isFromNew", isNew);
		activity.startActivityForResult(intent, requestCode);
	}

	@Override
	protected void initUi()
	{
		super.initUi();
		enterpriseName = getIntent().getStringExtra("enterpriseName");
		isFromNew = getIntent().getBooleanExtra("isFromNew", false);
		//禁止下拉刷新
		swipe_refresh_layout.setEnabled(false);
		//设置顶部标题
		noah_title_bar_layout.setActionProvider(this, new NoahTitleBarLayout.CommonProvider()
		{
			@Override
			protected String getTitle()
			{
				return null;
			}
		});
		//设置企业认证标题
		String compAuthName = "企业认证（以下任选一种)";
		SpannableString spannableString = new SpannableString(compAuthName);
		// Keeps the first four characters, the heading "企业认证", at full size and shrinks the
		// bracketed hint from index 4 to the end to 0.6 of the size.
		spannableString.setSpan(new RelativeSizeSpan(0.6f), 4, compAuthName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		comm_big_label_layout.setBigLabelText(spannableString);
		//设置认证信息点击
		business_license_cil4.setOnClickListener(this);
		work_certificate_cil4.setOnClickListener(this);
		business_authorization_cil4.setOnClickListener(this);
		social_security_cil4.setOnClickListener(this);

		hr_register_bottom_layout.setLayoutListener(new HrRegisterBottomLayout.LayoutAdapter()
		{
			@Override
			public void bottomOpt1()
			{
				ToastUtils.showToastShort("暂未开放");
			}

			@Override
			public void bottomOpt2()
			{
				// Opens the company info screen without expecting a result and closes this one, so
				// going back from there skips this screen.
				HrRegisterInfoActivity.launchActivity(HrRegisterAuthActivity.this, -1);
				finish();
			}

			@Override
			public void bottomOpt3()
			{
				DialogUtil.changeRoleOrQuit(HrRegisterAuthActivity.this, new DialogUtil.ChangeRoleOrQuitListener()
				{
					@Override
					public void changeRole()
					{
						// Skips the token request when the session is already marked as a normal
						// user.
						if (!SaveUserData.getInstance()
						                 .isNormalUser())
						{
							switchToNormalUser();
						}
					}

					@Override
					public void quit()
					{
						// Closes every open activity before logout, passing whether the current
						// session is a company user.
						finishAllActivity();
						SaveUserData.getInstance()
						            .logout(HrRegisterAuthActivity.this, SaveUserData.getInstance()
						                                                             .isCompanyUser());
					}
				});
			}
		});
		// Resets the stored state to 0 before the status request, so an old value from an earlier
		// visit is not shown while it loads.
		HrRegisterHelper.setAuthStateVerifying(this, 0);
		checkAuthStatus();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK)
		{
			// Any of the proof screens returning RESULT_OK passes RESULT_OK to this screen's
			// caller and closes, which in turn closes the company selection screen.
			if (requestCode == REQUEST_CODE_BUSINESS_LICENSE ||
					requestCode == REQUEST_CODE_WORK_CERTIFICATE ||
					requestCode == REQUEST_CODE_BUSINESS_AUTHORIZATION ||
					requestCode == REQUEST_CODE_OTHER)
			{
				setResult(RESULT_OK);
				finish();
			}
		}
	}

	@Override
	protected void onRequestSuccess(Object object, String tag)
	{

	}

	@Override
	public void onClick(View v)
	{
		// Taps that isFastClick rejects with 300 are ignored, so a double tap cannot open two
		// upload screens.
		if (SystemWrapperUtil.isFastClick(300))
		{
			return;
		}
		switch (v.getId())
		{
			case R.id.business_authorization_cil4:
				// Newly created companies may only submit a business licence; this option and the
				// work certificate show a notice instead.
				if (isFromNew)
				{
					ToastUtils.showToastShort("新建公司只能审核营业执照");
				}
				else
				{
					HrRegisterEnterpriseAuthActivity.launchActivity(this, REQUEST_CODE_BUSINESS_AUTHORIZATION, enterpriseName);
				}
				break;
			case R.id.business_license_cil4:
				//营业执照
				HrRegisterBusiAuthActivity.launchActivity(this, REQUEST_CODE_BUSINESS_LICENSE, enterpriseName);

				break;
			// Social security proof always shows a not-yet-available notice, whatever isFromNew
			// is.
			case R.id.social_security_cil4:

				ToastUtils.showToastShort("暂未开放");

				break;
			case R.id.work_certificate_cil4:
				if (isFromNew)
				{
					ToastUtils.showToastShort("新建公司只能审核营业执照");
				}
				else
				{
					//在职证明
					HrRegisterWorkAuthActivity.launchActivity(this, REQUEST_CODE_WORK_CERTIFICATE, enterpriseName);
				}

				break;
		}
	}
}
