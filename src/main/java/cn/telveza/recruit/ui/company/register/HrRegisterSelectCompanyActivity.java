/*
 * Screen where an HR user picks an existing company card to join during registration. initUi reads
 * the enterprise id and name from the launching Intent, sets up the title bar, the tappable "new
 * company" line and the card list, and starts loadEnterpriseCards. Tapping a card opens a
 * confirmation dialog whose confirm action runs bindAccountToEnterprise, which on success opens
 * HrRegisterAuthActivity for a result. When that screen returns RESULT_OK, this one passes
 * RESULT_OK back to its own caller and closes, so a finished verification closes the whole chain.
 */
package cn.telveza.recruit.ui.company.register;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.NZPApplication;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.bean.BaseJsonBean;
import cn.telveza.recruit.bean.GetEnterpriseCardInfoApp;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.comm.dialog.DialogUtil;
import cn.telveza.recruit.ui.company.register.auth.HrRegisterAuthActivity;
import cn.telveza.recruit.util.SystemWrapperUtil;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.util.imageloader.ImageLoaderHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * HR注册认证选择公司
 *
 */

public class HrRegisterSelectCompanyActivity extends BaseActivity implements View.OnClickListener
{

	@BindView(R.id.noah_title_bar_layout)
	NoahTitleBarLayout noah_title_bar_layout;
	@BindView(R.id.swipe_refresh_layout)
	SwipeRefreshLayout swipe_refresh_layout;
	@BindView(R.id.new_company_tv)
	TextView           new_company_tv;
	@BindView(R.id.content_rv)
	RecyclerView       content_rv;

	/**
	 * Request code for the verification screen; onActivityResult only reacts to results carrying
	 * this code.
	 */
	private static final int REQUEST_CODE_AUTH = 1001;

	/**
	 * Both values come from Intent extras in initUi and stay fixed afterwards; the load and bind
	 * requests both send enterpriseId as PK_EID.
	 */
	private String enterpriseId;
	private String enterpriseName;

	@Override
	protected int getLayoutId()
	{
		return R.layout.activity_hr_register_select_company_layout;
	}

	/**
	 * 绑定账号
	 *
	 */
	private void bindAccountToEnterprise()
	{
		// Shows the loading state; both callbacks hide it again so the screen never stays stuck
		// loading.
		statusLayoutLoading();

		HashMap<String, Object> objectHashMap = RequestMapData.singleMap();
		objectHashMap.put("PK_EID", enterpriseId);
		// Binds with the enterpriseId from the Intent, not an id read from the tapped card, so
		// every card in the list binds to the same enterprise.
		requestData("NoahAccredit/Account/BindAccountToEnterpriseApp", objectHashMap, BaseJsonBean.class, new RequestApi.HttpCallback()
		{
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
				// Opens verification with isNew false, meaning an existing company, so all
				// verification options there stay available.
				HrRegisterAuthActivity.launchActivity(HrRegisterSelectCompanyActivity.this, REQUEST_CODE_AUTH, enterpriseName, false);
			}
		});
	}

	private void onCompanyItemClick(BaseQuickAdapter adapter, View view, int position)
	{
		// Guards the get(position) below, which would throw on an empty list.
		if (!adapter.getData()
		            .isEmpty())
		{
			// The dialog gets the tapped card for display and calls bindAccountToEnterprise only
			// when the user confirms.
			DialogUtil.selectCompanyToJoin(this, (GetEnterpriseCardInfoApp.DataBean) adapter.getData()
			                                                                                 .get(position), this::bindAccountToEnterprise);
		}
	}

	private void loadEnterpriseCards()
	{
		statusLayoutLoading();

		HashMap<String, Object> mapData = RequestMapData.singleMap();
		mapData.put("PK_EID", enterpriseId);
		requestData("NoahAccredit/Account/GetEnterpriseCardInfoApp", mapData, GetEnterpriseCardInfoApp.class, new RequestApi.HttpCallback()
		{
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
				GetEnterpriseCardInfoApp infoApp = (GetEnterpriseCardInfoApp) object;
				// Each null or empty level of the response is skipped, leaving the list as it was
				// with no message shown.
				if (infoApp != null)
				{
					if (infoApp.getData() != null)
					{
						if (!infoApp.getData()
						             .isEmpty())
						{
							// The adapter is fetched from the RecyclerView when the response
							// arrives rather than captured in advance; if none is attached yet the
							// data is dropped.
							CompanyAdapter companyAdapter = (CompanyAdapter) content_rv.getAdapter();
							if (companyAdapter != null)
							{
								companyAdapter.setNewData(infoApp.getData());
							}
						}
					}
				}
			}
		});
	}

	/**
	 * A requestCode of -1 starts the screen without expecting a result, as Android does for any
	 * negative request code.
	 */
	public static void launchActivity(Activity context, @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode, String enterpriseId, String enterpriseName)
	{
		Intent intent = new Intent(context, HrRegisterSelectCompanyActivity.class);
		intent.putExtra("enterpriseId", enterpriseId);
		intent.putExtra("enterpriseName", enterpriseName);
		context.startActivityForResult(intent, requestCode);
	}

	@Override
	protected void initUi()
	{
		super.initUi();
		enterpriseId = getIntent().getStringExtra("enterpriseId");
		enterpriseName = getIntent().getStringExtra("enterpriseName");
		noah_title_bar_layout.setActionProvider(this, new NoahTitleBarLayout.CommonProvider()
		{
			@Override
			protected String getTitle()
			{
				return null;
			}
		});
		// The refresh layout only provides the loading frame here; pull-to-refresh stays off.
		swipe_refresh_layout.setEnabled(false);
		String newCompany = "以上不是我的公司，新建公司 >";
		SpannableString spannableString = new SpannableString(newCompany);
		// Characters 9 to 12 of the prompt, the words for "new company", get the parsed color; the
		// leading clause and the trailing " >" keep the default color.
		spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#0062FF")), 9, 13, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		new_company_tv.setText(spannableString);
		new_company_tv.setOnClickListener(this);
		// The load starts before the adapter is attached on the lines below; its success callback
		// looks up the adapter on the RecyclerView when it runs.
		loadEnterpriseCards();
		content_rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
		CompanyAdapter contentAdapter = new CompanyAdapter(R.layout.select_company_layout, null);
		content_rv.setAdapter(contentAdapter);
		contentAdapter.setOnItemClickListener(this::onCompanyItemClick);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Both the result code and the request code must match before RESULT_OK is passed on to
		// this screen's caller.
		if (resultCode == RESULT_OK)
		{
			if (requestCode == REQUEST_CODE_AUTH)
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
		// Taps that isFastClick rejects with 300 are dropped, so a double tap cannot act twice.
		if (SystemWrapperUtil.isFastClick(300))
		{
			return;
		}
		switch (v.getId())
		{
			case R.id.new_company_tv:
				// Closing without setResult hands RESULT_CANCELED back to the caller, which then
				// handles creating a new company.
				finish();
				break;
		}
	}

	/**
	 * Fills each select_company_layout row from one company card: logo, short name, full name,
	 * industry and HR count.
	 */
	static class CompanyAdapter extends BaseQuickAdapter<GetEnterpriseCardInfoApp.DataBean, BaseViewHolder>
	{

		public CompanyAdapter(int layoutResId, @Nullable List<GetEnterpriseCardInfoApp.DataBean> data)
		{
			super(layoutResId, data);
		}

		@Override
		protected void convert(@NonNull BaseViewHolder helper, GetEnterpriseCardInfoApp.DataBean item)
		{
			ImageLoaderHelper.loadEnterpriseLogo(NZPApplication.getInstance(), (ImageView) helper.getView(R.id.avatar_iv), item.getLogoUrl(), new int[]{225, 225});
			helper.setText(R.id.short_name_tv, item.getAbbreviation());
			helper.setText(R.id.full_name_tv, item.getEnterpriseName());
			helper.setText(R.id.industry_tv, item.getProfession());
			// Builds the HR count label, for example an HR count of 5 gives "5个Hr"; Locale.CHINA
			// keeps the digits in Western form.
			helper.setText(R.id.hr_count_tv, String.format(Locale.CHINA, "%d个Hr", item.getHRCount()));
			helper.getView(R.id.goto_enterprise_page_tv).setOnClickListener(v ->
			{
			});
		}
	}
}
