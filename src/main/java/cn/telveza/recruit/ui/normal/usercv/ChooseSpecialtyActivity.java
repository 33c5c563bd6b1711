/*
 * Searches specialties by name and returns the chosen one's id and name to the caller. After each
 * text change, a non-empty text goes through startSearch and then searchSpecialties. That posts
 * the text as "Search" to the specialty-list endpoint and loads the response into a
 * CvSpecailRcView. The counter is updated on every change. Only a list tap ends the screen with
 * RESULT_OK; there is no free-text confirm.
 */
package cn.telveza.recruit.ui.normal.usercv;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.BuglyHelper;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.bean.job.SpecialtyBean;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.comm.SimpleTextWatcher;
import cn.telveza.recruit.ui.comm.usercv.choose.CvSpecailRcView;
import cn.telveza.recruit.util.ToastUtils;

import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ChooseSpecialtyActivity extends BaseActivity {
	@BindView(R.id.noah_title_bar_layout)
	NoahTitleBarLayout noahTitleBarLayout;
	@BindView(R.id.input_letter_count_tv)
	TextView input_letter_count_tv;
	@BindView(R.id.input_et)
	EditText input_et;
	private CvSpecailRcView specialtyRcView;
	private SpecialtyBean specialtyBean;
	/**
	 * Caps the counter's displayed number only; input length is not limited here.
	 */
	private static final int MAX_LETTER_COUNT = 46;

	private static final String LETTER_COUNT_FORMAT = "%d/%d";

	@BindView(R.id.rc_searchContent)
	RecyclerView rcSearchContent;

	/**
	 * Sets only the title; the option area is left as the provider's defaults make it.
	 */
	private void initTitleBar() {
		noahTitleBarLayout.setActionProvider(this, new NoahTitleBarLayout.CommonProvider() {
			@Override
			protected String getTitle() {
				return getString(R.string.title_search_special);
			}
		});
	}

	/**
	 * Takes the bean by position from the list's data and ignores item. It returns sp_id and
	 * sp_name with RESULT_OK and closes.
	 */
	private void onSpecialtyItemClick(Object item, int position) {
		SpecialtyBean.DataBean dataBean = specialtyRcView.getDataList().get(position);
		Intent intent = new Intent();
		intent.putExtra("sp_id", dataBean.getSpecialityID());
		intent.putExtra("sp_name", dataBean.getSpecialityName());
		setResult(RESULT_OK, intent);
		finish();
	}

	private void initView() {
		input_et.setHint("请输入专业名称进行搜索");
		input_et.addTextChangedListener(new SimpleTextWatcher() {


			@Override
			public void afterTextChanged(Editable s) {
				// Empty text skips the search and hides the list; the counter is always updated.
				if (!TextUtils.isEmpty(s)) {
					rcSearchContent.setVisibility(View.VISIBLE);
					// Each change sends a request. Only a response matching the current text
					// is shown.
					startSearch(s.toString());
				} else {
					// Hiding the list does not clear its rows, so they reappear with the next
					// non-empty text until a response replaces them.
					rcSearchContent.setVisibility(View.GONE);
				}
				setLetterCount(s.length());
			}

		});
		specialtyRcView = new CvSpecailRcView(this, rcSearchContent);
		specialtyRcView.addItemClickListener((item, position) -> onSpecialtyItemClick(item, position));
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_choose_special_info;
	}

	@Override
	protected void initUi() {
		super.initUi();
		initTitleBar();
		initView();
	}

	/**
	 * description ：跳转到当前activity
	 */
	public static void launchActivity(Activity activity, @IntRange(from = -1L, to = 32767L) int requestCode) {
		activity.startActivityForResult(new Intent(activity, ChooseSpecialtyActivity.class), requestCode);
	}

	/**
	 * An empty s would send the request without a "Search" key, but startSearch never passes one.
	 */
	private void searchSpecialties(String s) {
		Map map = RequestMapData.singleMap();
		if (!TextUtils.isEmpty(s)) {
			map.put("Search", s);
		}
		requestData("NoahMetadata/OpenService/V1/General/GetSpecialityList",
				map, SpecialtyBean.class, new RequestApi.HttpCallback() {
					@Override
					public void onSuccess(Object data, String from) {
						// Example: a response for "计" arriving after the text became "计算" fails
						// this comparison and is dropped.
						if (!TextUtils.equals(s, input_et.getText())) {
							return;
						}
						specialtyBean = (SpecialtyBean) data;
						// A null response leaves the previous rows in place.
						if (specialtyBean != null) {
							List<SpecialtyBean.DataBean> dataBeans = specialtyBean.getData();
							specialtyRcView.onLoadData(dataBeans);
						}
					}

					@Override
					public void onFail(int failType, String msg, boolean isShowToast) {
						// The generic message is shown only when isShowToast is false; otherwise
						// this callback shows nothing.
						if (!isShowToast) {
							ToastUtils.showToastShort("获取数据失败");
						}
					}
				});
	}

	private void startSearch(String newText) {
		if (TextUtils.isEmpty(newText)) {
			return;
		}
		searchSpecialties(newText);

	}


	@Override
	protected void onRequestSuccess(Object data, String from) {
	}


	/**
	 * Example: 3 letters gives "3/46" with "3" coloured, and 60 letters gives "46/46". Exceptions
	 * are printed and reported to BuglyHelper.
	 */
	public void setLetterCount(int letterCount) {
		try {
			String curCountStr;
			int curCount = letterCount > MAX_LETTER_COUNT ? MAX_LETTER_COUNT : letterCount;

			curCountStr = (String.format(Locale.getDefault(),
					LETTER_COUNT_FORMAT, curCount, MAX_LETTER_COUNT));

			ForegroundColorSpan highLightColorSpan = new ForegroundColorSpan(Color.parseColor("#0062FF"));

			SpannableString ssb = new SpannableString(curCountStr);
			ssb.setSpan(highLightColorSpan, 0, curCountStr.indexOf("/"), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
			input_letter_count_tv.setText(ssb);
		} catch (Exception e) {
			e.printStackTrace();
			BuglyHelper.postException(e);
		}
	}
}
