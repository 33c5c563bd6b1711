/*
 * Runs a search screen with two modes: a home fragment for browsing and a result fragment for
 * results. Both sit in one container, and toggle swaps between them by showing one and hiding the
 * other. toggle also shows or hides the city controls and the left search icon. initUi picks the
 * tab index and starting city, then starts loading filter data into filterHolder, which other code
 * reads through getMultiFilterHolder. City picker results come back through onActivityResult,
 * which updates selectedCity and the label. A keyboard search or a searchContent call switches to
 * result mode and refreshes the results.
 */
package cn.telveza.recruit.ui2.search;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.bean.SelectedCityInfoBean;
import cn.telveza.recruit.filter.filter.CitySelectorDistrictActivity;
import cn.telveza.recruit.filter.filter2.MultiFilterBean2;
import cn.telveza.recruit.filter.filter3.MultiFilterBean3;
import cn.telveza.recruit.global.location.LocationInfoBean;
import cn.telveza.recruit.global.location.NoahLocationManager;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.util.CityCodeUtil;
import cn.telveza.recruit.util.ConvertUtils;
import cn.telveza.recruit.util.GsonUtil;
import cn.telveza.recruit.util.StringUtil;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.util.SpUtil;
import cn.telveza.recruit.wigt.clearedittext.ClearableEditText;

import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.City2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class CommSearchActivity extends BaseActivity {
    private CommSearchHomeFragment homeFragment;
    private CommSearchResultFragment resultFragment;

    @BindView(R.id.commSearchContentFl)
    FrameLayout commSearchContentFl;

    @BindView(R.id.commSearchCancelTv)
    TextView commSearchCancelTv;

    @BindView(R.id.commSearchEt)
    ClearableEditText commSearchEt;

    @BindView(R.id.commSearchCityTv)
    TextView commSearchCityTv;

    @BindView(R.id.commSearchDropIconIv)
    ImageView commSearchDropIconIv;

    @BindView(R.id.commSearchVerBarIv)
    View commSearchVerBarIv;

    /**
     * Tells city picker results apart from other results in onActivityResult.
     */
    private final static int cityPickerRequestCode = 660;


    /**
     * Serializable holder for the three filter sets. Each field stays null until its local parse
     * or network request fills it.
     */
    public static class MultiFilterHolder implements Serializable{
        public  MultiFilterBean2.SalaryBeanWrapper salaryBeanWrapper;
        public MultiFilterBean2 multiFilterBean2;
        public MultiFilterBean3 multiFilterBean3;
    }

    /**
     * One holder for the life of the activity, and the getter always returns this same instance.
     * Callers that keep it therefore see fields that the asynchronous requests fill in later.
     */
    private final MultiFilterHolder filterHolder = new MultiFilterHolder();

    public MultiFilterHolder getMultiFilterHolder() {
        return filterHolder;
    }



    @Override
    protected int getLayoutId() {
        return R.layout.activity_comm_search;
    }

    @Override
    protected void initUi() {
        super.initUi();

        // Defaults to SHOW_INDEX_JOB when the extra is missing.
        showIndex = getIntent().getIntExtra("showIndex", SHOW_INDEX_JOB);

        commSearchCancelTv.setOnClickListener(v -> {
            onCancelClick(v);
        });
        // After the activity is recreated, the fragment manager already holds the restored
        // fragments. Reusing the first fragment of each type stops toggle from adding a second
        // copy into the container.
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            if (homeFragment == null && f instanceof CommSearchHomeFragment) {
                homeFragment = (CommSearchHomeFragment) f;
            } else if (resultFragment == null && f instanceof CommSearchResultFragment) {
                resultFragment = (CommSearchResultFragment) f;
            }
        }
        if (homeFragment == null) {
            homeFragment = CommSearchHomeFragment.newInstance("", "");
        }
        if (resultFragment == null) {
            resultFragment = CommSearchResultFragment.newInstance(showIndex, "");
        }
        // On the first run this adds both fragments and starts in home mode.
        toggle(true);
        //回车搜索
        commSearchEt.setOnEditorActionListener((v, actionId, event) -> onSearchEditorAction(v, actionId, event));

        LocationInfoBean locationInfoBean = NoahLocationManager.getInstance()
                .getLocationInfoBean();

        // selectedCity is non-null from here on; onActivityResult and getCity2 rely on that.
        selectedCity = new City2();

        Intent it = getIntent();
        String cityName = it.getStringExtra("cityName");
        String cityCode = it.getStringExtra("cityRegionCode");

        // The intent city wins only when both extras are present and the name is not empty. For
        // example, cityName "" with any code falls through to the device location.
        if (cityName != null && cityCode != null && cityName.length() > 0) {
            commSearchCityTv.setText(cityName);
            selectedCity.setName(cityName);
            selectedCity.setCode(cityCode);
        } else if (locationInfoBean != null) {
            // An empty located city name is replaced by the nationwide label, and the location's
            // city code goes through CityCodeUtil before it is stored.
            String showCity = StringUtil.emptyOther(locationInfoBean.getCity(), "全国");
            commSearchCityTv.setText(showCity);
            selectedCity.setName(showCity);
            selectedCity.setCode(CityCodeUtil.transToCityCode(locationInfoBean.getCityCode()));
        } else {
            commSearchCityTv.setText("全国");
            selectedCity.setName("全国");
            selectedCity.setCode("");
        }

        commSearchCityTv.setOnClickListener(v -> {
            onCityClick(v);
        });

        loadFilterData();
    }

    private void onCancelClick(View v) {
        finish();
    }

    private boolean onSearchEditorAction(TextView v, int actionId, KeyEvent event) {
        // Other editor actions are ignored. Returning false leaves the event unconsumed, so the
        // editor's default handling still runs.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            searchContent(commSearchEt.getText().toString());

            if (isInHome()) {
                toggle(false);
            }
        }
        return false;
    }

    private void onCityClick(View v) {
        // Passes the ids stored by the last picker result. All three are null until the first
        // picker result arrives.
        CitySelectorDistrictActivity.launchActivity(this, cityPickerRequestCode, provinceId, cityId, districtId);
    }

    /**
     * Set only in onActivityResult from the city picker result.
     */
    private String provinceId;
    private String cityId;
    private String districtId;

    /**
     * Tab indexes carried in the showIndex extra and passed to the result fragment.
     */
    public static final int SHOW_INDEX_JOB = 0;
    public static final int SHOW_INDEX_ENTERPRISE = 1;
    public static final int SHOW_INDEX_MEETING = 2;
    public static final int SHOW_INDEX_AIRTALK = 3;
    public static final int SHOW_INDEX_LOCAL = 4;
    public static final int SHOW_INDEX_HOT = 5;

    private int showIndex;

    private City2 selectedCity;

    public static void launchActivity(Activity activity, @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode,
                                      int showIndex) {
        Intent it = new Intent(activity, CommSearchActivity.class);
        it.putExtra("showIndex", showIndex);
        activity.startActivityForResult(it, requestCode);
    }
    public static void launchActivity(Activity activity, @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode,
                                      int showIndex,String cityName,String addressId) {
        Intent it = new Intent(activity, CommSearchActivity.class);
        it.putExtra("showIndex", showIndex);
        it.putExtra("cityName", cityName);
        it.putExtra("cityRegionCode", addressId);
        activity.startActivityForResult(it, requestCode);
    }

    public String getSearchText() {
        // The null check guards against the bound view having been cleared by unbind. The result
        // is trimmed of surrounding whitespace.
        if (commSearchEt != null) {
            return commSearchEt.getText().toString().trim();
        }
        return "";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {

            // A request code 105 result carrying a City in cityData replaces the city. The results
            // reload only when the result fragment is currently visible.
            if (requestCode == 105 && data != null) {
                City city = (City) data.getSerializableExtra("cityData");

                if (city != null) {
                    commSearchCityTv.setText(city.getName());
                    selectedCity.setName(city.getName());
                    selectedCity.setCode(city.getCode());

                    if (resultFragment.isVisible()) {
                        resultFragment.refreshCurResultList();
                    }
                }
            } else if (requestCode==cityPickerRequestCode&&data!=null){
                SelectedCityInfoBean bean= (SelectedCityInfoBean) data.getSerializableExtra("selected_city_info");
                if (bean!=null){
                    provinceId=bean.getProvinceId();

                    City2 city=new City2();

                    // An empty provinceId selects nationwide and clears the city and district ids.
                    // A null provinceId does not match "", so it takes the else branch.
                    if (TextUtils.equals(provinceId,"")){
                        cityId="";
                        districtId="";

                        selectedCity.setName("全国");
                        selectedCity.setCode("");
                        commSearchCityTv.setText(selectedCity.getName());
                    }else {
                        // The selected city takes the district's name, and the district id serves
                        // as its code.
                        cityId=bean.getCityId();
                        districtId=bean.getDistrictId();
                        selectedCity.setName(bean.getDistrictName());
                        selectedCity.setCode(districtId);
                        commSearchCityTv.setText(selectedCity.getName());
                    }
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Only the job tab returns from results to home on Back; every other case closes the
        // screen.
        if (showIndex == SHOW_INDEX_JOB && !resultFragment.isHidden()) {
            toggle(true);
        } else {
            super.onBackPressed();
        }
    }

    public boolean isInHome() {
        return homeFragment.isFragmentVisible();
    }

    public City2 getCity2() {
        return selectedCity;
    }

    /**
     * A null argument is ignored. Otherwise the passed object replaces the held one, so getCity2
     * then returns the caller's instance.
     */
    public void setCity2(City2 city) {
        if (city != null) {
            selectedCity = city;
            selectedCity.setName(city.getName());
            selectedCity.setCode(city.getCode());

            commSearchCityTv.setText(selectedCity.getName());
        }
    }

    /**
     * 记录搜索历史
     */
    public void doRecordSearchText() {
        if (commSearchEt != null) {
            String text = commSearchEt.getText().toString().trim();
            if (TextUtils.isEmpty(text)) {
                return;
            }

            // History is one string with each entry followed by "- telveza -". String.split drops
            // the trailing empty piece, so "a- telveza -b- telveza -" reads back as [a, b].
            String f_sp_key = "COMM_SEARCH_HISTORY_RECORD";
            SpUtil sp = SpUtil.getInstance(this);
            String originKey = sp.getString(f_sp_key);
            ArrayList<String> originKeyList = null;
            // Example: the stored value "a- telveza -b- telveza -" with text "b" gives [a, b],
            // then [a] after the remove, then [b, a]. It is saved back as "b- telveza -a- telveza
            // -".
            if (!TextUtils.isEmpty(originKey)) {
                String[] array = originKey.split("- telveza -");

                if (array != null) {
                    originKeyList = new ArrayList<>(Arrays.asList(array));
                    // Removing first moves a repeated search to the front instead of keeping a
                    // duplicate. remove drops only the first equal entry.
                    originKeyList.remove(text);

                    // The trim to 20 happens before the new text is added, so up to 21 entries are
                    // saved.
                    if (originKeyList.size() > 20) {
                        originKeyList = new ArrayList<>(originKeyList.subList(0, 20));
                    }

                    originKeyList.add(0, text);
                }

            } else {
                originKeyList = new ArrayList<>();
                originKeyList.add(0, text);
            }

            // Every entry, the last one included, is followed by the separator, which matches how
            // the value is split on read.
            StringBuilder s = new StringBuilder();
            for (int i = 0; i < originKeyList.size(); i++) {
                s.append(originKeyList.get(i)).append("- telveza -");
            }

            sp.saveString(f_sp_key, s.toString());
        }
    }

    /**
     * 切换
     */
    public void toggle(boolean isHome) {
        // Both fragments go into the same container only on the first call. Later calls just show
        // and hide, so each fragment keeps its state.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

        if (!homeFragment.isAdded()) {
            ft.add(R.id.commSearchContentFl, homeFragment);
        }

        if (!resultFragment.isAdded()) {
            ft.add(R.id.commSearchContentFl, resultFragment);
        }

        if (isHome) {

            commSearchCityTv.setVisibility(View.VISIBLE);
            commSearchDropIconIv.setVisibility(View.VISIBLE);
            commSearchVerBarIv.setVisibility(View.VISIBLE);

            // Only the left drawable slot changes; the top, right and bottom drawables are kept.
            // Home mode clears the left icon.
            Drawable[] drawables = commSearchEt.getCompoundDrawables();
            commSearchEt.setCompoundDrawables(null, drawables[1], drawables[2], drawables[3]);
            commSearchEt.setCompoundDrawablePadding(ConvertUtils.dp2px(10));

            ft.show(homeFragment).hide(resultFragment).commit();

        } else {

            commSearchCityTv.setVisibility(View.GONE);
            commSearchDropIconIv.setVisibility(View.GONE);
            commSearchVerBarIv.setVisibility(View.GONE);

            // setCompoundDrawables draws a drawable at its current bounds, so the icon's bounds
            // are set to its intrinsic size first.
            Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.mipmap.circle2_fangdajing, getTheme());
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            Drawable[] drawables = commSearchEt.getCompoundDrawables();
            commSearchEt.setCompoundDrawables(drawable, drawables[1], drawables[2], drawables[3]);
            commSearchEt.setCompoundDrawablePadding(ConvertUtils.dp2px(10));

            ft.show(resultFragment).hide(homeFragment).commit();
        }

    }

    /**
     * Switches to results, puts the text in the box, and refreshes the list at the given index
     * rather than the current one.
     */
    public void searchContent(String text, int showIndex) {
        toggle(false);

        commSearchEt.setText(text);
        resultFragment.refreshListAt(showIndex);
    }

    public void searchContent(String text) {
        toggle(false);

        commSearchEt.setText(text);

        resultFragment.refreshCurResultList();
    }

    @Override
    protected void onRequestSuccess(Object result, String apiTag) {

    }

    private void loadFilterData() {

        // Salary ranges and degree levels are parsed from this local JSON synchronously.
        // salaryBeanWrapper is therefore set before either network request can finish.
        String salaryDegree = "{\"Salary\":[{\"Name\":\"不限\",\"Value\":{\"MinSalary\":0,\"MaxSalary\":0}},{\"Name\":\"1千以下\",\"Value\":{\"MinSalary\":0,\"MaxSalary\":1000}},{\"Name\":\"1千-2千\",\"Value\":{\"MinSalary\":1000,\"MaxSalary\":2000}},{\"Name\":\"2千-4千\",\"Value\":{\"MinSalary\":2000,\"MaxSalary\":4000}},{\"Name\":\"4千-6千\",\"Value\":{\"MinSalary\":4000,\"MaxSalary\":6000}},{\"Name\":\"6千-8千\",\"Value\":{\"MinSalary\":6000,\"MaxSalary\":8000}},{\"Name\":\"8千-1万\",\"Value\":{\"MinSalary\":8000,\"MaxSalary\":10000}},{\"Name\":\"1万-1.5万\",\"Value\":{\"MinSalary\":10000,\"MaxSalary\":15000}},{\"Name\":\"1.5万-2.5万\",\"Value\":{\"MinSalary\":15000,\"MaxSalary\":25000}},{\"Name\":\"2.5万-3.5万\",\"Value\":{\"MinSalary\":25000,\"MaxSalary\":35000}},{\"Name\":\"3.5万-5万\",\"Value\":{\"MinSalary\":35000,\"MaxSalary\":50000}},{\"Name\":\"5万-7万\",\"Value\":{\"MinSalary\":50000,\"MaxSalary\":70000}},{\"Name\":\"7万-10万\",\"Value\":{\"MinSalary\":70000,\"MaxSalary\":100000}},{\"Name\":\"10万以上\",\"Value\":{\"MinSalary\":100000,\"MaxSalary\":5000000}}],\"DegreeList\":[{\"ID\":null,\"Name\":\"不限\",\"Value\":0},{\"ID\":null,\"Name\":\"初中及以下\",\"Value\":1},{\"ID\":null,\"Name\":\"中专/中技\",\"Value\":2},{\"ID\":null,\"Name\":\"高中\",\"Value\":3},{\"ID\":null,\"Name\":\"大专\",\"Value\":4},{\"ID\":null,\"Name\":\"本科\",\"Value\":5},{\"ID\":null,\"Name\":\"硕士\",\"Value\":6},{\"ID\":null,\"Name\":\"博士\",\"Value\":7}]}";

        filterHolder.salaryBeanWrapper= GsonUtil.jsonToObj(salaryDegree, MultiFilterBean2.SalaryBeanWrapper.class);


        // Neither request blocks. If a request fails, its holder field stays null, and the error
        // is shown as a toast only when isget is false.
        HashMap<String, Object> map = RequestMapData.singleMap();//要传递参数
        map.put("JobFairCityType","2");
        requestData("NoahActivity/OpenService/V2/SpecialActivity/GetFilter", map, MultiFilterBean3.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object result, String apiTag) {
                filterHolder.multiFilterBean3 = (MultiFilterBean3) result;
            }

            @Override
            public void onFail(int errorCode, String errMessage, boolean isget) {
                if (!isget) {
                    ToastUtils.showToastShort(errMessage);
                }
            }
        });


        // This request sends no parameters, and its result fills multiFilterBean2.
        requestData("NoahRecruit/OpenService/V2/WorkPosition/SearchFilters",null, MultiFilterBean2.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object result, String apiTag) {
                filterHolder.multiFilterBean2 = (MultiFilterBean2) result;
            }

            @Override
            public void onFail(int errorCode, String errMessage, boolean isget) {
                if (!isget) {
                    ToastUtils.showToastShort(errMessage);
                }
            }
        });

    }
}
