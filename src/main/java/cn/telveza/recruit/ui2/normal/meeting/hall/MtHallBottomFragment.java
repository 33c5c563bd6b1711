/*
 * Hosts the bottom half of the meeting hall: three tabs (recommended, newest, nearby), each backed
 * by a child list fragment, with a city picker and a filter button above them. The meeting type
 * picks the child class: type 1 builds enterprise lists, any other value builds job lists.
 * mFragments holds the children keyed by tab constant; showTab() swaps them in the child fragment
 * manager, and setupFragments() rebuilds them whenever the type changes. A city chosen through an
 * activity result or an EventBus event writes the city code into mParamHolder and then refreshes
 * every existing child.
 */
package cn.telveza.recruit.ui2.normal.meeting.hall;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseFragment;
import cn.telveza.recruit.bean.SelectedCityInfoBean;
import cn.telveza.recruit.event.CityCodeSelectedEvent;
import cn.telveza.recruit.filter.filter.CitySelectorDistrictActivity;
import cn.telveza.recruit.filter.filter.MultiFilterActivity;
import cn.telveza.recruit.filter.filter.MultiFilterParamHolder1;
import cn.telveza.recruit.global.location.LocationInfoBean;
import cn.telveza.recruit.global.location.NoahLocationManager;
import cn.telveza.recruit.ui.IndexFragHelper;
import cn.telveza.recruit.ui2.normal.meeting.MtParamHolder;
import cn.telveza.recruit.util.CityCodeUtil;
import cn.telveza.recruit.util.SystemWrapperUtil;
import cn.telveza.recruit.wigt.InvertedTriangle;

import com.zaaach.citypicker.model.City2;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 备注 招聘会大厅底部
 */
public class MtHallBottomFragment extends BaseFragment implements View.OnClickListener {

	/**
	 * Tab constants double as the MagicIndicator position and the key in mFragments, so they must
	 * stay 0, 1, 2 in title order.
	 */
	private static final int TYPE_SUGGEST = 0;
	private static final int TYPE_NEWEST = 1;
	private static final int TYPE_AROUND = 2;

	//请求码-选择地址
	private static final int REQUEST_CODE_CITY = 601;

	/**
	 * 请求码-筛选
	 */
	private static final int REQUEST_CODE_FILTER = 602;

	private static final String ARG_MEETING_ID = "meeting_id";
	/**
	 * The key string stays "param2" because onCreate() reads the type back with this same
	 * constant.
	 */
	private static final String ARG_MT_TYPE = "param2";

	@BindView(R.id.containerFl)
	FrameLayout containerFl;
	@BindView(R.id.magicIndicator)
	MagicIndicator magicIndicator;
	@BindView(R.id.addressRl)
	RelativeLayout addressRl;
	@BindView(R.id.filterRl)
	RelativeLayout filterRl;
	@BindView(R.id.addressTv)
	TextView addressTv;
	@BindView(R.id.invertedTriangleIT)
	InvertedTriangle invertedTriangleIT;
	private List<String> mTitles;

	private String mMeetingId; // 对应招聘会id
	private int mMtType; // 招聘会类型

	/**
	 * Shared query parameters; updateCity() writes the selected region code into its CityNo field
	 * before asking the children to reload.
	 */
	private final MtParamHolder mParamHolder = new MtParamHolder();
	/**
	 * 请求参数holder
	 */
	private MultiFilterParamHolder1 mMultiFilterParamHolder = new MultiFilterParamHolder1();

	/**
	 * 省市数据
	 */
	public String mSelectedProvinceId;
	/**
	 * These ids are handed to the city selector so it opens on the current choice, and they are
	 * overwritten by its result; onViewCreated() seeds the city id from the device location.
	 */
	public String mSelectedCityId;
	public String mSelectedDistrictId;
	/**
	 * -1 means no tab is shown yet, so showTab() has nothing to hide; onViewCreated() sets it to 0
	 * before the first build.
	 */
	private int mCurrentIndex = -1;
	private final SparseArray<Fragment> mFragments = new SparseArray<>(3);

	/**
	 * Callers must create the fragment through this method, because onCreate() dereferences
	 * getArguments() without a null check.
	 */
	public static MtHallBottomFragment newInstance(String meetingId, int mtType) {
		MtHallBottomFragment fragment = new MtHallBottomFragment();
		Bundle args = new Bundle();
		args.putString(ARG_MEETING_ID, meetingId);
		args.putInt(ARG_MT_TYPE, mtType);
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * The length must be 7 as in "#RRGGBB" or 9 as in "#AARRGGBB" and the value must parse;
	 * anything else falls back to the default color.
	 */
	private boolean isValidColor(String mColor) {
		// Example: "#00B38A" has length 7 and parses, so it is valid; "#FFF" has length 4 and is
		// rejected before any parsing.
		if (TextUtils.isEmpty(mColor) || (mColor.length() != 7 && mColor.length() != 9)) {
			return false;
		}
		try {
			Color.parseColor(mColor);
		} catch (IllegalArgumentException e) {
			return false;
		}
		return true;
	}

	private void updateCity(String cityCode, String cityText) {
		//更新职位区域查询条件
		mParamHolder.CityNo = cityCode;
		// Only children already in mFragments are refreshed, and a job list or an enterprise list
		// may be present depending on the meeting type.
		for (int index = 0; index < mFragments.size(); index++) {
			//当前fragment存在就更新
			Fragment fragment = mFragments.get(mFragments.keyAt(index));
			if (fragment instanceof MtHallJobBottomListFragment) {
				((MtHallJobBottomListFragment) fragment).outerRefreshData();
			} else if (fragment instanceof MtHallEntBottomListFragment) {
				((MtHallEntBottomListFragment) fragment).outerRefreshData();
			}
		}

		// The label changes after the refresh calls, so the text can be "全国" while the city code
		// is empty.
		addressTv.setText(cityText);
	}

	private void showTab(int index) {
		Fragment fragment;
		String tag;
		switch (index) {
			case TYPE_NEWEST:
				tag = "KEY_NEWEST";
				fragment = mFragments.get(TYPE_NEWEST);
				break;
			case TYPE_AROUND:
				tag = "KEY_AROUND";
				fragment = mFragments.get(TYPE_AROUND);
				break;
			case TYPE_SUGGEST:
			// Any index other than 1 or 2, including -1, falls through to the recommended tab.
			default:
				tag = "KEY_SUGGEST";
				fragment = mFragments.get(TYPE_SUGGEST);
				break;
		}
		if (fragment != null) {
			FragmentManager fm = getChildFragmentManager();
			FragmentTransaction transaction = fm.beginTransaction();
			// A child is added only on its first display; after that it is only hidden or shown,
			// which keeps its state and scroll position.
			if (!fragment.isAdded()) {
				transaction.add(R.id.containerFl, fragment, tag);
			}
			//隐藏上一个页签
			if (mCurrentIndex > -1 && mCurrentIndex != index) {
				transaction.hide(mFragments.get(mCurrentIndex));
			}
			// The transaction uses the allowing-state-loss commit, so a tab switch made after the
			// state is saved is not rejected.
			transaction.show(fragment).commitAllowingStateLoss();
			mCurrentIndex = index;
		}
	}

	private void setupFragments() {
		// The stored keys are exactly 0..2, so the loop index below is also a valid key for get().
		if (mFragments.size() > 0) {
			FragmentManager fm = getChildFragmentManager();
			FragmentTransaction transaction = fm.beginTransaction();
			for (int index = 0; index < mFragments.size(); index++) {
				transaction.remove(mFragments.get(index));
			}
			// The removal has to run now, because the new children reuse the same tags and
			// container and are added in the next showTab() transaction.
			transaction.commitNowAllowingStateLoss();//必须立即提交删除命令
			mFragments.clear();
		}
		//创建并加入
		if (mMtType == 1) {
			mFragments.append(TYPE_SUGGEST, MtHallEntBottomListFragment.newInstance(TYPE_SUGGEST, mMeetingId));
			mFragments.append(TYPE_NEWEST, MtHallEntBottomListFragment.newInstance(TYPE_NEWEST, mMeetingId));
			mFragments.append(TYPE_AROUND, MtHallEntBottomListFragment.newInstance(TYPE_AROUND, mMeetingId));
		} else {
			mFragments.append(TYPE_SUGGEST, MtHallJobBottomListFragment.newInstance(TYPE_SUGGEST, mMeetingId));
			mFragments.append(TYPE_NEWEST, MtHallJobBottomListFragment.newInstance(TYPE_NEWEST, mMeetingId));
			mFragments.append(TYPE_AROUND, MtHallJobBottomListFragment.newInstance(TYPE_AROUND, mMeetingId));
		}
		//主动显示当前tab的页签
		showTab(mCurrentIndex);
	}

	public MultiFilterParamHolder1 getMultiFilterParamHolder1() {
		return mMultiFilterParamHolder;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == REQUEST_CODE_CITY && data != null) {
				SelectedCityInfoBean sc = (SelectedCityInfoBean) data.getSerializableExtra("selected_city_info");
				if (sc != null) {
					mSelectedProvinceId = sc.getProvinceId();
					// An empty province id means the whole country was chosen: the city and
					// district ids are cleared and an empty code is sent.
					if (TextUtils.equals(mSelectedProvinceId, "")) {
						mSelectedCityId = "";
						mSelectedDistrictId = "";
						updateCity("", "全国");
					} else {
						mSelectedCityId = sc.getCityId();
						mSelectedDistrictId = sc.getDistrictId();
						// The district id, not the city id, becomes the query code, and the
						// district name becomes the label.
						updateCity(mSelectedDistrictId, sc.getDistrictName());
					}
				}
			} else if (requestCode == REQUEST_CODE_FILTER && data != null) {
				MultiFilterParamHolder1 multiFilterParamHolder1 = (MultiFilterParamHolder1) data.getSerializableExtra("multi_filter1_result");
				if (multiFilterParamHolder1 != null) {
					// The returned holder replaces the old one. Calling onPageRefresh() with the
					// unchanged type reloads only the visible tab.
					mMultiFilterParamHolder = multiFilterParamHolder1;
					onPageRefresh(mMtType);
				}
			}
		}
	}

	@Override
	protected boolean openEventBus() {
		return true;
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onCityCodeSelectedEvent(CityCodeSelectedEvent event) {
		City2 city2 = event.getCity2();
		if (city2 != null) {
			// Selections arriving on the bus update the query and the label, but they leave the
			// stored province, city and district ids as they were.
			updateCity(city2.getCode(), city2.getName());
		}
	}

	@Override
	public void onClick(View v) {
		// If SystemWrapperUtil.isFastClick(300) reports a fast click, the click is dropped, so
		// double taps do not open a picker twice.
		if (SystemWrapperUtil.isFastClick(300)) {
			return;
		}
		switch (v.getId()) {
			case R.id.addressRl:
				CitySelectorDistrictActivity.launchActivity(this, REQUEST_CODE_CITY,
						mSelectedProvinceId, mSelectedCityId, mSelectedDistrictId);
				break;
			case R.id.filterRl:
				MultiFilterActivity.launchActivity(this, REQUEST_CODE_FILTER, mMultiFilterParamHolder);
				break;
			default:
				break;
		}
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mMeetingId = getArguments().getString(ARG_MEETING_ID);
		mMtType = getArguments().getInt(ARG_MT_TYPE);
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.mt_job_hall_bottom, container, false);
		ButterKnife.bind(this, view);
		return view;
	}

	/**
	 * 招聘会类型变化时重建子页面，否则刷新当前页。
	 *
	 * @param mtType 招聘会类型
	 */
	public void onPageRefresh(int mtType) {
		// Example: switching from type 0 to type 1 replaces all three job lists with enterprise
		// lists; passing the same type only clears and reloads the current tab.
		if (mtType != mMtType) {
			mMtType = mtType;
			setupFragments();
		} else {
			//刷新当前tab页
			Fragment fragment = mFragments.get(mCurrentIndex);
			if (fragment instanceof MtHallJobBottomListFragment) {
				((MtHallJobBottomListFragment) fragment).clearAndRefresh();
			} else if (fragment instanceof MtHallEntBottomListFragment) {
				((MtHallEntBottomListFragment) fragment).clearAndRefresh();
			}
		}
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		addressRl.setOnClickListener(this);
		filterRl.setOnClickListener(this);
		// Titles and tab colors are set up only when the host is MtHallActivity; refreshStyle()
		// checks the same condition because it relies on mTitles.
		if (getActivity() instanceof MtHallActivity) {
			String mColor = ((MtHallActivity) getActivity()).getBtnColor();
			// A button color that fails isValidColor() falls back to #00B38A for the selected tab
			// title.
			int color = Color.parseColor(isValidColor(mColor) ? mColor : "#00B38A");
			mTitles = new ArrayList<>();
			mTitles.add("推荐");
			mTitles.add("最新");
			mTitles.add("附近");
			final MtHallBottomFragment fragment = this;
			IndexFragHelper.getInstance().initMagicNoIndicator(
					getActivity(), magicIndicator, mTitles, Color.parseColor("#999999"), color,
					position -> fragment.showTab(position)
			);
		}

		mCurrentIndex = 0;
		setupFragments();

		LocationInfoBean locationInfoBean = NoahLocationManager.getInstance().getLocationInfoBean();
		String mColor = ((MtHallActivity) getActivity()).getBtnColor();
		// No length check is made here, so a color that fails to parse is caught, and the address
		// text and triangle keep their layout colors.
		try {
			int color = Color.parseColor(mColor);
			addressTv.setTextColor(color);
			invertedTriangleIT.setPaintColor(color);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Without a location fix, a fixed city name and code are used, so the city picker always
		// has a preselected city.
		if (locationInfoBean != null) {
			addressTv.setText(locationInfoBean.getCity());
			mSelectedCityId = CityCodeUtil.transToCityCode(locationInfoBean.getCityCode());
		} else {
			addressTv.setText("石家庄市");
			mSelectedCityId = "130100";
		}
	}

	public void refreshStyle() {
		// A null addressTv means the views are not bound yet or have been unbound, and the method
		// then does nothing.
		if (addressTv != null) {
			FragmentActivity activity = getActivity();
			if (activity instanceof MtHallActivity) {
				String mColor = ((MtHallActivity) activity).getBtnColor();
				String defColor = "#00B38A";
				int color;
				try {
					// An empty color uses the default before parsing, and a color that fails to
					// parse also falls back to the default in the catch block.
					color = Color.parseColor(TextUtils.isEmpty(mColor) ? defColor : mColor);
				} catch (Exception e) {
					e.printStackTrace();
					color = Color.parseColor(defColor);
				}
				addressTv.setTextColor(color);

				final MtHallBottomFragment fragment = this;
				// The indicator is rebuilt with the new selected color, and its callback still
				// routes clicks to showTab().
				IndexFragHelper.getInstance().initMagicNoIndicator(
						getActivity(), magicIndicator,mTitles, Color.parseColor("#999999"), color,
						position -> fragment.showTab(position)
				);
			}
		}
	}
}
